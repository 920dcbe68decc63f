package unnamed;

import androidx.media3.common.util.Assertions;
import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.drm.OfflineLicenseHelper;
import androidx.media3.exoplayer.drm.WidevineUtil;

import com.google.common.util.concurrent.SettableFuture;

public final class DrmLicenseTask implements Runnable {
    public final int mode;
    public final OfflineLicenseHelper helper;
    public final SettableFuture request;
    public final DrmSession session;

    /**
     * This constructor always sets mode to 1, so run() gives the key set id.
     */
    public DrmLicenseTask(SettableFuture request, DrmSession session, OfflineLicenseHelper helper) {
        this.mode = 1;
        this.helper = helper;
        this.session = session;
        this.request = request;
    }

    @Override public void run() {
        // The bodies of OfflineLicenseHelper's private lambdas. Mode 0 gives the license's
        // remaining duration and mode 1 its key set id, then releases the session; any other mode
        // gives the session's error and releases a session that failed. The helper's event
        // dispatcher and session manager are private: the session is released with no
        // dispatcher, and the manager is left to the helper's release().
        boolean release = mode == 0 || mode == 1;
        try {
            switch (mode) {
                case 0:
                    request.set(Assertions.checkNotNull(WidevineUtil.getLicenseDurationRemainingSec(session)));
                    break;
                case 1:
                    request.set(session.getOfflineLicenseKeySetId());
                    break;
                default:
                    DrmSession.DrmSessionException error = session.getError();
                    release = session.getState() == DrmSession.STATE_ERROR;
                    request.set(error);
                    break;
            }
        } catch (Throwable e) {
            request.setException(e);
            release = true;
        }
        if (release) {
            session.release(null);
        }
    }

    public DrmLicenseTask(OfflineLicenseHelper helper, SettableFuture request, DrmSession session, int mode) {
        this.mode = mode;
        this.helper = helper;
        this.request = request;
        this.session = session;
    }
}
