package com.sap.iotservices.common.security.certificates.utils;

import java.io.IOException;
import java.security.PublicKey;

import sun.security.x509.AuthorityKeyIdentifierExtension;
import sun.security.x509.BasicConstraintsExtension;
import sun.security.x509.CertificateExtensions;
import sun.security.x509.KeyIdentifier;
import sun.security.x509.KeyUsageExtension;
import sun.security.x509.SubjectKeyIdentifierExtension;

/**
 * X509 v3 extensions of the certificates made by {@link X509CertificateUtils}.
 */
public final class X509CertExtensionUtils {

    /**
     * Bit positions in the RFC 5280 KeyUsage bit string: keyCertSign is bit 5, cRLSign bit 6.
     */
    private static final int KEY_USAGE_KEY_CERT_SIGN = 5;
    private static final int KEY_USAGE_CRL_SIGN = 6;

    private X509CertExtensionUtils() {
    }

    /**
     * Extensions of a CA certificate: basic constraints (CA, no path length limit), key usage (certificate and CRL
     * signing), both critical, and the subject key identifier (hash of the CA's public key).
     *
     * @param caPublicKey public key of the CA
     * @return the extensions
     * @throws IOException
     */
    public static CertificateExtensions getCaCertificateExtensions(PublicKey caPublicKey) throws IOException {
        CertificateExtensions extensions = new CertificateExtensions();
        // CA true, critical, and path length -1 for no limit; the JDK reports that as
        // Integer.MAX_VALUE from getBasicConstraints.
        extensions.set(BasicConstraintsExtension.NAME, new BasicConstraintsExtension(Boolean.TRUE, true, -1));
        // Length 7 so index 6 exists; the other usage bits stay false.
        boolean[] keyUsage = new boolean[KEY_USAGE_CRL_SIGN + 1];
        keyUsage[KEY_USAGE_KEY_CERT_SIGN] = true;
        keyUsage[KEY_USAGE_CRL_SIGN] = true;
        extensions.set(KeyUsageExtension.NAME, new KeyUsageExtension(keyUsage));
        // The identifier is derived from the key, so a child's authority key identifier made from
        // the same key matches it.
        extensions.set(SubjectKeyIdentifierExtension.NAME,
                new SubjectKeyIdentifierExtension(new KeyIdentifier(caPublicKey).getIdentifier()));
        return extensions;
    }

    /**
     * Extensions of a certificate signed by a CA: the subject key identifier (hash of the subject's public key) and
     * the authority key identifier (hash of the CA's public key).
     *
     * @param publicKey   public key of the certificate's subject
     * @param caPublicKey public key of the signing CA
     * @return the extensions
     * @throws IOException
     */
    public static CertificateExtensions getCertificateExtensions(PublicKey publicKey, PublicKey caPublicKey) throws IOException {
        CertificateExtensions extensions = new CertificateExtensions();
        extensions.set(SubjectKeyIdentifierExtension.NAME,
                new SubjectKeyIdentifierExtension(new KeyIdentifier(publicKey).getIdentifier()));
        extensions.set(AuthorityKeyIdentifierExtension.NAME,
                new AuthorityKeyIdentifierExtension(new KeyIdentifier(caPublicKey), null, null));
        return extensions;
    }
}
