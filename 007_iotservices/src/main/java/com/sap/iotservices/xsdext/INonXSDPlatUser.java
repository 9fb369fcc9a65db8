package com.sap.iotservices.xsdext;

import com.sap.iotservices.ws.info.PlatUserLevel;

import java.util.Collection;

/**
 * The PlatUser members that are not plain fields of the xsd PlatUser: its keys and its level in
 * each AppGarden it belongs to.
 */
public interface INonXSDPlatUser {

    /**
     * The keys can only be read, since this interface declares no setter for them.
     */
    String getPrivateKey();

    String getPublicKey();

    /**
     * @return the ids of the AppGardens the user belongs to
     */
    Collection<Integer> getUsedAppGardenIDs();

    /**
     * @param appGardenId the AppGarden
     * @return the level of the user in the given AppGarden
     */
    PlatUserLevel getUserLevel(int appGardenId);
}
