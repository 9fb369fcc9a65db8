package com.sap.iotservices.ephooks;

import com.sap.iotservices.ws.pub.SecurityChecker;

import java.security.cert.Certificate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.activemq.command.Message;

/**
 * Hook a bundle may register as a service to take over authentication and authorization from the built-in checks of
 * the web services and of the broker (super admins keep the built-in checks). Every method refuses by throwing.
 */
public interface CustomAuthenticationInterceptor {

    /**
     * Checks the credentials of a broker connection request.
     */
    void checkConnectionRequest(String username, char[] password, Integer tenantId) throws Exception;

    /**
     * Checks that the user may consume the given message.
     */
    void checkConsumer(String username, int tenantId, Message message) throws Exception;

    /**
     * Checks that the user may send the given message.
     */
    void checkProducer(String username, int tenantId, Message message) throws Exception;

    /**
     * Checks that the REST caller, known by its request headers, may call the operation with the given parameters.
     */
    void checkCredentials(Map<String, String> headers, int tenantId, String operationName, HashMap<String, List<String>> params)
            throws Exception;

    /**
     * Checks that the SOAP caller may call the operation with the given parameters.
     */
    void checkCredentials(String username, char[] password, int tenantId, String operationName, HashMap<String, List<String>> params)
            throws Exception;

    /**
     * Validates the certificate chain the user presented (null when none was presented).
     */
    void validateCerts(Certificate[] certChain, SecurityChecker.UNameAppGardPair user) throws Exception;
}
