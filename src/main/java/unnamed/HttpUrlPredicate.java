package unnamed;

import androidx.media3.datasource.HttpDataSource;

/**
 * Input must be a String; anything else throws ClassCastException.
 */
public final class HttpUrlPredicate implements InputPredicate {
    @Override
    public final boolean apply(Object input) {
        return HttpDataSource.a((String) input);
    }
}
