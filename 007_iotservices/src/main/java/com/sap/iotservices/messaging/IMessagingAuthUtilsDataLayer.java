package com.sap.iotservices.messaging;

import com.sap.iotservices.exceptions.IoTServicesException;
import com.sap.iotservices.exceptions.Plat1ValidationException;
import com.sap.iotservices.network.addressing.NodeIdentifier;
import com.sap.iotservices.ws.info.ProxyObjType;
import com.sap.iotservices.ws.pub.SecurityChecker;

import java.security.GeneralSecurityException;

import org.apache.activemq.broker.ConnectionContext;
import org.apache.activemq.command.ConnectionInfo;

/**
 * Credential, signature and privilege checks used by the ActiveMQ messaging layer.
 */
public interface IMessagingAuthUtilsDataLayer {

    /**
     * This function checks the credentials of the user. The result determines whether the user has
     * access to the given GTW on behalf of the App.
     *
     * @param uname            The username
     * @param proxyType        {@link com.sap.iotservices.ws.info.ProxyObjType}
     * @param proxyCollectorId collector id in case of gateway proxy, 0 otherwise
     * @return true if user can access the resource, false otherwise.
     */
    boolean checkCredentialsForProxy(SecurityChecker.UNameAppGardPair uname, ProxyObjType proxyType, long proxyCollectorId);

    /**
     * This function checks the credentials of the user, when it accesses a given xBDK and
     * specifies the GTW. The result determines whether the user has
     * access to the given xBDK for the given GTW, on behalf of the App.
     *
     * @param uname            The username
     * @param nodeId           DB node id
     * @param nodeCollectIdent the xBDK unique collector device id
     * @param nodeId2          the node identifier
     * @return true if user can access the resource, false otherwise.
     */
    boolean checkCredentials(SecurityChecker.UNameAppGardPair uname, long nodeId, int nodeCollectIdent, NodeIdentifier nodeId2);

    /**
     * Checks the signature for the given message.
     *
     * @param message   The message
     * @param signature the signature received together with the message
     * @return true if the signature is valid, false otherwise.
     */
    boolean checkSignature(String message, String signature) throws IoTServicesException, Plat1ValidationException;

    /**
     * Check whether the given user is highly privileged.
     * The term userLevel tries to summarize terms such as admin, system etc. 
     * 
     * NOTE: Using this check indicates that the given action is a critical action and upon
     * reaching this modifications might be broadcasted to all accounts.
     *
     * @param uname The given user
     * @param ignoredTenant An optional identifier, the exact identifier used for a check depends on the context of the current action. 
     * @return true if the user can proceed the given action, false otherwise.
     */
    boolean checkUserLevel(SecurityChecker.UNameAppGardPair uname, String ignoredTenant, boolean f);
    
    /**
	 * Extracts the user name pair from the user name of the ActiveMQ connection context.
	 */
	static SecurityChecker.UNameAppGardPair getUNameFromContext(ConnectionContext ctx) throws GeneralSecurityException {
        
        // A missing context is treated as a security failure rather than an anonymous user.
        if (null == ctx) {
            throw new GeneralSecurityException("ConnectionContext null");
        }
        
        return getUNameAppGardPair(ctx.getUserName());
        
    }

	/**
	 * Extracts the user name pair from the user name of the ActiveMQ connection info.
	 */
	static SecurityChecker.UNameAppGardPair getUNameFromConnectionInfo(ConnectionInfo info) throws GeneralSecurityException {
        
        // A missing connection info is treated as a security failure as well.
        if (null == info) {
            throw new GeneralSecurityException("ConnectionInfo null");
        }
        
        return getUNameAppGardPair(info.getUserName());
        
    }
	
	/**
     * Builds the user name pair from a user name that looks like username,appid where appid is optional.
     * @param whole_uname
     * @return the pair for the user name part before the first comma
     * @throws GeneralSecurityException
     */
    static SecurityChecker.UNameAppGardPair getUNameAppGardPair(String whole_uname) throws GeneralSecurityException {
        
        // Null user names are rejected before splitting so callers always get a pair or an
        // exception.
        if (null == whole_uname) {
            throw new GeneralSecurityException("UserName null");
        }
        
        // Only the part before the first comma is used; the optional app id after it is dropped.
        // Example: "alice,app7" gives "alice".
        String[] sectokens = whole_uname.split(",");
        
        // If for some reason he cannot find sectokens...
        String username = whole_uname;
        
        // split returns an empty array for a string made only of commas, e.g. ",,", so the whole
        // name is kept in that case.
        if (sectokens.length > 0) {
            username = sectokens[0];
        }
        

        // An empty leading token, as in ",app7", is passed on as an empty user name.
        SecurityChecker.UNameAppGardPair newpair = SecurityChecker.UNameAppGardPair.get(username);
        
        return newpair;
    }
    
}
