/*
 * Holds the attribute object IDs a device reported for a discovery answer, read back through
 * getAttrib.
 */
package com.sap.iotservices.gateway.protocol.wsnapi.requests;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.gateway.core.acsi.PDAnswer;
import com.sap.iotservices.gateway.core.acsi.PDCall;
import com.sap.iotservices.network.node.ObjectId;

import java.util.ArrayList;

public class DataAttDiscoverPDAnswer extends PDAnswer {
	
	private ArrayList<ObjectId> attrib;

	public DataAttDiscoverPDAnswer(Device device, ArrayList<ObjectId> attrib) {
		super(device);
		this.attrib = attrib;
	}
	
	/**
	 * Built from the related call only, so attrib stays null here.
	 */
	public DataAttDiscoverPDAnswer(Device device, PDCall relatedCall) {
		super(device, relatedCall);
		
	}

	public ArrayList<ObjectId> getAttrib() {
		return attrib;
	}
	
}
