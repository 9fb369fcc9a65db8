/*
 * Creates data models from strings or serialized forms and applies edits to them: whole documents,
 * capabilities and profiles. Each edit method first keeps the current DMFile, then changes the
 * model and hands the old document plus the change result to a new DMStorer through
 * checkAndSaveDM. Afterwards it calls notifyDataModelUpdate, which, only when isCore is set, sends
 * the affected profile's JSON to the gateway as a protobuf frame over SIPC. The OSGi runtime binds
 * the collaborating services into static AtomicReferences, so every instance and the static
 * getters share the same bound services.
 */
package com.sap.iotservices.datamodel.impl;

import com.sap.iotservices.dataModel.DMKey;
import com.sap.iotservices.dataModel.IwsnDataModel;
import com.sap.iotservices.dataModel.IwsnDataModelFactory;
import com.sap.iotservices.dataModel.SerializableWsnDM;
import com.sap.iotservices.datamodels.DMCapability;
import com.sap.iotservices.datamodels.DMFile;
import com.sap.iotservices.datamodels.DMProfile;
import com.sap.iotservices.exceptions.DataModelValidationException;
import com.sap.iotservices.frames.protobuf.GatewayFrameType;
import com.sap.iotservices.jms.IAMQStubFactory;
import com.sap.iotservices.jms.SIPCInterface;
import com.sap.iotservices.networkinfo.IprotocolType;
import com.sap.iotservices.networkinfo.protocolType;
import com.sap.iotservices.proto.DataModelProto;
import com.sap.iotservices.proto.GatewayFrameProto;
import com.sap.iotservices.protoparse.IProtobufFrameParser;
import com.sap.iotservices.system.IDataModelReader;
import com.sap.iotservices.utils.DSUtils;
import com.sap.iotservices.utils.FilePathUtils;
import com.sap.iotservices.utils.IResourceHandler;
import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.ws.endpoints.IPersistence;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.osgi.service.component.annotations.Activate;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Deactivate;
import org.osgi.service.component.annotations.Reference;
import org.osgi.service.component.annotations.ReferenceCardinality;
import org.osgi.service.component.annotations.ReferencePolicy;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Component
public class DataModelFactory implements IwsnDataModelFactory {

	private final static Logger LOGGER = LoggerFactory.getLogger(DataModelFactory.class);
	
	/**
	 * Static holders filled and cleared by the bind and unbind methods below via DSUtils; being
	 * static, they are shared by all instances and read by the static getters.
	 */
	private static AtomicReference<IResourceHandler> resHandler = new AtomicReference<>();
	private static AtomicReference<IDataModelReader> dmReader = new AtomicReference<>();
	private static AtomicReference<IProtobufFrameParser> protobufFrameParser = new AtomicReference<>();
	private static AtomicReference<IAMQStubFactory> sipc = new AtomicReference<IAMQStubFactory>();
	
	/**
	 * Read once when the class loads; when false, notifyDataModelUpdate returns at once and no
	 * gateway frame is ever sent.
	 */
	private static boolean isCore = FilePathUtils.isVelocity;
	
	@Override
	public IwsnDataModel makeWsnDataModel(String content) throws InstantiationException 
	{
		// The string constructor also parses the text from getJSONString, which
		// getSerializableDataModel(IwsnDataModel) relies on for non-DMImpl models.
		return new DMImpl(content);
	}
	
	@Override
	public IwsnDataModel makeWsnDataModel(SerializableWsnDM serialized) throws InstantiationException 
	{ 
		// A null serialized form yields null rather than an exception.
		if( serialized == null ) return null;
		
		return new DMImpl(serialized);
	}

	@Override
	public SerializableWsnDM getSerializableDataModel(String serialized) throws InstantiationException 
	{
		// Null or empty input returns null without building a model.
		if (Plat1CommonUtils.isNullOrEmpty(serialized)) return null;
		return new DMImpl(serialized).getSerializable();
	}

	@Override
	public SerializableWsnDM getSerializableDataModel(IwsnDataModel toSerialize) throws InstantiationException 
	{ 
		if(toSerialize == null) return null;
		
		// A DMImpl hands back its serializable form directly; any other implementation goes
		// through its JSON text, which is parsed into a new DMImpl and serialized from there.
		if(toSerialize instanceof DMImpl) 
			return ((DMImpl) toSerialize).getSerializable();
		else 
			return getSerializableDataModel(toSerialize.getJSONString());

	}
	
	@Override
	public void refresh(IPersistence dbProxy, IwsnDataModel dataModel) throws DataModelValidationException 
	{    
		// Delegates to save with a null new document, so refresh shares save's storage and
		// rollback path.
		save(dbProxy, dataModel, null);
	}
	
	@Override
	public void save(IPersistence dbProxy, IwsnDataModel dataModel, DMFile newDataModel) throws DataModelValidationException 
	{ 
		// The document as it was before the change, used both for restoring the model on failure
		// and by DMStorer as the previous state.
		DMFile oldDoc = dataModel.getDocument();
		try 
		{
			dataModel.refresh(newDataModel);
			
			// Passes true as the previous result and null as the profile to remove, with saving to
			// disk enabled.
			this.checkAndSaveDM(dbProxy, dataModel, true, oldDoc, null, true);
		} 
		catch (Exception e) 
		{
			LOGGER.error("Cannot save new data model due to {}", e.getMessage(), e);
			// On any failure the in-memory model is put back to the old document; if that restore
			// fails too, the error is only logged and the original failure is still rethrown.
			if (oldDoc != null) 
			{
				try 
				{
					dataModel.refresh(oldDoc);
				} 
				catch (Exception e1) 
				{
					LOGGER.error("Cannot restore old WSNDataModel: {}",e1.getMessage(),e1);
				}
			}
			// Callers see every failure here as a DataModelValidationException built from the
			// exception's toString text.
			throw new DataModelValidationException(e.toString());
		} 
	}
	
	@Override
	public void addUpdateCapability(IPersistence dbProxy, IwsnDataModel dataModel, short protType, int profileID, int tenantId, DMCapability mobject) throws InstantiationException 
	{
		// Validation runs before the snapshot and the change, so a rejection leaves the model
		// untouched; the context text reads, for profile 5 and protocol 2, " profile 5 and
		// protocol 2".
		DMValidator.validate(mobject, " profile " + profileID + " and protocol " + protType );
		DMFile oldDoc = dataModel.getDocument();
		// The boolean result of the change goes to DMStorer as previousRes; unlike save, this
		// method does not restore the old document itself.
		boolean res = dataModel.addUpdateCapability(protType, profileID, tenantId, mobject);

        // Capability IDs are reassigned on the changed document before it is checked and stored.
        SensorTypeSemanticalAnalizer.setCapabilityIds(dataModel.getDocument());
		this.checkAndSaveDM(dbProxy, dataModel, res, oldDoc, null, true);
		this.notifyDataModelUpdate(dataModel, IprotocolType.ProtocolTypeRepository.get(protType), tenantId, profileID);
	}
	
	@Override
	public void deleteCapability(IPersistence dbProxy, IwsnDataModel dataModel, DMKey key) throws InstantiationException {
		DMFile oldDoc = dataModel.getDocument(); 
		boolean res = dataModel.deleteCapability(key);
		
		this.checkAndSaveDM(dbProxy, dataModel, res, oldDoc, key, true);
		this.notifyDataModelUpdate(dataModel, IprotocolType.ProtocolTypeRepository.get(key.getProtocolCode()), key.getTenantId(), key.getProfileID());
	}

	@Override
    public void addUpdateProfile(IPersistence dbProxy, IwsnDataModel dataModel, DMProfile profile) throws InstantiationException {
		DMValidator.validate(profile);
		DMFile oldDoc = dataModel.getDocument(); 

	    short protCode = IprotocolType.ProtocolTypeRepository.getByName(profile.getProtocolName()).getProtocolCode();
	    // The lookup uses getId, but the comparison below uses getProfileId, so one id can point
	    // at a profile whose variant id has changed.
	    DMProfile oldProfile = dataModel.getProfileById(profile.getId(), profile.getTenantId(), protCode );
	    
	    // if the old profile (same profile id) exists:
	    // and the new profile has a different profile variant id
        if( oldProfile != null && oldProfile.getProfileId() != profile.getProfileId() ) {
            // delete old sensor type
            if( ! deleteProfile(dbProxy, dataModel, IprotocolType.ProtocolTypeRepository.getByName(oldProfile.getProtocolName()).getProtocolCode(), oldProfile.getProfileId(), oldProfile.getTenantId()) ) {
                LOGGER.error("Not able to delete SensorType with id {}", profile.getId());
                // When that delete reports false, the new profile is not added and nothing further
                // is saved or sent.
                return;
            }
        }
		boolean res = dataModel.addUpdateProfile(profile);

        SensorTypeSemanticalAnalizer.setCapabilityIds(dataModel.getDocument());
		// The key names the profile by protocol code, profile id and tenant, with null in the
		// third position.
		this.checkAndSaveDM(dbProxy, dataModel, res, oldDoc, new DMKey(protCode, profile.getProfileId(), null, profile.getTenantId()), true);
		// The protocol type is resolved by name here, while the other edit methods resolve it by
		// code.
		this.notifyDataModelUpdate(dataModel, IprotocolType.ProtocolTypeRepository.getByName(profile.getProtocolName()), profile.getTenantId(), profile.getProfileId());
	}
	
	@Override
	public boolean deleteProfile(IPersistence dbProxy, IwsnDataModel dataModel, short protType, int profileID, int tenantId) throws InstantiationException 
	{
		DMFile oldDoc = dataModel.getDocument();
		boolean res = dataModel.deleteProfile(protType, profileID, tenantId);
		this.checkAndSaveDM(dbProxy, dataModel, res, oldDoc, new DMKey(protType, profileID, null, tenantId),true);
		this.notifyDataModelUpdate(dataModel, IprotocolType.ProtocolTypeRepository.get(protType), tenantId, profileID);

		// The result is returned so addUpdateProfile can stop when removing an old variant fails.
		return res;
	}
	
	/**
	 * These three validators only delegate to DMValidator and do not change any model.
	 */
	@Override
	public void validateDataModel(DMFile dataModel) throws InstantiationException 
	{
		DMValidator.validate( dataModel );
	}
	
	@Override
	public void validateProfile(DMProfile profile) throws InstantiationException 
	{
		DMValidator.validate( profile );
	}

    @Override
    public void validateCapability(DMCapability capability, String profileId) throws InstantiationException {
        DMValidator.validate( capability , profileId);
    }

	private void checkAndSaveDM(IPersistence dbProxy, IwsnDataModel dataModel, boolean previousRes, DMFile oldDoc, DMKey profileToRemove,boolean saveOntoDisk)
	{
		// A new DMStorer is built for each call, taking the currently bound resource handler at
		// that moment.
		DMStorer dms = new DMStorer(dbProxy, dataModel, getResourceHandler(), previousRes, oldDoc, profileToRemove, saveOntoDisk);
		
		dms.checkAndSaveDM();
	}

	private void notifyDataModelUpdate(IwsnDataModel dataModel, IprotocolType protType, int tenantId, int profileId) {
		if( !isCore )
			return;
		
		// Without a known protocol no frame can be addressed, so nothing is sent.
		if( protType == null || protType == protocolType.UNKNOWN )
			return;
		
		SIPCInterface sipcItf = getSIPC();
		// Tries to open the pipe when SIPC is not configured yet, before any frame is built.
		if( !sipcItf.isConfigured() )
			sipcItf.ipcTryOpenPipe();
		
		IProtobufFrameParser parser = getProtobufFrameParser();
		GatewayFrameProto.GatewayFrame frame = null;
		// JSON for this one profile only, selected by protocol code, tenant and profile id.
		String dataModelStr = dataModel.getJSONString(protType.getProtocolCode(), tenantId, profileId);
		if( Plat1CommonUtils.isNullOrEmpty(dataModelStr) ) {
			// if dataModelStr is null or empty, the sensor type
			// or all its capabilities have been deleted,
			// so we delete it on the gateway too
			LOGGER.debug("Profile {} for tenant {} and protocol {} has been "
					+ "deleted or all its capabilities have been deleted", profileId, tenantId, protType.getProtocolName());
			
			// A delete frame carries an empty payload; the gateway only needs tenant, protocol and
			// profile id.
			frame = parser.getDataModelFrame(tenantId, protType.getProtocolCode(), profileId, "",
					DataModelProto.DataModelMessage.Operation.DELETE_SENSORTYPE, "");
		} else {
			LOGGER.debug("Profile {} for tenant {} and protocol {} has been added/updated", 
					profileId, tenantId, protType.getProtocolName());
			// An add or update frame carries the profile's JSON as its payload.
			frame = parser.getDataModelFrame(tenantId, protType.getProtocolCode(), profileId, "",
					DataModelProto.DataModelMessage.Operation.ADD_UPDATE_SENSORTYPES, dataModelStr);
		}
		
		
		// The parser may return no frame, in which case nothing is sent or logged.
		if( frame != null ) {
			sipcItf.ipcSendGatewayFrame( frame, GatewayFrameType.DATAMODEL, tenantId);
			LOGGER.debug("Sending datamodel to Gateway, for tenantId: {}, datamodelStr: {}", tenantId, dataModelStr);
		}
	}

	// ======START OSGI SERVICE AND REFERENCE STUFF ======
	
	@Activate 
	public void start(Map<?, ?> properties) 
	{
		LOGGER.info("DataModelFactory properly started!");
	}

	@Deactivate
	public void stop() { 	
		
		LOGGER.info("DataModelFactory Service Stopped.");
		
		// Releases the stub registered under this class's canonical name, the same key getSIPC
		// uses.
		IAMQStubFactory sipcFactory = getSIPCFactory();
		if(sipcFactory != null ) {
			sipcFactory.remove(this.getClass().getCanonicalName());
		}
	}
	
	/**
	 * AT_LEAST_ONE with DYNAMIC policy means the component activates only once a handler exists,
	 * and handlers can be swapped at runtime without restarting it.
	 */
	@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC, unbind = "removeResourceHandler")
	public void setResourceHandler( IResourceHandler resourceHandler )
	{
		DSUtils.setRef(LOGGER, resHandler, resourceHandler, IResourceHandler.class, getClass());
	}
	
	void removeResourceHandler( IResourceHandler resourceHandler )
	{
		DSUtils.removeRef(LOGGER, resHandler, resourceHandler, IResourceHandler.class, getClass());
	}

	static IResourceHandler getResourceHandler() 
	{
		return DSUtils.get(LOGGER, resHandler, true);
	}
	
    @Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC, unbind = "removeDataModelReader")
    public void setDataModelReader( IDataModelReader reader )
    {
        DSUtils.setRef(LOGGER, dmReader, reader, IDataModelReader.class, getClass());
    }
    
    void removeDataModelReader( IDataModelReader reader )
    {
        DSUtils.removeRef(LOGGER, dmReader, reader, IDataModelReader.class, getClass());
    }

    static IDataModelReader getDataModelReader() 
    {
        return DSUtils.get(LOGGER, dmReader, true);
    }

	/**
	 * With no unbind attribute, Declarative Services derives the unbind method name from
	 * setProtobufFrameParser, giving unsetProtobufFrameParser.
	 */
	@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC)
	public void setProtobufFrameParser(IProtobufFrameParser parser) {
		DSUtils.setRef(LOGGER, protobufFrameParser, parser, IProtobufFrameParser.class, getClass());
	}
	
	void unsetProtobufFrameParser(IProtobufFrameParser parser) {
		DSUtils.removeRef(LOGGER, protobufFrameParser, parser, IProtobufFrameParser.class, getClass());
	}
	
	public static IProtobufFrameParser getProtobufFrameParser() {
		return DSUtils.get(LOGGER, protobufFrameParser, true);
	}
	
	@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC, unbind = "removeSIPC")
	public void setSIPC(IAMQStubFactory sipcFactory) {
		DSUtils.setRef(LOGGER, sipc, sipcFactory, IAMQStubFactory.class, getClass());
	}
	
	public void removeSIPC( IAMQStubFactory sipcFactory )
	{
		DSUtils.removeRef(LOGGER, sipc, sipcFactory, IAMQStubFactory.class, getClass());
	}

	public SIPCInterface getSIPC() {
		// Asks the bound factory for the stub keyed by this class's canonical name, which stop
		// later removes.
		return DSUtils.get(LOGGER, sipc, this.getClass().getCanonicalName(), true);
	}

	/**
	 * Returns the factory itself, not a stub, so stop can release this class's entry.
	 */
	private IAMQStubFactory getSIPCFactory() {
		return DSUtils.get(LOGGER, sipc, true);
	}
	
}
