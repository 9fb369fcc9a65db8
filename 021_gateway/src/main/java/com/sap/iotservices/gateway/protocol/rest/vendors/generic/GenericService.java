/*
 * Runs the gateway side of the generic REST vendor. initialize loads the REST settings, starts the
 * message parser for this gateway's id and obtains the command cache. publishCallbackServer then
 * uses those settings to expose DataServiceImpl as the callback server, so initialize has to run
 * first. The only command handled is UPLOAD_SCHEMA: checkInput validates its argument,
 * hasDirectResponse marks it for a direct answer, and genericCommand decodes the schema and
 * registers it with the parser.
 */
package com.sap.iotservices.gateway.protocol.rest.vendors.generic;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.data.WSNdataType;
import com.sap.iotservices.gateway.core.DoryStateManager;
import com.sap.iotservices.gateway.core.acsi.PDAnswer;
import com.sap.iotservices.gateway.core.acsi.WSNRequest;
import com.sap.iotservices.gateway.core.acsi.WSNResponse;
import com.sap.iotservices.gateway.parser.manager.IParserService;
import com.sap.iotservices.gateway.protocol.rest.acsiimpl.ClientRESTGenCommandRqst;
import com.sap.iotservices.gateway.protocol.rest.acsiimpl.ClientRESTGenCommandRsp;
import com.sap.iotservices.gateway.protocol.rest.generic.callback.DataServiceImpl;
import com.sap.iotservices.gateway.protocol.rest.generic.configuration.ConfigManager;
import com.sap.iotservices.gateway.protocol.rest.interfaces.RestClientService;
import com.sap.iotservices.gateway.topology.IGatewayTopologyInternal;
import com.sap.iotservices.gateway.utils.gencmd.GenCmdManager;
import com.sap.iotservices.gateway.vendor.hal.generic.GatewayComm;
import com.sap.iotservices.gateway.vendor.hal.generic.GenericReader;
import com.sap.iotservices.network.addressing.NodeIdentifier;
import com.sap.iotservices.ws.info.RestSecSchema;
import com.sap.iotservices.xsd.gatewaygencmd.ArgDocument;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GenericService implements RestClientService
{
	protected static final Logger LOGGER = LoggerFactory
			.getLogger(GenericService.class);
	
	private static final int UPLOAD_SCHEMA_PARAMS = 1;
	private static final String UPLOAD_SCHEMA_ARG_NAME = "schemaFile";
	
	@Override
	public void loadEndPoint() 
	{
	}

	@Override
	public void getNodes() 
	{
	}

	@Override
	public void initialize() 
	{
		//config
		ConfigManager cfgMgr = ConfigManager.get();
		// Must come before publishCallbackServer, which reads these fields without loading them.
		cfgMgr.initialize();
		
		//parser
		IParserService parser = WSNVendorFactory.getParserService();
		IGatewayTopologyInternal topology = WSNVendorFactory.getTopologyService();
		try
		{	
			// Without a topology service the parser stays uninitialized; this is logged, and
			// initialize still goes on to the command cache.
			if (topology == null)
				LOGGER.error("Error while initializing parser: topology service not available.");
			else
				parser.initialize(topology.getGatewayId());
		}
		catch (IllegalArgumentException | IOException e)
		{
			LOGGER.error("Error while initializing parser.",  e);
		}
		
		//command cache
		WSNVendorFactory.getCommandCache();
	}

	@Override
	public void configureNode(NodeIdentifier nodeIdentifier) 
	{
	}

	@Override
	public void configureNetwork() 
	{
	}

	@Override
	public boolean publishCallbackServer() 
	{
		GatewayComm gc = GatewayComm.get();
		ConfigManager cfgMgr = ConfigManager.get();
		Object impl = new DataServiceImpl();
		String ipAddr = cfgMgr.getServerIp();
		int restSecPort = cfgMgr.getServerPort();
		String mdport = "";
		boolean bHttps = cfgMgr.isUseHttps();
		boolean bMutual = cfgMgr.isUseMutualAuth();
		List<Object> providers = new ArrayList<Object>();
		providers.add(new GenericReader());
		// Security schema choice: with device auth off the result is none, whatever the HTTPS flag
		// says; with it on, HTTPS gives https and plain HTTP gives sapDeviceAuth. The HTTPS flag
		// is used only here.
		RestSecSchema secSch = RestSecSchema.none;
		if(cfgMgr.isUseDeviceAuth())
		{
			if(bHttps)
				secSch = RestSecSchema.https;
			else
				secSch = RestSecSchema.sapDeviceAuth;
		}
		
		// The management port is passed as an empty string and mutual auth comes straight from the
		// config; success means publishRestServer returned a non-null value.
		return gc.publishRestServer(impl, ipAddr, restSecPort, mdport, bMutual, false, providers, secSch) != null;
	}

	@Override
	public void startCallback() 
	{
	}

	@Override
	public void configureNodes() 
	{
	}

	@Override
	public ClientRESTGenCommandRsp genericCommand(Device device,
			String id, GenCmdManager args) 
	{
		// Any null argument returns null before the switch, which would otherwise throw on a null
		// id.
		if(device == null || id == null || args == null)
		{
			return null;
		}
		else
		{
			try
			{
				switch(id)
				{
					// Only "25" is handled; any other id falls through to the null return below,
					// and an exception during the upload is logged and also returns null.
					case GenericWSNAspects.UPLOAD_SCHEMA:
						boolean uploaded = uploadSchema(args);
						return new ClientRESTGenCommandRsp(device, uploaded);
				}
			}
			catch(Exception e)
			{
				LOGGER.error("Exception while managing generic command: "+ e.getMessage(), e);
				return null;
			}
			return null;
		}
	}

	@Override
	public boolean checkInput(WSNRequest request) 
	{
		if(request == null)
			return false;
		else if(request instanceof ClientRESTGenCommandRqst)
		{
			ClientRESTGenCommandRqst castRqst = (ClientRESTGenCommandRqst) request;
			GenCmdManager args = castRqst.getArgs();
			
			if(!args.checkSize(UPLOAD_SCHEMA_PARAMS))
			{
				LOGGER.error("Wrong number of parameters for command UploadSchema: must be " + UPLOAD_SCHEMA_PARAMS);
				return false;
			}
			else
			{
				// The first argument named schemaFile decides the result and must be a ByteBlob;
				// when no argument has that name, the request still passes.
				for (ArgDocument.Arg a : args.getArgs()) 
				{
					if(UPLOAD_SCHEMA_ARG_NAME.equals(a.getName()))
					{
						if(!castRqst.checkArg(a, UPLOAD_SCHEMA_ARG_NAME, WSNdataType.ByteBlob))
						{
							LOGGER.error("UploadSchema command wrong argument: wrong data type for " + UPLOAD_SCHEMA_ARG_NAME);
							return false;
						}
						else
							return true;
					}
				}
			}
			
			return true;
		}
		return true;
	}
	
	@Override
	public boolean isDelayedEnqueueing(WSNRequest request)
	{
		// Negation of hasDirectResponse, so UploadSchema requests are answered at once and every
		// other request, including null, gets delayed enqueueing.
		return !hasDirectResponse(request);
	}

	@Override
	public boolean hasDirectResponse(WSNRequest request) 
	{
		if(request instanceof ClientRESTGenCommandRqst)
		{
			ClientRESTGenCommandRqst castRqst = (ClientRESTGenCommandRqst) request;
			String commandId = castRqst.getConfigAddr();
			// The command id is read from the request's config address; a null address counts as
			// no direct response.
			return commandId != null && commandId.equals(GenericWSNAspects.UPLOAD_SCHEMA);
		}
		else
		{
			return false;
		}
	}

	@Override
	public LinkedList<PDAnswer> splitIntoPDCalls(WSNRequest request) 
	{
		return null;
	}

	@Override
	public boolean visit(WSNResponse response) 
	{
		return true;
	}
	
	@Override
	public void initComplete() 
	{
	}
	
	private boolean uploadSchema(GenCmdManager args) 
	{
		try
		{
			// The schema arrives as an encoded string and DoryStateManager decodes it before the
			// parser registers it as a message type for this gateway. Any failure along the way is
			// logged and reported as false, which genericCommand passes back in its response.
			String stringSchemaBytes = args.getArgByName(UPLOAD_SCHEMA_ARG_NAME).getStringValue();
			String decodedSchema = DoryStateManager.parseEncodedString(stringSchemaBytes);
			IParserService parser = WSNVendorFactory.getParserService();
			IGatewayTopologyInternal topology = WSNVendorFactory.getTopologyService();
			parser.addMessageType(decodedSchema, topology.getGatewayId());
			return true;
		}
		catch (Exception e) 
		{
			LOGGER.error("Exception while updating schema: " + e.getMessage(), e);
			return false;
		}
	}
}
