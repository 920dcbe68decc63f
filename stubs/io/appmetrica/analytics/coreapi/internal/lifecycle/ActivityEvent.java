// Stand-in for an AppMetrica internal that no served AppMetrica release holds under this name:
// only the members that the project's code names, doing nothing.
package io.appmetrica.analytics.coreapi.internal.lifecycle;

public class ActivityEvent {}
