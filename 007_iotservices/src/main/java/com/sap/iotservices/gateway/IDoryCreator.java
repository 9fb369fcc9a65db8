/*
 * Declares the contract for a protocol-code wizard model. Its constants fix the package names,
 * placeholder class names, method-signature strings and custom-code markers, and its methods fill
 * the model step by step: look-up tables, PD answer and PD call definitions, ACSI transactions,
 * node creation and custom code. The model can be saved to XML, used to generate or
 * reverse-engineer code, and asked for its per-step state. Everything is a declaration, so what
 * each call does and in what order it may be called is decided by the implementing class.
 */
package com.sap.iotservices.gateway;

import com.sap.iotservices.datamodels.DMProfile;
import com.sap.iotservices.frames.priorityCode;
import com.sap.iotservices.network.addressing.Tsap;
import com.sap.iotservices.utils.Pair;
import com.sap.iotservices.xsd.config.GatewayCommType;
import com.sap.iotservices.xsd.gatewaysdk.ACSITransactionType;
import com.sap.iotservices.xsd.gatewaysdk.JavaCodeType;
import com.sap.iotservices.xsd.gatewaysdk.LUTType;
import com.sap.iotservices.xsd.gatewaysdk.PdAnswerType;
import com.sap.iotservices.xsd.gatewaysdk.PdCallType;
import com.sap.iotservices.xsd.gatewaysdk.TokenKind;
import com.sap.iotservices.xsd.gatewaysdk.TokenType;

import java.io.File;
import java.util.List;
import java.util.Map;

public interface IDoryCreator {
		
	/**
	 * Interface fields are implicitly public, static and final, so this step count is visible to
	 * every implementer and caller.
	 */
	static final int NUM_OF_WIZARD_STEPS = 13;
	
	
	//---------------------------------------------------------------
	// CONSTANTS
	//---------------------------------------------------------------
	// filename of dory structure file
	static final String DORY_STRUCT_FILENAME = "dory-structure.xml";
	
	/**
	 * Second file name beside DORY_STRUCT_FILENAME, differing only by the "-temp" suffix.
	 */
	static final String DORY_STRUCT_TEMP_FILENAME = "dory-structure-temp.xml";
	
	// package placeholder (to be replaced with package name)
	static final String PACKAGE_PLACEHOLDER = "$$$";
	
	// package name of the new protocol
	static final String PROTOCOL_PLACEHOLDER = "NewProt";
	/**
	 * Evaluates to "newprot". Because it calls toLowerCase, it is not a compile-time constant, and
	 * neither is any field built from it, so they are set when the interface is initialized.
	 */
	static final String PACKAGE_NEWPROT = PROTOCOL_PLACEHOLDER.toLowerCase();
	
	static final String PACKAGE_MYVENDOR = "myvendor";
	/**
	 * Resolves to "com.sap.iotservices.gateway.vendor.hal.myvendor".
	 */
	static final String PACKAGE_HAL = "com.sap.iotservices.gateway.vendor.hal" + "." + PACKAGE_MYVENDOR;
	

    /**
     * Resolves to "com.sap.iotservices.gateway.protocol.newprot". The lines below extend it:
     * PACKAGE_ACSIIMPL_REQ becomes "...newprot.acsiimpl.wsnreq" and PACKAGE_VENDOR_FACT becomes
     * "...newprot.vendors.myvendor".
     */
    static final String PACKAGE_ROOT = "com.sap.iotservices.gateway.protocol." + PACKAGE_NEWPROT;
    static final String PACKAGE_ACSIIMPL = PACKAGE_ROOT + ".acsiimpl";
    static final String PACKAGE_ACSIIMPL_REQ = PACKAGE_ACSIIMPL + ".wsnreq";
    static final String PACKAGE_ACSIIMPL_RESP = PACKAGE_ACSIIMPL + ".wsnresp";
    static final String PACKAGE_PDCALLS = PACKAGE_ROOT + ".pdcalls";
    static final String PACKAGE_PDANSWERS = PACKAGE_ROOT + ".pdanswers";
    static final String PACKAGE_VENDOR_FACT = PACKAGE_ROOT + ".vendors." + PACKAGE_MYVENDOR;
    
    static final String PAF_CLASS = "ProtocolFactory";
    
    
    //---------------------------------------------------------------
    // Placeholder classes
    //---------------------------------------------------------------
	static final String GATEWAYCOMM_CLASS = "GatewayComm";
	/**
	 * Simple class names without a package, so a full name needs one of the package constants
	 * above.
	 */
	static final String CUSTOM_FRMT_CLASS = "CustomFormatter";
    static final String DISC_MANAGER_CLASS = "CustomDiscoveryManager";
    static final String VENDOR_MSG_CLASS = "CustomMessage";
    static final String WSN_VENDOR_CLASS = "CustomVendor";
    static final String WSN_ASPECTS_CLASS = "CustomWSNAspects";
    static final String NODE_CREAT_CLASS = "CustomNodeCreatorThread";
    static final String ACSI_FACTORY_CLASS = "ImplAcsiFactory";
    static final String WSN_FACTORY_CLASS = "WSNVendorFactory";
    static final String POLLING_CLASS = "CustomDataPollingTask";
    /**
     * Both markers begin with "//", so when placed in Java source they are line comments and do
     * not change what compiles.
     */
    static final String START_CUSTOM_CODE = "//DorySDK::CustomCode::Start";
    static final String END_CUSTOM_CODE = "//DorySDK::CustomCode::End";

	
    //---------------------------------------------------------------
    // Placeholder method signatures
    //---------------------------------------------------------------
    // PDAnswer ctor
    static final String PDANSWER_CTOR_BYTEARRAY_SIGN = "(WSNNode node, byte[] content, List<Pair<?>> initialValues)";
    /**
     * Signature strings are plain text. Any change in spacing, generics or parameter names gives a
     * different string that no longer equals the old one.
     */
    static final String PDANSWER_CTOR_STRING_SIGN = "(WSNNode node, String content, List<Pair<?>> initialValues)";
    static final String PDANSWER_GETRESP_SIGN = "WSNResponse getResponse()";
    // PDCall
    static final String PDCALL_GETCONTENT_SIGN = "byte[] getContent()";
    static final String PDCALL_GETDIRECT_SIGN = "PDAnswer getDirectAnswer()";

    // ACSI Requests
    static final String CONFIG_COORD_SIGN = "boolean configCoordinator()";
    static final String CONFIG_COORD_REQ_SIGN = "WSNRequest getConfigCoordWSNRqst()";
    static final String CONFIG_COORD_RESP_SIGN = "WSNResponse getConfigCoordWSNRsp()";
    /**
     * Go by the values, not the names: START_NET_SIGN holds the request getter, START_NET_REQ_SIGN
     * the response getter and START_NET_RESP_SIGN the startNetwork method, unlike the CONFIG_COORD
     * group above.
     */
    static final String START_NET_SIGN = "WSNRequest getStartNwkRqst()";
    static final String START_NET_REQ_SIGN = "WSNResponse getStartNwkRsp()";
    static final String START_NET_RESP_SIGN = "boolean startNetwork()";
    
    // WSN vendor
    static final String WSNVENDOR_FORWARD_SIGN = "void forward(WSNResponse wsnResponse)";
    /**
     * Placeholder names, unlike the signature strings, are single identifiers without a type or
     * parameters.
     */
    static final String WSNVENDOR_CUSTOM_PLACEHOLDER = "customWSNVendorCode";
    
    // Vendor message
    static final String VENDORMSG_FRAMER_BYTE_SIGN = "byte[] framer(byte b)";
    static final String VENDORMSG_FRAMER_STRING_SIGN = "List<byte[]> framer(String input)";
    static final String VENDORMSG_SENDER_SIGN = "byte[] send(PDCall call)";
    static final String VENDORMSG_VISIT_BYTE_SIGN = "PDAnswer visit(byte[] content)";
    static final String VENDORMSG_VISIT_OBJECT_SIGN = "PDAnswer visit(WSNRequestType type, Object[] content)";

    // Discovery Manager
    static final String DISCMAN_INIT_START_SIGN = "void initializeDiscoveryManager() start";
    /**
     * The discovery-manager entries all repeat the same method signature followed by a distinct
     * word, so each string names its own section of initializeDiscoveryManager.
     */
    static final String DISCMAN_INIT_FAKE_BOOTUP_SIGN = "void initializeDiscoveryManager() fakeWSNBootupResp";
    static final String DISCMAN_INIT_REAL_COORD_SIGN = "void initializeDiscoveryManager() discoverRealCoord";
    static final String DISCMAN_INIT_PEC_OBJID_SIGN = "void initializeDiscoveryManager() peculiarObjIDs";
    static final String DISCMAN_INIT_END_SIGN = "void initializeDiscoveryManager() end";
    static final String DISCMAN_INIT_POLL_SIGN = "void initializeDiscoveryManager() pollNewDevices";
    static final String DISCMAN_INIT_POLLDATA_SIGN = "void initializeDiscoveryManager() pollData";
    static final String DISCMAN_CUSTOM_PLACEHOLDER = "customDiscoveryManagerCode";
    
    // WSNAspects
    static final String WSNASP_DEF_OBJ = "ObjectId getDefaultObjID()";
    
    // NodeCreatorThread
    static final String NODECREAT_CTOR = "CustomNodeCreatorThread(WSNResponse resp)";
    /**
     * Signature strings of the node-creator class, next to its placeholder name on the next lines
     * but one.
     */
    static final String NODECREAT_NEEDLOG = "boolean needsLogNodeResp()";
    static final String NODECREAT_NEEDTOPO = "boolean needsTopologyResp()";
    static final String NODECREAT_CUSTOM_PLACEHOLDER = "customNodeCreatorThreadCode";
    
    // data polling task
    static final String DATAPOLL_CTOR_SIGN = "CustomDataPollingTask (NodeIdentifier nodeId)";
    
    // protocol factory
    static final String PAF_GETDATAPOLL_SIGN = "DataPollingTask<WSNResponse> getDataPollingTask(NodeIdentifier nodeId)";
    
   // ACSI impl
    static final String ACSIREQ_SPLIT_SIGN = "LinkedList<PDAnswer> splitIntoPDCalls()";
    static final String ACSIRESP_VISIT_SIGN = "boolean visit()";
    static final String ACSIRESP_WSNUPDATE_SIGN = "void updateWSNState()";
    static final String ACSIRESP_ADDPDANSWER_SIGN = "PDCall addPDAnswer(PDAnswer answer)";
    
    // GatewayComm
    static final String GATEWAYCOMM_WRITE_SIGN = "void write(byte[] buffer, PDCall call)";
    static final String GATEWAYCOMM_SUBINTERESTS_SIGN = "void subscribeInterests()";
    
    
    /**
     * Prefix text "custom:", including the colon.
     */
    static final String CUSTOM_FRMT_STARTER = "custom:";
    /**
     * Bare keyword "import" with no trailing space.
     */
    static final String IMPORT_SIGN = "import";

    //---------------------------------------------------------------
    // METHODS
    //---------------------------------------------------------------
    public boolean init();
    /**
     * isTemp chooses between the two structure-file variants; the boolean reports success.
     */
    public boolean saveIntoXMLFile(boolean isTemp);
    public void checkCompliance();
    public String getProtocolName();
    public void setProtocolName(String protocolName);
	/**
	 * ACSI transactions are looked up by request type, so each WSNRequestType can hold at most one
	 * through this getter.
	 */
	public ACSITransactionType retrieveAcsiTransaction(WSNRequestType type);
	/**
	 * Looked up by three strings together: class name, method signature and placeholder.
	 * retrieveJavaCodeFragment takes the same key but returns the JavaCodeType rather than a
	 * String.
	 */
	public String retrieveJavaCode(String className, String methodSign, String placeholder);
	public JavaCodeType retrieveJavaCodeFragment(String className, String methodSign, String placeholder);
	/**
	 * Maps a PD call number to the placeholder name used for wiring it.
	 */
	public String getPlaceholderNameForPdCallWiring(int pdCallNumber);
    /**
     * Takes the package name, the output directory and both source and destination file names, and
     * reports success as a boolean.
     */
    public boolean generateDoryCode(String packageName, String outputDirectory,
	        String sourceFilename, String destFilename);
	public boolean reverseEngDoryCode(String packageName, String outputDirectory);
	public boolean reverseEngClassCode(File sourcePath, String packageName);
	/**
	 * Two look-up styles per table: by key, or by value; the mapping variants add a mapping name
	 * to select one entry of the item.
	 */
	public LUTType.Item getLookUpTableItemByValue(String lut, String value);
	public LUTType.Item getLookUpTableItem(String lut, String key);
	public String getLookUpTableItemMapping(String lut, String key, String mapping);
	public String getLookUpTableItemMappingByValue(String lut, String value, String mapping);
    /**
     * Tokens are fetched per PD answer or PD call name, and are the input expected by the parse
     * and format methods below.
     */
    public TokenType[] getPDAnswerTokens(String name);
    public TokenType[] getPDCallTokens(String name);
    public TokenType createConstToken(String value);
    public JavaCodeType createJavaCodeFragment(String className, String methodSign, String sourceCode,
	        String fileName);
    
    // PD Call-Answers
    public Map<TokenKind.Enum, List<?>> fillValuesMap(List<Pair<?>> initialValues, List<Pair<?>> values, boolean verify);
    /**
     * Two overloads take the answer content either as a name String or as raw bytes, with the same
     * tokens and initial values.
     */
    public List<Pair<?>> parsePDAnswerContent(String name, TokenType[] tokens, List<Pair<?>> initialValues);
    public List<Pair<?>> parsePDAnswerContent(byte[] content, TokenType[] tokens, List<Pair<?>> initialValues);
    /**
     * Opposite direction to parsing: takes tokens and the kind-to-values map and produces the
     * call's bytes.
     */
    public byte[] formatPDCallContent(TokenType[] tokens, Map<TokenKind.Enum, List<?>> values);
    
	
    /////////////////////////////////////////////////////////////////
    // Setters
    /////////////////////////////////////////////////////////////////
    
    // LUTs & PD Answers & PD Calls
    public void setLUTItem(String lut, String key, String value);
    
    // Properties
    public boolean setHALParameters(GatewayCommType commParameters, String originProtocol, String hwVendor);
	/**
	 * Framer and sender each combine a flag with code text; the boolean result reports whether the
	 * setting was accepted.
	 */
	public boolean setFramer(boolean isFramer, String framerCode);
	public boolean setSender(String sender, boolean isInline);
	public boolean setWSNDataModelParameters(DMProfile dataModel);

    // LUTs & PD Answers & PD Calls
    // LUT tables
    public boolean addLookupTableItems(String tableName, List<LUTType.Item> lutItems);
    public boolean clearLookupTables();
    
    // PD Answer definitions
    public boolean addPDAnswerDefinition(String name, 
                                         WSNRequestType type, 
                                         TokenType[] tokens,
                                         JavaCodeType[] customCode);
    public boolean removePDAnswerDefinition(String key);
    public boolean clearPDAnswerDefinitions();
    /**
     * Sets whether content is visited, the code to use, and whether the look-up-table context is
     * used.
     */
    public boolean setHALContentVisit(boolean visit, String code, boolean useLutContext);
    
    // PD Call definitions
    public boolean addPDCallDefinition(String name, TokenType[] tokens, JavaCodeType[] customCode);
    public boolean removePDCallDefinition(String name);
    public boolean clearPDCallDefinitions();

    
    // ACSI Transactions Tab
    public String getCustomAcsiReqName(WSNRequestType type);
    public String getCustomAcsiRespName(WSNRequestType type);
    /**
     * Registers one request type with its PD calls and answers, the names and code of each, the
     * custom request and response names, the single-LUT flags, a priority and whether a response
     * is expected.
     */
    public boolean addACSITransaction(WSNRequestType type,
                                      List<PdCallType> pdCalls,
                                      String pdCallName, String pdCallCode,
                                      List<PdAnswerType> answers,
                                      String answerName, String answerCode,
                                      String customRequest, String customResponse,
                                      boolean singleLutCall, boolean singleLutResponse,
                                      priorityCode priority,
                                      boolean expectsResponse);
    public boolean clearAcsiTransaction();

    
    // Node Creation Tab
    public boolean setCoordDiscoveryParameters(boolean needCoord, boolean pollDevices, List<String> typeObjIds);
    /**
     * Takes the coordinator TSAP, the EUI-64 length as an int, and the object ID length as a
     * String.
     */
    public boolean setDefaultParameters(Tsap coordTsap, int eui64Len, String objectIdLen, String defaultObject);
    public boolean setDeviceDiscoveryStrategy(boolean autoDeviceDisc, boolean enableLogicalNode,
            boolean enablePhysicalNode, boolean enableReporter, String strategyClass, String customData);
    /**
     * Custom polling code together with a polling period given as an int.
     */
    public boolean setPollingTask(String customCode, int pollingPeriod);

    
    // Custom Code Tab
    // Custom Classes
    public boolean addCustomClass(String fullClassName, String code, String methodSign);
    public boolean removeCustomClass(String fullClassName, String methodSign);
    public boolean clearCustomClasses();

    // Custom Formatters
    public boolean addCustomFormatter(String typeId, String code);
    public boolean removeCustomFormatter(String typeId);
    public boolean clearCustomFormatters();
    
    // Custom Imports
    public boolean addImportsForClass(String fullClassName, String methodSign, List<String> imports);
    public boolean removeImportsForClass(String fullClassName, String methodSign);
    public boolean clearImportsForClasses();
    public List<String> getImportsForClass(String fullClassName, String methodSign);

	/////////////////////////////////////////////////////////////////
    // Wizard State handling
	/////////////////////////////////////////////////////////////////
    public void setStepState(int n, DoryWizardStepState state);
    /**
     * Returns one state for the wizard as a whole, next to the per-step array returned below.
     */
    public DoryWizardStepState getOverallState();
    public DoryWizardStepState[] getStepStates();

    /**
     * Save and load return booleans to report success.
     */
    public boolean saveTempState();
    public boolean loadTempState();
}
