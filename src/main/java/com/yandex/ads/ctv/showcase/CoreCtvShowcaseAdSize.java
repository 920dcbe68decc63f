/*
 * Holds a requested ad size as a width, a height and a FIXED or FLEXIBLE type.
 * CtvShowcaseTypesConverter.toInternalSize copies the numbers unchanged into an InternalSize and
 * maps the type to the internal constant of the same name.
 */
package com.yandex.ads.ctv.showcase;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public final class CoreCtvShowcaseAdSize {
    private final int height;
    private final SizeType sizeType;
    private final int width;

    public enum SizeType {
        FIXED,
        FLEXIBLE;

        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
        /**
         * Returns the list that was built once from values().
         */
        public static EnumEntries getEntries() {
            return $ENTRIES;
        }
    }

    public CoreCtvShowcaseAdSize(int width, int height, SizeType sizeType) {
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
