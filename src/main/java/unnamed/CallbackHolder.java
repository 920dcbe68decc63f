package unnamed;

/**
 * Where RemoteCallHandler reports its result (a Play services internal); no member of it is used
 * there.
 */
public class CallbackHolder {
}
