/*
 * Registers an OSGi Declarative Services component that implements the data model info factory
 * with no real behavior: activation only logs, both lookups return null, and caching keeps
 * nothing, so dependent components can start in tests.
 */
package com.sap.iotservices.common.test.osgi.mock;

import com.sap.iotservices.dataModel.IwsnDataModel;
import com.sap.iotservices.dataModel.IwsnDataModelInfoFactory;
import com.sap.iotservices.datamodels.DMCapability;
import com.sap.iotservices.datamodels.DMFile;

import org.osgi.service.component.annotations.Activate;
import org.osgi.service.component.annotations.Component;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Component
public class WsnDataModelInfoFactoryDSMock implements IwsnDataModelInfoFactory {
	private static final Logger log = LoggerFactory.getLogger(WsnDataModelInfoFactoryDSMock.class);

	@Activate
	public void start() {
		log.info("IwsnDataModelInfoFactory mock activated!");
	}

	@Override
	public IwsnDataModel getWsnDataModel(int networkID, boolean forceAlign) throws InstantiationException {
		// Returns null for every network ID and forceAlign value and never throws, so callers must
		// handle a missing model.
		return null;
	}

	@Override
	public DMCapability getCapability(int networkID, short protType, int profileID, String addr)
			throws InstantiationException {
		return null;
	}

	@Override
	public void cacheDataModelForNet(int networkId, DMFile dataModel) {
	}
}
