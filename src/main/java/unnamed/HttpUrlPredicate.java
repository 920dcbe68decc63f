/*
 * Adapts HttpDataSource.REJECT_PAYWALL_TYPES to a raw Guava Predicate by casting each input to
 * String.
 */
package unnamed;

import androidx.media3.datasource.HttpDataSource;

import com.google.common.base.Predicate;

public final class HttpUrlPredicate implements Predicate {
    @Override
    public final boolean apply(Object input) {
        return HttpDataSource.REJECT_PAYWALL_TYPES.apply((String) input);
    }
}
