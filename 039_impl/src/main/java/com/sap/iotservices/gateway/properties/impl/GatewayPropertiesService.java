/*
 * Keeps the gateway's properties in an in-memory Properties object and mirrors them into the
 * property map of the gateway bundle configuration. initService fills the object from the stored
 * map, readers take single values or a full copy, and setProperty changes one entry and then
 * rewrites and saves the whole stored map. Every access to the object is synchronized on the
 * object itself. The utility and configuration services come from the OSGi runtime and are held in
 * static atomic references that the other methods read on each call.
 */
package com.sap.iotservices.gateway.properties.impl;

import com.sap.iotservices.configuration.IConfigReader;
import com.sap.iotservices.exceptions.StartException;
import com.sap.iotservices.gateway.properties.IGatewayProperties;
import com.sap.iotservices.system.IUtils;
import com.sap.iotservices.utils.DSUtils;
import com.sap.iotservices.utils.FilePathUtils;
import com.sap.iotservices.utils.IPlat1Service;
import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.xsd.config.GatewayBundleDocument;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicReference;

import org.osgi.service.component.annotations.Activate;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Deactivate;
import org.osgi.service.component.annotations.Reference;
import org.osgi.service.component.annotations.ReferenceCardinality;
import org.osgi.service.component.annotations.ReferencePolicy;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Component(immediate=true,service={IGatewayProperties.class})
public class GatewayPropertiesService implements IGatewayProperties, IPlat1Service  {
	
	static final Logger           LOGGER          = LoggerFactory.getLogger(GatewayPropertiesService.class);
	private static final String LINE_FEED = "\n";	
	
	
	// Shared state and also the lock for every read and write; it is assigned only in the
	// constructor, which the synchronized blocks rely on.
	private Properties gatewayprops = null;
		
	public GatewayPropertiesService() {
		gatewayprops = new Properties();
	}
	
    @Activate
    void start(final Map<?, ?> properties) {
        LOGGER.info("Starting IGatewayProperties service");
        // A failed start is logged and rethrown, so activation fails and the service does not
        // stay registered.
        try {
            getUtils().checkStartService(this);
        } catch (Exception e) {
            LOGGER.error("Cannot start {} due to {}", this.getClass(), e.getMessage(), e);
            throw new IllegalStateException(e);
        }
    }

    @Deactivate
    void stop() {
        LOGGER.info("Stopping IGatewayProperties service");
        getUtils().checkStopService(this);
        LOGGER.info("{} correctly stopped", this.getClass());
    }
    

	// Returns a copy taken under the lock, so callers can iterate or modify it without touching
	// the service's state.
	public Properties getGatewayProperties() {
		Properties local = new Properties();
		synchronized (gatewayprops) {
		    local.putAll(gatewayprops);
		}
		return local;
	}
	
	public String getProperty(String propertyKey) {
		String property;
		synchronized (gatewayprops) {
			property =  gatewayprops.getProperty(propertyKey);
		}
		return property;
	}

	public void setProperty(String propertyKey, String propertyValue) {

		// A null key or value is ignored without notice; Properties is a Hashtable, which would
		// throw NullPointerException on null.
		if (propertyKey == null || propertyValue==null) {
			return;
		}
		
		// Setting the entry and rewriting the stored map under the same lock keeps two concurrent
		// setters from saving a map that lacks the other's change.
		synchronized (gatewayprops) {
			gatewayprops.setProperty(propertyKey, propertyValue);
			updateProperties();
		}

	}

	public void initService() throws StartException {
		try {
			// Any failure here, including one from the configuration lookup, is wrapped in
			// StartException.
			loadProperties();
		} catch (Exception e) {
			LOGGER.error("Cannot load gateway properties: "+ e.getMessage(),e);
			throw new StartException(e);
		}
		
	}
		
	private void loadProperties() throws IOException {
		String propertyMap = getGatewayConfig().getPropertyMap();
	    // With no stored map the properties stay empty and startup still succeeds.
	    if(propertyMap != null) {
	        InputStream inputStream =
	            new ByteArrayInputStream(propertyMap.getBytes());		    

	        // Properties.load parses the map as ISO 8859-1 text with the usual escape rules, which
	        // createGatewayProp applies when writing.
	        gatewayprops.load(inputStream);
	    }
	}
	

	// Runs with the lock on gatewayprops held, because setProperty is its only caller. It rebuilds
	// the whole map from every entry, not only the changed one, and then saves the entire
	// configuration.
	private void updateProperties() {
		
		StringBuilder sb = new StringBuilder();
		
		// Keys come in Hashtable order, not insertion order; for example, {a=1, b=2} may be
		// written as "b=2\na=1\n".
		Enumeration<Object> keys = gatewayprops.keys();
		while (keys.hasMoreElements()) {
			// The cast holds because entries only come from load and setProperty, and both store
			// Strings.
			String key = (String) keys.nextElement();
			String propertyString = createGatewayProp(key, gatewayprops.getProperty(key));
			sb.append(propertyString);
		}
		
		getGatewayConfig().setPropertyMap(sb.toString());
		getConfig().save();
	}
	
    // Builds one "key=value\n" line; for example key "a" and value "b" become "a=b\n", with
    // Properties escaping applied.
    private String createGatewayProp(String key, String value) {
        StringBuilder propertyMapStr = new StringBuilder();
        propertyMapStr.append(Plat1CommonUtils.escapeProperty(key, true));
        propertyMapStr.append('=');
        propertyMapStr.append(Plat1CommonUtils.escapeProperty(value, false));
        propertyMapStr.append(LINE_FEED);
        return propertyMapStr.toString();
    }	

    // The bundle section is looked up again on each call through the current configuration
    // service, keyed by FilePathUtils.DORY_VER.
    private static GatewayBundleDocument.GatewayBundle getGatewayConfig() {
        return getConfig().getGatewayBundle(FilePathUtils.DORY_VER);
    }


    // Static, so the reference is shared by all instances; the DYNAMIC policy lets the bound
    // service change while the component stays active.
    private static AtomicReference<IUtils> utils = new AtomicReference<>();

    @Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC)
    void setUtils(IUtils service) {
        DSUtils.setRef(LOGGER, utils, service, IUtils.class, this.getClass());
    }

    void unsetUtils(IUtils service) {
        DSUtils.removeRef(LOGGER, utils, service, IUtils.class, this.getClass());
    }

    public static IUtils getUtils() {
        return DSUtils.get(LOGGER, utils, true);
    }
    
    // Kept the same way as utils and read through getConfig by both loading and saving.
    private static AtomicReference<IConfigReader> config = new AtomicReference<>();

    @Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC)
    void setConfig(IConfigReader configReader) {
        DSUtils.setRef(LOGGER, config, configReader, IConfigReader.class, this.getClass());
    }

    void unsetConfig(IConfigReader configReader) {
        DSUtils.removeRef(LOGGER, config, configReader, IConfigReader.class, this.getClass());
    }

    public static IConfigReader getConfig() {
        return DSUtils.get(LOGGER, config, true);
    }
    
}
