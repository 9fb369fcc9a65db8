/*
 * Builds, configures and starts one embedded ActiveMQ BrokerService as an OSGi component, then
 * serves admin requests on it through IBrokerAdmin. initBundle picks the broker configuration (the
 * inner-broker variant when isDoryInnerBroker is set) and creates the broker with its persistence
 * and JMX settings. It installs a custom SSL context when needed, adds transport, network and
 * proxy connectors, default and per-destination policies and plugins, and then starts the broker
 * and publishes its host. The broker, the SSL context and the injected services sit in static
 * fields, so every static helper and admin method acts on the broker built most recently.
 * Data-layer notifications reload the trust manager, and the JMX operations reach the broker
 * through its own JMX connector port and domain.
 */
package com.sap.iotservices.activemqbroker;

import com.google.common.collect.Iterables;
import com.sap.iotservices.configuration.IConfigReader;
import com.sap.iotservices.exceptions.REBadArgumentsException;
import com.sap.iotservices.exceptions.REConfigurationException;
import com.sap.iotservices.exceptions.StartException;
import com.sap.iotservices.jms.SIPCInterface;
import com.sap.iotservices.system.IBrokerAdmin;
import com.sap.iotservices.system.ICredentialUtils;
import com.sap.iotservices.system.IUtils;
import com.sap.iotservices.system.NamedThreadFactory;
import com.sap.iotservices.utils.DSUtils;
import com.sap.iotservices.utils.FilePathUtils;
import com.sap.iotservices.utils.IPlat1Bundle;
import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.utils.VMArgName;
import com.sap.iotservices.ws.IDSDataLayer;
import com.sap.iotservices.ws.certs.GatewayCertificateInfo;
import com.sap.iotservices.ws.certs.KeyStoreUtils;
import com.sap.iotservices.wsutils.IWSUtils;
import com.sap.iotservices.wsutils.ReloadableX509TrustManager;
import com.sap.iotservices.xsd.config.AmqDocument;
import com.sap.iotservices.xsd.config.BrokerMemUsage;
import com.sap.iotservices.xsd.config.DestinationPolicies;
import com.sap.iotservices.xsd.config.IncludedDestinations;
import com.sap.iotservices.xsd.config.NetworkConnector;
import com.sap.iotservices.xsd.config.NetworkConnectors;
import com.sap.iotservices.xsd.config.NwkDestFilter;
import com.sap.iotservices.xsd.config.ProxyConnectors;
import com.sap.iotservices.xsd.config.Server;
import com.sap.iotservices.xsd.config.TransportConnectors;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.management.JMX;
import javax.management.MBeanServerConnection;
import javax.management.ObjectName;
import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorFactory;
import javax.management.remote.JMXServiceURL;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.apache.activemq.broker.Broker;
import org.apache.activemq.broker.BrokerPlugin;
import org.apache.activemq.broker.BrokerService;
import org.apache.activemq.broker.SslContext;
import org.apache.activemq.broker.TransportConnection;
import org.apache.activemq.broker.TransportConnector;
import org.apache.activemq.broker.jmx.BrokerView;
import org.apache.activemq.broker.jmx.BrokerViewMBean;
import org.apache.activemq.broker.region.Destination;
import org.apache.activemq.broker.region.policy.ConstantPendingMessageLimitStrategy;
import org.apache.activemq.broker.region.policy.DeadLetterStrategy;
import org.apache.activemq.broker.region.policy.PolicyEntry;
import org.apache.activemq.broker.region.policy.PolicyMap;
import org.apache.activemq.broker.region.policy.RoundRobinDispatchPolicy;
import org.apache.activemq.broker.region.policy.SharedDeadLetterStrategy;
import org.apache.activemq.broker.region.policy.TimedSubscriptionRecoveryPolicy;
import org.apache.activemq.broker.util.TimeStampingBrokerPlugin;
import org.apache.activemq.command.ActiveMQDestination;
import org.apache.activemq.command.ActiveMQQueue;
import org.apache.activemq.command.ActiveMQTopic;
import org.apache.activemq.network.ConditionalNetworkBridgeFilterFactory;
import org.apache.activemq.plugin.DiscardingDLQBrokerPlugin;
import org.apache.activemq.proxy.ProxyConnector;
import org.apache.activemq.usage.MemoryUsage;
import org.apache.activemq.usage.StoreUsage;
import org.apache.activemq.usage.SystemUsage;
import org.apache.activemq.usage.TempUsage;
import org.apache.activemq.util.DefaultIOExceptionHandler;
import org.osgi.service.component.annotations.Activate;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Deactivate;
import org.osgi.service.component.annotations.Reference;
import org.osgi.service.component.annotations.ReferenceCardinality;
import org.osgi.service.component.annotations.ReferencePolicy;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Component(service = IBrokerAdmin.class, immediate = true)
public class ActiveMQBrokerActivator implements Observer, IPlat1Bundle, IBrokerAdmin {
	/**
	 * Storage root used by configurePersistence when the storage-folder VM argument is null or
	 * empty.
	 */
	private final static String DEFAULT_ACTIVEMQ_STORAGE_FOLDER = "activemq-data";
	/**
	 * Read once at class load from a VM argument. It may be null or empty, and
	 * configurePersistence then falls back to DEFAULT_ACTIVEMQ_STORAGE_FOLDER.
	 */
	private final static String activeMQStorageFolder = FilePathUtils
			.parseStringSysProperty(VMArgName.com_sap_iotservices_jms_brokerStorageFolder);

	private static final Logger LOGGER = LoggerFactory.getLogger(ActiveMQBrokerActivator.class);

	private final static String CERTIFICATES_FOLDER = FilePathUtils.AMQ_CERTIFICATES_FOLDER;
	/**
	 * The store paths are built by plain string concatenation, so CERTIFICATES_FOLDER has to end
	 * with its own path separator for these files to land inside it.
	 */
	private final static String BROKER_KS_FILE = CERTIFICATES_FOLDER + "broker.ks";
	private final static String BROKER_TS_FILE = CERTIFICATES_FOLDER + "broker.ts";

	/**
	 * Services injected by declarative services. They are static AtomicReferences so the static
	 * helpers can read them and dynamic rebinding can swap them without locking.
	 */
	private static AtomicReference<IDSDataLayer> dsDataLayer = new AtomicReference<>();
	private static AtomicReference<IConfigReader> config = new AtomicReference<>();
	/**
	 * The single broker. createBroker replaces it on each initBundle and stop sets it to null.
	 * listConnections, addConnector, getDefaultBrokerURI and the admin methods use it directly, so
	 * they must only run between createBroker and stop.
	 */
	private static BrokerService brokerService;

	/**
	 * Kept so that updateSSLcontext can reach the trust managers installed by
	 * setSecurityProperties. It stays null when no custom SSL setup happened.
	 */
	private static SslContext customSslContext;
	/**
	 * Both passwords are filled from the same credential value in the key-store branch of
	 * getSslContext.
	 */
	private static String trustorepswd = null;
	private static String keystorepswd = null;

	/**
	 * When true, initBundle reads the inner-broker configuration, always builds the custom SSL
	 * context and does not register with the data layer for notifications.
	 */
	private static boolean isDoryInnerBroker = FilePathUtils.readSysProperty(VMArgName.GatewayInnerBroker);

	/**
	 * Read from a VM argument at class load. It configures the management context in createBroker
	 * and is also the port that doOpOnMBean dials.
	 */
	private static int jmxConnectorPort = FilePathUtils
			.parseIntSysProperty(VMArgName.com_brivavio_plat1_activeMQJmxConnectorPort);
	/**
	 * Empty until initBundle sets it from the broker name, and createBroker sets it again for the
	 * inner broker. The management context registers under this domain, and doOpOnMBean builds its
	 * ObjectName from the same value, so the two always agree.
	 */
	private static String jmxDomainName = "";

	private static AtomicReference<IWSUtils> wsUtils = new AtomicReference<>();
	private static AtomicReference<ICredentialUtils> credentialUtils = new AtomicReference<>();
	private static AtomicReference<IUtils> utils = new AtomicReference<>();
	private static AtomicReference<KeyStoreUtils> ksUtils = new AtomicReference<>();

	private ExecutorService executor;

	public ActiveMQBrokerActivator() {
		ThreadFactory namedThreadFact = new NamedThreadFactory(ActiveMQBrokerActivator.class.getSimpleName());
		// Single-threaded executor with threads named after this class. It is created per instance
		// and shut down in stop.
		executor = Executors.newSingleThreadScheduledExecutor(namedThreadFact);
	}

	/**
	 * Reload trust manager for AMQ broker
	 */
	private synchronized static void updateSSLcontext() {
		// A reload happens only when getSslContext built a context and security is active;
		// otherwise a status line is logged. The method is synchronized and static, so concurrent
		// notifications reload one after another.
		if (customSslContext != null && getConfig().isSecurityActive()) {
			try {
				// In the key-store branch of getSslContext, slot 0 holds the
				// ReloadableX509TrustManager. Any exception here, including a failed cast, is
				// logged and not rethrown.
				ReloadableX509TrustManager tm = (ReloadableX509TrustManager) customSslContext
						.getTrustManagersAsArray()[0];
				tm.reloadTrustManager();
			} catch (Exception e) {
				LOGGER.error("Error while reloading trust manager due to {}", e.getMessage(), e);
			}
		} else {
			LOGGER.info("Nothing to update; security is " + (getConfig().isSecurityActive() ? "" : "not")
					+ " active; customSslContext is " + (customSslContext == null ? "null" : customSslContext));
		}
	}

	/**
	 * Initialising the JSSE factory with a null KeyStore makes it use the JVM's default trust
	 * store. The filter returns the first X509TrustManager the factory produced, or null if there
	 * is none.
	 */
	private static X509TrustManager getTrustManager(KeyStore keystore)
			throws KeyStoreException, NoSuchAlgorithmException {
		TrustManagerFactory trustManagerFactory = TrustManagerFactory
				.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		trustManagerFactory.init(keystore);
		return Iterables.getFirst(Iterables.filter(Arrays.asList(trustManagerFactory.getTrustManagers()),
				X509TrustManager.class), null);
	}

	/**
	 * Add new AMQ transport connector programmatically.
	 *
	 * @param bindAddress - the bind address URI (e.g. mqtt+nio-ssl://addr:port,
	 *                    amqp://addr:port, etc.)
	 * @throws StartException if the connector cannot be added
	 */
	public static void addConnector(String bindAddress) throws StartException {
		try {
			// The connector is both registered and started, since this is called on a broker that
			// is already running. Any failure, such as a malformed URI or a port in use, is
			// wrapped in StartException.
			brokerService.startTransportConnector(brokerService.addConnector(bindAddress));
		} catch (Exception e) {
			throw new StartException(e);
		}
	}

	/**
	 * Return info about currently active AMQ transport connections.
	 *
	 * @return one text entry per connection
	 */
	public static String[] listConnections() {
		// Produces one multi-line text block per connection across all transport connectors. The
		// counter restarts at 1 for each connector, so the same number can appear under different
		// connectors.
		LinkedList<String> ll = new LinkedList<>();
		List<TransportConnector> tcl = brokerService.getTransportConnectors();
		for (TransportConnector tc : tcl) {
			CopyOnWriteArrayList<TransportConnection> tconl = tc.getConnections();
			int index = 0;
			for (TransportConnection tcon : tconl) {
				StringBuilder item = new StringBuilder();
				item.append("(");
				item.append(++index);
				item.append(") ");
				item.append(tcon.getRemoteAddress());
				item.append("\r\n");
				item.append("               ");
				item.append(" - id: ");
				item.append(tcon.getConnectionId());
				item.append("\r\n");
				item.append("               ");
				item.append(" - dispatch queue size: ");
				item.append(tcon.getDispatchQueueSize());
				item.append(" - started on: ");
				// The start time is rendered as yyyyMMdd_HHmmss and then "_" plus the unpadded
				// milliseconds. For example, a connection started at 09:05:03 and 7 ms ends in
				// "_090503_7", not "_090503_007".
				Calendar c = Calendar.getInstance();
				c.setTime(new Date(tcon.getStatistics().getStartTime()));
				StringBuilder sb = new StringBuilder();

				try (Formatter formatter = new Formatter()) {
					formatter.format("%1$04d", c.get(Calendar.YEAR));
					// Calendar months are zero-based, hence the +1.
					formatter.format("%1$02d", c.get(Calendar.MONTH) + 1);
					formatter.format("%1$02d", c.get(Calendar.DATE));
					formatter.format("%s", "_");
					formatter.format("%1$02d", c.get(Calendar.HOUR_OF_DAY));
					formatter.format("%1$02d", c.get(Calendar.MINUTE));
					formatter.format("%1$02d", c.get(Calendar.SECOND));
					// formatter.out() is the Formatter's own StringBuilder, so it holds the text
					// of all seven format calls above.
					sb.append(formatter.out().toString());
				}
				sb.append('_');
				sb.append(c.get(Calendar.MILLISECOND));
				item.append(sb.toString());
				item.append("\r\n");
				item.append("               ");
				item.append(" - active: ");
				item.append(tcon.isActive());
				item.append(" - connected: ");
				item.append(tcon.isConnected());
				item.append(" - slow: ");
				item.append(tcon.isSlow());
				String itemstr = item.toString();
				ll.add(itemstr);
			}
		}
		return ll.toArray(new String[0]);
	}

	protected static int getJmxConnectorPort() { // NO_UCD
		return jmxConnectorPort;
	}

	protected static String getJmxDomainName() { // NO_UCD
		return jmxDomainName;
	}

	protected static String getDefaultBrokerURI() { // NO_UCD
		String first = brokerService.getDefaultSocketURIString().split(":")[1];
		first = first.split("//")[1];
		return first;
	}

	/**
	 * Temporarily provide broker service object for other bundles.
	 *
	 * @return the broker service
	 */
	protected static BrokerService getBrokerService() { // NO_UCD
		return brokerService;
	}

	static IDSDataLayer getDSDataLayer() { // cannot be private, used from other instances. NO_UCD
		return DSUtils.get(LOGGER, dsDataLayer, false);
	}

	/**
	 * Each bind method pairs with the remove method named in its annotation. Both pass the same
	 * AtomicReference to DSUtils, and the static getters read whatever DSUtils keeps there.
	 */
	@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC, unbind = "removeDSDataLayer")
	void setDSDataLayer(IDSDataLayer layer) {
		DSUtils.setRef(LOGGER, dsDataLayer, layer, IDSDataLayer.class, ((Object) this).getClass());
	}

	static IConfigReader getConfig() { // NO_UCD
		return DSUtils.get(LOGGER, config, true);
	}

	@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC, unbind = "removeConfig")
	void setConfig(IConfigReader reader) { // NO_UCD
		DSUtils.setRef(LOGGER, config, reader, IConfigReader.class, ((Object) this).getClass());
	}

	static IWSUtils getWSUtils() {
		return DSUtils.get(LOGGER, wsUtils, true);
	}

	@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC, unbind = "removeWSUtils")
	void setWSUtils(IWSUtils ws) { // NO_UCD
		DSUtils.setRef(LOGGER, wsUtils, ws, IWSUtils.class, ((Object) this).getClass());
	}

	static ICredentialUtils getCredentialUtils() { // NO_UCD
		return DSUtils.get(LOGGER, credentialUtils, true);
	}

	@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC, unbind = "removeCredentialUtils")
	void setCredentialUtils(ICredentialUtils credentials) { // NO_UCD
		DSUtils.setRef(LOGGER, credentialUtils, credentials, ICredentialUtils.class, ((Object) this).getClass());
	}

	static IUtils getUtils() { // NO_UCD
		return DSUtils.get(LOGGER, utils, true);
	}

	@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC, unbind = "removeUtils")
	void setUtils(IUtils utilities) { // NO_UCD
		DSUtils.setRef(LOGGER, utils, utilities, IUtils.class, ((Object) this).getClass());
	}

	static KeyStoreUtils getKeyStoreUtils() { // NO_UCD
		return DSUtils.get(LOGGER, ksUtils, true);
	}

	@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC, unbind = "removeKeyStoreUtils")
	void setKeyStoreUtils(KeyStoreUtils keyStoreUtilities) { // NO_UCD
		DSUtils.setRef(LOGGER, ksUtils, keyStoreUtilities, KeyStoreUtils.class, ((Object) this).getClass());
	}

	public void initBundle() throws StartException {
		// The order of the steps matters. createBroker must come first because every later step
		// configures brokerService. The SSL context is set before any connector is added, so ssl
		// connectors can pick up the broker's context. Connectors, policies and plugins must all
		// be in place before startBroker.
		LOGGER.info("Initializing ActiveMQ Broker...");
		IConfigReader cfg = getConfig();
		// amqConfig supplies only the JMX domain name here. The connectors and policies come from
		// currentAmqConfig, which is a different document for the inner broker.
		AmqDocument.Amq amqConfig = cfg.getActiveMQ();

		jmxDomainName = amqConfig.getBrokerName();
		AmqDocument.Amq currentAmqConfig = getCurrentConfig();

		// This JMS security flag controls both the SSL setup and the authentication plugins.
		// updateSSLcontext checks isSecurityActive instead.
		boolean securityOn = getConfig().isJMSSecurityActive();

		String brokerDefaultURI = null;
		try {
			brokerDefaultURI = createBroker(currentAmqConfig);
		} catch (IOException e) {
			throw new StartException(e);
		}

		if (securityOn || isDoryInnerBroker) {
			try {
				setSecurityProperties();
			} catch (GeneralSecurityException e) {
				throw new StartException(e);
			}
		}

		// getConnectors() and getServer() are used without null checks, so the selected
		// configuration must contain both elements.
		Server amqServerConfig = currentAmqConfig.getConnectors().getServer();

		setTrasportConnectors(amqServerConfig.getTransportConnectors(), securityOn);
		setNetworkConnectors(amqServerConfig.getNetworkConnectors());
		setProxyConnectors(amqServerConfig.getProxyConnectors());

		setDefaultPolicies(amqServerConfig);
		setDestinationPolicies(amqServerConfig);
		setPlugins(amqServerConfig, securityOn);

		// Lets a producer send to a temporary destination that has not yet been created on this
		// broker.
		brokerService.setAllowTempAutoCreationOnSend(true);

		startBroker();

		// Runs only after a successful start, so the BROKER_HOST system property is published only
		// for a running broker.
		setBrokerHost(brokerDefaultURI);

		/*
		 * Subscribe for updates on certs directory updates from DS
		 */
		if (!isDoryInnerBroker) {
			// Registers with the data layer so that its notifications reach update(), which
			// reloads the broker's trust manager.
			getDSDataLayer().addObserverObject(this);
		}

		/**
		 * Register OSGI custom command
		 */
		new AMQBrokerCommandProvider(this).registerCmdProvider();

		LOGGER.info("Broker [" + brokerService.getBrokerName() + "] has correctly initialized");

		// Heap figures in bytes, logged once after startup.
		LOGGER.debug("FREE MEMORY:" + Runtime.getRuntime().freeMemory());
		LOGGER.debug("TOT  MEMORY:" + Runtime.getRuntime().totalMemory());
		LOGGER.debug("MAX  MEMORY:" + Runtime.getRuntime().maxMemory());
	}

	private AmqDocument.Amq getCurrentConfig() {
		AmqDocument.Amq currentAmqConfig;
		IConfigReader cfg = getConfig();
		// The inner-broker lookup is keyed by DORY_VER and may return null, which createBroker
		// rejects with REConfigurationException.
		if (isDoryInnerBroker) {
			currentAmqConfig = cfg.getGatewayInnerActiveMQ(FilePathUtils.DORY_VER);
		} else {
			currentAmqConfig = cfg.getActiveMQ();
		}
		return currentAmqConfig;
	}

	private String createBroker(AmqDocument.Amq config) throws IOException {
		// JMX is enabled so that doOpOnMBean can reach the broker. The shutdown hook is off, so
		// only stop() shuts the broker down. The return value is the URI of the first configured
		// transport connector, or "<not set>" when the regular configuration has none.
		brokerService = new BrokerService();
		brokerService.setUseJmx(true);
		brokerService.setUseShutdownHook(false);

		String brokerURI = "<not set>";

		if (isDoryInnerBroker) {
			if (config == null) {
				throw new REConfigurationException("unable to find dory inner broker configuration");
			}
			// The inner broker's data folder is DORY_VER concatenated directly with the broker
			// name, with no separator, which keeps it apart from the regular broker's folder.
			configurePersistence(config, FilePathUtils.DORY_VER + config.getBrokerName());
			jmxDomainName = config.getBrokerName(); // to be in sync with BrokerService in OSGI
			brokerService.setBrokerName(config.getBrokerName());
			// The inner-broker configuration must list at least one transport connector, because
			// index 0 is read without a check.
			brokerURI = config.getConnectors().getServer().getTransportConnectors().getTransportConnectorArray(0).getUri();
		} else {
			configurePersistence(config, config.getBrokerName());
			brokerService.setBrokerName(config.getBrokerName());
			if (config.getConnectors().getServer().getTransportConnectors() != null) {
				brokerURI = config.getConnectors().getServer().getTransportConnectors().getTransportConnectorArray(0).getUri();
			}
		}

		// Both settings must be in place before the broker starts, since the management context
		// creates its connector then.
		brokerService.getManagementContext().setConnectorPort(jmxConnectorPort);
		brokerService.getManagementContext().setJmxDomainName(jmxDomainName);
		return brokerURI;
	}

	private void configurePersistence(AmqDocument.Amq config, String subFolder) throws IOException {
		// Data lives in base/subFolder. For example, with no storage property and a broker named
		// "main", the path is "activemq-data" + separator + "main", relative to the working
		// directory. A configured folder is passed through sanitizePath first.
		String basePath = DEFAULT_ACTIVEMQ_STORAGE_FOLDER;
		if (!Plat1CommonUtils.isNullOrEmpty(activeMQStorageFolder)) {
			basePath = FilePathUtils.sanitizePath(activeMQStorageFolder);
		}
		String storePath = basePath + File.separator + subFolder;
		brokerService.getPersistenceAdapter().setBrokerName(config.getBrokerName());
		brokerService.getPersistenceAdapter().setDirectory(new File(storePath));
	}

	private void setSecurityProperties() throws GeneralSecurityException {
		LOGGER.info("Setting custom SSLContext for dynamic cert loading...");
		// The context is stored statically so that updateSSLcontext can later reload its trust
		// manager in place, without rebuilding the broker.
		customSslContext = getSslContext();
		brokerService.setSslContext(customSslContext);
		LOGGER.info("...done!");
	}

	public boolean startBrokerAndTransports() {
		try {
			// Failures in the bundle start are only logged. The result reflects just whether a
			// broker exists and reports itself started.
			getUtils().checkStartBundle(this);
		} catch (Exception e) {
			LOGGER.error("Cannot start {} due to {}", new Object[] { ((Object) this).getClass(), e.getMessage(), e });
		}
		if (brokerService == null || !brokerService.isStarted()) {
			LOGGER.warn("Broker not yet ready");
			return false;
		}
		return true;
	}

	private void setTrasportConnectors(TransportConnectors transportConnectors, boolean securityOn) throws StartException {
		if (transportConnectors == null) {
			return;
		}
		// Add AMQ transport connectors
		for (TransportConnectors.TransportConnector tc : transportConnectors.getTransportConnectorList()) {
			if (!securityOn) {
				if ((tc.getUri().contains("ssl") && tc.getUri().contains("mqtt"))) {
					LOGGER.info("Creating secure MQTT connector...");
				} else if (tc.getUri().contains("ssl")) {
					LOGGER.warn("Cannot add connector " + tc.getUri() + " since security is FALSE.");
					continue;
				}
			}

			LOGGER.debug("Adding AMQ transport connector " + tc.getUri() + "...");
			TransportConnector transportConnector;
			try {
				// This only registers the connector; startBroker later starts every registered
				// connector together.
				transportConnector = brokerService.addConnector(tc.getUri());
			} catch (Exception e) {
				throw new StartException(e);
			}

			if (tc.isSetDiscoveryUri()) {
				try {
					transportConnector.setDiscoveryUri(new URI(tc.getDiscoveryUri()));
				} catch (URISyntaxException e) {
					throw new StartException(e);
				}

				LOGGER.info("    AMQ transport connector " + tc.getUri() + " is configured with " + tc.getDiscoveryUri()
						+ " discovery URI...");
			}
			// All three cluster-client flags are switched on together, and only when the option is
			// both present and true.
			if (tc.isSetUpdateClusterClients() && tc.getUpdateClusterClients()) {
				transportConnector.setUpdateClusterClients(true);
				transportConnector.setRebalanceClusterClients(true);
				transportConnector.setUpdateClusterClientsOnRemove(true);
				LOGGER.info("    AMQ transport connector " + tc.getUri()
						+ " will notify clients upon broker network updates...");
			}
			if (tc.isSetAuditNetworkProducers()) {
				transportConnector.setAuditNetworkProducers(tc.getAuditNetworkProducers());
			}
			// Every added connector gets its status monitor enabled.
			transportConnector.setEnableStatusMonitor(true);
			LOGGER.info("    AMQ transport connector " + tc.getUri() + " has been added successfully");
		}
	}

	private void setNetworkConnectors(NetworkConnectors networkConnectors) throws StartException {
		if (networkConnectors == null) {
			return;
		}
		for (NetworkConnector nc : networkConnectors.getNetworkConnectorList()) {
			org.apache.activemq.network.NetworkConnector networkConnector;
			try {
				networkConnector = brokerService.addNetworkConnector(nc.getUri());
			} catch (Exception e) {
				throw new StartException(e);
			}
			// Every network connector authenticates with the JMS credentials taken from the
			// credential utilities.
			networkConnector.setUserName(getCredentialUtils().getJMSUserName());
			networkConnector.setPassword(getCredentialUtils().getPsw());
			// A non-empty configured name is used as is. Otherwise the first "NC" in the generated
			// name is expanded: for broker "b1", "NC" becomes "NC_b1_". A generated name without
			// "NC" stays unchanged.
			if (nc.isSetName() && !"".equals(nc.getName())) {
				String connName = nc.getName();
				networkConnector.setName(connName);
			} else {
				String connName = networkConnector.getName();
				connName = connName.replaceFirst("NC", "NC_" + brokerService.getBrokerName() + "_");
				networkConnector.setName(connName);
			}
			if (nc.isSetDestinationFilter() && !"".equals(nc.getDestinationFilter())) {
				networkConnector.setDestinationFilter(nc.getDestinationFilter());
			}
			// otherwise just using default which is false
			if (networkConnectors.isSetAdvisoryForFailedForward()) {
				// This flag belongs to the enclosing element, so the same value is applied to each
				// connector in the list.
				networkConnector.setAdvisoryForFailedForward(networkConnectors.getAdvisoryForFailedForward());
			}
			// otherwise just using default which is false
			if (nc.isSetDuplex()) {
				networkConnector.setDuplex(nc.getDuplex());
			} else {
				// Duplex is always set explicitly, and an absent option gives false.
				networkConnector.setDuplex(false);
			}
			if (nc.isSetDecreaseNetworkConsumerPriority()) {
				networkConnector.setDecreaseNetworkConsumerPriority(nc.getDecreaseNetworkConsumerPriority());
			}
			if (nc.isSetSuppressDuplicateQueueSubscriptions()) {
				// Both suppress flags get the configured queue value, for queues and topics.
				networkConnector.setSuppressDuplicateQueueSubscriptions(nc.getSuppressDuplicateQueueSubscriptions());
				networkConnector.setSuppressDuplicateTopicSubscriptions(nc.getSuppressDuplicateQueueSubscriptions());
			}
			// UPDATE HERE AND ADD NEW METHODS TO INTERFACE addDestinations :)
			addDestinations(nc.getDynamicallyIncludedDestinations(),
					networkConnector::addDynamicallyIncludedDestination);
			// Each filter list is routed to its matching connector method through the IAddDests
			// method references.
			addDestinations(nc.getStaticallyIncludedDestinations(), networkConnector::addStaticallyIncludedDestination);
			addDestinations(nc.getExcludedDestinations(), networkConnector::addExcludedDestination);

			// networkTTL is applied to every connector, unlike the consumer TTL, message TTL and
			// sync-send options below, which are applied only when set.
			networkConnector.setNetworkTTL(nc.getNetworkTTL());
			if (nc.isSetConsumerTTL()) {
				LOGGER.info("Setting consumerTTL for nc {}", networkConnector.getName());
				networkConnector.setConsumerTTL(nc.getConsumerTTL());
			}
			if (nc.isSetMessageTTL()) {
				LOGGER.info("Setting messageTTL for nc {}", networkConnector.getName());
				networkConnector.setMessageTTL(nc.getMessageTTL());
			}
			if (nc.isSetAlwaysSyncSend()) {
				LOGGER.info("Setting alwaysSyncSend for nc {}", networkConnector.getName());
				networkConnector.setAlwaysSyncSend(nc.getAlwaysSyncSend());
			}
			if (nc.isSetNetworkConnectorStartAsync()) {
				LOGGER.info("Setting NetworkConnectorStartAsync for nc {}", networkConnector.getName());
				// This is a broker-wide setting, so when several connectors set it, the last one
				// in the list wins.
				brokerService.setNetworkConnectorStartAsync(nc.getNetworkConnectorStartAsync());
			}

			LOGGER.info("AMQ network connector {} has been added successfully", nc.getUri());
		}
	}

	private void addDestinations(IncludedDestinations destinations, IAddDests worker) {
		// A missing element or list adds nothing. A filter with both queue and topic set becomes a
		// queue, and a filter with neither hands null to the worker.
		if (destinations == null) {
			return;
		}
		List<NwkDestFilter> filters = destinations.getDestList();
		if (filters == null) {
			return;
		}
		for (NwkDestFilter filter : filters) {
			Object o = null;
			if (filter.isSetQueue()) {
				o = new ActiveMQQueue(filter.getQueue());
			} else if (filter.isSetTopic()) {
				o = new ActiveMQTopic(filter.getTopic());
			}
			worker.add((ActiveMQDestination) o);
		}
	}

	private void setProxyConnectors(ProxyConnectors proxyConnectors) throws StartException {
		// The bind URI is always parsed, while the local and remote URIs are optional. Any
		// malformed URI aborts the whole startup with StartException.
		if (proxyConnectors == null) {
			return;
		}
		for (ProxyConnectors.ProxyConnector pc : proxyConnectors.getProxyConnectorList()) {
			LOGGER.info("Adding AMQ proxy connector...");
			ProxyConnector proxyConn = new ProxyConnector();
			try {
				proxyConn.setBind(new URI(pc.getBindURI()));
			} catch (URISyntaxException e) {
				throw new StartException(e);
			}
			proxyConn.setName(pc.getName());
			if (pc.isSetLocalURI()) {
				try {
					proxyConn.setLocalUri(new URI(pc.getLocalURI()));
				} catch (URISyntaxException e) {
					throw new StartException(e);
				}
				LOGGER.info("    local URI: " + pc.getLocalURI());
			}
			if (pc.isSetProxyToLocalBroker()) {
				proxyConn.setProxyToLocalBroker(pc.getProxyToLocalBroker());
				LOGGER.info("    is local URI prop: " + pc.getProxyToLocalBroker());
			}
			if (pc.isSetRemoteURI()) {
				try {
					proxyConn.setRemote(new URI(pc.getRemoteURI()));
				} catch (URISyntaxException e) {
					throw new StartException(e);
				}
				LOGGER.info("    remote URI: " + pc.getRemoteURI());
			}
			LOGGER.info("    AMQ proxy connector " + proxyConn.getName() + " has been added successfully.");
			try {
				// Registering the proxy connector before the broker starts lets the broker start
				// it along with the others.
				brokerService.addProxyConnector(proxyConn);
			} catch (Exception e) {
				throw new StartException(e);
			}
		}
	}

	private void setDefaultPolicies(Server amqConfigServer) {

		// The destination purge period reuses the offline durable subscriber schedule value, cast
		// to int.
		brokerService.setSchedulePeriodForDestinationPurge((int) amqConfigServer.getOfflineDurableSubscriberTaskSchedule());
		brokerService.setOfflineDurableSubscriberTaskSchedule(amqConfigServer.getOfflineDurableSubscriberTaskSchedule());
		brokerService.setOfflineDurableSubscriberTimeout(amqConfigServer.getOfflineDurableSubscriberTimeout());

		PolicyMap map = new PolicyMap();

		final int PENDING_MSG_LIMIT = amqConfigServer.getPendingMessageLimit();
		final int EXPIRE_MSG_PERIOD = amqConfigServer.getExpireMessagePeriod();

		// separate limits for the stream.> topics
		final int STREAM_PENDING_MSG_LIMIT = amqConfigServer.getStreamPendingMessageLimit();
		final int STREAM_EXPIRE_MSG_PERIOD = amqConfigServer.getStreamExpireMessagePeriod();

		// The ">" entry is installed below as the map's default entry rather than as a listed
		// entry. It is therefore what getEntryFor returns for any destination that no listed entry
		// matches, including queues when no queue entry is configured.
		PolicyEntry defaultTopicPolicy = createNewDefaultTopicPolicy(">", amqConfigServer,
				PENDING_MSG_LIMIT, EXPIRE_MSG_PERIOD);

		// STREAM defaultTopicPolicy
		PolicyEntry streamDefaultTopicPolicy = createNewDefaultTopicPolicy("stream.>",
				amqConfigServer, STREAM_PENDING_MSG_LIMIT, STREAM_EXPIRE_MSG_PERIOD);

		// temp queues removal policy
		PolicyEntry tempQueuesEntry = null;
		// Despite the "temp queues" label, ">" matches every queue. The entry exists only when an
		// inactivity timeout is configured, and inactive queues are then garbage-collected after
		// that timeout.
		if (amqConfigServer.isSetQueueInactivityEvictionTimeout()) {
			long queueInactivityEvictionTimeout = amqConfigServer.getQueueInactivityEvictionTimeout();

			tempQueuesEntry = new PolicyEntry();
			tempQueuesEntry.setQueue(">");
			tempQueuesEntry.setGcInactiveDestinations(true);
			tempQueuesEntry.setInactiveTimeoutBeforeGC(queueInactivityEvictionTimeout);
			tempQueuesEntry.setExpireMessagesPeriod(EXPIRE_MSG_PERIOD);
		}

		map.setDefaultEntry(defaultTopicPolicy);
		LinkedList<PolicyEntry> policies = new java.util.LinkedList<>();
		policies.add(streamDefaultTopicPolicy);
		if (tempQueuesEntry != null) {
			policies.add(tempQueuesEntry);
		}
		map.setPolicyEntries(policies);
		brokerService.setDestinationPolicy(map);

		SystemUsage usage = brokerService.getSystemUsage();

		// set the config memory limit
		long memLimit = 1024 * 1024;
		long tempLimit = 1024 * 1024;
		long storeLimit = 1024 * 1024;

		BrokerMemUsage memoryUsage = amqConfigServer.getMemoryUsage();
		memLimit *= memoryUsage.getMemory();
		tempLimit *= memoryUsage.getTemp();
		storeLimit *= memoryUsage.getStore();

		// The broker's existing usage objects are changed in place and then set back on it.
		MemoryUsage memUsage = usage.getMemoryUsage();
		memUsage.setLimit(memLimit);
		usage.setMemoryUsage(memUsage);

		TempUsage tmpUsage = usage.getTempUsage();
		tmpUsage.setLimit(tempLimit);
		usage.setTempUsage(tmpUsage);

		StoreUsage storeUsage = usage.getStoreUsage();
		storeUsage.setLimit(storeLimit);
		usage.setStoreUsage(storeUsage);

		// The config can only switch sendFailIfNoSpace on. When it is absent or false, the
		// broker's own default stays.
		boolean sendFailIfNoSpace = false;
		if (memoryUsage.isSetSendFailIfNoSpace()) {
			sendFailIfNoSpace = memoryUsage.getSendFailIfNoSpace();
		}
		if (sendFailIfNoSpace) {
			usage.setSendFailIfNoSpace(true);
		}

		brokerService.setSystemUsage(usage);

	}

	private PolicyEntry createNewDefaultTopicPolicy(String topic, Server amqConfigServer,
			int pendingMsgLimit, int expireMsgPeriod) {

		// Shared builder for the two default topic entries and for topic entries in
		// setDestinationPolicies. Each call returns a fresh entry with round-robin dispatch, a
		// constant pending-message limit, a shared dead-letter strategy built from the server
		// flags, garbage collection of inactive destinations, and auditing off.
		PolicyEntry defaultPolicy = new PolicyEntry();
		defaultPolicy.setTopic(topic);
		defaultPolicy.setDispatchPolicy(new RoundRobinDispatchPolicy());
		defaultPolicy.setOptimizedDispatch(true);

		ConstantPendingMessageLimitStrategy pendMsgStrategy = new ConstantPendingMessageLimitStrategy();
		pendMsgStrategy.setLimit(pendingMsgLimit);
		defaultPolicy.setPendingMessageLimitStrategy(pendMsgStrategy);

		DeadLetterStrategy deadLetterStrategy = new SharedDeadLetterStrategy();
		deadLetterStrategy.setProcessExpired(amqConfigServer.getProcessExpiredDLQ()); 
		deadLetterStrategy.setProcessNonPersistent(amqConfigServer.getProcessNonPersistentDLQ()); // by default is false. For stream is fine.
		defaultPolicy.setDeadLetterStrategy(deadLetterStrategy); // by default is SharedDeadLetterStrategy

		defaultPolicy.setExpireMessagesPeriod(expireMsgPeriod);
		defaultPolicy.setGcInactiveDestinations(true);
		// The offline durable subscriber timeout also serves as the idle time before garbage
		// collection. The int cast keeps only the low 32 bits of larger values.
		defaultPolicy.setInactiveTimeoutBeforeGC((int) amqConfigServer.getOfflineDurableSubscriberTimeout()); 
		defaultPolicy.setEnableAudit(false);
		// this is to avoid wasting resources to replay messages to
		// already NC-connected peer brokers (in case
		// of messages beings sent before NC establishes)
		ConditionalNetworkBridgeFilterFactory bff = new ConditionalNetworkBridgeFilterFactory();
		// Replay is allowed when there are no consumers, as the existing comment above explains.
		bff.setReplayWhenNoConsumers(true);
		defaultPolicy.setNetworkBridgeFilterFactory(bff);
		return defaultPolicy;
	}

	private void setDestinationPolicies(Server amqConfigServer) {

		// Topic entries start from createNewDefaultTopicPolicy with the server-wide limits, while
		// queue entries start as a bare PolicyEntry. An entry with neither topic nor queue is
		// skipped, and the optional fields below override the starting values.
		if (amqConfigServer.isSetDestinationPolicies()) {

			DestinationPolicies destPolicies = amqConfigServer.getDestinationPolicies();

			for (com.sap.iotservices.xsd.config.PolicyEntry configEntry : destPolicies.getPolicyEntryList()) {

				PolicyEntry policyEntry = null;

				if (configEntry.isSetTopic()) {
					policyEntry = createNewDefaultTopicPolicy(configEntry.getTopic(), amqConfigServer,
							amqConfigServer.getPendingMessageLimit(), amqConfigServer.getExpireMessagePeriod());

					if (configEntry.isSetPrefetchSize()) {
						policyEntry.setTopicPrefetch(configEntry.getPrefetchSize());
					}
					if (configEntry.isSetDurableTopicPrefetch()) {
						policyEntry.setDurableTopicPrefetch(configEntry.getDurableTopicPrefetch());
					}
				} else if (configEntry.isSetQueue()) {

					policyEntry = new PolicyEntry();
					policyEntry.setQueue(configEntry.getQueue());

					if (configEntry.isSetPrefetchSize()) {
						policyEntry.setQueuePrefetch(configEntry.getPrefetchSize());
					}
				}
				if (policyEntry == null) {
					continue;
				}
				if (configEntry.isSetAlwaysRetroactive()) {
					policyEntry.setAlwaysRetroactive(configEntry.getAlwaysRetroactive());
					policyEntry.setSubscriptionRecoveryPolicy(new TimedSubscriptionRecoveryPolicy());
				}
				if (configEntry.isSetProducerFlowControl()) {
					policyEntry.setProducerFlowControl(configEntry.getProducerFlowControl());
				}
				if (configEntry.isSetEnableCustomDLQ()) {
					SharedDeadLetterStrategy deadLetterStrategy = new SharedDeadLetterStrategy();
					deadLetterStrategy.setProcessExpired(configEntry.getProcessExpired());
					deadLetterStrategy.setProcessNonPersistent(configEntry.getProcessNonPersistent());

					// The dead-letter queue name is "ActiveMQ.DLQ" plus a suffix, chosen in this
					// order: the explicit name, then the topic, then the queue. For example, queue
					// "orders" with no explicit name gives "ActiveMQ.DLQ.orders".
					String destName = "ActiveMQ.DLQ";
					if (configEntry.isSetDeadLetterQueue()) {
						destName += "." + configEntry.getDeadLetterQueue();
					} else if (configEntry.isSetTopic()) {
						destName += "." + configEntry.getTopic();
					} else if (configEntry.isSetQueue()) {
						destName += "." + configEntry.getQueue();
					}
					deadLetterStrategy.setDeadLetterQueue(new ActiveMQQueue(destName));
					policyEntry.setDeadLetterStrategy(deadLetterStrategy);
				}
				if (configEntry.isSetMemoryLimit()) {
					// The configured value is in megabytes. For example, 10 gives 10485760 bytes.
					final long mb = 1024 * 1024;
					long memLimit = configEntry.getMemoryLimit() * mb;
					policyEntry.setMemoryLimit(memLimit);
				}
				if (configEntry.isSetExpireMessagePeriod()) {
					policyEntry.setExpireMessagesPeriod(configEntry.getExpireMessagePeriod());
				}
				if (configEntry.isSetPendingMsgLimit()) {
					ConstantPendingMessageLimitStrategy strategy = new ConstantPendingMessageLimitStrategy();
					strategy.setLimit(configEntry.getPendingMsgLimit());
					policyEntry.setPendingMessageLimitStrategy(strategy);
				}
				if (configEntry.isSetAdvisoryWhenFull()) {
					policyEntry.setAdvisoryWhenFull(configEntry.getAdvisoryWhenFull());
				}
				if (configEntry.isSetAdvisoryForSlowConsumer()) {
					policyEntry.setAdvisoryForSlowConsumers(configEntry.getAdvisoryForSlowConsumer());
				}
				if (configEntry.isSetAdvisoryForFastProducer()) {
					policyEntry.setAdvisoryForFastProducers(configEntry.getAdvisoryForFastProducer());
				}
				if (configEntry.isSetAdvisoryForDiscardedMsgs()) {
					policyEntry.setAdvisoryForDiscardingMessages(configEntry.getAdvisoryForDiscardedMsgs());
				}
				// Only an explicit false changes anything: auditing is enabled and the bridge
				// filter factory from the builder is removed. True keeps the builder's settings.
				if (configEntry.isSetConditionalNetworkBridgeFilterFactoryRWNC()) {
					if (!configEntry.getConditionalNetworkBridgeFilterFactoryRWNC()) {
						policyEntry.setEnableAudit(true);
						policyEntry.setNetworkBridgeFilterFactory(null);
					}
				}

				LinkedList<PolicyEntry> policies = new LinkedList<>();
				policies.add(policyEntry);
				// setPolicyEntries puts each listed entry into the policy map without clearing it,
				// so every configured entry is added to the ones set in setDefaultPolicies.
				brokerService.getDestinationPolicy().setPolicyEntries(policies);
			}
		}
	}

	private void setPlugins(Server amqConfigServer, boolean securityOn) {
		// The plugin order is: the authentication plugin when security is on, then either the
		// device-authorization plugin or the discarding-DLQ plugin, then the timestamping plugin
		// last.
		TimeStampingBrokerPlugin timeStampingBrokerPlugin = new TimeStampingBrokerPlugin();

		if (amqConfigServer != null && amqConfigServer.isSetDefaultTTL()) {
			long defaultTTL = amqConfigServer.getDefaultTTL();
			// Messages sent with no expiration get defaultTTL as their expiration override.
			timeStampingBrokerPlugin.setZeroExpirationOverride(defaultTTL);
		}

		timeStampingBrokerPlugin.setFutureOnly(false);

		IWSUtils wsUtils = getWSUtils();
		List<BrokerPlugin> plugins = new ArrayList<>();
		if (securityOn) {
			// Message-level authorization is added only when security is on, isBrokersa is false
			// and the VM argument is true. It reuses the authentication broker from the
			// web-service utilities.
			if(!FilePathUtils.isBrokersa) {
				boolean enableCheckAuthorizationOnSend =  FilePathUtils.parseBooleanSysProperty(VMArgName.com_sap_iotservices_mms_checkAuthOnMessage);
				if(enableCheckAuthorizationOnSend) {
					LOGGER.info("Enable message level authorization through MessageAuthorizationPolicy plugin...");
					brokerService.setMessageAuthorizationPolicy(wsUtils.getAuthenticationBroker());
					LOGGER.info("...done!");
				}
			}
			LOGGER.info("Adding authorization Plugins...");
			plugins.add(wsUtils.getAuthenticationBrokerPlugin());

		}

		if (FilePathUtils.isDory) {
			LOGGER.info("Adding device authorization plugins...");
			plugins.add(wsUtils.getDeviceAuthorizationBrokerPlugin());
		} else {
			// Outside the isDory setup, every message that would go to a dead-letter queue is
			// dropped, including messages from temporary queues and topics.
			DiscardingDLQBrokerPlugin discardingDlqPlugin = new DiscardingDLQBrokerPlugin();
			discardingDlqPlugin.setDropAll(true);
			discardingDlqPlugin.setDropTemporaryQueues(true);
			discardingDlqPlugin.setDropTemporaryTopics(true);
			plugins.add(discardingDlqPlugin);
		}

		plugins.add(timeStampingBrokerPlugin);

		brokerService.setPlugins(plugins.toArray(new BrokerPlugin[0]));
	}

	private void startBroker() throws StartException {
		try {
			// Any start failure becomes a StartException, and initBundle passes it on.
			brokerService.start();
		} catch (Exception e) {
			throw new StartException(e);
		}
		// The handler is installed after start() and ignores all I/O errors, so persistence I/O
		// errors do not stop the broker.
		DefaultIOExceptionHandler ignoreAllExceptionsIOExHandler = new DefaultIOExceptionHandler();
		ignoreAllExceptionsIOExHandler.setIgnoreAllErrors(true);
		brokerService.setIoExceptionHandler(ignoreAllExceptionsIOExHandler);

		LOGGER.info("Broker AMQ is starting...");

		// The wait limit is 10 × 60 × 1000 = 600000 ms, that is ten minutes, after which startup
		// fails.
		if (!brokerService.waitUntilStarted(10 * 60 * 1000)) {
			throw new StartException("Timeout occurred while Broker was starting.");
		}

		try {
			// The admin view is read only for the log line, but a failure to read it still aborts
			// initBundle.
			BrokerView adminView = brokerService.getAdminView();
			LOGGER.info("Broker AMQ started: {}; broker id: {}; v. {}",
					new Object[] {adminView.getVMURL(), adminView.getBrokerId(), adminView.getBrokerVersion()});

		} catch (Exception e) {
			throw new StartException(e);
		}
	}

	private void setBrokerHost(String brokerDefaultURI) {
		Pattern pattern = Pattern.compile("([^?]+)");
		Matcher matcher = pattern.matcher(brokerDefaultURI); 
		if (matcher.find()) {
			System.setProperty(SIPCInterface.BROKER_HOST, matcher.group(1));
		}
	}

	@Override
	public void update(Observable observable, Object evt) {
		// Any notification from the data layer triggers a trust-manager reload, whatever the event
		// object is.
		if (observable instanceof IDSDataLayer) {
			// reload trust manager due to trust store updated
			updateSSLcontext();
		}

	}

	private SslContext getSslContext() throws GeneralSecurityException {
		// There are two ways to build the context. With gateway certificate authentication, both
		// the key and the trust managers come from PEM data and use a strong SecureRandom.
		// Otherwise they come from the broker key store and trust store files.
		// GeneralSecurityException and IOException are both rethrown as GeneralSecurityException.
		try {
			SslContext context;
			if (getCredentialUtils().isCertificateAuthenticationEnabledForGateway()) {
            	GatewayCertificateInfo gatewayCertificate = getCredentialUtils().getGatewayCertificate();
            	
                TrustManager[] tm = getKeyStoreUtils().getTrustManagersFromPem(gatewayCertificate.getCaCertificates());
                KeyManager[] km = getKeyStoreUtils().getKeyManagersFromPem(gatewayCertificate.getCertificate(), gatewayCertificate.getSecret());

                context = new SslContext(km, tm, SecureRandom.getInstanceStrong());
            }else {
            	Properties properties = System.getProperties();

    			trustorepswd = getCredentialUtils().getKeyStorePsw();
    			keystorepswd = getCredentialUtils().getKeyStorePsw();

    			// These are JVM-wide system properties, so any code in the process that uses the
    			// default SSL settings also sees this key store.
    			properties.put("javax.net.ssl.keyStore", BROKER_KS_FILE);
    			properties.put("javax.net.ssl.keyStorePassword", keystorepswd);
    			LOGGER.info("      - keystore is " + properties.getProperty("javax.net.ssl.keyStore"));

    			KeyStore ks = getKeyStoreUtils().loadStore(null, BROKER_KS_FILE, keystorepswd);
    			KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
    			kmf.init(ks, keystorepswd.toCharArray());
    			KeyManager[] keystoreManagers = kmf.getKeyManagers();

    			X509TrustManager jvmDefaultTrustManager = getTrustManager(null);
    			ReloadableX509TrustManager x509TrustManager = getWSUtils().getX509TrustManager(BROKER_TS_FILE, trustorepswd);
    			// The reloadable trust manager comes first, which updateSSLcontext relies on at
    			// index 0, and the JVM default trust store follows as a second trust manager.
    			TrustManager[] trustStoreManagers = { x509TrustManager, jvmDefaultTrustManager };

    			context = new SslContext(keystoreManagers, trustStoreManagers, null);
            }
			return context;
		} catch (GeneralSecurityException | IOException e) {
			throw new GeneralSecurityException("getSslContextFrom error due to: " + e.getMessage(), e);
		}
	}

	@Override
	public int getBrokerJmxPort() {
		return getJmxConnectorPort();
	}

	@Override
	public String getBrokerJmxDomainName() {
		return jmxDomainName;
	}

	@Override
	public String getBrokerId() {
		// Returns null rather than throwing when the admin view is unavailable, for example before
		// start or after stop.
		try {
			return brokerService.getAdminView().getBrokerId();
		} catch (Exception e) {
			LOGGER.warn("Cannot find broker admin view due to " + e);
			return null;
		}
	}

	@Override
	public void increaseMemoryForDestination(String brokerId, boolean isTopic, String destination, long memory)
			throws REBadArgumentsException {

		// The call is silently ignored when the destination is null, when the broker id is empty,
		// or when the id does not match this broker.
		String brokerIdFromService = getBrokerId();
		if (destination == null || Plat1CommonUtils.isNullOrEmpty(brokerId) || !brokerId.equals(brokerIdFromService)) {
			return;
		}

		// The JVM heap check runs before anything changes, so a refusal leaves both the broker and
		// the destination limits untouched.
		if (!canAddMoreMem(memory)) {
			throw new REBadArgumentsException("Not enough memory");
		}
		// getCurrentMemoryLimit returns the broker limit when the entry has none, so equality with
		// the broker limit also raises the broker. For example, with the broker at 64 MB and the
		// entry at 32 MB, only the entry grows, to 32 MB + memory.
		long currdestmemlim = getCurrentMemoryLimit(isTopic, destination);
		if (currdestmemlim == 0 || (currdestmemlim != 0 && (currdestmemlim == getCurrentMemoryLimit()))) {
			moreMemForBroker(memory);
		}
		if (currdestmemlim != 0) {
			moreMemForDestination(isTopic, destination, memory);
		}
	}

	@Override
	public void increaseBrokerMemory(String brokerId, long memory) throws REBadArgumentsException {
		String brokerIdFromService = getBrokerId();
		// Requests aimed at another broker id, or with an empty id, are ignored without error.
		if (Plat1CommonUtils.isNullOrEmpty(brokerId) || !brokerId.equals(brokerIdFromService)) {
			return;
		}

		boolean goahead = canAddMoreMem(memory);

		if (goahead) {
			moreMemForBroker(memory);
		} else {
			throw new REBadArgumentsException("Not enough memory");
		}
	}

	@Override
	public long getCurrentMemoryLimit() {
		SystemUsage usage = brokerService.getSystemUsage();
		MemoryUsage memUsage = usage.getMemoryUsage();
		return memUsage.getLimit();
	}

	@Override
	public Set<Destination> getDestinations(ActiveMQDestination destination) {
		// Returns null when the broker is not available or the lookup throws. The error is only
		// logged.
		Set<Destination> destinations = null;

		try {
			Broker broker = brokerService.getBroker();
			if (broker != null) {
				destinations = broker.getDestinations(destination);
			}
		} catch (Exception e) {
			LOGGER.error(e.getMessage(), e);
		}

		return destinations;
	}

	@Override
	public long getCurrentMemoryLimit(boolean isTopic, String destination) {
		// The entry comes from the policy map, and the default entry covers destinations no listed
		// entry matches. A stored limit of 0 means none was set, so the broker-wide limit is
		// reported instead.
		PolicyMap map = brokerService.getDestinationPolicy();
		Object o;
		if (isTopic) {
			o = new ActiveMQTopic(destination);
		} else {
			o = new ActiveMQQueue(destination);
		}
		PolicyEntry entry = map.getEntryFor((ActiveMQDestination) o);
		long l = entry.getMemoryLimit();
		if (l == 0) {
			return getCurrentMemoryLimit();
		} else {
			return l;
		}
	}

	@Override
	public void deleteDestination(String destinationName, boolean isTopic) throws REConfigurationException {
		// The lambda throws REConfigurationException while IMBeanOp.doOp declares no exceptions,
		// so this exception type must be unchecked and passes straight out through doOpOnMBean.
		doOpOnMBean((mbean) -> {
			try {
				if (!isTopic) {
					mbean.removeQueue(destinationName);
				} else {
					mbean.removeTopic(destinationName);
				}
			} catch (Exception e) {
				throw new REConfigurationException(e);
			}
		});
	}

	@Override
	public void deleteDurableSubscriber(String clientID, String subscriberName) throws REConfigurationException {
		doOpOnMBean((mbean) -> {
			try {
				mbean.destroyDurableSubscriber(clientID, subscriberName);
			} catch (Exception e) {
				throw new REConfigurationException(e);
			}
		});
	}

	public void doOpOnMBean(IMBeanOp op) throws REConfigurationException {
		String jmxUrl = "service:jmx:rmi:///jndi/rmi://" + getDefaultBrokerURI() + ":" + getJmxConnectorPort()
				+ "/jmxrmi";
		String objName = getJmxDomainName() + ":type=Broker,brokerName=" + brokerService.getBrokerName();

		JMXConnector connector = null;
		JMXServiceURL url = null;
		ObjectName name = null;
		BrokerViewMBean mbean = null;
		MBeanServerConnection connection = null;

		try {
			url = new JMXServiceURL(jmxUrl);
			// When connecting fails, a warning is logged and mbean stays null. The null check
			// below then reports the failure to the caller.
			connector = JMXConnectorFactory.connect(url, null);
			// The factory call has already connected, and calling connect again on a connected
			// JMXConnector has no effect.
			connector.connect();
			connection = connector.getMBeanServerConnection();
			name = new ObjectName(objName);
			mbean = JMX.newMBeanProxy(connection, name, BrokerViewMBean.class, true);
		} catch (Exception e1) {
			LOGGER.warn("Cannot connect to JMX on url:" + jmxUrl + " for name:" + objName + " due to " + e1.toString(), e1);
		}

		try {
			if (mbean == null) {
				String msg = "Cannot retrieve BrokerViewMBean on url:" + jmxUrl + " for name:" + objName;
				LOGGER.error(msg);
				throw new REConfigurationException(msg);
			}
			op.doOp(mbean);
		} finally {
			if (connector != null) {
				try {
					connector.close();
				} catch (IOException e) {
					LOGGER.warn("Cannot close the connector due to " + e);
				}
			}
		}
	}

	@Override
	public String getDefaultLocalBrokerURI() {
		return getDefaultBrokerURI();
	}

	private boolean canAddMoreMem(long memory) {
		// Approves at once while the heap can still grow (total below max). Otherwise free heap
		// must exceed three times the request: with 100 MB free, 30 MB passes and 40 MB fails,
		// since 120 > 100.
		Runtime runtime = Runtime.getRuntime();
		long maxmem = runtime.maxMemory();
		long totmem = runtime.totalMemory();
		long freemem = runtime.freeMemory();

		boolean goahead = false;

		if (totmem < maxmem) {
			goahead = true;
		} else if (freemem > 3 * memory) {
			goahead = true;
		}
		return goahead;
	}

	private void moreMemForBroker(long memory) {
		SystemUsage usage = brokerService.getSystemUsage();
		MemoryUsage memUsage = usage.getMemoryUsage();
		// The requested amount is added to the current broker limit. Nothing here caps the total,
		// apart from the heap check done by the callers.
		long newlimit = memUsage.getLimit() + memory;
		memUsage.setLimit(newlimit);
		usage.setMemoryUsage(memUsage);
		brokerService.setSystemUsage(usage);
	}

	private void moreMemForDestination(boolean isTopic, String destination, long memory) {
		PolicyMap map = brokerService.getDestinationPolicy();
		Object o;
		if (isTopic) {
			o = new ActiveMQTopic(destination);
		} else {
			o = new ActiveMQQueue(destination);
		}
		// The entry from getEntryFor is changed in place, so the map's own entry grows by memory
		// from its stored limit.
		PolicyEntry entry = map.getEntryFor((ActiveMQDestination) o);
		long newlimit = entry.getMemoryLimit() + memory;

		entry.setMemoryLimit(newlimit);
	}

	@Override
	public String getBrokerName() {
		return brokerService.getBrokerName();
	}

	@Activate
	public void start(Map<?,?> properties) {
		// In the isDory setup with DORY_VER "MQTT", activation ends here and no bundle start is
		// attempted.
		if (FilePathUtils.isDory && FilePathUtils.DORY_VER.equals("MQTT")) {
			return;
		}
		try {
			// Start errors are logged rather than thrown, so activation still completes.
			getUtils().checkStartBundle(this);
		} catch (Exception e) {
			LOGGER.error("Cannot start {} due to {}", new Object[] { ((Object) this).getClass(), e.getMessage(), e });
		}
	}

	@Deactivate
	public void stop() {
		LOGGER.info("Stopping ActiveMQ Broker...");
		// The steps run in this order: shut down the executor, stop the broker and wait for it to
		// finish, clear the field, unregister from the data layer, and report the stop to the
		// utilities.
		executor.shutdownNow();
		try {
			brokerService.stop();
		} catch (Exception e) {
			LOGGER.error("Cannot stop broker due to " + e, e);
		}
		if (brokerService != null) {
			brokerService.waitUntilStopped();
		}
		brokerService = null;

		if (getDSDataLayer() != null) {
			getDSDataLayer().deleteObserverObject(this);
		}
		getUtils().checkStopBundle(this);
		LOGGER.info("ActiveMQ Broker correctly stopped");
	}

	/**
	 * Each unbind method passes the same AtomicReference its bind method filled to
	 * DSUtils.removeRef.
	 */
	void removeDSDataLayer(IDSDataLayer layer) {
		DSUtils.removeRef(LOGGER, dsDataLayer, layer, IDSDataLayer.class, ((Object) this).getClass());
	}

	void removeConfig(IConfigReader reader) { // NO_UCD
		DSUtils.removeRef(LOGGER, config, reader, IConfigReader.class, ((Object) this).getClass());
	}

	void removeWSUtils(IWSUtils ws) { // NO_UCD
		DSUtils.removeRef(LOGGER, wsUtils, ws, IWSUtils.class, ((Object) this).getClass());
	}

	void removeCredentialUtils(ICredentialUtils credentials) { // NO_UCD
		DSUtils.removeRef(LOGGER, credentialUtils, credentials, ICredentialUtils.class, ((Object) this).getClass());
	}

	void removeUtils(IUtils utilities) { // NO_UCD
		DSUtils.removeRef(LOGGER, utils, utilities, IUtils.class, ((Object) this).getClass());
	}

	void removeKeyStoreUtils(KeyStoreUtils keyStoreUtilities) { // NO_UCD
		DSUtils.removeRef(LOGGER, ksUtils, keyStoreUtilities, KeyStoreUtils.class, ((Object) this).getClass());
	}

	@FunctionalInterface
	public interface IMBeanOp {
		void doOp(BrokerViewMBean mbean);
	}

	@FunctionalInterface
	public interface IAddDests {
		void add(ActiveMQDestination destination);
	}

}
