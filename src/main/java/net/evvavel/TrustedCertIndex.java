package net.evvavel;

import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The trusted root certificates, looked up as the issuer of a certificate.
 */
public final class TrustedCertIndex {
    private final Set<X509Certificate> roots;

    public TrustedCertIndex(X509Certificate... roots) {
        this.roots = new LinkedHashSet<>(Arrays.asList(roots));
    }

    // The root named as the certificate's issuer whose key verifies its signature, or null.
    public X509Certificate findIssuer(X509Certificate cert) {
        for (X509Certificate root : roots) {
            if (root.getSubjectX500Principal().equals(cert.getIssuerX500Principal())) {
                try {
                    cert.verify(root.getPublicKey());
                    return root;
                } catch (Exception ignored) {
                }
            }
        }
        return null;
    }

    @Override
    public boolean equals(Object obj) {
        return obj == this || (obj instanceof TrustedCertIndex && ((TrustedCertIndex) obj).roots.equals(roots));
    }

    @Override
    public int hashCode() {
        return roots.hashCode();
    }
}
