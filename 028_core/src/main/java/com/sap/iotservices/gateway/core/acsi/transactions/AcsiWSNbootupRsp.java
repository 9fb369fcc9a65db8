/*
 * Registers the gateway network at the control plane as the response to a boot-up request.
 * callCoreAPI needs gatewayAddress to be set, builds a GatewayInfo from configuration, protocol,
 * channel mask, vendor and resource monitoring data, and stores the GatewayInfo that comes back.
 * updateWSNState then hands that stored info to topology unless the response is an error. No
 * frames are produced, and a 409 conflict is turned into CoreConflictOnRegisterNetworkException.
 */
package com.sap.iotservices.gateway.core.acsi.transactions;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.api.models.gateway.DeviceType;
import com.sap.iotservices.api.models.gateway.GatewayInfo;
import com.sap.iotservices.gateway.controplane.IControlPlane;
import com.sap.iotservices.gateway.core.acsi.Services;
import com.sap.iotservices.gateway.core.acsi.WSNRequest;
import com.sap.iotservices.gateway.WSNRequestType;
import com.sap.iotservices.gateway.core.acsi.WSNResponse;
import com.sap.iotservices.gateway.core.acsi.exceptions.CoreConflictOnRegisterNetworkException;
import com.sap.iotservices.gateway.resources.monitoring.IGatewayResourcesMonitoring;
import com.sap.iotservices.networkinfo.IprotocolType;
import com.sap.iotservices.networkinfo.Vendor;
import com.sap.iotservices.networkinfo.protocolType;
import com.sap.iotservices.queues.frames.Frame;
import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.ws.info.OperationStatus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.ClientErrorException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A BootUp response, registering the gateway network at the control plane
 */
@JsonTypeName("BOOTUP_RESPONSE")
public class AcsiWSNbootupRsp extends WSNResponse 
{
	/**
	 * The mask of allowed channels
	 */
	protected int channelMask;
	
	/**
	 * Flag for first boot-up
	 */
	private boolean firstBootup;
	
	/**
	 * The upper limit of frequencies the network should be using
	 */
	protected int highFrequency;
	
	/**
	 * The lower limit of frequencies the network should be using
	 */
	protected int lowFrequency;
	
	/**
	 * The network identifier of the gateway
	 */
	protected String gatewayAddress;
	
	/**
	 * The status of the reply responded by the back-end 
	 */
	protected boolean respStatus = false;
	
	/**
	 * Gateway info from Cloud
	 */
	protected GatewayInfo gatewayInfo;
	
	/**
	 * Set when invoking registration to server leads to conflict.
	 * Will indicate that conflict already detected and published to user
	 */
	protected boolean waitForRegistration;
	
	/**
	 * Standard logger
	 */
	protected static final Logger LOGGER = LoggerFactory.getLogger(new WSNRequest.CurrentClassGetter().getCl());

    /**
     * A message constructor
     * Just construct a message object
     */
	public AcsiWSNbootupRsp() 
    {
        super(WSNRequestType.WSNBOOTUP);
        
        // The device field holds a coordinator Device with fully functional status from
        // construction on, so code reading device on this response does not find it null.
        Device tmpDevice = new Device();
        tmpDevice.setAlternateId("tmp_device_address");
        tmpDevice.setDeviceType(DeviceType.COORDINATOR);
        tmpDevice.setProtocolAddress("tmp_protocol_address");
        tmpDevice.setStatus(OperationStatus.fullyFunctional);
        
        device = tmpDevice;
    }

    public int getChannelMask()
    {
        return channelMask;
    }

    public boolean isFirstBootup()
    {
        return firstBootup;
    }

    /**
     * Returns a new two-element array with the low limit first, so low 2400 and high 2480 give
     * {2400, 2480}.
     */
    public int [] getFrequency()
    {
        return new int [] {lowFrequency, highFrequency};
    }

    public String getGatewayAddress()
    {
        return gatewayAddress;
    }

    public boolean getStatus()
    {
        return respStatus;
    }    
    
	@Override
	public boolean callCoreAPI() 
	{
		// A missing control plane service or a null gateway address returns false before any
		// registration is tried.
		IControlPlane api = Services.getControlPlaneService();
		if (api == null)
			return false;
		if (gatewayAddress == null)
		{
			LOGGER.error("Null Gateway address");
			return false;
		}
		LOGGER.debug("Creating WSNBootUP frame");
		GatewayInfo info = new GatewayInfo();
		
		// The local data model JSON is sent only when the gateway data model config exists and
		// asks for local use.
		if(Services.getConfig().getGatewayDataModel()!= null && Services.getConfig().getGatewayDataModel().getUseLocal())
			info.setLocalDataModel(Services.getDataModel().getJSONString());
		info.setAlternateId(gatewayAddress);
		IprotocolType protocol = IprotocolType.ProtocolTypeRepository.getByName(Services.getGatewayConfig().getTechnology());
		
		// An unknown technology name is added to the repository under that name and then looked up
		// again, so the protocol name sent follows the configured technology.
		if (protocol.areNamesEqual(protocolType.UNKNOWN))
		{
			IprotocolType.ProtocolTypeRepository.add( new IprotocolType.ProtocolTypeRepository
					(Services.getGatewayConfig().getTechnology()));
			protocol = IprotocolType.ProtocolTypeRepository.getByName(Services.getGatewayConfig().getTechnology());
		}
		
		info.setProtocol(protocol.getProtocolName());
		
		Map<String, String> properties = new HashMap<>();
		
		// A zero mask adds no channels entry; otherwise the channels are joined with ';', so 11,
		// 15 and 20 give "11;15;20".
		if (channelMask != 0)
		{
			int[] channels = getChannels();
			properties.put("channels", 
				Plat1CommonUtils.join(channels, ";"));
		}
		
		// The vendor is sent only when it differs, ignoring case, from the generic vendor name.
		if (!Vendor.GENERIC.toString().equalsIgnoreCase(Services.getGatewayConfig().getVendor())) 
		{
			properties.put("vendor", 
					Services.getGatewayConfig().getVendor());
		}
		
		IGatewayResourcesMonitoring gatewayResourcesMonitoring = Services.getResourcesMonitoring();
		properties.put("gwVersion", 
				gatewayResourcesMonitoring.getGatewayVersion());
		properties.put("osVersion", 
				gatewayResourcesMonitoring.getOsVersion());
		properties.put("totalMemory", 
				String.valueOf(gatewayResourcesMonitoring.getTotalMemory()));
		properties.put("totalSpace", 
				String.valueOf(gatewayResourcesMonitoring.getTotalSpace()));
		if (!properties.isEmpty())
			info.setProperties(properties);
		
		// On a 409 the conflict is logged at info only once per run of conflicts, tracked by
		// waitForRegistration, and rethrown as CoreConflictOnRegisterNetworkException; any other
		// client error is rethrown unchanged.
		try
		{
			gatewayInfo = api.registerNetwork(info);
		}
		catch(ClientErrorException e)
		{
			// 409: conflict on registration
			if (e.getResponse().getStatus() == 409)
			{
				String errorResponse = e.getResponse().readEntity(String.class);
				if (!waitForRegistration)
				{
					LOGGER.info("Gateway registration postponed due to {}", errorResponse);
					waitForRegistration = true;
				}
				throw new CoreConflictOnRegisterNetworkException(errorResponse, e);
			}
			throw e;
		}
		
		// Success clears the flag so that the next conflict is logged again.
		waitForRegistration = false;
		
		return true;
	}
	
	/**
	 * Expands channelMask into channel numbers through the byte converter and unboxes them into an
	 * int array in the same order.
	 */
	private int[] getChannels()
	{
		List<Integer> channels = Services.getByteConverter().toIntList(channelMask);
		int[] res = new int[channels.size()];
		for (int i = 0; i < res.length; i++)
		{
			res[i] = channels.get(i);
		}
		return res;
	}
	
	@Override
	protected List<Frame> createFrames() 
	{
		// Returns null because boot-up builds no frames; its work happens in callCoreAPI.
		return null;
	}

	@Override
	public void updateWSNState()
	{
		// On success, passes whatever GatewayInfo callCoreAPI last stored to the topology service.
		if (isError())
		{
			LOGGER.error("Cannot add coordinator: response is erroneous.");
		}
		else
		{
			Services.getTopologyService().setGatewayInfo(gatewayInfo);
		}
	}
	
	@Override
	protected boolean visit()
	{
		return false;
	}	
}
