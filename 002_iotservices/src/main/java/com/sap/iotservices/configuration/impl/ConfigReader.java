package com.sap.iotservices.configuration.impl;

import com.sap.iotservices.configuration.IConfigReader;
import com.sap.iotservices.utils.FilePathUtils;
import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.utils.VMArgName;
import com.sap.iotservices.ws.info.RestSecSchema;
import com.sap.iotservices.xsd.config.AmqDocument;
import com.sap.iotservices.xsd.config.BufferingDocument;
import com.sap.iotservices.xsd.config.CachingDocument;
import com.sap.iotservices.xsd.config.ConfigurationDocument;
import com.sap.iotservices.xsd.config.CoreBundlesDocument;
import com.sap.iotservices.xsd.config.CoreConnectionDocument;
import com.sap.iotservices.xsd.config.CxfDocument;
import com.sap.iotservices.xsd.config.DataModelDocument;
import com.sap.iotservices.xsd.config.DispatchBundlesDocument;
import com.sap.iotservices.xsd.config.EndpointsDocument;
import com.sap.iotservices.xsd.config.GatewayBundleDocument;
import com.sap.iotservices.xsd.config.MirroredBundlesDocument;
import com.sap.iotservices.xsd.config.SecurityDocument;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.osgi.service.component.annotations.Activate;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Deactivate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Reads the platform configuration: the file named by com.brivavio.plat1.configfile, else
 * config/config.xml. The gateway sections are those of the gatewayBundle whose gatewayver is the
 * given gateway flavour (case ignored).
 */
@Component(service = IConfigReader.class)
public class ConfigReader implements IConfigReader {

	private static final Logger LOGGER = LoggerFactory.getLogger(ConfigReader.class);

	/** WSS4J defaults for the time to live of a security token, in seconds */
	private static final long DEFAULT_API_TTL = 300;
	private static final long DEFAULT_API_FUTURE_TTL = 60;

	private static final String CORE_DEV = "core";
	private static final String GATEWAY_DEV = "gateway";

	private File xmlSource;
	/**
	 * reloadFrom swaps the whole document, so a reader sees either the old one or the new one.
	 */
	private volatile ConfigurationDocument configDoc;

	@Activate
	void start(Map<?, ?> properties) throws IOException, XmlException {
		String fileName = FilePathUtils.parseStringSysProperty(VMArgName.com_brivavio_plat1_configfile);
		if (Plat1CommonUtils.isNullOrEmpty(fileName)) {
			// "config.xml" is appended with no separator, so TOTAL_CONFIG_PATH has to end with
			// one.
			fileName = FilePathUtils.TOTAL_CONFIG_PATH + "config.xml";
		}
		xmlSource = new File(fileName);
		configDoc = parse(xmlSource);
		LOGGER.info("{} correctly started with {}", this.getClass(), xmlSource);
	}

	@Deactivate
	void stop() {
		LOGGER.info("{} correctly stopped", this.getClass());
	}

	/**
	 * Parses with the context class loader of the schema types, so that XMLBeans finds its type
	 * system, and rejects a document that breaks the schema.
	 */
	private static ConfigurationDocument parse(Object source) throws IOException, XmlException {
		// The caller's context class loader is restored in finally, even when parsing throws.
		ClassLoader oldTCCL = Thread.currentThread().getContextClassLoader();
		ConfigurationDocument doc;
		try {
			Thread.currentThread().setContextClassLoader(ConfigurationDocument.class.getClassLoader());
			doc = source instanceof File ? ConfigurationDocument.Factory.parse((File) source)
					: ConfigurationDocument.Factory.parse((String) source);
		} finally {
			Thread.currentThread().setContextClassLoader(oldTCCL);
		}
		// A document that fails the schema throws here. Callers assign only the returned document,
		// so an invalid one never replaces the current configuration.
		List<Object> errors = new ArrayList<>();
		if (!doc.validate(new XmlOptions().setErrorListener(errors))) {
			throw new XmlException("Configuration is not valid: " + errors);
		}
		return doc;
	}

	private ConfigurationDocument.Configuration cfg() {
		return configDoc.getConfiguration();
	}

	@Override
	public String getConfigFile() {
		return configDoc.xmlText(new XmlOptions().setSavePrettyPrint());
	}

	@Override
	public String getConfigFileName() {
		return xmlSource == null ? null : xmlSource.getAbsolutePath();
	}

	@Override
	public void reloadFrom(String configXml) throws Exception {
		// A failed parse throws before the assignment, leaving the configuration and the file
		// unchanged. A valid one overwrites the file at xmlSource.
		configDoc = parse(configXml);
		save();
	}

	@Override
	public void save() {
		try {
			// A save failure is logged, not thrown, so reloadFrom returns normally with the new
			// configuration held only in memory.
			configDoc.save(xmlSource, new XmlOptions().setSavePrettyPrint());
		} catch (IOException e) {
			LOGGER.error("Cannot save configuration {} due to {}", xmlSource, e.getMessage(), e);
		}
	}

	// ---------------------------------------------------------------- security

	@Override
	public boolean isSecurityActive() {
		return cfg().getSecurity().getActive();
	}

	/**
	 * Without its own setting JMS follows the security of the end points.
	 */
	@Override
	public boolean isJMSSecurityActive() {
		SecurityDocument.Security security = cfg().getSecurity();
		return security.isSetJmsActive() ? security.getJmsActive() : security.getActive();
	}

	@Override
	public boolean useLANendpoints() {
		SecurityDocument.Security security = cfg().getSecurity();
		// An unset flag counts as false.
		return security.isSetUseLANendpoints() && security.getUseLANendpoints();
	}

	@Override
	public long getAPITTL() {
		SecurityDocument.Security security = cfg().getSecurity();
		// Unset, the time to live is 300 s, and 60 s for tokens dated in the future.
		return security.isSetApiTTL() ? security.getApiTTL() : DEFAULT_API_TTL;
	}

	@Override
	public long getAPIfutureTTL() {
		SecurityDocument.Security security = cfg().getSecurity();
		return security.isSetApiFutureTTL() ? security.getApiFutureTTL() : DEFAULT_API_FUTURE_TTL;
	}

	@Override
	public RestSecSchema getRESTsecuritySchema(CxfDocument.Cxf cxf) {
		// The configured security value must be spelled as a RestSecSchema constant; otherwise
		// valueOf throws IllegalArgumentException.
		return RestSecSchema.valueOf(cxf.getRestPort().getSecurity().toString());
	}

	@Override
	public boolean isRestOverHttps(CxfDocument.Cxf.RestPort restPort) {
		return RestSecSchema.valueOf(restPort.getSecurity().toString()).isHttps();
	}

	// ---------------------------------------------------------------- broker and cache

	@Override
	public AmqDocument.Amq getActiveMQ() {
		return cfg().getAmq();
	}

	@Override
	public String getBrokerConnectionString() {
		return getActiveMQ().getConnectors().getClient().getConnectionString();
	}

	@Override
	public CachingDocument.Caching getCaching() {
		// Optional sections give null when absent.
		return cfg().isSetCaching() ? cfg().getCaching() : null;
	}

	// ---------------------------------------------------------------- core

	@Override
	public CoreConnectionDocument.CoreConnection getCoreConnection() {
		return cfg().isSetCoreConnection() ? cfg().getCoreConnection() : null;
	}

	@Override
	public CoreBundlesDocument.CoreBundles getCore() {
		return cfg().isSetCoreBundles() ? cfg().getCoreBundles() : null;
	}

	@Override
	public MirroredBundlesDocument.MirroredBundles getMirroredService() {
		return cfg().isSetMirroredBundles() ? cfg().getMirroredBundles() : null;
	}

	@Override
	public DispatchBundlesDocument.DispatchBundles getDispatch() {
		return cfg().isSetDispatchBundles() ? cfg().getDispatchBundles() : null;
	}

	/**
	 * @return the end points of the section this program runs as: the gateway bundle, the
	 *         mirrored service, the dispatcher or the core
	 */
	private List<CxfDocument.Cxf> getOwnEndpoints() {
		EndpointsDocument.Endpoints endpoints = null;
		// Checked in this order. A gateway with no matching bundle gets no end points. A mirrored
		// service or dispatcher without its section falls through to the core section.
		if (FilePathUtils.isDory) {
			GatewayBundleDocument.GatewayBundle bundle = getGatewayBundle(FilePathUtils.DORY_VER);
			endpoints = bundle == null ? null : bundle.getEndpoints();
		} else if (FilePathUtils.isMirroredService && getMirroredService() != null) {
			endpoints = getMirroredService().getEndpoints();
		} else if (FilePathUtils.isDispatcher && getDispatch() != null) {
			endpoints = getDispatch().getEndpoints();
		} else if (getCore() != null && getCore().isSetEndpoints()) {
			endpoints = getCore().getEndpoints();
		}
		return endpoints == null ? Collections.<CxfDocument.Cxf>emptyList() : endpoints.getCxfList();
	}

	/**
	 * The includes and excludes of an end point are comma separated class names, simple or
	 * qualified.
	 */
	@Override
	public List<CxfDocument.Cxf> getCoreEndpoints(Class<?> instanceClass) {
		List<CxfDocument.Cxf> result = new ArrayList<>();
		for (CxfDocument.Cxf cxf : getOwnEndpoints()) {
			// No includes means every class is included, and an exclude wins over an include.
			boolean included = !cxf.isSetIncludes() || namesClass(cxf.getIncludes(), instanceClass);
			boolean excluded = cxf.isSetExcludes() && namesClass(cxf.getExcludes(), instanceClass);
			if (included && !excluded) {
				result.add(cxf);
			}
		}
		return result;
	}

	private static boolean namesClass(String names, Class<?> clazz) {
		// "Foo, com.x.Bar" names a class Bar by its qualified name and a class Foo by its simple
		// name, whatever its package.
		for (String name : names.split(",")) {
			name = name.trim();
			if (name.equals(clazz.getName()) || name.equals(clazz.getSimpleName())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * @return the end point of the core: on the core its own, elsewhere the one whose address is
	 *         marked dev="core"; null when none is configured
	 */
	private CxfDocument.Cxf getCoreCxf() {
		return getCoreCxf(null);
	}

	/**
	 * @param lan true for the end point marked lan, false for one not marked lan, null for any
	 */
	private CxfDocument.Cxf getCoreCxf(Boolean lan) {
		// On the core, every end point not marked dev="gateway" counts. Elsewhere only those
		// marked dev="core" count. The first match in list order is returned.
		boolean core = !FilePathUtils.isDory && !FilePathUtils.isMirroredService && !FilePathUtils.isDispatcher;
		for (CxfDocument.Cxf cxf : getOwnEndpoints()) {
			String dev = cxf.getAddress().isSetDev() ? cxf.getAddress().getDev().toString() : "";
			// An end point with lan not set counts as off the LAN.
			boolean onLan = cxf.isSetLan() && cxf.getLan();
			if ((CORE_DEV.equals(dev) || (core && !GATEWAY_DEV.equals(dev))) && (lan == null || lan == onLan)) {
				return cxf;
			}
		}
		return null;
	}

	/**
	 * @return protocol://address:port of the core end point of that kind; without one, the
	 *         address of the core connection
	 */
	@Override
	public String getCoreURI(wsprotocol kind, String protocol) {
		CxfDocument.Cxf cxf = getCoreCxf();
		if (cxf != null) {
			return protocol + "://" + getValue(cxf.getAddress()) + ":" + getPort(cxf, kind);
		}
		CoreConnectionDocument.CoreConnection coreConnection = getCoreConnection();
		// This fallback adds no protocol or port: the core connection address is used with its
		// whitespace trimmed and trimEnd applied with "/".
		return coreConnection == null ? null : Plat1CommonUtils.trimEnd(coreConnection.getAddress().trim(), "/");
	}

	/**
	 * @return as getCoreURI(kind, protocol), from the core end point on the LAN (marked lan) when
	 *         useLan is true and from one off it otherwise; without such an end point, as
	 *         getCoreURI(kind, protocol)
	 */
	@Override
	public String getCoreURI(wsprotocol kind, String protocol, boolean useLan) {
		CxfDocument.Cxf cxf = getCoreCxf(useLan);
		if (cxf != null) {
			return protocol + "://" + getValue(cxf.getAddress()) + ":" + getPort(cxf, kind);
		}
		// This fallback ignores useLan and may return the other kind of end point.
		return getCoreURI(kind, protocol);
	}

	/**
	 * Every kind other than SOAP and SOAP_HTTPS takes the REST port.
	 */
	private static int getPort(CxfDocument.Cxf cxf, wsprotocol kind) {
		switch (kind) {
		case SOAP:
			return cxf.getSoapPort().getIntValue();
		case SOAP_HTTPS:
			return cxf.getSoapHttps().getIntValue();
		default:
			return cxf.getRestPort().getIntValue();
		}
	}

	/**
	 * @return the client receive timeout of the core end point of that kind, 0 when not set
	 */
	@Override
	public long getClientRxTimeout(wsprotocol kind, String protocol) {
		CxfDocument.Cxf cxf = getCoreCxf();
		if (cxf == null) {
			// 0 also when there is no core end point. protocol is not used.
			return 0;
		}
		switch (kind) {
		case SOAP:
			return cxf.getSoapPort().getClientRxTmo();
		case SOAP_HTTPS:
			return cxf.getSoapHttps().getClientRxTmo();
		default:
			return cxf.getRestPort().getClientRxTmo();
		}
	}

	/**
	 * @return the client connection timeout of the core end point of that kind, 0 when not set
	 */
	@Override
	public long getClientConnTimeout(wsprotocol kind, String protocol) {
		CxfDocument.Cxf cxf = getCoreCxf();
		if (cxf == null) {
			return 0;
		}
		switch (kind) {
		case SOAP:
			return cxf.getSoapPort().getClientConnTmo();
		case SOAP_HTTPS:
			return cxf.getSoapHttps().getClientConnTmo();
		default:
			return cxf.getRestPort().getClientConnTmo();
		}
	}

	@Override
	public String getValue(CxfDocument.Cxf.Address address) {
		return address.getStringValue().trim();
	}

	// ---------------------------------------------------------------- gateway

	@Override
	public GatewayBundleDocument.GatewayBundle getGatewayBundle(String gatewayFlavour) {
		for (GatewayBundleDocument.GatewayBundle bundle : cfg().getGatewayBundleList()) {
			// The first bundle that matches is returned. A bundle with no gatewayver is skipped,
			// and a null flavour matches none.
			if (bundle.getGatewayver() != null && bundle.getGatewayver().equalsIgnoreCase(gatewayFlavour)) {
				return bundle;
			}
		}
		// Logged as an error on every call that finds no bundle.
		LOGGER.error("No gatewayBundle for gateway {} in {}", gatewayFlavour, xmlSource);
		return null;
	}

	@Override
	public AmqDocument.Amq getGatewayInnerActiveMQ(String gatewayFlavour) {
		GatewayBundleDocument.GatewayBundle bundle = getGatewayBundle(gatewayFlavour);
		return bundle != null && bundle.isSetAmq() ? bundle.getAmq() : null;
	}

	/**
	 * @return the address of the end point of the gateway (dev="gateway"), null when none is set
	 */
	@Override
	public String getGatewayAddress(String gatewayFlavour) {
		GatewayBundleDocument.GatewayBundle bundle = getGatewayBundle(gatewayFlavour);
		if (bundle == null) {
			return null;
		}
		for (CxfDocument.Cxf cxf : bundle.getEndpoints().getCxfList()) {
			if (cxf.getAddress().isSetDev() && GATEWAY_DEV.equals(cxf.getAddress().getDev().toString())) {
				String address = getValue(cxf.getAddress());
				// An empty address is returned as null.
				return address.isEmpty() ? null : address;
			}
		}
		return null;
	}

	@Override
	public String getGatewayMedia(String gatewayFlavour) {
		// Requires a gatewayBundle for the flavour; without one this throws NullPointerException.
		return getGatewayBundle(gatewayFlavour).getGateway().getGatewayComm().getMedia().toString();
	}

	@Override
	public BufferingDocument.Buffering getGatewayBuffering() {
		// Requires a gatewayBundle for this gateway's version; without one this throws
		// NullPointerException.
		return getGatewayBundle(FilePathUtils.DORY_VER).getBuffering();
	}

	@Override
	public DataModelDocument.DataModel getGatewayDataModel() {
		GatewayBundleDocument.GatewayBundle bundle = getGatewayBundle(FilePathUtils.DORY_VER);
		return bundle != null && bundle.isSetDataModel() ? bundle.getDataModel() : null;
	}

	@Override
	public boolean isGatewayDataModelLocal() {
		DataModelDocument.DataModel dataModel = getGatewayDataModel();
		return dataModel != null && dataModel.getUseLocal();
	}
}
