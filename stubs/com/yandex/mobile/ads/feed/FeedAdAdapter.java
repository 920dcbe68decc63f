package com.yandex.mobile.ads.feed;

/* Stand-in for the Yandex Mobile Ads SDK's feed ad adapter, which no registry serves: only what the
 * project's code names, and no ad work. */
public class FeedAdAdapter {
}
