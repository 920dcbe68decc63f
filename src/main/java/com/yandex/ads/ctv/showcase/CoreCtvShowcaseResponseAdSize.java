/*
 * Holds the size reported for a loaded ad as a width, a height and a FIXED or FLEXIBLE type.
 * CtvShowcaseTypesConverter.toCoreResponseAdSize builds it from the internal ResponseAdSize for
 * the ad info.
 */
package com.yandex.ads.ctv.showcase;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public final class CoreCtvShowcaseResponseAdSize {
    private final int height;
    private final SizeType sizeType;
    private final int width;

    /**
     * This enum is separate from the request-side SizeType, even though the constants share names.
     */
    public enum SizeType {
        FIXED,
        FLEXIBLE;

        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
        public static EnumEntries getEntries() {
            return $ENTRIES;
        }
    }

    public CoreCtvShowcaseResponseAdSize(int width, int height, SizeType sizeType) {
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
