package com.sap.iotservices.gateway.protocol.file;

import com.sap.iotservices.gateway.core.DiscoveryManager;
import com.sap.iotservices.gateway.core.DoryStateManager;
import com.sap.iotservices.gateway.core.hal.GatewayFileComm;
import com.sap.iotservices.gateway.core.hal.GatewayMediaComm;
import com.sap.iotservices.gateway.protocol.file.configuration.ConfigManager;
import com.sap.iotservices.gateway.protocol.file.configuration.FileData;

import java.nio.file.Path;
import java.util.Set;

/**
 * File Discovery Manager. Class that manage the environment in order to
 * allowing gateway to manage Files.
 *
 */
public class FileDiscoveryManager extends DiscoveryManager {

	/*-----------------------------------------------------------------------*/
	// ShellCompletions definition
	/*-----------------------------------------------------------------------*/

	public static final int UPLOAD_SCHEMA_L = 10;
	/**
	 * Shell completion code 10 is split into a low part and a high part, and the high part is 0.
	 */
	public static final int UPLOAD_SCHEMA_H = 0;
	public static final String UPLOAD_SCHEMA_ARG_NAME = "schemaFile";

	public static final int ADD_FILE_READ_L = 11;
	public static final int ADD_FILE_READ_H = 0;


	/*-----------------------------------------------------------------------*/
	// Functional methods
	/*-----------------------------------------------------------------------*/

	/**
	 * Instantiates the {@link FileDiscoveryManager} if not present or get it if present.
	 * @return the {@link FileDiscoveryManager} object related to the running execution
	 */
	public static final DiscoveryManager getDiscoveryManager() {
		// If the gateway is aborting and no instance exists yet, none is created and callers get
		// null.
		if(discManager == null && DoryStateManager.isDoryAborting()) {
			return null;
		}
		// The null check is repeated inside the lock so that two threads cannot both build an
		// instance.
		synchronized (synchSingleton) {
			if (discManager == null) {
				discManager = new FileDiscoveryManager();
			}
		}
		return discManager;
	}

	protected void initializeDiscoveryManager() {
		// The coordinator is flagged ready before the parser is set up, so visit may see a ready
		// coordinator while the parser is still unavailable.
		createAndManageBootup(true);
		addCoordinatorSensor();
		coordReady.set(true);
		LOGGER.info("Initialization successfully finished");

		// Parser Service initialization
		ConfigManager config = ConfigManager.get();
		try {
			// Waits five seconds before config.initialize(); the rest of setup is delayed by the
			// same time.
			Thread.sleep(5000);
			config.initialize();
			FileFactory.getParserService().initialize(FileFactory.getTopologyService().getGatewayId());
		} catch (Exception e) {
			LOGGER.error("Initialization of parser service failed: " + e.getMessage(), e);
			// If parser setup fails, no file watcher or periodic read is started.
			return;
		}

		// File system initialization
		GatewayFileComm fileComm = (GatewayFileComm) GatewayMediaComm.get();
		Set<Path> filePaths = config.getFilePaths();
		for (Path path : filePaths) {
			FileData data = config.getFileData(path.toString());
			try {
				String mode = data.getMode();
				// Only the exact mode "event" selects a watcher; a null or any other mode falls
				// back to periodic reads.
				if (mode != null && mode.equals("event")) {
					fileComm.registerWatcher(path);
				} else {
					// Each periodic file is followed by a 4 second pause, so with three such files
					// the loop takes at least 12 seconds.
					fileComm.startPeriodicFileRead(path, data.getInterval());
					// pause before starting the next periodic read
					Thread.sleep(4000);
				}
			} catch (Exception e) {
				// A failure on one path is logged and the loop moves on to the next path.
				LOGGER.error("Exception during FileDiscoveryManager initialization: " + e.getMessage(), e);
			}
		}
	}

}
