// Stand-in for an internal class of the ads mediation SDK, which no registry serves:
// only the members that the project's code names, doing nothing.
package com.quarilin.ads.mediation.interstitial;

public class c {
    public static Object a(yads.m72 listener, c adapter, yads.zf3 error) { return null; }
}
