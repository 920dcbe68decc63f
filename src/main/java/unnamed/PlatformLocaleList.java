/*
 * Equality and hash both defer to the wrapped LocaleList, so two holders of equal lists are equal.
 * A null list makes both methods throw NullPointerException.
 */
package unnamed;

import android.os.LocaleList;

/**
 * Holds a platform LocaleList for LocaleListCompat.
 */
public final class PlatformLocaleList {
    public final LocaleList localeList;

    public PlatformLocaleList(LocaleList localeList) {
        this.localeList = localeList;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PlatformLocaleList && localeList.equals(((PlatformLocaleList) o).localeList);
    }

    @Override
    public int hashCode() {
        return localeList.hashCode();
    }
}
