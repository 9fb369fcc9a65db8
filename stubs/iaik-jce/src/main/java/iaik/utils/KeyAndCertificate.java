/*
 * Stand-in for IAIK-JCE's iaik.utils.KeyAndCertificate (IAIK-JCE is not on Maven Central): a private key with the
 * certificate chain of its public key, the key's own certificate first.
 */
package iaik.utils;

import iaik.x509.X509Certificate;

import java.security.PrivateKey;

public class KeyAndCertificate {

    private final PrivateKey privateKey;
    private final X509Certificate[] certificateChain;

    public KeyAndCertificate(PrivateKey privateKey, X509Certificate[] certificateChain) {
        this.privateKey = privateKey;
        this.certificateChain = certificateChain;
    }

    public PrivateKey getPrivateKey() {
        return privateKey;
    }

    public X509Certificate[] getCertificateChain() {
        return certificateChain;
    }
}
