/*
 * Checks that a TLS peer's leaf certificate names the host being connected to. verify takes the
 * first peer certificate and hands it to verifyHost. Hosts matching ipAddressPattern are compared
 * with the certificate's IP-address entries. All other hosts go through matchDomain against the
 * certificate's DNS entries or, when it has none, its subject common name. getSubjectAltNames
 * supplies both kinds of entries, and the class keeps no mutable state, being used through
 * INSTANCE.
 */
package com.bytedance.sdk.openadsdk.api.plugin.network;

import com.common.text.codec.StringDecoder;

import internal.text.codec.strings.impl.TextDecoder;

import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;
import javax.security.auth.x500.X500Principal;

public final class CertificateHostnameVerifier implements HostnameVerifier {
    /**
     * Compiled once and shared; isIpAddress requires the whole host to match it.
     */
    private static final Pattern ipAddressPattern = Pattern.compile(TextDecoder.decode(new byte[]{}, 89));
    public static final CertificateHostnameVerifier INSTANCE = new CertificateHostnameVerifier();

    /**
     * Private, so callers go through INSTANCE.
     */
    private CertificateHostnameVerifier() {
    }

    private boolean verifyCommonName(String host, X509Certificate certificate) {
        // The host is lowercased here and the pattern inside matchDomain, so letter case never
        // affects the match.
        String lowerCase = host.toLowerCase(Locale.US);
        boolean hasDnsNames = false;
        // Subject alternative name type 2: DNS names
        List<String> subjectAltNames = getSubjectAltNames(certificate, 2);
        int size = subjectAltNames.size();
        int i = 0;
        while (true) {
            if (i >= size) {
                break;
            }
            // Set on any DNS entry, even one that fails to match, and that alone rules out the
            // common-name path below.
            hasDnsNames = true;
            if (matchDomain(lowerCase, subjectAltNames.get(i))) {
                return true;
            }
            i++;
        }
        // The subject's common name is only consulted when no DNS names are present
        if (!hasDnsNames) {
            X500Principal subjectPrincipal = certificate.getSubjectX500Principal();
            // findValue looks up one attribute of the subject name; a null result means the
            // attribute is absent and the check fails.
            String commonName = new DistinguishedNameParser(subjectPrincipal).findValue(TextDecoder.decode(new byte[]{}, 234));
            if (commonName != null) {
                return matchDomain(lowerCase, commonName);
            }
        }
        return false;
    }

    private boolean verifyIpAddress(String host, X509Certificate certificate) {
        // Subject alternative name type 7: IP addresses
        List<String> subjectAltNames = getSubjectAltNames(certificate, 7);
        int size = subjectAltNames.size();
        for (int i = 0; i < size; i++) {
            // Entries are compared as text ignoring case, with no parsing of the address.
            if (host.equalsIgnoreCase(subjectAltNames.get(i))) {
                return true;
            }
        }
        return false;
    }

    private boolean verifyHost(String host, X509Certificate certificate) {
        if (isIpAddress(host)) {
            return verifyIpAddress(host, certificate);
        }
        return verifyCommonName(host, certificate);
    }

    @Override
    public boolean verify(String host, SSLSession session) {
        try {
            // Only the first certificate of the peer chain is checked; getPeerCertificates throws
            // an SSLException subclass for an unverified peer, which makes verify return false.
            return verifyHost(host, (X509Certificate) session.getPeerCertificates()[0]);
        } catch (SSLException e) {
            return false;
        }
    }

    private static boolean isIpAddress(String host) {
        return ipAddressPattern.matcher(host).matches();
    }

    /**
     * Each entry from getSubjectAlternativeNames is a list with the Integer type first and the
     * value second; only entries of the requested type with a non-null value are kept. A
     * certificate without the extension, or one that fails to parse, yields an empty list.
     */
    private static List<String> getSubjectAltNames(X509Certificate certificate, int type) {
        List<String> arrayList = new ArrayList<>();
        try {
            Collection<List<?>> subjectAltNames = certificate.getSubjectAlternativeNames();
            if (subjectAltNames == null) {
                return Collections.emptyList();
            }
            for (List<?> entry : subjectAltNames) {
                if (entry != null && entry.size() >= 2) {
                    Integer num = (Integer) entry.get(0);
                    if (num != null && num.intValue() == type) {
                        String name = (String) entry.get(1);
                        if (name != null) {
                            arrayList.add(name);
                        }
                    }
                }
            }
            return arrayList;
        } catch (CertificateParsingException e) {
            return Collections.emptyList();
        }
    }

    /**
     * Rejects null or empty names, and names failing the prefix and suffix checks on either side,
     * before any comparison.
     */
    private boolean matchDomain(String host, String pattern) {
        if (host != null) {
            if (host.length() != 0) {
                if (! host.startsWith(StringDecoder.decode(new byte[]{-82}, 236)) && ! host.endsWith(StringDecoder.decode(new byte[]{-56, -26}, 75)) && pattern != null) {
                    if (pattern.length() != 0 && ! pattern.startsWith(StringDecoder.decode(new byte[]{30}, 22)) && ! pattern.endsWith(TextDecoder.decode(new byte[]{}, 38))) {
                        // Compare both names in absolute form
                        if (! host.endsWith(StringDecoder.decode(new byte[]{8}, 43))) {
                            // Appending the dot makes a.b.com and a.b.com. compare as equal.
                            host = host + ".";
                        }
                        if (! pattern.endsWith(StringDecoder.decode(new byte[]{12}, 49))) {
                            pattern = pattern + ".";
                        }
                        // Only the pattern is lowercased here, because verifyCommonName already
                        // passes a lowercased host.
                        String lowerCase = pattern.toLowerCase(Locale.US);
                        if (! lowerCase.contains(StringDecoder.decode(new byte[]{-88}, 193))) {
                            return host.equals(lowerCase);
                        }

                        // Only a single leading wildcard label is accepted
                        if (! lowerCase.startsWith(StringDecoder.decode(new byte[]{}, 247)) || lowerCase.indexOf('*', 1) != -1) {
                            return false;
                        }

                        // A host shorter than the pattern can't fill the wildcard label, so it is
                        // rejected.
                        if (host.length() >= lowerCase.length()) {
                            if (StringDecoder.decode(new byte[]{}, 140).equals(lowerCase)) {
                                return false;
                            }

                            // For pattern *.b.com. the suffix is .b.com.; host a.b.com. ends with
                            // it and leaves prefix a, while x.a.b.com. leaves prefix x.a.
                            String substring = lowerCase.substring(1);
                            if (! host.endsWith(substring)) {
                                return false;
                            }
                            // The wildcard must not span more than one label
                            int length = host.length() - substring.length();
                            // A dot inside the prefix means the wildcard would cover two labels:
                            // prefix a has none and passes, while x.a has one at index 1 and
                            // fails.
                            if (length <= 0 || host.lastIndexOf('.', length - 1) == -1) {
                                return true;
                            }
                            return false;
                        }
                        return false;
                    }
                }
            }
        }
        return false;
    }
}
