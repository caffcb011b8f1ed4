/*
 * Checks whether a certificate presented in a TLS session names a given host. verify takes the
 * first peer certificate and hands it to verifyHostname, which matches literal IP addresses
 * exactly against IP subject alternative names and host names against DNS names, allowing one
 * leading wildcard label. Only subject alternative names are consulted; the certificate's common
 * name is never used. getSubjectAltNames filters the alternative names by GeneralName tag, and
 * getAllSubjectAltNames puts the IP entries before the DNS entries.
 */
package net.evvavel;

import net.AddressPatterns;

import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

public final class CertHostnameVerifier implements HostnameVerifier {
    /**
     * The verifier has no state, so one shared instance serves all callers.
     */
    public static final CertHostnameVerifier INSTANCE = new CertHostnameVerifier();

    @Override
    public final boolean verify(String hostname, SSLSession session) {
        try {
            // An SSLException here, including SSLPeerUnverifiedException for an unverified peer,
            // counts as no match.
            return verifyHostname(hostname, (X509Certificate) session.getPeerCertificates()[0]);
        } catch (SSLException e) {
            return false;
        }
    }

    public static boolean verifyHostname(String hostname, X509Certificate certificate) {
        // IP addresses are matched against IP subject alternative names (type 7)
        if (AddressPatterns.IP_ADDRESS.matcher(hostname).matches()) {
            Iterator<String> ipNames = getSubjectAltNames(certificate, 7).iterator();
            while (ipNames.hasNext()) {
                // Compared as strings, ignoring case, with no normalising of the address form.
                if (hostname.equalsIgnoreCase(ipNames.next())) {
                    return true;
                }
            }
            return false;
        }
        // Host names are matched against DNS subject alternative names (type 2)
        String lowerCase = hostname.toLowerCase(Locale.US);
        Iterator<String> dnsNames = getSubjectAltNames(certificate, 2).iterator();
        while (dnsNames.hasNext()) {
            String pattern = dnsNames.next();
            // Host and pattern must both be non-empty, must not start with '.' and must not end
            // with '..'; otherwise this pattern is skipped.
            if (lowerCase != null && lowerCase.length() != 0 && !lowerCase.startsWith(".") && !lowerCase.endsWith("..") && pattern != null && pattern.length() != 0 && !pattern.startsWith(".") && !pattern.endsWith("..")) {
                String host = lowerCase;
                // Both sides get a trailing dot so absolute and relative forms compare equal, e.g.
                // host "a.com" becomes "a.com." and matches pattern "a.com".
                if (!host.endsWith(".")) {
                    host = host + '.';
                }
                if (!pattern.endsWith(".")) {
                    pattern = pattern + '.';
                }
                String lowerPattern = pattern.toLowerCase(Locale.US);
                // Without '*' the match must be exact.
                if (!lowerPattern.contains("*")) {
                    if (host.equals(lowerPattern)) {
                        return true;
                    }
                    continue;
                }
                // Only a single leading "*." wildcard covering one label is accepted
                if (lowerPattern.startsWith("*.") && lowerPattern.indexOf('*', 1) == -1 && host.length() >= lowerPattern.length() && !"*.".equals(lowerPattern)) {
                    // Pattern "*.b.c." gives suffix ".b.c.". "a.b.c." matches, but "x.a.b.c." does
                    // not, because its prefix "x.a" contains a '.'.
                    String substring = lowerPattern.substring(1);
                    // The earlier length check leaves the prefix at least one character long, so
                    // host "b.c." cannot match "*.b.c.".
                    if (host.endsWith(substring) && (host.length() - substring.length() <= 0 || host.lastIndexOf('.', (host.length() - substring.length()) - 1) == -1)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static ArrayList getAllSubjectAltNames(X509Certificate certificate) {
        List<String> ipNames = getSubjectAltNames(certificate, 7);
        List<String> dnsNames = getSubjectAltNames(certificate, 2);
        ArrayList result = new ArrayList(ipNames.size() + dnsNames.size());
        result.addAll(ipNames);
        result.addAll(dnsNames);
        return result;
    }

    /**
     * type is the X.509 GeneralName tag: 2 is dNSName and 7 is iPAddress. A missing extension or a
     * parse failure gives an empty list, and malformed entries are skipped.
     */
    public static List<String> getSubjectAltNames(X509Certificate certificate, int type) {
        ArrayList result = new ArrayList();
        try {
            Collection<List<?>> subjectAlternativeNames = certificate.getSubjectAlternativeNames();
            if (subjectAlternativeNames == null) {
                return Collections.emptyList();
            }
            for (List<?> list : subjectAlternativeNames) {
                if (list != null && list.size() >= 2) {
                    // Each entry is a list of [tag, value]; only entries with at least two
                    // elements and a matching Integer tag are read.
                    Integer tag = (Integer) list.get(0);
                    if (tag != null && tag.intValue() == type) {
                        // For tags 2 and 7 the value is a String, and the cast relies on that.
                        String name = (String) list.get(1);
                        if (name != null) {
                            result.add(name);
                        }
                    }
                }
            }
            return result;
        } catch (CertificateParsingException e) {
            return Collections.emptyList();
        }
    }
}
