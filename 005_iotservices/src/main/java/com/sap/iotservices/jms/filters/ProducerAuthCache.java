package com.sap.iotservices.jms.filters;

import com.sap.iotservices.utils.Plat1CommonUtils;

import java.security.GeneralSecurityException;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.activemq.command.ActiveMQDestination;

/**
 * Helper Class to cache if producer is allowed to write to a destination.
 */
public class ProducerAuthCache {

    /**
     * This map is static and only positive results are stored, so a grant lasts for the whole
     * process until clearMap is called. Denied checks run again on every call.
     */
    protected static ConcurrentHashMap<String, Boolean> authorizedProducers = new ConcurrentHashMap<>();

    /**
     * Method to check whether a given producer is allowed to write to the provided destination. A
     * positive result of the check is cached in a map keyed by U + username$$$destination. Future calls to
     * this method with the same parameters will not invoke the check again but rather retrieve the
     * previously calculated value from the map.
     *
     * @param username    of the producer.
     * @param destination target destination.
     * @return true, if producer is allowed to write to the destination; false otherwise.
     */
    public final boolean isAllowed(String username, ActiveMQDestination destination) {
        if (destination == null || Plat1CommonUtils.isNullOrEmpty(username)) {
            return false;
        }

        String dest = destination.getPhysicalName();
        if (Plat1CommonUtils.isNullOrEmpty(dest)) {
            return false;
        }

        String prodKey = getProducerKey(username, dest);
        // The containsKey check and the put are not atomic. Concurrent first calls may both run
        // checkDestination, which only repeats the same check.
        if (authorizedProducers.containsKey(prodKey)){
            return true;
        }

        if (!checkDestination(username, destination)) {
            return false;
        }
        // The value is always true, because only key presence is read.
        authorizedProducers.put(prodKey, true);

        return true;
    }

    /**
     * Method to check whether a given producer is allowed to write to the provided destination. A
     * positive result of the check is cached in a map. Future calls to this method with the same
     * parameters will not invoke the check again but rather retrieve the previously calculated
     * value from the map.
     *
     * @param tenantId    of the producer.
     * @param destination target destination.
     * @return true, if producer is allowed to write to the destination; false otherwise.
     */
    public final boolean isAllowed(Integer tenantId, ActiveMQDestination destination) {
        if (destination == null || tenantId == null) {
            return false;
        }

        String dest = destination.getPhysicalName();
        if (Plat1CommonUtils.isNullOrEmpty(dest)) {
            return false;
        }
        String prodKey = getProducerKey(tenantId, dest);
        if (authorizedProducers.containsKey(prodKey)){
            return true;
        }

        if (!checkDestination(tenantId, destination)) {
            return false;
        }
        authorizedProducers.put(prodKey, true);

        return true;
    }

    // create unique key based on username and destination
    private static String getProducerKey(String username, String destination) {
        // For example, user "bob" on destination "t.q" gives the key "Ubob$$$t.q". A user or
        // destination name that contains "$$$" could produce the same key as a different pair.
        return String.format("U%s$$$%s", username, destination);
    }

    // create unique key based on tenant and destination
    private static String getProducerKey(Integer tenantId, String destination) {
        // The tenant variant shares this map with the username variant. Tenant 7 on "t.q" gives
        // "T7$$$t.q"; the prefix keeps it apart from the key a username "7" would produce.
        return String.format("T%s$$$%s", tenantId, destination);
    }

    protected boolean checkDestination(String username, ActiveMQDestination destination) {
        try {
            // The final false argument selects the producer direction in DestinationChecker,
            // matching the purpose of this cache.
            DestinationChecker.checkDestination(destination, username, false);
            return true;
        } catch (GeneralSecurityException e) {
            return false;
        }
    }

    protected boolean checkDestination(Integer tenantId, ActiveMQDestination destination) {
        try {
            DestinationChecker.checkDestination(destination, tenantId, false);
            return true;
        } catch (GeneralSecurityException e) {
            return false;
        }
    }

    /**
     * Clean up the cached producer data
     */
    public static void clearMap(){
        authorizedProducers.clear();
    }

}
