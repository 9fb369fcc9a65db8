package com.sap.iotservices.common.api.utils;

import com.sap.iotservices.common.api.IApiConnector;
import com.sap.iotservices.common.api.utils.pojo.Credentials;
import com.sap.iotservices.common.api.utils.pojo.CxfCertificates;
import com.sap.iotservices.configuration.IConfigReader;
import com.sap.iotservices.exceptions.REBadArgumentsException;
import com.sap.iotservices.exceptions.StartException;
import com.sap.iotservices.system.IByteConverter;
import com.sap.iotservices.system.ICredentialUtils;
import com.sap.iotservices.utils.FilePathUtils;
import com.sap.iotservices.utils.IResourceHandler;
import com.sap.iotservices.utils.VMArgName;
import com.sap.iotservices.utils.impl.ByteConverter;
import com.sap.iotservices.utils.impl.CredentialUtilsImpl;
import com.sap.iotservices.ws.JettyServiceNames;
import com.sap.iotservices.ws.certs.GatewayCertificateInfo;
import com.sap.iotservices.ws.certs.KeyStoreUtils;
import com.sap.iotservices.ws.common.converters.GenericParamConverter;
import com.sap.iotservices.ws.common.handlers.DateBodyReader;
import com.sap.iotservices.ws.common.handlers.IntArrayBodyReader;
import com.sap.iotservices.ws.common.handlers.ListIntegerBodyReader;
import com.sap.iotservices.ws.common.handlers.StringArrayBodyReader;
import com.sap.iotservices.ws.common.swagger.provider.JacksonJsonProvider;
import com.sap.iotservices.ws.endpoints.api.IAbout;
import com.sap.iotservices.ws.endpoints.api.ICapabilities;
import com.sap.iotservices.ws.endpoints.api.IDevices;
import com.sap.iotservices.ws.endpoints.api.IGateways;
import com.sap.iotservices.ws.endpoints.api.IProtocols;
import com.sap.iotservices.ws.endpoints.api.ISensorTypes;
import com.sap.iotservices.ws.endpoints.api.ISensors;
import com.sap.iotservices.ws.endpoints.api.ITenants;
import com.sap.iotservices.ws.endpoints.api.IUsers;
import com.sap.iotservices.ws.endpoints.api.IVendors;
import com.sap.iotservices.wsconst.annotations.ApiConnect;
import com.sap.iotservices.xmlparse.IJMSFrameParser;
import com.sap.iotservices.xmlparse.impl.JMSFrameParser;
import com.sap.iotservices.xsd.config.Authentication;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.ws.rs.Path;

import org.apache.cxf.common.util.Base64Utility;
import org.apache.cxf.common.util.StringUtils;
import org.apache.cxf.configuration.jsse.TLSClientParameters;
import org.apache.cxf.configuration.security.FiltersType;
import org.apache.cxf.interceptor.LoggingInInterceptor;
import org.apache.cxf.interceptor.LoggingOutInterceptor;
import org.apache.cxf.jaxrs.client.Client;
import org.apache.cxf.jaxrs.client.ClientConfiguration;
import org.apache.cxf.jaxrs.client.JAXRSClientFactory;
import org.apache.cxf.jaxrs.client.JAXRSClientFactoryBean;
import org.apache.cxf.jaxrs.client.WebClient;
import org.apache.cxf.jaxrs.utils.AnnotationUtils;
import org.apache.cxf.transport.http.HTTPConduit;
import org.apache.cxf.transports.http.configuration.HTTPClientPolicy;
import org.osgi.service.component.annotations.Activate;
import org.osgi.service.component.annotations.Deactivate;
import org.osgi.service.component.annotations.Reference;

@SuppressWarnings({"squid:S3305", "squid:S2885"})

@org.osgi.service.component.annotations.Component(
		service = com.sap.iotservices.common.api.IApiConnector.class
)
public class RestApiConnector implements IApiConnector {
	private static final org.slf4j.Logger LOGGER = org.slf4j.LoggerFactory.getLogger(RestApiConnector.class);

	// Compared against the lowercased address, so only addresses whose scheme starts with https
	// get TLS parameters on their conduit.
	private static final String HTTPS = "https";
	// Joins classloader-style resource paths, e.g. "config" and "certificates" become
	// "config/certificates/", and the folder plus "cxf/Client_Sign.properties".
	private static final String FILE_SEPARATOR_CLASSLOADER = "/";

	// Only endpoint interfaces declared in exactly this package, compared ignoring case, get their
	// address rewritten in manageAddress.
	public static final String COM_SAP_IOTSERVICES_WS_ENDPOINTS = "com.sap.iotservices.ws.endpoints";

	// Fallback timeout in milliseconds, parsed in loadEndPoints when the configuration gives none;
	// it matches the initial static timeout values.
	public static final String APITIMEOUT = "60000";

	// Base URL stored by init; the getEndpoint overloads without an explicit address append the
	// interface's ApiConnect value to it.
	private String endpointsConnectionString;

	// Proxies replaced by each init or reloadEndpoints; a proxy is null when its creation failed.
	private IProtocols protocolsEndpoint;
	private IVendors vendorsEndpoint;
	private IAbout aboutEndpoint;
	private IDevices devicesEndpoint;
	private IGateways gatewaysEndpoint;
	private ISensorTypes sensorTypesEndpoint;
	private ISensors sensorsEndpoint;
	private ICapabilities capabilitiesEndpoint;
	private ITenants tenantsEndpoint;
	private IUsers usersEndpoint;
	// Credentials from the last init; getEndpoint(clazz) and getEndpoint(clazz, mutualAuth) use
	// them for the Basic header.
	private Credentials credentials;

	// When true, proxies get the Jackson JSON provider and JSON content type and accept headers.
	// The "jsonMediaType" system property can change it, but only in the non-gateway-certificate
	// branch of overrideDefaultPropertiesValues.
	private boolean jsonMediaType;

	// Guards initCertificates so the default folder is read at most once per instance;
	// reloadEndpoints reads it again regardless.
	private boolean initialized = false;

	// Reset from the static default at each init and set to true when no client keystore is found;
	// getInfraLan reports it and the shorter getEndpoint overloads pass it on.
	private boolean defaultInfraLan;
	// Process-wide default copied into an instance only at init, so setDefaultInfraLan affects
	// later init calls, not connectors already initialized.
	private static boolean defaultInfraLanStatic = false;

	// Certificates read from the default folder; null when the files are missing, incomplete or
	// fail to load.
	private CxfCertificates defaultCxfCertificates;
	// Effective certificate set read by the SSL setup; overrideDefaultPropertiesValues replaces it
	// on every init and reload.
	private CxfCertificates cxfCertificates;
	// Static references shared by all instances: a bind on any instance, or a constructor call,
	// replaces the value seen by every connector.
	private static java.util.concurrent.atomic.AtomicReference<IByteConverter> byteConverter =
			new java.util.concurrent.atomic.AtomicReference<>();


	private static java.util.concurrent.atomic.AtomicReference<IJMSFrameParser> frameParser =
			new java.util.concurrent.atomic.AtomicReference<>();
	private static java.util.concurrent.atomic.AtomicReference<IResourceHandler> resHandler =
			new java.util.concurrent.atomic.AtomicReference<>();
	private static java.util.concurrent.atomic.AtomicReference<KeyStoreUtils> keyStoreUtils =
			new java.util.concurrent.atomic.AtomicReference<>();
	// Static timeouts in milliseconds, read when a proxy is built. loadEndPoints overwrites both
	// from the configuration, so one connector's settings apply to proxies built later by any
	// connector.
	private static long receiveTimeout = 60000;
	private static long connectionTimeout = 60000;

	// Unlike the other collaborators, the credential utility is kept per instance.
	private java.util.concurrent.atomic.AtomicReference<ICredentialUtils> credentialUtils =
			new java.util.concurrent.atomic.AtomicReference<>();

	// Reads username, password and tenantId from pswd.properties in the default certificates
	// folder, e.g. "config/certificates/pswd.properties". If no default certificates load, it
	// throws IllegalStateException. A missing or non-numeric tenantId makes Integer.parseInt throw
	// NumberFormatException.
	public RestApiConnector(String endpointsConnectionString, IResourceHandler resourceHandler,
			KeyStoreUtils keyStoreUtils, ICredentialUtils credentialUtils, IConfigReader reader)

					throws StartException {

		jsonMediaType = true;
		defaultInfraLan = false;

		setResourceHandler(resourceHandler);
		setKeyStoreUtils(keyStoreUtils);
		setCredentialUtils(credentialUtils);
		setConfig(reader);
		// Must run before the null check below, because it fills defaultCxfCertificates.
		initCertificates();

		if (defaultCxfCertificates == null) {
			throw new IllegalStateException("Certificates are not initialized.");
		}
		// Clearing the certificates-path property here keeps overrideDefaultPropertiesValues,
		// called from init below, on the default folder instead of the path the property names.
		if (!StringUtils.isEmpty(FilePathUtils.parseStringSysProperty(VMArgName.com_sap_iotservices_certificates_path))) {
			LOGGER.warn("certificatesPath will be ignored. Using {}", defaultCxfCertificates.getCertificatesPath());
			System.clearProperty(VMArgName.com_sap_iotservices_certificates_path.getProperty());
		}
		Properties credFile = getResourceHandler()
				.loadPropertiesFile(defaultCxfCertificates.getCertificatesPath() + "pswd.properties");
		String username = credFile.getProperty("user");
		String password = credFile.getProperty("password");
		int tenantId = Integer.parseInt(credFile.getProperty("tenantId"));
		// Stores credentials, resolves the effective certificates and builds every endpoint proxy.
		this.init(username, password, tenantId, endpointsConnectionString);
	}

	// Used by the OSGi runtime: the @Reference setters inject collaborators and start() loads the
	// default certificates. init must still be called before any endpoint getter returns a proxy.
	public RestApiConnector() {
		jsonMediaType = true;
		defaultInfraLan = false;
	}

	// Sets no credential utility before certificates are loaded; init falls back to
	// CredentialUtilsImpl when none is present.
	public RestApiConnector(String username, String password, int tenantId, String endpointsConnectionString,
			IResourceHandler resourceHandler, KeyStoreUtils keyStoreUtils, IConfigReader reader) throws StartException {
		initializeConnector(username, password, tenantId, endpointsConnectionString, resourceHandler, keyStoreUtils,
				reader);
	}

	// Sets the credential utility first so that certificate loading can ask whether gateway
	// certificate authentication is on.
	public RestApiConnector(String username, String password, int tenantId, String endpointsConnectionString,
			IResourceHandler resourceHandler, KeyStoreUtils keyStoreUtils, IConfigReader reader,
			ICredentialUtils credentialUtils) throws StartException {
		setCredentialUtils(credentialUtils);
		initializeConnector(username, password, tenantId, endpointsConnectionString, resourceHandler, keyStoreUtils,
				reader);
	}

	// Order matters: references and config first, then certificates, then init, whose certificate
	// override and endpoint build read all of them.
	private void initializeConnector(String username, String password, int tenantId, String endpointsConnectionString,
			IResourceHandler resourceHandler, KeyStoreUtils keyStoreUtils, IConfigReader reader) throws StartException {

		jsonMediaType = true;
		defaultInfraLan = false;

		setResourceHandler(resourceHandler);
		setKeyStoreUtils(keyStoreUtils);
		setConfig(reader);
		initCertificates();
		init(username, password, tenantId, endpointsConnectionString);
	}

	// In gateway certificate mode, returns a set holding the gateway certificate, or the
	// registration certificate when the first is null or empty. If neither is usable, the set
	// carries no gateway certificate. Otherwise it reads the truststore from
	// cxf/Client_Encrypt.properties and the keystore from cxf/Client_Sign.properties under the
	// folder. It returns null if any of the four file or password values is empty.
	private CxfCertificates loadCxfCertificates(String certificatesFolder) {
		try {
			if (getCredentialUtils().isCertificateAuthenticationEnabledForGateway()) {
				CxfCertificates cxfCertificates = new CxfCertificates();
				GatewayCertificateInfo gatewayCertificate = getCredentialUtils().getGatewayCertificate();
				GatewayCertificateInfo gatewayRegistrationCertificate = getCredentialUtils()
						.getGatewayRegistrationCertificate();
				if (gatewayCertificate != null && !gatewayCertificate.isEmpty()) {
					cxfCertificates.setGatewayCertificate(gatewayCertificate);
				} else if (gatewayRegistrationCertificate != null && !gatewayRegistrationCertificate.isEmpty()) {
					cxfCertificates.setGatewayCertificate(gatewayRegistrationCertificate);
				}
				return cxfCertificates;

			} else {
				Properties clientEcrypt = getResourceHandler()
						.loadPropertiesFile(certificatesFolder + "cxf" + FILE_SEPARATOR_CLASSLOADER
								+ "Client_Encrypt.properties");
				Properties clientSign = getResourceHandler()
						.loadPropertiesFile(certificatesFolder + "cxf" + FILE_SEPARATOR_CLASSLOADER
								+ "Client_Sign.properties");

				String clientTruststoreName = clientEcrypt.getProperty("org.apache.ws.security.crypto.merlin.file");
				String clientKeystoreName = clientSign.getProperty("org.apache.ws.security.crypto.merlin.file");
				String clientTruststorePswd = clientEcrypt
						.getProperty("org.apache.ws.security.crypto.merlin.keystore.password");
				String clientKeystorePswd = clientSign
						.getProperty("org.apache.ws.security.crypto.merlin.keystore.password");

				// All four values are required; a half-configured pair yields null, so callers
				// fall back to their defaults or to running without a keystore.
				if (StringUtils.isEmpty(clientTruststoreName) || StringUtils.isEmpty(clientKeystoreName)
						|| StringUtils.isEmpty(clientTruststorePswd) || StringUtils.isEmpty(clientKeystorePswd)) {
					return null;
				}
				return new CxfCertificates(clientTruststoreName, clientTruststorePswd, clientKeystoreName,
						clientKeystorePswd, certificatesFolder);
			}
		} catch (Exception e) {
			// Any failure, such as a missing properties file, becomes null after logging, so
			// constructors and overrides decide how to proceed.
			LOGGER.warn("Unable to load certificates: {}", e.getMessage(), e);
			return null;
		}
	}

	// Runs once per instance; even a null result sets initialized, so only reloadEndpoints retries
	// the default folder.
	private void initCertificates() {

		if (initialized) {
			return;
		}

		final String defaultCertificatesPath = String.join(FILE_SEPARATOR_CLASSLOADER, "config", "certificates")
				+ FILE_SEPARATOR_CLASSLOADER;

		defaultCxfCertificates = loadCxfCertificates(defaultCertificatesPath);

		if (defaultCxfCertificates == null) {
			LOGGER.info(
					"Unable to load certificates from default folder: {}, by default ifraLan endpoint (no certificates) will be used",
					defaultCertificatesPath);
		}

		initialized = true;
	}

	// Order: copy the static infraLan default, resolve effective certificates, record credentials,
	// then build endpoints. overrideDefaultPropertiesValues may set defaultInfraLan again after
	// the copy.
	@Override
	public void init(String username, String password, int tenantId, String endpointsConnectionString)
			throws StartException {
		// Resetting here keeps a true value from an earlier init without a keystore from carrying
		// over, unless the static default is true.
		defaultInfraLan = defaultInfraLanStatic;
		overrideDefaultPropertiesValues();
		credentials = new Credentials(username, password, tenantId);
		ICredentialUtils credentialUtils = getCredentialUtils();
		if (credentialUtils == null) {
			credentialUtils = new CredentialUtilsImpl();
		}
		// The credential utility must hold the credentials, because setCredentialsToClient builds
		// the Basic header from it rather than from the credentials field.
		credentialUtils.setCredentials(username, password, tenantId);

		// Stores the fallback instance too, so later calls to getCredentialUtils find it.
		setCredentialUtils(credentialUtils);
		this.endpointsConnectionString = endpointsConnectionString;
		initEndpoints();
	}

	// Re-reads the default folder without checking initialized, recomputes the effective
	// certificates and rebuilds all proxies. It relies on init having stored the connection string
	// and credentials.
	@Override
	public void reloadEndpoints() throws StartException {
		final String defaultCertificatesPath = String.join(FILE_SEPARATOR_CLASSLOADER, "config", "certificates")
				+ FILE_SEPARATOR_CLASSLOADER;

		defaultCxfCertificates = loadCxfCertificates(defaultCertificatesPath);

		overrideDefaultPropertiesValues();
		initEndpoints();
	}

	// In gateway certificate mode, the default set becomes the effective set unchanged. Otherwise
	// the values start from the defaults and are then overridden, in this order: the
	// certificates-path property folder, then the truststore property pair, then the keystore
	// property pair. For example, with defaults giving keystore A, setting both
	// cxfclientKeystoreName=B and cxfclientKeystorePswd gives keystore B; setting only the name
	// keeps A.
	private void overrideDefaultPropertiesValues() {

		String cxfclientTruststoreName = null;
		String cxfclientTruststorePswd = null;
		String cxfclientKeystoreName = null;
		String cxfclientKeystorePswd = null;
		String certificatesPath = null;

		boolean isGatewayAndCertificateAuthenticationEnabled = getCredentialUtils()
				.isCertificateAuthenticationEnabledForGateway();
		if (isGatewayAndCertificateAuthenticationEnabled) {
			this.setCxfCertificates(defaultCxfCertificates);
		} else {
			if (defaultCxfCertificates != null) {
				cxfclientTruststoreName = defaultCxfCertificates.getCxfclientTruststoreName();
				cxfclientTruststorePswd = defaultCxfCertificates.getCxfclientTruststorePswd();
				cxfclientKeystoreName = defaultCxfCertificates.getCxfclientKeystoreName();
				cxfclientKeystorePswd = defaultCxfCertificates.getCxfclientKeystorePswd();
				certificatesPath = defaultCxfCertificates.getCertificatesPath();
			}

			// Boolean.parseBoolean returns false for any text other than "true" in any case, so a
			// value such as "yes" turns JSON handling off.
			String jsonMediaTypeStr = java.lang.System.getProperty("jsonMediaType");
			if (!StringUtils.isEmpty(jsonMediaTypeStr)) {
				try {
					jsonMediaType = Boolean.parseBoolean(jsonMediaTypeStr);
					LOGGER.info("Using jsonMediaType {}", jsonMediaTypeStr);

				} catch (Exception e) {
					LOGGER.error("Unable to find the correct jsonMediaType parameter. Accepted boolean", e);
				}
			}

			CxfCertificates tmpCertificates = null;
			String certificates = FilePathUtils.parseStringSysProperty(VMArgName.com_sap_iotservices_certificates_path);
			// The path is used only when it is non-empty and differs from the value VMArgName
			// reports to match.
			if (!StringUtils.isEmpty(certificates) && !certificates
					.contentEquals(VMArgName.com_sap_iotservices_certificates_path.getValueToMatch())) {
				// The path is replaced even if loading from it fails below; the four store values
				// then keep their earlier sources.
				certificatesPath = certificates;
				LOGGER.info("Using certificatesPath {}", certificates);
				tmpCertificates = loadCxfCertificates(certificatesPath);
			}

			if (tmpCertificates != null) {
				cxfclientTruststoreName = tmpCertificates.getCxfclientTruststoreName();
				cxfclientTruststorePswd = tmpCertificates.getCxfclientTruststorePswd();
				cxfclientKeystoreName = tmpCertificates.getCxfclientKeystoreName();
				cxfclientKeystorePswd = tmpCertificates.getCxfclientKeystorePswd();
				LOGGER.info("Using certificate {}", certificatesPath);

			}

			String cryptoMerlinFile = java.lang.System.getProperty("cxfclientTruststoreName");
			String cryptoMerlinPswd = java.lang.System.getProperty("cxfclientTruststorePswd");
			// Name and password override only as a pair; a name set without its password is
			// ignored.
			if (!StringUtils.isEmpty(cryptoMerlinFile) && !StringUtils.isEmpty(cryptoMerlinPswd)) {
				cxfclientTruststoreName = cryptoMerlinFile;
				cxfclientTruststorePswd = cryptoMerlinPswd;
			}

			cryptoMerlinFile = java.lang.System.getProperty("cxfclientKeystoreName");
			cryptoMerlinPswd = java.lang.System.getProperty("cxfclientKeystorePswd");
			if (!StringUtils.isEmpty(cryptoMerlinFile) && !StringUtils.isEmpty(cryptoMerlinPswd)) {
				cxfclientKeystoreName = cryptoMerlinFile;
				cxfclientKeystorePswd = cryptoMerlinPswd;
				LOGGER.info("Using cxfclientKeystoreName (and password) {}", cryptoMerlinFile);
			}
			// Without a keystore name and password, no client key managers are built and the
			// connector reports infraLan.
			if (StringUtils.isEmpty(cxfclientKeystoreName) || StringUtils.isEmpty(cxfclientKeystorePswd)) {

				LOGGER.info("Endpoints loading without security due to certificates unavailable");
				defaultInfraLan = true;
			}
			// Only logs. An empty truststore name leads the SSL setup to initialise the trust
			// factory with a null store, which uses the JDK's default trust store.
			if (StringUtils.isEmpty(cxfclientTruststoreName)
					|| (StringUtils.isEmpty(cxfclientTruststorePswd) && !defaultInfraLan)) {
				LOGGER.info("Using default cacert");

			}
			// An effective set is stored even when every value is null, so configureSSLOnTheClient
			// always has an object to read.
			this.setCxfCertificates(new CxfCertificates(cxfclientTruststoreName, cxfclientTruststorePswd,
					cxfclientKeystoreName, cxfclientKeystorePswd, certificatesPath));
		}

	}

	// The flag chooses between building from the stored connection string with ApiConnect paths
	// and building from the configured core connection.
	private void initEndpoints() throws StartException {

		if (FilePathUtils.isVelocity) {
			initCoreOsgiEndPoints();
		} else {
			initDefaultEndPoints();
		}
	}

	// A StartException from one interface stops the sequence; fields assigned before it hold new
	// proxies and the rest keep their previous ones.
	private void initDefaultEndPoints() throws StartException {

		protocolsEndpoint = loadEndPoints(IProtocols.class);
		vendorsEndpoint = loadEndPoints(IVendors.class);
		aboutEndpoint = loadEndPoints(IAbout.class);
		devicesEndpoint = loadEndPoints(IDevices.class);
		sensorTypesEndpoint = loadEndPoints(ISensorTypes.class);
		sensorsEndpoint = loadEndPoints(ISensors.class);
		gatewaysEndpoint = loadEndPoints(IGateways.class);
		capabilitiesEndpoint = loadEndPoints(ICapabilities.class);
		tenantsEndpoint = loadEndPoints(ITenants.class);
		usersEndpoint = loadEndPoints(IUsers.class);
	}

	// Each interface goes through getEndpoint(clazz), so it uses the stored credentials and
	// mutualAuth true.
	private void initCoreOsgiEndPoints() {

		protocolsEndpoint = getEndpoint(IProtocols.class);
		vendorsEndpoint = getEndpoint(IVendors.class);
		aboutEndpoint = getEndpoint(IAbout.class);
		devicesEndpoint = getEndpoint(IDevices.class);
		sensorTypesEndpoint = getEndpoint(ISensorTypes.class);
		sensorsEndpoint = getEndpoint(ISensors.class);
		gatewaysEndpoint = getEndpoint(IGateways.class);
		capabilitiesEndpoint = getEndpoint(ICapabilities.class);
		tenantsEndpoint = getEndpoint(ITenants.class);
		usersEndpoint = getEndpoint(IUsers.class);
		if (!getCredentialUtils().isCertificateAuthenticationEnabledForGateway()) {
			LOGGER.info("Endpoints loaded with {} credentials", credentials.getUsername());
		}
	}

	// The interface must carry ApiConnect, or this throws IllegalStateException. Its value is
	// appended to the stored base with no separator added, so the value supplies any leading
	// slash.
	@Override
	public <T> T getEndpoint(Class<T> clazz, Credentials credentials, boolean mutualAuth, boolean infraLan) {
		if (AnnotationUtils.getClassAnnotation(clazz, ApiConnect.class) == null) {
			throw new IllegalStateException("Missing annotations");
		}
		String connectionString = endpointsConnectionString
				+ AnnotationUtils.getClassAnnotation(clazz, ApiConnect.class).value();
		return loadEndpoint(clazz, connectionString, credentials, mutualAuth);
	}

	// Fills in infraLan from the instance default.
	@Override
	public <T> T getEndpoint(Class<T> clazz, Credentials credentials, boolean mutualAuth) {
		// uses default infraLan
		return getEndpoint(clazz, credentials, mutualAuth, defaultInfraLan);
	}

	@Override
	public <T> T getEndpoint(Class<T> clazz, String connectionString, Credentials credentials, boolean mutualAuth) {
		return getEndpoint(clazz, connectionString, credentials, mutualAuth, defaultInfraLan);
	}

	// Builds from the address given by the caller instead of the stored base plus ApiConnect
	// value.
	@Override
	public <T> T getEndpoint(Class<T> clazz, String connectionString, Credentials credentials, boolean mutualAuth,
			boolean infraLan) {
		return loadEndpoint(clazz, connectionString, credentials, mutualAuth);
	}

	// Uses the credentials stored by init.
	@Override
	public <T> T getEndpoint(Class<T> clazz, boolean mutualAuth) {
		return getEndpoint(clazz, credentials, mutualAuth);
	}

	// Stored credentials with mutual authentication on.
	@Override
	public <T> T getEndpoint(Class<T> clazz) {
		return getEndpoint(clazz, credentials, true);
	}

	// Returns null, after logging, when CXF cannot create the proxy. On success the proxy gets in
	// and out logging interceptors, TLS for https addresses, a Basic header when username and
	// password are both non-null, and the current static timeouts. With jsonMediaType on, it also
	// gets JSON content type and accept headers.
	private <T> T loadEndpoint(Class<T> clazz, String connectionString, Credentials credentials, boolean mutualAuth) {
		LOGGER.info("loading endpoint on address: {}", connectionString);

		// Falls back to new instances when no parser or converter has been bound, so
		// GenericParamConverter always receives non-null collaborators.
		IJMSFrameParser frameParser = getFrameParser();

		if (frameParser == null) {
			frameParser = new JMSFrameParser();
		}

		IByteConverter byteConverter = getByteConverter();

		if (byteConverter == null) {
			byteConverter = new ByteConverter();
		}

		JAXRSClientFactoryBean proxyFactory = new JAXRSClientFactoryBean();
		proxyFactory.setServiceClass(clazz);
		proxyFactory.setAddress(connectionString);

		List<Object> providers = new ArrayList<>();
		providers.add(new StringArrayBodyReader());
		providers.add(new IntArrayBodyReader());
		providers.add(new ListIntegerBodyReader());
		providers.add(new GenericParamConverter(frameParser, byteConverter, Date.class, null, null));
		providers.add(new DateBodyReader());
		if (jsonMediaType) {
			providers.add(new JacksonJsonProvider(getFrameParser()));
		}

		proxyFactory.setProviders(providers);

		T proxy = null;
		try {
			proxy = proxyFactory.create(clazz);
		} catch (Exception e) {
			LOGGER.error("Cannot create the proxy, due to " + e.toString(), e);
		}
		if (proxy == null) {
			return null;
		}

		// The client view and configuration both act on the same proxy, so headers and
		// interceptors set here apply to its later calls.
		Client jaxrsClient = WebClient.client(proxy);

		ClientConfiguration config = WebClient.getConfig(proxy);
		config.getInInterceptors().add(new LoggingInInterceptor());
		config.getOutInterceptors().add(new LoggingOutInterceptor());

		HTTPConduit conduit = (HTTPConduit) config.getConduit();

		if (connectionString.toLowerCase(Locale.ENGLISH).startsWith(HTTPS)) {
			configureSSLOnTheClient(conduit, mutualAuth);
		}

		// Example: user "u" and password "p" give "u:p", encoded as "dTpw", so the header is
		// "Basic dTpw". getBytes uses the platform default charset.
		if (!(credentials == null || credentials.getUsername() == null || credentials.getPassword() == null)) {
			String authorizationHeader = "Basic " + Base64Utility
					.encode((credentials.getUsername() + ":" + credentials.getPassword()).getBytes());
			jaxrsClient.header("Authorization", authorizationHeader);
		}

		HTTPConduit http = (HTTPConduit) config.getConduit();

		// The static values are copied into the conduit's policy now; changing them later does not
		// affect proxies already built.
		http.getClient().setConnectionTimeout(connectionTimeout);
		http.getClient().setReceiveTimeout(receiveTimeout);
		if (jsonMediaType) {
			jaxrsClient.type("application/json");
			http.getClient().setAccept("application/json");
		}

		return proxy;
	}

	// The trusted flag comes from a system property. Outside gateway mode, when it is set, the
	// truststore fields are cleared on the shared effective set, so later calls also see no
	// truststore. Every other case gets full TLS parameters.
	private void configureSSLOnTheClient(HTTPConduit httpConduit, boolean mutualAuth) {
		final boolean trusted = FilePathUtils.parseBooleanSysProperty(VMArgName.com_sap_iotservices_edge_useTrustedCerts);
		CxfCertificates certs = getCxfCertificates();
		if (!getCredentialUtils().isCertificateAuthenticationEnabledForGateway() && trusted) {
			// trusted certificates requested: drop the client truststore, no TLS parameters are set on the conduit
			certs.setCxfclientTruststoreName(null);
			certs.setCxfclientTruststorePswd(null);
		} else {
			configureSSLOnTheClient(httpConduit, certs, mutualAuth);
		}
	}

	// Builds CXF's cipher suite filter from regular expressions and exact names. The single
	// include pattern matches suite names containing "_128_". The excludes cover export, DES and
	// NULL-cipher suites plus listed DHE suites, and mutualAuth adds anonymous DH.
	public static FiltersType getFiltersType(boolean mutualAuth) {
		FiltersType filter = new FiltersType();

		List<String> includes = filter.getInclude();
		// include always cipher suites containing those strings
		filter.getExclude().add(".*_EXPORT_.*");
		filter.getExclude().add(".*_EXPORT1024_.*");
		filter.getExclude().add(".*_WITH_DES_.*");
		includes.add(".*_128_.*");
		filter.getExclude().add(".*_WITH_NULL_.*");

		List<String> excludes = filter.getExclude();
		// Exact suite names, covering SSL DES and export suites and DHE suites with AES or 3DES.
		excludes.add("SSL_RSA_WITH_DES_CBC_SHA");
		excludes.add("SSL_DHE_RSA_WITH_DES_CBC_SHA");
		excludes.add("SSL_DHE_DSS_WITH_DES_CBC_SHA");
		excludes.add("SSL_RSA_EXPORT_WITH_RC4_40_MD5");
		excludes.add("SSL_RSA_EXPORT_WITH_DES40_CBC_SHA");
		excludes.add("SSL_DHE_RSA_EXPORT_WITH_DES40_CBC_SHA");
		excludes.add("SSL_DHE_RSA_WITH_3DES_EDE_CBC_SHA");
		excludes.add("SSL_DHE_DSS_WITH_3DES_EDE_CBC_SHA");
		excludes.add("TLS_DHE_RSA_WITH_AES_256_CBC_SHA256");
		excludes.add("TLS_DHE_DSS_WITH_AES_256_CBC_SHA256");
		excludes.add("TLS_DHE_RSA_WITH_AES_256_CBC_SHA");
		excludes.add("TLS_DHE_DSS_WITH_AES_256_CBC_SHA");
		excludes.add("TLS_DHE_RSA_WITH_AES_128_CBC_SHA256");
		excludes.add("TLS_DHE_DSS_WITH_AES_128_CBC_SHA256");
		excludes.add("TLS_DHE_RSA_WITH_AES_128_CBC_SHA");
		excludes.add("TLS_DHE_DSS_WITH_AES_128_CBC_SHA");

		if (mutualAuth) {
			//exclude all the anonymous cipher suites
			filter.getExclude().add(".*_DH_anon_.*");
		}
		return filter;
	}

	// In gateway certificate mode, trust and key managers are built from PEM data: the CA
	// certificates, and the certificate with its secret. Otherwise trust comes from the configured
	// truststore or the JDK default, and key managers only from a keystore with both name and
	// password. On a GeneralSecurityException or IOException, the error is logged and the conduit
	// is left without these TLS parameters.
	private void configureSSLOnTheClient(HTTPConduit httpConduit, CxfCertificates cxfCertificates, boolean mutualAuth) {
		String securityerrorString = "Security configuration failed with the following: ";
		try {
			TLSClientParameters tlsParams = new TLSClientParameters();
			/*
			 * Specifies whether to disable the checking of the host name of
			 * server and common name of certificate during the secure
			 * communication with client. Default is false (check CN).
			 */
			tlsParams.setDisableCNCheck(false);
			TrustManager[] tm = null;
			KeyManager[] km = null;
			if (getCredentialUtils().isCertificateAuthenticationEnabledForGateway()) {

				GatewayCertificateInfo gatewayCertificate = cxfCertificates.getGatewayCertificate();
				tm = getKeyStoreUtils().getTrustManagersFromPem(gatewayCertificate.getCaCertificates());
				km = getKeyStoreUtils().getKeyManagersFromPem(gatewayCertificate.getCertificate(),
						gatewayCertificate.getSecret());
			} else {
				TrustManagerFactory trustFactory = TrustManagerFactory
						.getInstance(TrustManagerFactory.getDefaultAlgorithm());

				KeyManagerFactory keyFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
				if (!StringUtils.isEmpty(cxfCertificates.getCxfclientTruststoreName())) {
					KeyStore keyStore = getKeyStoreUtils().loadStore(null,
							cxfCertificates.getCxfclientTruststoreName(), cxfCertificates.getCxfclientTruststorePswd());
					trustFactory.init(keyStore);
				} else {
					KeyStore keyStore = null;

					// A null KeyStore makes TrustManagerFactory use the JDK's default trust store.
					trustFactory.init(keyStore);// default cacert
				}
				tm = trustFactory.getTrustManagers();

				// When no keystore is configured, km stays null and no client certificate is set
				// up for the handshake.
				if (!StringUtils.isEmpty(cxfCertificates.getCxfclientKeystoreName())
						&& !StringUtils.isEmpty(cxfCertificates.getCxfclientKeystorePswd())) {
					KeyStore keyStore = getKeyStoreUtils().loadStore(null, cxfCertificates.getCxfclientKeystoreName(),
							cxfCertificates.getCxfclientKeystorePswd());
					// The keystore password also serves as the key password, so private keys in
					// the store must use the same password.
					keyFactory.init(keyStore, cxfCertificates.getCxfclientKeystorePswd().toCharArray());

					km = keyFactory.getKeyManagers();
				}
			}
			tlsParams.setTrustManagers(tm);
			tlsParams.setKeyManagers(km);
			// mutualAuth only changes the cipher filter here; the choice of key managers depends
			// on the certificates alone.
			FiltersType filter = getFiltersType(mutualAuth);
			tlsParams.setCipherSuitesFilter(filter);

			httpConduit.setTlsClientParameters(tlsParams);

		} catch (GeneralSecurityException | IOException e) {
			LOGGER.error(securityerrorString, e);
		}
	}

	// Endpoint getters return the proxies from the last init or reloadEndpoints; each is null
	// before then or when its creation failed.
	@Override
	public IProtocols getIProtocols() {
		return protocolsEndpoint;
	}

	@Override
	public IVendors getIVendors() {
		return vendorsEndpoint;
	}

	@Override
	public IAbout getIAbout() {
		return aboutEndpoint;
	}

	@Override
	public IDevices getIDevices() {
		return devicesEndpoint;
	}

	@Override
	public IGateways getIGateways() {
		return gatewaysEndpoint;
	}

	@Override
	public ISensorTypes getISensorTypes() {
		return sensorTypesEndpoint;
	}

	@Override
	public ISensors getISensors() {
		return sensorsEndpoint;
	}

	@Override
	public ICapabilities getICapabilities() {
		return capabilitiesEndpoint;
	}

	@Override
	public ITenants getITenants() {
		return tenantsEndpoint;
	}

	@Override
	public IUsers getIUsers() {
		return usersEndpoint;
	}

	@Override
	public CxfCertificates getCxfCertificates() {
		// The same object that configureSSLOnTheClient may change by clearing its truststore
		// fields.
		return cxfCertificates;
	}

	@Override
	public void setCxfCertificates(CxfCertificates cxfCertificates) {
		// overrideDefaultPropertiesValues replaces this value on each init and reload.
		this.cxfCertificates = cxfCertificates;
	}

	/**
	 * to be considered if certificates are not available
	 */
	@Override
	public boolean getInfraLan() {
		// True when the static default was true at init or no client keystore could be found.
		return defaultInfraLan;
	}

	// Applied to an instance only on its next init.
	public static void setDefaultInfraLan(boolean infraLan) {
		defaultInfraLanStatic = infraLan;
	}

	public static long getReceiveTimeout() {
		return receiveTimeout;
	}

	// Static: applies to proxies built afterwards by every instance, and loadEndPoints overwrites
	// it from configuration.
	public static void setReceiveTimeout(long receiveTimeout) {
		RestApiConnector.receiveTimeout = receiveTimeout;
	}

	public static long getConnectionTimeout() {
		return connectionTimeout;
	}

	// Static: applies to proxies built afterwards by every instance, and loadEndPoints overwrites
	// it from configuration.
	public static void setConnectionTimeout(long connectionTimeout) {
		RestApiConnector.connectionTimeout = connectionTimeout;
	}

	@Activate
	void start(Map<?, ?> properties) {
		LOGGER.debug("Starting {}...", this.getClass());
		initCertificates();
		LOGGER.info("{} correctly started", this.getClass());
	}

	@Deactivate
	void stop() {
		LOGGER.info("{} correctly stopped", this.getClass());
	}

	@Reference(cardinality = org.osgi.service.component.annotations.ReferenceCardinality.AT_LEAST_ONE, policy = org.osgi.service.component.annotations.ReferencePolicy.DYNAMIC, unbind = "removeByteConverter")
	public void setByteConverter(IByteConverter arg) {
		com.sap.iotservices.utils.DSUtils.setRef(LOGGER, byteConverter, arg, IByteConverter.class, this.getClass());
	}

	void removeByteConverter(IByteConverter arg) {
		com.sap.iotservices.utils.DSUtils.removeRef(LOGGER, byteConverter, arg, IByteConverter.class, this.getClass());
	}

	// Static reads see the value bound through any instance.
	public static IByteConverter getByteConverter() {
		return com.sap.iotservices.utils.DSUtils.get(LOGGER, byteConverter, true);
	}

	@Reference(cardinality = org.osgi.service.component.annotations.ReferenceCardinality.AT_LEAST_ONE, policy = org.osgi.service.component.annotations.ReferencePolicy.DYNAMIC, unbind = "removeFrameParser")
	public void setFrameParser(IJMSFrameParser arg) {
		com.sap.iotservices.utils.DSUtils.setRef(LOGGER, frameParser, arg, IJMSFrameParser.class, this.getClass());
	}

	void removeFrameParser(IJMSFrameParser arg) {
		com.sap.iotservices.utils.DSUtils.removeRef(LOGGER, frameParser, arg, IJMSFrameParser.class, this.getClass());
	}

	static IJMSFrameParser getFrameParser() {
		return com.sap.iotservices.utils.DSUtils.get(LOGGER, frameParser, true);
	}

	@Reference(cardinality = org.osgi.service.component.annotations.ReferenceCardinality.AT_LEAST_ONE, policy = org.osgi.service.component.annotations.ReferencePolicy.DYNAMIC, unbind = "removeResourceHandler")
	public void setResourceHandler(IResourceHandler arg) {
		com.sap.iotservices.utils.DSUtils.setRef(LOGGER, resHandler, arg, IResourceHandler.class, this.getClass());
	}

	void removeResourceHandler(IResourceHandler arg) {
		com.sap.iotservices.utils.DSUtils.removeRef(LOGGER, resHandler, arg, IResourceHandler.class, this.getClass());
	}

	static IResourceHandler getResourceHandler() {
		return com.sap.iotservices.utils.DSUtils.get(LOGGER, resHandler, true);
	}

	@Reference(cardinality = org.osgi.service.component.annotations.ReferenceCardinality.AT_LEAST_ONE, policy = org.osgi.service.component.annotations.ReferencePolicy.DYNAMIC, unbind = "removeKeyStoreUtils")
	public void setKeyStoreUtils(KeyStoreUtils arg) {
		com.sap.iotservices.utils.DSUtils.setRef(LOGGER, keyStoreUtils, arg, KeyStoreUtils.class, this.getClass());
	}

	void removeKeyStoreUtils(KeyStoreUtils arg) {
		com.sap.iotservices.utils.DSUtils.removeRef(LOGGER, keyStoreUtils, arg, KeyStoreUtils.class, this.getClass());
	}

	static KeyStoreUtils getKeyStoreUtils() {
		return com.sap.iotservices.utils.DSUtils.get(LOGGER, keyStoreUtils, true);
	}

	@Reference(cardinality = org.osgi.service.component.annotations.ReferenceCardinality.AT_LEAST_ONE, policy = org.osgi.service.component.annotations.ReferencePolicy.DYNAMIC, unbind = "removeCredentialUtils")
	public void setCredentialUtils(ICredentialUtils arg) {
		com.sap.iotservices.utils.DSUtils.setRef(LOGGER, credentialUtils, arg, ICredentialUtils.class, this.getClass());
	}

	void removeCredentialUtils(ICredentialUtils arg) {
		com.sap.iotservices.utils.DSUtils.removeRef(LOGGER, credentialUtils, arg, ICredentialUtils.class,
				this.getClass());
	}

	ICredentialUtils getCredentialUtils() {
		return com.sap.iotservices.utils.DSUtils.get(LOGGER, credentialUtils, true);
	}

	// used internally to load configuration
	private static java.util.concurrent.atomic.AtomicReference<IConfigReader> config = new java.util.concurrent.atomic.AtomicReference<>();

	@Reference(cardinality = org.osgi.service.component.annotations.ReferenceCardinality.AT_LEAST_ONE, policy = org.osgi.service.component.annotations.ReferencePolicy.DYNAMIC)
	public void setConfig(IConfigReader arg) {
		com.sap.iotservices.utils.DSUtils.setRef(LOGGER, config, arg, IConfigReader.class, this.getClass());
	}

	public void unsetConfig(IConfigReader arg) {
		com.sap.iotservices.utils.DSUtils.removeRef(LOGGER, config, arg, IConfigReader.class, this.getClass());
	}

	public static IConfigReader getConfig() {
		return com.sap.iotservices.utils.DSUtils.get(LOGGER, config, true);
	}

	/**
	 * Manage loading endpoint both for Spring core or Osgi core
	 * 
	 * @throws StartException
	 */
	@Override
	public <T> T loadEndPoints(Class<T> clazz) throws StartException {

		// A null class gives REBadArgumentsException, and so does a configuration without a core
		// connection. The configured timeout string, e.g. "30000", sets both static timeouts to
		// 30000 ms; text that is not a number makes Long.parseLong throw NumberFormatException.
		if (clazz == null) {
			throw new REBadArgumentsException("Missing input parameter clazz: " + clazz);
		}
		if ((getConfig() == null) || (getConfig().getCoreConnection() == null)) {
			throw new REBadArgumentsException("Missing configuration for connection");
		}
		String apitimeout = getConfig().getCoreConnection().getTimeout();
		if (apitimeout == null) {
			apitimeout = APITIMEOUT;
		}
		// The configured authentication type as text, matched against BASIC_AUTH in
		// setCredentialsToClient.
		String authentication = getConfig().getCoreConnection().getAuthentication().toString();
		if (authentication == null) {
			throw new StartException("Authentication type not available from configuration");
		}
		setConnectionTimeout(Long.parseLong(apitimeout));
		setReceiveTimeout(Long.parseLong(apitimeout));
		String address = manageAddress(clazz);

		// providers for serialization
		List<Object> providers = manageSerializationProviders();

		// Unlike loadEndpoint, exceptions from proxy creation are not caught here and reach the
		// caller.
		T proxy = JAXRSClientFactory.create(address, clazz, providers);

		if (proxy == null) {
			LOGGER.error("Error while loading proxy for endpoint on address: {} ", address);
			return null;
		}
		Client client = WebClient.client(proxy);
		// JSON content type is set here whatever jsonMediaType holds.
		client.type("application/json");

		ClientConfiguration config = WebClient.getConfig(proxy);
		config.getInInterceptors().add(new LoggingInInterceptor());
		config.getOutInterceptors().add(new LoggingOutInterceptor());

		HTTPConduit http = (HTTPConduit) config.getConduit();

		HTTPClientPolicy httpClientPolicy = new HTTPClientPolicy();

		httpClientPolicy.setConnectionTimeout(connectionTimeout);
		httpClientPolicy.setReceiveTimeout(receiveTimeout);

		if (jsonMediaType) {
			httpClientPolicy.setAccept("application/json, application/octet-stream");
			http.setClient(httpClientPolicy);
		}

		// Adds a Basic header only when the configured type is basic authentication.
		setCredentialsToClient(authentication, client);

		if (address.toLowerCase(Locale.ENGLISH).startsWith(HTTPS)) {
			// Whether mutual authentication applies comes from the configured core connection.
			configureSSLOnTheClient(http, getConfig().getCoreConnection().getMutual());
		}

		return proxy;
	}

	// The base address comes from the core connection. Interfaces in the endpoints package get
	// their path appended: for Spring core it goes straight on, for OSGi core the "/iot" suffix is
	// cut first. For any other package the base address is returned unchanged and only the log
	// line shows its Path value.
	protected <T> String manageAddress(Class<T> clazz) throws StartException {
		String address = getConfig().getCoreConnection().getAddress();
		if (address == null) {
			throw new StartException("Core Address not available from configuration");
		}
		Package pack = clazz.getPackage();
		String packageName = pack.getName();
		if (packageName == null) {
			throw new StartException("Package Name not available fir class: " + clazz);
		}
		if (COM_SAP_IOTSERVICES_WS_ENDPOINTS.equalsIgnoreCase(packageName)) {
			if (getCredentialUtils().isConnectedToSpringCore()) {
				address = manageAddressToSpringCore(clazz, address);
			} else {
				address = manageAddressToOsgiCore(clazz, address);
			}
			LOGGER.info("loading endpoint on address: {} ", address);
		} else {
			LOGGER.info("loading endpoint on address: {}{} ", address,
					AnnotationUtils.getClassAnnotation(clazz, Path.class).value());
		}
		return address;
	}

	private <T> String manageAddressToOsgiCore(Class<T> clazz, String address) {
		// If connected to Osgi core
		// remove /iot/* info from address
		address = address.replaceAll("\\b" + "/iot" + ".*$", "");
		String path = AnnotationUtils.getClassAnnotation(clazz, ApiConnect.class).value();
		String addressToReturn = address + path;

		return addressToReturn;
	}

	private <T> String manageAddressToSpringCore(Class<T> clazz, String address) {
		String path;
		// Matched by simple class name against the gatewaysync interface name, ignoring case.
		if (JettyServiceNames.gatewaysync.getInterfaceName().equalsIgnoreCase(clazz.getSimpleName())) {
			// the gateway sync endpoint uses a fixed path instead of its ApiConnect value
			path = "/gatewaySync";
		} else {
			path = AnnotationUtils.getClassAnnotation(clazz, ApiConnect.class).value();
		}
		String addressToReturn = address + path;
		return addressToReturn;
	}

	// The same providers as in loadEndpoint, but with no fallback when the parser or converter is
	// unbound, and with DateBodyReader registered before GenericParamConverter.
	private List<Object> manageSerializationProviders() {

		IJMSFrameParser jmsFrameParser = getFrameParser();

		IByteConverter bConverter = getByteConverter();

		List<Object> providers = new ArrayList<>();
		providers.add(new StringArrayBodyReader());
		providers.add(new IntArrayBodyReader());
		providers.add(new ListIntegerBodyReader());
		providers.add(new DateBodyReader());
		providers.add(new GenericParamConverter(jmsFrameParser, bConverter, Date.class, null, null));
		if (jsonMediaType) {
			providers.add(new JacksonJsonProvider(jmsFrameParser));
		}

		return providers;
	}

	// Credentials come from the credential utility filled by init. Any authentication type other
	// than basic, compared ignoring case, adds no header; a null username or password also skips
	// it.
	private void setCredentialsToClient(String authentication, Client jaxrsClient) {
		if (Authentication.BASIC_AUTH.toString().equalsIgnoreCase(authentication)) {

			ICredentialUtils credentials = getCredentialUtils();

			if (!(credentials == null || credentials.getUserName() == null || credentials.getPsw() == null)) {
				String authorizationHeader = "Basic " + Base64Utility
						.encode((credentials.getUserName() + ":" + credentials.getPsw()).getBytes());
				jaxrsClient.header("Authorization", authorizationHeader);
			}
		}
	}
}
