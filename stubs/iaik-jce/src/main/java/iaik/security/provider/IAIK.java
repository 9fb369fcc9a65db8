/*
 * Stand-in for IAIK-JCE's iaik.security.provider.IAIK (IAIK-JCE is not on Maven Central): the JCA provider "IAIK".
 * It serves the services 013_utils takes from it, KeyPairGenerator RSA and KeyFactory DSA (the RA's DSA key read from
 * its PKCS#12 trust store), by the JDK's, their private keys given as iaik.security.rsa.RSAPrivateKey and
 * iaik.security.dsa.DSAPrivateKey.
 */
package iaik.security.provider;

import iaik.security.dsa.DSAPrivateKey;
import iaik.security.rsa.RSAPrivateKey;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyFactorySpi;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;

public final class IAIK extends Provider {

    private static final long serialVersionUID = 1L;
    private static final String NAME = "IAIK";

    public IAIK() {
        // Only KeyPairGenerator RSA and KeyFactory DSA are served here, unlike IAIK-JCE's
        // provider, which offers many more algorithms.
        super(NAME, "1.0", "Stand-in for IAIK-JCE: RSA key pairs, DSA keys");
        putService(new Service(this, "KeyPairGenerator", "RSA", RSAKeyPairGenerator.class.getName(), null, null) {
            @Override
            public Object newInstance(Object constructorParameter) throws NoSuchAlgorithmException {
                return new RSAKeyPairGenerator();
            }
        });
        putService(new Service(this, "KeyFactory", "DSA", DSAKeyFactory.class.getName(), null, null) {
            @Override
            public Object newInstance(Object constructorParameter) throws NoSuchAlgorithmException {
                return new DSAKeyFactory();
            }
        });
    }

    /** Registers the provider (first in line, so keys read from key stores are its keys) unless it is registered already. */
    public static void addAsProvider() {
        if (Security.getProvider(NAME) == null) {
            Security.insertProviderAt(new IAIK(), 1);
        }
    }

    private static final class RSAKeyPairGenerator extends KeyPairGeneratorSpi {

        private final KeyPairGenerator generator;

        RSAKeyPairGenerator() throws NoSuchAlgorithmException {
            // the JDK's generator, by name: this provider comes first
            try {
                generator = KeyPairGenerator.getInstance("RSA", "SunRsaSign");
            } catch (NoSuchProviderException e) {
                throw new NoSuchAlgorithmException(e);
            }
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

    private static final class DSAKeyFactory extends KeyFactorySpi {

        private final KeyFactory factory;

        DSAKeyFactory() throws NoSuchAlgorithmException {
            // the JDK's factory, by name: this provider comes first
            try {
                factory = KeyFactory.getInstance("DSA", "SUN");
            } catch (NoSuchProviderException e) {
                throw new NoSuchAlgorithmException(e);
            }
        }

        @Override
        protected PublicKey engineGeneratePublic(KeySpec keySpec) throws InvalidKeySpecException {
            return factory.generatePublic(keySpec);
        }

        @Override
        protected PrivateKey engineGeneratePrivate(KeySpec keySpec) throws InvalidKeySpecException {
            return new DSAPrivateKey((java.security.interfaces.DSAPrivateKey) factory.generatePrivate(keySpec));
        }

        @Override
        protected <T extends KeySpec> T engineGetKeySpec(Key key, Class<T> keySpec) throws InvalidKeySpecException {
            return factory.getKeySpec(key, keySpec);
        }

        @Override
        protected Key engineTranslateKey(Key key) throws InvalidKeyException {
            return factory.translateKey(key);
        }
    }
}
