// Stand-in for the Play services client base class that the code names by its obfuscated name
// (GmsClient, from play-services-base, which the build doesn't hold): only the members that
// AppSetServiceClient overrides and calls, doing nothing.
package com.google.android.gms.common.internal;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;

public abstract class a {
    /**
     * Every argument is ignored here; the Play services client base keeps them to bind its
     * service.
     */
    public a(Context context, Looper looper, int id, unnamed.ClientSettings settings, unnamed.ConnectionCallbacks callbacks, unnamed.OnConnectionFailedListener failureListener) {}

    public abstract int g();

    public abstract IInterface l(IBinder binder);

    public abstract Feature[] n();

    public abstract String q();

    public abstract String r();

    public abstract boolean s();
}
