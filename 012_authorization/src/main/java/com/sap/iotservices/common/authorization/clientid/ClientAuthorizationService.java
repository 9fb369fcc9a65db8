/*
 * Exposes the client-id authorization checks as an immediately activated OSGi component. Each
 * authorize call wraps the credentials in a connect, ingest or command data object and hands it,
 * with the currently bound topology authorizer, to the shared checks in AuthorizationService. The
 * utilities and topology authorizer services are injected dynamically into static atomic
 * references, so every instance of the class shares them and they can change while it runs.
 * Activation and deactivation go through the utilities service's start and stop checks.
 */
package com.sap.iotservices.common.authorization.clientid;

import com.sap.iotservices.common.authorization.AuthType;
import com.sap.iotservices.common.authorization.IAuthorizationService;
import com.sap.iotservices.common.authorization.topology.ITopologyAuthorizer;
import com.sap.iotservices.exceptions.StartException;
import com.sap.iotservices.system.AuthCredentials;
import com.sap.iotservices.system.IUtils;
import com.sap.iotservices.utils.DSUtils;
import com.sap.iotservices.utils.FilePathUtils;
import com.sap.iotservices.utils.IPlat1Service;
import com.sap.iotservices.utils.VMArgName;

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
 * Provides services for authorizing a client based on the client-id
 * authentication mechanism.
 */
@Component(immediate = true)
public class ClientAuthorizationService extends AuthorizationService implements IPlat1Service, IAuthorizationService {
    private static final Logger LOGGER = LoggerFactory.getLogger(ClientAuthorizationService.class);

    /**
     * The component runtime's constructor reads the instance id from the system property at once,
     * so the lazy lookup in getInstanceId is not needed for this instance.
     */
    public ClientAuthorizationService() {
        instanceId = FilePathUtils.parseStringSysProperty(VMArgName.com_sap_iotservices_instanceId);
    }

    /**
     * Takes the instance id directly; a null id makes getInstanceId fall back to the system
     * property on first use.
     */
    protected ClientAuthorizationService(String id) {
        instanceId = id;
    }

    @Override
    public boolean authorizeConnect(AuthCredentials credentials) {
        ConnectData data = new ConnectData(credentials);
        // The topology authorizer is fetched on every call, so a service bound or unbound at
        // runtime takes effect at the next check.
        return doAuthorizeConnect(data, getTopologyAuthorizer());
    }

    @Override
    public boolean authorizeDataIngest(AuthCredentials credentials) {
        // Ingest and command delivery run the same endpoint checks; only the data wrapper built
        // from the credentials differs.
        IngestData data = new IngestData(credentials);
        return doAuthorizeEndpointAccess(data, getTopologyAuthorizer());
    }

    @Override
    public boolean authorizeCommandDelivery(AuthCredentials credentials) {
        CommandData data = new CommandData(credentials);
        return doAuthorizeEndpointAccess(data, getTopologyAuthorizer());
    }

    @Override
    public AuthType getProvidedAuth() {
        return AuthType.CLIENT_ID_AUTH;
    }

    @Override
    public void initService() throws StartException {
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

    // IUtils injection
    static private AtomicReference<IUtils> utils = new AtomicReference<IUtils>();

    /**
     * At-least-one cardinality means the runtime activates the component only once a utilities
     * service is bound; the dynamic policy lets it be rebound without reactivation.
     */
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

 // ITopologyAuthorizer injection

    static private AtomicReference<ITopologyAuthorizer> topologyAuthorizer = new AtomicReference<>();

    /**
     * Optional cardinality lets the component run without a topology authorizer; a null authorizer
     * makes the shared checks deny every connect and endpoint request.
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

}
