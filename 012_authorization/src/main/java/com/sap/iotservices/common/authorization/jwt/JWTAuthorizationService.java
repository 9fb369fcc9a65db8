/*
 * Offers JWT-based authorization as an immediately activated OSGi component, plus direct claim
 * extraction and expiry checks that delegate to JWTUtils. A connect request builds a JWTAuthData,
 * whose constructor validates the token and throws on bad credentials, and then passes through the
 * shared connect checks in AuthorizationService; ingest and command requests go through the shared
 * endpoint checks with their own data wrappers. The topology authorizer and utilities services
 * live in static atomic references set and cleared by the component runtime, separate from those
 * of ClientAuthorizationService. No constructor sets the instance id, so the base class reads it
 * from the system property on first use.
 */
package com.sap.iotservices.common.authorization.jwt;

import com.sap.iotservices.common.authorization.AuthType;
import com.sap.iotservices.common.authorization.IJWTAuthorizationService;
import com.sap.iotservices.common.authorization.clientid.AuthorizationService;
import com.sap.iotservices.common.authorization.clientid.interfaces.IEndpointData;
import com.sap.iotservices.common.authorization.jwt.utils.JWTUtils;
import com.sap.iotservices.common.authorization.topology.ITopologyAuthorizer;
import com.sap.iotservices.exceptions.StartException;
import com.sap.iotservices.system.AuthCredentials;
import com.sap.iotservices.system.IUtils;
import com.sap.iotservices.utils.DSUtils;
import com.sap.iotservices.utils.IPlat1Service;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.osgi.service.component.annotations.Activate;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Deactivate;
import org.osgi.service.component.annotations.Reference;
import org.osgi.service.component.annotations.ReferenceCardinality;
import org.osgi.service.component.annotations.ReferencePolicy;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Provides services for authorizing a client based on a JWT, as well as JWT claims (payload) extraction and expiration checks.
 */
@Component(immediate = true)
public class JWTAuthorizationService extends AuthorizationService implements IPlat1Service, IJWTAuthorizationService {

    private static final Logger LOGGER = LoggerFactory.getLogger(JWTAuthorizationService.class);

    @Override
    public void initService() throws StartException {
        //nothing
    }

    @Override
    public String extractClaim(String token, String claimName) {
        return JWTUtils.extractClaim(token, claimName);
    }

    @Override
    public boolean checkExpiration(String token) {
        return JWTUtils.checkExpirationJWT(token);
    }

    @Override
    public boolean authorizeConnect(AuthCredentials credentials) {
        // Null credentials return false here instead of reaching the JWTAuthData constructor,
        // which would throw.
        if (credentials == null) {
            LOGGER.warn("Cannot validate null input credentials");
            return false;
        }
        JWTAuthData data = null;
        // A missing token or client id, a token that fails validation and an expired token all
        // reach the caller as an IllegalArgumentException rather than as a false result.
        try {
            data = new JWTAuthData(credentials); // already at this stage it is possible to discard invalid credentials
        } catch (IllegalArgumentException e) {
            throw e;
        }
        // For a device that is not a router, the client id from the credentials must equal the
        // alternate id read from the token.
        return doAuthorizeConnect(data, getTopologyAuthorizer());
    }

    @Override
    public boolean authorizeDataIngest(AuthCredentials credentials) {
        // The topology authorizer is fetched per call; if none is bound the endpoint checks deny
        // access.
        IEndpointData data = new JWTIngestData(credentials);
        return doAuthorizeEndpointAccess(data, getTopologyAuthorizer());
    }

    @Override
    public boolean authorizeCommandDelivery(AuthCredentials credentials) {
        IEndpointData data = new JWTCommandData(credentials);
        return doAuthorizeEndpointAccess(data, getTopologyAuthorizer());
    }

    @Override
    public AuthType getProvidedAuth() {
        return AuthType.JWT;
    }

    @Activate
    void start(Map<?, ?> properties) {
        LOGGER.debug("Starting {}", this.getClass());
        // A failure in the start check is logged and not rethrown, so activation still completes.
        try {
            getUtils().checkStartService(this);
        } catch (Exception e) {
            LOGGER.error("Cannot start {} due to {}", this.getClass(), e.getMessage(), e);
        }
        LOGGER.info("{} correctly started", this.getClass());
    }

    @Deactivate
    void stop() {
        LOGGER.debug("Stopping {}", this.getClass());
        getUtils().checkStopService(this);
        LOGGER.info("{} correctly stopped", this.getClass());
    }

    // ITopologyAuthorizer injection
    private static AtomicReference<ITopologyAuthorizer> topologyAuthorizer = new AtomicReference<>();

    /**
     * Optional cardinality lets the component run with no topology authorizer bound; a null
     * authorizer makes every connect and endpoint check return false.
     */
    @Reference(cardinality = ReferenceCardinality.OPTIONAL, policy = ReferencePolicy.DYNAMIC)
    public void setTopologyAuthorizer(ITopologyAuthorizer service) {
        DSUtils.setRef(LOGGER, topologyAuthorizer, service, ITopologyAuthorizer.class, this.getClass());
    }

    void unsetTopologyAuthorizer(ITopologyAuthorizer service) {
        DSUtils.removeRef(LOGGER, topologyAuthorizer, service, ITopologyAuthorizer.class, this.getClass());
    }

    public static ITopologyAuthorizer getTopologyAuthorizer() {
        return DSUtils.get(LOGGER, topologyAuthorizer, false);
    }

    // IUtils injection
    static private AtomicReference<IUtils> utils = new AtomicReference<IUtils>();

    @Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC)
    void setUtils(IUtils service) {
        DSUtils.setRef(LOGGER, utils, service, IUtils.class, this.getClass());
    }

    void unsetUtils(IUtils service) {
        DSUtils.removeRef(LOGGER, utils, service, IUtils.class, this.getClass());
    }

    static IUtils getUtils() {
        return DSUtils.get(LOGGER, utils, true);
    }
}
