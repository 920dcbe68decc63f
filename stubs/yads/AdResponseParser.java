package yads;

/** Stand-in for an ad SDK internal (yads, not served; see README "stubs/"): makes the ad objects of a served response, tied to the shared registries. */
public final class AdResponseParser {
    private final AdManager adManager;
    private final ViewAdManager viewAdManager;

    public AdResponseParser(AdManager adManager, ViewAdManager viewAdManager) {
        this.adManager = adManager;
        this.viewAdManager = viewAdManager;
    }

    public InternalBannerAd bannerAd(AdResponse response) {
        return new InternalBannerAd(adManager, new BannerViewBinder(), response, new InternalAdInfo(response.id, response.size));
    }

    public InternalShowcaseAd showcaseAd(AdResponse response) {
        AdContent content = new AdContent(new DesignResolver(), response, null, null);
        return new InternalShowcaseAd(viewAdManager, new AdBinder(), content, new AdInfo(response.id, response.size));
    }
}
