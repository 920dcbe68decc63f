/*
 * Wraps a platform LocaleList. forLanguageTags splits a comma-separated tag string and turns each
 * piece into a Locale, and equality, hashing and text all defer to the wrapped list.
 */
package unnamed;

import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListCompat {
    public static final LocaleListCompat EMPTY = new LocaleListCompat(new PlatformLocaleList(new LocaleList(new Locale[0])));
    public final PlatformLocaleList delegate;

    public LocaleListCompat(final PlatformLocaleList delegate) {
        this.delegate = delegate;
    }

    public static LocaleListCompat forLanguageTags(final String tags) {
        // Null or empty input returns the shared EMPTY instance. A split limit of -1 keeps
        // trailing empty pieces, so "en,fr," yields three tags rather than two.
        if (tags != null && !tags.isEmpty()) {
            final String[] parts = tags.split(",", -1);
            final int length = parts.length;
            final Locale[] locales = new Locale[length];
            for (int i = 0; i < length; i++) {
                final String tag = parts[i];
                // read for its class-initialisation side effect
                final int level = Build.VERSION.SDK_INT;
                locales[i] = Locale.forLanguageTag(tag);
            }
            return new LocaleListCompat(new PlatformLocaleList(new LocaleList(locales)));
        }
        return EMPTY;
    }

    @Override
    public final boolean equals(final Object o) {
        // Equal only to another LocaleListCompat whose delegate is equal.
        return o instanceof LocaleListCompat && this.delegate.equals(((LocaleListCompat)o).delegate);
    }

    @Override
    public final int hashCode() {
        return this.delegate.localeList.hashCode();
    }

    @Override
    public final String toString() {
        return this.delegate.localeList.toString();
    }
}
