package unnamed;

import android.os.Binder;

/**
 * The binder callback that an app-update request answers through.
 */
public abstract class BundleResultListener extends Binder {}
