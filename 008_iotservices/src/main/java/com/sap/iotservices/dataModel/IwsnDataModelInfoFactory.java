/*
 * Resolves an IwsnDataModel or a DMCapability for a network ID, which can fail with
 * InstantiationException, and caches a DMFile per network.
 */
package com.sap.iotservices.dataModel;

import com.sap.iotservices.datamodels.DMCapability;
import com.sap.iotservices.datamodels.DMFile;

public interface IwsnDataModelInfoFactory {

	IwsnDataModel getWsnDataModel(int networkId, boolean addDefDMIfNotDef)
			throws InstantiationException;

	DMCapability getCapability(int networkId, short parentID, int capaID,
			String calculationMethod) throws InstantiationException;

	void cacheDataModelForNet(int netID, DMFile DMDocument);

}
