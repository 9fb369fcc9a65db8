package com.sap.iotservices.api.client.impl;
import com.sap.iotservices.api.client.IPlatoneAPI;
import com.sap.iotservices.configuration.IConfigReader;
import com.sap.iotservices.exceptions.REBadArgumentsException;
import com.sap.iotservices.exceptions.StartException;
import com.sap.iotservices.system.ICredentialUtils;
import com.sap.iotservices.utils.FilePathUtils;
import com.sap.iotservices.utils.IPlat1Service;
import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.ws.JettyServiceNames;
import com.sap.iotservices.ws.endpoints.IAppGardenLifeCycleManager;
import com.sap.iotservices.ws.endpoints.IAuthUtils;
import com.sap.iotservices.ws.endpoints.IDataModelInfo;
import com.sap.iotservices.ws.endpoints.IEdge;
import com.sap.iotservices.ws.endpoints.IEntityAPI;
import com.sap.iotservices.ws.endpoints.IPersistence;
import com.sap.iotservices.ws.endpoints.IPlatoneServerAPI;
import com.sap.iotservices.ws.endpoints.IPublic;
import com.sap.iotservices.ws.endpoints.ITemplate;
import com.sap.iotservices.ws.info.RestSecSchema;
import com.sap.iotservices.ws.proxy.IProxyJMSFactorySettable;
import com.sap.iotservices.xmlparse.IJMSFrameParser;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

import javax.jws.WebService;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.http.HTTPException;
import org.apache.cxf.ws.security.wss4j.WSS4JInInterceptor;
import org.apache.cxf.ws.security.wss4j.WSS4JOutInterceptor;
import org.osgi.service.component.annotations.Component;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementation to manage the endPoints
 */
@Component(service={IPlatoneAPI.class})
@WebService(serviceName = "ServerAPIService", portName = "ServerAPIPort")
public class PlatoneAPIReqManager implements IPlatoneAPI, IPlat1Service {

	protected static final Logger LOGGER = LoggerFactory.getLogger(PlatoneAPIReqManager.class);

	protected IPersistence portDB;
	protected ITemplate portTemplate;
	protected IDataModelInfo portDMInfo;
	protected IPlatoneServerAPI portServerAPI = null;
	protected IPublic portPubDocsAPI = null;
	protected IAppGardenLifeCycleManager appGardLifeCycleAPI = null;
	protected IEdge portEdge = null;
	protected IEntityAPI portEntityAPI = null;
	protected IAuthUtils portAuthUtilsAPI = null;

	protected String soaplocation;
	protected String restlocation;
	// Keys are service names with an optional network id suffix. Values are whether the entry is
	// REST, always false as written by reloadEndPoints.
	private ConcurrentHashMap<String, Object> endPointsLoadedMap = new ConcurrentHashMap<String, Object>();
	private boolean loadingRestEndPoints = true;
	private boolean restJsonMediaType = true;

	// A value of -1 means not yet read from configuration; loadTimeOuts fills it on first use.
	private long clientRxSoapTimeout = -1;	/** Soap Receive timeout in milli seconds */
	private long clientRxRestTimeout = -1;	/** Rest Receive timeout in milli seconds */

	private long clientConnSoapTimeout = -1;	/** Soap connection timeout in milli seconds */
	private long clientConnRestTimeout = -1;	/** Rest Connection timeout in milli seconds */

	private long clientRxPersistenceTimeout = -1;
	private long clientConnPersistenceTimeout = -1;

	private WSS4JInInterceptor securityInInterceptor;
	private WSS4JOutInterceptor securityOutInterceptor;

	private static final String PERS = JettyServiceNames.Persistence.toString();

	// Static, so every instance of this class shares one frame parser.
	private static AtomicReference<IJMSFrameParser> frameParser = new AtomicReference<>();

	/**
	 * LoadEndpoint can be used to load all non-fixed endpoints. It makes
	 * decision based on parameters received if it is going to load
	 * a ManagementService endpoint or a velocity services endpoint
	 * 
	 * @param clazz the ws endPoint class to load
	 * @param serviceName the endPoint service name
	 * @param restEndPoint true to load a rest endPoint
	 * @param restJsonMediaType true to manage messages in json format; 
	 * false otherwise
	 * @param msEndPoint true to load a ManagementService endPoint, false otherwise 
	 * @param receiveTimeOut receive timeout in milli seconds 
	 * @param connectionTimeOut connection timeout in milli seconds
	 * @return the loaded endPoint
	 * @throws StartException if the endPoint loaded is null
	 */
	public <E> E loadEndPoint(Class<E> clazz, String serviceName, boolean restEndPoint, boolean restJsonMediaType, boolean msEndPoint, long receiveTimeOut, long connectionTimeOut)
			throws StartException, REBadArgumentsException {

		// Check input parameters
		String exc = null;
		if (Plat1CommonUtils.isNullOrEmpty(serviceName)) {
			exc = "Bad service name to load endPoints: it is null or empty.";
		} else if (clazz == null) {
			exc = "clazz parameter is null.";
		}
		if (exc != null) {
			LOGGER.error(exc);
			throw new REBadArgumentsException(exc);
		}

		E loadedEndPoint = null;
		ICredentialUtils utils = getCredentialUtils();
		String username = utils.getUserName();
		String password = utils.getPsw();
		int appGardenId = utils.getTenantId();

		// ManagementService addresses and credentials are scoped by tenant, so a tenant id of 0 or
		// below is rejected before any address is built.
		if (msEndPoint && appGardenId <= 0) {
			// It is not possible to load ManagementService endPoints in case
			// the appGardenId used to instantiate the class is invalid
			exc = "Invalid appGardenId (" + appGardenId + ") to load endPoint on the MS: " + "the appGardenId of a MS must be > 0";
			LOGGER.error(exc);
			throw new REBadArgumentsException(exc);
		}

		boolean useLANendpoints = getConfig().useLANendpoints();
		boolean security = getConfig().isSecurityActive();
		String address = null;

		String tenantUser = null;

		if (restEndPoint) {

			if (msEndPoint)
				address = getMsEndPointAddr(true, serviceName, appGardenId);
			else
				address = getVelocityEndPointAddr(true, serviceName);

			// Only the REST branch reaches here. The fixed true value makes the REST client
			// mutual, matching the RestSecSchema overload.
			loadedEndPoint = (E) getWSUtils().loadRestEndPoint(username, password, appGardenId, address, clazz, security, useLANendpoints, true, receiveTimeOut, connectionTimeOut, restJsonMediaType);

		} else {

			WSS4JOutInterceptor securityOutInterc = null;
			WSS4JInInterceptor securityInInterc = null;

			if (msEndPoint) {
				address = getMsEndPointAddr(false, serviceName, appGardenId);
				try {
					// A failed lookup is only logged, and loading goes on with tenantUser still
					// null. The encryption-user choice below then falls back to the caller's
					// username.
					tenantUser = DB_GetTenantUserNameByAppGardenId(appGardenId);
				} catch (Exception e) {
					LOGGER.error("Unable to get the userName of the PlatUser tenant of the appGardenID "+appGardenId);
				}
			} 
			else
				address = getVelocityEndPointAddr(false, serviceName);

			if (security) {
				// Soap endPoints over SSL 
				if (msEndPoint) {
					// The encryption user is the tenant's user name when one was found, otherwise
					// the credential user name. Only the LAN and plain SOAP paths pass it on; the
					// HTTPS interceptors take just username and appGardenId.
					String encryptionUser = null;
					if (!Plat1CommonUtils.isNullOrEmpty(tenantUser)) {
						encryptionUser = tenantUser;
					} else {
						encryptionUser = username;
					}
					if (useLANendpoints) {

						securityInInterc = getWSUtils().getWSSecurityInInterceptorClient(useLANendpoints);
						securityOutInterc = getWSUtils().getWSSecurityOutInterceptorClient(useLANendpoints, username, appGardenId, encryptionUser);
					} 
					else {
						// This branch sits inside the SOAP else-block, so restEndPoint is always
						// false here. Only the getWSSecurity*Client pair below ever runs.
						if (restEndPoint) {

							securityInInterc = getWSUtils().getHttpsWSSecurityInInterceptorClient();
							securityOutInterc = getWSUtils().getHttpsWSSecurityOutInterceptorClient(username, appGardenId);
						} 
						else {

							securityInInterc = getWSUtils().getWSSecurityInInterceptorClient(useLANendpoints);
							securityOutInterc = getWSUtils().getWSSecurityOutInterceptorClient(useLANendpoints, username, appGardenId, encryptionUser);

						}
					}
				} 
				else {

					if (useLANendpoints) {

						securityInInterc = getWSUtils().getWSSecurityInInterceptorClient(useLANendpoints);
						securityOutInterc = getWSUtils().getWSSecurityOutInterceptorClient(useLANendpoints, username, appGardenId);
					} else {

						securityInInterc = getWSUtils().getHttpsWSSecurityInInterceptorClient();
						securityOutInterc = getWSUtils().getHttpsWSSecurityOutInterceptorClient(username, appGardenId);
					}
				}
			}
			// When security is off, both interceptors stay null and the endpoint is built without
			// WS-Security.
			loadedEndPoint = (E) getWSUtils().loadEndPoint(clazz, getConfig().isSecurityActive(), address, securityInInterc, securityOutInterc, receiveTimeOut, connectionTimeOut);
		}

		if (loadedEndPoint == null) {
			throw new StartException("Endpoint for class " + clazz + " is null");
		}
		return loadedEndPoint;
	}

	public <E> E loadEndPoint(Class<E> clazz, String serviceName, RestSecSchema secSchema,
			boolean restJsonMediaType, boolean msEndPoint)
					throws StartException, REBadArgumentsException {
		// Both timeouts default to 60000 ms, which is 60 s.
		return loadEndPoint(clazz, serviceName, secSchema, restJsonMediaType, msEndPoint, 60000, 60000);
	}

	/**
	 * Load a REST endPoint according to the secSchema parameter.
	 * 
	 * If (security = true && useLANEndpoint = true) then secSchema must be basic
	 * If (security = true && useLANEndpoint = false) then secSchema must be https
	 * If (security = false) then secSchema must be none
	 * else an exception is thrown
	 * 
	 * @param clazz the ws endPoint class to load
	 * @param serviceName the endPoint service name
	 * @param secSchema the REST service security schema
	 * @param restJsonMediaType true to use jsonMediaType, false to use xmlMediaType 
	 * @param msEndPoint if true the endPoint messages have tenant scope otherwise not
	 * @param receiveTimeOut receive timeout in milli seconds 
	 * @param connectionTimeOut connection timeout in milli seconds
	 * @return the loaded endPoint
	 * @throws StartException 
	 * @throws REBadArgumentsException 
	 */
	public <E> E loadEndPoint(Class<E> clazz, String serviceName, RestSecSchema secSchema, boolean restJsonMediaType, boolean msEndPoint, long receiveTimeOut, long connectionTimeOut)
			throws StartException, REBadArgumentsException {

		// This overload checks the schema against the configuration instead of choosing
		// interceptors itself. A null secSchema passes both checks.
		checkLoadingInputParameters(clazz, serviceName, secSchema, msEndPoint);

		E loadedEndPoint = null;
		ICredentialUtils utils = getCredentialUtils();
		String username = utils.getUserName();
		String password = utils.getPsw();
		int appGardenId = utils.getTenantId();

		if (msEndPoint && appGardenId <= 0) {
			// It is not possible to load ManagementService endPoints in case
			// the appGardenId used to instantiate the class is invalid
			String exc = "Invalid appGardenId (" + appGardenId + ") to load endPoint on the MS: " + "the appGardenId of a MS must be > 0";
			LOGGER.error(exc);
			throw new REBadArgumentsException(exc);
		}
		boolean useLANendpoints = getConfig().useLANendpoints();
		boolean security = getConfig().isSecurityActive();
		// REST clients from this path are always requested as mutual.
		Boolean mutual = true;

		String address = null;

		// This throws when the configuration's security and LAN flags disagree with secSchema. For
		// example, security on with LAN off requires https.
		validateLoadingInputParameters(secSchema, security , useLANendpoints);

		if (msEndPoint) {
			address = getMSEndPointAddr(secSchema, serviceName, useLANendpoints);
		} 
		else {
			address = getVelocityEndPointAddr(secSchema, serviceName, useLANendpoints);
		}

		loadedEndPoint = (E) getWSUtils().loadRestEndPoint(username, password, appGardenId, address, clazz, security, useLANendpoints, mutual, receiveTimeOut, connectionTimeOut, restJsonMediaType);

		if (loadedEndPoint == null) {
			throw new StartException("Endpoint for class " + clazz + " is null");
		}
		return loadedEndPoint;
	}

	/**
	 * Check the input parameters in loading endPoint
	 * @param clazz
	 * @param serviceName
	 * @param secSchema
	 * @param msEndPoint
	 * @throws REBadArgumentsException
	 */
	private <E> void checkLoadingInputParameters(Class<E> clazz, String serviceName, RestSecSchema secSchema, boolean msEndPoint)
			throws REBadArgumentsException {

		String exc = null;

		if (Plat1CommonUtils.isNullOrEmpty(serviceName)) {
			exc = "Bad service name to load endPoints: it is null or empty.";
		} else if (clazz == null) {
			exc = "clazz parameter is null.";
		} else if (secSchema != null) {
			// Every current constant passes. The default branch only rejects values added to
			// RestSecSchema later.
			switch (secSchema) {
			case none:
			case basic:
			case https:
				break;
			default:
				exc = "Unsupported RestSecSchema";
			}
		}

		if (exc != null) {
			LOGGER.error(exc);
			throw new REBadArgumentsException(exc);
		}
	}

	/**
	 * Check if the parameters specified in the secSchema are compatible with the parameters
	 * specified in the configuration .xml file.
	 * If false the loading endPoint cannot be completed correctly.
	 * @param restSecSchema the REST service security schema
	 * @param security
	 * @param useLANendpoints
	 * @throws REBadArgumentsException 
	 */
	private void validateLoadingInputParameters(RestSecSchema restSecSchema, boolean security , boolean useLANendpoints)
			throws REBadArgumentsException{

		boolean incompatibility = false;
		String incExc = "Incompatibility between secSchema parameter and the couple "
				+ "security-useLANendpoints specified in the configuration .xml file";

		if (restSecSchema != null)
		{
			if (security)
			{
				if (useLANendpoints)
				{  
					/**
					 * Case  	Security: Inner LAN
					 * 			UseLanEndPoints:true
					 */
					if (!restSecSchema.equals(RestSecSchema.basic))
					{
						incompatibility = true;
					}
				}
				else
				{	
					/**
					 * Case  	Security: Over SSL
					 * 			UseLanEndPoints:false
					 */
					if (!restSecSchema.equals(RestSecSchema.https))
					{
						incompatibility = true;
					}
				}
			}
			else
			{
				/**
				 * Case  	No Security
				 */
				if (!restSecSchema.equals(RestSecSchema.none))
				{
					incompatibility = true;
				}
			}
		}
		if (incompatibility) {
			throw new REBadArgumentsException(incExc);
		}
	}

	/**
	 * @param serviceName service name
	 * @param clientRxTimeout Receive timeout in milli seconds
	 * @param clientConnTimeout connection timeout in milli seconds
	 */
	private void loadTimeOuts (String serviceName, long clientRxTimeout, long clientConnTimeout) {

		// Setup clientRxSoapTimeout if it is not been initialized yet
		if (clientRxSoapTimeout < 0)
			clientRxSoapTimeout = getConfig().getClientRxTimeout(IConfigReader.wsprotocol.SOAP, "http");
		if (clientRxRestTimeout < 0)
			clientRxRestTimeout = getConfig().getClientRxTimeout(IConfigReader.wsprotocol.REST, "http");
		if (clientConnSoapTimeout < 0)	
			clientConnSoapTimeout = getConfig().getClientConnTimeout(IConfigReader.wsprotocol.SOAP, "http");
		if (clientConnRestTimeout < 0)	
			clientConnRestTimeout = getConfig().getClientConnTimeout(IConfigReader.wsprotocol.REST, "http");

		// The persistence timeouts are derived once from the SOAP or REST defaults, depending on
		// loadingRestEndPoints. This block must run after the four defaults above are filled in,
		// or it would copy -1.
		if (clientRxPersistenceTimeout < 0 || clientConnPersistenceTimeout < 0) {
			clientRxPersistenceTimeout = clientRxSoapTimeout;



			clientConnPersistenceTimeout = clientConnSoapTimeout;
			if (loadingRestEndPoints) {

				clientRxPersistenceTimeout = clientRxRestTimeout;
				clientConnPersistenceTimeout = clientConnRestTimeout;
			}
		}
		// An override applies only when both values are strictly positive. For example, (30000, 0)
		// keeps all the configured defaults.
		if (clientRxTimeout > 0 && clientConnTimeout > 0) {
			clientRxSoapTimeout = clientRxTimeout;
			clientRxRestTimeout = clientRxTimeout;

			clientConnSoapTimeout = clientConnTimeout;
			clientConnRestTimeout = clientConnTimeout;
			// The persistence timeouts follow an override only for services whose name starts with
			// the Persistence name, such as the REST variant. Other services leave them as derived
			// above.
			if (serviceName != null && serviceName.startsWith(PERS)) {
				clientRxPersistenceTimeout = clientRxTimeout;
				clientConnPersistenceTimeout = clientConnTimeout;
			}
		}
	}

	public String getUsername() {
		return getCredentialUtils().getUserName();
	}

	public String getPassword() {
		return getCredentialUtils().getPsw();
	}

	public int getAppGardenId() {
		return getCredentialUtils().getTenantId();
	}

	protected <E> E loadEndPoint(String servName, Class<E> clazz, String address) {
		// Both timeouts default to 60000 ms. The shared interceptors held by this instance are
		// used.
		return loadEndPoint(servName, clazz, address, 60000, 60000);
	}

	protected <E> E loadEndPoint(String servName, Class<E> clazz, String address, long rxTimeOut, long connTimeOut) {
		return loadEndPoint(servName, clazz, address, rxTimeOut, connTimeOut, securityInInterceptor, securityOutInterceptor);
	}

	protected <E> E loadEndPoint(String servName, Class<E> clazz, String address, long rxTimeOut, long connTimeOut, WSS4JInInterceptor inInterceptor, WSS4JOutInterceptor outInterceptor) {
		if (address == null || address.isEmpty()) {
			// An empty address falls back to soaplocation plus the service name, concatenated with
			// no separator.
			address = soaplocation + servName;
		}
		return (E) getWSUtils().loadEndPoint(clazz, getConfig().isSecurityActive(), address, inInterceptor, outInterceptor, rxTimeOut, connTimeOut);
	}

	public <E> boolean reloadEndPoints(String serviceName, Class<E> clazz, long clientRxTimeout, long clientConnTimeout) {
		return reloadEndPoints(serviceName, clazz, clientRxTimeout, clientConnTimeout, null);
	}

	/**
	 * reloadEndPoints manages the reload of the endPoint. 
	 * 
	 * @param serviceName the name of the service of the endPoint to reload
	 * @param clazz the class of the endPoint reloaded
	 * @param clientRxTimeout the new reception timeout
	 * @param clientConnTimeout the new connection timeout
	 * @param acsiNetId the network id of the endPoint
	 * @return the result of the reload operation 
	 */
	public <E> boolean reloadEndPoints(String serviceName, Class<E> clazz, long clientRxTimeout, long clientConnTimeout, Integer acsiNetId) {

		// Reload is refused for a null or Unknown name or a negative timeout. A timeout of 0
		// passes this check.
		if (serviceName != null && !serviceName.equals(JettyServiceNames.Unknown.toString()) && clientRxTimeout >= 0 && clientConnTimeout >= 0) {
			boolean restEndPoint = false;
			String servName = serviceName;

			if (acsiNetId != null && acsiNetId > 0) {
				// A positive network id is appended to the key, so each network's DoryBootstrapper
				// gets its own entry. For example, name "X" with id 3 gives "X3". The conversion
				// below still uses the bare serviceName.
				servName = servName + acsiNetId;
			}

			// The entry is written before loading and is not removed if loading then fails.
			endPointsLoadedMap.put(servName, restEndPoint);
			try {
				// Any exception, including a failed name conversion, is caught below and reported
				// as false.
				JettyServiceNames sName = JettyServiceNames.convert(serviceName);
				switch (sName) {
				case DoryBootstrapper:
				case DoryBootstrapperRest:
					getDoryBootstrapper(acsiNetId, true, clientRxTimeout, clientConnTimeout);
					break;
				default:
					loadEndPoints(serviceName, clazz, clientRxTimeout, clientConnTimeout);
				}

				return true;
			} catch (Exception e) {
				LOGGER.error("Failed to reload the endPoint " + serviceName);
				return false;
			}
		} else {
			LOGGER.warn("Try to update ws client timeout with invalid input parameters: the operation is not performed.");
		}
		return false;
	}

	private <E> E loadRestEndPoint(String username, String password, String servName, Class<E> clazz, long rxTimeOut, long connTimeOut) {
		return loadRestEndPoint(username, password, servName, clazz, rxTimeOut, connTimeOut, null);
	}

	private <E> E loadRestEndPoint(String username, String password, String servName, Class<E> clazz, long rxTimeOut, long connTimeOut, Integer acsiNetId) {

		boolean security = getConfig().isSecurityActive();
		boolean useLANendpoints = getConfig().useLANendpoints();
		Boolean mutual = true;

		// The address is restlocation followed directly by the service name and, for a positive
		// network id, the id. No separator is inserted, so restlocation must carry its own
		// trailing slash.
		String address = restlocation + servName;

		if (acsiNetId != null && acsiNetId > 0) {
			address += acsiNetId;
		}

		return (E) getWSUtils().loadRestEndPoint(username, password, getCredentialUtils().getTenantId(), address, clazz, security, useLANendpoints, mutual, rxTimeOut, connTimeOut , restJsonMediaType);
	}

	public IPersistence getPersistenceAPI() {
		// In velocity mode the proxy getter is returned, and no endpoint is loaded.
		if (FilePathUtils.isVelocity) {
			return getDBProxy();
		}
		try {
			// The REST or SOAP variant is picked by loadingRestEndPoints. On StartException, the
			// field keeps its previous value, which may be null.
			if (loadingRestEndPoints)
				portDB = (IPersistence) loadEndPoints(JettyServiceNames.PersistenceRest);
			else
				portDB = (IPersistence) loadEndPoints(JettyServiceNames.Persistence);
		} catch (StartException e) {
			LOGGER.error("Cannot load endpoints due to " + e, e);
		}
		return portDB;
	}

	public ITemplate getTemplateAPI() {
		if (FilePathUtils.isVelocity) {
			return getTemplate();
		}
		try {
			if (loadingRestEndPoints) {
				portTemplate = (ITemplate) loadEndPoints(JettyServiceNames.TemplateRest);
			} else {
				portTemplate = (ITemplate) loadEndPoints(JettyServiceNames.Template);
			}
		} catch (StartException e) {
			LOGGER.error("Cannot load endpoints due to " + e, e);
		}
		return portTemplate;
	}

	public IDataModelInfo getDMInfoAPI() {
		if (FilePathUtils.isVelocity) {
			return getDMInfo();
		}
		try {
			if (loadingRestEndPoints) {
				portDMInfo = (IDataModelInfo) loadEndPoints(JettyServiceNames.DMInfoRest);
			} else {
				portDMInfo = (IDataModelInfo) loadEndPoints(JettyServiceNames.DMInfo);
			}
		} catch (StartException e) {
			LOGGER.error("Cannot load endpoints due to " + e, e);
		}
		return portDMInfo;
	}

	public IPlatoneServerAPI getServerAPI() {
		if (FilePathUtils.isVelocity) {
			return getServer();
		}
		try {
			if (loadingRestEndPoints) {
				portServerAPI = (IPlatoneServerAPI) loadEndPoints(JettyServiceNames.PlatoneServerAPIRest);
			} else {
				portServerAPI = (IPlatoneServerAPI) loadEndPoints(JettyServiceNames.PlatoneServerAPI);
			}
		} catch (StartException e) {
			LOGGER.error("Cannot load endpoints due to " + e, e);
		}
		return portServerAPI;
	}

	public IPublic getPubDocsAPI() {
		if (FilePathUtils.isVelocity) {
			return getPubDocs();
		}
		try {
			// Only the SOAP PubDocs service is loaded, whatever loadingRestEndPoints says.
			portPubDocsAPI = (IPublic) loadEndPoints(JettyServiceNames.PubDocs);
		} catch (StartException e) {
			LOGGER.error("Cannot load endpoints due to " + e, e);
		}
		return portPubDocsAPI;
	}

	public IEntityAPI getEntityAPI() {
		if (FilePathUtils.isVelocity) {
			return getIEntityAPI();
		}
		try {
			if (loadingRestEndPoints) {
				portEntityAPI = (IEntityAPI) loadEndPoints(JettyServiceNames.EntityAPIRest);
			} else {
				portEntityAPI = (IEntityAPI) loadEndPoints(JettyServiceNames.EntityAPI);
			}
		} catch (StartException e) {
			LOGGER.error("Cannot load endpoints due to " + e, e);
		}
		return portEntityAPI;
	}

	public IAppGardenLifeCycleManager getAppGardLifeCycleAPI() {
		// Unlike the other getters, there is no velocity shortcut, so this one always loads an
		// endpoint.
		try {
			if (loadingRestEndPoints) {
				appGardLifeCycleAPI = (IAppGardenLifeCycleManager) loadEndPoints(JettyServiceNames.AppGardLifeCycleRest);
			} else {
				appGardLifeCycleAPI = (IAppGardenLifeCycleManager) loadEndPoints(JettyServiceNames.AppGardLifeCycle);
			}
		} catch (StartException e) {
			LOGGER.error("Cannot load endpoints due to " + e, e);
		}
		return appGardLifeCycleAPI;
	}

	public IEdge getEdgeAPI() {
		if (FilePathUtils.isVelocity) {
			return getEdge();
		}
		try {
			if (loadingRestEndPoints) {
				portEdge = (IEdge) loadEndPoints(JettyServiceNames.EdgeRest);
			} else {
				portEdge = (IEdge) loadEndPoints(JettyServiceNames.Edge);
			}
		} catch (StartException e) {
			LOGGER.error("Cannot load endpoints due to " + e, e);
		}
		return portEdge;
	}

	public IAuthUtils getAuthUtilsAPI() {
		if (FilePathUtils.isVelocity) {
			return getAuthUtils();
		}
		try {
			if (loadingRestEndPoints) {
				portAuthUtilsAPI = (IAuthUtils) loadEndPoints(JettyServiceNames.AuthUtilsRest);
			} else {
				portAuthUtilsAPI = (IAuthUtils) loadEndPoints(JettyServiceNames.AuthUtils);
			}
		} catch (StartException e) {
			LOGGER.error("Cannot load endpoints due to " + e, e);
		}
		return portAuthUtilsAPI;
	}

	protected static <E extends IProxyJMSFactorySettable> List<E> setFactory(List<E> result) {
		if (result != null) {
			// The parser is read once and shared by every item in the list.
			IJMSFrameParser frameParser = getFrameParser();
			for (E item : result) {
				item.setFrameFactory(frameParser);
			}
		}
		return result;
	}

	protected static <E extends IProxyJMSFactorySettable> E setFactory(E result) {
		if (result != null) {
			result.setFrameFactory(getFrameParser());
		}
		return result;
	}

	protected static boolean checkReloadEndpoint(WebServiceException webSerExc) {
		// Only an HTTP 404 wrapped as the direct cause counts as a reason to reload. Other
		// failures return false.
		return (webSerExc.getCause() != null && webSerExc.getCause() instanceof HTTPException && ((HTTPException) webSerExc.getCause()).getStatusCode() == 404);
	}
}
