/*
 * Builds the gateway's bootup result by settling the gateway address, fixing the channel mask and
 * a frequency range, copying them into the shared WSN aspects, and setting a coordinator device
 * named by that address. getStatus reports false until visit has run to its end once, then true.
 */
package com.sap.iotservices.gateway.protocol.wsnapi.acsiimpl;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.api.models.gateway.DeviceType;
import com.sap.iotservices.frames.priorityCode;
import com.sap.iotservices.gateway.core.acsi.Services;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiWSNbootupRsp;
import com.sap.iotservices.gateway.core.interfaces.ProtocolAbstractFactory;
import com.sap.iotservices.gateway.core.interfaces.WSNAspects;
import com.sap.iotservices.gateway.protocol.wsnapi.WSNAPIFactory;
import com.sap.iotservices.network.addressing.PANidentifier;
import com.sap.iotservices.networkinfo.IprotocolType;
import com.sap.iotservices.xmlparse.IJMSFrameParser;

import java.util.BitSet;

public class WSNAPIWSNbootupRsp extends AcsiWSNbootupRsp{
	
	private boolean respStatus = false;
	/**
	 * Taken from whichever protocol factory is current when the response is constructed; visit
	 * writes its configuration back into this object.
	 */
	private WSNAspects wsnAsp = ProtocolAbstractFactory.get().getWSNaspects();

	@Override
	public boolean visit() {
		//Retrieve the frameParserFactory
		IJMSFrameParser frameFactory = WSNAPIFactory.getFrameParser();

		// Address priority: first a configured gateway address, then one derived from the local
		// MAC for the configured technology, then the parser's PAN id for an empty byte array.
		String address = this.wsnAsp.getGatewayAddress();
		if( address == null ){
			//derive the address from the local MAC
			IprotocolType type = IprotocolType.ProtocolTypeRepository.getByName(Services.getGatewayConfig().getTechnology());
			PANidentifier fromMAC = frameFactory.getFromLocalMAC(type);
			if(fromMAC != null){
				address = fromMAC.toString();
			}
		}
		if(address == null){
			address = frameFactory.getPanID(new byte[]{}).toString();
		}
		
		//set attributes in WSNAPIWSNbootupRsp
		
		BitSet bs = new BitSet(32);
		channelMask = Services.getByteConverter().toInt(bs);
		lowFrequency = 0;
		highFrequency = 100;
		gatewayAddress = address;
		
		//push configuration to WSNAspects
		
		wsnAsp.setGatewayAddress(gatewayAddress);
		wsnAsp.setChannelMask(channelMask);
		wsnAsp.setHighFrequency(highFrequency);
		wsnAsp.setLowFrequency(lowFrequency);
		
		// Same settings as the coordinator device built when discovery starts, except that the
		// alternate id is the resolved gateway address.
		Device dev = new Device();
		dev.setAlternateId(gatewayAddress);
		dev.setProtocolAddress(wsnAsp.getDefaultCoordinatorProtocolAddress());
		dev.setDeviceType(DeviceType.COORDINATOR);
		dev.setPriority(priorityCode.ipcMsgPrio_Max);
		dev.setOnline(true);
		super.setDevice(dev);
		
		//the visit has been correctly managed
	    respStatus = true;

		return true;
		
	}

	
	/**
	 * Method to specify if the response status is correct
	 * @return The correct indicator for the response
	 */	
	@Override
	public boolean getStatus() {
		return respStatus;
	}


}
