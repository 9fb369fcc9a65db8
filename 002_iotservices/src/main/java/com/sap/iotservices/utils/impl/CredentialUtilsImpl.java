/*
 * Supplies the program's user name, password, tenant id and key store passwords, read lazily from
 * properties files, plus gateway certificate data and connection flags. The user's values come
 * from pswd.properties in the folder named by a system property and are loaded on the first call
 * to a synchronized getter. The CA's values come from ca-certificates/pswd.properties under the
 * configuration path and are cached separately. setCredentials replaces the loaded user, password
 * and tenant id in memory. The config reader and key store utilities arrive as optional dynamic
 * OSGi references held in volatile fields.
 */
package com.sap.iotservices.utils.impl;

import com.sap.iotservices.configuration.IConfigReader;
import com.sap.iotservices.system.ICredentialUtils;
import com.sap.iotservices.utils.FilePathUtils;
import com.sap.iotservices.utils.VMArgName;
import com.sap.iotservices.ws.certs.GatewayCertificateInfo;
import com.sap.iotservices.ws.certs.KeyStoreUtils;
import com.sap.iotservices.ws.certs.impl.KeyStoreUtilsImpl;
import com.sap.iotservices.xsd.config.Authentication;
import com.sap.iotservices.xsd.config.CoreConnectionDocument;

import java.util.Map;
import java.util.Properties;

import org.osgi.service.component.annotations.Activate;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Reference;
import org.osgi.service.component.annotations.ReferenceCardinality;
import org.osgi.service.component.annotations.ReferencePolicy;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Credentials of the program, read from the pswd.properties of its certificates (the folder
 * com.sap.iotservices.certificates.path): user, password, tenantId and keyStorePassword; those of
 * the CA from config/ca-certificates/pswd.properties.
 */
@Component(service = ICredentialUtils.class)
public class CredentialUtilsImpl implements ICredentialUtils {

	private static final Logger LOGGER = LoggerFactory.getLogger(CredentialUtilsImpl.class);

	private static final String PSWD_FILE = "pswd.properties";
	/** alias of the server certificate in the trust stores of the certificates zip */
	private static final String SERVER_ALIAS = "root";

	/**
	 * A static UtilsImpl, shared by all instances, and a private ResourceHandlerImpl are used
	 * directly, so relative paths resolve against that handler's default root, the working
	 * directory.
	 */
	private static final UtilsImpl utils = new UtilsImpl();
	private final ResourceHandlerImpl resHandler = new ResourceHandlerImpl();
	private volatile IConfigReader config;
	/**
	 * Starts with a local KeyStoreUtilsImpl so the certificate getters have a delegate before any
	 * service is bound.
	 */
	private volatile KeyStoreUtils keyStoreUtils = new KeyStoreUtilsImpl();

	private String userName;
	private String psw;
	private int tenantId;
	private String keyStorePsw;
	private Properties caCredentials;

	@Activate
	void start(Map<?, ?> properties) {
		LOGGER.info("{} correctly started", this.getClass());
	}

	private synchronized void load() {
		// userName doubles as the loaded flag; if the file has no user, it stays null, and every
		// later call reads the file again and logs the error again.
		if (userName != null) {
			return;
		}
		String folder = FilePathUtils.parseStringSysProperty(VMArgName.com_sap_iotservices_certificates_path);
		// A missing or unreadable file yields empty Properties, so the fields below become null
		// and tenantId becomes 0.
		Properties credentials = resHandler.loadPropertiesFile(utils.pathBuilder(folder, PSWD_FILE));
		userName = credentials.getProperty("user");
		psw = credentials.getProperty("password");
		// A tenantId that is not an integer throws NumberFormatException to the caller of the
		// getter.
		tenantId = Integer.parseInt(credentials.getProperty("tenantId", "0").trim());
		keyStorePsw = credentials.getProperty("keyStorePassword");
		if (userName == null) {
			LOGGER.error("No user in {}{}", folder, PSWD_FILE);
		}
	}

	private synchronized Properties caCredentials() {
		if (caCredentials == null) {
			caCredentials = resHandler.loadPropertiesFile(
					utils.pathBuilder(FilePathUtils.TOTAL_CONFIG_PATH, "ca-certificates", PSWD_FILE));
		}
		return caCredentials;
	}

	@Override
	public synchronized String getUserName() {
		load();
		return userName;
	}

	@Override
	public String getKeyStoreServerName() {
		return SERVER_ALIAS;
	}

	@Override
	public synchronized String getPsw() {
		load();
		return psw;
	}

	@Override
	public synchronized String getKeyStorePsw() {
		load();
		return keyStorePsw;
	}

	/**
	 * The key of the user is stored under the user name in lower case.
	 */
	@Override
	public String getKeyStoreUserName() {
		String user = getUserName();
		return user == null ? null : user.toLowerCase();
	}

	@Override
	public String getCaKeyStorePsw() {
		return caCredentials().getProperty("keyStorePassword");
	}

	@Override
	public String getCaKeyStoreUserName() {
		String user = caCredentials().getProperty("user");
		return user == null ? null : user.toLowerCase();
	}

	@Override
	public synchronized int getTenantId() {
		load();
		return tenantId;
	}

	@Override
	public synchronized void setCredentials(String userName, String psw, int tenantId) {
		// Loading first makes later load calls return at once while userName is not null, so the
		// file values cannot overwrite the ones set here; keyStorePsw still comes from the file.
		load();
		this.userName = userName;
		this.psw = psw;
		this.tenantId = tenantId;
	}

	@Override
	public String getJMSUserName() {
		return getUserName();
	}

	@Override
	public GatewayCertificateInfo getGatewayCertificate() {
		return keyStoreUtils.getGatewayCertificate();
	}

	@Override
	public GatewayCertificateInfo getGatewayRegistrationCertificate() {
		return keyStoreUtils.getGatewayRegistrationCertificate();
	}

	/**
	 * A gateway authenticates with its certificate when its core connection asks for
	 * CLIENT_CERTIFICATE.
	 */
	@Override
	public boolean isCertificateAuthenticationEnabledForGateway() {
		// The field is read into a local once, so the null check and the call see the same reader
		// even if unsetConfig runs in between.
		IConfigReader reader = config;
		if (!FilePathUtils.isDory || reader == null) {
			return false;
		}
		CoreConnectionDocument.CoreConnection coreConnection = reader.getCoreConnection();
		return coreConnection != null && coreConnection.getAuthentication() == Authentication.CLIENT_CERTIFICATE;
	}

	@Override
	public boolean isConnectedToSpringCore() {
		return FilePathUtils.parseBooleanSysProperty(VMArgName.com_sap_iotservices_PointsToSpringCore);
	}

	@Reference(cardinality = ReferenceCardinality.OPTIONAL, policy = ReferencePolicy.DYNAMIC, unbind = "unsetConfig")
	void setConfig(IConfigReader config) {
		this.config = config;
	}

	void unsetConfig(IConfigReader config) {
		this.config = null;
	}

	@Reference(cardinality = ReferenceCardinality.OPTIONAL, policy = ReferencePolicy.DYNAMIC, unbind = "unsetKeyStoreUtils")
	void setKeyStoreUtils(KeyStoreUtils keyStoreUtils) {
		this.keyStoreUtils = keyStoreUtils;
	}

	void unsetKeyStoreUtils(KeyStoreUtils keyStoreUtils) {
		// Falls back to a fresh local implementation instead of null, so getGatewayCertificate
		// keeps a delegate after the service goes away.
		this.keyStoreUtils = new KeyStoreUtilsImpl();
	}
}
