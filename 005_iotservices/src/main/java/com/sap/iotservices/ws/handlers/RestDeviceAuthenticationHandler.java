package com.sap.iotservices.ws.handlers;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sap.iotservices.common.authorization.IAuthorizationService;
import com.sap.iotservices.common.protobuf.gateway.MeasureProtos;
import com.sap.iotservices.gateway.validation.MeasureMessageStatus;
import com.sap.iotservices.system.AuthCredentials;
import com.sap.iotservices.system.AuthElement;
import com.sap.iotservices.utils.DefaultConstants;
import com.sap.iotservices.utils.FilePathUtils;
import com.sap.iotservices.utils.VMArgName;
import com.sap.iotservices.wsutils.impl.WSUtils;

import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.LinkedList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.HttpMethod;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.apache.cxf.jaxrs.ext.RequestHandler;
import org.apache.cxf.jaxrs.model.ClassResourceInfo;
import org.apache.cxf.message.Message;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Handler for the REST Devices WS enabling authentication against
 * client certificate when retrieving commands or sending measures.
 *
 */
public class RestDeviceAuthenticationHandler implements RequestHandler {
    
    /** Convenience object used to convey a Not Found (404) response. */
    final static Response NOT_FOUND_RESP = 
            Response.status(Response.Status.NOT_FOUND).build();

    /** Convenience object used to convey an Unauthorized (401) response. */
    final static Response UNAUTHORIZED_RESP = 
            Response.status(Response.Status.UNAUTHORIZED).build();
    
    /** 
     * Convenience object used to convey a MethodNotAllowed (405) response. 
     * Message: only POST is allowed.
     */
    final static Response ONLY_POST_ALLOWED_RESP = 
            Response.status(Response.Status.METHOD_NOT_ALLOWED)
            .allow(HttpMethod.POST).build();
    
    /** 
     * Convenience object used to convey a MethodNotAllowed (405) response. 
     * Message: only GET is allowed.
     */
    final static Response ONLY_GET_ALLOWED_RESP = 
            Response.status(Response.Status.METHOD_NOT_ALLOWED)
            .allow(HttpMethod.GET).build();
    
    /** Convenience object used to convey an Internal error (500) response. */
    final static Response INTERNAL_ERROR_RESP = 
            Response.status(Response.Status.INTERNAL_SERVER_ERROR).build();

    private static final Logger LOGGER = LoggerFactory.getLogger(RestDeviceAuthenticationHandler.class);
    
    /** Constant for the name of the header field containing the Client Certificate issuer CN. */
    final static String SSL_CLIENT_USER = "ssl_client_user";
    
    /** Constant string fragment marking the start of the Measures path in the REST API. */
    private static final String MEASURES_STR = "/measures/";
    /** Constant value computed from the length of the {@link #MEASURES_STR} constant. */
    private static final int MEASURES_STR_LENGTH = MEASURES_STR.length();
    
    /** Constant string fragment marking the start of the Commands path in the REST API. */
    private static final String COMMANDS_STR = "/commands/";
    /** Constant value computed from the length of the {@link #COMMANDS_STR} constant. */
    private static final int COMMANDS_STR_LENGTH = COMMANDS_STR.length();

    /** Constant MediaType instance for Protobuf-type content. */
    private static final MediaType APPLICATION_PROTOBUF_TYPE = new MediaType("application", "x-protobuf");

    /** ObjectMapper used to write out JSON responses. */
    private static ObjectMapper jsonMapper = new ObjectMapper().setSerializationInclusion(JsonInclude.Include.NON_NULL);
    
    /** Flag indicating whether validation of Measures content is enabled. */
    private static boolean isMeasureValidationEnabled = FilePathUtils.parseBooleanSysProperty(
            VMArgName.com_sap_iotservices_enableMeasureValidation);

    /**
     * The auto on-boarding flag is only read here to log that it is disabled. It is not stored,
     * and it does not change how requests are handled.
     */
    public RestDeviceAuthenticationHandler() {
        boolean isAutoOnBoardingEnabled = FilePathUtils.parseBooleanSysProperty(VMArgName.com_sap_iotservices_gateway_enableAutoOnBoarding);
        if (!isAutoOnBoardingEnabled) {
            LOGGER.info("RestDeviceAuthenticationHandler - auto on-boarding of devices and sensors is disabled.");
        }
    }

    /**
     * Processes received requests.
     *
     * @return <code>null</code> if the request is to be forwarded to its intended target,
     * otherwise a {@link Response} instance if the request should be short-circuited and
     * answered by this handler.
     */
    @Override
    @SuppressWarnings("rawtypes")
    public Response handleRequest(Message m, ClassResourceInfo resourceClass) {
        // The handler relies on CXF storing the servlet request in the message under
        // "HTTP.REQUEST". Every later step reads the URI, method and headers from it.
        final HttpServletRequest request = (HttpServletRequest)m.get("HTTP.REQUEST");
        final String uri = request.getRequestURI();
        final String method = request.getMethod();  // GET or POST
        
        LOGGER.debug("Got uri '{}', method {}", uri, method);
        // Dispatch by endpoint path
        if (uri.startsWith(COMMANDS_STR)) {
            return handleCommandsRequest(request);
        }
        else if (uri.startsWith(MEASURES_STR)) {
            return handleMeasuresRequest(request);
        }
        
        // The request path is not recognized: return 404
        return NOT_FOUND_RESP;
    }
    
    /**
     * Processes the incoming request of the Measures endpoint.
     * 
     * @param request the incoming request.
     * @return <code>null</code> if proper authentication succeeded, an error {@link Response} otherwise.
     */
    protected Response handleMeasuresRequest(HttpServletRequest request) {
        final String uri = request.getRequestURI();
        final String method = request.getMethod();  // GET or POST
        
        // Allow only POST for measures
        if(!HttpMethod.POST.equals(method)) {
            LOGGER.warn("Invalid HTTP method {} for the service {}, request not authorized.", method, uri);
            return ONLY_POST_ALLOWED_RESP;
        }
        
        // A missing authorization service yields 500 before any credentials are looked at, so no
        // request passes unchecked.
        IAuthorizationService authService = WSUtils.getAuthService();
        if(authService == null){ 
            LOGGER.error("Internal error: cannot get a reference of authorization service!");
            return INTERNAL_ERROR_RESP;
        }
        
        // The CN may be null when the header is absent. It is still added to the credentials, and
        // the authorization service decides.
        String clientCN = getSslClientCertFromRequest(request);
        
        AuthCredentials authCredentials = new AuthCredentials();
        authCredentials.addAuthElement(AuthElement.CLIENT_COMMON_NAME, clientCN);
        // Everything after the "/measures/" prefix becomes the ID. For example, "/measures/dev-1"
        // gives "dev-1", "/measures/" gives an empty string, and "/measures/a/b" gives "a/b".
        String deviceAlternateId =  getDeviceAlternateIdFromRequest(request);
        authCredentials.addAuthElement(AuthElement.DATA_INGEST_TOPIC, deviceAlternateId);
        
        boolean authorized = false;
        // Any exception from the authorization service leaves authorized false. Failures therefore
        // answer 401, not 500.
        try{
            authorized = authService.authorizeDataIngest(authCredentials);
        }
        catch(Exception e){
            LOGGER.error("Authorization error on measures endpoint with header data deviceAlternateId: '{}', clientCN: '{}' due to {}", 
                    deviceAlternateId, clientCN, e.getMessage(), e);
        }   
        
        // Measures failures carry a body shaped to the client's content type, whereas commands
        // failures return a bare 401.
        if(!authorized) {
            LOGGER.warn("Authorization failure for device alternate ID '{}' and certificate CN '{}'", deviceAlternateId, clientCN);
            // Build an error response content as per requested content-type
            return buildMeasureErrorResponse(Response.Status.UNAUTHORIZED, 
                    String.format("%s for device alternate ID '%s', certificate CN '%s'.", 
                            "Unauthorized", deviceAlternateId, clientCN), request);
        }
        
        // Authentication OK: let the request proceed
        return null;
    }

    /**
     * Processes the incoming request of the Commands endpoint.
     * 
     * @param request the incoming request.
     * @return <code>null</code> if proper authentication succeeded, an error {@link Response} otherwise.
     */
    protected Response handleCommandsRequest(HttpServletRequest request) {
        final String uri = request.getRequestURI();
        final String method = request.getMethod();  // GET or POST
        
        // Allow only GET for commands
        if(!HttpMethod.GET.equals(method)) {
            LOGGER.warn("Invalid HTTP method {} for the service {}, request not authorized.", method, uri);
            return ONLY_GET_ALLOWED_RESP;
        }
        
        IAuthorizationService authService = WSUtils.getAuthService();
        if(authService == null){ 
            LOGGER.error("Internal error: cannot get a reference of authorization service!");
            return INTERNAL_ERROR_RESP;
        }
        
        // Same credential extraction as for measures, but the alternate ID goes under
        // COMMAND_TOPIC instead of DATA_INGEST_TOPIC.
        String clientCN = getSslClientCertFromRequest(request);
        
        AuthCredentials authCredentials = new AuthCredentials();
        authCredentials.addAuthElement(AuthElement.CLIENT_COMMON_NAME, clientCN);
        String deviceAlternateId =  getDeviceAlternateIdFromRequest(request);
        authCredentials.addAuthElement(AuthElement.COMMAND_TOPIC, deviceAlternateId);
        
        boolean authorized = false;
        try{
            // An exception here also leaves authorized false, so the client sees 401.
            authorized = authService.authorizeCommandDelivery(authCredentials);
        }
        catch(Exception e){
            LOGGER.error("Authorization error on commands endpoint with header data deviceAlternateId: {}, clientCN: {} due to {}", 
                    deviceAlternateId, clientCN, e.getMessage(), e);
        }   
        
        if(!authorized) {
            LOGGER.warn("Authorization failure for device alternate ID '{}' and certificate CN '{}'", deviceAlternateId, clientCN);
            // The shared static 401 has no body, whatever content type the request used.
            return UNAUTHORIZED_RESP;
        }
        
        // Authentication OK: let the request proceed
        return null;
    }
    
    /**
     * Builds an error response on the Measure WS, taking the content-type into account.<br/>
     * Accepts and processes only Protobuf and JSON content types. If none of the previous is found,
     * an error response without body is returned.
     * 
     * @param code the status code to be set in the response.
     * @param message an optional descriptive message to be added to the response body.
     * @param request the original HTTP request.
     * @return the built response.
     */
    private Response buildMeasureErrorResponse(Response.Status code, String message, HttpServletRequest request) {
        // When response content-type validation is disabled, respond with bare rc only
        if(!isMeasureValidationEnabled) {
            // The validation flag is read once when the class loads, so changing the system
            // property later has no effect.
            return Response.status(code).build();
        }
        
        MediaType responseContentType = null;
        // Check the content-type from the incoming request
        MediaType requestContentType;
        try {
            // valueOf rejects a null or malformed Content-Type. The exception is swallowed to
            // null, isCompatible(null) is false, and selection falls through to the Accept header.
            requestContentType = MediaType.valueOf(request.getContentType());
        }
        catch(Exception e){
            requestContentType = null;
        }
        if(MediaType.APPLICATION_JSON_TYPE.isCompatible(requestContentType)){
            // JSON request: set JSON response including charset info
            responseContentType = MediaType.APPLICATION_JSON_TYPE.withCharset(StandardCharsets.UTF_8.name());
        }
        else if(APPLICATION_PROTOBUF_TYPE.isCompatible(requestContentType)){
            // Protobuf request: set Protobuf response
            responseContentType = APPLICATION_PROTOBUF_TYPE;
        }
        // If content-type not passed, look into the Accept header
        else {
            @SuppressWarnings("unchecked")
            Enumeration<String> acceptHeaders = request.getHeaders("Accept");
            while(acceptHeaders != null && acceptHeaders.hasMoreElements()){
                // Accept values are lowercased and matched by substring, and the first header
                // value naming either type wins. Within one value protobuf is tested first, so
                // "application/json, application/x-protobuf" yields protobuf.
                String header = acceptHeaders.nextElement().toLowerCase(DefaultConstants.DEFAULT_LOCALE);
                if(header.contains(APPLICATION_PROTOBUF_TYPE.toString())){
                    responseContentType = APPLICATION_PROTOBUF_TYPE;
                    break;
                }
                else if(header.contains(MediaType.APPLICATION_JSON)){
                    responseContentType = MediaType.APPLICATION_JSON_TYPE.withCharset(StandardCharsets.UTF_8.name());
                    break;
                }
            }
        }

        // Build the response body
        if(message == null) {
            // A null message becomes the status reason phrase, for example "Unauthorized" for 401.
            message = code.getReasonPhrase();
        }
        
        Response.ResponseBuilder builder = Response.status(code);

        // Build a simple response for JSON
        if(MediaType.APPLICATION_JSON_TYPE.isCompatible(responseContentType)){
            // The JSON body is a one-element array holding a single status record with the numeric
            // code and message. The mapper omits null fields.
            final List<MeasureMessageStatus> statusRecords = new LinkedList<MeasureMessageStatus>();
            statusRecords.add(new MeasureMessageStatus(code.getStatusCode(), message));

            try {
                String body = jsonMapper.writeValueAsString(statusRecords);
                builder.type(responseContentType);
                builder.entity(body);
                LOGGER.debug("Generated JSON response: {}", body);
            } catch (JsonProcessingException e) {
                // If serialization fails, the response keeps its status but gets neither a type
                // nor a body.
                LOGGER.error("Error while serialising response into JSON: {}.", e.getMessage());
            }
        }
        // Build a Protobuf-compliant response
        else if(APPLICATION_PROTOBUF_TYPE.isCompatible(responseContentType)){
            // The protobuf body carries the numeric status, such as 401, and the message as its
            // only entry.
            final MeasureProtos.MeasureResponse.Builder bodyBuilder = MeasureProtos.MeasureResponse.newBuilder().setCode(code.getStatusCode());
            bodyBuilder.addMessages(message);
            builder.entity(bodyBuilder.build().toByteArray());
            builder.type(responseContentType);
        }
        // Without any matching content-type, do not return anything (empty message body)
        
        return builder.build();
    }

    /**
     * Gets the Alternate ID of the device provided in the request path (the end of the URI). 
     * @param request the incoming request.
     * @return the device alternate ID.
     */
	private String getDeviceAlternateIdFromRequest(HttpServletRequest request){
		// For a URI matching neither prefix the ID stays null. Calls coming through handleRequest
		// have already matched a prefix.
		String uri = request.getRequestURI();
		String id = null;
		
		if (uri.startsWith(MEASURES_STR)) {
		    id = uri.substring(MEASURES_STR_LENGTH);
		} else if (uri.startsWith(COMMANDS_STR)){
		    id = uri.substring(COMMANDS_STR_LENGTH);
		}
		
		LOGGER.debug("getDeviceIdFromRequest returns '{}'", id);
		return id;
	}
	
	/**
	 * Extracts the certificate CN from the request headers.
	 * @param request the incoming request.
	 * @return the certificate CN of the issuer of the client certificate, if found, <code>null</code> otherwise.
	 */
	private String getSslClientCertFromRequest(HttpServletRequest request) {
        // Header names are compared with equals, so only the exact lowercase "ssl_client_user"
        // matches. The first matching name wins, and getHeader returns its first value.
        @SuppressWarnings("unchecked")
        Enumeration<String> headerNames = request.getHeaderNames();
        while (headerNames.hasMoreElements()) {
            String key = headerNames.nextElement();
            if (key.equals(SSL_CLIENT_USER)) {
                return request.getHeader(key);
            }
         }
        
        return null;
    }
}
