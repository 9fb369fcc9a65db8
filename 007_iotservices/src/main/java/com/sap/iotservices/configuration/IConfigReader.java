package com.sap.iotservices.configuration;

import com.sap.iotservices.ws.info.RestSecSchema;
import com.sap.iotservices.xsd.config.AmqDocument;
import com.sap.iotservices.xsd.config.BufferingDocument;
import com.sap.iotservices.xsd.config.CachingDocument;
import com.sap.iotservices.xsd.config.CoreBundlesDocument;
import com.sap.iotservices.xsd.config.CoreConnectionDocument;
import com.sap.iotservices.xsd.config.CxfDocument;
import com.sap.iotservices.xsd.config.DataModelDocument;
import com.sap.iotservices.xsd.config.DispatchBundlesDocument;
import com.sap.iotservices.xsd.config.GatewayBundleDocument;
import com.sap.iotservices.xsd.config.MirroredBundlesDocument;

import java.util.List;

/**
 * Reads the platform configuration (config/config.xml, root element configuration). The gateway
 * parts are read from the gatewayBundle named by the gateway flavour (FilePathUtils.DORY_VER).
 */
public interface IConfigReader {

	/**
	 * Kinds of web service end point of the core.
	 */
	public enum wsprotocol {
		/**
		 * The HTTPS kinds are separate constants, so transport security is picked by kind, not by
		 * the protocol argument.
		 */
		SOAP, SOAP_HTTPS, REST, REST_HTTPS
	}

	/**
	 * @return the configuration file as text
	 */
	String getConfigFile();

	String getConfigFileName();

	/**
	 * Replaces the configuration with the given XML and stores it.
	 */
	void reloadFrom(String configXml) throws Exception;

	/**
	 * Stores the configuration as it is in memory.
	 */
	void save();

	// ---------------------------------------------------------------- security

	boolean isSecurityActive();

	/**
	 * Asked separately from isSecurityActive.
	 */
	boolean isJMSSecurityActive();

	/**
	 * @return true when the end points on the LAN are used (no security on them)
	 */
	boolean useLANendpoints();

	/**
	 * @return time to live of an API security token, in seconds
	 */
	long getAPITTL();

	/**
	 * @return how far in the future an API security token may be dated, in seconds
	 */
	long getAPIfutureTTL();

	/**
	 * Takes a single end point configuration, so the schema can differ from one end point to
	 * another.
	 */
	RestSecSchema getRESTsecuritySchema(CxfDocument.Cxf cxf);

	/**
	 * Decided per REST port of an end point, not for the whole configuration.
	 */
	boolean isRestOverHttps(CxfDocument.Cxf.RestPort restPort);

	// ---------------------------------------------------------------- broker and cache

	AmqDocument.Amq getActiveMQ();

	/**
	 * Returned as one string, as opposed to the parsed section that getActiveMQ returns.
	 */
	String getBrokerConnectionString();

	CachingDocument.Caching getCaching();

	// ---------------------------------------------------------------- core

	CoreConnectionDocument.CoreConnection getCoreConnection();

	CoreBundlesDocument.CoreBundles getCore();

	MirroredBundlesDocument.MirroredBundles getMirroredService();

	DispatchBundlesDocument.DispatchBundles getDispatch();

	/**
	 * @return the end points configured for the instance of the given class
	 */
	List<CxfDocument.Cxf> getCoreEndpoints(Class<?> instanceClass);

	/**
	 * @return the URI of the core end points of the given kind
	 */
	String getCoreURI(wsprotocol kind, String protocol);

	/**
	 * @return the URI of the core end points of the given kind, on the LAN when useLan is true
	 */
	String getCoreURI(wsprotocol kind, String protocol, boolean useLan);

	/**
	 * Looked up by kind and protocol, the same key that getCoreURI uses.
	 */
	long getClientRxTimeout(wsprotocol kind, String protocol);

	long getClientConnTimeout(wsprotocol kind, String protocol);

	/**
	 * @return the address (host) an end point is published on
	 */
	String getValue(CxfDocument.Cxf.Address address);

	// ---------------------------------------------------------------- gateway

	GatewayBundleDocument.GatewayBundle getGatewayBundle(String gatewayFlavour);

	/**
	 * Each gateway flavour has its own inner broker configuration, separate from getActiveMQ.
	 */
	AmqDocument.Amq getGatewayInnerActiveMQ(String gatewayFlavour);

	/**
	 * @return the IP address configured for the gateway, null when none is
	 */
	String getGatewayAddress(String gatewayFlavour);

	/**
	 * @return the media the gateway talks to its devices through (API, USB, ...)
	 */
	String getGatewayMedia(String gatewayFlavour);

	/**
	 * Unlike the other gateway getters, this one takes no flavour argument.
	 */
	BufferingDocument.Buffering getGatewayBuffering();

	DataModelDocument.DataModel getGatewayDataModel();

	boolean isGatewayDataModelLocal();
}
