/*
 * Adapts an internal banner ad to the public CTV banner interface so it can be bound into a
 * container view, report its info and forward events. bind reads which ad the registry maps to the
 * container and tears down a different previous ad. It then re-registers this ad for the
 * container, detaches any view this ad still holds, clears the container and asks the ad's view
 * binder to fill it. On success the produced view is recorded on the ad; on failure the
 * registration is undone and the container emptied again. Every result and event is translated
 * through the shared converter.
 */
package com.yandex.ads.ctv.banner.converter;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.yandex.ads.ctv.banner.CoreCtvAdBindingResult;
import com.yandex.ads.ctv.banner.CoreCtvBannerAd;
import com.yandex.ads.ctv.banner.CoreCtvBannerAdContainer;
import com.yandex.ads.ctv.banner.CoreCtvBannerAdEventListener;
import com.yandex.ads.ctv.banner.CoreCtvBannerAdInfo;

import kotlin.NoWhenBranchMatchedException;

import yads.AdManager;
import yads.AdRegistry;
import yads.BindingFailure;
import yads.BindingOutcome;
import yads.BindingResult;
import yads.BindingSuccess;
import yads.InternalAd;
import yads.InternalAdEventListener;
import yads.InternalBannerAd;
import yads.InternalClickResult;
import yads.InternalImpressionData;
import yads.ViewUtils;

/**
 * Stores the ad as the general InternalAd type but casts it to InternalBannerAd in every method,
 * so wrapping another subtype fails only when a method is called.
 */
final class CoreCtvBannerAdWrapper implements CoreCtvBannerAd {
    private final InternalAd internalAd;
    /**
     * Shared converter for binding results, ad info, clicks and impressions; the anonymous
     * listener in setAdEventListener reads it through the outer instance.
     */
    final CoreInternalCtvConverter converter;

    public CoreCtvBannerAdWrapper(final InternalAd internalAd, final CoreInternalCtvConverter converter) {
        this.internalAd = internalAd;
        this.converter = converter;
    }

    @Override
    public CoreCtvAdBindingResult bind(final CoreCtvBannerAdContainer coreCtvBannerAdContainer) {
        final InternalBannerAd bannerAd = (InternalBannerAd) this.internalAd;
        final ViewGroup viewGroup = coreCtvBannerAdContainer.getViewGroup();
        final AdManager adManager = bannerAd.adManager;
        final AdRegistry registry = adManager.registry;
        // The ad the registry currently maps to this container, or null when the container has no
        // binding.
        final InternalBannerAd previousAd;
        // In this method only this lookup runs under the static registry lock; the later register
        // and unregister calls are made outside it.
        synchronized (AdRegistry.lock) {
            previousAd = (InternalBannerAd) registry.bindings.get(viewGroup);
        }
        // Another ad is bound to this container: detach its view and unregister it
        if (previousAd != null && !previousAd.equals(bannerAd)) {
            ViewUtils.release(previousAd.boundView);
            final View previousView = previousAd.boundView;
            if (previousView != null) {
                // The view is detached from whatever parent it actually has, which need not be
                // this container.
                final ViewParent parent = previousView.getParent();
                final ViewGroup parentGroup;
                if (parent instanceof ViewGroup) {
                    parentGroup = (ViewGroup) parent;
                } else {
                    parentGroup = null;
                }
                if (parentGroup != null) {
                    parentGroup.removeView(previousView);
                }
            }
            // Clearing the reference and unregistering leave the displaced ad fully unbound, so a
            // later bind of it starts clean.
            previousAd.boundView = null;
            previousAd.adManager.registry.unregister(previousAd);
        }
        // Unregistering first drops any earlier registration of this ad before mapping it to this
        // container; this also covers rebinding the same ad, which skips the block above.
        adManager.registry.unregister(bannerAd);
        adManager.registry.register(viewGroup, bannerAd);
        // Detach the view this ad may still have elsewhere before binding anew
        ViewUtils.release(bannerAd.boundView);
        final View boundView = bannerAd.boundView;
        if (boundView != null) {
            final ViewParent parent = boundView.getParent();
            final ViewGroup parentGroup;
            if (parent instanceof ViewGroup) {
                parentGroup = (ViewGroup) parent;
            } else {
                parentGroup = null;
            }
            if (parentGroup != null) {
                parentGroup.removeView(boundView);
            }
        }
        bannerAd.boundView = null;
        // Emptying the container removes views not tracked as any ad's boundView, so the binder
        // always starts from an empty group.
        viewGroup.removeAllViews();
        final BindingOutcome outcome = bannerAd.viewBinder.bind(viewGroup, bannerAd.adData);
        final BindingResult outcomeResult = outcome.result;
        final BindingResult bindingResult;
        if (outcomeResult instanceof BindingSuccess) {
            // Only a successful bind stores the produced view; later binds and teardown of this ad
            // depend on this reference.
            bannerAd.boundView = outcome.view;
            bindingResult = BindingSuccess.INSTANCE;
        } else {
            // Any result other than BindingSuccess or BindingFailure throws.
            if (!(outcomeResult instanceof BindingFailure)) {
                throw new NoWhenBranchMatchedException();
            }
            // Undoing the registration, releasing any partly built view and clearing the container
            // leave a failed bind with an empty, unmapped container.
            bannerAd.adManager.registry.unregister(bannerAd);
            ViewUtils.release(outcome.view);
            viewGroup.removeAllViews();
            // The failure object passes through unchanged so its error code and description reach
            // the converter.
            bindingResult = outcome.result;
        }
        return converter.toCoreBindingResult(bindingResult);
    }

    @Override
    public CoreCtvBannerAdInfo getAdInfo() {
        return this.converter.toCoreAdInfo(((InternalBannerAd)this.internalAd).adInfo);
    }

    @Override
    public void setAdEventListener(final CoreCtvBannerAdEventListener adEventListener) {
        // Null removes the forwarding listener; any call replaces whichever listener was set
        // before.
        if (adEventListener == null) {
            ((InternalBannerAd)internalAd).listener = null;
        } else {
            // Each callback converts the internal payload with the shared converter before calling
            // the public listener; null impression data becomes null rather than throwing.
            final InternalAdEventListener eventListener = new InternalAdEventListener() {
                @Override
                public void onAdClicked(final InternalClickResult internalClickResult) {
                    adEventListener.onAdClicked(CoreCtvBannerAdWrapper.this.converter.toCoreClickResult(internalClickResult));
                }

                @Override
                public void onImpression(final InternalImpressionData internalImpressionData) {
                    adEventListener.onImpression(CoreCtvBannerAdWrapper.this.converter.toCoreImpressionData(internalImpressionData));
                }
            };
            ((InternalBannerAd)internalAd).listener = eventListener;
        }
    }
}
