package com.sap.iotservices.gateway.core;

import com.sap.iotservices.configuration.IConfigReader;
import com.sap.iotservices.exceptions.StartException;
import com.sap.iotservices.gateway.core.hal.trigger.TriggerCommandLineComm;
import com.sap.iotservices.network.addressing.MacAddress;
import com.sap.iotservices.networkinfo.IVendor;
import com.sap.iotservices.networkinfo.IprotocolType;
import com.sap.iotservices.networkinfo.protocolType;
import com.sap.iotservices.systeminfo.IRestartable;
import com.sap.iotservices.systeminfo.Plat1Component;
import com.sap.iotservices.utils.FilePathUtils;
import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.ws.endpoints.IAcsiDory;
import com.sap.iotservices.xmlparse.IJMSFrameParser;
import com.sap.iotservices.xsd.config.CxfDocument;
import com.sap.iotservices.xsd.config.GatewayBundleDocument;
import com.sap.iotservices.xsd.config.GatewayCommType;
import com.sap.iotservices.xsd.config.GatewayDocument;
import com.sap.iotservices.xsd.config.WsnLifecycleDocument;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;

import org.eclipse.osgi.framework.console.CommandProvider;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.Marker;
import org.slf4j.MarkerFactory;

public class AcsiServer implements Runnable, IRestartable {
	//----------- Gateway properties enabling some features -----------//
	/** Property name indicating which dispatcher to use: old (user level + event consumer) or new (policy dispatcher) */
	public static final String PROP_policyDispatcherEnabled = "policyDispatcherEnabled";
	/**
	 * Flag indicating if newly discovered devices require user validation or not
	 */
	public static final String PROP_isAcceptedByDefault = "nodeAcceptedByDef";
	
	//----------- Gateway properties for log handling -----------//
	/** Property name indicating the number of log files to zip */
	public static final String PROP_numLogFilesToZip = "numLogFilesToZip";
	
	/** Default number of log files to zip */
	public static final int NUM_FILES_TO_ZIP_DEF = 1;
	
	/** Property name to set jms logging level */
	public static final String PROP_jmsLogLevel = "jmsLogLevel";
	
	/** Default value for jms logging level property */
	public static final String JMS_LOG_LEVEL_DEF = null;
	
	/** Logger instance */
	private final static Logger LOGGER = LoggerFactory.getLogger(AcsiServer.class);
	
	/** Switch to next line */
	private static final String LINE_FEED = "\n";
	
	/** Port number for remote method invocation of Dory methods */
	public static final int RMI_PORT = 1098;
	
	/** IP address of 'live' Dory server */
	private static String gatewayIPaddress = "127.0.0.1";
	
	/** TCP port of 'live' Dory server */
	private static int gatewayTcpPort;
	
	/** Config for Dory */
	private static GatewayBundleDocument.GatewayBundle gatewayCfg =
			DoryStateManager.getConfig().getGatewayBundle(FilePathUtils.DORY_VER);
	
	/** Reference to thread running AcsiServer */
	protected static volatile Thread thread = null;
	
	/** Reference to object implementing IAcsiDory interface (real Dory module) */
	protected static IAcsiDory iacsiObj = DoryStateManager.get();
	
	/** Live instance of AcsiServer */
	protected static AcsiServer acsiServer = null;
	
	/** List of nodes marked as 'periodical' in Dory config (lazily loaded) */
	protected static List<MacAddress> periodicalNodes = null;
	
	/** Dory configuration properties */
	private static Properties gatewayprops = null;
	
	/** Return thread instance for AcsiServer
	 * @return Running server thread
	 */
	public Thread getThread()
	{
		return thread;
	}
	
	/**
	 * Restart AcsiServer thread: unregister running one, launch and register a new one
	 */
	@Override
	public void restart()
	{
		// The old thread is unregistered first and the new one registered only after it starts.
		// The old thread is not interrupted here.
		DoryStateManager.getKeepAlive().unregisterThread(this);
		thread = new Thread(this, "ACSIServer");
		thread.start();
		DoryStateManager.getKeepAlive().registerThread(this);
	}
	
	/** Return instance used to identify thread and 'restart' it, if needed
	 * @return Live AcsiServer instance, used as keep-alive controlled instance
	 */
	@Override
	public IRestartable getIRestartable()
	{
		return acsiServer;
	}
	
	/** Getter for Dory config
	 * @return Entire config for Dory
	 */
	public static GatewayDocument.Gateway getGatewayCfg()
	{
		return gatewayCfg.getGateway();
	}
	
	/** Retrieve local gateway IP address
	 * @return String containing IP address where local gateway is running
	 */
	public static String getGatewayIPaddress()
	{
		return gatewayIPaddress;
	}
	
	/** Retrieve local gateway TCP port
	 * @return Integer containing TCP port where local gateway is running
	 */
	public static int getGatewayTcpPort()
	{
		return gatewayTcpPort;
	}
	
	/** Retrieve Dory CXF configuration
	 * @return CXF config
	 */
	public static CxfDocument.Cxf getGatewayCXFCfg()
	{
		// Only the first CXF entry is used; an empty array raises ArrayIndexOutOfBoundsException.
		return gatewayCfg.getEndpoints().getCxfArray()[0];
	}
	
	/** Retrieve WsnLifecycle configuration
	 * @return WsnLifecycle config
	 */
	public static WsnLifecycleDocument.WsnLifecycle getGatewayLifecycleCfg()
	{
		return gatewayCfg.getWsnLifecycle();
	}
	
	/** Tell if Dory was configured to use a local command interpreter to interact with user
	 * @return True if Dory was configured to use a local command interpreter, false otherwise
	 */
	public static boolean needsCommandInterpreter()
	{
		GatewayCommType trg = getGatewayCfg().getTriggerComm();
		if (trg == null) {return false;}
		// Only a media value equal to "Command", in any letter case, enables the interpreter.
		return trg.getMedia().toString().equalsIgnoreCase("Command");
	}
	
	/**
	 * Retrieve local command interpreter, if needed
	 * @return Implementation of a CommandProvider to interact with user through STDIN/STDOUT, if configured
	 */
	public static CommandProvider getCommandInterpreter() {
		return TriggerCommandLineComm.get();
	}
	
	/**
	 * Check if a specific node is marked as 'periodical', by its mac address
	 * @param nodeMacAddr Mac address of a node to be checked
	 * @return True if passed node is marked as 'Periodical', false otherwise
	 */
	public static boolean isPeriodicalNode(MacAddress nodeMacAddr) {
		if (nodeMacAddr == null)
			return false;
		// The list is built once, on first call. Later changes to the config are not reflected
		// until periodicalNodes is reset to null.
		if (periodicalNodes == null) {
			periodicalNodes = new ArrayList<>();
			GatewayDocument.Gateway.PeriodicalDataReports pdr = AcsiServer.getGatewayCfg().getPeriodicalDataReports();
			// With no periodical section the empty list is kept, so later calls just return false.
			if (pdr == null)
				return false;
			List<String> nodeMacs = pdr.getPeriodicalAlternateIdList();
			IJMSFrameParser frameFactory = DoryStateManager.getFrameParser();
			for (String nodeMac : nodeMacs)
				periodicalNodes.add(frameFactory.getMac(nodeMac));
		}
		return periodicalNodes.contains(nodeMacAddr);
	}
	
	/**
	 * Returns true if new dispatcher has to be used, false if we have to fall back to old mechanism (user level + event consumer)
	 * @return True if we have to use the policy dispatcher, false otherwise to keep old mechanism in place (user level + event consumer)  
	 */
	public static boolean isPolicyDispatcherEnabled()
	{
		Properties prop = getGatewayProperties();
		if (prop == null)
			return false;
		String val = prop.getProperty(PROP_policyDispatcherEnabled, "false");
		return Boolean.parseBoolean(val);
	}
	
	/**
	 * Find a free TCP port starting from the configured SOAP port.
	 * @return A free TCP Port, or -1 if none is found
	 */
	private static int getFreeTcpPort() {
		// Scanning starts at the configured SOAP port and moves up one port at a time until a bind
		// succeeds, so the result is never below the configured port.
		int port = gatewayCfg.getEndpoints().getCxfArray()[0].getSoapPort().getIntValue();
		ServerSocket ss = null;
		// Port 65534 itself is never tried, and if the configured port is already 65534 or higher
		// the loop is skipped and -1 is returned.
		while (port < 65534) {
			try {
				// Binding is only a probe: the finally block closes the socket before the port is
				// returned, so another process can still take the port before Dory binds it.
				ss = new ServerSocket(port);
				ss.setReuseAddress(true);
				return port;
			} catch (IOException e) {
				LOGGER.debug("Skipping port " + port);
				port++;
			} finally {
				// This runs after every attempt, including the successful return, so no probe
				// socket stays open.
				if (ss != null)
					try {ss.close();} catch (IOException e) {LOGGER.error(e.getMessage(), e);}
			}
		}
		return -1;
	}
	
	/** Retrieve a list of local IPv4 addresses, excluding loopback ones
	 * @return List of IP addresses the gateway is running on, or null on socket errors
	 */
	public static Object[] retrieveLocalIPs()
	{
		ArrayList<String> defaultStr = new ArrayList<String>();
		try
		{
			Enumeration<NetworkInterface> ni = NetworkInterface.getNetworkInterfaces();
			while (ni.hasMoreElements())
			{
				NetworkInterface currni = ni.nextElement();
				if (!currni.isLoopback() && !currni.isVirtual() && currni.isUp())
				{
					Enumeration<InetAddress> addresses = currni.getInetAddresses();
					while (addresses.hasMoreElements())
					{
						InetAddress address = addresses.nextElement();
						// Only IPv4 addresses pass; loopback and multicast site-local addresses
						// are dropped even on interfaces that are up.
						if (!address.isLoopbackAddress() && !address.isMCSiteLocal() && address.getHostName() != null
								&& address instanceof Inet4Address)
							if (address.toString().contains("/")) // "hostname/address" form
							{
								// InetAddress.toString gives "hostname/literal", so only the
								// literal after the slash is kept.
								String str2add = address.toString().split("\\/")[1];
								if (DoryStateManager.getUtils().validateIPv4Address(str2add))
									defaultStr.add(str2add);
								else
									LOGGER.warn("skipping bogus ipv4 address " + str2add);
							}
							else
							{
								if (DoryStateManager.getUtils().validateIPv4Address(address.toString()))
									defaultStr.add(address.toString());
								else
									LOGGER.warn("skipping bogus ipv4 address " + address.toString());
							}
					}
				}
			}
		}
		catch (SocketException ex) {LOGGER.error(ex.getMessage(), ex); return null;}
		return defaultStr.toArray();
	}
	
	/**
	 * Start ACSIServer thread
	 * @param args Program arguments, not used
	 * @throws StartException On errors at startup
	 */
	public static void main(String[] args) throws StartException {
		// Check that Dory can run on this platform
		if (DoryStateManager.getUtils().componentIsNotAvailable(Plat1Component.Gateway)) {
			// The gateway is stopped before the exception is thrown so no component keeps running
			// after a refused start.
			DoryStateManager.stopGateway();
			throw new StartException("Component cannot be used with this licence.");
		}
		if (DoryStateManager.getUtils().timeIsExpired()) {
			DoryStateManager.stopGateway();
			throw new StartException("Current licence is expired.");
		}
		start();
	}

	/**
	 * Starts the server once the licence checks in main have passed.
	 * @throws StartException On errors at startup
	 */
	static void start() throws StartException {
		// Register protocol types and vendor taken from Dory config
		IprotocolType.ProtocolTypeRepository.add(new IprotocolType.ProtocolTypeRepository(gatewayCfg.getGateway().getTechnology()));
		IprotocolType.ProtocolTypeRepository.add(new IprotocolType.ProtocolTypeRepository(protocolType.ALL_PROTOCOLS.getProtocolName()));
		IVendor.VendorRepository.add(new IVendor.VendorRepository(gatewayCfg.getGateway().getVendor()));
		
		String ipFromCnf = DoryStateManager.getConfig().getGatewayAddress(FilePathUtils.DORY_VER);
		if (ipFromCnf != null)
			ipFromCnf = ipFromCnf.trim();
		Object[] addrFound;
		// A blank or whitespace-only configured address counts as unset, so the interfaces are
		// scanned instead.
		if (ipFromCnf == null || ipFromCnf.compareTo("") == 0) {
			// Internal discovery, not through user defined property in Dory config
			addrFound = retrieveLocalIPs();
			LOGGER.info("Getting Dory IP address programmatically");
		}
		else {
			addrFound = new String[] {ipFromCnf};
			LOGGER.info("Getting Dory IP address from configuration");
		}
		// Startup stops here if the interface scan failed (null) or found no usable IPv4 address.
		if (addrFound == null || addrFound.length == 0) {
			DoryStateManager.stopGateway();
			throw new StartException("Cannot retrieve Dory IP address, neither from config nor programmatically!");
		}
		for (Object addr : addrFound) {
			String strAddr = addr.toString();
			if (!strAddr.isEmpty() && !strAddr.startsWith("127")) {
				gatewayIPaddress = strAddr;
			}
		}
		// The port has to be resolved before initDory and before the thread starts, since
		// getGatewayTcpPort serves this static value.
		gatewayTcpPort = getFreeTcpPort();
		if (gatewayTcpPort < 0) {
			Marker fatal = MarkerFactory.getMarker("FATAL");
			LOGGER.error(fatal, "Cannot find a free TCP port!");
			DoryStateManager.stopGateway();
			throw new StartException("Cannot find a free TCP port!");
		}
		
		iacsiObj.initDory();
		LOGGER.info("Dory module has been loaded");
		acsiServer = new AcsiServer();
		thread = new Thread(acsiServer, "ACSIServer_starttime:" + Calendar.getInstance().getTime().toString());
		/* Create a Dory bootstrap record in state manager map. */
		DoryStateManager.get().createDoryBootstrapRecord();
		LOGGER.info("ACSI server is ready");
		thread.start();
		// Registration comes after start, so keep-alive never tracks a thread that has not been
		// started.
		DoryStateManager.getKeepAlive().registerThread(acsiServer);
	}
	
	/** Lock object the ACSIServer thread waits on */
	private static Boolean run = true;
	
	/** Main ACSIServer thread loop */
	@Override
	public void run() {
		// The loop runs until shutdown sets thread to null. Each notify on run wakes it once and
		// logs one request.
		while (thread != null) {
			try {
				// run is a boxed Boolean used only as a shared lock. Reassigning it would make
				// waiters and notifiers lock different objects.
				synchronized (run) {
					run.wait();
				}
				LOGGER.info("ACSI request received ");
			} catch (InterruptedException e) {
				LOGGER.error("AcsiServer thread: " + ((thread != null) ? thread.getName() : "???" ) + "fatal error: " + e);
				break;
			}
		}
		DoryStateManager.getKeepAlive().unregisterThread(this); 
	}

	/** Shutdown ACSIServer thread
	 */
	public void shutdown() {
		LOGGER.warn("Invoking DoryStateManager to stop Dory...");
		DoryStateManager.stopGateway();
		// The field is cleared before the interrupt, so run() sees null and does not loop again
		// after waking.
		Thread moribond = thread;
		thread = null;
		if (moribond != null)
			moribond.interrupt();
	}
	
	/**
	 * Static helper for creating new instance of ACSIServer
	 * @return New ACSIServer instance
	 */
	public static AcsiServer get() {
		return new AcsiServer();
	}
	
	/**
	 * Gateway properties map getter
	 * @return Map containing Gateway props as written in Dory config file
	 */
	public static Properties getGatewayProperties() {
		// The map is loaded lazily on first access; after that it changes only through
		// updateGatewayProperties.
		if (gatewayprops == null)
			updateGatewayProperties(null);
		return gatewayprops;
	}
	
	/**
	 * Save new Gateway properties (if given) to Dory config, keeping '@' properties, then reload them
	 * @param newProps Properties in Java prop format to be saved, or null to only reload
	 */
	public static synchronized void updateGatewayProperties(String newProps) {
		// Keys starting with "@" are put back in front of the new text, so a user update never
		// drops them; if the same key also appears in newProps, the later entry wins when loaded.
		if (newProps != null) {
			IConfigReader cfgr = DoryStateManager.getConfig();
			Enumeration<Object> en = getGatewayProperties().keys();
			while (en.hasMoreElements()) {
				String k = (String)en.nextElement();
				if (k.startsWith("@"))
					newProps = createGatewayProp(k, gatewayprops.getProperty(k)) + newProps;
			}
			cfgr.getGatewayBundle(FilePathUtils.DORY_VER).setPropertyMap(newProps);
			cfgr.save();
		}
		// The map is always rebuilt from the stored config, even when nothing was saved, so it
		// reflects what is persisted.
		gatewayprops = new Properties();
		String stringmap = DoryStateManager.getConfig().getGatewayBundle(FilePathUtils.DORY_VER).getPropertyMap();
		if (stringmap != null)
		{
			
			// getBytes uses the platform charset, while Properties.load reads ISO-8859-1, so
			// non-ASCII values may not round-trip.
			try (InputStream is = new ByteArrayInputStream(stringmap.getBytes());)
			{
				gatewayprops.load(is);
			}
			catch (IOException e) {LOGGER.error(e.getMessage(), e);}
		}
	}
	
	/**
	 * Update Gateway user properties
	 * @param key Property key to be added/modified
	 * @param value Property value to be added/modified
	 * @return Always true
	 */
	public static synchronized boolean updateGatewayProp(String key, String value) {
		// The other user keys are passed on with the new key=value line; "@" keys are added back
		// by updateGatewayProperties.
		StringBuilder prop = new StringBuilder();
		Properties current = getGatewayProperties();
		for (String k : current.stringPropertyNames())
			if (!k.startsWith("@") && !k.equals(key))
				prop.append(createGatewayProp(k, current.getProperty(k)));
		prop.append(createGatewayProp(key, value));
		updateGatewayProperties(prop.toString());
		return true;
	}
	
	/**
	 * Create Gateway property in correct format
	 * @param key Key of input property
	 * @param value Value of input property
	 * @return String containing property in Java prop format (key=value)
	 */
	public static String createGatewayProp(String key, String value) {
		StringBuilder propertyMapStr = new StringBuilder();
		propertyMapStr.append(Plat1CommonUtils.escapeProperty(key, true));
		propertyMapStr.append('=');
		propertyMapStr.append(Plat1CommonUtils.escapeProperty(value, false));
		// Each property ends with a line feed, so several results can be joined into one property
		// text.
		propertyMapStr.append(LINE_FEED);
		return propertyMapStr.toString();
	}
	
	/**
	 * Get 'nodeAcceptedByDef' property from Dory config in order to check if newly created nodes are auto-validated (if 'true') or not (if 'false')
	 * @return True if 'nodeAcceptedByDef' property is set to 'true' (new nodes are auto-validated), false otherwise
	 */
	public static boolean isAcceptedByDefault() {
		Properties prop = getGatewayProperties();
		if (prop == null)
			return false;
		// A user key that is missing or empty falls back to its "@" twin, and then to "true".
		String val = prop.getProperty(PROP_isAcceptedByDefault, "");
		if (Plat1CommonUtils.isNullOrEmpty(val))
			val = prop.getProperty("@" + PROP_isAcceptedByDefault, "true");
		return Boolean.parseBoolean(val);
	}
	
	/**
	 * Number of log files to zip when user requests them
	 * @return The number of log files to zip
	 */
	public static int numOfLogFilesToZip() {
		Properties prop = getGatewayProperties();
		if (prop == null)
			return NUM_FILES_TO_ZIP_DEF;
		String defaultVal = new Integer(NUM_FILES_TO_ZIP_DEF).toString();
		// The default "1" is used when the key is missing, but an empty value falls through to the
		// "@" key.
		String val = prop.getProperty(PROP_numLogFilesToZip, defaultVal);
		if (Plat1CommonUtils.isNullOrEmpty(val))
			val = prop.getProperty("@" + PROP_numLogFilesToZip, defaultVal);
		int value = NUM_FILES_TO_ZIP_DEF;
		if (val == null) {
			LOGGER.warn("Null value for property " + PROP_numLogFilesToZip + ": returning default (1)");
		}
		else
			try {
				// A non-numeric value such as "two" falls back to 1. Zero and negative values are
				// returned as they are.
				value = Integer.parseInt(val);
			} catch (NumberFormatException e) {
				LOGGER.warn("Exception while parsing value for property " + PROP_numLogFilesToZip + ": returning default (1)");
			}
		return value;
	}
	
	/** Return level for JMS log
	 * @return String indicating level to be used to produce JMS logs
	 */
	public static String getJmsLogLevel() {
		Properties prop = getGatewayProperties();
		if (prop == null)
			return JMS_LOG_LEVEL_DEF;
		// The default is null, so a caller gets null when neither the plain key nor the "@" key is
		// set.
		String val = prop.getProperty(PROP_jmsLogLevel, JMS_LOG_LEVEL_DEF);
		if (Plat1CommonUtils.isNullOrEmpty(val))
			val = prop.getProperty("@" + PROP_jmsLogLevel, JMS_LOG_LEVEL_DEF);
		return val;
	}
	
}
