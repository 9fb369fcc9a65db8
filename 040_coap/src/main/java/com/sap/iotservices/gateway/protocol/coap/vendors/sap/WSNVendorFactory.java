package com.sap.iotservices.gateway.protocol.coap.vendors.sap;

import com.sap.iotservices.gateway.core.DoryStateManager;
import com.sap.iotservices.gateway.protocol.coap.CoapFactory;

public class WSNVendorFactory extends CoapFactory {

  private static Object synchSingleton = new Object();
  private static WSNVendorFactory singleton = null;

  protected WSNVendorFactory() {
    super();
  }

  /**
   * Returns the shared factory instance, creating it on first use.
   *
   * @return the factory, or null if none exists yet and the gateway is aborting
   */
  public static WSNVendorFactory getFactory() {
    // While aborting, no new instance is created, but an existing one is still returned.
    if (singleton == null && DoryStateManager.isDoryAborting()) {
      return null;
    }

    // Checking again under the lock stops two threads from each creating an instance.
    synchronized (synchSingleton) {
      if (singleton == null) {
        singleton = new WSNVendorFactory();
      }
    }
    return singleton;
  }
}
