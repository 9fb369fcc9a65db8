/*
 * Stand-in for IAIK-JCE's iaik.security.dsa.DSAPrivateKey (IAIK-JCE is not on Maven Central): the DSA private key
 * type the IAIK provider makes (its KeyFactory DSA, e.g. for a key read from a PKCS#12 key store); it hands every
 * value on to the JDK key it wraps, so JDK signatures take it as any DSA key.
 */
package iaik.security.dsa;

import java.math.BigInteger;
import java.security.interfaces.DSAParams;

public class DSAPrivateKey implements java.security.interfaces.DSAPrivateKey {

    private static final long serialVersionUID = 1L;

    private final java.security.interfaces.DSAPrivateKey key;

    public DSAPrivateKey(java.security.interfaces.DSAPrivateKey key) {
        this.key = key;
    }

    @Override
    public String getAlgorithm() {
        return key.getAlgorithm();
    }

    @Override
    public String getFormat() {
        return key.getFormat();
    }

    @Override
    public byte[] getEncoded() {
        return key.getEncoded();
    }

    @Override
    public DSAParams getParams() {
        return key.getParams();
    }

    @Override
    public BigInteger getX() {
        return key.getX();
    }
}
