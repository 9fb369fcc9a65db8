package com.sap.iotservices.configuration.admin;

import com.sap.iotservices.configuration.objects.ConfigurationEntry;
import com.sap.iotservices.configuration.objects.configurationEntryName;
import com.sap.iotservices.ws.endpoints.IRepositoryConfigurationAdmin;
import com.sap.iotservices.ws.proxy.IProxyPubEndPoint;

import java.util.List;
import java.util.Map;

import org.osgi.service.component.annotations.Activate;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Deactivate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The configuration entries (IRepositoryConfigurationAdmin) as this program holds them. The system
 * enums it answers for are those the program is built with, so they are aligned (probe) as soon as
 * the component is active.
 */
@Component(service = IRepositoryConfigurationAdmin.class)
public class RepositoryConfigurationAdmin implements IRepositoryConfigurationAdmin {

	private static final Logger LOGGER = LoggerFactory.getLogger(RepositoryConfigurationAdmin.class);

	/**
	 * Volatile because probe can run on another thread than the one that activates or deactivates
	 * the component.
	 */
	private volatile boolean started = false;

	@Activate
	void start(Map<?, ?> properties) {
		started = true;
		LOGGER.info("{} correctly started", this.getClass());
	}

	@Deactivate
	void stop() {
		started = false;
		LOGGER.info("{} correctly stopped", this.getClass());
	}

	/**
	 * maxNumberOfElementsForCompressedApi is the most elements a data call gives back
	 * (DEF_MAX_COUNT_DATA); a name with no value gives null.
	 */
	@Override
	public ConfigurationEntry getConfigurationEntry(configurationEntryName name) {
		// Only this name has a value. Any other name, null included, is logged and gives null.
		if (name != configurationEntryName.maxNumberOfElementsForCompressedApi) {
			LOGGER.warn("No configuration entry named {}", name);
			return null;
		}
		return new ConfigurationEntry(name, DEF_MAX_COUNT_DATA);
	}

	@Override
	public List<IProxyPubEndPoint> publishEndpoint() {
		// There is no publication for this Service!
		return null;
	}

	@Override
	public List<IProxyPubEndPoint> unpublishEndpoint() {
		// There is no publication for this Service!
		return null;
	}

	@Override
	public boolean probe() {
		// True only between activate and deactivate.
		return started;
	}
}
