package com.sap.iotservices.api.client.impl;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sap.iotservices.api.client.IPlatoneAPI;
import com.sap.iotservices.api.models.gateway.Sensor;
import com.sap.iotservices.common.api.IApiConnector;
import com.sap.iotservices.compression.compressionType;
import com.sap.iotservices.configuration.IConfigReader;
import com.sap.iotservices.data.WSNdataType;
import com.sap.iotservices.datamodels.DMCapability;
import com.sap.iotservices.datamodels.DMFile;
import com.sap.iotservices.datamodels.DMProfile;
import com.sap.iotservices.datamodels.GenCmdArgPair;
import com.sap.iotservices.exceptions.DataModelValidationException;
import com.sap.iotservices.exceptions.IoTServicesException;
import com.sap.iotservices.exceptions.REBadArgumentsException;
import com.sap.iotservices.exceptions.REPlatOneSecurityException;
import com.sap.iotservices.exceptions.StartException;
import com.sap.iotservices.frames.IserviceTypeCode;
import com.sap.iotservices.frames.eventScope;
import com.sap.iotservices.frames.priorityCode;
import com.sap.iotservices.gateway.ACSIresponseTicket;
import com.sap.iotservices.jms.SIPCInterface;
import com.sap.iotservices.network.addressing.MacAddress;
import com.sap.iotservices.network.addressing.NodeIdentifier;
import com.sap.iotservices.network.addressing.NwkAddress;
import com.sap.iotservices.network.addressing.Tsap;
import com.sap.iotservices.network.node.LogNodeConfig;
import com.sap.iotservices.network.node.ObjectId;
import com.sap.iotservices.network.node.data.DataResult;
import com.sap.iotservices.network.node.data.Measure;
import com.sap.iotservices.network.node.data.SimpleDataSet;
import com.sap.iotservices.networkinfo.ClusterInfo;
import com.sap.iotservices.networkinfo.IprotocolType;
import com.sap.iotservices.nodeinfo.WSNNodeType;
import com.sap.iotservices.nodeinfo.wakeupPolicy;
import com.sap.iotservices.properties.CPAllowable;
import com.sap.iotservices.properties.CPTarget;
import com.sap.iotservices.rules.AlarmProperties;
import com.sap.iotservices.system.IByteConverter;
import com.sap.iotservices.system.ICredentialUtils;
import com.sap.iotservices.system.IUtils;
import com.sap.iotservices.systeminfo.ErrorLevels;
import com.sap.iotservices.utils.APIFilter;
import com.sap.iotservices.utils.APIOrderBy;
import com.sap.iotservices.utils.AggregationFunction;
import com.sap.iotservices.utils.CompressionType;
import com.sap.iotservices.utils.DSUtils;
import com.sap.iotservices.utils.FilePathUtils;
import com.sap.iotservices.utils.HavingClauseFilter;
import com.sap.iotservices.utils.IPlat1Service;
import com.sap.iotservices.utils.IResourceHandler;
import com.sap.iotservices.utils.OrderBy;
import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.utils.TimeSpan;
import com.sap.iotservices.utils.TimeWindow;
import com.sap.iotservices.utils.VMArgName;
import com.sap.iotservices.ws.JettyServiceNames;
import com.sap.iotservices.ws.certs.X509CertWithPrivateKey;
import com.sap.iotservices.ws.certs.X509ServerCerts;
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
import com.sap.iotservices.ws.endpoints.wrappers.ACSITransactionPolicy;
import com.sap.iotservices.ws.endpoints.wrappers.ACSIVitalityPolicy;
import com.sap.iotservices.ws.endpoints.wrappers.GenCmdDescr;
import com.sap.iotservices.ws.endpoints.wrappers.Plat1BundleInfo;
import com.sap.iotservices.ws.endpoints.wrappers.RemotingStrategy;
import com.sap.iotservices.ws.gateway.ACSIreturnCodes;
import com.sap.iotservices.ws.gateway.ACSIticket;
import com.sap.iotservices.ws.info.AppGardenPortDirection;
import com.sap.iotservices.ws.info.AppServiceType;
import com.sap.iotservices.ws.info.IProxyXMLSerializable;
import com.sap.iotservices.ws.info.PlatUserLevel;
import com.sap.iotservices.ws.info.ProxyObjType;
import com.sap.iotservices.ws.info.RestSecSchema;
import com.sap.iotservices.ws.proxy.AggregatedDeviceData;
import com.sap.iotservices.ws.proxy.AppGardenNotifications;
import com.sap.iotservices.ws.proxy.CustomAugmentedObj;
import com.sap.iotservices.ws.proxy.DeviceData;
import com.sap.iotservices.ws.proxy.DeviceStatus;
import com.sap.iotservices.ws.proxy.EntityAlarm;
import com.sap.iotservices.ws.proxy.IProxyAlarm;
import com.sap.iotservices.ws.proxy.IProxyAlarmMembership;
import com.sap.iotservices.ws.proxy.IProxyAllowedAPI4Role;
import com.sap.iotservices.ws.proxy.IProxyAppGarden;
import com.sap.iotservices.ws.proxy.IProxyAppService;
import com.sap.iotservices.ws.proxy.IProxyCluster;
import com.sap.iotservices.ws.proxy.IProxyClusterMembership;
import com.sap.iotservices.ws.proxy.IProxyCmdHistory;
import com.sap.iotservices.ws.proxy.IProxyConfiguration;
import com.sap.iotservices.ws.proxy.IProxyCustomProperty;
import com.sap.iotservices.ws.proxy.IProxyCustomPropertyValue;
import com.sap.iotservices.ws.proxy.IProxyEvent;
import com.sap.iotservices.ws.proxy.IProxyExtendedObject;
import com.sap.iotservices.ws.proxy.IProxyJMSFactorySettable;
import com.sap.iotservices.ws.proxy.IProxyLink;
import com.sap.iotservices.ws.proxy.IProxyLogAlarmMembership;
import com.sap.iotservices.ws.proxy.IProxyLogicalNode;
import com.sap.iotservices.ws.proxy.IProxyMaintenanceTask;
import com.sap.iotservices.ws.proxy.IProxyNetwork;
import com.sap.iotservices.ws.proxy.IProxyPacket;
import com.sap.iotservices.ws.proxy.IProxyPhysicalNode;
import com.sap.iotservices.ws.proxy.IProxyPlatUser;
import com.sap.iotservices.ws.proxy.IProxyPubEndPoint;
import com.sap.iotservices.ws.proxy.IProxyRule;
import com.sap.iotservices.ws.proxy.IProxySticky;
import com.sap.iotservices.ws.proxy.NetworkNotifications;
import com.sap.iotservices.ws.proxy.ProxyEntityGrant;
import com.sap.iotservices.ws.proxy.ScatteredDeviceData;
import com.sap.iotservices.ws.proxy.client.ClientGenericProxy;
import com.sap.iotservices.ws.pub.ProcessResult;
import com.sap.iotservices.ws.templates.ObjTemplate;
import com.sap.iotservices.ws.utils.StringKeyValuePair;
import com.sap.iotservices.wsutils.IWSUtils;
import com.sap.iotservices.xmlparse.IJMSFrameParser;

import java.io.File;
import java.io.IOException;
import java.security.KeyStoreException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import javax.jws.WebService;
import javax.xml.ws.WebServiceException;

import org.apache.cxf.binding.soap.interceptor.AbstractSoapInterceptor;
import org.apache.cxf.jaxws.JaxWsProxyFactoryBean;
import org.apache.cxf.transport.http.HTTPException;
import org.apache.cxf.ws.security.wss4j.WSS4JInInterceptor;
import org.apache.cxf.ws.security.wss4j.WSS4JOutInterceptor;
import org.osgi.service.component.annotations.Activate;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Deactivate;
import org.osgi.service.component.annotations.Reference;
import org.osgi.service.component.annotations.ReferenceCardinality;
import org.osgi.service.component.annotations.ReferencePolicy;
import org.osgi.service.component.annotations.ReferencePolicyOption;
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
        E loadedEp = (E) this.initSingleEndpoint(ITemplate.class, serviceName,  JettyServiceNames.Template ,JettyServiceNames.TemplateRest, security
                , loadAllEndPoints, e -> portTemplate = (ITemplate) e);
        if (loadedEp != null) {
          return loadedEp;
        }
        loadedEp = (E) this.initSingleEndpoint(IDataModelInfo.class, serviceName, JettyServiceNames.DMInfo, JettyServiceNames.DMInfoRest, security
                , loadAllEndPoints, e -> portDMInfo = (IDataModelInfo) e);
        if (loadedEp != null) {
          return loadedEp;
        }
        loadedEp = (E) this.initSingleEndpoint(IPlatoneServerAPI.class, serviceName, JettyServiceNames.PlatoneServerAPI, JettyServiceNames.PlatoneServerAPIRest, security
                , loadAllEndPoints, e -> portServerAPI = (IPlatoneServerAPI) e);
        if (loadedEp != null) {
          return loadedEp;
        }
        loadedEp = (E) this.initSingleEndpoint(IPublic.class, serviceName, JettyServiceNames.PubDocs, JettyServiceNames.PubDocs, security
                , loadAllEndPoints, e -> portPubDocsAPI = (IPublic) e);
        if (loadedEp != null) {
          return loadedEp;
        }
        loadedEp = (E) this.initSingleEndpoint(IEntityAPI.class, serviceName, JettyServiceNames.EntityAPI, JettyServiceNames.EntityAPIRest, security
                , loadAllEndPoints, e -> portEntityAPI = (IEntityAPI) e);
        if (loadedEp != null) {
          return loadedEp;
        }
        loadedEp = (E) this.initSingleEndpoint(IAuthUtils.class, serviceName, JettyServiceNames.AuthUtils, JettyServiceNames.AuthUtilsRest, security
                , loadAllEndPoints, e -> portAuthUtilsAPI = (IAuthUtils) e);
        if (loadedEp != null) {
          return loadedEp;
        }
        loadedEp = (E) this.initSingleEndpoint(IEdge.class, serviceName, JettyServiceNames.Edge, JettyServiceNames.EdgeRest, security
                , loadAllEndPoints, e -> portEdge = (IEdge) e);
        if (loadedEp != null) {
          return loadedEp;
        }
      }

      E loadedEp = (E) this.initSingleEndpoint(IAppGardenLifeCycleManager.class, serviceName, JettyServiceNames.AppGardLifeCycle, JettyServiceNames.AppGardLifeCycleRest, security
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

            loadedEndPoint = getWSUtils().loadEndPoint(clazz, getConfig().isSecurityActive(), address, securityInInterc, securityOutInterc, clientRxSoapTimeout, clientConnSoapTimeout);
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
			loadedEndPoint = getWSUtils().loadRestEndPoint(username, password, appGardenId, address, clazz, security, useLANendpoints, true, receiveTimeOut, connectionTimeOut, restJsonMediaType);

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
			loadedEndPoint = getWSUtils().loadEndPoint(clazz, getConfig().isSecurityActive(), address, securityInInterc, securityOutInterc, receiveTimeOut, connectionTimeOut);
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

		loadedEndPoint = getWSUtils().loadRestEndPoint(username, password, appGardenId, address, clazz, security, useLANendpoints, mutual, receiveTimeOut, connectionTimeOut, restJsonMediaType);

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
		return getWSUtils().loadEndPoint(clazz, getConfig().isSecurityActive(), address, inInterceptor, outInterceptor, rxTimeOut, connTimeOut);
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

		return getWSUtils().loadRestEndPoint(username, password, getCredentialUtils().getTenantId(), address, clazz, security, useLANendpoints, mutual, rxTimeOut, connTimeOut , restJsonMediaType);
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
		return (webSerExc.getCause() != null && webSerExc.getCause() instanceof HTTPException && ((HTTPException) webSerExc.getCause()).getResponseCode() == 404);
	}


	@Override
	public boolean ACSI_isAlive(Integer netId) {
		// Unlike the other ACSI_ methods, this one never throws. Any failure, including a failed
		// retry or a non-reload WebServiceException, is reported as "not alive".
		try
		{
		try
			{
			return isAlive(netId);
			}
		catch(WebServiceException webSerExc)
			{
			// Only a WebServiceException for which checkReloadEndpoint returns true is retried,
			// and only once. The retry goes through getEdgeAPI() again, so it picks up the
			// reloaded reference. An exception from the retry propagates without a further
			// attempt.
			if(checkReloadEndpoint(webSerExc)) //if this method returns true, it forced the reloading of EdgeAPI endpoint reference
				{
				forcedReloaded = true;
				return isAlive(netId);
				} 
				else
				{
					throw webSerExc;
				}
			}
		}
		catch(Exception e)
		{
			return false;
		}
		
	}

	
	private boolean isAlive(Integer netId)
	{
		return getEdgeAPI().isAlive(netId);
	}
	
	@Override
	public List<StringKeyValuePair> ACSI_getDoryProperties(Integer networkId) throws IoTServicesException {

		// The same pattern is used by every ACSI_ method below: one attempt, then at most one
		// retry after checkReloadEndpoint reports a reload. A second failure, or any other
		// exception type, reaches the caller unchanged.
		try {
			return getDoryProperties( networkId);
		}
		catch(WebServiceException webSerExc)
		{
			if(checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true;
				return getDoryProperties( networkId);
				}
				else
				{
				throw webSerExc;
				}
		}
	}


	private List<StringKeyValuePair> getDoryProperties(Integer networkId)
	{
		return getEdgeAPI().getDoryProperties(networkId);
	}

	@Override
	public ACSIticket ACSI_setDoryProperties(Integer networkId, List<StringKeyValuePair> arg)throws IoTServicesException {
		try {
			return setDoryProperties( networkId,arg);
		} catch(WebServiceException webSerExc) {
			if(checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return setDoryProperties( networkId, arg);
			} 
			else
			{
				throw webSerExc;
			}
		}
	}

	private ACSIticket setDoryProperties(Integer networkId, List<StringKeyValuePair> arg)
	{
		return  getEdgeAPI().setDoryProperties(networkId, arg);
	}

	@Override
	public RemotingStrategy ACSI_getRemoting(Integer networkId) throws IoTServicesException {
		try {
			return getRemoting( networkId);
		} catch(WebServiceException webSerExc) {
			if(checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return getRemoting( networkId);
			} else {
				throw webSerExc;
			}
		}
	}



	private RemotingStrategy getRemoting(Integer networkId) {
		return getEdgeAPI().getRemoting(networkId);
	}

	@Override
	public ACSIticket ACSI_setRemoting(Integer networkId, RemotingStrategy strategy) throws IoTServicesException {
		try {
			return setRemoting( networkId,  strategy);
		} catch(WebServiceException webSerExc) {
			if(checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return setRemoting( networkId,  strategy);
			} else {
				throw webSerExc;
			}
		}
	}

	private ACSIticket setRemoting(Integer networkId, RemotingStrategy strategy)
	{
		return getEdgeAPI().setRemoting(networkId, strategy);
	}

	@Override
	public List<NodeIdentifier> ACSI_getPendingNodesList(Integer netId) throws IoTServicesException {
		try {
			return getPendingNodesList( netId);
		} catch(WebServiceException webSerExc) {
			if(checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return getPendingNodesList( netId);
			} else {
				throw webSerExc;
			}
		}
	}


	private List<NodeIdentifier> getPendingNodesList(Integer netId) {
		return getEdgeAPI().getPendingNodesList(netId);
	}

	@Override
	public List<NodeIdentifier> ACSI_getCommissioningNodesList(Integer netId) throws IoTServicesException {
		try {
			return getCommissioningNodesList( netId);
		} catch(WebServiceException webSerExc) {
			if(checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return getCommissioningNodesList( netId);
			} else {
				throw webSerExc;
			}
		}
	}


	private List<NodeIdentifier> getCommissioningNodesList(Integer netId) {
		return getEdgeAPI().getCommissioningNodesList(netId);
	}

	@Override
	public ACSIticket ACSI_acceptNodes(Integer netId, List<NodeIdentifier> nodes) throws IoTServicesException {
		try {
			return acceptNodes( netId,  nodes);
		} catch(WebServiceException webSerExc) {
			if(checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return acceptNodes( netId,  nodes);
			} else {
				throw webSerExc;
			}
		}
	}

	private ACSIticket acceptNodes(Integer netId, List<NodeIdentifier> nodes)
	{
		return getEdgeAPI().acceptNodes(netId, nodes);
	}

	@Override
	public ACSIticket ACSI_setCommissioning(Integer netId,List<NodeIdentifier> nodes, boolean enterStatus) throws IoTServicesException {
		try {
			return setCommissioning( netId, nodes,enterStatus);
		} catch(WebServiceException webSerExc) {
			if(checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return setCommissioning( netId, nodes,enterStatus);
			} else {
				throw webSerExc;
			}
		}
	}



	private ACSIticket setCommissioning(Integer netId,List<NodeIdentifier> nodes, boolean enterStatus)
	{
		return getEdgeAPI().setCommissioning(netId, nodes,enterStatus);
	}

	@Override
	public ACSIticket ACSI_suspend(Integer netId, NodeIdentifier nodeId, List<String> objIdList)throws IoTServicesException{
		try {
			return suspend( netId,  nodeId,  objIdList);
		} catch(WebServiceException webSerExc) {
			if(checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return suspend( netId,  nodeId,  objIdList);
			} else {
				throw webSerExc;
			}
		}
	}

	private ACSIticket suspend(Integer netId, NodeIdentifier nodeId, List<String> objIdList)
	{
		// suspend and resume share one edge call. false disables the listed configs and true
		// enables them.
		return getEdgeAPI().enableConfigs(netId, nodeId, objIdList, false);
	}

	@Override
	public ACSIticket ACSI_resume(Integer netId, NodeIdentifier nodeId,List<String> objIdList) throws IoTServicesException {
		try {
			return resume( netId,  nodeId, objIdList);
		} catch(WebServiceException webSerExc) {
			if(checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return resume( netId,  nodeId, objIdList);
			} else {
				throw webSerExc;
			}
		}
	}


	private ACSIticket resume(Integer netId, NodeIdentifier nodeId, List<String> objIdList)
	{
		return getEdgeAPI().enableConfigs(netId, nodeId, objIdList, true);
	}

	@Override
	public List<String> ACSI_getSuspendedConfigList(Integer netId, NodeIdentifier nodeId) throws IoTServicesException {
		try {
			return getSuspendedObjectIdList( netId,  nodeId);
		} catch(WebServiceException webSerExc) {
			if(checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return getSuspendedObjectIdList( netId,  nodeId);
			} else {
				throw webSerExc;
			}
		}
	}


	private List<String> getSuspendedObjectIdList(Integer netId, NodeIdentifier nodeId)
	{
		// The "suspended" configs reported to callers are the configs the edge API lists as
		// disabled, the same ones that suspend turns off.
		return getEdgeAPI().getDisabledConfigs(netId, nodeId);
	}

	@Override
	public ACSIticket ACSI_Bind(Integer netId, NodeIdentifier nodeID, Hashtable<Integer, Tsap> objectIDLows) throws IoTServicesException {
		try {
			return Bind( netId,  nodeID, objectIDLows);
		} catch(WebServiceException webSerExc) {
			if(checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return Bind( netId,  nodeID, objectIDLows);
			} else {
				throw webSerExc;
			}
		}
	}




	private ACSIticket Bind(Integer netId, NodeIdentifier nodeID, Hashtable<Integer, Tsap> objectIDLows )
	{
		// The map is forwarded as given; this class adds no checks on its keys or Tsap values.
		return getEdgeAPI().bind(netId, nodeID, objectIDLows);
	}

	@Override
	public ACSIresponseTicket<com.sap.iotservices.network.addressing.NodeIdentifier> ACSI_addNode(Integer netId, String physicalNodeID, String name, List<Sensor> logNodes, WSNNodeType nodeType, NodeIdentifier parentNodeID) throws IoTServicesException {
		// A null sensor list is replaced with an empty one before the first attempt. Both the
		// first attempt and the retry therefore send a non-null list to the edge API.
		if (logNodes==null) logNodes = new ArrayList<Sensor>();
		try {
			return addNode( netId,  physicalNodeID, name, logNodes, nodeType, parentNodeID);
		} catch(WebServiceException webSerExc) {
			if(checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return addNode( netId,  physicalNodeID, name, logNodes, nodeType, parentNodeID);
			} else {
				throw webSerExc;
			}
		}
	}

	private ACSIresponseTicket<com.sap.iotservices.network.addressing.NodeIdentifier> addNode(Integer netId, String physicalNodeID, String name, List<Sensor> logNodes, WSNNodeType nodeType, NodeIdentifier parentNodeID)
	{
		return getEdgeAPI().addNode(netId, physicalNodeID, name, logNodes, nodeType, parentNodeID);
	}

	@Override
	public ACSIticket ACSI_dataRequest(Integer netId, NodeIdentifier nodeID, List<String> objIDs) throws IoTServicesException {
		try {
			return dataRequest( netId,  nodeID, objIDs);
		} catch(WebServiceException webSerExc) {
			if(checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return dataRequest( netId,  nodeID, objIDs);
			} else {
				throw webSerExc;
			}
		}
	}



	private ACSIticket dataRequest(Integer netId, NodeIdentifier nodeID, List<String> objIDs)
	{
		return getEdgeAPI().dataRequest(netId, nodeID, objIDs);
	}

	@Override
	public ACSIticket ACSI_genericCommand(Integer netId, NodeIdentifier nodeID, String configAddr, String arguments, boolean isReadRequest, boolean needsAck, WSNdataType dataType) throws IoTServicesException {
		try {
			return genericCommand(netId, nodeID, configAddr, arguments, isReadRequest, needsAck, dataType);
		} catch(WebServiceException webSerExc) {
			if(checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return genericCommand(netId, nodeID, configAddr, arguments, isReadRequest, needsAck, dataType);
			} else {
				throw webSerExc;
			}
		}
	}


	private ACSIticket genericCommand(Integer netId, NodeIdentifier nodeID, String configAddr, String arguments, boolean isReadRequest, boolean needsAck, WSNdataType dataType)
	{
		return getEdgeAPI().genericCommand(netId, nodeID, configAddr, arguments, isReadRequest, needsAck, dataType);
	}

	@Override
	public ACSIticket ACSI_NetworkDeny(int netId, List<Integer> physNodesIDs) throws IoTServicesException {

		// The size cap of 100 applies only while loadingRestEndPoints is set, and a null or empty
		// list skips the check. A null list passes here but then fails with a NullPointerException
		// in the loop below, before any remote call is made.
		if (loadingRestEndPoints && !Plat1CommonUtils.isNullOrEmpty(physNodesIDs) && physNodesIDs.size()>100) {
			throw new REBadArgumentsException("The list of physical Nodes IDs exceeds maximum size to avoid an HTTP STATUS CODE 413");
		}

		List<NodeIdentifier> physNodesId = new ArrayList<>();
		// This turns each physical node id into its NodeIdentifier through the local DB. Ids with
		// no matching node are logged and skipped. Nodes whose getNodeID() is null are dropped
		// without a log entry, so only part of the request may reach the edge API.
		for (Integer index : physNodesIDs)
		{
			IProxyPhysicalNode tempPhysNode = this.DB_GetPhysicalNode(index.intValue());
			if (tempPhysNode!=null)
			{
				NodeIdentifier tempNodeId = tempPhysNode.getNodeID();
				if (tempNodeId!=null) physNodesId.add(tempNodeId);
			} else
			{
				LOGGER.info("Some id of physNodesIDs list does NOT correspond to physical nodes in the DB");
			}
		}
		// The edge API is never called with an empty list. If none of the ids resolves, the whole
		// request is rejected as a bad argument, even when some ids were given.
		if (physNodesId.isEmpty()){
			throw new REBadArgumentsException("The list of physical Nodes ID does NOT correspond to physical nodes in the DB");
		}

		try {

			return networkDeny(netId, physNodesId);

		} catch(WebServiceException webSerExc) {
			if(checkReloadEndpoint(webSerExc)) {

				forcedReloaded = true;
				return networkDeny(netId, physNodesId);
			} else {
				throw webSerExc;
			}
		}
	}

	private ACSIticket networkDeny(int netId, List<NodeIdentifier> nodes)
	{
		return getEdgeAPI().networkDeny(netId, nodes);
	}

	@Override
	public ACSIticket ACSI_getChannels(Integer networkId) throws IoTServicesException {
		try {
			return getChannels( networkId);
		} catch(WebServiceException webSerExc) {
			if(checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return getChannels( networkId);
			} else {
				throw webSerExc;
			}
		}
	}

	private ACSIticket getChannels(Integer networkId)
	{
		return getEdgeAPI().getChannels(networkId);
	}

	@Override
	public ACSIticket ACSI_getPowerStatus(Integer networkId, NwkAddress nsap) throws IoTServicesException {
		try {
			return getPowerStatus( networkId,  nsap);
		} catch(WebServiceException webSerExc) {
			if(checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return getPowerStatus( networkId,  nsap);
			} else {
				throw webSerExc;
			}
		}
	}

	private ACSIticket getPowerStatus(Integer networkId, NwkAddress nsap)
	{
		// The node is identified only by its network address here. The MAC is passed as null, and
		// getFrameParser() resolves the identifier within networkId.
		return getEdgeAPI().getPowerStatus(networkId, getFrameParser().getNodeID(null, nsap, networkId));
	}

	@Override
	public ACSIticket ACSI_getTopologyMap(Integer netId) throws IoTServicesException {
		try {
			return getTopologyMap( netId);
		} catch(WebServiceException webSerExc) {
			if(checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return getTopologyMap( netId);
			} else {
				throw webSerExc;
			}
		}
	}

	private ACSIticket getTopologyMap(Integer netId)
	{
		return getEdgeAPI().getTopologyMap(netId);
	}

	@Override
	public ACSIticket ACSI_LinkQuality (Integer networkId, NwkAddress nsap) throws IoTServicesException {
		try {
			return LinkQuality( networkId,  nsap);
		} catch(WebServiceException webSerExc) {
			if(checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return LinkQuality( networkId,  nsap);
			} else {
				throw webSerExc;
			}
		}
	}


	private ACSIticket LinkQuality (Integer networkId, NwkAddress nsap)
	{
		// As in getPowerStatus, the NodeIdentifier is resolved from the network address alone,
		// with the MAC passed as null.
		return getEdgeAPI().linkQuality(networkId, getFrameParser().getNodeID(null, nsap, networkId));
	}

	@Override
	public ACSIticket ACSI_Ping(Integer networkId, MacAddress mac) throws IoTServicesException {
		try {
			return Ping( networkId,  mac);
		} catch(WebServiceException webSerExc) {
			if(checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return Ping( networkId,  mac);
			} else {
				throw webSerExc;
			}
		}
	}

	public ACSIticket Ping(Integer networkId, MacAddress mac) {
		// This is the opposite of getPowerStatus and LinkQuality: the node is resolved from its
		// MAC, with the network address passed as null. Unlike the other helpers, this method is
		// public, so calling it directly skips the reload-and-retry handling.
		return getEdgeAPI().ping(networkId, getFrameParser().getNodeID(mac, null, networkId));
	}

	@Override
	public ACSIticket ACSI_RemoveNode(IProxyPhysicalNode node, boolean forceDelete) throws IoTServicesException {
		// The defaults for this overload are: child nodes are removed, and no rejoin is requested.
		return this.ACSI_RemoveNode(node,forceDelete,true,false);
	}

	@Override
	public ACSIticket ACSI_RemoveNode(IProxyPhysicalNode node, boolean forceDelete, boolean removeChilds, boolean requestRejoin) throws IoTServicesException {
		MacAddress mac = node.getMacAddr();
		NwkAddress nsap = node.getNsap();
		// The identifier is resolved from both the MAC and the network address of the proxy node,
		// using the node's own network id. The request then goes through the NodeIdentifier
		// overload, which holds the retry logic.
		return this.ACSI_RemoveNode(getFrameParser().getNodeID(mac, nsap, node.getNetworkId()),forceDelete, removeChilds, requestRejoin);
	}

	@Override
	public ACSIticket ACSI_RemoveNode(NodeIdentifier node, boolean forceDelete, boolean removeChilds, boolean requestRejoin) throws IoTServicesException {

		try {
			return RemoveNode( node, forceDelete, removeChilds,  requestRejoin);
		} catch(WebServiceException webSerExc) {
			if(checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return RemoveNode( node, forceDelete, removeChilds,  requestRejoin);
			} else {
				throw webSerExc;
			}
		}
		
	}


	private ACSIticket RemoveNode(NodeIdentifier node, boolean forceDelete, boolean removeChilds, boolean requestRejoin)
	{
			// The network id is taken from the identifier itself rather than passed separately, so
			// it must be set on the NodeIdentifier.
			return getEdgeAPI().deleteNode(node.getNetworkId(),node,forceDelete, removeChilds,requestRejoin);
	}

	@Override
	public ACSIticket ACSI_RemoveLogicalNode(NodeIdentifier nodeIdentifier, boolean forceDelete, boolean removeChilds, boolean requestRejoin) throws IoTServicesException {
		try {
			return RemoveLogicalNode(nodeIdentifier, forceDelete, removeChilds,  requestRejoin);
		} catch(WebServiceException webSerExc) {
			if(checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return RemoveLogicalNode(nodeIdentifier, forceDelete, removeChilds,  requestRejoin);
			} else {
				throw webSerExc;
			}
		}
	}

	private ACSIticket RemoveLogicalNode(NodeIdentifier nodeIdentifier, boolean forceDelete, boolean removeChilds, boolean requestRejoin)
	{
		// As in RemoveNode, the network id sent to the edge API comes from the identifier.
		return getEdgeAPI().deleteLogicalNode(nodeIdentifier.getNetworkId(),nodeIdentifier,forceDelete, removeChilds,requestRejoin);
	}

	@Override
	public ACSIticket ACSI_setChannels(Integer networkId, List<Integer> channels) throws IoTServicesException {

		// The same 100-entry cap as in ACSI_NetworkDeny, checked before the first call so that an
		// oversized body is never sent. It is skipped when loadingRestEndPoints is false.
		if (loadingRestEndPoints && !Plat1CommonUtils.isNullOrEmpty(channels) && channels.size()>100) {
			throw new REBadArgumentsException("The list of channels exceeds maximum size to avoid an HTTP STATUS CODE 413");
		}

		try {
			return setChannels(networkId, channels);
		} catch(WebServiceException webSerExc) {
			if(checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return setChannels(networkId, channels);
			} else {
				throw webSerExc;
			}
		}
	}

	private ACSIticket setChannels(Integer networkId, List<Integer> channels)
	{
		return getEdgeAPI().setChannels(networkId, channels);
	}

	@Override
	public ACSIticket ACSI_setDataReportCycle(Integer networkId, NodeIdentifier nodeID, List<LogNodeConfig> logNodes)throws IoTServicesException {
		try {
			return setDataReportCycle( networkId,  nodeID,  logNodes);
		} catch(WebServiceException webSerExc) {
			if(checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return setDataReportCycle( networkId,  nodeID,  logNodes);
			} else {
				throw webSerExc;
			}
		}
	}

	private ACSIticket setDataReportCycle(Integer networkId, NodeIdentifier nodeID, List<LogNodeConfig> logNodes)
	{
		return getEdgeAPI().setDataReportCycle(networkId, nodeID, logNodes);
	}

	@Override
	public ACSIticket ACSI_setPriority(Integer networkId, NodeIdentifier nodeID, priorityCode p) throws IoTServicesException {
		try {
			return setPriority( networkId,  nodeID,  p);
		} catch(WebServiceException webSerExc) {
			if(checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return setPriority( networkId,  nodeID,  p);
			} else {
				throw webSerExc;
			}
		}
	}


	private ACSIticket setPriority(Integer networkId, NodeIdentifier nodeID, priorityCode p)
	{
		return getEdgeAPI().setPriority(networkId, nodeID, p);
	}

	@Override
	public priorityCode ACSI_getPriority(Integer networkId, NodeIdentifier nodeID) throws IoTServicesException {
		try {
			return getPriority( networkId,  nodeID );
		} catch(WebServiceException webSerExc) {
			if(checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return getPriority( networkId,  nodeID );
			} else {
				throw webSerExc;
			}
		}
	}

	private priorityCode getPriority(Integer networkId, NodeIdentifier nodeID)
	{
		return getEdgeAPI().getPriority(networkId, nodeID);
	}

	@Override
	public ACSIticket ACSI_setThresholds(Integer networkId, NodeIdentifier nodeID, List<LogNodeConfig> logNodes) throws IoTServicesException {
		try {
			return setThresholds(networkId, nodeID,logNodes);
		} catch(WebServiceException webSerExc) {
			if(checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return setThresholds(networkId, nodeID, logNodes);
			} else {
				throw webSerExc;
			}
		}
	}

	private ACSIticket setThresholds(Integer networkId, NodeIdentifier nodeID, List<LogNodeConfig> logNodes)
	{
		return getEdgeAPI().setThresholds(networkId, nodeID, logNodes);
	}


	@Override
	public ACSIticket ACSI_setWakeUpPolicy(Integer networkId, NodeIdentifier nodeID, wakeupPolicy wuPolicy) throws IoTServicesException
	{
		try {
			return setWakeUpPolicy(networkId,nodeID,wuPolicy);
		}
		catch(WebServiceException webSerExc)
		{
			if(checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true; // Indicate that endpoint was reloaded
				return setWakeUpPolicy(networkId,nodeID,wuPolicy);
			}
			else
				throw webSerExc;
		}
	}

	private ACSIticket setWakeUpPolicy(Integer networkId,
			NodeIdentifier nodeID, wakeupPolicy wuPolicy) {
		return getEdgeAPI().setWakeUpPolicy(networkId, nodeID, wuPolicy.getCode());
	}


	@Override
	public ACSIticket ACSI_wsnDiscovery(Integer networkId) throws IoTServicesException
	{
		try {
			return wsnDiscovery(networkId);
		}
		catch(WebServiceException webSerExc)
		{
			if(checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true; // Indicate that endpoint was reloaded
				return wsnDiscovery(networkId);
			}
			else
				throw webSerExc;
		}
	}

	private ACSIticket wsnDiscovery(Integer networkId) {
		return getEdgeAPI().wsnDiscovery(networkId);
	}

	@Override
	public ACSITransactionPolicy ACSI_getTransactionPolicy(Integer networkId, NodeIdentifier node) throws IoTServicesException
	{
		try {
			return getTransactionPolicy(networkId,node);
		}
		catch(WebServiceException webSerExc)
		{
			if(checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true; // Indicate that endpoint was reloaded
				return getTransactionPolicy(networkId,node);
			}
			else
				throw webSerExc;
		}
	}

	private ACSITransactionPolicy getTransactionPolicy(Integer networkId,
			NodeIdentifier node) {
		return getEdgeAPI().getTransactionPolicy(networkId, node);
	}

	@Override
	public ACSIticket ACSI_setTransactionPolicy(Integer networkId, NodeIdentifier node, ACSITransactionPolicy policy) throws IoTServicesException
	{
		try {
			return setTransactionPolicy(networkId,node,policy);
		}
		catch(WebServiceException webSerExc)
		{
			if(checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true; // Indicate that endpoint was reloaded
				return setTransactionPolicy(networkId,node,policy);
			}
			else
				throw webSerExc;
		}
	}

	private ACSIticket setTransactionPolicy(Integer networkId,
			NodeIdentifier node, ACSITransactionPolicy policy) {
		return getEdgeAPI().setTransactionPolicy(networkId, node, policy);
	}

	@Override
	public ACSIVitalityPolicy ACSI_getVitalityPolicy(Integer networkId,
			NodeIdentifier nodeID) throws IoTServicesException
	{
		try {
			return getVitalityPolicy(networkId,nodeID);
		}
		catch(WebServiceException webSerExc)
		{
			if(checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true; // Indicate that endpoint was reloaded
				return getVitalityPolicy(networkId,nodeID);
			}
			else
				throw webSerExc;
		}
	}

	private ACSIVitalityPolicy getVitalityPolicy(Integer networkId,
			NodeIdentifier nodeID) {
		return getEdgeAPI().getVitalityPolicy(networkId, nodeID);
	}

	@Override
	public List<ACSIVitalityPolicy> ACSI_getVitalityPolicyList(Integer networkId) throws IoTServicesException
	{
		try {
			return getVitalityPolicyList(networkId);
		}
		catch(WebServiceException webSerExc)
		{
			if(checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true; // Indicate that endpoint was reloaded
				return getVitalityPolicyList(networkId);
			}
			else
				throw webSerExc;
		}
	}

	private List<ACSIVitalityPolicy> getVitalityPolicyList(
			Integer networkId) {
		return getEdgeAPI().getVitalityPolicyList(networkId);
	}

	@Override
	public void ACSI_setVitalityPolicy(Integer networkId,
			ACSIVitalityPolicy policy) throws IoTServicesException
	{
		try {
			setVitalityPolicy(networkId,policy);
		}
		catch(WebServiceException webSerExc)
		{
			if(checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true; // Indicate that endpoint was reloaded
				setVitalityPolicy(networkId,policy);
			}
			else
				throw webSerExc;
		}
	}

	private void setVitalityPolicy(Integer networkId, ACSIVitalityPolicy policy) {
		getEdgeAPI().setVitalityPolicy(networkId, policy);
	}

	@Override
	public void ACSI_removeVitalityPolicy(Integer networkId, MacAddress macAddr) throws IoTServicesException
	{
		try {
			removeVitalityPolicy(networkId,macAddr);
		}
		catch(WebServiceException webSerExc)
		{
			if(checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true; // Indicate that endpoint was reloaded
				removeVitalityPolicy(networkId,macAddr);
			}
			else
				throw webSerExc;
		}
	}

	private void removeVitalityPolicy(Integer networkId, MacAddress macAddr) {
		getEdgeAPI().deleteMacVitalityPolicy(networkId, macAddr);
	}

	@Override
	public void ACSI_removeVitalityPolicy(Integer networkId, NwkAddress nwkAddr, int range) throws IoTServicesException
	{
		try {
			removeVitalityPolicy(networkId,nwkAddr,range);
		}
		catch(WebServiceException webSerExc)
		{
			if(checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true; // Indicate that endpoint was reloaded
				removeVitalityPolicy(networkId,nwkAddr,range);
			}
			else
				throw webSerExc;
		}
	}
	private void removeVitalityPolicy(Integer networkId, NwkAddress nwkAddr,
			int range) {
		getEdgeAPI().deleteNsapVitalityPolicy(networkId, nwkAddr, range);
	}

	@Override
	public void ACSI_removeVitalityPolicy(Integer networkId, int profileID, ObjectId objectID) throws IoTServicesException
	{
		try {
			removeVitalityPolicy(networkId,profileID,objectID);
		}
		catch(WebServiceException webSerExc)
		{
			if(checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true; // Indicate that endpoint was reloaded
				removeVitalityPolicy(networkId,profileID,objectID);
			}
			else
				throw webSerExc;
		}
	}

	private void removeVitalityPolicy(Integer networkId, int profileID,
			ObjectId objectID) {
		getEdgeAPI().deleteConfigVitalityPolicy(networkId, profileID, objectID);
	}

	@Override
	public ACSIticket ACSI_restartDory(Integer networkId) throws IoTServicesException
	{
		try {
			return restartDory(networkId);
		}
		catch(WebServiceException webSerExc)
		{
			if(checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true; // Indicate that endpoint was reloaded
				return restartDory(networkId);
			}
			else
				throw webSerExc;
		}
	}

	private ACSIticket restartDory(Integer networkId) {
		return getEdgeAPI().restartDory(networkId);
	}

	@Override
	public String ACSI_downloadDoryConfig(Integer networkId) throws IoTServicesException
	{
		try
		{
			return downloadDoryConfig(networkId);
		}
		catch(WebServiceException webSerExc)
		{
			if(checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true; // Indicate that endpoint was reloaded
				return downloadDoryConfig(networkId);
			}
			else
				throw webSerExc;
		}
	}

	public String downloadDoryConfig(Integer networkId)
	{
		return getEdgeAPI().downloadDoryConfig(networkId);
	}

	@Override
	public ACSIticket ACSI_uploadDoryConfig(Integer networkId,
			String fileContent) throws IoTServicesException
	{
		if(Plat1CommonUtils.isNullOrEmpty(fileContent)){
			return new ACSIticket(ACSIreturnCodes.BAD_ARGS);
		}
		try {
			return uploadDoryConfig(networkId, fileContent);
		}
		catch(WebServiceException webSerExc)
		{
			if(checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true; // Indicate that endpoint was reloaded
				return uploadDoryConfig(networkId, fileContent);
			}
			else
				throw webSerExc;
		}
	}

	private ACSIticket uploadDoryConfig(Integer networkId, String fileContent) 
	{
		return getEdgeAPI().uploadDoryConfig(networkId, fileContent);
	}

	@Override
	public ACSIticket ACSI_reloadAcsiWithNewReceiveTimeout(Integer netId,
			long receiveTimeout) throws IoTServicesException
	{
		try {
			return reloadAcsiWithNewReceiveTimeout(netId, receiveTimeout);
		}
		catch(WebServiceException webSerExc)
		{
			if(checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true; // Indicate that endpoint was reloaded
				return reloadAcsiWithNewReceiveTimeout(netId, receiveTimeout);
			}
			else
				throw webSerExc;
		}
	}

	private ACSIticket reloadAcsiWithNewReceiveTimeout(Integer netId,
			long receiveTimeout) {
		return getEdgeAPI().reloadAcsiWithNewReceiveTimeout(netId, receiveTimeout);
	}

	@Override
	public String ACSI_Bootstrapper_update(String correlationID, int networkid,
			String list_info, int partNo, byte[] zipfile) throws IoTServicesException
	{
		try {
			return Bootstrapper_update(correlationID,networkid,list_info,partNo,zipfile);
		}
		catch(WebServiceException webSerExc)
		{
			if(checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true; // Indicate that endpoint was reloaded
				return Bootstrapper_update(correlationID,networkid,list_info,partNo,zipfile);
			}
			else
				throw webSerExc;
		}
	}

	private String Bootstrapper_update(String correlationID, int networkid,
			String list_info, int partNo, byte[] zipfile) {
		return getEdgeAPI().bootstrapper_update(correlationID, networkid, list_info, partNo, zipfile);
	}

	@Override
	public String ACSI_Bootstrapper_getRecord(int networkid, boolean dory) 
	{
		try {
			return Bootstrapper_getRecord(networkid,dory);
		}
		catch(WebServiceException webSerExc)
		{
			if(checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true; // Indicate that endpoint was reloaded
				return Bootstrapper_getRecord(networkid,dory);
			}
			else
				throw webSerExc;
		}
	}

	private String Bootstrapper_getRecord(int networkid, boolean dory) {
		return getEdgeAPI().bootstrapper_getRecord(networkid, dory);
	}

	@Override
	public List<ProcessResult> ACSI_Bootstrapper_refresh(String correlationID,
			int networkid, List<String> restart_sequence) throws IoTServicesException
	{
		try {
			return Bootstrapper_refresh(correlationID,networkid,restart_sequence);
		}
		catch(WebServiceException webSerExc)
		{
			if(checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true; // Indicate that endpoint was reloaded
				return Bootstrapper_refresh(correlationID,networkid,restart_sequence);
			}
			else
				throw webSerExc;
		}
	}

	private List<ProcessResult> Bootstrapper_refresh(String correlationID,
			int networkid, List<String> restart_sequence) {
		return getEdgeAPI().bootstrapper_refresh(correlationID, networkid, restart_sequence);
	}

	@Override
	public void ACSI_Bootstrapper_rollback(String correlationID, int networkid) throws IoTServicesException
	{
		try {
			Bootstrapper_rollback(correlationID,networkid);
		}
		catch(WebServiceException webSerExc)
		{
			if(checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true; // Indicate that endpoint was reloaded
				Bootstrapper_rollback(correlationID,networkid);
			}
			else
				throw webSerExc;
		}
	}

	private void Bootstrapper_rollback(String correlationID, int networkid) {
		getEdgeAPI().bootstrapper_rollback(correlationID, networkid);
	}

	@Override
	public List<ProcessResult> ACSI_Bootstrapper_restart(int networkid, List<String> restart_sequence) throws IoTServicesException
	{
		try {
			return Bootstrapper_restart(networkid,restart_sequence);
		}
		catch(WebServiceException webSerExc)
		{
			if(checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true; // Indicate that endpoint was reloaded
				return Bootstrapper_restart(networkid,restart_sequence);
			}
			else
				throw webSerExc;
		}
	}

	private List<ProcessResult> Bootstrapper_restart(int networkid,
			List<String> restart_sequence) {
		return getEdgeAPI().bootstrapper_restart(networkid, restart_sequence);
	}

	@Override
	public String ACSI_Bootstrapper_ps(int networkid) throws IoTServicesException
	{
		try {
			return Bootstrapper_ps(networkid);
		}
		catch(WebServiceException webSerExc)
		{
			if(checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true; // Indicate that endpoint was reloaded
				return Bootstrapper_ps(networkid);
			}
			else
				throw webSerExc;
		}
	}

	public String Bootstrapper_ps(int networkid) {
		return getEdgeAPI().bootstrapper_ps(networkid);
	}

	@Override
	public String ACSI_Bootstrapper_netstat(int networkid) throws IoTServicesException
	{
		try {
			return Bootstrapper_netstat(networkid);
		}
		catch(WebServiceException webSerExc)
		{
			if(checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true; // Indicate that endpoint was reloaded
				return Bootstrapper_netstat(networkid);
			}
			else
				throw webSerExc;
		}
	}

	private String Bootstrapper_netstat(int networkid) {
		return getEdgeAPI().bootstrapper_netstat(networkid);
	}

	@Override
	public void ACSI_Bootstrapper_kill(int networkid) throws IoTServicesException
	{
		try {
			bootstrapper_kill(networkid);
		}
		catch(WebServiceException webSerExc)
		{
			if(checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true; // Indicate that endpoint was reloaded
				bootstrapper_kill(networkid);
			}
			else
				throw webSerExc;
		}
	}

	private void bootstrapper_kill(int networkid) {
		getEdgeAPI().bootstrapper_kill(networkid);
	}

	@Override
	public void ACSI_Bootstrapper_killpid(int networkid, int pid) throws IoTServicesException
	{
		try {
			Bootstrapper_killpid(networkid,pid);
		}
		catch(WebServiceException webSerExc)
		{
			if(checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true; // Indicate that endpoint was reloaded
				Bootstrapper_killpid(networkid,pid);
			}
			else
				throw webSerExc;
		}
	}

	private void Bootstrapper_killpid(int networkid, int pid) {
		getEdgeAPI().bootstrapper_killpid(networkid, pid);
	}

	@Override
	public String ACSI_Bootstrapper_getCorrelationID(int networkid) throws IoTServicesException
	{
		try {
			return Bootstrapper_getCorrelationID(networkid);
		}
		catch(WebServiceException webSerExc)
		{
			if(checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true; // Indicate that endpoint was reloaded
				return Bootstrapper_getCorrelationID(networkid);
			}
			else
				throw webSerExc;
		}
	}

	private String Bootstrapper_getCorrelationID(int networkid) {
		return getEdgeAPI().bootstrapper_getCorrelationID(networkid);
	}

	@Override
	public String ACSI_Bootstrapper_getCurrentStatus(int networkid) throws IoTServicesException
	{
		try {
			return Bootstrapper_getCurrentStatus(networkid);
		}
		catch(WebServiceException webSerExc)
		{
			if(checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true; // Indicate that endpoint was reloaded
				return Bootstrapper_getCurrentStatus(networkid);
			}
			else
				throw webSerExc;
		}
	}

	private String Bootstrapper_getCurrentStatus(int networkid) {
		return getEdgeAPI().bootstrapper_getCurrentStatus(networkid);
	}

	@Override
	public List<ProcessResult> ACSI_Bootstrapper_exec(int networkid, String command) throws IoTServicesException
	{
		try {
			return Bootstrapper_exec(networkid,command);
		}
		catch(WebServiceException webSerExc)
		{
			if(checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true; // Indicate that endpoint was reloaded
				return Bootstrapper_exec(networkid,command);
			}
			else
				throw webSerExc;
		}
	}

	private List<ProcessResult> Bootstrapper_exec(int networkid, String command) {
		return getEdgeAPI().bootstrapper_exec(networkid, command);
	}

	@Override
	public boolean ACSI_Bootstrapper_reloadNewReceiveTimeout(
			int netId, long receiveTimeout) throws IoTServicesException
	{
		try {
			return Bootstrapper_reloadNewReceiveTimeout(netId,receiveTimeout);
		}
		catch(WebServiceException webSerExc)
		{
			if(checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true; // Indicate that endpoint was reloaded
				return Bootstrapper_reloadNewReceiveTimeout(netId,receiveTimeout);
			}
			else
				throw webSerExc;
		}
	}

	private boolean Bootstrapper_reloadNewReceiveTimeout(int netId,
			long receiveTimeout) {
		return getEdgeAPI().bootstrapper_reloadNewReceiveTimeout(netId, receiveTimeout);
	}

	@Override
	public void ACSI_postServiceFile(int netId, File jarToUpload) throws IoTServicesException 
	{
		ACSI_postServiceFile(netId, jarToUpload.getName(), getResourceHandler().readBinaryFile(
				new String[]{jarToUpload.getAbsolutePath(), jarToUpload.getPath()}));
	}

	@Override
	public void ACSI_postServiceFile(int netId, String bundleName, byte[] content) throws IoTServicesException
	{
		try {
			postServiceFile(netId,bundleName,content);
		}
		catch(WebServiceException webSerExc)
		{
			if(checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true; // Indicate that endpoint was reloaded
				postServiceFile(netId,bundleName,content);
			}
			else
				throw webSerExc;
		}
	}

	private void postServiceFile(int netId, String bundleName, byte[] content) {
		getEdgeAPI().postServiceFile(netId, bundleName, content);
	}

	@Override
	public boolean ACSI_startBundle(int netId, long bundleID) throws IoTServicesException
	{
		try {
			return startBundle(netId,bundleID);
		}
		catch(WebServiceException webSerExc)
		{
			if(checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true; // Indicate that endpoint was reloaded
				return startBundle(netId,bundleID);
			}
			else
				throw webSerExc;
		}
	}

	private boolean startBundle(int netId, long bundleID) {
		return getEdgeAPI().startBundle(netId, bundleID);
	}

	@Override
	public boolean ACSI_stopBundle(int netId, long bundleID) throws IoTServicesException
	{
		try {
			return stopBundle(netId,bundleID);
		}
		catch(WebServiceException webSerExc)
		{
			if(checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true; // Indicate that endpoint was reloaded
				return stopBundle(netId,bundleID);
			}
			else
				throw webSerExc;
		}
	}

	private boolean stopBundle(int netId, long bundleID) {
		return getEdgeAPI().stopBundle(netId, bundleID);
	}

	@Override
	public boolean ACSI_uninstallBundle(int netId, long bundleID) throws IoTServicesException
	{
		try {
			return uninstallBundle(netId,bundleID);
		}
		catch(WebServiceException webSerExc)
		{
			if(checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true; // Indicate that endpoint was reloaded
				return uninstallBundle(netId,bundleID);
			}
			else
				throw webSerExc;
		}
	}

	private boolean uninstallBundle(int netId, long bundleID) {
		return getEdgeAPI().uninstallBundle(netId, bundleID);
	}

	@Override
	public List<Plat1BundleInfo> ACSI_listBundles(int netId) throws IoTServicesException
	{
		try {
			return listBundles(netId);
		}
		catch(WebServiceException webSerExc)
		{
			if(checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true; // Indicate that endpoint was reloaded
				return listBundles(netId);
			}
			else
				throw webSerExc;
		}
	}

	private List<Plat1BundleInfo> listBundles(int netId) {
		return getEdgeAPI().listBundles(netId);
	}

	@Override
	public byte[] ACSI_downloadZippedLogs(int netId) throws IoTServicesException
	{
		try {
			return downloadZippedLogs(netId);
		}
		catch(WebServiceException webSerExc)
		{
			if(checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true; // Indicate that endpoint was reloaded
				return downloadZippedLogs(netId);
			}
			else
				throw webSerExc;
		}
	}

	private byte[] downloadZippedLogs(int netId) throws IoTServicesException {
		try {
			return getEdgeAPI().downloadZippedLogs(netId);
		} catch (IOException e) {
			throw new IoTServicesException(e);
		}
	}

	/**
	 * Retrieves the Plat1 user using the desired credentials
	 * @return the id of the user in Plat1
	 */
	protected int getUserID()
	{
		ICredentialUtils utils = getCredentialUtils();
		String username = utils.getUserName();
		String password = utils.getPsw();
		
		if(user == null)
			user = getPersistenceAPI().GetPlatUserByUsernameAndPsw(username, password);

		if(user == null)
			throw new REPlatOneSecurityException("Can't find Platone user '"+username+"' with specified password");
		else
			return user.getId();
	}

	/**
	 * Add a new alarm to the database.
	 * 
	 * @param appGardenID     tenant ID of the current user
	 * @param ruleId          ID of the rule that created this alarm
	 * @param arrivalTime     date and time of reception of the alarm
	 * @param description     a description of the alarm
	 * @param errMsg          alarm message
	 * @return                IProxyAlarm
	 */
	@Deprecated
	public IProxyAlarm DB_AddAlarm(int appGardenID, int ruleId, Date arrivalTime, String description, String errMsg) {
		try {
			// Deprecated entry point. It still uses the same single-retry pattern as the other DB_
			// methods.
			return AddAlarm(appGardenID, ruleId, arrivalTime, description, errMsg);
		} catch (WebServiceException webSerExc) {
			// Only a failure that checkReloadEndpoint recognises gets a retry. Any other
			// WebServiceException is rethrown without setting forcedReloaded.
			if (checkReloadEndpoint(webSerExc)) {
				// The flag is set before the retry, so it stays true even if the retried call also
				// throws.
				forcedReloaded = true;
				// This retry runs outside the try block, so a second WebServiceException reaches
				// the caller. The call is never attempted a third time.
				return AddAlarm(appGardenID, ruleId, arrivalTime, description, errMsg);
			} else {
				throw webSerExc;
			}
		}
	}
	
	@Deprecated
	private IProxyAlarm AddAlarm(int appGardenID, int ruleId, Date arrivalTime, String description, String errMsg) {
		// Forwards all arguments unchanged. The tenant is the appGardenID the caller passed.
		return getPersistenceAPI().AddAlarm(appGardenID, ruleId, arrivalTime, description, errMsg);
	}
	
	/**
	 * Add a list of defined allowed APIs for a role
	 * @param appGardenID Tenant ID  
	 * @param endpoint  endpoint of the API
	 * @param method	Method HTTP (GET, POST, PUT, etc.)
	 * @param roles	roles allowed to call the API
	 * @return IProxyAllowedAPI4Role
	 */
	public IProxyAllowedAPI4Role DB_AddAllowedAPIs4Role(int appGardenID, String endpoint, String method, List<String> roles) {
		try {
			// A WebServiceException leads to one retry only after checkReloadEndpoint accepts it.
			return AddAllowedAPIs4Role(appGardenID, endpoint, method, roles);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return AddAllowedAPIs4Role(appGardenID, endpoint, method, roles);
			} else {
				throw webSerExc;
			}
		}
	}
	
	private IProxyAllowedAPI4Role AddAllowedAPIs4Role(int appGardenID, String endpoint, String method, List<String> roles) {
		// Forwards the role list unchanged. No size limit is applied to roles.
		return getPersistenceAPI().AddAllowedAPIs4Role(appGardenID, endpoint, method, roles);
	}

	/**
	 * Notify the cloud database that a new user has been associated with a
	 * specific application garden.
	 * 
	 * @param appGardenID
	 *            tenant ID where the user has been added.
	 * @param userID
	 *            ID of the user who has been added to the application garden.
	 * @return <em>true</em> if the user has been successfully registered;
	 *         <em>false</em> if something went wrong.
	 * @throws IoTServicesException
	 */
	public boolean DB_AddAppGardenUser(int appGardenID, int userID) throws IoTServicesException {
		try {
			// A WebServiceException leads to one retry only after checkReloadEndpoint accepts it.
			return AddAppGardenUser(appGardenID, userID);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return AddAppGardenUser(appGardenID, userID);
			} else {
				throw webSerExc;
			}
		}
	}

	private boolean AddAppGardenUser(int appGardenID, int userID) {
		// Returns the persistence result directly. false is not turned into an exception.
		return getPersistenceAPI().AddAppGardenUser(appGardenID, userID);
	}

	/**
	 * Add an Application Service in the database, owned by the current user.
	 * 
	 * @param name
	 *            human string.
	 * @param type
	 *            AppServiceType.
	 * @return the created application service
	 * @throws IoTServicesException
	 */
	public IProxyAppService DB_AddAppService(String name, AppServiceType type) throws IoTServicesException {
		try {
			// The owner is always the current user from getUserID. Callers cannot create a service
			// for someone else here.
			return AddAppService(getUserID(), name, type);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				// getUserID is evaluated again for the retry, not reused from the first attempt.
				return AddAppService(getUserID(), name, type);
			} else {
				throw webSerExc;
			}
		}
	}

	/**
	 * The persistence call takes name before adminId, unlike this method's parameter order.
	 */
	protected IProxyAppService AddAppService(int adminId, String name, AppServiceType type) {
		return getPersistenceAPI().AddAppService(name, adminId, type);
	}

	/**
	 * Add clusters to data acquisition user account and impose the restrictions
	 * that the user may modify or delete the clusters.
	 * 
	 * @param appGardenID
	 *            tenant ID the user belongs to.
	 * @param userId
	 *            ID of the data acquisition user account.
	 * @param clusterIDs
	 *            list of cluster IDs to be added.
	 * @param canModify
	 *            <em>true</em> if the data acquisition user can later modify
	 *            the clusters.
	 * @param canDelete
	 *            <em>true</em> if the data acquisition user can later delete the clusters.
	 * @return <em>true</em> if all clusters were successfully added; <em>false</em>
	 *         if something went wrong.
	 * @throws IoTServicesException
	 */
	public boolean DB_AddAvailClusters4User(int appGardenID, int userId, List<Integer> clusterIDs, boolean canModify, boolean canDelete) throws IoTServicesException {
		//to avoid HTTP STATUS CODE 413 we restrict the elements on the request 
		if(loadingRestEndPoints && !Plat1CommonUtils.isNullOrEmpty(clusterIDs) && clusterIDs.size() > 100) {
			// REBadArgumentsException is thrown for oversized input, not WebServiceException, so
			// the reload-and-retry logic never sees it.
			throw new REBadArgumentsException("The list of cluster IDs exceeds maximum size to avoid an HTTP STATUS CODE 413");
		}
		
		try {
			// Returns the persistence result. false reports a failure without an exception.
			return AddAvailClusters4User(appGardenID, userId, clusterIDs, canModify, canDelete);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return AddAvailClusters4User(appGardenID, userId, clusterIDs, canModify, canDelete);
			} else {
				throw webSerExc;
			}
		}
	}

	private boolean AddAvailClusters4User(int appGardenID, int userId, List<Integer> clusterIDs, boolean canModify, boolean canDelete) {
		return getPersistenceAPI().AddAvailClusters4User(appGardenID, userId, clusterIDs, canModify, canDelete);
	}

	/**
	 * Add physical networks to data acquisition user account.
	 * 
	 * @param appGardenID
	 *            tenant ID the user belongs to.
	 * @param userId
	 *            ID of the data acquisition user account.
	 * @param networkIDs
	 *            list of network IDs to be added.
	 * @return <em>true</em> if all networks were successfully added; <em>false</em> if something
	 *         went wrong.
	 * @throws IoTServicesException
	 */
	public boolean DB_AddAvailNetworks4User(int appGardenID, int userId, List<Integer> networkIDs) throws IoTServicesException {
		//to avoid HTTP STATUS CODE 413 we restrict the elements on the request 
		if(loadingRestEndPoints && !Plat1CommonUtils.isNullOrEmpty(networkIDs) && networkIDs.size() > 100) {
			throw new REBadArgumentsException("The list of physical network IDs exceeds maximum size to avoid an HTTP STATUS CODE 413");
		}
		
		try {
			// Returns the persistence result. false reports a failure without an exception.
			return AddAvailNetworks4User(appGardenID, userId, networkIDs);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return AddAvailNetworks4User(appGardenID, userId, networkIDs);
			} else {
				throw webSerExc;
			}
		}
	}

	private boolean AddAvailNetworks4User(int appGardenID, int userId, List<Integer> networkIDs) {
		return getPersistenceAPI().AddAvailNetworks4User(appGardenID, userId, networkIDs);
	}

	/**
	 * Add logical nodes to a data acquisition user account.
	 * 
	 * @param appGardenID
	 *            tenant ID the user belongs to.
	 * @param userId
	 *            ID of the data acquisition user account.
	 * @param logNodeIDs
	 *            list of logical node IDs to be added.
	 * @return <em>true</em> if all logical nodes were successfully added; <em>false</em>
	 *         if something went wrong.
	 * @throws IoTServicesException
	 */
	public boolean DB_AddAvailNodes4User(int appGardenID, int userId, List<Integer> logNodeIDs) throws IoTServicesException {
		//to avoid HTTP STATUS CODE 413 we restrict the elements on the request 
		if(loadingRestEndPoints && !Plat1CommonUtils.isNullOrEmpty(logNodeIDs) && logNodeIDs.size() > 100) {
			throw new REBadArgumentsException("The list of logical Nodes IDs exceeds maximum size to avoid an HTTP STATUS CODE 413");
		}
		
		try {
			// Returns the persistence result. false reports a failure without an exception.
			return AddAvailNodes4User(appGardenID, userId, logNodeIDs);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return AddAvailNodes4User(appGardenID, userId, logNodeIDs);
			} else {
				throw webSerExc;
			}
		}
	}

	private boolean AddAvailNodes4User(int appGardenID, int userId, List<Integer> logNodeIDs) {
		return getPersistenceAPI().AddAvailNodes4User(appGardenID, userId, logNodeIDs);
	}

	/**
	 * Add rules in the cloud database for the user.
	 * 
	 * @param appGardenID
	 *            tenant ID the user belongs to.
	 * @param userId
	 *            user ID from PlatOne cloud database.
	 * @param ruleIDs
	 *            list of rule IDs to be added.
	 * @return <em>true</em> if all rules were successfully added; <em>false</em>
	 *         if something went wrong.
	 * @throws IoTServicesException
	 */
	public boolean DB_AddAvailRules4User(int appGardenID, int userId, List<Integer> ruleIDs) throws IoTServicesException {
		//to avoid HTTP STATUS CODE 413 we restrict the elements on the request 
		if(loadingRestEndPoints && !Plat1CommonUtils.isNullOrEmpty(ruleIDs) && ruleIDs.size() > 100) {
			throw new REBadArgumentsException("The list of rule IDs exceeds maximum size to avoid an HTTP STATUS CODE 413");
		}
		
		try {
			// Returns the persistence result. false reports a failure without an exception.
			return AddAvailRules4User(appGardenID, userId, ruleIDs);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return AddAvailRules4User(appGardenID, userId, ruleIDs);
			} else {
				throw webSerExc;
			}
		}
	}

	private boolean AddAvailRules4User(int appGardenID, int userId, List<Integer> ruleIDs) {
		return getPersistenceAPI().AddAvailRules4User(appGardenID, userId, ruleIDs);
	}
	
	/**
	 * Overload taking a raw cluster address. The bytes are turned into a string before the shared
	 * AddCluster is called.
	 */
	public IProxyCluster DB_AddCluster(short clusterLevel, short clusterType, int hopsize, byte[] clusterAddress, String name, String description) throws IoTServicesException{
		try {
			// The conversion sits inside the try, so a failure in the byte converter is not a
			// WebServiceException and gets no retry.
			return AddCluster(clusterLevel, clusterType, hopsize, getByteConverter().byteArrayToString(clusterAddress, 16, ""), name, description);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				// The address is converted again on retry, because the first result is not kept.
				return AddCluster(clusterLevel, clusterType, hopsize, getByteConverter().byteArrayToString(clusterAddress, 16, ""), name, description);
			} else {
				throw webSerExc;
			}
		}
	}
	
	/**
	 * Overload taking enum level and type. Their numeric values are passed so both overloads reach
	 * the same private AddCluster.
	 */
	public IProxyCluster DB_AddCluster(ClusterInfo.Level clusterLevel, ClusterInfo.Type clusterType, int hopsize, String clusterAddress, String name, String description) throws IoTServicesException{
		try {
			// The enum values are read again on retry. A null level or type throws
			// NullPointerException, which gets no retry.
			return AddCluster(clusterLevel.getValue(), clusterType.getValue(), hopsize, clusterAddress, name, description);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return AddCluster(clusterLevel.getValue(), clusterType.getValue(), hopsize, clusterAddress, name, description);
			} else {
				throw webSerExc;
			}
		}
	}

	/**
	 * Adds a cluster in the cloud db.
	 * 
	 * @param clusterLevel
	 *            IN the cluster level as defined in
	 *            {@link com.sap.iotservices.networkinfo.ClusterInfo.Level}.
	 * @param clusterType
	 *            IN the cluster type as defined in
	 *            {@link com.sap.iotservices.networkinfo.ClusterInfo.Type}.
	 * @param hopsize
	 *            IN flooding parameter.
	 * @param clusterAddress
	 *            IN cluster address string representation.
	 * @param name
	 *            IN cluster name
	 * @param description
	 *            IN cluster description
	 * @return the newly created cluster as it will be represented in cloud
	 */
	private IProxyCluster AddCluster(short clusterLevel, short clusterType, int hopsize, String clusterAddress, String name,
			String description) {
		// Username and tenant come from the current credentials, not from parameters. The created
		// cluster always belongs to the calling user's tenant.
		ICredentialUtils utils = getCredentialUtils();
		String username = utils.getUserName();
		int appGardenID = utils.getTenantId();
		return getPersistenceAPI().CreateCluster(username, appGardenID, clusterLevel, clusterType,
				hopsize, clusterAddress, name, description);	
	}

	/**
	 * Add member IDs to a cluster that already exists in the cloud; the level
	 * of the cluster must provide enough information on the type of the members
	 * to be added.
	 * 
	 * @param clusterID
	 *            IN cluster ID
	 * @param memberIDs
	 *            IN list of cluster member IDs to be added
	 * @param level
	 *            IN level of the cluster, see
	 *            {@link com.sap.iotservices.networkinfo.ClusterInfo.Level}
	 * @see com.sap.iotservices.networkinfo.ClusterInfo.Level
	 * @throws IoTServicesException
	 */
	public void DB_AddMembersToCluster(int clusterID, List<Integer> memberIDs, ClusterInfo.Level level)
	throws IoTServicesException {
		//to avoid HTTP STATUS CODE 413 we restrict the elements on the request 
		if(loadingRestEndPoints && !Plat1CommonUtils.isNullOrEmpty(memberIDs) && memberIDs.size() > 100) {
			throw new REBadArgumentsException("The list of member IDs exceeds maximum size to avoid an HTTP STATUS CODE 413");
		}
		
		try {
			// Void operation: the retry below repeats it once, and the method has no result to
			// report.
			AddMembersToCluster(clusterID, memberIDs, level);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				AddMembersToCluster(clusterID, memberIDs, level);
			} else {
				throw webSerExc;
			}
		}
	}
	
	/**
	 * The level is sent as its numeric value, so the member IDs are read according to that level.
	 */
	private void AddMembersToCluster(int clusterID, List<Integer> memberIDs, ClusterInfo.Level level) {
		getPersistenceAPI().AddMembersToCluster(clusterID, memberIDs, level.getValue());
	}
	
	/**
	 * Same as {@link #DB_AddMembersToCluster(int, List, ClusterInfo.Level)}, however specific for cluster members
	 * of the cluster. Thereby, the extra parameter level is not needed.
	 * 
	 * @param clusterID
	 *            IN cluster ID
	 * @param memberIDs
	 *            IN list of cluster member IDs to be added
	 * @see #DB_AddMembersToCluster(int, List, ClusterInfo.Level)
	 * @throws IoTServicesException
	 */
	public void DB_AddClustersToCluster(int clusterID, List<Integer> memberIDs)
			throws IoTServicesException {
		
		// Delegates with a fixed level, so the 100-member limit and the single retry both apply.
		DB_AddMembersToCluster(clusterID, memberIDs, ClusterInfo.Level.ClusterOfClusters);
	}
	
	/**
	 * Same as {@link #DB_AddMembersToCluster(int, List, ClusterInfo.Level)}, however specific for configuration members
	 * of the cluster. Thereby, the extra parameter level is not needed.
	 * 
	 * @param clusterID
	 *            IN cluster ID
	 * @param memberIDs
	 *            IN list of cluster member IDs to be added
	 * @see #DB_AddMembersToCluster(int, List, ClusterInfo.Level)
	 * @throws IoTServicesException
	 */
	public void DB_AddConfigurationsToCluster(int clusterID, List<Integer> memberIDs)
			throws IoTServicesException {
		
		// Delegates with the Configuration level. The size check and the retry behave as in
		// DB_AddMembersToCluster.
		DB_AddMembersToCluster(clusterID, memberIDs, ClusterInfo.Level.Configuration);
	}
	
	/**
	 * Same as {@link #DB_AddMembersToCluster(int, List, ClusterInfo.Level)}, however specific for logical node members
	 * of the cluster. Thereby, the extra parameter level is not needed.
	 * 
	 * @param clusterID
	 *            IN cluster ID
	 * @param memberIDs
	 *            IN list of cluster member IDs to be added
	 * @see #DB_AddMembersToCluster(int, List, ClusterInfo.Level)
	 * @throws IoTServicesException
	 */
	public void DB_AddLogNodesToCluster(int clusterID, List<Integer> memberIDs)
			throws IoTServicesException {
		
		// Delegates with the LogicalNodes level. The size check and the retry behave as in
		// DB_AddMembersToCluster.
		DB_AddMembersToCluster(clusterID, memberIDs, ClusterInfo.Level.LogicalNodes);
	}
	
	/**
	 * Same as {@link #DB_AddMembersToCluster(int, List, ClusterInfo.Level)}, however specific for physical node members
	 * of the cluster. Thereby, the extra parameter level is not needed. 
	 * 
	 * @param clusterID
	 *            IN cluster ID
	 * @param memberIDs
	 *            IN list of cluster member IDs to be added
	 * @see #DB_AddMembersToCluster(int, List, ClusterInfo.Level)
	 * @throws IoTServicesException
	 */
	public void DB_AddPhysNodesToCluster(int clusterID, List<Integer> memberIDs)
			throws IoTServicesException {
		
		// Delegates with the PhysicalNodes level. The size check and the retry behave as in
		// DB_AddMembersToCluster.
		DB_AddMembersToCluster(clusterID, memberIDs, ClusterInfo.Level.PhysicalNodes);
	}
	
	/**
	 * Add Event in the cloud database for the current tenant.
	 * 
	 * @param geneticCode
	 *            MAC or CloudID of the node that caused the platform event.
	 * @param eventcode
	 *            code of the platform event.
	 * @param scope
	 *            scope of the event
	 * @param event
	 *            event message.
	 * @param startTime
	 *            the time when the event causing the platform event occurred.
	 * @param arrivalTime
	 *            the time when the server was notified.
	 * @param errorLevel
	 *            level or severity of the platform event.
	 * @throws IoTServicesException
	 */
	public void DB_AddEvent(long geneticCode, int eventcode, eventScope scope, String event, long startTime, long arrivalTime, ErrorLevels errorLevel)
	throws IoTServicesException {
		try {
			// Void call. If the retry also fails, its WebServiceException propagates.
			AddEvent(geneticCode, eventcode, scope, event, startTime, arrivalTime, errorLevel);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				AddEvent(geneticCode, eventcode, scope, event, startTime, arrivalTime, errorLevel);
			} else {
				throw webSerExc;
			}
		}
	}
	
	private void AddEvent(long geneticCode, int eventcode, eventScope scope, String event, long startTime, long arrivalTime, ErrorLevels errorLevel) {
		// The tenant is taken from the current credentials at call time and is not a parameter of
		// DB_AddEvent.
		getPersistenceAPI().AddEvent(getCredentialUtils().getTenantId(), geneticCode, eventcode, scope, event, startTime, arrivalTime, errorLevel);
	}

	/**
	 * Store an Measurement in the cloud database.
	 * 
	 * @param serviceType      Application service type code.
	 * @param priority         data packet priority.
	 * @param compression      data packet compression: <em>true</em> if the
	 *                         packet payload has been compressed; <em>false</em>
	 *                         if not.
	 * @param encryption       data packet encryption: <em>true</em> if the packet
	 *                         payload has been encrypted; <em>false</em> if not.
	 * @param m      			measurement message
	 * @param configId         configuration ID the measurement belongs to
	 * 
	 * @throws IoTServicesException
	 */
	public void DB_AddPacket(IserviceTypeCode serviceType, priorityCode priority, boolean compression,
			boolean encryption, Measure m, int configId) throws IoTServicesException {
		try {						
			// priority, compression and encryption are accepted here, but only the service type
			// code, the measure and the configuration ID reach AddPacket's persistence call.
			AddPacket(serviceType, priority, compression, encryption, m, configId);
		}catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;				
				AddPacket(serviceType, priority, compression, encryption, m, configId);
			} else {
				throw webSerExc;
			}
		}
	}
	
	private void AddPacket(IserviceTypeCode serviceType, priorityCode priority, boolean compression,
			boolean encryption, Measure m, int configId) {
		// The service type code is narrowed to int before it is stored with the measure and
		// configuration ID.
		getPersistenceAPI().AddMeasure((int)serviceType.getCode(), m, configId);
	}

	/**
	 * Add a custom (static) property in the PlatOne cloud database.
	 * 
	 * @param appGardenID
	 *            tenant ID where the user is logged in.
	 * @param propertyName
	 *            name of the property
	 * @param isIndirect
	 *            <em>true</em> if this is a "indirect custom property", i.e.
	 *            its value is the name of another custom property; <em>false</em> if is a custom property
	 *            whose value is simply a string or another data type.
	 * @param propertyValue
	 *            custom property value, if it is not an indirect external
	 *            property.
	 * @param cpType
	 *            custom property type {@link ProxyObjType}.
	 * @param creatorUser
	 *            custom property creator ID.
	 * @param target
	 *            each custom property is associated to a target object.
	 * @param targetType
	 *            type of the target object to which the property is related.
	 * @param readAllowed
	 *            {@link com.sap.iotservices.properties.CPAllowable} Defines who
	 *            can read the property.
	 * @param writeAllowed
	 *            {@link com.sap.iotservices.properties.CPAllowable} Defines who
	 *            can modify or delete the property.
	 * @throws IoTServicesException
	 */
	public IProxyCustomProperty DB_AddCustomProperty(int appGardenID, String propertyName, boolean isIndirect, String propertyValue,
			ProxyObjType cpType, int creatorUser, long target, ProxyObjType targetType,
			CPAllowable readAllowed, CPAllowable writeAllowed) throws IoTServicesException {
		try {
			// Every argument is forwarded unchanged to the persistence API. propertyValue is
			// passed even when isIndirect is true.
			return AddCustomProperty(appGardenID, propertyName, isIndirect, propertyValue, cpType, creatorUser, target, targetType, readAllowed, writeAllowed);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return AddCustomProperty(appGardenID, propertyName, isIndirect, propertyValue, cpType, creatorUser, target, targetType, readAllowed, writeAllowed);
			} else {
				throw webSerExc;
			}
		}
	}

	private IProxyCustomProperty AddCustomProperty(int appGardenID, String propertyName, boolean isIndirect, String propertyValue,
			ProxyObjType cpType, int creatorUser, long target, ProxyObjType targetType,
			CPAllowable readAllowed, CPAllowable writeAllowed) {
		return getPersistenceAPI().AddCustomProperty(appGardenID, propertyName, isIndirect, propertyValue, cpType, creatorUser, target, targetType, readAllowed, writeAllowed);
	}
	
	/**
	 * Unlike the other DB_ methods, this one has no reload-and-retry wrapper. A
	 * WebServiceException reaches the caller directly.
	 */
	public IProxyCustomProperty DB_AddTypedCustomProperty(int appGardenID, String propertyName, boolean isIndirect, String propertyValue,
			ProxyObjType cpType, int creatorUser, long target, ProxyObjType targetType,
			CPAllowable readAllowed, CPAllowable writeAllowed, WSNdataType propertyDataType, String propertyDescription) {
		return getPersistenceAPI().AddTypedCustomProperty(appGardenID, propertyName, isIndirect, propertyValue, cpType, creatorUser, target, targetType, readAllowed, writeAllowed, propertyDataType, propertyDescription);
	}

	/**
	 * Create a rule in the cloud database for the current tenant.
	 * 
	 * @param name
	 *            rule name.
	 * @param alarmLevel
	 *            alarm level of the rule.
	 * @param alarmAction
	 *            alarm action of the rule.
	 * @param errMsgHeader
	 *            alarm or notification header text
	 * @param errMsgTemplate
	 *            alarm or notification description.
	 * @param isActive
	 *            <em>true</em> if the rule is enabled; <em>false</em>
	 *            if the rule is disabled.
	 * @param scriptFileName
	 *            the file name of the rule script file.
	 * @param scriptBody
	 *            rule script body.
	 * @return the created rule
	 * @throws IoTServicesException
	 */
	public IProxyRule DB_CreateRule(String name, short alarmLevel, short alarmAction, String errMsgHeader,
	String errMsgTemplate, boolean isActive, String scriptFileName, String scriptBody, String userRole, int userLevel)
			throws IoTServicesException {
		try {
			// userRole and userLevel are passed through unchanged. The tenant is added in
			// CreateRule.
			return CreateRule(name, alarmLevel, alarmAction, errMsgHeader, errMsgTemplate, isActive, scriptFileName, scriptBody, userRole,userLevel);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return CreateRule(name, alarmLevel, alarmAction, errMsgHeader, errMsgTemplate, isActive, scriptFileName, scriptBody, userRole,userLevel);
			} else {
				throw webSerExc;
			}
		}
	}
	
	private IProxyRule CreateRule(String name, short alarmLevel, short alarmAction, String errMsgHeader,
	String errMsgTemplate, boolean isActive, String scriptFileName, String scriptBody, String userRole, int userLevel) {
		// The tenant ID is appended from the current credentials. DB_CreateRule callers cannot
		// choose the tenant.
		return getPersistenceAPI().CreateRule(name, alarmLevel, alarmAction, errMsgHeader,
				errMsgTemplate, isActive, scriptFileName, scriptBody, userRole,userLevel, getCredentialUtils().getTenantId());
	}
	
	/**
	 * This method is used in order to mark two logical nodes as replicas, the
	 * slave node being the sticky of the master node.
	 * 
	 * @param masterId
	 *            The ID of the logical node that will have a sticky.
	 * @param slaveId
	 *            The ID of the logical node that will be the sticky for
	 *            masterNode.
	 * @return {@link IProxySticky}.
	 */
	public IProxySticky DB_AddSticky(int masterId, int slaveId) throws IoTServicesException {
		try {
			// masterId comes first: the slave becomes the sticky of the master, so swapping the
			// arguments reverses that relation.
			return AddSticky(masterId, slaveId);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return AddSticky(masterId, slaveId);
			} else {
				throw webSerExc;
			}
		}
	}

	private IProxySticky AddSticky(int masterId, int slaveId) {
		return getPersistenceAPI().AddSticky(masterId, slaveId);
	}

	public boolean DB_AddTenantGrants(int providerID, int receiverID, ProxyObjType objType, List<Long> objIDs, boolean canModify, boolean canDelete) throws IoTServicesException {
		//to avoid HTTP STATUS CODE 413 we restrict the elements on the request 
		if(loadingRestEndPoints && !Plat1CommonUtils.isNullOrEmpty(objIDs) && objIDs.size() > 100) {
			throw new REBadArgumentsException("The list of object IDs exceeds maximum size to avoid an HTTP STATUS CODE 413");
		}
		
		try {
			// Returns the persistence result. false reports a failure without an exception.
			return AddTenantGrants(providerID, receiverID, objType, objIDs, canModify, canDelete);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return AddTenantGrants(providerID, receiverID, objType, objIDs, canModify, canDelete);
			} else {
				throw webSerExc;
			}
		}
	}

	private boolean AddTenantGrants(int providerID, int receiverID, ProxyObjType objType, List<Long> objIDs, boolean canModify, boolean canDelete) {
		return getPersistenceAPI().AddTenantGrants(providerID, receiverID, objType, objIDs, canModify, canDelete);
	}

	/**
	 * Delete a list of alarms in the cloud database.
	 * 
	 * @param list
	 *            list of alarms as IProxyAlarm to be deleted.
	 * @throws IoTServicesException
	 */
	public void DB_DeleteAlarmList(List<IProxyAlarm> list) throws IoTServicesException {
		try {
			// The same list is passed to the retry, so any change the first attempt made to it is
			// visible there.
			DeleteAlarmList(list);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				// On retry the whole list is sent again, not only the alarms the first attempt did
				// not handle.
				DeleteAlarmList(list);
			} else {
				throw webSerExc;
			}
		}
	}
	
	private void DeleteAlarmList(List<IProxyAlarm> list) {
		getPersistenceAPI().DeleteAlarmList(list);
	}

	/**
	 * Delete Allowed APIs for a role in the cloud database.
	 * 
	 * @param appGardenID Tenant ID  
	 * @param endpoint  endpoint of the API
	 * @param method	Method HTTP (GET, POST, PUT, etc.)
	 * @throws IoTServicesException
	 */
	public void DB_DeleteAllowedAPIs4Role(int appGardenID, String endpoint, String method) throws IoTServicesException {
		try {
			// The endpoint and HTTP method together select the entries removed for the given
			// tenant.
			DeleteAllowedAPIs4Role(appGardenID, endpoint, method);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				DeleteAllowedAPIs4Role(appGardenID, endpoint, method);
			} else {
				throw webSerExc;
			}
		}
	}
	
	private void DeleteAllowedAPIs4Role(int appGardenID, String endpoint, String method) {
		getPersistenceAPI().DeleteAllowedAPIs4Role(appGardenID, endpoint, method);
	}

	/**
	 * Remove the specified user from a given application garden.
	 * 
	 * @param appGardenID tenant ID from which the user is removed.
	 * @param userID ID of the user.
	 * @throws IoTServicesException
	 */
	public void DB_DeleteAppGardenUser(int appGardenID, int userID) throws IoTServicesException {
		try {
			// Void removal. A retry after reload repeats the same removal once.
			DeleteAppGardenUser(appGardenID, userID);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				DeleteAppGardenUser(appGardenID, userID);
			} else {
				throw webSerExc;
			}
		}
	}
	
	private void DeleteAppGardenUser(int appGardenID, int userID) {
		getPersistenceAPI().DeleteAppGardenUser(appGardenID, userID);
	}

	/**
	 * Remove clusters for a given data acquisition user.
	 * 
	 * @param appGardenID
	 *            tenant ID of the current user.
	 * @param userId
	 *            user ID from PlatOne database.
	 * @param clusterIDs
	 *            list of cluster IDs to be removed for the current user. 
	 * @throws IoTServicesException
	 */
	public void DB_DeleteAvailClusters4User(int appGardenID, int userId, List<Integer> clusterIDs)
	throws IoTServicesException {
		//to avoid HTTP STATUS CODE 413 we restrict the elements on the request 
		if(loadingRestEndPoints && !Plat1CommonUtils.isNullOrEmpty(clusterIDs) && clusterIDs.size() > 100) {
			throw new REBadArgumentsException("The list of cluster IDs exceeds maximum size to avoid an HTTP STATUS CODE 413");
		}
		
		try {
			// Removal runs only after the size check has passed.
			DeleteAvailClusters4User(appGardenID, userId, clusterIDs);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				DeleteAvailClusters4User(appGardenID, userId, clusterIDs);
			} else {
				throw webSerExc;
			}
		}
	}
	
	private void DeleteAvailClusters4User(int appGardenID, int userId, List<Integer> clusterIDs) {
		getPersistenceAPI().DeleteAvailClusters4User(appGardenID, userId, clusterIDs);
	}

	/**
	 * Remove physical networks for a given data acquisition user.
	 * 
	 * @param appGardenID
	 *            tenant ID of the current user.
	 * @param userId
	 *            user ID from PlatOne database.
	 * @param networkIDs
	 *            list of network IDs to be removed for the current user.
	 * @throws IoTServicesException
	 */
	public void DB_DeleteAvailNetworks4User(int appGardenID, int userId, List<Integer> networkIDs)
	throws IoTServicesException {
		//to avoid HTTP STATUS CODE 413 we restrict the elements on the request 
		if(loadingRestEndPoints && !Plat1CommonUtils.isNullOrEmpty(networkIDs) && networkIDs.size() > 100) {
			throw new REBadArgumentsException("The list of network IDs exceeds maximum size to avoid an HTTP STATUS CODE 413");
		}
		
		try {
			// Removal runs only after the size check has passed.
			DeleteAvailNetworks4User(appGardenID, userId, networkIDs);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				DeleteAvailNetworks4User(appGardenID, userId, networkIDs);
			} else {
				throw webSerExc;
			}
		}
	}


	private void DeleteAvailNetworks4User(int appGardenID, int userId, List<Integer> networkIDs){
		getPersistenceAPI().DeleteAvailNetworks4User(appGardenID, userId, networkIDs);
	}

	// Every wrapper follows the same pattern. The size check runs before the try block, so a
	// rejected list never reaches the endpoint and is never retried. The call is then made once.
	// On a WebServiceException that checkReloadEndpoint accepts, the call is made exactly once
	// more, outside any handler, so a second failure reaches the caller unchanged. Any other
	// WebServiceException is rethrown as it was.
	@Override
	public void DB_DeleteAvailNodes4User(int appGardenID, int userId, List<Integer> logNodeIDs) throws IoTServicesException {
		// A null or empty list skips the check and is passed through unchanged. A list of 100 IDs
		// is accepted and one of 101 is rejected.
		if ((loadingRestEndPoints) && (logNodeIDs!=null) && (!Plat1CommonUtils.isNullOrEmpty(logNodeIDs)) ){
			if (logNodeIDs.size()>100){
				throw new REBadArgumentsException("The list of logical Nodes IDs exceeds maximum size to avoid an HTTP STATUS CODE 413");
			}
		}
		try{
			DeleteAvailNodes4User(appGardenID, userId, logNodeIDs);
		}catch(WebServiceException webSerExc){
			if(checkReloadEndpoint(webSerExc)){
				// The flag is set before the retry runs, so it stays true even if the retry also
				// fails.
				forcedReloaded = true;
				DeleteAvailNodes4User(appGardenID, userId, logNodeIDs);
			}else{
				throw webSerExc;
			}
		}
	}

	private void DeleteAvailNodes4User(int appGardenID, int userId, List<Integer> logNodeIDs){
		getPersistenceAPI().DeleteAvailNodes4User(appGardenID, userId, logNodeIDs);
	}

	@Override
	public void DB_DeleteAvailRules4User(int appGardenID, int userId, List<Integer> ruleIDs) throws IoTServicesException {
		// Same limit as for node IDs. A list of exactly 100 rule IDs still goes through.
		if ((loadingRestEndPoints) && (ruleIDs!=null) && (!Plat1CommonUtils.isNullOrEmpty(ruleIDs)) ){
			if (ruleIDs.size()>100){
				throw new REBadArgumentsException("The list of rule IDs exceeds maximum size to avoid an HTTP STATUS CODE 413");
			}
		}
		try{
			DeleteAvailRules4User(appGardenID, userId, ruleIDs);
		}catch(WebServiceException webSerExc){
			if(checkReloadEndpoint(webSerExc)){
				forcedReloaded = true;
				DeleteAvailRules4User(appGardenID, userId, ruleIDs);
			}else{
				throw webSerExc;
			}
		}
	}

	private void DeleteAvailRules4User(int appGardenID, int userId, List<Integer> ruleIDs){
		getPersistenceAPI().DeleteAvailRules4User(appGardenID, userId, ruleIDs);
	}

	@Override
	public void DB_DeleteTenantGrants(int providerID, int receiverID, ProxyObjType objType, List<Long> objIDs) throws IoTServicesException {
		// Applies the same limit to long object IDs. Only the list size is checked, not the IDs
		// themselves.
		if ((loadingRestEndPoints) && (objIDs!=null) && (!Plat1CommonUtils.isNullOrEmpty(objIDs)) ){
			if (objIDs.size()>100){
				throw new REBadArgumentsException("The list of object IDs exceeds maximum size to avoid an HTTP STATUS CODE 413");
			}
		}
		try{
			DeleteTenantGrants(providerID, receiverID, objType, objIDs);
		}catch(WebServiceException webSerExc){
			if(checkReloadEndpoint(webSerExc)){
				forcedReloaded = true;
				DeleteTenantGrants(providerID, receiverID, objType, objIDs);
			}else{
				throw webSerExc;
			}
		}
	}

	private void DeleteTenantGrants(int providerID, int receiverID, ProxyObjType objType, List<Long> objIDs){
		getPersistenceAPI().DeleteTenantGrants(providerID, receiverID, objType, objIDs);
	}



	// There is no list here, so there is no size check. Only the reload-and-retry step applies.
	@Override
	public void DB_DeleteLogicalAlarmMembership(IProxyLogAlarmMembership o) {
		try{
			DeleteLogicalAlarmMembership(o);
		}catch(WebServiceException webSerExc){
			if(checkReloadEndpoint(webSerExc)){
				forcedReloaded = true;
				DeleteLogicalAlarmMembership(o);
			}else{
				throw webSerExc;
			}
		}

	}

	private void DeleteLogicalAlarmMembership(IProxyLogAlarmMembership o) {
		getPersistenceAPI().DeleteLogicalAlarmMembership(o);
	}

	// This method declares no checked exception, yet it throws REBadArgumentsException, so that
	// exception type must be unchecked. Callers therefore get no compile-time warning about the
	// size limit.
	@Override
	public void DB_DeleteLogicalAlarmMembershipsByNode(int logNodeID, List<Integer> alarmIds) {
		// Alarm IDs are checked against the same 100-entry limit as the other ID lists.
		if ((loadingRestEndPoints) && (alarmIds!=null) && (!Plat1CommonUtils.isNullOrEmpty(alarmIds)) ){
			if (alarmIds.size()>100){
				throw new REBadArgumentsException("The list of alarm IDs exceeds maximum size to avoid an HTTP STATUS CODE 413");
			}
		}
		try{
			DeleteLogicalAlarmMembershipsByNode(logNodeID, alarmIds);
		}catch(WebServiceException webSerExc){
			if(checkReloadEndpoint(webSerExc)){
				forcedReloaded = true;
				DeleteLogicalAlarmMembershipsByNode(logNodeID, alarmIds);
			}else{
				throw webSerExc;
			}
		}

	}

	private void DeleteLogicalAlarmMembershipsByNode(int logNodeID, List<Integer> alarmIds) {

		getPersistenceAPI().DeleteLogicalAlarmMembershipsByNode(logNodeID, alarmIds);
	}

	@Override
	public void DB_DeleteLogicalAlarmMembershipsByAlarm(int alarmID, List<Integer> logNodeIDs) {
		// Here the list holds logical node IDs for a single alarm, the reverse of the by-node
		// variant above.
		if ((loadingRestEndPoints) && (logNodeIDs!=null) && (!Plat1CommonUtils.isNullOrEmpty(logNodeIDs)) ){
			if (logNodeIDs.size()>100){
				throw new REBadArgumentsException("The list of logical Nodes IDs exceeds maximum size to avoid an HTTP STATUS CODE 413");
			}
		}
		try{
			DeleteLogicalAlarmMembershipsByAlarm(alarmID, logNodeIDs);
		}catch(WebServiceException webSerExc){
			if(checkReloadEndpoint(webSerExc)){
				forcedReloaded = true;
				DeleteLogicalAlarmMembershipsByAlarm(alarmID, logNodeIDs);
			}else{
				throw webSerExc;
			}
		}
	}

	private void DeleteLogicalAlarmMembershipsByAlarm(int alarmID, List<Integer> logNodeIDs) {
		getPersistenceAPI().DeleteLogicalAlarmMembershipsByAlarm(alarmID, logNodeIDs);
	}

	@Override
	public void DB_DeleteCluster(int clusterID) throws IoTServicesException {
		try{
			DeleteCluster(clusterID);
		}catch(WebServiceException webSerExc){
			if(checkReloadEndpoint(webSerExc)){
				forcedReloaded = true;
				DeleteCluster(clusterID);
			}else{
				throw webSerExc;
			}
		}

	}

	private void DeleteCluster(int clusterID){
		getPersistenceAPI().DeleteCluster(clusterID);
	}

	@Override
	public void DB_DeleteNetwork(int networkID) throws IoTServicesException {
		try{
			DeleteNetwork(networkID);
		}catch(WebServiceException webSerExc){
			if(checkReloadEndpoint(webSerExc)){
				forcedReloaded = true;
				DeleteNetwork(networkID);
			}else{
				throw webSerExc;
			}
		}
	}

	private void DeleteNetwork(int networkID){
		getPersistenceAPI().DeleteNetwork(networkID);
	}

	@Override
	@Deprecated
	public void DB_DeleteCustomProperty(int creatorUser, String propertyName){
		try{
			DeleteCustomProperty(creatorUser, propertyName);
		}catch(WebServiceException webSerExc){
			if(checkReloadEndpoint(webSerExc)){
				forcedReloaded = true;
				DeleteCustomProperty(creatorUser, propertyName);
			}else{
				throw webSerExc;
			}
		}
	}

	@Deprecated
	private void DeleteCustomProperty(int creatorUser, String propertyName){
		getPersistenceAPI().DeleteCustomProperty(creatorUser, propertyName);
	}

	@Override
	public void DB_DeleteCustomPropertyByName(int appGardenId, String propertyName) throws IoTServicesException {
		try{
			DeleteCustomPropertyByName(appGardenId, propertyName);
		}catch(WebServiceException webSerExc){
			if(checkReloadEndpoint(webSerExc)){
				forcedReloaded = true;
				DeleteCustomPropertyByName(appGardenId, propertyName);
			}else{
				throw webSerExc;
			}
		}
	}

	private void DeleteCustomPropertyByName(int appGardenId, String propertyName){
		getPersistenceAPI().DeleteCustomPropertyByName(appGardenId, propertyName);
	}

	@Override
	public void DB_ModifyPropertyValue(int appGardenID, String propertyName,
			String propertyValue, long target, ProxyObjType targetType)
			throws IoTServicesException {
		try{
			ModifyPropertyValue(appGardenID, propertyName, propertyValue, target, targetType);
		}catch(WebServiceException webSerExc){
			if(checkReloadEndpoint(webSerExc)){
				forcedReloaded = true;
				ModifyPropertyValue(appGardenID, propertyName, propertyValue, target, targetType);
			}else{
				throw webSerExc;
			}
		}
	}

	private void ModifyPropertyValue(int appGardenID, String propertyName,
			String propertyValue, long target, ProxyObjType targetType)
    {
		getPersistenceAPI().ModifyPropertyValue(appGardenID, propertyName, propertyValue, target, targetType);
	}

	@Override
	public void DB_ModifyPropertyDescription(int appGardenID,
			String propertyName, String description)
			throws IoTServicesException {

		try{
			ModifyPropertyDescription(appGardenID, propertyName, description);
		}catch(WebServiceException webSerExc){
			if(checkReloadEndpoint(webSerExc)){
				forcedReloaded = true;
				ModifyPropertyDescription(appGardenID, propertyName, description);
			}else{
				throw webSerExc;
			}
		}
	}

	private void ModifyPropertyDescription(int appGardenID,
			String propertyName, String description)
	{
		getPersistenceAPI().ModifyPropertyDescription(appGardenID, propertyName, description);
	}

	@Deprecated
	@Override
	public void DB_DeleteCustomPropertyValue(int creatorUser,
			String propertyName, String propertyValue, long target,
			ProxyObjType targetType) {
		try{
			DeleteCustomPropertyValue(creatorUser, propertyName, propertyValue, target, targetType);
		}catch(WebServiceException webSerExc){
			if(checkReloadEndpoint(webSerExc)){
				forcedReloaded = true;
				DeleteCustomPropertyValue(creatorUser, propertyName, propertyValue, target, targetType);
			}else{
				throw webSerExc;
			}
		}
	}

	@Deprecated
	private void DeleteCustomPropertyValue(int creatorUser,
			String propertyName, String propertyValue, long target,
			ProxyObjType targetType)
    {
		getPersistenceAPI().DeleteCustomPropertyValue(creatorUser, propertyName, propertyValue, target, targetType);
	}

	@Deprecated
	@Override
	public void DB_DeleteCustomPropertyValues(int creatorUser,
			String propertyName, long target, ProxyObjType targetType) {

		try{
			DeleteCustomPropertyValues(creatorUser, propertyName, target, targetType);
		}catch(WebServiceException webSerExc){
			if(checkReloadEndpoint(webSerExc)){
				forcedReloaded = true;
				DeleteCustomPropertyValues(creatorUser, propertyName, target, targetType);
			}else{
				throw webSerExc;
			}
		}
	}

	@Deprecated
	private void DeleteCustomPropertyValues(int creatorUser,
			String propertyName, long target, ProxyObjType targetType)
	{
		getPersistenceAPI().DeleteCustomPropertyValues(creatorUser, propertyName, target, targetType);
	}

	@Override
	public void DB_DeleteCustomPropertyValueByPropertyName(int appGardenID, String propertyName, long target,
			ProxyObjType targetType) throws IoTServicesException {

		try{
			DeleteCustomPropertyValueByPropertyName(appGardenID, propertyName, target, targetType);
		}catch(WebServiceException webSerExc){
			if(checkReloadEndpoint(webSerExc)){
				forcedReloaded = true;
				DeleteCustomPropertyValueByPropertyName(appGardenID, propertyName, target, targetType);
			}else{
				throw webSerExc;
			}
		}


	}

	private void DeleteCustomPropertyValueByPropertyName(int appGardenID, String propertyName, long target,
			ProxyObjType targetType)
    {
		getPersistenceAPI().DeleteCustomPropertyValueByPropertyName(appGardenID, propertyName, target, targetType);
	}

	@Override
	public <E extends ObjTemplate> E TEMPL_AddResourceTemplate(String name, ObjTemplate template, Class<E> clazz)
	throws IoTServicesException {
		E ret;
		try{
			// template.getObjType() is evaluated inside the try block, but only
			// WebServiceException is caught, so a null template fails immediately and is not
			// retried.
			ret = AddResourceTemplate(name, template.getObjType(), template, clazz);
		}catch(WebServiceException webSerExc){
			if(checkReloadEndpoint(webSerExc)){
				forcedReloaded = true;
				ret = AddResourceTemplate(name, template.getObjType(), template, clazz);
			}else{
				throw webSerExc;
			}
		}
		return ret;
	}

	private <E extends ObjTemplate> E AddResourceTemplate(String name, ProxyObjType type, ObjTemplate template, Class<E> clazz)
	{
		// The template is serialised before any remote call. If the JSON comes out empty, the
		// method returns null without contacting the template API.
		String json = getFrameParser().toJSON(template);
		// The public wrapper passes this null on unchanged, so callers must handle a null result
		// as well as a parsed template.
		if (json.isEmpty()) return null;

		// The tenant id is read from the credential utilities on each call, including the retry,
		// rather than passed in by the caller.
		String resTemplJSON = getTemplateAPI().AddResourceTemplate(getCredentialUtils().getTenantId(), name, type, json);

		// The response JSON is parsed into the caller's class, so E decides the concrete template
		// type that is returned.
		return getFrameParser().parseJSON(resTemplJSON, clazz);
	}

	@Override
	public <E extends ObjTemplate> E TEMPL_AddResourceTemplate(String name, ProxyObjType type, int id, Class<E> clazz)
	throws IoTServicesException {
		E ret;
		try{
			ret = AddResourceTemplate(name, type, id, clazz);
		}catch(WebServiceException webSerExc){
			if(checkReloadEndpoint(webSerExc)){
				forcedReloaded = true;
				ret = AddResourceTemplate(name, type, id, clazz);
			}else{
				throw webSerExc;
			}
		}
		return ret;
	}

	private <E extends ObjTemplate> E AddResourceTemplate(String name, ProxyObjType type, int id, Class<E> clazz)
	{
		// This variant creates the template from an existing object id instead of serialising a
		// template, so there is no empty-JSON shortcut.
		String resTemplJSON = getTemplateAPI().AddResourceTemplateByPlat1ObjId(getCredentialUtils().getTenantId(), name, type, id);

		return getFrameParser().parseJSON(resTemplJSON, clazz);
	}

	@Override
	public void TEMPL_DeleteResourceTemplate(long id) throws IoTServicesException {
		try{
			DeleteResourceTemplate(id);
		}catch(WebServiceException webSerExc){
			if(checkReloadEndpoint(webSerExc)){
				forcedReloaded = true;
				DeleteResourceTemplate(id);
			}else{
				throw webSerExc;
			}
		}
	}

	private void DeleteResourceTemplate(long id)
	{
		getTemplateAPI().DeleteResourceTemplate(id);
	}

	@Override
	public void DB_DeleteRule(int ruleID) throws IoTServicesException {
		try{
			DeleteRule(ruleID);
		}catch(WebServiceException webSerExc){
			if(checkReloadEndpoint(webSerExc)){
				forcedReloaded = true;
				DeleteRule(ruleID);
			}else{
				throw webSerExc;
			}
		}
	}

	private void DeleteRule(int ruleID)
	{
		getPersistenceAPI().DeleteRule(ruleID);
	}

	@Override
	public void DB_DeleteSticky(int slaveId) throws IoTServicesException{
		try{
			DeleteSticky(slaveId);
		}catch(WebServiceException webSerExc){
			if(checkReloadEndpoint(webSerExc)){
				forcedReloaded = true;
				DeleteSticky(slaveId);
			}else{
				throw webSerExc;
			}
		}
	}

	private void DeleteSticky(int slaveId)
	{
		getPersistenceAPI().DeleteSticky(slaveId);
	}

	@Override
	public void DB_AckAlarm(IProxyAlarm a, IProxyPlatUser u) throws IoTServicesException {
		try{
			AckAlarm(a, u);
		}catch(WebServiceException webSerExc){
			if(checkReloadEndpoint(webSerExc)){
				forcedReloaded = true;
				AckAlarm(a, u);
			}else{
				throw webSerExc;
			}
		}
	}

	// A null alarm or user makes the whole acknowledge a silent no-op: no exception is thrown and
	// no remote call is made.
	private void AckAlarm(IProxyAlarm a, IProxyPlatUser u) {
		if (a==null || u==null) return;
		getPersistenceAPI().AckAlarm(a.getId(), u.getId());
	}

	@Override
	public void DB_AckAlarm(int alarmID, int userID) throws IoTServicesException {
		try{
			AckAlarm(alarmID, userID);
		}catch(WebServiceException webSerExc){
			if(checkReloadEndpoint(webSerExc)){
				forcedReloaded = true;
				AckAlarm(alarmID, userID);
			}else{
				throw webSerExc;
			}
		}
	}

	// The int overload does no null or range check, and the ids go straight to the persistence
	// API.
	private void AckAlarm(int alarmID, int userID) {
		getPersistenceAPI().AckAlarm(alarmID, userID);
	}

	@Override
	public void DB_ForceResolveAlarm(IProxyAlarm a, IProxyPlatUser u) throws IoTServicesException {
		try{
			ForceResolveAlarm(a, u);
		}catch(WebServiceException webSerExc){
			if(checkReloadEndpoint(webSerExc)){
				forcedReloaded = true;
				ForceResolveAlarm(a, u);
			}else{
				throw webSerExc;
			}
		}

	}

	// As with AckAlarm, a null alarm or user makes the call do nothing without reporting it.
	private void ForceResolveAlarm(IProxyAlarm a, IProxyPlatUser u) {
		if (a==null || u==null) return;
		getPersistenceAPI().ForceResolveAlarm(a.getId(), u.getId());
	}

	@Override
	public void DB_ForceResolveAlarm(int alarmID, int userID) throws IoTServicesException {
		try{
			ForceResolveAlarm(alarmID, userID);
		}catch(WebServiceException webSerExc){
			if(checkReloadEndpoint(webSerExc)){
				forcedReloaded = true;
				ForceResolveAlarm(alarmID, userID);
			}else{
				throw webSerExc;
			}
		}
	}
	private void ForceResolveAlarm(int alarmID, int userID){
		getPersistenceAPI().ForceResolveAlarm(alarmID, userID);
	}


	@Override
	@Deprecated
	public void DB_SetAlarmResolved(int alarmId, Date arrivalTime) throws IoTServicesException{
		try{
			SetAlarmResolved(alarmId, arrivalTime);
		}catch(WebServiceException webSerExc){
			if(checkReloadEndpoint(webSerExc)){
				forcedReloaded = true;
				SetAlarmResolved(alarmId, arrivalTime);
			}else{
				throw webSerExc;
			}
		}
	}

	// Only the alarm id and arrival time are sent. DB_ResolveAlarm is the variant that also
	// carries description, notifier and actions.
	@Deprecated
	private void SetAlarmResolved(int alarmId, Date arrivalTime){
		getPersistenceAPI().SetAlarmResolved(alarmId, arrivalTime);
	}

	@Override
	public void DB_ResolveAlarm(int alarmId, Date arrivalTime, String description, String errMsg,
			ProxyObjType notifierType, long notifierId, AlarmProperties.Action[] actions, PlatUserLevel notifyUserLevel, String notifyUserRole)
					throws IoTServicesException
	{
		try{
			ResolveAlarm(alarmId, arrivalTime, description, errMsg, notifierType, notifierId, actions, notifyUserLevel, notifyUserRole);
		}catch(WebServiceException webSerExc){
			if(checkReloadEndpoint(webSerExc)){
				forcedReloaded = true;
				ResolveAlarm(alarmId, arrivalTime, description, errMsg, notifierType, notifierId, actions, notifyUserLevel, notifyUserRole);
			}else{
				throw webSerExc;
			}
		}
	}

	private void ResolveAlarm(int alarmId, Date arrivalTime, String description, String errMsg,
			ProxyObjType notifierType, long notifierId, AlarmProperties.Action[] actions, PlatUserLevel notifyUserLevel, String notifyUserRole){
		// The persistence API takes actions as the third argument, before description. The order
		// here differs from this method's own parameter list, so keep it in step if either
		// signature changes.
		getPersistenceAPI().ResolveAlarm(alarmId, arrivalTime, actions, description, errMsg, notifierType, notifierId, notifyUserLevel, notifyUserRole);
	}


	@Override
	public void DB_ModifyAvailCluster4User(int appGardenID, int userId,	int clusterID, boolean canModify, boolean canDelete) throws IoTServicesException {
		try{
			ModifyAvailCluster4User(appGardenID, userId, clusterID, canModify, canDelete);
		}catch(WebServiceException webSerExc){
			if(checkReloadEndpoint(webSerExc)){
				forcedReloaded = true;
				ModifyAvailCluster4User(appGardenID, userId, clusterID, canModify, canDelete);
			}else{
				throw webSerExc;
			}
		}
	}

	private void ModifyAvailCluster4User(int appGardenID, int userId, int clusterID, boolean canModify, boolean canDelete){
		getPersistenceAPI().ModifyAvailCluster4User(appGardenID, userId, clusterID, canModify, canDelete);
	}

	@Override
	public void DB_ModifyCluster(int clusterID, int hopsize, byte[] clusterAddress, String name, String description) throws IoTServicesException {
		try{
			ModifyCluster(clusterID, hopsize, "", name, description);
		}catch(WebServiceException webSerExc){
			if(checkReloadEndpoint(webSerExc)){
				forcedReloaded = true;
				ModifyCluster(clusterID, hopsize, "", name, description);
			}else{
				throw webSerExc;
			}
		}
	}

	@Override
	public void DB_ModifyCluster(int clusterID, int hopsize, String clusterAddress, String name, String description) throws IoTServicesException {
		try{
			ModifyCluster(clusterID, hopsize, clusterAddress, name, description);
		}catch(WebServiceException webSerExc){
			if(checkReloadEndpoint(webSerExc)){
				forcedReloaded = true;
				ModifyCluster(clusterID, hopsize, clusterAddress, name, description);
			}else{
				throw webSerExc;
			}
		}
	}

	// Forwards to UpdateCluster in the persistence API. The cluster address is always sent as a
	// string.
	private void ModifyCluster(int clusterID, int hopsize, String clusterAddress, String name, String description){
		getPersistenceAPI().UpdateCluster(clusterID, hopsize, clusterAddress, name, description);
	}

	/**
	 * Every public DB_ method follows this pattern. The first WebServiceException is passed to
	 * checkReloadEndpoint, and the call is retried once only when that returns true. Otherwise the
	 * original exception is rethrown. A failure on the retry is not caught and goes straight to
	 * the caller, so there is at most one retry per invocation.
	 */
	@Override
	public void DB_ModifyCluster(int clusterID, Double coordX, Double coordY, Double coordZ) throws IoTServicesException {
		try {
			ModifyCluster(clusterID, coordX, coordY, coordZ);
		} catch (WebServiceException webSerExc) {
			// check if the endpoint has to be reloaded
			if (checkReloadEndpoint(webSerExc)) {
				// The flag must be set before the second call, not after it, so the retry already
				// runs with it set.
				forcedReloaded = true;
				ModifyCluster(clusterID, coordX, coordY, coordZ);
			}
			else throw webSerExc;
		}
	}

	/**
	 * The private helpers hold the single persistence call so the try branch and the retry branch
	 * send identical arguments.
	 */
	private void ModifyCluster(int clusterID, Double coordX, Double coordY, Double coordZ) {
		getPersistenceAPI().ModifyClusterPosition(clusterID, coordX, coordY, coordZ);
	}

	@Override
	public void DB_RemoveMembersFromCluster(int clusterID, List<Integer> members, ClusterInfo.Level level) throws IoTServicesException {
		// Lists over 100 entries are rejected before any remote call, but only while
		// loadingRestEndPoints is true. Exactly 100 passes and 101 throws. A null or empty list
		// skips the check. The exception is thrown outside the try, so an oversized list never
		// reaches the persistence layer and never triggers the reload-and-retry path.
		if (loadingRestEndPoints && !Plat1CommonUtils.isNullOrEmpty(members) && members.size() > 100)
        	throw new REBadArgumentsException("The list of members exceeds maximum size to avoid an HTTP STATUS CODE 413");
		try {
			RemoveMembersFromCluster(clusterID, members, level);
		} catch (WebServiceException webSerExc) {
			// check if the endpoint has to be reloaded
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				RemoveMembersFromCluster(clusterID, members, level);
			}
			else throw webSerExc;
		}
	}

	/**
	 * level.getValue() is called without a null check, so a null level fails here before any
	 * request is sent. That failure is not a WebServiceException, so no retry happens.
	 */
	private void RemoveMembersFromCluster(int clusterID, List<Integer> members, ClusterInfo.Level level) {
		getPersistenceAPI().RemoveMembersFromCluster(clusterID, members, level.getValue());
	}

	@Override
	public void DB_SetClusterHead(int clusterID, int newHead, ClusterInfo.Level level) throws IoTServicesException {
		try {
			SetClusterHead(clusterID, newHead, level);
		} catch (WebServiceException webSerExc) {
			// check if the endpoint has to be reloaded
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				SetClusterHead(clusterID, newHead, level);
			}
			else throw webSerExc;
		}
	}

	/**
	 * As with RemoveMembersFromCluster, a null level fails before the remote call and is not
	 * retried.
	 */
	private void SetClusterHead(int clusterID, int newHead, ClusterInfo.Level level) {
		getPersistenceAPI().SetClusterHead(clusterID, newHead, level.getValue());
	}

	@Override
	public void DB_setPhysicalNodeAccepted(int physicalNodeID, boolean accepted) throws IoTServicesException {
		try {
			setPhysicalNodeAccepted(physicalNodeID, accepted);
		} catch (WebServiceException webSerExc) {
			// check if the endpoint has to be reloaded
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				setPhysicalNodeAccepted(physicalNodeID, accepted);
			}
			else throw webSerExc;
		}
	}

	private void setPhysicalNodeAccepted(int physicalNodeID, boolean accepted) {
		getPersistenceAPI().setPhysicalNodeAccepted(physicalNodeID, accepted);
	}

	@Override
	public void DB_ModifyConfiguration(Integer idConfig, String label, String descr) throws IoTServicesException {
		try {
			ModifyConfiguration(idConfig, label, descr);
		} catch (WebServiceException webSerExc) {
			// check if the endpoint has to be reloaded
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				ModifyConfiguration(idConfig, label, descr);
			}
			else throw webSerExc;
		}
	}

	private void ModifyConfiguration(Integer idConfig, String label, String descr) {
		getPersistenceAPI().ModifyConfig(idConfig, label, descr);
	}

	@Override
	public void DB_ModifyLogicalNode(Integer logNodeId, String label) throws IoTServicesException {
		try {
			ModifyLogicalNode(logNodeId, label);
		} catch (WebServiceException webSerExc) {
			// check if the endpoint has to be reloaded
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				ModifyLogicalNode(logNodeId, label);
			}
			else throw webSerExc;
		}
	}

	private void ModifyLogicalNode(Integer logNodeId, String label) {
		getPersistenceAPI().ModifyLogicalNode(logNodeId, label);
	}

	@Override
	public void DB_SetActiveConfigs(int logNodeId, List<Integer> configIds) throws IoTServicesException {
		// Same 100-entry limit as for cluster members, checked before the try so no retry is
		// attempted. A null or empty configIds list is passed through unchanged.
		if (loadingRestEndPoints && !Plat1CommonUtils.isNullOrEmpty(configIds) && configIds.size() > 100)
        	throw new REBadArgumentsException("The list of config IDs exceeds maximum size to avoid an HTTP STATUS CODE 413");
		try {
			SetActiveConfigs(logNodeId, configIds);
		} catch (WebServiceException webSerExc) {
			// check if the endpoint has to be reloaded
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				SetActiveConfigs(logNodeId, configIds);
			}
			else throw webSerExc;
		}
	}

	private void SetActiveConfigs(int logNodeId, List<Integer> configIds) {
		getPersistenceAPI().SetActiveConfigs(logNodeId, configIds);
	}

	@Override
	public void DB_ModifyNetwork(Integer netId, String label, String descr) throws IoTServicesException {
		try {
			ModifyNetwork(netId , label, descr);
		} catch (WebServiceException webSerExc) {
			// check if the endpoint has to be reloaded
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				ModifyNetwork(netId , label, descr);
			}
			else throw webSerExc;
		}
	}

	private void ModifyNetwork(Integer netId, String label, String descr) {
		getPersistenceAPI().ModifyNetwork(netId, label, descr);
	}

	@Override
	public void DB_ModifyPhysicalNode(Integer physNodeId, String label) throws IoTServicesException {
		try {
			ModifyPhysicalNode(physNodeId, label);
		} catch (WebServiceException webSerExc) {
			// check if the endpoint has to be reloaded
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				ModifyPhysicalNode(physNodeId, label);
			}
			else throw webSerExc;
		}
	}

	/**
	 * This label-only overload forwards null for all three coordinates.
	 */
	private void ModifyPhysicalNode(Integer physNodeId, String label) {
		getPersistenceAPI().ModifyPhysicalNode(physNodeId, label, null, null, null);
	}

	@Override
	public void DB_ModifyPhysicalNode(Integer physicalNodeId, String label, Double coordX, Double coordY, Double coordZ) throws IoTServicesException {
		try {
			ModifyPhysicalNode(physicalNodeId, label, coordX, coordY, coordZ);
		} catch (WebServiceException webSerExc) {
			// check if the endpoint has to be reloaded
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				ModifyPhysicalNode(physicalNodeId, label, coordX, coordY, coordZ);
			}
			else throw webSerExc;
		}
	}

	private void ModifyPhysicalNode(Integer physicalNodeId, String label, Double coordX, Double coordY, Double coordZ) {
		getPersistenceAPI().ModifyPhysicalNode(physicalNodeId, label, coordX, coordY, coordZ);
	}

	@Override
	public void DB_ModifyPhysicalNodeAbsoluteCoordinates(Integer physicalNodeId, Double absCoordX, Double absCoordY, Double absCoordZ) throws IoTServicesException {
		try {
			ModifyPhysicalNodeAbsoluteCoordinates(physicalNodeId, absCoordX, absCoordY, absCoordZ);
		} catch (WebServiceException webSerExc) {
			// check if the endpoint has to be reloaded
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				ModifyPhysicalNodeAbsoluteCoordinates(physicalNodeId, absCoordX, absCoordY, absCoordZ);
			}
			else throw webSerExc;
		}
	}

	private void ModifyPhysicalNodeAbsoluteCoordinates(Integer physicalNodeId, Double absCoordX, Double absCoordY, Double absCoordZ) {
		getPersistenceAPI().ModifyPhysicalNodeAbsoluteCoordinates(physicalNodeId, absCoordX, absCoordY, absCoordZ);
	}

	@Override
	public void DB_ResetPhysicalNodeCoordinates(Integer physicalNodeId) throws IoTServicesException {
		try {
			ResetPhysicalNodeCoordinates(physicalNodeId);
		} catch (WebServiceException webSerExc) {
			// check if the endpoint has to be reloaded
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				ResetPhysicalNodeCoordinates(physicalNodeId);
			}
			else throw webSerExc;
		}
	}

	private void ResetPhysicalNodeCoordinates(Integer physicalNodeId) {
		getPersistenceAPI().ResetPhysicalNodeCoordinates(physicalNodeId);
	}

	@Override
	public void DB_ResetPhysicalNodeAbsoluteCoordinates(Integer physicalNodeId) throws IoTServicesException {
		try {
			ResetPhysicalNodeAbsoluteCoordinates(physicalNodeId);
		} catch (WebServiceException webSerExc) {
			// check if the endpoint has to be reloaded
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				ResetPhysicalNodeAbsoluteCoordinates(physicalNodeId);
			}
			else throw webSerExc;
		}
	}

	private void ResetPhysicalNodeAbsoluteCoordinates(Integer physicalNodeId) {
		getPersistenceAPI().ResetPhysicalNodeAbsoluteCoordinates(physicalNodeId);
	}

	/**
	 * This method and DB_ModifyPlatUserRoles declare no checked exception. WebServiceException is
	 * unchecked, so it still reaches the caller when the retry is skipped or fails.
	 */
	@Override
	public void DB_ModifyPlatUserLevel(int appGardenID, int userID, PlatUserLevel level) {
		try {
			ModifyPlatUserLevel(appGardenID, userID, level);
		} catch (WebServiceException webSerExc) {
			// check if the endpoint has to be reloaded
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				ModifyPlatUserLevel(appGardenID, userID, level);
			}
			else throw webSerExc;
		}
	}

	private void ModifyPlatUserLevel(int appGardenID, int userID, PlatUserLevel level) {
		getPersistenceAPI().ModifyPlatUserLevel(appGardenID, userID, level);
	}

	@Override
	public void DB_ModifyPlatUserRoles(int appGardenID, int userID, String roles) {
		try {
			ModifyPlatUserRoles(appGardenID, userID, roles);
		} catch (WebServiceException webSerExc) {
			// check if the endpoint has to be reloaded
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				ModifyPlatUserRoles(appGardenID, userID, roles);
			}
			else throw webSerExc;
		}
	}

	private void ModifyPlatUserRoles(int appGardenID, int userID, String roles) {
		getPersistenceAPI().ModifyPlatUserRoles(appGardenID, userID, roles);
	}

	/**
	 * All ten arguments are forwarded unchanged on both attempts. The retry re-sends the full
	 * rule, including scriptBody.
	 */
	@Override
	public void DB_ModifyRule(int id, String name, short alarmLevel, short alarmAction, String errMsgHeader, String errMsgTemplate, boolean isActive, String scriptBody, String userRole, int userLevel) throws IoTServicesException {
		try {
			ModifyRule(id, name, alarmLevel, alarmAction,  errMsgHeader,  errMsgTemplate,  isActive,  scriptBody,  userRole,  userLevel);
		} catch (WebServiceException webSerExc) {
			// check if the endpoint has to be reloaded
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				ModifyRule(id, name, alarmLevel, alarmAction,  errMsgHeader,  errMsgTemplate,  isActive,  scriptBody,  userRole,  userLevel);
			}
			else throw webSerExc;
		}
	}

	private void ModifyRule(int id, String name, short alarmLevel, short alarmAction, String errMsgHeader, String errMsgTemplate, boolean isActive, String scriptBody, String userRole, int userLevel){
		getPersistenceAPI().ModifyRule(id, name, alarmLevel, alarmAction,  errMsgHeader,  errMsgTemplate,  isActive,  scriptBody,  userRole,  userLevel);
	}

	@Override
	public IProxyAlarm DB_GetAlarmByPK(int id) throws IoTServicesException {
		try {
			return GetAlarmByPK(id);
		} catch (WebServiceException webSerExc) {
			// check if the endpoint has to be reloaded
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetAlarmByPK(id);
			}
			else throw webSerExc;
		}
	}

	private IProxyAlarm GetAlarmByPK(int id) {
		return getPersistenceAPI().GetAlarmByPK(id);
	}

	/**
	 * The count is scoped to the current user and tenant inside the helper. Callers cannot query
	 * on behalf of another user.
	 */
	@Override
	public Integer DB_GetVisibleAlarmsCount(List<APIFilter> filters, boolean filtersInAND) throws IoTServicesException {
		try {
			return GetVisibleAlarmsCount(filters, filtersInAND);
		} catch (WebServiceException webSerExc) {
			// check if the endpoint has to be reloaded
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetVisibleAlarmsCount(filters, filtersInAND);
			}
			else throw webSerExc;
		}
	}

	/**
	 * The user ID and tenant ID are read again on each attempt, so the retry uses the credentials
	 * current at that moment.
	 */
	private Integer GetVisibleAlarmsCount(List<APIFilter> filters, boolean filtersInAND) {
		return getPersistenceAPI().GetVisibleAlarmsCount(getUserID(), getCredentialUtils().getTenantId(), filters, filtersInAND);
	}

	/**
	 * startIndex and maxNumReturned are forwarded unchanged. Paging bounds are not checked here.
	 */
	@Override
	public List<EntityAlarm> DB_GetVisibleAlarmsFull(APIOrderBy order, List<APIFilter> filters, boolean filtersInAND, int startIndex, int maxNumReturned) throws IoTServicesException {
		try {
			return GetVisibleAlarmsFull(order, filters, filtersInAND, startIndex, maxNumReturned);
		} catch (WebServiceException webSerExc) {
			// check if the endpoint has to be reloaded
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetVisibleAlarmsFull(order, filters, filtersInAND, startIndex, maxNumReturned);
			}
			else throw webSerExc;
		}
	}

	/**
	 * Unlike the by-member and by-network queries, a null result from this call is returned as is.
	 */
	private List<EntityAlarm> GetVisibleAlarmsFull(APIOrderBy order, List<APIFilter> filters, boolean filtersInAND, int startIndex, int maxNumReturned) {
		return getPersistenceAPI().GetVisibleAlarmsFull(getUserID(), getCredentialUtils().getTenantId(), order, filters, filtersInAND, startIndex, maxNumReturned);
	}

	/**
	 * The same visibility scoping as DB_GetVisibleAlarmsFull applies, so this count matches that
	 * list for the same filters.
	 */
	@Override
	public long DB_GetVisibleAlarmsFullCount(List<APIFilter> filters, boolean filtersInAND) throws IoTServicesException {
		try {
			return GetVisibleFullAlarmsCount(filters, filtersInAND);
		} catch (WebServiceException webSerExc) {
			// check if the endpoint has to be reloaded
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetVisibleFullAlarmsCount(filters, filtersInAND);
			}
			else throw webSerExc;
		}
	}

	private long GetVisibleFullAlarmsCount(List<APIFilter> filters, boolean filtersInAND) {
		return getPersistenceAPI().GetVisibleAlarmsFullCount(getUserID(), getCredentialUtils().getTenantId(), filters, filtersInAND);
	}

	@Override
	public List<EntityAlarm> DB_GetVisibleAlarmsFullByMember(APIOrderBy order, List<APIFilter> filters, boolean filtersInAND, long memberID, ProxyObjType memberType, boolean descendHierarchy, int numLevels, int startIndex, int maxNumReturned) throws IoTServicesException {
		try {
			return GetVisibleAlarmsFullByMember(order, filters, filtersInAND, memberID, memberType, descendHierarchy, numLevels, startIndex, maxNumReturned);
		} catch (WebServiceException webSerExc) {
			// check if the endpoint has to be reloaded
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetVisibleAlarmsFullByMember(order, filters, filtersInAND, memberID, memberType, descendHierarchy, numLevels, startIndex, maxNumReturned);
			}
			else throw webSerExc;
		}
	}

	/**
	 * A null result from the persistence call becomes a new empty list. Callers of this path never
	 * receive null.
	 */
	private List<EntityAlarm> GetVisibleAlarmsFullByMember(APIOrderBy order, List<APIFilter> filters, boolean filtersInAND, long memberID, ProxyObjType memberType, boolean descendHierarchy, int numLevels, int startIndex, int maxNumReturned) {
		List<EntityAlarm> ret = getPersistenceAPI().GetVisibleAlarmsFullByMember(getUserID(), getCredentialUtils().getTenantId(), order, filters, filtersInAND, memberID, memberType, descendHierarchy, numLevels, startIndex, maxNumReturned);
		// The empty list is a fresh ArrayList, so a caller that adds to it changes nothing shared.
		if (ret != null) return ret;
		else return new ArrayList<EntityAlarm>();
	}

	/**
	 * The count takes the same member, type, descendHierarchy and numLevels arguments as the full
	 * query, so both can be paged consistently.
	 */
	@Override
	public long DB_GetVisibleAlarmsFullByMemberCount(List<APIFilter> filters, boolean filtersInAND, long memberID, ProxyObjType memberType, boolean descendHierarchy, int numLevels) throws IoTServicesException {
		try {
			return GetVisibleAlarmsFullByMemberCount(filters, filtersInAND, memberID, memberType, descendHierarchy, numLevels);
		} catch (WebServiceException webSerExc) {
			// check if the endpoint has to be reloaded
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetVisibleAlarmsFullByMemberCount(filters, filtersInAND, memberID, memberType, descendHierarchy, numLevels);
			}
			else throw webSerExc;
		}
	}

	/**
	 * A long is returned, so a missing value from the persistence call cannot be turned into zero
	 * here. Only the list variants normalize null.
	 */
	private long GetVisibleAlarmsFullByMemberCount(List<APIFilter> filters, boolean filtersInAND, long memberID, ProxyObjType memberType, boolean descendHierarchy, int numLevels) {
		return getPersistenceAPI().GetVisibleAlarmsFullByMemberCount(getUserID(), getCredentialUtils().getTenantId(), filters, filtersInAND, memberID, memberType, descendHierarchy, numLevels);
	}

	/**
	 * Kept for callers of the network-based API. The same reload-and-retry contract applies as for
	 * the member-based variants.
	 */
	@Override
	@Deprecated
	public List<EntityAlarm> DB_GetVisibleAlarmsByNetwork(APIOrderBy order, List<APIFilter> filters, boolean filtersInAND, int networkID, int startIndex, int maxNumReturned) throws IoTServicesException {
		try {
			return GetVisibleAlarmsByNetwork( order, filters,  filtersInAND, networkID, startIndex, maxNumReturned);
		} catch (WebServiceException webSerExc) {
			// check if the endpoint has to be reloaded
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetVisibleAlarmsByNetwork( order, filters,  filtersInAND, networkID, startIndex, maxNumReturned);
			}
			else throw webSerExc;
		}
	}

	/**
	 * Null is normalized to an empty list here as well, matching GetVisibleAlarmsFullByMember.
	 */
	@Deprecated
	private List<EntityAlarm> GetVisibleAlarmsByNetwork(APIOrderBy order, List<APIFilter> filters, boolean filtersInAND, int networkID, int startIndex, int maxNumReturned) {
		List<EntityAlarm> ret = getPersistenceAPI().GetVisibleAlarmsByNetwork(getUserID(), getCredentialUtils().getTenantId(), order, filters,  filtersInAND, networkID, startIndex, maxNumReturned);
		if (ret != null) return ret;
		else return new ArrayList<EntityAlarm>();
	}

	@Deprecated
	@Override
	public long DB_GetVisibleAlarmsByNetworkCount(List<APIFilter> filters, boolean filtersInAND, int networkID) throws IoTServicesException {
		try {
			return GetVisibleAlarmsByNetworkCount(filters, filtersInAND, networkID);
		} catch (WebServiceException webSerExc) {
			// check if the endpoint has to be reloaded
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetVisibleAlarmsByNetworkCount(filters, filtersInAND, networkID);
			}
			else throw webSerExc;
		}
	}

	/**
	 * This count is scoped to the current user and tenant, like the other visible-alarm counts.
	 */
	@Deprecated
	private long GetVisibleAlarmsByNetworkCount(List<APIFilter> filters, boolean filtersInAND, int networkID) {
		return getPersistenceAPI().GetVisibleAlarmsByNetworkCount(getUserID(), getCredentialUtils().getTenantId(), filters, filtersInAND, networkID);
	}

	/**
	 * No user or tenant is added to this lookup. It is keyed only by appGardenID, endpoint and
	 * method.
	 */
	@Override
	public IProxyAllowedAPI4Role DB_GetAllowedAPIs4Role(int appGardenID, String endpoint, String method) throws IoTServicesException {
		try {
			return GetAllowedAPIs4Role(appGardenID, endpoint, method);
		} catch (WebServiceException webSerExc) {
			// check if the endpoint has to be reloaded
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetAllowedAPIs4Role(appGardenID, endpoint, method);
			}
			else throw webSerExc;
		}
	}

	private IProxyAllowedAPI4Role GetAllowedAPIs4Role(int appGardenID, String endpoint, String method) {
		return getPersistenceAPI().GetAllowedAPIs4Role(appGardenID, endpoint, method);
	}

	@Override
	public List<IProxyAllowedAPI4Role> DB_GetAllowedAPIsByAppGardenAndEndpoint(int appGardenID, String endpoint) throws IoTServicesException {
		try {
			return GetAllowedAPIsByAppGardenAndEndpoint(appGardenID, endpoint);
		} catch (WebServiceException webSerExc) {
			// check if the endpoint has to be reloaded
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetAllowedAPIsByAppGardenAndEndpoint(appGardenID, endpoint);
			}
			else throw webSerExc;
		}
	}

	/**
	 * The persistence result is passed through notNullList before being returned, on both the
	 * first attempt and the retry.
	 */
	private List<IProxyAllowedAPI4Role> GetAllowedAPIsByAppGardenAndEndpoint(int appGardenID, String endpoint) {
		return notNullList(getPersistenceAPI().GetAllowedAPIsByAppGardenAndEndpoint(appGardenID, endpoint));
	}

    @Override
    public List<IProxyAllowedAPI4Role> DB_GetAllowedAPIsByAppGarden(int appGardenID) throws IoTServicesException {
        try {
            return GetAllowedAPIsByAppGarden(appGardenID);
        }
        catch (WebServiceException webSerExc) {
            // Only a WebServiceException that checkReloadEndpoint accepts is retried, and only
            // once. If the retry throws, that exception leaves uncaught by this block. Any other
            // failure is rethrown unchanged.
            if (checkReloadEndpoint(webSerExc)) {
                // The flag is set before the retry, so it stays true even if the retry itself
                // fails. Every public DB_ method below repeats this try, reload-check, single
                // retry, rethrow sequence around its private helper.
                forcedReloaded = true;
                return GetAllowedAPIsByAppGarden(appGardenID);
            }
            throw webSerExc;
        }
    }

    private List<IProxyAllowedAPI4Role> GetAllowedAPIsByAppGarden(int appGardenID) {
        // Goes through notNullList, unlike the by-id lookups, which return the persistence result
        // as it comes.
        return notNullList(getPersistenceAPI().GetAllowedAPIsByAppGarden(appGardenID));
    }

    @Override
    public List<IProxyAllowedAPI4Role> DB_GetVisibleAllowedAPIs(int appGardenID) throws IoTServicesException {
        try {
            return GetVisibleAllowedAPIs(appGardenID);
        }
        catch (WebServiceException webSerExc) {
            if (checkReloadEndpoint(webSerExc)) {
                forcedReloaded = true;
                return GetVisibleAllowedAPIs(appGardenID);
            }
            throw webSerExc;
        }
    }

    private List<IProxyAllowedAPI4Role> GetVisibleAllowedAPIs(int appGardenID) {
        return notNullList(getPersistenceAPI().GetVisibleAllowedAPIs(appGardenID));
    }

    public List<IProxyAllowedAPI4Role> DB_GetMethodsAndDefaultRoles(int appGardenID, String endpoint) throws IoTServicesException {
        try {
            return GetMethodsAndDefaultRoles(appGardenID, endpoint);
        }
        catch (WebServiceException webSerExc) {
            if (checkReloadEndpoint(webSerExc)) {
                forcedReloaded = true;
                return GetMethodsAndDefaultRoles(appGardenID, endpoint);
            }
            throw webSerExc;
        }
    }

    private List<IProxyAllowedAPI4Role> GetMethodsAndDefaultRoles(int appGardenID, String endpoint) {
        return notNullList(getPersistenceAPI().GetMethodsAndDefaultRoles(appGardenID, endpoint));
    }


    @Override
    public IProxyAppGarden DB_GetAppGardenById(int appGardenID) throws IoTServicesException {
        try {
            return GetAppGardenById(appGardenID);
        }
        catch (WebServiceException webSerExc) {
            if (checkReloadEndpoint(webSerExc)) {
                forcedReloaded = true;
                return GetAppGardenById(appGardenID);
            }
            throw webSerExc;
        }
    }

    private IProxyAppGarden GetAppGardenById(int appGardenID) {
        // The persistence result is returned as is; no empty fallback is applied to single-object
        // lookups.
        return getPersistenceAPI().GetAppGardenByPK(appGardenID);
    }

    @Override
    public IProxyPlatUser DB_GetAppGardenTenantById(int appGardenID) throws IoTServicesException {
        try {
            return GetAppGardenTenantById(appGardenID);
        }
        catch (WebServiceException webSerExc) {
            if (checkReloadEndpoint(webSerExc)) {
                forcedReloaded = true;
                return GetAppGardenTenantById(appGardenID);
            }
            throw webSerExc;
        }
    }

    private IProxyPlatUser GetAppGardenTenantById(int appGardenID) {
        return getPersistenceAPI().GetAppGardenTenantByPK(appGardenID);
    }

    @Override
    public List<IProxyAppGarden> DB_GetAppGardens(List<APIFilter> filters, boolean filtersInAND, APIOrderBy order, int startIndex, int maxNumReturned) throws IoTServicesException {
        try {
            return GetAppGardens(filters, filtersInAND, order, startIndex, maxNumReturned);
        }
        catch (WebServiceException webSerExc) {
            if (checkReloadEndpoint(webSerExc)) {
                forcedReloaded = true;
                return GetAppGardens(filters, filtersInAND, order, startIndex, maxNumReturned);
            }
            throw webSerExc;
        }
    }

    private List<IProxyAppGarden> GetAppGardens(List<APIFilter> filters, boolean filtersInAND, APIOrderBy order, int startIndex, int maxNumReturned) {
        // Scoped to the calling user and their tenant; note that the persistence call takes order
        // before filters, unlike this method's parameter order.
        return notNullList(getPersistenceAPI().GetAppGardens(getUserID(), getCredentialUtils().getTenantId(), order, filters, filtersInAND, startIndex, maxNumReturned));
    }

    @Override
    public List<AppGardenNotifications> DB_GetAppGardensOrderedByNotifications(List<APIFilter> filters, boolean filtersInAND, int startIndex, int maxNumReturned) throws IoTServicesException {
        try {
            return GetAppGardensOrderedByNotifications(filters, filtersInAND, startIndex, maxNumReturned);
        }
        catch (WebServiceException webSerExc) {
            if (checkReloadEndpoint(webSerExc)) {
                forcedReloaded = true;
                return GetAppGardensOrderedByNotifications(filters, filtersInAND, startIndex, maxNumReturned);
            }
            throw webSerExc;
        }
    }

    private List<AppGardenNotifications> GetAppGardensOrderedByNotifications(List<APIFilter> filters, boolean filtersInAND, int startIndex, int maxNumReturned) {
        List<AppGardenNotifications> res = getPersistenceAPI().GetAppGardensOrderedByNotifications(getUserID(), getCredentialUtils().getTenantId(), filters, filtersInAND, startIndex, maxNumReturned);

        // An explicit empty-list fallback, so callers can iterate without a null check.
        if (res == null) { res = new LinkedList<AppGardenNotifications>(); }

        return res;
    }

    @Override
    public List<IProxyAppService> DB_GetFilteredAppServices(APIOrderBy order, List<APIFilter> filters, boolean filtersInAND, int startIndex, int maxNumReturned) throws IoTServicesException {
        try {
            return GetFilteredAppServices(order, filters, filtersInAND, startIndex, maxNumReturned);
        }
        catch (WebServiceException webSerExc) {
            if (checkReloadEndpoint(webSerExc)) {
                forcedReloaded = true;
                return GetFilteredAppServices(order, filters, filtersInAND, startIndex, maxNumReturned);
            }
            throw webSerExc;
        }
    }

    private List<IProxyAppService> GetFilteredAppServices(APIOrderBy order, List<APIFilter> filters, boolean filtersInAND, int startIndex, int maxNumReturned) {
        // Scoped by user only; no tenant id is passed here, unlike the visible-cluster queries.
        List<IProxyAppService> res = getPersistenceAPI().GetFilteredAppServices(getUserID(), order, filters, filtersInAND, startIndex, maxNumReturned);

        // An explicit empty-list fallback, so callers never receive null.
        if (res == null) { res = new LinkedList<IProxyAppService>(); }

        return res;
    }

    @Override
    public int DB_GetFilteredAppServicesCount(List<APIFilter> filters, boolean filtersInAND) throws IoTServicesException {
        try {
            return GetFilteredAppServicesCount(filters, filtersInAND);
        }
        catch (WebServiceException webSerExc) {
            if (checkReloadEndpoint(webSerExc)) {
                forcedReloaded = true;
                return GetFilteredAppServicesCount(filters, filtersInAND);
            }
            throw webSerExc;
        }
    }

    private int GetFilteredAppServicesCount(List<APIFilter> filters, boolean filtersInAND) {
        // The count uses the same user and filter scope as GetFilteredAppServices, so it matches
        // that listing.
        return getPersistenceAPI().GetFilteredAppServicesCount(getUserID(), filters, filtersInAND);
    }

    @Override
    public IProxyCluster DB_GetClusterById(int clusterID) throws IoTServicesException {
        try {
            return GetClusterById(clusterID);
        }
        catch (WebServiceException webSerExc) {
            if (checkReloadEndpoint(webSerExc)) {
                forcedReloaded = true;
                return GetClusterById(clusterID);
            }
            throw webSerExc;
        }
    }

    private IProxyCluster GetClusterById(int clusterID) {
        return getPersistenceAPI().GetClusterById(clusterID);
    }

    @Override
    public List<IProxyCluster> DB_GetVisibleClusters() throws IoTServicesException {
        try {
            return GetVisibleClusters();
        }
        catch (WebServiceException webSerExc) {
            if (checkReloadEndpoint(webSerExc)) {
                forcedReloaded = true;
                return GetVisibleClusters();
            }
            throw webSerExc;
        }
    }

    private List<IProxyCluster> GetVisibleClusters() {
        // The unpaged overload scoped by user and tenant; the filtered overload below uses a
        // separate persistence call.
        return notNullList(getPersistenceAPI().GetVisibleClusters(getUserID(), getCredentialUtils().getTenantId()));
    }

    @Override
    public List<IProxyCluster> DB_GetVisibleClusters(APIOrderBy order, List<APIFilter> filters, boolean filtersInAND, int startIndex, int maxNumReturned) throws IoTServicesException {
        try {
            return GetVisibleClusters(order, filters, filtersInAND, startIndex, maxNumReturned);
        }
        catch (WebServiceException webSerExc) {
            if (checkReloadEndpoint(webSerExc)) {
                forcedReloaded = true;
                return GetVisibleClusters(order, filters, filtersInAND, startIndex, maxNumReturned);
            }
            throw webSerExc;
        }
    }

    private List<IProxyCluster> GetVisibleClusters(APIOrderBy order, List<APIFilter> filters, boolean filtersInAND, int startIndex, int maxNumReturned) {
        return notNullList(getPersistenceAPI().GetFilteredVisibleClusters(getUserID(), getCredentialUtils().getTenantId(), order, filters, filtersInAND, startIndex, maxNumReturned));
    }

    @Override
    public Integer DB_GetVisibleClustersCount(List<APIFilter> filters, boolean filtersInAND) throws IoTServicesException {
        try {
            return GetVisibleClustersCount(filters, filtersInAND);
        }
        catch (WebServiceException webSerExc) {
            if (checkReloadEndpoint(webSerExc)) {
                forcedReloaded = true;
                return GetVisibleClustersCount(filters, filtersInAND);
            }
            throw webSerExc;
        }
    }

    private Integer GetVisibleClustersCount(List<APIFilter> filters, boolean filtersInAND) {
        return getPersistenceAPI().GetFilteredVisibleClustersCount(getUserID(), getCredentialUtils().getTenantId(), filters, filtersInAND);
    }

    @Override
    public List<IProxyClusterMembership> DB_GetAllClusterMembershipById(int clusterID, ClusterInfo.Level level) throws IoTServicesException {
        try {
            return GetAllClusterMembershipById(clusterID, level);
        }
        catch (WebServiceException webSerExc) {
            if (checkReloadEndpoint(webSerExc)) {
                forcedReloaded = true;
                return GetAllClusterMembershipById(clusterID, level);
            }
            throw webSerExc;
        }
    }

    private List<IProxyClusterMembership> GetAllClusterMembershipById(int clusterID, ClusterInfo.Level level) {
        // The level enum is passed to persistence as its numeric value.
        return notNullList(getPersistenceAPI().GetAllClusterMembershipById(clusterID, level.getValue()));
    }

    /**
     * Collects all visible cluster memberships of the given level, fetched in pages of 100.
     *
     * @param level
     * @return List of visible clusterMemberships
     * @throws IoTServicesException
     */
    @Override
    public List<IProxyClusterMembership> DB_GetVisibleClusterMembership(ClusterInfo.Level level) throws IoTServicesException {
        // The total is read once, before any page is fetched, and fixes how many pages are
        // requested.
        int total = DB_GetVisibleClusterMembershipCount(level);
        List<IProxyClusterMembership> res = new ArrayList<>();
        // Pages start at 0, 100, 200 and so on while below the total, so a count of 250 makes
        // three calls covering 0-99, 100-199 and 200-249. A count of 0 makes no call and returns
        // an empty list.
        for (int i=0; i<total; i+=100) {
            res.addAll(DB_GetVisibleClusterMembership(i, 100, level));
        }
        return res;
    }

    @Override
    @Deprecated
    public List<IProxyClusterMembership> DB_GetVisibleClusterMembership(int startIndex, int maxNumReturned, ClusterInfo.Level level) throws IoTServicesException {
        try {
            return GetVisibleClusterMembership(startIndex, maxNumReturned, level);
        }
        catch (WebServiceException webSerExc) {
            if (checkReloadEndpoint(webSerExc)) {
                forcedReloaded = true;
                return GetVisibleClusterMembership(startIndex, maxNumReturned, level);
            }
            throw webSerExc;
        }
    }

    @Deprecated
    private List<IProxyClusterMembership> GetVisibleClusterMembership(int startIndex, int maxNumReturned, ClusterInfo.Level level) {
        // Pagination is delegated to persistence with the caller's offset and page size.
        return notNullList(getPersistenceAPI().GetVisibleClusterMembershipPaginated(getUserID(), getCredentialUtils().getTenantId(), startIndex, maxNumReturned, level.getValue()));
    }

    @Override
    @Deprecated
    public int DB_GetVisibleClusterMembershipCount(ClusterInfo.Level level) throws IoTServicesException {
        try {
            return GetVisibleClusterMembershipCount(level);
        }
        catch (WebServiceException webSerExc) {
            if (checkReloadEndpoint(webSerExc)) {
                forcedReloaded = true;
                return GetVisibleClusterMembershipCount(level);
            }
            throw webSerExc;
        }
    }

    @Deprecated
    private int GetVisibleClusterMembershipCount(ClusterInfo.Level level) {
        // Count for the same user, tenant and level scope that the paginated query uses, which the
        // collecting loop relies on.
        return getPersistenceAPI().GetVisibleClusterMembershipCount(getUserID(), getCredentialUtils().getTenantId(), level.getValue());
    }

    @Override
    public List<IProxyClusterMembership> DB_GetVisibleClusterMembership(APIOrderBy order, List<APIFilter> filters, boolean filtersInAND, int startIndex, int maxNumReturned, ClusterInfo.Level level) throws IoTServicesException {
        try {
            return GetVisibleClusterMembership(order, filters, filtersInAND, startIndex, maxNumReturned, level);
        }
        catch (WebServiceException webSerExc) {
            if (checkReloadEndpoint(webSerExc)) {
                forcedReloaded = true;
                return GetVisibleClusterMembership(order, filters, filtersInAND, startIndex, maxNumReturned, level);
            }
            throw webSerExc;
        }
    }

    private List<IProxyClusterMembership> GetVisibleClusterMembership(APIOrderBy order, List<APIFilter> filters, boolean filtersInAND, int startIndex, int maxNumReturned, ClusterInfo.Level level) {
        return notNullList(getPersistenceAPI().GetFilteredVisibleClusterMembership(getUserID(), getCredentialUtils().getTenantId(), order, filters, filtersInAND, startIndex, maxNumReturned, level.getValue()));
    }

    @Override
    public int DB_GetVisibleClusterMembershipCount(List<APIFilter> filters, boolean filtersInAND, ClusterInfo.Level level) throws IoTServicesException {
        try {
            return GetVisibleClusterMembershipCount(filters, filtersInAND, level);
        }
        catch (WebServiceException webSerExc) {
            if (checkReloadEndpoint(webSerExc)) {
                forcedReloaded = true;
                return GetVisibleClusterMembershipCount(filters, filtersInAND, level);
            }
            throw webSerExc;
        }
    }

    private int GetVisibleClusterMembershipCount(List<APIFilter> filters, boolean filtersInAND, ClusterInfo.Level level) {
        return getPersistenceAPI().GetFilteredVisibleClusterMembershipCount(getUserID(), getCredentialUtils().getTenantId(), filters, filtersInAND, level.getValue());
    }

    @Override
    public List<IProxyCmdHistory> DB_GetCmdHistoryByNetIDAndTicket(int netID, int acsiTicket) throws IoTServicesException {
        try {
            return GetCmdHistoryByNetIDAndTicket(netID, acsiTicket);
        }
        catch (WebServiceException webSerExc) {
            if (checkReloadEndpoint(webSerExc)) {
                forcedReloaded = true;
                return GetCmdHistoryByNetIDAndTicket(netID, acsiTicket);
            }
            throw webSerExc;
        }
    }

    private List<IProxyCmdHistory> GetCmdHistoryByNetIDAndTicket(int netID, int acsiTicket) {
        // Returned without notNullList, so this may pass through whatever persistence returns,
        // including null.
        return getPersistenceAPI().GetCmdHistoryByNetIDAndTicket(netID, acsiTicket);
    }

    @Override
    public long DB_GetLastResponseNumberSentByNetwork(int netID) throws IoTServicesException {
        try {
            return GetLastResponseNumberSentByNetwork(netID);
        }
        catch (WebServiceException webSerExc) {
            if (checkReloadEndpoint(webSerExc)) {
                forcedReloaded = true;
                return GetLastResponseNumberSentByNetwork(netID);
            }
            throw webSerExc;
        }
    }

    private long GetLastResponseNumberSentByNetwork(int netID) {
        // Returns the persistence value directly as a long.
        return getPersistenceAPI().GetLastResponseNumberSentByNetwork(netID);
    }

    @Override
    public List<IProxyCmdHistory> DB_GetVisibleCmdHistory(APIOrderBy order, List<APIFilter> filters, boolean filtersInAND, int startIndex, int maxNumReturned) throws IoTServicesException {
        try {
            return GetVisibleCmdHistory(order, filters, filtersInAND, startIndex, maxNumReturned);
        }
        catch (WebServiceException webSerExc) {
            if (checkReloadEndpoint(webSerExc)) {
                forcedReloaded = true;
                return GetVisibleCmdHistory(order, filters, filtersInAND, startIndex, maxNumReturned);
            }
            throw webSerExc;
        }
    }

    private List<IProxyCmdHistory> GetVisibleCmdHistory(APIOrderBy order, List<APIFilter> filters, boolean filtersInAND, int startIndex, int maxNumReturned) {
        return notNullList(getPersistenceAPI().GetVisibleCmdHistory(getUserID(), getCredentialUtils().getTenantId(), order, filters, filtersInAND, startIndex, maxNumReturned));
    }

    @Override
    public int DB_GetVisibleCmdHistoryCount(List<APIFilter> filters, boolean filtersInAND) throws IoTServicesException {
        try {
            return GetVisibleCmdHistoryCount(filters, filtersInAND);
        }
        catch (WebServiceException webSerExc) {
            if (checkReloadEndpoint(webSerExc)) {
                forcedReloaded = true;
                return GetVisibleCmdHistoryCount(filters, filtersInAND);
            }
            throw webSerExc;
        }
    }

    private int GetVisibleCmdHistoryCount(List<APIFilter> filters, boolean filtersInAND) {
        return getPersistenceAPI().GetVisibleCmdHistoryCount(getUserID(), getCredentialUtils().getTenantId(), filters, filtersInAND);
    }


    @Override
    public IProxyConfiguration DB_GetConfig (int id) throws IoTServicesException {
        try {
            return GetConfig(id);
        }
        catch (WebServiceException webSerExc) {
            if (checkReloadEndpoint(webSerExc)) {
                forcedReloaded = true;
                return GetConfig(id);
            }
            throw webSerExc;
        }
    }

    private IProxyConfiguration GetConfig (int id) {
        // The loaded configuration is passed through setFactory before being returned.
        return setFactory(getPersistenceAPI().GetConfigByPK(id));
    }

    @Override
    public IProxyConfiguration DB_GetConfig (IProxyLogicalNode node, String configAddr) {
        try {
            return GetConfig(node, configAddr);
        }
        catch (WebServiceException webSerExc) {
            if (checkReloadEndpoint(webSerExc)) {
                forcedReloaded = true;
                return GetConfig(node, configAddr);
            }
            throw webSerExc;
        }
    }

    private IProxyConfiguration GetConfig (IProxyLogicalNode node, String configAddr) {
        // The lookup is by logical node and config address, and the result goes through setFactory
        // like the by-id lookup.
        return setFactory(getPersistenceAPI().GetConfigByLogicalNodeAndObjId(node, configAddr));
    }

    @Override
    /**
     * Collects all visible configs of the network, fetched in pages of 100.
     * @param networkID
     * @return List of visible configs
     * @throws IoTServicesException
     */
    public List<IProxyConfiguration> DB_GetConfigs(int networkID) throws IoTServicesException {
        // The count comes back as an Integer and is unboxed here to bound the loop.
        int total = DB_GetConfigsCount(networkID);
        List<IProxyConfiguration> res = new ArrayList<IProxyConfiguration>();
        // Same paging as for cluster memberships: a count of 250 gives calls at offsets 0, 100 and
        // 200. A count of 0 returns an empty list without querying pages.
        for(int i=0; i<total; i+=100) {
            res.addAll(DB_GetConfigs(networkID, i, 100));
        }
        return res;
    }

    public List<IProxyConfiguration> DB_GetConfigs(int networkID, int startIndex, int maxNumReturned) throws IoTServicesException {
        try {
            return GetConfigs(networkID, startIndex, maxNumReturned);
        }
        catch (WebServiceException webSerExc) {
            if (checkReloadEndpoint(webSerExc)) {
                forcedReloaded = true;
                return GetConfigs(networkID, startIndex, maxNumReturned);
            }
            throw webSerExc;
        }
    }

    private List<IProxyConfiguration> GetConfigs(int networkID, int startIndex, int maxNumReturned) {
        // notNullListSetFactory is applied to each page, so configs from the collecting loop are
        // handled the same way as single lookups.
        return notNullListSetFactory(getPersistenceAPI().GetVisibleConfigByNetworkPaginated(getUserID(), getCredentialUtils().getTenantId(), networkID, startIndex, maxNumReturned));
    }

    @Override
    public Integer DB_GetConfigsCount(int networkID) throws IoTServicesException {
        try {
            return GetConfigsCount(networkID);
        }
        catch (WebServiceException webSerExc) {
            if (checkReloadEndpoint(webSerExc)) {
                forcedReloaded = true;
                return GetConfigsCount(networkID);
            }
            throw webSerExc;
        }
    }

    private Integer GetConfigsCount(int networkID) {
        // Count for the same user, tenant and network scope as the paginated query, which the
        // collecting loop depends on.
        return getPersistenceAPI().GetVisibleConfigByNetworkCount(getUserID(), getCredentialUtils().getTenantId(), networkID);
    }

    @Override
    public List<IProxyConfiguration> DB_GetConfigs(IProxyLogicalNode logNode) {
        try {
            return GetConfigs(logNode);
        }
        catch (WebServiceException webSerExc) {
            if (checkReloadEndpoint(webSerExc)) {
                forcedReloaded = true;
                return GetConfigs(logNode);
            }
            throw webSerExc;
        }
    }

    private List<IProxyConfiguration> GetConfigs(IProxyLogicalNode logNode) {
        // Only the node's id is passed to persistence; logNode must be non-null or getId throws
        // before any remote call.
        return notNullListSetFactory(getPersistenceAPI().GetConfigByLogicalNodeId(logNode.getId()));
    }


	public List<IProxyConfiguration> DB_GetConfigsByLogNodeID(int logNodeID) {
		try {
			return GetConfigsByLogNodeID(logNodeID);
		} catch (WebServiceException webSerExc) {
			// Try to reload persistence and call the method again.
			if (PlatoneAPIReqManager.checkReloadEndpoint(webSerExc)) { 
				// The flag is set before the retry, so it stays true even when the retried call
				// fails too.
				forcedReloaded = true;
				return GetConfigsByLogNodeID(logNodeID);
			} 
			throw webSerExc;
		}		
	}			
	
	private List<IProxyConfiguration> GetConfigsByLogNodeID(int logNodeID) {
		// The persistence result is passed through notNullListSetFactory before it is returned to
		// callers.
		return PlatoneAPIReqManager.notNullListSetFactory(getPersistenceAPI().GetConfigByLogicalNodeId(logNodeID));
	}	

	public List<IProxyConfiguration> DB_GetConfigs(IProxyPhysicalNode physNode) {
		try {
			// physNode must not be null, because its ID is read before any persistence call. On a
			// retry the ID is read again.
			return GetConfigsByPhysNodeID(physNode.getId());
		} catch (WebServiceException webSerExc) {
			// Try to reload persistence and call the method again.
			if (PlatoneAPIReqManager.checkReloadEndpoint(webSerExc)) { 
				forcedReloaded = true;
				return GetConfigsByPhysNodeID(physNode.getId());
			} 
			throw webSerExc;
		}		
	}	

	private List<IProxyConfiguration> GetConfigsByPhysNodeID(int physNodeID) {
		return PlatoneAPIReqManager.notNullListSetFactory(getPersistenceAPI().GetConfigByPhysNodeID(physNodeID));
	}	
	
	public List<IProxyConfiguration> DB_GetConfigsByPhysNodeID(int physNodeID) {
		try {
			return GetConfigsByPhysNodeID(physNodeID);
		} catch (WebServiceException webSerExc) {
			// Try to reload persistence and call the method again.
			if (PlatoneAPIReqManager.checkReloadEndpoint(webSerExc)) { 
				forcedReloaded = true;
				return GetConfigsByPhysNodeID(physNodeID);
			} 
			throw webSerExc;
		}		
	}		
	
	public List<Integer> DB_GetConfigIDsByPhysNodeID(int physNodeID) {
		// This goes through the retrying wrapper, so the ID lookup gets the same single
		// reload-and-retry. The IDs keep the order of the returned configurations, and duplicates
		// are not removed.
		List<IProxyConfiguration> res = DB_GetConfigsByPhysNodeID(physNodeID);
		List<Integer> configIDs = new ArrayList<Integer>();
		for (IProxyConfiguration c : res) {
			configIDs.add(c.getId());
		}
		return configIDs;
	}

	
	public List<IProxyConfiguration> DB_GetVisibleConfig() throws IoTServicesException {
		
		// Get the total (number of configs)
		int total = DB_GetVisibleConfigCount(null, false);
		
		// Number of configs to be retrieved from the database for each iteration
		final int maxReturn = 100;

		List<IProxyConfiguration> res = new ArrayList<IProxyConfiguration>();

		// Iterate over the elements to be retrieved
		for (int i=0; i<total; i+=maxReturn) {
			// Return the list of configs injected with i as a StartIndex for database call 
			res.addAll(DB_GetVisibleConfig(null, null, false, i, maxReturn));
		}

		return res;
		
	}	
	
	
	/**
	 * Returns configurations.
	 * This operation allows to make different representations of the collection (e.g. a paged
	 *  collection or a sorted one). So the client will set which elements are needed specifying
	 *  their position in the global collection, the field for which they have to be sorted
	 *  and its order.
	 *  This method accepts just one single ordering criteria.
	 * @param order			Defines ordering criteria.
	 * @param filters			If present, filters are applied to the result set. see {@link APIFilter}.
	 * @param filtersInAND 	This flag determines if filters have to put in AND.
	 * @param startIndex		The first record (among the extracted rows) associated to result.
	 * @param maxNumReturned	The number of records associated to result.
	 * @return A list of configurations in the selected page and sorted
	 */
	public List<IProxyConfiguration> DB_GetVisibleConfig(APIOrderBy order, List<APIFilter> filters, boolean filtersInAND, int startIndex, int maxNumReturned) throws IoTServicesException {
		try {
			return GetVisibleConfig(order, filters, filtersInAND, startIndex, maxNumReturned);
		} catch (WebServiceException webSerExc) {
			// Try to reload persistence and call the method again.
			if (PlatoneAPIReqManager.checkReloadEndpoint(webSerExc)) { 
				forcedReloaded = true;
				return GetVisibleConfig(order, filters, filtersInAND, startIndex, maxNumReturned);
			} 
			throw webSerExc;		
		}
	}

	
	private List<IProxyConfiguration> GetVisibleConfig(APIOrderBy order, List<APIFilter> filters, boolean filtersInAND, int startIndex, int maxNumReturned) {
		// The caller's user ID and tenant ID are added here, so results are scoped to the current
		// caller rather than to a parameter. The matching count in GetVisibleConfigCount uses the
		// same scope, so page totals stay consistent.
		return PlatoneAPIReqManager.notNullListSetFactory(getPersistenceAPI().GetFilteredVisibleConfig(getUserID(), getCredentialUtils().getTenantId(), order, filters, filtersInAND, startIndex, maxNumReturned));
	}	

	/**
	 * Returns the total count of configurations visible by current user and matching the current filtering criterias
	 * @param filters The filter criteria 
	 * @param filtersInAND This flag determines if filters have to put in AND 
	 * @return The total count of configurations visible by current user and matching the current filtering criterias
	 */
	public Integer DB_GetVisibleConfigCount(List<APIFilter> filters, boolean filtersInAND) throws IoTServicesException {	
		
		try {
			return GetVisibleConfigCount(filters, filtersInAND);
		} catch (WebServiceException webSerExc) {
			// Try to reload persistence and call the method again.
			if (PlatoneAPIReqManager.checkReloadEndpoint(webSerExc)) { 
				forcedReloaded = true;
				return GetVisibleConfigCount(filters, filtersInAND);
			} 
			throw webSerExc;		
		}
	}

	
	private Integer GetVisibleConfigCount(List<APIFilter> filters, boolean filtersInAND) {
		// This uses the same user and tenant scope as GetVisibleConfig, so the count matches the
		// pages it sizes.
		return getPersistenceAPI().GetFilteredVisibleConfigCount(getUserID(), getCredentialUtils().getTenantId(), filters, filtersInAND);
	}	
		
	
	
/*******************************************************************************
 * Properties management
 *******************************************************************************/

	public IProxyCustomProperty DB_GetPropertyByPK(long id) {
		try {
			// The property is returned exactly as persistence gives it, with no null substitution,
			// so callers must handle a null result.
			return GetPropertyByPK(id);
		} catch (WebServiceException webSerExc) {
			// Try to reload persistence and call the method again.
			if (PlatoneAPIReqManager.checkReloadEndpoint(webSerExc)) { 
				forcedReloaded = true;
				return GetPropertyByPK(id);
			} 
			throw webSerExc;
		}
	}	
	
	private IProxyCustomProperty GetPropertyByPK(long id) {
		return getPersistenceAPI().GetPropertyByPK(id);
	}	
	

	/**
	 * Returns the property with the given name created by the given user.
	 * @param creatorUser Property creator as Platone User ID
	 * @param name The property name
	 * @return 	The requested property
	 */
	@Deprecated
	public IProxyCustomProperty DB_GetPropertyByCreatorAndName(int creatorUser, String name) {
		try {
			return GetPropertyByCreatorAndName(creatorUser, name);
		} catch (WebServiceException webSerExc) {
			// Try to reload persistence and call the method again.
			if (PlatoneAPIReqManager.checkReloadEndpoint(webSerExc)) { 
				forcedReloaded = true;
				return GetPropertyByCreatorAndName(creatorUser, name);
			} 
			throw webSerExc;
		}
	}	
	
	@Deprecated
	private IProxyCustomProperty GetPropertyByCreatorAndName(int creatorUser, String name) {
		return getPersistenceAPI().GetPropertyByCreatorAndName(creatorUser, name);
	}
	


	public IProxyCustomProperty DB_GetPropertyByName(int appGardenID, String name) throws IoTServicesException {
		try {
			// The result is not wrapped, so a missing property is whatever persistence returns.
			return GetPropertyByName(appGardenID, name);
		} catch (WebServiceException webSerExc) {
			// Try to reload persistence and call the method again.
			if (PlatoneAPIReqManager.checkReloadEndpoint(webSerExc)) { 
				forcedReloaded = true;
				return GetPropertyByName(appGardenID, name);
			} 
			throw webSerExc;
		}
	}	
	
	
	private IProxyCustomProperty GetPropertyByName(int appGardenID, String name) {
		return getPersistenceAPI().GetPropertyByName(appGardenID, name); 
	}	


	@Deprecated
	public List<IProxyCustomPropertyValue> DB_GetPropertyValues(int creatorUser, String name, long target, ProxyObjType targetType) {
		try {
			return GetPropertyValues(creatorUser, name, target, targetType);
		} catch (WebServiceException webSerExc) {
			// Try to reload persistence and call the method again.
			if (PlatoneAPIReqManager.checkReloadEndpoint(webSerExc)) { 
				forcedReloaded = true;
				return GetPropertyValues(creatorUser, name, target, targetType);
			} 
			throw webSerExc;
		}
	}	
	
	@Deprecated
	private List<IProxyCustomPropertyValue> GetPropertyValues(int creatorUser, String name, long target, ProxyObjType targetType) {
		// This uses notNullList, unlike the config queries, which use notNullListSetFactory.
		return PlatoneAPIReqManager.notNullList(getPersistenceAPI().GetPropertyValues(creatorUser, name, target, targetType));		
	}	
	

	public List<IProxyCustomPropertyValue> DB_GetVisiblePropertiesValues(int userID, int appGardenID, long target, ProxyObjType targetType, APIOrderBy order, List<APIFilter> filters, boolean filtersInAND, int startIndex, int maxReturn) throws IoTServicesException {
		try {
			return GetVisiblePropertiesValues(userID, appGardenID, target, targetType, order, filters, filtersInAND, startIndex, maxReturn);
		} catch (WebServiceException webSerExc) {
			// Try to reload persistence and call the method again.
			if (PlatoneAPIReqManager.checkReloadEndpoint(webSerExc)) { 
				forcedReloaded = true;
				return GetVisiblePropertiesValues(userID, appGardenID, target, targetType, order, filters, filtersInAND, startIndex, maxReturn);
			} 
			throw webSerExc;
		}
	}	
	
	
	private List<IProxyCustomPropertyValue> GetVisiblePropertiesValues(int userID, int appGardenID, long target, ProxyObjType targetType, APIOrderBy order, List<APIFilter> filters, boolean filtersInAND, int startIndex, int maxReturn) {
		// The userID and appGardenID come from the caller, not from the current credentials.
		return PlatoneAPIReqManager.notNullList(getPersistenceAPI().GetVisiblePropertiesValues(userID, appGardenID, target, targetType, order, filters, filtersInAND, startIndex, maxReturn));
	}


	public int DB_GetVisiblePropertiesValuesCount(int userID, int appGardenID, long target, ProxyObjType targetType, List<APIFilter> filters, boolean filtersInAND) throws IoTServicesException {
		try {
			return GetVisiblePropertiesValuesCount(userID, appGardenID, target, targetType, filters, filtersInAND);
		} catch (WebServiceException webSerExc) {
			// Try to reload persistence and call the method again.
			if (PlatoneAPIReqManager.checkReloadEndpoint(webSerExc)) { 
				forcedReloaded = true;
				return GetVisiblePropertiesValuesCount(userID, appGardenID, target, targetType, filters, filtersInAND);
			} 
			throw webSerExc;
		}
	}	
	

	private int GetVisiblePropertiesValuesCount(int userID, int appGardenID, long target, ProxyObjType targetType, List<APIFilter> filters, boolean filtersInAND) {
		// This count uses the same user, app garden, target and filter arguments as
		// GetVisiblePropertiesValues.
		return getPersistenceAPI().GetVisiblePropertiesValuesCount(userID, appGardenID, target, targetType, filters, filtersInAND);
	}


	/**
	 * Returns the names of the properties created by the given user.
	 * @param creatorUser Property creator as Platone User ID
	 * @return 	The requested property names, never null
	 */
	public String[] DB_GetPropertiesNames(int creatorUser) {
		try {
			return GetPropertiesNames(creatorUser);
		} catch (WebServiceException webSerExc) {
			// Try to reload persistence and call the method again.
			if (PlatoneAPIReqManager.checkReloadEndpoint(webSerExc)) { 
				forcedReloaded = true;
				return GetPropertiesNames(creatorUser);
			} 
			throw webSerExc;
		}
	}		

	
	private String[] GetPropertiesNames(int creatorUser) {
		String[] res = getPersistenceAPI().GetPropertiesNames(creatorUser);
		// A null result from persistence is turned into an empty array, so callers can iterate the
		// result without a null check.
		if (res == null) {
			res = new String[0];
		}
		return res;
	}	

	/**
	 * Returns @{link IProxyCustomProperties} that meets the filter criteria
	 * @param userID Platone UserID that belongs to logget tenant
	 * @param appGardenID The {@link IProxyUser} appgetden ID
	 * @param order		  The order criteria
	 * @param filters     The filtering criteria
	 * @param filtersInAND Indicates if all @{link APIFilter} have to be evaluated in AND condition.
	 * @param startIndex The index of the first result object
	 * @param maxReturn The number of objects retrieved by database
	 * @return The filtered list of properties
	 * @throws IoTServicesException
	 */
	public List<IProxyCustomProperty> DB_GetVisibleProperties(int userID, int appGardenID, APIOrderBy order, List<APIFilter> filters, boolean filtersInAND, int startIndex,  int maxReturn)  throws IoTServicesException {

		try {
			return GetVisibleProperties(userID, appGardenID, order, filters, filtersInAND, startIndex, maxReturn);
		} catch (WebServiceException webSerExc) {
			// Try to reload persistence and call the method again.
			if (PlatoneAPIReqManager.checkReloadEndpoint(webSerExc)) { 
				forcedReloaded = true;
				return GetVisibleProperties(userID, appGardenID, order, filters, filtersInAND, startIndex, maxReturn);
			} 
			throw webSerExc;
		}
	}	
	

	/** Private version to be called by DB_GetVisibleProperties */
	private List<IProxyCustomProperty> GetVisibleProperties(int userID, int appGardenID, APIOrderBy order, List<APIFilter> filters, boolean filtersInAND, int startIndex, int maxReturn) {
		
		// The userID and appGardenID are taken from the arguments, so the caller decides whose
		// properties are visible.
		return PlatoneAPIReqManager.notNullObjList(getPersistenceAPI().GetVisibleProperties(userID, appGardenID, order, filters, filtersInAND, startIndex, maxReturn));
		
	}


	public int DB_GetVisiblePropertiesCount(int userID, int appGardenID, List<APIFilter> filters, boolean filtersInAND) throws IoTServicesException  {
	
		try {
			return GetVisiblePropertiesCount(userID, appGardenID, filters, filtersInAND);
		} catch (WebServiceException webSerExc) {
			// Try to reload persistence and call the method again.
			if (PlatoneAPIReqManager.checkReloadEndpoint(webSerExc)) { 
				forcedReloaded = true;
				return GetVisiblePropertiesCount(userID, appGardenID, filters, filtersInAND);
			} 
			throw webSerExc;
		}
	}	
	

	private int GetVisiblePropertiesCount(int userID, int appGardenID, List<APIFilter> filters, boolean filtersInAND) {
		
		// This uses the same user and app garden arguments as GetVisibleProperties, so the count
		// can size its pages.
		return getPersistenceAPI().GetVisiblePropertiesCount(userID, appGardenID, filters, filtersInAND);
		
	}
	

	/**
	 * Returns the properties related to a target through the given relation.
	 * @param creatorUser Property creator as Platone User ID
	 * @param relationName 		The name of the relation to be searched
	 * @return 	A list of CPTarget objects, never null
	 */
	@Deprecated
	public List<CPTarget> DB_GetPropertiesRelatedToTarget(int creatorUser, String relationName) {
		try {
			return GetPropertiesRelatedToTarget(creatorUser, relationName);
		} catch (WebServiceException webSerExc) {
			// Try to reload persistence and call the method again.
			if (PlatoneAPIReqManager.checkReloadEndpoint(webSerExc)) { 
				forcedReloaded = true;
				return GetPropertiesRelatedToTarget(creatorUser, relationName);
			} 
			throw webSerExc;
		}
	}	
	
	@Deprecated
	private List<CPTarget> GetPropertiesRelatedToTarget(int creatorUser, String relationName) {
		return PlatoneAPIReqManager.notNullObjList(getPersistenceAPI().GetPropertiesRelatedToTarget(creatorUser, relationName));
	}	

	
	/**
	 * Returns the targets related to a property through the given relation.
	 * @param creatorUser Property creator as Platone User ID
	 * @param relationName The Relation among the desired property and returned targets
	 * @return A list of CPTarget objects, never null
	 */
	@Deprecated
	public List<CPTarget> DB_GetTargetsRelatedToProperty(int creatorUser, String relationName) {
		try {
			return GetTargetsRelatedToProperty(creatorUser, relationName);
		} catch (WebServiceException webSerExc) {
			// Try to reload persistence and call the method again.
			if (PlatoneAPIReqManager.checkReloadEndpoint(webSerExc)) { 
				forcedReloaded = true;
				return GetTargetsRelatedToProperty(creatorUser, relationName);
			} 
			throw webSerExc;
		}
	}	

	@Deprecated
	private List<CPTarget> GetTargetsRelatedToProperty(int creatorUser, String relationName) {
		return PlatoneAPIReqManager.notNullObjList(getPersistenceAPI().GetTargetsRelatedToProperty(creatorUser, relationName));
	}	
	

	/**
	 * Finds an extended object by custom property name
	 * @param creatorUser PlatoneID of user that created the property
	 * @param propName The name of the required property
	 * @return A list of CPTarget objects, never null
	 */
	@Deprecated
	public List<CPTarget> DB_GetTargetsWithProperty(int creatorUser, String propName) {
		try {
			return GetTargetsWithProperty(creatorUser, propName);
		} catch (WebServiceException webSerExc) {
			// Try to reload persistence and call the method again.
			if (PlatoneAPIReqManager.checkReloadEndpoint(webSerExc)) { 
				forcedReloaded = true;
				return GetTargetsWithProperty(creatorUser, propName);
			} 
			throw webSerExc;
		}
	}	

	
	@Deprecated
	private List<CPTarget> GetTargetsWithProperty(int creatorUser, String propName) {		
		return PlatoneAPIReqManager.notNullObjList(getPersistenceAPI().GetTargetsWithProperty(creatorUser, propName));
	}
	

	/**
	 * Finds targets by custom property values.
	 * @param creatorUser Property creator as Platone User ID
	 * @param propName The name of the required property
	 * @param propValues The list of property values
	 * @param valueType The type of the target objects
	 * @return A list of CPTarget objects, never null
	 */
	@Deprecated
	public List<CPTarget> DB_GetTargetsWithPropertyValues(int creatorUser, String propName, List<String> propValues, ProxyObjType valueType) {
		try {
			return GetTargetsWithPropertyValues(creatorUser, propName, propValues, valueType);
		} catch (WebServiceException webSerExc) {
			// Try to reload persistence and call the method again.
			if (PlatoneAPIReqManager.checkReloadEndpoint(webSerExc)) { 
				forcedReloaded = true;
				return GetTargetsWithPropertyValues(creatorUser, propName, propValues, valueType);
			} 
			throw webSerExc;
		}
	}	

	
	@Deprecated
	private List<CPTarget> GetTargetsWithPropertyValues(int creatorUser, String propName, List<String> propValues, ProxyObjType valueType) {
		return PlatoneAPIReqManager.notNullObjList(getPersistenceAPI().GetTargetsWithPropertyValues(creatorUser, propName, propValues, valueType));
	}
	

	/**
	 * Finds targets by custom property value following a chain of relations.
	 * @param creatorUser Property creator as Platone User ID
	 * @param propValue The property value
	 * @param valueType The type of the target objects
	 * @param relations The chain of relations to follow
	 * @return A list of CPTarget objects, never null
	 */
	@Deprecated
	public List<CPTarget> DB_GetTargetsWithPropertyChain(int creatorUser, String propValue, ProxyObjType valueType, List<String> relations) {
		try {
			return GetTargetsWithPropertyChain(creatorUser, propValue, valueType, relations);
		} catch (WebServiceException webSerExc) {
			// Try to reload persistence and call the method again.
			if (PlatoneAPIReqManager.checkReloadEndpoint(webSerExc)) { 
				forcedReloaded = true;
				return GetTargetsWithPropertyChain(creatorUser, propValue, valueType, relations);
			} 
			throw webSerExc;
		}
	}	
	
	@Deprecated
	private List<CPTarget> GetTargetsWithPropertyChain(int creatorUser, String propValue, ProxyObjType valueType, List<String> relations) {
		return PlatoneAPIReqManager.notNullObjList(getPersistenceAPI().GetTargetsWithPropertyChain(creatorUser, propValue, valueType, relations));
	}		
	
	public int DB_GetAllPropertyTargetsCount(int appGardenID, String propertyName) {
		try {
			return GetAllPropertyTargetsCount(appGardenID, propertyName);
		} catch (WebServiceException webSerExc) {
			// Try to reload persistence and call the method again.
			if (PlatoneAPIReqManager.checkReloadEndpoint(webSerExc)) { 
				forcedReloaded = true;
				return GetAllPropertyTargetsCount(appGardenID, propertyName);
			} 
			throw webSerExc;
		}
	}	

	private int GetAllPropertyTargetsCount(int appGardenID, String propertyName) {
		// The count is returned directly from persistence, with no user or tenant scoping added.
		return getPersistenceAPI().GetAllPropertyTargetsCount(appGardenID, propertyName);
	}


	public List<CustomAugmentedObj> DB_GetFilteredCustomAugmentedObj(List<Integer> clusterIDs, ProxyObjType type, APIOrderBy order, List<APIFilter> filters, boolean filtersInAND, int startIndex, int maxReturn) {
		
		// The size check runs only while loadingRestEndPoints is true. A null or empty list skips
		// it, exactly 100 IDs pass, and 101 or more are rejected. The rejection happens before any
		// persistence call, so it is never retried.
		if (loadingRestEndPoints) {			
			if (!Plat1CommonUtils.isNullOrEmpty(clusterIDs)) {
				if (clusterIDs.size() > 100) {
					throw new REBadArgumentsException("The list of cluster IDs exceeds maximum size to avoid an HTTP STATUS CODE 413");
				}
			}
		}
		
		try {
			return GetFilteredCustomAugmentedObj(clusterIDs, type, order, filters, filtersInAND, startIndex, maxReturn);
		} catch (WebServiceException webSerExc) {
			// Try to reload persistence and call the method again.
			if (PlatoneAPIReqManager.checkReloadEndpoint(webSerExc)) { 
				forcedReloaded = true;
				return GetFilteredCustomAugmentedObj(clusterIDs, type, order, filters, filtersInAND, startIndex, maxReturn);
			} 
			throw webSerExc;
		}

	}
	
	private List<CustomAugmentedObj> GetFilteredCustomAugmentedObj(List<Integer> clusterIDs, ProxyObjType type, APIOrderBy order, List<APIFilter> filters, boolean filtersInAND, int startIndex, int maxReturn) {
		// The caller's user and tenant are added here. The cluster IDs, filters and paging
		// arguments are passed through as given.
		return PlatoneAPIReqManager.notNullObjList(getPersistenceAPI().GetFilteredCustomAugmentedObj(getUserID(), getCredentialUtils().getTenantId(), clusterIDs, type, order, filters, filtersInAND, startIndex, maxReturn));
	}


	public int DB_GetFilteredCustomAugmentedObjCount(List<Integer> clusterIDs, ProxyObjType type, List<APIFilter> filters, boolean filtersInAND) {
		
		// This is the same cluster ID limit as the list query, so a count and its matching page
		// accept the same inputs.
		if (loadingRestEndPoints) {			
			if (!Plat1CommonUtils.isNullOrEmpty(clusterIDs)) {
				if (clusterIDs.size() > 100) {
					throw new REBadArgumentsException("The list of cluster IDs exceeds maximum size to avoid an HTTP STATUS CODE 413");
				}
			}
		}
		
		try {
			return GetFilteredCustomAugmentedObjCount(clusterIDs, type, filters, filtersInAND);
		} catch (WebServiceException webSerExc) {
			// Try to reload persistence and call the method again.
			if (PlatoneAPIReqManager.checkReloadEndpoint(webSerExc)) { 
				forcedReloaded = true;
				return GetFilteredCustomAugmentedObjCount(clusterIDs, type, filters, filtersInAND);
			} 
			throw webSerExc;
		}
	}
	
	
	private int GetFilteredCustomAugmentedObjCount(List<Integer> clusterIDs, ProxyObjType type, List<APIFilter> filters, boolean filtersInAND) {
		// This uses the same user and tenant scope as the list query, so the count and the pages
		// agree.
		return getPersistenceAPI().GetFilteredCustomAugmentedObjCount(getUserID(), getCredentialUtils().getTenantId(), clusterIDs, type, filters, filtersInAND);
	}

	
	/** Count the targets among those associated to the initial pool of objects (clusterIDs, type).
	 *   Filters are applied, too.
	 * @param clusterIDs Specifies the initial pool of real devices to be processed
	 * @param type       Extended object type of target objects
	 * @param filters    List of filter restrictions to be applied
	 * @param filtersInAND If TRUE logical AND is the operator among filers; otherwise OR logical operator is assumed
	 */
	@Deprecated
	public int DB_GetFilteredCustomAugmentedObjCountTargets(List<Integer> clusterIDs, ProxyObjType type, List<APIFilter> filters, boolean filtersInAND) {
		
		// This is the same cluster ID limit as the other custom augmented object queries.
		if (loadingRestEndPoints) {			
			if (!Plat1CommonUtils.isNullOrEmpty(clusterIDs)) {
				if (clusterIDs.size() > 100) {
					throw new REBadArgumentsException("The list of cluster IDs exceeds maximum size to avoid an HTTP STATUS CODE 413");
				}
			}
		}
		
		try {
			return GetFilteredCustomAugmentedObjCountTargets(clusterIDs, type, filters, filtersInAND);
		} catch (WebServiceException webSerExc) {
			// Try to reload persistence and call the method again.
			if (PlatoneAPIReqManager.checkReloadEndpoint(webSerExc)) { 
				forcedReloaded = true;
				return GetFilteredCustomAugmentedObjCountTargets(clusterIDs, type, filters, filtersInAND);
			} 
			throw webSerExc;
		}
	}
	
	@Deprecated
	private int GetFilteredCustomAugmentedObjCountTargets(List<Integer> clusterIDs, ProxyObjType type, List<APIFilter> filters, boolean filtersInAND) {
		// This is scoped to the current user and tenant, the same as the other custom augmented
		// object queries.
		return getPersistenceAPI().GetFilteredCustomAugmentedObjCountTargets(getUserID(), getCredentialUtils().getTenantId(), clusterIDs, type, filters, filtersInAND);
	}

	
	public IProxyExtendedObject DB_getExtendedObject(ProxyObjType type, long targetId) {
		
		// The retry here is delegated to retryMethod instead of the inline try/catch used by the
		// other methods. The lambda is what gets re-run, so the user and tenant are read again on
		// a retry.
		return retryMethod(
		
			() -> PlatoneAPIReqManager.setFactory(
					getPersistenceAPI().getExtendedObject(
							getUserID(), 
							getCredentialUtils().getTenantId(),
							type, 
							targetId))
		
		);
		
	}
	
	
	public IProxyEvent DB_GetEventByPK(int eventID) throws IoTServicesException {
		try {
			return GetEventByPK(eventID);
		} catch (WebServiceException webSerExc) {
			// Try to reload persistence and call the method again.
			if (PlatoneAPIReqManager.checkReloadEndpoint(webSerExc)) { 
				forcedReloaded = true;
				return GetEventByPK(eventID);
			} 
			throw webSerExc;
		}
	}

	
	private IProxyEvent GetEventByPK(int eventID) {
		// The persistence result is passed through setFactory before it is returned.
		return PlatoneAPIReqManager.setFactory(getPersistenceAPI().GetEventByPK(eventID));
	}

	@Override
	public List<IProxyEvent> DB_GetVisibleEvents(
			final APIOrderBy order, final List<APIFilter> filters, final boolean filtersInAND,
			final int startIndex, final int maxNumReturned) 
					throws IoTServicesException
	{
		try 
		{
			return GetVisibleEvents(order, filters, filtersInAND, startIndex, maxNumReturned);
		}
		catch (WebServiceException webSerExc)
		{
			// The retry runs only when checkReloadEndpoint returns true for this exception.
			// Otherwise the original exception is rethrown unchanged. A second failure from the
			// retry is not caught and reaches the caller.
			if (checkReloadEndpoint(webSerExc))
			{
				// The flag is set before the retry so that, while the second call runs, the
				// persistence lookup can tell a reload was forced. It is never reset here.
				forcedReloaded = true;
				return GetVisibleEvents(order, filters, filtersInAND, startIndex, maxNumReturned);
			}
			else
				throw webSerExc;
		}
	}
	private List<IProxyEvent>  GetVisibleEvents(
			final APIOrderBy order, final List<APIFilter> filters, final boolean filtersInAND,
			final int startIndex, final int maxNumReturned) 
	{
		// notNullListSetFactory is applied to the remote result, so the returned list is never
		// null and the elements go through the same factory step as the other list queries.
		return notNullListSetFactory(getPersistenceAPI().GetFilteredVisibleEvents(getUserID(), getCredentialUtils().getTenantId(), order, filters, filtersInAND, startIndex, maxNumReturned));
	}

	@Override
	public int DB_GetVisibleEventsCount(
			final List<APIFilter> filters, final boolean filtersInAND) 
					throws IoTServicesException 
	{
		try 
		{
			return GetVisibleEventsCount(filters, filtersInAND);
		}
		catch (WebServiceException webSerExc)
		{
			if (checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true;
				return GetVisibleEventsCount(filters, filtersInAND);
			}
			else
				throw webSerExc;
		}
	}
	
	private int GetVisibleEventsCount(final List<APIFilter> filters, final boolean filtersInAND)
	{
		// The count uses the same filters and AND flag as the list query. Callers must pass
		// identical values for the two to agree.
		return getPersistenceAPI().GetFilteredVisibleEventsCount(getUserID(), getCredentialUtils().getTenantId(), filters, filtersInAND);
	}

	@Override
	public List<IProxyLink> DB_Network_GetLinks(final int netID) throws IoTServicesException 
	{
		// Reads the link count first, then fetches in pages of 100. For example, a total of 250
		// gives calls at offsets 0, 100 and 200, and the last page returns 50. A total of 0 makes
		// no page calls and returns an empty list.
		int total = DB_GetVisibleTopologyCount(netID);
		List<IProxyLink> res = new ArrayList<IProxyLink>();
		
		// Each page call goes through DB_GetVisibleTopology(int, int, int), so each page gets its
		// own single reload retry.
		for (int i = 0; i < total; i += 100) 
			res.addAll(DB_GetVisibleTopology(netID, i, 100));
        
		return res;
	}
	
	@Override
	public List<IProxyLink> DB_GetVisibleTopology() throws IoTServicesException
	{
		try 
		{
			return GetVisibleTopology();
		}
		catch (WebServiceException webSerExc)
		{
			if (checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true;
				return GetVisibleTopology();
			}
			else
				throw webSerExc;
		}
	}
	private List<IProxyLink> GetVisibleTopology() 
	{
		// notNullList only replaces a null result. Unlike notNullListSetFactory, it applies no
		// factory step to the links.
		return notNullList(getPersistenceAPI().GetVisibleTopology(getUserID(), getCredentialUtils().getTenantId()));
	}

	@Override
	public List<IProxyLink> DB_GetVisibleTopology(final int networkId) 
		throws IoTServicesException 
	{
		// Same paging as DB_Network_GetLinks. The count and the pages come from separate calls, so
		// each of them can independently trigger an endpoint reload.
		int total = DB_GetVisibleTopologyCount(networkId);
		List<IProxyLink> res = new ArrayList<IProxyLink>();
		
		for (int i = 0; i < total; i += 100) 
			res.addAll(DB_GetVisibleTopology(networkId, i, 100));
        
		return res;
	}

	@Override
	public List<IProxyLink> DB_GetVisibleTopology(final int networkId, 
			final int startIndex, final int maxNumReturned) 
			throws IoTServicesException
	{
		try 
		{
			return GetVisibleTopology(networkId, startIndex, maxNumReturned);
		}
		catch (WebServiceException webSerExc)
		{
			if (checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true;
				return GetVisibleTopology(networkId, startIndex, maxNumReturned);
			}
			else
				throw webSerExc;
		}
	}
	private List<IProxyLink> GetVisibleTopology(final int networkId, final int startIndex, final int maxNumReturned) 
	{
		return notNullList(getPersistenceAPI().GetVisibleTopologyByNetPaginated(getUserID(), getCredentialUtils().getTenantId(), networkId, startIndex, maxNumReturned));
	}

	@Override
	public Integer DB_GetVisibleTopologyCount(final int networkId) 
		throws IoTServicesException
	{
		try 
		{
			return GetVisibleTopologyCount(networkId);
		}
		catch (WebServiceException webSerExc)
		{
			if (checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true;
				return GetVisibleTopologyCount(networkId);
			}
			else
				throw webSerExc;
		}
	}
	private Integer GetVisibleTopologyCount(final int networkId)
	{
		// Returns the boxed Integer from the remote call. Callers that store it in an int unbox
		// it.
		return getPersistenceAPI().GetVisibleTopologyByNetCount(getUserID(), getCredentialUtils().getTenantId(), networkId);
	}

	@Override
	public IProxyLogicalNode DB_GetLogicalNode(final int id) throws IoTServicesException 
	{
		try 
		{
			return GetLogicalNode(id);
		}
		catch (WebServiceException webSerExc)
		{
			if (checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true;
				return GetLogicalNode(id);
			}
			else
				throw webSerExc;
		}
	}
	private IProxyLogicalNode GetLogicalNode(final int id) 
	{
		// setFactory is applied to the single node. This lookup is by primary key alone, with no
		// user or tenant argument.
		return setFactory(getPersistenceAPI().GetLogicalNodeByPK(id));
	}

	@Override
	public List<IProxyLogicalNode> DB_GetLogicalNodesByPKs(final List<Integer> ids)
			throws IoTServicesException
	{
		// The guard only applies while loadingRestEndPoints is true. A null or empty list passes
		// through, and so does a list of exactly 100. A list of 101 IDs throws before any remote
		// call is made.
		if (loadingRestEndPoints 
				&& !Plat1CommonUtils.isNullOrEmpty(ids)
				&& ids.size() > 100)
			throw new REBadArgumentsException("The list of IDs exceeds maximum size to avoid an HTTP STATUS CODE 413");

		try 
		{
			return GetLogicalNodesByPKs(ids);
		}
		catch (WebServiceException webSerExc)
		{
			if (checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true;
				return GetLogicalNodesByPKs(ids);
			}
			else
				throw webSerExc;
		}
	}
	private List<IProxyLogicalNode> GetLogicalNodesByPKs(final List<Integer> ids) 
	{
		// The IDs are passed as given, without user or tenant scoping. The size limit is enforced
		// by the public caller.
		return setFactory(getPersistenceAPI().GetLogicalNodesByIdentifierList(ids));
	}

	@Override
	public IProxyLogicalNode DB_GetLogicalNode(final int netId, final String mac, final String tsap)
			throws IoTServicesException 
	{
		try 
		{
			return GetLogicalNode(netId, mac, tsap);
		}
		catch (WebServiceException webSerExc)
		{
			if (checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true;
				return GetLogicalNode(netId, mac, tsap);
			}
			else
				throw webSerExc;
		}
	}
	private IProxyLogicalNode GetLogicalNode(final int netId, final String mac, final String tsap)
	{
		// The lookup uses network, MAC and TSAP strings instead of a primary key. The result goes
		// through setFactory.
		return setFactory(getPersistenceAPI().getLogicalNodeByPhysAndTSAP(netId, mac, tsap));
	}

	@Override
	public List<IProxyLogicalNode> DB_GetLogicalNodesByNetwork(final int networkId)
			throws IoTServicesException 
	{
		try 
		{
			return GetLogicalNodesByNetwork(networkId);
		}
		catch (WebServiceException webSerExc)
		{
			if (checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true;
				return GetLogicalNodesByNetwork(networkId);
			}
			else
				throw webSerExc;
		}
	}
	private List<IProxyLogicalNode> GetLogicalNodesByNetwork(final int networkId) 
	{
		// Uses setFactory rather than notNullListSetFactory, so this result is not replaced with
		// an empty list when null. The same query in Network_GetLogicalNodes does apply that
		// replacement.
		return setFactory(getPersistenceAPI().GetLogicalNodeNodeByNetwork(getUserID(), getCredentialUtils().getTenantId(), networkId));
	}

	@Override
	public List<IProxyLogicalNode> DB_PhysicalNode_GetLogicalNodes(final IProxyPhysicalNode node)
			throws IoTServicesException 
	{
		try 
		{
			return PhysicalNode_GetLogicalNodes(node);
		}
		catch (WebServiceException webSerExc)
		{
			if (checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true;
				return PhysicalNode_GetLogicalNodes(node);
			}
			else
				throw webSerExc;
		}
	}
	private List<IProxyLogicalNode> PhysicalNode_GetLogicalNodes(final IProxyPhysicalNode node) 
	{
		// A null node yields an empty list without contacting the persistence layer.
		if (node == null)
			return new ArrayList<IProxyLogicalNode>();
		else
			return notNullListSetFactory(getPersistenceAPI().GetLogicalNodeByPhysNodeIDNoProps(node.getId()));
	}
	@Override
	public List<IProxyLogicalNode> DB_PhysicalNode_GetLogicalNodes(final int physNodeID) 
			throws IoTServicesException 
	{
		try 
		{
			return PhysicalNode_GetLogicalNodes(physNodeID);
		}
		catch (WebServiceException webSerExc)
		{
			if (checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true;
				return PhysicalNode_GetLogicalNodes(physNodeID);
			}
			else
				throw webSerExc;
		}
	}
	private List<IProxyLogicalNode> PhysicalNode_GetLogicalNodes(final int physNodeID) 
	{
		return notNullListSetFactory(getPersistenceAPI().GetLogicalNodeByPhysNodeIDNoProps(physNodeID));
	}

	@Override
	public List<IProxyLogicalNode> DB_Network_GetLogicalNodes(final int netID) 
			throws IoTServicesException 
	{
		try 
		{
			return Network_GetLogicalNodes(netID);
		}
		catch (WebServiceException webSerExc)
		{
			if (checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true;
				return Network_GetLogicalNodes(netID);
			}
			else
				throw webSerExc;
		}
	}
	private List<IProxyLogicalNode> Network_GetLogicalNodes(final int netID) 
	{
		return notNullListSetFactory(getPersistenceAPI().GetLogicalNodeNodeByNetwork(getUserID(), getCredentialUtils().getTenantId(), netID));
	}

	@Override
	public List<IProxyLogicalNode> DB_GetVisibleLogNodes()
			throws IoTServicesException
	{
		// Results are fetched in pages of 100 elements, to avoid HTTP STATUS CODE 413
		// when the REST client is used.
		int total = DB_GetVisibleLogNodesCount(null, false);
		List<IProxyLogicalNode> res = new ArrayList<IProxyLogicalNode>();
		
		// Passing null filters with filtersInAND false to the count means the page calls below
		// must use the same unfiltered query. Otherwise the total would not match the pages.
		for (int i = 0; i < total; i += 100) 
			res.addAll(DB_GetVisibleLogNodes(null, null, false, i, 100));
        
		return res;
	}
	
	@Override
	public List<IProxyLogicalNode> DB_GetVisibleLogNodes(final APIOrderBy order, final List<APIFilter> filters, final boolean filtersInAND,
			final int startIndex, final int maxNumReturned)
					throws IoTServicesException
	{
		try 
		{
			return GetVisibleLogNodes(order, filters, filtersInAND, startIndex, maxNumReturned);
		}
		catch (WebServiceException webSerExc)
		{
			if (checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true;
				return GetVisibleLogNodes(order, filters, filtersInAND, startIndex, maxNumReturned);
			}
			else
				throw webSerExc;
		}
	}
	private List<IProxyLogicalNode> GetVisibleLogNodes(final APIOrderBy order, final List<APIFilter> filters, final boolean filtersInAND,
			final int startIndex, final int maxNumReturned) 
	{
		return notNullListSetFactory(getPersistenceAPI().GetFilteredVisibleLogicalNodes(getUserID(), getCredentialUtils().getTenantId(), order, filters, filtersInAND, startIndex, maxNumReturned));
	}
	
	@Override
	public Integer DB_GetVisibleLogNodesCount(
			final List<APIFilter> filters, final boolean filtersInAND) 
					throws IoTServicesException 
	{
		try 
		{
			return GetVisibleLogNodesCount(filters, filtersInAND);
		}
		catch (WebServiceException webSerExc)
		{
			if (checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true;
				return GetVisibleLogNodesCount(filters, filtersInAND);
			}
			else
				throw webSerExc;
		}
	}
	private Integer GetVisibleLogNodesCount(final List<APIFilter> filters, final boolean filtersInAND)
	{
		// The count is used by DB_GetVisibleLogNodes() to size its paging loop.
		return getPersistenceAPI().GetFilteredVisibleLogicalNodesCount(getUserID(), getCredentialUtils().getTenantId(), filters, filtersInAND);
	}
	
	@Override
	public IProxyNetwork DB_GetNetwork(final int networkId) throws IoTServicesException 
	{
		try 
		{
			return GetNetwork(networkId);
		}
		catch (WebServiceException webSerExc)
		{
			if (checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true;
				return GetNetwork(networkId);
			}
			else
				throw webSerExc;
		}
	}
	private IProxyNetwork GetNetwork(final int networkId) 
	{
		// Returned as is, with no factory step and no null replacement.
		return getPersistenceAPI().GetNetworkByPK(networkId);
	}

	@Override
	public List<IProxyNetwork> DB_GetVisibleNetworks()
			throws IoTServicesException
	{
		// Results are fetched in pages of 100 elements, to avoid HTTP STATUS CODE 413
		// when the REST client is used.
		int total = DB_GetVisibleNetworksCount(null, false);
		List<IProxyNetwork> res = new ArrayList<IProxyNetwork>();
		
		// Pages of 100 starting at 0. For example, a total of 101 gives two calls, at offsets 0
		// and 100.
		for (int i = 0; i < total; i += 100) 
			res.addAll(DB_GetVisibleNetworks(null, null, false, i, 100));
        
		return res;
	}
	@Override
	public List<IProxyNetwork> DB_GetVisibleNetworks(final APIOrderBy order,
			final List<APIFilter> filters, final boolean filtersInAND,
			final int startIndex, final int maxNumNetwReturned)
					throws IoTServicesException 
	{
		try 
		{
			return GetVisibleNetworks(order, filters, filtersInAND, startIndex, maxNumNetwReturned);
		}
		catch (WebServiceException webSerExc)
		{
			if (checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true;
				return GetVisibleNetworks(order, filters, filtersInAND, startIndex, maxNumNetwReturned);
			}
			else
				throw webSerExc;
		}
	}
	private List<IProxyNetwork> GetVisibleNetworks(final APIOrderBy order,
			final List<APIFilter> filters, final boolean filtersInAND,
			final int startIndex, final int maxNumNetwReturned) 
	{
		// Networks use notNullList, not notNullListSetFactory, matching the handling of topology
		// links.
		return notNullList(getPersistenceAPI().GetFilteredVisibleNetworks(getUserID(), getCredentialUtils().getTenantId(), order, filters, filtersInAND, startIndex, maxNumNetwReturned));
	}
	
	@Override
	public Set<Integer> DB_GetVisibleNetworksIds()
	{
		// Delegates retrying to retryMethod instead of the inline catch used elsewhere. Unlike the
		// other methods, it declares no checked exception.
		return retryMethod(() -> getPersistenceAPI().getVisibleNetworkIds());
	}

	@Override
	public Integer DB_GetVisibleNetworksCount(
			final List<APIFilter> filters, final boolean filtersInAND) 
					throws IoTServicesException 
	{
		try 
		{
			return GetVisibleNetworksCount(filters, filtersInAND);
		}
		catch (WebServiceException webSerExc)
		{
			if (checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true;
				return GetVisibleNetworksCount(filters, filtersInAND);
			}
			else
				throw webSerExc;
		}
	}
	private Integer GetVisibleNetworksCount(final List<APIFilter> filters, final boolean filtersInAND)
	{
		// The count is used by DB_GetVisibleNetworks() to size its paging loop.
		return getPersistenceAPI().GetFilteredVisibleNetworksCount(getUserID(), getCredentialUtils().getTenantId(), filters, filtersInAND);
	}
	
	@Override
	public List<NetworkNotifications> DB_GetNetworksOrderedByNotifications(
			final List<APIFilter> filters, final boolean filtersInAND,
			final int startIndex, final int maxNumReturned)
					throws IoTServicesException 
	{
		try 
		{
			return GetNetworksOrderedByNotifications(filters, filtersInAND, startIndex, maxNumReturned);
		}
		catch (WebServiceException webSerExc)
		{
			if (checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true;
				return GetNetworksOrderedByNotifications(filters, filtersInAND, startIndex, maxNumReturned);
			}
			else
				throw webSerExc;
		}
	}
	private List<NetworkNotifications> GetNetworksOrderedByNotifications(
			final List<APIFilter> filters, final boolean filtersInAND,
			final int startIndex, final int maxNumReturned) 
	{
		List<NetworkNotifications> retVal = getPersistenceAPI().GetNetworksOrderedByNotifications(getUserID(), getCredentialUtils().getTenantId(), filters, filtersInAND, startIndex, maxNumReturned);
		// A null result from the persistence layer becomes an empty list, so callers can iterate
		// without a null check.
		if (retVal == null)
			retVal = new LinkedList<>();
		return retVal;
	}

	@Override
	public List<IProxyPacket> DB_GetPacketByArrivalTimeAndConfigIdAboPruned(
			final int configId, final Date lowerBound, final Date upperBound,
			final int numSamplesRef, final CompressionType algorithm) 
	{
		try 
		{
			return GetPacketByArrivalTimeAndConfigIdAboPruned(configId, lowerBound, upperBound, numSamplesRef, algorithm);
		}
		catch (WebServiceException webSerExc)
		{
			if (checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true;
				return GetPacketByArrivalTimeAndConfigIdAboPruned(configId, lowerBound, upperBound, numSamplesRef, algorithm);
			}
			else
				throw webSerExc;
		}
	}
	private List<IProxyPacket> GetPacketByArrivalTimeAndConfigIdAboPruned(
			final int configId, final Date lowerBound, final Date upperBound,
			final int numSamplesRef, final CompressionType algorithm) 
	{
		// Packet queries are scoped by tenant only. No user ID is passed.
		return notNullListSetFactory(getPersistenceAPI().GetPacketByArrivalTimeAndConfigIdAboPruned(getCredentialUtils().getTenantId(), configId, lowerBound, upperBound, numSamplesRef, algorithm));
	}

	@Override
	public List<IProxyPacket> DB_GetPacketByArrivalTimeAndConfigIdTubeCompressed(
			final int configId, final Date lowerBound, final Date upperBound,
			final Integer maxResult, final int minDataSize,
			final double deviation) 
	{
		try 
		{
			return GetPacketByArrivalTimeAndConfigIdTubeCompressed(configId, lowerBound, upperBound, 
					maxResult, minDataSize, deviation);
		}
		catch (WebServiceException webSerExc)
		{
			if (checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true;
				return GetPacketByArrivalTimeAndConfigIdTubeCompressed(configId, lowerBound, upperBound, 
						maxResult, minDataSize, deviation);
			}
			else
				throw webSerExc;
		}
	}
	private List<IProxyPacket> GetPacketByArrivalTimeAndConfigIdTubeCompressed(
			final int configId, final Date lowerBound, final Date upperBound,
			final Integer maxResult, final int minDataSize,
			final double deviation) 
	{
		// maxResult is a boxed Integer and is passed through unchanged, including null.
		return notNullListSetFactory(getPersistenceAPI().GetPacketByArrivalTimeAndConfigIdTubeCompressed(getCredentialUtils().getTenantId(), configId, 
				lowerBound, upperBound, maxResult, minDataSize, deviation));
	}

	@Override
	public List<IProxyPacket> DB_GetPacketByArrivalTimeAndConfigId(
			final int configId, final Date lowerBound, final Date upperBound,
			final int maxResults, final int offset) 
					throws IoTServicesException 
	{
		try 
		{
			return GetPacketByArrivalTimeAndConfigId(configId, lowerBound, upperBound, 
					maxResults, offset);
		}
		catch (WebServiceException webSerExc)
		{
			if (checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true;
				return GetPacketByArrivalTimeAndConfigId(configId, lowerBound, upperBound, 
						maxResults, offset);
			}
			else
				throw webSerExc;
		}
	}
	private List<IProxyPacket> GetPacketByArrivalTimeAndConfigId(
			final int configId, final Date lowerBound, final Date upperBound,
			final int maxResults, final int offset) 
	{
		// The offset is passed next to maxResults so callers can page through a time window. Pair
		// it with DB_GetPacketByArrivalTimeAndConfigIdCount to get the total.
		return notNullListSetFactory(getPersistenceAPI().GetPacketByArrivalTimeAndConfigIdWithOffset(getCredentialUtils().getTenantId(), configId, 
				lowerBound, upperBound, maxResults, offset));
	}

	@Override
	public Integer DB_GetPacketByArrivalTimeAndConfigIdCount(final int configId,
			final Date lowerBound, final Date upperBound)
					throws IoTServicesException 
	{
		try 
		{
			return GetPacketByArrivalTimeAndConfigIdCount(configId, lowerBound, upperBound);
		}
		catch (WebServiceException webSerExc)
		{
			if (checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true;
				return GetPacketByArrivalTimeAndConfigIdCount(configId, lowerBound, upperBound);
			}
			else
				throw webSerExc;
		}
	}
	private Integer GetPacketByArrivalTimeAndConfigIdCount(final int configId,
			final Date lowerBound, final Date upperBound)
	{
		// This count passes neither tenant nor user ID, unlike the packet list queries.
		return getPersistenceAPI().GetPacketByArrivalTimeAndConfigIdCount(configId, lowerBound, upperBound);
	}

	@Override
	public List<IProxyPacket> DB_GetPacketByLogicalNodeId(final int networkId,
			final NwkAddress nsap, final Tsap tsap, final int maxResults)
					throws IoTServicesException 
	{
		try 
		{
			return GetPacketByLogicalNodeId(networkId, nsap, tsap, maxResults);
		}
		catch (WebServiceException webSerExc)
		{
			if (checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true;
				return GetPacketByLogicalNodeId(networkId, nsap, tsap, maxResults);
			}
			else
				throw webSerExc;
		}
	}
	private List<IProxyPacket> GetPacketByLogicalNodeId(final int networkId,
			final NwkAddress nsap, final Tsap tsap, final int maxResults)
	{
		// Results are limited by maxResults and scoped by tenant, network, NSAP and TSAP.
		return notNullListSetFactory(getPersistenceAPI().GetPacketByLogicalNodeId(getCredentialUtils().getTenantId(), networkId, nsap, tsap, maxResults));
	}

    public Integer DB_GetPacketByLogicalNodeIdCount(final int networkId, final NwkAddress nsap, final Tsap tsap) throws IoTServicesException {
        try {
            return GetPacketByLogicalNodeIdCount(networkId, nsap, tsap);
        } catch (WebServiceException webSerExc) {
            // A failed call is repeated at most once, and only when checkReloadEndpoint accepts
            // the exception. If the second attempt also throws, that exception propagates to the
            // caller uncaught. Every public DB_ method below follows this same single-retry
            // pattern.
            if (checkReloadEndpoint(webSerExc)) {
                // The flag is raised before the retry and is never reset in this class, so it
                // stays true after the first forced reload, even if the retry itself fails.
                forcedReloaded = true;
                return GetPacketByLogicalNodeIdCount(networkId, nsap, tsap);
            } else
                throw webSerExc;
        }
    }

    private Integer GetPacketByLogicalNodeIdCount(final int networkId, final NwkAddress nsap, final Tsap tsap) {
        // The tenant ID is read from the credential utilities on every call, including the retry.
        return getPersistenceAPI().GetPacketByLogicalNodeIdCount(getCredentialUtils().getTenantId(), networkId, nsap, tsap);
    }

    public List<IProxyPacket> DB_GetPacketByConfigIdAndClusterNumber(final int configId, final long clusterNumber, final int maxResults) throws IoTServicesException {
        try {
            return GetPacketByConfigIdAndClusterNumber(configId, clusterNumber, maxResults);
        } catch (WebServiceException webSerExc) {
            if (checkReloadEndpoint(webSerExc)) {
                forcedReloaded = true;
                return GetPacketByConfigIdAndClusterNumber(configId, clusterNumber, maxResults);
            } else
                throw webSerExc;
        }
    }

    private List<IProxyPacket> GetPacketByConfigIdAndClusterNumber(final int configId, final long clusterNumber, final int maxResults) {
        // notNullListSetFactory is applied to every list taken from the persistence layer here
        // before it is returned.
        return notNullListSetFactory(getPersistenceAPI().GetPacketByConfigId(getCredentialUtils().getTenantId(), configId, clusterNumber, maxResults));
    }

    public List<IProxyPacket> DB_GetFirstPacketOfAllClustersByConfigId(final int configId, final int maxResults) throws IoTServicesException {
        try {
            return GetFirstPacketOfAllClustersByConfigId(configId, maxResults);
        } catch (WebServiceException webSerExc) {
            if (checkReloadEndpoint(webSerExc)) {
                forcedReloaded = true;
                return GetFirstPacketOfAllClustersByConfigId(configId, maxResults);
            } else
                throw webSerExc;
        }
    }

    private List<IProxyPacket> GetFirstPacketOfAllClustersByConfigId(final int configId, final int maxResults) {
        return notNullListSetFactory(getPersistenceAPI().GetClustersByConfigId(getCredentialUtils().getTenantId(), configId, maxResults));
    }

    public List<Long> DB_GetClusterNumberByConfigId(int configId, int startIndex, int maxNumReturned) throws IoTServicesException {
        try {
            return GetClusterNumberByConfigId(configId, startIndex, maxNumReturned);
        } catch (WebServiceException webSerExc) {
            if (checkReloadEndpoint(webSerExc)) {
                forcedReloaded = true;
                return GetClusterNumberByConfigId(configId, startIndex, maxNumReturned);
            } else
                throw webSerExc;
        }
    }

    private List<Long> GetClusterNumberByConfigId(int configId, int startIndex, int maxNumReturned) {
        // Unlike the tenant-scoped packet lookups, no tenant ID is passed to this query.
        List<Long> retVal = getPersistenceAPI().GetClusterNumberByConfigId(configId, startIndex, maxNumReturned);
        // Detect null case from procedure
        if (retVal == null) {
            retVal = new LinkedList<Long>();
        }
        return retVal;
    }

    public Integer DB_GetClusterNumberByConfigIdCount(int configId) throws IoTServicesException {
        try {
            return GetClusterNumberByConfigIdCount(configId);
        } catch (WebServiceException webSerExc) {
            if (checkReloadEndpoint(webSerExc)) {
                forcedReloaded = true;
                return GetClusterNumberByConfigIdCount(configId);
            } else
                throw webSerExc;
        }
    }

    private Integer GetClusterNumberByConfigIdCount(int configId) {
        return getPersistenceAPI().GetClusterNumberByConfigIdCount(configId);
    }

    // The size guard runs before any remote call, so an oversized list fails fast with
    // REBadArgumentsException and never reaches the retry logic. A null or empty list skips the
    // guard and is passed through unchanged.
    public List<IProxyPacket> DB_GetLastPacketsPerConfigurations(final List<Integer> configurations, final Long lowerBound, final Long upperBound) throws IoTServicesException {
        // Exactly 100 configurations are accepted and 101 are rejected. The limit applies only
        // while loadingRestEndPoints is true.
        if (loadingRestEndPoints && !Plat1CommonUtils.isNullOrEmpty(configurations) && configurations.size() > 100)
            throw new REBadArgumentsException("The list of configurations exceeds maximum size to avoid an HTTP STATUS CODE 413");

        try {
            return GetLastPacketsPerConfigurations(configurations, lowerBound, upperBound);
        } catch (WebServiceException webSerExc) {
            if (checkReloadEndpoint(webSerExc)) {
                forcedReloaded = true;
                return GetLastPacketsPerConfigurations(configurations, lowerBound, upperBound);
            } else
                throw webSerExc;
        }
    }

    // The boxed bounds from the public method are unboxed here, so a null lowerBound or upperBound
    // throws NullPointerException at this call and is not caught by the retry handler, which only
    // catches WebServiceException.
    private List<IProxyPacket> GetLastPacketsPerConfigurations(final List<Integer> configurations, final long lowerBound, final long upperBound) {
        return notNullListSetFactory(getPersistenceAPI().GetLastPacketsPerConfigurations(getCredentialUtils().getTenantId(), configurations, lowerBound, upperBound));
    }

    /** {@inheritDoc} */
    public List<SimpleDataSet> DB_GetFilteredPacketsAboPruned(final List<Integer> configIDs, final List<APIFilter> filters, final boolean filtersInAND, final long lowerBound, final long upperBound,
                                                              final int numSamplesRef, final CompressionType algorithm) {

        // The same 100-entry limit as the other list-based queries: 101 IDs are rejected before
        // the call, while a null or empty list is passed on.
        if (loadingRestEndPoints && !Plat1CommonUtils.isNullOrEmpty(configIDs) && configIDs.size() > 100)
            throw new REBadArgumentsException("The list of config IDs exceeds maximum size to avoid an HTTP STATUS CODE 413");
        
        try {
            return GetFilteredPacketsAboPruned(configIDs, filters, filtersInAND, lowerBound, upperBound, numSamplesRef, algorithm);
        } catch (WebServiceException webSerExc) {
            if (checkReloadEndpoint(webSerExc)) {
                forcedReloaded = true;
                return GetFilteredPacketsAboPruned(configIDs, filters, filtersInAND, lowerBound, upperBound, numSamplesRef, algorithm);
            } else
                throw webSerExc;

        }    
    }
    
    public List<SimpleDataSet> DB_GetFilteredPacketsTubeCompressed(
            List<Integer> configIDs,
            List<APIFilter> filters,
            boolean filtersInAND,
            long lowerBound,
            long upperBound,
            int minDataSize,
            double deviation) {
        
        // The limit is checked before the try block, so the rejection is never treated as a web
        // service failure.
        if (loadingRestEndPoints && !Plat1CommonUtils.isNullOrEmpty(configIDs) && configIDs.size() > 100)
            throw new REBadArgumentsException("The list of physical config IDs exceeds maximum size to avoid an HTTP STATUS CODE 413");
       
        try {
            return GetFilteredPacketsTubeCompressed(configIDs, filters, filtersInAND, lowerBound, upperBound, minDataSize, deviation);
        } catch (WebServiceException webSerExc) {
            if (checkReloadEndpoint(webSerExc)) {
                forcedReloaded = true;
                return GetFilteredPacketsTubeCompressed(configIDs, filters, filtersInAND, lowerBound, upperBound, minDataSize, deviation);
            } else
                throw webSerExc;

        }   
    }    

    /**
     * Gets pruned data from the persistence layer for the given configurations.
     *
     * @param configIDs - The list of config IDs to retrieve
     * @param filters - The list of dimensions
     * @param filtersInAND - Boolean to define if the data matching the single filter conditions must be AND (true) or OR (false)
     * @param lowerBound - The lower time boundary
     * @param upperBound - The upper time boundary
     * @param numSamplesRef - The amount of samples on which we want to normalize the result
     * @param algorithm - CompressionType defining the compression algorithm to apply on historical data
     * @return list of SimpleDataSet containing the data points, empty if none.
     */
    @Deprecated
    private List<SimpleDataSet> GetFilteredPacketsAboPruned(final List<Integer> configIDs, final List<APIFilter> filters, final boolean filtersInAND, final long lowerBound, final long upperBound,
                                                            final int numSamplesRef, final CompressionType algorithm) {
        final List<SimpleDataSet> res = getPersistenceAPI().GetFilteredPacketsAboPruned(configIDs, filters, filtersInAND, lowerBound, upperBound, numSamplesRef, algorithm);
        // A null or empty result is swapped for a new empty ArrayList, so callers can iterate the
        // result without a null check.
        if (Plat1CommonUtils.isNullOrEmpty(res)) return new ArrayList<SimpleDataSet>();
        else return res;        
    }    
    
    /**
     * Gets tube compressed data from the persistence layer for the given configurations.
     *
     * @param configIDs - The list of config IDs to retrieve
     * @param filters - The list of dimensions
     * @param filtersInAND - Boolean to define if the data matching the single filter conditions must be AND (true) or OR (false)
     * @param lowerBound - The lower time boundary
     * @param upperBound - The upper time boundary
     * @param minDataSize - The minimum amount of data size to consider data for compression process
     * @param deviation - The allowed deviation value for the compacted samples
     * @return list of SimpleDataSet containing the data points, empty if none.
     */
    @Deprecated
    private List<SimpleDataSet> GetFilteredPacketsTubeCompressed(
            List<Integer> configIDs, 
            List<APIFilter> filters, 
            boolean filtersInAND, 
            long lowerBound, 
            long upperBound, 
            int minDataSize, 
            double deviation) {
        final List<SimpleDataSet> res = getPersistenceAPI().GetFilteredPacketsTubeCompressed(configIDs, filters, filtersInAND, lowerBound, upperBound, minDataSize, deviation);
        // A null or empty result is returned as a new empty ArrayList rather than as null.
        if (Plat1CommonUtils.isNullOrEmpty(res)) return new ArrayList<SimpleDataSet>();
        else return res;        
    }    

    /** {@inheritDoc} */
    public List<SimpleDataSet> DB_GetFilteredPackets(final List<Integer> configIDs, final List<APIFilter> filters, final boolean filtersInAND, final long lowerBound, final long upperBound) {
        // This guard repeats the one in DB_GetFastFilteredPackets. It is kept so the 100-entry
        // limit holds even if the delegate's check changes.
        if (loadingRestEndPoints && !Plat1CommonUtils.isNullOrEmpty(configIDs) && configIDs.size() > 100)
            throw new REBadArgumentsException("The list of config IDs exceeds maximum size to avoid an HTTP STATUS CODE 413");
        
        // The list lookup reuses the string-returning variant and parses its JSON into
        // SimpleDataSet objects, so any retry happens inside that call before parsing.
        final String res = DB_GetFastFilteredPackets(configIDs, filters, filtersInAND, lowerBound, upperBound);
        // The JSON text is parsed as an array of SimpleDataSet, so the persistence layer must
        // return a JSON array for this conversion to work.
        return parseJSON(res, SimpleDataSet[].class);
    }

    public String DB_GetFastFilteredPackets(final List<Integer> configIDs, final List<APIFilter> filters, final boolean filtersInAND, final long lowerBound, final long upperBound) {
        // This public entry point enforces the limit itself, because it can be called directly and
        // not only through DB_GetFilteredPackets.
        if (loadingRestEndPoints && !Plat1CommonUtils.isNullOrEmpty(configIDs) && configIDs.size() > 100)
            throw new REBadArgumentsException("The list of config IDs exceeds maximum size to avoid an HTTP STATUS CODE 413");

        try {
            return GetFastFilteredPackets(configIDs, filters, filtersInAND, lowerBound, upperBound);
        } catch (WebServiceException webSerExc) {
            if (checkReloadEndpoint(webSerExc)) {
                forcedReloaded = true;
                return GetFastFilteredPackets(configIDs, filters, filtersInAND, lowerBound, upperBound);
            } else
                throw webSerExc;

        }

    }
    
    @Deprecated
    private String GetFastFilteredPackets(final List<Integer> configIDs, final List<APIFilter> filters, final boolean filtersInAND, final long lowerBound, final long upperBound) {
        // Elapsed time is measured around the remote call only. Dividing nanoseconds by 1000 gives
        // whole microseconds; for example, 2,500,000 ns is logged as 2500, and any remainder below
        // one microsecond is dropped.
        final long start = System.nanoTime();
        final String result = getPersistenceAPI().GetFastFilteredPackets(configIDs, filters, filtersInAND, lowerBound, upperBound);
        final long end = System.nanoTime();
        // This timing is logged at info level, while the per-configuration variants below log at
        // debug level.
        LOGGER.info("GetFastFilteredPackets[us]:" + ((end - start) / 1000));
        return result;
    }
    
    /**
     * Gets a filtered list of data sets for a configuration filtering on the timelines and dimensions.
     *
     * @param configID - An ID of a Virtual configuration
     * @param filters - The list of dimensions
     * @param filtersInAND - Boolean to define if the data matching the single filter conditions must be AND (true) or OR (false)
     * @param lowerBound - The lower time boundary
     * @param upperBound - The upper time boundary
     * @param startIndex - The initial index
     * @param maxNumReturned - The maximum number of returned data sets
     * @return A list of matching data sets, empty if none
     */
    public List<SimpleDataSet> DB_GetFastFilteredSimpleDataSet(final int configID, final List<APIFilter> filters, final boolean filtersInAND, final long lowerBound, final long upperBound, final long startIndex,
                                                               final int maxNumReturned) {
        List<SimpleDataSet> res = null;
        try {
            res = GetFastFilteredSimpleDataSet(configID, filters, filtersInAND, lowerBound, upperBound, startIndex, maxNumReturned);
            // A null or empty result is replaced with a new ArrayList, so callers always receive a
            // non-null list. An empty result is a fresh list, not the instance returned by the
            // persistence layer.
            return Plat1CommonUtils.isNullOrEmpty(res) ? new ArrayList<SimpleDataSet>() : res;
        } catch (WebServiceException webSerExc) {
            if (checkReloadEndpoint(webSerExc)) {
                forcedReloaded = true;
                // The retry applies the same null-to-empty substitution as the first attempt, so
                // both paths return the same kind of result.
                res = GetFastFilteredSimpleDataSet(configID, filters, filtersInAND, lowerBound, upperBound, startIndex, maxNumReturned);
                return Plat1CommonUtils.isNullOrEmpty(res) ? new ArrayList<SimpleDataSet>() : res;
            } else
                throw webSerExc;
        }
    }

    private List<SimpleDataSet> GetFastFilteredSimpleDataSet(final int configID, final List<APIFilter> filters, final boolean filtersInAND, final long lowerBound, final long upperBound, final long startIndex,
                                                             final int maxNumReturned) {
        final long start = System.nanoTime();
        final List<SimpleDataSet> result = getPersistenceAPI().GetFastFilteredSimpleDataSet(configID, filters, filtersInAND, lowerBound, upperBound, startIndex, maxNumReturned);
        final long end = System.nanoTime();
        LOGGER.debug("GetFastFilteredSimpleDataSet[us]:" + ((end - start) / 1000));
        return result;
    }
    
    /**
     * Gets an ordered, filtered list of data sets for a configuration filtering on the timelines and dimensions.
     *
     * @param configID - An ID of a Virtual configuration
     * @param order - An API OrderBy
     * @param filters - The list of dimensions
     * @param filtersInAND - Boolean to define if the data matching the single filter conditions must be AND (true) or OR (false)
     * @param lowerBound - The lower time boundary
     * @param upperBound - The upper time boundary
     * @param startIndex - The initial index
     * @param maxNumReturned - The maximum number of returned data sets
     * @return A list of matching data sets, empty if none
     */
    public List<SimpleDataSet> DB_GetFilteredSimpleDataSet(final int configID, final APIOrderBy order, final List<APIFilter> filters, final boolean filtersInAND, final long lowerBound, final long upperBound,
                                                           final long startIndex, final int maxNumReturned) {
        List<SimpleDataSet> res = null;
        try {
            // A null or empty result becomes a fresh empty list on both the first attempt and the
            // retry.
            res = GetFilteredSimpleDataSet(configID, order, filters, filtersInAND, lowerBound, upperBound, startIndex, maxNumReturned);
            return Plat1CommonUtils.isNullOrEmpty(res) ? new ArrayList<SimpleDataSet>() : res;
        } catch (WebServiceException webSerExc) {
            if (checkReloadEndpoint(webSerExc)) {
                forcedReloaded = true;
                res = GetFilteredSimpleDataSet(configID, order, filters, filtersInAND, lowerBound, upperBound, startIndex, maxNumReturned);
                return Plat1CommonUtils.isNullOrEmpty(res) ? new ArrayList<SimpleDataSet>() : res;
            } else
                throw webSerExc;
        }
    }
    
    private List<SimpleDataSet> GetFilteredSimpleDataSet(final int configID, final APIOrderBy order, final List<APIFilter> filters, final boolean filtersInAND, final long lowerBound, final long upperBound,
                                                         final long startIndex, final int maxNumReturned) {
        final long start = System.nanoTime();
        // The persistence method takes maxNumReturned before startIndex, which is the reverse of
        // the order used in this class's parameters.
        final List<SimpleDataSet> result = getPersistenceAPI().GetFilteredSimpleDataSet(configID, order, filters, filtersInAND, lowerBound, upperBound, maxNumReturned, startIndex);
        final long end = System.nanoTime();
        LOGGER.debug("GetFastFilteredSimpleDataSet[us]:" + ((end - start) / 1000));
        return result;
    }    

    /**
     * Gets the filtered packets of a configuration filtering on the timelines and dimensions.
     *
     * @param configID - An ID of a Virtual configuration
     * @param filters - The list of dimensions
     * @param filtersInAND - Boolean to define if the data matching the single filter conditions must be AND (true) or OR (false)
     * @param lowerBound - The lower time boundary
     * @param upperBound - The upper time boundary
     * @param startIndex - The initial index
     * @param maxNumReturned - The maximum number of returned packets
     * @return The matching packets as a string
     */
    public String DB_GetFastFilteredPackets(final int configID, final List<APIFilter> filters, final boolean filtersInAND, final long lowerBound, final long upperBound, final long startIndex, final int maxNumReturned) {
        try {
            return GetFastFilteredPackets(configID, filters, filtersInAND, lowerBound, upperBound, startIndex, maxNumReturned);
        } catch (WebServiceException webSerExc) {
            if (checkReloadEndpoint(webSerExc)) {
                forcedReloaded = true;
                return GetFastFilteredPackets(configID, filters, filtersInAND, lowerBound, upperBound, startIndex, maxNumReturned);
            } else
                throw webSerExc;
        }
    }

    private String GetFastFilteredPackets(final int configID, final List<APIFilter> filters, final boolean filtersInAND, final long lowerBound, final long upperBound, final long startIndex,
                                          final int maxNumReturned) {
        final long start = System.nanoTime();
        // This single-configuration variant calls a separate persistence method that also takes
        // paging arguments (startIndex and maxNumReturned).
        final String result = getPersistenceAPI().GetFastFilteredPacketsForConfig(configID, filters, filtersInAND, lowerBound, upperBound, startIndex, maxNumReturned);

        final long end = System.nanoTime();
        LOGGER.debug("GetFastFilteredPackets[us]:" + ((end - start) / 1000));
        return result;
    }

    /**
     * Gets the number of data sets for a configuration filtering on the timelines and dimensions.
     *
     * @param configID - An ID of a Virtual configuration
     * @param filters - The list of dimensions
     * @param filtersInAND - Boolean to define if the data matching the single filter conditions must be AND (true) or OR (false)
     * @param lowerBound - The lower time boundary
     * @param upperBound - The upper time boundary
     * @return total number of matching data sets
     */
    public int DB_GetFastFilteredSimpleDataSetCount(final int configID, final List<APIFilter> filters, final boolean filtersInAND, final long lowerBound, final long upperBound) {
        try {
            return GetFastFilteredSimpleDataSetCount(configID, filters, filtersInAND, lowerBound, upperBound);
        } catch (WebServiceException webSerExc) {
            if (checkReloadEndpoint(webSerExc)) {
                forcedReloaded = true;
                return GetFastFilteredSimpleDataSetCount(configID, filters, filtersInAND, lowerBound, upperBound);
            } else
                throw webSerExc;
        }
    }

    private int GetFastFilteredSimpleDataSetCount(final int configID, final List<APIFilter> filters, final boolean filtersInAND, final long lowerBound, final long upperBound) {
        // The count comes straight from the persistence layer with no adjustment.
        return getPersistenceAPI().GetFastFilteredSimpleDataSetCount(configID, filters, filtersInAND, lowerBound, upperBound);
    }

    /** {@inheritDoc} */
    @Deprecated
    public int DB_GetFilteredPacketsCount(final List<Integer> configIDs, final List<APIFilter> filters, final boolean filtersInAND, final long lowerBound, final long upperBound) {
        // An oversized list is refused before counting, under the same 100-entry rule.
        if (loadingRestEndPoints && !Plat1CommonUtils.isNullOrEmpty(configIDs) && configIDs.size() > 100)
            throw new REBadArgumentsException("The list of config IDs exceeds maximum size to avoid an HTTP STATUS CODE 413");
        
        try {
            return GetFilteredPacketsCount(configIDs, filters, filtersInAND, lowerBound, upperBound);
        } catch (WebServiceException webSerExc) {
            if (checkReloadEndpoint(webSerExc)) {
                forcedReloaded = true;
                return GetFilteredPacketsCount(configIDs, filters, filtersInAND, lowerBound, upperBound);
            } else
                throw webSerExc;
        }
    }
  
    @Deprecated
    private int GetFilteredPacketsCount(final List<Integer> configIDs, final List<APIFilter> filters, final boolean filtersInAND, final long lowerBound, final long upperBound) {
        return getPersistenceAPI().GetFilteredPacketsCount(configIDs, filters, filtersInAND, lowerBound, upperBound);
    }

    /** {@inheritDoc} */
    public String DB_GetCompressedMeasures(final int configId, final long lowerBound, final long upperBound, final int maxResult) {
        try {
            return GetCompressedMeasures(configId, lowerBound, upperBound, maxResult);
        } catch (WebServiceException webSerExc) {
            if (checkReloadEndpoint(webSerExc)) {
                forcedReloaded = true;
                return GetCompressedMeasures(configId, lowerBound, upperBound, maxResult);
            } else
                throw webSerExc;
        }
    }

    private String GetCompressedMeasures(final int configId, final long lowerBound, final long upperBound, final int maxResult) {
        // The compressed measures are returned exactly as the persistence layer produces them.
        return getPersistenceAPI().GetCompressedMeasures(configId, lowerBound, upperBound, maxResult);
    }

    public IProxyPhysicalNode DB_GetPhysicalNode(final int id) throws IoTServicesException {
        try {
            return GetPhysicalNode(id);
        } catch (WebServiceException webSerExc) {
            if (checkReloadEndpoint(webSerExc)) {
                forcedReloaded = true;
                return GetPhysicalNode(id);
            } else
                throw webSerExc;
        }
    }

    private IProxyPhysicalNode GetPhysicalNode(final int id) {
        // The node returned by the persistence layer is passed through setFactory before it is
        // handed to the caller.
        return setFactory(getPersistenceAPI().GetPhysicalNodeByPK(id));
    }

    public IProxyPhysicalNode DB_GetPhysicalNode(final MacAddress macAddr, final IprotocolType protType) throws IoTServicesException {
        try {
            return GetPhysicalNode(macAddr, protType);
        } catch (WebServiceException webSerExc) {
            if (checkReloadEndpoint(webSerExc)) {
                forcedReloaded = true;
                return GetPhysicalNode(macAddr, protType);
            } else
                throw webSerExc;
        }
    }

    private IProxyPhysicalNode GetPhysicalNode(final MacAddress macAddr, final IprotocolType protType) {
        // protType is dereferenced to obtain its protocol code, so a null protocol type throws
        // NullPointerException before the lookup.
        return setFactory(getPersistenceAPI().GetPhysicalNodeByMac(macAddr, protType.getProtocolCode()));
    }

    public IProxyPhysicalNode DB_GetPhysicalNode(final String mac, final int network) throws IoTServicesException {
        try {
            return GetPhysicalNode(mac, network);
        } catch (WebServiceException webSerExc) {
            if (checkReloadEndpoint(webSerExc)) {
                forcedReloaded = true;
                return GetPhysicalNode(mac, network);
            } else
                throw webSerExc;
        }
    }

    private IProxyPhysicalNode GetPhysicalNode(final String mac, final int network) {
        return setFactory(getPersistenceAPI().getPhysicalNodeByNetIdAndMac(network, mac));
    }

    public IProxyPhysicalNode DB_GetCoordinatorOf(final Integer netId) throws IoTServicesException {
        try {
            return GetCoordinatorOf(netId);
        } catch (WebServiceException webSerExc) {
            if (checkReloadEndpoint(webSerExc)) {
                forcedReloaded = true;
                return GetCoordinatorOf(netId);
            } else
                throw webSerExc;
        }
    }

    private IProxyPhysicalNode GetCoordinatorOf(final Integer netId) {
        // intValue() unboxes netId, so a null network ID throws NullPointerException before any
        // remote call.
        return setFactory(getPersistenceAPI().GetCoordinatorOf(netId.intValue()));
    }

    public List<IProxyPhysicalNode> DB_GetPhysicalNodes(final int network) throws IoTServicesException {
        try {
            return GetPhysicalNodes(network);
        } catch (WebServiceException webSerExc) {
            if (checkReloadEndpoint(webSerExc)) {
                forcedReloaded = true;
                return GetPhysicalNodes(network);
            } else
                throw webSerExc;
        }
    }

    private List<IProxyPhysicalNode> GetPhysicalNodes(final int network) {
        // Only nodes visible to the current user and tenant are requested, because both the user
        // ID and the tenant ID are passed to the persistence call.
        return notNullListSetFactory(
                                     getPersistenceAPI().GetVisiblePhysicalNodeByNetwork(getUserID(), getCredentialUtils().getTenantId(), network));
    }

	// ------------------------------------------------------------------------
	// PhysicalNode
	// ------------------------------------------------------------------------
	

	public List<IProxyPhysicalNode> DB_GetOfflinePhysicalNode(int networkId) throws IoTServicesException {
		// Every public DB_ and TEMPL_ method follows this pattern. On a WebServiceException,
		// checkReloadEndpoint decides whether the endpoint was reloaded. If so, the call is made
		// once more; a second failure is not caught here. Otherwise the original exception is
		// rethrown.
		try {
			return GetOfflinePhysicalNode(networkId);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				// forcedReloaded is set before the retry and is never reset in this class, so once
				// any call has retried it stays true.
				forcedReloaded = true;
				return GetOfflinePhysicalNode(networkId);
			}
			throw webSerExc;
		}
	}

	private List<IProxyPhysicalNode> GetOfflinePhysicalNode(int networkId) {
		// Passes the persistence result through notNullListSetFactory before returning it to
		// callers.
		return notNullListSetFactory(getPersistenceAPI().GetOfflinePhysicalNode(networkId));
	}

	
	public List<IProxyPhysicalNode> DB_GetVisiblePhysicalNode() throws IoTServicesException {
		// Null filters and false mean the count covers every visible node, matching the unfiltered
		// page calls below.
		int total = DB_GetVisiblePhysicalNodeCount(null, false);
		List<IProxyPhysicalNode> res = new ArrayList<IProxyPhysicalNode>();
		// Pages in steps of 100 up to the count taken first, so a total of 250 makes three calls,
		// at offsets 0, 100 and 200. If nodes are added or removed between the count and the page
		// calls, the result can miss or repeat entries. A total of zero or less makes no page
		// calls and returns an empty list.
		for (int i = 0; i < total; i+=100) {
			res.addAll(DB_GetVisiblePhysicalNode(null, null, false, i, 100));
		}
		return res;
	}

	
	public List<IProxyPhysicalNode> DB_GetVisiblePhysicalNode(APIOrderBy order, List<APIFilter> filters,
			boolean filtersInAND, int startIndex, int maxNumReturned) throws IoTServicesException {
		try {
			return GetVisiblePhysicalNode(order, filters, filtersInAND, startIndex, maxNumReturned);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetVisiblePhysicalNode(order, filters, filtersInAND, startIndex, maxNumReturned);
			}
			throw webSerExc;
		}
	}

	private List<IProxyPhysicalNode> GetVisiblePhysicalNode(APIOrderBy order, List<APIFilter> filters,
			boolean filtersInAND, int startIndex, int maxNumReturned) {
		return notNullListSetFactory(
				getPersistenceAPI().GetFilteredVisiblePhysicalNode(getUserID(), getCredentialUtils().getTenantId(), order, filters, filtersInAND, startIndex, maxNumReturned));
	}

	
	public Integer DB_GetVisiblePhysicalNodeCount(List<APIFilter> filters, boolean filtersInAND)
			throws IoTServicesException {
		try {
			return GetVisiblePhysicalNodeCount(filters, filtersInAND);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetVisiblePhysicalNodeCount(filters, filtersInAND);
			}
			throw webSerExc;
		}
	}

	private Integer GetVisiblePhysicalNodeCount(List<APIFilter> filters, boolean filtersInAND) {
		return getPersistenceAPI()
				.GetFilteredVisiblePhysicalNodeCount(getUserID(), getCredentialUtils().getTenantId(), filters, filtersInAND);
	}

	public List<DataResult> DB_GetLastMeasuresByPhysNode(int netID, int physNodeID) throws IoTServicesException {
		try {
			return GetLastMeasuresByPhysNode(netID, physNodeID);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetLastMeasuresByPhysNode(netID, physNodeID);
			}
			throw webSerExc;
		}
	}

	private List<DataResult> GetLastMeasuresByPhysNode(int netID, int physNodeID) {
		// The persistence layer may return null; callers get an empty list instead, so they never
		// need a null check.
		List<DataResult> res = getPersistenceAPI().GetLastMeasuresByPhysNode(netID, physNodeID);
		if (res == null)
			return new ArrayList<DataResult>();
		return res;
	}

	// ------------------------------------------------------------------------
	// PUB End points
	// ------------------------------------------------------------------------

	

	public IProxyPubEndPoint DB_AddPubEndPoint(boolean successfullyPublished, String servName, boolean security,
			boolean isSOAPEndPoint, boolean isLANEndPoint, String ipAddress, int port, boolean isHttps,
			long geneticCode, String description, String version, int velocityID, int appGardenID, String bundleName)
			throws IoTServicesException {
		try {
			return AddPubEndPoint(successfullyPublished, servName, security, isSOAPEndPoint, isLANEndPoint, ipAddress,
					port, isHttps, geneticCode, description, version, velocityID, appGardenID, bundleName);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return AddPubEndPoint(successfullyPublished, servName, security, isSOAPEndPoint, isLANEndPoint,
						ipAddress, port, isHttps, geneticCode, description, version, velocityID, appGardenID,
						bundleName);
			}
			throw webSerExc;
		}
	}

	private IProxyPubEndPoint AddPubEndPoint(boolean successfullyPublished, String servName, boolean security,
			boolean isSOAPEndPoint, boolean isLANEndPoint, String ipAddress, int port, boolean isHttps,
			long geneticCode, String description, String version, int velocityID, int appGardenID, String bundleName) {
		// appGardenID is passed twice, as the first argument and again after velocityID; the
		// persistence call takes both positions, so keep them in step when changing the signature.
		return getPersistenceAPI().AddPubEndPoint(appGardenID, successfullyPublished, servName, security,
				isSOAPEndPoint, isLANEndPoint, ipAddress, port, isHttps, geneticCode, description, version, velocityID,
				appGardenID, bundleName);
	}

	
	public List<IProxyPubEndPoint> DB_GetPubEndPointsByServName(long geneticCode, String servName)
			throws IoTServicesException {
		try {
			return GetPubEndPointsByServName(geneticCode, servName);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetPubEndPointsByServName(geneticCode, servName);
			}
			throw webSerExc;
		}

	}

	private List<IProxyPubEndPoint> GetPubEndPointsByServName(long geneticCode, String servName) {
		// Unlike the node and user lookups, this result is returned as is, with no substitution
		// for null.
		return getPersistenceAPI().GetPubEndPointsByServName(geneticCode, servName);
	}

	
	public List<IProxyPubEndPoint> DB_GetFilteredPubEndPoints(APIOrderBy order, List<APIFilter> filters,
			boolean filtersInAND, int startIndex, int maxNumReturned) throws IoTServicesException {
		try {
			return GetFilteredPubEndPoints(order, filters, filtersInAND, startIndex, maxNumReturned);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetFilteredPubEndPoints(order, filters, filtersInAND, startIndex, maxNumReturned);
			}
			throw webSerExc;
		}
	}

	private List<IProxyPubEndPoint> GetFilteredPubEndPoints(APIOrderBy order, List<APIFilter> filters,
			boolean filtersInAND, int startIndex, int maxNumReturned) {
		// The persistence result is returned as is, so callers should handle a null list.
		return getPersistenceAPI().GetFilteredPubEndPoints(order, filters, filtersInAND, startIndex, maxNumReturned);
	}

	
	public int DB_GetFilteredPubEndPointsCount(List<APIFilter> filters, boolean filtersInAND)
			throws IoTServicesException {
		try {
			return GetFilteredPubEndPointsCount(filters, filtersInAND);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetFilteredPubEndPointsCount(filters, filtersInAND);
			}
			throw webSerExc;
		}
	}

	private int GetFilteredPubEndPointsCount(List<APIFilter> filters, boolean filtersInAND) {
		return getPersistenceAPI().GetFilteredPubEndPointsCount(filters, filtersInAND);
	}

	// ------------------------------------------------------------------------
	// Users
	// ------------------------------------------------------------------------

	
	public IProxyPlatUser DB_GetPlatUser(int userID) throws IoTServicesException {
		try {
			return GetPlatUser(userID);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetPlatUser(userID);
			}
			throw webSerExc;
		}
	}

	private IProxyPlatUser GetPlatUser(int userID) {
		// Returns whatever the persistence layer gives for the key, including null when it gives
		// null.
		return getPersistenceAPI().GetPlatUserByPK(userID);
	}

	
	public IProxyPlatUser DB_GetPlatUser(String username, String password) throws IoTServicesException {
		try {
			return GetPlatUser(username, password);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetPlatUser(username, password);
			}
			throw webSerExc;
		}
	}

	private IProxyPlatUser GetPlatUser(String username, String password) {
		// Username and password are forwarded unchanged to the persistence lookup.
		return getPersistenceAPI().GetPlatUserByUsernameAndPsw(username, password);
	}

	
	public List<IProxyPlatUser> DB_GetVisibleUsers(PlatUserLevel minLevel, String roles) throws IoTServicesException {
		try {
			return GetVisibleUsers(minLevel, roles);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetVisibleUsers(minLevel, roles);
			}
			throw webSerExc;
		}
	}

	private List<IProxyPlatUser> GetVisibleUsers(PlatUserLevel minLevel, String roles) {

		// Scoped to the caller's tenant from the credential utilities, not to an explicit app
		// garden ID.
		return getPersistenceAPI().GetUsersByAppGardenAndRoles(getCredentialUtils().getTenantId(), minLevel, roles);
	}

	
	public List<IProxyPlatUser> DB_GetVisiblePlatUsers(boolean onlyActive, APIOrderBy order, List<APIFilter> filters,
			boolean filtersInAND, int startIndex, int maxNumReturned) throws IoTServicesException {
		try {
			return GetVisiblePlatUsers(onlyActive, order, filters, filtersInAND, startIndex, maxNumReturned);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetVisiblePlatUsers(onlyActive, order, filters, filtersInAND, startIndex, maxNumReturned);
			}
			throw webSerExc;
		}
	}

	private List<IProxyPlatUser> GetVisiblePlatUsers(boolean onlyActive, APIOrderBy order, List<APIFilter> filters,
			boolean filtersInAND, int startIndex, int maxNumReturned) {
		return getPersistenceAPI().GetFilteredAllPlatUser(onlyActive, order, filters, filtersInAND, startIndex,
				maxNumReturned);
	}

	
	public int DB_GetVisiblePlatUsersCount(boolean onlyActive, List<APIFilter> filters, boolean filtersInAND)
			throws IoTServicesException {
		try {
			return GetVisiblePlatUsersCount(onlyActive, filters, filtersInAND);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetVisiblePlatUsersCount(onlyActive, filters, filtersInAND);
			}
			throw webSerExc;
		}
	}

	private int GetVisiblePlatUsersCount(boolean onlyActive, List<APIFilter> filters, boolean filtersInAND) {
		return getPersistenceAPI().GetFilteredAllPlatUserCount(onlyActive, filters, filtersInAND);

	}

	
	public List<IProxyPlatUser> DB_GetUsersByAppGarden(int appGardenID) throws IoTServicesException {
		// Null before the call so that one null check after the try/catch covers both the first
		// call and the retry.
		List<IProxyPlatUser> users = null;
		try {
			users = GetUsersByAppGarden(appGardenID);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				users = GetUsersByAppGarden(appGardenID);
			} else
				throw webSerExc;
		}
		// An empty list replaces null, whether the result came from the first call or from the
		// retry.
		if (users == null)
			users = new ArrayList<IProxyPlatUser>();
		return users;
	}

	private List<IProxyPlatUser> GetUsersByAppGarden(int appGardenID) {
		return getPersistenceAPI().GetUsersByAppGarden(appGardenID);
	}

	// ------------------------------------------------------------------------
	// Tenant grants, Templates
	// ------------------------------------------------------------------------

	
	public List<ProxyEntityGrant> DB_GetTenantGrants(int providerID, int receiverID, ProxyObjType type,
			APIOrderBy order, List<APIFilter> filters, boolean filtersInAND, int startIndex, int maxNumReturned) {
		try {
			// The persistence API is called directly here, with no private helper. Although this
			// method is not declared to throw IoTServicesException, it still retries once after a
			// reload.
			return getPersistenceAPI().getEntityGrants(providerID, receiverID, type, order, filters, filtersInAND,
					startIndex, maxNumReturned);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return getPersistenceAPI().getEntityGrants(providerID, receiverID, type, order, filters, filtersInAND,
						startIndex, maxNumReturned);
			}
			throw webSerExc;
		}
	}

	
	public int DB_GetTenantGrantsCount(int providerID, int receiverID, ProxyObjType type, List<APIFilter> filters,
			boolean filtersInAND) throws IoTServicesException {
		try {
			return getTenantGrantsCountInternal(providerID, receiverID, type, filters, filtersInAND);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return getTenantGrantsCountInternal(providerID, receiverID, type, filters, filtersInAND);
			}
			throw webSerExc;
		}
	}

	private int getTenantGrantsCountInternal(int providerID, int receiverID, ProxyObjType type,
			List<APIFilter> filters, boolean filtersInAND) {
		return getPersistenceAPI().getEntityGrantsCount(providerID, receiverID, type, filters, filtersInAND);
	}

	
	public String DB_GetTenantUserNameByAppGardenId(int appGardenID) throws IoTServicesException {
		try {
			return GetTenantUserNameByAppGardenId(appGardenID);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetTenantUserNameByAppGardenId(appGardenID);
			}
			throw webSerExc;
		}
	}

	private String GetTenantUserNameByAppGardenId(int appGardenID) {
		return getPersistenceAPI().GetTenantUserNameByAppGardenId(appGardenID);
	}

	
	public List<IProxyPlatUser> DB_GetAllowedUsersForObj(int appGardenID, long objID, ProxyObjType objType)
			throws IoTServicesException {
		// Same null-to-empty handling as DB_GetUsersByAppGarden.
		List<IProxyPlatUser> users = null;
		try {
			users = GetAllowedUsersForObj(appGardenID, objID, objType);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				users = GetAllowedUsersForObj(appGardenID, objID, objType);
			} else
				throw webSerExc;
		}
		if (users == null)
			users = new ArrayList<IProxyPlatUser>();
		return users;
	}

	private List<IProxyPlatUser> GetAllowedUsersForObj(int appGardenID, long objID, ProxyObjType objType) {
		return getPersistenceAPI().GetAllowedUsersForObj(appGardenID, objID, objType);
	}

	
	public List<Integer> DB_GetAllowedUserIDsForObj(int appGardenID, long objID, ProxyObjType objType)
			throws IoTServicesException {
		// Same null-to-empty handling, for user IDs instead of user objects.
		List<Integer> users = null;
		try {
			users = GetAllowedUserIDsForObj(appGardenID, objID, objType);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				users = GetAllowedUserIDsForObj(appGardenID, objID, objType);
			} else
				throw webSerExc;
		}
		if (users == null)
			users = new ArrayList<Integer>();
		return users;
	}

	private List<Integer> GetAllowedUserIDsForObj(int appGardenID, long objID, ProxyObjType objType) {
		return getPersistenceAPI().GetAllowedUserIDsForObj(appGardenID, objID, objType);
	}

	
	public <E extends ObjTemplate> E TEMPL_GetResourceTemplateByPK(long id, Class<E> clazz) {
		try {
			return GetResourceTemplateByPK(id, clazz);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetResourceTemplateByPK(id, clazz);
			}
			throw webSerExc;
		}
	}

	private <E extends ObjTemplate> E GetResourceTemplateByPK(long id, Class<E> clazz) {
		// The template service returns JSON text, which the frame parser turns into the requested
		// class. The cast to E is unchecked.
		return getFrameParser().parseJSON(getTemplateAPI().GetResourceTemplateByPK(id), clazz);
	}

	
	public <E extends ObjTemplate> List<E> TEMPL_GetResourceTemplatesByPK(List<Long> ids, Class<E> clazz) {
		// The limit applies only while loadingRestEndPoints is true, which the shown code never
		// changes from its initial value; a null or empty list passes through. Lists of more than
		// 100 IDs are refused before any remote call so the request body stays small enough to
		// avoid an HTTP 413 response.
		if (loadingRestEndPoints && !Plat1CommonUtils.isNullOrEmpty(ids) && ids.size() > 100) throw new REBadArgumentsException("The list of IDs exceeds maximum size to avoid an HTTP STATUS CODE 413");
		try {
			return GetResourceTemplatesByPK(ids, clazz);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetResourceTemplatesByPK(ids, clazz);
			}
			throw webSerExc;
		}
	}

	private <E extends ObjTemplate> List<E> GetResourceTemplatesByPK(List<Long> ids, Class<E> clazz) {
		String[] templates = getTemplateAPI().GetResourceTemplatesByPK(ids);
		// A null array from the template service becomes an empty list. Each element is parsed on
		// its own, and the output keeps the array order.
		if (templates == null)
			return new ArrayList<E>();
		List<E> retVal = new ArrayList<E>();
		for (String template : templates) {
			E tmp = getFrameParser().parseJSON(template, clazz);
			retVal.add(tmp);
		}
		return retVal;
	}

	
	public <E extends ObjTemplate> E TEMPL_GetResourceTemplateByName(String name, Class<E> clazz) {
		try {
			return GetResourceTemplateByName(name, clazz);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetResourceTemplateByName(name, clazz);
			}
			throw webSerExc;
		}
	}

	private <E extends ObjTemplate> E GetResourceTemplateByName(String name, Class<E> clazz) {
		// The name is looked up only among templates whose creator is the current tenant.
		return getFrameParser().parseJSON(
				getTemplateAPI().GetResourceTemplateByNameAndCreator(name, getCredentialUtils().getTenantId()), clazz);
	}

	
	public String TEMPL_GetResourceTemplateBody(int templateId) throws IoTServicesException {
		try {
			return GetResourceTemplateBody(templateId);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetResourceTemplateBody(templateId);
			}
			throw webSerExc;
		}
	}

	private String GetResourceTemplateBody(int templateId) {
		return getTemplateAPI().GetResourceTemplateBody(templateId);
	}

	
	public void TEMPL_ApplyResourceTemplate(int templateId, ProxyObjType type, List<Integer> ids)
			throws IoTServicesException {
		// Same 100-ID limit as the bulk template lookup, checked before the call so an oversized
		// list never reaches the template service.
		if (loadingRestEndPoints && !Plat1CommonUtils.isNullOrEmpty(ids) && ids.size() > 100) throw new REBadArgumentsException("The list of IDs exceeds maximum size to avoid an HTTP STATUS CODE 413");
		try {
			ApplyResourceTemplate(templateId, type, ids);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				// This method returns nothing, so the retry's result is simply the absence of a
				// second exception.
				ApplyResourceTemplate(templateId, type, ids);
			} else
				throw webSerExc;
		}
	}

	private void ApplyResourceTemplate(int templateId, ProxyObjType type, List<Integer> ids) {
		// Runs as the current user within the current tenant. The ID list is sent as given, after
		// the size check above.
		getTemplateAPI().ApplyResourceTemplate(getUserID(), getCredentialUtils().getTenantId(), templateId, type, ids);
	}

	// ------------------------------------------------------------------------
	// Rules
	// ------------------------------------------------------------------------

	
	public List<IProxyRule> DB_GetVisibleRules() throws IoTServicesException {
		int total = DB_GetVisibleRulesCount();
		List<IProxyRule> res = new ArrayList<IProxyRule>();
		// Same 100-per-page walk as for physical nodes: a count of 101 makes two calls, at offsets
		// 0 and 100, and a count of zero returns an empty list.
		for (int i = 0; i < total; i+=100) {
			res.addAll(DB_GetVisibleRulesPaginated(i, 100));
		}
		return res;
	}

	
	public List<IProxyRule> DB_GetVisibleRulesPaginated(int startIndex, int maxNumReturned)
			throws IoTServicesException {
		try {
			return GetVisibleRulesPaginated(startIndex, maxNumReturned);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetVisibleRulesPaginated(startIndex, maxNumReturned);
			}
			throw webSerExc;
		}
	}

	private List<IProxyRule> GetVisibleRulesPaginated(int startIndex, int maxNumReturned) {
		// The page goes through notNullList before it is returned, so DB_GetVisibleRules can call
		// addAll on it directly.
		return notNullList(getPersistenceAPI().GetVisibleRulesPaginated(getUserID(), getCredentialUtils().getTenantId(), startIndex,
				maxNumReturned));
	}

	@Override
	public Integer DB_GetVisibleRulesCount() throws IoTServicesException {
		try {
			return GetVisibleRulesCount();
		} catch (WebServiceException webSerExc) { 
			// Only a WebServiceException that checkReloadEndpoint accepts earns a second attempt.
			// Any other exception type, or a rejected WebServiceException, reaches the caller
			// unchanged.
			if (!checkReloadEndpoint(webSerExc)) throw webSerExc;
			else {
				// The flag is set before the second attempt, so it stays true even when that
				// attempt also throws. The retry is not wrapped again, so a second failure
				// propagates and there is at most one retry.
				forcedReloaded = true;
				return GetVisibleRulesCount();
			}
		}
	}

	private Integer GetVisibleRulesCount() {
		// Visibility is scoped by the calling user and the tenant from the credential utilities,
		// which are read again on each attempt, so a retry uses current values.
		return getPersistenceAPI().GetVisibleRulesCount(getUserID(), getCredentialUtils().getTenantId());
	}

	@Override
	public List<IProxyRule> DB_GetVisibleRulesPaginated(APIOrderBy order, List<APIFilter> filters, boolean filtersInAND, int startIndex, int maxNumReturned) throws IoTServicesException {
		try {
			return GetVisibleRulesPaginated(order, filters, filtersInAND, startIndex, maxNumReturned);
		} catch (WebServiceException webSerExc) { 
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetVisibleRulesPaginated(order, filters, filtersInAND, startIndex, maxNumReturned);
			} else throw webSerExc;
		}
	}

	private List<IProxyRule> GetVisibleRulesPaginated(APIOrderBy order, List<APIFilter> filters, boolean filtersInAND, int startIndex, int maxNumReturned) {
		// notNullList keeps this method from returning null when the persistence call yields null.
		return notNullList(getPersistenceAPI().GetFilteredVisibleRules(getUserID(), getCredentialUtils().getTenantId(), order, filters, filtersInAND, startIndex, maxNumReturned));
	}

	@Override
	public int DB_GetVisibleRulesCount(List<APIFilter> filters, boolean filtersInAND) throws IoTServicesException {
		try {
			return GetVisibleRulesCount(filters, filtersInAND);
		} catch (WebServiceException webSerExc) { 
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetVisibleRulesCount(filters, filtersInAND);
			} else throw webSerExc;
		}
	}

	private int GetVisibleRulesCount(List<APIFilter> filters, boolean filtersInAND) {
		return getPersistenceAPI().GetFilteredVisibleRulesCount(getUserID(), getCredentialUtils().getTenantId(), filters, filtersInAND);
	}

	@Override
	public String DB_GetRuleScriptBody(int ruleId) throws IoTServicesException {
		try {
			return GetRuleScriptBody(ruleId);
		} catch (WebServiceException webSerExc) { 
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetRuleScriptBody(ruleId);
			} else throw webSerExc;
		}
	}

	private String GetRuleScriptBody(int ruleId) {
		return getPersistenceAPI().GetRuleScriptBody(ruleId);
	}

	@Override
	public void DB_ExecuteRule(int ruleID) throws IoTServicesException {
		try {
			ExecuteRule(ruleID);
		} catch (WebServiceException webSerExc) { 
			if (!checkReloadEndpoint(webSerExc)) throw webSerExc;
			else {
				forcedReloaded = true;
				ExecuteRule(ruleID);
			}
		}
	}

	private void ExecuteRule(int ruleID) {
		getPersistenceAPI().ExecuteRule(ruleID);
	}

	@Override
	public IProxyRule DB_GetRuleByPK(int id) throws IoTServicesException {
		try {
			return GetRuleByPK(id);
		} catch (WebServiceException webSerExc) { 
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetRuleByPK(id);
			} else throw webSerExc;
		}
	}

	private IProxyRule GetRuleByPK(int id) {
		return getPersistenceAPI().GetRuleByPK(id);
	}

	@Override
	public List<IProxySticky> DB_GetStickyByMaster(int masterID) throws IoTServicesException {
		try {
			return GetStickyByMaster(masterID);
		} catch (WebServiceException webSerExc) { 
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetStickyByMaster(masterID);
			} else throw webSerExc;
		}
	}

	private List<IProxySticky> GetStickyByMaster(int masterID) {
		return notNullList(getPersistenceAPI().GetStickyByMaster(masterID));
	}

	@Override
	public IProxySticky DB_GetStickyBySlave(int slaveID) throws IoTServicesException {
		try {
			return GetStickyBySlave(slaveID);
		} catch (WebServiceException webSerExc) { 
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetStickyBySlave(slaveID);
			} else throw webSerExc;
		}
	}

	private IProxySticky GetStickyBySlave(int slaveID) {
		return getPersistenceAPI().GetStickyBySlave(slaveID);
	}

	@Override
	public List<IProxySticky> DB_GetVisibleSticky() throws IoTServicesException {
		try {
			return GetVisibleSticky();
		} catch (WebServiceException webSerExc) { 
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetVisibleSticky();
			} else throw webSerExc;
		}
	}

	private List<IProxySticky> GetVisibleSticky() {
		return notNullList(getPersistenceAPI().GetVisibleSticky(getUserID(), getCredentialUtils().getTenantId()));
	}

	@Override
	public IProxyMaintenanceTask DB_addMaintenanceTaskToNode(int nodeID, int userID, Date date) {
		try {
			return addMaintenanceTaskToNode(nodeID, userID, date);
		} catch (WebServiceException webSerExc) { 
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return addMaintenanceTaskToNode(nodeID, userID, date);
			} else throw webSerExc;
		}
	}

	private IProxyMaintenanceTask addMaintenanceTaskToNode(int nodeID, int userID, Date date) {
		return getPersistenceAPI().addMaintenanceTaskToNode(nodeID, userID, date);
	}

	@Override
	public IProxyMaintenanceTask DB_addBatteryChangeForNode(int nodeID, int userID, Date date) {
		try {
			return addBatteryChangeForNode(nodeID, userID, date);
		} catch (WebServiceException webSerExc) { 
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return addBatteryChangeForNode(nodeID, userID, date);
			} else throw webSerExc;
		}
	}

	private IProxyMaintenanceTask addBatteryChangeForNode(int nodeID, int userID, Date date) {
		return getPersistenceAPI().addBatteryChangeForNode(nodeID, userID, date);
	}

	@Override
	public void DB_deleteMaintenanceTaskByID(int taskID) {
		try {
			deleteMaintenanceTaskByID(taskID);
		} catch (WebServiceException webSerExc) { 
			if (!checkReloadEndpoint(webSerExc)) throw webSerExc;
			else {
				forcedReloaded = true;
				deleteMaintenanceTaskByID(taskID);
			}
		}
	}

	private void deleteMaintenanceTaskByID(int taskID) {
		getPersistenceAPI().deleteMaintenanceTaskByID(taskID);
	}

	@Override
	public void DB_deleteBatteryChangeByID(int taskID) {
		try {
			deleteBatteryChangeByID(taskID);
		} catch (WebServiceException webSerExc) { 
			if (!checkReloadEndpoint(webSerExc)) throw webSerExc;
			else {
				forcedReloaded = true;
				deleteBatteryChangeByID(taskID);
			}
		}
	}

	private void deleteBatteryChangeByID(int taskID) {
		// Delegates to the maintenance-task delete, so a battery change and a maintenance task
		// share one ID space here; deleting by a battery-change ID removes whatever maintenance
		// task row has that ID.
		getPersistenceAPI().deleteMaintenanceTaskByID(taskID);
	}

	@Override
	public List<IProxyMaintenanceTask> DB_getAllMaintenanceTasksForNodeAndUser(int nodeID, int userID) {
		try {
			return getAllMaintenanceTasksForNodeAndUser(nodeID, userID);
		} catch (WebServiceException webSerExc) { 
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return getAllMaintenanceTasksForNodeAndUser(nodeID, userID);
			} else throw webSerExc;
		}
	}

	private List<IProxyMaintenanceTask> getAllMaintenanceTasksForNodeAndUser(int nodeID, int userID) {
		return notNullList(getPersistenceAPI().getAllMaintenanceTasksForNodeAndUser(nodeID, userID, getCredentialUtils().getTenantId()));
	}

	@Override
	public List<IProxyMaintenanceTask> DB_getAllBatteryChangesForNodeAndUser(int nodeID, int userID) {
		try {
			return getAllBatteryChangesForNodeAndUser(nodeID, userID);
		} catch (WebServiceException webSerExc) { 
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return getAllBatteryChangesForNodeAndUser(nodeID, userID);
			} else throw webSerExc;
		}
	}

	private List<IProxyMaintenanceTask> getAllBatteryChangesForNodeAndUser(int nodeID, int userID) {
		return notNullList(getPersistenceAPI().getAllBatteryChangesForNodeAndUser(nodeID, userID, getCredentialUtils().getTenantId()));
	}

	@Override
	public IProxyMaintenanceTask DB_getLastMaintenanceTaskForNode(int nodeID) {
		try {
			return getLastMaintenanceTaskForNode(nodeID);
		} catch (WebServiceException webSerExc) { 
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return getLastMaintenanceTaskForNode(nodeID);
			} else throw webSerExc;
		}
	}

	private IProxyMaintenanceTask getLastMaintenanceTaskForNode(int nodeID) {
		return getPersistenceAPI().getLastMaintenanceTaskForNode(nodeID);
	}

	@Override
	public IProxyMaintenanceTask DB_getLastBatteryChangeForNode(int nodeID) {
		try {
			return getLastBatteryChangeForNode(nodeID);
		} catch (WebServiceException webSerExc) { 
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return getLastBatteryChangeForNode(nodeID);
			} else throw webSerExc;
		}
	}

	private IProxyMaintenanceTask getLastBatteryChangeForNode(int nodeID) {
		return getPersistenceAPI().getLastBatteryChangeForNode(nodeID);
	}

	@Override
	public IProxyMaintenanceTask DB_getLastMaintenanceTaskOfUser(int userID) {
		try {
			return getLastMaintenanceTaskOfUser(userID);
		} catch (WebServiceException webSerExc) { 
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return getLastMaintenanceTaskOfUser(userID);
			} else throw webSerExc;
		}
	}

	private IProxyMaintenanceTask getLastMaintenanceTaskOfUser(int userID) {
		return getPersistenceAPI().getLastMaintenanceTaskOfUser(userID, getCredentialUtils().getTenantId());
	}

	@Override
	public IProxyMaintenanceTask DB_getLastBatteryChangeTaskOfUser(int userID) {
		try {
			return getLastBatteryChangeTaskOfUser(userID);
		} catch (WebServiceException webSerExc) { 
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return getLastBatteryChangeTaskOfUser(userID);
			} else throw webSerExc;
		}
	}

	private IProxyMaintenanceTask getLastBatteryChangeTaskOfUser(int userID) {
		return getPersistenceAPI().getLastBatteryChangeTaskOfUser(userID, getCredentialUtils().getTenantId());
	}

	@Override
	public List<String> DB_GetPacketAsRestLinksByArrivalTimeAndConfigId(int configId, Date lowerBound, Date upperBound, int maxResults) throws IoTServicesException {
		try {
			return GetPacketAsRestLinksByArrivalTimeAndConfigId(configId, lowerBound, upperBound, maxResults);
		} catch (WebServiceException webSerExc) { 
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetPacketAsRestLinksByArrivalTimeAndConfigId(configId, lowerBound, upperBound, maxResults);
			} else throw webSerExc;
		}
	}

	private List<String> GetPacketAsRestLinksByArrivalTimeAndConfigId(int configId, Date lowerBound, Date upperBound, int maxResults) {
		// Always throws, so the public wrapper never retries it: UnsupportedOperationException is
		// not a WebServiceException.
		throw new UnsupportedOperationException();
	}

	@Override
	public void DB_sendJMSFrame(String xmlString) throws IoTServicesException {
		try {
			sendJMSFrame(xmlString);
		} catch (WebServiceException webSerExc) { 
			if (!checkReloadEndpoint(webSerExc)) throw webSerExc;
			else {
				forcedReloaded = true;
				sendJMSFrame(xmlString);
			}
		}
	}

	/**
	 * Any failure of the persistence call, including a WebServiceException, is wrapped in
	 * IoTServicesException here. The outer catch in DB_sendJMSFrame therefore never sees a
	 * WebServiceException from this path and no reload retry happens.
	 */
	private void sendJMSFrame(String xmlString) throws IoTServicesException {
		try {
			getPersistenceAPI().sendJMSFrame(xmlString);
		} catch (Exception e) {
			throw new IoTServicesException(e);
		}
	}

	@Override
	public List<GenCmdDescr> DMC_getGenericCommands(String networkID, IprotocolType protType, int profileID) throws IoTServicesException {
		// Retry and endpoint reload are delegated to retryMethod. InstantiationException is
		// converted to IoTServicesException inside the lambda so it can cross the lambda boundary.
		return retryMethod(() -> {
			try {
				return getDMInfoAPI().getGenericCommands(parseNetworkId(networkID), protType.getProtocolCode(), profileID);
			} catch (InstantiationException e) {
				throw new IoTServicesException(e);
			}
		});
	}

	@Override
	public List<GenCmdDescr> DMC_getGenericCommands(IprotocolType protType, int profileID) throws IoTServicesException {
		return retryMethod(() -> {
			try {
				// -1 is passed as the network ID for the overload without one, in place of a
				// parsed network ID.
				return getDMInfoAPI().getGenericCommands(-1, protType.getProtocolCode(), profileID);
			} catch (InstantiationException e) {
				throw new IoTServicesException(e);
			}
		});
	}

	@Override
	public List<ACSIticket> DMC_RefreshDoryDataModel(IprotocolType protType,
			int profileID, String dataModel) throws IoTServicesException {
		return retryMethod(() -> {
			// A fresh mapper with default settings, which shadows the static one. Unlike
			// DMC_CommitNewConfig, this parse fails on JSON properties that DMFile does not
			// declare.
			ObjectMapper jsonMapper = new ObjectMapper();
			try {
				return getDMInfoAPI().refreshDoryDataModel(protType.getProtocolCode(), profileID, jsonMapper.readValue(dataModel, DMFile.class));
			} catch (IOException e) {throw new IoTServicesException(e);}
		});
	}

	@Override
	public String DMC_getJsonGenericCommandDescriptor(String networkID, GenCmdDescr genericCommand) throws IoTServicesException {
		return retryMethod(() -> {
			try {
				return getDMInfoAPI().getJsonGenericCommandDescriptor(parseNetworkId(networkID), genericCommand);
			} catch (InstantiationException e) {
				throw new IoTServicesException(e);
			}
		});
	}

	@Override
	public String DMC_getJsonGenericCommandDescriptor(GenCmdDescr genericCommand) throws IoTServicesException {
		return retryMethod(() -> {
			try {
				return getDMInfoAPI().getJsonGenericCommandDescriptor(-1, genericCommand);
			} catch (InstantiationException e) {
				throw new IoTServicesException(e);
			}
		});
	}
	@Override
	public void DMC_CommitNewConfig(String networkID, String newDataModel) throws IoTServicesException {
		// The lambda returns null only so it fits the value-returning shape retryMethod expects;
		// the result is discarded.
		retryMethod(() -> {
			try {
				// The JSON is deserialised before parseNetworkId runs, so malformed JSON is
				// reported before any network ID problem.
				getDMInfoAPI().save(jsonMapper.readValue(newDataModel, DMFile.class), parseNetworkId(networkID));
			} catch (DataModelValidationException | IOException e) {throw new IoTServicesException(e);}
			
			return null;
		});	}

	@Override
	public void DMC_CommitNewConfig(String newDataModel) throws IoTServicesException {
		// A null network ID is passed on to parseNetworkId, which decides what a missing ID means.
		DMC_CommitNewConfig(null, newDataModel);
	}

	@Override
	public DMFile DMC_GetDataModel(String networkID, boolean forceAlign) throws IoTServicesException {
		return retryMethod(() -> getDMInfoAPI().getDataModel(parseNetworkId(networkID), forceAlign));
	}

	@Override
	public DMFile DMC_GetDataModel() throws IoTServicesException {
		// Equivalent to a null network ID without forcing alignment.
		return DMC_GetDataModel(null, false);
	}

	@Override
	public ACSIticket DMC_RefreshDataModelFromFileSystem(
			String networkID) throws IoTServicesException {
		// The refresh runs, including any retry, before the ticket is built, and its boolean
		// result is handed to generateAcsIticket.
		return generateAcsIticket(networkID, RefreshDataModelFromFileSystem(networkID));
	}
	
	private boolean RefreshDataModelFromFileSystem(
			String networkID) throws IoTServicesException {
		// The cast unboxes the retryMethod result; a null result would throw NullPointerException
		// here.
		return (boolean) retryMethod(() -> getDMInfoAPI().refreshDataModelFromFileSystem(parseNetworkId(networkID)));
	}

	@Override
	public String DMC_ParseGenCmdArgs(String networkID, IprotocolType protType, int profileID, String configAddr, List<GenCmdArgPair> args) throws IoTServicesException {
		return retryMethod(() -> {
				try {
					return getDMInfoAPI().parseCmdArgs(
							parseNetworkId(networkID), 
							protType.getProtocolCode(), 
							profileID, configAddr, args);
				} catch (InstantiationException e) {
					throw new IoTServicesException(e);
				}
		});

	}

	@Override
	public List<Integer> DMC_GetDoryWithDataModel(IprotocolType protType, int profileID) throws IoTServicesException{
		// The result is passed through notNullIntegerList so callers get a list rather than null.
		return retryMethod(() -> 
			notNullIntegerList(getDMInfoAPI().getDoryWithDataModel(protType.getProtocolCode(), profileID))
		);

	}

	@Override
	public Date DMC_getLastDataModelRefreshTime(String networkID) throws IoTServicesException {
		return retryMethod(() -> 
			getDMInfoAPI().getLastDataModelRefreshTime(parseNetworkId(networkID))
		);
	}

	public DMCapability DMC_GetMobject(String networkID, short protType, int profileID, String configAddr) throws IoTServicesException {
		return retryMethod(() -> {
			try {
				return getDMInfoAPI().getCapability(parseNetworkId(networkID), protType, profileID, configAddr);
			} catch (InstantiationException e) {
				throw new IoTServicesException(e);
			}
		});
	}

	public ACSIticket DMC_AddUpdateMobject(String networkID, short protType, int profileID, DMCapability mobject) throws IoTServicesException {
		return retryMethod(() -> {
			try {
				getDMInfoAPI().addUpdateCapability(parseNetworkId(networkID), protType, profileID, mobject);
			} catch (InstantiationException e) {
				throw new IoTServicesException(e);
			}
			// The ticket is built only after addUpdateCapability returns without throwing, and is
			// always marked true.
			return generateAcsIticket(networkID, true);
		});
	}

	public ACSIticket DMC_DeleteMobject(String networkID, short protType, int profileID, String configAddr) throws IoTServicesException {
		return retryMethod(() -> {
			try {
				getDMInfoAPI().deleteCapability(parseNetworkId(networkID), protType, profileID, configAddr);
			} catch (InstantiationException e) {
				throw new IoTServicesException(e);
			}
			// As with add/update, the ticket is produced only on success and is always marked
			// true.
			return generateAcsIticket(networkID, true);
		});
	}

	@Override
	public void SRV_notifyAppGardenChangeRunningStatus(boolean isShuttingDown) throws IoTServicesException {
		try {
			notifyAppGardenChangeRunningStatus(isShuttingDown);
		} catch (WebServiceException webSerExc) { 
			if (!checkReloadEndpoint(webSerExc)) throw webSerExc;
			else {
				forcedReloaded = true;
				notifyAppGardenChangeRunningStatus(isShuttingDown);
			}
		}
	}

	private void notifyAppGardenChangeRunningStatus(boolean isShuttingDown) {
		getServerAPI().notifyAppGardenChangeRunningStatus(getCredentialUtils().getTenantId(), isShuttingDown);
	}

	@Override
	public boolean AGL_startAppGarden(boolean notifyServer) throws IoTServicesException {
		try {
			return startAppGarden(notifyServer);
		} catch (WebServiceException webSerExc) { 
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return startAppGarden(notifyServer);
			} else throw webSerExc;
		}
	}

	private boolean startAppGarden(boolean notifyServer) {
		return getAppGardLifeCycleAPI().startAppGarden(notifyServer);
	}

	@Override
	public boolean AGL_stopAppGarden(boolean notifyServer) throws IoTServicesException {
		try {
			return stopAppGarden(notifyServer);
		} catch (WebServiceException webSerExc) { 
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return stopAppGarden(notifyServer);
			} else throw webSerExc;
		}
	}

	private boolean stopAppGarden(boolean notifyServer) {
		return getAppGardLifeCycleAPI().stopAppGarden(notifyServer);
	}

	private static AtomicReference<IUtils> utils=new AtomicReference<>();
	
	
	
	public boolean AGL_addDelegationPolicy(String endpointName,String webMethodName,String scriptBody) throws IoTServicesException{
		try {
			return addDelegationPolicy(endpointName, webMethodName, scriptBody);
		} catch (WebServiceException webSerExc) {
			// Retries exactly once when checkReloadEndpoint accepts the failure; forcedReloaded is
			// set before the retry, and a second WebServiceException from the retry is thrown to
			// the caller. Every AGL_ and SRV_ wrapper below follows this same pattern.
			if (checkReloadEndpoint(webSerExc)){
				forcedReloaded=true;
				return addDelegationPolicy(endpointName, webMethodName, scriptBody);
			}else{
				throw webSerExc;
			}
		}

	}
	
	private boolean addDelegationPolicy(String endpointName,String webMethodName,String scriptBody){
		return getAppGardLifeCycleAPI().addDelegationPolicy(getCredentialUtils().getTenantId(), endpointName, webMethodName, scriptBody);
	}
	
	public boolean AGL_removeDelegationPolicy(String endpointName,String webMethodName) throws IoTServicesException{
		try {
			return removeDelegationPolicy(endpointName, webMethodName);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)){
				forcedReloaded=true;
				return removeDelegationPolicy(endpointName, webMethodName);
			}else{
				throw webSerExc;
			}
		}

	}

	private boolean removeDelegationPolicy(String endpointName,String webMethodName){
		return getAppGardLifeCycleAPI().removeDelegationPolicy(getCredentialUtils().getTenantId(), endpointName, webMethodName);
	}

	public void AGL_postServiceFile(File jarToUpload) throws IoTServicesException{
		// Passes both the absolute and the given path to readBinaryFile; only the file name is
		// used as the bundle name.
		AGL_postServiceFile(jarToUpload.getName(), getResourceHandler().readBinaryFile(new String[]{jarToUpload.getAbsolutePath(), jarToUpload.getPath()}));
	}
	
	public void AGL_postServiceFile(String bundleName, byte[] content) throws IoTServicesException{
		try {
			postServiceFile(bundleName, content);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)){
				forcedReloaded=true;
				postServiceFile(bundleName, content);
			}else{
				throw webSerExc;
			}
		}

	}
	
	private void postServiceFile(String bundleName, byte[] content){
		// The lifecycle calls on this side always pass 0 as the first argument, whereas the
		// delegation policy calls pass the tenant ID.
		getAppGardLifeCycleAPI().postServiceFile(0, bundleName, content);
	}

	public boolean AGL_startBundle(long bundleID) throws IoTServicesException{
		try {
			return startBundle(bundleID);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)){
				forcedReloaded=true;
				return startBundle(bundleID);
			}else{
				throw webSerExc;
			}
		}

	}
	
	private boolean startBundle(long bundleID){
		return getAppGardLifeCycleAPI().startBundle(0, bundleID);
	}

	public boolean AGL_stopBundle(long bundleID) throws IoTServicesException{
		try {
			return stopBundle(bundleID);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)){
				forcedReloaded=true;
				return stopBundle(bundleID);
			}else{
				throw webSerExc;
			}
		}

	}
	
	private boolean stopBundle(long bundleID){
		return getAppGardLifeCycleAPI().stopBundle(0, bundleID);
	}

	
	
	public boolean AGL_uninstallBundle(long bundleID) throws IoTServicesException{
		try {
			return uninstallBundle(bundleID);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)){
				forcedReloaded=true;
				return uninstallBundle(bundleID);
			}else{
				throw webSerExc;
			}
		}

	}

	private boolean uninstallBundle(long bundleID){
		return getAppGardLifeCycleAPI().uninstallBundle(0, bundleID);
	}

	
	public List<Plat1BundleInfo> AGL_listBundles() throws IoTServicesException{
		try {
			return listBundles();
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)){
				forcedReloaded=true;
				return listBundles();
			}else{
				throw webSerExc;
			}
		}
	}

	private List<Plat1BundleInfo> listBundles(){
		return notNullObjList( getAppGardLifeCycleAPI().listBundles(0));
	}

	
	public boolean AGL_isRunning() throws IoTServicesException{
		try {
			return isRunning();
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)){
				forcedReloaded=true;
				return isRunning();
			}else{
				throw webSerExc;
			}
		}

	}
	
	private boolean isRunning(){
		return getAppGardLifeCycleAPI().isRunning();
	}

	
	
	public boolean AGL_probe() throws IoTServicesException{
		try {
			return AGLprobe();
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)){
				forcedReloaded=true;
				return AGLprobe();
			}else{
				throw webSerExc;
			}
		}

	}

	private boolean AGLprobe(){
		return getAppGardLifeCycleAPI().probe();
	}


	/** Parse the JSON content to a list. We use Jackson mapper. */
	protected <E> List<E> parseJSON(String res,Class<E[]> clazz){
		// Null, empty and "[]" input skip Jackson and give a new empty list.
		if (Plat1CommonUtils.isNullOrEmpty(res) || "[]".equals(res)){
			return new ArrayList<E>();
		}
		
		E[] parsedResult=null;
		
		try {
			parsedResult=jsonMapper.readValue(res, clazz);
			
		} catch (IOException e) {
			LOGGER.error("Cannot deserialize JSON content due to "+e+". Content is: "+res,e);
			return new ArrayList<>();
		}
		return Plat1CommonUtils.toList(parsedResult);
	}
	
	public X509CertWithPrivateKey SRV_createNewKeysForClient(String alias, String userDN) throws IoTServicesException{
		try {
			return createNewKeysForClient(alias, userDN);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)){
				forcedReloaded=true;
				return createNewKeysForClient(alias, userDN);
			}else{
				throw webSerExc;
			}
		}

	}

	private X509CertWithPrivateKey createNewKeysForClient(String alias, String userDN) throws IoTServicesException{
		try {
			return getServerAPI().createNewX509CertWithPrivateKey(alias, userDN,false);
		} catch (KeyStoreException e) {
			 throw new IoTServicesException(e);
		}
	}
	
	
	public X509ServerCerts SRV_getServerCerts() throws IoTServicesException{
		try {
			return getServerCerts();
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)){
				forcedReloaded=true;
				return getServerCerts();
			}else{
				throw webSerExc;
			}
		}

	}
	
	private X509ServerCerts getServerCerts() throws IoTServicesException{
		try {
			return getServerAPI().getServerCerts();
		} catch (KeyStoreException | IOException e) {
			 throw new IoTServicesException(e);
		}
	}
	
	public byte[] SRV_downloadCertsForUser(String username, int appGardenID) throws IoTServicesException{
		try {
			return downloadCertsForUser(username, appGardenID);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)){
				forcedReloaded=true;
				return downloadCertsForUser(username, appGardenID);
			}else{
				throw webSerExc;
			}
		}

	}

	private byte[] downloadCertsForUser(String username, int appGardenID){
		return getServerAPI().downloadCertsForUser(username, appGardenID);
	}

	public int SRV_addProtocolType(String name, DMProfile dataModelSection) throws IoTServicesException{
		try {
			if (dataModelSection==null){
				return addProtocolTypeSingle(name);
			}else
				return addProtocolType(name, dataModelSection);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)){
				forcedReloaded=true;
				// The retry takes the same null check as the first attempt, so a null
				// dataModelSection always goes to addProtocolTypeSingle.
				if (dataModelSection==null){
					return addProtocolTypeSingle(name);
				}else
					return addProtocolType(name, dataModelSection);
			}else{
				throw webSerExc;
			}
		}

	}
	
	private int addProtocolType(String name, DMProfile dataModelSection){
		return getServerAPI().addProtocolType(name, dataModelSection);
	}

	
	private int addProtocolTypeSingle(String name){
		return getServerAPI().addProtocolTypeSingle(name);
	}

	public void SRV_deleteProtocolType(String name) throws IoTServicesException{
		try {
			delProtocolType(name);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)){
				forcedReloaded=true;
				delProtocolType(name);
			}else{
				throw webSerExc;
			}
		}

	}
	
	private void delProtocolType(String name){
		getServerAPI().deleteProtocolType(name);
	}

	public int SRV_addVendor(String vendorName) throws IoTServicesException{
		try {
			return addVendor(vendorName);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)){
				forcedReloaded=true;
				return addVendor(vendorName);
			}else{
				throw webSerExc;
			}
		}

	}
	
	private int addVendor(String vendorName){
		return getServerAPI().addVendor(vendorName);
	}

	public void SRV_deleteVendor(String vendorName) throws IoTServicesException{
		try {
			delVendor(vendorName);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)){
				forcedReloaded=true;
				delVendor(vendorName);
			}else{
				throw webSerExc;
			}
		}

	}

	private void delVendor(String vendorName){
		getServerAPI().deleteVendor(vendorName);		
	}


	public void disposeConnection() {
		// Closes the pipe of every cached SIPC command channel; null entries are skipped. The map
		// itself is left unchanged.
		for (Integer netID:sipcDoryCommands.keySet()){
			SIPCInterface sipc=sipcDoryCommands.get(netID);
			if (sipc!=null){
				sipc.ipcClosePipe();			
			}
		}
	}
	

	/** Return the Dory bootstrapper endpoint of the network, reusing the cached one
	 * unless renewEndpoint is set. 
	 */
	protected synchronized IBootstrapper getDoryBootstrapper(Integer networkID,boolean renewEndpoint){
		return getDoryBootstrapper(networkID, renewEndpoint, -1L, -1L);
	}

	
	/** Return the Dory bootstrapper endpoint of the network, reusing the cached one
	 * unless renewEndpoint is set. The REST or SOAP variant is loaded as configured.
	 */
	protected synchronized IBootstrapper getDoryBootstrapper(Integer networkID,boolean renewEndpoint,long clientRxTimeout,long clientConnTimeout){
		// Reuses the cached bootstrapper only when no renewal is asked for; with renewEndpoint
		// set, a new endpoint is always loaded and, if not null, replaces the cached one for the
		// network.
		if ((!renewEndpoint) && portsBootstrapper.containsKey(networkID)){
			return portsBootstrapper.get(networkID);
		}else{
			IBootstrapper boots=null;
			if (loadingRestEndPoints)
				boots=getDoryEndpoint(networkID, renewEndpoint, JettyServiceNames.DoryBootstrapperRest.toString(), IBootstrapper.class, clientRxTimeout, clientConnTimeout);
			else
				boots=getDoryEndpoint(networkID, renewEndpoint, JettyServiceNames.DoryBootstrapper.toString(), IBootstrapper.class, clientRxTimeout, clientConnTimeout);
				
			// A failed load returns null but leaves any earlier cached bootstrapper in place, so a
			// later call without renewal still gets the old endpoint.
			if (boots!=null){
				portsBootstrapper.put(networkID, boots);
			}
			return boots;
		}
	}
	
	/**
	 * Return the specific Dory service.
	 * @param networkID 
	 * @param srvName - the service name as declared in JettyServiceNames, except Persistency
	 * @param ep_interface - interface of service
	 */
	protected <E> E getDoryEndpoint(Integer networkID, boolean renewEndpoint, String srvName, Class<E> ep_interface){
		return getDoryEndpoint(networkID, renewEndpoint, srvName, ep_interface, -1, -1);
	}

	/**
	 * Return the specific Dory service.
	 * @param networkID 
	 * @param srvName - the service name as declared in JettyServiceNames, except Persistency
	 * @param ep_interface - interface of service
	 * @param clientRxTimeout  - timeout of client in milliseconds
	 * @param clientConnTimeout - timout for connection in milliseconds
	 */
	protected <E> E getDoryEndpoint(Integer networkID, boolean renewEndpoint, String srvName, Class<E> ep_interface,long clientRxTimeout,long clientConnTimeout){
		
		// Load the Persistency endPoints on demand		
		try {
			// The Persistency endpoints are loaded before any other Dory service. A StartException
			// here makes the method return null, even when srvName itself is valid.
			if (loadingRestEndPoints)
				loadEndPoints(JettyServiceNames.PersistenceRest);
			else
				loadEndPoints(JettyServiceNames.Persistence);
		} catch (StartException e) {
			LOGGER.warn("Cannot load end points due to "+e,e);
			return null;
		}
		
		// srvName is checked only after the Persistency loading, so a null name still triggers
		// that loading.
		if (srvName==null){
			LOGGER.warn("Cannot load end points due to serviceName NULL");
			return null;
		}
		
		
		E epport=null;
				
		// Timeout resolution, endpoint loading and the endPointsLoadedMap update run under synch,
		// so concurrent callers do not interleave the shared timeout fields or soaplocation.
		synchronized (synch) {
			
			// Sets the REST and SOAP timeout fields from the passed values; the -1 passed by the
			// shorter overloads is forwarded unchanged to loadTimeOuts.
			loadTimeOuts(srvName,clientRxTimeout,clientConnTimeout);

			 // make REST loading
			if (loadingRestEndPoints){
				
				ICredentialUtils utils=getCredentialUtils();
				String username=utils.getUserName();
				String password=utils.getPsw();
				// Credentials are sent to the REST endpoint only when security is active;
				// otherwise both user name and password are passed as null.
				if (getConfig().isSecurityActive())
				 epport = loadRestEndPoint(username,password, srvName, ep_interface,clientRxRestTimeout, clientConnRestTimeout,networkID);
				else
					epport = loadRestEndPoint(null,null, srvName, ep_interface,clientRxRestTimeout, clientConnRestTimeout,networkID);

			}else{
				
				// soaplocation is rebuilt from the configuration on every SOAP load, so
				// configuration changes take effect on the next call.
				soaplocation = getConfig().getCoreURI(IConfigReader.wsprotocol.SOAP, "http")+"/";
				String addr = soaplocation+srvName;
				// The network ID is appended directly to the service name with no separator, and
				// only when it is positive. For example, service "X" on network 3 gives "X3",
				// while null, 0 or negative IDs give plain "X".
				if (networkID!=null && networkID>0){
					addr+=networkID;
				}

				// Make SOAP loading
				epport = loadEndPoint(srvName, ep_interface,addr,clientRxSoapTimeout, clientConnSoapTimeout);
			}
			// The key in endPointsLoadedMap follows the same naming rule as the SOAP address, so
			// each network gets its own entry, and a later failed load overwrites an earlier
			// success with false.
			String serviceName=srvName;
			if (networkID!=null && networkID>0){
				serviceName+=networkID;
			}
			if (epport!=null){
				endPointsLoadedMap.put(serviceName,true);
			}else{
				endPointsLoadedMap.put(serviceName, false);
			}

		}
		
		 return epport;
		
	}

	/** Return the cached Dory bootstrapper endpoint of the network, loading it if missing.
	 */
	protected synchronized IBootstrapper getDoryBootstrapper(Integer networkID){
		return getDoryBootstrapper(networkID, false);
	}

	
	

	
	
	
	/** Print debug message for List of proxy objects.
	 * 
	 * @param res - list of proxy objects
	 */
	protected static void printDebugList(List<? extends IProxyXMLSerializable> res){
		if (res!=null){
			for(IProxyXMLSerializable proxyObj:res){
				ClientGenericProxy.printXML(proxyObj);
			}
		}
	}
	

	/** Debug print the objects of the list by their toString().
	 * @param res - list of objects
	 */
	protected static<E> void printDebugObjList(List<E> res){
		if (res!=null){
			for(E x:res){
				LOGGER.debug(x.toString());
			}
		}
	}
	

	/** Debug print the numbers of the list.
	 * @param res - list of numbers
	 */
	protected static<E extends Number> void printDebugIntegerList(List<E> res){
		if (res!=null){
			for(Number x:res){
				LOGGER.debug(x+"");
			}
		}
	}
	

	/** Transform null to empty list. And debug print the numbers inside.
	 * @param res - list of numbers
	 */
	protected static<E extends Number> List<E> notNullIntegerList(List<E> res){
		if (res==null){
			res=new LinkedList<E>();
		}
		PlatoneAPIReqManager.printDebugIntegerList(res);
		return res;
	}
	
	
	/**
	 * Transform null to empty list. And debug print the objects inside. 
	 * @param res
	 */
	protected static<E> List<E> notNullObjList(List<E> res){
		if (res==null){
			res=new LinkedList<E>();
		}
		PlatoneAPIReqManager.printDebugObjList(res);
		return res;
	}

	/**
	 * Transform null to empty list. And debug print the objects inside. 
	 * @param res
	 */
	protected static<E extends IProxyXMLSerializable> List<E> notNullList(List<E> res){
		if (res==null){
			res=new LinkedList<E>();
		}
		PlatoneAPIReqManager.printDebugList(res);
		return res;
	}
	

	/**
	 * Transform null to empty list, debug print the objects inside and set their factory. 
	 * @param res
	 */
	protected static<E extends IProxyJMSFactorySettable> List<E> notNullListSetFactory(List<E> res){
		if (res==null){
			res=new LinkedList<E>();
		}
		// The raw List cast is needed because E here is bounded by IProxyJMSFactorySettable, not
		// IProxyXMLSerializable, which printDebugList requires.
		PlatoneAPIReqManager.printDebugList((List) res);
		return PlatoneAPIReqManager.setFactory(res);
	}

	
	/** 
	 * Retrieve the address, which is combined from IP address of appgarden and ports.
	 * 
	 * @param rest - true for the address of the REST service, false for the SOAP one
	 * @param soapServName - SOAP service name appended to the address
	 */
	protected String getAppGardenAddr(boolean rest,String soapServName){
		// The scheme is http for LAN endpoints and https otherwise.
		String addr="";
		
		// load AppGarden IP address and ports
		boolean useLan=getConfig().useLANendpoints();

		addr="http";
		if (useLan==false){
			addr="https";
		}

		ICredentialUtils utils=getCredentialUtils();
		int appGardenID=utils.getTenantId();
		
		// A tenant ID of 0 means no app garden, and the core URI from the configuration is used
		// instead.
		if (appGardenID!=0){
			// The app garden and the tenant user name are looked up once and cached in fields;
			// later calls reuse them even if the tenant ID changes.
			if (appGard==null){
				try {
					appGard=DB_GetAppGardenById(appGardenID);
					tenantUserName=DB_GetTenantUserNameByAppGardenId(appGardenID);
				} catch (Exception e) {
					LOGGER.error("Cannot find App garden with ID "+appGardenID,e);
					return "";
				}
			}
			if (appGard==null){
				LOGGER.error("Cannot find App garden with ID "+appGardenID);
				return "";
			}
			
			// A missing tenant user name is only logged; the address is still built.
			if (Plat1CommonUtils.isNullOrEmpty(tenantUserName)){
				LOGGER.error("Cannot find the user name of the tenant of the appGarden id "+appGardenID);
			}
			addr+="://";
			
			if (useLan){
				addr+=appGard.getPrivateLANIP();
				
			}else{
				addr+=appGard.getVisibleIP();
			}
			
			if (rest){
				//use REST
				if (useLan){
					// The "In" port is preferred over the "InOut" port. If neither exists, the
					// address has no port and a warning is logged.
					if (appGard.getPort(AppGardenPortDirection.lanRestIn)!=null)
						addr+=":"+appGard.getPort(AppGardenPortDirection.lanRestIn);
					else if (appGard.getPort(AppGardenPortDirection.lanRestInOut)!=null)
						addr+=":"+appGard.getPort(AppGardenPortDirection.lanRestInOut);
					else
						LOGGER.warn("Cannot find AppGardenPort. No port added to appGardenAddress.");
				}else{
					if (appGard.getPort(AppGardenPortDirection.wanRestIn)!=null)
						addr+=":"+appGard.getPort(AppGardenPortDirection.wanRestIn);
					else if (appGard.getPort(AppGardenPortDirection.wanRestInOut)!=null)
						addr+=":"+appGard.getPort(AppGardenPortDirection.wanRestInOut);
					else
						LOGGER.warn("Cannot find AppGardenPort. No port added to appGardenAddress.");
				}
				
			}else{
				// use SOAP
				if (useLan){
					if (appGard.getPort(AppGardenPortDirection.lanSoapIn)!=null)
						addr+=":"+appGard.getPort(AppGardenPortDirection.lanSoapIn);
					else if (appGard.getPort(AppGardenPortDirection.lanSoapInOut)!=null)
						addr+=":"+appGard.getPort(AppGardenPortDirection.lanSoapInOut);
					else
						LOGGER.warn("Cannot find AppGardenPort. No port added to appGardenAddress.");
				}else{
					if (appGard.getPort(AppGardenPortDirection.wanSoapIn)!=null)
						addr+=":"+appGard.getPort(AppGardenPortDirection.wanSoapIn);
					else if (appGard.getPort(AppGardenPortDirection.wanSoapInOut)!=null)
						addr+=":"+appGard.getPort(AppGardenPortDirection.wanSoapInOut);
					else
						LOGGER.warn("Cannot find AppGardenPort. No port added to appGardenAddress.");
				}
				
			}
			
		}
		else{
			addr=getConfig().getCoreURI(rest?IConfigReader.wsprotocol.REST:IConfigReader.wsprotocol.SOAP, addr,useLan);
		}
		
		// The trailing slash is always added, so a REST address ends in "/" and a SOAP address
		// ends in "/" followed by the service name.
		addr+="/";

		if (!rest){
			// With a null SOAP service name, the error is logged and the address without a service
			// name is returned.
			if (soapServName!=null)
				addr +=soapServName;
			else
				LOGGER.error("Problem loading soap endPoint at the addr: "+addr+".Soap Service Name passed to the method is NULL !");
		}
		
		LOGGER.info("AppGarden Address: "+addr);

		return addr;
	}

	/**
	 * 
	 * this method return the address of the endPoint request
	 * for the specific microService in function of name param,
	 * using the security schema to choose between http and https
	 * 
	 * @param secSchema: the security schema of the request
	 * @param servName: the microService nickname
	 * @param useLan: true to use the lan address and ports
	 * @return 
	 * a String with the microService endPoint Address(empty if something went wrong)
	 */	
	protected String getMSEndPointAddr(RestSecSchema secSchema, String servName,
			boolean useLan) 
			throws REBadArgumentsException
	{
		// The scheme is chosen from the security schema alone, independent of whether the lan or
		// wan address is used.
		String addr = "http";
		
		if(secSchema.isHttps())
			addr = "https";


		ICredentialUtils utils = getCredentialUtils();

		// The tenant ID from the credentials is used as the app garden ID to look up.
		int credentAppGardenID = utils.getTenantId();

		IProxyAppGarden appGarden = null;
		// The app garden is cached on the instance after the first successful lookup and never
		// refreshed here, so later calls reuse it even when a different tenant ID or appGardID is
		// passed.
		if(appGard == null)
		{
			try
			{
				appGard = DB_GetAppGardenById(credentAppGardenID);
			}
			catch (Exception e) 
			{
				LOGGER.error("Cannot find App garden with ID " + credentAppGardenID, e);
				return "";
			}
		}
		// The lookup can return null without throwing; both cases end with an empty string rather
		// than an exception, so callers must check for "" before using the address.
		if (appGard == null) {
			LOGGER.error("Cannot find App garden with ID " + credentAppGardenID);
			return "";
		}
		appGarden = appGard;

		addr = addr + "://";

		if (useLan)
			addr = addr + appGarden.getPrivateLANIP();
		else
			addr = addr + appGarden.getVisibleIP();


		if (useLan) {// lan

			// The inbound-only port wins over the in/out port; when neither is set the address is
			// left without a port and only a warning is logged.
			if (appGarden.getPort(AppGardenPortDirection.lanRestIn) != null)
				addr = addr + ":" + appGarden.getPort(AppGardenPortDirection.lanRestIn);
			else if (appGarden.getPort(AppGardenPortDirection.lanRestInOut) != null)
				addr = addr + ":" + appGarden.getPort(AppGardenPortDirection.lanRestInOut);
			else
				LOGGER.warn("Cannot find AppGardenPort. No port added to appGardenAddress.");

		} 
		else 
		{// wan
			if (appGarden.getPort(AppGardenPortDirection.wanRestIn) != null)
				addr = addr + ":" + appGarden.getPort(AppGardenPortDirection.wanRestIn);
			else if (appGarden.getPort(AppGardenPortDirection.wanRestInOut) != null)
				addr = addr + ":" + appGarden.getPort(AppGardenPortDirection.wanRestInOut);
			else {
				LOGGER.warn("Cannot find AppGardenPort. No port added to appGardenAddress.");
			}
		}

		// The trailing slash is always appended, so a null servName yields an address ending in
		// "/" that is still returned after the error is logged.
		addr = addr + "/";

		if (servName != null)
			addr = addr + servName;
		else
			LOGGER.error("Problem loading soap endPoint at the addr: " + addr
					+ ".Soap Service Name passed to the method is NULL !");

		LOGGER.info("endPoint Address: " + addr);
		return addr;

	}


	/**
	 * Builds the endpoint address of a microService from the app garden
	 * with the given ID, choosing the rest or soap port and the lan or wan
	 * address according to the configuration.
	 * 
	 * @return the endPoint Address, empty if the app garden cannot be found
	 */
	protected String getMsEndPointAddr(boolean rest, String servName, int appGardID) {
		String addr = "";

		boolean useLan = getConfig().useLANendpoints();

		addr = "http";

		// Only rest calls over wan get https; soap calls and any lan call stay on http.
		if(rest && !useLan)// se inter-rest 
			addr = "https";


		IProxyAppGarden appGarden = null;

		// Shares the cached app garden with getMSEndPointAddr, so whichever method loads it first
		// decides the app garden both methods use; appGardID is ignored once the cache is filled.
		if(appGard == null)
		{
			try
			{
				appGard = DB_GetAppGardenById(appGardID);
			}
			catch (Exception e) 
			{
				LOGGER.error("Cannot find App garden with ID " + appGardID, e);
				return "";
			}
		}
		if (appGard == null) {
			LOGGER.error("Cannot find App garden with ID " + appGardID);
			return "";
		}
		appGarden = appGard;

		addr = addr + "://";

		if (useLan)
			addr = addr + appGarden.getPrivateLANIP();
		else
			addr = addr + appGarden.getVisibleIP();

		// Rest and soap use separate port directions, each trying the inbound-only port before the
		// in/out one.
		if (rest) 
		{ 
			if (useLan) {// lan

				if (appGarden.getPort(AppGardenPortDirection.lanRestIn) != null)
					addr = addr + ":" + appGarden.getPort(AppGardenPortDirection.lanRestIn);
				else if (appGarden.getPort(AppGardenPortDirection.lanRestInOut) != null)
					addr = addr + ":" + appGarden.getPort(AppGardenPortDirection.lanRestInOut);
				else
					LOGGER.warn("Cannot find AppGardenPort. No port added to appGardenAddress.");

			} 
			else 
			{// wan
				if (appGarden.getPort(AppGardenPortDirection.wanRestIn) != null)
					addr = addr + ":" + appGarden.getPort(AppGardenPortDirection.wanRestIn);
				else if (appGarden.getPort(AppGardenPortDirection.wanRestInOut) != null)
					addr = addr + ":" + appGarden.getPort(AppGardenPortDirection.wanRestInOut);
				else {
					LOGGER.warn("Cannot find AppGardenPort. No port added to appGardenAddress.");
				}
			}
		} 
		else 
		{ //se soap mettiamo la porta soap
			if (useLan) { // lan
				if (appGarden.getPort(AppGardenPortDirection.lanSoapIn) != null)
					addr = addr + ":" + appGarden.getPort(AppGardenPortDirection.lanSoapIn);
				else if (appGarden.getPort(AppGardenPortDirection.lanSoapInOut) != null)
					addr = addr + ":" + appGarden.getPort(AppGardenPortDirection.lanSoapInOut);
				else
					LOGGER.warn("Cannot find AppGardenPort. No port added to appGardenAddress.");
			} 
			else 
			{ // wan
				// With no soap port configured the address is built without a port, so the
				// scheme's default port applies.
				if (appGarden.getPort(AppGardenPortDirection.wanSoapIn) != null)
					addr = addr + ":" + appGarden.getPort(AppGardenPortDirection.wanSoapIn);
				else if (appGarden.getPort(AppGardenPortDirection.wanSoapInOut) != null)
					addr = addr + ":" + appGarden.getPort(AppGardenPortDirection.wanSoapInOut);
				else {
					LOGGER.warn("Cannot find AppGardenPort. No port added to appGardenAddress.");
				}
			}
		}

		addr = addr + "/";

		if (servName != null)
			addr = addr + servName;
		else
			LOGGER.error("Problem loading soap endPoint at the addr: " + addr
					+ ".Soap Service Name passed to the method is NULL !");

		LOGGER.info("endPoint Address: " + addr);
		return addr;

	}

	/**
	 * 
	 * this method return the address of the endPoint request
	 * for the specific microService in function of name param
	 * it can be or rest or soap,in order to assemble the correct address
	 * 
	 * @param rest: true if it's a rest request
	 * @param servName: the microService nickname
	 * @return 
	 * a String with the microService endPoint Address
	 */
	protected String getVelocityEndPointAddr(boolean rest, String servName) {
		String addr = "";

		boolean useLan = getConfig().useLANendpoints();

		addr = "http";

		if(rest && !useLan)// se inter-rest 
			addr = "https";
		
		// The core URI is resolved by the configuration from the protocol, the scheme computed
		// above and the lan flag; the scheme is passed in rather than added here. For example a
		// rest call with useLan false passes "https".
		addr = getConfig().getCoreURI(rest ? IConfigReader.wsprotocol.REST : IConfigReader.wsprotocol.SOAP, addr, useLan);

		addr = addr + "/";

		if (servName != null)
			addr = addr + servName;
		else
			LOGGER.error("Problem loading soap endPoint at the addr: " + addr
					+ ".Soap Service Name passed to the method is NULL !");

		LOGGER.info("endPoint Address: " + addr);
		return addr;

	}
	
	protected String getVelocityEndPointAddr(RestSecSchema secSchema, String servName,
			boolean useLan)
			throws REBadArgumentsException
	{
		String addr = "http";

		if(secSchema.isHttps())
			addr = "https";
		
		// Same as the boolean overload, but the scheme comes from the security schema instead of
		// the rest/lan rule.
		addr = getConfig().getCoreURI(secSchema.isHttps() ? IConfigReader.wsprotocol.REST_HTTPS : IConfigReader.wsprotocol.REST, addr, useLan);

		addr = addr + "/";

		if (servName != null)
			addr = addr + servName;
		else
			LOGGER.error("Problem loading soap endPoint at the addr: " + addr
					+ ".Soap Service Name passed to the method is NULL !");

		LOGGER.info("endPoint Address: " + addr);
		return addr;

	}
	
	/**
	 * Retrieve the .json file representing the REST API dynamic commands
	 * associated to the input API.
	 * 
	 * @param apiIdentifier
	 * 
	 * @return
	 */
	@Override
	public String getCommandDescriptor(String apiIdentifier)
	{
		// The command descriptor is looked up in the "commandDescriptor" docs with the API
		// identifier plus ".json", e.g. "foo" becomes "foo.json".
		return this.getPubDocsAPI().getDoc("commandDescriptor", apiIdentifier + ".json");		
	}
	/********************************************************************
	 *******************DS framework methods**************************************
	 *
	 ********************************************************************/

	@Activate
	public void start(Map<?, ?> properties) {

		// Activation failures are only logged, so the component stays active even if the start
		// check throws.
		try {

			getUtils().checkStartService(this);

		} catch (Exception e) {			
			LOGGER.error("Exception " + e, e);
		}
	}

	@Deactivate
	protected void stop() {

		 getUtils().checkStopService(this);
	}
	
	/**
	 * The references are static, shared by every instance of this class; the binder and getter
	 * pair below follows the same pattern for each service.
	 */
	private static AtomicReference<IConfigReader> config = new AtomicReference<>();

	/**
	 * AT_LEAST_ONE makes the component unsatisfied until a configuration reader is bound; the
	 * dynamic policy lets it be swapped without reactivating.
	 */
	@Reference(cardinality=ReferenceCardinality.AT_LEAST_ONE,
			policy=ReferencePolicy.DYNAMIC,
			unbind="removeConfig")
	public void setConfig(IConfigReader arg) {
		DSUtils.setRef(LOGGER, config, arg, IConfigReader.class, this.getClass());
	}

	public void removeConfig(IConfigReader arg) {
		DSUtils.removeRef(LOGGER, config, arg, IConfigReader.class, this.getClass());
	}
	
	/**
	 * The getter goes through DSUtils with the flag set to true for every service reference in
	 * this class.
	 */
	public static IConfigReader getConfig() {
		return DSUtils.get(LOGGER, config, true);
	}
	

	
	private static AtomicReference<IPersistence> dbProxy = new AtomicReference<>();

	/**
	 * GREEDY rebinds to a better-ranked persistence service as soon as one appears, while MULTIPLE
	 * allows the component to run with none bound.
	 */
	@Reference(cardinality=ReferenceCardinality.MULTIPLE,
			policy=ReferencePolicy.DYNAMIC,
			unbind="removeDBProxy",
			policyOption=ReferencePolicyOption.GREEDY)
	public void setDBProxy(IPersistence arg) {
		DSUtils.setRef(LOGGER, dbProxy, arg, IPersistence.class, this.getClass());
	}

	public void removeDBProxy(IPersistence arg) {
		DSUtils.removeRef(LOGGER, dbProxy, arg, IPersistence.class, this.getClass());
	}
	
	static IPersistence getDBProxy() {
		return DSUtils.get(LOGGER, dbProxy, true);
	}
	
	
	
	private static AtomicReference<ITemplate> templateProxy = new AtomicReference<>();

	@Reference(cardinality=ReferenceCardinality.MULTIPLE,
			policy=ReferencePolicy.DYNAMIC,
			unbind="removeTemplateProxy")
	public void setTemplateProxy(ITemplate arg) {
		DSUtils.setRef(LOGGER, templateProxy, arg, ITemplate.class, this.getClass());
	}

	public void removeTemplateProxy(ITemplate arg) {
		DSUtils.removeRef(LOGGER, templateProxy, arg, ITemplate.class, this.getClass());
	}
	
	static ITemplate getTemplate() {
		return DSUtils.get(LOGGER, templateProxy, true);
	}
	
	
	
	
	private static AtomicReference<IDataModelInfo> dmInfo = new AtomicReference<>();

	@Reference(cardinality=ReferenceCardinality.MULTIPLE,
			policy=ReferencePolicy.DYNAMIC,
			unbind="removeDMInfo")
	void setDMInfo(IDataModelInfo arg)
	{
		DSUtils.setRef(LOGGER, dmInfo, arg, IDataModelInfo.class, this.getClass());
	}

	void removeDMInfo(IDataModelInfo arg) {
		DSUtils.removeRef(LOGGER, dmInfo, arg, IDataModelInfo.class, this.getClass());
	}

	static IDataModelInfo getDMInfo() {
		return DSUtils.get(LOGGER, dmInfo, true);
	}
	
	
	
	private static AtomicReference<IPlatoneServerAPI> serverAPI = new AtomicReference<>();

	@Reference(cardinality=ReferenceCardinality.MULTIPLE,
			policy=ReferencePolicy.DYNAMIC,
			unbind="removePlatoneServerAPI")
	public void setPlatoneServerAPI(IPlatoneServerAPI arg) {
		DSUtils.setRef(LOGGER, serverAPI, arg, IPlatoneServerAPI.class, this.getClass());
	}

	public void removePlatoneServerAPI(IPlatoneServerAPI arg) {
		DSUtils.removeRef(LOGGER, serverAPI, arg, IPlatoneServerAPI.class, this.getClass());
	}
	
	public static IPlatoneServerAPI getServer() {
		return DSUtils.get(LOGGER, serverAPI, true);
	}
	
	
	
	private static AtomicReference<IPublic> pubDocsApi = new AtomicReference<>();

	@Reference(cardinality=ReferenceCardinality.MULTIPLE,
			policy=ReferencePolicy.DYNAMIC,
			unbind="removePubDocsAPI")
	public void setPubDocsAPI(IPublic arg) {
		
		DSUtils.setRef(LOGGER, pubDocsApi, arg, IPublic.class, this.getClass());
	}

	public void removePubDocsAPI(IPublic arg) {
		
		DSUtils.removeRef(LOGGER, pubDocsApi, arg, IPublic.class, this.getClass());
	}
	
	public static IPublic getPubDocs() {
		return DSUtils.get(LOGGER, pubDocsApi, true);
	}
	
	
	
	
	private static AtomicReference<IEntityAPI> entityAPI = new AtomicReference<>();

	@Reference(cardinality=ReferenceCardinality.MULTIPLE,
			policy=ReferencePolicy.DYNAMIC,
			unbind="removeEntityAPI")
	public void setEntityAPI(IEntityAPI arg) {
		DSUtils.setRef(LOGGER, entityAPI, arg, IEntityAPI.class, this.getClass());
	}

	public void removeEntityAPI(IEntityAPI arg) {
		DSUtils.removeRef(LOGGER, entityAPI, arg, IEntityAPI.class, this.getClass());
	}
	
	public static IEntityAPI getIEntityAPI() {
		return DSUtils.get(LOGGER, entityAPI, true);
	}

	
	
	private static AtomicReference<IAuthUtils> authUtils = new AtomicReference<>();

	/**
	 * No unbind name is given, so unbinding relies on the default naming convention, which matches
	 * unsetAuthUtils.
	 */
	@Reference(cardinality=ReferenceCardinality.MULTIPLE,
			policy=ReferencePolicy.DYNAMIC)
	public void setAuthUtils(IAuthUtils arg) {
		DSUtils.setRef(LOGGER, authUtils, arg, IAuthUtils.class, this.getClass());
	}

	public void unsetAuthUtils(IAuthUtils arg) {
		DSUtils.removeRef(LOGGER, authUtils, arg, IAuthUtils.class, this.getClass());
	}
	
	static IAuthUtils getAuthUtils() {
		return DSUtils.get(LOGGER, authUtils, true);
	}	
	
	
	
	
	private static AtomicReference<IWSUtils> wsUtils = new AtomicReference<>();

	@Reference(cardinality=ReferenceCardinality.AT_LEAST_ONE,
			policy=ReferencePolicy.DYNAMIC,
			unbind="removeWSUtils")
	public void setWSUtils(IWSUtils arg) {
		DSUtils.setRef(LOGGER, wsUtils, arg, IWSUtils.class, this.getClass());
	}

	public void removeWSUtils(IWSUtils arg) {
		DSUtils.removeRef(LOGGER, wsUtils, arg, IWSUtils.class, this.getClass());
	}
	
	protected static IWSUtils getWSUtils() {
		return DSUtils.get(LOGGER, wsUtils, true);
	}

	@Reference(cardinality=ReferenceCardinality.AT_LEAST_ONE,
			policy=ReferencePolicy.DYNAMIC,
			unbind="removeUtils")
	public void setUtils(IUtils arg) {
		DSUtils.setRef(LOGGER, utils, arg, IUtils.class, this.getClass());
	}

	public void removeUtils(IUtils arg) {
		DSUtils.removeRef(LOGGER, utils, arg, IUtils.class, this.getClass());
	}
	
	protected static IUtils getUtils() {
		return DSUtils.get(LOGGER, utils, true);
	}


	
	/**
	 * Unlike the other references this one is held per instance, so getCredentialUtils is not
	 * static.
	 */
	private AtomicReference<ICredentialUtils> credentialUtils = new AtomicReference<>();

	@Reference(cardinality=ReferenceCardinality.AT_LEAST_ONE,
			policy=ReferencePolicy.DYNAMIC,
			unbind="removeCredentialUtils")
	public void setCredentialUtils(ICredentialUtils arg) {
		DSUtils.setRef(LOGGER, credentialUtils, arg, ICredentialUtils.class, this.getClass());
	}

	public void removeCredentialUtils(ICredentialUtils arg) {
		DSUtils.removeRef(LOGGER, credentialUtils, arg, ICredentialUtils.class, this.getClass());
	}
	
	protected ICredentialUtils getCredentialUtils() {
		return DSUtils.get(LOGGER, credentialUtils, true);
	}

	@Reference(cardinality=ReferenceCardinality.AT_LEAST_ONE,
			policy=ReferencePolicy.DYNAMIC,
			unbind="removeFrameParser")
	public void setFrameParser(IJMSFrameParser arg) {		
		DSUtils.setRef(LOGGER, frameParser, arg, IJMSFrameParser.class, this.getClass());
	}

	public void removeFrameParser(IJMSFrameParser arg) {
		DSUtils.removeRef(LOGGER, frameParser, arg, IJMSFrameParser.class, this.getClass());
	}
	
	protected static IJMSFrameParser getFrameParser() {
		return DSUtils.get(LOGGER, frameParser, true);
	}
	
	
	
	private static AtomicReference<IByteConverter> byteConv = new AtomicReference<>();

	@Reference(cardinality=ReferenceCardinality.AT_LEAST_ONE,
			policy=ReferencePolicy.DYNAMIC,
			unbind="removeByteConverter")
	public void setByteConverter(IByteConverter arg) {
		DSUtils.setRef(LOGGER, byteConv, arg, IByteConverter.class, this.getClass());
	}

	public void removeByteConverter(IByteConverter arg) {
		DSUtils.removeRef(LOGGER, byteConv, arg, IByteConverter.class, this.getClass());
	}
	
	protected static IByteConverter getByteConverter() {
		return DSUtils.get(LOGGER, byteConv, true);
	}
	
	
	
	
	private static AtomicReference<IEdge> edge = new AtomicReference<>();

	@Reference(cardinality=ReferenceCardinality.MULTIPLE,
			policy=ReferencePolicy.DYNAMIC,
			unbind="removeEdge")
	public void setEdge(IEdge arg) {
		DSUtils.setRef(LOGGER, edge, arg, IEdge.class, this.getClass());
	}

	public void removeEdge(IEdge arg) {
		DSUtils.removeRef(LOGGER, edge, arg, IEdge.class, this.getClass());
	}
	
	static IEdge getEdge() {
		return DSUtils.get(LOGGER, edge, true);
	}
	
	
	private static AtomicReference<IResourceHandler> resHandler = new AtomicReference<>();

	@Reference(cardinality=ReferenceCardinality.AT_LEAST_ONE,
			policy=ReferencePolicy.DYNAMIC,
			unbind="removeResourceHandler")
	public void setResourceHandler(IResourceHandler arg) {
		DSUtils.setRef(LOGGER, resHandler, arg, IResourceHandler.class, this.getClass());
	}

	/**
	 * Package-private unbind method; declarative services can still call it because it is named in
	 * the reference annotation.
	 */
	void removeResourceHandler(IResourceHandler arg) {
		DSUtils.removeRef(LOGGER, resHandler, arg, IResourceHandler.class, this.getClass());
	}
	
	static IResourceHandler getResourceHandler() {
		return DSUtils.get(LOGGER, resHandler, true);
	}
	/********************************************************************
	 * ****************notify API**************************************
	 *
	 ********************************************************************/
	
	@Override
	public IProxyAlarm DB_NotifyAlarm(int appGardenID, Date arrivalTime, String description, String errMsg,
			ErrorLevels level, ProxyObjType notifierType, long notifierId, List<ProxyObjType> memberTypes,
			List<Long> memberIDs, AlarmProperties.Action[] actions, PlatUserLevel notifyUserLevel,
			String notifyUserRole)
					throws IoTServicesException 
	{
		try 
		{
			return this.NotifyAlarm(appGardenID, arrivalTime, description, errMsg, level, notifierType, notifierId, 
					memberTypes, memberIDs, actions, notifyUserLevel, notifyUserRole);
		}
		catch (WebServiceException webSerExc) 
		{

			// A web service failure is retried once only when checkReloadEndpoint accepts it; the
			// second call is not guarded, so a repeat failure propagates to the caller.
			if(checkReloadEndpoint(webSerExc))
			{
				// The flag records that a forced reload happened and is not reset here.
				forcedReloaded = true;
				return this.NotifyAlarm(appGardenID, arrivalTime, description, errMsg, level, notifierType, notifierId, 
						memberTypes, memberIDs, actions, notifyUserLevel, notifyUserRole);
			}
			else
				throw webSerExc;
		}
	}

	/**
	 * Forwards directly to the persistence layer with no reload and retry handling, unlike the
	 * public DB_ methods.
	 */
	private IProxyAlarm NotifyAlarm(int appGardenID, Date arrivalTime, String description, String errMsg,
			ErrorLevels level, ProxyObjType notifierType, long notifierId, List<ProxyObjType> memberTypes,
			List<Long> memberIDs, AlarmProperties.Action[] actions, PlatUserLevel notifyUserLevel,
			String notifyUserRole) {

		return getPersistenceAPI().NotifyAlarm(appGardenID, arrivalTime, description, errMsg, level, notifierType,
				notifierId, memberTypes, memberIDs, actions, notifyUserLevel, notifyUserRole);
	}

	/**
	 * Each DB_/ENTITY_ method below follows the same pattern as retryMethod, written out by hand:
	 * one attempt, then one retry when checkReloadEndpoint accepts the WebServiceException,
	 * otherwise a rethrow. Keep the two attempts' argument lists identical when changing a
	 * signature.
	 */
	@Override
	public IProxyAlarmMembership DB_AddAlarmMembership(long alarmID, ProxyObjType memberType, long memberId)
			throws IoTServicesException {
		try {
			return AddAlarmMembership(alarmID, memberType, memberId);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				// forcedReloaded is set before the second attempt and never cleared here. Once any
				// retry happens it stays true for this instance.
				forcedReloaded = true;
				return AddAlarmMembership(alarmID, memberType, memberId);
			}
			throw webSerExc;
		}
	}

	private IProxyAlarmMembership AddAlarmMembership(long alarmID, ProxyObjType memberType, long memberId) {
		return getPersistenceAPI().AddAlarmMembership(alarmID, memberType, memberId);
	}

	@Override
	public void DB_DeleteAlarmMembership(IProxyAlarmMembership alarmMembership) throws IoTServicesException {
		try {
			DeleteAlarmMembership(alarmMembership);
		} catch (WebServiceException webSerExc) {
			// The inverted test keeps the same behaviour as the other methods: rethrow unless the
			// endpoint should be reloaded, then retry once.
			if (!checkReloadEndpoint(webSerExc)) {
				throw webSerExc;
			}
			forcedReloaded = true;
			DeleteAlarmMembership(alarmMembership);
		}
	}

	private void DeleteAlarmMembership(IProxyAlarmMembership alarmMembership) {
		getPersistenceAPI().DeleteAlarmMembership(alarmMembership);
	}

	@Override
	public void DB_DeleteAlarmMembershipsByMember(ProxyObjType memberType, long memberID, List<Integer> alarmIds)
			throws IoTServicesException {
		try {
			DeleteAlarmMembershipsByMember(memberType, memberID, alarmIds);
		} catch (WebServiceException webSerExc) {
			if (!checkReloadEndpoint(webSerExc)) {
				throw webSerExc;
			}
			forcedReloaded = true;
			DeleteAlarmMembershipsByMember(memberType, memberID, alarmIds);
		}
	}

	private void DeleteAlarmMembershipsByMember(ProxyObjType memberType, long memberID, List<Integer> alarmIds) {
		getPersistenceAPI().DeleteAlarmMembershipsByMember(memberType, memberID, alarmIds);
	}

	@Override
	public void DB_DeleteAlarmMembershipsByAlarm(long alarmID, ProxyObjType memberType, List<Long> memberIds)
			throws IoTServicesException {
		try {
			DeleteAlarmMembershipsByAlarm(alarmID, memberType, memberIds);
		} catch (WebServiceException webSerExc) {
			if (!checkReloadEndpoint(webSerExc)) {
				throw webSerExc;
			}
			forcedReloaded = true;
			DeleteAlarmMembershipsByAlarm(alarmID, memberType, memberIds);
		}
	}

	private void DeleteAlarmMembershipsByAlarm(long alarmID, ProxyObjType memberType, List<Long> memberIds) {
		getPersistenceAPI().DeleteAlarmMembershipsByAlarm(alarmID, memberType, memberIds);
	}

	@Override
	public List<IProxyAlarm> DB_GetVisibleAlarms(APIOrderBy order, List<APIFilter> filters, boolean filtersInAND,
			int startIndex, int maxNumReturned) {
		// The user ID and tenant ID are read inside the lambda, so the retry reads them again
		// rather than reusing values from the first attempt.
		return retryMethod(() -> getPersistenceAPI().GetVisibleAlarms(getUserID(), getCredentialUtils().getTenantId(),
				order, filters, filtersInAND, startIndex, maxNumReturned));
	}

	@Override
	public List<IProxyAlarmMembership> DB_GetAlarmMembershipByAlarmId(int alarmId) throws IoTServicesException {
		try {
			return GetAlarmMembershipByAlarmId(alarmId);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetAlarmMembershipByAlarmId(alarmId);
			}
			throw webSerExc;
		}
	}

	/**
	 * notNullList turns a missing result into a list, so callers can iterate it without a null
	 * check. The count and entity methods have no such guard and may return whatever the endpoint
	 * gives.
	 */
	private List<IProxyAlarmMembership> GetAlarmMembershipByAlarmId(int alarmId) {
		return notNullList(getPersistenceAPI().GetAlarmMembershipByAlarmId(alarmId));
	}

	@Override
	public List<IProxyAlarmMembership> DB_GetVisibleAlarmMembership(int userID, int appGardenID, APIOrderBy order,
			List<APIFilter> filters, boolean filtersInAND, int startIndex, int maxNumReturned) {
		try {
			return GetVisibleAlarmMembership(userID, appGardenID, order, filters, filtersInAND, startIndex,
					maxNumReturned);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetVisibleAlarmMembership(userID, appGardenID, order, filters, filtersInAND, startIndex,
						maxNumReturned);
			}
			throw webSerExc;
		}
	}

	private List<IProxyAlarmMembership> GetVisibleAlarmMembership(int userID, int appGardenID, APIOrderBy order,
			List<APIFilter> filters, boolean filtersInAND, int startIndex, int maxNumReturned) {
		// This calls the Filtered variant of the persistence method. startIndex and maxNumReturned
		// are passed through unchanged for paging.
		return notNullList(getPersistenceAPI().GetVisibleAlarmMembershipFiltered(userID, appGardenID, order, filters,
				filtersInAND, startIndex, maxNumReturned));
	}

	@Override
	public long DB_GetVisibleAlarmMembershipCount(int userID, int appGardenID, List<APIFilter> filters,
			boolean filtersInAND) throws IoTServicesException {
		try {
			return GetVisibleAlarmMembershipCount(userID, appGardenID, filters, filtersInAND);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetVisibleAlarmMembershipCount(userID, appGardenID, filters, filtersInAND);
			}
			throw webSerExc;
		}
	}

	private long GetVisibleAlarmMembershipCount(int userID, int appGardenID, List<APIFilter> filters,
			boolean filtersInAND) {
		return getPersistenceAPI().GetVisibleAlarmMembershipFilteredCount(userID, appGardenID, filters, filtersInAND);
	}

	@Override
	public DeviceStatus ENTITY_setDevice(int userID, int appGardenID, String deviceUid, DeviceStatus deviceStatus,
			long maxTimeout) {
		try {
			return setDevice(userID, appGardenID, deviceUid, deviceStatus, maxTimeout);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return setDevice(userID, appGardenID, deviceUid, deviceStatus, maxTimeout);
			}
			throw webSerExc;
		}
	}

	private DeviceStatus setDevice(int userID, int appGardenID, String deviceUid, DeviceStatus deviceStatus,
			long maxTimeout) {
		return getEntityAPI().setDevice(userID, appGardenID, deviceUid, deviceStatus, maxTimeout);
	}

	@Override
	public DeviceStatus ENTITY_getDevice(int userID, int appGardenID, String deviceUid, boolean addLastState,
			boolean addActionLinks, boolean addCapabilities) {
		try {
			return getDevice(userID, appGardenID, deviceUid, addLastState, addActionLinks, addCapabilities);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return getDevice(userID, appGardenID, deviceUid, addLastState, addActionLinks, addCapabilities);
			}
			throw webSerExc;
		}
	}

	private DeviceStatus getDevice(int userID, int appGardenID, String deviceUid, boolean addLastState,
			boolean addActionLinks, boolean addCapabilities) {
		return getEntityAPI().getDevice(userID, appGardenID, deviceUid, addLastState, addActionLinks, addCapabilities);
	}

	@Override
	public List<DeviceStatus> ENTITY_getDevices(int userID, int appGardenID, APIOrderBy order,
			List<APIFilter> filters, boolean filtersInAND, int startIndex, int maxNumReturned, boolean addLastState,
			boolean addActionLinks, boolean addCapabilities) {
		try {
			return getDevices(userID, appGardenID, order, filters, filtersInAND, startIndex, maxNumReturned,
					addLastState, addActionLinks, addCapabilities);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return getDevices(userID, appGardenID, order, filters, filtersInAND, startIndex, maxNumReturned,
						addLastState, addActionLinks, addCapabilities);
			}
			throw webSerExc;
		}
	}

	private List<DeviceStatus> getDevices(int userID, int appGardenID, APIOrderBy order, List<APIFilter> filters,
			boolean filtersInAND, int startIndex, int maxNumReturned, boolean addLastState, boolean addActionLinks,
			boolean addCapabilities) {

		return getEntityAPI().getDevices(userID, appGardenID, order, filters, filtersInAND, startIndex, maxNumReturned,
				addLastState, addActionLinks, addCapabilities);

	}

	@Override
	public List<DeviceData> ENTITY_getDevicesData(int userID, int appGardenID, List<String> deviceUids,
			long lowerBound, long upperBound, String deviceDataTypeCategory, String deviceMeasName, boolean reducedRS,
			int maxNumReturned, compressionType compressionType) {
		try {
			return getDevicesData(userID, appGardenID, deviceUids, lowerBound, upperBound, deviceDataTypeCategory,
					deviceMeasName, reducedRS, maxNumReturned, compressionType);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return getDevicesData(userID, appGardenID, deviceUids, lowerBound, upperBound, deviceDataTypeCategory,
						deviceMeasName, reducedRS, maxNumReturned, compressionType);
			}
			throw webSerExc;
		}
	}

	private List<DeviceData> getDevicesData(int userID, int appGardenID, List<String> deviceUids, long lowerBound,
			long upperBound, String deviceDataTypeCategory, String deviceMeasName, boolean reducedRS,
			int maxNumReturned, compressionType compressionType) {
		return getEntityAPI().getDevicesData(userID, appGardenID, deviceUids, lowerBound, upperBound,
				deviceDataTypeCategory, deviceMeasName, reducedRS, maxNumReturned, compressionType);
	}

	@Override
	public List<DeviceData> ENTITY_getDevicesDataPaginated(int userID, int appGardenID, List<String> deviceUids,
			long lowerBound, long upperBound, String[] deviceDataTypeCategory, String[] deviceMeasName,
			long startIndex, int maxNumReturned, boolean reducedRS, boolean ascending) {
		try {
			return getDevicesDataPaginated(userID, appGardenID, deviceUids, lowerBound, upperBound,
					deviceDataTypeCategory, deviceMeasName, startIndex, maxNumReturned, reducedRS, ascending);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return getDevicesDataPaginated(userID, appGardenID, deviceUids, lowerBound, upperBound,
						deviceDataTypeCategory, deviceMeasName, startIndex, maxNumReturned, reducedRS, ascending);
			}
			throw webSerExc;
		}
	}

	private List<DeviceData> getDevicesDataPaginated(int userID, int appGardenID, List<String> deviceUids,
			long lowerBound, long upperBound, String[] deviceDataTypeCategory, String[] deviceMeasName,
			long startIndex, int maxNumReturned, boolean reducedRS, boolean ascending) {
		return getEntityAPI().getDevicesDataPaginated(userID, appGardenID, deviceUids, lowerBound, upperBound,
				deviceDataTypeCategory, deviceMeasName, startIndex, maxNumReturned, reducedRS, ascending);
	}

	@Override
	public List<DeviceData> ENTITY_getDevicesDataByMeasureName(int userID, int appGardenID, List<String> deviceUids,
			long lowerBound, long upperBound, String[] deviceMeasName, boolean reducedRS, int maxNumReturned,
			compressionType compressionType) {
		try {
			return getDevicesDataByMeasureName(userID, appGardenID, deviceUids, lowerBound, upperBound, deviceMeasName,
					reducedRS, maxNumReturned, compressionType);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return getDevicesDataByMeasureName(userID, appGardenID, deviceUids, lowerBound, upperBound,
						deviceMeasName, reducedRS, maxNumReturned, compressionType);
			}
			throw webSerExc;
		}
	}

	private List<DeviceData> getDevicesDataByMeasureName(int userID, int appGardenID, List<String> deviceUids,
			long lowerBound, long upperBound, String[] deviceMeasName, boolean reducedRS, int maxNumReturned,
			compressionType compressionType) {
		return getEntityAPI().getDevicesDataByMeasureName(userID, appGardenID, deviceUids, lowerBound, upperBound,
				deviceMeasName, reducedRS, maxNumReturned, compressionType);
	}

	@SuppressWarnings("rawtypes")
	@Override
	public List<AggregatedDeviceData> ENTITY_getAggregatedDevicesData(int userID, int appGardenID, long lowerBound,
			long upperBound, TimeWindow timeWindow, String[] deviceMeasName, List<APIFilter> whereClauseFilters,
			boolean whereClauseFiltersInAND, HavingClauseFilter havingClausefilter,
			AggregationFunction aggregationFunction, String groupByCustomPropertyName) {
		try {
			return getAggregatedDevicesData(userID, appGardenID, lowerBound, upperBound, timeWindow, deviceMeasName,
					whereClauseFilters, whereClauseFiltersInAND, havingClausefilter, aggregationFunction,
					groupByCustomPropertyName);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return getAggregatedDevicesData(userID, appGardenID, lowerBound, upperBound, timeWindow,
						deviceMeasName, whereClauseFilters, whereClauseFiltersInAND, havingClausefilter,
						aggregationFunction, groupByCustomPropertyName);
			}
			throw webSerExc;
		}
	}

	@SuppressWarnings("rawtypes")
	private List<AggregatedDeviceData> getAggregatedDevicesData(int userID, int appGardenID, long lowerBound,
			long upperBound, TimeWindow timeWindow, String[] deviceMeasName, List<APIFilter> whereClauseFilters,
			boolean whereClauseFiltersInAND, HavingClauseFilter havingClausefilter,
			AggregationFunction aggregationFunction, String groupByCustomPropertyName) {
		return getEntityAPI().getAggregatedDevicesData(userID, appGardenID, lowerBound, upperBound, timeWindow,
				deviceMeasName, whereClauseFilters, whereClauseFiltersInAND, havingClausefilter, aggregationFunction,
				groupByCustomPropertyName);
	}

	@Override
	public List<ScatteredDeviceData> ENTITY_getScatteredDevicesData(int userID, int appGardenID,
			List<String> deviceUids, long lowerBound, long upperBound, String deviceMeasureName1,
			String deviceMeasureName2, int maxNumReturned, List<APIFilter> filters, boolean filtersInAND,
			compressionType compressionType, OrderBy orderBy, String groupByCustomPropertyName,
			AggregationFunction aggregationFunction, TimeSpan timeSpan) {
		try {
			return getScatteredDevicesData(userID, appGardenID, deviceUids, lowerBound, upperBound, deviceMeasureName1,
					deviceMeasureName2, maxNumReturned, filters, filtersInAND, compressionType, orderBy,
					groupByCustomPropertyName, aggregationFunction, timeSpan);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return getScatteredDevicesData(userID, appGardenID, deviceUids, lowerBound, upperBound,
						deviceMeasureName1, deviceMeasureName2, maxNumReturned, filters, filtersInAND, compressionType,
						orderBy, groupByCustomPropertyName, aggregationFunction, timeSpan);
			}
			throw webSerExc;
		}
	}

	private List<ScatteredDeviceData> getScatteredDevicesData(int userID, int appGardenID, List<String> deviceUids,
			long lowerBound, long upperBound, String deviceMeasureName1, String deviceMeasureName2, int maxNumReturned,
			List<APIFilter> filters, boolean filtersInAND, compressionType compressionType, OrderBy orderBy,
			String groupByCustomPropertyName, AggregationFunction aggregationFunction, TimeSpan timeSpan) {
		return getEntityAPI().getScatteredDevicesData(userID, appGardenID, deviceUids, lowerBound, upperBound,
				deviceMeasureName1, deviceMeasureName2, maxNumReturned, filters, filtersInAND, compressionType, orderBy,
				groupByCustomPropertyName, aggregationFunction, timeSpan);
	}

	/**
	 * A null networkId maps to -1 so callers can tell an absent ID from a parsed one. Text that is
	 * not an int, including an empty string or a value beyond the int range, becomes an
	 * IllegalArgumentException that names the bad value and keeps the cause.
	 */
	protected int parseNetworkId(String networkId) {
		if (networkId==null) {
			return -1;
		}
		try {
			return Integer.parseInt(networkId);
		} catch (NumberFormatException e) {
			throw new IllegalArgumentException("Invalid networkId: " + networkId, e);
		}
	}

	/**
	 * The ticket carries only the network ID and a return code. True maps to SUCCESS, and false
	 * maps to GENERIC_ERROR with no finer code.
	 */
	protected ACSIticket generateAcsIticket(String networkID, boolean response) {
		ACSIticket result = new ACSIticket();
		result.setNetworkID(networkID);
		result.setRequestReturnCode(response ? ACSIreturnCodes.SUCCESS : ACSIreturnCodes.GENERIC_ERROR);
		return result;
	}

	/**
	 * Call that may throw a checked exception; as a {@link Supplier} it wraps
	 * checked exceptions in a {@link RuntimeException}.
	 */
	@FunctionalInterface
	protected interface RetryMethodCallback<T, E extends Exception> extends Supplier<T> {
		T invoke() throws E;

		/**
		 * get() lets the callback be passed wherever a Supplier is expected. RuntimeExceptions
		 * pass through as they are, and checked exceptions are wrapped in a RuntimeException, so a
		 * caller of get() cannot catch E directly.
		 */
		@Override
		default T get() {
			try {
				return invoke();
			} catch (Exception e) {
				// The instanceof test keeps a WebServiceException, which is a RuntimeException,
				// unwrapped. Callers catching it by type still see it.
				throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
			}
		}
	}

	/**
	 * Call that throws no checked exception, run by retryMethod like any RetryMethodCallback.
	 */
	@FunctionalInterface
	protected interface MethodCall<T> extends RetryMethodCallback<T, RuntimeException> {
		T execute();

		@Override
		default T invoke() {
			return execute();
		}
	}

	/**
	 * Runs the call once and, if it fails with a WebServiceException that checkReloadEndpoint
	 * accepts, sets forcedReloaded and runs it exactly once more. A second failure, or any
	 * exception checkReloadEndpoint rejects, goes to the caller unchanged. Only
	 * WebServiceException triggers the retry; other runtime and checked exceptions pass straight
	 * through.
	 */
	protected <T, E extends Exception> T retryMethod(RetryMethodCallback<T, E> callback) throws E {
		try {
			return callback.invoke();
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				// The retry calls invoke again, so the callback must be safe to run twice. Delete
				// and set operations may have partly taken effect before the first failure.
				return callback.invoke();
			}
			throw webSerExc;
		}
	}

	@Deprecated
	public SIPCInterface getSIPC() {
		return null;
	}

	/**
	 * The connector is held in an AtomicReference so dynamic bind and unbind callbacks can swap it
	 * while requests read it on other threads.
	 */
	protected AtomicReference<IApiConnector> restApiConnector = new AtomicReference<>();

	/**
	 * The DYNAMIC policy with AT_LEAST_ONE lets connectors come and go at runtime without
	 * restarting the component. The component is activated only once at least one connector is
	 * present.
	 */
	@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC)
	public void setRestApiConnector(IApiConnector arg) {
		DSUtils.setRef(LOGGER, restApiConnector, arg, IApiConnector.class, getClass());
	}

	public void unsetRestApiConnector(IApiConnector arg) {
		DSUtils.removeRef(LOGGER, restApiConnector, arg, IApiConnector.class, getClass());
	}

	/**
	 * The true flag is passed on to DSUtils.get along with the reference.
	 */
	public IApiConnector getRestApiConnector() {
		return DSUtils.get(LOGGER, restApiConnector, true);
	}

	@SuppressWarnings("unchecked")
	public <T> T loadEndPoints(Class<T> clazz) throws StartException {
		T loadedEndPoint = getRestApiConnector().loadEndPoints(clazz);
		if (loadedEndPoint == null) {
			throw new StartException("Endpoint for class " + clazz + " is null");
		}
		return loadedEndPoint;
	}

}
