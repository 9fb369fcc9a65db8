package com.sap.iotservices.common.security.certificates.utils;

import com.sap.iotservices.utils.Plat1CommonUtils;

import iaik.security.provider.IAIK;
import iaik.utils.KeyAndCertificate;
import iaik.x509.X509Certificate;

import java.io.IOException;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.SignatureException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.util.Date;

import javax.security.auth.x500.X500Principal;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import sun.security.x509.AlgorithmId;
import sun.security.x509.CertificateAlgorithmId;
import sun.security.x509.CertificateSerialNumber;
import sun.security.x509.CertificateValidity;
import sun.security.x509.CertificateVersion;
import sun.security.x509.CertificateX509Key;
import sun.security.x509.X500Name;
import sun.security.x509.X509CertImpl;
import sun.security.x509.X509CertInfo;

/**
 * Utility class for X509 Certificates.
 */
public class X509CertificateUtils {
    private static final Logger LOGGER = LoggerFactory.getLogger(X509CertificateUtils.class);

    /**
     * This one name is used both to build the AlgorithmId and as the algorithm passed to sign.
     */
    public static final String DEFAULT_SIG_ALG = "SHA256withRSA";
    public static final String DEFAULT_DN = "CN=Example CA, O=Example Org, C=DE";
    public static final String DEFAULT_SECURITY_PROVIDER = "IAIK";
    public static final int DEFAULT_RSA_KEY_LEN = 2048;
    public static final int CERTIFICATE_VALIDITY = 730;

    /**
     * Initializes an X509CertificateUtils instance and registers the IAIK
     * provider.
     */
    public X509CertificateUtils() {
        // Add the IAIK JCE provider
        IAIK.addAsProvider();
    }

    /**
     * Retrieves a new instance of the X509CertificateUtils class.
     *
     * @return a new X509CertificateUtils instance
     */
    public static X509CertificateUtils newInstance() {
        // Each call runs the constructor, which registers the IAIK provider again.
        return new X509CertificateUtils();
    }

    /**
     * Creates a random 64 bit BigInteger (typical size to be used as a serial nr.
     * for certificates)
     *
     * @return - a numeric ID.
     */
    public BigInteger generateCertificateSerialNumber() {
        // The result is non-negative, from 0 to 2^64−1. It can have fewer than 64 significant
        // bits, and values from 2^63 need a ninth DER byte.
        return new BigInteger(64, new SecureRandom());
    }

    /**
     *
     * @param keyLength (Defaults to 2048 if 0)
     * @param provider  (Optional. Defaults to IAIK if not specified)
     * @return - a keyPair (public & private), or null if the provider or
     *         algorithm is not available
     */
    public KeyPair genRSAKeyPair(int keyLength, String provider) {
        KeyPair pair;
        KeyPairGenerator kpg;

        try {
            // Null or empty falls back to IAIK, which the constructor has registered.
            if (Plat1CommonUtils.isNullOrEmpty(provider)) {
                provider = DEFAULT_SECURITY_PROVIDER;
            }
            // Only exactly 0 is replaced. Negative or unsupported lengths reach initialize, which
            // throws the unchecked InvalidParameterException.
            if (keyLength == 0) {
                keyLength = DEFAULT_RSA_KEY_LEN;
            }
            kpg = KeyPairGenerator.getInstance("RSA", provider);
            
        } catch (NoSuchAlgorithmException | NoSuchProviderException e) {
            LOGGER.error(e.toString(), e);
            // Callers receive null instead of an exception.
            return null;
        }
        kpg.initialize(keyLength);
        pair = kpg.genKeyPair();
        return pair;
    }

    /**
     * Generates the RSA KeyPair with default length 2048 and IAIK provider.
     *
     * @return KeyPair generated with default length 2048
     */
    public KeyPair genRSAKeyPair() {

        return genRSAKeyPair(DEFAULT_RSA_KEY_LEN, DEFAULT_SECURITY_PROVIDER);
    }

    /**
     * Generate a self signed CA certificate, using the given KeyPair.
     *
     * @param pair
     * @return KeyAndCertificate
     * @throws Exception
     */
    public KeyAndCertificate generateSelfSignedCa(KeyPair pair) throws Exception {
        return generateSelfSignedCa(pair, DEFAULT_DN);
    }

    /**
     * Generate a self signed CA certificate, and generate a KeyPair to sign it.
     *
     * @return KeyAndCertificate
     * @throws Exception
     */
    public KeyAndCertificate generateSelfSignedCa() throws Exception {
        // If this returns null, the overload below tries generating a key pair once more.
        return generateSelfSignedCa(genRSAKeyPair(), DEFAULT_DN);
    }

    /**
     * Generate a self signed CA certificate with a given DN (distinguished name),
     * using the given KeyPair. If pair is null, a new one is generated
     *
     * @param pair
     * @param distinguishedName
     * @return
     * @throws Exception
     */
    public KeyAndCertificate generateSelfSignedCa(KeyPair pair, String distinguishedName) throws Exception {
        KeyAndCertificate keyCert;
        X509Certificate certificate;

        // Generate keypair if necessary
        if (pair == null) {
            pair = genRSAKeyPair();
        }
        // Use default dn if necessary
        if (Plat1CommonUtils.isNullOrEmpty(distinguishedName)) {
            distinguishedName = DEFAULT_DN;
        }

        // Init vars
        PrivateKey privkey = pair.getPrivate();
        X509CertInfo info = new X509CertInfo();

        // Create validity (10 years)
        Date from = new Date();
        // The long suffix makes the product long, whereas in int 365 * 86400000 = 31,536,000,000
        // would overflow. 3650 days ignores leap days.
        Date to = new Date(from.getTime() + 365 * 86400000l * 10);
        CertificateValidity interval = new CertificateValidity(from, to);

        // Generate SN
        BigInteger sn = generateCertificateSerialNumber();

        // Set certificate data & sign it
        X500Name owner = new X500Name(distinguishedName);
        X509CertImpl cert;
        // This is set into the info before signing and replaced below by the id that sign()
        // actually used.
        AlgorithmId algo = AlgorithmId.get(DEFAULT_SIG_ALG);
        try {
            info.set(X509CertInfo.VALIDITY, interval);
            info.set(X509CertInfo.SERIAL_NUMBER, new CertificateSerialNumber(sn));
            info.set(X509CertInfo.SUBJECT, owner);
            info.set(X509CertInfo.ISSUER, owner);
            info.set(X509CertInfo.KEY, new CertificateX509Key(pair.getPublic()));
            info.set(X509CertInfo.VERSION, new CertificateVersion(CertificateVersion.V3));
            info.set(X509CertInfo.ALGORITHM_ID, new CertificateAlgorithmId(algo));

            // Add extensions
            info.set(X509CertInfo.EXTENSIONS, X509CertExtensionUtils.getCaCertificateExtensions(pair.getPublic()));

            // Sign cert
            cert = new X509CertImpl(info);
            // This first signature only reveals the exact AlgorithmId chosen by sign(). A signed
            // X509CertImpl is read-only, so the updated info is signed again in a new instance.
            cert.sign(privkey, String.valueOf(AlgorithmId.get(DEFAULT_SIG_ALG)));

            // Update algo
            algo = (AlgorithmId) cert.get(X509CertImpl.SIG_ALG);
            // The algorithm inside the signed part must equal the outer signature algorithm.
            info.set(CertificateAlgorithmId.NAME + "." + CertificateAlgorithmId.ALGORITHM, algo);
            // Sign detached cert
            cert = new X509CertImpl(info);
            cert.sign(privkey, String.valueOf(AlgorithmId.get(DEFAULT_SIG_ALG)));

        } catch (InvalidKeyException | CertificateException | NoSuchAlgorithmException
                | NoSuchProviderException | SignatureException e) {
            // Checked failures are wrapped, so callers see an IOException carrying the original
            // cause.
            throw new IOException(e);
        }

        // Parse into IAIK Certificate
        certificate = new X509Certificate(cert.getEncoded());
        // The chain holds only the self-signed certificate.
        keyCert = new KeyAndCertificate(pair.getPrivate(),
                new X509Certificate[] { certificate });

        return keyCert;
    }

    /**
     * Get a new keyAndCert Object based on the subject and issuer, signed by the CA
     * given
     *
     * @param subject
     * @param issuer
     * @param keyPair
     * @param begin
     * @param ends
     * @param caCertificate
     * @return
     * @throws GeneralSecurityException
     */
    public KeyAndCertificate generateAndSignCertificate(X500Principal subject, X500Principal issuer, KeyPair keyPair, Date begin, Date ends, KeyAndCertificate caCertificate) throws GeneralSecurityException {
	// Only IOException, for example from a malformed name passed to X500Name, is rewrapped. Other
	// GeneralSecurityException types propagate unchanged.
	try {
            // entity's subject name
            X500Name subjectName = new X500Name(subject.getName());
            // the issuer name
            X500Name issuerName = new X500Name(issuer.getName());

            // the serial number of the certificate (generate a random one)
            BigInteger sn = generateCertificateSerialNumber();
            // the notBefore and notAfter validity of the certificate
            CertificateValidity valid = new CertificateValidity(begin, ends);
            // the signature algorithm
            AlgorithmId algo = AlgorithmId.get(DEFAULT_SIG_ALG);

            // create the certificate object (modifiable one)
            X509CertInfo info = new X509CertInfo();

            // set the certificate version to version 3
            info.set(X509CertInfo.VERSION, new CertificateVersion(CertificateVersion.V3));
            // set the serial number
            info.set(X509CertInfo.SERIAL_NUMBER, new CertificateSerialNumber(sn));
            // set the signature algorithm
            info.set(X509CertInfo.ALGORITHM_ID, new CertificateAlgorithmId(algo));
            // set the subject
            info.set(X509CertInfo.SUBJECT, subjectName);
            // set the subject's public key and algorithm id
            info.set(X509CertInfo.KEY, new CertificateX509Key(keyPair.getPublic()));
            // set the certificate validity
            info.set(X509CertInfo.VALIDITY, valid);
            // set the certificate issuer
            info.set(X509CertInfo.ISSUER, issuerName);
            // generate a SKI (public key hash) as AKI (CA public key hash)
            info.set(X509CertInfo.EXTENSIONS, X509CertExtensionUtils.getCertificateExtensions(keyPair.getPublic(), caCertificate.getCertificateChain()[0].getPublicKey()));

            // CA signs the certificate
            X509CertImpl cert = new X509CertImpl(info);
            // The CA private key must match chain[0], whose public key was used for the authority
            // key identifier above.
            cert.sign(caCertificate.getPrivateKey(), String.valueOf(AlgorithmId.get(DEFAULT_SIG_ALG)));

            // update algo
            algo = (AlgorithmId) cert.get(X509CertImpl.SIG_ALG);
            // As in generateSelfSignedCa, the info takes the algorithm from the first signature,
            // and a fresh instance is signed with it.
            info.set(CertificateAlgorithmId.NAME + "." + CertificateAlgorithmId.ALGORITHM, algo);

            // sign detached cert
            cert = new X509CertImpl(info);
            cert.sign(caCertificate.getPrivateKey(), String.valueOf(AlgorithmId.get(DEFAULT_SIG_ALG)));

            X509Certificate certificate = new X509Certificate(cert.getEncoded());
            // The chain order is the new certificate, then only the first CA certificate.
            return new KeyAndCertificate(keyPair.getPrivate(), new X509Certificate[] { certificate, caCertificate.getCertificateChain()[0] });
        } catch (IOException e) {
            throw new CertificateEncodingException("generateAndSignCertificate: " + e.getMessage(), e);
        }
    }
}
