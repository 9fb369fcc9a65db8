package com.sap.iotservices.common.security.certificates.utils;

import com.sap.iotservices.utils.DefaultConstants;

import iaik.asn1.ASN1Object;
import iaik.asn1.CodingException;
import iaik.asn1.ObjectID;
import iaik.asn1.structures.AlgorithmID;
import iaik.asn1.structures.Attribute;
import iaik.asn1.structures.ChoiceOfTime;
import iaik.asn1.structures.Name;
import iaik.pkcs.PKCSException;
import iaik.pkcs.PKCSParsingException;
import iaik.pkcs.pkcs10.CertificateRequest;
import iaik.pkcs.pkcs12.CertificateBag;
import iaik.pkcs.pkcs12.KeyBag;
import iaik.pkcs.pkcs12.PKCS12;
import iaik.pkcs.pkcs7.ContentInfo;
import iaik.pkcs.pkcs7.IssuerAndSerialNumber;
import iaik.pkcs.pkcs7.SignedData;
import iaik.pkcs.pkcs7.SignerInfo;
import iaik.security.dsa.DSAPrivateKey;
import iaik.security.provider.IAIK;
import iaik.security.rsa.RSAPrivateKey;
import iaik.x509.X509Certificate;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLEncoder;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.SignatureException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.util.Enumeration;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.client.Entity;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.xml.bind.DatatypeConverter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Registration authority that creates, signs and submits certificate signing
 * requests to the trust center service.
 */
public class RegistrationAuthority {

	private static final int RSA_KEY_LENGTH = 2048;
	private static final String CA_CERT_PATH = "cacert";
	private static final String TRUST_CA_CERT_NAME = "iotRA.p12";
	private static final String TRUST_CA_SUBJECT = "CN=IOT Service RA,OU=IoT Services,O=SAP Trust Community II,C=DE";
	private static final String TRUST_CA_PROPERTIES_NAME = "ca.properties";
	private static final String TRUST_CA_CERT_FILE_PATH = CA_CERT_PATH + File.separator + TRUST_CA_CERT_NAME;
	private static final AlgorithmID SIGN_ALGORITHM_PRIVATE = AlgorithmID.sha1WithRSAEncryption;

	private static final AlgorithmID SIGN_ALGORITHM_CERT = AlgorithmID.sha;
	private static final String CA_URL_STRING_DEFAULT = "https://ca.example/invoke/tc/usercert";

	private static final String ALIAS_CERT_SECRET = "rdms_certpassword";
	private static final String ALIAS_CA_URL = "ca_url";

	private static KeyStore pkcs12 = null;
	private static String trustCACertPW = null;
	private KeyPair keyPair = null;
	private String caURLString = null;

	private static final Logger LOGGER = LoggerFactory.getLogger(RegistrationAuthority.class);

	/**
	 * Reads the trust store and the passwords from the property files for later
	 * use
	 *
	 * @throws InvalidAlgorithmParameterException
	 * @throws IOException
	 * @throws KeyStoreException
	 * @throws CertificateException
	 * @throws NoSuchAlgorithmException
	 */
	private static void initStandardPKCS()
			throws InvalidAlgorithmParameterException, IOException, KeyStoreException, CertificateException, NoSuchAlgorithmException {
		// The store is loaded once and held in static fields, so every later instance reuses it
		// and never re-reads the password or the file.
		if (pkcs12 == null) {
			// The password must be read first because load needs it. It is also kept for getKey in
			// getPrivateKeyFromStandardPKCS12.
			trustCACertPW = readTrustStorePassword();
			// retrieve trust store P12 file as InputStream
			try (InputStream pkcs12FileInputStream = new ResourceReader().getInputStream(TRUST_CA_CERT_FILE_PATH)) {
				// create and load into KeyStore
				pkcs12 = KeyStore.getInstance("pkcs12");
				// A password that does not match the file makes load throw an IOException.
				pkcs12.load(pkcs12FileInputStream, trustCACertPW.toCharArray());

			}
		}

	}

	/**
	 * Reads the password of the trust store (either from environment variable or
	 * from properties file)
	 *
	 * @return Returns password as string
	 * @throws InvalidAlgorithmParameterException
	 * @throws IOException
	 **/
	private static String readTrustStorePassword() throws IOException, InvalidAlgorithmParameterException {
		// first try environment variable
		String trustCACertPW = System.getenv(ALIAS_CERT_SECRET);
		// if not retrieved, retrieve from properties file
		if (trustCACertPW == null) {
			// The same key name is used as the environment variable and as the property key, and
			// the environment variable wins.
			LOGGER.debug("Password for trustCA certificate could not be retrieved. Using default from properties file.");
			try (InputStream caFileInputStream = new ResourceReader().getInputStream(TRUST_CA_PROPERTIES_NAME)) {
				Properties prop = new Properties();
				prop.load(caFileInputStream);
				// try to retrieve trust store's password
				trustCACertPW = prop.getProperty(ALIAS_CERT_SECRET);
				// With neither source set, initialisation fails, and so does every constructor.
				if (trustCACertPW == null) {
					throw new InvalidAlgorithmParameterException(
							"Password for trustCA certificate could not be retrieved. Decryption is not possible.");
				}
			}
		}
		// An environment variable set to an empty string is not null, so it is returned as is and
		// the properties file is not consulted.
		return trustCACertPW;
	}

	/**
	 * Constructor of the registration authority (looks for a property with
	 * caURLString first, in case not present tries default value).
	 *
	 * @throws IOException
	 * @throws PKCSException
	 * @throws NoSuchAlgorithmException
	 * @throws NoSuchProviderException
	 * @throws InvalidAlgorithmParameterException
	 * @throws CertificateException
	 * @throws KeyStoreException
	 */
	public RegistrationAuthority()
			throws IOException, PKCSException, NoSuchAlgorithmException, NoSuchProviderException, InvalidAlgorithmParameterException, CertificateException, KeyStoreException {
		// Null makes the other constructor fall back to the ca_url system property and then to the
		// default URL.
		this(null);
	}

	/**
	 * Constructor of the registration authority
	 *
	 * @param caURLString
	 *            URL of the trust center service
	 * @throws IOException
	 * @throws PKCSException
	 * @throws NoSuchAlgorithmException
	 * @throws NoSuchProviderException
	 * @throws InvalidAlgorithmParameterException
	 * @throws CertificateException
	 * @throws KeyStoreException
	 */
	public RegistrationAuthority(String caURLString) throws IOException, PKCSException, NoSuchAlgorithmException,
			NoSuchProviderException, InvalidAlgorithmParameterException, CertificateException, KeyStoreException {
		initStandardPKCS();
		// Use IAIK to do it
		IAIK.addAsProvider();
		// This must come after addAsProvider, because createKeyPair requests the "IAIK" provider
		// by name. Each instance gets a fresh pair, which is used for both the request and the P12
		// output.
		this.keyPair = createKeyPair();
		// Precedence is the explicit argument, then the ca_url JVM system property (not an
		// environment variable), then CA_URL_STRING_DEFAULT.
		if (caURLString != null) {
			this.caURLString = caURLString;
		} else {
			this.caURLString = System.getProperty(ALIAS_CA_URL);
			if (this.caURLString == null) {
				LOGGER.debug("The URL of the Trust Center Service is not specified in property. Using default instead.");
				this.caURLString = CA_URL_STRING_DEFAULT;
			}
		}
	}

	/**
	 * Creates an RSA key pair of 2048 bits
	 *
	 * @return Returns KeyPair with private and public key
	 * @throws NoSuchAlgorithmException
	 * @throws NoSuchProviderException
	 */
	private static KeyPair createKeyPair() throws NoSuchAlgorithmException, NoSuchProviderException {
		// Throws NoSuchProviderException unless IAIK has been registered, which the constructor
		// does before calling this.
		KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("RSA", "IAIK");
		keyPairGenerator.initialize(RSA_KEY_LENGTH); // Keysize
		KeyPair keyPair = keyPairGenerator.generateKeyPair();
		return keyPair;
	}

	/**
	 * Creates a PKCS10 certificate signing request that can be posted to TC
	 *
	 * @param name
	 *            Subject name of the X.509 certificate
	 * @return Returns certificate signing request in PKCS#10 format
	 * @throws InvalidKeyException
	 * @throws SignatureException
	 * @throws NoSuchAlgorithmException
	 */
	public CertificateRequest createCertificateSigningRequest(Name name)
			throws InvalidKeyException, SignatureException, NoSuchAlgorithmException {
		// The request carries this instance's public key and is self-signed with the matching
		// private key, so verify() on the receiving side checks that pairing.
		CertificateRequest certificateSigningRequest = new CertificateRequest(keyPair.getPublic(), name);

		certificateSigningRequest.sign(SIGN_ALGORITHM_PRIVATE, keyPair.getPrivate());
		return certificateSigningRequest;
	}

	/**
	 * Create signed PKCS7 envelop for a certificate signing request using the
	 * trusted certificate of the RA
	 *
	 * @param certificateRequest
	 *            Certificate signing request in PKCS#10 format
	 * @return Returns a signed certificate signing request in PKCS#7 format
	 * @throws NoSuchAlgorithmException
	 * @throws InvalidAlgorithmParameterException
	 * @throws CodingException
	 * @throws PKCSException
	 * @throws KeyStoreException
	 * @throws CertificateException
	 * @throws UnrecoverableKeyException
	 */
	public byte[] signCertificateSigningRequest(CertificateRequest certificateRequest)
			throws NoSuchAlgorithmException, InvalidAlgorithmParameterException, CodingException, PKCSException,
			KeyStoreException, CertificateException, UnrecoverableKeyException {
		byte[] signedCR = null;
		// The size must equal the two attributes set below: content type and signing time.
		Attribute[] attributes = new Attribute[2];
		ContentInfo contentInfo = null;
		// Get certificate (this instance of Certificate will be already a class of
		// type iaik.x509.X509Certificate only certificate type, no chains will be
		// assigned to it)
		X509Certificate registrationAuthorityCertificate = getCertificateFromStandardPKCS12();
		// Get the private key of the certificate for certificate sign request
		PrivateKey registrationAuthorityPrivateKey = getPrivateKeyFromStandardPKCS12();
		// check, if it is the proper certificate (has to be a user certificate)
		if (registrationAuthorityCertificate.getBasicConstraints() == -1) {
			IssuerAndSerialNumber issuerAndSerialNumber = new IssuerAndSerialNumber(registrationAuthorityCertificate);
			// The signer is identified only by issuer and serial number, so the certificate itself
			// is attached at setCertificates for the receiver.
			SignerInfo signerInfo = new SignerInfo(issuerAndSerialNumber,
					SIGN_ALGORITHM_CERT,
					registrationAuthorityPrivateKey);
			// mode 1: content is included in the signed data (implicit)
			SignedData signedData = new SignedData(certificateRequest.toByteArray(), 1);
			// Only the RA certificate is attached, not its chain.
			signedData.setCertificates(new X509Certificate[] { registrationAuthorityCertificate });
			ChoiceOfTime currentTime = new ChoiceOfTime();
			// The content type attribute names pkcs7_data because the signed content is the raw
			// encoded PKCS#10 request.
			attributes[0] = new Attribute(ObjectID.contentType, new ASN1Object[] { ObjectID.pkcs7_data });
			// The signing time is the moment currentTime was constructed above.
			attributes[1] = new Attribute(ObjectID.signingTime, new ASN1Object[] { currentTime.toASN1Object() });
			signerInfo.setAuthenticatedAttributes(attributes);
			// Up to now no DSA signature was created
			boolean digestDSA = false;
			signedData.addSignerInfo(signerInfo);
			// DSA keys need a separate digest; any other key is wrapped directly
			if (registrationAuthorityPrivateKey instanceof DSAPrivateKey) {
				LOGGER.debug("Instance of a DSA Signature Key was used");
				// The method to create DSA digest and signature to the SignedData
				digestDSA = DSAHandler.setDigestDSA(certificateRequest.toByteArray(), signerInfo, registrationAuthorityPrivateKey);
				// A failed DSA digest ends with an exception, so no partly signed output is
				// returned.
				if (digestDSA == true) {
					contentInfo = DSAHandler.setAlgothrimIdToDSA(new ContentInfo(signedData));
				} else {
					throw new InvalidAlgorithmParameterException("DSA digest failed");
				}
			} else {
				contentInfo = new ContentInfo(signedData);
			}
			// This encoded ContentInfo is what retrieveCertificate expects as its argument.
			signedCR = contentInfo.toByteArray();
		} else {
			// Reached when the stored certificate is a CA: getBasicConstraints returns -1 only for
			// non-CA certificates.
			throw new InvalidAlgorithmParameterException("Certificate does not have right type");
		}
		return signedCR;
	}

	/**
	 * Querying the trust center for the ordered certificate
	 *
	 * @param signedCertificateRequest
	 *            Signed certificate request on PKCS #7 format
	 * @return PKCS7 format with certificate chain
	 * @throws IOException
	 * @throws PKCSParsingException
	 * @throws URISyntaxException
	 */
	public X509Certificate[] retrieveCertificate(byte[] signedCertificateRequest)
			throws IOException, PKCSParsingException, URISyntaxException {
		// A malformed URL throws MalformedURLException, an IOException. toURI below can also throw
		// URISyntaxException.
		URL caURL = new URL(this.caURLString);
		String b64 = DatatypeConverter.printBase64Binary(signedCertificateRequest);
		// Base64 output contains '+', '/' and '=', which a form body needs percent-encoded. For
		// example, "a+b=" becomes "a%2Bb%3D".
		String url = URLEncoder.encode(new String(b64), DefaultConstants.DEFAULT_ENCODING);

		// The reply is parsed below as PKCS#7 signed data, which matches the format field.
		String output =
				"SAPSCR=" + url + "&format=pkcs7";
		LOGGER.info("retrieve certificate - calling -> {} ...", caURL.toURI().toString());
		Client client = ClientBuilder.newClient();
		WebTarget target = client.target(caURL.toURI());
		Response response = target.request().post(Entity.entity(output, MediaType.APPLICATION_FORM_URLENCODED_TYPE));

		// The status is only logged. An error body still reaches the Base64 and PKCS#7 parsing
		// below and fails there.
		LOGGER.info("retrieve certificate - response was -> {}", response.getStatus());
		String responseString = response.readEntity(String.class);
		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug(responseString);
		}
		// The entity is read before close, because reading after close throws
		// IllegalStateException.
		response.close();

		// The reply body is expected to be Base64 of an encoded PKCS#7 ContentInfo.
		byte[] b64Back = DatatypeConverter.parseBase64Binary(responseString);

		// extract certificate chain
		ContentInfo contentInfo = new ContentInfo(new ByteArrayInputStream(b64Back));
		// only extract certificates; signature has not been performed
		SignedData signedData = (SignedData) contentInfo.getContent();
		// The certificates come in the order the service sent them. encodeP12File keeps only index
		// 0.
		return signedData.getCertificates();

	}

	/**
	 * Creates a common name from the certificate issued by the RA request
	 *
	 * @param commonName
	 *            Common name of the requesting client
	 *
	 * @return Returns new generated certificate's name as an RDN
	 * @throws CertificateException
	 * @throws KeyStoreException
	 */
	public iaik.asn1.structures.Name createCommonName(String commonName)
			throws CertificateException, KeyStoreException {
		Name cn = new iaik.asn1.structures.Name();
		iaik.asn1.structures.Name raCertName = new iaik.asn1.structures.Name();
		// Extract Subject name
		X509Certificate raCertificate = getCertificateFromStandardPKCS12();
		// The cast holds because the certificate is an IAIK X509Certificate, whose subject is an
		// IAIK Name.
		raCertName = (iaik.asn1.structures.Name) raCertificate.getSubjectDN();
		// adding the new naming attributes
		cn.addRDN(ObjectID.country, raCertName.getRDNValue(ObjectID.country));
		cn.addRDN(ObjectID.organization, raCertName.getRDNValue(ObjectID.organization));
		cn.addRDN(ObjectID.organizationalUnit, raCertName.getRDNValue(ObjectID.organizationalUnit));
		// verifyDeviceId later expects this value in the form deviceId:<id>|tenantId:<id>.
		cn.addRDN(ObjectID.commonName, commonName);
		return cn;
	}

	/**
	 * Place certificate chain and key to p12 container and convert to base64
	 * string
	 *
	 * @param certificates
	 *            Array of certificates starting with origin of registration
	 *            request, ending with certificate of registration authority
	 * @param secret
	 *            Password of p12 store
	 * @return Base64 representation of p12 file containing key and certificate
	 * @throws PKCSException
	 * @throws IOException
	 */
	public String encodeP12File(X509Certificate[] certificates, String secret) throws PKCSException, IOException {
		// The cast holds because createKeyPair always produces RSA keys.
		RSAPrivateKey privateKeyRSA = (RSAPrivateKey) keyPair.getPrivate();
		KeyBag keyBag = new KeyBag(privateKeyRSA);
		// Any value works as long as the key bag and the certificate bag carry the same ID, since
		// that is what links the key to its certificate.
		byte[] localKeyID = new byte[] { 1, 0, 0, 0 };
		keyBag.setLocalKeyID(localKeyID);
		// Only the first certificate is stored and the rest of the chain is dropped. An empty
		// array throws ArrayIndexOutOfBoundsException.
		CertificateBag certificateBag = new CertificateBag(certificates[0]);
		certificateBag.setLocalKeyID(localKeyID);
		PKCS12 p12File = new PKCS12(keyBag, new CertificateBag[] { certificateBag });
		// Encryption must happen before writeTo, or the unencrypted content would be written.
		p12File.encrypt(secret.toCharArray());
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		p12File.writeTo(bos);

		return DatatypeConverter.printBase64Binary(bos.toByteArray());
	}

	/**
	 * Converts base64 string certificate signing request to its object
	 *
	 * @param certificateRequest
	 *            Base64 encoded certificate signing request in PKCS#10 format
	 * @return Returns certificate signing request
	 * @throws PKCSParsingException
	 */
	public static CertificateRequest decodeCertificateSigningRequest(String certificateRequest)
			throws PKCSParsingException {
		return new CertificateRequest(DatatypeConverter.parseBase64Binary(certificateRequest));
	}

	/**
	 * Verification of a certificate signing request
	 *
	 * @param certificateSigningRequest
	 *            Self signed certificate request in PKCS#10 format
	 * @throws SignatureException
	 */
	public static void verifyCerticateSigningRequest(CertificateRequest certificateSigningRequest)
			throws SignatureException {
		// This checks only that the request was signed by the key it contains, not who sent it.
		if (certificateSigningRequest.verify() == false) {
			throw new SignatureException("Verification of the self signed certificate request failed.");
		}
	}

	/**
	 * Verification of device id in relation to certificate signing request
	 *
	 * @param deviceId
	 *            ID reported by the device. A mismatch would invalidate the
	 *            request.
	 * @param certificateSigningRequest
	 *            Self signed certificate request in PKCS#10 format
	 * @throws IllegalArgumentException
	 */
	public static void verifyDeviceId(String deviceId, CertificateRequest certificateSigningRequest)
			throws IllegalArgumentException {
		// For CN "deviceId:a1|tenantId:t9", group 1 is "a1". The greedy group runs to the last
		// "|tenantId:", so "deviceId:a|tenantId:b|tenantId:c" gives "a|tenantId:b".
		String commonName = certificateSigningRequest.getSubject()
				.getRDN(ObjectID.commonName);
		// Expected pattern is deviceId:<device id>|tenantId:<tenant id>
		final Pattern deviceIdPattern = Pattern.compile("(?<=deviceId\\:)(.*)(?:\\|tenantId\\:)([^,]+)");
		final Matcher deviceIdMatcher = deviceIdPattern.matcher(commonName);
		String deviceIdCertificate = null;
		if (deviceIdMatcher.find()) {
			// The device id that was matched between deviceId: and |tenantId:
			deviceIdCertificate = deviceIdMatcher.group(1);
		}
		// With no match, the value compared is null, so the check fails. Case is ignored, so "A1"
		// matches "a1".
		if (deviceId.equalsIgnoreCase(deviceIdCertificate) == false) {
			throw new IllegalArgumentException("Device Ids from the device and from the request do not match.");
		}
	}

	/**
	 * Converts an X.509 certificate to its base64 representation
	 *
	 * @param newCertificate
	 *            Certificate to encode
	 * @return Base64 encoded certificate
	 * @throws CertificateEncodingException
	 * @throws UnsupportedEncodingException
	 */
	public static String encodeX509Certificate(X509Certificate newCertificate)
			throws CertificateEncodingException, UnsupportedEncodingException {
		// printBase64Binary emits a single line with no line breaks.
		return DatatypeConverter.printBase64Binary(newCertificate.getEncoded());
	}

	public KeyPair getKeyPair(){
		return this.keyPair;
	}

	/**
	 * Looks up the RA certificate in the trust store. If no certificate has the
	 * RA subject, the last one visited is returned.
	 *
	 * @return Returns the RA certificate
	 * @throws CertificateException
	 * @throws KeyStoreException
	 */
	public X509Certificate getCertificateFromStandardPKCS12() throws CertificateException, KeyStoreException {
		X509Certificate certificate = null;
		Enumeration<String> aliases = pkcs12.aliases();
		while (aliases.hasMoreElements()) {
			String alias = aliases.nextElement();
			java.security.cert.X509Certificate storedCertificate = (java.security.cert.X509Certificate) pkcs12.getCertificate(alias);
			byte[] encoded = storedCertificate.getEncoded();
			// The certificate is re-parsed into the IAIK class so callers get an IAIK Name and
			// getBasicConstraints.
			certificate = new X509Certificate(encoded);
			String name = certificate.getSubjectDN().getName();
			// The whole rendered subject string must equal TRUST_CA_SUBJECT ignoring case, so RDN
			// order and spacing must match exactly.
			if (name.equalsIgnoreCase(TRUST_CA_SUBJECT)) {
				break;
			}
		}
		return certificate;
	}

	/**
	 * Looks up the private key belonging to the RA certificate in the trust store
	 *
	 * @return Returns the RA private key or null if not found
	 * @throws UnrecoverableKeyException
	 * @throws NoSuchAlgorithmException
	 * @throws KeyStoreException
	 * @throws CertificateException
	 */
	public PrivateKey getPrivateKeyFromStandardPKCS12()
			throws UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException, CertificateException {
		// This uses the same subject match as the certificate lookup. When no alias matches, the
		// key stays null while that lookup still returns a certificate.
		PrivateKey key = null;
		Enumeration<String> aliases = pkcs12.aliases();
		while (aliases.hasMoreElements()) {
			String alias = aliases.nextElement();
			java.security.cert.X509Certificate storedCertificate = (java.security.cert.X509Certificate) pkcs12.getCertificate(alias);
			byte[] encoded = storedCertificate.getEncoded();
			X509Certificate certificate = new X509Certificate(encoded);
			String name = certificate.getSubjectDN().getName();
			if (name.equalsIgnoreCase(TRUST_CA_SUBJECT)) {
				// The key is read with the store password, so the key entry and the store must
				// share it.
				key = (PrivateKey) pkcs12.getKey(alias, trustCACertPW.toCharArray());
				break;
			}
		}
		return key;
	}
}
