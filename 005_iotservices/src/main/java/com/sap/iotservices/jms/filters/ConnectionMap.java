package com.sap.iotservices.jms.filters;

import com.sap.iotservices.utils.Plat1CommonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.activemq.broker.ConnectionContext;
import org.apache.activemq.broker.jmx.ManagedTransportConnection;
import org.apache.activemq.command.ConnectionInfo;
import org.apache.activemq.state.ConnectionState;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Static registry of live connections per tenant, used to close them all when a tenant exceeds its
 * data SLA.
 */
public class ConnectionMap {

    private static final Logger LOG = LoggerFactory.getLogger(ConnectionMap.class);
    
    protected static Map<Integer, List<ConnectionContext>> connectionsMap = new ConcurrentHashMap<Integer, List<ConnectionContext>>();

    /**
     * Default private constructor
     */
    private ConnectionMap() {};

    public static synchronized boolean updateConnectionsMap(int tenantId, ConnectionContext context) {
        // Tenant ids of zero or below are never stored.
        if (tenantId <= 0 || context == null) {
            return false;
        }
        // The per-tenant list is a plain ArrayList; adds are serialised by this synchronized
        // method. A null entry is replaced by a list that is never stored.
        if (connectionsMap.containsKey(tenantId)) {
            List<ConnectionContext> connections = connectionsMap.get(tenantId);
            if (connections == null) {
                connections = new ArrayList<ConnectionContext>();
            }
            connections.add(context);
        } else {
            List<ConnectionContext> conn = new ArrayList<ConnectionContext>();
            conn.add(context);
            connectionsMap.put(tenantId, conn);
        }
        
        return true;
    }

    public static boolean closeConnectionsForTenancy(int tenantId) {
        if (tenantId <= 0) {
            return false;
        }
        List<ConnectionContext> contexts = connectionsMap.get(tenantId);
        if (Plat1CommonUtils.isNullOrEmpty(contexts)) {
            LOG.info("No connections in the map for the tenant {}. Maybe they have been already removed.", tenantId);
            return false;
        }
        // Failures closing single connections are only logged; the tenant entry is removed
        // regardless.
        removeContexts(contexts, tenantId);
        connectionsMap.remove(tenantId);
        return true;
    }
    
    /**
     * Remove a list of contexts, provided as argument, from the broker.
     * @param contexts The list of contexts to remove.
     * @param tenantId The tenant id.
     * @return {@code false} if the list is {@code null}, {@code true} otherwise.
     */
    public static boolean removeContexts(
    		List<ConnectionContext> contexts, 
    		int tenantId) {
        if (contexts == null) {
            return false;
        }
        for (ConnectionContext context : contexts) {
            LOG.info("DATA SLA management - close the connection for: {}", ConnectionMap.getConnToClose(context));
            try {
                ManagedTransportConnection connM = (ManagedTransportConnection) context.getConnection();
                // Assumes JMX-managed transport connections; any other connection type fails the
                // cast and is only logged.
                connM.processRemoveConnection(context.getConnectionId(), 0L);
            } catch (Exception e) {
                LOG.error("Unable to stop connections for the tenant id " + tenantId+" due to: "+e.toString(),e);
            }
        }
        return true;
    }

    /**
     * Remove, from the internal map, the connection context. Useful
     * when a client disconnects, or the data sla monitor task wants to
     * close the connection and therefore should the map be current.
     * This method is not thread safe.
     * @param tenantId The tenant id.
     * @param contextToRemove The context to remove.
     */
    protected static void removeConnectionForTenancy(int tenantId, ConnectionContext contextToRemove) {
        if (tenantId <= 0 || contextToRemove == null) {
            return;
        }
        List<ConnectionContext> contexts = connectionsMap.get(tenantId);
        if (Plat1CommonUtils.isNullOrEmpty(contexts)) {
            LOG.info("No connections in the map for the tenant {}. Maybe they have been already removed.", tenantId);
            return;
        }
        boolean removedContext = false;
        // build a new list instead of modifying the stored one
        ArrayList<ConnectionContext > newContexts = new ArrayList<ConnectionContext>();
        // Compares with equals; every matching entry is dropped and the map entry is replaced only
        // if one was found.
        for (ConnectionContext context : contexts){
            if (!context.equals(contextToRemove)){
                newContexts.add(context);
            } else {
                removedContext = true;
            }
        }
        if (removedContext) {
            connectionsMap.put(tenantId, newContexts);
        }
    }
    
    private static String getConnToClose(ConnectionContext context) {
        ConnectionState state = context.getConnectionState();
        if (state == null) {
            return "";
        }
        ConnectionInfo info = state.getInfo();
        if (info == null) {
            return "";
        }
        return info.toString();
    }
    
}
