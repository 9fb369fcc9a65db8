/*
 * Acts as the data layer service, answering credential queries with fixed results and relaying
 * key-store reloads to observers. Reload signals are kept as counts in a static map, one per
 * key-load step. setNewUserAvailable raises every count and notifies observers through one static
 * Observable. Each consumer lowers its own count with ResetNewPlatUserAvailable. The utility and
 * key-store references arrive through dynamic bindings stored in static holders. Activation also
 * registers the component as a console command provider for reloading and listing the stores.
 */
package com.sap.iotservices.security.dummy;

import com.sap.iotservices.exceptions.StartException;
import com.sap.iotservices.network.addressing.NodeIdentifier;
import com.sap.iotservices.networkinfo.IprotocolType;
import com.sap.iotservices.system.IUtils;
import com.sap.iotservices.utils.DSUtils;
import com.sap.iotservices.utils.IPlat1Service;
import com.sap.iotservices.utils.Pair;
import com.sap.iotservices.ws.IDSDataLayer;
import com.sap.iotservices.ws.certs.KeyStoreUtils;
import com.sap.iotservices.ws.info.UserPermissions;
import com.sap.iotservices.ws.pub.SecurityChecker;
import com.sap.iotservices.wsconst.annotations.authType;

import java.util.Dictionary;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.atomic.AtomicReference;

import org.eclipse.osgi.framework.console.CommandInterpreter;
import org.eclipse.osgi.framework.console.CommandProvider;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;
import org.osgi.service.component.annotations.Activate;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Deactivate;
import org.osgi.service.component.annotations.Reference;
import org.osgi.service.component.annotations.ReferenceCardinality;
import org.osgi.service.component.annotations.ReferencePolicy;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Component(service = IDSDataLayer.class)
public class DummyDSDataLayer extends Observable	 implements IDSDataLayer, IPlat1Service, CommandProvider {
    private static final Logger LOGGER = LoggerFactory.getLogger(DummyDSDataLayer.class);
    /**
     * All observer registration and notification go through this static instance, so observers
     * added through the framework-created instance still hear every notification.
     */
    private static DummyDSDataLayer singleton = new DummyDSDataLayer();
    /**
     * A positive count means a reload was signalled and that step has not yet taken it.
     */
    private static HashMap<NewPlatUserKeyLoadProcess, Integer> newPlatUserAvailable = new HashMap<>();

    static {
        // Seeding these six keys with zero keeps get from returning null; for any key not put
        // here, the int unboxing would throw NullPointerException.
        newPlatUserAvailable.put(NewPlatUserKeyLoadProcess.decryptInLoaded, 0);
        newPlatUserAvailable.put(NewPlatUserKeyLoadProcess.encryptInLoaded, 0);
        newPlatUserAvailable.put(NewPlatUserKeyLoadProcess.signInLoaded, 0);
        newPlatUserAvailable.put(NewPlatUserKeyLoadProcess.decryptOutLoaded, 0);
        newPlatUserAvailable.put(NewPlatUserKeyLoadProcess.encryptOutLoaded, 0);
        newPlatUserAvailable.put(NewPlatUserKeyLoadProcess.signOutLoaded, 0);
    }

    /**
     * Static holders let the static getters below reach the services bound on any instance.
     */
    private static AtomicReference<IUtils> utils = new AtomicReference<>();
    private static AtomicReference<KeyStoreUtils> keyStoreUtils = new AtomicReference<>();


    public DummyDSDataLayer() {
        LOGGER.debug("DummyDSDataLayer init");
    }

    @Override
    public void addObserverObject(Observer o) {
        // Delegates to the shared singleton rather than this instance, matching where
        // notifyObservers is called.
        singleton.addObserver(o);
    }

    @Override
    public void deleteObserverObject(Observer o) {
        singleton.deleteObserver(o);
    }

    @Override
    public void setNewUserAvailable() {
        // Holding the map's lock makes the six increments and the notification one step with
        // respect to ResetNewPlatUserAvailable.
        synchronized (newPlatUserAvailable) {
            addCounter(NewPlatUserKeyLoadProcess.decryptInLoaded);
            addCounter(NewPlatUserKeyLoadProcess.encryptInLoaded);
            addCounter(NewPlatUserKeyLoadProcess.signInLoaded);
            addCounter(NewPlatUserKeyLoadProcess.decryptOutLoaded);
            addCounter(NewPlatUserKeyLoadProcess.encryptOutLoaded);
            addCounter(NewPlatUserKeyLoadProcess.signOutLoaded);

            // Without setChanged, Observable.notifyObservers does nothing.
            singleton.setChanged();
            singleton.notifyObservers();
        }
    }

    /**
     * Callers must hold the lock on newPlatUserAvailable.
     */
    private void addCounter(NewPlatUserKeyLoadProcess newKey) {
        int counter = newPlatUserAvailable.get(newKey);
        counter++;
        newPlatUserAvailable.put(newKey, counter);
    }

    @Override
    public boolean IsNewPlatUserAvailable(NewPlatUserKeyLoadProcess newPlatUserKeyProcess) {
        // For example, two reloads before any reset leave a count of 2, so this stays true until
        // Reset has been called twice for that step.
        return (newPlatUserAvailable.get(newPlatUserKeyProcess) > 0);
    }

    @Override
    public void ResetNewPlatUserAvailable(NewPlatUserKeyLoadProcess newPlatUserKeyProcess) {
        synchronized (newPlatUserAvailable) {
            // Lowers the count by exactly one per call, so each signalled reload needs its own
            // reset.
            int storedValue = newPlatUserAvailable.get(newPlatUserKeyProcess);
            storedValue--;
            newPlatUserAvailable.put(newPlatUserKeyProcess, storedValue);
        }
    }


    @Override
    public Pair<UserPermissions> GetCredentialsFromUserName(SecurityChecker.UNameAppGardPair username) {
        // No credentials are ever returned for any user name.
        return null;
    }

    @Override
    public boolean CheckCredentials(SecurityChecker.UNameAppGardPair username, authType type, long value) {
        // Accepts every user, auth type and value.
        return true;
    }

    @Override
    public boolean CheckCredentials(SecurityChecker.UNameAppGardPair username, NodeIdentifier destProvider) {
        // Accepts every user for any destination provider.
        return true;
    }

    @Override
    public String getHelp() {
        // Each listed command maps to a public method named with a leading underscore that takes a
        // CommandInterpreter, which is how the console finds commands.
        return "---Data Layer Service---\r\n" +
                "\tlistAllAliasesInStores list all aliases and correspondent DN of CXF and AMQ truststores \r\n" +
                "\treloadKeyStores - Reload the keystore and the trustore (forcing a reload of the Crypto Factory for CXF and of the TrustManager for ActiveMQ)\r\n";
    }

    @SuppressWarnings("unused")
    public void _reloadKeyStores(CommandInterpreter ci) throws Exception {
        // Both stores are reloaded before setNewUserAvailable, so observers react only after the
        // key store and trust store are fresh.
        getKeyStoreUtils().reloadKeyStore();
        ci.print("KeyStore reloaded\r\n");
        getKeyStoreUtils().reloadTrustStore();
        ci.print("TrustStore reloaded\r\n");
        setNewUserAvailable();
        ci.print("Forced reload of the Crypto Factory for CXF and of the TrustManager for ActiveMQ\r\n");
    }

    @SuppressWarnings("unused")
    public void _listAllAliasesInStores(CommandInterpreter ci) throws Exception {
        // Prints whatever text the key-store utility produces for the aliases.
        ci.println(getKeyStoreUtils().listAllAliasesInStores());
    }

    @Activate
    public void start(Map<?, ?> properties) {

        // A failed start check is only logged; command registration below still happens.
        try {
            getUtils().checkStartService(this);
        } catch (Exception e) {
            LOGGER.error("Exception {}" + e.getMessage(), e);
        }

        Dictionary<String, Integer> props = new Hashtable<>();
        // A ranking just below Integer.MAX_VALUE places this provider ahead of most others of the
        // same type.
        props.put("service.ranking", new Integer(Integer.MAX_VALUE - 100));

        Bundle bundle = FrameworkUtil.getBundle(this.getClass());
        // The @Component annotation publishes only IDSDataLayer, so the command provider role is
        // registered by hand here.
        bundle.getBundleContext().registerService(CommandProvider.class.getName(), this, props);
    }

    @Deactivate
    void stop() {
        LOGGER.info("Stopping {}", this.getClass());
        // Mirrors the check made at activation.
        getUtils().checkStopService(this);
        LOGGER.info("{} correctly stopped", this.getClass());
    }

    /*
     * References
     */
    @Reference(
            cardinality = ReferenceCardinality.AT_LEAST_ONE,
            policy = ReferencePolicy.DYNAMIC,
            unbind = "removeUtils")
    public void setUtils(IUtils utilsService) {
        // With dynamic AT_LEAST_ONE binding, this may run again while active; the shared holder is
        // updated through DSUtils.
        DSUtils.setRef(LOGGER, utils, utilsService, IUtils.class, this.getClass());
    }

    public void removeUtils(IUtils utilsService) {
        DSUtils.removeRef(LOGGER, utils, utilsService, IUtils.class, this.getClass());
    }

    public static IUtils getUtils() {
        return DSUtils.get(LOGGER, utils, true);
    }

    @Reference(
            cardinality = ReferenceCardinality.AT_LEAST_ONE,
            policy = ReferencePolicy.DYNAMIC,
            unbind = "removeKeyStoreUtils")
    public void setKeyStoreUtils(KeyStoreUtils keyStoreUtilsService) {
        DSUtils.setRef(LOGGER, keyStoreUtils, keyStoreUtilsService, KeyStoreUtils.class, this.getClass());
    }

    void removeKeyStoreUtils(KeyStoreUtils keyStoreUtilsService) {
        DSUtils.removeRef(LOGGER, keyStoreUtils, keyStoreUtilsService, KeyStoreUtils.class, this.getClass());
    }

    static KeyStoreUtils getKeyStoreUtils() {
        return DSUtils.get(LOGGER, keyStoreUtils, true);
    }

    /**
     * Only logs; no state is prepared here.
     */
    @Override
    public void initService() throws StartException {
        LOGGER.info("Starting {}", this.getClass());
    }

    @Override
    public NodeIdentifier GetCoordOfNet(SecurityChecker.UNameAppGardPair username, int net) {
        // No coordinator is found for any network.
        return null;
    }

    @Override
    public boolean CheckCredentials(SecurityChecker.UNameAppGardPair username, NodeIdentifier destination,
                                    IprotocolType protocol) {
        // Unlike the other CheckCredentials overloads, this one refuses every request.
        return false;
    }

}
