/*
 * Stand-in for the cloud core server's certificate authority: a key pair and self-signed CA certificate it makes
 * itself, which issues the core's TLS certificate, the gateways' registration certificates (as the core's
 * administration hands them out) and the gateways' client certificates for the PKCS#10 requests they send, and
 * tells whether a client certificate is one of its own.
 */
package iot.gateway.stubs.core;

import java.io.IOException;
import java.io.StringReader;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.SignatureException;
import java.security.cert.X509Certificate;
import java.util.Base64;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.bouncycastle.asn1.ASN1String;
import org.bouncycastle.asn1.x500.RDN;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x500.X500NameBuilder;
import org.bouncycastle.asn1.x500.style.BCStyle;
import org.bouncycastle.asn1.x509.BasicConstraints;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.cert.X509v3CertificateBuilder;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.openssl.PEMParser;
import org.bouncycastle.operator.OperatorCreationException;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaContentVerifierProviderBuilder;
import org.bouncycastle.pkcs.PKCS10CertificationRequest;
import org.bouncycastle.pkcs.PKCSException;

final class CoreCa {

	private static final String SIGNATURE_ALGORITHM = "SHA256withRSA";
	private static final long VALIDITY_DAYS = 365;

	private final SecureRandom random = new SecureRandom();
	private final KeyPair keyPair;
	private final X509Certificate certificate;

	CoreCa() throws GeneralSecurityException, IOException {
		keyPair = newKeyPair();
		certificate = sign(subject("core CA stand-in"), SubjectPublicKeyInfo.getInstance(keyPair.getPublic().getEncoded()), true, null);
	}

	X509Certificate certificate() {
		return certificate;
	}

	/**
	 * @return a new key with a certificate for the common name, in PEM: "PRIVATE KEY" then "CERTIFICATE"
	 */
	String issue(String commonName) throws GeneralSecurityException, IOException {
		KeyPair pair = newKeyPair();
		X509Certificate issued = sign(subject(commonName),
				SubjectPublicKeyInfo.getInstance(pair.getPublic().getEncoded()), false, null);
		return pem("PRIVATE KEY", pair.getPrivate().getEncoded()) + pem("CERTIFICATE", issued.getEncoded());
	}

	/**
	 * @return the certificate for the subject and key of the PKCS#10 request, once its signature is checked
	 */
	X509Certificate issue(PKCS10CertificationRequest request) throws GeneralSecurityException, IOException {
		try {
			if (!request.isSignatureValid(new JcaContentVerifierProviderBuilder().build(request.getSubjectPublicKeyInfo()))) {
				throw new SignatureException("the request is not signed by its key");
			}
		} catch (OperatorCreationException | PKCSException e) {
			throw new SignatureException("the request's signature cannot be checked", e);
		}
		return sign(request.getSubject(), request.getSubjectPublicKeyInfo(), false, null);
	}

	/**
	 * @return the TLS key store of a server on host (an IP address), its certificate issued by this CA
	 */
	KeyStore serverKeyStore(String host, char[] password) throws GeneralSecurityException, IOException {
		KeyPair pair = newKeyPair();
		X509Certificate server = sign(subject(host), SubjectPublicKeyInfo.getInstance(pair.getPublic().getEncoded()),
				false, new GeneralNames(new GeneralName(GeneralName.iPAddress, host)));
		KeyStore store = KeyStore.getInstance("PKCS12");
		store.load(null, null);
		store.setKeyEntry("core", pair.getPrivate(), password, new X509Certificate[] { server, certificate });
		return store;
	}

	/**
	 * @return a store trusting this CA only
	 */
	KeyStore trustStore() throws GeneralSecurityException, IOException {
		KeyStore store = KeyStore.getInstance("PKCS12");
		store.load(null, null);
		store.setCertificateEntry("core-ca", certificate);
		return store;
	}

	/**
	 * @return whether the certificate is valid now and signed by this CA
	 */
	boolean issued(X509Certificate cert) {
		try {
			cert.checkValidity();
			cert.verify(certificate.getPublicKey());
			return true;
		} catch (GeneralSecurityException e) {
			return false;
		}
	}

	private static X500Name subject(String commonName) {
		return new X500NameBuilder(BCStyle.INSTANCE).addRDN(BCStyle.CN, commonName).build();
	}

	/**
	 * @return the (first) common name of the name, "" when it has none
	 */
	static String commonName(X500Name name) {
		RDN[] commonName = name.getRDNs(BCStyle.CN);
		return commonName.length == 0 ? "" : ((ASN1String) commonName[0].getFirst().getValue()).getString();
	}

	static String commonName(X509Certificate cert) {
		return commonName(X500Name.getInstance(cert.getSubjectX500Principal().getEncoded()));
	}

	static PKCS10CertificationRequest readRequest(String pem) throws IOException {
		try (PEMParser parser = new PEMParser(new StringReader(pem))) {
			Object read = parser.readObject();
			if (!(read instanceof PKCS10CertificationRequest)) {
				throw new IOException("not a PEM certificate request");
			}
			return (PKCS10CertificationRequest) read;
		}
	}

	static String pem(String type, byte[] der) {
		return "-----BEGIN " + type + "-----\n"
				+ Base64.getMimeEncoder(64, "\n".getBytes(StandardCharsets.US_ASCII)).encodeToString(der)
				+ "\n-----END " + type + "-----\n";
	}

	private KeyPair newKeyPair() throws GeneralSecurityException {
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(2048, random);
		return generator.generateKeyPair();
	}

	private X509Certificate sign(X500Name subject, SubjectPublicKeyInfo key, boolean ca, GeneralNames altNames)
			throws GeneralSecurityException, IOException {
		Date from = new Date();
		X500Name issuer = certificate == null ? subject : X500Name.getInstance(certificate.getSubjectX500Principal().getEncoded());
		X509v3CertificateBuilder builder = new X509v3CertificateBuilder(issuer, new BigInteger(64, random), from,
				new Date(from.getTime() + TimeUnit.DAYS.toMillis(VALIDITY_DAYS)), subject, key)
				.addExtension(Extension.basicConstraints, true, new BasicConstraints(ca));
		if (altNames != null) {
			builder.addExtension(Extension.subjectAlternativeName, false, altNames);
		}
		try {
			return new JcaX509CertificateConverter().getCertificate(
					builder.build(new JcaContentSignerBuilder(SIGNATURE_ALGORITHM).build(keyPair.getPrivate())));
		} catch (OperatorCreationException e) {
			throw new GeneralSecurityException("cannot sign the certificate", e);
		}
	}
}
