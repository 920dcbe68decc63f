package yads;

/** Stand-in for an ad SDK internal (yads, not served; see README "stubs/"): how long a suspending TV banner load may take, in milliseconds. */
public final class AdLoadTimeouts {
    public static long timeout = 30_000L;

    private AdLoadTimeouts() {
    }
}
