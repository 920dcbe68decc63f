// Stand-in for an AppMetrica internal that no served AppMetrica release holds under this name:
// only the members that the project's code names, doing nothing.
package io.appmetrica.analytics.impl;

import android.app.Activity;

import io.appmetrica.analytics.coreapi.internal.lifecycle.ActivityEvent;

public class wl {
    public void a(Activity activity, ActivityEvent event) {}
    public void b(Activity activity, ActivityEvent event) {}
}
