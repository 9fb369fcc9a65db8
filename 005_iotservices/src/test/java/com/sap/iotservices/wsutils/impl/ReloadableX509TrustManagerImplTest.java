/*
 * Checks that the trust manager trusts only the certificates in its JKS file and reads the file
 * again when reloadTrustManager is called. A certificate missing from the file is first refused
 * with a CertificateException, then accepted once it is written to the same file and the reload
 * has run. The certificates come from GatewayFixture.selfSigned, and write replaces the whole
 * store each time it is called.
 */
package com.sap.iotservices.wsutils.impl;

import static org.junit.Assert.fail;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import org.junit.Test;

/**
 * The trust store is read again on reloadTrustManager (WSUtils.refreshHttpsTruststore, the broker's SSL context
 * update): a certificate added to the file is trusted from then on.
 */
public class ReloadableX509TrustManagerImplTest {

    @Test
    public void reloadTrustsTheCertificatesNowInTheStore() throws Exception {
        X509Certificate known = selfSigned("CN=known");
        X509Certificate added = selfSigned("CN=added");
        // createDirectories leaves an existing directory as it is, so a rerun simply overwrites
        // reload.jks in the working directory.
        Path file = Files.createDirectories(Paths.get("truststores")).resolve("reload.jks");
        write(file, known);

        // "store" is the same password that write uses to save the file.
        ReloadableX509TrustManagerImpl trustManager = new ReloadableX509TrustManagerImpl(file.toString(), "store");
        trustManager.checkClientTrusted(new X509Certificate[] { known }, "EC");
        try {
            trustManager.checkClientTrusted(new X509Certificate[] { added }, "EC");
            fail("a certificate out of the trust store is trusted");
        } catch (CertificateException expected) {
            // not in the store yet
        }

        // The file is rewritten whole, so known must be written again or it would drop out of the
        // store.
        write(file, known, added);
        trustManager.reloadTrustManager();
        trustManager.checkClientTrusted(new X509Certificate[] { added }, "EC");
    }

    private static void write(Path file, X509Certificate... certs) throws Exception {
        KeyStore store = KeyStore.getInstance("JKS");
        store.load(null, null);
        for (X509Certificate cert : certs) {
            // Each alias is the subject name, e.g. "CN=added", so the two certificates never share
            // an alias and none replaces another.
            store.setCertificateEntry(cert.getSubjectX500Principal().getName(), cert);
        }
        try (OutputStream out = Files.newOutputStream(file)) {
            store.store(out, "store".toCharArray());
        }
    }

    private static X509Certificate selfSigned(String dn) throws Exception {
        // The key password only seals the private key inside the PKCS12 store; only the
        // certificate under the alias "key" is kept.
        return (X509Certificate) GatewayFixture.selfSigned(dn, "key".toCharArray()).getCertificate("key");
    }
}
