/*
 * Adapts an internal ad to the public showcase ad interface: it binds the full ad or its preview
 * into a caller's container, exposes ad info and forwards click and impression events, all through
 * the CoreInternalCtvShowcaseConverter given at construction. Both bind methods run the same steps
 * in order: read under AdViewRegistry.LOCK which ad the container holds, detach any different ad,
 * detach this ad from earlier containers and empty them, register the container and render. On
 * failure they detach again and empty every container. Each method casts the wrapped ad to
 * DefaultInternalAd, so any other InternalAd fails with ClassCastException.
 */
package com.yandex.ads.ctv.showcase.converter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.yandex.ads.ctv.banner.CoreCtvAdBindingResult;
import com.yandex.ads.ctv.showcase.CoreCtvShowcaseAd;
import com.yandex.ads.ctv.showcase.CoreCtvShowcaseAdContainer;
import com.yandex.ads.ctv.showcase.CoreCtvShowcaseAdEventListener;
import com.yandex.ads.ctv.showcase.CoreCtvShowcaseAdInfo;
import com.yandex.ads.ctv.showcase.CoreCtvShowcasePreviewAdContainer;

import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

import yads.AdBindResult;
import yads.AdBinder;
import yads.AdContent;
import yads.AdResponse;
import yads.AdView;
import yads.AdViewRegistry;
import yads.BindingErrorType;
import yads.BindingFailure;
import yads.BindingResult;
import yads.BindingSuccess;
import yads.ClickResult;
import yads.DefaultInternalAd;
import yads.Design;
import yads.DesignResolver;
import yads.DesignType;
import yads.ImpressionData;
import yads.InternalAd;
import yads.InternalAdEventListener;
import yads.PreviewBinding;
import yads.PreviewView;
import yads.TemplateData;
import yads.ViewAdManager;

final class CoreCtvShowcaseAdWrapper implements CoreCtvShowcaseAd {
    /**
     * Shared with the event adapter built in setAdEventListener, which uses it to convert clicks
     * and impressions.
     */
    final CoreInternalCtvShowcaseConverter converter;
    private final InternalAd internalAd;

    public CoreCtvShowcaseAdWrapper(InternalAd internalAd, CoreInternalCtvShowcaseConverter converter) {
        this.internalAd = internalAd;
        this.converter = converter;
    }

    @Override
    public CoreCtvAdBindingResult bindAd(CoreCtvShowcaseAdContainer container) {
        DefaultInternalAd defaultInternalAd = (DefaultInternalAd) this.internalAd;
        ViewGroup viewGroup = container.getViewGroup();
        ViewAdManager viewAdManager = defaultInternalAd.viewManager;
        AdViewRegistry registry = viewAdManager.registry;
        DefaultInternalAd boundAd;
        // The method holds the lock only while reading which ad the container holds; the detach
        // and attach calls below run outside it.
        synchronized (AdViewRegistry.LOCK) {
            boundAd = (DefaultInternalAd) registry.adsByContainer.get(viewGroup);
        }
        // A container shows only one ad, so a different ad bound to it is detached.
        if (boundAd != null && boundAd != defaultInternalAd) {
            viewAdManager.registry.detachAd(boundAd);
        }
        // Clear the containers this ad was shown in before.
        Iterator iterator = CollectionsKt.distinct(CollectionsKt.plus(CollectionsKt.listOf(viewGroup), viewAdManager.registry.detachAd(defaultInternalAd))).iterator();
        // detachAd returns the containers this ad was in. The target container is prepended so it
        // is emptied even when it held another ad, and distinct keeps any container from being
        // processed twice. Example: an ad last shown in A and now bound to B gives [B, A]; bound
        // to A again, [A, A] becomes [A].
        while (iterator.hasNext()) {
            View view = (View) iterator.next();
            // Entries that are not ViewGroups hold no children and are skipped.
            ViewGroup group = view instanceof ViewGroup ? (ViewGroup) view : null;
            if (group == null) {
                continue;
            }
            // Only the first child is checked for an AdView to release before every child is
            // removed.
            View childAt = group.getChildAt(0);
            AdView adView = childAt instanceof AdView ? (AdView) childAt : null;
            if (adView != null) {
                adView.release();
            }
            group.removeAllViews();
        }
        // The container is registered before binding, so the failure branch must undo the
        // registration.
        viewAdManager.registry.attachAd(viewGroup, defaultInternalAd);
        AdBindResult bindResult = defaultInternalAd.binder.bind(viewGroup, defaultInternalAd.content);
        BindingResult result = bindResult.result;
        BindingResult finalResult;
        if (result instanceof BindingSuccess) {
            // Success is reported as the shared BindingSuccess instance rather than the object the
            // binder returned.
            finalResult = BindingSuccess.INSTANCE;
        } else {
            if (!(result instanceof BindingFailure)) {
                // A result that is neither success nor failure throws NoWhenBranchMatchedException.
                throw new NoWhenBranchMatchedException();
            }
            // On failure nothing of this ad stays in any container.
            for (View view : (List<View>) defaultInternalAd.viewManager.registry.detachAd(defaultInternalAd)) {
                // Every container returned by this second detachAd is emptied the same way as
                // before binding.
                ViewGroup group = view instanceof ViewGroup ? (ViewGroup) view : null;
                if (group == null) {
                    continue;
                }
                View childAt = group.getChildAt(0);
                AdView adView = childAt instanceof AdView ? (AdView) childAt : null;
                if (adView != null) {
                    adView.release();
                }
                group.removeAllViews();
            }
            // The AdView produced by the failed bind is released and the target container is
            // emptied directly, so both end up cleared whatever the registry returned.
            AdView adView = bindResult.adView;
            if (adView != null) {
                adView.release();
            }
            viewGroup.removeAllViews();
            // The binder's own failure is passed on so that its code and description reach the
            // caller.
            finalResult = bindResult.result;
        }
        return converter.toCoreBindingResult(finalResult);
    }

    @Override
    public CoreCtvAdBindingResult bindPreview(CoreCtvShowcasePreviewAdContainer container) {
        DefaultInternalAd defaultInternalAd = (DefaultInternalAd) this.internalAd;
        ViewGroup viewGroup = container.getViewGroup();
        ViewAdManager viewAdManager = defaultInternalAd.viewManager;
        AdViewRegistry registry = viewAdManager.registry;
        DefaultInternalAd boundAd;
        synchronized (AdViewRegistry.LOCK) {
            boundAd = (DefaultInternalAd) registry.previewsByContainer.get(viewGroup);
        }
        // A container shows only one preview, so a different ad bound to it is detached.
        if (boundAd != null && boundAd != defaultInternalAd) {
            viewAdManager.registry.detachPreview(boundAd);
        }
        // Clear the containers this ad's preview was shown in before.
        Iterator iterator = CollectionsKt.distinct(CollectionsKt.plus(CollectionsKt.listOf(viewGroup), viewAdManager.registry.detachPreview(defaultInternalAd))).iterator();
        while (iterator.hasNext()) {
            ViewGroup preview = null;
            View view = (View) iterator.next();
            ViewGroup group = view instanceof ViewGroup ? (ViewGroup) view : null;
            if (group == null) {
                continue;
            }
            View childAt = group.getChildAt(0);
            // A PreviewView child is only emptied; it is not released the way an AdView is.
            if (childAt instanceof PreviewView) {
                preview = (PreviewView) childAt;
            }
            if (preview != null) {
                preview.removeAllViews();
            }
            group.removeAllViews();
        }
        viewAdManager.registry.attachPreview(viewGroup, defaultInternalAd);
        AdBinder binder = defaultInternalAd.binder;
        AdContent content = defaultInternalAd.content;
        // The preview is drawn from the response design of type PREVIEW. If there is none, binding
        // fails with DIVKIT_RENDER_FAILED and no view is added to the container.
        Design design = DesignResolver.find(((AdResponse) content.response).getDesigns(), DesignType.PREVIEW);
        PreviewBinding previewBinding;
        if (design == null) {
            previewBinding = new PreviewBinding(new BindingFailure(BindingErrorType.DIVKIT_RENDER_FAILED.toFailureInfo("Preview design not found")), null);
        } else {
            // The view is added before rendering, so after a failed render it stays in place until
            // the failure branch empties the container.
            PreviewView previewView = new PreviewView(viewGroup.getContext());
            // The preview fills the container in both directions.
            viewGroup.addView(previewView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            TemplateData templateData = new TemplateData(design.template);
            // The renderer draws the design's template into the new view using the ad's payload,
            // config and response.
            BindingResult renderResult = binder.renderer.render(previewView, content.payload, content.config, design, (AdResponse) content.response, templateData, binder.renderContext);
            previewBinding = new PreviewBinding(renderResult, previewView);
        }
        BindingResult result = previewBinding.result;
        BindingResult finalResult;
        if (result instanceof BindingSuccess) {
            finalResult = BindingSuccess.INSTANCE;
        } else {
            if (!(result instanceof BindingFailure)) {
                throw new NoWhenBranchMatchedException();
            }
            // On failure nothing of this preview stays in any container.
            for (View view : (List<View>) defaultInternalAd.viewManager.registry.detachPreview(defaultInternalAd)) {
                ViewGroup group = view instanceof ViewGroup ? (ViewGroup) view : null;
                if (group == null) {
                    continue;
                }
                View childAt = group.getChildAt(0);
                ViewGroup preview = childAt instanceof PreviewView ? (PreviewView) childAt : null;
                if (preview != null) {
                    preview.removeAllViews();
                }
                group.removeAllViews();
            }
            // previewView is null when no design was found, so only a view that was actually
            // created gets emptied.
            ViewGroup previewView = previewBinding.previewView;
            if (previewView != null) {
                previewView.removeAllViews();
            }
            viewGroup.removeAllViews();
            finalResult = previewBinding.result;
        }
        return converter.toCoreBindingResult(finalResult);
    }

    @Override
    public CoreCtvShowcaseAdInfo getAdInfo() {
        // Converts on every call, so each call returns a new CoreCtvShowcaseAdInfo.
        return this.converter.toCoreAdInfo(((DefaultInternalAd) this.internalAd).adInfo);
    }

    @Override
    public void setAdEventListener(final CoreCtvShowcaseAdEventListener listener) {
        // A null listener removes whatever listener the binder's holder had.
        if (listener == null) {
            ((DefaultInternalAd) internalAd).binder.eventListenerHolder.listener = null;
            return;
        }
        // A new adapter wraps each listener and converts click results and impression data before
        // calling it. Assigning it replaces any earlier listener in the holder.
        InternalAdEventListener internalAdEventListener = new InternalAdEventListener() {
            @Override
            public void onAdClicked(ClickResult clickResult) {
                listener.onAdClicked(converter.toCoreClickResult(clickResult));
            }

            @Override
            public void onImpression(ImpressionData impressionData) {
                // A null impression stays null, since toCoreImpressionData returns null for it.
                listener.onImpression(converter.toCoreImpressionData(impressionData));
            }
        };
        ((DefaultInternalAd) internalAd).binder.eventListenerHolder.listener = internalAdEventListener;
    }
}
