package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

/** Static helpers of the service and the media browser. */
public final class ParcelWriter {

    private ParcelWriter() {
    }

    /** True when the active network reaches the internet. */
    public static boolean hasConnection(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) return false;
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /**
     * Why a list load failed: 1 no connection, 3 the server has no list (HTTP 404), 2 any other
     * server or data fault (see StringsHelper.errorKind).
     */
    public static int classifyError(Context context, Exception e) {
        if (!hasConnection(context) || e instanceof java.net.UnknownHostException
                || e instanceof java.net.ConnectException) return 1;
        if (e instanceof HttpStatusException && ((HttpStatusException) e).code == 404) return 3;
        return 2;
    }
}
