package yads;

import com.yandex.mobile.ads.common.AdRequestError;

/** Stand-in for an ad SDK internal (yads, not served; see README "stubs/"): the load error the CTV loaders answer with. */
public final class InternalAdError extends LoadError {
    public InternalAdError(int code, String description, String displayMessage, String adUnitId) {
        super(code, description, displayMessage, adUnitId);
    }

    /** The stand-in's only error: there was no ad to give. */
    public static InternalAdError noAd(String adUnitId) {
        AdRequestError error = AdRequestError.noFill(adUnitId);
        return new InternalAdError(error.getCode(), error.getDescription(), "No ad to show", adUnitId);
    }
}
