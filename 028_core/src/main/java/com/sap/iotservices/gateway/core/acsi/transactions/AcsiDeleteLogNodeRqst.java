/*
 * Abstract request to remove one sensor of a device: it holds the removal options, the sensor as
 * the topology knows it and the node identifier the caller gave, while subclasses supply the rest.
 * checkInput accepts it only when a device is set and the sensor has an alternate id.
 */
package com.sap.iotservices.gateway.core.acsi.transactions;

import com.sap.iotservices.api.models.gateway.Sensor;
import com.sap.iotservices.gateway.WSNRequestType;
import com.sap.iotservices.gateway.core.acsi.WSNRequest;
import com.sap.iotservices.network.addressing.NodeIdentifier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Removes one sensor (logical node) of a device.
 */
public abstract class AcsiDeleteLogNodeRqst extends WSNRequest {

	protected static final Logger LOGGER = LoggerFactory.getLogger(new WSNRequest.CurrentClassGetter().getCl());

	/**
	 * All three options default to false; the response carries its own forceDelete, which is set
	 * separately.
	 */
	protected boolean forceDelete = false;

	protected boolean rejoin = false;

	protected boolean removeChildren = false;

	/**
	 * The sensor to remove, as the topology holds it.
	 */
	protected Sensor sensor;

	/**
	 * The node identifier the caller gave: MAC of the device and TSAP of the sensor.
	 */
	protected NodeIdentifier logicalNodeId;

	/**
	 * No device is passed here, so checkInput fails until the inherited device field has been set.
	 */
	public AcsiDeleteLogNodeRqst() {
		super(WSNRequestType.DELETE_LOGNODE_RQST);
	}

	public void setForceDelete(boolean forceDelete) {
		this.forceDelete = forceDelete;
	}

	public void setRejoin(boolean rejoin) {
		this.rejoin = rejoin;
	}

	public void setRemoveChildren(boolean removeChildren) {
		this.removeChildren = removeChildren;
	}

	public Sensor getSensor() {
		return sensor;
	}

	public void setSensor(Sensor sensor) {
		this.sensor = sensor;
	}

	public void setLogicalNodeId(NodeIdentifier logicalNodeId) {
		this.logicalNodeId = logicalNodeId;
	}

	@Override
	public boolean checkInput() {
		if (device == null) {
			LOGGER.error("Delete sensor request without device");
			return false;
		}
		// The alternate id is what the removal is keyed on; logicalNodeId is not checked.
		if (sensor == null || sensor.getAlternateId() == null) {
			LOGGER.error("Delete sensor request without sensor");
			return false;
		}
		return true;
	}
}
