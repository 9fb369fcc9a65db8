package com.sap.iotservices.gateway.core.acsi.transactions;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.gateway.WSNRequestType;
import com.sap.iotservices.gateway.core.acsi.WSNRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Removes a device from the network and from the gateway.
 */
public abstract class AcsiDeleteRqst extends WSNRequest {

	protected static final Logger LOGGER = LoggerFactory.getLogger(new WSNRequest.CurrentClassGetter().getCl());

	/**
	 * Remove the device from the gateway even if the network does not confirm.
	 */
	protected boolean forceDelete = false;

	/**
	 * Ask the device to join the network again after the removal.
	 */
	protected boolean rejoin = false;

	/**
	 * Remove the devices below this one as well.
	 */
	protected boolean removeChildren = false;

	/**
	 * All three flags start false: a plain request neither forces, rejoins nor removes children.
	 */
	public AcsiDeleteRqst(Device device) {
		super(device, WSNRequestType.DELETE_RQST);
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

	@Override
	public boolean checkInput() {
		// The device needs an alternate id as well, not just to be present.
		if (device == null || device.getAlternateId() == null) {
			LOGGER.error("Delete request without device");
			return false;
		}
		return true;
	}
}
