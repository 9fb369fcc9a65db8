/*
 * Checks that a new data model may replace an old one. Both documents are loaded into MObjectCache
 * instances and diffed by key. Keys only in the new model count as added and keys only in the old
 * model count as removed. validate then fills missing capability ids in the new document. It also
 * looks up, in batches by config address, existing configurations for the removed capabilities and
 * throws if any configuration still matches one by protocol, profile and identifier. The new
 * document is returned, possibly with ids filled in.
 */
package com.sap.iotservices.datamodel.impl;

import com.sap.iotservices.dataModel.DMKey;
import com.sap.iotservices.datamodels.DMCapability;
import com.sap.iotservices.datamodels.DMFile;
import com.sap.iotservices.datamodels.DMProfile;
import com.sap.iotservices.exceptions.DataModelValidationException;
import com.sap.iotservices.system.ICredentialUtils;
import com.sap.iotservices.utils.APIFilter;
import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.ws.endpoints.IPersistence;
import com.sap.iotservices.ws.proxy.IProxyConfiguration;
import com.sap.iotservices.ws.proxy.IProxyPlatUser;

import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class SemanticalAnalyzer {
	private List<SimpleEntry<DMKey, DMCapability>> newMobjects = new ArrayList<SimpleEntry<DMKey, DMCapability>>();
	private List<SimpleEntry<DMKey, DMCapability>> removedMobjects = new ArrayList<SimpleEntry<DMKey, DMCapability>>();
	/**
	 * Shared by all instances; set once by setCredentials and reused by every query afterwards.
	 */
	private static int userID = 0;
	private static int appGardenID = 0;
	/**
	 * Batch threshold for config-address queries; because of the post-increment test, the first
	 * batch is sent on the 27th removed entry and each later batch holds 27 entries.
	 */
	private static final int MAX_CONFIG_TO_QUERY = 25;
	private DMFile doc;
	
	public SemanticalAnalyzer(DMFile oldDoc, DMFile newDoc) throws DataModelValidationException{
		if(oldDoc == null)
			throw new DataModelValidationException("null element root for old data model");
		if(newDoc == null)
			throw new DataModelValidationException("null element root for new data model");
		
		this.doc = newDoc;
		
		MObjectCache newDocCache = null;
		MObjectCache oldDocCache = null;
		try {
			// Either document failing to load, for example through an unknown protocol or a
			// duplicate key, is reported as a validation error.
			newDocCache = new MObjectCache(newDoc);
			oldDocCache = new MObjectCache(oldDoc);
		} catch (InstantiationException e) {
			throw new DataModelValidationException("Cannot validate input data models", e);
		}
		
		//Compute difference		
		newMobjects = prepareObjectsList(newDocCache, oldDocCache);
		// The same diff in reverse yields keys present only in the old model, that is the
		// capabilities the new model drops.
		removedMobjects = prepareObjectsList(oldDocCache, newDocCache);
	}
	
	/**
	 * Pairs each key of the source cache that the target lacks with its parsed capability, which
	 * may be null if its JSON cannot be parsed.
	 */
	private List<SimpleEntry<DMKey, DMCapability>> prepareObjectsList(MObjectCache sourceCache, MObjectCache targetCache){
		List<SimpleEntry<DMKey, DMCapability>> res = new ArrayList<SimpleEntry<DMKey, DMCapability>>();
		Set<DMKey> keys = sourceCache.getKeySet();
		for (DMKey key : keys) {
			if(!targetCache.containsKey(key)){
				res.add(new SimpleEntry<DMKey, DMCapability>(key, sourceCache.getCapability(key)));
			}
		}
		return res;
	}

	/**
	 * New objects are handled first, so the returned document already carries generated ids when
	 * the removal checks run.
	 */
	public DMFile validate(IPersistence dbProxy) throws DataModelValidationException {
		//Manage new objects
		validateNewObjects();
		
		//Manage objects to remove
		List<IProxyConfiguration> totalConfigs = getConfigsToRemove(dbProxy);
		if(!Plat1CommonUtils.isNullOrEmpty(totalConfigs))
			validateRemovedObjects(totalConfigs);
		
		return doc;
	}
	
	/**
	 * If at least one added capability lacks an id, ids are generated for every capability lacking
	 * one across the whole new document, not only for the added ones.
	 */
	private void validateNewObjects() throws DataModelValidationException {
		List<DMKey> capabilitiesToChange = new ArrayList<DMKey>();
		
		for(SimpleEntry<DMKey, DMCapability> capability: this.newMobjects){
			if(Plat1CommonUtils.isNullOrEmpty(capability.getValue().getCapabilityId())){
				capabilitiesToChange.add(capability.getKey());
			}
		}
		if(Plat1CommonUtils.isNullOrEmpty(capabilitiesToChange)){
			return;
		}
		
		for(DMProfile profile: doc.getProfiles()){
			for(DMCapability capability: profile.getCapabilities() ){
				if(Plat1CommonUtils.isNullOrEmpty(capability.getCapabilityId())){
					capability.setCapabilityId(capability.generateCapabilityId(profile));
				}
			}
			
		}
	}
	
	/**
	 * Removed entries whose capability is null add no address but still count toward the batch
	 * size.
	 */
	private List<IProxyConfiguration> getConfigsToRemove(IPersistence dbProxy){
		List<IProxyConfiguration> totalConfigs = new ArrayList<IProxyConfiguration>();
		
		if(Plat1CommonUtils.isNullOrEmpty(removedMobjects)){
			return totalConfigs;
		}
		
		int count = 0;
		List<String> values = new ArrayList<String>();
		for (SimpleEntry<DMKey, DMCapability> removedObj : removedMobjects) {
			DMCapability mobj = removedObj.getValue();
			if(mobj != null){
				values.add(mobj.getConfigAddr());
			}
			if(count++ > MAX_CONFIG_TO_QUERY){
				List<IProxyConfiguration> configs = queryConfigs(dbProxy, values);
				if(configs != null)
					totalConfigs.addAll(configs);
				values = new ArrayList<String>();
				count = 0;
			}
		}
		//Check if we have values to query
		if(!Plat1CommonUtils.isNullOrEmpty(values)){
			// Sends the last partial batch, which holds fewer entries than a full one.
			List<IProxyConfiguration> configs = queryConfigs(dbProxy, values);
			if(configs != null)
				totalConfigs.addAll(configs);
		}
			
		return totalConfigs;
	}
	
	private static void setCredentials(IPersistence dbProxy) {
		// Once a user id is found it is never refreshed. If the user lookup returns null, userID
		// stays 0 and the lookup is repeated on the next query.
		if(userID != 0){
			return;
		}
		ICredentialUtils credUtils = DMImpl.getCredentialUtils();		
		IProxyPlatUser user = dbProxy.GetPlatUserByUsernameAndPsw(credUtils.getUserName(), credUtils.getPsw());
		if(user != null)
			userID = user.getId();
		appGardenID = credUtils.getTenantId();
	}
	
	private List<IProxyConfiguration> queryConfigs(IPersistence dbProxy, List<String> configAddresses){
		setCredentials(dbProxy);
		List<APIFilter> filters = new ArrayList<APIFilter>();
		filters.add(new APIFilter("configAddr", configAddresses.toArray(new String[0])));
		
		// Pages through the visible configurations whose configAddr is in the batch, 100 per page,
		// using the cached user and tenant ids.
		return Plat1CommonUtils.getPagedInfo((start) -> dbProxy.GetFilteredVisibleConfig(userID, appGardenID, null, filters, false, start, 100));
	}
	
	private void validateRemovedObjects(List<IProxyConfiguration> totalConfigs) throws DataModelValidationException {
		// Both branches compare each configuration with each removed key and throw on the first
		// match; only which list drives the outer loop differs.
		if(totalConfigs.size() <= removedMobjects.size()){
			for (IProxyConfiguration cfg : totalConfigs) {
				validateConfig(cfg);
			}
		} else {
			for (SimpleEntry<DMKey, DMCapability> removedObj : removedMobjects) {
				validateDMObject(totalConfigs, removedObj.getKey());
			}
		}		
	}
	
	private void validateConfig(IProxyConfiguration cfg) throws DataModelValidationException{		
		
		int profileID = cfg.getProfileId();
		short cfgProtCode = cfg.getProtocolType();
		String configAddr = cfg.getConfigAddr();
		int id = cfg.getId();

		for (SimpleEntry<DMKey, DMCapability> removedObj : this.removedMobjects) {
			checkConfigVsObjectKey(profileID, cfgProtCode, configAddr, id,
					removedObj.getKey());
		}
	}
	
	private void validateDMObject(List<IProxyConfiguration> totalConfigs, DMKey key){
		for (IProxyConfiguration cfg : totalConfigs) {
			checkConfigVsObjectKey(cfg.getProfileId(), cfg.getProtocolType(), cfg.getConfigAddr(),cfg.getId(), key);
		}
	}

	/**
	 * A match needs equal protocol code, profile id and config address equal to the key
	 * identifier; a match means a removed capability is still in use.
	 */
	private void checkConfigVsObjectKey(int profileID, short protCode,String configAddr, int cfgId, DMKey key) {
		if(protCode == key.getProtocolCode()){
			if (profileID == key.getProfileID()) {
				if (configAddr.equals(key.getIdentifier())) {
					throw new DataModelValidationException("The removed MObject [" + key.getProtocolCode() +";profile: "+key.getProfileID()+"; identifier: "+key.getIdentifier()+"] matches the existing configuration " + cfgId);
				}
			}
		}
	}
}
