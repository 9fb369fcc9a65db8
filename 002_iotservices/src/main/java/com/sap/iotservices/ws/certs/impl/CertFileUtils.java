/*
 * Builds a zip of per-user key material: the user's PEM certificate and private key are written to
 * a timestamped working folder, then turned into a key store and two trust stores. The trust
 * stores start from the platform AMQ and CXF public certificates and are extended with the client,
 * tenant and intermediate CA certificates. The stores, the password file and, for the user
 * variants, the CXF property templates are copied into a certificates tree and zipped. The shared
 * state is the certificate folder path, computed once, and a CA alias prefix that is read lazily
 * and cached. Files must be copied before setConfig edits them, because updatePropertiesFile
 * leaves files it cannot write untouched.
 */
package com.sap.iotservices.ws.certs.impl;

import com.google.common.collect.ImmutableMap;
import com.sap.iotservices.system.IUtils;
import com.sap.iotservices.utils.FilePathUtils;
import com.sap.iotservices.utils.IResourceHandler;
import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.utils.impl.UtilsImpl;
import com.sap.iotservices.ws.proxy.IProxyPlatUser;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.Principal;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Formatter;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 
 * CertFileUtils utility Class.
 *	
 */
public class CertFileUtils {
	private static final Logger LOGGER = LoggerFactory.getLogger(CertFileUtils.class);
	/**
	 * Supplies path building, application properties, directory listing and zipping to the methods
	 * below.
	 */
	private static final UtilsImpl utils = new UtilsImpl();
	private static final KeyStoreUtilsImpl ksUtils = new KeyStoreUtilsImpl();
	/**
	 * Ends with a separator so file names such as "amqpub.pem" can be appended directly; computed
	 * once when the class loads.
	 */
	private static final String cleanCertificatePath = utils.pathBuilder(FilePathUtils.TOTAL_CONFIG_PATH, "certificates") + File.separator;
	private static final String AMQ_CERT = cleanCertificatePath + "amqpub.pem";
	private static final String CXF_CERT = cleanCertificatePath + "cxfpub.pem";
	/**
	 * Stays null until the first getCaAlias call, after which every caller shares the cached
	 * value.
	 */
	private static String CA_ALIAS = null; // lazily read from the application properties
	
	/**
	 * Reads the configured CA alias (default "client_auth_ca") once and lowercases it, so prefix
	 * matches run against a lowercase prefix.
	 */
	private static String getCaAlias() {
		if (CA_ALIAS == null)
			CA_ALIAS = utils.getApplicationProperty(String.class, IUtils.KnownProperties.CA_CERT_ALIAS, "client_auth_ca").toLowerCase();
		return CA_ALIAS;
	}
	
	/**
	 * Returns null for a null user; otherwise passes the user's name, private key and public
	 * certificate strings to the main overload with the User layout.
	 */
	public static File getZippedCertificates(String path, IProxyPlatUser user, int appGardenID, String tenantName,
			KeyStore[] stores, String password, IResourceHandler resHandler) {
		if (user == null) {
			LOGGER.error("User is null!!");
			return null;
		}
		return getZippedCertificates(path, user.getUsername(), user.getPrivateKey(), user.getPublicKey(),
				appGardenID, tenantName, stores, password, ZipCertContent.User, resHandler);
	}

	/**
	 * Returns the zip file, or null if zipping fails; most earlier failures are only logged, and
	 * later steps carry on with placeholder or missing files. stores[0] supplies the tenant and CA
	 * certificates; an empty or null array fails inside the try blocks and is only logged.
	 */
	public static File getZippedCertificates(String path, String username, String prvKey, String pubCert,
			int appGardenID, String tenantName, KeyStore[] stores, String password, ZipCertContent contentStrategy,
			IResourceHandler resHandler) {
		// A null path falls back to the user directory; all output goes below
		// "<path>/zippedCerts".
		if (path == null) {
			path = FilePathUtils.USER_DIR;
		}
		// create directory to store files into (if needed)
		path = path + File.separator + "zippedCerts";
		File dirToZip = new File(path);
		if (!dirToZip.exists()) {
			dirToZip.mkdirs();
		}

		// The working folder is named username + "_YYYYMMDD_HHMMSS_" + milliseconds, so repeated
		// exports get separate folders. The milliseconds are not zero-padded, so 7 ms gives "_7"
		// and 70 ms gives "_70".
		path = path + File.separator + username;
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(System.currentTimeMillis());
		StringBuilder sb = new StringBuilder();
		sb.append('_');
		// Calendar months are zero-based, hence the +1; the Formatter is closed in finally even if
		// formatting throws.
		Formatter formatter = new Formatter();
		try {
			formatter.format("%1$04d",c.get(Calendar.YEAR));
			formatter.format("%1$02d",c.get(Calendar.MONTH)+1);
			formatter.format("%1$02d",c.get(Calendar.DAY_OF_MONTH));
			formatter.format("%s", "_");
			formatter.format("%1$02d",c.get(Calendar.HOUR_OF_DAY));
			formatter.format("%1$02d",c.get(Calendar.MINUTE));
			formatter.format("%1$02d",c.get(Calendar.SECOND));
			sb.append(formatter.out().toString());
		} finally {
			formatter.close();
		}
		sb.append('_');
		sb.append(c.get(Calendar.MILLISECOND));
		path = path + sb.toString();

		// The lowercased username is both the file-name prefix and the alias of the key entry and
		// client certificate entry.
		String alias = username.toLowerCase();

		// create the necessary temporary files (to create the jks files and add
		// the certificates of the intermediate certificate authorities)
		// pub cert as pem file
		String pemCert = pubCert;
		String pemCertName = alias + "_cert.pem";
		// writeContentToFile also creates the working folder; it returns null if the write fails,
		// which later steps test for.
		File pemCertFile = writeContentToFile(pemCert, path, pemCertName);
		// prv key as pem file
		String pemPrvKey = prvKey;
		String pemPrvKeyName = alias + "_prv.pem";
		File pemPrvKeyFile = writeContentToFile(pemPrvKey, path, pemPrvKeyName);

		// The user variants protect every store with the configured zip password; Device instead
		// uses the caller's password. The same value is used for the stores and for the key entry.
		String keyStorePassword = utils.getApplicationProperty(String.class, IUtils.KnownProperties.ZIP_KEYSTORE_PASSWORD);
		if (contentStrategy == ZipCertContent.Device)
			keyStorePassword = password;
		// create the zip structure
		String jksKeyStoreName = path + File.separator + alias + "_ks.jks";
		File jksKeyStoreFile = null;
		try {
			// A key store is only attempted when both PEM files were written.
			if (pemCertFile != null && pemPrvKeyFile != null) {
				jksKeyStoreFile = jksCreator(jksKeyStoreName, keyStorePassword, appGardenID,
						pemPrvKeyFile.getAbsolutePath(), pemCertFile.getAbsolutePath(), alias, null);
			}

		} catch (Exception e) {
			StringBuilder message = new StringBuilder();
			message.append("Error during certs export procedure for user ").append(alias).append(".\n  ");
			if (pemPrvKeyFile != null)
				message.append("PEM prv key dimension is [B]: ").append(pemPrvKeyFile.length()).append("\n  ");
			if (pemCertFile != null)
				message.append("PEM pub key dimension is [B]: ").append(pemCertFile.length()).append("\n ");
			message.append("- Exception is: ").append(e.toString());
			LOGGER.error(message.toString(), e);
				
			// An empty PEM file means the user had no key material to write, so a more specific
			// hint is logged.
			if ((pemPrvKeyFile != null && pemPrvKeyFile.length() == 0) ||
				(pemCertFile != null && pemCertFile.length() == 0))
				LOGGER.error("User does not seem to have correct keys. Try to regenerate user keys.");
		}

		// An empty file is put in place of a failed store so the copy steps below still find a
		// file at the expected name.
		if (jksKeyStoreFile == null) {
			LOGGER.error("Cannot create key store file");
			jksKeyStoreFile = new File(jksKeyStoreName);
			try {
				jksKeyStoreFile.createNewFile();
			} catch (IOException e) {
				LOGGER.error("Exception " + e.toString(), e);
			}
		}
		String jksAMQTrustStoreName = path + File.separator + alias + "_ts.jks";
		String plat1AMQTrustStoreName = AMQ_CERT;
		// With no key file, jksCreator stores AMQ_CERT as a certificate entry under "root".
		File jksAMQTrustStoreFile = jksCreator(jksAMQTrustStoreName, keyStorePassword, appGardenID, null,
				plat1AMQTrustStoreName, "root", null);
		if (jksAMQTrustStoreFile == null) {
			LOGGER.error("Cannot create AMQ trust store file");
			jksAMQTrustStoreFile = new File(jksAMQTrustStoreName);
			try {
				jksAMQTrustStoreFile.createNewFile();
			} catch (IOException e) {
				LOGGER.error("Exception " + e.toString(), e);
			}
		}
		// Kept in its own file, separate from the AMQ trust store, so each store holds its own
		// "root" certificate.
		String jksCXFTrustStoreName = path + File.separator + alias + "_cxf_ts.jks";
		String plat1CXFTrustStoreName = CXF_CERT;
		File jksCXFTrustStoreFile = jksCreator(jksCXFTrustStoreName, keyStorePassword, appGardenID, null,
				plat1CXFTrustStoreName, "root", null);
		if (jksCXFTrustStoreFile == null) {
			LOGGER.error("Cannot create CXF trust store file");
			jksCXFTrustStoreFile = new File(jksCXFTrustStoreName);
			try {
				jksCXFTrustStoreFile.createNewFile();
			} catch (IOException e) {
				LOGGER.error("Exception " + e.toString(), e);
			}
		}

		//add the client cert to the cxf store
		File tmp = null;
		// Adds the client certificate to the CXF trust store. If that returns null, for example
		// with a null password, tmp stays null and the earlier file reference is kept.
		if (pemCertFile != null) {
			tmp = addCertToStore(jksCXFTrustStoreFile.getAbsolutePath(), keyStorePassword, alias, pemCertFile.getAbsolutePath());
		}
		if (tmp != null) {
			jksCXFTrustStoreFile = tmp;
		}
		
		//add the tenant's certificate to the cxf (and amq) store
		if (!username.equals(tenantName)) {
			try {
				X509Certificate tenantCert = getCertFromStore(stores[0], tenantName);
				jksCXFTrustStoreFile = addCertToStore(jksCXFTrustStoreFile.getAbsolutePath(), keyStorePassword, tenantName, tenantCert);
				jksAMQTrustStoreFile = addCertToStore(jksAMQTrustStoreFile.getAbsolutePath(), keyStorePassword, tenantName, tenantCert);
			} catch (Exception e) {
				LOGGER.error("Exception " + e, e);
			}
		}
		
		//add the intermediate CA certificates (if existing) to the cxf and amq stores
		try {
			// intermediate CA certificates are stored under aliases starting with the CA alias
			Map<String, X509Certificate> caCertsFromStore = getCaCertsFromStore(stores[0], getCaAlias());
			if (!Plat1CommonUtils.isNullOrEmpty(caCertsFromStore)) {
				for (Map.Entry<String, X509Certificate> entry : caCertsFromStore.entrySet()) {
					if (jksCXFTrustStoreFile != null) {
						jksCXFTrustStoreFile = addCertToStore(jksCXFTrustStoreFile.getAbsolutePath(), keyStorePassword, entry.getKey(), entry.getValue());
					}
					if (jksAMQTrustStoreFile != null) {
						jksAMQTrustStoreFile = addCertToStore(jksAMQTrustStoreFile.getAbsolutePath(), keyStorePassword, entry.getKey(), entry.getValue());
					}
				}
			}
		} catch (Exception e) {
			LOGGER.error("Exception " + e, e);
		}
		
		// Only this "certificates" subtree of the working folder is zipped; the temporary PEM and
		// JKS files beside it are left out.
		File rootDir = createDir(path,"certificates");
		
		// Device uses none of these subfolders, so they default to the working folder and are
		// never created.
		File amqDir = new File(path);
		File cxfDir = new File(path);
		File cxfKeystoreDir = new File(path);
		if (contentStrategy != ZipCertContent.Device) {
			amqDir = createDir(rootDir.getAbsolutePath(),"amq");
			cxfDir = createDir(rootDir.getAbsolutePath(),"cxf");
			cxfKeystoreDir = createDir(cxfDir.getAbsolutePath(),"keystore");
		}
				
		// Device gets just client.ks and client.ts at the root. User and UserWithUtils get the AMQ
		// and CXF subfolders plus the PEM files.
		switch (contentStrategy) {
		case Device:
			if (jksKeyStoreFile != null) {
				copyFile(jksKeyStoreFile, new File(rootDir.getAbsolutePath() + File.separator + "client.ks"), resHandler);
			}
			if (jksAMQTrustStoreFile != null) {
				copyFile(jksAMQTrustStoreFile, new File(rootDir.getAbsolutePath() + File.separator + "client.ts"), resHandler);
			}
			break;
		default:
		case User:
		case UserWithUtils:
			if (jksKeyStoreFile != null) {
				// The one key store is copied under three names, for the AMQ client, the AMQ
				// broker and the CXF keystore folder.
				copyFile(jksKeyStoreFile, new File(amqDir.getAbsolutePath() + File.separator + "client.ks"), resHandler);
				copyFile(jksKeyStoreFile, new File(amqDir.getAbsolutePath() + File.separator + "broker.ks"), resHandler);
				copyFile(jksKeyStoreFile, new File(cxfKeystoreDir.getAbsolutePath() + File.separator + "client-keystore.jks"), resHandler);
			}
			if (jksAMQTrustStoreFile != null) {
				copyFile(jksAMQTrustStoreFile, new File(amqDir.getAbsolutePath() + File.separator + "client.ts"), resHandler);
				copyFile(jksAMQTrustStoreFile, new File(amqDir.getAbsolutePath() + File.separator + "broker.ts"), resHandler);
			}
			if (jksCXFTrustStoreFile != null) {
				copyFile(jksCXFTrustStoreFile, new File(cxfKeystoreDir.getAbsolutePath() + File.separator + "client-truststore.jks"), resHandler);
			}
			if (pemCertFile != null) {
				copyFile(pemCertFile, new File(rootDir.getAbsolutePath() + File.separator + pemCertName), resHandler);
			}
			if (pemPrvKeyFile != null) {
				copyFile(pemPrvKeyFile, new File(rootDir.getAbsolutePath() + File.separator + pemPrvKeyName), resHandler);
			}
			break;
		}

		String absPath = rootDir.getAbsolutePath() + File.separator;
		// The user variants copy pswd.properties, both public PEMs and four CXF templates from the
		// certificate folder, then setConfig edits the copies. Device gets a one-line
		// pswd.properties holding only the password.
		if (contentStrategy != ZipCertContent.Device) {
			copyFile(new File(cleanCertificatePath + "pswd.properties"), new File(absPath + "pswd.properties"),
					resHandler);
			String cxfSourcePath = cleanCertificatePath + "cxf" + File.separator;
			String cxfAbsPath = cxfDir.getAbsolutePath() + File.separator;
			copyFile(new File(AMQ_CERT), new File(absPath + "amqpub.pem"), resHandler);
			copyFile(new File(CXF_CERT), new File(absPath + "cxfpub.pem"), resHandler);
			copyFile(new File(cxfSourcePath + "Client_Sign.properties"),
					new File(cxfAbsPath + "Client_Sign.properties"), resHandler);
			copyFile(new File(cxfSourcePath + "Client_Encrypt.properties"),
					new File(cxfAbsPath + "Client_Encrypt.properties"), resHandler);
			copyFile(new File(cxfSourcePath + "Server_Decrypt.properties"),
					new File(cxfAbsPath + "Server_Decrypt.properties"), resHandler);
			copyFile(new File(cxfSourcePath + "Server_SignVerf.properties"),
					new File(cxfAbsPath + "Server_SignVerf.properties"), resHandler);
			setConfig(rootDir.getAbsolutePath(), alias, keyStorePassword, appGardenID, password,
					contentStrategy);
		} else {
			writeContentToFile("password=" + keyStorePassword, absPath, "pswd.properties");
		}

		ArrayList<File> filesToZipArrayList = new ArrayList<File>();
		// Collects every file under the certificates folder; zipFiles writes "certificates.zip"
		// into the working folder.
		utils.fillDirFiles(rootDir.getAbsolutePath(), filesToZipArrayList);

		try {
			File zipFile = utils.zipFiles(path, filesToZipArrayList.toArray(new File[0]), "certificates.zip", "certificates");
			 
			return zipFile;
		} catch (Exception e) {
			LOGGER.error("Error creating the zip certificate folder: " + e.toString(), e);
		}
		return null;
	}

	/**
	 * Parses every certificate in a PEM string, in stream order, into an array; an IOException
	 * from the in-memory stream is rethrown as CertificateException.
	 */
	public static X509Certificate[] pemReader(String pemcontent) throws CertificateException {
		CertificateFactory cf = CertificateFactory.getInstance("X.509");
		try (InputStream certstream = fullStreamFromPemContent(pemcontent)) {
			Collection<?> certCollection = cf.generateCertificates(certstream);
			X509Certificate[] certs = certCollection.toArray(new X509Certificate[0]);
			LOGGER.info("Certificate chain length: " + certCollection.size());
			return certs;
		} catch (IOException e) {
			throw new CertificateException(e);
		}
	}

	/**
	 * Builds or extends a JKS or PKCS12 store at keyStoreName and returns its File, or null on any
	 * error. A null type means JKS, and other types are rejected. An existing file is loaded with
	 * the password; otherwise load(null) starts an empty store.
	 */
	public static File jksCreator(String keyStoreName, String password, int appGardenID, String keyfile,
			String certfile, String alias, String type) {
		if (type == null) {
			type = "JKS";
		}
		if (!(type.equalsIgnoreCase("jks") || type.equalsIgnoreCase("pkcs12"))) {
			LOGGER.error("Invalid type of keystore: " + type);
			return null;
		}
		KeyStore ks;
		try {
			ks = KeyStore.getInstance(type); // by default is JKS
		} catch (KeyStoreException e1) {
			LOGGER.error("Cannot get instance of keystore, due to " + e1, e1);
			return null;
		}
		char[] keystorePass;
		FileInputStream fis = null;
		File ksfile = null;
		// A null certfile makes the FileInputStream constructor throw NullPointerException, which
		// the catch turns into a null result.
		try (InputStream certstream = fullStream(certfile)) {
			keystorePass = password.toCharArray();
			ksfile = new File(keyStoreName);
			if (ksfile.exists()) {
				fis = new FileInputStream(ksfile);
			}
			ks.load(fis, keystorePass);
			PrivateKey privateKey = null;
			if (keyfile != null) {
				KeyFactory kf;
				kf = KeyFactory.getInstance("RSA");
				// The basic Base64 decoder is applied to the whole file, so the key file must hold
				// bare Base64 of a PKCS#8 RSA key, with no header lines or line breaks.
				byte[] key = Base64.getDecoder().decode(new String(Files.readAllBytes(Paths.get(keyfile))));
				PKCS8EncodedKeySpec keysp = new PKCS8EncodedKeySpec(key);
				privateKey = kf.generatePrivate(keysp);
			}

			Certificate[] certs = null;
			if (certfile != null) {
				CertificateFactory cf = CertificateFactory.getInstance("X.509");
				Collection<?> certCollection = cf.generateCertificates(certstream);
				certs = certCollection.toArray(new Certificate[0]);
			}
			// A key plus certificates gives a key entry holding the full chain, protected by the
			// store password. Certificates alone give a trusted entry for the first certificate
			// only, which PKCS12 refuses here.
			if (privateKey != null && certs != null) {
				ks.setKeyEntry(alias, privateKey, keystorePass, certs);
				LOGGER.info("Key and certificate stored.");
			} else if (certs != null) {
				if (type.compareToIgnoreCase("pkcs12") == 0) {
					LOGGER.error(
							"PKCS12 keystore cannot store a certificate without its correspondent RSA key");
					return null;
				} else {
					ks.setCertificateEntry(alias, certs[0]);
				}
			} else {
				LOGGER.error("Null private key and certificates!");
				return null;
			}
		} catch (Exception e) {
			LOGGER.error("Error while dealing with certificates: " + e, e);
			return null;
		} finally {
			// The input stream on the store file is closed before the same path is opened for
			// writing below.
			IOUtils.closeQuietly(fis);
		}
		// The whole store is rewritten, replacing the file's previous content.
		try (FileOutputStream fos = new FileOutputStream(keyStoreName))
		{
			ks.store(fos, keystorePass);
		}
		catch(Exception e)
		{
			LOGGER.error("Error while storing certificates: " + e, e);
			return null;
		}

		// just print all entries...
		LOGGER.info("New aliases list in store " + keyStoreName + ":");
		LOGGER.info(listAllAliasesInStores(ks).toString());

		return ksfile;

	}

	/**
	 * Copies the whole file into a byte array so the returned stream outlives the closed file.
	 * available() on a file stream gives the remaining byte count, which sizes the buffer.
	 */
	private static InputStream fullStream(String fname) throws IOException {
		try ( FileInputStream fis = new FileInputStream(fname) ) {
			// This reads the entire file into memory, so it might not be most efficient.
			// If it turns out to be a problem, then a smarter approach can be taken.
	
			DataInputStream dis = new DataInputStream(fis);
			byte[] bytes = new byte[dis.available()];
			dis.readFully(bytes);
			ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
			return bais;
		}
		catch (FileNotFoundException e) {
			LOGGER.error("Cannot find file " + fname);
			throw new IOException(e);
		}
	}

	/**
	 * Converts the string with the platform default charset; the copy gives a fresh stream over
	 * those bytes.
	 */
	private static InputStream fullStreamFromPemContent(String pemcontent) throws IOException {
		try ( InputStream inputStream = new ByteArrayInputStream(pemcontent.getBytes()) ) {
			// This reads the entire content into memory, so it might not be most efficient.
			// If it turns out to be a problem, then a smarter approach can be taken.
			DataInputStream dis = new DataInputStream(inputStream);
			byte[] bytes = new byte[dis.available()];
			dis.readFully(bytes);
			ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
			return bais;
		}
	}

	/**
	 * Matches the alias exactly and case-sensitively. It returns the first X509 certificate found
	 * under it, or null if the alias is absent or holds no X509 certificate.
	 */
	private static X509Certificate getCertFromStore(KeyStore jks, String aliasName) throws KeyStoreException {
		Enumeration<String> aliasEnum = jks.aliases();
		X509Certificate outcert = null;
		while (aliasEnum.hasMoreElements()) {
			String alias = aliasEnum.nextElement();
			if (!alias.equals(aliasName)) {
				continue;
			}
			Certificate cert = jks.getCertificate(alias);
			if (cert instanceof X509Certificate) {
				outcert = (X509Certificate) cert;
				break;
			}
		}
		return outcert;
	}

	/**
	 * Matches aliases by case-sensitive prefix. With prefix "client_auth_ca", both
	 * "client_auth_ca" and "client_auth_ca_2" are returned. The result is an empty map when
	 * nothing matches, and HashMap order is unspecified.
	 */
	public static Map<String, X509Certificate> getCaCertsFromStore(KeyStore jks, String aliasName)
			throws KeyStoreException {
		Map<String, X509Certificate> outcerts = new HashMap<>();
		Enumeration<String> aliases = jks.aliases();
		while (aliases.hasMoreElements()) {
			String alias = aliases.nextElement();
			if (alias.startsWith(aliasName)) {
				Certificate cert = jks.getCertificate(alias);
				if (cert instanceof X509Certificate) {
					outcerts.put(alias, (X509Certificate) cert);
				}
			}
		}
		return outcerts;
	}

	/**
	 * Uses the cached, lowercased CA alias as the prefix.
	 */
	public static Map<String, X509Certificate> getCaCertsFromStore(KeyStore jks) throws KeyStoreException {
		return getCaCertsFromStore(jks, getCaAlias());
	}

	/**
	 * Builds a log text with one line per alias, giving the subject DN and expiry of its
	 * certificate; if the aliases cannot be read, the builder comes back empty.
	 */
	static StringBuilder listAllAliasesInStores(KeyStore jks) {
		StringBuilder sb = new StringBuilder();
		Enumeration<String> aliasEnum = null;
		try {
			aliasEnum = jks.aliases();
		} catch (KeyStoreException e) {
			LOGGER.error("Cannot read aliases in store due to " + e, e);
		}

		if (aliasEnum == null)
			return sb;
		while (aliasEnum.hasMoreElements()) {
			String alias = aliasEnum.nextElement();
			sb.append(alias);
			Certificate cert = null;
			try {
				cert = jks.getCertificate(alias);
			} catch (KeyStoreException e) {
				LOGGER.error("Cannot read certificate for alias " + alias + " in store due to " + e, e);
			}
			// An alias with no readable certificate is appended without the trailing line break.
			if (cert == null) {
				continue;
			}

			if (cert instanceof X509Certificate) {
				X509Certificate x509cert = (X509Certificate) cert;
				Principal principal = x509cert.getSubjectDN();
				String subjectDn = principal.getName();
				sb.append(" - DN: ").append(subjectDn).append("; expires: ").append(x509cert.getNotAfter());
			}

			sb.append("\r\n");
		}
		return sb;
	}

	/**
	 * Edits the copied property files under basepath; one trailing separator is stripped so the
	 * joined paths have no doubled separator.
	 */
	protected static void setConfig(String basepath, String user, String keyStorePswd, int appGardenId, String password,
			ZipCertContent contentStrategy) {
		basepath = basepath.trim();
		if (basepath.endsWith(File.separator)) {
			basepath = basepath.substring(0, basepath.lastIndexOf(File.separator));
		}

		File pswdProperties = new File(basepath + File.separator + "pswd.properties");
		// Guava's ImmutableMap.of rejects null values, so user, password and keyStorePswd must all
		// be non-null or this throws NullPointerException.
		updatePropertiesFile(pswdProperties.getAbsolutePath(),
				ImmutableMap.of("user", user, "password", password, "tenantId", Integer.toString(appGardenId),
						"keyStorePassword", keyStorePswd));
		// Device configuration ends with pswd.properties; the CXF files below exist only in the
		// user layouts.
		if (contentStrategy == ZipCertContent.Device) {
			return;
		}

		File clientSignProperties = new File(basepath + File.separator + "cxf" + File.separator + "Client_Sign.properties");
		updatePropertiesFile(clientSignProperties.getAbsolutePath(),
				ImmutableMap.of("org.apache.ws.security.crypto.merlin.keystore.password", keyStorePswd,
						"org.apache.ws.security.crypto.merlin.keystore.alias", user));

		File clientEncryptProperties = new File(
				basepath+ File.separator + "cxf" + File.separator + "Client_Encrypt.properties");
		updatePropertiesFile(clientEncryptProperties.getAbsolutePath(),
				ImmutableMap.of("org.apache.ws.security.crypto.merlin.keystore.password", keyStorePswd));

		File serverDecryptProperties = new File(
				basepath + File.separator + "cxf" + File.separator + "Server_Decrypt.properties");
		// The server-side files are also pointed at "client-keystore.jks", the name the user
		// layout gives the key store copy.
		updatePropertiesFile(serverDecryptProperties.getAbsolutePath(),
				ImmutableMap.of("org.apache.ws.security.crypto.merlin.keystore.password", keyStorePswd,
						"org.apache.ws.security.crypto.merlin.keystore.alias", user,
						"org.apache.ws.security.crypto.merlin.file", "client-keystore.jks"));

		File serverSignVerfProperties = new File(
				basepath + File.separator + "cxf" + File.separator + "Server_SignVerf.properties");
		updatePropertiesFile(serverSignVerfProperties.getAbsolutePath(),
				ImmutableMap.of("org.apache.ws.security.crypto.merlin.keystore.password", keyStorePswd,
						"org.apache.ws.security.crypto.merlin.keystore.alias", user,
						"org.apache.ws.security.crypto.merlin.file", "client-keystore.jks"));
	}

	/**
	 * Reads and writes through the resource handler, passing both the absolute and the given
	 * source path to the read.
	 */
	private static void copyFile(File source, File destination, IResourceHandler resHandler) {
		byte[] content = resHandler.readBinaryFile(source.getAbsolutePath(), source.getPath());
		resHandler.writeBinaryFile(content, destination.getAbsolutePath());
	}

	/**
	 * Creates the folder and any missing parents, and returns it whether or not it already
	 * existed.
	 */
	private static File createDir(String rootPath, String dirName) {
		File dir = new File(rootPath + File.separator + dirName);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir;
	}

	/**
	 * Returns null without logging when the password is null, and with an error log when the
	 * certificate file path is null; otherwise it delegates to the file-based path.
	 */
	private static File addCertToStore(String storeName, String storePass, String alias, String certfile) {
		if (storePass == null) {
			return null;
		}
		if (certfile == null) {
			LOGGER.error("Null certificate file! [addCertToStore]");
			return null;
		}
		return addCertToStore(storeName, storePass, alias, certfile, null);
	}
	
	/**
	 * Throws KeyStoreException for a null certificate, store or alias, so callers in try blocks
	 * can abandon the remaining steps. A null password is replaced by an empty one.
	 */
	private static File addCertToStore(String storeName, String storePass, String alias, X509Certificate cert) throws Exception {
		if (cert == null || storeName == null || alias == null)
			throw new KeyStoreException("Cannot add a null certificate in store "+storeName+" for alias "+alias);
		if (storePass == null) {
			storePass = "";
		}
		
		return addCertToStore(storeName, storePass, alias, null, cert);
	}

	/**
	 * Loads the store at storePath, sets the first certificate from the file or the given
	 * certificate under the alias, and rewrites the file. It returns a File for the path, or null
	 * on any failure. Setting an alias that already holds a trusted certificate replaces that
	 * entry.
	 */
	private static File addCertToStore(String storePath, String storePass, String alias, String certfile, X509Certificate cert) {
		Certificate[] certs;
		
		KeyStore ks = ksUtils.loadStore(null, storePath, storePass);
		if (ks == null) {
			LOGGER.error("Cannot load instance of keystore [addCertToStore]");
			return null;
		}
		
		if (cert == null) {
			try (InputStream certstream = fullStream(certfile)) {
				CertificateFactory cf;
				cf = CertificateFactory.getInstance("X.509");
				Collection<?> certCollection = null;
				if (certstream != null) {
					certCollection =  cf.generateCertificates(certstream);
				}
				if (certCollection == null)
					return null;
				certs = certCollection.toArray(new Certificate[0]);

			} catch (CertificateException | IOException e) {
				LOGGER.error("[addCertToStore] Error get X509 certificate due to "+e, e);
				return null;
			}
		} else {
			certs = new Certificate[] {cert};
		}
		if (Plat1CommonUtils.isNullOrEmpty(certs)) {
			LOGGER.error("Null certificates! [addCertToStore]");
			return null;
		}
		try (FileOutputStream fos = new FileOutputStream(storePath)) {
			ks.setCertificateEntry(alias, certs[0]);
			ks.store(fos, storePass.toCharArray());
		} catch (Exception e) {
			LOGGER.error("[addCertToStore] Error storing certificate due to " + e, e);
			return null;
		}
		
		// just print all entries...
		LOGGER.info("New alias list in store " + storePath + ":");
		LOGGER.info(listAllAliasesInStores(ks).toString());
		
		return new File(storePath);
	}

	/*
	 * ----------------------------------------- AUX - UTILITIES METHODS
	 * -----------------------------------------
	 */
	/**
	 * Write String in the file under name <i>fileName</i>, in the <i>path</i>
	 * directory.
	 *
	 * @param content  is the String to be written in the file
	 * @param path     is the directory of the file; if blank, only the file name is used
	 * @param fileName is the name of the file
	 * @return A File, or null if the content could not be written
	 */
	public static File writeContentToFile(String content, String path, String fileName) {
		// Joins path and file name with the shared path builder; a null path throws
		// NullPointerException at trim().
		String fullPath = path.trim().isEmpty() ? fileName : KeyStoreUtilsImpl.utils.pathBuilder(path, fileName);
		return writeFile(content, fullPath);
	}

	// Creates the file and writes content to it; returns the File
	private static File writeFile(String content, String filepath) {
		try {
			final Path fullPath = Paths.get(filepath);
			Files.createDirectories(fullPath.getParent());
			Path newFilePath = Files.write(fullPath, content.getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE,
					StandardOpenOption.TRUNCATE_EXISTING, StandardOpenOption.WRITE);
			return newFilePath.toFile();
		} catch (IOException e) {
			LOGGER.error("Could not write content to file " + filepath + ", due to " + e, e);
		}
		return null;
	}
	
	
	/*
	 * ------------------------------------ AUXILIARY METHODS FOR PROPERTIES
	 * FILES -------------------------------------
	 */
	/**
	 * Loads the properties file, adds or overwrites the keys and values of the
	 * map in input and stores it back.
	 *
	 * @param propertiesPath     path to the properties file to update
	 * @param propertiesToUpdate keys and values to add or overwrite
	 */
	public static void updatePropertiesFile(String propertiesPath, Map<String, String> propertiesToUpdate) {
		// A missing or read-only file is logged and left as it is. This is why the templates must
		// be copied before setConfig runs.
		if (!Files.isWritable(Paths.get(propertiesPath))) {
			LOGGER.error("Cannot update properties file " + propertiesPath);
			return;
		}
		try (InputStream inStream = new FileInputStream(propertiesPath)) {
			Properties properties = new Properties();
			properties.load(inStream);
			// Keys in the map overwrite existing values. store() rewrites the whole file, so the
			// original comments and key order are not kept.
			properties.putAll(propertiesToUpdate);
			// The output stream opens only after load() has read the file, since opening it
			// truncates that same file.
			try (OutputStream outStream = new FileOutputStream(propertiesPath)) {
				properties.store(outStream, null);
			}
		} catch (IOException e) {
			LOGGER.error("Error updating properties file " + propertiesPath + ": " + e.getMessage(), e);
		}
	}

	/**
	 * Denotes what sort of content that users may include in the zip files they
	 * obtain through CertFileUtils.getZippedCertificates
	 */
	public static enum ZipCertContent {
		/**
		 * Only key store, trust store and password file
		 */
		Device,
		/**
		 * getZippedCertificates and setConfig handle UserWithUtils exactly like User.
		 */
		UserWithUtils,
		User;
	}
	
	
}
