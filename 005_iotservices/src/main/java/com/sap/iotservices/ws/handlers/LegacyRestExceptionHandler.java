/*
 * Turns exceptions from REST resources into HTTP responses and leaves normal responses unchanged.
 * toResponse logs the exception and builds a 500 XML response whose body is either the exception
 * text or a fixed masking string. The one exception is an empty-list index error, which becomes
 * 204. convertFaultToResponse hands a throwable to whatever mapper CXF has registered for its
 * runtime class. Masking depends on a static flag read once, when the class loads.
 */
package com.sap.iotservices.ws.handlers;

import com.sap.iotservices.exceptions.Plat1ValidationException;
import com.sap.iotservices.utils.FilePathUtils;
import com.sap.iotservices.utils.VMArgName;

import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;

import org.apache.cxf.jaxrs.ext.ResponseHandler;
import org.apache.cxf.jaxrs.model.OperationResourceInfo;
import org.apache.cxf.jaxrs.provider.ProviderFactory;
import org.apache.cxf.message.Message;
import org.apache.cxf.phase.PhaseInterceptorChain;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LegacyRestExceptionHandler implements ResponseHandler, ExceptionMapper<Exception> {
    private static final Logger LOGGER = LoggerFactory
            .getLogger(LegacyRestExceptionHandler.class);

    /**
     * Read from a system property once, at class initialisation. When true, the text of any
     * non-null exception is returned. When false, only Plat1ValidationException text is exposed.
     */
    private static boolean notMaskFaultExc = FilePathUtils.readSysProperty(VMArgName.com_brivavio_plat1_faultExcNotMasked);

    @Override
    public Response handleResponse(Message m, OperationResourceInfo ori, Response response) {
        return response;
    }

    public static <T extends Throwable> Response convertFaultToResponse(T ex, Message inMessage)
    {
        LOGGER.info("Create a custom exception mapper for REST web services");

        // Looks up the mapper by the exception's runtime class and casts it without checking;
        // ProviderFactory chooses which mapper applies.
        ExceptionMapper<T> mapper = (ExceptionMapper<T>)ProviderFactory.getInstance(inMessage).createExceptionMapper(ex.getClass(), inMessage);

        if (mapper != null)
        {
            try
            {
                return mapper.toResponse(ex);
            }
            catch (Exception mapperEx)
            {
                LOGGER.error(mapperEx.getMessage(), mapperEx);
                // If the mapper itself throws, the caller gets a bare 500 instead of a propagated
                // exception.
                return Response.serverError().build();
            }
        }

        // When no mapper is registered, null is returned and the caller must build its own
        // response.
        return null;
    }
    
    @Override
    public Response toResponse(Exception exception){
        // An index-0 access on an empty list, recognised by its exact message, returns 204 No
        // Content without being logged as an error. Any other wording falls through to the 500
        // path.
        if (exception instanceof IndexOutOfBoundsException && "Index: 0, Size: 0".equals(exception.getMessage())) {
            Response.ResponseBuilder builder = Response.status(Response.Status.NO_CONTENT);
            return builder.build();
        }
        if (exception != null) {
            LOGGER.error("Exception: "+exception.toString(), exception);
        }

        if (LOGGER.isDebugEnabled()) {
            Message m = PhaseInterceptorChain.getCurrentMessage();
            Object url = m.get("org.apache.cxf.request.url");
            Object querystring = m.get(Message.QUERY_STRING);
            LOGGER.debug("Message URL: "+(url != null ? (String)url : "")+"Message QUERYSTRING: "+(querystring != null ? (String)querystring : ""));
        }

        LOGGER.info("Remapping REST Exception into an appropriate Response");
        Response.ResponseBuilder builder = Response.status(Response.Status.INTERNAL_SERVER_ERROR).type("application/xml");
        String message = null;

        if (exception != null) {
            message = exception.toString();
        }
        
        // On the dispatcher, an IllegalStateException wrapping a validation error keeps the text
        // after the first "IllegalStateException:". For example, "java.lang.IllegalStateException:
        // Plat1ValidationException: bad id" becomes " Plat1ValidationException: bad id", leading
        // space included.
        if (FilePathUtils.isDispatcher && exception instanceof IllegalStateException && message != null && message.contains("Plat1ValidationException")) {
            LOGGER.info("...try to catch the real cause of the IllegalStateException on the Dispatcher");
            String toMatch = "IllegalStateException:";
            message = message.substring(message.indexOf(toMatch) + toMatch.length(), message.length());
        } else if (message == null || !notMaskFaultExc && !(exception instanceof Plat1ValidationException)) {
            LOGGER.info("...masking the exception");
            message = "INTERNAL SERVER ERROR";
        }

        Response toReturn = builder.entity(message).build();

        return toReturn;
    }
}
