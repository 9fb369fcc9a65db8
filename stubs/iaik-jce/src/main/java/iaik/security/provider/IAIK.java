/*
 * Stand-in for IAIK-JCE's iaik.security.provider.IAIK (IAIK-JCE is not on Maven Central): the JCA provider "IAIK".
 * It serves the one service 013_utils asks it for, KeyPairGenerator RSA, by the JDK's RSA generator, its private
 * keys given as iaik.security.rsa.RSAPrivateKey.
 */
package iaik.security.provider;

import iaik.security.rsa.RSAPrivateKey;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.spec.AlgorithmParameterSpec;

public final class IAIK extends Provider {

    private static final long serialVersionUID = 1L;
    private static final String NAME = "IAIK";

    public IAIK() {
        super(NAME, "1.0", "Stand-in for IAIK-JCE: RSA key pairs");
        putService(new Service(this, "KeyPairGenerator", "RSA", RSAKeyPairGenerator.class.getName(), null, null) {
            @Override
            public Object newInstance(Object constructorParameter) throws NoSuchAlgorithmException {
                return new RSAKeyPairGenerator();
            }
        });
    }

    /** Registers the provider (last in line) unless it is registered already. */
    public static void addAsProvider() {
        if (Security.getProvider(NAME) == null) {
            Security.addProvider(new IAIK());
        }
    }

    private static final class RSAKeyPairGenerator extends KeyPairGeneratorSpi {

        private final KeyPairGenerator generator;

        RSAKeyPairGenerator() throws NoSuchAlgorithmException {
            // the JDK's generator: this provider is added last, so the JDK's comes first
            generator = KeyPairGenerator.getInstance("RSA");
        }

        @Override
        public void initialize(int keysize, SecureRandom random) {
            generator.initialize(keysize, random);
        }

        @Override
        public void initialize(AlgorithmParameterSpec params, SecureRandom random) throws InvalidAlgorithmParameterException {
            generator.initialize(params, random);
        }

        @Override
        public KeyPair generateKeyPair() {
            KeyPair pair = generator.generateKeyPair();
            return new KeyPair(pair.getPublic(), new RSAPrivateKey((RSAPrivateCrtKey) pair.getPrivate()));
        }
    }
}
