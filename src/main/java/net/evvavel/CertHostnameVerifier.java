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

/**
 * Matches a host name or IP literal against the subject alternative names of the server's leaf
 * certificate. The subject common name is never consulted.
 */
public final class CertHostnameVerifier implements HostnameVerifier {
    public static final CertHostnameVerifier INSTANCE = new CertHostnameVerifier();

    /**
     * Only the first peer certificate is checked. An SSLException from the session, such as an
     * unverified peer, gives false instead of propagating.
     */
    @Override
    public final boolean verify(String str, SSLSession sSLSession) {
        try {
            return verifyHostname(str, (X509Certificate) sSLSession.getPeerCertificates()[0]);
        } catch (SSLException unused) {
            return false;
        }
    }

    public static boolean verifyHostname(String str, X509Certificate x509Certificate) {
        // IP addresses are matched against IP subject alternative names (type 7)
        if (AddressPatterns.IP_ADDRESS.matcher(str).matches()) {
            Iterator<String> it = getSubjectAltNames(x509Certificate, 7).iterator();
            while (it.hasNext()) {
                // Case-insensitive, so hex digits in IPv6 literals match in either case.
                if (str.equalsIgnoreCase(it.next())) {
                    return true;
                }
            }
            return false;
        }
        // Host names are matched against DNS subject alternative names (type 2)
        String lowerCase = str.toLowerCase(Locale.US);
        Iterator<String> it2 = getSubjectAltNames(x509Certificate, 2).iterator();
        while (it2.hasNext()) {
            String pattern = it2.next();
            // Names that are empty, start with a dot or end with two dots never match, on either
            // side.
            if (lowerCase != null && lowerCase.length() != 0 && !lowerCase.startsWith(".") && !lowerCase.endsWith("..") && pattern != null && pattern.length() != 0 && !pattern.startsWith(".") && !pattern.endsWith("..")) {
                String host = lowerCase;
                // Both sides get a trailing dot, so "host.test" and "host.test." compare equal.
                if (!host.endsWith(".")) {
                    host = host + '.';
                }
                if (!pattern.endsWith(".")) {
                    pattern = pattern + '.';
                }
                String lowerPattern = pattern.toLowerCase(Locale.US);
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
                    if (host.endsWith(substring) && (host.length() - substring.length() <= 0 || host.lastIndexOf('.', (host.length() - substring.length()) - 1) == -1)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * IP names come first, then DNS names.
     */
    public static ArrayList getAllSubjectAltNames(X509Certificate x509Certificate) {
        List<String> subjectAltNames = getSubjectAltNames(x509Certificate, 7);
        List<String> subjectAltNames2 = getSubjectAltNames(x509Certificate, 2);
        ArrayList arrayList = new ArrayList(subjectAltNames.size() + subjectAltNames2.size());
        arrayList.addAll(subjectAltNames);
        arrayList.addAll(subjectAltNames2);
        return arrayList;
    }

    /**
     * i is the X.509 GeneralName tag: 2 is dNSName and 7 is iPAddress. A missing extension or a
     * parse failure gives an empty list, and malformed entries are skipped.
     */
    public static List<String> getSubjectAltNames(X509Certificate x509Certificate, int i) {
        ArrayList arrayList = new ArrayList();
        try {
            Collection<List<?>> subjectAlternativeNames = x509Certificate.getSubjectAlternativeNames();
            if (subjectAlternativeNames == null) {
                return Collections.emptyList();
            }
            for (List<?> list : subjectAlternativeNames) {
                if (list != null && list.size() >= 2) {
                    Integer num = (Integer) list.get(0);
                    if (num != null && num.intValue() == i) {
                        String str = (String) list.get(1);
                        if (str != null) {
                            arrayList.add(str);
                        }
                    }
                }
            }
            return arrayList;
        } catch (CertificateParsingException unused) {
            return Collections.emptyList();
        }
    }
}
