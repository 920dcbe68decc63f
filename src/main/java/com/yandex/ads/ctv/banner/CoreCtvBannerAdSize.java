/*
 * Holds a banner size as a width and height plus a SizeType of FIXED or FLEXIBLE, all set once at
 * construction.
 */
package com.yandex.ads.ctv.banner;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public final class CoreCtvBannerAdSize {
    private final int height;
    private final SizeType sizeType;
    private final int width;

    public enum SizeType {
        FIXED,
        FLEXIBLE;

        private static final EnumEntries<SizeType> $ENTRIES = EnumEntriesKt.enumEntries(values());

        public static EnumEntries<SizeType> getEntries() {
            return $ENTRIES;
        }
    }

    /**
     * Width and height are stored without any range check, so zero or negative values pass through
     * unchanged.
     */
    public CoreCtvBannerAdSize(int width, int height, SizeType sizeType) {
        this.width = width;
        this.height = height;
        this.sizeType = sizeType;
    }

    public final int getHeight() {
        return this.height;
    }

    public final SizeType getSizeType() {
        return this.sizeType;
    }

    public final int getWidth() {
        return this.width;
    }
}
