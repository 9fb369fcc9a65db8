/*
 * Runs RegistrationAuthority end to end against a local CaServer. The test issues an RA
 * certificate from a fresh self-signed CA and writes it, with the RA key, into the trust store and
 * password file the RA loads from its class path. The RA then names a device, builds and signs a
 * certificate request, gets the certificate from CaServer, and packs key and certificate into
 * PKCS#12. Both an RSA and a DSA RA key are exercised. The DSA test also reads the digest and
 * signature algorithm ids from the signed request.
 */
package com.sap.iotservices.common.security.certificates.utils;

import static com.sap.iotservices.osgiutils.impl.TestSupport.freePort;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import iaik.asn1.structures.Name;
import iaik.pkcs.pkcs10.CertificateRequest;
import iaik.utils.KeyAndCertificate;
import iot.gateway.stubs.ca.CaServer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.cert.CertPathValidator;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.PKIXParameters;
import java.security.cert.TrustAnchor;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;

import javax.security.auth.x500.X500Principal;

import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.SignerInformation;
import org.junit.Test;

public class RegistrationAuthorityTest {

    /**
     * Shares OU, O and C with the device subject expected from the RA.
     */
    private static final String RA_SUBJECT = "CN=IOT Service RA,OU=IoT Services,O=SAP Trust Community II,C=DE";
    /**
     * Protects the trust store and is written into ca.properties.
     */
    private static final char[] STORE_PASSWORD = "ra-secret".toCharArray();

    @Test
    public void requestsCertificateFromCa() throws Exception {
        // RSA key pair made by X509CertificateUtils.
        requestCertificate(X509CertificateUtils.newInstance().genRSAKeyPair());
    }

    @Test
    public void requestsCertificateFromCaWithDsaKey() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("DSA");
        // A 2048-bit key is too large for SHA-1 signatures, so the RA's DSA path has to sign over
        // SHA-256.
        generator.initialize(2048);
        // The signed request is CMS SignedData; its first signer info carries the algorithm ids.
        SignerInformation signer = new CMSSignedData(requestCertificate(generator.generateKeyPair())).getSignerInfos()
                .iterator().next();
        // DSA over SHA-256 (SHA-1 is too short for the key), named by the DSA id
        assertEquals(NISTObjectIdentifiers.id_sha256.getId(), signer.getDigestAlgOID());
        // The signature algorithm is the bare DSA id, not a combined DSA-with-SHA-256 id.
        assertEquals(X9ObjectIdentifiers.id_dsa.getId(), signer.getEncryptionAlgOID());
    }

    /** The RA with the given key asks the CA stand-in for a device certificate; returns the RA's signed request. */
    private static byte[] requestCertificate(KeyPair raKeys) throws Exception {
        // the RA's key and certificate (no CA), in the trust store the RA reads from its class path
        X509CertificateUtils utils = X509CertificateUtils.newInstance();
        // Valid for one day: 86_400_000 ms = 24 h.
        Date now = new Date();
        // Signed by the self-signed CA passed last, whose DN is DEFAULT_DN, so that DN is the
        // issuer.
        KeyAndCertificate ra = utils.generateAndSignCertificate(new X500Principal(RA_SUBJECT),
                new X500Principal(X509CertificateUtils.DEFAULT_DN), raKeys, now,
                new Date(now.getTime() + 86_400_000L), utils.generateSelfSignedCa());
        // Converted to the JDK type that KeyStore and CaServer take.
        X509Certificate raCertificate = toJdk(ra.getCertificateChain()[0]);
        // Written before the RA is made and used, because the RA reads the store from the class
        // path.
        writeTrustStore(raKeys, raCertificate);

        // try-with-resources closes the CA server even when an assertion fails.
        try (CaServer ca = new CaServer(raCertificate)) {
            int port = freePort();
            ca.start(port);
            RegistrationAuthority authority = new RegistrationAuthority("http://127.0.0.1:" + port + CaServer.PATH);

            // Expected subject below: the RA appends OU, O and C after the given common name.
            Name name = authority.createCommonName("deviceId:d1|tenantId:t1");
            CertificateRequest request = authority.createCertificateSigningRequest(name);
            byte[] signedRequest = authority.signCertificateSigningRequest(request);
            iaik.x509.X509Certificate[] chain = authority.retrieveCertificate(signedRequest);

            X509Certificate issued = toJdk(chain[0]);
            assertEquals(new X500Principal("CN=deviceId:d1|tenantId:t1,OU=IoT Services,O=SAP Trust Community II,C=DE"),
                    issued.getSubjectX500Principal());
            // The certificate is for the key pair the RA made for the request.
            assertEquals(authority.getKeyPair().getPublic(), issued.getPublicKey());
            // Validates a path of length one with the CA certificate as trust anchor; revocation
            // checks are off because no CRL or OCSP source exists here.
            PKIXParameters parameters = new PKIXParameters(Collections.singleton(new TrustAnchor(ca.getCaCertificate(), null)));
            parameters.setRevocationEnabled(false);
            CertPathValidator.getInstance("PKIX").validate(
                    CertificateFactory.getInstance("X.509").generateCertPath(Arrays.asList(issued)), parameters);

            // the key and its new certificate, packed for the device
            KeyStore p12 = KeyStore.getInstance("PKCS12");
            // encodeP12File returns Base64 text, which is decoded before loading; the same
            // password opens the store and the key.
            p12.load(new ByteArrayInputStream(Base64.getDecoder().decode(authority.encodeP12File(chain, "p12-secret"))),
                    "p12-secret".toCharArray());
            // The store is expected to hold one entry, so the first alias is used.
            String alias = p12.aliases().nextElement();
            assertEquals(issued, p12.getCertificate(alias));
            // Keys are compared by their encodings.
            assertArrayEquals(authority.getKeyPair().getPrivate().getEncoded(),
                    p12.getKey(alias, "p12-secret".toCharArray()).getEncoded());
            // Returned so the DSA test can inspect the signers.
            return signedRequest;
        }
    }

    /**
     * Re-parses the DER encoding into a JDK certificate.
     */
    private static X509Certificate toJdk(iaik.x509.X509Certificate certificate) throws Exception {
        return (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(certificate.getEncoded()));
    }

    /** cacert/iotRA.p12 and ca.properties (its password) in target/test-classes. */
    private static void writeTrustStore(KeyPair raKeys, X509Certificate raCertificate) throws Exception {
        // The code source of the test class is its output directory, which is on the class path
        // the RA reads from.
        File classes = new File(RegistrationAuthorityTest.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        KeyStore store = KeyStore.getInstance("PKCS12");
        // Loading with nulls creates an empty store.
        store.load(null, null);
        store.setKeyEntry("ra", raKeys.getPrivate(), STORE_PASSWORD, new Certificate[] { raCertificate });
        File storeFile = new File(classes, "cacert/iotRA.p12");
        storeFile.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(storeFile)) {
            store.store(out, STORE_PASSWORD);
        }
        // rdms_certpassword holds the trust store password.
        Files.write(new File(classes, "ca.properties").toPath(),
                ("rdms_certpassword=" + new String(STORE_PASSWORD) + "\n").getBytes("UTF-8"));
        // the RA keeps the trust store it read first: let it read this one
        Field loaded = RegistrationAuthority.class.getDeclaredField("pkcs12");
        loaded.setAccessible(true);
        loaded.set(null, null);
    }
}
