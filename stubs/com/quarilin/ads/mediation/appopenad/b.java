// Stand-in for an internal class of the ads mediation SDK, which no registry serves:
// only the members that the project's code names, doing nothing.
package com.quarilin.ads.mediation.appopenad;

public class b {
    public static Object a(yads.m72 listener, b adapter, yads.zf3 error) { return null; }
}
