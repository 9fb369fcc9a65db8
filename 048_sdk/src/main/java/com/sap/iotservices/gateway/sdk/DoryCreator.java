/*
 * Keeps a gateway structure tree, loaded from dory-structure.xml, that describes a protocol
 * plug-in, and turns it into Java sources. The set, add, remove and clear methods edit that tree;
 * saveIntoXMLFile validates and writes it, and saveTempState/loadTempState round-trip a copy plus
 * the wizard step states. generateDoryCode copies a template project and fills blocks fenced by
 * '// $$$ START' and '// $$$ END' comments; reverseEngDoryCode reads them back. Generated classes
 * call parsePDAnswerContent, fillValuesMap and formatPDCallContent to decode and encode payloads
 * from the tree's token lists. initService must run first, because nearly every method reads
 * xmlStructure.
 */
package com.sap.iotservices.gateway.sdk;
import com.sap.iotservices.exceptions.StartException;
import com.sap.iotservices.frames.priorityCode;
import com.sap.iotservices.gateway.DoryWizardStepState;
import com.sap.iotservices.gateway.IDoryCreator;
import com.sap.iotservices.gateway.WSNRequestType;
import com.sap.iotservices.security.XmlDeserializationUtils;
import com.sap.iotservices.utils.FilePathUtils;
import com.sap.iotservices.utils.IPlat1Service;
import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.xsd.gatewaysdk.ACSITransactionType;
import com.sap.iotservices.xsd.gatewaysdk.ACSITransactionsType;
import com.sap.iotservices.xsd.gatewaysdk.DiscoveryManagerType;
import com.sap.iotservices.xsd.gatewaysdk.GatewayStructureDocument;
import com.sap.iotservices.xsd.gatewaysdk.JavaCodeType;
import com.sap.iotservices.xsd.gatewaysdk.M2MPDobjectsType;
import com.sap.iotservices.xsd.gatewaysdk.PdAnswerType;
import com.sap.iotservices.xsd.gatewaysdk.PdCallType;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.osgi.service.component.annotations.Component;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;
import com.sap.iotservices.xsd.gatewaysdk.ACSIRequestType;
import com.sap.iotservices.xsd.gatewaysdk.ACSIResponseType;
import com.sap.iotservices.xsd.gatewaysdk.ACSITransactionStepType;
import com.sap.iotservices.xsd.gatewaysdk.HALContentVisitType;
import com.sap.iotservices.xsd.gatewaysdk.SenderType;
import com.sap.iotservices.xsd.gatewaysdk.TokenKind;
import java.util.HashMap;
import java.util.List;
import com.sap.iotservices.utils.Pair;
import com.sap.iotservices.xsd.gatewaysdk.ForType;
import com.sap.iotservices.xsd.gatewaysdk.IfType;
import com.sap.iotservices.xsd.gatewaysdk.TokenType;
import java.util.Map;
import com.sap.iotservices.data.WSNdataType;
import com.sap.iotservices.system.IByteConverter;
import com.sap.iotservices.xsd.gatewaysdk.DataStructuresType;
import com.sap.iotservices.xsd.gatewaysdk.LUTType;
import java.util.Arrays;
import org.apache.xmlbeans.XmlCursor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import com.sap.iotservices.datamodels.DMProfile;
import com.sap.iotservices.xsd.config.AmqDocument;
import com.sap.iotservices.xsd.config.BrokerInstance;
import com.sap.iotservices.xsd.config.BrokerMemUsage;
import com.sap.iotservices.xsd.config.ConfigurationDocument;
import com.sap.iotservices.xsd.config.GatewayBundleDocument;
import com.sap.iotservices.xsd.config.GatewayCommType;
import com.sap.iotservices.xsd.config.GatewayDocument;
import com.sap.iotservices.xsd.config.Server;
import com.sap.iotservices.xsd.config.TransportConnectors;
import com.sap.iotservices.network.addressing.Tsap;
import com.sap.iotservices.system.IUtils;
import com.sap.iotservices.utils.DSUtils;
import com.sap.iotservices.utils.IResourceHandler;
import com.sap.iotservices.xsd.gatewaysdk.GatewayStructureTempDocument;
import com.sap.iotservices.xsd.gatewaysdk.WizardStepType;
import java.util.concurrent.atomic.AtomicReference;
import org.osgi.service.component.annotations.Activate;
import org.osgi.service.component.annotations.Deactivate;
import org.osgi.service.component.annotations.Reference;
import org.osgi.service.component.annotations.ReferenceCardinality;
import org.osgi.service.component.annotations.ReferencePolicy;

/**
 * Registers the instance as the IDoryCreator service; immediate = true makes the runtime activate
 * it as soon as its references are satisfied, without waiting for a consumer. The three references
 * declared at the end are AT_LEAST_ONE, so activation waits until each has a bound service.
 */
@Component(service = { IDoryCreator.class }, immediate = true)
public class DoryCreator implements IDoryCreator, IPlat1Service {
  
  /**
   * The Constant LOGGER.
   */
  private static final Logger LOGGER = LoggerFactory.getLogger(DoryCreator.class);

  // Path of the persisted structure, shared by every instance because it is static. initService,
  // readFromFile and rollbackChanges read it; saveIntoXMLFile first copies the old content to a
  // timestamped .xmlOLD file beside it and then overwrites it.
  private static String completeFileName = FilePathUtils.TOTAL_CONFIG_PATH + "dory-structure.xml";

  // Path used only by saveTempState and loadTempState; it holds a partial copy of the structure
  // plus the wizard step states, kept apart from the main file.
  private static String completeTempFileName = FilePathUtils.TOTAL_CONFIG_PATH + "dory-structure-temp.xml";

  // Parsing options for both the main and the temp file, so their bytes are decoded as UTF-8
  // whatever the platform default is.
  private static XmlOptions encodingOpts = new XmlOptions().setCharacterEncoding("UTF-8");

  // Pretty-printed UTF-8 output, used for the main structure, the temp file and the generated
  // config file.
  private static XmlOptions saveOptions = new XmlOptions().setSavePrettyPrint().setCharacterEncoding("UTF-8");

  // Root element that every editing, lookup and generation method reads. It is null until
  // initService or loadTempState runs, so calling those methods earlier throws
  // NullPointerException.
  private GatewayStructureDocument.GatewayStructure xmlStructure = null;

  // Owning document of xmlStructure; validation and saving act on it as a whole. readFromFile and
  // loadTempState replace both fields together so they keep pointing at the same tree.
  private GatewayStructureDocument xmlStructureDoc = null;

  // Set only by generateDoryCode from the structure's DiscoveryManager element.
  // generateAddressingStuff, generateGatewayBootupStuff, customizeDiscManager, generateWSNResponse
  // and prepareConfigFolderAndHAL dereference it, so they depend on that assignment having
  // happened first.
  private DiscoveryManagerType discoMan = null;

  // Falls back to "newprot" when the structure names no protocol. preparePackage puts its
  // lower-case form into package names and getCustomAcsiReqName/getCustomAcsiRespName put it into
  // class names, so changing it changes every generated path and class name.
  private String protocolName = "newprot";

  // First set to <workspace>/<project>, then switched to that project's src folder;
  // getClassFileAbsolutePath builds every generated and patched file path from the second value.
  private String rootFolder = null;

  // Turned on by generateGatewayBootupStuff when a CONFIG_COORDINATOR or CONFIG_NETWORK
  // transaction exists, and read by customizeDiscManager, which generateDoryCode calls afterwards.
  private boolean wsnVendorDelegateExists = false;

  // Set by customizeDiscManager when a polling data task exists; generateWSNResponse, reached
  // later through generateACSITransactions, reads it to add a polling registration to the
  // LOGNODE_CONFIG response. Running those two steps in the other order would leave that block
  // out.
  private boolean overrideAcsiLogNodeRspUpdateWSNState = false;

  /**
   * Vector of cached initial step state
   */
  private DoryWizardStepState[] states = new DoryWizardStepState[13];

  // Loads the structure or, when the file is missing, starts from an empty GatewayStructure so the
  // editing methods have a tree to work on. Parse and I/O errors are wrapped in StartException and
  // stop the initialization.
  public void initService() throws StartException {
    File xmlSource = new File(completeFileName);
    if (!xmlSource.exists()) {
      LOGGER.warn("dory-structure.xml not found here:" + completeFileName + "; creating a new one");
      xmlStructureDoc = GatewayStructureDocument.Factory.newInstance();
      xmlStructureDoc.addNewGatewayStructure();
    }
    else {
      try {
        xmlStructureDoc = GatewayStructureDocument.Factory.parse(xmlSource, encodingOpts);
      }
      catch (XmlException | IOException e) {
        throw new StartException(e);
      }
    }
    // xmlStructureDoc is assigned in both branches above, so this check only guards against a
    // factory returning null.
    if (xmlStructureDoc != null) {
      xmlStructure = xmlStructureDoc.getGatewayStructure();
      // A document without a protocolName attribute keeps the current field value, which is
      // "newprot" on first start.
      protocolName = xmlStructure.getProtocolName() != null ? xmlStructure.getProtocolName() : protocolName;
    }
    // Every initialization discards the wizard step states and restores the 13 initial values.
    resetInitialStepStates();
  }

  // Re-reads the main file; unlike initService a missing file is only logged and the current tree
  // is kept, while parse errors are thrown to the caller. rollbackChanges is its caller.
  private void readFromFile() throws XmlException, IOException {
    File xmlSource = new File(completeFileName);
    if (!xmlSource.exists()) {
      LOGGER.warn("Cannot find dory-structure.xml file here:" + completeFileName);
      return;
    }
    xmlStructureDoc = GatewayStructureDocument.Factory.parse(xmlSource, encodingOpts);
    if (xmlStructureDoc != null) {
      xmlStructure = xmlStructureDoc.getGatewayStructure();
      protocolName = xmlStructure.getProtocolName() != null ? xmlStructure.getProtocolName() : protocolName;
    }
  }

  // Non-throwing wrapper around initService: any exception is logged and reported as false.
  public boolean init() {
    try {
      initService();
      return true;
    }
    catch (Exception e) {
      LOGGER.error("Cannot initialize DoryCreator due to " + e, e);
      return false;
    }
  }

  // Order matters: checkCompliance adds the four mandatory transactions first, so they are part of
  // what is validated and written. On a failed validation, rollbackIfError reloads the file and
  // discards every in-memory edit, including those just added; without it the invalid tree stays
  // in memory. Nothing is written unless validation passes.
  public boolean saveIntoXMLFile(boolean rollbackIfError) {
    checkCompliance();
    if (!validate(xmlStructureDoc)) {
      if (rollbackIfError) {
        rollbackChanges();
      }
      return false;
    }
    // store the old XML file
    File structureFile = new File(completeFileName);
    // Before overwriting, the current file content is copied to dory-structure<millis>.xmlOLD in
    // the same folder; a read failure is only logged and the copy is still attempted.
    if (structureFile.exists()) {
      String structureFileContent = null;
      try {
        structureFileContent = getResourceHandler().readFile(structureFile.getAbsolutePath());
      }
      catch (IOException e) {
        LOGGER.warn("Cannot read content of " + structureFile.getAbsolutePath(), e);
      }
      getResourceHandler()
          .writeTextFile(
              structureFileContent,
              structureFile.getParent() + File.separator + "dory-structure" + System.currentTimeMillis()
                  + ".xmlOLD");
    }

    try {
      // The result depends only on this save; the outcome of the backup write above is not
      // checked.
      xmlStructureDoc.save(new File(completeFileName), saveOptions);
      return true;
    }
    catch (IOException e) {
      LOGGER.error("Cannot save file into file system due to " + e, e);
      return false;
    }
  }

  // Makes sure WSNBOOTUP, PHYSNODE_CONFIG, LOGNODE_CONFIG and TOPOLOGY_INFO transactions exist; a
  // transaction already present for one of these types is left untouched.
  public void checkCompliance() {
    // if nothing is specified, just ACSI boostrapping should be enabled that's the minimum
    if (retrieveAcsiTransaction(WSNRequestType.WSNBOOTUP) == null) {
      // Null pdCalls makes addACSITransaction create a response-only transaction without a request
      // element; the empty strings add no custom code; the flags make it a direct, publishable
      // response at maximum priority that is not stream oriented.
      this.addACSITransaction(WSNRequestType.WSNBOOTUP, null, "", "", null, "", "", "", "", true, true,
          priorityCode.ipcMsgPrio_Max, false);
    }
    if (retrieveAcsiTransaction(WSNRequestType.PHYSNODE_CONFIG) == null) {
      this.addACSITransaction(WSNRequestType.PHYSNODE_CONFIG, null, "", "", null, "", "", "", "", true, true,
          priorityCode.ipcMsgPrio_Max, false);
    }
    if (retrieveAcsiTransaction(WSNRequestType.LOGNODE_CONFIG) == null) {
      this.addACSITransaction(WSNRequestType.LOGNODE_CONFIG, null, "", "", null, "", "", "", "", true, true,
          priorityCode.ipcMsgPrio_Max, false);
    }
    if (retrieveAcsiTransaction(WSNRequestType.TOPOLOGY_INFO) == null) {
      this.addACSITransaction(WSNRequestType.TOPOLOGY_INFO, null, "", "", null, "", "", "", "", true, true,
          priorityCode.ipcMsgPrio_Max, false);
    }
  }

  public String getProtocolName() {
    return protocolName;
  }

  // Updates the field and the document attribute together, so preparePackage and the saved file
  // agree; it needs xmlStructure to be initialized.
  public void setProtocolName(String protocolName) {
    this.protocolName = protocolName;
    xmlStructure.setProtocolName(protocolName);
  }

  // Shared by every instance; getNodesFromXPath and retrieveJavaCodeFragment compile their
  // expressions with xpathObj below.
  private static XPathFactory xPathfactory = XPathFactory.newInstance();

  private static XPath xpathObj = xPathfactory.newXPath();

  /**
   * Allow to retrieve the ACSI transaction by its type
   * 
   * @param type the type of ACSI transaction to be returned
   * @return ACSI transaction - null if CANNOT be found
   */
  public ACSITransactionType retrieveAcsiTransaction(WSNRequestType type) {
    // Linear search that returns the first transaction whose type string equals type.toString()
    // ignoring case, or null. addACSITransaction and checkCompliance rely on it to update an
    // existing transaction instead of adding a second one of the same type.
    ACSITransactionsType transactions = xmlStructure.getACSITransactions();
    if (transactions == null) {
      return null;
    }
    ACSITransactionType[] acsis = transactions.getACSITransactionArray();
    if (acsis != null) {
      for (ACSITransactionType acsi : acsis) {
        if (acsi.getType().equalsIgnoreCase(type.toString())) {
          return acsi;
        }
      }
    }
    return null;
  }

  // Returns the first match of getNodesFromXPath, or null when the evaluation fails or matches
  // nothing.
  protected Node getNodeFromXPath(String xml, String xPath) {
    NodeList nodes = getNodesFromXPath(xml, xPath);
    if (nodes == null || nodes.getLength() <= 0) {
      return null;
    }
    return nodes.item(0);
  }

  // Parses the XML text through XmlDeserializationUtils.xeeSecureSource and evaluates the
  // expression as a node set. Any parser, I/O or XPath error is logged and turned into null.
  protected NodeList getNodesFromXPath(String xml, String xPath) {
    Object res = null;
    try {
      XPathExpression expr = xpathObj.compile(xPath);
      res = expr.evaluate(XmlDeserializationUtils.xeeSecureSource(xml), XPathConstants.NODESET);
    }
    catch (ParserConfigurationException | SAXException | IOException | XPathExpressionException e) {
      LOGGER.error("Cannot evaluate xpath expression '" + xPath + "' due to " + e, e);
      return null;
    }
    if (res != null && res instanceof NodeList) {
      return (NodeList) res;
    }
    return null;
  }

  /*
   * @see com.sap.iotservices.gateway.IDoryCreator#retrieveJavaCode(java.lang.String, java.lang.String, java.lang.String)
   */
  public String retrieveJavaCode(String packageName, String className, String methodName) {
    // Returns "" rather than null when no fragment matches, so the generators test the result with
    // isNullOrEmpty before appending it.
    JavaCodeType xmlFragment = retrieveJavaCodeFragment(packageName, className, methodName);
    if (xmlFragment == null) {
      return "";
    }
    return xmlFragment.getStringValue();
  }

  /**
   * Retrieve the java code from XML file
   */
  public JavaCodeType retrieveJavaCodeFragment(String packageName, String className, String methodName) {
    // The stored package attribute already carries the protocol name, so the argument goes through
    // the same substitution before comparing.
    packageName = preparePackage(packageName);
    // Selects elements whose package and className attributes equal the arguments exactly; the
    // method attribute is checked afterwards in Java, case-insensitively. Example: package "x.y"
    // and class "Foo" match an element with package='x.y', className='Foo' and any method.
    String xPath = "//parent::*//parent::*[@package='" + packageName + "' and @className='" + className + "']";
    // Evaluated on the structure's own DOM, so the fragment returned is the live element that
    // callers change in place (reverse engineering, imports).
    NodeList nodes;
    try {
      nodes = (NodeList) xpathObj.compile(xPath).evaluate(xmlStructure.getDomNode(), XPathConstants.NODESET);
    }
    catch (XPathExpressionException e) {
      LOGGER.error("Cannot evaluate xpath expression '" + xPath + "' due to " + e, e);
      return null;
    }
    // Nodes are scanned in document order and the first acceptable one wins. With a null or empty
    // methodName only a fragment whose method attribute is absent or empty matches; otherwise the
    // attribute must equal methodName ignoring case, so "import" finds the import block of a
    // class.
    for (int i = 0; i < nodes.getLength(); i++) {
      JavaCodeType code = null;
      Node n = nodes.item(i);
      try {
        // A node that is not a code fragment is skipped, not treated as fatal.
        code = (JavaCodeType) XmlBeans.nodeToXmlObject(n);
      }
      catch (ClassCastException e) {
        LOGGER.warn("Cannot parse XML node due to " + e, e);
        continue;
      }
      if (code == null) {
        LOGGER.warn("Cannot parse XML node");
        continue;
      }
      String methodFromXML = null;
      NamedNodeMap attribs = n.getAttributes();
      if (attribs != null) {
        Node attrib = attribs.getNamedItem("method");
        if (attrib != null) {
          methodFromXML = attrib.getNodeValue();
        }
      }
      if (Plat1CommonUtils.isNullOrEmpty(methodName)) {
        if (Plat1CommonUtils.isNullOrEmpty(methodFromXML)) {
          return code;
        }
      }
      else {
        if (methodFromXML != null && methodFromXML.equalsIgnoreCase(methodName)) {
          return code;
        }
      }
    }

    return null;
  }

  // Builds the method key that wires raw code into step i of a generated splitIntoPDCalls;
  // generateWSNRequest compares each PDCall raw code's method attribute with it. Example: index 2
  // gives "LinkedList<PDAnswer> splitIntoPDCalls() 2".
  public String getPlaceholderNameForPdCallWiring(int pdCallIndex) {
    return "LinkedList<PDAnswer> splitIntoPDCalls() " + pdCallIndex;
  }

  /**
   * Validate XML document content
   * 
   * @param objToVal the XML object to be validated
   * @return true if valid, false otherwise
   */
  private boolean validate(XmlObject objToVal) {
    // Collects every XmlBeans validation error through an error listener, joins them with line
    // separators into one log entry, and also logs the whole document at warn level before
    // returning false.
    XmlOptions opts = new XmlOptions();
    Collection<Object> c = new ArrayList<Object>();
    opts.setErrorListener(c);
    if (!objToVal.validate(opts)) {
      String errorString = "";
      for (Object error : c) {
        errorString += FilePathUtils.LINE_SEP + error.toString();
      }
      LOGGER.error("xml file is not valid due to: " + errorString);
      LOGGER.warn("xml content is: " + objToVal.toString());
      return false;
    }
    return true;
  }

  /**
   * Reset internal XML structure with the one loaded from physical file
   */
  private void rollbackChanges() {
    // Reloads the main file over the in-memory tree; any failure is logged and swallowed, so the
    // caller still returns its own false result and the tree may remain as edited.
    try {
      readFromFile();
    }
    catch (Exception e) {
      LOGGER.error("Cannot read from file due to " + e, e);
    }
  }

  /**
   * Always reports that there are changes.
   * 
   * @return true
   */
  private boolean checkChanges() {
    // Always true, so each setter ending with "return checkChanges()" reports success once it
    // reaches that line.
    return true;
  }

  // Runs the whole generation in a fixed order and stops at the first step that returns false. The
  // tree must validate, workspaceFolder, projectName and protocolName must be non-empty, and a
  // DiscoveryManager element is required. Files already written by earlier steps stay on disk when
  // a later step fails.
  public boolean generateDoryCode(String workspaceFolder, String projectName,
      String absolutePathToTemplateConfigFile, String absoluteTemplateFolderPath) {
    if (!validate(xmlStructureDoc)) {
      LOGGER.error("Internal XML structure is invalid, reload it");
      return false;
    }
    if (Plat1CommonUtils.isNullOrEmpty(workspaceFolder) || Plat1CommonUtils.isNullOrEmpty(projectName)) {
      LOGGER.error("workspaceFolder or projectName are null or empty");
      return false;
    }
    if (Plat1CommonUtils.isNullOrEmpty(protocolName)) {
      LOGGER.error("Please specify the protocolName");
      return false;
    }
    // Project folder before the switch to src; prepareFolder receives this path.
    rootFolder = workspaceFolder + File.separator + projectName;
    discoMan = xmlStructure.getDiscoveryManager();
    if (discoMan == null) {
      LOGGER.error("Cannot find DiscoveryManager section in dory structure XML file");
      return false;
    }
    // prepareFolder moves any existing project to a _bck_<millis> folder and rebuilds it from the
    // template; null means one of those steps failed.
    String newRootFolder = prepareFolder(rootFolder, absoluteTemplateFolderPath);
    if (newRootFolder == null) {
      return false;
    }
    // prepareFolder returns the unchanged path when no folder existed and the backup path when one
    // was moved, so this flag is true only when the project folder did not exist before. Example:
    // <ws>/P absent gives back <ws>/P, so the flag is true.
    boolean previousPluginExists = newRootFolder.equalsIgnoreCase(rootFolder);
    // From here on every generated path is relative to <workspace>/<project>/src; the config step
    // below also patches the HAL class through this folder.
    rootFolder = getSourceFolder(rootFolder);
    // The config file lives in <workspace>/config, beside the projects rather than inside the
    // project.
    String configFileName = prepareConfigFolderAndHAL(workspaceFolder + File.separator + "config",
        absolutePathToTemplateConfigFile);

    if (configFileName == null) {
      return false;
    }

    // The steps below patch template placeholders or write new classes. generateGatewayBootupStuff
    // must precede customizeDiscManager (wsnVendorDelegateExists), customizeDiscManager must
    // precede generateACSITransactions (overrideAcsiLogNodeRspUpdateWSNState), and
    // generateCustomClasses comes last because its import pass edits files written by the earlier
    // steps.
    if (!generateFramer(previousPluginExists)) {
      return false;
    }

    // The Sender fragment (class CustomMessage, method "byte[] send(PDCall call)" when stored by
    // setSender) is injected at its placeholder; a missing Sender counts as success.
    if (!replaceJavaCustomCode(xmlStructure.getSender())) {
      return false;
    }

    if (!generateAddressingStuff(previousPluginExists)) {
      return false;
    }

    if (!generatePDAnswers(previousPluginExists)) {
      return false;
    }

    if (!generatePDCalls(previousPluginExists)) {
      return false;
    }

    if (!generateGatewayBootupStuff(previousPluginExists)) {
      return false;
    }

    if (!customizeDiscManager(previousPluginExists)) {
      return false;
    }

    if (!generateACSITransactions(previousPluginExists)) {
      return false;
    }

    if (!generateCustomClasses(previousPluginExists)) {
      return false;
    }

    return true;
  }

  // Builds <workspace>/<project>/src/ with a trailing separator and scans the generated packages
  // in a fixed order; && stops at the first package that returns false, which happens only when
  // M2MPDobjects is missing.
  public boolean reverseEngDoryCode(String workspaceFolder, String projectName) {
    String root = workspaceFolder;
    if (!workspaceFolder.endsWith(File.separator)) {
      root += File.separator;
    }
    root += projectName + File.separator + "src" + File.separator;
    return reverseEngPackageCode(root, preparePackage(PACKAGE_ACSIIMPL))
        && reverseEngPackageCode(root, preparePackage(PACKAGE_ACSIIMPL_REQ))
        && reverseEngPackageCode(root, preparePackage(PACKAGE_ACSIIMPL_RESP))
        && reverseEngPackageCode(root, preparePackage(PACKAGE_HAL))
        && reverseEngPackageCode(root, preparePackage(PACKAGE_PDANSWERS))
        && reverseEngPackageCode(root, preparePackage(PACKAGE_PDCALLS))
        && reverseEngPackageCode(root, preparePackage(PACKAGE_VENDOR_FACT))
        && reverseEngPackageCode(root, preparePackage(PACKAGE_ROOT));
  }

  // Prefixes without a method name ("// $$$ START" and "// $$$ END"), used by reverseEngClassCode
  // to find every block in a file.
  private static String placeholderStart = getReplacerStart(true);

  private static String placeholderEnd = getReplacerStart(false);

  // For the PDCall or PDAnswer package, the raw code of every element of that kind is removed
  // first, so elements whose class file no longer exists lose their old fragments too. A missing
  // package directory is not an error and returns true.
  private boolean reverseEngPackageCode(String baseFolder, String packageName) {
    M2MPDobjectsType m2mObj = xmlStructure.getM2MPDobjects();
    if (m2mObj == null) {
      LOGGER.error("Cannot find M2MPDobjects");
      return false;
    }
    PdCallType[] pdcalls = m2mObj.getPdcallArray();
    PdAnswerType[] pdanswers = m2mObj.getPdanswerArray();
    if (packageName.equalsIgnoreCase(preparePackage(PACKAGE_PDCALLS))) {
      for (PdCallType pdcall : pdcalls) {
        // remove all the current JavaCodeFragments
        int size = pdcall.getRawCodeArray().length;
        for (int i = size - 1; i >= 0; i--) {
          pdcall.removeRawCode(i);
        }
      }
    }
    else {
      if (packageName.equalsIgnoreCase(preparePackage(PACKAGE_PDANSWERS))) {
        for (PdAnswerType pdanswer : pdanswers) {
          // remove all the current JavaCodeFragments
          int size = pdanswer.getRawCodeArray().length;
          for (int i = size - 1; i >= 0; i--) {
            pdanswer.removeRawCode(i);
          }
        }
      }
    }
    String absolutePackageFolder = baseFolder + File.separator + packageName.replace(".", File.separator);
    File directory = new File(absolutePackageFolder);
    if (!directory.exists()) {
      LOGGER.warn("Directory doesn't exists:" + absolutePackageFolder);
      return true;
    }
    // The result of each reverseEngClassCode call is ignored, so one unreadable file does not stop
    // the others.
    File[] classes = directory.listFiles();
    for (File clFile : classes) {
      reverseEngClassCode(clFile, packageName);
    }
    return true;
  }

  // Reads the blocks of one generated class back into the tree. Returns false for a null or
  // directory argument, an unreadable or empty file, or a missing M2MPDobjects; once scanning
  // starts it returns true even if a malformed block stops it.
  public boolean reverseEngClassCode(File clFile, String packageName) {
    if (clFile == null || clFile.isDirectory()) {
      return false;
    }
    // the class name: the file name without ".java"
    String fileName = clFile.getName().replaceFirst("\\.java$", "");
    String absolutePath = clFile.getAbsolutePath();
    String fileContent = null;
    try {
      fileContent = getResourceHandler().readFile(absolutePath);
    }
    catch (IOException e) {
      LOGGER.warn("Cannot read content of " + absolutePath, e);
    }
    if (Plat1CommonUtils.isNullOrEmpty(fileContent)) {
      LOGGER.warn("Null file content:" + absolutePath);
      return false;
    }

    M2MPDobjectsType m2mObj = xmlStructure.getM2MPDobjects();
    if (m2mObj == null) {
      LOGGER.error("Cannot find M2MPDobjects");
      return false;
    }
    // Before reading new blocks, the old raw code of the matching pdanswer is cleared. This keeps
    // a second reverse-engineering run from piling up duplicate fragments. The element name is
    // compared to the class name, case-insensitively.
    if (packageName.equalsIgnoreCase(preparePackage(PACKAGE_PDANSWERS))) {
      PdAnswerType[] pdanswers = m2mObj.getPdanswerArray();
      for (PdAnswerType pdanswer : pdanswers) {
        if (pdanswer.getName().equalsIgnoreCase(fileName)) {
          // remove all the current JavaCodeFragments
          int size = pdanswer.getRawCodeArray().length;
          for (int i = size - 1; i >= 0; i--) {
            pdanswer.removeRawCode(i);
          }
          break;
        }
      }
    }
    else {
      if (packageName.equalsIgnoreCase(preparePackage(PACKAGE_PDCALLS))) {
        PdCallType[] pdcalls = m2mObj.getPdcallArray();
        for (PdCallType pdcall : pdcalls) {
          if (pdcall.getName().equalsIgnoreCase(fileName)) {
            // remove all the current JavaCodeFragments
            int size = pdcall.getRawCodeArray().length;
            for (int i = size - 1; i >= 0; i--) {
              pdcall.removeRawCode(i);
            }
            break;
          }
        }
      }
    }

    // Each block is a START line naming the method, its code, then the END line. Example: from "//
    // $$$ START void a() $$$\n\t\tx();\n\t\t// $$$ END void a() $$$" the method name is "void a()"
    // and the content "x();", both trimmed.
    int indexOfFile = fileContent.indexOf(placeholderStart);
    while (indexOfFile > 0) {
      // try parsing string and add code fragment into XML
      int methodNameInPlaceholderPos = indexOfFile + placeholderStart.length();
      // Closing "$$$" of the START line; not finding one (-1), or finding it no later than the
      // name start, ends the scan of this file.
      int endingPlaceholderInLinePos = fileContent.indexOf("$$$", methodNameInPlaceholderPos);
      if (endingPlaceholderInLinePos <= methodNameInPlaceholderPos) {
        LOGGER.warn("Wrong management of placeholders in " + absolutePath + ": methodNameInPlaceholderPos="
            + methodNameInPlaceholderPos + " vs endingPlaceholderInLinePos=" + endingPlaceholderInLinePos);
        break;
      }

      String methodName = fileContent.substring(methodNameInPlaceholderPos, endingPlaceholderInLinePos);
      if (methodName == null) {
        LOGGER.warn("Wrong management of placeholders in " + absolutePath + ": methodNameInPlaceholderPos="
            + methodNameInPlaceholderPos + " vs endingPlaceholderInLinePos=" + endingPlaceholderInLinePos);
        break;
      }
      methodName = methodName.trim();

      // now read from endingPlaceholderInLinePos+"$$$".length() to next placeholderEnd (and store java code fragment)
      int endingPlaceholderPos = fileContent.indexOf(placeholderEnd, endingPlaceholderInLinePos);
      if (endingPlaceholderPos <= endingPlaceholderInLinePos) {
        LOGGER.warn("Wrong management of placeholders in " + absolutePath + ": endingPlaceholderInLinePos="
            + endingPlaceholderInLinePos + " vs endingPlaceholderPos=" + endingPlaceholderPos);
        break;
      }
      int startSnippet = endingPlaceholderInLinePos + "$$$".length();
      String content = fileContent.substring(startSnippet, endingPlaceholderPos);
      if (content == null) {
        LOGGER.warn("Wrong management of placeholders in " + absolutePath + ": startSnippet=" + startSnippet
            + " vs endingPlaceholderPos=" + endingPlaceholderPos);
        break;
      }
      content = content.trim();
      // The next START is located before the target element is chosen, so the "continue" below,
      // taken when no element matches the class, still moves forward instead of looping on the
      // same block.
      indexOfFile = fileContent.indexOf(placeholderStart, endingPlaceholderPos);
      JavaCodeType code = null;
      // PDAnswer and PDCall classes get one new raw code element per block on the element named
      // like the class (their old ones were cleared above). Other packages update the fragment
      // retrieveJavaCodeFragment returns; that is the live node, so the setters below change the
      // tree in place.
      if (packageName.equalsIgnoreCase(preparePackage(PACKAGE_PDANSWERS))) {
        PdAnswerType[] pdanswers = m2mObj.getPdanswerArray();
        for (PdAnswerType pdanswer : pdanswers) {
          if (pdanswer.getName().equalsIgnoreCase(fileName)) {
            code = pdanswer.addNewRawCode();
            break;
          }
        }
      }
      else {
        if (packageName.equalsIgnoreCase(preparePackage(PACKAGE_PDCALLS))) {
          PdCallType[] pdcalls = m2mObj.getPdcallArray();
          for (PdCallType pdcall : pdcalls) {
            if (pdcall.getName().equalsIgnoreCase(fileName)) {
              code = pdcall.addNewRawCode();
              break;
            }
          }
        }
        else {
          code = retrieveJavaCodeFragment(packageName, fileName, methodName);
          // When a block of another package has no stored fragment, the rest of the file is
          // skipped and true is returned.
          if (code == null) {
            LOGGER.warn("Cannot find Java code fragment related to package=" + packageName + ";fileName=" + fileName
                + ";methodName=" + (methodName == null ? "null" : methodName));
            return true;
          }
        }
      }
      if (code == null) {
        continue;
      }
      // For new PDAnswer/PDCall raw code these attributes are set for the first time; for existing
      // fragments they are rewritten with the values they were found by, the package already
      // carrying the protocol name.
      code.setClassName(fileName);
      code.setMethod(methodName);
      code.setPackage(packageName);
      code.setStringValue(content);
    }

    return true;
  }
	
	// Writes the help classes in two passes. The first writes complete classes to their own files
	// and gathers every CustomFormatter entry of the root package into one generated class; the
	// second inserts import blocks into files already on disk. An empty help class list returns at
	// once, leaving any existing CustomFormatter file in place.
	private boolean generateCustomClasses(boolean previousPluginExists) {
		JavaCodeType[] customClasses = xmlStructure.getHelpClassesArray();
		
		if (Plat1CommonUtils.isNullOrEmpty(customClasses)) {
			LOGGER.info("No Custom classes defined");
			return true;
		}

		StringBuilder sbForCustomFrmt = new StringBuilder();
		boolean createCustomFrmt = false;
		
		for (JavaCodeType customClass : customClasses) {
			// This code is for those classes which can be directly written inside
			// the corresponding java file because it's their entire content
			if (!"import".equalsIgnoreCase(customClass.getMethod())) {
				String packageName = customClass.getPackage();
				String className = customClass.getClassName();
				
				// Formatter entries are the ones addCustomFormatter stores: the root package after
				// preparePackage and class name CustomFormatter, with the formatter name in the
				// method attribute.
				if (packageName.equalsIgnoreCase(preparePackage(PACKAGE_ROOT)) &&
						className.equalsIgnoreCase("CustomFormatter")) {
					createCustomFrmt = true;
					sbForCustomFrmt = addLine(sbForCustomFrmt, 1, "");
					// Each formatter becomes a public static String method with one Object
					// parameter, the shape getFormatterMethod looks up. Example: method "toHex"
					// with body "return ...;" gives "public static String toHex(Object arg) {",
					// the body at two tabs, and "}".
					sbForCustomFrmt = addLine(sbForCustomFrmt, 1, "public static String " + 
								customClass.getMethod() + "(Object arg) {");
					sbForCustomFrmt = addLine(sbForCustomFrmt, 2, customClass.getStringValue());
					sbForCustomFrmt = addLine(sbForCustomFrmt, 1, "}");
				} else {
					File customClassFile = new File(getClassFileAbsolutePath(packageName, className));

					File classDir = customClassFile.getParentFile();
					// On a missing parent or a failed mkdirs the method returns true at once, so
					// later help classes, the CustomFormatter file and the import pass are not
					// processed in this run.
					if (classDir == null) {
						LOGGER.error("Cannot retrieve parent directory of file " + customClassFile.getAbsolutePath());
						return true;
					}
		
					if (!classDir.exists()) {
						if (!classDir.mkdirs()) {
							LOGGER.error("Cannot create parent directories of file " + customClassFile.getAbsolutePath());
							return true;
						}
					}
		
					// writeTextFile returning null is treated as a failed write throughout this
					// class.
					if (getResourceHandler().writeTextFile(customClass.getStringValue(), customClassFile.getAbsolutePath()) == null) {
						LOGGER.error("Cannot write file for custom class:" + className);
						return false;
					}
	
					LOGGER.info("Successfully written file for custom class:" + className);
				}
			}
		}
		
		// getClassFileAbsolutePath applies preparePackage, so the raw PACKAGE_ROOT constant is
		// enough here.
		String customFrmtPath = getClassFileAbsolutePath(PACKAGE_ROOT, "CustomFormatter");
		if (createCustomFrmt) {
			// Wraps the gathered methods in the CustomFormatter class, with a Plat1Logger field
			// named LOGGER that their bodies can use.
			StringBuilder sb = new StringBuilder();
			
			sb = addLine(sb, 0, "package " + preparePackage(PACKAGE_ROOT) + ";");
			sb = addLine(sb, 0, "import com.sap.iotservices.logger.Plat1Logger;");
			sb = addLine(sb, 0, "");
			sb = addLine(sb, 0, "public class CustomFormatter {");
			sb = addLine(sb, 0, "");
			sb = addLine(sb, 1, "static Plat1Logger LOGGER = new Plat1Logger(CustomFormatter.class);");
			sb = addLine(sb, 0, "");
			sb = addLine(sb, 0, sbForCustomFrmt.toString());
			sb = addLine(sb, 0, "}");
			
			if (getResourceHandler().writeTextFile(sb.toString(), customFrmtPath) == null) {
				LOGGER.error("Cannot write file for custom class:" + "CustomFormatter");
				return false;
			}

			LOGGER.info("Successfully written file for custom class:" + "CustomFormatter");
		} else {
			File f = new File(customFrmtPath);
			if (f.exists()) {
				f.delete(); // no CustomFormatter is defined, so drop any existing one
			}
		}
		
		// Import entries are handled after every complete class has been written, so an import
		// block can also target a help class written in the first pass.
		for (JavaCodeType customClass : customClasses) {
			// This code is for those classes which cannot be directly written inside
			// the corresponding java file because the code is just an import statement
			if ("import".equalsIgnoreCase(customClass.getMethod())) {
				String packageName = customClass.getPackage();
				String className = customClass.getClassName();
				String absolutePath = getClassFileAbsolutePath(packageName, className);
				
				String content = null;
				
				try {
					content = getResourceHandler().readFile(new String[]{absolutePath});
				} catch (IOException e) {
					LOGGER.warn("Cannot read content of " + absolutePath, e);
					content = null;
				}
				
				// A target file that is missing or empty is skipped without an error, and its
				// imports are not added.
				if(!Plat1CommonUtils.isNullOrEmpty(content)) {
					StringBuilder codeToReplace = new StringBuilder(customClass.getStringValue());
	
					// The import block is placed right before the class signature, followed by two
					// line separators. Example: class Foo with "import a.B;" plus separator turns
					// "public class Foo" into "import a.B;", two empty lines, then "public class
					// Foo". String.replace changes every occurrence of that signature text in the
					// file.
					String classSignature = "public class " + className;
					codeToReplace = addLine(codeToReplace, 0, "");
					codeToReplace = addLine(codeToReplace, 0, "");
					codeToReplace.append(classSignature);
					
					content = content.replace(classSignature, codeToReplace.toString());
					
					if (getResourceHandler().writeTextFile(content, absolutePath) == null) {
						LOGGER.error("Cannot write imports for class:" + absolutePath);
						return false;
					}
					
					LOGGER.info("Successfully written imports for class:" + absolutePath);
				}
			}
		}
		
		return true;
	}

	// Writes one request class (when the transaction has a request) and one response class per
	// transaction, then the factory that maps request types to them. A transaction without a
	// response, or whose response has no PDAnswer array, makes the whole step return false.
	private boolean generateACSITransactions(boolean previousPluginExists) {
		ACSITransactionsType acsiTrans = xmlStructure.getACSITransactions();
		if (acsiTrans == null) {
			LOGGER.error("Cannot find ACSITransactions fragment");
			return false;
		}

		ACSITransactionType[] acsis = acsiTrans.getACSITransactionArray();
		if (Plat1CommonUtils.isNullOrEmpty(acsis)) {
			LOGGER.warn("No ACSI Transations defined");
			return true;
		}

		for (ACSITransactionType acsi : acsis) {
			String acsiName = acsi.getName();
			WSNRequestType acsiType = WSNRequestType.convert(acsi.getType());

			ACSIResponseType response = acsi.getResponse();
			if (response == null) {
				LOGGER.error("Cannot find response for ACSI " + acsiName);
				return false;
			}

			PdAnswerType[] pdAnswers = response.getPdanswerArray();
			if(pdAnswers == null){
				LOGGER.error("Cannot find PDAnswers of the response for ACSI " + acsiName);
				return false;
			}
			
			// The boolean results of the two generators and of generateAcsiFactory are not checked
			// here, so a failed file write is only logged and generation continues.
			generateWSNRequest(acsi, acsiType, pdAnswers);

			generateWSNResponse(acsi, acsiType, pdAnswers, response);
		}
		generateAcsiFactory(acsis);

		return true;
	}

	// Generates ImplAcsiFactory in the ACSI implementation package. Both switch methods delegate
	// CONFIG_COORDINATOR and CONFIG_NETWORK to the vendor object and add one case per transaction,
	// labelled by its type string. Example: a transaction of type WSNBOOTUP whose request is named
	// R yields "case WSNBOOTUP: return new R(node);" and its response class in the response
	// switch.
	private boolean generateAcsiFactory(ACSITransactionType[] acsis) {
		StringBuilder sb = new StringBuilder();

		String factoryName = "ImplAcsiFactory";
		
		sb = addLine(sb, 0, "package " + preparePackage(PACKAGE_ACSIIMPL) + ";");
		sb = addLine(sb, 0, "import com.sap.iotservices.network.node.WSNNode;");
		sb = addLine(sb, 0, "import com.sap.iotservices.gateway.core.acsi.WSNRequest;");
		sb = addLine(sb, 0, "import com.sap.iotservices.gateway.core.acsi.WSNRequestType;");
		sb = addLine(sb, 0, "import com.sap.iotservices.gateway.core.acsi.WSNResponse;");
		sb = addLine(sb, 0, "import com.sap.iotservices.gateway.interfaces.IAcsiRequestFactory;"); 
		sb = addLine(sb, 0, "import com.sap.iotservices.gateway.interfaces.ProtocolAbstractFactory;");
		sb = addLine(sb, 0, "import com.sap.iotservices.gateway.interfaces.WSNVendor;");

		for (ACSITransactionType acsi : acsis) {
			ACSIRequestType req = acsi.getRequest();
			
			if(req != null){
				sb = addLine(sb, 0, "import " + preparePackage(PACKAGE_ACSIIMPL_REQ) + "." + req.getName() + ";");
			}

			// generateACSITransactions has already returned false if any transaction lacked a
			// response, so getResponse() is non-null for every transaction here.
			sb = addLine(sb, 0, "import " + preparePackage(PACKAGE_ACSIIMPL_RESP) + "." + acsi.getResponse().getName() + ";");
		}

		sb = addLine(sb, 0, "");
		sb = addLine(sb, 0, "public class " + factoryName + " implements IAcsiRequestFactory {");
		sb = addLine(sb, 0, "");
		sb = addLine(sb, 1, "private WSNVendor vendor = ProtocolAbstractFactory.get().getVendorInterface();");
		sb = addLine(sb, 0, "");
		sb = addLine(sb, 1, "public " + factoryName + "() { }");

		sb = addLine(sb, 1, "public WSNRequest getWSNRequest(WSNRequestType rqstType, WSNNode node) {");
		sb = addLine(sb, 2, "switch(rqstType){");
		sb = addLine(sb, 2, "case CONFIG_COORDINATOR: return vendor.getConfigCoordWSNRqst();");
		sb = addLine(sb, 2, "case CONFIG_NETWORK: return vendor.getStartNwkRqst();");
		
		for (ACSITransactionType acsi : acsis) {
			ACSIRequestType req = acsi.getRequest();
			
			if(req != null){
				sb = addLine(sb, 2, "case " + acsi.getType() + ": return new " + req.getName() + "(node);");
			}
		}
		sb = addLine(sb, 2, "//TODO: Add the case statements to create new kind of requests, if needed");
		sb = addLine(sb, 2, "default: return null;");
		sb = addLine(sb, 2, "}");
		sb = addLine(sb, 1, "}");

		sb = addLine(sb, 0, "");
		sb = addLine(sb, 1, "public WSNResponse getWSNResponse(WSNRequestType rqstType) {");
		sb = addLine(sb, 2, "switch(rqstType){");
		sb = addLine(sb, 2, "case CONFIG_COORDINATOR: return vendor.getConfigCoordWSNRsp();");
		sb = addLine(sb, 2, "case CONFIG_NETWORK: return vendor.getStartNwkRsp();");
		
		for (ACSITransactionType acsi : acsis) {
			ACSIResponseType resp = acsi.getResponse();
			
			if(resp != null){
				sb = addLine(sb, 2, "case " + acsi.getType() + ": return new " + resp.getName() + "();");
			}
		}
		sb = addLine(sb, 2, "//TODO: Add the case statements to create new kind of responses, if needed");
		sb = addLine(sb, 2, "default: return null;");
		sb = addLine(sb, 2, "}");
		sb = addLine(sb, 1, "}");

		sb = addLine(sb, 0, "");
		sb = addLine(sb, 0, "}");

		File acsiFile = new File(getClassFileAbsolutePath(PACKAGE_ACSIIMPL, factoryName));

		if (getResourceHandler().writeTextFile(sb.toString(), acsiFile.getAbsolutePath()) == null) {
			LOGGER.error("Cannot write file for ACSI factory:" + factoryName);
			return false;
		}

		LOGGER.info("Successfully written file for ACSI factory:" + factoryName);
		return true;
	}
	
	// Generates a response class extending the base class named by acsiType.getAcsiRespName().
	// Bodies are fenced by START/END markers so reverseEngClassCode can read them back. visit()
	// gets the custom code or "return true;"; addPDAnswer and updateWSNState are overridden only
	// when custom code, or for updateWSNState the polling rule, asks for it; a fragment without
	// method attribute is appended as extra members.
	private boolean generateWSNResponse(ACSITransactionType acsi, WSNRequestType acsiType, PdAnswerType[] pdAnswers, ACSIResponseType response) {
		String respName = response.getName();

		StringBuilder sb = new StringBuilder();

		sb = addLine(sb, 0, "package " + preparePackage(PACKAGE_ACSIIMPL_RESP) + ";");
		sb = addLine(sb, 0, "import com.sap.iotservices.network.node.WSNNode;");
		sb = addLine(sb, 0, "import com.sap.iotservices.gateway.core.acsi.PDAnswer;");
		sb = addLine(sb, 0, "import com.sap.iotservices.gateway.core.acsi.PDCall;");
		sb = addLine(sb, 0, "import com.sap.iotservices.gateway.core.acsi.DoryStateManager;");
		sb = addLine(sb, 0, "import com.sap.iotservices.gateway.core.acsi.TopologyManager;");

		sb = addLine(sb, 0, "import com.sap.iotservices.gateway.core.acsi.transactions." + acsiType.getAcsiRespName() + ";");
		sb = addLine(sb, 0, "import com.sap.iotservices.gateway.interfaces.ProtocolAbstractFactory;");
		sb = addLine(sb, 0, "import com.sap.iotservices.gateway.interfaces.WSNAspects;");
		sb = addLine(sb, 0, "import com.sap.iotservices.xmlparse.IJMSFrameParser;");
		sb = addLine(sb, 0, "import com.sap.iotservices.network.addressing.MacAddress;");
		sb = addLine(sb, 0, "import com.sap.iotservices.network.addressing.NodeIdentifier;");
		sb = addLine(sb, 0, "import com.sap.iotservices.network.addressing.NwkAddress;");
		
		// Only DATA_REPORT responses receive the measure, logical node, object id and byte
		// converter imports.
		switch(acsiType){
			case DATA_REPORT:{
				sb = addLine(sb, 0, "import com.sap.iotservices.network.node.data.WSNMeasure;");
				sb = addLine(sb, 0, "import com.sap.iotservices.network.node.WSNLogicalNode;");
				sb = addLine(sb, 0, "import com.sap.iotservices.network.node.ObjectId;");
				sb = addLine(sb, 0, "import com.sap.iotservices.system.IByteConverter;");
				break;
			}
			default: {
				//Nothing to add yet
				break;
			}
		}

		// One import per PDAnswer, plus one for its related PDCall when the PDAnswer names one.
		for (PdAnswerType pdAns : pdAnswers) {
			sb = addLine(sb, 0, "import " + preparePackage(PACKAGE_PDANSWERS) + "." + pdAns.getName() + ";");
			
			if(!Plat1CommonUtils.isNullOrEmpty(pdAns.getRelatedPDCall())){
				sb = addLine(sb, 0, "import " + preparePackage(PACKAGE_PDCALLS) + "." + pdAns.getRelatedPDCall() + ";");
			}
		}

		sb = addLine(sb, 0, "");
		sb = addLine(sb, 0, "public class " + respName + " extends " + acsiType.getAcsiRespName() + " {");
		sb = addLine(sb, 0, "");
		sb = addLine(sb, 1, "protected static WSNAspects wsnAsp = ProtocolAbstractFactory.get().getWSNaspects();");
		sb = addLine(sb, 1, "protected TopologyManager topoMan = TopologyManager.get();");

		sb = addLine(sb, 0, "");
		sb = addLine(sb, 1, "protected boolean visit() {");
		sb = addLine(sb, 2, "// $$$ START boolean visit() $$$");

		JavaCodeType customVisitCode = response.getCustomVisitCode();
		if (customVisitCode != null) {
			// Custom code is appended as stored, without re-indenting, followed by a line
			// separator.
			sb.append(customVisitCode.getStringValue());
			sb = addLine(sb, 0, "");
		} else {
			sb = addLine(sb, 2, "return true;");
		}

		sb = addLine(sb, 2, "// $$$ END boolean visit() $$$");
		sb = addLine(sb, 1, "}");
		sb = addLine(sb, 0, "");

		JavaCodeType customAddPDAnswerCode = response.getCustomAddPDAnswerCode();
		if (customAddPDAnswerCode != null) {
			sb = addLine(sb, 1, "public PDCall addPDAnswer(PDAnswer answer) {");
			sb = addLine(sb, 2, "// $$$ START PDCall addPDAnswer(PDAnswer answer) $$$");
			sb.append(customAddPDAnswerCode.getStringValue());

			sb = addLine(sb, 0, "");
			sb = addLine(sb, 2, "// $$$ END PDCall addPDAnswer(PDAnswer answer) $$$");
			sb = addLine(sb, 1, "}");
			sb = addLine(sb, 0, "");
		}

		JavaCodeType customUpdateWSNStateCode = response.getCustomUpdateWSNStateCode();
		if (customUpdateWSNStateCode != null) {
			sb = addLine(sb, 1, "protected void updateWSNState() {");
			sb = addLine(sb, 2, "// $$$ START void updateWSNState() $$$");
			sb.append(customUpdateWSNStateCode.getStringValue());

			sb = addLine(sb, 0, "");
			sb = addLine(sb, 2, "// $$$ END void updateWSNState() $$$");
			sb = addLine(sb, 1, "}");
			sb = addLine(sb, 0, "");
		} else if (overrideAcsiLogNodeRspUpdateWSNState && (acsiType == WSNRequestType.LOGNODE_CONFIG)) {
			// Registers a data polling task for each non-coordinator logical node.
			// This block is only added if there is no custom code for 'updateWSNState'.
			DiscoveryManagerType.PollingDataTask pollingTask = discoMan.getPollingDataTask();
			// Example: with reportingTime 60 the override calls super.updateWSNState() and then,
			// for any node that is not the coordinator, addDataPollingTask(node.getNodeID(), 60,
			// false, true).
			if (pollingTask != null) {
				sb = addLine(sb, 1, "protected void updateWSNState() {");
				sb = addLine(sb, 2, "// $$$ START void updateWSNState() $$$");
				sb = addLine(sb, 2, "super.updateWSNState();");
				String coordId = "com.sap.iotservices.gateway.interfaces.ProtocolAbstractFactory.get().getWSNaspects().getCoordNodeId()";
				sb = addLine(sb, 2, "if (!node.getNodeID().equals(" + coordId + ")) {");
				sb = addLine(sb, 3, "com.sap.iotservices.gateway.core.acsi.PeriodicTaskManager.get().addDataPollingTask(");
				sb = addLine(sb, 4, "node.getNodeID(), " + pollingTask.getReportingTime() + ", false, true);");
				sb = addLine(sb, 2, "}");
				sb = addLine(sb, 2, "// $$$ END void updateWSNState() $$$");
				sb = addLine(sb, 1, "}");
				sb = addLine(sb, 0, "");
			}
		}

		// retrieveJavaCode with a null method picks the class fragment without a method attribute,
		// which is how addACSITransaction stores furtherResponseCode.
		String furtherCustomCode = retrieveJavaCode(PACKAGE_ACSIIMPL_RESP, respName, null);
		if (!Plat1CommonUtils.isNullOrEmpty(furtherCustomCode)) {
			sb.append(furtherCustomCode);
			sb = addLine(sb, 0, "");
		}

		sb = addLine(sb, 0, "}");

		File acsiFile = new File(getClassFileAbsolutePath(PACKAGE_ACSIIMPL_RESP, respName));

		if (getResourceHandler().writeTextFile(sb.toString(), acsiFile.getAbsolutePath()) == null) {
			LOGGER.error("Cannot write file for ACSI response:" + respName);
			return false;
		}

		LOGGER.info("Successfully written file for ACSI response:" + respName);
		return true;
	}

	// Generates the request class of a transaction; a response-only transaction has no request and
	// needs no file, so it returns true. splitIntoPDCalls gets the custom split code when present;
	// otherwise it is built from the transaction steps.
	private boolean generateWSNRequest(ACSITransactionType acsi, WSNRequestType acsiType, PdAnswerType[] pdAnswers) {

		ACSIRequestType request = acsi.getRequest();

		if (request == null)
			return true; // nothing to do

		String reqName = request.getName();

		PdCallType pdCalls[] = request.getPdcallArray();

		if (pdCalls == null) {
			LOGGER.warn("No pdCalls specified for ACSI " + reqName);
			return false;
		}

		StringBuilder sb = new StringBuilder();

		sb = addLine(sb, 0, "package " + preparePackage(PACKAGE_ACSIIMPL_REQ) + ";");

		sb = addLine(sb, 0, "import com.sap.iotservices.network.node.WSNNode;");
		sb = addLine(sb, 0, "import com.sap.iotservices.gateway.core.acsi.PDAnswer;");
		sb = addLine(sb, 0, "import com.sap.iotservices.gateway.interfaces.ProtocolAbstractFactory;");
		sb = addLine(sb, 0, "import com.sap.iotservices.gateway.interfaces.WSNAspects;");
		sb = addLine(sb, 0, "import com.sap.iotservices.gateway.core.acsi.DoryStateManager;");
		sb = addLine(sb, 0, "import com.sap.iotservices.gateway.core.acsi.TopologyManager;");
		sb = addLine(sb, 0, "import java.util.LinkedList;");

		sb = addLine(sb, 0, "import com.sap.iotservices.gateway.core.acsi.transactions." + acsiType.getAcsiReqName() + ';');

		sb = addLine(sb, 0, "import com.sap.iotservices.xmlparse.IJMSFrameParser;");
		sb = addLine(sb, 0, "import com.sap.iotservices.network.addressing.NodeIdentifier;");

		if (pdCalls != null) {
			for (PdCallType pdCall : pdCalls) {
				sb = addLine(sb, 0, "import " + preparePackage(PACKAGE_PDCALLS) + '.' + pdCall.getName() + ';');
			}
		}

		for (PdAnswerType pdAns : pdAnswers) {
			sb = addLine(sb, 0, "import " + preparePackage(PACKAGE_PDANSWERS) + '.' + pdAns.getName() + ';');
		}

		sb = addLine(sb, 0, "");
		sb = addLine(sb, 0, "public class " + reqName + " extends " + acsiType.getAcsiReqName() + " {");
		sb = addLine(sb, 0, "");

		sb = addLine(sb, 1, "protected static WSNAspects wsnAsp = ProtocolAbstractFactory.get().getWSNaspects();");
		sb = addLine(sb, 1, "protected TopologyManager topoMan = TopologyManager.get();");
		sb = addLine(sb, 0, "");

		sb = addLine(sb, 1, "public " + reqName + "(WSNNode node) {");
		// A WSNBOOTUP request ignores its node argument and targets the coordinator id that the
		// WSN aspects return at runtime.
		if (acsiType == WSNRequestType.WSNBOOTUP) {
			sb = addLine(sb, 2, "super();");
			sb = addLine(sb, 2,
					"setNode(new WSNNode(com.sap.iotservices.gateway.interfaces.ProtocolAbstractFactory.get()"
							+ ".getWSNaspects().getCoordNodeId()));");
		} else
			sb = addLine(sb, 2, "super(node);");

		sb = addLine(sb, 1, "}");
		sb = addLine(sb, 0, "");

		sb = addLine(sb, 1, "protected LinkedList<PDAnswer> splitIntoPDCalls() {");
		sb = addLine(sb, 2, "LinkedList<PDAnswer> ret = new LinkedList<PDAnswer>();");

		sb = addLine(sb, 2, "// $$$ START LinkedList<PDAnswer> splitIntoPDCalls() $$$");

		// Custom split code replaces the generated body completely; the wiring fragments and
		// PDCall attributes handled below are then not used.
		JavaCodeType customSplitCode = request.getCustomSplitIntoPDCallCode();
		if (customSplitCode != null) {
			sb.append(customSplitCode.getStringValue());
			sb = addLine(sb, 0, "");
		} else {
			TransactionStep[] steps = getACSITransactionSteps(acsi);
			if (steps == null) {
				LOGGER.error("Cannot find Steps of the ACSI " + reqName);
				return false;
			}

			// Each step becomes a PDCall instance reqN and/or a PDAnswer instance respN. Example:
			// steps (A, X) and (none, Y) give "A req0 = new A(node);", the wiring code of A for
			// index 0, "pdCalls.add(req0);", "X resp0 = new X(node, req0);", "ret.add(resp0);",
			// then "Y resp1 = new Y(node, null);" and "ret.add(resp1);".
			for (int i = 0; i < steps.length; i++) {

				PdCallType pdCall = steps[i].pdCall;
				if (pdCall != null) {
					String pdCallName = pdCall.getName();
					sb = addLine(sb, 2, pdCallName + " req" + i + " = new " + pdCallName + "(node);");

					// add the code to the pdCall
					for (JavaCodeType wiringCode : pdCall.getRawCodeArray()) {
						// Only raw code whose method equals getPlaceholderNameForPdCallWiring(i)
						// is inserted, so a PDCall used at several steps can carry different
						// wiring per step index.
						if (wiringCode.getMethod().equalsIgnoreCase(getPlaceholderNameForPdCallWiring(i)))
							sb.append(wiringCode.getStringValue());
					}

					// Setter calls are emitted only for attributes present in the XML; absent ones
					// keep whatever the PDCall base class sets.
					if (pdCall.isSetDelay())
						sb = addLine(sb, 2, "req" + i + ".setDelay(" + pdCall.getDelay() + ");");

					if (pdCall.isSetIsSimplyWritable())
						sb = addLine(sb, 2,
								"req" + i + ".setSimplyWritable(" + pdCall.getIsSimplyWritable() + ");");

					if (pdCall.isSetMaxRetries())
						sb = addLine(sb, 2, "req" + i + ".setMaxRetries(" + pdCall.getMaxRetries() + ");");

					if (pdCall.isSetSendOnlyOnce())
						sb = addLine(sb, 2, "req" + i + ".setSendOnlyOnce(" + pdCall.getSendOnlyOnce() + ");");

					if (pdCall.isSetTimeout())
						sb = addLine(sb, 2, "req" + i + ".setTimeout(" + pdCall.getTimeout() + ");");

					sb = addLine(sb, 2, "pdCalls.add(req" + i + ");");
				}

				PdAnswerType pdAns = steps[i].pdAns;
				if (pdAns != null) {
					String pdAnsName = pdAns.getName();
					// A PDAnswer without a PDCall in the same step gets a null related call.
					String relatedCall = pdCall == null ? "null" : "req" + i;
					sb = addLine(sb, 2,
							pdAnsName + " resp" + i + " = new " + pdAnsName + "(node, " + relatedCall + ");");
					sb = addLine(sb, 2, "ret.add(resp" + i + ");");
				}
			}
		}

		sb = addLine(sb, 2, "// $$$ END LinkedList<PDAnswer> splitIntoPDCalls() $$$");

		sb = addLine(sb, 2, "return ret;");
		sb = addLine(sb, 1, "}");

		sb = addLine(sb, 0, "");

		String furtherCustomCode = retrieveJavaCode(PACKAGE_ACSIIMPL_REQ, reqName, null);
		if (!Plat1CommonUtils.isNullOrEmpty(furtherCustomCode)) {
			sb.append(furtherCustomCode);
			sb = addLine(sb, 0, "");
		}

		sb = addLine(sb, 0, "}");

		File acsiFile = new File(getClassFileAbsolutePath(PACKAGE_ACSIIMPL_REQ, reqName));
		if (getResourceHandler().writeTextFile(sb.toString(), acsiFile.getAbsolutePath()) == null) {
			LOGGER.error("Cannot write file for ACSI request:" + reqName);
			return false;
		}

		LOGGER.info("Successfully written file for ACSI request:" + reqName);

		return true;
	}

	// Pairs the PDCall and PDAnswer of one transaction step; either stays null when the step names
	// none or the name does not match at the cursor.
	private static class TransactionStep {
		PdCallType pdCall = null;
		PdAnswerType pdAns = null;
	}

	// Walks the steps with one cursor over the request's PDCalls and one over the response's
	// PDAnswers, advancing a cursor only when the element under it has the name the step asks for,
	// ignoring case. Example: calls [A, B] and steps naming A, C, B give A at step 0, none at step
	// 1 (B is not C) and B at step 2. Steps must name elements in array order to find them.
	private static TransactionStep[] getACSITransactionSteps(ACSITransactionType acsi) {
		if (acsi == null)
			return new TransactionStep[0];

		PdCallType calls[] = null;
		int callIndex = 0;

		ACSIRequestType request = acsi.getRequest();
		if (request != null) {
			calls = request.getPdcallArray();
		}

		PdAnswerType answers[] = null;
		int answerIndex = 0;

		ACSIResponseType response = acsi.getResponse();
		if (response != null) {
			answers = response.getPdanswerArray();
		}

		ACSITransactionStepType[] steps = acsi.getStepArray();

		TransactionStep[] result = new TransactionStep[steps.length];

		for (int i = 0; i < steps.length; i++) {
			result[i] = new TransactionStep();

			if (calls != null && calls.length > callIndex
					&& calls[callIndex].getName().equalsIgnoreCase(steps[i].getPdCallName())) {
				result[i].pdCall = calls[callIndex];
				callIndex++;
			}

			if (answers != null && answers.length > answerIndex
					&& answers[answerIndex].getName().equalsIgnoreCase(steps[i].getPdAnsName())) {
				result[i].pdAns = answers[answerIndex];
				answerIndex++;
			}
		}

		return result;
	}

// BEGIN Generate Addressing stuff

	private boolean generateAddressingStuff(boolean previousPluginExists) {

		// Builds the body of the CustomWSNAspects constructor placeholder from the
		// DiscoveryManager defaults and fills the getDefaultObjID placeholder. It returns true in
		// every case; replacement failures are only logged inside replaceJavaCustomCode.
		StringBuilder sb = new StringBuilder();

		byte defTsap[] = discoMan.getDefaultTsap();
		if (defTsap != null && defTsap.length > 0) {

			// Example: default Tsap bytes {1, 2} give "defTsap = ...getTsap(new byte[] {
			// (byte)1,(byte)2});", each byte written as a signed decimal cast back to byte.
			String statement = "defTsap = com.sap.iotservices.gateway.core.acsi.DoryStateManager.getFrameParser().getTsap(new byte[] { ";

			for (int i = 0; i < defTsap.length; i++) {
				if (i > 0)
					statement += ',';

				statement += "(byte)" + defTsap[i];
			}

			statement += "});";

			sb = addLine(sb, 2, statement);
		}

		String posObjID = discoMan.getPositioningObjID();
		if (posObjID != null) {
			sb = addLine(sb, 2, "defPositioningObjID = " + retrieveGetObjIDSnip(posObjID) + ";");
		}

		// The profile id line is written only when the attribute is present.
		if (discoMan.isSetDefaultProfileID()) {
			sb = addLine(sb, 2, "defProfileID = " + discoMan.getDefaultProfileID() + ";");
		}

		replaceWSNAspectsSnippets("CustomWSNAspects()", sb.toString());

		String defObjID = discoMan.getDefaultObjID();
		// The placeholder is rewritten in both cases: to "return null;" when no default object id
		// is set, otherwise to return the quoted id.
		if (defObjID == null)
			replaceWSNAspectsSnippets("ObjectId getDefaultObjID()", "return null;");
		else
			replaceWSNAspectsSnippets("ObjectId getDefaultObjID()", "return " + retrieveGetObjIDSnip(defObjID) + ";");

		return true;
	}

	// Wraps the id in double quotes to form a Java string literal. Example: abc gives "abc" with
	// the quotes included.
	private String retrieveGetObjIDSnip(String obj) {
		return '"' + obj + '"';
	}

// END Generate Addressing stuff

	private boolean customizeDiscManager(boolean previousPluginExists) {

		// Fills the CustomDiscoveryManager and CustomNodeCreatorThread placeholders from the
		// DiscoveryManager element and the transactions. It fails only when no WSNBOOTUP
		// transaction exists; each replacement's own result is ignored.
		ACSITransactionType logNodeAcsi = retrieveAcsiTransaction(WSNRequestType.LOGNODE_CONFIG);
		ACSIRequestType logNodeReq = null;
		if (logNodeAcsi != null && logNodeAcsi.isSetRequest())
			logNodeReq = logNodeAcsi.getRequest();

		ACSITransactionType topoInfoAcsi = retrieveAcsiTransaction(WSNRequestType.TOPOLOGY_INFO);
		ACSIRequestType topoInfoReq = null;
		if (topoInfoAcsi != null && topoInfoAcsi.isSetRequest())
			topoInfoReq = topoInfoAcsi.getRequest();

		// Example: LOGNODE_CONFIG and TOPOLOGY_INFO both with a request give
		// "logNodeAndTopoTransactionsExist = true;"; the response-only versions that
		// checkCompliance creates give false.
		String discoveryInitStartCode = "logNodeAndTopoTransactionsExist = " + (logNodeReq != null && topoInfoReq != null) + ";";

		// When generateGatewayBootupStuff found a coordinator or network-start transaction,
		// discovery start delegates to the vendor and its end dismisses it; otherwise the end
		// placeholder is emptied.
		if (wsnVendorDelegateExists) {
			discoveryInitStartCode += "delegate(wsnvendor);";
			replaceDiscManagerSnippets("void initializeDiscoveryManager() end", "dismiss(wsnvendor);");
		} else
			replaceDiscManagerSnippets("void initializeDiscoveryManager() end", "");

		replaceDiscManagerSnippets("void initializeDiscoveryManager() start", discoveryInitStartCode);

		ACSITransactionType wsnBootup = retrieveAcsiTransaction(WSNRequestType.WSNBOOTUP);
		if (wsnBootup == null) {
			LOGGER.error("Cannot find WSNBootup transaction in dory structure XML file");
			return false;
		}

		// A WSNBOOTUP transaction without a request, as checkCompliance creates it, makes the
		// generated code fake the bootup response.
		replaceDiscManagerSnippets("void initializeDiscoveryManager() fakeWSNBootupResp",
				"boolean fakeWSNBootupResp = " + (wsnBootup.getRequest() == null) + ';');

		// Written as the negation of isCoordFake: a fake coordinator means the real one is not
		// discovered.
		replaceDiscManagerSnippets("void initializeDiscoveryManager() discoverRealCoord",
				"boolean discoverRealCoord = " + !discoMan.getIsCoordFake() + ';');

		List<String> peculiarObjIDs = discoMan.getPeculiarObjIDList();
		if (!Plat1CommonUtils.isNullOrEmpty(peculiarObjIDs)) {

			StringBuilder sb = new StringBuilder();

			for (String obj : peculiarObjIDs) {
				// retrieveGetObjIDSnip already quotes the id
				sb = addLine(sb, 3, "peculiarObjIDs.add(" + retrieveGetObjIDSnip(obj) + ");");
			}

			replaceDiscManagerSnippets("void initializeDiscoveryManager() peculiarObjIDs", sb.toString());
		} else
			replaceDiscManagerSnippets("void initializeDiscoveryManager() peculiarObjIDs", "");

		// Each custom fragment is injected wherever its own package, class and method attributes
		// point, which need not be CustomDiscoveryManager.
		JavaCodeType pollNewDevicesCode = discoMan.getPollNewDevicesCode();
		if (pollNewDevicesCode != null)
			replaceJavaCustomCode(pollNewDevicesCode);

		// override again, to customize even more the Discovery Manager behaviour
		JavaCodeType furtherCustomCode = discoMan.getCustomDiscoveryManagerCode();
		if (furtherCustomCode != null)
			replaceJavaCustomCode(furtherCustomCode);

		// BEGIN NodeCreator settings
		replaceNodeCreatorThreadSnippets("boolean needsLogNodeResp()", "return " + discoMan.getNeedsLogNodeResp() + ";");
		// Both NodeCreator answers are written as boolean literals. Example: needsTopologyResp
		// true gives "return true;" inside "boolean needsTopologyResp()".
		replaceNodeCreatorThreadSnippets("boolean needsTopologyResp()", "return " + discoMan.getNeedsTopologyResp() + ";");

		List<JavaCodeType> furtherNodeCreatCustomCode = discoMan.getCustomNodeCreatorThreadCodeList();
		if (furtherNodeCreatCustomCode != null) {
			for (JavaCodeType fragment : furtherNodeCreatCustomCode) {
				replaceJavaCustomCode(fragment);
			}
		}
		// END NodeCreator settings

		JavaCodeType pollingTaskCode = discoMan.getPollingDataTask();
		// A polling task starts all data triggers at discovery init, has its body injected into
		// the class it names (CustomDataPollingTask when created by setPollingTask) and makes the
		// ProtocolFactory return that class; the flag then adds node registration to the
		// LOGNODE_CONFIG response generated later.
		if (pollingTaskCode != null) {
			replaceDiscManagerSnippets("void initializeDiscoveryManager() pollData",
					"com.sap.iotservices.gateway.core.acsi.PeriodicTaskManager.get().startAllDataTriggers();");

			replaceJavaCustomCode(pollingTaskCode);

			replacePAFSnippets("DataPollingTask<WSNResponse> getDataPollingTask(NodeIdentifier nodeId)",
					"return new CustomDataPollingTask(nodeId);");

			overrideAcsiLogNodeRspUpdateWSNState = true;
		}

		return true;
	}

	// Each of these helpers wraps code into a fragment for one fixed class of the root package and
	// injects it at that class's placeholder for methodName; the boolean result is dropped, so a
	// missing placeholder is only logged.
	private void replacePAFSnippets(String methodName, String code) {
		replaceJavaCustomCode(createJavaCodeFragment(PACKAGE_ROOT, "ProtocolFactory", methodName, code));
	}

	private void replaceNodeCreatorThreadSnippets(String methodName, String code) {
		replaceJavaCustomCode(createJavaCodeFragment(PACKAGE_ROOT, "CustomNodeCreatorThread", methodName, code));
	}

	private void replaceDiscManagerSnippets(String methodName, String code) {
		replaceJavaCustomCode(createJavaCodeFragment(PACKAGE_ROOT, "CustomDiscoveryManager", methodName, code));
	}

	private void replaceWSNAspectsSnippets(String methodName, String code) {
		replaceJavaCustomCode(createJavaCodeFragment(PACKAGE_ROOT, "CustomWSNAspects", methodName, code));
	}

	// Fills the CustomVendor placeholders for the optional CONFIG_COORDINATOR and CONFIG_NETWORK
	// transactions; a missing request only warns, while a missing response fails the step. Either
	// transaction turns on wsnVendorDelegateExists, which enables the forward() body at the end
	// and is read later by customizeDiscManager.
	private boolean generateGatewayBootupStuff(boolean previousPluginExists) {

		// BEGIN if Config Coordinator request exists
		ACSITransactionType configCoord = retrieveAcsiTransaction(WSNRequestType.CONFIG_COORDINATOR);
		if (configCoord != null) {
			ACSIRequestType req = configCoord.getRequest();
			// Example: a request named R gives "return new R();" in "WSNRequest
			// getConfigCoordWSNRqst()".
			if (req != null)
				replaceWSNVendorSnippets("WSNRequest getConfigCoordWSNRqst()", "return new " + req.getName() + "();");
			else
				LOGGER.warn("No request specified for Config coordinator task");

			ACSIResponseType resp = configCoord.getResponse();
			if (resp == null) {
				LOGGER.error("No response specified for Config coordinator task");
				return false;
			}

			replaceWSNVendorSnippets("WSNResponse getConfigCoordWSNRsp()", "return new " + resp.getName() + "();");

			JavaCodeType configCoordCode = discoMan.getConfigCoord();
			if (configCoordCode != null)
				replaceJavaCustomCode(configCoordCode);

			wsnVendorDelegateExists = true;
		}
		// END if Config Coordinator request exists

		// BEGIN IF Network startup request exists
		ACSITransactionType startNet = retrieveAcsiTransaction(WSNRequestType.CONFIG_NETWORK);
		if (startNet != null) {

			ACSIRequestType req = startNet.getRequest();
			if (req != null)
				replaceWSNVendorSnippets("WSNRequest getStartNwkRqst()", "return new " + req.getName() + "();");
			else
				LOGGER.warn("No request specified for Network coordinator task");

			ACSIResponseType resp = startNet.getResponse();
			if (resp == null) {
				LOGGER.error("No response specified for Network coordinator task");
				return false;
			}

			replaceWSNVendorSnippets("WSNResponse getStartNwkRsp()", "return new " + resp.getName() + "();");

			JavaCodeType startNetCode = discoMan.getStartNetwork();
			if (startNetCode != null)
				replaceJavaCustomCode(startNetCode);

			wsnVendorDelegateExists = true;
		}
		// END IF Network startup exists

		// override all, to customize even more the support methods
		JavaCodeType furtherCustomCode = discoMan.getCustomWSNVendorCode();
		// Injected after the generated vendor bodies; since each replacement keeps its START/END
		// markers, a custom fragment naming one of those methods replaces the generated body.
		if (furtherCustomCode != null)
			replaceJavaCustomCode(furtherCustomCode);

		// BEGIN IF Delegate (for receiving Bootup response) exists
		if (wsnVendorDelegateExists) {
			replaceWSNVendorSnippets("void forward(WSNResponse wsnResponse)", "responses.add(wsnResponse);");
		}
		// END IF Delegate (for receiving Bootup response) exists

		return true;
	}

	private void replaceWSNVendorSnippets(String methodName, String code) {
		replaceJavaCustomCode(createJavaCodeFragment(PACKAGE_ROOT, "CustomVendor", methodName, code));
	}

	// Chooses the payload mode: for incoming data the HALContentVisit flag telling whether
	// PDAnswers expect binary content, for outgoing data the Sender's formatBinaryContent flag. A
	// missing element means string mode. getClassOfTokenType and formatPDCallContent depend on it.
	protected boolean parseAndFormatByteArray(boolean incomingStream) {

		if (incomingStream) {
			HALContentVisitType halcontent = xmlStructure.getHALContentVisit();
			if (halcontent == null)
				return false;
			else
				return halcontent.getPdAnswersExpectBinayContent();
		} else {
			SenderType halcontent = xmlStructure.getSender();
			if (halcontent == null)
				return false;
			else
				return halcontent.getFormatBinaryContent();
		}
	}

	// Whether the HAL visit method receives raw bytes; false when no HALContentVisit element
	// exists.
	protected boolean halManagesByteArray() {
		HALContentVisitType halcontent = xmlStructure.getHALContentVisit();

		if (halcontent == null)
			return false;
		else
			return halcontent.getVisitBinaryContent();
	}

	// Adds elemsToAdd to the count stored for curToken, starting from 0. Example: {K=1} with 2
	// more gives {K=3}. The same map is returned.
	private HashMap<TokenKind.Enum, Integer> fillFieldsMap(HashMap<TokenKind.Enum, Integer> map,
			TokenKind.Enum curToken, int elemsToAdd) {
		int rank = 0;
		if (map.containsKey(curToken))
			rank = map.get(curToken).intValue();

		map.put(curToken, rank + elemsToAdd);
		return map;
	}

    /**
     * Generates file of the PDAnswers.
     *
     * @param previousPluginExists boolean value which informs if previous plug-in exists.
     * @return boolean value which informs if generate operation finished fine.
     */
    private boolean generatePDAnswers(boolean previousPluginExists) {
        // Writes one class per PDAnswer, each extending PDAnswer, then injects the HAL visit code
        // into CustomMessage. No M2MPDobjects element fails the step; an empty PDAnswer list
        // succeeds without touching CustomMessage.
        M2MPDobjectsType objs = xmlStructure.getM2MPDobjects();
        if (objs == null) {
            LOGGER.error("Cannot find M2MPDobjects fragment");
            return false;
        }
        PdAnswerType[] pdAnswers = objs.getPdanswerArray();
        if (Plat1CommonUtils.isNullOrEmpty(pdAnswers)) {
            LOGGER.warn("No PDAnswers defined");
            return true;
        }

        //Check which types of streams should be used (same as for class PDAnswer).
        // byte[] or String.
        boolean fromByteArray = parseAndFormatByteArray(true);

        for (PdAnswerType pdAns : pdAnswers) {
            String pdAnsName = pdAns.getName();

            StringBuilder sb = new StringBuilder();
            String attrName;
            String methodName;

            sb = addLine(sb, 0, "package " + preparePackage(PACKAGE_PDANSWERS) + ";");

            sb = addLine(sb, 0, "import com.sap.iotservices.gateway.core.acsi.DoryStateManager;");
            sb = addLine(sb, 0, "import com.sap.iotservices.gateway.IDoryCreator;");
            sb = addLine(sb, 0, "import java.util.List;");
            sb = addLine(sb, 0, "import java.util.LinkedList;");
            sb = addLine(sb, 0, "import java.util.Map;");
            sb = addLine(sb, 0, "import com.sap.iotservices.xsd.gatewaysdk.TokenKind;");
            sb = addLine(sb, 0, "import com.sap.iotservices.xsd.gatewaysdk.TokenType;");
            sb = addLine(sb, 0, "import com.sap.iotservices.gateway.core.acsi.PDAnswer;");
            sb = addLine(sb, 0, "import com.sap.iotservices.gateway.core.acsi.WSNResponse;");
            sb = addLine(sb, 0, "import com.sap.iotservices.network.node.WSNNode;");
            sb = addLine(sb, 0, "import com.sap.iotservices.logger.Plat1Logger;");
            sb = addLine(sb, 0, "import com.sap.iotservices.systeminfo.ILogger;");
            sb = addLine(sb, 0, "import com.sap.iotservices.utils.Pair;");
            sb = addLine(sb, 0, "");

            sb = addLine(sb, 0, "public class " + pdAnsName + " extends PDAnswer {");
            // The generated class reads its token list once, at class load, by looking its own
            // name up in the live structure; getPDAnswerTokens returns null when no PDAnswer has
            // that name.
            sb = addLine(sb, 1, "private static TokenType[] tokens = DoryStateManager.getDoryCreator()."
                + "getPDAnswerTokens(\"" + pdAnsName + "\");");
            sb = addLine(sb, 1, "static ILogger LOGGER = new Plat1Logger(" + pdAnsName + ".class);");
            sb = addLine(sb, 0, "");

            methodName = "public " + pdAnsName + "(WSNNode node, com.sap.iotservices.gateway.core.acsi.PDCall relatedCall)";
            sb = addLine(sb, 1, methodName + " {");
            sb = addLine(sb, 2, "super(node, relatedCall);");
            sb = addLine(sb, 1, "}");
            sb = addLine(sb, 0, "");

            //a getResponse method is generated when a response type or custom code is given
            methodName = "WSNResponse getResponse()";
            // Custom getResponse code takes precedence over the generated body.
            String customCodeGetResp = retrieveJavaCode(PACKAGE_PDANSWERS, pdAnsName, methodName);

            String respType = pdAns.getResponseType();
            // getResponse() is generated when the PDAnswer names a response type or has custom
            // code for it, and the constructor then ends with setOnlyResponse(true).
            boolean addGetResponseMethod = !Plat1CommonUtils.isNullOrEmpty(respType)
                    || !Plat1CommonUtils.isNullOrEmpty(customCodeGetResp);

            if (addGetResponseMethod) {
                methodName = "public " + methodName;
                sb = addLine(sb, 1, methodName + " {");
                if (!Plat1CommonUtils.isNullOrEmpty(customCodeGetResp)) {
                    sb.append(customCodeGetResp);
                    sb = addLine(sb, 0, "");
                } else {
                    // Fully qualified name of the protocol-specific response class. Example: if
                    // the type's base response name were "AcsiBootRsp" and the protocol "Zig",
                    // getCustomAcsiRespName would give "ZigBootRsp".
                    String respName = preparePackage(PACKAGE_ACSIIMPL_RESP)
                                            + "." + getCustomAcsiRespName(WSNRequestType.convert(respType));
                    sb = addLine(sb, 2, respName + " resp = new " + respName + "();");
                    sb = addLine(sb, 2, "resp.setNode(node);");
                    sb = addLine(sb, 2, "LinkedList<PDAnswer> pdAnswers = new LinkedList<PDAnswer>();");
                    sb = addLine(sb, 2, "pdAnswers.add(this);");
                    sb = addLine(sb, 2, "resp.setPdAnswers(pdAnswers);");
                    sb = addLine(sb, 2, "return resp;");
                }
                sb = addLine(sb, 1, "}");
                sb = addLine(sb, 0, "");
            }

            //extract all the tokens and their child (to get the fields' names)
            TokenType[] tokens = pdAns.getTokenArray();
            // Counts, per token kind, how many values the payload carries; a count above 1 makes
            // the member an array.
            HashMap<TokenKind.Enum, Integer> fieldInfos = getFieldInfos(tokens, 1);

            sb = createGetterAndSetter(sb, fieldInfos, true, true);

            //constructor which sets the attributes values
            String constructorSign = null;
            // The content type follows the incoming binary flag read before the loop, so the
            // generated constructor calls the matching overload of parsePDAnswerContent.
            if (fromByteArray) {
                constructorSign = pdAnsName + "(WSNNode node, byte[] content, List<Pair<?>> initialValues)";
            } else {
                constructorSign = pdAnsName + "(WSNNode node, String content, List<Pair<?>> initialValues)";
            }
            // The constructor signature text is also the key used to find custom constructor code,
            // so the stored method attribute must equal it ignoring case.
            String customCodeCtor = retrieveJavaCode(PACKAGE_PDANSWERS, pdAnsName, constructorSign);

            sb = addLine(sb, 1, "public " + constructorSign + " {");
            sb = addLine(sb, 2, "super(node);");

            if (!Plat1CommonUtils.isNullOrEmpty(customCodeCtor)) {
                sb.append(customCodeCtor);
                sb = addLine(sb, 0, "");
            } else {
                // Generated default: parse the content against the class's tokens, group the
                // values by kind through fillValuesMap, then copy each kind into its member.
                sb = addLine(sb, 2, "IDoryCreator doryCreat = DoryStateManager.getDoryCreator();");
                sb = addLine(sb, 2, "List<Pair<?>> parsedContent = doryCreat.parsePDAnswerContent(content, tokens, initialValues);");
                sb = addLine(sb, 2, "Map<TokenKind.Enum, List<?>> parsedFields = doryCreat.fillValuesMap(parsedContent, initialValues, true);");
                sb = addLine(sb, 2, "if (parsedFields == null) {");
                sb = addLine(sb, 3, "LOGGER.error(\"Cannot parse fields of incoming content\");");
                sb = addLine(sb, 3, "return;");
                sb = addLine(sb, 2, "}");
                // HashMap iteration order is unspecified, so the order of these blocks in the
                // generated file is not fixed. Kinds without a Java class (getClassOfTokenType
                // returns null) have no member and are skipped.
                for (TokenKind.Enum tokType : fieldInfos.keySet()) {
                    attrName = "_" + tokType;
                    Class<?> tokenClass = getClassOfTokenType(tokType, true);
                    if (tokenClass == null) {
                        continue;
                    }
                    sb = addLine(sb, 2, "//fill '" + attrName + "' member:");
                    sb = addLine(sb, 2, "TokenKind.Enum " + attrName+ "Enum"
                            + " = TokenKind.Enum.forString(\"" + tokType + "\");");
                    sb = addLine(sb, 2, "if (parsedFields.containsKey(" + attrName+ "Enum)) {");
                    sb = addLine(sb, 3, "List<?> values = parsedFields.get(" + attrName+ "Enum);");
                    sb = addLine(sb, 3, "if (values != null) ");

                    String className = tokenClass.getCanonicalName();
                    int rank = fieldInfos.get(tokType);
                    // Example: an Integer kind counted 3 times generates "_K = values.toArray(new
                    // java.lang.Integer[0]);"; for byte[] the canonical name "byte[]" becomes
                    // "byte[0]", giving "new byte[0][0]". A kind counted once generates a cast of
                    // the first value.
                    if (rank > 1) {
                        className = className.replace("[]", "[0]");
                        sb = addLine(sb, 4, attrName + " = values.toArray(new " + className + "[0]);");
                    } else {
                        sb = addLine(sb, 4, attrName + " = (" + className + ")values.get(0);");
                    }
                    sb = addLine(sb, 2, "}");
                }
            }
            if (addGetResponseMethod) {
                sb = addLine(sb, 2, "setOnlyResponse(true);");
            }
            sb = addLine(sb, 1, "}");
            sb = addLine(sb, 0, "");

            //extra custom code
            String furtherCustomCode = retrieveJavaCode(PACKAGE_PDANSWERS, pdAnsName, null);
            if (!Plat1CommonUtils.isNullOrEmpty(furtherCustomCode)) {
                sb.append(furtherCustomCode);
                sb = addLine(sb, 0, "");
            }

            sb = addLine(sb, 0, "}");
            File pdAnsFile = new File(getClassFileAbsolutePath(PACKAGE_PDANSWERS, pdAnsName));

            if (getResourceHandler().writeTextFile(sb.toString(), pdAnsFile.getAbsolutePath()) == null) {
                LOGGER.error("Cannot write file for PDAnswer:" + pdAnsName);
                return false;
            }

            LOGGER.info("Successfully written file for PDAnswer:" + pdAnsName);
        }

        //Now the custom code of the visit methods is replaced.
        HALContentVisitType halVisit = xmlStructure.getHALContentVisit();
        // After all PDAnswer files, the HAL visit fragment is injected into CustomMessage and the
        // other visit variant's placeholder is emptied; which one is filled follows
        // visitBinaryContent, matching the method name setHALContentVisit stored.
        if (halVisit == null) {
            LOGGER.error("Cannot find hal visit content element");
            return false;
        }
        if (!replaceJavaCustomCode(halVisit)) {
            return false;
        }
        //the visit method of class 'CustomMessage' gets empty custom code
        if (!replaceJavaCustomCode(createJavaCodeFragment(PACKAGE_ROOT, "CustomMessage",
                halVisit.getVisitBinaryContent() ? "PDAnswer visit(WSNRequestType type, Object[] content)" : "PDAnswer visit(byte[] content)", ""))) {
            return false;
        }
        return true;
    }

    // Emits, per kind, a private member "_<kind>", a getter and optionally a setter whose
    // parameter is "__<kind>". The member type comes from getClassOfTokenType for the direction
    // given by isPDAnswer, with "[]" added when the count is above 1. Example: an Integer kind
    // counted 2 times gives "private java.lang.Integer[] _K;".
    private StringBuilder createGetterAndSetter(StringBuilder sb, HashMap<TokenKind.Enum, Integer> fieldsInfo,
            boolean addSetter, boolean isPDAnswer) {
        for (TokenKind.Enum tokType : fieldsInfo.keySet()) {
            int rank = fieldsInfo.get(tokType);
            Class<?> getterClass = getClassOfTokenType(tokType, isPDAnswer);
            if (getterClass == null) {
                continue;
            }
            String fieldType = getterClass.getCanonicalName();
            if (rank > 1) {
                fieldType = fieldType + "[] ";
            } else {
                fieldType = fieldType + " ";
            }
            String attrName = "_" + tokType;

            sb = addLine(sb, 1, "");
            sb = addLine(sb, 1, "private " + fieldType + attrName + ";");
            sb = addLine(sb, 1, "");
            String methodName = Plat1CommonUtils.capitalizeFirstLetter(attrName);
            sb = addLine(sb, 1, "public " + fieldType + "get" + methodName + "() {");
            sb = addLine(sb, 2, "return " + attrName + ";");
            sb = addLine(sb, 1, "}");
            sb = addLine(sb, 1, "");

            if (addSetter) {
                sb = addLine(sb, 1, "public void set" + methodName + "(" + fieldType + "__" + tokType + ") {");
                sb = addLine(sb, 2, attrName + " = __" + tokType + ";");
                sb = addLine(sb, 1, "}");
                sb = addLine(sb, 1, "");
            }
        }

        return sb;
    }

    /**
     * Generates file of the PDCalls.
     *
     * @param previousPluginExists boolean value which informs if previous plug-in exists.
     * @return boolean value which informs if generate operation finished fine.
     */
    private boolean generatePDCalls(boolean previousPluginExists) {
        // Writes one class per PDCall, each extending PDCall and building its payload in
        // getContent(). No M2MPDobjects element fails the step; an empty list succeeds.
        M2MPDobjectsType objs = xmlStructure.getM2MPDobjects();
        if (objs == null) {
            LOGGER.error("Cannot find M2MPDobjects fragment");
            return false;
        }

        PdCallType[] pdCalls = objs.getPdcallArray();
        if (Plat1CommonUtils.isNullOrEmpty(pdCalls)) {
            LOGGER.warn("No PDCalls defined");
            return true;
        }

        for (PdCallType pdCall : pdCalls) {
            String pdCallName = pdCall.getName();
            StringBuilder sb = new StringBuilder();
            String attrName;
            String methodName;
            boolean addDirectPDAnswer = false;

            // addDirectPDAnswer stays false when the attribute is absent.
            if (pdCall.isSetAddDirectPDAnswer()) {
                addDirectPDAnswer = pdCall.getAddDirectPDAnswer();
            }

            sb = addLine(sb, 0, "package " + preparePackage(PACKAGE_PDCALLS) + ";");
            sb = addLine(sb, 0, "import com.sap.iotservices.gateway.core.acsi.DoryStateManager;");
            sb = addLine(sb, 0, "import com.sap.iotservices.gateway.IDoryCreator;");
            sb = addLine(sb, 0, "import java.util.Map;");
            sb = addLine(sb, 0, "import java.util.List;");
            sb = addLine(sb, 0, "import java.util.ArrayList;");
            sb = addLine(sb, 0, "import java.util.HashMap;");
            sb = addLine(sb, 0, "import com.sap.iotservices.network.node.WSNNode;");
            sb = addLine(sb, 0, "import com.sap.iotservices.xsd.gatewaysdk.TokenKind;");
            sb = addLine(sb, 0, "import com.sap.iotservices.xsd.gatewaysdk.TokenType;");
            if (addDirectPDAnswer) {
                sb = addLine(sb, 0, "import com.sap.iotservices.gateway.core.acsi.PDAnswer;");
            }
            sb = addLine(sb, 0, "import com.sap.iotservices.gateway.core.acsi.PDCall;");
            sb = addLine(sb, 0, "import com.sap.iotservices.logger.Plat1Logger;");
            sb = addLine(sb, 0, "import com.sap.iotservices.systeminfo.ILogger;");
            sb = addLine(sb, 0, "");

            sb = addLine(sb, 0, "public class " + pdCallName + " extends PDCall {");
            sb = addLine(sb, 1, "private static TokenType[] tokens = DoryStateManager.getDoryCreator()."
                + "getPDCallTokens(\"" + pdCallName + "\");");
            sb = addLine(sb, 1, "static ILogger LOGGER = new Plat1Logger(" + pdCallName + ".class);");
            sb = addLine(sb, 0, "");

            methodName = "public " + pdCallName + "(WSNNode node)";
            sb = addLine(sb, 1, methodName + " {");
            sb = addLine(sb, 2, "super(node);");
            sb = addLine(sb, 1, "}");
            sb = addLine(sb, 0, "");

            //automatic response - not needed in every case
            methodName = "PDAnswer getDirectAnswer()";
            String getDirectCode = retrieveJavaCode(PACKAGE_PDCALLS, pdCallName, methodName);
            // getDirectAnswer() is generated only when the flag is set and custom code exists; it
            // marks the call send-only-once before running that code.
            if (addDirectPDAnswer && !Plat1CommonUtils.isNullOrEmpty(getDirectCode)) {
                methodName = "public " + methodName;
                sb = addLine(sb, 1, methodName + " {");
                sb = addLine(sb, 2, "this.setSendOnlyOnce(true);");
                sb.append(getDirectCode);
                sb = addLine(sb, 1, "}");
                sb = addLine(sb, 0, "");
            }

            //extract all the tokens and their child (to get the fields' names)
            TokenType[] tokens = pdCall.getTokenArray();
            HashMap<TokenKind.Enum, Integer> fieldInfos = getFieldInfos(tokens, 1);

            sb = createGetterAndSetter(sb, fieldInfos, true, false);

            sb = addLine(sb, 1, "public byte[] getContent() {");
            methodName = "byte[] getContent()";
            // Custom getContent code replaces the generated body entirely.
            String getContentCode = retrieveJavaCode(PACKAGE_PDCALLS, pdCallName, methodName);

            if (!Plat1CommonUtils.isNullOrEmpty(getContentCode)) {
                sb.append(getContentCode);
            } else {
                // Generated default: put each member's values into a kind-to-list map and let
                // formatPDCallContent encode them with the class's tokens. Example: an Integer[]
                // member _K holding 2 values becomes listK with both, stored under kind K.
                sb = addLine(sb, 2, "IDoryCreator doryCreat = DoryStateManager.getDoryCreator();");
                sb = addLine(sb, 2, "Map<TokenKind.Enum, List<?>> availInfo = new HashMap<TokenKind.Enum, List<?>>();");
                for (TokenKind.Enum tokType : fieldInfos.keySet()) {
                    attrName = "_" + tokType;
                    Class<?> tokenClass = getClassOfTokenType(tokType, false);
                    if (tokenClass == null) {
                        continue;
                    }
                    String className = tokenClass.getCanonicalName();
                    sb = addLine(sb, 2, "//fill '" + attrName + "' member:");
                    String listName = "list" + tokType;
                    sb = addLine(sb, 2, "List<" + className + "> " + listName + " = new ArrayList<" + className + ">();");

                    int rank = fieldInfos.get(tokType);
                    if (rank > 1) {
                        sb = addLine(sb, 2, "for (" + className + " tmp : " + attrName+ ") {");
                        sb = addLine(sb, 3, listName+ ".add(tmp);");
                        sb = addLine(sb, 2, "}");
                    } else {
                        sb = addLine(sb, 2, listName + ".add(" + attrName + ");");
                    }
                    sb = addLine(sb, 2, "availInfo.put(TokenKind.Enum.forString(\"" + tokType + "\"), " + listName + ");");
                    sb = addLine(sb, 2, " ");
                }

                sb = addLine(sb, 2, "return doryCreat.formatPDCallContent(tokens, availInfo);");
            }
            sb = addLine(sb, 1, "}");
            sb = addLine(sb, 0, "");

            //extra custom code
            String furtherCustomCode = retrieveJavaCode(PACKAGE_PDCALLS, pdCallName, null);
            if (!Plat1CommonUtils.isNullOrEmpty(furtherCustomCode)) {
                sb.append(furtherCustomCode);
                sb = addLine(sb, 0, "");
            }

            sb = addLine(sb, 0, "}");

            File pdCallFile = new File(getClassFileAbsolutePath(PACKAGE_PDCALLS, pdCallName));
            if (getResourceHandler().writeTextFile(sb.toString(), pdCallFile.getAbsolutePath()) == null) {
                LOGGER.error("Cannot write file for PDCall:" + pdCallName);
                return false;
            }

            LOGGER.info("Successfully written file for PDCall:" + pdCallName);
        }

        return true;
    }

    // Walks the token tree and returns, per kind, how many values it will hold. Each token adds
    // cycles for its kind and, if set, for its meaning. Children of an 'if' token (case 2) count
    // with the current multiplier; children of a 'for' token (case 4) count with that loop's own
    // count. The if and for kinds are counted too, but getClassOfTokenType gives them no class, so
    // no member is generated.
    private HashMap<TokenKind.Enum, Integer> getFieldInfos(TokenType[] tokens, int cycles) {
        HashMap<TokenKind.Enum, Integer> infos = new HashMap<TokenKind.Enum, Integer>();
        if (!Plat1CommonUtils.isNullOrEmpty(tokens)) {
            for (TokenType tok : tokens) {
                infos = fillFieldsMap(infos, tok.getType(), cycles);
                if (tok.isSetMeaning()) {
                    infos = fillFieldsMap(infos, tok.getMeaning(), cycles);
                }
                HashMap<TokenKind.Enum, Integer> childrenInfo = null;
                //only 'if' and 'for' tokens have children to visit
                switch (tok.getType().intValue()) {
                case 2:
                    IfType ifToken = tok.getIf();
                    if (ifToken != null) {
                        childrenInfo = getFieldInfos(ifToken.getTokenArray(), cycles);
                    }
                    break;
                case 4:
                    ForType forToken = tok.getFor();
                    if (forToken != null) {
                        // Loop count: value minus initloopvar (0 when absent), but at least 2, so
                        // a loop member is always generated as an array. Example: initloopvar 1
                        // and value 6 give 5; value 1 gives 2.
                        int numOfCycles = 2;
                        int initLoop = 0;
                        if (forToken.isSetInitloopvar()) {
                            initLoop = forToken.getInitloopvar();
                        }
                        if ((forToken.getValue() - initLoop) > 1) {
                            numOfCycles = forToken.getValue() - initLoop;
                        }
                        childrenInfo = getFieldInfos(forToken.getTokenArray(), numOfCycles);
                    }
                    break;
                default:
                    break;
                }
                if (childrenInfo != null) {
                    for (TokenKind.Enum childrenKey : childrenInfo.keySet()) {
                        infos = fillFieldsMap(infos, childrenKey, childrenInfo.get(childrenKey));
                    }
                }
            }
        }
        return infos;
    }

    // Groups parsed pairs by token kind, keeping their order, then adds a default only for a kind
    // not yet in the map. Values are cast to the class getClassOfTokenType gives, so a mismatch
    // throws ClassCastException; unknown names and kinds without a class are left out. Example:
    // pairs (K,1),(K,2) with defaults (K,9),(L,5),(L,6) give K=[1,2], L=[5].
    @Override
    public Map<TokenKind.Enum, List<?>> fillValuesMap(List<Pair<?>> pairs, List<Pair<?>> defaultValues, boolean incomingStream) {
        Map<TokenKind.Enum, List<?>> res = new HashMap<TokenKind.Enum, List<?>>();
        if (pairs != null) {
            for (Pair<?> pair : pairs) {
                TokenKind.Enum kind = TokenKind.Enum.forString(pair.getKey());
                if (kind == null) {
                    LOGGER.warn("Cannot find TokenKind.Enum for value: " + pair.getKey());
                    continue;
                }
                Class<?> tokenClass = getClassOfTokenType(kind, incomingStream);
                res = manageListForValuesMap(tokenClass, pair, res, kind);
            }
        }

        if (defaultValues != null) {
            for (Pair<?> defVal : defaultValues) {
                TokenKind.Enum kind = TokenKind.Enum.forString(defVal.getKey());
                if (kind == null) {
                    LOGGER.warn("Cannot find TokenKind.Enum for default value: " + defVal.getKey());
                    continue;
                }
                if (!res.containsKey(kind)) {
                    Class<?> tokenClass = getClassOfTokenType(kind, incomingStream);
                    res = manageListForValuesMap(tokenClass, defVal, res, kind);
                }
            }
        }

        return res;
    }

    // Rebuilds the existing list through getTypedList, appends the cast value and stores the new
    // list, so each kind ends with a List<T>. A null class, pair or kind leaves the map unchanged.
    private <T> Map<TokenKind.Enum, List<?>> manageListForValuesMap(Class<T> tokenClass, Pair<?> pair,
            Map<TokenKind.Enum, List<?>> res, TokenKind.Enum kind) {
        if (tokenClass == null || pair == null || kind == null) {
            return res;
        }

        List<T> values = null;
        if (res.containsKey(kind)) {
            values = getTypedList(tokenClass, res.get(kind));
        } else {
            values = new ArrayList<T>();
        }
        values.add(tokenClass.cast(pair.getValue()));
        res.put(kind, values);

        return res;
    }

    // Copies input into a new list, casting each element; null input gives null.
    private <T> List<T> getTypedList(Class<T> clazz, List<?> input) {
        if (input == null) {
            return null;
        }
        List<T> res = new ArrayList<T>();
        for (Object o : input) {
            res.add(clazz.cast(o));
        }

        return res;
    }

    // Java type of a kind's values in generated members and value maps: the raw-content kinds are
    // String, or byte[] when parseAndFormatByteArray(incomingStream) selects binary mode; the
    // numeric kinds listed are Integer, case 12 is Long, and every other kind, the if and for
    // kinds included, gets null.
    public Class<?> getClassOfTokenType(TokenKind.Enum tokType, boolean incomingStream) {
        Class<?> clazz = null;
        switch (tokType.intValue()) {
        //kinds carried as raw content: byte[] or String
        case 3:
        case 9:
        case 13:
        case 14:
        case 19:
        case 20:
        case 22:
        case 23:
        case 24:
            clazz = String.class;
            if (parseAndFormatByteArray(incomingStream)) {
                clazz = byte[].class;
            }
            break;
        case 6:
        case 8:
        case 10:
        case 11:
        case 15:
        case 16:
        case 17:
        case 18:
        case 21:
            clazz = Integer.class;
            break;
        case 12:
            clazz = Long.class;
            break;
        default:
            break;
        }
        return clazz;
    }

	// Finds the first table whose id equals lutID ignoring case, then the first item whose value
	// matches; the search ends at that first table even when it lacks the item. Null or empty
	// arguments, or no DataStructures element, give null.
	@Override
	public LUTType.Item getLookUpTableItemByValue(String lutID, String value) {
		if (Plat1CommonUtils.isNullOrEmpty(lutID) || Plat1CommonUtils.isNullOrEmpty(value)) {
			return null;
		}
		DataStructuresType dataStruct = xmlStructure.getDataStructures();
		if (dataStruct == null) {
			return null;
		}
		LUTType[] luts = dataStruct.getLUTArray();
		if (luts == null) {
			return null;
		}
		for (LUTType lut : luts) {
			if (lut.getId().equalsIgnoreCase(lutID)) {
				LUTType.Item[] items = lut.getItemArray();
				if (items == null) {
					return null;
				} else {
					for (LUTType.Item i : items) {
						if (i.getValue().equalsIgnoreCase(value)) {
							return i;
						}
					}
					return null;
				}
			}
		}
		return null;
	}

	// Same search by key instead of value; the PDCall formatters and getLookUpTableItemMapping use
	// it.
	@Override
	public LUTType.Item getLookUpTableItem(String lutID, String key) {
		if (Plat1CommonUtils.isNullOrEmpty(lutID) || Plat1CommonUtils.isNullOrEmpty(key)) {
			return null;
		}
		DataStructuresType dataStruct = xmlStructure.getDataStructures();
		if (dataStruct == null) {
			return null;
		}
		LUTType[] luts = dataStruct.getLUTArray();
		if (luts == null) {
			return null;
		}
		for (LUTType lut : luts) {
			if (lut.getId().equalsIgnoreCase(lutID)) {
				LUTType.Item[] items = lut.getItemArray();
				if (items == null) {
					return null;
				} else {
					for (LUTType.Item i : items) {
						if (i.getKey().equalsIgnoreCase(key)) {
							return i;
						}
					}
					return null;
				}
			}
		}
		return null;
	}

	// Resolves an item by key and returns the text of its mapping for plat1Key, or null at the
	// first missing piece.
	@Override
	public String getLookUpTableItemMapping(String lutID, String key, String plat1Key) {
		if (Plat1CommonUtils.isNullOrEmpty(plat1Key)) {
			return null;
		}
		LUTType.Item i = getLookUpTableItem(lutID, key);
		if (i == null) {
			return null;
		}
		return getMappingValue(i, plat1Key);
	}

	// Text of the first mapping whose plat1Key matches ignoring case.
	private String getMappingValue(LUTType.Item i, String plat1Key) {
		LUTType.Item.Mapping[] mappings = i.getMappingArray();
		if (mappings != null) {
			for (LUTType.Item.Mapping m : mappings) {
				if (m.getPlat1Key().equalsIgnoreCase(plat1Key)) {
					return m.getStringValue();
				}
			}
		}
		return null;
	}

	// Same as getLookUpTableItemMapping, but the item is found by value.
	@Override
	public String getLookUpTableItemMappingByValue(String lutID, String value, String plat1Key) {
		if (Plat1CommonUtils.isNullOrEmpty(plat1Key)) {
			return null;
		}
		LUTType.Item i = getLookUpTableItemByValue(lutID, value);
		if (i == null) {
			return null;
		}
		return getMappingValue(i, plat1Key);
	}

	// Token list of the first PDAnswer with that name, ignoring case; generated PDAnswer classes
	// call it at class load.
	@Override
	public TokenType[] getPDAnswerTokens(String pdAnswerName) {
		if (Plat1CommonUtils.isNullOrEmpty(pdAnswerName)) {
			return null;
		}
		M2MPDobjectsType m2mObjs = xmlStructure.getM2MPDobjects();
		if (m2mObjs == null) {
			return null;
		}
		PdAnswerType[] pdAnswers = m2mObjs.getPdanswerArray();
		if (pdAnswers == null) {
			return null;
		}
		for (PdAnswerType pdAns : pdAnswers) {
			if (pdAns.getName().equalsIgnoreCase(pdAnswerName)) {
				return pdAns.getTokenArray();
			}
		}
		return null;
	}

	// Token list of the first PDCall with that name, ignoring case; generated PDCall classes call
	// it at class load.
	@Override
	public TokenType[] getPDCallTokens(String pdCallName) {
		if (Plat1CommonUtils.isNullOrEmpty(pdCallName)) {
			return null;
		}
		M2MPDobjectsType m2mObjs = xmlStructure.getM2MPDobjects();
		if (m2mObjs == null) {
			return null;
		}
		PdCallType[] pdCalls = m2mObjs.getPdcallArray();
		if (pdCalls == null) {
			return null;
		}
		for (PdCallType pdCall : pdCalls) {
			if (pdCall.getName().equalsIgnoreCase(pdCallName)) {
				return pdCall.getTokenArray();
			}
		}
		return null;
	}

	// Creates a standalone token of kind CONST whose text content is value, inserted through a
	// cursor; it is not attached to the structure.
	@Override
	public TokenType createConstToken(String value) {
		TokenType tok = TokenType.Factory.newInstance();
		XmlCursor xmlCursor = tok.newCursor();
		xmlCursor.toFirstContentToken();
		xmlCursor.insertChars(value);
		xmlCursor.dispose();
		tok.setType(TokenKind.CONST);
		return tok;
	}

	// Builds a detached fragment; with a null or empty methodName no method attribute is written,
	// which retrieveJavaCodeFragment treats as the class's extra-code slot. The package goes
	// through preparePackage.
	@Override
	public JavaCodeType createJavaCodeFragment(String packageName, String className, String methodName, String code) {
		JavaCodeType codeForward = JavaCodeType.Factory.newInstance();
		codeForward.setClassName(className);
		codeForward.setPackage(preparePackage(packageName));
		if (!Plat1CommonUtils.isNullOrEmpty(methodName)) {
			codeForward.setMethod(methodName);
		}
		codeForward.setStringValue(code);
		return codeForward;
	}

	// Parses string content from position 0 with no loop variable. initialValues serves as the
	// accumulator, so the caller's list also receives the parsed pairs; a null list is replaced by
	// a new one. Null means a parse step failed.
	@Override
	public List<Pair<?>> parsePDAnswerContent(String content, TokenType[] tokens, List<Pair<?>> initialValues) {
		ParsePDAnswerResult res = parsePDAnswerContentRecursive(content, tokens, 0, "", 0,
				initialValues == null ? new ArrayList<>() : initialValues);
		if (res == null) {
			return null;
		}
		return res.result;
	}

	// Byte counterpart of the method above, with the same accumulator rule.
	public List<Pair<?>> parsePDAnswerContent(byte[] content, TokenType[] tokens, List<Pair<?>> initialValues) {
		ParsePDAnswerResult res = parsePDAnswerContentRecursive(content, tokens, 0, "", 0,
				initialValues == null ? new ArrayList<>() : initialValues);
		if (res == null) {
			return null;
		}
		return res.result;
	}

	// Copies exactly the token's length from curPos; returns null when fewer bytes remain.
	// Example: 5 bytes, curPos 3 and length 4 need 7, so the result is null.
	private byte[] getCurrentContent(byte[] content, int curPos, TokenType curToken) {
		// retrieve current content
		int len = curToken.getLength();
		byte[] result = new byte[len];
		if (content.length < curPos + len) {
			// not enough bytes left for this token
			return null;
		}
		System.arraycopy(content, curPos, result, 0, len);
		return result;
	}

	// Length comes from the token's length attribute, else from the length of its text. With a
	// separator the chunk ends at the first separator at or after curPos, capped at the length
	// when one is set. Example: "AB;CD", pos 0, separator ";", no length and empty text give "AB";
	// with length 1 they give "A". Near the end only the remaining text is returned.
	private String getCurrentContent(String content, int curPos, TokenType curToken) {
		// retrieve current content
		if (content.length() < curPos) {
			// everything was already consumed!
			return "";
		}
		int len = 0;
		if (curToken.isSetLength()) {
			len = curToken.getLength();
		} else {
			String tokenContent = getText(curToken);
			if (tokenContent != null) {
				len = tokenContent.length();
			}
		}
		int endIndex = curPos + len;
		if (curToken.isSetSeparator()) {
			int indexOfSep = content.indexOf(curToken.getSeparator(), curPos);
			int lastVal = len;
			if (indexOfSep >= curPos) {
				if (len > 0) {
					lastVal = Math.min(lastVal, (indexOfSep - curPos));
				} else {
					lastVal = indexOfSep - curPos;
				}
			}
			endIndex = curPos + lastVal;
		}
		if (content.length() < endIndex) {
			// just copy the string residuals
			return content.substring(curPos);
		}
		return content.substring(curPos, endIndex);
	}

	// Carries the pair list and the position reached; callers copy consumedPositions straight into
	// pos.
	private static class ParsePDAnswerResult {

		List<Pair<?>> result;
		int consumedPositions;

		public ParsePDAnswerResult(List<Pair<?>> result, int consumedPositions) {
			this.result = result;
			this.consumedPositions = consumedPositions;
		}
	}

	// Recursive binary parser: walks the tokens, adds a (kind, value, data type) pair for each
	// value read and advances pos; 'if' and 'for' tokens recurse on their children from the
	// current pos. A null from any step aborts the whole parse.
	private ParsePDAnswerResult parsePDAnswerContentRecursive(byte[] content, TokenType[] tokens, int loopIndex, String loopVarName, int pos, List<Pair<?>> availInfo) {
		if (availInfo == null) {
			availInfo = new ArrayList<>();
		}
		if (content == null) {
			LOGGER.error("Null content");
			return null;
		}
		if (Plat1CommonUtils.isNullOrEmpty(tokens)) {
			return new ParsePDAnswerResult(availInfo, 0);
		}
		IByteConverter bConv = getByteConverter();
		for (TokenType tok : tokens) {
			switch (tok.getType().intValue()) {
				case 1:
					// Constant tokens compare their text, converted to bytes, with the bytes read
					// for the token's length; a mismatch is only logged and parsing goes on,
					// advancing by the constant's length.
					byte[] constVal = bConv.stringToByteArray(getText(tok), "", -1);
					// retrieve current content
					byte[] contentToken = getCurrentContent(content, pos, tok);
					if (contentToken == null) {
						LOGGER.error("Cannot retrieve current content from:" + bConv.byteArrayToString(content));
						return null;
					}
					if (!Arrays.equals(constVal, contentToken)) {
						LOGGER.warn("Constant value doesn't match with retrieved content: " + bConv.byteArrayToString(constVal) + " vs. " + bConv.byteArrayToString(contentToken));
					}
					pos += constVal.length;
					break;
				case 2:
					IfType ifToken = tok.getIf();
					if (ifToken == null) {
						LOGGER.error("Cannot find 'if' token");
						return null;
					}
					try {
						// Conditions may use values parsed so far: availInfo is regrouped by kind
						// as defaults, which keeps the first value of each kind, the one
						// getConstantCheckValue reads. Any exception, such as a non-numeric
						// constant, aborts the parse.
						Boolean doAction = checkIfCondition(ifToken, loopVarName, fillValuesMap(null, availInfo, true), loopIndex);
						if (doAction == null) {
							return null;
						}
						if (doAction) {
							ParsePDAnswerResult ifRes = parsePDAnswerContentRecursive(content, ifToken.getTokenArray(), loopIndex, loopVarName, pos, availInfo);
							if (ifRes == null) {
								return null;
							}
							if (ifRes.result != null) {
								availInfo = ifRes.result;
								pos = ifRes.consumedPositions;
							} else {
								return null;
							}
						}
					} catch (Exception e) {
						LOGGER.warn("Up to now we can check conditions only on the loop var in the form: <loopVar> <operator> <constant>", e);
						return null;
					}
					break;
				case 3:
					byte[] contentKey = getCurrentContent(content, pos, tok);
					if (contentKey == null) {
						LOGGER.error("Cannot retrieve current content from:" + bConv.byteArrayToString(content));
						return null;
					}
					// Lookup-table tokens render their bytes as a string and look it up by value
					// in the table named by ref; a hit is stored as bytes under the token's
					// meaning, or under its own kind when it has none. pos advances by the length
					// even without a hit.
					LUTType.Item item = getLookUpTableItemByValue(tok.getRef(), bConv.byteArrayToString(contentKey));
					if (item != null) {
						TokenKind.Enum meaningType = tok.getMeaning();
						if (meaningType != null) {
							availInfo.add(new Pair<>(meaningType.toString(), bConv.stringToByteArray(item.getValue(), "", -1), WSNdataType.ByteBlob));
						} else {
							availInfo.add(new Pair<>(tok.getType().toString(), bConv.stringToByteArray(item.getValue(), "", -1), WSNdataType.ByteBlob));
						}
					}
					pos += tok.getLength();
					break;
				case 4:
					ForType forToken = tok.getFor();
					if (forToken == null) {
						LOGGER.error("Cannot find 'for' token");
						return null;
					}
					// Loop bounds run from initloopvar (default 1) to value, or to the integer
					// parsed earlier under the kind named by endloopvar. Example: endloopvar
					// naming a kind already parsed as 3 runs index 1, 2, 3, stopping sooner if the
					// content runs out.
					int index=1;
					if (forToken.isSetInitloopvar()) {
						index=forToken.getInitloopvar();
					}
					String loopVar = "index";
					if (forToken.isSetLoopvar()) {
						loopVar = forToken.getLoopvar();
					}
					int end = forToken.getValue();
					if (forToken.isSetEndloopvar()) {
						String endVar=forToken.getEndloopvar();
						Integer maxLoopVar=getIntInfoForPairList(availInfo, endVar);
						if(maxLoopVar!=null){
							end=maxLoopVar;
						} else {
							LOGGER.warn("Cannot guess max loop var from available info, defaulting to constant value specified in dory-structure.xml: "+end);
						}
					}
					// stop early once the whole content has been consumed
					for (; index <= end && pos < content.length; index++) {
						ParsePDAnswerResult loopRes = parsePDAnswerContentRecursive(content, forToken.getTokenArray(), index, loopVar, pos, availInfo);
						if (loopRes == null) {
							return null;
						}
						if (loopRes.result != null) {
							availInfo = loopRes.result;
							pos = loopRes.consumedPositions;
						} else {
							return null;
						}
					}
					break;
				case 5:
					// Skipped bytes: only the position moves.
					int noMatchLen = tok.getLength();
					pos += noMatchLen;
					break;
				case 6:
				case 7:
				case 8:
				case 10:
				case 11:
				case 15:
				case 16:
				case 17:
				case 18:
				case 21:
					// Numeric kinds: the token length selects the decoder (1, 2, 4 or 8 bytes);
					// another length adds no pair but still advances pos. hasBytes first makes
					// sure the bytes exist.
					if (!hasBytes(content, pos, tok.getLength())) {
						LOGGER.error("Not enough bytes at pos " + pos + " for content: " + bConv.byteArrayToString(content));
						return null;
					}
					switch (tok.getLength()) {
						case 1:
							availInfo.add(new Pair<>(tok.getType().toString(), Integer.valueOf(content[pos]), WSNdataType.UINT8));
							break;
						case 2:
							availInfo.add(new Pair<>(tok.getType().toString(), Integer.valueOf(bConv.byteArrayToInt(content, pos, true)), WSNdataType.UINT16));
							break;
						case 4:
							availInfo.add(new Pair<>(tok.getType().toString(), Integer.valueOf((int) bConv.byteArrayToLong(content, pos)), WSNdataType.UINT32));
							break;
						case 8:
							availInfo.add(new Pair<>(tok.getType().toString(), Integer.valueOf((int) bConv.byteArrayToULong(content, pos)), WSNdataType.UINT32));
							break;
						default:
							break;
					}
					pos += tok.getLength();
					break;
				case 9:
				case 13:
				case 14:
				case 19:
				case 20:
				case 22:
				case 23:
				case 24:
					// Raw kinds store the token-length slice as a byte blob.
					byte[] curContent = getCurrentContent(content, pos, tok);
					availInfo.add(new Pair<>(tok.getType().toString(), curContent, WSNdataType.ByteBlob));
					pos += tok.getLength();
					break;
				case 12:
					// Same as the integer kinds, but the values are Long.
					if (!hasBytes(content, pos, tok.getLength())) {
						LOGGER.error("Not enough bytes at pos " + pos + " for content: " + bConv.byteArrayToString(content));
						return null;
					}
					switch (tok.getLength()) {
						case 1:
							availInfo.add(new Pair<>(tok.getType().toString(), Long.valueOf(content[pos]), WSNdataType.UINT8));
							break;
						case 2:
							availInfo.add(new Pair<>(tok.getType().toString(), Long.valueOf(bConv.byteArrayToInt(content, pos, true)), WSNdataType.UINT16));
							break;
						case 4:
							availInfo.add(new Pair<>(tok.getType().toString(), Long.valueOf(bConv.byteArrayToLong(content, pos)), WSNdataType.UINT32));
							break;
						case 8:
							availInfo.add(new Pair<>(tok.getType().toString(), Long.valueOf(bConv.byteArrayToULong(content, pos)), WSNdataType.UINT32));
							break;
						default:
							break;
					}
					pos += tok.getLength();
					break;
				default:
					break;
			}
		}
		return new ParsePDAnswerResult(availInfo, pos);
	}

	// Uses long arithmetic so a large pos plus len cannot wrap around. Example: pos 2147483647 and
	// len 1 give 2147483648, beyond any array length, so the result is false.
	private static boolean hasBytes(byte[] content, int pos, int len) {
		return pos >= 0 && len >= 0 && (long) pos + len <= content.length;
	}

	// Value of the first pair whose key equals key ignoring case, parsed as a decimal integer from
	// its toString; an unparsable value gives null.
	private Integer getIntInfoForPairList(List<Pair<?>> availInfo, String key) {
		if (Plat1CommonUtils.isNullOrEmpty(availInfo) || Plat1CommonUtils.isNullOrEmpty(key)) {
			return null;
		}
		for (Pair<?> p : availInfo) {
			if (p.getKey().equalsIgnoreCase(key)) {
				try {
					return Integer.parseInt(p.getValue().toString());
				} catch (Exception e) {
					LOGGER.error("Cannot parse value of pair " + p + " due to " + e, e);
					return null;
				}
			}
		}
		return null;
	}

	// String counterpart of the binary parser with the same abort rules. Constants match ignoring
	// case; values are read through getCurrentContent so separators apply, and pos advances by the
	// characters actually read. An empty chunk for a value token aborts the parse.
	private ParsePDAnswerResult parsePDAnswerContentRecursive(String content, TokenType[] tokens, int loopIndex, String loopVarName, int pos, List<Pair<?>> availInfo) {
		if (availInfo == null) {
			availInfo = new ArrayList<>();
		}
		if (content == null) {
			LOGGER.error("Null content");
			return null;
		}
		if (Plat1CommonUtils.isNullOrEmpty(tokens)) {
			return new ParsePDAnswerResult(availInfo, 0);
		}
		for (TokenType tok : tokens) {
			switch (tok.getType().intValue()) {
				case 1:
					String constVal = getText(tok);
					// retrieve current content
					String contentToken = getCurrentContent(content, pos, tok);
					if (contentToken == null) {
						LOGGER.error("Cannot retrieve current content from:" + content);
						return null;
					}
					if (!constVal.equalsIgnoreCase(contentToken)) {
						LOGGER.warn("Constant value doesn't match with retrieved content: " + constVal + " vs. " + contentToken);
					}
					pos += constVal.length();
					break;
				case 2:
					IfType ifToken = tok.getIf();
					if (ifToken == null) {
						LOGGER.error("Cannot find 'if' token");
						return null;
					}
					try {
						Boolean doAction = checkIfCondition(ifToken, loopVarName, fillValuesMap(null, availInfo, true), loopIndex);
						if (doAction == null) {
							return null;
						}
						if (doAction) {
							ParsePDAnswerResult ifRes = parsePDAnswerContentRecursive(content, ifToken.getTokenArray(), loopIndex, loopVarName, pos, availInfo);
							if (ifRes == null) {
								return null;
							}
							if (ifRes.result != null) {
								availInfo = ifRes.result;
								pos = ifRes.consumedPositions;
							} else {
								return null;
							}
						}
					} catch (Exception e) {
						LOGGER.warn("Up to now we can check conditions only on the loop var in the form: <loopVar> <operator> <constant>", e);
						return null;
					}
					break;
				case 3:
					String contentKey = getCurrentContent(content, pos, tok);
					LUTType.Item item = getLookUpTableItemByValue(tok.getRef(), contentKey);
					if (item != null) {
						TokenKind.Enum meaningType = tok.getMeaning();
						// The table value passes through parseObject, so a custom: formatter on
						// the token can transform it.
						String val = parseObject(item.getValue(), tok, WSNdataType.UNICODEStr, String.class, "");
						if (meaningType != null) {
							availInfo.add(new Pair<>(meaningType.toString(), val, WSNdataType.UNICODEStr));
						} else {
							availInfo.add(new Pair<>(tok.getType().toString(), val, WSNdataType.UNICODEStr));
						}
					}
					pos += contentKey.length();
					break;
				case 4:
					ForType forToken = tok.getFor();
					if (forToken == null) {
						LOGGER.error("Cannot find 'for' token");
						return null;
					}
					int index = 1;
					if (forToken.isSetInitloopvar()) {
						index = forToken.getInitloopvar();
					}
					String loopVar = "index";
					if (forToken.isSetLoopvar()) {
						loopVar = forToken.getLoopvar();
					}
					int end = forToken.getValue();
					if (forToken.isSetEndloopvar()) {
						String endVar = forToken.getEndloopvar();
						Integer maxLoopVar = getIntInfoForPairList(availInfo, endVar);
						if (maxLoopVar != null) {
							end = maxLoopVar;
						} else {
							LOGGER.warn("Cannot guess max loop var from available info, defaulting to constant value specified in dory-structure.xml: " + end);
						}
					}
					// stop early once the whole content has been consumed
					for (; index <= end && pos < content.length(); index++) {
						ParsePDAnswerResult loopRes = parsePDAnswerContentRecursive(content, forToken.getTokenArray(), index, loopVar, pos, availInfo);
						if (loopRes == null) {
							return null;
						}
						if (loopRes.result != null) {
							availInfo = loopRes.result;
							pos = loopRes.consumedPositions;
						} else {
							return null;
						}
					}
					break;
				case 5:
					int noMatchLen = tok.getLength();
					pos += noMatchLen;
					break;
				case 6:
				case 7:
				case 8:
				case 10:
				case 11:
				case 15:
				case 16:
				case 17:
				case 18:
				case 21:
					String contentValInt = getCurrentContent(content, pos, tok);
					if (Plat1CommonUtils.isNullOrEmpty(contentValInt)) {
						LOGGER.error("Null or empty token content at pos " + pos + " for content '" + content + "'");
						return null;
					}
					// parsePair converts through parseObject: decimal, or hexadecimal when the
					// token's format contains "x"; a non-numeric chunk throws
					// NumberFormatException out of the parse.
					availInfo.add(parsePair(Integer.class, WSNdataType.INT32, tok, contentValInt, Integer.valueOf(-1)));
					pos += contentValInt.length();
					break;
				case 9:
				case 13:
				case 14:
				case 19:
				case 20:
				case 22:
				case 23:
				case 24:
					String curContent = getCurrentContent(content, pos, tok);
					if (Plat1CommonUtils.isNullOrEmpty(curContent)) {
						LOGGER.error("Null or empty token content at pos " + pos + " for content '" + content + "'");
						return null;
					}
					availInfo.add(parsePair(String.class, WSNdataType.UNICODEStr, tok, curContent, ""));
					pos += curContent.length();
					break;
				case 12:
					String contentValLong = getCurrentContent(content, pos, tok);
					if (Plat1CommonUtils.isNullOrEmpty(contentValLong)) {
						LOGGER.error("Null or empty token content at pos " + pos + " for content '" + content + "'");
						return null;
					}
					availInfo.add(parsePair(Long.class, WSNdataType.UINT32, tok, contentValLong, Long.valueOf(0L)));
					pos += contentValLong.length();
					break;
				default:
					break;
			}
		}
		return new ParsePDAnswerResult(availInfo, pos);
	}

	// Pair keyed by the token's own kind, not its meaning, with the parsed value and the given
	// data type.
	private <T> Pair<T> parsePair(Class<T> clazz, WSNdataType dataType, TokenType tok, String curContent, T defaultVal) {
		return new Pair<T>(tok.getType().toString(), parseObject(curContent, tok, dataType, clazz, defaultVal),
				dataType);	
	}

	/**
	 * This method returns the PDCall content corresponding to the Payload description in the dory-structure.xml
	 * file and the given Map of available information
	 * 
	 * @param tokens - Payload description from dory-structure.xml file
	 * @param availInfo - Map of available information
	 * @return The PDCall
	 */
	@Override
	public byte[] formatPDCallContent(TokenType[] tokens, Map<TokenKind.Enum, List<?>> availInfo) {
		// Binary mode follows the Sender's formatBinaryContent flag; string mode encodes the text
		// with String.getBytes(), which uses the platform default charset.
		if (parseAndFormatByteArray(false)) 
			return formatPDCallBinaryContent(tokens, 0, "", availInfo);
			
		String content = formatPDCallStringContent(tokens, 0, "", availInfo);
		if (content == null) 
			return null;
		
		return content.getBytes();
	}

	private String formatPDCallStringContent(TokenType[] tokens, int loopIndex, String loopVarName,
			Map<TokenKind.Enum, List<?>> availInfo) {
		if (Plat1CommonUtils.isNullOrEmpty(tokens))
			return "";

		if (availInfo == null) {
			LOGGER.error("No available info to fill PDCall");
			return null;
		}

		StringBuilder result = new StringBuilder();

		for (TokenType tok : tokens) {
			switch (tok.getType().intValue()) {
			case 3:
				String toSearch = getText(tok);
				if (toSearch != null) {
					// The token's text is the lookup key; a hit appends the item's value through
					// formatObject, a miss appends nothing.
					LUTType.Item item = getLookUpTableItem(tok.getRef(), toSearch);
					if (item != null) {
						String valToAppend = formatObject(item.getValue(), tok);
						result.append(valToAppend);
					}
				}

				break;
			case 1:
				result.append(getText(tok));
				break;
			case 2:
				IfType ifToken = tok.getIf();
				if (ifToken == null) {
					LOGGER.error("Cannot find 'if' token");
					return null;
				}

				try {
					Boolean doAction = checkIfCondition(ifToken, loopVarName, availInfo, loopIndex);
					if (doAction == null) {
						return null;
					} else if (doAction) {
						String ifRes = formatPDCallStringContent(ifToken.getTokenArray(), loopIndex, loopVarName, availInfo);
						if (ifRes != null) {
							result.append(ifRes);
						} else {
							return null;
						}
					}
				} catch (Exception e) {
					// Raised e.g. when the constant of the condition is not a number
					LOGGER.warn("Up to now we can check conditions only on the loop var in the form: <loopVar> <operator> <constant>", e);
					return null;
				}

				break;
			case 4:
				ForType forToken = tok.getFor();
				if (forToken == null) {
					LOGGER.error("Cannot find 'for' token");
					return null;
				}

				int index = 1;
				if (forToken.isSetInitloopvar())
					index = forToken.getInitloopvar();

				String loopVar = "index";
				if (forToken.isSetLoopvar()) 
					loopVar = forToken.getLoopvar();

				int end = forToken.getValue();

				for (; index <= end; index++) {
					// Iterations pass index - 1, so with the default start of 1 they read elements
					// 0, 1, 2 of each value list. Example: value 3 appends the children three
					// times with loopIndex 0, 1 and 2.
					String loopRes = formatPDCallStringContent(forToken.getTokenArray(), index - 1, loopVar, availInfo);
					if (loopRes != null) {
						result.append(loopRes);
					} else {
						return null;
					}
				}

				break;
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
			case 13:
			case 14:
			case 15:
			case 16:
			case 17:
			case 18:
			case 19:
			case 20:
			case 21:
			case 22:
			case 23:
			case 24:
				// A value missing at loopIndex, because the list is absent or too short, appends
				// nothing.
				Object toAppend = getCurrentObjFromValues(availInfo, tok, loopIndex, getClassOfTokenType(tok.getType(), false));
				if (toAppend != null) {
					String valToAppend = formatObject(toAppend, tok);
					result.append(valToAppend);
				}

				break;
			}
		}

		return result.toString();
	}

	// Cache of reflected formatter methods keyed by name, shared by all instances; the check and
	// insert happen while synchronized on the map.
	private static HashMap<String, Method> formatterMethods = new HashMap<String, Method>();
	
	// Loads the generated CustomFormatter class through the thread's context class loader and
	// finds the public method of that name taking one Object, as generateCustomClasses writes
	// them. Failures return null and are not cached, so the next call tries again.
	private Method getFormatterMethod(String signature) {
		synchronized (formatterMethods) {
			if (!formatterMethods.containsKey(signature)) {
				Class<?> cl = null;
				try {
					cl = Thread.currentThread().getContextClassLoader()
							.loadClass(preparePackage(PACKAGE_ROOT) + "." + "CustomFormatter");
					
				} catch (ClassNotFoundException e) {
					LOGGER.error("Cannot find class " + "CustomFormatter", e);
					return null;
				}
				
				if (cl == null) {
					LOGGER.error("Cannot load class " + "CustomFormatter");
					return null;
				}

				Method m = null;
				try {
					m = cl.getMethod(signature, Object.class);
				} catch (SecurityException e) {
					LOGGER.error("Cannot prepare method " + signature + " for class " + "CustomFormatter", e);
					return null;
				} catch (NoSuchMethodException e) {
					LOGGER.error("Cannot prepare method " + signature + " for class " + "CustomFormatter", e);
					return null;
				}
				
				if (m == null) {
					LOGGER.error(
							"Cannot load method " + signature + " for class " + "CustomFormatter");
					return null;
				}

				formatterMethods.put(signature, m);
			}
		}
				
		return formatterMethods.get(signature);
	}
	
	// Without a format the value's toString is used. "custom:<name>" calls that static formatter
	// and returns its result as is, without the length cut; any other format goes to String.format
	// and is then cut to the token length. Example: format "%04d", value 7, length 3 give "0007"
	// and then "000".
	private String formatObject(Object toAppend, TokenType tok) {
		String valToAppend = toAppend.toString();
		if (tok.isSetFormat()) {
			String frmt = tok.getFormat();
			if (frmt.startsWith("custom:")) {
				String customFormatter = frmt.substring("custom:".length());
				Method m = getFormatterMethod(customFormatter);
				if (m == null) {
					return "";
				}
				
				Object res = null;
				try {
					res = m.invoke(null, toAppend);
				} catch (IllegalArgumentException e) {
					LOGGER.error("Cannot invoke method " + customFormatter + " for class " + "CustomFormatter", e);
					return null;
				} catch (IllegalAccessException e) {
					LOGGER.error("Cannot invoke method " + customFormatter + " for class " + "CustomFormatter", e);
					return null;
				} catch (InvocationTargetException e) {
					LOGGER.error("Cannot invoke method " + customFormatter + " for class " + "CustomFormatter", e);
					return null;
				}
				
				if (res == null) {
					return null;
				}

				return res.toString();
				
			} else {
				valToAppend = String.format(tok.getFormat(), toAppend);
			}
		}

		if (tok.isSetLength() && valToAppend.length() > tok.getLength()) {
			valToAppend = valToAppend.substring(0, tok.getLength());
		}
		
		return valToAppend;
	}

	// Turns text into T by data type: strings are returned as they are, INT32 becomes Integer and
	// UINT32 Long, in base 16 when the format contains "x" and base 10 otherwise. Example: "1A"
	// with format "%x" gives 26. A custom: formatter result replaces the text first; empty text
	// gives defaultVal.
	private <T> T parseObject(String toParse, TokenType tok, WSNdataType dataType, Class<T> resType, T defaultVal) {
		if (Plat1CommonUtils.isNullOrEmpty(toParse))
			return defaultVal;

		String result = toParse;
		boolean isHexadecimal = false;
		if (tok.isSetFormat()) {
			String frmt = tok.getFormat();
			if (frmt.startsWith("custom:")) {
				String customFormatter = frmt.substring("custom:".length());
				Method m = getFormatterMethod(customFormatter);
				if (m == null) {
					return defaultVal;
				}
				
				Object res = null;
				try {
					res = m.invoke(null, toParse);
				} catch (IllegalArgumentException e) {
					LOGGER.error("Cannot invoke method " + customFormatter + " for class " + "CustomFormatter", e);
					return null;
				} catch (IllegalAccessException e) {
					LOGGER.error("Cannot invoke method " + customFormatter + " for class " + "CustomFormatter", e);
					return null;
				} catch (InvocationTargetException e) {
					LOGGER.error("Cannot invoke method " + customFormatter + " for class " + "CustomFormatter", e);
					return null;
				}
				
				if (res != null) {
					result = res.toString();
				}
			} else {
				isHexadecimal = frmt.contains("x");
			}
		}
		
		if (result == null) 
			return defaultVal;

		switch(dataType) {
		case ASCIIStr:
		case UNICODEStr:
			return (T)result;
		case INT32:
			return (T) new Integer(Integer.parseInt(result, isHexadecimal? 16 : 10));
		case UINT32:
			return (T) new Long(Long.parseLong(result, isHexadecimal? 16 : 10));
		}
		
		LOGGER.error("Cannot manage this data type:" + dataType);
		return defaultVal;
	}
	
	// Supports only "<loopVar> <op> <operand>" separated by single spaces, where loopVar equals
	// the current loop variable ignoring case and op is one of > >= < <= == !=. Example: "index >=
	// 2" with loopIndex 3 is true. A wrong shape gives null, which aborts the caller; an unknown
	// operator gives false.
	private Boolean checkIfCondition(IfType ifToken, String loopVarName, Map<TokenKind.Enum, List<?>> availInfo, int loopIndex) {
		String[] conditionTokens = ifToken.getCondition().split(" ");
		if (Plat1CommonUtils.isNullOrEmpty(conditionTokens) || conditionTokens.length != 3
				|| !conditionTokens[0].equalsIgnoreCase(loopVarName)
				|| Plat1CommonUtils.isNullOrEmpty(conditionTokens[2])) {
			LOGGER.warn("Up to now we can check conditions only on the loop var in the form: <loopVar> <operator> <constant | 'settableValue' | 'loopMaxNum'>");
			return null;
		}

		Integer constantCheck = getConstantCheckValue(availInfo, conditionTokens[2]);
		if (constantCheck == null) {
			return null;
		}
		
		return (conditionTokens[1].equals(">") && loopIndex > constantCheck.intValue())
				|| (conditionTokens[1].equals(">=") && loopIndex >= constantCheck.intValue())
				|| (conditionTokens[1].equals("<") && loopIndex < constantCheck.intValue())
				|| (conditionTokens[1].equals("<=") && loopIndex <= constantCheck.intValue())
				|| (conditionTokens[1].equals("==") && loopIndex == constantCheck.intValue())
				|| (conditionTokens[1].equals("!=") && loopIndex != constantCheck.intValue());
	}
	
	// A numeric operand is parsed directly, so a non-number throws NumberFormatException, which
	// the callers catch. "settableValue" and "loopMaxNum" take the first value stored under that
	// kind, or null when none exists.
	private Integer getConstantCheckValue(Map<TokenKind.Enum, List<?>> availInfo, String secondConditionToken) {
		TokenKind.Enum key = null;

		if (secondConditionToken.equalsIgnoreCase("settableValue")) {
			key = TokenKind.SETTABLE_VALUE;
		} else if (secondConditionToken.equalsIgnoreCase("loopMaxNum")) {
			key = TokenKind.LOOP_MAX_NUM;
		} else {
			return Integer.parseInt(secondConditionToken);
		}
		
		if (!availInfo.containsKey(key)) {
			LOGGER.warn("availInfo map doesn't contain condition '" + secondConditionToken + "'");
			return null;
		}

		List<?> values = availInfo.get(key);
		
		if (Plat1CommonUtils.isNullOrEmpty(values)) {
			LOGGER.warn("availInfo map doesn't contain condition '" + secondConditionToken + "'");
			return null;
		}

		return Integer.parseInt(values.get(0).toString());			
	}

	// Value at loopIndex in the list for the token's kind, cast to tokenClass; null when the list
	// is missing or too short, or the class is null.
	private <T> T getCurrentObjFromValues(Map<TokenKind.Enum, List<?>> availInfo, TokenType tok, int loopIndex,
			Class<T> tokenClass) {
		List<?> values = availInfo.get(tok.getType());
		if (values != null && values.size() > loopIndex && tokenClass != null)
			return tokenClass.cast(values.get(loopIndex));

		return null;
	}

	// Appends each byte; a null input adds nothing, so a nested binary format that returned null
	// contributes no bytes.
	private List<Byte> addByteArray(List<Byte> res, byte[] input) {
		if (input != null)
			for (int i = 0; i < input.length; i++)
				res.add(input[i]);

		return res;
	}

	// Value of the first child node: the token's text for simple content, "" for an empty element,
	// and null when the first child is an element.
	private String getText(XmlObject obj) {
		if (obj == null)
			return "";

		Node n = obj.getDomNode();
		if (n == null) {
			return "";
		}

		Node textNode = n.getFirstChild();
		if (textNode == null) 
			return "";
		
		return textNode.getNodeValue();
	}

	// Binary counterpart of formatPDCallStringContent; a missing length is passed to the converter
	// as -1. byte[] values longer than the length are cut and shorter ones kept as they are.
	// Example: length 2 and value {1,2,3} give {1,2}. Other values are converted from their
	// toString.
	private byte[] formatPDCallBinaryContent(TokenType[] tokens, int loopIndex, String loopVarName, Map<TokenKind.Enum, List<?>> availInfo) {
		if (Plat1CommonUtils.isNullOrEmpty(tokens))
			return new byte[0];

		if (availInfo == null) {
			LOGGER.error("No available info to fill PDCall");
			return null;
		}

		List<Byte> result = new ArrayList<Byte>();
		IByteConverter bConv = getByteConverter();

		for (TokenType tok : tokens) {
			int tokLen = -1;
			if (tok.isSetLength()) 
				tokLen = tok.getLength();
			
			switch (tok.getType().intValue()) {
			case 3:
				String toSearch = getText(tok);
				if (toSearch != null) {
					LUTType.Item item = getLookUpTableItem(tok.getRef(), toSearch);
					if (item != null) {
						result = addByteArray(result, bConv.stringToByteArray(item.getValue(), tokLen));
					}
				}

				break;
			case 1:
				result = addByteArray(result, bConv.stringToByteArray(getText(tok), tokLen));
				break;
			case 2:
				IfType ifToken = tok.getIf();
				if (ifToken == null) {
					LOGGER.error("Cannot find 'if' token");
					return null;
				}

				try {
					Boolean doAction = checkIfCondition(ifToken, loopVarName, availInfo, loopIndex);
					if (doAction == null) {
						return null;
					} else if (doAction) {
						result = addByteArray(result, formatPDCallBinaryContent(ifToken.getTokenArray(), loopIndex, loopVarName, availInfo));
					}
				} catch (Exception e) {
					// Raised e.g. when the constant of the condition is not a number
					LOGGER.warn("Up to now we can check conditions only on the loop var in the form: <loopVar> <operator> <constant>", e);
					return null;
				}

				break;
			case 4:
				ForType forToken = tok.getFor();
				if (forToken == null) {
					LOGGER.error("Cannot find 'for' token");
					return null;
				}

				int index = 1;
				if (forToken.isSetInitloopvar())
					index = forToken.getInitloopvar();

				String loopVar = "index";
				if (forToken.isSetLoopvar()) 
					loopVar = forToken.getLoopvar();

				int end = forToken.getValue();

				for (; index <= end; index++) {
					result = addByteArray(result, formatPDCallBinaryContent(forToken.getTokenArray(), index - 1, loopVar, availInfo));
				}

				break;
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
			case 13:
			case 14:
			case 15:
			case 16:
			case 17:
			case 18:
			case 19:
			case 20:
			case 21:
			case 22:
			case 23:
			case 24:
				Object toAppend = getCurrentObjFromValues(availInfo, tok, loopIndex, getClassOfTokenType(tok.getType(), false));
				if (toAppend != null) {
					byte[] valToAppend = null; 
					if (toAppend instanceof byte[]) {
						byte[] tmp = (byte[])toAppend;
						if (tokLen >= 0 && tmp.length > tokLen) {
							valToAppend = new byte[tokLen];
							System.arraycopy(tmp, 0, valToAppend, 0, tokLen);
						} else {
							valToAppend = (byte[])toAppend;
						}
					} else {
						valToAppend = bConv.stringToByteArray(toAppend.toString(), tokLen);
					}										
					result = addByteArray(result, valToAppend);
				}

				break;
			}
		}

		return bConv.listToByteArray(result);
	}
	
	/**
	 * Add or update the given (key, value) to the Lookup Table.
	 * 
	 * @param lutID - Lookup Table Id
	 * @param key - Key to add in the Lookup Table
	 * @param value - Value of the given key
	 * 
	 */
	public void setLUTItem(String lutID, String key, String value) {
		// Adds or updates one item: the table and the item, matched by key ignoring case, are
		// created when missing, then the value is overwritten. A missing DataStructures element is
		// only logged.
		DataStructuresType data = xmlStructure.getDataStructures();
		if (data == null) {
			LOGGER.error("Cannot find DataStructures in dory-structure.xml file!");
			return;
		}
		LUTType lut = null;

		LUTType[] luts = data.getLUTArray();
		if (luts != null) {
			for (LUTType l : luts) {
				if (l.getId().equalsIgnoreCase(lutID)) {
					lut = l;
					break;
				}
			}
		}

		if (lut == null) {
			lut = data.addNewLUT();
			lut.setId(lutID);
		}

		LUTType.Item item = null;
		LUTType.Item[] items = lut.getItemArray();
		if (items != null) {
			for (LUTType.Item i : items) {
				if (i.getKey().equalsIgnoreCase(key)) {
					item = i;
					break;
				}
			}
		}

		if (item == null) {
			item = lut.addNewItem();
			item.setKey(key);
		}
		item.setValue(value);
	}
	
	// Appends indent tabs, the statement and LINE_SEP, returning the same builder. Example: indent
	// 2 and "x;" give "\t\tx;" plus separator; a negative indent adds no tabs.
	private StringBuilder addLine(StringBuilder sb, int indent, String statement) {
		for (int i = 0; i < indent; i++) {
			sb.append("\t");
		}
		sb.append(statement);
		sb.append(FilePathUtils.LINE_SEP);

		return sb;
	}

	// Injects both framer fragments into CustomMessage; setFramer creates both, and a missing one
	// counts as success.
	private boolean generateFramer(boolean previousPluginExists) {
		if (!replaceJavaCustomCode(xmlStructure.getFramerFromByte())) {
			return false;
		}

		if (!replaceJavaCustomCode(xmlStructure.getFramerFromString())) {
			return false;
		}
		
		return true;
	}

	// Example: ("void a()", true) gives "// $$$ START void a() $$$"; the template must contain the
	// marker exactly like this.
	private static String getReplacer(String methodSignature, boolean isStart) {
		return getReplacerStart(isStart) + " " + methodSignature + " " + "$$$";
	}
	
	private static String getReplacerStart(boolean isStart) {
		return "// $$$ " + (isStart? "START" : "END");
	}

	// Example: rootFolder "/w/p/src", package "a.b" and class "C" give "/w/p/src/a/b/C.java" on a
	// '/' file system. Dots become separators before preparePackage runs.
	private String getClassFileAbsolutePath(String packageName, String className) {
		return rootFolder + File.separator + preparePackage(packageName.replace(".", File.separator))
				+ File.separator + className + ".java";
	}
	
	// The target file holds the placeholders on their own lines, e.g.
	//     // $$$ START methodName $$$
	//     // $$$ END methodName $$$
	// and the injected code is indented like the END placeholder.
	private boolean replaceJavaCustomCode(JavaCodeType codeToReplace) {
		// Replaces everything from the START marker to the end of the END marker with the START
		// line, the new code and the END line, then writes the file back. A null fragment counts
		// as success; an unreadable file or a missing marker fails. The markers are kept, so a
		// later injection for the same method replaces this one.
		if (codeToReplace == null) {
			LOGGER.info("Nothing to replace");
			return true;
		}
		
		String classFilePath = getClassFileAbsolutePath(codeToReplace.getPackage(), codeToReplace.getClassName());
		
		String sourceContent = null;
		try {
			sourceContent = getResourceHandler().readFile(classFilePath);
		} catch (IOException e) {
			LOGGER.warn("Cannot read content of " + classFilePath, e);
		}

		if (Plat1CommonUtils.isNullOrEmpty(sourceContent)) {
			LOGGER.error("Cannot read file:" + classFilePath);
			return false;
		}

		String methodName = codeToReplace.getMethod();
		String placeholderStart = getReplacer(methodName, true);
		int indexOfPlaceholderStart = sourceContent.indexOf(placeholderStart);
		if (indexOfPlaceholderStart < 0) {
			LOGGER.error("Cannot find '" + methodName + "' START placeholder in file:" + classFilePath);
			return false;
		}
		
		String placeholderEnd = getReplacer(methodName, false);
		int indexOfPlaceholderEnd = sourceContent.indexOf(placeholderEnd);
		if (indexOfPlaceholderEnd < 0) {
			LOGGER.error("Cannot find '" + methodName + "' END placeholder in file:" + classFilePath);
			return false;
		}
		
		// Retrieve the old chunk of text to replace with the new code
		String textToReplace = sourceContent.substring(indexOfPlaceholderStart, 
				indexOfPlaceholderEnd + placeholderEnd.length());
		
		// Do not use the starting placeholder to compute the indentation
		String textWithoutStartingPlaceholder = textToReplace.substring(placeholderStart.length() + FilePathUtils.LINE_SEP.length());
		StringBuilder newText = new StringBuilder();
		
		// Indentation of the line following the starting placeholder
		int indentation = countTabs(textWithoutStartingPlaceholder);
		
		newText = addLine(newText, 0, placeholderStart);
		
		// Shift the injected code to the placeholder's indentation
		String codeToInject = codeToReplace.getStringValue();
		if (codeToInject != null) {
			// Indentation is measured on the line after the START marker, which is the END line
			// when the block is empty. Example: that line has 2 tabs and the code starts with
			// none, so the code's first line gets 2 tabs; later lines keep their own tabs.
			int startingTabs = countTabs(codeToInject);
			newText = addLine(newText, indentation - startingTabs, codeToInject);	
		}
		
		// The END marker is written at the same indentation, so the next replacement measures the
		// same value.
		newText = addLine(newText, indentation, placeholderEnd);
		
		// Replace the old code with the injected code
		String newSource = sourceContent.replace(textToReplace, newText.toString());		

		if (getResourceHandler().writeTextFile(newSource, classFilePath) == null) {
			LOGGER.error("Cannot write '" + methodName + "' in file:" + classFilePath);
			return false;
		}
		
		return true;
	}

	// Number of leading tab characters. Example: "\t\tx" gives 2, "\t\t" gives 2, and "" or null
	// gives 0.
	private int countTabs(String input) {
		if (Plat1CommonUtils.isNullOrEmpty(input))
			return 0;
		
		int counter = 0;
		for (counter = 0; counter < input.length(); counter++) {
			if (input.charAt(counter) != '\t') {
				return counter;
			}
		}
		
		return counter;
	}

    // Moves an existing folder to <path>_bck_<millis>, recreates the path, copies the template,
    // creates the mandatory package folders under src and replaces "NewProt" and PACKAGE_NEWPROT
    // in the project files. Returns the backup path when a folder was moved, the original path
    // when none existed, and null on any failure.
    private String prepareFolder(String absoluteFolderPath, String absoluteTemplateFolderPath) {
        if (Plat1CommonUtils.isNullOrEmpty(absoluteFolderPath)) {
            LOGGER.warn("Null or empty root folder path");
            return null;
        }
        // The local rootFolder shadows the field; the field is not changed here.
        File rootFolder = new File(absoluteFolderPath);
        String bckFolderName = absoluteFolderPath;
        if (rootFolder.exists()) {
            //rename it
            bckFolderName = absoluteFolderPath + "_bck_" + System.currentTimeMillis();

            if (!rootFolder.renameTo(new File(bckFolderName))) {
                LOGGER.error("Cannot rename into " + bckFolderName);
                return null;
            }

        }
        // The File still names the original path after renameTo, so mkdirs recreates the empty
        // project folder there.
        if (!rootFolder.mkdirs()) {
            LOGGER.error("Cannot create directory " + absoluteFolderPath);
            return null;
        }

        //copy template to this folder
        if (!DoryCreatorUtils.copyFolderContent(absoluteTemplateFolderPath, absoluteFolderPath)) {
            LOGGER.error("Cannot copy template content from " + absoluteTemplateFolderPath + " to " + absoluteFolderPath);
            return null;
        }

        //create folder for mandatory packages
        String folderRootForSrc = getSourceFolder(absoluteFolderPath);

        // createFolder runs each package through preparePackage, so the folders already carry the
        // protocol name.
        if (!(createFolder(folderRootForSrc, PACKAGE_ACSIIMPL)
                && createFolder(folderRootForSrc, PACKAGE_ACSIIMPL_REQ)
                && createFolder(folderRootForSrc, PACKAGE_ACSIIMPL_RESP)
                && createFolder(folderRootForSrc, PACKAGE_HAL)
                && createFolder(folderRootForSrc, PACKAGE_PDANSWERS)
                && createFolder(folderRootForSrc, PACKAGE_PDCALLS)
                && createFolder(folderRootForSrc, PACKAGE_VENDOR_FACT)
                && createFolder(folderRootForSrc, PACKAGE_ROOT))) {
            LOGGER.error("Cannot create folders for mandatory packages");
            return null;
        }
        //replace the protocol name placeholders
        if (!DoryCreatorUtils.replaceFileContent(absoluteFolderPath, "NewProt", protocolName)) {
            LOGGER.error("Cannot update the placeholders of protocol name in " + absoluteFolderPath);
            return null;
        }
        // Package placeholders get the lower-case protocol name, the "NewProt" placeholder the
        // name as given.
        if (!DoryCreatorUtils.replaceFileContent(absoluteFolderPath, PACKAGE_NEWPROT, protocolName.toLowerCase())) {
            LOGGER.error("Cannot update the placeholders of protocol package in " + absoluteFolderPath);
            return null;
        }

        return bckFolderName;

    }

    // Source root of a project: <projectPath>/src.
    private String getSourceFolder(String projectPath) {
        return projectPath + File.separator + "src";
    }

    // An existing folder counts as success; otherwise mkdirs decides.
    private boolean createFolder(String absoluteFolderRootPath, String packageName) {
        File folder = new File(absoluteFolderRootPath + File.separator + preparePackage(packageName).replace(".", File.separator));
        if (!folder.exists()) {
            return folder.mkdirs();
        }
        return true;
    }

    // Makes sure config_dory_<protocol>.xml exists in folderName, backing up an existing one or
    // creating it from the template, then updates the bundle whose gatewayver equals protocolName,
    // validates and saves. Returns the file path, or null on any failure. When no bundle matches,
    // the file is still validated and saved.
    private String prepareConfigFolderAndHAL(String folderName, String absolutePathToTemplateFile) {
        if (Plat1CommonUtils.isNullOrEmpty(folderName)) {
            LOGGER.warn("Null or empty config folder name");
            return null;
        }
        File rootFolder = new File(folderName);
        if (!rootFolder.exists() && !rootFolder.mkdirs()) {
            LOGGER.error("Cannot create directory " + folderName);
            return null;

        }

        //check if config file preexists: in case make a backup
        File configFile = new File(folderName + File.separator + "config_dory_" + protocolName.toLowerCase() + ".xml");
        // An existing file is kept and only copied to a timestamped .xmlOLD; the template is read
        // only when the file does not exist.
        if (configFile.exists()) {
            String configContent;
            try {
                configContent = getResourceHandler().readFile(configFile.getAbsolutePath());
            } catch (IOException e) {
                LOGGER.warn("Cannot read content of " + configFile.getAbsolutePath(), e);
                configContent = null;
            }
            getResourceHandler().writeTextFile(configContent, folderName + File.separator + "config_dory_" + protocolName.toLowerCase() + System.currentTimeMillis() + ".xmlOLD");

        } else {
            //copy the template
            String templateContent;
            try {
                templateContent = getResourceHandler().readFile(absolutePathToTemplateFile);
            } catch (IOException e) {
                LOGGER.warn("Cannot read content of " + absolutePathToTemplateFile, e);
                templateContent = null;
            }
            if (Plat1CommonUtils.isNullOrEmpty(templateContent)) {
                LOGGER.error("Cannot find template config file: " + absolutePathToTemplateFile);
                return null;
            }
            //replace name
            templateContent = templateContent.replace("NewProt", protocolName);
            // Same placeholder replacement that prepareFolder applies to the project files.
            templateContent = templateContent.replace(PACKAGE_NEWPROT, protocolName.toLowerCase());
            if (getResourceHandler().writeTextFile(templateContent, configFile.getAbsolutePath()) == null) {
                LOGGER.error("Cannot create config file from template: " + absolutePathToTemplateFile);
                return null;
            }

        }

        //parse XML and update according to protocolName
        String configFileName = configFile.getAbsolutePath();
        ConfigurationDocument configDoc = null;
        try {
            configDoc = ConfigurationDocument.Factory.parse(configFile);
        } catch (XmlException e) {
            LOGGER.error("Cannot parse config file:" + configFileName + " due to " + e, e);
            return null;
        } catch (IOException e) {
            LOGGER.error("Cannot parse config file:" + configFileName + " due to " + e, e);
            return null;
        }

        if (configDoc == null) {
            LOGGER.error("Cannot parse config file:" + configFileName);
            return null;
        }

        ConfigurationDocument.Configuration conf = configDoc.getConfiguration();
        if (conf == null) {
            LOGGER.error("Cannot find Configuration section in config file:" + configFileName);
            return null;
        }

        //get GatewayBundles
        GatewayBundleDocument.GatewayBundle[] GatewayBundles = conf.getGatewayBundleArray();
        if (GatewayBundles == null || GatewayBundles.length <= 0) {
            LOGGER.error("Cannot find GatewayBundle section in config file:" + configFileName);
            return null;
        }
        // Only the first bundle whose gatewayver matches is changed, because of the break at the
        // end of the loop body.
        for (GatewayBundleDocument.GatewayBundle bun : GatewayBundles) {
            if (!bun.getGatewayver().equalsIgnoreCase(protocolName)) {
                continue;
            }
            //AMQ
            GatewayCommType commType = xmlStructure.getHALParams();
            if (commType == null) {
                LOGGER.error("Cannot find Dory section in config file:" + configFileName);
                return null;
            }
            // For JMS media the bundle gets a broker named "dory-<protocol>", a server (with the
            // defaults below when none exists) and a single nio connector; the GatewayComm
            // placeholders are then filled.
            if (commType.getMedia() == GatewayCommType.Media.JMS) {
                AmqDocument.Amq amq = bun.getAmq();
                if (amq == null) {
                    amq = bun.addNewAmq();
                }
                amq.setBrokerName("dory-" + protocolName);
                BrokerInstance connectors = amq.getConnectors();
                if (connectors == null) {
                    connectors = amq.addNewConnectors();
                }
                Server server = connectors.getServer();
                if (server == null) {
                    server = connectors.addNewServer();
                    //{from default}
                    server.setDefaultTTL(30000L);
                    server.setExpireMessagePeriod(200000);
                    server.setPendingMessageLimit(200000);
                    server.setStreamExpireMessagePeriod(5000);
                    server.setStreamPendingMessageLimit(200000);
                    server.setOfflineDurableSubscriberTimeout(1200000L);
                    server.setOfflineDurableSubscriberTaskSchedule(120000L);
                    BrokerMemUsage memUsage = server.addNewMemoryUsage();
                    memUsage.setMemory(64L);
                    memUsage.setStore(50000L);
                    memUsage.setTemp(10000L);
                }
                TransportConnectors transport = server.getTransportConnectors();
                //remove all existing transport connectors
                if (transport != null) {
                    TransportConnectors.TransportConnector[] conns = transport.getTransportConnectorArray();
                    if (conns != null) {
                        int size = conns.length - 1;
                        // Existing connectors are removed from the last index down, so the
                        // remaining indices stay valid during removal.
                        for (int i = size; i >= 0; i--) {
                            transport.removeTransportConnector(i);
                        }
                    }
                } else {
                    transport = server.addNewTransportConnectors();
                }
                TransportConnectors.TransportConnector tConnNio = transport.addNewTransportConnector();
                tConnNio.setName("nio");
                tConnNio.setUri("nio://" + commType.getSocketHost() + ":" + commType.getSocketPort() + "?transport.soTimeout=60000");

                if (!createHALClass()) {
                    LOGGER.error("Cannot manage GatewayComm class");
                    return null;
                }
            }

            GatewayDocument.Gateway dory = bun.getGateway();
            if (dory == null) {
                LOGGER.error("Cannot find Dory section in config file:" + configFileName);
                return null;
            }
            // Technology and GatewayComm are set on the matching bundle whatever the media.
            dory.setTechnology(protocolName);
            dory.setGatewayComm(commType);
            discoMan.getPositioningObjID();
            break;
        }

        //validate before saving
        if (!validate(configDoc)) {
            LOGGER.error("Config file is not valid");
            return null;
        }
        try {
            //save
            configDoc.save(configFile, saveOptions);
        } catch (IOException e) {
            LOGGER.error("Cannot save config file:" + configFileName);
            return null;
        }
        return configFileName;
    }

    //Writes the custom write and subscribe code of the GatewayComm class
    private boolean createHALClass() {
        // Injects the GatewayComm write and subscribe fragments; a fragment that setHALParameters
        // removed counts as success.
        if (!replaceJavaCustomCode(xmlStructure.getGatewayHALCommWrite())) {
            return false;
        }
        if (!replaceJavaCustomCode(xmlStructure.getGatewayHALCommSubscribe())) {
            return false;
        }
        return true;
    }

    // Stores the HAL parameters (set replaces the element's content) and the two GatewayComm
    // fragments. An empty code string removes the matching fragment; otherwise it is created or
    // overwritten with fixed class, method and package, which must match the placeholders in the
    // GatewayComm template.
    @Override
    public boolean setHALParameters(final GatewayCommType parameters, String jmsSubscribeInterestCode,
            String jmsWriteCode) {
        if (parameters == null) {
            LOGGER.error("Input is null");
            return false;
        }
        GatewayCommType halParams = xmlStructure.getHALParams();
        if (halParams == null) {
            halParams = xmlStructure.addNewHALParams();
        }
        halParams.set(parameters);

        //JMS related code
        JavaCodeType gCommsubscribeCode = xmlStructure.getGatewayHALCommSubscribe();
        if (Plat1CommonUtils.isNullOrEmpty(jmsSubscribeInterestCode)) {
            if (gCommsubscribeCode != null) {
                xmlStructure.unsetGatewayHALCommSubscribe();
            }
        } else {
            if (gCommsubscribeCode == null) {
                gCommsubscribeCode = xmlStructure.addNewGatewayHALCommSubscribe();
            }
            gCommsubscribeCode.setClassName("GatewayComm");
            gCommsubscribeCode.setMethod("void subscribeInterests()");
            gCommsubscribeCode.setPackage(preparePackage(PACKAGE_HAL));
            gCommsubscribeCode.setStringValue(jmsSubscribeInterestCode);
        }

        JavaCodeType gCommWriteCode = xmlStructure.getGatewayHALCommWrite();
        if (Plat1CommonUtils.isNullOrEmpty(jmsWriteCode)) {
            if (gCommWriteCode != null) {
                xmlStructure.unsetGatewayHALCommWrite();
            }
        } else {
            if (gCommWriteCode == null) {
                gCommWriteCode = xmlStructure.addNewGatewayHALCommWrite();
            }
            gCommWriteCode.setClassName("GatewayComm");
            gCommWriteCode.setMethod("void write(byte[] buffer, PDCall call)");
            gCommWriteCode.setPackage(preparePackage(PACKAGE_HAL));
            gCommWriteCode.setStringValue(jmsWriteCode);
        }
        return checkChanges();
    }

    // Stores the chosen framer for CustomMessage and, when the other one is missing, creates it
    // with body "return null;", so generateFramer finds both. An existing other framer is kept.
    @Override
    public boolean setFramer(boolean fromByte, String code) {
        JavaCodeType framer = null;
        JavaCodeType otherFramer = null;
        if (fromByte) {
            framer = xmlStructure.getFramerFromByte();
            if (framer == null) {
                framer = xmlStructure.addNewFramerFromByte();
            }
            otherFramer = xmlStructure.getFramerFromString();
        } else {
            framer = xmlStructure.getFramerFromString();
            if (framer == null) {
                framer = xmlStructure.addNewFramerFromString();
            }
            otherFramer = xmlStructure.getFramerFromByte();
        }
        framer.setClassName("CustomMessage");
        framer.setPackage(preparePackage(PACKAGE_ROOT));
        framer.setStringValue(code);
        framer.setMethod(fromByte ? "byte[] framer(byte b)" : "List<byte[]> framer(String input)");

        //prepare the other framer
        if (otherFramer == null) {
            otherFramer = (fromByte ? xmlStructure.addNewFramerFromString() : xmlStructure.addNewFramerFromByte());
            otherFramer.setClassName("CustomMessage");
            otherFramer.setPackage(preparePackage(PACKAGE_ROOT));

            otherFramer.setStringValue("return null;");
            otherFramer.setMethod(fromByte ? "List<byte[]> framer(String input)" : "byte[] framer(byte b)");
        }

        return checkChanges();
    }

    // Stores the send code for CustomMessage and the flag that switches formatPDCallContent to
    // binary mode.
    @Override
    public boolean setSender(String code, boolean managesBytes) {
        SenderType sender = xmlStructure.getSender();
        if (sender == null) {
            sender = xmlStructure.addNewSender();
        }
        sender.setClassName("CustomMessage");
        sender.setPackage(preparePackage(PACKAGE_ROOT));
        sender.setStringValue(code);
        sender.setMethod("byte[] send(PDCall call)");
        sender.setFormatBinaryContent(managesBytes);
        return checkChanges();
    }

    // Checks only for null; the parameters are not stored in the structure.
    @Override
    public boolean setWSNDataModelParameters(DMProfile parameters) {
        if (parameters == null) {
            LOGGER.error("Input is null");
            return false;
        }

        return checkChanges();
    }

    // Always appends a new table, even when one with that id exists; the lookups stop at the first
    // table with a matching id.
    @Override
    public boolean addLookupTableItems(String id, List<LUTType.Item> items) {
        if (Plat1CommonUtils.isNullOrEmpty(id) || Plat1CommonUtils.isNullOrEmpty(items)) {
            LOGGER.error("Input is null or empty");
            return false;
        }
        DataStructuresType data = xmlStructure.getDataStructures();
        if (data == null) {
            data = xmlStructure.addNewDataStructures();
        }
        LUTType lut = data.addNewLUT();
        lut.setId(id);
        lut.setItemArray(items.toArray(new LUTType.Item[0]));

        return true;
    }

    // Removes tables from the last index down so the indices stay valid.
    @Override
    public boolean clearLookupTables() {
        DataStructuresType data = xmlStructure.getDataStructures();
        if (data == null) {
            return true;
        }
        LUTType[] luts = data.getLUTArray();
        if (luts == null) {
            return true;
        }
        int size = luts.length - 1;
        for (int i = size; i >= 0; i--) {
            data.removeLUT(i);
        }
        return true;

    }

    // Appends a new PDAnswer element without checking for one of the same name; getPDAnswerTokens
    // returns the first match by name.
    @Override
    public boolean addPDAnswerDefinition(String name, WSNRequestType singleRespType, TokenType[] tokens, JavaCodeType[] customCode) {
        M2MPDobjectsType pdObjs = xmlStructure.getM2MPDobjects();
        if (pdObjs == null) {
            pdObjs = xmlStructure.addNewM2MPDobjects();
        }
        PdAnswerType pdAns = createPDAnswer(pdObjs.addNewPdanswer(), name, null, singleRespType, null, tokens, customCode);
        if (pdAns == null) {
            return false;
        }

        return checkChanges();
    }

    // Removes only the first PDAnswer whose name matches ignoring case; an unknown name still
    // returns true.
    @Override
    public boolean removePDAnswerDefinition(String name) {
        if (Plat1CommonUtils.isNullOrEmpty(name)) {
            return false;
        }
        M2MPDobjectsType pdObjs = xmlStructure.getM2MPDobjects();
        if (pdObjs == null) {
            return true;
        }
        PdAnswerType[] pdAnswers = pdObjs.getPdanswerArray();
        if (pdAnswers == null) {
            return true;
        }
        int indexToRemove = 0;
        boolean found = false;
        for (indexToRemove = 0; indexToRemove < pdAnswers.length; indexToRemove++) {
            if (pdAnswers[indexToRemove] == null) {
                continue;
            }
            if (name.equalsIgnoreCase(pdAnswers[indexToRemove].getName())) {
                found = true;
                break;
            }
        }
        if (found) {
            pdObjs.removePdanswer(indexToRemove);
            return checkChanges();
        }
        return true;
    }

    // Removes every PDAnswer, from the last index down.
    @Override
    public boolean clearPDAnswerDefinitions() {
        M2MPDobjectsType pdObjs = xmlStructure.getM2MPDobjects();
        if (pdObjs == null) {
            return true;
        }
        PdAnswerType[] pdAnswers = pdObjs.getPdanswerArray();
        if (pdAnswers == null) {
            return true;
        }
        int size = pdAnswers.length - 1;
        for (int i = size; i >= 0; i--) {
            pdObjs.removePdanswer(i);
        }
        return true;
    }

    // Creates the visit element if needed and sets both binary flags; a null code keeps the
    // existing body. The method name follows fromByte and must match the placeholder
    // generatePDAnswers targets.
    @Override
    public boolean setHALContentVisit(boolean fromByte, String code, boolean pdAnswersExpectBinaryContent) {
        HALContentVisitType visit = xmlStructure.getHALContentVisit();
        if (visit == null) {
            visit = xmlStructure.addNewHALContentVisit();
        }

        visit.setVisitBinaryContent(fromByte);
        visit.setPdAnswersExpectBinayContent(pdAnswersExpectBinaryContent);
        visit.setClassName("CustomMessage");
        visit.setPackage(preparePackage(PACKAGE_ROOT));
        if (code != null) {
            visit.setStringValue(code);
        }
        visit.setMethod(fromByte ? "PDAnswer visit(byte[] content)"
                : "PDAnswer visit(WSNRequestType type, Object[] content)");

        return checkChanges();
    }

    // Appends a new PDCall element; timeout, delay and the other optional attributes stay unset.
    @Override
    public boolean addPDCallDefinition(String name, TokenType[] tokens, JavaCodeType[] customCode) {
        M2MPDobjectsType pdObjs = xmlStructure.getM2MPDobjects();
        if (pdObjs == null) {
            pdObjs = xmlStructure.addNewM2MPDobjects();
        }
        PdCallType pdCall = createPDCall(pdObjs.addNewPdcall(), name, null, null, null, null, null, tokens, customCode);
        if (pdCall == null) {
            return false;
        }
        return checkChanges();
    }

    // Removes only the first PDCall whose name matches ignoring case; an unknown name still
    // returns true.
    @Override
    public boolean removePDCallDefinition(String name) {
        if (Plat1CommonUtils.isNullOrEmpty(name)) {
            return false;
        }
        M2MPDobjectsType pdObjs = xmlStructure.getM2MPDobjects();
        if (pdObjs == null) {
            return true;
        }
        PdCallType[] pdCalls = pdObjs.getPdcallArray();
        if (pdCalls == null) {
            return true;
        }
        int indexToRemove = 0;
        boolean found = false;
        for (indexToRemove = 0; indexToRemove < pdCalls.length; indexToRemove++) {
            if (pdCalls[indexToRemove] == null) {
                continue;
            }
            if (name.equalsIgnoreCase(pdCalls[indexToRemove].getName())) {
                found = true;
                break;
            }
        }
        if (found) {
            pdObjs.removePdcall(indexToRemove);
            return checkChanges();
        }
        return true;
    }

    // Removes every PDCall, from the last index down.
    @Override
    public boolean clearPDCallDefinitions() {
        M2MPDobjectsType pdObjs = xmlStructure.getM2MPDobjects();
        if (pdObjs == null) {
            return true;
        }
        PdCallType[] pdCalls = pdObjs.getPdcallArray();
        if (pdCalls == null) {
            return true;
        }
        int size = pdCalls.length - 1;
        for (int i = size; i >= 0; i--) {
            pdObjs.removePdcall(i);
        }
        return true;
    }

    // Replaces each "Acsi" in the base request class name with protocolName. Example: a base name
    // "AcsiBootReq" with protocol "Zig" would give "ZigBootReq".
    @Override
    public String getCustomAcsiReqName(final WSNRequestType type) {
        return type.getAcsiReqName().replace("Acsi", protocolName);
    }

    // Response counterpart of getCustomAcsiReqName.
    @Override
    public String getCustomAcsiRespName(final WSNRequestType type) {
        return type.getAcsiRespName().replace("Acsi", protocolName);
    }
	
	// Creates the transaction of that type or updates the existing one. A request is added only
	// when pdCalls is non-empty; a response is added in every case. Name and type are both
	// type.toString(), which retrieveAcsiTransaction and the factory switch compare against.
	@Override
	public boolean addACSITransaction(WSNRequestType type, List<PdCallType> pdCalls,
			String customSplitIntoPDCallCode, String furtherRequestCode,
			List<PdAnswerType> pdAnswers, String customVisitCode,
			String customAddPDAnswerCode, String customWSNUpdateCode,
			String furtherResponseCode, boolean isDirectResponse,
			boolean isPublishable, priorityCode priority, boolean streamOrientedResponse) {
		if (type == null || type == WSNRequestType.UNKNOWN)
		{
			LOGGER.error("Unknown type");
			return false;
		}
		ACSITransactionsType transactions = this.xmlStructure.getACSITransactions();
		if (transactions == null)
		{
			transactions = this.xmlStructure.addNewACSITransactions();
		}
		ACSITransactionType acsi = retrieveAcsiTransaction(type);
		if (acsi == null)
		{
			acsi = transactions.addNewACSITransaction();
		}
		
		//update
		boolean isOnlyResponse = Plat1CommonUtils.isNullOrEmpty(pdCalls);
		acsi.setHasOnlyResponse(isOnlyResponse);
		acsi.setName(type.toString());
		acsi.setType(type.toString());
		
		// request
		if (!isOnlyResponse)
		{
			String reqName = this.getCustomAcsiReqName(type);
			ACSIRequestType req = acsi.addNewRequest();
			req.setDirectResponse(isDirectResponse);
			req.setName(reqName);
			// priority.getPriorityCodeAsInt() is narrowed to short for the XML attribute.
			req.setPriority((short) priority.getPriorityCodeAsInt());
			req.setPublishable(isPublishable);
			req.setPdcallArray(pdCalls.toArray(new PdCallType [0]));
			
			if (!Plat1CommonUtils.isNullOrEmpty(customSplitIntoPDCallCode))
			{
				req.setCustomSplitIntoPDCallCode(createJavaCodeFragment(PACKAGE_ACSIIMPL_REQ,
						reqName, "LinkedList<PDAnswer> splitIntoPDCalls()", customSplitIntoPDCallCode));
			}
			if (!Plat1CommonUtils.isNullOrEmpty(furtherRequestCode))
			{
				req.setRawCodeArray(new JavaCodeType [] {
					createJavaCodeFragment(PACKAGE_ACSIIMPL_REQ, reqName, null, furtherRequestCode)
				});
			}
			acsi.setRequest(req);
		}

		// response
		String respName = this.getCustomAcsiRespName(type);
		ACSIResponseType resp = acsi.addNewResponse();
		resp.setIsStreamOriented(streamOrientedResponse);
		resp.setName(respName);
		resp.setPublishable(isPublishable);
		if (!Plat1CommonUtils.isNullOrEmpty(pdAnswers))
		{
			resp.setPdanswerArray(pdAnswers.toArray(new PdAnswerType [0]));
		}
		if (!Plat1CommonUtils.isNullOrEmpty(customAddPDAnswerCode))
		{
			resp.setCustomAddPDAnswerCode(createJavaCodeFragment(PACKAGE_ACSIIMPL_RESP,
					respName, "PDCall addPDAnswer(PDAnswer answer)", customAddPDAnswerCode));
		}
		if (!Plat1CommonUtils.isNullOrEmpty(customVisitCode))
		{
			resp.setCustomVisitCode(createJavaCodeFragment(PACKAGE_ACSIIMPL_RESP,
					respName, "boolean visit()", customVisitCode));
		}
		if (!Plat1CommonUtils.isNullOrEmpty(customWSNUpdateCode))
		{
			resp.setCustomUpdateWSNStateCode(createJavaCodeFragment(PACKAGE_ACSIIMPL_RESP,
					respName, "void updateWSNState()", customWSNUpdateCode));
		}
		if (!Plat1CommonUtils.isNullOrEmpty(furtherResponseCode))
		{
			resp.setRawCodeArray(new JavaCodeType [] {
				createJavaCodeFragment(PACKAGE_ACSIIMPL_RESP, respName, null, furtherResponseCode)
			});
		}
		acsi.setResponse(resp);
		
		return true;
	}
	
	// Removes all transactions from the last index down; the next saveIntoXMLFile adds the four
	// mandatory ones again through checkCompliance.
	@Override
	public boolean clearAcsiTransaction() {
		ACSITransactionsType transactions = this.xmlStructure.getACSITransactions();
		if (transactions == null)
		{
			return true;
		}
		ACSITransactionType[] acsi = transactions.getACSITransactionArray();
		if (acsi == null)
		{
			return true;
		}
		for (int i = acsi.length - 1; i >= 0; i--)
		{
			transactions.removeACSITransaction(i);
		}
		return true;
	}
	
	// Replaces the peculiar object id list as a whole, removing from the end; a null list leaves
	// it empty.
	@Override
	public boolean setCoordDiscoveryParameters(boolean isFakeCoord,
			boolean askLogNodesToCoord, List<String> additionalCoordObjIDs) {
		DiscoveryManagerType discoMan = this.xmlStructure.getDiscoveryManager();
		if (discoMan == null)
		{
			discoMan = this.xmlStructure.addNewDiscoveryManager();
		}
		
		discoMan.setIsCoordFake(isFakeCoord);
		discoMan.setAskLogNodesToCoord(askLogNodesToCoord);
		
		List<String> peculiarObjs = discoMan.getPeculiarObjIDList();
		if (peculiarObjs != null)
		{
			for (int i = peculiarObjs.size() - 1; i >= 0; i--)
			{
				discoMan.removePeculiarObjID(i);
			}
		}
		if (additionalCoordObjIDs != null)
		{
			for (String additionalCoordObjID : additionalCoordObjIDs) {
				discoMan.addPeculiarObjID(additionalCoordObjID);
			}
		}
		return checkChanges();
	}

	// Null arguments unset the matching elements; the boolean flags get false only when absent
	// (xget returns null), so values set earlier are kept.
	@Override
	public boolean setDefaultParameters(Tsap defaultTsap, int defaultProfileID,
			String positioningObjID, String defaultObjID) {
		DiscoveryManagerType discoMan = this.xmlStructure.getDiscoveryManager();
		if (discoMan == null)
		{
			discoMan = this.xmlStructure.addNewDiscoveryManager();
		}
		
		if (defaultTsap != null)
		{
			discoMan.setDefaultTsap(defaultTsap.toByteArray());
		}
		else
		{
			discoMan.unsetDefaultTsap();
		}
		
		if (positioningObjID != null)
		{
			discoMan.setPositioningObjID(positioningObjID);
		}
		else
		{
			discoMan.unsetPositioningObjID();
		}
		
		if (defaultObjID != null)
		{
			discoMan.setDefaultObjID(defaultObjID);
		}
		else
		{
			discoMan.unsetDefaultObjID();
		}
		
		discoMan.setDefaultProfileID(defaultProfileID);

		if (discoMan.xgetManageDeviceAnnounce() == null)
		{
			discoMan.setManageDeviceAnnounce(false);
		}
		if (discoMan.xgetAskLogNodesToCoord() == null)
		{
			discoMan.setAskLogNodesToCoord(false);
		}
		if (discoMan.xgetNeedsLogNodeResp() == null)
		{
			discoMan.setNeedsLogNodeResp(false);
		}
		if (discoMan.xgetNeedsTopologyResp() == null)
		{
			discoMan.setNeedsTopologyResp(false);
		}
		if (discoMan.xgetCreateNodeFromData() == null)
		{
			discoMan.setCreateNodeFromData(false);
		}
		if (discoMan.xgetIsCoordFake() == null)
		{
			discoMan.setIsCoordFake(false);
		}
		return checkChanges();
	}

	// Replaces all custom node creator fragments with at most two new ones, for the constructor
	// and for "customNodeCreatorThreadCode"; empty strings add none.
	@Override
	public boolean setDeviceDiscoveryStrategy(boolean manageDevAnnounce,
			boolean needsLogNodeResp, boolean needsTopologyResp,
			boolean createNodeFromData, String customNodeCreatorConstructorCode,
			String customNodeCreatorCode) {
		DiscoveryManagerType discoMan = this.xmlStructure.getDiscoveryManager();
		if (discoMan == null)
		{
			discoMan = this.xmlStructure.addNewDiscoveryManager();
		}
		
		discoMan.setManageDeviceAnnounce(manageDevAnnounce);
		discoMan.setNeedsLogNodeResp(needsLogNodeResp);
		discoMan.setNeedsTopologyResp(needsTopologyResp);
		discoMan.setCreateNodeFromData(createNodeFromData);
		
		List<JavaCodeType> customNodeCreatorCodes = discoMan.getCustomNodeCreatorThreadCodeList();
		if (customNodeCreatorCodes != null)
		{
			for (int indexToRemove = customNodeCreatorCodes.size() - 1; indexToRemove >= 0; indexToRemove--)
			{
				discoMan.removeCustomNodeCreatorThreadCode(indexToRemove);
			}
		}
		
		if (!Plat1CommonUtils.isNullOrEmpty(customNodeCreatorConstructorCode))
		{
			JavaCodeType code = discoMan.addNewCustomNodeCreatorThreadCode();
			code.set(createJavaCodeFragment(PACKAGE_ROOT, "CustomNodeCreatorThread", "CustomNodeCreatorThread(WSNResponse resp)",
					customNodeCreatorConstructorCode));
		}
		if (!Plat1CommonUtils.isNullOrEmpty(customNodeCreatorCode))
		{
			JavaCodeType code = discoMan.addNewCustomNodeCreatorThreadCode();
			code.set(createJavaCodeFragment(PACKAGE_ROOT, "CustomNodeCreatorThread", "customNodeCreatorThreadCode",
					customNodeCreatorCode));
		}
		return checkChanges();
	}

	// Creates the polling element with fixed class, package and method on first use; later calls
	// change only the body and the reporting time. A null body is stored as "".
	@Override
	public boolean setPollingTask(String customCode, int reportingTime) {
		DiscoveryManagerType discoMan = this.xmlStructure.getDiscoveryManager();
		if (discoMan == null)
		{
			discoMan = this.xmlStructure.addNewDiscoveryManager();
		}
		
		DiscoveryManagerType.PollingDataTask polling = discoMan.getPollingDataTask();
		if (polling == null)
		{
			polling = discoMan.addNewPollingDataTask();
			polling.setClassName("CustomDataPollingTask");
			polling.setPackage(preparePackage(PACKAGE_ROOT));
			polling.setMethod("CustomDataPollingTask (NodeIdentifier nodeId)");
		}
		if (customCode == null)
		{
			polling.setStringValue("");
		}
		else
		{
			polling.setStringValue(customCode);
		}
		polling.setReportingTime(reportingTime);
		return checkChanges();
	}

	// Appends a complete class as a help class with an empty method, so it is treated neither as
	// an import block nor as a formatter. Code not starting with "package" gets the package line
	// prepended. An existing entry for the same class is not replaced.
	@Override
	public boolean addCustomClass(String packageName, String className,
			String code) {
		if (Plat1CommonUtils.isNullOrEmpty(packageName) || Plat1CommonUtils.isNullOrEmpty(className) ||
				Plat1CommonUtils.isNullOrEmpty(code))
		{
			LOGGER.error("Null or empty input");
			return false;
		}

		packageName = preparePackage(packageName);
		JavaCodeType codeElem = this.xmlStructure.addNewHelpClasses();
		codeElem.setPackage(packageName);
		codeElem.setClassName(className);
		codeElem.setMethod("");
		codeElem.setIsCompleteClass(true);
		
		if (!code.startsWith("package"))
		{
			//add package
			StringBuilder sb = new StringBuilder();
			sb = addLine(sb, 0, "package " + packageName + ";");
			sb = addLine(sb, 0, code);
			code = sb.toString();
		}
		
		codeElem.setStringValue(code);
		return true;
	}

	// Removes the first help entry with that package and class whatever its method, so it may hit
	// an import block or formatter entry of the same class.
	@Override
	public boolean removeCustomClass(String packageName, String className) {
		if (Plat1CommonUtils.isNullOrEmpty(packageName) || Plat1CommonUtils.isNullOrEmpty(className))
		{
			return false;
		}
		
		JavaCodeType[] customClasses = this.xmlStructure.getHelpClassesArray();
		if (customClasses == null)
		{
			return true;
		}
		int indexToRemove = 0;
		boolean found = false;
		for (indexToRemove = 0; indexToRemove < customClasses.length; indexToRemove++)
		{
			if (customClasses[indexToRemove] != null &&
					packageName.equalsIgnoreCase(customClasses[indexToRemove].getPackage()) &&
					className.equalsIgnoreCase(customClasses[indexToRemove].getClassName()))
			{
				found = true;
				break;
			}
		}
		if (found)
		{
			this.xmlStructure.removeHelpClasses(indexToRemove);
			return checkChanges();
		}
		else
		{
			return true;
		}
	}
	
	// Removes every help entry whose class is not CustomFormatter, import blocks included.
	@Override
	public boolean clearCustomClasses() {
		JavaCodeType[] customClasses = this.xmlStructure.getHelpClassesArray();
		if (customClasses == null)
		{
			return true;
		}
		for (int i = customClasses.length - 1; i >= 0; i--)
		{
			if (!customClasses[i].getClassName().equalsIgnoreCase("CustomFormatter"))
			{
				// exclude the added formatters
				this.xmlStructure.removeHelpClasses(i);
			}
		}
		return true;
	}
	
	// Adds a formatter entry; generateCustomClasses turns it into a static method named methodName
	// in the generated CustomFormatter.
	@Override
	public boolean addCustomFormatter(String methodName, String code) {
		if (Plat1CommonUtils.isNullOrEmpty(methodName) ||
				Plat1CommonUtils.isNullOrEmpty(code))
		{
			LOGGER.error("Null or empty input");
			return false;
		}
		
		final String packageName = preparePackage(PACKAGE_ROOT);
		JavaCodeType codeElem = this.xmlStructure.addNewHelpClasses();
		codeElem.setPackage(packageName);
		codeElem.setClassName("CustomFormatter");
		codeElem.setMethod(methodName);
		codeElem.setStringValue(code);
		return true;
	}

	// Removes the first formatter entry with that name; an unknown name still returns true.
	@Override
	public boolean removeCustomFormatter(String methodName) {
		if (Plat1CommonUtils.isNullOrEmpty(methodName))
		{
			return false;
		}
		JavaCodeType[] customClasses = this.xmlStructure.getHelpClassesArray();
		if (customClasses == null)
		{
			return true;
		}
		String packageName = preparePackage(PACKAGE_ROOT);
		int indexToRemove = 0;
		boolean found = false;
		for (indexToRemove = 0; indexToRemove < customClasses.length; indexToRemove++)
		{
			if (customClasses[indexToRemove] != null &&
					packageName.equalsIgnoreCase(customClasses[indexToRemove].getPackage()) &&
					"CustomFormatter".equalsIgnoreCase(customClasses[indexToRemove].getClassName()) &&
					methodName.equalsIgnoreCase(customClasses[indexToRemove].getMethod()))
			{
				found = true;
				break;
			}
		}
		if (found)
		{
			this.xmlStructure.removeHelpClasses(indexToRemove);
			return checkChanges();
		}
		else
		{
			return true;
		}
	}
	
	// Removes every CustomFormatter entry and keeps all other help classes.
	@Override
	public boolean clearCustomFormatters() {
		JavaCodeType[] customClasses = this.xmlStructure.getHelpClassesArray();
		if (customClasses == null)
		{
			return true;
		}
		for (int i = customClasses.length - 1; i >= 0; i--)
		{
			if (customClasses[i].getClassName().equalsIgnoreCase("CustomFormatter"))
			{
				// remove only the added formatters
				this.xmlStructure.removeHelpClasses(i);
			}
		}
		return true;
	}

	// Appends normalized import lines to the class's existing import block (found through
	// retrieveJavaCodeFragment, so edited in place) or to a new one. Example: "a.B" becomes
	// "import a.B;", "import c.D;" is kept as is, and empty entries are skipped.
	@Override
	public boolean addImportsForClass(String packageName, String className,
			List<String> importedClasses) {
		if (Plat1CommonUtils.isNullOrEmpty(packageName) || Plat1CommonUtils.isNullOrEmpty(className) ||
				Plat1CommonUtils.isNullOrEmpty(importedClasses))
		{
			LOGGER.error("Null or empty input");
			return false;
		}
		
		packageName = preparePackage(packageName);
		JavaCodeType codeElem = this.retrieveJavaCodeFragment(packageName, className, "import");
		if (codeElem == null)
		{
			codeElem = this.xmlStructure.addNewHelpClasses();
		}
		codeElem.setPackage(packageName);
		codeElem.setClassName(className);
		codeElem.setMethod("import");
		
		StringBuilder code = new StringBuilder();
		if (!Plat1CommonUtils.isNullOrEmpty(codeElem.getStringValue()))
		{
			code = addLine(code, 0, codeElem.getStringValue());
		}
		for (String imp : importedClasses)
		{
			if (Plat1CommonUtils.isNullOrEmpty(imp))
			{
				continue;
			}
			String line = "";
			if (!imp.startsWith("import "))
			{
				line = "import ";
			}
			line += imp;
			if (!imp.endsWith(";"))
			{
				line += ";";
			}
			code = addLine(code, 0, line);
		}
		codeElem.setStringValue(code.toString());
		return true;
	}

	// Removes the first import block of that class; the package is compared as given.
	@Override
	public boolean removeImportsForClass(String packageName, String className) {
		if (Plat1CommonUtils.isNullOrEmpty(packageName) || Plat1CommonUtils.isNullOrEmpty(className))
		{
			return false;
		}
		JavaCodeType[] customClasses = this.xmlStructure.getHelpClassesArray();
		if (customClasses == null)
		{
			return true;
		}
		int indexToRemove = 0;
		boolean found = false;
		for (indexToRemove = 0; indexToRemove < customClasses.length; indexToRemove++)
		{
			if (customClasses[indexToRemove] != null && packageName.equalsIgnoreCase(customClasses[indexToRemove].getPackage()) &&
					className.equalsIgnoreCase(customClasses[indexToRemove].getClassName()) &&
					"import".equalsIgnoreCase(customClasses[indexToRemove].getMethod()))
			{
				found = true;
				break;
			}
		}
		if (found)
		{
			this.xmlStructure.removeHelpClasses(indexToRemove);
			return checkChanges();
		}
		else
		{
			return true;
		}
	}

	// Removes every help entry whose method is "import", from the last index down.
	@Override
	public boolean clearImportsForClasses() {
		JavaCodeType[] customClasses = this.xmlStructure.getHelpClassesArray();
		if (customClasses == null)
		{
			return true;
		}
		for (int i = customClasses.length - 1; i >= 0; i--)
		{
			if ("import".equalsIgnoreCase(customClasses[i].getMethod()))
			{
				this.xmlStructure.removeHelpClasses(i);
			}
		}
		return true;
	}

	// Splits the import block into lines and strips "import " and the last character of each.
	// Example: "import a.B;" gives "a.B".
	@Override
	public List<String> getImportsForClass(String packageName, String className) {
		List<String> res = new ArrayList<String>();
		String code = this.getImportsSectionForClass(packageName, className);
		if (!Plat1CommonUtils.isNullOrEmpty(code))
		{
			String[] lines = code.split("\\r?\\n");
			if (lines != null)
			{
				for (String line : lines)
				{
					if (Plat1CommonUtils.isNullOrEmpty(line))
					{
						continue;
					}
					String trimmed = line.trim();
					// exclude import and ;
					res.add(trimmed.substring("import ".length(), trimmed.length() - 1));
				}
			}
		}
		return res;
	}
	
	// Text of the first import block for that class after preparePackage, or "" when there is
	// none.
	private String getImportsSectionForClass(String packageName, String className) {
		if (Plat1CommonUtils.isNullOrEmpty(packageName) || Plat1CommonUtils.isNullOrEmpty(className))
		{
			return "";
		}
		JavaCodeType[] customClasses = this.xmlStructure.getHelpClassesArray();
		if (customClasses == null)
		{
			return "";
		}
		packageName = preparePackage(packageName);
		int i = 0;
		for (i = 0; i < customClasses.length; i++)
		{
			if (customClasses[i] != null && packageName.equalsIgnoreCase(customClasses[i].getPackage()) &&
					className.equalsIgnoreCase(customClasses[i].getClassName()) &&
					"import".equalsIgnoreCase(customClasses[i].getMethod()))
			{
				return customClasses[i].getStringValue();
			}
		}
		return "";
	}

	/* -----------------------------------------------------------------------
	 * Helper methods
	 * ----------------------------------------------------------------------- */
	
	private String preparePackage(String packageName)
	{
		// Replaces PACKAGE_NEWPROT with the lower-case protocol name; a name without that
		// placeholder is returned unchanged.
		return packageName.replace(PACKAGE_NEWPROT, this.protocolName.toLowerCase());
	}
	
	// Fills a new PDAnswer element; with no isOnlyResponse token given, an empty CONST token is
	// added. Arguments left null or empty are not written. Returns the same element.
	private PdAnswerType createPDAnswer(PdAnswerType pdAns, String name,
			String relatedPDCall, WSNRequestType transactionType,
			TokenType isOnlyResponse, TokenType [] tokens, JavaCodeType [] customCode)
	{
		pdAns.setName(name);
		if (!Plat1CommonUtils.isNullOrEmpty(relatedPDCall))
		{
			pdAns.setRelatedPDCall(relatedPDCall);
		}
		if (transactionType != null)
		{
			pdAns.setResponseType(transactionType.toString());
		}
		if (isOnlyResponse == null)
		{
			isOnlyResponse = pdAns.addNewIsOnlyResponse();
			isOnlyResponse.setType(TokenKind.CONST);
		}
		else
		{
			pdAns.setIsOnlyResponse(isOnlyResponse);
		}
		if (tokens != null)
		{
			pdAns.setTokenArray(tokens);
		}
		if (customCode != null)
		{
			pdAns.setRawCodeArray(customCode);
		}
		return pdAns;
	}
	
	// Fills a new PDCall element; null arguments leave their attributes unset, so
	// generateWSNRequest emits no setter for them.
	private PdCallType createPDCall(PdCallType pdCall, String name,
			Long timeout, Integer delay, Boolean sendOnlyOnce, Integer maxRetries,
			Boolean isSimplyWritable, TokenType [] tokens, JavaCodeType [] customCode)
	{
		pdCall.setName(name);
		if (timeout != null)
		{
			pdCall.setTimeout(timeout.longValue());
		}
		if (sendOnlyOnce != null)
		{
			pdCall.setSendOnlyOnce(sendOnlyOnce.booleanValue());
		}
		if (maxRetries != null)
		{
			pdCall.setMaxRetries(maxRetries.intValue());
		}
		if (isSimplyWritable != null)
		{
			pdCall.setIsSimplyWritable(isSimplyWritable.booleanValue());
		}
		if (tokens != null)
		{
			pdCall.setTokenArray(tokens);
		}
		if (customCode != null)
		{
			pdCall.setRawCodeArray(customCode);
		}
		return pdCall;
	}

	// Indices outside 0..12 are ignored without an error.
	@Override
	public void setStepState(int index, DoryWizardStepState newState) {
		if (index < 0 || index >= 13)
		{
			return;
		}
		this.states[index] = newState;
	}

	// Initial values: TO_DO for the mandatory steps 0–3, 5, 9 and 10, TO_DO_OPT for steps 4, 6–8,
	// 11 and 12; getOverallState compares against exactly this pattern.
	private void resetInitialStepStates() {
		states = new DoryWizardStepState[13];
		int count = 0;
		states[count++] = DoryWizardStepState.TO_DO;
		states[count++] = DoryWizardStepState.TO_DO;
		states[count++] = DoryWizardStepState.TO_DO;
		states[count++] = DoryWizardStepState.TO_DO;
		states[count++] = DoryWizardStepState.TO_DO_OPT;
		states[count++] = DoryWizardStepState.TO_DO;
		states[count++] = DoryWizardStepState.TO_DO_OPT;
		states[count++] = DoryWizardStepState.TO_DO_OPT;
		states[count++] = DoryWizardStepState.TO_DO_OPT;
		states[count++] = DoryWizardStepState.TO_DO;
		states[count++] = DoryWizardStepState.TO_DO;
		states[count++] = DoryWizardStepState.TO_DO_OPT;
		states[count++] = DoryWizardStepState.TO_DO_OPT;
	}

	// TO_DO when every step still holds its initial value; IN_PROGRESS when any step is
	// IN_PROGRESS; COMPLETED when steps 0–3, 5, 9 and 10 are COMPLETED, whatever the others hold;
	// IN_PROGRESS otherwise.
	@Override
	public DoryWizardStepState getOverallState() {
		if (this.states == null || this.states.length != 13) {
			return DoryWizardStepState.UNKNOWN;
		}
		if (this.states[0] == DoryWizardStepState.TO_DO && this.states[1] == DoryWizardStepState.TO_DO
				&& this.states[2] == DoryWizardStepState.TO_DO && this.states[3] == DoryWizardStepState.TO_DO
				&& this.states[4] == DoryWizardStepState.TO_DO_OPT && this.states[5] == DoryWizardStepState.TO_DO
				&& this.states[6] == DoryWizardStepState.TO_DO_OPT && this.states[7] == DoryWizardStepState.TO_DO_OPT
				&& this.states[8] == DoryWizardStepState.TO_DO_OPT && this.states[9] == DoryWizardStepState.TO_DO
				&& this.states[10] == DoryWizardStepState.TO_DO && this.states[11] == DoryWizardStepState.TO_DO_OPT
				&& this.states[12] == DoryWizardStepState.TO_DO_OPT) {
			return DoryWizardStepState.TO_DO;
		}
		for (final DoryWizardStepState s : this.states) {
			if (s == DoryWizardStepState.IN_PROGRESS) {
				return DoryWizardStepState.IN_PROGRESS;
			}
		}
		if (this.states[0] == DoryWizardStepState.COMPLETED && this.states[1] == DoryWizardStepState.COMPLETED
				&& this.states[2] == DoryWizardStepState.COMPLETED && this.states[3] == DoryWizardStepState.COMPLETED
				&& this.states[5] == DoryWizardStepState.COMPLETED && this.states[9] == DoryWizardStepState.COMPLETED
				&& this.states[10] == DoryWizardStepState.COMPLETED) {
			return DoryWizardStepState.COMPLETED;
		} else {
			return DoryWizardStepState.IN_PROGRESS;
		}
	}

	// Returns a copy, so callers cannot change the internal array.
	@Override
	public DoryWizardStepState[] getStepStates() {
		return Arrays.copyOf(this.states, this.states.length);
	}

	// Copies the protocol name, every non-null step state with its index and the main sections
	// into a new temp document, validates it, backs up the old temp file and saves. Returns false
	// on invalid content or a failed save.
	@Override
	public boolean saveTempState() {
		final GatewayStructureTempDocument tempStructureDoc = GatewayStructureTempDocument.Factory.newInstance();
		final GatewayStructureTempDocument.GatewayStructureTemp tempStructure = tempStructureDoc
				.addNewGatewayStructureTemp();
		tempStructure.setProtocolName(this.protocolName);
		if (this.states != null) {
			for (int i = 0; i < this.states.length; i++) {
				if (this.states[i] != null) {
					final WizardStepType step = tempStructure.addNewWizardStep();
					step.setIndex(i);
					step.setStringValue(this.states[i].toString());
				}
			}
		}

		if (this.xmlStructure.getHALParams() != null) {
			tempStructure.setHALParams(this.xmlStructure.getHALParams());
		}
		if (this.xmlStructure.isSetGatewayHALCommWrite() && this.xmlStructure.getGatewayHALCommWrite() != null) {
			tempStructure.setGatewayHALCommWrite(this.xmlStructure.getGatewayHALCommWrite());
		}
		if (this.xmlStructure.isSetGatewayHALCommSubscribe()
				&& this.xmlStructure.getGatewayHALCommSubscribe() != null) {
			tempStructure.setGatewayHALCommSubscribe(this.xmlStructure.getGatewayHALCommSubscribe());
		}
		if (this.xmlStructure.getFramerFromByte() != null) {
			tempStructure.setFramerFromByte(this.xmlStructure.getFramerFromByte());
		}
		if (this.xmlStructure.getFramerFromString() != null) {
			tempStructure.setFramerFromString(this.xmlStructure.getFramerFromString());
		}

		if (this.xmlStructure.getHALContentVisit() != null) {
			tempStructure.setHALContentVisit(this.xmlStructure.getHALContentVisit());
		}

		if (this.xmlStructure.getSender() != null) {
			tempStructure.setSender(this.xmlStructure.getSender());
		}

		if (this.xmlStructure.getM2MPDobjects() != null) {
			tempStructure.setM2MPDobjects(this.xmlStructure.getM2MPDobjects());
		}
		if (this.xmlStructure.getACSITransactions() != null) {
			tempStructure.setACSITransactions(this.xmlStructure.getACSITransactions());
		}

		if (this.xmlStructure.getDataStructures() != null) {
			tempStructure.setDataStructures(this.xmlStructure.getDataStructures());
		}

		if (this.xmlStructure.getDiscoveryManager() != null) {
			tempStructure.setDiscoveryManager(this.xmlStructure.getDiscoveryManager());
		}

		if (this.xmlStructure.getHelpClassesArray() != null) {
			tempStructure.setHelpClassesArray(this.xmlStructure.getHelpClassesArray());
		}

		if (!validate(tempStructureDoc)) {
			return false;
		}

		// Keep a timestamped backup of the previous temp file before overwriting it
		final File structureFile = new File(completeTempFileName);
		if (structureFile.exists()) {
			String structureFileContent;
			try {
				structureFileContent = getResourceHandler().readFile(structureFile.getAbsolutePath());
			} catch (final IOException e) {
				LOGGER.warn("Cannot read content of " + structureFile.getAbsolutePath(), e);
				structureFileContent = null;
			}
			getResourceHandler().writeTextFile(structureFileContent, structureFile.getParent() + File.separator
					+ "dory-structure-temp" + System.currentTimeMillis() + ".xmlOLD");
		}

		try {
			tempStructureDoc.save(new File(completeTempFileName), saveOptions);
		} catch (final IOException e) {
			LOGGER.error("Cannot save file into file system due to " + e, e);
			return false;
		}
		return true;
	}

	// Rebuilds the structure from the temp file, replacing the in-memory tree without saving the
	// main file. Step states are reset and then restored by their position in the file, not by the
	// stored index attribute. The document's protocolName comes from the temp file when present,
	// but the protocolName field keeps its current value.
	@Override
	public boolean loadTempState() {
		final File xmlSource = new File(completeTempFileName);
		if (!xmlSource.exists()) {
			LOGGER.warn("Cannot find dory-structure-temp.xml file here:" + completeTempFileName);
			return false;
		}
		GatewayStructureTempDocument tempStructureDoc = null;
		try {
			tempStructureDoc = GatewayStructureTempDocument.Factory.parse(xmlSource, encodingOpts);
		} catch (final XmlException e) {
			LOGGER.warn("Cannot parse dory-structure-temp.xml file here:" + completeTempFileName + " due to " + e, e);
			return false;
		} catch (final IOException e) {
			LOGGER.warn("Cannot parse dory-structure-temp.xml file here:" + completeTempFileName + " due to " + e, e);
			return false;
		}
		if (tempStructureDoc == null) {
			LOGGER.warn("Cannot parse dory-structure-temp.xml file here:" + completeTempFileName);
			return false;
		}
		final GatewayStructureTempDocument.GatewayStructureTemp tempStructure = tempStructureDoc
				.getGatewayStructureTemp();
		if (tempStructure == null) {
			LOGGER.warn("Cannot parse dory-structure-temp.xml file here:" + completeTempFileName);
			return false;
		}

		this.xmlStructureDoc = GatewayStructureDocument.Factory.newInstance();
		this.xmlStructure = this.xmlStructureDoc.addNewGatewayStructure();
		this.xmlStructure.setProtocolName(this.protocolName);

		// Restore wizard step states
		resetInitialStepStates();
		final WizardStepType[] xmlSteps = tempStructure.getWizardStepArray();
		if (xmlSteps != null) {
			for (int i = 0; i < xmlSteps.length; i++) {
				if (xmlSteps[i] != null) {
					setStepState(i, DoryWizardStepState.convert(xmlSteps[i].getStringValue()));
				}
			}
		}

		if (tempStructure.isSetProtocolName() && tempStructure.getProtocolName() != null) {
			this.xmlStructure.setProtocolName(tempStructure.getProtocolName());
		}
		if (tempStructure.isSetHALParams() && tempStructure.getHALParams() != null) {
			this.xmlStructure.setHALParams(tempStructure.getHALParams());
		}
		if (tempStructure.isSetGatewayHALCommWrite() && tempStructure.getGatewayHALCommWrite() != null) {
			this.xmlStructure.setGatewayHALCommWrite(tempStructure.getGatewayHALCommWrite());
		}
		if (tempStructure.isSetGatewayHALCommSubscribe() && tempStructure.getGatewayHALCommSubscribe() != null) {
			this.xmlStructure.setGatewayHALCommSubscribe(tempStructure.getGatewayHALCommSubscribe());
		}
		if (tempStructure.isSetFramerFromByte() && tempStructure.getFramerFromByte() != null) {
			this.xmlStructure.setFramerFromByte(tempStructure.getFramerFromByte());
		}
		if (tempStructure.isSetFramerFromString() && tempStructure.getFramerFromString() != null) {
			this.xmlStructure.setFramerFromString(tempStructure.getFramerFromString());
		}

		if (tempStructure.isSetHALContentVisit() && tempStructure.getHALContentVisit() != null) {
			this.xmlStructure.setHALContentVisit(tempStructure.getHALContentVisit());
		}
		if (tempStructure.isSetSender() && tempStructure.getSender() != null) {
			this.xmlStructure.setSender(tempStructure.getSender());
		}
		if (tempStructure.isSetM2MPDobjects() && tempStructure.getM2MPDobjects() != null) {
			this.xmlStructure.setM2MPDobjects(tempStructure.getM2MPDobjects());
		}
		if (tempStructure.isSetACSITransactions() && tempStructure.getACSITransactions() != null) {
			this.xmlStructure.setACSITransactions(tempStructure.getACSITransactions());
		}
		if (tempStructure.isSetDataStructures() && tempStructure.getDataStructures() != null) {
			this.xmlStructure.setDataStructures(tempStructure.getDataStructures());
		}
		if (tempStructure.isSetDiscoveryManager() && tempStructure.getDiscoveryManager() != null) {
			this.xmlStructure.setDiscoveryManager(tempStructure.getDiscoveryManager());
		}
		if (tempStructure.getHelpClassesArray() != null) {
			this.xmlStructure.setHelpClassesArray(tempStructure.getHelpClassesArray());
		}
		return true;
	}

	// ////////////////////////////////////////////////////////////////
	// OSGI STUFF
	// ////////////////////////////////////////////////////////////////

	@Activate
	void start(Map<?, ?> properties) {
		// Activation hands the instance to the utils service's start check; an exception is logged
		// and activation still completes.
		LOGGER.info("Starting {}", this.getClass());
		try {
			getUtils().checkStartService(this);
		} catch (final Exception e) {
			LOGGER.error("Cannot start {} due to {}", this.getClass(), e.getMessage(), e);
		}
	}

	@Deactivate
	void stop() {
		// Any exception from checkStopService propagates out of stop().
		LOGGER.info("Stopping {}", this.getClass());
		getUtils().checkStopService(this);
		LOGGER.info("{} correctly stopped", this.getClass());
	}

	/**
	 * The Utils dependency.
	 *
	 * @see {@link DSUtils}
	 */
	private static AtomicReference<IUtils> utils = new AtomicReference<>();

	// The three service references are held in static AtomicReferences shared by all instances;
	// DSUtils.setRef, removeRef and get handle binding, unbinding and lookup for each.
	@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC, unbind = "removeUtils")
	public void setUtils(IUtils service) {
		DSUtils.setRef(LOGGER, utils, service, IUtils.class, getClass());
	}

	// Named as the unbind method in the @Reference above, so the runtime calls it when a bound
	// utils service goes away.
	void removeUtils(IUtils service) {
		DSUtils.removeRef(LOGGER, utils, service, IUtils.class, getClass());
	}

	// Used only by the activation and deactivation hooks.
	static IUtils getUtils() {
		return DSUtils.get(LOGGER, utils, true);
	}

	/**
	 * The ByteConverter dependency.
	 *
	 * @see {@link DSUtils}
	 */
	private static AtomicReference<IByteConverter> byteConv = new AtomicReference<>();

	// Binds the byte converter used by the binary parser and formatter.
	@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC, unbind = "removeByteConverter")
	public void setByteConverter(IByteConverter service) {
		DSUtils.setRef(LOGGER, byteConv, service, IByteConverter.class, getClass());
	}

	// Unbind method named in the @Reference above.
	void removeByteConverter(IByteConverter service) {
		DSUtils.removeRef(LOGGER, byteConv, service, IByteConverter.class, getClass());
	}

	// Used by both payload parsers and the binary formatter for conversions between bytes, numbers
	// and strings.
	static IByteConverter getByteConverter() {
		return DSUtils.get(LOGGER, byteConv, true);
	}

	/**
	 * The Resource Handler dependency.
	 *
	 * @see {@link DSUtils}
	 */
	private static AtomicReference<IResourceHandler> resHandler = new AtomicReference<>();

	// Binds the resource handler through which this class reads and writes text files.
	@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC, unbind = "removeResourceHandler")
	public void setResourceHandler(IResourceHandler service) {
		DSUtils.setRef(LOGGER, resHandler, service, IResourceHandler.class, getClass());
	}

	// Unbind method named in the @Reference above.
	void removeResourceHandler(IResourceHandler service) {
		DSUtils.removeRef(LOGGER, resHandler, service, IResourceHandler.class, getClass());
	}

	// Every readFile and writeTextFile call in this class goes through this handler; XmlBeans
	// saves and parses use File directly.
	static IResourceHandler getResourceHandler() {
		return DSUtils.get(LOGGER, resHandler, true);
	}
}
