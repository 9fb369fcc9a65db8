package com.sap.iotservices.ws;

import com.sap.iotservices.network.addressing.NodeIdentifier;
import com.sap.iotservices.networkinfo.IprotocolType;
import com.sap.iotservices.utils.Pair;
import com.sap.iotservices.ws.info.UserPermissions;
import com.sap.iotservices.ws.pub.SecurityChecker;
import com.sap.iotservices.wsconst.annotations.authType;

/**
 * Credential lookups and rights checks for web service callers. Each takes a user name and app
 * gard pair.
 */
public interface IWSAuthUtilsDataLayer {

    /**
     * Method <code>GetCredentialsFromUserName</code> provides the plat1 credentials of a user having sucessfully
     * passed the WS authentication
     *
     * @param unPair a user name and app gard in which he wants to work
     * @return p.v is PublicUserParameter containing the keys and PlatUserRights containing the rights of the user in a specific network if he has rights
     */
    Pair<UserPermissions> GetCredentialsFromUserName(SecurityChecker.UNameAppGardPair unPair);

    /**
     * Method checkCredentials when used allows authentication of a user and checking if a user has rights to
     * -) If CallbackParam is in a network - for the callback target/ -proxies
     * -) if CallbackParam/SendTargetParam is 0- for acks to the requesting side of a commreq with ackrequired/
     * initstateack/statesetack
     */
    boolean CheckCredentials(SecurityChecker.UNameAppGardPair unPair, authType callBackParam, long sendTargetParam);

    /**
     * Overload that checks the user against a NodeIdentifier instead of callback and send-target
     * parameters.
     */
    boolean CheckCredentials(SecurityChecker.UNameAppGardPair unPair, NodeIdentifier ref);


    /**
     * Same check as the NodeIdentifier overload, also given the current IprotocolType.
     */
    boolean CheckCredentials(SecurityChecker.UNameAppGardPair unPair, NodeIdentifier nodeparam,
                             IprotocolType currentLibrary);


    /**
     * Looks up a NodeIdentifier for network netId on behalf of the given user.
     */
    NodeIdentifier GetCoordOfNet(SecurityChecker.UNameAppGardPair unPair, int netId);
}
