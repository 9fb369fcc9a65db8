package com.sap.iotservices.gateway.protocol.snmp;

import com.sap.iotservices.gateway.core.DiscoveryManager;
import com.sap.iotservices.gateway.core.interfaces.ProtocolAbstractFactory;
import com.sap.iotservices.gateway.core.interfaces.VendorMessage;
import com.sap.iotservices.gateway.core.interfaces.WSNAspects;
import com.sap.iotservices.gateway.core.interfaces.WSNVendor;

/**
 * A factory for creating SNMP protocol instances. Each unique implementation of
 * the specified protocol needs to expose a class like this. It brings together
 * implementations for: <code>
 * DiscoveryManager - interface - implements discovery of WSN devices
 * WSNVendor - vendor specific security & configuration
 * VendorMessage - vendor specific formatting for a singular payload
 * WSNAspects - miscellaneous vendor specific details i.e. IAL, NSAP
 * </code>.
 */
public class ProtocolFactory extends ProtocolAbstractFactory {

    @Override
    public DiscoveryManager getDiscoveryEngine() {
        // The discovery engine is the shared singleton, while the vendor, message and aspects
        // objects below are fresh on every call.
        SNMPDiscoveryManager discoMan = (SNMPDiscoveryManager) SNMPDiscoveryManager.get();
        return discoMan;
    }

    @Override
    public WSNVendor getVendorInterface() {
        return new SNMPVendor();
    }

    @Override
    public VendorMessage getVendorMessage() {
        return new SNMPMessage();
    }

    @Override
    public WSNAspects getWSNaspects() {
        return new SNMPWSNAspects();
    }

}
