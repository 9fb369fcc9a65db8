/*
 * Authorizes web-service calls in two stages: a check of the caller's level and roles against the
 * method's annotations, then a check on each annotated parameter value. Caller permissions are
 * kept in a static cache keyed by username and app garden. The cache is filled and refreshed from
 * SecurityCheckHandler on a miss or a failed check, and entries are evicted by removeEntry or by
 * the data-layer observer. fillMethodInfos reads a method's annotations into parameter
 * descriptors. checkCredentials then uses those descriptors on each call, checking ids and users
 * directly and collecting address parts into a node identifier that gets one final access check.
 * Client certificates can also be matched against a truststore that is loaded lazily and reloaded
 * when a certificate is not found.
 */
package com.sap.iotservices.ws.interceptors;

import com.sap.iotservices.api.models.ResourceType;
import com.sap.iotservices.exceptions.REConfigurationException;
import com.sap.iotservices.exceptions.REPlatOneSecurityException;
import com.sap.iotservices.network.addressing.GenericAddress;
import com.sap.iotservices.network.addressing.MacAddress;
import com.sap.iotservices.network.addressing.NodeIdentifier;
import com.sap.iotservices.network.addressing.NwkAddress;
import com.sap.iotservices.network.addressing.Tsap;
import com.sap.iotservices.networkinfo.ClusterInfo.Level;
import com.sap.iotservices.networkinfo.IprotocolType;
import com.sap.iotservices.seccheck.SecurityCheckHandler;
import com.sap.iotservices.utils.FilePathUtils;
import com.sap.iotservices.utils.Pair;
import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.ws.GenericMethodInfo;
import com.sap.iotservices.ws.GenericParamInfo;
import com.sap.iotservices.ws.HttpMethodInfo;
import com.sap.iotservices.ws.common.converters.GenericParamConverter;
import com.sap.iotservices.ws.info.PlatUserLevel;
import com.sap.iotservices.ws.info.ProxyObjType;
import com.sap.iotservices.ws.info.UserPermissions;
import com.sap.iotservices.ws.proxy.IProxyCluster;
import com.sap.iotservices.ws.proxy.IProxyPlatUser;
import com.sap.iotservices.ws.pub.SecurityChecker;
import com.sap.iotservices.ws.pub.SecurityChecker.UNameAppGardPair;
import com.sap.iotservices.wsconst.annotations.CxfWSAuthGrain;
import com.sap.iotservices.wsconst.annotations.CxfWSAuthorization;
import com.sap.iotservices.wsconst.annotations.authType;
import com.sap.iotservices.wsutils.impl.WSUtils;
import com.sap.iotservices.xmlparse.IJMSFrameParser;

import java.io.File;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import javax.jws.WebParam;
import javax.ws.rs.PathParam;
import javax.ws.rs.QueryParam;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.apache.cxf.interceptor.Fault;
import org.apache.cxf.message.Message;
import org.apache.cxf.security.transport.TLSSessionInfo;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GenericAuthorizationHandler {
	/**
	 * Passed, together with ADDRBYTES_STR, as fixed names to every WSParamInfo built for a SOAP
	 * parameter.
	 */
	static final String XML_STR = "xmlStr";
	static final String ADDRBYTES_STR = "addr";
	
	/**
	 * Matches a prefixed XML id element and captures its digits; for example <ns:id>42</ns:id>
	 * yields 42. Case-insensitivity also accepts <NS:ID>42</NS:ID>.
	 */
	private static final Pattern ID_REGEX_PATTERN = Pattern.compile(
			"<[\\S0-9a-zA-Z_-]+:id>(\\d+)</[\\S0-9a-zA-Z_-]+:id>", Pattern.CASE_INSENSITIVE);
	
	/**
	 * Matches a JSON "id" member only when a comma follows it, so "id" : 17, yields 17. A last
	 * member such as "id":17} is not matched and falls through to the comma-split fallback in
	 * extractIDlist.
	 */
	private static final Pattern ID_REGEX_PATTERN_JSON = Pattern.compile("\"id\"[\\s]*:[\\s]*(\\d+)[\\s]*,",
			Pattern.CASE_INSENSITIVE);

	
	
	protected static final Logger LOGGER = LoggerFactory.getLogger(GenericAuthorizationHandler.class);
	
	/**
	 * Permissions cache shared by all threads and request handlers; entries are replaced whenever
	 * a level or role check forces a reload.
	 */
	private static Map<UNameAppGardPair, UserPermissions> userHash = new ConcurrentHashMap<UNameAppGardPair, UserPermissions>();
	private static final String ACCESS_DENIED_MSG = "Security Fault, authorization denied for user ";
	private static final String USER_NO_VISIB_MSG = "Security Fault, the user performing the query has NO visibility on the user id:";
	/**
	 * Loaded on the first validateCerts call and replaced whenever a certificate in a chain is not
	 * found in it.
	 */
	private static KeyStore truststore = null;
	/**
	 * Each SOAP parameter descriptor gets its own XPath object created from this single factory.
	 */
	private static XPathFactory factory = XPathFactory.newInstance();

	private GenericAuthorizationHandler() {}

	/**
	 * Evicts the cached permissions of a user in every app garden, matching names
	 * case-insensitively. For example, "Alice" removes both ("alice", 3) and ("ALICE", 5). Keys
	 * are collected first and removed in a second pass.
	 */
	public static void removeEntry(String username) {
		username = username.toLowerCase(Locale.ROOT);
		List<UNameAppGardPair> keysToRemove = new ArrayList<UNameAppGardPair>();
		for (UNameAppGardPair key : userHash.keySet()) {
			if (key.getUsername().toLowerCase(Locale.ROOT).equals(username)) {
				keysToRemove.add(key);
			}
		}
			
		for (UNameAppGardPair keyToRemove: keysToRemove) {
			userHash.remove(keyToRemove);
		}
	}
	
	/**
	 * Returns the caller's permissions after the level and role checks, throwing a Fault on the
	 * first check that fails. A cached entry that fails a check is reloaded and checked again
	 * before access is denied, so a user whose rights were just raised is not refused because of a
	 * stale entry. The returned object is the one left in the cache.
	 */
	public static UserPermissions checkUserPermissions(UNameAppGardPair unameAppGardenId, GenericMethodInfo methodInfo)
	{
		UserPermissions permissions = userHash.get(unameAppGardenId);
		// On a cache miss, an unknown user and app-garden pair is rejected at once; otherwise the
		// loaded permissions are cached.
		if(permissions==null){
			Pair<UserPermissions> credentials = SecurityCheckHandler.get().GetCredentialsFromUserName(unameAppGardenId);
			if(credentials == null)
			{
				throw new Fault(new REPlatOneSecurityException(ACCESS_DENIED_MSG + unameAppGardenId + ". Bad association userName-appGardenId."));
			}
			permissions = credentials.getValue();
			userHash.put(unameAppGardenId, permissions);
		}

		//check if minimum level is reached
		if(permissions.getLevel().getType() < methodInfo.getMinLevel().getType())
		{
			Pair<UserPermissions> credentials = SecurityCheckHandler.get().GetCredentialsFromUserName(unameAppGardenId);
			permissions = credentials.getValue();
			userHash.put(unameAppGardenId, permissions);
			
			if (permissions.getLevel().getType() < methodInfo.getMinLevel().getType()) {
				throw new Fault(new REPlatOneSecurityException(
						ACCESS_DENIED_MSG + unameAppGardenId + ". PlatUser level not high enough."));
			}
		}

		//check roles
		List<String> rolesToMatch = CustomRoles.getRoles(unameAppGardenId, methodInfo.getSignature(),
				methodInfo.getMethodName());
		if (rolesToMatch == null) {
			rolesToMatch = methodInfo.getRoles();
		}

 		
		// Same reload-then-recheck pattern as the level check; the error message lists the allowed
		// roles joined by commas.
		if(!permissions.match(rolesToMatch))
		{
			Pair<UserPermissions> credentials = SecurityCheckHandler.get().GetCredentialsFromUserName(unameAppGardenId);
			permissions = credentials.getValue();
			userHash.put(unameAppGardenId, permissions);
			if(!permissions.match(rolesToMatch)) {
				String allowedRoles = Plat1CommonUtils.joinString(rolesToMatch, ",");
				throw new Fault(new REPlatOneSecurityException(ACCESS_DENIED_MSG + unameAppGardenId
						+ ". Roles don't match. Allowed roles for this method are: " + allowedRoles));
			}
		}

		return permissions;
	}
        
    /**
     * Builds the truststore path under FilePathUtils.USER_DIR. Mirrored services use a fixed
     * config/certificates/cxf/keystore path and a password from the credential utilities. Other
     * services use the server trust-store credential pair, where index 0 is the file relative to
     * USER_DIR and index 1 is the password.
     */
    public static KeyStore loadKeyStore() throws Exception {
        String path = FilePathUtils.USER_DIR;
        String psw = null;
        
    	if(FilePathUtils.isMirroredService)
        {
        	path = WSUtils.getUtils().pathBuilder(new String[]{path, "config", "certificates", "cxf", "keystore", "client-truststore.jks"});
    		psw = WSUtils.getCredentialUtils().getKeyStorePsw();
    		
        }
    	else
    	{
    		path = path + File.separator  + WSUtils.getServerTrustStoreCred()[0];
    		psw = WSUtils.getServerTrustStoreCred()[1];
    	}
    	
        return WSUtils.getKeyStoreUtils().loadStore(null, path, psw);
    }
    
	/**
	 * Succeeds if any certificate in the chain is stored in the truststore under an alias equal,
	 * ignoring case, to the username; otherwise it throws a Fault. The truststore is reloaded at
	 * most once per call, at the first certificate that is not found. For example, with a chain
	 * [leaf, CA] where leaf is missing, the store is reloaded, and if leaf now sits under alias
	 * "dev1" for user "DEV1", the method returns.
	 */
	public static void validateCerts(Certificate[] certChain, UNameAppGardPair unameAppGardenId) throws Exception {
		if (unameAppGardenId == null || certChain == null) {
			throw new Fault(new REPlatOneSecurityException("Null credentials or certificate chain"));
		}
		if (truststore == null) {
			truststore = loadKeyStore();
		}
		boolean reloaded = false;

		for (Certificate cert : certChain) {
			// reload the truststore once if the certificate cannot be found
			String alias = truststore.getCertificateAlias(cert);
			if (alias == null) {
				if(!reloaded)
				{
					truststore = loadKeyStore();
					reloaded = true;
					alias = truststore.getCertificateAlias(cert);
				}
			}
			// Returns at the first matching certificate, so later certificates in the chain are
			// never looked up.
			if ((alias != null) && alias.equalsIgnoreCase(unameAppGardenId.getUsername())) {
				return;
			}
		}
		
		throw new Fault(new REPlatOneSecurityException("Cannot validate user " + unameAppGardenId.getUsername()
				+ " since its alias does not match with its certificate"));
	}
	
	/**
	 * Returns null when the message has no TLS session, or when reading the peer certificates
	 * throws, for example because the client presented none; the failure is logged rather than
	 * propagated.
	 */
	public static Certificate[] getCertsFromMessage(Message message) {
		Certificate[] certChain = null;
		TLSSessionInfo tlssi = message.get(TLSSessionInfo.class);
		if (tlssi != null) {
			try {
				certChain = tlssi.getPeerCertificates();
			} catch (Exception e) {
				LOGGER.error(TLSSessionInfo.class.getName() + " generated this exception: " + e.toString(), e);
				return null;
			}
		}
		return certChain;
	}
     
	/**
	 * Fills ws_methodInfo from reflection. CxfWSAuthorization supplies the minimum level and the
	 * roles. Each parameter's CxfWSAuthGrain supplies the grain, the PK flag and the dependent
	 * argument name, and its WebParam, PathParam or QueryParam supplies its name. For SOAP the
	 * object must be a WSMethodInfo, and the parameter type is looked up by name in
	 * paramname_vs_type; otherwise it must be an HttpMethodInfo, and the declared Java type is
	 * used. Any other subclass fails with ClassCastException.
	 */
	public static GenericMethodInfo fillMethodInfos(GenericMethodInfo ws_methodInfo, final Method method, boolean managingSoap, Map<String, Class<?>> paramname_vs_type) {

		CxfWSAuthorization cxfwsAnnotation = method.getAnnotation(CxfWSAuthorization.class);
		if(cxfwsAnnotation != null)
		{
			ws_methodInfo.setMinLevel(cxfwsAnnotation.group());
			ws_methodInfo.setRoles(cxfwsAnnotation.roles());
		}
		
		// retrieve annotation to express method and parameter grains
		Annotation[][] annotations = method.getParameterAnnotations();
		
		// for each named parameter, create a param info
		int count = method.getParameterTypes().length;
		for (int i = 0; i < count; i++) {
			authType at = null;
			// Without a CxfWSAuthGrain, the parameter keeps a null grain and isPK true;
			// checkCredentials skips parameters whose grain is null.
			boolean isPK = true;
			String pname = null;
			String depArgName = null;
			// If more than one naming annotation is present, the last one read sets pname.
			for (Annotation ann : annotations[i]) {
				if (ann.annotationType() == CxfWSAuthGrain.class) { // extract method grain annotation 
					CxfWSAuthGrain cxfWSauthGrain = (CxfWSAuthGrain) ann;
					isPK = cxfWSauthGrain.isPK();
					at = cxfWSauthGrain.type();
					depArgName = cxfWSauthGrain.depArgName();
				} else if (ann.annotationType() == WebParam.class) {
					// extract the field name
					WebParam webp = (WebParam) ann;
					pname = webp.name();
				} else if (ann.annotationType() == PathParam.class) {
					// extract the field name
					PathParam webp = (PathParam) ann;
					pname = webp.value();
				}
				else if (ann.annotationType() == QueryParam.class) {
					// extract the field name
					QueryParam webp = (QueryParam) ann;
					pname = webp.value();
				}
			}

			// Parameters without a name annotation are not recorded, so they are never checked.
			if (pname != null) {
				if(managingSoap) {
					WSParamInfo paramInfo = null;
					// A failure to build the XPath-based descriptor becomes a Fault, so the method
					// cannot be authorized at all.
					try {
						paramInfo = new WSParamInfo(pname, at, isPK, paramname_vs_type.get(pname), factory.newXPath(),
								XML_STR, ADDRBYTES_STR, depArgName);
					} catch (XPathExpressionException e) {
						LOGGER.error("Exception " + e.toString(), e);
						throw new Fault(new REPlatOneSecurityException("method access is not possible due to " + e));
					}
					((WSMethodInfo) ws_methodInfo).appendParam(paramInfo);
				}
				else {
					GenericParamInfo paramInfo = null;
					// REST parameters carry their reflected declared type, which later selects the
					// branch in checkCredentials.
					if(method.getParameterTypes()!=null && method.getParameterTypes().length>i) {
						paramInfo = new GenericParamInfo(pname, at, isPK, depArgName, method.getParameterTypes()[i]);
					}
					else {
						paramInfo = new GenericParamInfo(pname, at, isPK, depArgName, null);
					}
					((HttpMethodInfo) ws_methodInfo).appendParam(paramInfo);
				}
			}
		}
		
		return ws_methodInfo;
	}

	//check security cred
	public static void checkCredentials(UNameAppGardPair unameAppGardenId, GenericMethodInfo methodInfo, HashMap<String, GenericParamInfo> params)
	{
		UserPermissions userPermission = checkUserPermissions(unameAppGardenId, methodInfo);
		
		String uname = unameAppGardenId.getUsername();
		// With no parameters, only the level and role checks apply.
		if(params.isEmpty()) {
			return; 
		}
		
		NwkAddress nsap = null;
		MacAddress mac = null;
		Tsap tsap = null;
		IprotocolType protType = null;

		// Receives the value returned by checkIntParam or checkLongParam: -1 after a successful PK
		// check, or the id of a non-PK net parameter; it feeds getNodeID after the loop.
		int intParam = 0;
		
		/*unfound address if coordinator*/
		NodeIdentifier node = null;
		
		IJMSFrameParser frameParser = WSUtils.getFrameParser();

		
		SecurityChecker seccheck = SecurityCheckHandler.get();

		for (String pname : params.keySet()) {
			GenericParamInfo pinfo = params.get(pname);
			authType grain = pinfo.getAuthorizationGrain();
			if (grain == null)
				continue;
			
			/*FROM params*/
			switch (grain) {
			
			// The first id in the parameter must equal both the caller's app garden and the app
			// garden in the caller's permissions; for example, caller garden 4 with parameter 4
			// passes, while parameter 5 throws.
			case appGarden:
				{
					List<Integer> pinfoid = getPinfoID(pinfo);
					
					if(pinfoid == null || pinfoid.size()==0) throw new Fault(new REPlatOneSecurityException("Security Fault, no app garden id for " + methodInfo.getMethodName()));
					int currentAppGardenId = pinfoid.get(0);
					if((unameAppGardenId.getAppGardID() == currentAppGardenId) && (unameAppGardenId.getAppGardID() == userPermission.getAppGardenID()))
					{
						continue;
					}
					
					throw new Fault(new REPlatOneSecurityException("Security Fault, invalid app garden " + currentAppGardenId + " for user " + unameAppGardenId));
				}
			// A caller may always query its own user id. For another id, the caller's level in
			// this garden must be at least ADMIN by type. The requested user must exist and belong
			// to the caller's garden, and must either not be DISABLED or be viewed by a caller
			// whose level equals ADMIN exactly.
			case user:
			{
				List<Integer> pinfo_id = getPinfoID(pinfo);
				if (pinfo_id == null || pinfo_id.size() == 0)
					throw new Fault(
							new REPlatOneSecurityException("Security Fault, no user id for " + methodInfo.getMethodName()));
				int requestedUserID = pinfo_id.get(0);

				// retrieve user of requesting user, to retrieve level

				IProxyPlatUser userCaller = WSUtils.getDBProxy().GetPlatUserByUsername(unameAppGardenId.getUsername());
				boolean isAllowed = true;
				
				// Compares database ids; requestedUserID comes from the first id in the parameter.
				if (userCaller.getId() != requestedUserID) {
					if (!(userCaller.getUserLevel(unameAppGardenId.getAppGardID()).getType() < PlatUserLevel.ADMIN
							.getType())) {
						// retrieve requested user
						IProxyPlatUser requestedUser = WSUtils.getDBProxy().GetPlatUserByPK(requestedUserID);

						// in any case we can *visualize* only users within our
						// own garden
						if (!(requestedUser != null// rcvd user id exists
								&& requestedUser.getUsedAppGardenIDs().contains(unameAppGardenId.getAppGardID()) // rcvd user id is in the same garden as user id who performs the request 
								// all the users can visualize requested admin user, while admin can visualize everybody
								&& (PlatUserLevel.ADMIN.equals(userCaller.getUserLevel(unameAppGardenId.getAppGardID()))// if caller is admin allow anyway!  
										|| !PlatUserLevel.DISABLED.equals(requestedUser.getUserLevel(unameAppGardenId.getAppGardID()))))) { // otherwise requested user is not DISABLED  
							isAllowed = false;
						}
						
					} else {
						// callers below admin level cannot see other users
						isAllowed = false;
					}
				}

				if (!isAllowed)
					throw new Fault(new REPlatOneSecurityException(USER_NO_VISIB_MSG + requestedUserID));

			}
				continue;
			// Same visibility rules as the user grain, keyed by username. The caller's own name,
			// compared ignoring case, passes at once, and a parameter with no value throws.
			case username:
			{
				List<String> paramValues = pinfo.getRawContent();
				if(paramValues!=null && paramValues.size()>0)
				{
					String param = paramValues.get(0);
					if(param.equalsIgnoreCase(uname)) continue;
					else
					{
						// retrieve user of requesting user, to retrieve level
						IProxyPlatUser caller = WSUtils.getDBProxy().GetPlatUserByUsername(unameAppGardenId.getUsername());
						boolean isAllowed = true;
						if(!(caller.getUserLevel(unameAppGardenId.getAppGardID()).getType() < PlatUserLevel.ADMIN.getType()))
						{
							// retrieve requested user
							IProxyPlatUser requestedUser = WSUtils.getDBProxy().GetPlatUserByUsername(paramValues.get(0));
							
							// in any case we can *visualize* only users within our own garden
							if(! (                 requestedUser != null// rcvd user id exists
									&&             requestedUser.getUsedAppGardenIDs().contains(unameAppGardenId.getAppGardID()) // rcvd user id is in the same garden as user id who performs the request 
									&& ( (         PlatUserLevel.ADMIN.equals(caller.getUserLevel(unameAppGardenId.getAppGardID())))// if caller is admin allow anyway!
											|| !(  PlatUserLevel.DISABLED.equals(requestedUser.getUserLevel(unameAppGardenId.getAppGardID()))) ) ) ) // otherwise requested user is not DISABLED
							{
								isAllowed = false;
							}
						}
						else
						{
							// callers below admin level cannot see other users
							isAllowed = false;
						}
						if(!isAllowed) throw new Fault(new REPlatOneSecurityException(USER_NO_VISIB_MSG + paramValues.get(0)));
					}
				}
				else
					throw new Fault(new REPlatOneSecurityException("Security Fault, check failed for user " + unameAppGardenId));
			}
				continue;
			/*FROM IDs*/
			case clusterMember:
			case grantable:
			case alarmMember:
			case customPropTarget:
				if(Plat1CommonUtils.isNullOrEmpty(pinfo.getDepFieldName()) || !params.containsKey(pinfo.getDepFieldName())) {
					throw new REConfigurationException("Check decorations for method " + methodInfo.getMethodName());
				}
				GenericParamInfo depParamInfo = params.get(pinfo.getDepFieldName());
				if(depParamInfo == null) {
					throw new REConfigurationException("Check decorations for method " + methodInfo.getMethodName());
				}

				// The cluster level comes either from the cluster row, when the dependent
				// parameter has grain cluster, or from the dependent id used directly as a level
				// code. The level then replaces the grain; any other level keeps clusterMember.
				// The break hands the parameter to the type-based check below.
				if (grain == authType.clusterMember) {
					Level clusterLvl = null;
					if(depParamInfo.getAuthorizationGrain() == authType.cluster) {
						// verify cluster level
						IProxyCluster clust = WSUtils.getDBProxy().GetClusterById(depParamInfo.getId());
						if (clust != null) {
							clusterLvl = Level.getLevel(clust.getClusterLevel());
						}
					}
					else {
						clusterLvl = Level.getLevel((short)depParamInfo.getId());
					}
						
					if (clusterLvl == null) {
						throw new Fault(
								new REPlatOneSecurityException("Cannot find cluster level for dep arg " + depParamInfo.getId()));
					} else {
						switch (clusterLvl) {
						case ClusterOfClusters: // cluster
							grain = authType.cluster;
							break;

						case Configuration: // config
							grain = authType.config;
							break;

						case LogicalNodes: // lognode
							grain = authType.lognode;
							break;

						case PhysicalNodes: // physnode
							grain = authType.physnode;
							break;

						default:
							break;
						}
					}
					
					break;
				}

				// verify ProxyObjType from decorated String param
				ProxyObjType objType = null;
				
				if(depParamInfo.getType() == ResourceType.class) {
					if (depParamInfo != null && depParamInfo.getSingleRawContent() != null) {
						objType = ProxyObjType.get(
								ResourceType.valueOf(depParamInfo.getSingleRawContent()).getCode());
					}
				}
				else
				{
					objType = ProxyObjType.valueOf(depParamInfo.getSingleRawContent());
				}

				grain = authType.fromProxyObjType(objType);
				if (grain == null) {
					continue;
				}
				break;
				
				
			// Devices are authorized as physical nodes.
			case device:
				grain = authType.physnode;
				
				break;
				
			// Only records the protocol type for the final node check; no check is made here.
			case protType:
				protType = IprotocolType.ProtocolTypeRepository.get(pinfo.getId());
				continue;
				
			}
			
			/*ADDRESSES and IDs*/
			
			Class<?> type = pinfo.getType();
			if(type == List.class || pinfo.getIsIProxySerializable() || type == String.class) {
				// A physical node address is read from its string form when that form is valid,
				// otherwise from the Base64 bytes of the raw content.
				if(grain == authType.physnodeAddr) {
					String addressRaw = pinfo.getSingleRawContent();
					if (frameParser.isValidStringAddress(addressRaw)) {
						mac = frameParser.getMac(addressRaw);
					} else {
						mac = frameParser.getMac(ParamInfoManager.getBytesFromBase64(pinfo.getRawContent()));
					}
				}
				/*
				 * the parameter holds the string representation of the requested resources:
				 * extract the ids from the raw content and check if the current user
				 * is allowed to access them
				 */
				else {
					// Strings, lists and serializable proxies carry resource ids, and every id is
					// checked.
					checkStringParam(pinfo, unameAppGardenId, seccheck, grain, methodInfo);
				}
			}
			else if(type == Integer.class || type == int.class) {
				// A net id with visibCoordNet resolves straight to that net's coordinator node,
				// which the final check then covers.
				if(grain == authType.visibCoordNet) {
					node = seccheck.GetCoordOfNet(unameAppGardenId, pinfo.getId());
				}
				else {
					intParam = checkIntParam(pinfo, unameAppGardenId, seccheck, grain, methodInfo);
				}
			}
			else if(type == Long.class || type == long.class) {
				intParam = checkLongParam(pinfo, unameAppGardenId, seccheck, grain, methodInfo);
			}
			else if(type.getSuperclass() == GenericAddress.class) {
				if(pinfo.getType() == NwkAddress.class) {
					String addressRaw = pinfo.getSingleRawContent();
					if (!pinfo.isRESTParam() && !frameParser.isValidStringAddress(addressRaw)) {
						nsap = frameParser.getNsap(ParamInfoManager.getBytesFromBase64(pinfo.getRawContent()));
					} else {
						nsap = frameParser.getNsap(addressRaw);
					}
				}
				else if(pinfo.getType() == MacAddress.class) {
					String addressRaw = pinfo.getSingleRawContent();
					if (!pinfo.isRESTParam() && !frameParser.isValidStringAddress(addressRaw))
						mac = frameParser.getMac(ParamInfoManager.getBytesFromBase64(pinfo.getRawContent()));
					else {
						mac = frameParser.getMac(addressRaw);
					}
				}
				else if(pinfo.getType() == Tsap.class) {
					String addressRaw = pinfo.getSingleRawContent();
					if (!pinfo.isRESTParam() && !frameParser.isValidStringAddress(addressRaw)) {
						tsap = frameParser.getTsap(ParamInfoManager.getBytesFromBase64(pinfo.getRawContent()));
					} else {
						tsap = frameParser.getTsap(addressRaw);
					}
				}
				else if(pinfo.getType() == NodeIdentifier.class) {
					String nodeRaw = pinfo.getSingleRawContent();
					// For NodeIdentifier, the Base64 route is taken only for a SOAP parameter with
					// empty raw text; otherwise the string is converted with
					// GenericParamConverter.
					if (!pinfo.isRESTParam() && Plat1CommonUtils.isNullOrEmpty(nodeRaw)) {
						node = frameParser.getNodeID(ParamInfoManager.getBytesFromBase64(pinfo.getRawContent()));
					} else {
						GenericParamConverter conv = new GenericParamConverter(frameParser, WSUtils.getByteConverter(), NodeIdentifier.class, null, null);
						node = (NodeIdentifier)conv.fromString(nodeRaw);
					}
				}
				else
					throw new REConfigurationException("Check derived classes from " + GenericAddress.class.getName());
			}
			else {
				// Any other parameter type is refused rather than passed unchecked.
				throw new Fault(new REPlatOneSecurityException("Security Fault, unexpected parameter type " + type.getName()));
			}
		}
	
		
	
		// check the node and the proctype relative to the requested grant
		if(node == null) {
			// Combines the collected MAC, network address, TSAP and net value into one node; when
			// none of these were set, the node's address is expected to be empty and the check is
			// skipped.
			node = frameParser.getNodeID(mac, nsap, tsap, intParam);
		}
		if (!node.isAddressEmpty()) {
			// protType stays null unless a protType parameter was present.
			boolean auth = seccheck.CheckCredentials(unameAppGardenId, node, protType);
			if (!auth)
				throw new Fault(new REPlatOneSecurityException("Security Fault (" + methodInfo.getMethodName()
						+ "), user " + unameAppGardenId + " cannot access to node " + node));
		}
	}
	
	/**
	 * Tries the parameter's single id first. If getId throws, it falls back to extracting a list
	 * of ids, and if that also throws it returns null, which callers treat the same as an empty
	 * list and fault on.
	 */
	private static List<Integer> getPinfoID(GenericParamInfo pinfo) {
		List<Integer> pinfo_id = new ArrayList<Integer>();
		try {
			pinfo_id.add(pinfo.getId());
		} catch (Exception e) {
			try {
				pinfo_id = extractIDlist(pinfo);
			}
			catch (Exception exex) {
				pinfo_id = null;
			}
		}
		return pinfo_id;
	}

	/**
	 * Every extracted id must pass CheckCredentials for the grain. An empty result passes only
	 * when the raw content is itself deeply empty. Content that yields no ids is refused, so a
	 * value the parser cannot read is denied rather than skipped.
	 */
	private static void checkStringParam(GenericParamInfo pinfo, UNameAppGardPair unameAppGardenId,
			SecurityChecker seccheck, authType grain, GenericMethodInfo methodInfo) {
		List<Integer> id_list = null;
		try {
			id_list = extractIDlist(pinfo);
		} catch (Exception e) {
			throw new Fault(new REPlatOneSecurityException("Security Fault (" + methodInfo.getMethodName()
					+ "), user " + unameAppGardenId + " cannot access to resource " + grain + ": " +pinfo + " due to "
					+ e));
		}
		if (id_list == null || id_list.isEmpty()) {
			if (!Plat1CommonUtils.isDeepNullOrEmpty(pinfo.getRawContent())) {
				throw new Fault(new REPlatOneSecurityException("Security Fault, cannot get PK ids for param "
						+ pinfo.getType().getName() + " in API " + methodInfo.getMethodName() + " - user "
						+ unameAppGardenId.toString()));
			}
		} else {
			// every id is checked
			for (int id : id_list) {
				boolean auth = seccheck.CheckCredentials(unameAppGardenId, grain, id);
				if (!auth) {
					throw new Fault(new REPlatOneSecurityException("Security Fault (" + methodInfo.getMethodName()
							+ "), user " + unameAppGardenId + " cannot access to resource " + grain + ": " + pinfo));
				}
			}
		}
	}

	/**
	 * PK parameters are checked against the grain and return -1 when allowed. A non-PK parameter
	 * is accepted only with grain net and returns its id as the net value for the node. Any other
	 * non-PK grain is a decoration error.
	 */
	private static int checkIntParam(GenericParamInfo pinfo, UNameAppGardPair unameAppGardenId, SecurityChecker seccheck,
			authType grain, GenericMethodInfo methodInfo) {
		if (pinfo.isPK()) {
			boolean auth = seccheck.CheckCredentials(unameAppGardenId, grain, pinfo.getId());
			if (!auth) {
				auth = seccheck.CheckCredentials(unameAppGardenId, grain, pinfo.getId());
				if (!auth)
					throw new Fault(new REPlatOneSecurityException("Security Fault (" + methodInfo.getMethodName()
							+ "), user " + unameAppGardenId + " cannot access to resource " + grain + ": " + pinfo));
				return -1;
			}
			return -1;
		} else {
			if (pinfo.getAuthorizationGrain() == authType.net) {
				return pinfo.getId(); // nwkNet
			} else {
				throw new REConfigurationException("Check decorations for method " + methodInfo.getMethodName());
			}
		}
	}
	
	/**
	 * Same rules as checkIntParam for long parameters; the id is still read through getId, so it
	 * is handled as an int.
	 */
	private static int checkLongParam(GenericParamInfo pinfo, UNameAppGardPair unameAppGardenId, SecurityChecker seccheck,
			authType grain, GenericMethodInfo methodInfo) {
		if (pinfo.isPK()) {
			boolean auth = seccheck.CheckCredentials(unameAppGardenId, grain, pinfo.getId());
			if (!auth) {
				auth = seccheck.CheckCredentials(unameAppGardenId, grain, pinfo.getId());
				if (!auth)
					throw new Fault(new REPlatOneSecurityException("Security Fault (" + methodInfo.getMethodName()
							+ "), user " + unameAppGardenId + " cannot access to resource " + grain + ": " + pinfo));
				return -1;
			}
			return -1;
		} else {
			if (pinfo.getAuthorizationGrain() == authType.net) {
				return pinfo.getId(); // nwkNet
			} else {
				throw new REConfigurationException("Check decorations for method " + methodInfo.getMethodName());
			}
		}
	}

	/**
	 * Tries three readings in order: XML id elements, then JSON "id" members, then each raw string
	 * split on commas after trimEnd and trimStart with the bracket patterns. Tokens that are not
	 * integers are logged and skipped; for example "3, 7, x" gives [3, 7]. The result stays null
	 * when the raw content is null.
	 */
	private static List<Integer> extractIDlist(GenericParamInfo pinfo) {
		List<Integer> id_list = null;
		
		id_list = ParamInfoManager.getIDs(pinfo, ID_REGEX_PATTERN);
        
        if(Plat1CommonUtils.isNullOrEmpty(id_list)) {
        	id_list = ParamInfoManager.getIDs(pinfo, ID_REGEX_PATTERN_JSON);
        }
        
        if (Plat1CommonUtils.isNullOrEmpty(id_list)) {
        	ArrayList<String> rawContent = pinfo.getRawContent();
			if (rawContent != null) {
				for (String content : rawContent) {
					content = Plat1CommonUtils.trimEnd(content,"\\]");
					content = Plat1CommonUtils.trimStart(content, "\\[");
					String [] tokens = content.split(",");
					if (!Plat1CommonUtils.isNullOrEmpty(tokens)) {
						if(id_list == null) {
							id_list = new ArrayList<Integer>();							
						}
						
						for (String tok: tokens){
							int id;
							try {
								id = Integer.parseInt(tok.trim());
							} catch (NumberFormatException e) {
								LOGGER.debug("Cannot parse id " + tok);
								continue;
							}
							id_list.add(id);
						}
					}					
				}
			}
        }
		return id_list;
	}
	
    /**
     * Evicts the cache entry for a user and app-garden pair the data layer reports. Unlike
     * removeEntry, it matches the garden id and the exact, case-sensitive username.
     * ConcurrentHashMap lets the entry be removed while its key set is being streamed.
     */
    protected static class DSDataLayerObserver implements Observer {
        @Override
        public void update(Observable o, Object arg) {
            LOGGER.debug("DSDataLayer update, obj notified " + arg);
            if (arg instanceof UNameAppGardPair) {
                UNameAppGardPair usernameAppGardenPair = (UNameAppGardPair) arg;
                
                userHash.keySet().stream()
                        .filter(key -> key.getAppGardID() == usernameAppGardenPair.getAppGardID() &&
                        key.getUsername().equals(usernameAppGardenPair.getUsername()))
                        .forEach(userHash::remove);
            }
        }
    }
    
    static {
        // Registers one observer when the class is first initialized, so cache eviction runs from
        // then on without further setup.
        WSUtils.getDataLayer().addObserverObject(new DSDataLayerObserver());
    }
}
