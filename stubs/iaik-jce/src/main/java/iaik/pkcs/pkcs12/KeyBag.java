/*
 * Stand-in for IAIK-JCE's iaik.pkcs.pkcs12.KeyBag (IAIK-JCE is not on Maven Central): a private key for a PKCS#12
 * file, tied to its certificates by a local key id.
 */
package iaik.pkcs.pkcs12;

import java.security.PrivateKey;

public class KeyBag {

    private final PrivateKey privateKey;
    private byte[] localKeyID;

    public KeyBag(PrivateKey privateKey) {
        this.privateKey = privateKey;
    }

    public void setLocalKeyID(byte[] localKeyID) {
        this.localKeyID = localKeyID;
    }

    PrivateKey getPrivateKey() {
        return privateKey;
    }

    byte[] getLocalKeyID() {
        return localKeyID;
    }
}
