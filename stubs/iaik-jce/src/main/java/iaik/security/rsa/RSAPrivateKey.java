/*
 * Stand-in for IAIK-JCE's iaik.security.rsa.RSAPrivateKey (IAIK-JCE is not on Maven Central): the RSA private key
 * type of the key pairs the IAIK provider makes; it hands every value on to the JDK key it wraps, so JDK signatures
 * and key stores take it as any RSA CRT key.
 */
package iaik.security.rsa;

import java.math.BigInteger;
import java.security.interfaces.RSAPrivateCrtKey;

public class RSAPrivateKey implements RSAPrivateCrtKey {

    private static final long serialVersionUID = 1L;

    private final RSAPrivateCrtKey key;

    public RSAPrivateKey(RSAPrivateCrtKey key) {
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
    public BigInteger getModulus() {
        return key.getModulus();
    }

    @Override
    public BigInteger getPrivateExponent() {
        return key.getPrivateExponent();
    }

    @Override
    public BigInteger getPublicExponent() {
        return key.getPublicExponent();
    }

    @Override
    public BigInteger getPrimeP() {
        return key.getPrimeP();
    }

    @Override
    public BigInteger getPrimeQ() {
        return key.getPrimeQ();
    }

    @Override
    public BigInteger getPrimeExponentP() {
        return key.getPrimeExponentP();
    }

    @Override
    public BigInteger getPrimeExponentQ() {
        return key.getPrimeExponentQ();
    }

    @Override
    public BigInteger getCrtCoefficient() {
        return key.getCrtCoefficient();
    }
}
