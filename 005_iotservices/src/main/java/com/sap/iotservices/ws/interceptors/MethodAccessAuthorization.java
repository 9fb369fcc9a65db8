/*
 * A CXF SOAP interceptor that runs before service invocation to identify the caller of each
 * web-service call and decide whether the call may proceed. handleMessage takes the username from
 * the WS-Security results and stores the user, tenant, password and client address in the message
 * map for later handlers. When the endpoint is not a LAN endpoint, it also validates the caller's
 * certificate chain. On velocity deployments it then resolves the invoked Java method once per
 * operation name and caches its parameter info in method_vs_info. For each call it copies that
 * info with the request body attached and hands it to a custom authentication interceptor or to
 * GenericAuthorizationHandler for the per-tenant check; every refusal surfaces as a CXF Fault.
 */
package com.sap.iotservices.ws.interceptors;

import com.sap.iotservices.ephooks.CustomAuthenticationInterceptor;
import com.sap.iotservices.exceptions.REInitializationException;
import com.sap.iotservices.exceptions.REPlatOneSecurityException;
import com.sap.iotservices.messaging.IMessagingAuthUtilsDataLayer;
import com.sap.iotservices.network.addressing.GenericAddress;
import com.sap.iotservices.seccheck.SecurityCheckHandler;
import com.sap.iotservices.utils.FilePathUtils;
import com.sap.iotservices.ws.GenericParamInfo;
import com.sap.iotservices.ws.JettyServiceNames;
import com.sap.iotservices.ws.endpoints.IPersistence;
import com.sap.iotservices.ws.proxy.client.ClientGenericProxy;
import com.sap.iotservices.ws.pub.SecurityChecker;
import com.sap.iotservices.wsutils.impl.WSUtils;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.namespace.QName;
import javax.xml.soap.SOAPBody;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPMessage;

import org.apache.cxf.binding.soap.SoapMessage;
import org.apache.cxf.binding.soap.interceptor.AbstractSoapInterceptor;
import org.apache.cxf.interceptor.Fault;
import org.apache.cxf.message.Exchange;
import org.apache.cxf.message.Message;
import org.apache.cxf.phase.Phase;
import org.apache.cxf.phase.PhaseInterceptorChain;
import org.apache.cxf.service.model.BindingOperationInfo;
import org.apache.cxf.service.model.MessagePartInfo;
import org.apache.ws.security.WSSecurityEngineResult;
import org.apache.ws.security.WSUsernameTokenPrincipal;
import org.apache.ws.security.handler.WSHandlerResult;
import org.eclipse.jetty.server.Request;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Checks <tt>username</tt> of a message and drops the message if
 *  the user has not access to the specified method.
 */
public class MethodAccessAuthorization extends AbstractSoapInterceptor
{										  
	private static final Pattern SERVICE_NAME_PATTERN = Pattern.compile("([^\\}]+)\\}([\\w_]+)");
    private static final Logger LOGGER = LoggerFactory.getLogger(MethodAccessAuthorization.class);
    
    /**
     * Filled lazily by handleMessage the first time a non-superadmin calls an operation, keyed by
     * operation name only; entries are never removed, so later calls reuse the resolved method and
     * parameter info.
     */
    private HashMap<String,WSMethodInfo> method_vs_info; //methodName vs info
    private SecurityChecker seccheck = null; 
    /**
     * Single message used for every initialization failure raised by the constructor's reflection
     * checks.
     */
    private static final String consistency_err = 
    		new StringBuilder().
    		append(ClientGenericProxy.class.getName()).append(" class should contain a ").append("xmlStr").append(" declared field annotated with @XmlAttribute. ").
    		append("Besides, ").
    		append(GenericAddress.class.getName()).append(" class should contain a ").append("addr").append(" declared field annotated with @XmlAttribute. ").
    		append("You are seeing this message since this is not true. Probably you have installed a broken setup or updated InteroperabilityService without upgrading Plat1CommonsService.").
    		toString();
    /**
     * True only for non-LAN endpoints; it gates the whole certificate-chain stage in
     * handleMessage.
     */
    private boolean security;
    /**
     * Tri-state: null or true makes a missing certificate chain fail the call, while false lets a
     * call without certificates pass the certificate stage.
     */
    private Boolean mutualHttps = null;
    
    public MethodAccessAuthorization(boolean isLANendpoint) {
    	this(isLANendpoint, null);
    }
    
    public MethodAccessAuthorization(boolean isLANendpoint, Boolean mutualHttps) {
        // this sets the phase and calls the constructor of parent class
        super(Phase.PRE_INVOKE);
        security = !isLANendpoint;
        this.mutualHttps = mutualHttps;
        method_vs_info = new HashMap<String,WSMethodInfo>();
        // check java annotations
        try {
			// Stays true unless an @XmlAttribute annotation is found on addr, since only the
			// second loop clears it.
			boolean _throw = true;
			//check if ClientGenericProxy has an XMLAttribute field xmlStr
        	Annotation[] ann = ClientGenericProxy.class.getDeclaredField("xmlStr").
					getAnnotations();
			for(Annotation a : ann) {
				if (a.annotationType() == XmlAttribute.class) 
					break;
			}
			//check if GenericAddress has an XMLAttribute field addr
			ann = GenericAddress.class.getDeclaredField("addr").getAnnotations();
			for(Annotation a : ann) {
				if (a.annotationType() == XmlAttribute.class) {
					_throw = false;
					break;
				}
			}
			//if not throw exception
			if (_throw) {
				throw new REInitializationException(consistency_err);
			}
		} catch (SecurityException e) {
			LOGGER.error("Exception " + e.toString(), e);
			throw new REInitializationException(consistency_err);
		} catch (NoSuchFieldException e) {
			LOGGER.error("Exception " + e.toString(), e);
			throw new REInitializationException(consistency_err);
		}
        catch (NullPointerException e) {
        	LOGGER.error("Exception " + e.toString(), e);
			throw new REInitializationException(consistency_err);
        }
        // Fetched only after the reflection checks have passed.
        seccheck = SecurityCheckHandler.get();
    }
    
	/** 
	 * Stores Plat1 authorization data into the WS message map which contains properties for the current invocation chain,
	 * then checks whether the caller is allowed to invoke the requested method.
	 * @see org.apache.cxf.interceptor.Interceptor#handleMessage(org.apache.cxf.message.Message)
	 */
	@Override
	@SuppressWarnings({ "restriction" })
	public void handleMessage(SoapMessage message) throws Fault {
		Exchange ex = message.getExchange();
		BindingOperationInfo boi= ex.getBindingOperationInfo();
		String operationName = "";
		
		// Outside the dispatcher the name is the bound operation's input name; in the dispatcher
		// it is read from the SOAP body by getOperationName.
		if (!FilePathUtils.isDispatcher){
			operationName = boi.getOperationInfo().getInputName();
		} else {
			operationName = getOperationName();
		}		
				
		WSUsernameTokenPrincipal usernameToken = null;
		String username = null;
		try {
			// If the principal is missing or not a username principal, the cast or getName throws,
			// and the catch falls back to scanning the RECV_RESULTS list.
			usernameToken =  (WSUsernameTokenPrincipal) ex.getInMessage().get("wss4j.principal.result");
			// Get username
			username = usernameToken.getName();
		}
		catch(Exception cle) {
			/*
			 * try to extract the username from the "RECV_RESULTS" list.
			 */
			ArrayList<?> result = (ArrayList<?>)message.getContextualProperty("RECV_RESULTS");
			WSHandlerResult res = null;
			WSSecurityEngineResult secRes = null;
			// The outer loop stops once a username is set, while the inner break only leaves the
			// current handler result, so the first username principal in list order wins.
			for (int i = 0; i < result.size() && username == null; i++) {
				res = (WSHandlerResult) result.get(i);
				for(int j = 0; j < res.getResults().size(); j++) {
	    			secRes = res.getResults().get(j);
	    			Object princOBJ = secRes.get(WSSecurityEngineResult.TAG_PRINCIPAL);
	    			if (princOBJ instanceof WSUsernameTokenPrincipal) {
	    				usernameToken =  (WSUsernameTokenPrincipal) princOBJ;
	    				if (usernameToken != null) {
	    					// Get username
	    					username = usernameToken.getName();
	    					break;
	    				}
	    			} 
				}
			}
		}
		CustomAuthenticationInterceptor cai = WSUtils.getCustomAuthenticationInterceptor();
		
		// save username and app garden id into the message map
		SecurityChecker.UNameAppGardPair pair = null;
		try {
			// When this lookup fails or returns null, only the raw username is stored; tenant id
			// and genetic code are put only when a pair is available.
			pair = IMessagingAuthUtilsDataLayer.getUNameAppGardPair(username);
		} catch (GeneralSecurityException e1) {
			LOGGER.error("Failed to retrieve user data from username '" + username + "'.", e1);
		}
		if (null == pair) {
			message.put("plat1.username", username);
		}
		else {
			message.put("plat1.username", pair.getUsername());
			message.put("plat1.tenantid", Integer.valueOf(pair.getAppGardID()));
			message.put("plat1.geneticcode", Long.valueOf(pair.getGeneticCode()));
		}
		
		message.put("plat1.password", usernameToken.getPassword());
		
		String clientAddress = "<unknown>";
		int clientPort = -1;
		// remote source taken from the HTTP request object stored in the message
		Request request = (Request)message.get("HTTP.REQUEST");
		if (null != request) {
			clientAddress= request.getRemoteAddr();
			clientPort = request.getRemotePort();
		}
		SecurityChecker.UNameAppGardPair unameAppGardenId = null;
		try {
			// Unlike the earlier lookup, a failure here aborts the call with a Fault.
			unameAppGardenId = SecurityChecker.UNameAppGardPair.get(username);
		} catch (GeneralSecurityException e1) {
			throw new Fault(e1);
		}
		
		StringBuilder srcaddsb = new StringBuilder();
		message.put("username.token", unameAppGardenId);
		// save the source address from which the web service has been invoked
		message.put("src.address", (srcaddsb).append(clientAddress)
																.append(':').append(clientPort).toString());
		Message cxfMessage = PhaseInterceptorChain.getCurrentMessage();
		SOAPMessage soapMessage = cxfMessage.getContent(SOAPMessage.class);
		
		// Superadmin status cannot be determined without the persistence endpoint, so every call
		// is rejected when it is absent.
		IPersistence persistenceEP = WSUtils.getPersistence();
		if (persistenceEP == null) {
			//user cannot be validated
			throw new Fault(new REPlatOneSecurityException("Cannot validate user " + username));
		}
		
		if (security) {
			//check cert chain. If the user is not root, try to call custom authentication to validate it
			try {
				// A signature result supplies a one-element chain holding its signing certificate;
				// otherwise the chain comes from the certificates carried by the message.
				Object obj = message.get("wss4j.signature.result");
				Certificate[] certChain = null;
				if (obj != null) {
					@SuppressWarnings("unchecked")
					HashMap<String, Object> engine = (HashMap<String, Object>)obj;
					X509Certificate cert = (X509Certificate)engine.get(WSSecurityEngineResult.TAG_X509_CERTIFICATE); 
					if (LOGGER.isDebugEnabled()) {
						LOGGER.debug("Validating cert for user " + cert.getSubjectDN().getName());
					}
					certChain = new X509Certificate[] { cert };	
				}
				else {
					certChain = GenericAuthorizationHandler.getCertsFromMessage(message);
					if (certChain == null && (mutualHttps == null || mutualHttps)) {
						throw new Fault(new REPlatOneSecurityException("Cannot validate user " + username));	
					}
				}
				
				// superadmins skip the custom cert check
				if (cai != null && !persistenceEP.IsSuperAdminByUserName(unameAppGardenId.getUsername())) {
					// Non-superadmins are checked by the custom interceptor, which receives the
					// chain even when it is null. Otherwise GenericAuthorizationHandler validates
					// the chain, but only when one exists, so with mutualHttps false and no
					// certificates no certificate validation runs.
					cai.validateCerts(certChain, unameAppGardenId);
				}
				else if (certChain != null) {
					GenericAuthorizationHandler.validateCerts(certChain, unameAppGardenId);
				}
			}
			catch (Exception e) {
				// Any exception in this block, including the Fault thrown for a missing chain, is
				// rewrapped into one Fault carrying the original message.
				throw new Fault(new REPlatOneSecurityException("Cannot validate user " + 
						username + " due to: " + e.getMessage()));
			}
		}
		if (LOGGER.isDebugEnabled()) {
			//Print the request in the log 
			StringBuilder sb = new StringBuilder(username);
			sb.append(" [").append(clientAddress).append(":").append(clientPort).append("] (root) is calling ws: ").append(operationName);
			LOGGER.debug(sb.toString());		
		}
		
		// Outside velocity deployments the call proceeds after the identity and certificate
		// stages; per-method authorization below runs only on velocity.
		if(!FilePathUtils.isVelocity){
			if(LOGGER.isDebugEnabled()) {
				LOGGER.debug("On Mirrored Service and dispatcher skip auth info");
			}
			return;
		}		
		
		//superadmins are allowed to do everything so we don't have to check
		//their credentials
		if (persistenceEP.IsSuperAdminByUserName(unameAppGardenId.getUsername())) {
			//user is super user. each method can be called and no further parameter checks are needed
			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug("Caller " + unameAppGardenId.getUsername() + " is root, skipping other checks");
			}
			return;
		}
		
		//else, handle per-tenant credential check...
		//get method info
		QName irequest = (QName)ex.getInMessage().get("javax.xml.ws.wsdl.interface");
		// Maps each input part's local name to its type; a duplicate name would make lookups by
		// name ambiguous, so it fails the call.
		HashMap<String, Class<?>> paramname_vs_type = new HashMap<String, Class<?>>();
		WSMethodInfo ws_methodInfo = method_vs_info.get(operationName);
		if (ws_methodInfo == null) {
			ws_methodInfo = new WSMethodInfo(operationName);
			Map<QName, MessagePartInfo> whoa = boi.getOperationInfo().getInput().getMessagePartsMap();
			Class<?>[] partypes = new Class[whoa.values().size()];
			Collection<MessagePartInfo> paramsInfo = whoa.values();
			
			// Each part is stored at its declared index, so partypes follows Java parameter order
			// whatever the map's iteration order; for example, parts indexed 1 and 0 yield {type0,
			// type1}.
			int i = partypes.length;
			for (MessagePartInfo pi : paramsInfo) {
				i = pi.getIndex();
				partypes[i] = pi.getTypeClass();
				if (paramname_vs_type.put(pi.getName().getLocalPart(), pi.getTypeClass()) != null) 
					throw new Fault(new REPlatOneSecurityException("duplicate param name in method " + operationName));
			}
			
			String whatInterface = irequest.getLocalPart();
			Class<?> clazz = null;
			String serviceName = "";
			boolean found = false;
			// The WSDL interface local name is matched case-insensitively against each service's
			// interface or provider name. The first match supplies the Java interface and the
			// service name stored as the method signature.
			for (JettyServiceNames sn : JettyServiceNames.values()) {
				if (whatInterface.equalsIgnoreCase(sn.getInterfaceName()) || 
					whatInterface.equalsIgnoreCase(sn.getProviderName())) {
					found = true;
					clazz = sn.getInterfaceClass();
					serviceName = sn.toString();
					break;
				}
			}
			if (!found) {
				throw new Fault(new REPlatOneSecurityException("method access is not possible: method not found in " 
							+ whatInterface));		
			}
			Method m = null;
			try {
				// getMethod finds only public methods whose parameter types match partypes
				// exactly, and failure denies the call.
				m = clazz.getMethod(operationName, partypes);
			} catch (SecurityException e) {
				LOGGER.error("Exception " + e.toString(), e);
				throw new Fault(new REPlatOneSecurityException("method access is not possible due to " + e));
			} catch (NoSuchMethodException e) {
				LOGGER.error("Exception " + e.toString(), e);
				throw new Fault(new REPlatOneSecurityException("method access is not possible due to " + e));
			}
			ws_methodInfo.setSignature(serviceName);
			// The object returned by fillMethodInfos replaces the local one and is what gets
			// cached.
			ws_methodInfo = (WSMethodInfo)GenericAuthorizationHandler.fillMethodInfos(ws_methodInfo, m, true, paramname_vs_type);
			method_vs_info.put(operationName, ws_methodInfo);
		}
		Document xmldoc = null;
		try {
			SOAPBody body = soapMessage.getSOAPBody();
			// The owner document reached through the cloned body is what each parameter's raw
			// content is read from.
			Node node = body.cloneNode(true);
			xmldoc = node.getOwnerDocument();
		} catch (SOAPException e) {
			LOGGER.error("Exception " + e.toString(), e);
			throw new Fault(new REPlatOneSecurityException("method access is not possible due to " + e.toString()));
		}
		// Parameter info is cloned for each call, so the cached entries never hold this request's
		// content.
		HashMap<String, GenericParamInfo> params = retrieveParamsCopy(ws_methodInfo, xmldoc);
		
		// The custom interceptor receives each parameter's raw strings keyed by parameter name,
		// plus the password as a char array; any exception it throws denies the call.
		if (cai != null && !persistenceEP.IsSuperAdminByUserName(unameAppGardenId.getUsername())) {
			HashMap<String, List<String>> pcontent = new HashMap<String, List<String>>();
			for (String key : params.keySet()) {
				pcontent.put(key, params.get(key).getRawContent());
			}
			try {
				cai.checkCredentials(unameAppGardenId.getUsername(), usernameToken.getPassword().toCharArray(), 
										unameAppGardenId.getAppGardID(), ws_methodInfo.getMethodName(), pcontent);
			} catch (Exception e) {
				LOGGER.error("Exception " + e.toString(), e);
				throw new Fault(new REPlatOneSecurityException("method access is not possible due to " + e.toString()));
			}
		}
		else {
			GenericAuthorizationHandler.checkCredentials(unameAppGardenId, ws_methodInfo, params);
		}
		if (LOGGER.isDebugEnabled()) {
			//Print the request in the log 
			StringBuilder sb = new StringBuilder(username).append(" [").append(clientAddress).append(":").append(clientPort).append("] is calling ws: ").append(ws_methodInfo.getMethodName());
			LOGGER.debug(sb.toString());		
		}
	}

	
	/**
	 * Returns a new map holding a clone of every cached parameter, each with its raw content set
	 * from the given document, and leaves methodInfo's own map unchanged. Every value must be a
	 * WSParamInfo, or the cast fails.
	 */
	private HashMap<String, GenericParamInfo> retrieveParamsCopy(WSMethodInfo methodInfo, Document xmldoc) {
		HashMap<String, GenericParamInfo> original = methodInfo.getParams();
		HashMap<String, GenericParamInfo> copy = new HashMap<String, GenericParamInfo>(original.size());
		for (String param : original.keySet()) {
			WSParamInfo origInfo = (WSParamInfo)original.get(param);
			WSParamInfo paramInfo = origInfo.clone();
			paramInfo.setRawContent(xmldoc);
			copy.put(param, paramInfo);
		}
		return copy;
	}
	
	/**
	 * Uses the current CXF message's SOAP body and takes a name only when the body has exactly one
	 * child node that has a local name. Any other shape, or any exception, yields "invoke". For
	 * example, a body holding just <getDevice/> gives "getDevice", while whitespace text nodes
	 * around it raise the child count above one and leave "invoke".
	 */
	private String getOperationName() {
		String operationName = "invoke";
		try {
			Message cxfMessage = PhaseInterceptorChain.getCurrentMessage();
			SOAPMessage soapMessage = cxfMessage.getContent(SOAPMessage.class);
			if(soapMessage.getSOAPBody() != null){
				NodeList nodeList = soapMessage.getSOAPBody().getChildNodes();
				if((nodeList != null) && (nodeList.getLength() == 1)){
					Node node = nodeList.item(0);
					if(node.getLocalName() != null){
						operationName = node.getLocalName();
					}	
				}
			}
		} catch(Exception e) {
			LOGGER.error("Failed to get the operation name from the message due to " + e.getMessage(), e);
		}
		return operationName;
	}

}
