/*
 * Stand-in for IAIK-JCE's iaik.x509.X509Certificate (IAIK-JCE is not on Maven Central): an X.509 certificate read
 * from its encoding by the JDK's X.509 CertificateFactory, its subject given as a Name.
 */
package iaik.x509;

import iaik.asn1.structures.Name;

import java.io.ByteArrayInputStream;
import java.security.Principal;
import java.security.PublicKey;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

import org.bouncycastle.asn1.x500.X500Name;

/**
 * Unlike IAIK-JCE's class, this one does not extend java.security.cert.X509Certificate.
 */
public class X509Certificate {

    private final java.security.cert.X509Certificate certificate;

    /** The certificate of the given DER encoding. */
    public X509Certificate(byte[] encoded) throws CertificateException {
        this.certificate = (java.security.cert.X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(encoded));
    }

    /** The subject, a {@link Name}. */
    public Principal getSubjectDN() {
        return new Name(X500Name.getInstance(certificate.getSubjectX500Principal().getEncoded()));
    }

    /** The path length of a CA certificate, -1 for a certificate that is no CA. */
    public int getBasicConstraints() {
        return certificate.getBasicConstraints();
    }

    public PublicKey getPublicKey() {
        return certificate.getPublicKey();
    }

    public byte[] getEncoded() throws CertificateEncodingException {
        return certificate.getEncoded();
    }
}
