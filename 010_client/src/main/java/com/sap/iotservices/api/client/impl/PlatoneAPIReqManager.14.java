package com.sap.iotservices.api.client.impl;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sap.iotservices.api.client.IPlatoneAPI;
import com.sap.iotservices.configuration.IConfigReader;
import com.sap.iotservices.datamodels.DMProfile;
import com.sap.iotservices.exceptions.IoTServicesException;
import com.sap.iotservices.exceptions.StartException;
import com.sap.iotservices.jms.SIPCInterface;
import com.sap.iotservices.system.ICredentialUtils;
import com.sap.iotservices.system.IUtils;
import com.sap.iotservices.utils.IPlat1Service;
import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.ws.JettyServiceNames;
import com.sap.iotservices.ws.certs.X509CertWithPrivateKey;
import com.sap.iotservices.ws.certs.X509ServerCerts;
import com.sap.iotservices.ws.endpoints.IBootstrapper;
import com.sap.iotservices.ws.endpoints.wrappers.Plat1BundleInfo;
import com.sap.iotservices.ws.info.AppGardenPortDirection;
import com.sap.iotservices.ws.info.IProxyXMLSerializable;
import com.sap.iotservices.ws.proxy.IProxyAppGarden;
import com.sap.iotservices.ws.proxy.IProxyJMSFactorySettable;
import com.sap.iotservices.ws.proxy.client.ClientGenericProxy;

import java.io.File;
import java.io.IOException;
import java.security.KeyStoreException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

import javax.jws.WebService;
import javax.xml.ws.WebServiceException;
import org.osgi.service.component.annotations.Component;

/**
 * 
 * This web service is the client side of the Platone API. The calls are forwarded to the server
 * endpoints over SOAP or REST.
 * 
 * The IPlatoneAPI is the interface implemented here.
 *
 */
@Component(service=IPlatoneAPI.class)
@WebService(serviceName="ServerAPIService",portName="ServerAPIPort")
public class PlatoneAPIReqManager implements IPlatoneAPI, IPlat1Service{
 	
	protected final static org.slf4j.Logger LOGGER = org.slf4j.LoggerFactory.getLogger(PlatoneAPIReqManager.class);

	protected Map<Integer, SIPCInterface> sipcDoryCommands =new HashMap<>();
	protected Map<Integer, IBootstrapper> portsBootstrapper =new HashMap<>();
	
	protected String soaplocation;
	protected Object synch =new Object();

	
	protected boolean forcedReloaded=false;
	
	
	/** Service endpoints already loaded, by service name, with whether the loading succeeded. */
	private ConcurrentHashMap<String, Object> endPointsLoadedMap =new ConcurrentHashMap<String, Object>();
	/**
	 * Currently we use the loading REST services.
	 */
	private boolean loadingRestEndPoints =true;
	

	private long clientRxSoapTimeout=-1;
	private long clientRxRestTimeout=-1;

	private long clientConnSoapTimeout=-1;
	private long clientConnRestTimeout=-1;


	
	protected IProxyAppGarden appGard=null;
	protected String tenantUserName=null;
	
	/** JSON mapper that ignores unknown properties. */
	protected static ObjectMapper jsonMapper=new ObjectMapper()
			.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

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
		return (List<E>) PlatoneAPIReqManager.setFactory(res);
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


}
