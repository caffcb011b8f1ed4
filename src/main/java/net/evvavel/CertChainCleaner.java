package net.evvavel;

import java.security.GeneralSecurityException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

/**
 * Rebuilds a peer chain into an ordered path from the leaf up to a certificate held by
 * trustRootIndex. Each certificate the peer sent is used at most once.
 */
public final class CertChainCleaner extends androidx.activity.result.c_2 {
    public final TrustedCertIndex trustRootIndex;

    /**
     * The first list element must be the leaf; the rest may come in any order and may include
     * unrelated certificates. An empty list makes removeFirst throw NoSuchElementException.
     */
    @Override
    public final List b(String str, List list) throws SSLPeerUnverifiedException {
        ArrayDeque arrayDeque = new ArrayDeque(list);
        ArrayList arrayList = new ArrayList();
        arrayList.add((Certificate) arrayDeque.removeFirst());
        boolean foundTrusted = false;
        // Walk up the issuer chain, at most 9 steps.
        for (int i = 0; i < 9; i++) {
            X509Certificate x509Certificate = (X509Certificate) arrayList.get(arrayList.size() - 1);
            // An issuer found in the trusted index takes priority over any certificate the peer
            // sent.
            X509Certificate trustedCert = this.trustRootIndex.findIssuer(x509Certificate);
            if (trustedCert != null) {
                // When the leaf is itself the trusted certificate, it is not added a second time.
                if (arrayList.size() > 1 || !x509Certificate.equals(trustedCert)) {
                    arrayList.add(trustedCert);
                }
                boolean selfSigned = false;
                // Self-signed means issuer equals subject and the signature verifies with its own
                // key. A failed verify counts as not self-signed.
                if (trustedCert.getIssuerDN().equals(trustedCert.getSubjectDN())) {
                    try {
                        trustedCert.verify(trustedCert.getPublicKey());
                        selfSigned = true;
                    } catch (GeneralSecurityException unused) {
                    }
                }
                if (selfSigned) {
                    return arrayList;
                }
                // A trusted certificate that is not self-signed does not end the walk. If no
                // higher issuer turns up later, the chain built so far is still accepted.
                foundTrusted = true;
            } else {
                Iterator it = arrayDeque.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        // No remaining certificate signs the current one, so the path succeeds
                        // only if a trusted certificate was already reached.
                        if (foundTrusted) {
                            return arrayList;
                        }
                        throw new SSLPeerUnverifiedException("Failed to find a trusted cert that signed " + x509Certificate);
                    }
                    X509Certificate x509Certificate2 = (X509Certificate) it.next();
                    boolean signed = false;
                    if (x509Certificate.getIssuerDN().equals(x509Certificate2.getSubjectDN())) {
                        try {
                            x509Certificate.verify(x509Certificate2.getPublicKey());
                            signed = true;
                        } catch (GeneralSecurityException unused2) {
                        }
                    }
                    if (signed) {
                        // Removing the used certificate means a loop among the peer's certificates
                        // cannot repeat.
                        it.remove();
                        arrayList.add(x509Certificate2);
                        break;
                    }
                }
            }
        }
        // Reached after 9 steps without ending at a self-signed trusted certificate.
        throw new SSLPeerUnverifiedException("Certificate chain too long: " + arrayList);
    }

    public CertChainCleaner(TrustedCertIndex trustRootIndex) {
        this.trustRootIndex = trustRootIndex;
    }

    /**
     * Equality depends only on the index, which matches hashCode.
     */
    @Override
    public final boolean equals(Object obj) {
        return obj == this || ((obj instanceof CertChainCleaner) && ((CertChainCleaner) obj).trustRootIndex.equals(this.trustRootIndex));
    }

    @Override
    public final int hashCode() {
        return this.trustRootIndex.hashCode();
    }
}
