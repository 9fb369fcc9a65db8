/*
 * Makes a self-signed CA with X509CertificateUtils, re-parses it with the JDK and checks the
 * result. Subject and issuer must both be DEFAULT_DN, the signature must verify with the
 * certificate's own key, and it must be valid now. The CA extensions from X509CertExtensionUtils
 * must be present, and the signature must be SHA256withRSA.
 */
package com.sap.iotservices.common.security.certificates.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import iaik.utils.KeyAndCertificate;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.security.auth.x500.X500Principal;

import org.junit.Test;

public class X509CertificateUtilsTest {

    @Test
    public void makesSelfSignedCaCertificate() throws Exception {
        KeyAndCertificate ca = X509CertificateUtils.newInstance().generateSelfSignedCa();

        X509Certificate certificate = (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(ca.getCertificateChain()[0].getEncoded()));
        X500Principal dn = new X500Principal(X509CertificateUtils.DEFAULT_DN);
        assertEquals(dn, certificate.getSubjectX500Principal());
        assertEquals(dn, certificate.getIssuerX500Principal());
        certificate.verify(certificate.getPublicKey());
        certificate.checkValidity();
        // Integer.MAX_VALUE means a CA with no path length limit, which matches the -1 passed in
        // getCaCertificateExtensions.
        assertEquals(Integer.MAX_VALUE, certificate.getBasicConstraints());
        // Bit 5 of the key usage array is keyCertSign.
        assertTrue("keyCertSign", certificate.getKeyUsage()[5]);
        assertEquals("SHA256withRSA", certificate.getSigAlgName());
        // The JDK parse yields the same public key as the library's certificate object.
        assertEquals(certificate.getPublicKey(), ca.getCertificateChain()[0].getPublicKey());
    }
}
