/*
 * Blocks removal of a profile while stored configurations still use its capabilities. The
 * constructor finds the removed profile in the old data model by profile ID, tenant and protocol
 * name, and keeps that profile's capabilities. validate then queries persistence in batches for
 * configurations whose configAddr is among those capabilities' addresses. It throws
 * DataModelValidationException at the first configuration with the same protocol code, profile ID
 * and address. The query credentials are resolved lazily and cached in static fields shared by
 * every instance. A separate static helper fills in missing capability IDs in a data model.
 */
package com.sap.iotservices.datamodel.impl;

import com.sap.iotservices.dataModel.DMKey;
import com.sap.iotservices.datamodels.DMCapability;
import com.sap.iotservices.datamodels.DMFile;
import com.sap.iotservices.datamodels.DMProfile;
import com.sap.iotservices.exceptions.DataModelValidationException;
import com.sap.iotservices.networkinfo.IprotocolType;
import com.sap.iotservices.system.ICredentialUtils;
import com.sap.iotservices.utils.APIFilter;
import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.ws.endpoints.IPersistence;
import com.sap.iotservices.ws.proxy.IProxyConfiguration;
import com.sap.iotservices.ws.proxy.IProxyPlatUser;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks that the capabilities of a removed profile are not referenced by existing configurations.
 */
public class SensorTypeSemanticalAnalizer 
{	
	/**
	 * Platform user ID and tenant used for every configuration query, shared by all instances. A
	 * userID of 0 means the credentials are not resolved yet.
	 */
	private static int 						userID      = 0;
	private static int 						appGardenID = 0;
    
	/**
	 * Number of configuration addresses sent in a single filtered query
	 */
	private static final int     			  MAX_CONFIG_TO_QUERY = 25;

	private short  							protType;
	private int    							removedProfileID;
	private int    							tenantID;
	/**
	 * Capabilities of the matched profile. The field stays null when the protocol code is unknown
	 * or no profile matches, and then validate finds nothing to check.
	 */
	private DMCapability[] 					removedCapabilities     = null;
    
	public SensorTypeSemanticalAnalizer(DMFile oldDoc, DMKey profileToRemove) throws DataModelValidationException
	{
		if (oldDoc == null){
			throw new DataModelValidationException("null element root for old data model");
		}
		
		if (profileToRemove == null){
			throw new DataModelValidationException("null key for profile to remove");
		}

		this.protType = profileToRemove.getProtocolCode();
		this.tenantID = profileToRemove.getTenantId();
		this.removedProfileID = profileToRemove.getProfileID();

		// The key carries only a protocol code while profiles carry a protocol name, so the code
		// is mapped through the repository first.
		IprotocolType protocol = IprotocolType.ProtocolTypeRepository.get(protType);
		if (protocol != null)
		{			
			for(DMProfile p: oldDoc.getProfiles())
			{
				// The first profile matching ID, tenant and protocol name wins, with the name
				// compared case-insensitively.
				if((p.getProfileId()  == this.removedProfileID) && 
				   (p.getTenantId() == tenantID) && 
				   p.getProtocolName().equalsIgnoreCase(protocol.getProtocolName()))
				{
					this.removedCapabilities = p.getCapabilities();
					break;
				}
			}
		}
	}	

	/*
	 * This function does the validation of the file.
	 */
	public void validate(IPersistence dbProxy) throws DataModelValidationException
	{
		//just to check removed MObjs (Capabilities)
		List<IProxyConfiguration> totalConfigs = getConfigsToRemove(dbProxy);
		if (!Plat1CommonUtils.isNullOrEmpty(totalConfigs)){
			validateRemovedObjects(totalConfigs);
		}	
	}

	private List<IProxyConfiguration> getConfigsToRemove(IPersistence dbProxy)
	{
		List<IProxyConfiguration> totalConfigs = new ArrayList<IProxyConfiguration>();
		if (Plat1CommonUtils.isNullOrEmpty(this.removedCapabilities)) {return totalConfigs;}

		List<IProxyConfiguration> configs;
		int count = 0;
        List<String> values = new ArrayList<String>();
        for(DMCapability mobj: removedCapabilities)
        {
			if(mobj != null) values.add(mobj.getConfigAddr());
			// count is tested before it is incremented, so with MAX_CONFIG_TO_QUERY at 25 a batch
			// is sent when count was 26, after the 27th capability of the batch. Null capabilities
			// advance count without adding an address.
			if (count++ > MAX_CONFIG_TO_QUERY)
			{
				configs = queryConfigs(dbProxy, values);
				if (configs != null){totalConfigs.addAll(configs);}
				values = new ArrayList<String>();
				count = 0;
			}
		}
		// Sends the last partial batch. For example, 30 capabilities give one query of 27
		// addresses and one of 3.
		if (!Plat1CommonUtils.isNullOrEmpty(values))
		{
			configs = queryConfigs(dbProxy, values);
			if (configs != null){totalConfigs.addAll(configs);}
		}
		return totalConfigs;
	}

	private void validateRemovedObjects(List<IProxyConfiguration> totalConfigs)
		throws DataModelValidationException
	{		
		// Both branches compare every configuration with every removed capability, and the first
		// match throws. The size test only picks which list drives the outer loop.
		if (totalConfigs.size() <= this.removedCapabilities.length)
		{					
			for(IProxyConfiguration cfg: totalConfigs){
				validateConfig(cfg);
			}
		}
		else
		{
			for(DMCapability removedObj: this.removedCapabilities){
				validateDMObject(totalConfigs, removedObj.getConfigAddr());
			}
		}
	}	
	
	private void validateConfig(IProxyConfiguration cfg)
		throws DataModelValidationException
	{
		int profileID = cfg.getProfileId();
		short cfgProtCode = cfg.getProtocolType();
		String configAddr = cfg.getConfigAddr();
		int id = cfg.getId();
		for(DMCapability removedObj: this.removedCapabilities){
			checkConfigVsObjectKey(profileID, cfgProtCode, configAddr, id, removedObj.getConfigAddr());
		}
	}

	private void validateDMObject(List<IProxyConfiguration> totalConfigs, String configAddrToRemove)
	{
		for (IProxyConfiguration cfg:totalConfigs){
			checkConfigVsObjectKey(cfg.getProfileId(), 
			                       cfg.getProtocolType(), 
			                       cfg.getConfigAddr(), 
			                       cfg.getId(), 
			                       configAddrToRemove);
		}
	}

	/**
	 * A configuration conflicts only when protocol code, profile ID and config address all equal
	 * the removed ones. Tenant is not compared here, and addresses are matched case-sensitively.
	 */
	private void checkConfigVsObjectKey(int profileID, 
	                                    short protCode, 
	                                    String configAddr, 
	                                    int cfgId, 
	                                    String configAddrToRemove)
	{
		if ((protCode == this.protType) && 
		    (profileID == this.removedProfileID) && 
		    configAddr.equals(configAddrToRemove))
			{
				throw new DataModelValidationException("The removed MObject [" + 
				                                                         this.protType +  
				                                                         ";profile: " + this.removedProfileID + 
				                                                         "; identifier: " + configAddrToRemove +
				                                                         "] matches the existing configuration " + cfgId);
		}
	}
	
	private static void setCredentials(IPersistence dbProxy)
	{
		// Once userID is non-zero, the cached IDs are reused for all later queries. While the user
		// lookup returns null, each call repeats it and refreshes appGardenID.
		if (userID != 0){return;}

		ICredentialUtils credUtils = DMImpl.getCredentialUtils();
		IProxyPlatUser user = dbProxy.GetPlatUserByUsernameAndPsw(credUtils.getUserName(), credUtils.getPsw());
        if (user != null){userID = user.getId();}
        appGardenID = credUtils.getTenantId();
	}
	
	private static List<IProxyConfiguration> queryConfigs(IPersistence dbProxy, List<String> configAddresses)
	{
		setCredentials(dbProxy);
		List<APIFilter> filters = new ArrayList<APIFilter>();
		// A single configAddr filter carries every address of the batch.
		APIFilter filter = new APIFilter( "configAddr"
				                        , configAddresses.toArray(new String[0]) );
		filters.add(filter);
		// The lambda receives the skip value from getPagedInfo and requests visible configurations
		// for the cached user and tenant, passing 100 alongside it.
		return Plat1CommonUtils.getPagedInfo((skip) -> dbProxy.GetFilteredVisibleConfig(userID
		                                                                               , appGardenID
		                                                                               , null
		                                                                               , filters
		                                                                               , false
		                                                                               , skip
		                                                                               , 100));
	}
	
    /**
     * Mutates the document in place: each capability whose ID isNullOrEmpty reports as empty gets
     * one generated from its owning profile. Existing IDs are kept.
     */
    public static void setCapabilityIds(DMFile doc)
    {
        for(DMProfile profile : doc.getProfiles())
        {
            for(DMCapability capability: profile.getCapabilities())
            {
                if(Plat1CommonUtils.isNullOrEmpty(capability.getCapabilityId())){
                	capability.setCapabilityId(capability.generateCapabilityId(profile));
                }
            }                           
        }
    }
}
