/*
 * Handles SigFox callbacks for uplink data, command acknowledgements, status and errors, and turns
 * each one into background tasks. Each entry point reads the batch flag from ConfigManager and
 * splits the body with validCallbackContent into a prefix and batch strings. It maps the prefix to
 * a device type and fetches that type's extraction pattern. It then builds a Batch per string and
 * resolves its device through getModelDevice, and runs a manager for each resolved device on a
 * shared pool. postData also collects pending downlink commands into its reply.
 */
package com.sap.iotservices.gateway.protocol.rest.sigfox.callback;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.gateway.core.interfaces.ProtocolAbstractFactory;
import com.sap.iotservices.gateway.protocol.rest.RestClientWSNAspects;
import com.sap.iotservices.gateway.protocol.rest.interfaces.RestClientService;
import com.sap.iotservices.gateway.protocol.rest.sigfox.configuration.ConfigManager;
import com.sap.iotservices.gateway.protocol.rest.sigfox.proxy.DownlinkData;
import com.sap.iotservices.gateway.protocol.rest.sigfox.utilities.UtilsServices;
import com.sap.iotservices.gateway.protocol.rest.vendors.sigfox.CommandMap;
import com.sap.iotservices.gateway.topology.IGatewayTopologyInternal;
import com.sap.iotservices.utils.Plat1CommonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.ws.rs.core.Response;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SigFoxCallbackImpl implements ISigFoxCallback {

	private static final String NOT_DATA_CALLBACK_FORMAT_INFO = "Not able to find the data callback format for deviceType ";
	private static final String NO_MEASUREMENT_WILL_BE_GENERATED = "; no measurement will be generated";
	private static final String CANNOT_RETRIEVE_THE_DEVICE_TYPE_RELATED_TO_CALLBACK = "Cannot retrieve the device type related to callback ";
	private static final String UNKNOWN_NODE_DROPPING_CALLBACK_DATA = "Unknown node: dropping callback data";

	private static final Logger LOGGER = LoggerFactory.getLogger(SigFoxCallbackImpl.class);

	/**
	 * Shared by all four callbacks; MIN_POOL_SIZE is a compile-time constant, so the pool has 10
	 * threads even though the constant is declared below, and extra tasks wait in the queue.
	 */
	protected ExecutorService executor = Executors.newFixedThreadPool(MIN_POOL_SIZE);

	/**
	 * Batch records in the fields part are separated by this literal text, which is a URL-encoded
	 * newline; it has no regex metacharacters, so String.split treats it literally.
	 */
	private static final String BATCH_DELIMITER = "%0A";

	private static final int MIN_POOL_SIZE = 10;

	/**
	 * Result of validCallbackContent; isValid stays false on every early return, so callers must
	 * check it before reading prefix or batches.
	 */
	private class ParsedCallbackContent {
		private String prefix;
		private String[] batches;
		private boolean isValid;

		public String getPrefix() {
			return prefix;
		}

		public void setPrefix(String prefix) {
			this.prefix = prefix;
		}

		/**
		 * Returns a copy, so a caller changing the array cannot change the stored batches.
		 */
		public String[] getBatches() {
			if (batches == null) {
				return null;
			}
			return batches.clone();
		}

		public void setBatches(String[] batches) {
			this.batches = batches;
		}

		public boolean isValid() {
			return isValid;
		}

		public void setValid(boolean isValid) {
			this.isValid = isValid;
		}
	}

	/**
	 * In batch mode the body must contain exactly one '='. For example, "postDataabc=x%0Ay" yields
	 * prefix "abc" and batches ["x","y"]. Otherwise the body is cut at the first '&', and the
	 * prefix is the text before the first '='. For example, "postDataabc=1&dev=2&t=3" yields
	 * prefix "abc" and one batch "dev=2&t=3". Every occurrence of callbackName is removed from the
	 * prefix, with callbackName read as a regex.
	 */
	private ParsedCallbackContent validCallbackContent(String content, String callbackName, boolean isBatch) {
		ParsedCallbackContent parsedCallbackContent = new ParsedCallbackContent();
		if (Plat1CommonUtils.isNullOrEmpty(content)) {
			LOGGER.error("Invalid NULL or EMPTY input");
			return parsedCallbackContent;
		}

		String prefix = null;
		String fields = null;
		String[] batches = null;

		if (isBatch) {
			// String.split drops trailing empty strings, so "abc=" gives one part and is rejected
			// by the length check, as is any body with a second '='.
			String[] callbackParts = content.split("\\=");
			if (Plat1CommonUtils.isNullOrEmpty(callbackParts) || callbackParts.length != 2) {
				LOGGER.error("Invalid data format, not able to identify prefix and fields");
				return parsedCallbackContent;
			}

			prefix = callbackParts[0];
			if (Plat1CommonUtils.isNullOrEmpty(prefix)) {
				LOGGER.error("Invalid data format, not able to identify prefix");
				return parsedCallbackContent;
			}

			prefix = prefix.replaceAll(callbackName, "");
			fields = callbackParts[1];
			if (Plat1CommonUtils.isNullOrEmpty(fields)) {
				LOGGER.error("Invalid data format, not able to identify fields");
				return parsedCallbackContent;
			}

			// A fields value made only of delimiters, such as "%0A", splits to an empty array,
			// which the next check rejects.
			batches = fields.split(BATCH_DELIMITER);
			if (Plat1CommonUtils.isNullOrEmpty(batches)) {
				LOGGER.error("Invalid data format, not able to identify batches");
				return parsedCallbackContent;
			}

		} else {
			// The limit of 2 keeps every later '&' inside the fields part, so the whole field list
			// becomes one batch.
			String[] callbackParts = content.split("&", 2);
			if (Plat1CommonUtils.isNullOrEmpty(callbackParts) || callbackParts.length != 2) {
				LOGGER.error("Invalid data format, not able to identify prefix and fields");
				return parsedCallbackContent;
			}

			prefix = callbackParts[0].split("\\=")[0];
			if (Plat1CommonUtils.isNullOrEmpty(prefix)) {
				LOGGER.error("Invalid data format, not able to identify prefix");
				return parsedCallbackContent;
			}

			prefix = prefix.replaceAll(callbackName, "");

			fields = callbackParts[1];
			if (Plat1CommonUtils.isNullOrEmpty(fields)) {
				LOGGER.error("Invalid data format, not able to identify fields");
				return parsedCallbackContent;
			}
			batches = new String[1];
			batches[0] = fields;
		}

		parsedCallbackContent.setPrefix(prefix);
		parsedCallbackContent.setBatches(batches);
		parsedCallbackContent.setValid(true);

		return parsedCallbackContent;
	}

	/**
	 * Returns an empty DownlinkData when parsing, prefix lookup or pattern lookup fails. Otherwise
	 * it holds one entry per resolved device: the command from CommandMap, or "noData" when none
	 * exists. Unresolved devices are logged and get no entry.
	 */
	@Override
	public DownlinkData postData(String content) {

		DownlinkData response = new DownlinkData();

		ConfigManager cfgM = ConfigManager.get();
		boolean isBatch = cfgM.isEnableBatchCallbacks();
		ParsedCallbackContent parsedCallbackContent = validCallbackContent(content, "postData", isBatch);
		if (!parsedCallbackContent.isValid()) {
			return response;
		}

		// Logged only after validation, so malformed bodies appear only in the error logs above.
		LOGGER.debug("Received postData callback: " + content);

		// Retrieve deviceType
		String deviceType = cfgM.getTypeIdByCallbackPrefix(parsedCallbackContent.getPrefix());
		if (deviceType != null) {

			// Get the extraction pattern
			String pattern = cfgM.getDataCallbackFormat(deviceType);
			if (Plat1CommonUtils.isNullOrEmpty(pattern)) {
				LOGGER.error(NOT_DATA_CALLBACK_FORMAT_INFO + deviceType);
				return response;
			}

			String[] batches = parsedCallbackContent.getBatches();
			List<BatchManager> mngList = new ArrayList<>();
			for (String btc : batches) {
				Batch b = new Batch(btc, pattern, isBatch);
				Device device = getModelDevice(b.getDevice());
				if (device == null) {
					LOGGER.error(UNKNOWN_NODE_DROPPING_CALLBACK_DATA);
				} else {
					BatchManager manager = new DataBatchManager(b, device);
					mngList.add(manager);
					String deviceId = manager.getDeviceId();
					String data = CommandMap.get().getCommand(deviceId);

					if (data != null) {
						LOGGER.info("Downlink data available for device " + deviceId + ": " + data);
						response.addDataItem(deviceId, data);
						// Must happen before the manager is submitted, which is why submission
						// waits for the second loop.
						manager.setProducesDownlinkData(true);
					} else {
						response.addDataItem(deviceId, "noData");
					}
				}
			}

			// Managers start only after every downlink flag is set; the reply is built here and
			// does not wait for them to finish.
			for (BatchManager manager : mngList) {
				executor.execute(manager);
			}
		} else {
			LOGGER.error(CANNOT_RETRIEVE_THE_DEVICE_TYPE_RELATED_TO_CALLBACK + content + NO_MEASUREMENT_WILL_BE_GENERATED);
		}

		return response;
	}

	/**
	 * Returns a server error if parsing, prefix lookup or pattern lookup fails, and 204 No Content
	 * otherwise. It returns 204 even when no batch's device could be resolved. Each resolved batch
	 * becomes an AckBatchManager on the pool.
	 */
	@Override
	public Response postCommandAck(String content) {

		Response negativeResponse = Response.serverError().build();

		ConfigManager cfgM = ConfigManager.get();
		boolean isBatch = cfgM.isEnableBatchCallbacks();
		ParsedCallbackContent parsedCallbackContent = validCallbackContent(content, "postCommandAck", isBatch);
		if (!parsedCallbackContent.isValid()) {
			return negativeResponse;
		}

		LOGGER.debug("Received postCommandAck callback: " + content);

		// Retrieve deviceType
		String deviceType = cfgM.getTypeIdByCallbackPrefix(parsedCallbackContent.getPrefix());

		if (deviceType != null) {

			// Get the extraction pattern
			String pattern = cfgM.getCommandAckCallbackFormat(deviceType);
			if (Plat1CommonUtils.isNullOrEmpty(pattern)) {
				// This reuses the data-format message, although the missing pattern here is the
				// command-ack format.
				LOGGER.error(NOT_DATA_CALLBACK_FORMAT_INFO + deviceType);
				return negativeResponse;
			}

			String[] batches = parsedCallbackContent.getBatches();
			for (String btc : batches) {
				Batch b = new Batch(btc, pattern, isBatch);
				Device device = getModelDevice(b.getDevice());
				if (device == null) {
					LOGGER.error(UNKNOWN_NODE_DROPPING_CALLBACK_DATA);
				} else {
					AckBatchManager manager = new AckBatchManager(b, device);
					executor.execute(manager);
				}
			}

			return Response.noContent().build();

		} else {
			LOGGER.error(CANNOT_RETRIEVE_THE_DEVICE_TYPE_RELATED_TO_CALLBACK + content + NO_MEASUREMENT_WILL_BE_GENERATED);
		}

		return negativeResponse;
	}

	/**
	 * Returns true once a status pattern exists for the prefix's device type, whatever number of
	 * batches resolve to devices; false marks a parse, prefix or pattern failure.
	 */
	@Override
	public boolean postStatus(String status) {

		ConfigManager cfgM = ConfigManager.get();
		boolean isBatch = cfgM.isEnableBatchCallbacks();
		ParsedCallbackContent parsedCallbackContent = validCallbackContent(status, "postStatus", isBatch);
		if (!parsedCallbackContent.isValid()) {
			return false;
		}

		LOGGER.debug("Received postStatus callback: " + status);

		// Retrieve deviceType
		String deviceType = cfgM.getTypeIdByCallbackPrefix(parsedCallbackContent.getPrefix());

		if (deviceType != null) {

			// Get the extraction pattern
			String pattern = cfgM.getStatusCallbackFormat(deviceType);
			if (Plat1CommonUtils.isNullOrEmpty(pattern)) {
				LOGGER.error(NOT_DATA_CALLBACK_FORMAT_INFO + deviceType);
				return false;
			}

			String[] batches = parsedCallbackContent.getBatches();
			for (String btc : batches) {
				Batch b = new Batch(btc, pattern, isBatch);
				Device device = getModelDevice(b.getDevice());
				if (device == null) {
					LOGGER.error(UNKNOWN_NODE_DROPPING_CALLBACK_DATA);
				} else {
					BatchManager manager = new StatusBatchManager(b, device);
					executor.execute(manager);
				}
			}
			return true;
		} else {
			LOGGER.error(CANNOT_RETRIEVE_THE_DEVICE_TYPE_RELATED_TO_CALLBACK + status + NO_MEASUREMENT_WILL_BE_GENERATED);
		}

		return false;
	}

	/**
	 * Same flow as postStatus but with the error pattern and ErrorBatchManager; true does not mean
	 * any batch was queued.
	 */
	@Override
	public boolean postError(String error) {

		ConfigManager cfgM = ConfigManager.get();
		boolean isBatch = cfgM.isEnableBatchCallbacks();
		ParsedCallbackContent parsedCallbackContent = validCallbackContent(error, "postError", isBatch);
		if (!parsedCallbackContent.isValid()) {
			return false;
		}

		LOGGER.debug("Received postError callback: " + error);

		// Retrieve deviceType
		String deviceType = cfgM.getTypeIdByCallbackPrefix(parsedCallbackContent.getPrefix());

		if (deviceType != null) {

			// Get the extraction pattern
			String pattern = cfgM.getErrorCallbackFormat(deviceType);
			if (Plat1CommonUtils.isNullOrEmpty(pattern)) {
				LOGGER.error(NOT_DATA_CALLBACK_FORMAT_INFO + deviceType);
				return false;
			}

			String[] batches = parsedCallbackContent.getBatches();
			for (String btc : batches) {
				Batch b = new Batch(btc, pattern, isBatch);
				Device device = getModelDevice(b.getDevice());

				if (device == null) {
					LOGGER.error(UNKNOWN_NODE_DROPPING_CALLBACK_DATA);
				} else {
					BatchManager manager = new ErrorBatchManager(b, device);
					executor.execute(manager);
				}
			}
			return true;
		} else {
			LOGGER.error(CANNOT_RETRIEVE_THE_DEVICE_TYPE_RELATED_TO_CALLBACK + error + NO_MEASUREMENT_WILL_BE_GENERATED);
		}

		return false;
	}

	/**
	 * Looks the id up in the topology; on a miss it forces one node poll and looks again. It
	 * returns null if the device is still absent or the id is null. Being synchronized, concurrent
	 * callbacks on this instance run their lookups and forced polls one at a time.
	 */
	protected synchronized Device getModelDevice(String deviceId) {

		// Callback without a device id: no device can be looked up
		if (deviceId == null) {
			return null;
		}

		// Retrieve the deviceId as it is reported by callback:
		// if it's not found make a POLL operation and directly
		// start another search.
		IGatewayTopologyInternal topologyService = UtilsServices.getTopologyService();
		Device deviceFromTopo = topologyService.getDevice(deviceId);
		if (deviceFromTopo == null) {
			LOGGER.warn("Received callback from an unknown node with id " + deviceId + ": a topology update will be forced");
			// The cast throws ClassCastException if the factory's WSN aspects are not
			// RestClientWSNAspects.
			RestClientWSNAspects wsnAspRest = (RestClientWSNAspects) ProtocolAbstractFactory.get().getWSNaspects();
			RestClientService serviceItf = wsnAspRest.getServiceInterface();
			// Start the polling
			serviceItf.getNodes();
			// Search Device again into the Topology
			deviceFromTopo = topologyService.getDevice(deviceId);
			if (deviceFromTopo == null) {
				LOGGER.error("Received callback from unregistered node with id " + deviceId);
			}
		}

		return deviceFromTopo;
	}

}
