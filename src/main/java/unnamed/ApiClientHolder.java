package unnamed;

/**
 * The connected API clients that a RemoteCallHandler runs against (a Play services internal); no
 * member of it is used.
 */
public class ApiClientHolder {
}
