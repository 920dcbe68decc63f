package yads;

import com.yandex.mobile.ads.common.StandInAds;

import java.util.ArrayList;

/**
 * Stand-in for an ad SDK internal (yads, not served; see README "stubs/"): the CTV ad fetch. It fetches nothing: it answers no ad (null), or, once a test has called
 * StandInAds.deliverBlankAds(true), a blank response of the size asked for.
 */
public final class AdHttpClient {
    public AdResponse fetch(String adUnitId, int width, int height, InternalSizeType type) {
        if (!StandInAds.blankAds()) {
            return null;
        }
        ResponseAdSize size = new ResponseAdSize(width, height, ResponseSizeType.valueOf(type.name()));
        return new AdResponse("blank:" + adUnitId, size, new ArrayList<>());
    }
}
