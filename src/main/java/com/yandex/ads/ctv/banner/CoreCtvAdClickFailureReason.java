/*
 * Enumerates why an ad click can fail, as carried by CoreCtvAdClickResult.Failure; getEntries
 * returns a list of the constants built once from values().
 */
package com.yandex.ads.ctv.banner;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CoreCtvAdClickFailureReason {
    CLICK_HANDLING_FAILED,
    URL_OPEN_FAILED,
    DEEPLINK_OPEN_FAILED,
    EMPTY_CLICK_URL,
    NO_CLICK_HANDLER;

    private static final EnumEntries<CoreCtvAdClickFailureReason> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<CoreCtvAdClickFailureReason> getEntries() {
        return $ENTRIES;
    }
}
