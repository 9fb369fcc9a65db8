package com.sap.iotservices.gateway.protocol.newprot;

// NewProt discovery (template of the Dory SDK test)
public class CustomDiscoveryManager {

	/**
	 * There is one marker pair per step, in this order: start, fakeWSNBootupResp,
	 * discoverRealCoord, peculiarObjIDs, pollData, end. Each pair repeats the method signature.
	 */
	public void initializeDiscoveryManager() {
		// $$$ START void initializeDiscoveryManager() start $$$
		// $$$ END void initializeDiscoveryManager() start $$$
		// $$$ START void initializeDiscoveryManager() fakeWSNBootupResp $$$
		// $$$ END void initializeDiscoveryManager() fakeWSNBootupResp $$$
		// $$$ START void initializeDiscoveryManager() discoverRealCoord $$$
		// $$$ END void initializeDiscoveryManager() discoverRealCoord $$$
		// $$$ START void initializeDiscoveryManager() peculiarObjIDs $$$
		// $$$ END void initializeDiscoveryManager() peculiarObjIDs $$$
		// $$$ START void initializeDiscoveryManager() pollData $$$
		// $$$ END void initializeDiscoveryManager() pollData $$$
		// $$$ START void initializeDiscoveryManager() end $$$
		// $$$ END void initializeDiscoveryManager() end $$$
	}
}
