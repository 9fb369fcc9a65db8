/*
 * Builds IwsnDataModel instances from a JSON string or from a SerializableWsnDM, and converts
 * documents or models back into the serializable form. It also applies refresh, save, capability
 * and profile changes to a model through an IPersistence, and validates documents, profiles and
 * capabilities.
 */
package com.sap.iotservices.dataModel;

import com.sap.iotservices.datamodels.DMCapability;
import com.sap.iotservices.datamodels.DMFile;
import com.sap.iotservices.datamodels.DMProfile;
import com.sap.iotservices.exceptions.DataModelValidationException;
import com.sap.iotservices.ws.endpoints.IPersistence;

public interface IwsnDataModelFactory{

	public IwsnDataModel makeWsnDataModel(String jsonDataModel)
			throws InstantiationException;

	public IwsnDataModel makeWsnDataModel(SerializableWsnDM serializableDataModel)
			throws InstantiationException;

	public SerializableWsnDM getSerializableDataModel(String dataModelDocument)
			throws InstantiationException;

	public SerializableWsnDM getSerializableDataModel(IwsnDataModel dmModel)
			throws InstantiationException;

	/**
	 * Refresh and save report bad content as DataModelValidationException, while the other
	 * operations here throw the checked InstantiationException.
	 */
	public void refresh(IPersistence persistence, IwsnDataModel dataModel)
			throws DataModelValidationException;

	public void save(IPersistence persistence, IwsnDataModel dataModel, DMFile doc)
			throws DataModelValidationException;

	public void addUpdateCapability(IPersistence persistence, IwsnDataModel dataModel, short capaID,
			int nodeTypeID, int nodeTypeVersion, DMCapability capa)
			throws InstantiationException;

	void deleteCapability(IPersistence persistence, IwsnDataModel dataModel, DMKey key) 
			throws InstantiationException;

	void addUpdateProfile(IPersistence persistence, IwsnDataModel dataModel, DMProfile profile)
			throws InstantiationException;

	/**
	 * Unlike addUpdateProfile, this returns a boolean, matching the signature of
	 * IwsnDataModel.deleteProfile.
	 */
	boolean deleteProfile(IPersistence persistence, IwsnDataModel dataModel, short capaID,
			int nodeTypeID, int nodeTypeVersion) throws InstantiationException;

	/**
	 * Validation signals a rejected document, profile or capability by throwing
	 * InstantiationException, not through a return value.
	 */
	void validateDataModel(DMFile dataModelDoc) throws InstantiationException;

	void validateProfile(DMProfile profile) throws InstantiationException;

	void validateCapability(DMCapability capa, String name)
			throws InstantiationException;

}
