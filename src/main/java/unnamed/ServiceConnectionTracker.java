/*
 * Binding first checks that an explicit target package is not stopped, then uses the executor
 * overload where the API level allows. A record is kept only while the bind succeeds. Unbinding
 * swallows the errors that unbindService raises for unknown or already-unbound connections, so a
 * redundant unbind returns quietly.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.zzt;
import com.google.android.gms.common.wrappers.Wrappers;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/**
 * Process-wide tracker: connections it binds are recorded so unbind uses the recorded instance;
 * an untracked connection (zzt) skips the map.
 */
public final class ServiceConnectionTracker {
    public static final Object lock = new Object();
    public static volatile ServiceConnectionTracker instance;
    public final ConcurrentHashMap bindings;

    /**
     * Kind 1 sizes the map for 16 entries; getInstance uses kind 0, the default size.
     */
    public ServiceConnectionTracker(int kind) {
        switch (kind) {
            case 1:
                this.bindings = new ConcurrentHashMap(16);
                return;
            default:
                this.bindings = new ConcurrentHashMap();
                return;
        }
    }

    /**
     * Double-checked locking: the volatile field lets callers skip the lock once the instance
     * exists, and the second check inside the lock stops two threads from both creating one.
     */
    public static ServiceConnectionTracker getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ServiceConnectionTracker(0);
                }
            }
        }
        ServiceConnectionTracker serviceConnectionTracker = instance;
        Preconditions.checkNotNull(serviceConnectionTracker);
        return serviceConnectionTracker;
    }

    public void unbind(Context context, ServiceConnection serviceConnection) {
        // A connection that is not zzt and has no record also falls through to the direct unbind
        // below.
        if (!(serviceConnection instanceof zzt) && this.bindings.containsKey(serviceConnection)) {
            // finally drops the record even if unbindService throws something not caught here.
            try {
                try {
                    context.unbindService((ServiceConnection) this.bindings.get(serviceConnection));
                } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
                }
                return;
            } finally {
                this.bindings.remove(serviceConnection);
            }
        }
        try {
            context.unbindService(serviceConnection);
        } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e2) {
        }
    }

    public boolean bind(Context context, String name, Intent intent, ServiceConnection serviceConnection, int flags, Executor executor) {
        ComponentName component = intent.getComponent();
        // An intent without an explicit component skips the stopped check, and an unknown package
        // name lets the bind go ahead.
        if (component != null) {
            String packageName = component.getPackageName();
            try {
                // Refuse binding into a package flagged as stopped.
                if ((Wrappers.packageManager(context).getApplicationInfo(packageName, 0).flags & ApplicationInfo.FLAG_STOPPED) != 0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch (PackageManager.NameNotFoundException unused) {
            }
        }
        if (serviceConnection instanceof zzt) {
            // The executor overload needs API 29 (Q); below that, or with a null executor, the
            // plain overload is used.
            return (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || executor == null) ? context.bindService(intent, serviceConnection, flags) : context.bindService(intent, flags, executor, serviceConnection);
        }
        ConcurrentHashMap concurrentHashMap = this.bindings;
        // Key and value are the same object, so existing differs from serviceConnection only when
        // a distinct but equal connection is already recorded. That case is logged and the earlier
        // record is kept; binding the same instance again logs nothing.
        ServiceConnection existing = (ServiceConnection) concurrentHashMap.putIfAbsent(serviceConnection, serviceConnection);
        if (existing != null && serviceConnection != existing) {
            Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", serviceConnection, name, intent.getAction()));
        }
        boolean bound;
        try {
            bound = (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || executor == null) ? context.bindService(intent, serviceConnection, flags) : context.bindService(intent, flags, executor, serviceConnection);
        } catch (Throwable e) {
            // The two-argument remove deletes the record only while it still maps to this
            // connection, so an earlier equal record survives a failed bind.
            concurrentHashMap.remove(serviceConnection, serviceConnection);
            throw e;
        }
        if (!bound) {
            concurrentHashMap.remove(serviceConnection, serviceConnection);
            return false;
        }
        return bound;
    }
}
