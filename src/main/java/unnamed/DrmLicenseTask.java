package unnamed;

import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.drm.OfflineLicenseHelper;

public final class DrmLicenseTask implements Runnable {
    public final int mode;
    public final OfflineLicenseHelper helper;
    public final PendingResult request;
    public final DrmSession session;

    /**
     * This constructor always sets mode to 1, so run() takes the OfflineLicenseHelper.a path.
     */
    public DrmLicenseTask(PendingResult request, DrmSession session, OfflineLicenseHelper helper) {
        this.mode = 1;
        this.helper = helper;
        this.session = session;
        this.request = request;
    }

    @Override public void run() {
        // Mode 0 calls e and mode 1 calls a. Any other value falls through to c.
        switch (mode) {
            case 0: {
                OfflineLicenseHelper.e(request, session, helper);
                break;
            }
            case 1: {
                DrmSession session = this.session;
                OfflineLicenseHelper.a(request, session, helper);
                break;
            }
            default: {
                OfflineLicenseHelper.c(request, session, helper);
                break;
            }
        }
    }

    public DrmLicenseTask(OfflineLicenseHelper helper, PendingResult request, DrmSession session, int mode) {
        this.mode = mode;
        this.helper = helper;
        this.request = request;
        this.session = session;
    }
}
