package com.sap.iotservices.gateway.datamanager;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.network.node.data.WSNParsedMeasure;

import java.util.List;

/**
 * Collects parsed measures of a device and sends them to the core in batches.
 */
public interface IDataManager {

	/**
	 * Queues the measures; they are sent with a later batch.
	 */
	void addMeasures(Device device, List<WSNParsedMeasure> measures);

	/**
	 * Sends the measures at once.
	 */
	void sendMeasures(Device device, List<WSNParsedMeasure> measures);
}
