/*
 * Indexes the capabilities of a data-model document by DMKey (protocol code, profile id,
 * identifier, tenant) and serves lookups, removals and the rebuild of a whole document. Each
 * capability is held twice. capabilityMapStr keeps it as JSON and decides membership, key sets and
 * getDoc output. capabilityMap keeps parsed objects and is refilled on demand by getCapability.
 * profileInfos keeps each profile's name and id under a key whose identifier is the empty
 * FAKE_CONFIGADDR. On core, unless the cache is temporary, the maps are fetched from the L2 cache
 * under the fixed names below; otherwise each instance builds its own HashMaps.
 */
package com.sap.iotservices.datamodel.impl;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sap.iotservices.dataModel.DMKey;
import com.sap.iotservices.dataModel.SerializableWsnDM;
import com.sap.iotservices.datamodels.DMCapability;
import com.sap.iotservices.datamodels.DMFile;
import com.sap.iotservices.datamodels.DMProfile;
import com.sap.iotservices.l2cache.IL2Cache;
import com.sap.iotservices.networkinfo.IprotocolType;
import com.sap.iotservices.networkinfo.protocolType;
import com.sap.iotservices.utils.FilePathUtils;
import com.sap.iotservices.utils.Plat1CommonUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MObjectCache {
	public static final String CAPABILITY_MAP_NAME    = "datamodel-capabilityMap";
	public static final String PROFILE_INFOS_MAP_NAME = "datamodel-profileInfos";
	/**
	 * Names under which initMaps fetches the three maps from the L2 cache; each field must keep
	 * its own name so their contents stay apart.
	 */
	public static final String CAPABILITY_KEY_MAP_NAME         = "datamodel-capabilityMapStr";

	//Retrieved from hazelcast when running on core
	protected Map<DMKey, DMCapability> capabilityMap;
	/**
	 * JSON form of each capability, written by putObject; every key-based query in this class
	 * reads this map, not capabilityMap.
	 */
	protected Map<DMKey, String> capabilityMapStr;
	/**
	 * Per profile, the array built by SerializableWsnDM.prepareProfileInfos; getDoc reads index 0
	 * as the profile name and index 1 as its id.
	 */
	protected Map<DMKey, String[]> profileInfos;

	private static final Logger LOGGER = LoggerFactory.getLogger(MObjectCache.class);
	private static ObjectMapper jsonMapper = new ObjectMapper();
	
	protected static final short DEFAULT_PROTOCOL = protocolType.ALL_PROTOCOLS.getProtocolCode();
	protected static final String DEFAULT_PROTOCOL_NAME = protocolType.ALL_PROTOCOLS.getProtocolName();
	protected static final int DEFAULT_TENANT_ID = 0;
		
	/**
	 * Identifier used in profileInfos keys, so that one profile maps to one entry whatever its
	 * capabilities' config addresses are.
	 */
	protected static final String FAKE_CONFIGADDR = "";
	
	/**
	 * Capabilities of the profile with this id are keyed by capability id instead of config
	 * address.
	 */
	private static final int TRUNK_PROFILE_ID = Integer.MAX_VALUE;

	/**
	 * Fills only the JSON map and profile infos; parsed objects appear in capabilityMap later,
	 * when getCapability first asks for each key.
	 */
	public MObjectCache(Map<DMKey, String> profileIdVsObjects, Map<DMKey, String[]> profileInfos) throws InstantiationException {
		initMaps(false);
		capabilityMapStr.putAll(profileIdVsObjects);
		this.profileInfos.putAll(profileInfos);
	}

	public MObjectCache(DMFile wsnDoc) throws InstantiationException {
		this(wsnDoc, false);
	}

	/**
	 * Walks every profile and its capabilities, storing profile info first and then each
	 * capability; an unknown protocol name or, in local mode, a duplicate key aborts construction
	 * with InstantiationException.
	 */
	public MObjectCache(DMFile wsnDoc, boolean temporary) throws InstantiationException {
		initMaps(temporary);
		DMProfile[] profiles = wsnDoc.getProfiles();

		for(int i = 0; i < profiles.length; i++){

			DMProfile profile = profiles[i];
			int profileID = profile.getProfileId();
			int tenantId  = profile.getTenantId();

			//store profile information
			short protocolCode = getProtCode(profile.getProtocolName());
			// All capabilities of one profile share this protocol code and tenant; only the
			// identifier part of their keys differs.
			DMKey dmKey = new DMKey(protocolCode, profileID, FAKE_CONFIGADDR, tenantId);
			profileInfos.put(dmKey, SerializableWsnDM.prepareProfileInfos(profile.getProfileName(), profile.getId()));
			

			//store the profile's capabilities
			DMCapability[] objArr = profile.getCapabilities();

			if(!Plat1CommonUtils.isNullOrEmpty(objArr)){
				for (DMCapability capability : objArr) {

					DMKey currObjKey = new DMKey(protocolCode, profileID, capability.getConfigAddr(), tenantId);
					// For the trunk profile the config address is replaced, so two trunk
					// capabilities with the same address but different ids do not collide.
					if (profileID == TRUNK_PROFILE_ID) {
						currObjKey.setIdentifier(capability.getCapabilityId()); //trunk profile keys use the capability id
					}
					// The duplicate check reads capabilityMap, which this loop fills through
					// putObject; if manageDuplicates only logs, the later capability overwrites
					// the earlier one.
					if(capabilityMap.containsKey(currObjKey)){
						manageDuplicates(temporary,profile, profileID, capability);
					}

					putObject(currObjKey, capability, profile);
				}
			}
		}
	}

	/**
	 * Must run before any map is touched, since every other method dereferences the three fields;
	 * with a null L2 cache on core it throws instead of falling back to local maps.
	 */
	protected void initMaps(boolean temporary) throws InstantiationException {
		if(saveOnHazelcast(temporary)){
			IL2Cache l2Cache = DMImpl.getL2Cache();
			if(l2Cache == null){
				throw new InstantiationException("Cannot init MObjectCache, L2Cache is not started.");
			}
			this.capabilityMap = l2Cache.getMap(CAPABILITY_MAP_NAME);
			this.capabilityMapStr = l2Cache.getMap(CAPABILITY_KEY_MAP_NAME);
			this.profileInfos = l2Cache.getMap(PROFILE_INFOS_MAP_NAME);
		} else {
			this.capabilityMap = new HashMap<>();
			this.capabilityMapStr = new HashMap<>();
			this.profileInfos = new HashMap<>();
		}		
	}

	/**
	 * A null, empty or all-protocols name gives DEFAULT_PROTOCOL; any other name must resolve to a
	 * known protocol type, or construction fails.
	 */
	private short getProtCode(String protName) throws InstantiationException {
		if(Plat1CommonUtils.isNullOrEmpty(protName) || DEFAULT_PROTOCOL_NAME.equals(protName)){
			return DEFAULT_PROTOCOL;			
		}
		IprotocolType protType = IprotocolType.ProtocolTypeRepository.getByName(protName);
		if(protType != null && protType != protocolType.UNKNOWN){
			return protType.getProtocolCode();
		} else {
			String errMess = "Unknown protocol "+protName;
			LOGGER.error(errMess);
			throw new InstantiationException(errMess);
		}
	}

	public boolean containsKey(DMKey key){
		return capabilityMapStr.containsKey(key);
	}
	
	/**
	 * Linear scan of all JSON keys; true as soon as one key matches all three of protocol, profile
	 * and tenant, whatever its identifier.
	 */
	public boolean hasObjects(short protocolTypeCode, int profileID, int tenantId){
		for (Iterator<DMKey> iterator = capabilityMapStr.keySet().iterator(); iterator.hasNext();) {
			DMKey key = iterator.next();
			if(key.getProtocolCode() == protocolTypeCode && key.getProfileID() == profileID && key.getTenantId() == tenantId){
				return true;
			}
		}		
		return false;
	}

	public boolean putProfileInfos(DMKey key, String profileName, String id) {
		if(key != null && profileName != null && id != null){
			// Changes the caller's key in place, so after this call the passed DMKey has an empty
			// identifier.
			key.setIdentifier(FAKE_CONFIGADDR);
			profileInfos.put(key, SerializableWsnDM.prepareProfileInfos(profileName, id));
			return true;
		}
		return false;
	}

	/**
	 * Parsed objects are served first; on a miss the JSON is looked up with fallbacks, parsed and
	 * cached under the requested key, so the next call with the same key hits capabilityMap
	 * directly.
	 */
	public DMCapability getCapability(DMKey key) {
		if(key == null){
			return null;
		}
		DMCapability object = capabilityMap.get(key);
		if(object != null){
			return object;
		} else {
			String value = searchInMapStr(key);
			return populateCache(key, value);
		}
	}

	/**
	 * Tries up to four keys in order: the exact key, then default protocol with the same tenant,
	 * then the same protocol with the default tenant, then both defaults. Example: protocol 3,
	 * tenant 7 tries (3,7), (ALL,7), (3,0), (ALL,0).
	 */
	private String searchInMapStr(DMKey key) {
		String value = capabilityMapStr.get(key);
		if(value != null){
			return value;
		} else {
			// Skipped when the key already uses the default protocol, because that lookup would
			// repeat the exact one.
			if(key.getProtocolCode() != DEFAULT_PROTOCOL){
				value = capabilityMapStr.get(new DMKey(DEFAULT_PROTOCOL, key.getProfileID(), key.getIdentifier(), key.getTenantId()));
			}
		}
		if(value == null && key.getTenantId() != DEFAULT_TENANT_ID){
			value = capabilityMapStr.get(new DMKey(key.getProtocolCode(), key.getProfileID(), key.getIdentifier(), DEFAULT_TENANT_ID));
		}				
		// Only reached when both protocol and tenant differ from their defaults; otherwise one of
		// the previous lookups already tried this key.
		if(value == null && key.getTenantId() != DEFAULT_TENANT_ID && key.getProtocolCode() != DEFAULT_PROTOCOL) {
			value = capabilityMapStr.get(new DMKey(DEFAULT_PROTOCOL, key.getProfileID(), key.getIdentifier(), DEFAULT_TENANT_ID));
		}
		return value;
	}

	/**
	 * Returns null, caching nothing, when no JSON was found or it cannot be parsed, so a later
	 * call retries the lookup.
	 */
	private DMCapability populateCache(DMKey key, String value) {
		if(key == null || value == null){
			LOGGER.debug("Cannot populate cache with null values");
			return null;
		}
		DMCapability object = null;
		try {
			object = jsonMapper.readValue(value, DMCapability.class);
		} catch (IOException e) {
			LOGGER.error("Cannot parse DMCapability " + value, e);
			return null;
		}
		capabilityMap.put(key, object);
		return object;
	}

	protected void cleanCache() {
		capabilityMap.clear();
		capabilityMapStr.clear();
		profileInfos.clear();
	}

	public void putObject(DMKey currObjKey, DMCapability object, DMProfile parentProfile) {
		// A capability without an id gets one generated, from the key's profile and tenant or from
		// the parent profile. The id is set on the passed object itself, so building a cache from
		// a DMFile fills missing ids in that document.
		if(Plat1CommonUtils.isNullOrEmpty(object.getCapabilityId())){
			String generatedCapabilityId;
			if(parentProfile == null){
				generatedCapabilityId = object.generateCapabilityId(currObjKey.getProfileID(),currObjKey.getTenantId());
			} else {
				generatedCapabilityId = object.generateCapabilityId(parentProfile);
			}
			object.setCapabilityId(generatedCapabilityId);
		}
		
		// The parsed entry is stored before serialization; if writing JSON fails, the key exists
		// only in capabilityMap and is missing from containsKey, getKeySet and getDoc.
		capabilityMap.put(currObjKey, object);

		try {
			capabilityMapStr.put(currObjKey, jsonMapper.writeValueAsString(object));
		} catch (JsonProcessingException e) {
			LOGGER.warn("Cannot serialize object " + object, e);
		}
	}

	/**
	 * Keys are gathered before removing, since removing from the map while iterating its key set
	 * would break the iteration; returns true even when nothing matched.
	 */
	public boolean removeProfile(short protocolTypeCode, int profileID, int tenantId) {
		List<DMKey> objToRemove = new ArrayList<>();
		for (Iterator<DMKey> iterator = capabilityMapStr.keySet().iterator(); iterator.hasNext();) {
			DMKey obj = iterator.next();
			if(obj.getProfileID() == profileID 
					&& obj.getProtocolCode() == protocolTypeCode 
					&& obj.getTenantId() == tenantId){										
				objToRemove.add(obj);
			}
		}
		for (DMKey obj : objToRemove) {
			removeObject(obj);		
		}
		// The profile's info entry uses the empty identifier, matching how the constructor and
		// putProfileInfos store it.
		profileInfos.remove(new DMKey(protocolTypeCode, profileID, FAKE_CONFIGADDR, tenantId));
		return true;
	}
	
	public boolean removeObject(DMKey obj){
		if(obj == null){
			return false;
		}
		capabilityMap.remove(obj);
		capabilityMapStr.remove(obj);
		
		//Need to remove also all objects with same profile and identifier
		List<DMKey> keysToRemove = new ArrayList<DMKey>();
		// getCapability may have cached this capability under other keys reached through the
		// protocol or tenant fallbacks; such keys share profile and identifier, so the parsed
		// copies under them are dropped too.
		for (Iterator<DMKey> iterator = capabilityMap.keySet().iterator(); iterator.hasNext();) {
			DMKey key = iterator.next();
			if(key.getProfileID() == obj.getProfileID()){
				if(key.getIdentifier().equals(obj.getIdentifier())){
					keysToRemove.add(key);
				}
			}
		}
		for (DMKey keyToRemove : keysToRemove) {
			capabilityMap.remove(keyToRemove);
		}
		return true;
	}

	/**
	 * These getters return the live maps held by this cache.
	 */
	public Set<DMKey> getKeySet() {
		return capabilityMapStr.keySet();
	}
	
	public Map<DMKey, String> getMap(){
		return capabilityMapStr;
	}
	
	public Map<DMKey, String[]> getProfileInfos(){
		return profileInfos;
	}

	/**
	 * Rebuilds a DMFile by grouping the JSON entries per profile, protocol and tenant, then
	 * creating one DMProfile per group; profile order follows map iteration.
	 */
	public DMFile getDoc() {
		DMFile file = new DMFile();
		Map<String, List<DMCapability>> mobjsMap = new HashMap<String, List<DMCapability>>();
		for (Iterator<Entry<DMKey, String>> iterator = capabilityMapStr.entrySet().iterator(); iterator.hasNext();) {
			Entry<DMKey, String> obj = iterator.next();
			DMKey key = obj.getKey();
			// Grouping key such as "5_2_0" for profile 5, protocol 2, tenant 0; it is split on "_"
			// below to recover the three numbers.
			String mapKey = key.getProfileID() + "_" + key.getProtocolCode() +"_"+key.getTenantId();
			// The list is put back only after a successful parse, so a group whose every entry
			// fails to parse produces no profile.
			List<DMCapability> objects = mobjsMap.getOrDefault(mapKey, new ArrayList<DMCapability>());
			try {
				objects.add(jsonMapper.readValue(obj.getValue(), DMCapability.class));
			} catch (IOException e) {
				LOGGER.error("Cannot parse DMObject " + obj.getValue(), e);
				continue;
			}
			mobjsMap.put(mapKey, objects);
		}
		
		DMProfile[] profiles = new DMProfile[mobjsMap.size()];
		int i = -1;
		for (Iterator<Entry<String, List<DMCapability>>> iterator = mobjsMap.entrySet().iterator(); iterator.hasNext();) {
			i++;
			Entry<String, List<DMCapability>> obj = iterator.next();
			profiles[i] = new DMProfile();
			String[] keyTokens = obj.getKey().split("_");
			if(keyTokens == null || keyTokens.length < 3){
				continue;
			}
			//Step1: construct profile Id and Protocol.

			int profileId = Integer.parseInt(keyTokens[0]); 
			profiles[i].setProfileId(profileId);

			short protCode = Short.parseShort(keyTokens[1]);
			IprotocolType protType = IprotocolType.ProtocolTypeRepository.get(protCode);
			// A protocol code the repository does not know is written back as the all-protocols
			// name.
			profiles[i].setProtocolName(protType == null ? DEFAULT_PROTOCOL_NAME : protType.getProtocolName());

			int tenantId = Integer.parseInt(keyTokens[2]);
			profiles[i].setTenantId(tenantId);

			//Step2: insert Objects.
			profiles[i].setCapabilities(obj.getValue().toArray(new DMCapability[0]));

			//Step 3: populate profile information.
			DMKey key = new DMKey(protCode, profileId, FAKE_CONFIGADDR, tenantId);
			// Name and id are copied only when the info array has those positions; otherwise the
			// profile keeps them unset.
			if(profileInfos.containsKey(key)){
				String[] infos = profileInfos.get(key);
				if(infos != null){
					if(infos.length > 0){
						profiles[i].setProfileName(infos[0]);			
					}
					if(infos.length > 1){
						profiles[i].setId(infos[1]);
					}
				}
			}
		}
		file.setProfiles(profiles);

		return file;
	}

	/**
	 * Shared L2 maps may already hold the key from an earlier load, so there it is only logged; in
	 * local mode a repeated key within one document is an error.
	 */
	protected void manageDuplicates(boolean temporary, DMProfile profile, int profileID, DMCapability obj) throws InstantiationException {
		if(saveOnHazelcast(temporary)){
			LOGGER.info("mobject with protocol={}, profileId={} and configAddr={} already exist!",new Object[]{profile.getProtocolName(),profileID,obj.getConfigAddr()});
		} else {
			InstantiationException t = new InstantiationException("mobject with protocol="+profile.getProtocolName()+", profileId="+profileID+" and configAddr="+obj.getConfigAddr()+" already exist!");
			LOGGER.error(t.getMessage(), t);
			throw t;
		}
	}
	
	/**
	 * True only on core and when the cache is not temporary; decides both where maps live and how
	 * duplicates are treated.
	 */
	private boolean saveOnHazelcast(boolean temporary){
		return FilePathUtils.isCore() && !temporary;
	}

	public Map<DMKey, DMCapability> getCapabilityMap() {
		return capabilityMap;
	}
}
