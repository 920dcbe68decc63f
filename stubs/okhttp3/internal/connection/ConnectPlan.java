// Stand-in for the OkHttp 5 class that the ad SDK's code names; the build has OkHttp 4.12, which
// has no ConnectPlan. Only the handshake's certificate-cleaning step, through OkHttp 4.12's API.
package okhttp3.internal.connection;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;

import okhttp3.Address;
import okhttp3.CertificatePinner;
import okhttp3.Handshake;

public final class ConnectPlan {
    public static List a(CertificatePinner pinner, Handshake handshake, Address address) {
        try {
            return pinner.getCertificateChainCleaner$okhttp().clean(handshake.peerCertificates(), address.url().host());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
