/*
 * Finishes a change to the data model: it checks the outcome of the earlier step, optionally
 * validates the removal of a profile, and saves the model as indented JSON to a file or to the
 * database. If any of these fails, it restores the earlier document and throws. The constructor
 * takes a DMFile copy of the model's current document, which is what gets checked and saved. The
 * fields res, errorMsg and ex carry the result, message and cause from one step to the next.
 * checkAndSaveDM is the one entry point that runs these steps.
 */
package com.sap.iotservices.datamodel.impl;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.sap.iotservices.dataModel.DMKey;
import com.sap.iotservices.dataModel.IwsnDataModel;
import com.sap.iotservices.datamodels.DMFile;
import com.sap.iotservices.exceptions.DataModelValidationException;
import com.sap.iotservices.utils.IResourceHandler;
import com.sap.iotservices.ws.endpoints.IPersistence;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DMStorer {
	
	private static ObjectMapper jsonMapper = new ObjectMapper();
	
	private static final Logger LOGGER = LoggerFactory.getLogger(DMStorer.class);
		
	private IPersistence dbProxy;
	
	private IResourceHandler resHandler;
	
	private IwsnDataModel dataModel;
	
	/**
	 * Starts as the result of the caller's earlier step and is overwritten by each later step, so
	 * false at any point leads to rollback.
	 */
	private boolean res;
	
	private DMFile oldDoc;
	
	private boolean saveContent;
	
	private DMFile wsnDoc = null;
	
	private String errorMsg = "";
	
	/**
	 * Last exception caught by any step, passed as the cause of the thrown
	 * DataModelValidationException. It can be null, for example when only the profile list was
	 * empty.
	 */
	private Exception ex = null;
	
	private DMKey profileToRemove;
	
	DMFile getWsnDoc() {
		return wsnDoc;
	}

	public  DMStorer(IPersistence dbProxy, IwsnDataModel dataModel,  IResourceHandler res, boolean previousRes, DMFile oldDoc, DMKey profileToRemove, boolean saveContent) {
		this.dbProxy = dbProxy;
		this.resHandler = res;
		this.dataModel=dataModel;
		this.res = previousRes;
		this.oldDoc = oldDoc;
		this.saveContent = saveContent;
		if(dataModel != null) {
			this.wsnDoc = new DMFile(dataModel.getDocument());
		}
		this.profileToRemove = profileToRemove;
		// The mapper is static, so these settings are applied again on each construction and
		// affect every DMStorer.
		jsonMapper.enable( SerializationFeature.INDENT_OUTPUT );
		jsonMapper.disable( SerializationFeature.WRITE_NULL_MAP_VALUES);
	}

	/**
	 * Semantic validation runs only when the earlier result is true and a profile is being
	 * removed. The empty-profile check runs whatever res already is. Later steps overwrite
	 * errorMsg, so with previousRes false and no profiles the reported message is the
	 * empty-profile one.
	 */
	public void checkAndSaveDM() throws DataModelValidationException{
	
		if (res == false) {
			this.errorMsg = "Error managing specified MObject to dataModel structures";
		}
		else {
			if (profileToRemove != null) {
				res = semanticallyValidate();
			}
		}
		if (wsnDoc != null) {
			if ((wsnDoc.getProfiles() == null) || (wsnDoc.getProfiles().length == 0)) {
				this.errorMsg =  "Empty Profile list in the dataModel. Cannot save it";
				res = false;
			}
		}
		
		if(res && saveContent) {
			res = saveContent();
		}
		// Rollback needs an old document with at least one profile. Otherwise errorMsg is replaced
		// outright, dropping the earlier reason. The exception is thrown in both cases.
		if (res == false) {
			//rollback to previous dm
			if ((oldDoc != null) && (oldDoc.getProfiles() != null) && (oldDoc.getProfiles().length != 0)) {
				try {
					dataModel.refresh(oldDoc);
				}
				catch (Exception e1) {
					ex = e1;
					this.errorMsg += "\nCannot rollback old dataModel, due to: " + e1;
				}
			}
			else {
				this.errorMsg = "Null or Empty Profile in the previous dataModel. " +
						"Cannot restore a previous backup";
			}
			LOGGER.error(errorMsg, ex);
			throw new DataModelValidationException(errorMsg, ex);
		}
		
	}

	boolean semanticallyValidate() {
		try {
			SensorTypeSemanticalAnalizer analyzer = new SensorTypeSemanticalAnalizer(oldDoc, profileToRemove);
			analyzer.validate(dbProxy);
			return true;
		}
		catch (DataModelValidationException e) {
			ex = e;
			this.errorMsg = "Cannot validate dataModel, due to: " + e.getMessage();
			return false;
		}
	}

	/**
	 * The target is chosen by DMImpl.isDataModelSavedOnFileSystem(). A null result from
	 * writeTextFile counts as a failed write.
	 */
	boolean saveContent() {
		String content = serializeContent();
		if (content == null) {
			this.errorMsg = "Cannot serialize DataModel";
			return false;
		}
		if(DMImpl.isDataModelSavedOnFileSystem()) {
			if(resHandler.writeTextFile(content, dataModel.getFileName()) == null) {
				this.errorMsg = "Cannot save dataModel to disk";
				return false;
			}
		}
		else {
			if (!dbProxy.addUpdateDataModel(content)) {
				this.errorMsg = "Cannot save dataModel to DB";
				return false;
			}
		}
		return true;
	}
	
	private String serializeContent() {
		if (wsnDoc == null) {
			this.errorMsg = "Cannot serialize null DataModel";
			return null;
		}
		try {
			String content = jsonMapper.writeValueAsString(this.wsnDoc);
			return content;
		} catch ( IOException e) {
			ex = e;
			this.errorMsg = "Cannot serialize DataModel due to: " + e;
			return null;
		}
	}

}
