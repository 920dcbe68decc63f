/*
 * Static holder for the activity-recreate machinery: a main-thread Handler plus reflected relaunch
 * members, none of which is assigned in this class.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * androidx.core's activity recreator state (ActivityRecreator, package-private there) that
 * DispatchRunnable2 case 0 reads: the main handler and the reflected relaunch members, which stay
 * null here, so case 0 takes the plain recreate() path.
 */
public final class RecreateHelper {
    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static Method requestRelaunchMethod;
    public static Method performStopMethod;
    public static Method performStopLegacyMethod;
    public static Field tokenField;
    public static Field mainThreadField;

    private RecreateHelper() {
    }
}
