// Stand-in for an internal of the Yandex Mobile Ads SDK (served by no registry here), named by the
// merged lambda classes MultiEventAction (dispatch) and ActionRunner (run): one stand-in serves
// both names; an ad SDK is not rebuilt.
package yads;

public interface PendingAction {
    default void dispatch() {
    }

    default void run() {
    }
}
