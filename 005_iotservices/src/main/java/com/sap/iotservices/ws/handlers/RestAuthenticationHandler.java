/*
 * Authenticates and authorizes each REST request inside the CXF chain; returning null lets the
 * request continue, and any Response stops it. The steps run in order. Non-LAN endpoints read the
 * client certificate chain, then basic credentials are resolved to a user/tenant pair. The
 * certificate is checked by the built-in handler or a custom interceptor, and the password is
 * checked unless the credentials are cached. The identity is then stored in the message. Api-docs
 * requests get category and user-level data placed in the Exchange. Other requests, on Velocity
 * and for non-super-admins, build parameter values from the query, the path and sometimes the
 * body, and check them against the caller's permissions.
 */
package com.sap.iotservices.ws.handlers;

import com.sap.iotservices.ephooks.CustomAuthenticationInterceptor;
import com.sap.iotservices.seccheck.SecurityCheckHandler;
import com.sap.iotservices.security.SessionAuthUtils;
import com.sap.iotservices.security.UserBasicAuthCredentials;
import com.sap.iotservices.utils.FilePathUtils;
import com.sap.iotservices.utils.Pair;
import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.ws.GenericParamInfo;
import com.sap.iotservices.ws.HttpMethodInfo;
import com.sap.iotservices.ws.UriInfo;
import com.sap.iotservices.ws.endpoints.IPersistence;
import com.sap.iotservices.ws.handlers.utils.AuthenticationUtil;
import com.sap.iotservices.ws.info.PlatUserLevel;
import com.sap.iotservices.ws.info.UserPermissions;
import com.sap.iotservices.ws.interceptors.GenericAuthorizationHandler;
import com.sap.iotservices.ws.proxy.IProxyPlatUser;
import com.sap.iotservices.ws.pub.SecurityChecker;
import com.sap.iotservices.wsconst.annotations.ApiCategory;
import com.sap.iotservices.wsconst.annotations.ApiSubCategory;
import com.sap.iotservices.wsutils.ResponseUtils;
import com.sap.iotservices.wsutils.impl.WSUtils;

import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.cert.Certificate;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.security.auth.login.LoginException;
import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.core.Response;

import org.apache.commons.io.IOUtils;
import org.apache.cxf.interceptor.security.AuthenticationException;
import org.apache.cxf.io.CachedOutputStream;
import org.apache.cxf.jaxrs.ext.RequestHandler;
import org.apache.cxf.jaxrs.model.ClassResourceInfo;
import org.apache.cxf.message.Exchange;
import org.apache.cxf.message.Message;
import org.apache.cxf.phase.PhaseInterceptorChain;
import org.eclipse.jetty.server.Request;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RestAuthenticationHandler implements RequestHandler {
    private static final String LOG_MESSAGE_INVALID_FORMAT = "Api category and subCategory have been specified in a invalid format from the client: we do not use this info";
    private static final String DEFAULT_ENCODING = "UTF-8";

    private static final Logger LOGGER = LoggerFactory.getLogger(RestAuthenticationHandler.class);
    private static final String USER_ID_PARAM = "userId";
    private static final String TENANT_ID_PARAM = "tenantId";
    /**
     * One static instance is shared by all handlers; it is used only to derive UriInfo from a
     * message.
     */
    private static WSUtils wsUtils = new WSUtils();
    /**
     * When true, no certificates are read and certChain stays null for the whole request.
     */
    private boolean isLANendpoint = false;
    /**
     * null is treated like true, so a certificate is required unless the value is explicitly
     * false.
     */
    private Boolean mutualHttps = null;

    public RestAuthenticationHandler(boolean isLANendpoint, Boolean mutualHttps) {
        this.isLANendpoint = isLANendpoint;
        this.mutualHttps = mutualHttps;
    }

    @Override
    public Response handleRequest(Message m, ClassResourceInfo resourceClass) {
        Certificate[] certChain = null;
        if(!isLANendpoint){
            certChain = GenericAuthorizationHandler.getCertsFromMessage(m);
            // For example, with mutualHttps false and no client certificate the request goes on to
            // credential checks, but with null or true it is rejected with 401.
            if(certChain == null && (mutualHttps == null || mutualHttps)){
                return ResponseUtils.buildUnauthorizedResponse();
            }
        }

        UserBasicAuthCredentials requestCredentials = SessionAuthUtils.getUserBasicAuthCredentials(m);

        /* check credentials info */
        if(null == requestCredentials){
            return ResponseUtils.buildUnauthorizedResponse();
        }

        /*Get platuserdata from proxy app gard*/
        SecurityChecker.UNameAppGardPair pair = null;
        // Failures are sorted by type. AuthenticationException means bad credentials and gives
        // 401. GeneralSecurityException or IllegalArgumentException gives 403, and so does a null
        // pair below.
        try {
            pair = AuthenticationUtil.getUserDataFromMessage(m, requestCredentials.getUsername());
        } catch (AuthenticationException authenticationException) {
            // In case of invalid credentials return Unauthorized (user error code).
            LOGGER.warn("Failed to authenticate.");
            return ResponseUtils.buildUnauthorizedResponse();
        } catch (GeneralSecurityException|IllegalArgumentException e) {
            // In case of other errors return Forbidden.
            LOGGER.error("Failed to get user data from message.", e);
            return ResponseUtils.buildForbiddenResponse();
        }
        if(null == pair){
            LOGGER.warn("DEBUG User data was not found: Access forbidden.");
            return ResponseUtils.buildForbiddenResponse();
        }

        IPersistence persistenceEP = WSUtils.getPersistence();

        // Without the persistence endpoint, neither the password nor the super-admin status can be
        // checked, so the request is refused.
        if(persistenceEP == null)
        {
            LOGGER.error("Not able to load Persistence endPoint and check the password");
            return ResponseUtils.buildUnauthorizedResponse();
        }

        CustomAuthenticationInterceptor cai = WSUtils.getCustomAuthenticationInterceptor();

        try {
            // The built-in validator runs when there is no custom interceptor or the user is a
            // super admin, and only if a certificate was presented. Otherwise the custom
            // interceptor runs even when certChain is null. Any exception from either path gives
            // 401.
            if ((cai == null) || persistenceEP.IsSuperAdminByUserName(pair.getUsername())) {
                // check the 2 Way Mutual Auth on the user certificate
                if(certChain != null) {
                    GenericAuthorizationHandler.validateCerts(certChain, pair);
                }
            }
            else {
                cai.validateCerts(certChain, pair);
            }
        } catch(Exception e) {
            LOGGER.error("Authentication of user " + pair.getUsername() + " failed due to: " + e, e);
            return ResponseUtils.buildUnauthorizedResponse();
        }

        // The password is captured here, before destroy() is called on the credentials further
        // down.
        String password = String.valueOf(requestCredentials.getPassword());

        LOGGER.debug("user auth successful - user: " + pair.getUsername() + ", tenantid: " + pair.getAppGardID() + ", geneticCode: " + pair.getGeneticCode());

        // Identity values go on the current chain message under "plat1.*" keys so later processing
        // of this request can read them.
        Message cxfMessage = PhaseInterceptorChain.getCurrentMessage();

        cxfMessage.put("plat1.username", pair.getUsername());
        cxfMessage.put("plat1.tenantid", pair.getAppGardID());
        cxfMessage.put("plat1.password", password);
        cxfMessage.put("plat1.userid", pair.getUserId());
        cxfMessage.put("plat1.isinstanceowner", pair.isInstanceOwner());

        // Credentials already marked as cached skip the database password lookup below.
        boolean credentialsCached = requestCredentials.isCached();

        // An empty password, or no user matching name and password, disposes the session and
        // returns 401.
        if (!credentialsCached &&
                (Plat1CommonUtils.isNullOrEmpty(password) || persistenceEP.GetPlatUserByUsernameAndPsw(pair.getUsername(), password) == null)) {
            LOGGER.error("Invalid credentials for user: " + pair.getUsername());
            SessionAuthUtils.disposeSession(m);
            return ResponseUtils.buildUnauthorizedResponse();
        }

        // After the first successful lookup, the credentials and the session user info are cached
        // so later requests can skip the database check.
        if (!credentialsCached){
            SessionAuthUtils.cacheUserBasicAuthCredentials(m, requestCredentials);

            SessionAuthUtils.cacheSessionUserInfo(m,SessionAuthUtils.getSessionUserInfo(persistenceEP, m, requestCredentials, false));
        }

        requestCredentials.destroy();
                
        /* we need to get the UriInfo from the servlet Request */
        UriInfo uriInfo = wsUtils.getUriInfo(m);

        // When uriInfo is null, the api-docs branch is skipped and the null check further down
        // rejects the request, unless an earlier return is taken first.
        if(uriInfo != null){
            if(LOGGER.isDebugEnabled())
                LOGGER.debug(pair.getUsername()+" ["+uriInfo.getCallerAddr()+"] is calling ws: "+uriInfo.getFullUri());

            //Retrieve the apiCategory infos specified from the client
            if(uriInfo.isApiDocs()){
                Exchange exc = cxfMessage.getExchange();
                // With no Exchange the request still continues (null), but without category or
                // level data.
                if(exc == null){
                    LOGGER.error("Unable to add the apiCategory to the message Exchange due to NULL Exchange in the cxfMessage");
                    return null;
                }

                //Forward the Request URL in the Exchange
                exc.put("plat1.requestUrl", uriInfo.getFullUri()); 

                readAndForwardApiCategoryAndSubCategory(uriInfo.getRequest().getQueryString(),exc);

                //Add now in the Exchange heaer, the Current User Level
                PlatUserLevel userLevel = null;
                //Now check if the current user is the SuperAdmin. In that case we do not need to query PlatSecPolicy!

                if(persistenceEP.IsSuperAdminByUserName(pair.getUsername())){
                    userLevel = PlatUserLevel.SUPERADMIN;
                }
                else{
                    /*GET USER LEVEL FROM DB*/
                    Pair<UserPermissions>  credentials = SecurityCheckHandler.get().GetCredentialsFromUserName(pair);
                    if(credentials != null)
                        userLevel = credentials.getValue().getLevel();
                }

                if(userLevel != null)
                    exc.put("plat1.userLevel", userLevel.toString());
                else
                    LOGGER.error("Unable to add the PlatUser LEVEL to the message Exchange because we are not able to retrieve it from PlatSecPolicy");

                // Api-docs requests continue without the parameter authorization below.
                return null;
            }
        }

        // Outside Velocity the request continues here with no parameter authorization.
        if(!FilePathUtils.isVelocity){
            if(LOGGER.isDebugEnabled())
                LOGGER.debug("On Mirrored Service and dispatcher skip auth info");
            return null;
        }

        /* check if user is superadmin, in this case we give right to access */
        if(persistenceEP.IsSuperAdminByUserName(pair.getUsername()))
            return null;

        // Reached only on Velocity for a non-super-admin; without request information,
        // authorization cannot be checked.
        if(uriInfo == null){
            LOGGER.warn("Cannot gather info from Request");
            return ResponseUtils.buildUnauthorizedResponse();
        }

        // Any exception while building parameters or checking permissions, including the
        // LoginException from a path mismatch, gives 403.
        try {
            /* create a list of params object from request */
            HashMap<String,GenericParamInfo> params = setParamsOrderAndValues(uriInfo, m, pair);

            /* check if user is authorized to call the ws */
            if(cai != null) 
            {
                // we want the GenericParamInfo object to be serialized as String using raw Map<String,List<String>>
                HashMap<String,List<String>> pcontent = new HashMap<String,List<String>>();
                // The custom interceptor receives plain string lists instead of GenericParamInfo
                // objects.
                for (Map.Entry<String, GenericParamInfo> obj : params.entrySet())
                {
                    pcontent.put(obj.getKey(), obj.getValue().getRawContent());
                }
                Map<String, String> headers = new HashMap<String, String>();
                // Assumes the servlet request is a Jetty Request. The header map keeps one value
                // per header name, the one getHeader returns.
                Request request = (Request) uriInfo.getRequest();
                Enumeration<?> he = request.getHeaderNames();
                while(he.hasMoreElements()) {
                    String headerName = (String)he.nextElement();
                    headers.put(headerName, request.getHeader(headerName));
                }
                cai.checkCredentials(headers, pair.getAppGardID(), uriInfo.getOperationName(), pcontent);
            }
            else
                GenericAuthorizationHandler.checkCredentials(pair, uriInfo.getMethodInfo(), params);

        } catch (Exception pe) {
            LOGGER.error(uriInfo.getCallerAddr()+" generated this exception for url "+uriInfo.getFullUri()+": "+pe, pe);
            return ResponseUtils.buildForbiddenResponse();
        }

        return null;
    }

    /**
     * Builds the values of the method's declared parameters. For each one it tries the query
     * string first, then a path segment with the same name (case-insensitive, braces ignored).
     * After that come the caller's id or tenant for userId and tenantId. If exactly one declared
     * parameter is still empty, the request body may be used for it. Only parameters that end up
     * with content are returned.
     */
    private HashMap<String,GenericParamInfo> setParamsOrderAndValues(UriInfo uriInfo, Message message, SecurityChecker.UNameAppGardPair pair) throws LoginException{
        HttpMethodInfo methodInfo = uriInfo.getMethodInfo();
        String tokens[] = uriInfo.getTokens();
        HttpServletRequest request = uriInfo.getRequest();
        String names[] = methodInfo.getPathTokens();
        // Path names line up with tokens shifted by one. For example, names ["{id}"] need tokens
        // like [t0, "42"], and "id" then gets tokens[1] = "42". Any other length throws
        // LoginException.
        if(names.length != tokens.length-1){
            throw new LoginException("Declared RESTful WS paramters does not match with request");
        }

        HashMap<String,GenericParamInfo> paramsStructure = methodInfo.getParams();
        HashMap<String,GenericParamInfo> valuedParams = new HashMap<>(paramsStructure.size());
        // Legacy URIs skip names[0] when matching path parameters.
        int startIdx = uriInfo.isLegacy() ? 1 : 0;
        for(Map.Entry<String,GenericParamInfo> entry : paramsStructure.entrySet()){
            String key = entry.getKey();
            GenericParamInfo origInfo = entry.getValue();
            // Values are added to a clone, not to the entry from methodInfo.
            GenericParamInfo valuedParam = origInfo.clone(null);
            String queryParam = request.getParameter(key);
            boolean paramInPath = false;
            if(Plat1CommonUtils.isNullOrEmpty(queryParam)){
                // The loop does not stop at a match, so if two path names match the key, the later
                // token wins.
                for(int i=startIdx; i< names.length; i++){
                    if(key.equalsIgnoreCase(names[i].replaceAll("[\\{\\}]", ""))){
                        queryParam = tokens[i+1];
                        paramInPath = true;
                    }
                }
                if(!paramInPath){
                    // The fallbacks apply only when the key is neither in the query nor in the
                    // path. userId comes from a database lookup of the caller and is left empty if
                    // the user is not found.
                    if(USER_ID_PARAM.equalsIgnoreCase(key)){
                        IProxyPlatUser userCaller = WSUtils.getDBProxy().GetPlatUserByUsername(pair.getUsername());
                        if(userCaller != null){
                            valuedParam.addContent(String.valueOf(userCaller.getId()));
                        }
                    }
                    else if(TENANT_ID_PARAM.equalsIgnoreCase(key)){
                        valuedParam.addContent(String.valueOf(pair.getAppGardID()));
                    }
                }
            }
            if(!Plat1CommonUtils.isNullOrEmpty(queryParam)){
                // Path values are added as they are; query values are trimmed below.
                if(paramInPath){
                    valuedParam.addContent(queryParam);
                }
                else{
                    String[] contents = request.getParameterValues(key);
                    if(contents != null ){
                        for(String content : contents){
                            // Every value of a repeated query parameter is kept, with quotes and
                            // apostrophes removed from both ends, so "'abc'" becomes abc.
                            valuedParam.addContent(Plat1CommonUtils.trimEnd(Plat1CommonUtils.trimStart(content,"\"'"),"\"'"));
                        }
                    }

                }

            }
            if(valuedParam.hasRawContent())
                valuedParams.put(key, valuedParam);
        }

        // The body is consulted only when exactly one declared parameter is still without a value.
        // Even then, only a parameter with an authorization grain is filled from it.
        if(valuedParams.keySet().size() == (paramsStructure.keySet().size() - 1)){
            for(Map.Entry<String,GenericParamInfo> entry : paramsStructure.entrySet()){
                String key = entry.getKey();
                GenericParamInfo origInfo = entry.getValue();
                if(origInfo.getAuthorizationGrain() == null){
                    continue;
                }
                GenericParamInfo valuedParam = origInfo.clone(null);
                String bodyParam = null;
                if(!valuedParams.containsKey(key)){
                    try {
                        String encoding = request.getCharacterEncoding();
                        if (encoding == null) {
                            encoding = DEFAULT_ENCODING;
                        }
                        InputStream is = message.getContent(InputStream.class);
                        // If there is no body stream, the parameter is skipped and stays out of
                        // the result.
                        if(is == null)
                            continue;
                        try (CachedOutputStream bos = new CachedOutputStream();) {
                            IOUtils.copy(is, bos);
                            bos.flush();
                            is.close();
                            bodyParam = IOUtils.toString(bos.getInputStream(), encoding);
                            // The consumed stream is replaced with one re-read from the cache, so
                            // later stages can still read the body.
                            message.setContent(InputStream.class, bos.getInputStream());
                        } catch (Exception e) {
                            is.close();
                            throw e;
                        }
                    } catch (Exception e) {
                        // A body that cannot be read is logged, and the parameter is left out
                        // rather than failing the request.
                        LOGGER.info("Cannot extract body content from "+methodInfo.getMethodName()+" due to "+e, e);
                    }
                    if(bodyParam != null){
                        // Serializable proxy parameters have their XML-escaped angle brackets
                        // restored before the check. Only &gt; and &lt; are unescaped.
                        if (origInfo.getIsIProxySerializable()) {
                            bodyParam = bodyParam.replaceAll("&gt;",">");
                            bodyParam = bodyParam.replaceAll("&lt;","<");
                        }
                        valuedParam.addContent(bodyParam);
                        valuedParams.put(key, valuedParam);
                    }
                }
            }
        }
        return valuedParams;
    }

    /**
     *Read the apiCategory and apiSubCategory specified by the client (e.g.  apiCategory=apps).
     *Forward them in the message Exchange
     *
     *Note: The parameter apiCategory is mandatory in the query string,
     *      while the parameter apiSubCategory is optional.
     *
     */
    private void readAndForwardApiCategoryAndSubCategory(String queryStr,Exchange exchange){
        // Records apiCategory, and optionally apiSubCategory, in the Exchange only when the query
        // string has exactly the expected shape. Anything else is logged and ignored.
        if(Plat1CommonUtils.isNullOrEmpty(queryStr) || exchange == null){
            LOGGER.debug("No api category has been specified from the client");
            return;
        }

        if(!queryStr.contains("apiCategory")){
            LOGGER.warn("Query string doesn't contain apiCategory info in a valid format: we do not use this info");
            return;
        }

        String apiCategoryStr = null;
        String apiSubCategoryStr = null;


        if(queryStr.contains("apiSubCategory")){
            //Split the query string representing the parameters, based on the separator '&'
            String [] arguments = queryStr.split("&");

            // With a subcategory there must be exactly two parts, and the first is taken as the
            // category whatever its name. "apiCategory=apps&apiSubCategory=x" gives "apps" and
            // "x".
            if(arguments == null || arguments.length != 2){
                LOGGER.warn(LOG_MESSAGE_INVALID_FORMAT);
                return;
            }

            //Now extract the single parameter arguments composed always by a name and a value (name=value)
            String apiCategoryParam = arguments[0];
            String apiSubCategoryParam = arguments[1];

            if(!apiCategoryParam.contains("=") || !apiSubCategoryParam.contains("=")){
                LOGGER.warn(LOG_MESSAGE_INVALID_FORMAT);
                return;
            }

            //Now extract the value of the corresponding arguments
            String[] categValue = apiCategoryParam.split("=");
            String[] subCategValue = apiSubCategoryParam.split("=");

            // A value that itself contains "=", or one left empty, gives an array length other
            // than 2 and is rejected.
            if(Plat1CommonUtils.isNullOrEmpty(categValue) || Plat1CommonUtils.isNullOrEmpty(subCategValue) || categValue.length != 2 || subCategValue.length !=2){
                LOGGER.warn(LOG_MESSAGE_INVALID_FORMAT);
                return;
            }

            apiCategoryStr = categValue[1];
            apiSubCategoryStr = subCategValue[1];
        }
        else{
            //Split the query string representing the parameters
            String[] categValue = queryStr.split("=");
            if(Plat1CommonUtils.isNullOrEmpty(categValue) || categValue.length != 2){
                LOGGER.warn("Api category has been specified in a invalid format from the client: we do not use this info");
                return;
            }
            apiCategoryStr = categValue[1];

        }

        //Now we are in the position to retrieve the real  api category and sub category enum values based on the params
        if(apiCategoryStr != null){
            // Only names that map to a known ApiCategory are stored. The subcategory is stored
            // only when the category is valid and the subcategory is known too.
            ApiCategory apiCategory = ApiCategory.getCategoryByName(apiCategoryStr);

            if(apiCategory != null){
                //Now put in the exchange the api Category value specified by the client
                exchange.put("apiCategory", apiCategoryStr);


                if(apiSubCategoryStr != null){
                    ApiSubCategory apiSubCategory = ApiSubCategory.getSubCategoryByName(apiSubCategoryStr);
                    if(apiSubCategory != null){
                        exchange.put("apiSubCategory", apiSubCategoryStr);
                    }
                    else{
                        LOGGER.warn("The not valid api sub category {} has been specified from the client: we do not use this info",apiSubCategoryStr);
                    }
                }
            }
            else{
                LOGGER.warn("The not valid api category {} has been specified from the client: we do not use this info",apiCategoryStr);
            }
        }
    }
}
