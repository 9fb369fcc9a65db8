package com.sap.iotservices.system.impl;

import com.sap.iotservices.system.IDataModelReader;
import com.sap.iotservices.utils.IResourceHandler;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import org.osgi.service.component.annotations.Activate;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Deactivate;
import org.osgi.service.component.annotations.Reference;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Reads the stored data model JSON where this program keeps it: dataModel/DataModel.json through
 * the resource handler, the file the data model service loads and saves.
 */
@Component(service = IDataModelReader.class)
public class DataModelReaderImpl implements IDataModelReader {

	private static final Logger LOGGER = LoggerFactory.getLogger(DataModelReaderImpl.class);

	/**
	 * A relative path, resolved by the resource handler against its root directory, with the
	 * platform separator.
	 */
	private static final String DATA_MODEL_FILE = "dataModel" + File.separator + "DataModel.json";

	private IResourceHandler resHandler;

	@Activate
	void start(Map<?, ?> properties) {
		LOGGER.info("{} correctly started", this.getClass());
	}

	@Deactivate
	void stop() {
		LOGGER.info("{} correctly stopped", this.getClass());
	}

	/**
	 * @return the data model JSON, null when it cannot be read
	 */
	@Override
	public String readDM() {
		// A read failure is logged and turned into null, so callers must check for null instead of
		// catching an exception.
		try {
			return resHandler.readFile(DATA_MODEL_FILE);
		} catch (IOException e) {
			LOGGER.error("Cannot read the data model {} due to {}", DATA_MODEL_FILE, e.getMessage());
			return null;
		}
	}

	@Reference
	void setResourceHandler(IResourceHandler resourceHandler) {
		this.resHandler = resourceHandler;
	}
}
