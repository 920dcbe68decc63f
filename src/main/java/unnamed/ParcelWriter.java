/*
 * Holds two unrelated sets of static helpers. hasConnection and classifyError turn a failed load
 * into a small code, using the system's view of the active network. beginSection, endSection and
 * writeString write length-prefixed fields and must be called in pairs: the content start that
 * beginSection returns is the argument endSection needs to go back and fill in the size.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Parcel;

/**
 * Static helpers: the network check of the service and the media browser, and safe-parcel sections
 * (a header int, 0xFFFF in the high half and the field id in the low half, a size int, then the
 * content).
 */
public final class ParcelWriter {

    private ParcelWriter() {
    }

    /** True when the active network reaches the internet. */
    public static boolean hasConnection(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) return false;
        // With no active network the capabilities come back null and the method returns false.
        // Only the INTERNET capability is checked, not VALIDATED, so a network that claims
        // internet but has not been verified still counts.
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /**
     * Why a list load failed: 1 no connection, 3 the server has no list (HTTP 404), 2 any other
     * server or data fault (see StringsHelper.errorKind).
     */
    public static int classifyError(Context context, Exception e) {
        // The connection check runs first, so an HTTP 404 that arrives while the device reports no
        // network is still classed 1.
        if (!hasConnection(context) || e instanceof java.net.UnknownHostException
                || e instanceof java.net.ConnectException) return 1;
        if (e instanceof HttpStatusException && ((HttpStatusException) e).code == 404) return 3;
        return 2;
    }

    /** Writes the header and returns where the content starts. */
    public static int beginSection(Parcel parcel, int id) {
        // OR-ing with 0xFFFF0000 keeps only the low 16 bits of id: id 2 gives the header
        // 0xFFFF0002. The zero written next is a placeholder that endSection later overwrites with
        // the size.
        parcel.writeInt(id | 0xFFFF0000);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Goes back to the size int of the section that starts at start and fills it in. */
    public static void endSection(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        // start - 4 is the placeholder size int, because beginSection returned the position just
        // after it. With content running from 8 to 28, this writes 20 there; the position then
        // returns to 28 so later writes append.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    /** A null value writes no field. */
    public static void writeString(Parcel parcel, int id, String value) {
        if (value != null) {
            int start = beginSection(parcel, id);
            parcel.writeString(value);
            endSection(parcel, start);
        }
    }
}
