/*
 * Stand-in for IAIK-JCE's iaik.pkcs.pkcs7.IssuerAndSerialNumber (IAIK-JCE is not on Maven Central): names a signer
 * by the issuer and serial number of its certificate; it keeps the certificate, from which the CMS signer info takes
 * both when it is encoded.
 */
package iaik.pkcs.pkcs7;

import iaik.x509.X509Certificate;

public class IssuerAndSerialNumber {

    private final X509Certificate certificate;

    public IssuerAndSerialNumber(X509Certificate certificate) {
        this.certificate = certificate;
    }

    X509Certificate getCertificate() {
        return certificate;
    }
}
