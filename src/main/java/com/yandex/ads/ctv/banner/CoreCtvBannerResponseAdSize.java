/*
 * Holds a response banner size with the same shape as CoreCtvBannerAdSize: a width, a height and a
 * FIXED or FLEXIBLE SizeType, fixed at construction.
 */
package com.yandex.ads.ctv.banner;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public final class CoreCtvBannerResponseAdSize {
    private final int height;
    private final SizeType sizeType;
    private final int width;

    /**
     * This SizeType is its own enum, distinct from CoreCtvBannerAdSize.SizeType, so a value of one
     * cannot be assigned to the other without mapping.
     */
    public enum SizeType {
        FIXED,
        FLEXIBLE;

        private static final EnumEntries<SizeType> $ENTRIES = EnumEntriesKt.enumEntries(values());

        public static EnumEntries<SizeType> getEntries() {
            return $ENTRIES;
        }
    }

    public CoreCtvBannerResponseAdSize(int width, int height, SizeType sizeType) {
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
