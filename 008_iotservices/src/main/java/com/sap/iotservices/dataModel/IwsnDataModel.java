package com.sap.iotservices.dataModel;

import com.sap.iotservices.data.StringMeasure;
import com.sap.iotservices.datamodels.DMCapability;
import com.sap.iotservices.datamodels.DMFile;
import com.sap.iotservices.datamodels.DMProfile;
import com.sap.iotservices.datamodels.GenCmdArgPair;
import com.sap.iotservices.exceptions.DataModelValidationException;
import com.sap.iotservices.exceptions.REBadArgumentsException;
import com.sap.iotservices.frames.dataTypeCode;
import com.sap.iotservices.network.node.data.Measure;
import com.sap.iotservices.ws.endpoints.wrappers.GenCmdDescr;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so every implementation's fields must be serializable too.
 */
public interface IwsnDataModel extends Serializable {

	String getFileName();

	List<GenCmdDescr> getGenericCommands(short capaID, int nodeTypeID, int nodeTypeVersion);

	String getJsonGenericCommandDescriptor(GenCmdDescr gcd, int nodeTypeID);

	/**
	 * Both getObjectMeasure overloads resolve the capability through the key, and one also takes
	 * an explicit data type.
	 */
	public Measure getObjectMeasure(final DMKey key, byte[] objectBytes);

	public Measure getObjectMeasure(final DMKey key, byte[] objectBytes, dataTypeCode dataType);

	public StringMeasure getObjectStringMeasure(final DMKey key, byte[] objectBytes);

	double[] getObjectValueDouble(final DMKey key, byte[] obj);

	List<Object> getObjectDifferentValues(final DMKey key, byte[] obj);

	List<Object> getObjectDifferentValues(final DMKey key, byte[] obj, dataTypeCode dataType);

	String getObjectString(final DMKey key, byte[] objectBytes);

	DMFile getDocument();

	DMFile getDocument(short capaID, int nodeTypeID, Integer nodeTypeVersion);

	DMProfile getProfileById(String capaID, Integer nodeTypeID, Short nodeTypeVersion);

	String getJSONString();

	String getJSONString(short capaID, int nodeTypeID, Integer nodeTypeVersion);

	String parseGenCmdArgs(DMKey key, List<GenCmdArgPair> args) throws REBadArgumentsException;

	/**
	 * Replaces the model's content with the given document and throws if the document fails
	 * validation.
	 */
	void refresh(DMFile dataModel) throws DataModelValidationException;

	boolean hasCapabilities(short capaID, int nodeTypeID, int nodeTypeVersion);

	/**
	 * Looks up a capability by its key.
	 */
	DMCapability getCapability(DMKey key);

	/**
	 * Update an existing capability map or add a new capability map.
	 * 
	 * @param capaID
	 *            the capability id hosted by nodes to be addressed
	 * @param nodeTypeID
	 *            the node type id to be addressed
	 * @param nodeTypeVersion
	 *            the node type version to be addressed
	 * @param capa
	 *            the {@link DMCapability} object to update/add
	 */
	boolean addUpdateCapability(short capaID, int nodeTypeID, int nodeTypeVersion, DMCapability capa);

	/**
	 * Returns whether a capability was removed for the key.
	 */
	boolean deleteCapability(DMKey key);

	/**
	 * Update an existing profile or add a new profile.
	 * @param profile the {@link DMProfile} object to update/add
	 */
	boolean addUpdateProfile(DMProfile profile);
	
	/**
	 * Delete a profile
	 * @param capaID
	 * @param nodeTypeID
	 * @param nodeTypeVersion
	 */
	boolean deleteProfile(short capaID, int nodeTypeID, int nodeTypeVersion);
}
