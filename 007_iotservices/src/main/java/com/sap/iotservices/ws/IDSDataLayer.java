package com.sap.iotservices.ws;

import java.util.Observer;

public interface IDSDataLayer extends IWSAuthUtilsDataLayer {

    /**
     * One flag per key-loading step, for decrypt, encrypt and sign in each direction.
     * setNewUserAvailable raises them, and each step checks and resets only its own flag.
     */
    public enum NewPlatUserKeyLoadProcess {
        decryptInLoaded,
        encryptInLoaded,
        signInLoaded,
        decryptOutLoaded,
        encryptOutLoaded,
        signOutLoaded
    }

    /**
     * <code>addObserverObject</code> registers an observer object to be informed about changes.
     *
     * @param obj the observer to add
     */
    public void addObserverObject(Observer obj);

    /**
     * <code>deleteObserverObject</code> removes an observer that no longer wants to be informed about changes.
     *
     * @param obj the observer to remove
     */
    public void deleteObserverObject(Observer obj);

    // Methods related to user keys loading process notifications

    /**
     * Method to indicate that the keys for the user should be reloaded
     */
    public void setNewUserAvailable();

    /**
     * Method to know if the keys for the user specified needs to be reloaded. Other components will call the reset method
     * once they have loaded the new keys.
     * @param loadProcess Component which made the request
     * @return true if the keys need to be reloaded by the component
     */
    public boolean IsNewPlatUserAvailable(NewPlatUserKeyLoadProcess loadProcess);

    /**
     * Method to notify that the component has loaded the new keys.
     * @param loadProcess Component which made the method call.
     */
    public void ResetNewPlatUserAvailable(NewPlatUserKeyLoadProcess loadProcess);
}
