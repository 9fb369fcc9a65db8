package com.sap.iotservices.datamodel.impl;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.google.json.JsonSanitizer;
import com.sap.iotservices.configuration.IConfigReader;
import com.sap.iotservices.data.StringMeasure;
import com.sap.iotservices.data.WSNdataType;
import com.sap.iotservices.dataModel.DMKey;
import com.sap.iotservices.dataModel.IwsnComponentInfo;
import com.sap.iotservices.dataModel.IwsnDataModel;
import com.sap.iotservices.dataModel.SerializableWsnDM;
import com.sap.iotservices.datamodels.DMCapability;
import com.sap.iotservices.datamodels.DMCmdArg;
import com.sap.iotservices.datamodels.DMCommand;
import com.sap.iotservices.datamodels.DMFile;
import com.sap.iotservices.datamodels.DMMeasure;
import com.sap.iotservices.datamodels.DMProfile;
import com.sap.iotservices.datamodels.GenCmdArgPair;
import com.sap.iotservices.exceptions.DataModelValidationException;
import com.sap.iotservices.exceptions.REBadArgumentsException;
import com.sap.iotservices.exceptions.StartException;
import com.sap.iotservices.frames.dataTypeCode;
import com.sap.iotservices.gateway.utils.gencmd.GenCmdManager;
import com.sap.iotservices.gateway.utils.gencmd.GenCommandArg;
import com.sap.iotservices.gateway.utils.gencmd.IGenCmdFactory;
import com.sap.iotservices.l2cache.IL2Cache;
import com.sap.iotservices.network.node.data.Measure;
import com.sap.iotservices.network.node.data.Value;
import com.sap.iotservices.networkinfo.IprotocolType;
import com.sap.iotservices.networkinfo.protocolType;
import com.sap.iotservices.protoparse.IProtobufDeviceMessageParser;
import com.sap.iotservices.system.IByteConverter;
import com.sap.iotservices.system.ICredentialUtils;
import com.sap.iotservices.system.IDataModelReader;
import com.sap.iotservices.system.IUtils;
import com.sap.iotservices.utils.DSUtils;
import com.sap.iotservices.utils.FilePathUtils;
import com.sap.iotservices.utils.IPlat1Service;
import com.sap.iotservices.utils.IResourceHandler;
import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.ws.endpoints.IRepositoryConfigurationAdmin;
import com.sap.iotservices.ws.endpoints.wrappers.GenCmdDescr;
import com.sap.iotservices.xmlparse.IJMSFrameParser;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Dictionary;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.JsonNodeFactory;
import org.codehaus.jackson.node.ObjectNode;
import org.eclipse.osgi.framework.console.CommandInterpreter;
import org.eclipse.osgi.framework.console.CommandProvider;
import org.osgi.framework.FrameworkUtil;
import org.osgi.service.component.annotations.Activate;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Deactivate;
import org.osgi.service.component.annotations.Reference;
import org.osgi.service.component.annotations.ReferenceCardinality;
import org.osgi.service.component.annotations.ReferencePolicy;
import org.osgi.service.component.annotations.ReferencePolicyOption;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Data model service concrete implementation.
 */
@Component(service = { IwsnDataModel.class }, immediate = true)
public class DMImpl implements IwsnDataModel, IPlat1Service, CommandProvider {

	private static AtomicReference<IConfigReader> config = new AtomicReference<>();

	private static AtomicReference<IGenCmdFactory> genCmd = new AtomicReference<>();

	private static AtomicReference<IUtils> utils = new AtomicReference<>();

	private static AtomicReference<IByteConverter> byteConverter = new AtomicReference<>();

	private static AtomicReference<IJMSFrameParser> frameParser = new AtomicReference<>();

	private static AtomicReference<ICredentialUtils> credentialUtils = new AtomicReference<>();

	private static AtomicReference<IRepositoryConfigurationAdmin> confAdmin = new AtomicReference<>();

	private static AtomicReference<IResourceHandler> resHandler = new AtomicReference<>();

	private static AtomicReference<IDataModelReader> dmReader = new AtomicReference<>();

	private static AtomicReference<IL2Cache> l2Cache = new AtomicReference<>();

	private static final long serialVersionUID = 6325323397199789461L;

	private static String bundleVersion = "unknown";

	private static ObjectMapper jsonMapper = new ObjectMapper();

	private static final Logger LOGGER = LoggerFactory.getLogger(DMImpl.class);

	private DMFile fileContent = null;

	private static final String SUCCESS_FIELD = "success";

	// Flag that tells if the DMImpl class is ready to work or not;
	// ie if initService has finished successfully
	protected volatile boolean isInitialized = false;

	/**
	 * Lock used to manage concurrent threads trying to access
	 * to the same instance of the fileManager local attribute
	 */
	private ReentrantLock dataModelObjectsLock = new ReentrantLock();

	private DMFileManager fileManager;

	// Flag to check if it's the core jar
	protected static boolean isCore = FilePathUtils.isVelocity;

	// Flag to check if it's the dory jar
	protected static boolean isGateway = FilePathUtils.isDory;

	// Name of the cache used by DataModel to save info regarding profiles/capabilities
	protected static final String DATAMODEL_CACHE_MAP_NAME = "DataModelCache";


	/**
	 * Generate the datamodel from its serialized JSON
	 * 
	 * 
	 * @param json
	 *            , the dataModel as a serialized json
	 * @throws InstantiationException
	 *             , if there are problems while parsing json
	 */
	public DMImpl(String json) throws InstantiationException {
		LOGGER.debug("loading JSON: {}", json);
		// A null or empty json leaves fileContent null, so initService loads the model from
		// storage instead.
		if (!Plat1CommonUtils.isNullOrEmpty(json)) {
			try {
				this.fileContent = dmFileFromJSONContent(json);
			} catch (IOException e) {
				LOGGER.warn("Cannot read WSNDataModel {}, due to {}", json, e.getMessage(), e);
				throw new InstantiationException(e.toString());
			}
		}
		try {
			this.initService();
		} catch (StartException e) {
			LOGGER.warn("Cannot initialize WSNDataModel, due to {}", e.getMessage(), e);
			throw new InstantiationException(e.toString());
		}
	}

	/**
	 * Deserialize one object.
	 *
	 * 
	 * @param ser
	 *            - the result of {@link IwsnDataModel#getSerializable}
	 * @throws InstantiationException
	 *             , in case of problems
	 */
	public DMImpl(SerializableWsnDM ser) throws InstantiationException {
		// This path rebuilds the cache directly from the serialized maps without validation or
		// initService, so isInitialized stays false and updates are refused.
		this.fileContent = ser.getDataModelDocument();
		this.fileManager = new DMFileManager(new MObjectCache(ser.getCapabilityMap(), ser.getProfileInfos()));
	}

	/**
	 * default constructor
	 */
	public DMImpl() {
		// Do nothing
	}

	/**
	 * Initialize the DataModel service
	 */
	public void initService() throws StartException {
		// If we are not in Dory step, then check that the Enum are aligned, otherwise
		// throw an exception so that the start method will fail
		if (!isGateway && !getConfigurationAdmin().probe()) {
			throw new StartException("System enums have not been aligned");
		}
		// Create the data model from the content of the given JSON and then
		// set the isInitialized variable to true.
		try {
			// Loading and initialising happen under the shared lock so that another node or thread
			// never reads a half-built cache.
			performOperationOnCacheWithLock(input -> loadAndInitDataModel(), null);
		} catch (InstantiationException e) {
			throw new StartException(e);
		}
		// The flag is set only after a successful load; any failure leaves it false and update
		// calls keep being refused.
		this.isInitialized = true;
	}

	/**
	 * Load, if fileContent is null, and init DataModel
	 * @throws InstantiationException if DataModel can't be loaded or initialized
	 */
	private void loadAndInitDataModel() throws InstantiationException {
		// A model already supplied through the JSON constructor is not replaced by one read from
		// storage.
		if (this.fileContent == null) {
			this.loadDataModel();
		}
		// fileContent can stay null when loading was skipped, such as on a gateway with no local
		// model; the service then starts without a model.
		if (this.fileContent != null) {
			// Init the DataModel
			this.initModel();
		}
	}

	/**
	 * Load the DM.
	 * @throws InstantiationException 
	 */
	private void loadDataModel() throws InstantiationException {
		LOGGER.debug("loading data model, version is {}", bundleVersion);
		boolean loadDMDory = getConfig().isGatewayDataModelLocal();
		// The core always loads the model, and a gateway loads it only when configured to use a
		// local data model.
		if (isCore || loadDMDory) {
			DMFile readModel = readDataModel();
			if (readModel == null) {
				throw new InstantiationException("Error while parsing " + getFileName());
			} else {
				// Capability ids are prepared before validation and caching, and refresh follows
				// the same order.
				this.fileContent = prepareFileForCapabilityId(readModel);
			}
		} else {
			String message = "Completing startup of DataModelService without loading dataModel file. useLocalDM="
					+ loadDMDory;
			if (isGateway) {
				LOGGER.info(message);
			} else {
				LOGGER.warn(message);
			}
		}
	}

	/**
	 * @return the data model file, read from the file system or from the data
	 *         model reader; null if any read failure occurs
	 */
	protected DMFile readDataModel() {
		String content;
		// The core reads through the data model reader, any other component reads the JSON file
		// through the resource handler.
		if (isDataModelSavedOnFileSystem()) {
			String confFileName = DMImpl.this.getFileName();
			LOGGER.info("loading JSON from: {}", confFileName);
			try {
				content = getResourceHandler().readFile(confFileName);
			} catch (IOException e) {
				LOGGER.error("Error reading dataModel file locally {}", e.getMessage(), e);
				return null;
			}
		} else {
			content = getDataModelReader().readDM();
		}
		// An empty or unreadable source returns null, so callers can treat every read failure the
		// same way.
		if (Plat1CommonUtils.isNullOrEmpty(content)) {
			return null;
		}
		try {
			return dmFileFromJSONContent(content);
		} catch (IOException e) {
			LOGGER.error("Error reading dataModel file locally {}", e.getMessage(), e);
			return null;
		}
	}

	protected DMFile dmFileFromJSONContent(String content) throws IOException {
		// Input is passed through JsonSanitizer before Jackson binds it to DMFile.
		return jsonMapper.readValue(JsonSanitizer.sanitize(content), DMFile.class);
	}

	protected static boolean isDataModelSavedOnFileSystem() {
		return !isCore;
	}

	@Override
	public String getFileName() {
		return "dataModel" + File.separator + "DataModel.json";
	}

	/**
	 * (Re)Init the internal fileManager and validate the JSON
	 * 
	 * @throws InstantiationException if DataModel is wrong
	 */
	private void initModel() throws InstantiationException {
		LOGGER.debug("Initializing model, version is {}", bundleVersion);
		// Validate the content
		DMValidator.validate(this.fileContent);
		// Create the MObjectCache
		MObjectCache objectCache = new MObjectCache(this.fileContent);
		// Create the DMFileManager
		this.fileManager = new DMFileManager(objectCache);
		// Update the DocumentFile
		this.fileContent = objectCache.getDoc();
	}

	public List<Object> getObjectDifferentValues(DMKey key, byte[] rawValue) {
		return getObjectDifferentValues(key, rawValue, dataTypeCode.unknown);
	}

	public List<Object> getObjectDifferentValues(DMKey key, byte[] rawValue, dataTypeCode dataType) {
		List<Object> result = new ArrayList<>();
		if (key == null || rawValue == null) {
			LOGGER.error("Null input parameters");
			return result;
		}
		LOGGER.debug("getObjectDifferentValues for {}; service version is {}", key, bundleVersion);
		// The parsers work on a copy so they cannot alter the caller's array.
		byte value[] = Arrays.copyOf(rawValue, rawValue.length);
		// Protobuf data and ComponentInfoParser handling are mutually exclusive; if the chosen
		// special parser yields null, parsing falls back to the generic measure-by-measure layout
		// below.
		if (dataType == dataTypeCode.protobufDataReport) {
			List<Object> protobufResult = getValuesFromProtobuf(key, value);
			if (protobufResult != null) {
				LOGGER.debug("rawValue parsed via Protobuf parser");
				return protobufResult;
			}
		} else {
			List<Object> parserClassResult = getValuesFromParserClass(key, value);
			if (parserClassResult != null) {
				LOGGER.debug("rawValue parsed via ComponentInfoParser");
				return parserClassResult;
			}
		}
		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("finding info about measure {}; raw value: {}", key, getByteConverter().byteArrayToString(value));
		}
		// Get the information about the MEASURES
		DMMeasure[] measures = this.fileManager.getMeasures(key);
		if (measures == null) {
			LOGGER.error("No DM measures info for {}", key);
			return result;
		}
		WSNdataType parsingType = null;
		Object res = null;
		// bytePos advances by each component's fixed byte size, so the measures are read back to
		// back in the order the DataModel lists them; for example an 8-byte value followed by a
		// 4-byte value reads bytes 0 to 7, then 8 to 11.
		int bytePos = 0;
		int compSize = 0;
		byte[] raw = null;
		for (int comp = 0; comp < measures.length; comp++) {
			// Get current measure
			parsingType = DMUtils.getParsingType(measures[comp], key);
			if (parsingType == null) {
				LOGGER.error("Missing DM parsing info for measure. The raw value can not be parsed");
				// Any failing component returns a fresh empty list rather than the partial result,
				// so callers never see values shifted against their measure definitions.
				return new ArrayList<>();
			}
			// Determine the dimension of the component
			compSize = parsingType.getByteSize();
			// A size of 0 marks a variable-length type, which cannot be placed in a fixed-offset
			// layout, so the whole parse is abandoned and an empty list is returned.
			if (compSize == 0) {
				LOGGER.error("Invalid measure type {}: it doesn't have a fixed length. " + "The raw value can not be parsed", parsingType);
				return new ArrayList<>();
			}
			// Get the component from the rawValue
			try {
				raw = DMUtils.getComponent(compSize, value, bytePos, measures[comp]);
			} catch (Exception e) {
				LOGGER.error("Not able to read expected number of bytes from input rawValue, due to: {}", e.getMessage(), e);
				return new ArrayList<>();
			}
			// Increase the byte position
			bytePos += compSize;
			// Parse and scale the byteArray
			res = DMUtils.parseAndScaleObjectByteArr(parsingType, raw, key, measures[comp]);
			// Add current value to the result
			result.add(res);
		}

		return result;
	}

	private List<Object> getValuesFromParserClass(DMKey key, byte value[]) {
		IwsnComponentInfo currentComponentInfoParser = this.fileManager.getComponentInfoParser(key);
		if (currentComponentInfoParser != null) {
			try {
				return currentComponentInfoParser.getObjectDifferentValues(value);
			} catch (Exception e) {
				LOGGER.warn("Cannot parse rawValue via ComponentInfoParser due to: {}", e.getMessage(), e);
				return null;
			}
		}
		return null;
	}

	private List<Object> getValuesFromProtobuf(DMKey key, byte value[]) {
		DMCapability dmCapability = getCapability(key);
		try {
			IProtobufDeviceMessageParser protobufDeviceMessageParser = getProtobufDeviceMessageParser();
			if (protobufDeviceMessageParser == null) {
				LOGGER.warn("Cannot get IProtobufDeviceMessageParser.");
				return null;
			}
			List<Object> result = protobufDeviceMessageParser.getValuesFromCapability(value, dmCapability);
			return result;
		} catch (Exception e) {
			LOGGER.warn("Cannot parse rawValue via Protobuf due to: {}", e.getMessage(), e);
		}
		return null;
	}

	public double[] getObjectValueDouble(DMKey key, byte[] rawValue) {
		LOGGER.debug("getObjectValue for {}; service version is {}", key, bundleVersion);
		// rawValue is dereferenced without a null check here, so a null input throws.
		byte value[] = Arrays.copyOf(rawValue, rawValue.length);
		double[] result = getValueFromParserClass(key, value);
		if (result != null) {
			return result;
		}
		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("finding info about measure {}; raw value: {}", key, getByteConverter().byteArrayToString(value));
		}
		// Get the information about the measures
		DMMeasure[] measures = this.fileManager.getMeasures(key);
		if (measures == null) {
			LOGGER.error("No measures info for {}", key);
			// With no measure info the result is a single 0.0 rather than null or an empty array.
			return new double[] { 0.0 };
		}
		result = new double[measures.length];
		// Parse the values
		WSNdataType parsingType = null;
		int bytePos = 0;
		int compSize = 0;
		byte[] raw = null;
		Double res = null;
		// Unlike getObjectDifferentValues, a measure without parsing info is skipped and its slot
		// stays 0.0, and bytePos is not advanced for it, so the following components are read from
		// the skipped component's offset.
		for (int comp = 0; comp < measures.length; comp++) {
			// Get current measure
			parsingType = DMUtils.getParsingType(measures[comp], key);
			if (parsingType == null) {
				LOGGER.warn("Missing parsing info for measure");
				continue;
			}
			// Determine the dimension of the component
			compSize = parsingType.getByteSize();
			// Get the component from the rawValue
			raw = DMUtils.getComponent(compSize, value, bytePos, measures[comp]);
			// Increase the byte position
			bytePos += compSize;
			// Parse and scale the byteArray
			res = DMUtils.parseByteArr(parsingType, raw, key);
			if (res != null) {
				result[comp] = DMUtils.applyScaling(res, measures[comp]);
			}
		}
		return result;
	}

	private double[] getValueFromParserClass(DMKey key, byte value[]) {
		IwsnComponentInfo currentComponentInfoParser = this.fileManager.getComponentInfoParser(key);
		if (currentComponentInfoParser != null) {
			try {
				return currentComponentInfoParser.getObjectValueDouble(value);
			} catch (Exception e) {
				LOGGER.warn("Cannot parse rawValue via ComponentInfoParser due to: {}", e.getMessage(), e);
				return null;
			}
		}
		return null;
	}

	public String getObjectString(DMKey key, byte[] rawValue) {
		IwsnComponentInfo currentComponentInfoParser = this.fileManager.getComponentInfoParser(key);
		try {
			// When a ComponentInfoParser exists its string is returned and rawValue is never
			// decoded here.
			if (currentComponentInfoParser != null) {
				return currentComponentInfoParser.getStringValue();
			}
		} catch (Exception e) {
			LOGGER.warn("Cannot parse rawValue via ComponentInfoParser, due to: {}", e.getMessage(), e);
			return null;
		}
		WSNdataType dType = WSNdataType.UNICODEStr;
		DMMeasure[] measures = this.fileManager.getMeasures(key);
		// Without measure info the bytes are decoded as UNICODEStr; otherwise the first measure's
		// value type decides the encoding.
		if (!Plat1CommonUtils.isNullOrEmpty(measures)) {
			dType = measures[0].getValueType();
		}
		String decoded = getUtils().fromByteArrayToStringWithEncoding(rawValue, dType);
		boolean rightEncoded = getUtils().isRightEncodedStringForDataType(decoded, dType);
		// A string that does not match its declared encoding yields null instead of a partially
		// wrong value.
		if (!rightEncoded) {
			LOGGER.error("The received string is not a  {} string as expected!", dType);
			decoded = null;
		} else {
			// Clean the string from control characters
			decoded = getUtils().cleanStringFromControlChars(decoded);
		}
		return decoded;
	}

	@Override
	public DMFile getDocument() {
		return this.fileContent;
	}

	public DMFile getDocument(short protocolCode, int tenantId, Integer profileID) {
		DMFile result = null;
		if (this.fileContent == null) {
			return result;
		}
		if (tenantId < 0) {
			LOGGER.error("Invalid negative tenant");
			return result;
		}
		// Get the DMProfile array
		DMProfile[] profiles = this.fileContent.getProfiles();
		if (Plat1CommonUtils.isNullOrEmpty(profiles)) {
			return result;
		}
		// Get the protocol name
		IprotocolType prType = IprotocolType.ProtocolTypeRepository.get(protocolCode);
		if (prType == null) {
			LOGGER.error("Protocol with code {} not found", protocolCode);
			return result;
		}
		// Build the list of the needed profiles
		String protocolName = prType.getProtocolName();
		List<DMProfile> matchingProfiles = new ArrayList<>();
		DMProfile[] profileArray;
		String profileProtName;
		for (DMProfile profile : profiles) {
			profileProtName = profile.getProtocolName();
			int profileTenantId = profile.getTenantId();
			// With a profileID, only an exact tenant, protocol and id match counts, and the first
			// match ends the search.
			if (profileID != null) {
				int profId = profile.getProfileId();
				if (profileTenantId == tenantId && profileProtName.equalsIgnoreCase(protocolName)
						&& profId == profileID.intValue()) {
					matchingProfiles.add(profile);
					break;
				}
			} else {
				// Tenant 0 receives matching or all-protocol profiles from every tenant, while any
				// other tenant receives only its own profiles and those of tenant 0.
				if (tenantId == 0) {
					if (profileProtName.equalsIgnoreCase(protocolName)
							|| profileProtName.equalsIgnoreCase(protocolType.ALL_PROTOCOLS.getProtocolName())) {
						matchingProfiles.add(profile);
					}
				} else {
					if ((profileTenantId == tenantId || profileTenantId == 0) && (profileProtName.equalsIgnoreCase(protocolName)
							|| profileProtName.equalsIgnoreCase(protocolType.ALL_PROTOCOLS.getProtocolName()))) {
						matchingProfiles.add(profile);
					}
				}
			}
		}
		// With no matching profile the result is null, not an empty DMFile; getJSONString turns
		// that into "".
		if (!matchingProfiles.isEmpty()) {
			result = new DMFile();
			profileArray = matchingProfiles.toArray(new DMProfile[0]);
			result.setProfiles(profileArray);
		}
		return result;
	}

	@Override
	public DMProfile getProfileById(String id, Integer tenantId, Short protocolCode) {
		DMProfile result = null;
		if (this.fileContent == null) {
			return result;
		}
		if (Plat1CommonUtils.isNullOrEmpty(id)) {
			return result;
		}
		String protocolName = "";
		if (protocolCode != null) {
			// Get the protocol name
			IprotocolType prType = IprotocolType.ProtocolTypeRepository.get(protocolCode.shortValue());
			if (prType == null) {
				LOGGER.error("Protocol with code {} not found", protocolCode);
				return result;
			}
			protocolName = prType.getProtocolName();
		}
		// Get the DMProfile array
		DMProfile[] profiles = this.fileContent.getProfiles();
		if (Plat1CommonUtils.isNullOrEmpty(profiles)) {
			return result;
		}
		for (DMProfile profile : profiles) {
			if (id.equals(profile.getId())) {
				// The id must always match; each non-null filter must match too, and the first
				// profile passing them is returned.
				if (tenantId == null && protocolCode == null) {
					return profile;
				}
				if (tenantId != null && protocolCode != null) {
					// tenantId is an Integer compared with ==, so it is unboxed against the int
					// returned by getTenantId.
					if (tenantId == profile.getTenantId() && protocolName.equalsIgnoreCase(profile.getProtocolName())) {
						return profile;
					}
				} else if (tenantId != null) {
					if (tenantId == profile.getTenantId()) {
						return profile;
					}
				} else {
					if (protocolCode != null && protocolName.equalsIgnoreCase(profile.getProtocolName())) {
						return profile;
					}
				}
			}
		}
		return result;
	}

	@Override
	public String getJSONString() {
		return getJSONString(this.fileContent);
	}

	@Override
	public String getJSONString(short protocolCode, int tenantId, Integer profileID) {
		// Get the document
		DMFile dmFile = getDocument(protocolCode, tenantId, profileID);
		if (dmFile == null) {
			return "";
		}
		return this.getJSONString(dmFile);
	}

	private String getJSONString(DMFile dmFile) {
		try {
			// A new mapper with indented output is built on every call instead of the shared
			// jsonMapper, so these settings never affect parsing.
			ObjectMapper mapper = new ObjectMapper();
			mapper.enable(SerializationFeature.INDENT_OUTPUT);
			mapper.disable(SerializationFeature.WRITE_NULL_MAP_VALUES);

			return mapper.writeValueAsString(dmFile);
		} catch (JsonProcessingException e) {
			LOGGER.error("Cannot serialize data model, due to {}", e.getMessage(), e);
			return "";
		}
	}

	/**
	 * Parse input arguments for generic command into a frame
	 * 
	 * @param key
	 *            , key of the input capability
	 * @param args
	 *            , the generic command arguments
	 * @return the string frame
	 */
	public String parseGenCmdArgs(DMKey key, List<GenCmdArgPair> args) throws REBadArgumentsException {
		// Get the related capability info
		DMCapability mobj = getCapability(key);
		if (mobj == null) {
			LOGGER.warn("Unable to find capability for key: {}", key);
			throw new REBadArgumentsException("Can't find the MObject related to the given parameters");
		}
		// Get the command
		DMCommand genCom = mobj.getCommand();
		if (genCom == null) {
			throw new REBadArgumentsException("Can't find the command related to the given parameters");
		}
		// Fill up data structure for gen cmd manager
		ArrayList<GenCommandArg> genArgs = new ArrayList<>();
		if (args != null) {
			for (GenCmdArgPair pair : args) {
				String argName = pair.getArgName();
				// The argument type comes from the command's declared arguments by name, and the
				// frame is built in the order the caller's pairs arrive.
				genArgs.add(new GenCommandArg(argName, DMUtils.getArgType(genCom.getCmdArgs(), argName).toString(), pair.getArgValue()));
			}
		}
		// Create frame for generic command
		return getGenCmd().createGenCommand(genArgs);
	}

	/**
	 * Return all Capabilities which implement generic commands
	 * 
	 * @param protType
	 *            , the protocol frame type
	 * @param profileID
	 *            , the profile identifier
	 * @return the names of the available generic commands
	 */
	public List<GenCmdDescr> getGenericCommands(short protType, int profileID, int tenantId) {
		// Final return value
		ArrayList<GenCmdDescr> retList = new ArrayList<>();
		// The related capabilties
		DMKey[] keys = this.fileManager.getProfileIdVsObjects().getKeySet().toArray(new DMKey[0]);
		// Loop on the capabilities and fill up the return list
		// of existing ids
		String cmdName;
		for (DMKey key : keys) {
			// Keys registered under DEFAULT_PROTOCOL match every protocol type, but the capability
			// is looked up again with the requested protType and tenantId, which may resolve to a
			// different object.
			if (key.getProfileID() == profileID && (key.getProtocolCode() == MObjectCache.DEFAULT_PROTOCOL || key.getProtocolCode() == protType)) {
				// Retrieve all the commands for the given object id and add the
				// corresponding GenericCommanDescription entity
				String configAddr = key.getIdentifier();
				cmdName = DMUtils.getCmdName(this.getCapability(new DMKey(protType, profileID, configAddr, tenantId)));
				if (cmdName != null) {
					retList.add(new GenCmdDescr(cmdName, protType, profileID, configAddr));
				}
			}
		}
		return retList;
	}

	/**
	 * Get the full generic command structure
	 * 
	 * @param genericCommand
	 *            , the generic command
	 * @return the corresponding JSON
	 */
	public String getJsonGenericCommandDescriptor(GenCmdDescr genericCommand, int tenantId) {
		// The objects that will be used to build the return JSON
		JsonNodeFactory nodeFactory = JsonNodeFactory.instance;
		ObjectNode jsonNode = nodeFactory.objectNode();
		// Check null and fill errorMsg
		if (genericCommand == null) {
			return this.composeErrorMsg(jsonNode, "Null input");
		}
		// 0 Retrieve the capability and check it
		int profileID = genericCommand.getProfileId();
		DMKey key = new DMKey(genericCommand.getProtType(), profileID, genericCommand.getConfigAddr(), tenantId);
		DMCapability mobject = this.getCapability(key);
		if (mobject == null) {
			return this.composeErrorMsg(jsonNode, "DataModel does not contain the specified object: " + DMUtils.printMobjectAddr(key));
		}
		DMCommand cmd = mobject.getCommand();
		if (cmd == null) {
			return this.composeErrorMsg(jsonNode, "DataModel does not contain the specified command: " + 
					genericCommand.getName() + " - " + DMUtils.printMobjectAddr(key));
		}
		jsonNode.put(SUCCESS_FIELD, true);
		// 1 Set the name of the command
		jsonNode.put("id", DMUtils.getCmdName(mobject));
		// 2 Set the fields for the arguments of the generic command
		ArrayNode jsonArrayNode = nodeFactory.arrayNode();
		ObjectNode jsonArgNode;
		for (DMCmdArg argItem : cmd.getCmdArgs()) {
			jsonArgNode = nodeFactory.objectNode();
			this.fillArgNode(jsonArgNode, argItem);
			jsonArrayNode.add(jsonArgNode);
		}
		jsonNode.put("items", jsonArrayNode);
		// 3 Return the JSON corresponding to the node
		return jsonNode.toString();
	}

	/**
	 * Fill the JSON for the arguments of the generic command
	 * 
	 * @param jsonArgNode
	 *            , json node to be filled
	 * @param argItem
	 *            , info about the argument
	 * @return the filled JSON node
	 */
	private ObjectNode fillArgNode(ObjectNode jsonArgNode, DMCmdArg argItem) {
		// Wrapper class name
		jsonArgNode.put("wrapper", argItem.getArgDataType().getTypeClass().getName());
		// Parameter name
		jsonArgNode.put("pname", argItem.getArgName());
		// Label, same as parameter name
		jsonArgNode.put("label", argItem.getArgName());
		// Description
		if (argItem.getArgDescr() != null) {
			jsonArgNode.put("descr", argItem.getArgDescr());
		}
		// Unit of Measure
		if (argItem.getArgUoM() != null) {
			jsonArgNode.put("UoM", argItem.getArgUoM());
		}
		// Type, either BYTEBLOB or string
		if (argItem.getArgDataType() == WSNdataType.ByteBlob) {
			jsonArgNode.put("type", WSNdataType.ByteBlob.toString());
		} else {
			jsonArgNode.put("type", "string");
		}
		return jsonArgNode;
	}

	private String composeErrorMsg(ObjectNode jsonNode, String msg) {
		LOGGER.warn(msg);
		jsonNode.put(SUCCESS_FIELD, false);
		jsonNode.put("errorMsg", msg);
		return jsonNode.toString();
	}

	/**
	 * Method that starts the parsing of the data (raw value) of one object (where
	 * Object is as used in IWSN language, ie every kind of message sent for a
	 * specific capability e.g. measure, message, etc).
	 * This method can be used for all the protocols stored.
	 * 
	 * @param key
	 *            , the key used to identify the object, the key is used to
	 *            get the parsing rules from the DataModel; it can't be null
	 * @param rawValue
	 *            , byteArray with the data to be parsed; it can't be null
	 * @return a Measure object
	 */
	public Measure getObjectMeasure(DMKey key, byte[] rawValue) {
		return getObjectMeasure(key, rawValue, dataTypeCode.unknown);
	}

	/**
	 * Method that starts the parsing of the data (raw value) of one object (where
	 * Object is as used in IWSN language, ie every kind of message sent for a
	 * specific capability e.g. measure, message, etc).
	 * This method can be used for all the protocols stored.
	 * 
	 * @param key
	 *            , the key used to identify the object, the key is used to
	 *            get the parsing rules from the DataModel; it can't be null
	 * @param rawValue
	 *            , byteArray with the data to be parsed; it can't be null
	 * @param dataType
	 *            , data type of value to be parsed
	 * @return a Measure object
	 */
	public Measure getObjectMeasure(DMKey key, byte[] rawValue, dataTypeCode dataType) {
		if (key == null || rawValue == null) {
			LOGGER.warn("Null input parameters");
			return null;
		}
		// 1) Get the mobject corresponding to the key
		DMCapability mobject = this.getCapability(key);
		if (mobject == null) {
			LOGGER.warn("Cannot find category of these data; measure object not found {}", DMUtils.printMobjectAddr(key));
			return null;
		}
		// 2) Get the related specification (ie if it's a STRING or a list of measures)
		DMMeasure[] measures = mobject.getMeasures();
		if (measures == null || measures.length == 0) {
			LOGGER.warn("Cannot find measures of these data; measure object not found {}", DMUtils.printMobjectAddr(key));
			return null;
		}
		// 3) Check if it's not a protobuf data and just one measure is defined
		// in the DataModel and it corresponds to a string
		if (dataType != dataTypeCode.protobufDataReport && isSingleStringProperty(measures)) {
			// This is the case of only 1 measure, and it corresponds to a
			// string, so it can be parsed as a string
			return getMeasForString(key, rawValue, measures);
		}
		// This is the case when there's at least 1 measure and
		// it doesn't correspond to string, or a protobuf data
		// 4) In this case we can return directly the Different Values
		return getMeasForDifferentValues(key, rawValue, measures, dataType);
	}

	/**
	 * Checks if the list of measures contains just one string property.
	 * 
	 * @param measures
	 *            , list of measures
	 * @return true if the list contains just 1 element and the measure is a string,
	 *         otherwise false
	 */
	private boolean isSingleStringProperty(DMMeasure[] measures) {
		if (measures != null && measures.length == 1) {
			WSNdataType valType = measures[0].getValueType();
			// Only a textual type with byte size 0, meaning variable length, counts as a string
			// property; fixed-size textual types are parsed as ordinary components.
			return valType != null && valType.isTextual() && valType.getByteSize() == 0;
		}
		return false;
	}

	/**
	 * Get measure for input string
	 * 
	 * @param key
	 *            , the key
	 * @param rawValue
	 *            , the value to be parsed
	 * @param measures
	 *            , the measure info
	 * @return the Measure
	 */
	private Measure getMeasForString(DMKey key, byte[] rawValue, DMMeasure[] measures) {
		List<Value<?>> res = new ArrayList<>();
		// Use getObjectString() to get string back
		String value = this.getObjectString(key, rawValue);
		if (value != null) {
			res.add(new Value<String>(value, measures[0].getUom(), measures[0].getValueType(), measures[0].getMeasureName()));
		}
		return getFrameParser().getMeasure(res);
	}

	/**
	 * Get measure for input byte array
	 * 
	 * @param key
	 *            , the key
	 * @param rawValue
	 *            , the value to be parsed
	 * @param measures
	 *            , the measure info
	 * @param dataType
	 *            , data type of value to be parsed
	 * @return the Measure
	 */
	private Measure getMeasForDifferentValues(DMKey key, byte[] rawValue, DMMeasure[] measures, dataTypeCode dataType) {
		List<Value<?>> res = new ArrayList<>();
		// Use getObjectDifferentValues() to get values
		List<Object> values = this.getObjectDifferentValues(key, rawValue, dataType);
		if (!Plat1CommonUtils.isNullOrEmpty(values)) {
			// Retrieve Some info, as a minimum check
			// first the number of expected parsed measures from the DM
			int expectedSize = measures.length;
			// then the number of real parsed measures
			int parsedMeasSize = values.size();
			// Values are paired with measures by index, so any count mismatch drops all values and
			// yields a Measure built from an empty list.
			if (parsedMeasSize == expectedSize) {
				for (int i = 0; i < parsedMeasSize; i++) {
					Value<Object> val = new Value<>(values.get(i), measures[i].getUom(), measures[i].getValueType(),
							measures[i].getMeasureName());
					res.add(val);
				}
			} else {
				LOGGER.error("Expected {} measures from the DM, but parsed {}", expectedSize, parsedMeasSize);
			}
		}
		return getFrameParser().getMeasure(res);
	}

	/**
	 * Method that start the parsing of the data (raw value) related to one string,
	 * using the information stored in the DM.
	 * This method can be used for all the protocols.
	 * 
	 * @param key
	 *            , the key used to identify the object, the key is used to
	 *            get the parsing rules from the DataModel; it can't be null
	 * @param rawValue
	 *            , byteArray with the data to be parsed; it can't be null
	 * @return a StringMeasure object
	 */
	public StringMeasure getObjectStringMeasure(DMKey key, byte[] rawValue) {
		// 1) Parse the string
		String value = this.getObjectString(key, rawValue);
		if (value != null) {
			DMMeasure[] measures = this.fileManager.getMeasures(key);
			if (!Plat1CommonUtils.isNullOrEmpty(measures)) {
				return new StringMeasure(value, measures[0].getUom());
			} else {
				return new StringMeasure(value);
			}
		}
		return null;
	}

	@Override
	public void refresh(DMFile completeContent) throws DataModelValidationException {
		DMFile temp = completeContent;
		if (temp == null) {
			temp = readDataModel();
			if (temp == null) {
				throw new DataModelValidationException("Can't find data model JSON file");
			}
		}
		LOGGER.debug("loading JSON: {}", temp);
		try {
			// The new document is validated before it replaces fileContent, so a rejected model
			// leaves the current document and cache in place.
			DMFile prepared = prepareFileForCapabilityId(temp);
			DMValidator.validate(prepared);
			this.fileContent = prepared;
		} catch (InstantiationException e) {
			throw new DataModelValidationException(e);
		}
		try {
			performOperationOnCacheWithLock(input -> reloadDataModel(), null);
		} catch (InstantiationException e) {
			throw new DataModelValidationException(e);
		}
	}

	/**
	 * Clean cache and re-init it
	 * 
	 * @throws InstantiationException if DataModel is wrong
	 */
	private void reloadDataModel() throws InstantiationException {
		// The old cache entries are cleared before reloading so that profiles missing from the new
		// document do not linger.
		if (this.fileManager != null) {
			this.fileManager.getProfileIdVsObjects().cleanCache();
		}
		this.loadAndInitDataModel();
	}

	public boolean hasCapabilities(short protType, int profileID, int tenantId) {
		return this.fileManager.getProfileIdVsObjects().hasObjects(protType, profileID, tenantId);
	}

	public DMCapability getCapability(DMKey key) {
		return this.fileManager.getCapability(key);
	}

	@Override
	public boolean addUpdateProfile(DMProfile p) {
		return updateInternalContent(() -> this.fileManager.addUpdateProfile(p));
	}

	@Override
	public boolean deleteProfile(short protType, int profileID, int tenantId) {
		return updateInternalContent(() -> this.fileManager.getProfileIdVsObjects().removeProfile(protType, profileID, tenantId));
	}

	@Override
	public boolean addUpdateCapability(short protType, int profileID, int tenantId, DMCapability mobject) {
		return updateInternalContent(() -> this.fileManager.addUpdateMobject(protType, profileID, tenantId, mobject));
	}

	@Override
	public boolean deleteCapability(DMKey key) {
		return updateInternalContent(() -> this.fileManager.getProfileIdVsObjects().removeObject(key));
	}

	/**
	 * Base method used to update the content of the internal fileManager.
	 * It checks if the class is initialized, and it correctly blocks
	 * the thread.
	 * 
	 * @param action
	 *            , action that will be executed
	 * @return true in case of success, otherwise false
	 */
	private boolean updateInternalContent(ActOnFileManager action) {
		// Updates are refused until initService has finished, because fileManager may still be
		// null or hold a half-loaded model.
		if (!this.isInitialized || this.fileManager == null) {
			LOGGER.error("dataModel not properly initialized.");
			return false;
		}
		Lock lock = null;
		try {
			lock = getLock();
			lock.lock();
			if (!action.doAct()) {
				return false;
			}
			// fileContent is rebuilt from the cache only after a successful action, so a failed
			// add, update or delete leaves the document unchanged and returns false.
			this.fileContent = this.fileManager.getProfileIdVsObjects().getDoc();
		} finally {
			if (lock != null) {
				lock.unlock();
			}
		}
		return true;
	}

	/**
	 * Method that executes the given function and correctly block and unlock
	 * the lock in use
	 * 
	 * @param function
	 *            , function to execute
	 * @param input
	 *            , input of the function above
	 * @throws InstantiationException in case of DataModel problems
	 */
	private <T> void performOperationOnCacheWithLock(ThrowingConsumer function, T input) throws InstantiationException {
		Lock lock = null;
		try {
			lock = getLock();
			lock.lock();
			function.accept(input);
		} finally {
			if (lock != null) {
				lock.unlock();
			}
		}
	}

	/**
	 * Returns the lock that must be used.
	 * The lock can be either local or distributed on Hazelcast
	 * 
	 * @return the lock
	 */
	private Lock getLock() {
		// The lock is the shared one from the L2 cache when isCore is true, otherwise the
		// per-instance ReentrantLock; both paths must go through lock()/unlock() in a finally
		// block so a failing action never leaves it held.
		return saveOnHazelcast() ? getL2Cache().getLock(DATAMODEL_CACHE_MAP_NAME) : dataModelObjectsLock;
	}

	/**
	 * Returns true if the objects in the cache must be saved on HC,
	 * false otherwise.
	 * Objects must be saved on HC if the component is the Core
	 * 
	 * @return boolean
	 */
	private boolean saveOnHazelcast() {
		return isCore;
	}

	// The document and the cache maps are read without taking the lock, so a concurrent update can
	// make them disagree.
	public SerializableWsnDM getSerializable() {
		SerializableWsnDM s = new SerializableWsnDM();
		s.setDataModelDocument(this.fileContent);
		MObjectCache cache = this.fileManager.getProfileIdVsObjects();
		s.setCapabilityMap(cache.getMap());
		s.setProfileInfos(cache.getProfileInfos());
		return s;
	}

	/**
	 * Parse the input DM and generate an ordered capability list, prepare
	 * capabilities' ids and return the corresponding DMFile
	 * 
	 * @param input
	 *            , the input DMFile
	 * @return DMFile with prepared capabilities' ids
	 * @throws InstantiationException in case of loading problems
	 */
	protected static DMFile prepareFileForCapabilityId(DMFile input) throws InstantiationException {
		if (input == null) {
			return null;
		}
		// The true flag makes the cache prepare capability ids; the normalised document is then
		// taken back from it.
		MObjectCache inputCache = new MObjectCache(input, true);
		return inputCache.getDoc();
	}

	/**
	 * Callable function using in case of locking
	 */
	@FunctionalInterface
	private interface ThrowingConsumer<T> {
		void accept(T input) throws InstantiationException;
	}

	/**
	 * Interface used to wrap the code that the fileManager
	 * must execute (when the lock is on)
	 */
	@FunctionalInterface
	private interface ActOnFileManager {
		boolean doAct();
	}

	/** <b>COMMAND PROVIDER METHODS</b> **/

	public String getHelp() {
		StringBuilder sb = new StringBuilder();
		sb.append("---IwsnDataModel Service---\r\n");
		sb.append("\tprintInMemoryDataModel - print the in-memory DataModel\r\n")
				.append("\tprintStoredDataModel - print the DataModel stored on the DB (command valid just on Core)\r\n");
		return sb.toString();
	}

	/**
	 * This method prints the in-memory DataModel
	 * 
	 * @param ci
	 *            - Command Interpreter
	 */
	public void _printInMemoryDataModel(CommandInterpreter ci) {
		ci.println("Going to print the in-memory DataModel...");
		String dmContent = this.getJSONString();
		if (Plat1CommonUtils.isNullOrEmpty(dmContent)) {
			ci.println("In-memory DataModel invalid (null or empty)");
		} else {
			ci.println(dmContent);
		}
	}

	/**
	 * This diagnostic command print the DataModel reading it through the data model reader
	 * 
	 * @param ci
	 *            - Command Interpreter
	 */
	public void _printStoredDataModel(CommandInterpreter ci) {
		if (!isCore) {
			ci.println("The command is not valid on this component");
			return;
		}
		ci.println("Going to print the DataModel stored on the DB...");
		String dmContent = getDataModelReader().readDM();
		if (Plat1CommonUtils.isNullOrEmpty(dmContent)) {
			ci.println("DataModel stored on the file system is null or empty");
		} else {
			// The stored content is sanitized before printing, the same as before parsing.
			ci.println(JsonSanitizer.sanitize(dmContent));
		}
	}

	/** <b>-------- DS SECTION ---------</b> **/

	@Activate
	public void start(Map<?, ?> properties) {
		LOGGER.debug("Starting {}", this.getClass());
		try {
			getUtils().checkStartService(this);
		} catch (Exception e) {
			LOGGER.error("Exception: {}", e.getMessage(), e);
		}
		// Activate the diag provider
		Dictionary<String, Integer> props = new Hashtable<>();
		// This high ranking makes the framework prefer this command provider over others with
		// lower ranks.
		props.put("service.ranking", new Integer(2147483547));
		FrameworkUtil.getBundle(this.getClass()).getBundleContext().registerService(CommandProvider.class.getName(), this, props);
		if (properties != null && properties.containsKey("component.name")) {
			// bundleVersion is static, so the last activated instance sets the version shown in
			// every log line.
			bundleVersion = properties.get("component.name").toString();
		} else {
			LOGGER.warn("properties are null or don't contain component.name");
		}
		LOGGER.info("{} correctly started", this.getClass());
	}

	@Deactivate
	void stop() {
		LOGGER.debug("Stopping {}", this.getClass());
		// The flag is cleared first so that update calls made during shutdown are refused.
		this.isInitialized = false;
		getUtils().checkStopService(this);

		LOGGER.info("{} correctly stopped", this.getClass());
	}

	@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC, unbind = "removeConfig")
	public void setConfig(IConfigReader configReader) {
		DSUtils.setRef(LOGGER, config, configReader, IConfigReader.class, this.getClass());
	}

	void removeConfig(IConfigReader configReader) {
		DSUtils.removeRef(LOGGER, config, configReader, IConfigReader.class, this.getClass());
	}

	public static IConfigReader getConfig() {
		return DSUtils.get(LOGGER, config, true);
	}

	@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC, unbind = "removeDoryGenCmd")
	public void setDoryGenCmd(IGenCmdFactory genCmdFactory) {
		DSUtils.setRef(LOGGER, genCmd, genCmdFactory, IGenCmdFactory.class, this.getClass());
	}

	void removeDoryGenCmd(IGenCmdFactory genCmdFactory) {
		DSUtils.removeRef(LOGGER, genCmd, genCmdFactory, IGenCmdFactory.class, this.getClass());
	}

	public static GenCmdManager getGenCmd(String xml) throws InstantiationException {
		return IGenCmdFactory.GenCmdDSUtils.getManager(genCmd, xml, true);
	}

	public static IGenCmdFactory getGenCmd() {
		return DSUtils.get(LOGGER, genCmd, true);
	}

	@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC, unbind = "removeUtils")
	public void setUtils(IUtils utilsService) {
		DSUtils.setRef(LOGGER, utils, utilsService, IUtils.class, this.getClass());
	}

	void removeUtils(IUtils utilsService) {
		DSUtils.removeRef(LOGGER, utils, utilsService, IUtils.class, this.getClass());
	}

	static IUtils getUtils() {
		return DSUtils.get(LOGGER, utils, true);
	}

	@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC, unbind = "removeByteConverter")
	public void setByteConverter(IByteConverter byteConverterService) {
		DSUtils.setRef(LOGGER, byteConverter, byteConverterService, IByteConverter.class, this.getClass());
	}

	void removeByteConverter(IByteConverter byteConverterService) {
		DSUtils.removeRef(LOGGER, byteConverter, byteConverterService, IByteConverter.class, this.getClass());
	}

	public static IByteConverter getByteConverter() {
		return DSUtils.get(LOGGER, byteConverter, true);
	}

	@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC, unbind = "removeFrameParser")
	public void setFrameParser(IJMSFrameParser jmsFrameParser) {
		DSUtils.setRef(LOGGER, frameParser, jmsFrameParser, IJMSFrameParser.class, this.getClass());
	}

	void removeFrameParser(IJMSFrameParser jmsFrameParser) {
		DSUtils.removeRef(LOGGER, frameParser, jmsFrameParser, IJMSFrameParser.class, this.getClass());
	}

	static IJMSFrameParser getFrameParser() {
		return DSUtils.get(LOGGER, frameParser, true);
	}

	@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC, unbind = "removeCredentialUtils")
	void setCredentialUtils(ICredentialUtils credentials) {
		DSUtils.setRef(LOGGER, credentialUtils, credentials, ICredentialUtils.class, this.getClass());
	}

	void removeCredentialUtils(ICredentialUtils credentials) {
		DSUtils.removeRef(LOGGER, credentialUtils, credentials, ICredentialUtils.class, this.getClass());
	}

	static ICredentialUtils getCredentialUtils() {
		return DSUtils.get(LOGGER, credentialUtils, true);
	}

	@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC, unbind = "removeConfigurationAdmin")
	void setConfigurationAdmin(IRepositoryConfigurationAdmin repositoryConfAdmin) {
		DSUtils.setRef(LOGGER, confAdmin, repositoryConfAdmin, IRepositoryConfigurationAdmin.class, this.getClass());
	}

	void removeConfigurationAdmin(IRepositoryConfigurationAdmin repositoryConfAdmin) {
		DSUtils.removeRef(LOGGER, confAdmin, repositoryConfAdmin, IRepositoryConfigurationAdmin.class, this.getClass());
	}

	static IRepositoryConfigurationAdmin getConfigurationAdmin() {
		return DSUtils.get(LOGGER, confAdmin, true);
	}

	@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC, unbind = "removeResourceHandler")
	public void setResourceHandler(IResourceHandler resourceHandler) {
		DSUtils.setRef(LOGGER, resHandler, resourceHandler, IResourceHandler.class, this.getClass());
	}

	void removeResourceHandler(IResourceHandler resourceHandler) {
		DSUtils.removeRef(LOGGER, resHandler, resourceHandler, IResourceHandler.class, this.getClass());
	}

	static IResourceHandler getResourceHandler() {
		return DSUtils.get(LOGGER, resHandler, true);
	}

	@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC, unbind = "removeDataModelReader")
	public void setDataModelReader(IDataModelReader dataModelReader) {
		DSUtils.setRef(LOGGER, dmReader, dataModelReader, IDataModelReader.class, this.getClass());
	}

	void removeDataModelReader(IDataModelReader dataModelReader) {
		DSUtils.removeRef(LOGGER, dmReader, dataModelReader, IDataModelReader.class, this.getClass());
	}

	static IDataModelReader getDataModelReader() {
		return DSUtils.get(LOGGER, dmReader, true);
	}

	// DS for protobufDeviceMessageParser
	private static AtomicReference<IProtobufDeviceMessageParser> deviceMessageParser = new AtomicReference<>();

	// No unbind method is named here.
	@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC)
	void setProtobufDeviceMessageParser(IProtobufDeviceMessageParser protobufParser) {
		DSUtils.setRef(LOGGER, deviceMessageParser, protobufParser, IProtobufDeviceMessageParser.class, this.getClass());
	}

	void unsetProtobufDeviceMessageParser(IProtobufDeviceMessageParser protobufParser) {
		DSUtils.removeRef(LOGGER, deviceMessageParser, protobufParser, IProtobufDeviceMessageParser.class, this.getClass());
	}

	public static IProtobufDeviceMessageParser getProtobufDeviceMessageParser() {
		return DSUtils.get(LOGGER, deviceMessageParser, true);
	}

	// Greedy binding lets a higher-ranked L2 cache replace the bound one at runtime.
	@Reference(cardinality = ReferenceCardinality.MULTIPLE, policy = ReferencePolicy.DYNAMIC, policyOption = ReferencePolicyOption.GREEDY)
	void setL2Cache(IL2Cache cache) {
		DSUtils.setRef(LOGGER, l2Cache, cache, IL2Cache.class, this.getClass());
	}

	void unsetL2Cache(IL2Cache cache) {
		DSUtils.removeRef(LOGGER, l2Cache, cache, IL2Cache.class, this.getClass());
	}

	public static IL2Cache getL2Cache() {
		// Unlike the other getters, this one passes false to DSUtils.get, since the L2 cache is
		// declared MULTIPLE and may be absent.
		return DSUtils.get(LOGGER, l2Cache, false);
	}

}
