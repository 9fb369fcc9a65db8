package com.sap.iotservices.gateway.core.acsi.transactions;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.gateway.WSNRequestType;
import com.sap.iotservices.gateway.core.acsi.WSNRequest;
import com.sap.iotservices.network.addressing.Tsap;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Asks a device for the current values of some configurations (capabilities) of one of its
 * sensors; the values come back as a data report.
 */
public abstract class AcsiDataRqst extends WSNRequest {

	protected static final Logger LOGGER = LoggerFactory.getLogger(new WSNRequest.CurrentClassGetter().getCl());

	/**
	 * Alternate ids of the configurations to read; empty means all of them.
	 */
	protected List<String> objIds;

	/**
	 * The sensor to read.
	 */
	protected Tsap tsap;

	public AcsiDataRqst(Device device) {
		super(device, WSNRequestType.DATA_REPORT);
	}

	public void setObjIds(List<String> objIds) {
		this.objIds = objIds;
	}

	public void setTsap(Tsap tsap) {
		this.tsap = tsap;
	}

	@Override
	public boolean checkInput() {
		// No device means there is nothing to ask.
		if (device == null) {
			LOGGER.error("Data request without device");
			return false;
		}
		// A null list is rejected, but an empty list passes and asks for all configurations; tsap
		// is not checked here.
		if (objIds == null) {
			LOGGER.error("Data request without configuration list");
			return false;
		}
		return true;
	}
}
