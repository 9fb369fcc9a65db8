/*
 * Stand-in for IAIK-JCE's iaik.pkcs.pkcs12.CertificateBag (IAIK-JCE is not on Maven Central): a certificate for a
 * PKCS#12 file, tied to its private key by a local key id.
 */
package iaik.pkcs.pkcs12;

import iaik.x509.X509Certificate;

public class CertificateBag {

    private final X509Certificate certificate;
    private byte[] localKeyID;

    public CertificateBag(X509Certificate certificate) {
        this.certificate = certificate;
    }

    public void setLocalKeyID(byte[] localKeyID) {
        this.localKeyID = localKeyID;
    }

    X509Certificate getCertificate() {
        return certificate;
    }

    byte[] getLocalKeyID() {
        return localKeyID;
    }
}
