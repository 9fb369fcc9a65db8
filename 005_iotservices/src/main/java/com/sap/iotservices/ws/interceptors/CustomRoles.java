package com.sap.iotservices.ws.interceptors;

import com.sap.iotservices.frames.dataTypeCode;
import com.sap.iotservices.frames.serviceTypeCode;
import com.sap.iotservices.jms.IDirectAMQConsumer;
import com.sap.iotservices.jms.MsgFormat;
import com.sap.iotservices.jms.SIPCInterface;
import com.sap.iotservices.queues.frames.Frame;
import com.sap.iotservices.queues.frames.Payload;
import com.sap.iotservices.system.ICredentialUtils;
import com.sap.iotservices.system.events.DBEvent;
import com.sap.iotservices.utils.DSUtils;
import com.sap.iotservices.ws.endpoints.IPersistence;
import com.sap.iotservices.ws.info.IProxyXMLSerializable;
import com.sap.iotservices.ws.info.ProxyObjType;
import com.sap.iotservices.ws.proxy.IProxyAllowedAPI4Role;
import com.sap.iotservices.ws.pub.SecurityChecker;
import com.sap.iotservices.wsutils.impl.WSUtils;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This singleton provides access to the list of roles assigned to apis.
 */
public class CustomRoles implements IDirectAMQConsumer {

    /**
     * Collection of extra roles that can be assigned to API
     */
    private static ConcurrentHashMap<String, List<String>> roles = new ConcurrentHashMap<>();

    /**
     * Lock object guarding initialization; the initialized flag is also read outside it as a fast
     * path.
     */
    private static Object synchSingleton = new Object();

    /**
     * flag that becomes true if this singleton has been initialized
     */
    private static boolean initialized = false;

    private static IPersistence persistenceService = null;

    private static final Logger LOG = LoggerFactory.getLogger(CustomRoles.class);

    private static CustomRoles singleton = null;

    /**
     * initialize the singleton - load the allowed roles and
     * subscribe to future changes of them
     */
    public static void init() {
        // Once loaded, callers skip the lock; getRoles calls init on every lookup.
        if (initialized) {
            return;
        }
        synchronized (synchSingleton) {
            // Re-checked under the lock so that concurrent first callers load the roles only once.
            if (!initialized) {

                // provide obj to amq
                singleton = new CustomRoles();

                // importantly: open pipe an subscribe singleton to amq
                getSIPC().ipcTryOpenPipe();

                // subscribe to amq messages
                try {
                    // Subscription comes before the initial load, so changes made while loading
                    // are still delivered to consume.
                    getSIPC().ipcAddInterests(null, serviceTypeCode.persistenceService, dataTypeCode.event,
                            MsgFormat.XML, singleton);
                } catch (InstantiationException ex) {
                    LOG.error("Cannot subscribe to interest for DB events, due to {}", ex.getMessage(), ex);
                    // These early returns leave initialized false, so the next init call repeats
                    // the whole sequence, including a new singleton and another pipe open.
                    return;
                }
                ICredentialUtils utils = WSUtils.getCredentialUtils();
                persistenceService = WSUtils.getPersistence();

                if (utils == null || persistenceService == null) {
                    LOG.error("Cannot check allowed roles due to NULL references");
                    return;
                }

                // TODO add the list of all roles from DB
                List<IProxyAllowedAPI4Role> allowedRoles = persistenceService.GetVisibleAllowedAPIs(utils.getTenantId());

                // A null list loads nothing but still marks the singleton initialized, so it is
                // not reloaded; later changes arrive only as events.
                if (allowedRoles != null) {
                    for (IProxyAllowedAPI4Role role : allowedRoles) {
                        roles.put(key(role), role.getAllowedRoles());
                    }
                }

                initialized = true;
            }
        }
    }

    /**
     * retrieve list of additional allowed roles for given user, endpoint and method
     *
     * @param user the user whose app garden id is used
     * @param endpoint the endpoint
     * @param methodName the method name
     * @return the allowed roles or null if none are registered
     */
    public static List<String> getRoles(SecurityChecker.UNameAppGardPair user, String endpoint, String methodName) {
        if (user == null) {
            LOG.warn("Input user is null");
            return null;
        }

        // Key format is appGardenID$endpoint$method, e.g. 12$/devices$GET. It must match
        // key(IProxyAllowedAPI4Role) for lookups to hit.
        String key = key(user.getAppGardID(), endpoint, methodName);

        init();

        // Returns null, not an empty list, when no extra roles are registered for the key.
        if (roles.containsKey(key)) {
            return roles.get(key);
        }
        return null;
    }

    private static String key(int appGardenID, String endpoint, String methodName) {
        final StringBuilder sb = new StringBuilder();
        sb.append(appGardenID)
                .append("$")
                .append(endpoint)
                .append("$")
                .append(methodName);

        return sb.toString();
    }
    private static String key(IProxyAllowedAPI4Role allowedRoles) {
        return key(allowedRoles.getAppGardenID(), allowedRoles.getEndpoint(), allowedRoles.getMethod());
    }

    /**
     * Only allowedRoles DB events change the cache: created and modified both overwrite the entry,
     * deleted removes it, and other event codes are ignored.
     */
    @Override
    public void consume(Frame f) {
        if (f == null) {
            return;
        }
        Payload p = f.getPayload();
        if (p == null || !(p instanceof DBEvent)) {
            return;
        }

        DBEvent ev = (DBEvent) p;
        IProxyXMLSerializable obj = ev.getDbObj();
        if (obj == null || ev.getObjType() != ProxyObjType.allowedRoles) {
            return;
        }
        IProxyAllowedAPI4Role allowedRoles = (IProxyAllowedAPI4Role) obj;
        String key = key(allowedRoles);
        switch (ev.getEventCode()) {
            case dbObjectModified:
            case dbObjectCreated:
                roles.put(key, allowedRoles.getAllowedRoles());
                break;
            case dbObjectDeleted:
                roles.remove(key);
                break;
        }

    }

    @Override
    public void consume(String text) {
        //do nothing
    }

    @Override
    public void consume(byte[] bin) {
        //do nothing
    }

    /**
     * Only frames are consumed; text and binary messages are declined, matching the empty consume
     * overloads.
     */
    @Override
    public boolean isAbleToConsumeFrames() {
        return true;
    }

    @Override
    public boolean isAbleToConsumeTextMessages() {
        return false;
    }

    @Override
    public boolean isAbleToConsumeBinaryMsg() {
        return false;
    }

    /**
     * @return valid link to SIPC
     */
    public static SIPCInterface getSIPC() {
        return DSUtils.get(LOG, WSUtils.sipc, CustomRoles.class.getCanonicalName(), true);
    }

}
