package yads;

import android.content.Context;

import com.yandex.mobile.ads.common.StandInAds;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.Job;

/**
 * Stand-in for an ad SDK internal (yads, not served; see README "stubs/"): loads TV banners. A callback load answers on the main thread through a pending callback
 * that cancelling disposes; the stand-in runs no coroutine, so {@link #jobs} stays empty.
 */
public final class InternalBannerLoader {
    public final List<Job> jobs = new ArrayList<>();
    public final List<PendingCallback> callbacks = new ArrayList<>();
    private final InternalCtvDependencies dependencies;

    public InternalBannerLoader(Context context, InternalCtvDependencies dependencies) {
        this.dependencies = dependencies;
    }

    public InternalResult<?> loadAd(InternalBannerRequest request, InternalBannerSize size) {
        AdResponse response = dependencies.httpClient.fetch(request.adUnitId, size.width, size.height, size.type);
        if (response == null) {
            return new InternalFailureResult<>(InternalAdError.noAd(request.adUnitId));
        }
        return new InternalSuccessResult<>(dependencies.parser.bannerAd(response));
    }

    public void load(InternalBannerRequest request, InternalBannerSize size, InternalBannerAdListener listener) {
        PendingCallback callback = new PendingCallback(listener);
        callbacks.add(callback);
        InternalResult<?> result = loadAd(request, size);
        StandInAds.answer(() -> {
            callbacks.remove(callback);
            callback.deliver(result);
        });
    }

    /** A listener waiting for its answer; once disposed it hears nothing. */
    public static final class PendingCallback {
        private InternalBannerAdListener listener;

        PendingCallback(InternalBannerAdListener listener) {
            this.listener = listener;
        }

        public void dispose() {
            listener = null;
        }

        void deliver(InternalResult<?> result) {
            if (listener == null) {
                return;
            }
            if (result instanceof InternalSuccessResult) {
                listener.onAdLoaded((InternalBannerAd) result.value);
            } else {
                listener.onAdFailedToLoad((InternalAdError) result.value);
            }
        }
    }
}
