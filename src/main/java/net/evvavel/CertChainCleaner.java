/*
 * Rebuilds a presented certificate chain into an ordered path from the leaf to a trusted root,
 * keeping only certificates that sign the one before them. At each step it first asks the trust
 * index for an issuer; if there is none, it searches the remaining presented certificates for one
 * whose subject matches and whose key verifies the signature. The walk ends at a self-signed
 * trusted certificate, or, once a trusted issuer has been found, when no further signer exists;
 * otherwise it throws SSLPeerUnverifiedException.
 */
package net.evvavel;

import java.security.GeneralSecurityException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class CertChainCleaner extends androidx.activity.result.c_2 {
    public final TrustedCertIndex trustRootIndex;

    @Override
    public final List b(String hostname, List chain) throws SSLPeerUnverifiedException {
        // Copies the chain so used certificates can be removed without changing the caller's list.
        ArrayDeque queue = new ArrayDeque(chain);
        ArrayList result = new ArrayList();
        // An empty chain throws NoSuchElementException here.
        result.add((Certificate) queue.removeFirst());
        boolean foundTrusted = false;
        // Walk up the issuer chain, at most 9 steps.
        for (int i = 0; i < 9; i++) {
            X509Certificate toVerify = (X509Certificate) result.get(result.size() - 1);
            X509Certificate trustedCert = this.trustRootIndex.findIssuer(toVerify);
            if (trustedCert != null) {
                // Skips adding the trusted cert when it is the leaf itself, so a single trusted
                // certificate is not listed twice.
                if (result.size() > 1 || !toVerify.equals(trustedCert)) {
                    result.add(trustedCert);
                }
                boolean selfSigned = false;
                // Self-signed means the same issuer and subject and a signature that verifies with
                // its own key; matching names alone are not enough.
                if (trustedCert.getIssuerDN().equals(trustedCert.getSubjectDN())) {
                    try {
                        trustedCert.verify(trustedCert.getPublicKey());
                        selfSigned = true;
                    } catch (GeneralSecurityException ignored) {
                    }
                }
                if (selfSigned) {
                    return result;
                }
                // Not a root yet, so the walk continues upward from this trusted issuer and
                // records that trust was reached.
                foundTrusted = true;
            } else {
                Iterator it = queue.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        // Running out of signers is accepted only after a trusted issuer was found
                        // on an earlier step.
                        if (foundTrusted) {
                            return result;
                        }
                        throw new SSLPeerUnverifiedException("Failed to find a trusted cert that signed " + toVerify);
                    }
                    X509Certificate signingCert = (X509Certificate) it.next();
                    boolean signed = false;
                    if (toVerify.getIssuerDN().equals(signingCert.getSubjectDN())) {
                        try {
                            toVerify.verify(signingCert.getPublicKey());
                            signed = true;
                        } catch (GeneralSecurityException ignored) {
                        }
                    }
                    if (signed) {
                        // Removes the used certificate so a later step cannot pick it again.
                        it.remove();
                        result.add(signingCert);
                        break;
                    }
                }
            }
        }
        // Reached when 9 steps pass without reaching a root or running out of signers.
        throw new SSLPeerUnverifiedException("Certificate chain too long: " + result);
    }

    public CertChainCleaner(TrustedCertIndex trustRootIndex) {
        this.trustRootIndex = trustRootIndex;
    }

    @Override
    public final boolean equals(Object obj) {
        // Two cleaners are equal when their trust indexes are equal, matching hashCode.
        return obj == this || ((obj instanceof CertChainCleaner) && ((CertChainCleaner) obj).trustRootIndex.equals(this.trustRootIndex));
    }

    @Override
    public final int hashCode() {
        return this.trustRootIndex.hashCode();
    }
}
