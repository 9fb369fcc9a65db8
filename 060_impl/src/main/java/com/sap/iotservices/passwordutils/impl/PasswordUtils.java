package com.sap.iotservices.passwordutils.impl;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sap.iotservices.exceptions.StartException;
import com.sap.iotservices.passwordutils.IPasswordUtils;
import com.sap.iotservices.passwordutils.SourceType;
import com.sap.iotservices.system.IUtils;
import com.sap.iotservices.utils.DSUtils;
import com.sap.iotservices.utils.FilePathUtils;
import com.sap.iotservices.utils.IPlat1Service;
import com.sap.iotservices.utils.VMArgName;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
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

/**
 * With immediate activation, the component starts as soon as its mandatory IUtils reference is
 * satisfied rather than on first lookup.
 */
@Component(immediate = true, service = IPasswordUtils.class)
public class PasswordUtils implements IPlat1Service, IPasswordUtils {

	private final static Logger LOGGER = LoggerFactory.getLogger(PasswordUtils.class);

	/**
	 * One mapper is shared by all calls. ObjectMapper is thread-safe for readTree once it is
	 * configured, and it is never reconfigured here.
	 */
	private static ObjectMapper jsonMapper = new ObjectMapper();

	/*****************************************************************/
	/**************************** IPasswordUtils *********************/
	/*****************************************************************/

	
	public String getPasswordFromFile(String filePath, String key) throws Exception {
		if(filePath == null || filePath.isEmpty()) {
			LOGGER.error("Cannot read from null or empty filePath");
			return null;
		}
		if(key == null) {
			LOGGER.error("Cannot search for a null key");
			return null;
		}
		String password = null;
		// The format is chosen only from the file path. The file content is never inspected to
		// pick a parser.
		SourceType type = SourceType.getSourceTypeFromFilePath(filePath);
		if(type == SourceType.UNSUPPORTED) {
			LOGGER.error("Cannot manage format for file {}", filePath);
			return null;
		}
		InputStream input = null;
		// The stream is opened in this try so the finally block closes it on every path, including
		// when parsing throws. A close failure is only logged, so it never hides the password or
		// the original exception.
		try {
			input = new FileInputStream(filePath);
			password = getPassword(input, type, key);
		} finally {
			if(input != null) {
				try {
					input.close();
				} catch (IOException e) {
					LOGGER.error("Cannot close InputStream for file {}: {}", filePath, e.getMessage(), e);
				}
			}
		}
		return password;
	}

	@Override
	public String getPassword(InputStream input, SourceType type, String key) throws Exception {
		if(input == null) {
			LOGGER.error("Cannot read from null InputStream");
			return null;
		}
		if(type == null || type == SourceType.UNSUPPORTED) {
			LOGGER.error("Cannot manage null or unsupported source type");
			return null;
		}
		if(key == null) {
			LOGGER.error("Cannot search for a null key");
			return null;
		}
		String storedPassword = null, clearPassword = null;
		try {
			switch(type) {
			case JSON_FILE:
				storedPassword = readFromJsonInputStream(input, key);
				break;
			case PROPERTIES_FILE:
				storedPassword = readFromPropertiesInputStream(input, key);
				break;
			default:
				break;
			}
		} catch (Exception e) {
			LOGGER.error("Exception while accessing InputStream: {}", e.getMessage(), e);
			// The exception is logged here and then rethrown, so callers still see the failure.
			// The stream is closed by the caller, not here.
			throw e;
		}
		// A missing properties key gives null, and null is returned as is without further
		// processing.
		if(storedPassword != null) {
			clearPassword = getClearPassword(storedPassword);
		}
		return clearPassword;
	}

	@Override
	public void initService() throws StartException {
		// do nothing
	}
	
	/**
	 * Returns the password to use for the stored one; no deciphering is performed
	 * @param storedPassword the stored password
	 * @return the stored password
	 */
	private String getClearPassword(String storedPassword) {
		FilePathUtils.parseBooleanSysProperty(VMArgName.com_brivavio_plat1_useCypheredPassword);
		return storedPassword;
	}

	/**
	 * Unmarshalling of inputStream to Json and property read
	 * 
	 * @param input the input stream containing the Json
	 * @param key   the string containing the full path of the searched password
	 * @return the string containing the stored password
	 * @throws Exception
	 */
	private String readFromJsonInputStream(InputStream input, String key) throws Exception {
		JsonNode node = null;
		try {
			node = jsonMapper.readTree(input);
		} catch (Exception e) {
			LOGGER.error("Exception while parsing inputstream: " + e.getMessage());
			throw e;
		}
		return readFromJsonNode(node, key);
	}

	/**
	 * Read password from a JsonNode tree
	 * 
	 * @param node the root JsonNode
	 * @param key  the string containing the full path of the searched password
	 * @return the string containing the searched password
	 * @throws Exception
	 */
	private String readFromJsonNode(JsonNode node, String key) throws Exception {
		if(node == null) {
			LOGGER.warn("Cannot read from null JsonNode");
			return null;
		}
		// The key is used as a JSON Pointer path such as "/db/password". A path that matches
		// nothing gives null, as a missing properties key does. An object or array node yields an
		// empty string.
		JsonNode foundNode = node.at(key);
		return foundNode.isMissingNode() ? null : foundNode.asText();
	}

	/**
	 * Read the property with the given key from the given input stream
	 * @param input the input stream containing the properties
	 * @param key   the property key
	 * @return the property value, or null if missing
	 */
	private String readFromPropertiesInputStream(InputStream input, String key) throws Exception {
		Properties prop = new Properties();
		prop.load(input);
		return prop.getProperty(key);
	}

	/*****************************************************************/
	/**************************** IPlat1Service **********************/
	/*****************************************************************/
	@Activate
	void start(Map<?, ?> properties) {
		LOGGER.debug("Starting {}", getClass());
		try {
			getUtils().checkStartService(this);
		} catch (Exception e) {
			LOGGER.error("Cannot start {} due to {}", getClass(), e.getMessage(), e);
		}
		LOGGER.info("{} correctly started", getClass());
	}

	@Deactivate
	void stop() {
		LOGGER.debug("Stopping {}", getClass());
		// Stopping goes through the same IUtils that was used at start, so an IUtils must still be
		// bound when deactivation runs.
		getUtils().checkStopService(this);
		LOGGER.info("{} correctly stopped", getClass());
	}
	
	/*****************************************************************/
	/**************************** AtomicReference Handling ***********/
	/*****************************************************************/
	private static AtomicReference<IUtils> utils = new AtomicReference<>();

	/**
	 * With AT_LEAST_ONE cardinality, activation waits for an IUtils. The DYNAMIC policy lets
	 * IUtils services come and go without restarting this component.
	 */
	@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC)
	void setUtils(IUtils iUtils) {
		DSUtils.setRef(LOGGER, utils, iUtils, IUtils.class, getClass());
	}

	void unsetUtils(IUtils iUtils) {
		DSUtils.removeRef(LOGGER, utils, iUtils, IUtils.class, getClass());
	}

	/**
	 * The true argument is passed through to DSUtils.get on every lookup.
	 */
	static IUtils getUtils() {
		return DSUtils.get(LOGGER, utils, true);
	}
}
