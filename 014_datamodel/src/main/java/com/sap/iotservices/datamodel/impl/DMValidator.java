/*
 * Checks a data model tree before it is used, walking from the file to its profiles, then each
 * capability, its optional command with arguments, and its measures. The first invalid element
 * throws InstantiationException and stops the walk. A location string naming the profile, protocol
 * and config address is built on the way down and added to each message.
 */
package com.sap.iotservices.datamodel.impl;

import com.sap.iotservices.datamodels.DMCapability;
import com.sap.iotservices.datamodels.DMCmdArg;
import com.sap.iotservices.datamodels.DMCommand;
import com.sap.iotservices.datamodels.DMFile;
import com.sap.iotservices.datamodels.DMMeasure;
import com.sap.iotservices.datamodels.DMProfile;
import com.sap.iotservices.networkinfo.IprotocolType;
import com.sap.iotservices.networkinfo.protocolType;
import com.sap.iotservices.utils.Plat1CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class DMValidator {
	
	private DMValidator(){
		
	}

	/**
	 * A null profile array is rejected, but an empty array passes because the loop simply does
	 * nothing.
	 */
	public static void validate(DMFile dataModel) throws InstantiationException{
		if(dataModel == null) throw new InstantiationException("Null Data Model");
		DMProfile[] profiles = dataModel.getProfiles();
		if(profiles == null) throw new InstantiationException("Data Model with null profile");
		for (DMProfile p : profiles) {
			validate(p);
		}
	}

	/**
	 * A tenant id of 0 is accepted and only negative ids fail. The profile also needs a non-empty
	 * name and at least one capability. Capability ids must be unique inside the profile by
	 * case-sensitive equals: two capabilities both with id "temp" make the second one throw.
	 */
	public static void validate(DMProfile profile) throws InstantiationException {
		if(profile == null) throw new InstantiationException("Null Profile");
		
		String profileAddr = " profile " + profile.getProfileId() + " and protocol " + profile.getProtocolName();
		if(profile.getTenantId() <0) throw new InstantiationException("Invalid tenant ID " +
		profile.getTenantId() + " for " + profileAddr);
		
		checkProtName(profile.getProtocolName(), profile.getProfileId());
		if(Plat1CommonUtils.isNullOrEmpty(profile.getProfileName())) throw new InstantiationException("Empty profile name for " + profileAddr);
		DMCapability[] objects = profile.getCapabilities();
		if(Plat1CommonUtils.isNullOrEmpty(objects)) throw new InstantiationException("Empty Objects for " + profileAddr);
		List<String> capabilityIds = new ArrayList<>();
		String capabilityId;
		for (DMCapability obj : objects) {
			validate(obj, profileAddr);
			
			// capability ids must be unique within the profile
			capabilityId = obj.getCapabilityId(); 
			if (capabilityIds.contains(capabilityId)) throw new InstantiationException("Duplicated capability Id for " + profileAddr);
			capabilityIds.add(capabilityId);
		}
	}

	/**
	 * A null or empty protocol name passes, as does MObjectCache.DEFAULT_PROTOCOL_NAME without any
	 * repository lookup. Any other name must resolve to a known, non-UNKNOWN protocol type.
	 */
	protected static void checkProtName(String protName, int profileID) throws InstantiationException {
		if(Plat1CommonUtils.isNullOrEmpty(protName)) return;
		if (MObjectCache.DEFAULT_PROTOCOL_NAME.equals(protName)) {
			return;
		}
		IprotocolType prot = IprotocolType.ProtocolTypeRepository.getByName(protName);
		if((prot == null) || (prot == protocolType.UNKNOWN)) throw new InstantiationException("Invalid protocol " + protName + " for profile " + profileID);
	}

	/**
	 * Config address, capability id and label are all required. The command is optional, and a
	 * capability with no measures passes too.
	 */
	public static void validate(DMCapability obj, String profileAddr) throws InstantiationException {
		if(obj == null) throw new InstantiationException("Null DMObject");
		if(Plat1CommonUtils.isNullOrEmpty(obj.getConfigAddr())) throw new InstantiationException("No config address for " + profileAddr);
		if(Plat1CommonUtils.isNullOrEmpty(obj.getCapabilityId())) throw new InstantiationException("No capability Id for " + profileAddr);
		if(Plat1CommonUtils.isNullOrEmpty(obj.getLabel())) throw new InstantiationException("No label for " + profileAddr);
		// The location string grows as it goes down, for example " profile 7 and protocol P and
		// configAddr=A", so messages from commands and measures point at the capability.
		String configAddr = profileAddr + " and configAddr=" + obj.getConfigAddr();
		if(obj.getCommand() != null) validate(obj.getCommand(), configAddr);
		validate(obj.getMeasures(), configAddr);
	}

	public static void validate(DMMeasure[] measures, String configAddr) throws InstantiationException {
		if(Plat1CommonUtils.isNullOrEmpty(measures)) return;
		for(DMMeasure meas : measures) {
			validate(meas, configAddr);
		}
	}

	/**
	 * A command with null arguments is valid, but a null element inside the argument array throws.
	 */
	public static void validate(DMCommand obj, String configAddr) throws InstantiationException {
		if(obj == null) throw new InstantiationException("Null DMCommand");
		if(obj.getCmdArgs() != null) {
			for(DMCmdArg arg : obj.getCmdArgs()) {
				validate(arg, configAddr);
			}
		}
	}

	public static void validate(DMCmdArg obj, String configAddr) throws InstantiationException {
		if(obj == null) throw new InstantiationException("Null DMCmdArg");
		if(Plat1CommonUtils.isNullOrEmpty(obj.getArgName())) throw new InstantiationException("No name for command arg for " + configAddr);
		if(obj.getArgDataType() == null) throw new InstantiationException("No type for command arg for " + configAddr);
	}

	/**
	 * Requiring a value type here keeps DMUtils.parseAndScaleObjectByteArr, which calls
	 * getValueType().getTypeClass() directly, from hitting a null value type for any validated
	 * model.
	 */
	public static void validate(DMMeasure meas, String configAddr) throws InstantiationException {
		if(meas == null) throw new InstantiationException("Null DMMeasure");
		if(meas.getUom() == null) throw new InstantiationException("No unit of measures for measure for " + configAddr);
		if(meas.getValueType() == null) throw new InstantiationException("No type for measure for " + configAddr);
	}
	
	

}
