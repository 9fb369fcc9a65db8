/*
 * Holds the capabilities of a data model in a shared MObjectCache keyed by DMKey (protocol code,
 * profile id, identifier, tenant id). It answers lookups of capabilities and their measures, and
 * builds a fresh parser object for a capability from the class name it declares. Parser
 * constructors are kept in a static map shared by all instances. The cache's document can be
 * written out as JSON. Single capabilities or whole profiles can be added, and a profile replaces
 * any objects already stored for the same protocol, profile and tenant.
 */
package com.sap.iotservices.datamodel.impl;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sap.iotservices.dataModel.DMKey;
import com.sap.iotservices.dataModel.IwsnComponentInfo;
import com.sap.iotservices.dataModel.parsers.AbstractInfoParser;
import com.sap.iotservices.datamodels.DMCapability;
import com.sap.iotservices.datamodels.DMMeasure;
import com.sap.iotservices.datamodels.DMProfile;
import com.sap.iotservices.exceptions.REConfigurationException;
import com.sap.iotservices.networkinfo.IprotocolType;
import com.sap.iotservices.networkinfo.protocolType;
import com.sap.iotservices.utils.Plat1CommonUtils;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DMFileManager {
	
	private static final Logger LOGGER = LoggerFactory.getLogger(DMFileManager.class);
	
	/**
	 * Profile id that switches key building: under this id a capability is keyed by its capability
	 * id instead of its config address, in both addUpdateMobject and addUpdateProfile.
	 */
	protected static final int TRUNK_PROFILE_ID = Integer.MAX_VALUE;
	
	/**
	 * Maps a parser class name to its public no-argument constructor, so each class is loaded and
	 * reflected once per JVM. It is static and shared by every instance, so all access goes
	 * through a synchronized block on the map itself.
	 */
	private static Map<String, Constructor<?>> parsers = new HashMap<String, Constructor<?>>();
	
	protected static ObjectMapper jsonMapper = new ObjectMapper();
	
	private MObjectCache capabilityMap = null;
	
	public DMFileManager(MObjectCache profileIdVsObjs){
		this.capabilityMap = profileIdVsObjs;
	}
	
	/**
	 * Returns null when there is no capability for the key, when the capability names no parser
	 * class, or when the created object does not implement IwsnComponentInfo. The
	 * REConfigurationException from getParserClass is also caught here, logged and turned into
	 * null.
	 */
	public IwsnComponentInfo getComponentInfoParser(DMKey key){
		IwsnComponentInfo currentComponentInfoParser = null;
		try {
			Object parser = getParserClass(key);
			if(parser == null) return null;
			if(parser instanceof IwsnComponentInfo) currentComponentInfoParser = (IwsnComponentInfo)parser;
			return currentComponentInfoParser;
		} catch( Exception e) {
			LOGGER .error("Generic Exception [" + DMUtils.printMobjectAddr(key) + "], due to " + e, e);
			return null;
		}
	}
	
	public DMCapability getCapability(DMKey key) {
		return capabilityMap.getCapability(key);
	}
	
	/**
	 * Each call creates a new parser and initializes it with the key, so parsers are never shared
	 * between callers. Only successful lookups are cached: a class that fails to load is tried
	 * again on the next call. A class that is not an AbstractInfoParser fails the cast and is
	 * reported like a missing class.
	 */
	private Object getParserClass(DMKey key){
		DMCapability mobject = getCapability(key);
		if(mobject == null) {
			LOGGER.error("measure object not found " + DMUtils.printMobjectAddr(key));
			return null;
		}
		String className = mobject.getParserClass();
		if(Plat1CommonUtils.isNullOrEmpty(className)) return null;
		
		AbstractInfoParser retObj = null;
		try {
			Constructor<?> ctor;
			// Holding the lock across the check and the put stops two threads from loading and
			// storing the same class name at once.
			synchronized(parsers)
			{
				if(!parsers.containsKey(className)) {
					Class<?> concreteClass = Thread.currentThread().getContextClassLoader().loadClass(className);
					Constructor<?> c = concreteClass .getConstructor();
					parsers.put(className, c);
				}
				ctor = parsers.get(className);
			}
			// The instance is built outside the lock, so slow parser constructors do not block
			// other lookups.
			retObj = (AbstractInfoParser) ctor.newInstance();
			retObj.initParserInfo(key);
			return retObj;
		} catch(Exception e) {
			StringBuilder sb = new StringBuilder();
			sb.append( "Cannot find class ").append(className).append(" due to ").append(e.toString());
			LOGGER.error(sb.toString(), e);
			throw new REConfigurationException(e.getMessage());
		}
					
	}

	/**
	 * Get the measures of the capability identified by the key
	 * @param key
	 * @return
	 */
	public DMMeasure[] getMeasures(DMKey key) {
		// Gives null both for an unknown key and for a capability with no measures, so callers
		// cannot tell the two apart from the return value. Only the log shows which case it was.
		DMCapability mobject = getCapability(key);
		if(mobject == null) {
			LOGGER.error("measure object not found " + DMUtils.printMobjectAddr(key));
			return null;
		}
		DMMeasure[] measures = mobject.getMeasures();
		if(Plat1CommonUtils.isNullOrEmpty(measures)) {
			LOGGER.error("no measures defined for " + DMUtils.printMobjectAddr(key));
			return null;
		}
		return measures;
		
	}

	public MObjectCache getProfileIdVsObjects() {
		return capabilityMap;
	}
	
	/**
	 * Returns null rather than throwing when Jackson cannot serialize the document.
	 */
	public String getFileContent() {
		try {
			return jsonMapper.writeValueAsString(capabilityMap.getDoc());
		} catch (JsonProcessingException e) {
			LOGGER.error("Cannot serialize content: " + capabilityMap.getDoc(), e);
			return null;
		}
	}

	/**
	 * Returns false without touching the cache when the capability is null or the protocol code is
	 * unknown. Example: with profileID equal to Integer.MAX_VALUE and a capability id "c1", the
	 * key's identifier becomes "c1" instead of the config address.
	 */
	public boolean addUpdateMobject(short protType,  int profileID, int tenantId, DMCapability mobject) {
		if(mobject == null) {
			LOGGER.error("Null input MObject.");
			return false;
		}
		IprotocolType pType = IprotocolType.ProtocolTypeRepository.get(protType);
		if((pType == null) || (pType == protocolType.UNKNOWN)) {
			LOGGER.error("Cannot find protocolType with code :" + protType);
			return false;
		}
		// The stored key uses the capability's config address as identifier (the capability id for
		// the trunk profile) and no owning profile, so an existing entry with the same key is overwritten.
		DMKey key = new DMKey(protType, profileID, mobject.getConfigAddr(), tenantId);
		if (profileID == DMFileManager.TRUNK_PROFILE_ID) {
			// trunk profile keys are identified by capability id
			key.setIdentifier(mobject.getCapabilityId());
		}
		capabilityMap.putObject(key, mobject, null);
		return true;
	}

	/**
	 * The existing objects for this protocol, profile and tenant are removed first, so
	 * capabilities missing from the new profile do not survive. The loop returns false at the
	 * first duplicate key, and capabilities stored before that point stay in the cache.
	 */
	public boolean addUpdateProfile(DMProfile p) {
		if(p == null) {
			LOGGER.error("Null input profile");
			return false;
		}
		IprotocolType prot = IprotocolType.ProtocolTypeRepository.getByName(p.getProtocolName());
		if((prot == null) || (prot == protocolType.UNKNOWN)) {
			LOGGER.error("Cannot find protocolType:" + p.getProtocolName());
			return false;
		}
		// check DMObjects
		DMCapability[] objects = p.getCapabilities();
		if(Plat1CommonUtils.isNullOrEmpty(objects)) {
			LOGGER.error("Null or not found input DMObjects");
			return false;
		}
		int profileID = p.getProfileId();
		int tenantId = p.getTenantId();
		short protocolCode = prot.getProtocolCode();
		if(capabilityMap.hasObjects(protocolCode, profileID, tenantId)) {
			capabilityMap.removeProfile(protocolCode, profileID, tenantId);
		}
		DMKey currObjKey;
		// add profile's capabilities
		for(DMCapability obj : objects) {
			currObjKey = new DMKey (protocolCode, profileID, obj.getConfigAddr(), tenantId);
			if (profileID == DMFileManager.TRUNK_PROFILE_ID) {
				// trunk profile keys are identified by capability id
				currObjKey.setIdentifier(obj.getCapabilityId());
			}
			if (capabilityMap.containsKey(currObjKey)) {
				LOGGER.error("DMObject with protocolCode {}, profileId {} and identifier {} duplicated in the DMProfile", protocolCode, profileID, currObjKey.getIdentifier());
				return false;
			}
			capabilityMap.putObject(currObjKey, obj, p);
		}
		// add profile
		DMKey dmKey = new DMKey(protocolCode, profileID, "", tenantId);
		capabilityMap.putProfileInfos(dmKey, (p.getProfileName() == null) ? "" : p.getProfileName(), p.getId());
		return true;
	}

}
