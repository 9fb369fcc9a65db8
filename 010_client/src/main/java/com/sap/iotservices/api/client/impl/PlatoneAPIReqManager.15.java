package com.sap.iotservices.api.client.impl;
import com.sap.iotservices.api.client.IPlatoneAPI;
import com.sap.iotservices.configuration.IConfigReader;
import com.sap.iotservices.exceptions.IoTServicesException;
import com.sap.iotservices.exceptions.REBadArgumentsException;
import com.sap.iotservices.rules.AlarmProperties;
import com.sap.iotservices.system.IByteConverter;
import com.sap.iotservices.system.ICredentialUtils;
import com.sap.iotservices.system.IUtils;
import com.sap.iotservices.systeminfo.ErrorLevels;
import com.sap.iotservices.utils.DSUtils;
import com.sap.iotservices.utils.IPlat1Service;
import com.sap.iotservices.utils.IResourceHandler;
import com.sap.iotservices.ws.endpoints.IAuthUtils;
import com.sap.iotservices.ws.endpoints.IDataModelInfo;
import com.sap.iotservices.ws.endpoints.IEdge;
import com.sap.iotservices.ws.endpoints.IEntityAPI;
import com.sap.iotservices.ws.endpoints.IPersistence;
import com.sap.iotservices.ws.endpoints.IPlatoneServerAPI;
import com.sap.iotservices.ws.endpoints.IPublic;
import com.sap.iotservices.ws.endpoints.ITemplate;
import com.sap.iotservices.ws.info.AppGardenPortDirection;
import com.sap.iotservices.ws.info.PlatUserLevel;
import com.sap.iotservices.ws.info.ProxyObjType;
import com.sap.iotservices.ws.info.RestSecSchema;
import com.sap.iotservices.ws.proxy.IProxyAlarm;
import com.sap.iotservices.ws.proxy.IProxyAppGarden;
import com.sap.iotservices.wsutils.IWSUtils;
import com.sap.iotservices.xmlparse.IJMSFrameParser;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import javax.jws.WebService;
import javax.xml.ws.WebServiceException;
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
public class PlatoneAPIReqManager implements IPlatoneAPI, IPlat1Service {

	protected static final Logger LOGGER = LoggerFactory.getLogger(PlatoneAPIReqManager.class);

	protected boolean forcedReloaded = false;

	// cached app garden, loaded on first endpoint address request
	protected IProxyAppGarden appGard = null;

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
		addr = getConfig().getCoreURI(secSchema, addr, useLan);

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
		return (IConfigReader) DSUtils.get(LOGGER, config, true);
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
		return (IPersistence) DSUtils.get(LOGGER, dbProxy, true);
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
		return (ITemplate) DSUtils.get(LOGGER, templateProxy, true);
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
		return (IDataModelInfo) DSUtils.get(LOGGER, dmInfo, true);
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
		return (IPlatoneServerAPI) DSUtils.get(LOGGER, serverAPI, true);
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
		return (IPublic) DSUtils.get(LOGGER, pubDocsApi, true);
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
		return (IEntityAPI) DSUtils.get(LOGGER, entityAPI, true);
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
		return (IAuthUtils) DSUtils.get(LOGGER, authUtils, true);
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
		return (IWSUtils) DSUtils.get(LOGGER, wsUtils, true);
	}
	
	
	
	
	private static AtomicReference<IUtils> utils = new AtomicReference<>();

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
		return (IUtils) DSUtils.get(LOGGER, utils, true);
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
		return (ICredentialUtils) DSUtils.get(LOGGER, credentialUtils, true);
	}
	
	
	
	
	private static AtomicReference<IJMSFrameParser> frameParser = new AtomicReference<>();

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
		return (IJMSFrameParser) DSUtils.get(LOGGER, frameParser, true);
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
		return (IByteConverter) DSUtils.get(LOGGER, byteConv, true);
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
		return (IEdge) DSUtils.get(LOGGER, edge, true);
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
		return (IResourceHandler) DSUtils.get(LOGGER, resHandler, true);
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
	
}
