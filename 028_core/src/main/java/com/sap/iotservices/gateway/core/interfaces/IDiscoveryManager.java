package com.sap.iotservices.gateway.core.interfaces;

/**
 * The discovery engine a protocol hands to the core through ProtocolAbstractFactory; the core
 * runs it as its DiscoveryManager.
 */
public interface IDiscoveryManager {
}
