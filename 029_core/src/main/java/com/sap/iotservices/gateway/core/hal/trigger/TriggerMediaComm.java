package com.sap.iotservices.gateway.core.hal.trigger;

import com.sap.iotservices.gateway.core.AcsiServer;
import com.sap.iotservices.gateway.core.DoryStateManager;
import com.sap.iotservices.xsd.config.GatewayCommType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The media through which a user triggers ACSI operations by hand, chosen by
 * gateway/triggerComm/media in the configuration.
 */
public abstract class TriggerMediaComm {

	protected static final Logger LOGGER = LoggerFactory.getLogger(TriggerMediaComm.class);

	/**
	 * @return the configured trigger media, null when none is configured or the gateway is
	 *         stopping
	 */
	public static TriggerMediaComm get() {
		// No media is handed out while the gateway stops, so none is started during shutdown.
		if (DoryStateManager.isDoryAborting()) {
			return null;
		}
		GatewayCommType cfg = AcsiServer.getGatewayCfg().getTriggerComm();
		if (cfg == null) {
			return null;
		}
		// COMMAND is the only supported media; any other value is logged and gives null.
		if (cfg.getMedia() == GatewayCommType.Media.COMMAND) {
			return TriggerCommandLineComm.get();
		}
		LOGGER.error("Unsupported trigger media {}", cfg.getMedia());
		return null;
	}

	public abstract void startThread();

	public abstract void closeThread();
}
