/*
 * Mirrors device types and devices from the Sigfox backend into the gateway's device manager. It
 * also registers callback URLs so the backend pushes data, acknowledgements, status and errors to
 * a locally published REST server, and it runs generic commands chosen by an address string.
 * Discovery and callback setup share state through DeviceTypeMap: getNodes records each configured
 * type id there, and configureNodes later reads that list, so getNodes must run before
 * configureNodes. configureNodes also does nothing unless publishCallbackServer has stored a
 * server. The discovery timer set up by initialize skips its work until initComplete raises the
 * SigFoxWSNAspects flag. Generic commands read their arguments in a chain that stops at the first
 * failure, call the backend API and wrap the outcome in a ClientRESTGenCommandRsp.
 */
package com.sap.iotservices.gateway.protocol.rest.vendors.sigfox;

import com.sap.iotservices.api.models.ConfigStatus;
import com.sap.iotservices.api.models.gateway.Configuration;
import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.api.models.gateway.DeviceType;
import com.sap.iotservices.api.models.gateway.Sensor;
import com.sap.iotservices.frames.priorityCode;
import com.sap.iotservices.gateway.core.DoryStateManager;
import com.sap.iotservices.gateway.core.PeriodicTaskManager;
import com.sap.iotservices.gateway.core.acsi.PDAnswer;
import com.sap.iotservices.gateway.core.acsi.WSNRequest;
import com.sap.iotservices.gateway.core.acsi.WSNResponse;
import com.sap.iotservices.gateway.core.interfaces.ProtocolAbstractFactory;
import com.sap.iotservices.gateway.devicemanager.IDeviceManager;
import com.sap.iotservices.gateway.devicemanager.exceptions.DeviceOperationException;
import com.sap.iotservices.gateway.protocol.rest.acsiimpl.ClientRESTGenCommandRqst;
import com.sap.iotservices.gateway.protocol.rest.acsiimpl.ClientRESTGenCommandRsp;
import com.sap.iotservices.gateway.protocol.rest.interfaces.RestClientService;
import com.sap.iotservices.gateway.protocol.rest.sigfox.callback.SigFoxCallbackImpl;
import com.sap.iotservices.gateway.protocol.rest.sigfox.configuration.ConfigManager;
import com.sap.iotservices.gateway.protocol.rest.sigfox.proxy.Callback;
import com.sap.iotservices.gateway.protocol.rest.sigfox.proxy.CallbackList;
import com.sap.iotservices.gateway.protocol.rest.sigfox.proxy.CheckSigfoxDeviceRegistrationResponse;
import com.sap.iotservices.gateway.protocol.rest.sigfox.proxy.Contract;
import com.sap.iotservices.gateway.protocol.rest.sigfox.proxy.ContractData;
import com.sap.iotservices.gateway.protocol.rest.sigfox.proxy.Headers;
import com.sap.iotservices.gateway.protocol.rest.sigfox.proxy.IdPacBean;
import com.sap.iotservices.gateway.protocol.rest.sigfox.proxy.Paging;
import com.sap.iotservices.gateway.protocol.rest.sigfox.proxy.RegisterSigfoxDevices;
import com.sap.iotservices.gateway.protocol.rest.sigfox.proxy.RegisterSigfoxDevicesResponse;
import com.sap.iotservices.gateway.protocol.rest.sigfox.proxy.SigfoxDevice;
import com.sap.iotservices.gateway.protocol.rest.sigfox.proxy.SigfoxDeviceData;
import com.sap.iotservices.gateway.protocol.rest.sigfox.proxy.SigfoxDeviceEdit;
import com.sap.iotservices.gateway.protocol.rest.sigfox.proxy.SigfoxDeviceType;
import com.sap.iotservices.gateway.protocol.rest.sigfox.proxy.SigfoxDeviceTypeCreation;
import com.sap.iotservices.gateway.protocol.rest.sigfox.proxy.SigfoxDeviceTypeData;
import com.sap.iotservices.gateway.protocol.rest.sigfox.proxy.SigfoxDeviceTypeId;
import com.sap.iotservices.gateway.protocol.rest.sigfox.requests.CommandAckPDAnswer;
import com.sap.iotservices.gateway.protocol.rest.sigfox.requests.CommandSetUpPDCall;
import com.sap.iotservices.gateway.protocol.rest.sigfox.utilities.UtilsServices;
import com.sap.iotservices.gateway.protocol.rest.sigfox.ws.handlers.SigfoxAuthenticationHandler;
import com.sap.iotservices.gateway.topology.IGatewayTopologyInternal;
import com.sap.iotservices.gateway.topology.beans.GatewayDevice;
import com.sap.iotservices.gateway.utils.gencmd.GenCmdManager;
import com.sap.iotservices.gateway.vendor.hal.sigfox.GatewayComm;
import com.sap.iotservices.gateway.vendor.hal.sigfox.SigFoxMessageBodyWriter;
import com.sap.iotservices.network.addressing.NodeIdentifier;
import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.ws.info.RestSecSchema;
import com.sap.iotservices.xsd.config.GatewayCommType;
import com.sap.iotservices.xsd.gatewaygencmd.ArgDocument;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import javax.ws.rs.core.Response;

import org.apache.cxf.common.util.Base64Utility;
import org.apache.cxf.endpoint.Server;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The only mutable instance state is the discovery timer with its task and the published callback
 * server; initialize replaces the first two, publishCallbackServer replaces the third.
 */
public class SigFoxService implements RestClientService {
	
	/**
	 * Type codes passed to the Callback constructor: 0 for the data callback, 1 for both the
	 * command-ack and status callbacks, 2 for the error callback.
	 */
	private static final int CALLBACK_DATA_TYPE = 0;
	private static final int CALLBACK_SERVICE_TYPE = 1;
	private static final int CALLBACK_ERROR_TYPE = 2;	
	
	/**
	 * Subtype codes paired with the type codes above: 3 with data, 4 with command ack, and 0 with
	 * both status and error.
	 */
	private static final int CALLBACK_DATA_SUBTYPE = 3;
	private static final int CALLBACK_ACK_SUBTYPE = 4;
	private static final int CALLBACK_STATUS_SUBTYPE = 0;
	
	/**
	 * These three flags go unchanged into every Callback this class builds.
	 */
	private static final boolean CALLBACK_ENABLED  = true;
	private static final boolean CALLBACK_SEND_DUPLICATE = false;
	private static final boolean CALLBACK_SEND_SNI = false;
	
	/**
	 * Page size for getDevices. The offset grows by this amount per page, so 250 devices spread
	 * over three pages are read at offsets 0, 100 and 200.
	 */
	private static final Integer SIGFOX_GET_DEVICES_LIMIT = 100;
	
	/**
	 * Path of the locally published callback service. The four paths below append to it, and each
	 * is then appended to the configured callback URL with no separator added, so that URL must
	 * end with a slash.
	 */
	private static final String CALLBACK_SERVICE_NAME = "sigfox/callback";	
	/**
	 * The trailing '?' turns the per-type prefix appended next into a query parameter name. For
	 * example, prefix "dev" without batching gives
	 * "<callbackURL>sigfox/callback/postData?dev={time}".
	 */
	private static final String POST_DATA_CALLBACK_SERVICE_NAME = CALLBACK_SERVICE_NAME + "/postData?";
	private static final String POST_COMMAND_ACK_CALLBACK_SERVICE_NAME = CALLBACK_SERVICE_NAME + "/postCommandAck?";
	private static final String POST_STATUS_CALLBACK_SERVICE_NAME = CALLBACK_SERVICE_NAME + "/postStatus?";
	private static final String POST_ERROR_CALLBACK_SERVICE_NAME = CALLBACK_SERVICE_NAME + "/postError?";
	
	/**
	 * Placeholder appended after the prefix when batch callbacks are enabled; the braces are sent
	 * to the backend as literal text.
	 */
	private static final String CALLBACK_BATCH_PARAMETER = "={batch}";
	/**
	 * Placeholder used instead of the batch one when batching is off, so every callback URL
	 * carries a parameter after the prefix either way.
	 */
	private static final String CALLBACK_NO_BATCH_DUMMY_PARAM = "={time}";
	
	/**
	 * Each *_ADDR value is a case in genericCommand's switch; the matching *_PARAMS value is the
	 * count passed to args.checkSize, and it equals the number of arguments the handler reads
	 * (edit reads four).
	 */
	protected static final String EDIT_DEVICE_ADDR = "20";
	protected static final int EDIT_DEVICE_PARAMS = 4;
	
	/**
	 * Reload takes a single argument, the reloadCallbackServer flag.
	 */
	protected static final String RELOAD_CONFIG_ADDR = "30";
	protected static final int RELOAD_CONFIG_PARAMS = 1;
	
	/**
	 * Device type creation reads nine arguments, from name to contractId.
	 */
	protected static final String CREATE_DEVICE_TYPE_ADDR = "40";
	protected static final int CREATE_DEVICE_TYPE_PARAMS = 9;
	
	/**
	 * Single-device registration reads deviceTypeId, prefix, id, pac and productCertificate.
	 */
	protected static final String REGISTER_DEVICE_ADDR = "50";
	protected static final int REGISTER_DEVICE_PARAMS = 5;
	
	/**
	 * File registration reads deviceTypeId, prefix, productCertificate and deviceFile.
	 */
	protected static final String REGISTER_DEVICE_FILE_ADDR = "52";
	protected static final int REGISTER_DEVICE_FILE_PARAMS = 4;
	
	/**
	 * The registration check reads deviceTypeId and jobId.
	 */
	protected static final String CHECK_DEVICE_REGISTRATION_ADDR = "60";
	protected static final int CHECK_DEVICE_REGISTRATION_PARAMS = 2;
	
	/**
	 * hasDirectResponse returns false for this address; genericCommand has no case for it, so it
	 * returns null there.
	 */
	private static final String SEND_MESSAGE_3_ADDR = "70";
	
	/**
	 * Property keys written on devices by createOrUpdateNode and on the coordinator by getNodes
	 * and configureNetwork.
	 */
	private static final String SIGFOX_DEVICE_TYPE_CUSTOM_PROP = "SigfoxDeviceType";
	private static final String SIGFOX_ID_CUSTOM_PROP = "SigfoxId";
	private static final String IOTSERVICES_DEVICE_TYPE_CUSTOM_PROP = "deviceType";
	private static final String SIGFOX_GROUP_ID_CUSTOM_PROP = "SigfoxGroupId";
	/**
	 * Combined with "_" and a contract id, so each contract gets its own coordinator property,
	 * such as "SigfoxContractData_42".
	 */
	private static final String SIGFOX_CONTRACT_DATA_CUSTOM_PROP_PREFIX = "SigfoxContractData";
	/**
	 * Used as the full key despite its name: a single coordinator property holds the comma-joined
	 * list of all device types.
	 */
	private static final String SIGFOX_GROUPS_CUSTOM_PROP_PREFIX = "SigfoxGroups";
	private static final String SIGFOX_NAME_CUSTOM_PROP = "SigfoxName";
	private static final String SIGFOX_DEVICE_TYPE_DESCR_CUSTOM_PROP = "SigfoxDeviceTypeDescription";
	
	/**
	 * Names looked up by readStringArgFromGenCmd; each handler reads its own subset in a fixed
	 * order.
	 */
	protected static final String GENERIC_COMMAND_ARG_DEV_TYPE_ID = "deviceTypeId";
	protected static final String GENERIC_COMMAND_ARG_DEV_NAME = "deviceName";
	protected static final String GENERIC_COMMAND_ARG_JOB_ID = "jobId";
	protected static final String GENERIC_COMMAND_ARG_PREFIX = "prefix";
	protected static final String GENERIC_COMMAND_ARG_PRODUCT_CERT = "productCertificate";
	protected static final String GENERIC_COMMAND_ARG_DEVICE_FILE = "deviceFile";
	protected static final String GENERIC_COMMAND_ARG_PAC = "pac";
	protected static final String GENERIC_COMMAND_ARG_ID = "id";
	protected static final String GENERIC_COMMAND_ARG_NAME = "name";
	protected static final String GENERIC_COMMAND_ARG_DESCR = "description";
	protected static final String GENERIC_COMMAND_ARG_KEEP_ALIVE = "keepAlive";
	protected static final String GENERIC_COMMAND_ARG_ALERT_MAIL = "alertEmail";
	protected static final String GENERIC_COMMAND_ARG_PAYLOAD_TYPE= "payloadType";
	protected static final String GENERIC_COMMAND_ARG_GROUP= "group";
	protected static final String GENERIC_COMMAND_ARG_DOWNLINK_MODE = "downlinkMode";
	protected static final String GENERIC_COMMAND_ARG_DOWNLINK_DATASTRING = "downlinkDataString";
	protected static final String GENERIC_COMMAND_ARG_CONTRACT_ID = "contractId";
	protected static final String GENERIC_COMMAND_ARG_LATITUDE = "latitude";
	protected static final String GENERIC_COMMAND_ARG_LONGITUDE = "longitude";
	protected static final String GENERIC_COMMAND_ARG_RELOAD_CALLBACK = "reloadCallbackServer";
	
	private static final String GENERIC_COMMAND_ERROR_MSG = "Cannot find argument ";
	private static final String WRONG_NUMBER_OF_ARGUMENTS_FOR_THE_GENERIC_COMMAND = "Wrong number of arguments for the generic command";
	private static final String NOT_VALID_INPUT_PARAMETERS = "Not valid input parameters";
	
	/**
	 * Replaced on every initialize call; the old task and timer are cancelled first so reloads
	 * never leave two polling loops running.
	 */
	private TimerTask discoveryDevicesTT;
	private Timer checkTimer; 
	
	/**
	 * Result of reading one generic command argument. status is false when the argument is absent,
	 * when a mandatory argument has a null value, or when the caller could not parse the value;
	 * callers stop reading further arguments once it is false.
	 */
	private class ReadGenCmdArgResponse {
		
		private String value;
		private boolean status;
		
		private ReadGenCmdArgResponse(final String value, final boolean status) {
			this.value = value;
			this.status = status;
		}
	}
	
	/**
	 * Null until publishCallbackServer succeeds, and reset to null before each republish.
	 * configureNodes checks it to decide whether callbacks are worth registering.
	 */
	private Server callbackServer;
	
	/** The Constant LOGGER. */
	protected final Logger LOGGER = LoggerFactory.getLogger(SigFoxService.class);
	
	/**
	 * Passes the API username, password and socket host from the gateway communication config to
	 * the GatewayComm singleton.
	 */
	public void loadEndPoint() {		
		GatewayComm comm = GatewayComm.get();
		GatewayCommType commCfg = UtilsServices.getGatewayConfig().getGatewayComm();
		String username = commCfg.getApiUsername();
		String password = commCfg.getApiPassword();
		String address = commCfg.getSocketHost();
		comm.loadEndPoint(username, password, address);
	}
	
	/**
	 * Fetches every device type and, for each type with a sensor type id in the configuration,
	 * imports its devices. It then writes all type ids as "id_name" pairs to the coordinator,
	 * including types skipped for lack of configuration. For types A/alpha and B/beta the property
	 * value is "A_alpha, B_beta".
	 */
	@Override
	public void getNodes() {
		SigfoxDeviceTypeData types = null;
		try {
			// A failed type lookup ends discovery before anything is written, so the coordinator
			// keeps its previous groups property.
			types = GatewayComm.getApiManager().getDeviceTypes();
		} catch (Exception e) {
			LOGGER.error("Not able to retrieve device types, due to: " + e.getMessage(), e);
			return;
		}
		if (types != null) {
			StringBuilder typeIds = null;
			for (SigfoxDeviceType devType : types.getData()) {
				// The first entry starts the builder so that the ", " separator goes only between
				// entries; with no types the builder stays null.
				if (typeIds == null) {
					typeIds = new StringBuilder(devType.getId() + "_" + devType.getName());
				} else {
					typeIds.append(", " + devType.getId() + "_" + devType.getName());
				}
				// A type with no sensor type id mapping is reported but creates no devices, and it
				// is also not added to DeviceTypeMap, so configureNodes sets no callbacks for it.
				String sensorTypeId = ConfigManager.get().getSensorTypeId(devType.getId());
				if (sensorTypeId != null) {
					getNodesForDevType(devType);
				} else {
					LOGGER.warn("No information concerning device type " + devType.getId() + " was found in configuration: no devices will be created");
				}
			}
			// Skipped when the backend returned zero types, leaving any earlier groups property in
			// place.
			if (typeIds != null) {
				GatewayDevice coordNode = UtilsServices.getTopologyService().getCoordinator();
				if (coordNode != null) {
					try {
						IDeviceManager devManager = UtilsServices.getDeviceManagerService();
						devManager.addDeviceProperty(
								coordNode.getAlternateId(), SIGFOX_GROUPS_CUSTOM_PROP_PREFIX, typeIds.toString());
					} catch (DeviceOperationException e) {
						LOGGER.error("Exception raised adding property " + SIGFOX_GROUPS_CUSTOM_PROP_PREFIX + 
								" on coordinator, due to: " + e.getMessage(), e);
					}
				} else {
					LOGGER.error("Not able to retrieve coordinator for the network");
				}
			}
		} else {
			LOGGER.error("Not abe to retrieve device types: NUll data returned");
		}
	}

	/**
	 * Adds the type id to DeviceTypeMap before fetching, so callbacks are configured for the type
	 * even if its device fetch fails. It then pages through the devices and creates or updates one
	 * node per device, tagged with the type's group and description.
	 */
	private void getNodesForDevType(SigfoxDeviceType devType) {
		DeviceTypeMap.get().addTypeId(devType.getId());
		LOGGER.info("Getting devices of type " + devType.getId() + " - " + devType.getDescription());
		List<SigfoxDevice> sigoxDevices = new ArrayList<SigfoxDevice>();
		boolean pagingApi = false;
		int offset = 0;
		// Each pass asks for the next page. The loop continues only when the page has data and a
		// non-empty paging "next" value, so an empty page, a page with no next link, or an
		// exception all end it while keeping the devices already collected.
		do {
			pagingApi = false;
			try {
				SigfoxDeviceData sigfoxDeviceData = GatewayComm.getApiManager().getDevices(devType.getId(), SIGFOX_GET_DEVICES_LIMIT, offset);
				if (sigfoxDeviceData != null && !Plat1CommonUtils.isNullOrEmpty(sigfoxDeviceData.getData())) {
					sigoxDevices.addAll(sigfoxDeviceData.getData());
					Paging paging = sigfoxDeviceData.getPaging();
					if (paging != null && !Plat1CommonUtils.isNullOrEmpty(paging.getNext())) {
						offset += SIGFOX_GET_DEVICES_LIMIT;
						pagingApi = true;
					}
				}
			} catch (Exception e) {
				LOGGER.error("Not able to retrieve devices, due to: " + e.getMessage(), e);
			}
		} while (pagingApi);

		// Nodes are created only after all pages are read, so an exception on a later page still
		// imports the earlier ones.
		for (SigfoxDevice sigfoxDevice : sigoxDevices) {
			createOrUpdateNode(sigfoxDevice, devType.getGroup(), devType.getDescription());
		}
	}

	/**
	 * Reloads the configuration manager before the timer is rebuilt, because the timer interval is
	 * read from it. reloadConfig calls this too.
	 */
	public void initialize() {
		ConfigManager.get().initialize();
		initDicoveryDevicesThread();
	}

	/**
	 * Cancels any previous timer and task, then schedules discovery when the configured interval
	 * is positive; null, zero or a negative value turns polling off.
	 */
	private void initDicoveryDevicesThread() {
		if (checkTimer != null) {
			checkTimer.cancel();
			checkTimer = null;
		}
		if (discoveryDevicesTT != null) {
			discoveryDevicesTT.cancel();
			discoveryDevicesTT = null;
		}
		Long discoveryDevicesPollingInterval = ConfigManager.get().getDiscoveryDevicesPollingInterval();
		if ( discoveryDevicesPollingInterval != null && discoveryDevicesPollingInterval > 0L) {
			// The timer thread is a daemon, so it does not keep the JVM alive on its own.
			checkTimer = new Timer("Gateway_SigfoxService_DiscoveringDevices", true);
			discoveryDevicesTT = new TimerTask() {
				@Override
				public void run() {
					// The task is scheduled with no initial delay but returns at once until
					// initComplete sets the flag, so runs before start-up finishes do nothing.
					if (!SigFoxWSNAspects.isInitialized()) {return;}
					LOGGER.info("Discovery Devices polling task executed at " + new Date());
					getNodes();
				}
			};
			checkTimer.scheduleAtFixedRate(discoveryDevicesTT, 0, discoveryDevicesPollingInterval);
			LOGGER.info("Discovery Devices polling task scheduled every " + discoveryDevicesPollingInterval + " ms");
		} else {
			LOGGER.info("No Discovery Devices Polling Interval set");
		}
	}

	public void configureNode(NodeIdentifier nodeId) {
	}

	/**
	 * Stores each non-null contract from the backend as JSON on the coordinator, one property per
	 * contract id. The coordinator is fetched again for each contract. Any exception from the
	 * contract call or the JSON conversion is only logged as a warning, and the remaining
	 * contracts are skipped.
	 */
	public void configureNetwork() {
		try {
			LOGGER.info("Getting contract information");
			ContractData contractList = GatewayComm.getApiManager().getContractData();
			if (contractList != null) {
				List<Contract> list =  contractList.getData();
				if (list != null) {
					for (Contract contract : list) {
						if (contract != null) {
							GatewayDevice coordNode = UtilsServices.getTopologyService().getCoordinator();
							if (coordNode != null) {
								String propertyName = SIGFOX_CONTRACT_DATA_CUSTOM_PROP_PREFIX + "_" + contract.getId();
								try {
									IDeviceManager devManager = UtilsServices.getDeviceManagerService();
									devManager.addDeviceProperty(coordNode.getAlternateId(), propertyName, contract.toJSONString());
								} catch (DeviceOperationException e) {
									LOGGER.error("Exception raised adding property " + propertyName + 
											" on coordinator, due to: " + e.getMessage(), e);
								}
							} else {
								LOGGER.error("Not able to retrieve coordinator for the network");
							}
						} else {
							LOGGER.warn("Cannot get contract information");
						}
					}
				}
			}
		} catch (Exception e) {
			LOGGER.warn("Cannot configure network with contract data, due to: " + e.getMessage(), e);
		}
	}

	/**
	 * Closes any previously published server before publishing a new one, so calling this again
	 * rebinds with the current configuration. It returns false when no callback IP is configured,
	 * leaving callbackServer null so configureNodes later skips callback setup.
	 */
	public boolean publishCallbackServer() {
		GatewayComm comm = GatewayComm.get();
		ConfigManager cfgM = ConfigManager.get();
		if (callbackServer != null) {
			comm.closeRestServer(callbackServer);
			callbackServer = null;
		}
		String ipAddr = cfgM.getCallbackIp();
		if (Plat1CommonUtils.isNullOrEmpty(ipAddr)) {
			LOGGER.info("No callback ip in config file");
			return false;
		} else {
			int restPort = cfgM.getCallbackPort();
			boolean security = cfgM.isCallbackSecurity();
			boolean isMutual = cfgM.isCallbackMutualAuth();	
			List<Object> listProviders = new ArrayList<Object>();
			GatewayCommType commCfg = UtilsServices.getGatewayConfig().getGatewayComm();
			String username = commCfg.getApiUsername();
			String password = commCfg.getApiPassword();
			// The authentication handler gets the same API username and password that
			// configureCallbacksForDevType sends in the Basic header of each callback it
			// registers.
			listProviders.add(new SigfoxAuthenticationHandler(username, password));
			listProviders.add(new SigFoxMessageBodyWriter());
			// The two branches differ only in the sixth argument, the security schema and the last
			// flag; the same providers and the same mutual-auth setting go to both.
			if (security) {
				callbackServer = comm.publishRestServer(new SigFoxCallbackImpl(), ipAddr, restPort, 
						CALLBACK_SERVICE_NAME, isMutual, false, listProviders, RestSecSchema.none, true);
			} else {
				callbackServer = comm.publishRestServer(new SigFoxCallbackImpl(), ipAddr, restPort, 
						CALLBACK_SERVICE_NAME, isMutual, true, listProviders, null, false);				
			}
			// A null server from publishRestServer is reported as failure to the caller.
			return callbackServer != null;
		}	
	}
	
	/**
	 * Registers callbacks for each type id that getNodes put into DeviceTypeMap; run it after
	 * getNodes or the list may be empty or stale.
	 */
	public void configureNodes() {
		if (callbackServer != null) {
			List<String> deviceTypes = DeviceTypeMap.get().getTypeList();
			if (!Plat1CommonUtils.isNullOrEmpty(deviceTypes)) {
				for (String deviceType : deviceTypes) {
					configureCallbacksForDevType(deviceType);	
				}
			}
		} else {
			LOGGER.info("callback server has not been published (probably you don't have configured callbacks in config file)");
		}
	}

	/**
	 * Builds up to four callbacks (data, command ack, status, error) for one device type and sends
	 * them in a single setDataCallback call. When the type's clean flag is set, existing callbacks
	 * are deleted first and all configured ones are recreated. Otherwise each candidate is created
	 * only if no existing callback has the same URL and pattern.
	 */
	private void configureCallbacksForDevType(String deviceType) {
		ConfigManager cfgM = ConfigManager.get();
		GatewayCommType commCfg = UtilsServices.getGatewayConfig().getGatewayComm();
		String username = commCfg.getApiUsername();
		String password = commCfg.getApiPassword();
		// The Basic header is "Basic " plus base64 of "username:password", the same credentials
		// publishCallbackServer gives the authentication handler.
		String authorizationHeader = "Basic " +	Base64Utility.encode((username + ":" + password).getBytes());
		Headers headers = new Headers(authorizationHeader);
		CallbackList callbackList = null;
		// If listing fails, callbackList stays null: nothing is deleted and every configured
		// callback is created without a duplicate check.
		try {
			callbackList = GatewayComm.getApiManager().callbackList(deviceType);
			if (callbackList == null) {
				LOGGER.error("Not able to check callbacks associated to the deviceType " + deviceType + " due to a NULL response");
			}
		} catch (Exception e) {
			LOGGER.error("Not able to retrieve callback list, due to: " + e.getMessage(), e);
		}
		boolean cleanExistingCallbacks = cfgM.isCleanExistingCallbacks(deviceType);
		if (callbackList != null && cleanExistingCallbacks) {
			for (String callbackId : callbackList.getCallbackIds()) {
				LOGGER.info("Delete callback " + callbackId);
				try {
					GatewayComm.getApiManager().deleteCallback(deviceType, callbackId);
				} catch (Exception e) {
					LOGGER.error("Not able to delete callback " + callbackId + ", due to: " + e.getMessage(), e);
				}
			}
		}

		List<Callback> callbacks = new ArrayList<Callback>();
		boolean batchCallbacks = cfgM.isEnableBatchCallbacks();

		// A callback kind is built only when its format is configured; an empty or missing format
		// skips it with a warning.
		String callbackFormat = cfgM.getDataCallbackFormat(deviceType);
		if (!Plat1CommonUtils.isNullOrEmpty(callbackFormat)) {
			String prefix = cfgM.getCallbackPrefix(deviceType);	
			String url = cfgM.getCallbackURL() + POST_DATA_CALLBACK_SERVICE_NAME + prefix;
			if (batchCallbacks) {
				url += CALLBACK_BATCH_PARAMETER;					
			} else {
				url += CALLBACK_NO_BATCH_DUMMY_PARAM;
			}
			boolean create = true;
			if (callbackList != null && !cleanExistingCallbacks) {
				// Data callbacks are checked against the existing data callbacks, while the other
				// three kinds are checked against the service list.
				create = isCallbackToCreate(callbackList.getData(), url, callbackFormat, batchCallbacks);
			}
			if (create) {			
				Callback callback = new Callback(
						batchCallbacks, CALLBACK_DATA_TYPE, CALLBACK_DATA_SUBTYPE, url, callbackFormat, 
						CALLBACK_ENABLED, CALLBACK_SEND_DUPLICATE, CALLBACK_SEND_SNI, headers);
				callbacks.add(callback);
			}

		} else {
			LOGGER.warn("Data callback not specified in configuration");
		}
		callbackFormat = cfgM.getCommandAckCallbackFormat(deviceType);
		if (!Plat1CommonUtils.isNullOrEmpty(callbackFormat)) {
			String prefix = cfgM.getCallbackPrefix(deviceType);	
			String url = cfgM.getCallbackURL() + POST_COMMAND_ACK_CALLBACK_SERVICE_NAME + prefix;
			if (batchCallbacks) {
				url += CALLBACK_BATCH_PARAMETER;
			} else {
				url += CALLBACK_NO_BATCH_DUMMY_PARAM;
			}
			boolean create = true;
			if (callbackList != null && !cleanExistingCallbacks) {
				// Status and error callbacks are checked against the same service list as command
				// ack, so a service callback with a matching URL and pattern blocks any of them.
				create = isCallbackToCreate(callbackList.getService(), url, callbackFormat, batchCallbacks);
			}
			if (create) {				
				Callback callback = new Callback(
						batchCallbacks, CALLBACK_SERVICE_TYPE, CALLBACK_ACK_SUBTYPE, url, callbackFormat, 
						CALLBACK_ENABLED, CALLBACK_SEND_DUPLICATE, CALLBACK_SEND_SNI, headers);
				callbacks.add(callback);
			}

		} else {
			LOGGER.warn("Command ACK callback not specified in configuration");
		}

		callbackFormat = cfgM.getStatusCallbackFormat(deviceType);
		if (!Plat1CommonUtils.isNullOrEmpty(callbackFormat)) {
			String prefix = cfgM.getCallbackPrefix(deviceType);	
			String url = cfgM.getCallbackURL() + POST_STATUS_CALLBACK_SERVICE_NAME + prefix;
			if (batchCallbacks) {
				url += CALLBACK_BATCH_PARAMETER;
			} else {
				url += CALLBACK_NO_BATCH_DUMMY_PARAM;
			}
			boolean create = true;
			if (callbackList != null && !cleanExistingCallbacks) {
				create = isCallbackToCreate(callbackList.getService(), url, callbackFormat, batchCallbacks);
			}
			if (create) {
				Callback callback = new Callback(
						batchCallbacks, CALLBACK_SERVICE_TYPE, CALLBACK_STATUS_SUBTYPE, url, callbackFormat, 
						CALLBACK_ENABLED, CALLBACK_SEND_DUPLICATE, CALLBACK_SEND_SNI, headers);
				callbacks.add(callback);
			}

		} else {
			LOGGER.warn("Status info callback not specified in configuration");
		}

		callbackFormat = cfgM.getErrorCallbackFormat(deviceType);
		if (!Plat1CommonUtils.isNullOrEmpty(callbackFormat)) {
			String prefix = cfgM.getCallbackPrefix(deviceType);	
			String url = cfgM.getCallbackURL() + POST_ERROR_CALLBACK_SERVICE_NAME + prefix;
			if (batchCallbacks) {
				url += CALLBACK_BATCH_PARAMETER;
			} else {
				url += CALLBACK_NO_BATCH_DUMMY_PARAM;
			}
			boolean create = true;
			if (callbackList != null && !cleanExistingCallbacks) {
				create = isCallbackToCreate(callbackList.getService(), url, callbackFormat, batchCallbacks);
			}
			if (create) {
				Callback callback = new Callback(
						batchCallbacks, CALLBACK_ERROR_TYPE, CALLBACK_STATUS_SUBTYPE, url, callbackFormat, 
						CALLBACK_ENABLED, CALLBACK_SEND_DUPLICATE, CALLBACK_SEND_SNI, headers);
				callbacks.add(callback);
			}
		} else {
			LOGGER.warn("Error callback not specified in configuration");
		}
		try {
			// Called even when every candidate was skipped, in which case the list sent is empty.
			// Only status 200 counts as success; any other status or a null response logs the
			// whole callback list.
			Response resp = GatewayComm.getApiManager().setDataCallback(deviceType, callbacks);
			if (resp != null && resp.getStatus() == 200) {
				LOGGER.info("Set callback response for device type " + deviceType + " : " + resp.getStatus());
			} else {
				StringBuilder logMsg = new StringBuilder();
				for (Callback cb : callbacks) 
					logMsg.append(" - " + cb);
				LOGGER.error(
						"Reponse status " + (resp != null ? resp.getStatus() : "NULL") +
						" returned by Callback creation API for deviceType " +
						deviceType + ": callback data is " + logMsg);
			}
		} catch (Exception  e) {
			LOGGER.error("Not able to register callbacks, due to: " + e.getMessage(), e);
		}
	}

	/**
	 * Returns false when any existing callback has the same URL and the same pattern. In batch
	 * mode the pattern is compared with the line pattern, otherwise with the body template. The
	 * loop does not stop at the first match, so each match logs; an empty list returns true.
	 */
	private boolean isCallbackToCreate(List<Callback> callbacks, String url, String pattern,
			boolean isBatch) {
		boolean create = true;
		for (Callback existing : callbacks) {
			if (isBatch) {
				if (url.equals(existing.getUrl()) && pattern.equals(existing.getLinePattern())) {
					LOGGER.warn("Callback with URL " + url + ", linePattern " + pattern + 
							" already configured on Sigfox backend: skipping creation");
					create = false;
				}
			} else {
				if (url.equals(existing.getUrl()) && pattern.equals(existing.getBodyTemplate())) {
					LOGGER.warn("Callback with URL " + url + ", bodyTemplate " + pattern + 
							" already configured on Sigfox backend: skipping creation");
					create = false;
				}				
			}
		}
		return create;
	}
	
	/**
	 * Upserts one device in the device manager, then sets up its polling sensor and its command
	 * sensors. A device unknown to the topology is created as an online endpoint with normal
	 * priority; a known one is sent with its current id so addDevice updates it. If addDevice
	 * fails, no sensors or polling are configured.
	 */
	private void createOrUpdateNode(SigfoxDevice sigfoxDevice, String groupId, String description) {
		if (sigfoxDevice == null) {
			LOGGER.error("Not possible create or update a NULL device");
			return;
		}
		IGatewayTopologyInternal topologyService = UtilsServices.getTopologyService();
		ConfigManager cfgM = ConfigManager.get();		
  		String deviceType = sigfoxDevice.getType();
  		String deviceId = sigfoxDevice.getId();
		// Records the device-to-type mapping on every call, including updates triggered by
		// editDevice.
		DeviceTypeMap.get().addDeviceType(deviceId, deviceType);
  		Device device = new Device();
  		device.setAlternateId(deviceId);
  		if (!topologyService.exists(deviceId)) {
  			device.setDeviceType(DeviceType.ENDPOINT);
  			device.setPriority(priorityCode.ipcMsgPrio_Normal);
  			device.setOnline(true);
  		} else {
  			device.setId(topologyService.getDevice(deviceId).getId());
  		}
  		Map<String, String> properties = new HashMap<String, String>();
  		properties.put(SIGFOX_DEVICE_TYPE_CUSTOM_PROP, deviceType);
  		properties.put(IOTSERVICES_DEVICE_TYPE_CUSTOM_PROP, cfgM.getIotServiceDeviceType(deviceType));
  		properties.put(SIGFOX_ID_CUSTOM_PROP, deviceId);
  		properties.put(SIGFOX_NAME_CUSTOM_PROP, sigfoxDevice.getName());
  		// editDevice passes null group and description, so those two keys are left out of the
  		// property map on that path.
  		if (description != null) {
  			properties.put(SIGFOX_DEVICE_TYPE_DESCR_CUSTOM_PROP, description);
  		}
  		if (groupId != null) {
  			properties.put(SIGFOX_GROUP_ID_CUSTOM_PROP, groupId);
  		}
  		device.setProperties(properties);		
  		try {
  			IDeviceManager devManager = UtilsServices.getDeviceManagerService();
  			devManager.addDevice(device);
  		} catch (DeviceOperationException e) {
  			LOGGER.error("Exception while creating/updating device " + deviceId + ", " + e.getMessage(), e);
  			return;
  		}
  		configurePollingAPIThread(device, deviceType);
  		// The three lists are indexed in step, so the address and sensor type lists must have at
  		// least as many entries as the capability list; a null list skips command sensors
  		// entirely.
  		List<String> capabilityList = cfgM.getCommandCapabilityIdList(deviceType);
  		List<String> commandSensorAddressList = cfgM.getCommandSensorAddressList(deviceType);
  		List<String> sensorTypeIdList = cfgM.getCommandSensorTypeIdList(deviceType);
  		if (capabilityList != null &&
  				commandSensorAddressList != null &&
  				sensorTypeIdList != null) {
  			// Each capability gets its own sensor at the matching address, with one enabled
  			// configuration keyed by the capability id.
  			for (int i = 0; i < capabilityList.size(); i++) {
  				String capabilityId = capabilityList.get(i); 
  				String commandSensorAddress = commandSensorAddressList.get(i);
  				String sensorTypeId = sensorTypeIdList.get(i);
  				Sensor sensor = new Sensor();
  				sensor.setDeviceAlternateId(deviceId);
  				sensor.setAlternateId(commandSensorAddress);
  				// The sensor type is set only for a sensor the topology does not yet have, so an
  				// existing sensor keeps its type.
  				if (!topologyService.exists(deviceId, commandSensorAddress)) {
  					sensor.setSensorTypeAlternateId(sensorTypeId);
  				}
  				Map<String, String> sensorProperties = new HashMap<String, String>();
  				sensor.setProperties(sensorProperties);
  				Map<String, Configuration> configs = new HashMap<String, Configuration>();
  				Configuration config = new Configuration();
  				config.setAlternateId(capabilityId);
  				config.setSensorAlternateId(sensor.getAlternateId());
  				config.setConfigStatus(ConfigStatus.ENABLED);
  				configs.put(capabilityId, config);
  				sensor.setConfigurations(configs);
  				if (! sensor.getConfigurations().containsKey(config.getAlternateId())) {
  					sensor.getConfigurations().put(config.getAlternateId(), config);
  				} 
  				try {
  					UtilsServices.getDeviceManagerService().addSensor(sensor);
  				} catch (DeviceOperationException e) {
  					LOGGER.error("Error adding/updating sensor " + sensor.getAlternateId() + ", " + e.getMessage(), e);
  				}
  			}
  		}
  	}

	/**
	 * Decides the polling interval for the device's default data sensor and keeps the sensor and
	 * the periodic task in line with it. With config 60000 and no sensor, a sensor with cycle
	 * 60000 is created and a 60000 ms task is scheduled. If the sensor already has cycle 30000,
	 * that value wins and the task uses 30000. A negative sensor cycle disables polling. A zero
	 * cycle is rewritten to 60000.
	 */
	private void configurePollingAPIThread(Device device, String deviceType) {
		IGatewayTopologyInternal topologyService = UtilsServices.getTopologyService();
		Long pollingApiInterval = ConfigManager.get().getPollingApiInterval(deviceType);
		String deviceAddress = device.getAlternateId();
		String defaultSensorAddress = ProtocolAbstractFactory.get().getWSNaspects().getDefaultDataSensorAddress();
		Sensor defaultSensor = topologyService.getSensor(deviceAddress, defaultSensorAddress);
		boolean updateSensor = false;
		if (defaultSensor == null &&
				pollingApiInterval != null && pollingApiInterval > 0) {
			LOGGER.info("Adding default sensor with address " + defaultSensorAddress + 
					" to device " + deviceAddress + " to manage polling API");
			defaultSensor = new Sensor();
			defaultSensor.setDeviceAlternateId(deviceAddress);
			defaultSensor.setDeviceId(device.getId());
			defaultSensor.setAlternateId(defaultSensorAddress);
			defaultSensor.setSensorTypeAlternateId(ProtocolAbstractFactory.get().getWSNaspects().getDefaultSensorTypeId());
			defaultSensor.setDataReportCycle(pollingApiInterval);
		} else if (defaultSensor != null && 
				pollingApiInterval != null && pollingApiInterval > 0) {
			long dataReportCycle = defaultSensor.getDataReportCycle();
			// A positive cycle already stored on the sensor overrides the configured one; since
			// updateSensor stays false, the existing sensor object is what gets re-added below.
			if (dataReportCycle > 0) {
				pollingApiInterval = dataReportCycle;
			} else if (dataReportCycle < 0){
				pollingApiInterval = null;			
			} else {
				updateSensor = true;
			}
		} else if (defaultSensor != null && 
				(pollingApiInterval == null || pollingApiInterval <= 0)) {
			updateSensor = true;
			pollingApiInterval = -1L;
		} 
		// The rebuilt sensor carries only the addresses and the cycle, so the update changes the
		// cycle and nothing else.
		if (updateSensor) {
			defaultSensor = new Sensor();
			defaultSensor.setDeviceAlternateId(deviceAddress);
			defaultSensor.setAlternateId(defaultSensorAddress);
			defaultSensor.setDataReportCycle(pollingApiInterval);
		}
		// Stays null only when there is no sensor and no positive interval, in which case no
		// sensor or task is touched.
		if (defaultSensor != null) {
			try {
				UtilsServices.getDeviceManagerService().addSensor(defaultSensor);
			} catch (DeviceOperationException e) {
				LOGGER.error("Error adding/updating sensor " + defaultSensor.getAlternateId() + ", " + e.getMessage(), e);
				// On failure the task is left as it was, so the sensor cycle and the task never
				// diverge due to this call.
				return;
			}
			// Tasks are keyed by device address, sensor address and an empty third part; that same
			// key must be used to update or cancel them.
			boolean existTask = PeriodicTaskManager.get().existTask(deviceAddress, defaultSensorAddress, ""); 
			if (pollingApiInterval != null && pollingApiInterval > 0) {
				PeriodicTaskManager.get().updateDataPollingTask(deviceAddress,
						defaultSensorAddress, "", pollingApiInterval);
			} else if (existTask){
				PeriodicTaskManager.get().cancelTask(deviceAddress, defaultSensorAddress, "");
			}
		}
	}

	public void startCallback() {
	}

	/**
	 * Returns false only for a generic command request addressed to "70"; every other request, and
	 * a generic command with a null address, counts as having a direct response.
	 */
	public boolean hasDirectResponse(WSNRequest req) {
		if (req instanceof ClientRESTGenCommandRqst) {
			String obj = ((ClientRESTGenCommandRqst) req).getConfigAddr();
			if (obj != null && obj.equals(SEND_MESSAGE_3_ADDR)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Turns a generic command request into one set-up call with one retry and a timeout of 10 * 60
	 * * 1000 = 600000 ms, that is ten minutes. The call is attached to the request, and the
	 * returned list holds a single acknowledgement answer bound to it. Invalid calls and other
	 * request types give null.
	 */
	public LinkedList<PDAnswer> splitIntoPDCalls(WSNRequest req) {
		if (req instanceof ClientRESTGenCommandRqst) {
			ClientRESTGenCommandRqst genCmdReq = (ClientRESTGenCommandRqst) req;
			CommandSetUpPDCall pdCall = new CommandSetUpPDCall(
					genCmdReq.getDevice(), genCmdReq.getConfigAddr(),
					genCmdReq.getArgs());
			if (pdCall.isValid()) {
				LinkedList<PDAnswer> list = new LinkedList<PDAnswer>();
				pdCall.setMaxRetries(1);
				pdCall.setTimeout(10 * 60 * 1000);
				req.addPdCall(pdCall);
				list.add(new CommandAckPDAnswer(genCmdReq.getDevice(), pdCall));
				return list;
			} else {
				return null;
			}
		} else {
			return null;
		}
	}

	/**
	 * Copies the acknowledgement's JSON and status into a generic command response. It returns
	 * true only when the next answer is a CommandAckPDAnswer; any other answer or response type
	 * gives false and leaves the response unchanged.
	 */
	public boolean visit(WSNResponse resp) {
		if (resp instanceof ClientRESTGenCommandRsp) {
			PDAnswer ans = resp.getNextPdAnswer();
			if (ans instanceof CommandAckPDAnswer) {
				CommandAckPDAnswer ackAns = (CommandAckPDAnswer) ans;
				((ClientRESTGenCommandRsp) resp).setPayload(ackAns
						.getAckData().toJSONString());
				((ClientRESTGenCommandRsp) resp).setRespStatus(ackAns
						.getStatus());
				return true;
			}
			return false;
		}
		return false;
	}

	/**
	 * Dispatches a generic command by its address string. Edit and reload return a bare status,
	 * while the other handlers build their own responses, often carrying a JSON payload. An
	 * unknown address, including "70", returns null. A null address makes the String switch throw
	 * NullPointerException, which the catch turns into a logged error and null, as with any
	 * exception from a handler.
	 */
	public ClientRESTGenCommandRsp genericCommand(Device device,
			String configAddr, GenCmdManager args) {
		try {
			switch (configAddr) {
			case EDIT_DEVICE_ADDR: {
				boolean status = editDevice(device, args);
				return new ClientRESTGenCommandRsp(device, status);
			}
			
			case RELOAD_CONFIG_ADDR: {
				boolean reloaded = reloadConfig(args);
				return new ClientRESTGenCommandRsp(device, reloaded);
			}
			case CREATE_DEVICE_TYPE_ADDR: {
				return createDeviceType(device, args);
			}
			case REGISTER_DEVICE_ADDR: {
				return registerDevice(device, args);
			}
			case REGISTER_DEVICE_FILE_ADDR: {
			
				return registerDeviceFile(device, args);
			}
			case CHECK_DEVICE_REGISTRATION_ADDR: {
				return checkDeviceRegistration(device, args);
			}	
			default:
				return null;
			}
		} catch (Exception e) {
			LOGGER.error("Exception while managing generic command: " + e.getMessage(), e);
			return null;
		}
	}
	
	/**
	 * Re-runs start-up in order: configuration and timer, optionally the callback server, device
	 * discovery, then callback registration. Discovery comes before callbacks so DeviceTypeMap
	 * holds the current types. It returns true whenever the argument count matches, whatever the
	 * sub-steps report.
	 */
	private boolean reloadConfig(GenCmdManager args) {
		if (args.checkSize(RELOAD_CONFIG_PARAMS)) {
			ReadGenCmdArgResponse readGenCmdArgResponse = readStringArgFromGenCmd(
					args, GENERIC_COMMAND_ARG_RELOAD_CALLBACK, false);
			boolean reloadServer = false;
			if (readGenCmdArgResponse.status) {
				try {
					// Boolean.parseBoolean gives true only for "true" in any letter case, so a
					// null value or any other text leaves the server as it is.
					reloadServer = Boolean.parseBoolean(readGenCmdArgResponse.value);
				} catch (Exception e) {
					logGenCommandParsingError(e, GENERIC_COMMAND_ARG_RELOAD_CALLBACK, readGenCmdArgResponse.value);
					readGenCmdArgResponse.status = false;
				}
			}
			LOGGER.info("Re-initialize the SigFox configuration manager");
			initialize();
			if (reloadServer) {
				LOGGER.info("Re-publishing the callback server");
				publishCallbackServer();
			}
			LOGGER.info("Refresh the network nodes");
			getNodes();
			LOGGER.info("Re-create data callbacks");
			configureNodes();
			return true;
		} else {
			LOGGER.error(WRONG_NUMBER_OF_ARGUMENTS_FOR_THE_GENERIC_COMMAND);
			return false;
		}
	}

	/**
	 * Sends one device edit with the given name, type and coordinates to the backend and, on
	 * status 200, refreshes the local node with the new name and type. All four arguments are
	 * optional, so an argument present with a null value is accepted and sent as null. Any status
	 * other than 200 is treated as failure and the local node is left as it was.
	 */
	private boolean editDevice(Device device, GenCmdManager args) {
		String deviceId = device.getAlternateId();
		if (args.checkSize(EDIT_DEVICE_PARAMS)) {
			// Arguments are read in a chain: once one read fails, later ones are skipped and keep
			// null. The edit is sent only when every argument was found.
			ReadGenCmdArgResponse readGenCmdArgResponse = null;
			readGenCmdArgResponse = readStringArgFromGenCmd(
					args, GENERIC_COMMAND_ARG_DEV_NAME, false);
			String deviceName = readGenCmdArgResponse.value;
			String deviceType = null;
			if (readGenCmdArgResponse.status) {
				readGenCmdArgResponse = readStringArgFromGenCmd(
						args, GENERIC_COMMAND_ARG_DEV_TYPE_ID, false);
				deviceType = readGenCmdArgResponse.value;
			}
			String latitude = null;
			if (readGenCmdArgResponse.status) {
				readGenCmdArgResponse = readStringArgFromGenCmd(
						args, GENERIC_COMMAND_ARG_LATITUDE, false);
				latitude = readGenCmdArgResponse.value;
			}
			String longitude = null;
			if (readGenCmdArgResponse.status) {
				readGenCmdArgResponse = readStringArgFromGenCmd(
						args, GENERIC_COMMAND_ARG_LONGITUDE, false);
				longitude = readGenCmdArgResponse.value;
			}
			if (!readGenCmdArgResponse.status) {
				LOGGER.error(NOT_VALID_INPUT_PARAMETERS);
				return false;
			}
			SigfoxDeviceEdit dev = new SigfoxDeviceEdit(deviceId, deviceName, latitude, longitude, deviceType, null);			
			List<SigfoxDeviceEdit> editList = new ArrayList<SigfoxDeviceEdit>();
			editList.add(dev);
			Response resp = null;
			try {
				resp = GatewayComm.getApiManager().editDevices(editList);
			} catch (Exception e) {
				LOGGER.error("Not able to edit devices, due to: " + e.getMessage(), e);
				return false;
			}
			if (resp != null && resp.getStatus() == 200) {
				// The numeric constructor values here are placeholders; createOrUpdateNode reads
				// only the id, name and type from this object.
				SigfoxDevice newNode = new SigfoxDevice(deviceId, deviceName, deviceType, 0L, 0);
				createOrUpdateNode(newNode, null, null);
				return true;
			} else {
				LOGGER.error("Bad response at editDevices SigFox API invocation");
				return false;
			}
		} else {
			LOGGER.error(WRONG_NUMBER_OF_ARGUMENTS_FOR_THE_GENERIC_COMMAND);
			return false;
		}
	}

	/**
	 * Reads nine arguments in a fixed order and asks the backend to create a device type.
	 * keepAlive and downlinkMode must parse as int; a missing value or bad text stops the chain.
	 * For example, keepAlive "abc" causes a NumberFormatException and the request is refused. On
	 * success the payload is the toString of the returned id object, not JSON.
	 */
	private ClientRESTGenCommandRsp createDeviceType(
			Device node, GenCmdManager args) {
		if (args.checkSize(CREATE_DEVICE_TYPE_PARAMS)) {
			ReadGenCmdArgResponse readGenCmdArgResponse = null;
			readGenCmdArgResponse = readStringArgFromGenCmd(
					args, GENERIC_COMMAND_ARG_NAME, false);
			String name = readGenCmdArgResponse.value;
			String description = null;
			if (readGenCmdArgResponse.status) {
				readGenCmdArgResponse = readStringArgFromGenCmd(
						args, GENERIC_COMMAND_ARG_DESCR, false);
				description = readGenCmdArgResponse.value;
			}
			int keepAlive = 0;
			if (readGenCmdArgResponse.status) {
				readGenCmdArgResponse = readStringArgFromGenCmd(
						args, GENERIC_COMMAND_ARG_KEEP_ALIVE, false);
				String val = readGenCmdArgResponse.value;
				// A present argument with a null value also fails here, because
				// Integer.parseInt(null) throws NumberFormatException.
				if (readGenCmdArgResponse.status) {
					try {
						keepAlive = Integer.parseInt(val);
					} catch (NumberFormatException e) {
						logGenCommandParsingError(e, GENERIC_COMMAND_ARG_KEEP_ALIVE, val);
						readGenCmdArgResponse.status = false;
					}
				}
			}
			String alertEmail = null;
			if (readGenCmdArgResponse.status) {
				readGenCmdArgResponse = readStringArgFromGenCmd(
						args, GENERIC_COMMAND_ARG_ALERT_MAIL, false);
				alertEmail = readGenCmdArgResponse.value;
			}
			String payloadType = null;
			if (readGenCmdArgResponse.status) {
				readGenCmdArgResponse = readStringArgFromGenCmd(
						args, GENERIC_COMMAND_ARG_PAYLOAD_TYPE, false);
				payloadType = readGenCmdArgResponse.value;
			}
			String group = null;
			if (readGenCmdArgResponse.status) {
				readGenCmdArgResponse = readStringArgFromGenCmd(
						args, GENERIC_COMMAND_ARG_GROUP, false);
				group = readGenCmdArgResponse.value;
			}
			int downlinkMode = 0;
			if (readGenCmdArgResponse.status) {
				readGenCmdArgResponse = readStringArgFromGenCmd(
						args, GENERIC_COMMAND_ARG_DOWNLINK_MODE, false);
				String val = readGenCmdArgResponse.value;
				if (readGenCmdArgResponse.status) {
					try {
						downlinkMode = Integer.parseInt(val);
					} catch (NumberFormatException e) {
						logGenCommandParsingError(e, GENERIC_COMMAND_ARG_DOWNLINK_MODE, val);
						readGenCmdArgResponse.status = false;
					}
				}
			}
			String downlinkDataString = null;
			if (readGenCmdArgResponse.status) {
				readGenCmdArgResponse = readStringArgFromGenCmd(
						args, GENERIC_COMMAND_ARG_DOWNLINK_DATASTRING, false);
				downlinkDataString = readGenCmdArgResponse.value;
			}
			String contractId = null;
			if (readGenCmdArgResponse.status) {
				readGenCmdArgResponse = readStringArgFromGenCmd(
						args, GENERIC_COMMAND_ARG_CONTRACT_ID, false);
				contractId = readGenCmdArgResponse.value;
			}
			if (readGenCmdArgResponse.status) {
				SigfoxDeviceTypeCreation dev = new SigfoxDeviceTypeCreation(
						name, description, keepAlive, alertEmail, payloadType, group, downlinkMode, downlinkDataString, contractId);
				try {
					SigfoxDeviceTypeId resp = GatewayComm.getApiManager().createDeviceType(dev);
					if (resp != null) {
						LOGGER.info("Device type creation result: " + resp.getId());
						return new ClientRESTGenCommandRsp(node, true, resp.toString());
					} else {
						LOGGER.error("Device type creation result: NULL");
					}
				} catch (Exception e) {
					LOGGER.error("Not able to create device type, due to: " + e.getMessage(), e);
				}
			} else {
				LOGGER.error(NOT_VALID_INPUT_PARAMETERS);
			}
		} else {
			LOGGER.error(WRONG_NUMBER_OF_ARGUMENTS_FOR_THE_GENERIC_COMMAND);
		}	
		// Shared failure result for wrong counts, bad input, a null backend reply and exceptions.
		return new ClientRESTGenCommandRsp(node, false);
	}

	/**
	 * Both arguments are mandatory. A reply with zero successful devices is returned with status
	 * false but still carries the reply JSON, after each error message has been logged. A null
	 * reply or an exception falls through to a plain failure.
	 */
	private ClientRESTGenCommandRsp checkDeviceRegistration(Device node,
			GenCmdManager args) {
		if (args.checkSize(CHECK_DEVICE_REGISTRATION_PARAMS)) {
			ReadGenCmdArgResponse readGenCmdArgResponse = null;
			readGenCmdArgResponse = readStringArgFromGenCmd(
					args, GENERIC_COMMAND_ARG_DEV_TYPE_ID, true);
			String deviceTypeId = readGenCmdArgResponse.value;
			String jobId = null;
			if (readGenCmdArgResponse.status) {
				readGenCmdArgResponse = readStringArgFromGenCmd(
						args, GENERIC_COMMAND_ARG_JOB_ID, true);
				jobId = readGenCmdArgResponse.value;	
			}
			if (readGenCmdArgResponse.status) {
				try {
					CheckSigfoxDeviceRegistrationResponse check = GatewayComm.getApiManager().
							checkDeviceRegistration(deviceTypeId, jobId);
					if (check != null) {
						LOGGER.info("Device registration check: " + check.getStatus().getSuccess() + " created devices ");
						// Status is false only when zero devices succeeded; a partial success,
						// such as 3 of 5, still counts as success.
						if (check.getStatus().getSuccess() == 0) {
							if (check.getStatus().getErrors() != null) {
								for (String error : check.getStatus().getErrors()) {
									LOGGER.warn("Device registration error: " + error);
								}
							}
							readGenCmdArgResponse.status = false;
						}
						return new ClientRESTGenCommandRsp(node, readGenCmdArgResponse.status, check.toJSONString());
					} else {
						LOGGER.error("Check Device Registration NULL response");
					}
				} catch (Exception e) {
					LOGGER.error("Not able to check device registration, due to: " + e.getMessage(), e);
				}
			} else {
				LOGGER.error(NOT_VALID_INPUT_PARAMETERS);
			}
		} else {
			LOGGER.error(WRONG_NUMBER_OF_ARGUMENTS_FOR_THE_GENERIC_COMMAND);
		}
		return new ClientRESTGenCommandRsp(node, false);
	}

	/**
	 * The device type id and device file are mandatory, while prefix and certificate are optional.
	 * The file is decoded by DoryStateManager.parseEncodedString and then split into "id;pac"
	 * lines. A decode error, or a file yielding no valid line, fails without calling the backend.
	 */
	private ClientRESTGenCommandRsp registerDeviceFile(Device node,
			GenCmdManager args) {
		if (args.checkSize(REGISTER_DEVICE_FILE_PARAMS)) {
			ReadGenCmdArgResponse readGenCmdArgResponse = null;
			readGenCmdArgResponse = readStringArgFromGenCmd(
					args, GENERIC_COMMAND_ARG_DEV_TYPE_ID, true);
			String deviceTypeId = readGenCmdArgResponse.value;
			String prefix = null;
			if (readGenCmdArgResponse.status) {
				readGenCmdArgResponse = readStringArgFromGenCmd(
						args, GENERIC_COMMAND_ARG_PREFIX, false);
				prefix = readGenCmdArgResponse.value;
			}
			String productCertificate = null;
			if (readGenCmdArgResponse.status) {
				readGenCmdArgResponse = readStringArgFromGenCmd(
						args, GENERIC_COMMAND_ARG_PRODUCT_CERT, false);
				productCertificate = readGenCmdArgResponse.value;	
			}
			String deviceFile = null;
			if (readGenCmdArgResponse.status) {
				readGenCmdArgResponse = readStringArgFromGenCmd(
						args, GENERIC_COMMAND_ARG_DEVICE_FILE, true);
				deviceFile = readGenCmdArgResponse.value;	
			}
			if (readGenCmdArgResponse.status) {
				String devices = null;
				try {
					devices = DoryStateManager.parseEncodedString(deviceFile);
				} catch (Exception e) {
					LOGGER.error("Not able to parse file content, due to: {}", e.getMessage(), e);
					return new ClientRESTGenCommandRsp(node, false);
				}
				List<IdPacBean> list = parseIdPacList(devices);
				if (!Plat1CommonUtils.isNullOrEmpty(list)) {
					return doRegister(node, deviceTypeId, prefix, list, productCertificate);
				} else {
					LOGGER.error("Not valid {} parameter", GENERIC_COMMAND_ARG_DEVICE_FILE);
				}
			} else {
				LOGGER.error(NOT_VALID_INPUT_PARAMETERS);
			}
		} else {
			LOGGER.error(WRONG_NUMBER_OF_ARGUMENTS_FOR_THE_GENERIC_COMMAND);
		}	
		return new ClientRESTGenCommandRsp(node, false);
	}

	/**
	 * Registers one device from its own id and pac arguments by wrapping them as a single-entry
	 * list for doRegister. The type id, id and pac are mandatory; prefix and certificate may be
	 * null.
	 */
	private ClientRESTGenCommandRsp registerDevice(Device node,
			GenCmdManager args) {
		if (args.checkSize(REGISTER_DEVICE_PARAMS)) {
			ReadGenCmdArgResponse readGenCmdArgResponse = null;
			readGenCmdArgResponse = readStringArgFromGenCmd(
					args, GENERIC_COMMAND_ARG_DEV_TYPE_ID, true);
			String deviceTypeId = readGenCmdArgResponse.value;
			String prefix = null;
			if (readGenCmdArgResponse.status) {
				readGenCmdArgResponse = readStringArgFromGenCmd(
						args, GENERIC_COMMAND_ARG_PREFIX, false);
				prefix = readGenCmdArgResponse.value;
			}
			String id = null;
			if (readGenCmdArgResponse.status) {
				readGenCmdArgResponse = readStringArgFromGenCmd(
						args, GENERIC_COMMAND_ARG_ID, true);
				id = readGenCmdArgResponse.value;	
			}
			String pac = null;
			if (readGenCmdArgResponse.status) {
				readGenCmdArgResponse = readStringArgFromGenCmd(
						args, GENERIC_COMMAND_ARG_PAC, true);
				pac = readGenCmdArgResponse.value;	
			}
			String productCertificate = null;
			if (readGenCmdArgResponse.status) {
				readGenCmdArgResponse = readStringArgFromGenCmd(
						args, GENERIC_COMMAND_ARG_PRODUCT_CERT, false);
				productCertificate = readGenCmdArgResponse.value;	
			}
			if (readGenCmdArgResponse.status) {
				IdPacBean bean = new IdPacBean(id, pac);
				List<IdPacBean> ids = new ArrayList<IdPacBean>();
				ids.add(bean);
				return doRegister(node, deviceTypeId, prefix, ids, productCertificate);
			} else {
				LOGGER.error(NOT_VALID_INPUT_PARAMETERS);
			}
		} else {
			LOGGER.error(WRONG_NUMBER_OF_ARGUMENTS_FOR_THE_GENERIC_COMMAND);
		}
		return new ClientRESTGenCommandRsp(node, false);
	}

	/**
	 * Parses one "id;pac" pair per line. Lines with fewer than two fields are skipped and extra
	 * fields are ignored, so "A1;P1\nbad\nB2;P2;x" gives (A1,P1) and (B2,P2). Null or empty input
	 * gives an empty list.
	 */
	private List<IdPacBean> parseIdPacList(String deviceList) {
		List<IdPacBean> list = new ArrayList<IdPacBean>();
		if (deviceList == null) {
			return list;
		}
		String[] lines = deviceList.split("\n");
		if (lines.length > 0) {
			for (String line : lines) {
				String[] pair = line.split(";");
				if (pair.length >= 2) {
					IdPacBean bean = new IdPacBean(pair[0], pair[1]);
					list.add(bean);
				}
			}
		}
		return list;
	}

	/**
	 * Returns status true when the named argument exists and either has a value or is optional. A
	 * missing argument logs an error and returns false whether mandatory or not. A null manager or
	 * empty name returns (null, false) without logging.
	 */
	private ReadGenCmdArgResponse readStringArgFromGenCmd(
			GenCmdManager args, String argName, boolean isMandatory) {
		ReadGenCmdArgResponse res = new ReadGenCmdArgResponse(null, false);
		if (args != null && !Plat1CommonUtils.isNullOrEmpty(argName)) {
			ArgDocument.Arg arg = args.getArgByName(argName);
			if (arg != null) {
				res.value = arg.getStringValue();
				if (res.value == null && isMandatory) {
					res.status = false;
				} else {
					res.status = true;
				}
			} else {
				LOGGER.error(GENERIC_COMMAND_ERROR_MSG + argName);
			}
			return res;
		} 
		return res;
	}

	/**
	 * Sends the ids to the backend under the given type. Any non-null reply counts as success and
	 * is returned as JSON, even when some transfers failed. For example, 10 requested with 2
	 * failed still returns status true, with the counts in the payload.
	 */
	private ClientRESTGenCommandRsp doRegister(Device node, String deviceTypeId, 
			String prefix, List<IdPacBean> ids, String productCertificate) {
		RegisterSigfoxDevices register = new RegisterSigfoxDevices(prefix, ids, productCertificate);
		try {
			RegisterSigfoxDevicesResponse resp = GatewayComm.getApiManager().registerDevices(deviceTypeId, register);
			if (resp != null) {
				LOGGER.info("Device registration: " + resp.getTotal() + " devices requested, " +
						resp.getTransferFailed() + " failed, " + 
						(resp.getJobId() != null ? resp.getJobId() + " jobId" : ""));
				return new ClientRESTGenCommandRsp(node, true, resp.toJSONString());
			} else {
				LOGGER.error("NULL response invoking registerDevices SigFox API");
			}
		} catch (Exception e) {
			LOGGER.error("Not able to register device, due to: " + e.getMessage(), e);
		}
		return new ClientRESTGenCommandRsp(node, false);
	}

	/**
	 * Logs the argument name, the raw value and the exception together, so bad numeric input is
	 * traceable.
	 */
	private void logGenCommandParsingError(Exception e, String commandArgName, String commandArgValue) {
		LOGGER.error("Cannot parse " + commandArgName + " from " + 
				commandArgValue + " due to " + e.getMessage(), e);
	}

	/**
	 * Raises the flag the discovery timer checks before each run; until this is called every
	 * scheduled discovery is skipped.
	 */
	public void initComplete() {
		SigFoxWSNAspects.setInitialized(true);
	}
	
	/**
	 * Requests are never held back from enqueueing by this service.
	 */
	public boolean isDelayedEnqueueing(WSNRequest request) {
		return false;
	}

	/**
	 * Accepts only non-null generic command requests that carry an argument manager; any other
	 * request type, or null, is rejected.
	 */
	public boolean checkInput(WSNRequest request) {
		if (request != null) {
			if (request instanceof ClientRESTGenCommandRqst) {
				ClientRESTGenCommandRqst restGenCommand = (ClientRESTGenCommandRqst) request;
				GenCmdManager	args = restGenCommand.getArgs();	
				if (args != null) {
					return true;
				} else {
					LOGGER.error("Null GenCmd Args");
					return false;
				}
			}
		} 
		return false;
	}
}
