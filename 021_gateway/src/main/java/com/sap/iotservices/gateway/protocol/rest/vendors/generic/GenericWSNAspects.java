/*
 * Supplies the generic REST vendor's aspects to the gateway core: it advertises the vendor's
 * command capabilities, hands out a new GenericService on each call, builds node identifiers from
 * a node's MAC and network addresses plus a TSAP, and reads the network refresh period from the
 * gateway properties.
 */
package com.sap.iotservices.gateway.protocol.rest.vendors.generic;

import com.sap.iotservices.gateway.core.AcsiServer;
import com.sap.iotservices.gateway.core.DoryStateManager;
import com.sap.iotservices.gateway.protocol.rest.RestClientWSNAspects;
import com.sap.iotservices.gateway.protocol.rest.interfaces.RestClientService;
import com.sap.iotservices.network.addressing.NodeIdentifier;
import com.sap.iotservices.network.addressing.Tsap;
import com.sap.iotservices.network.node.WSNNode;
import com.sap.iotservices.utils.FilePathUtils;
import com.sap.iotservices.utils.VMArgName;
import com.sap.iotservices.xmlparse.IJMSFrameParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class GenericWSNAspects extends RestClientWSNAspects
{ 
	public static final int TSAP_LENGTH = 8;
	public static final int DATA_TSAP = 1;
	public static final long INITIAL_DELAY = 10000;	
	public static final long REPORTING_TIME = 60000;
	public static final long DEFAULT_NET_REFRESH_TIME = 300000;	//5 minutes
	
	private static final String PROP_NETWORK_REFRESH_PERIOD = "networkRefreshPeriod";
	
	/**
	 * Read once when the class loads; changing the system property later does not affect
	 * getCoordinatorCapabilities.
	 */
	private static final boolean ALLOW_UPLOAD_SCHEMA = FilePathUtils.parseBooleanSysProperty(VMArgName.com_sap_iotservices_gateway_allowUploadSchema);
	
	public static final String UPLOAD_SCHEMA = "25";
	

	@Override
	public List<String> getCoordinatorCapabilities()
	{
		List<String> caps = new ArrayList<String>();
		// With the property off the list is empty, so UPLOAD_SCHEMA is not advertised.
		if(ALLOW_UPLOAD_SCHEMA)
			caps.add(UPLOAD_SCHEMA);
		return caps;
	}

	@Override
	public RestClientService getServiceInterface()
	{
		return new GenericService();
	}
	
	public static NodeIdentifier getDefaultDataNodeId(WSNNode node)
	{
		// Builds an 8-byte TSAP that is zero except for its last byte: {0,0,0,0,0,0,0,1}.
		byte[] tmp= new byte[TSAP_LENGTH];
		tmp[TSAP_LENGTH - 1] = DATA_TSAP;
		return getCompleteNodeID(node, tmp);
	}
	
	public static NodeIdentifier getCompleteNodeID(WSNNode node, byte[] tsapBytes)
	{
		IJMSFrameParser frameFactory = DoryStateManager.getFrameParser();
		Tsap tsap = frameFactory.getTsap(tsapBytes);
		// The two overloads differ only in how the frame parser builds the TSAP; the stub id comes
		// from the gateway state.
		return frameFactory.getNodeID(node.getMacAddress(), node.getNwkAddress(), tsap, DoryStateManager.getStubID());
	}

	public static NodeIdentifier getCompleteNodeID(WSNNode node, int content)
	{
		IJMSFrameParser frameFactory = DoryStateManager.getFrameParser();
		Tsap tsap = frameFactory.getTsap(content);
		return frameFactory.getNodeID(node.getMacAddress(), node.getNwkAddress(), tsap, DoryStateManager.getStubID());
	}
	
	public static long getNetworkRefreshPeriod()
	{
		long ret = DEFAULT_NET_REFRESH_TIME;
		Properties prop = AcsiServer.getGatewayProperties();
		// Example: a missing property gives 300000, "60000" gives 60000, and "abc" is logged and
		// gives 300000. Parsed values are not range-checked, so "0" or "-5" are returned as they
		// are.
		String val = prop.getProperty(PROP_NETWORK_REFRESH_PERIOD, null);
		if(val != null)
		{
			try
			{
				ret = Long.parseLong(val);
			}
			catch(Exception e)
			{
				LOGGER.error("Cannot parse value of dory property " + PROP_NETWORK_REFRESH_PERIOD + ": " + e.getMessage(), e);
				ret = DEFAULT_NET_REFRESH_TIME;
			}
		}
		return ret;
	}
}
