package com.sap.iotservices.api.client.impl;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sap.iotservices.api.client.IPlatoneAPI;
import com.sap.iotservices.configuration.IConfigReader;
import com.sap.iotservices.exceptions.REBadArgumentsException;
import com.sap.iotservices.exceptions.StartException;
import com.sap.iotservices.jms.SIPCInterface;
import com.sap.iotservices.system.ICredentialUtils;
import com.sap.iotservices.utils.FilePathUtils;
import com.sap.iotservices.utils.IPlat1Service;
import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.utils.VMArgName;
import com.sap.iotservices.ws.JettyServiceNames;
import com.sap.iotservices.ws.endpoints.IAppGardenLifeCycleManager;
import com.sap.iotservices.ws.endpoints.IAuthUtils;
import com.sap.iotservices.ws.endpoints.IBootstrapper;
import com.sap.iotservices.ws.endpoints.IDataModelInfo;
import com.sap.iotservices.ws.endpoints.IEdge;
import com.sap.iotservices.ws.endpoints.IEntityAPI;
import com.sap.iotservices.ws.endpoints.IPersistence;
import com.sap.iotservices.ws.endpoints.IPlatoneServerAPI;
import com.sap.iotservices.ws.endpoints.IPublic;
import com.sap.iotservices.ws.endpoints.ITemplate;
import com.sap.iotservices.ws.proxy.IProxyAppGarden;
import com.sap.iotservices.ws.proxy.IProxyPlatUser;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.jws.WebService;

import org.apache.cxf.binding.soap.interceptor.AbstractSoapInterceptor;
import org.apache.cxf.jaxws.JaxWsProxyFactoryBean;
import org.apache.cxf.ws.security.wss4j.WSS4JInInterceptor;
import org.apache.cxf.ws.security.wss4j.WSS4JOutInterceptor;
import org.osgi.service.component.annotations.Component;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Component(service = IPlatoneAPI.class)
@WebService(serviceName = "ServerAPIService", portName = "ServerAPIPort")
public class PlatoneAPIReqManager implements IPlatoneAPI, IPlat1Service
{

  private static final int NETWORK_ID_NOT_SPECIFIED = -1;

  @FunctionalInterface
  private interface IAssignEndpoint {

    void assign(Object object);
  }

  protected static final Logger LOGGER = LoggerFactory.getLogger(PlatoneAPIReqManager.class);

  protected Map<Integer, SIPCInterface> sipcDoryCommands = new HashMap<>();

  protected final static int RETRY_COMMANDS = 3;
  protected final static int WAIT_BEFORE_RETRY = 2000;
  protected JaxWsProxyFactoryBean factory = new JaxWsProxyFactoryBean();
  protected IPersistence portDB;
  protected ITemplate portTemplate;
  protected IDataModelInfo portDMInfo;
  protected IPlatoneServerAPI portServerAPI = null;
  protected IPublic portPubDocsAPI = null;
  protected IAppGardenLifeCycleManager appGardLifeCycleAPI = null;
  protected IEdge portEdge = null;
  protected IEntityAPI portEntityAPI = null;
  protected IAuthUtils portAuthUtilsAPI = null;

  protected Map<Integer, IBootstrapper> portsBootstrapper = new HashMap<>();

  protected String soaplocation;
  protected String restlocation;
  protected Object synch = new Object();

  protected boolean forcedReloaded = false;
  private ConcurrentHashMap<String, Object> endPointsLoadedMap = new ConcurrentHashMap<>();

  private boolean loadingRestEndPoints = true;
  private boolean restJsonMediaType = true;
  

  private long clientRxSoapTimeout = -1;
  private long clientRxRestTimeout = -1;
  private long clientConnSoapTimeout = -1;
  private long clientConnRestTimeout = -1;
  private long clientRxPersistenceTimeout = -1;
  private long clientConnPersistenceTimeout = -1;


  private WSS4JInInterceptor securityInInterceptor;
  private WSS4JOutInterceptor securityOutInterceptor;

  protected AbstractSoapInterceptor genClientInInterceptor;

  protected IProxyAppGarden appGard = null;
  protected String tenantUserName = null;

  protected IProxyPlatUser user = null;

  /**
   * Unknown JSON properties are ignored instead of failing deserialization.
   */
  static protected ObjectMapper jsonMapper = (new ObjectMapper()).configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

  public PlatoneAPIReqManager()
  {
    // Both flags are read once from system properties at construction. The setters can change them
    // later.
    loadingRestEndPoints = FilePathUtils.parseBooleanSysProperty(VMArgName.loadingRestEndPoints);
    restJsonMediaType = FilePathUtils.parseBooleanSysProperty(VMArgName.restJsonMediaType);
    if (LOGGER.isDebugEnabled())
    {
      LOGGER.debug("Starting " + PlatoneAPIReqManager.class.getName()
              + ", loadingRestEndPoints: " + loadingRestEndPoints
              + " restJsonMediaType: " + restJsonMediaType);

    }
  }

  public boolean isLoadingRestEndPoints()
  {
    return loadingRestEndPoints;
  }

  public void setLoadingRestEndPoints(boolean loadingRestEndPoints)
  {
    this.loadingRestEndPoints = loadingRestEndPoints;
  }

  public boolean isRestJsonMediaType()
  {
    return restJsonMediaType;
  }

  public void setRestJsonMediaType(boolean restJsonMediaType)
  {
    this.restJsonMediaType = restJsonMediaType;
  }

  public void initService()
  {
  }

  private static final String PERS = JettyServiceNames.Persistence.toString();
  private static final String PERS_REST = JettyServiceNames.PersistenceRest.toString();

  /**
   * Resolves the interface class registered for the service name. It fails at start-up if none is
   * registered.
   */
  private <T> Object loadEndPoints(JettyServiceNames serviceName) throws StartException {
    if (serviceName.getInterfaceClass() != null) {
      return loadEndPoints(serviceName.getInterfaceClass());
    }
    throw new StartException("Error in startting endpoint, missing Interface for service " + serviceName);
  }

  @Override
  public <E> E loadEndPoints(String serviceName, Class<E> clazz, long clientRxTimeout, long clientConnTimeout)
          throws StartException {
    synchronized (synch) {
      // A cached endpoint is reused only when no forced reload is pending, a name is given, and
      // the cached value is an instance of the requested class. Any other cached value, such as a
      // Boolean status flag, falls through and the endpoint is reloaded.
      if (forcedReloaded == false && serviceName != null && endPointsLoadedMap.containsKey(serviceName)) {
        Object endP = endPointsLoadedMap.get(serviceName);
        if (endP != null && clazz.isInstance(endP)) {
          return (E) endP;

        }
      }
      ICredentialUtils credUtils = getCredentialUtils();
      String username = credUtils.getUserName();
      String password = credUtils.getPsw();
      boolean security = getConfig().isSecurityActive();
      boolean useLANendpoints = getConfig().useLANendpoints();

      // HTTPS is used only when security is on and LAN endpoints are off. The same test picks the
      // SOAP/REST variant of the core URI.
      String protocol = security && !useLANendpoints ? "https" : "http";
      soaplocation = getConfig().getCoreURI(security && !useLANendpoints ? IConfigReader.wsprotocol.SOAP_HTTPS : IConfigReader.wsprotocol.SOAP, protocol) + "/";
      restlocation = getConfig().getCoreURI(security && !useLANendpoints ? IConfigReader.wsprotocol.REST_HTTPS : IConfigReader.wsprotocol.REST, protocol) + "/";
      boolean loadAllEndPoints = true;
      if (serviceName != null && !serviceName.equals(JettyServiceNames.Unknown.toString())) {
        // Marks the named service as not loaded before anything is attempted. If a load below
        // throws, the entry stays false and the next call does not treat it as cached.
        endPointsLoadedMap.put(serviceName, false);
        loadAllEndPoints = false;
      }

      // Must run before any endpoint load, because every load below reads the timeout fields it
      // sets.
      loadTimeOuts(serviceName, clientRxTimeout, clientConnTimeout);

      // Fetched on every call, so each reload picks up the current generic client interceptor.
      genClientInInterceptor = getWSUtils().getWSGenericClientInInterceptor();

      // Interceptors are refreshed only when security is on. Otherwise the fields keep whatever an
      // earlier call left in them.
      if (security) {
        if (useLANendpoints) {
          securityInInterceptor = getWSUtils().getWSSecurityInInterceptorClient(useLANendpoints);
          securityOutInterceptor = getWSUtils().getWSSecurityOutInterceptorClient(useLANendpoints, username, credUtils.getTenantId());

        } else {
          securityInInterceptor = getWSUtils().getHttpsWSSecurityInInterceptorClient();
          securityOutInterceptor = getWSUtils().getHttpsWSSecurityOutInterceptorClient(username, credUtils.getTenantId());           
        }
         
      }

      String servName = JettyServiceNames.Unknown.toString();
      // In velocity mode, persistence and all endpoints up to Edge are skipped. Only the
      // app-garden lifecycle step and the generic fallback below can run.
      if (!FilePathUtils.isVelocity) {

        // A request whose name starts with the persistence prefix stops right after persistence is
        // ensured and gets portDB back, even if clazz is another type. Null, Unknown and all other
        // names go on to the remaining endpoints.
        boolean loadOtherEndP = loadAllEndPoints || serviceName == null || !serviceName.startsWith(PERS);

        Object endPointsLoadedMapPersRest = endPointsLoadedMap.get(PERS_REST);
        Object endPointsLoadedMapPersSoap = endPointsLoadedMap.get(PERS);
        // Persistence counts as loaded only when its map entry exists and is not Boolean false.
        // Which entry is checked, REST or SOAP, depends on loadingRestEndPoints. An absent entry,
        // or false left by a failed or unfinished load, triggers a new load before any other
        // endpoint.
        if (!((loadingRestEndPoints && endPointsLoadedMapPersRest != null && !endPointsLoadedMapPersRest.equals(false))
                || (!loadingRestEndPoints && endPointsLoadedMapPersSoap != null && !endPointsLoadedMapPersSoap.equals(false)))) {
          // Load the persistence endpoint if it is not loaded yet

          if (loadingRestEndPoints) {
            servName = PERS_REST;
            if (security) {
              this.portDB = loadRestEndPoint(username, password, servName, IPersistence.class, clientRxPersistenceTimeout, clientConnPersistenceTimeout);
            } else {
              this.portDB = loadRestEndPoint(null, null, servName, IPersistence.class, clientRxPersistenceTimeout, clientConnPersistenceTimeout);
            }
          } else {
            servName = PERS;
            this.portDB = loadEndPoint(servName, IPersistence.class, null, clientRxPersistenceTimeout, clientConnPersistenceTimeout);
          }
          if (this.portDB == null) {
            endPointsLoadedMap.put(servName, false);
            throw new StartException("Endpoint Persistence is null");
          }
          // Replaces the true flag that loadEndPoint stored with the endpoint itself, so the cache
          // check above can return it.
          endPointsLoadedMap.put(servName, portDB);
        }

        if (!loadOtherEndP) {
          return (E) this.portDB;
        }

        // Each step returns a non-null result only when loadAllEndPoints is set or serviceName
        // matches that step's SOAP or REST name. So the first match wins and ends the method. With
        // loadAllEndPoints set, that is always the template step.
        E loadedEp = this.initSingleEndpoint(ITemplate.class, serviceName,  JettyServiceNames.Template ,JettyServiceNames.TemplateRest, security
                , loadAllEndPoints, e -> portTemplate = (ITemplate) e);
        if (loadedEp != null) {
          return loadedEp;
        }
        loadedEp = this.initSingleEndpoint(IDataModelInfo.class, serviceName, JettyServiceNames.DMInfo, JettyServiceNames.DMInfoRest, security
                , loadAllEndPoints, e -> portDMInfo = (IDataModelInfo) e);
        if (loadedEp != null) {
          return loadedEp;
        }
        loadedEp = this.initSingleEndpoint(IPlatoneServerAPI.class, serviceName, JettyServiceNames.PlatoneServerAPI, JettyServiceNames.PlatoneServerAPIRest, security
                , loadAllEndPoints, e -> portServerAPI = (IPlatoneServerAPI) e);
        if (loadedEp != null) {
          return loadedEp;
        }
        loadedEp = this.initSingleEndpoint(IPublic.class, serviceName, JettyServiceNames.PubDocs, JettyServiceNames.PubDocs, security
                , loadAllEndPoints, e -> portPubDocsAPI = (IPublic) e);
        if (loadedEp != null) {
          return loadedEp;
        }
        loadedEp = this.initSingleEndpoint(IEntityAPI.class, serviceName, JettyServiceNames.EntityAPI, JettyServiceNames.EntityAPIRest, security
                , loadAllEndPoints, e -> portEntityAPI = (IEntityAPI) e);
        if (loadedEp != null) {
          return loadedEp;
        }
        loadedEp = this.initSingleEndpoint(IAuthUtils.class, serviceName, JettyServiceNames.AuthUtils, JettyServiceNames.AuthUtilsRest, security
                , loadAllEndPoints, e -> portAuthUtilsAPI = (IAuthUtils) e);
        if (loadedEp != null) {
          return loadedEp;
        }
        loadedEp = this.initSingleEndpoint(IEdge.class, serviceName, JettyServiceNames.Edge, JettyServiceNames.EdgeRest, security
                , loadAllEndPoints, e -> portEdge = (IEdge) e);
        if (loadedEp != null) {
          return loadedEp;
        }
      }

      E loadedEp = this.initSingleEndpoint(IAppGardenLifeCycleManager.class, serviceName, JettyServiceNames.AppGardLifeCycle, JettyServiceNames.AppGardLifeCycleRest, security
              , loadAllEndPoints, e -> appGardLifeCycleAPI = (IAppGardenLifeCycleManager) e);
      if (loadedEp != null) {
        return loadedEp;
      }

      // Generic fallback for names that no step above matched. Passing true for loadAllEndPoints
      // forces the load. Passing Unknown for both names makes the SOAP branch resolve the address
      // from serviceName itself.
      E res = this.loadEndPoint(true, clazz, serviceName, JettyServiceNames.Unknown, JettyServiceNames.Unknown, security);

      if (res != null) {
        endPointsLoadedMap.put(serviceName, res);
        forcedReloaded = false;
      }
      return res;
    }
  }

  private <E> E initSingleEndpoint(Class<E> clazz, String serviceName, JettyServiceNames soapServName
          , JettyServiceNames restServName, boolean security, boolean loadAllEndPoints, IAssignEndpoint assignTask) throws StartException{
    // On success, clears the forced-reload flag, caches the endpoint under the caller's
    // serviceName, and stores it in its field through assignTask.
    E epLoaded = this.loadEndPoint(loadAllEndPoints, clazz, serviceName, soapServName, restServName, security);
    if (epLoaded != null) {
      forcedReloaded = false;
      endPointsLoadedMap.put(serviceName, epLoaded);
      assignTask.assign(epLoaded);
    }
    return epLoaded;
  }

  private <E> E loadEndPoint(boolean loadAllEndPoints, Class<E> clazz, String serviceName, JettyServiceNames soapServName,
          JettyServiceNames restServName, boolean security) throws StartException {
    String soapServNameStr = (soapServName != null) ? soapServName.toString() : null;
    String restServNameStr = (restServName != null) ? restServName.toString() : null;
    // Returns null, rather than throwing, when this endpoint was not asked for. Callers rely on
    // null to move to the next step.
    if (loadAllEndPoints
            || (serviceName != null && (serviceName.equals(soapServNameStr) || serviceName.equals(restServNameStr)))) {
      String servName = serviceName;
      E loadedEndPoint = null;
      ICredentialUtils utils = getCredentialUtils();
      String username = utils.getUserName();
      String password = utils.getPsw();
      int appGardenID = utils.getTenantId();
      // The SOAP branch runs only when REST loading is off and a SOAP name exists. Otherwise the
      // REST branch is used.
      if (!loadingRestEndPoints && soapServName != null) {
        // Unknown, or a missing SOAP name, falls back to the caller's serviceName as the lookup
        // key.
        servName = (soapServName != JettyServiceNames.Unknown && soapServName != null) ? soapServNameStr : serviceName;
        String address = null;
        JettyServiceNames sName = JettyServiceNames.convert(serviceName);
        switch (sName) {
          case AppGardLifeCycle:
          case AppGardLifeCycleRest:
            address = getAppGardenAddr(false, serviceName);
            WSS4JOutInterceptor securityOutInterc = null;
            WSS4JInInterceptor securityInInterc = null;

            // Tenant id 0 reuses the shared out-interceptor built in the public loadEndPoints and
            // sets no in-interceptor. Any other tenant gets interceptors built for its own tenant
            // id.
            if (utils.getTenantId() != 0) {
              String encryptionUser = null;
              // The tenant user name, when set, takes precedence over the credential user for
              // encryption.
              if (!Plat1CommonUtils.isNullOrEmpty(tenantUserName)) {
                encryptionUser = tenantUserName;
              } else {
                encryptionUser = username;
              }
              // With security off, both interceptors stay null even for a non-zero tenant.
              if (getConfig().isSecurityActive()) {
                boolean useLANendpoints = getConfig().useLANendpoints();
                if (getConfig().useLANendpoints()) {
                  securityInInterc = getWSUtils().getWSSecurityInInterceptorClient(useLANendpoints);
                  securityOutInterc = getWSUtils().getWSSecurityOutInterceptorClient(useLANendpoints, username, appGardenID, encryptionUser);
                } else {
                  if (this.loadingRestEndPoints) {
                    securityInInterc = getWSUtils().getHttpsWSSecurityInInterceptorClient();
                    securityOutInterc = getWSUtils().getHttpsWSSecurityOutInterceptorClient(username, appGardenID);                    
                  } else {
                    securityInInterc = getWSUtils().getWSSecurityInInterceptorClient(useLANendpoints);
                    securityOutInterc = getWSUtils().getWSSecurityOutInterceptorClient(useLANendpoints, username, appGardenID);                    
                  }
                }
              }
            } else {
              securityOutInterc = securityOutInterceptor;
            }

            loadedEndPoint = (E) getWSUtils().loadEndPoint(clazz, getConfig().isSecurityActive(), address, securityInInterc, securityOutInterc, clientRxSoapTimeout, clientConnSoapTimeout);
            break;
          default:
            loadedEndPoint = this.loadEndPoint(servName, clazz, address, clientRxSoapTimeout, clientConnSoapTimeout);
            break;
        }
      } else {
        servName = (restServName != JettyServiceNames.Unknown && restServName != null) ? restServNameStr : serviceName;
        // The app-garden REST endpoint is addressed as the app-garden base address plus
        // serviceName. It always uses the IAppGardenLifeCycleManager interface, whatever clazz is.
        if (JettyServiceNames.AppGardLifeCycleRest.equals(restServName)) {
          loadedEndPoint = (E) getWSUtils().loadRestEndPoint(username, password, appGardenID, getAppGardenAddr(true, null) + serviceName, IAppGardenLifeCycleManager.class, security
                  , getConfig().useLANendpoints(), true, clientRxRestTimeout, clientConnRestTimeout, restJsonMediaType);
        } else if (security) {
          loadedEndPoint = this.loadRestEndPoint(username, password, servName, clazz, clientRxRestTimeout, clientConnRestTimeout);
        } else {
          loadedEndPoint = this.loadRestEndPoint(null, null, servName, clazz, clientRxRestTimeout, clientConnRestTimeout);
        }
      }
      if (loadedEndPoint != null) {
        // Stores only a true flag under the resolved name. Callers that keep the instance
        // overwrite it afterwards.
        endPointsLoadedMap.put(servName, true);
        return loadedEndPoint;
      } else {
        // A null endpoint for a requested service is an error here, unlike the not-requested case,
        // which returns null.
        throw new StartException("Endpoint for class " + clazz + " is null");
      }
    }
    return null;
  }

  @Override
  public <E> E loadEndPoint(Class<E> clazz, String serviceName, boolean restEndPoint, boolean msEndPoint)
          throws StartException, REBadArgumentsException {
    // Defaults to a JSON media type and 60 * 1000 = 60000 ms for both the receive and connection
    // timeouts.
    return loadEndPoint(clazz, serviceName, restEndPoint, true, msEndPoint, 60 * 1000, 60 * 1000);
  }

  @Override
  public <E> E loadEndPoint(Class<E> clazz, String serviceName, boolean restEndPoint, boolean restJsonMediaType
          , boolean msEndPoint)
          throws StartException, REBadArgumentsException {
    // Same 60000 ms defaults as above, but the caller chooses the media type.
    return loadEndPoint(clazz, serviceName, restEndPoint, restJsonMediaType, msEndPoint, 60 * 1000, 60 * 1000);
  }

  @Override
  public <E> E loadEndPoint(Class<E> clazz, String serviceName, boolean restEndPoint, boolean msEndPoint,
          long receiveTimeOut, long connectionTimeOut)
          throws StartException, REBadArgumentsException {
    // Passes false for restJsonMediaType when explicit timeouts are given.
    return loadEndPoint(clazz, serviceName, restEndPoint, false, msEndPoint, receiveTimeOut, connectionTimeOut);
  }

}
