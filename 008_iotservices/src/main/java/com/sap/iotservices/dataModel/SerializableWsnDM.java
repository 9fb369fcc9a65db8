/*
 * Mutable holder for a DMFile document plus capability and profile maps keyed by DMKey. All three
 * fields start null, and each setter stores the given reference as is.
 */
package com.sap.iotservices.dataModel;

import com.sap.iotservices.datamodels.DMFile;

import java.util.Map;

public class SerializableWsnDM {

	private DMFile dataModelDocument = null;
	private Map<DMKey, String> capabilityMap = null;
	private Map<DMKey, String[]> profileInfos = null;

	public DMFile getDataModelDocument() {
		return dataModelDocument;
	}

	public void setDataModelDocument(DMFile dataModelDocument) {
		this.dataModelDocument = dataModelDocument;
	}

	public Map<DMKey, String> getCapabilityMap() {
		return capabilityMap;
	}

	public void setCapabilityMap(Map<DMKey, String> capabilityMap) {
		this.capabilityMap = capabilityMap;
	}

	public Map<DMKey, String[]> getProfileInfos() {
		return profileInfos;
	}

	public void setProfileInfos(Map<DMKey, String[]> profileInfos) {
		this.profileInfos = profileInfos;
	}

	/**
	 * Returns a two-element array ordered {fileJsonDataModel, prfId}, the same String[] shape as
	 * the values in profileInfos.
	 */
	public static String[] prepareProfileInfos(String fileJsonDataModel,
			String prfId) {
		return new String[] { fileJsonDataModel, prfId };
	}

}
