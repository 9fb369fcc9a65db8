/*
 * Checks whether a data-model capability exists for a protocol type, profile and configuration
 * address, and creates or updates one through the platform API. The check reads either the local
 * data-model service or the remote API. Both methods get their services from ParserService's
 * static accessors, so those services must be bound before either method is called.
 */
package com.brivavio.plat1.parser.service.utils;

import com.sap.iotservices.api.client.IPlatoneAPI;
import com.sap.iotservices.data.WSNdataType;
import com.sap.iotservices.dataModel.DMKey;
import com.sap.iotservices.dataModel.IwsnDataModel;
import com.sap.iotservices.datamodels.DMCapability;
import com.sap.iotservices.datamodels.DMMeasure;
import com.sap.iotservices.gateway.parser.manager.impl.ParserService;
import com.sap.iotservices.networkinfo.IprotocolType;

public class DataModelUpdater {
	
	public static boolean existMObject(int networkID, int profileId, short protType, 
			String configAddr, boolean useLocalDM) throws Exception {
		// The resolved protocol type is used only to make the exception message below readable.
		IprotocolType pType = IprotocolType.ProtocolTypeRepository.get(protType);
		if (useLocalDM) {
			IwsnDataModel dataModel = ParserService.getDataModel();
			if (dataModel == null)
				throw new Exception("Cannot get a dataModel instance to check for entry profileId-" + profileId
						+ ", protocolType-" + pType + ", configAddr-" + configAddr);
			
			// The lookup key also includes the app garden id from the API manager, so the local
			// branch still needs the API service to be bound.
			return (dataModel.getCapability(new DMKey(protType, profileId, configAddr,
					ParserService.getApiMan().getAppGardenId())) != null);			
		} else {
			IPlatoneAPI apiManager = ParserService.getApiMan();
			// The network id goes to the API as a decimal string, for example 42 becomes "42".
			String netIdStr = new Integer(networkID).toString();
			return (apiManager.DMC_GetMobject(netIdStr, protType, profileId, configAddr) != null);
		}
	}
	
	public static void updateDataModel(int networkID, short protType, int profileID, 
			String configAddr, WSNdataType dataType, String label, String unitOfMeasure, int precision) throws Exception {
		IPlatoneAPI apiManager = ParserService.getApiMan();

		DMCapability capability = new DMCapability();
		capability.setConfigAddr(configAddr);
		String dataTypeName;
		// ASCII and Unicode string inputs are labelled "String". Every other WSNdataType is
		// labelled "Generic Measure".
		if (WSNdataType.ASCIIStr.equals(dataType) || WSNdataType.UNICODEStr.equals(dataType)) {
			dataTypeName = "String";
		} else {
			dataTypeName = "Generic Measure";
		}
		capability.setDataType(dataTypeName);
		capability.setLabel(label);

		DMMeasure measure = new DMMeasure();
		measure.setUom(unitOfMeasure);
		measure.setInputType(dataType);
		measure.setShift(0.0);

		// The capability always carries exactly one measure, with shift 0.0.
		capability.setMeasures(new DMMeasure[] { measure });
		String netIdStr = new Integer(networkID).toString();
		apiManager.DMC_AddUpdateMobject(netIdStr, protType, profileID, capability);
	}
	
}
