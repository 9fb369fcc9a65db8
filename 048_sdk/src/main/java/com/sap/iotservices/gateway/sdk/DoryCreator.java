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

@Component(service = { IDoryCreator.class })
public class DoryCreator implements IDoryCreator, IPlat1Service {
  
  private static final Logger LOGGER = LoggerFactory.getLogger(DoryCreator.class);

  private static String completeFileName = FilePathUtils.TOTAL_CONFIG_PATH + "dory-structure.xml";

  private static String completeTempFileName = FilePathUtils.TOTAL_CONFIG_PATH + "dory-structure-temp.xml";

  private static XmlOptions encodingOpts = new XmlOptions().setCharacterEncoding("UTF-8");

  private static XmlOptions saveOptions = new XmlOptions().setSavePrettyPrint().setCharacterEncoding("UTF-8");

  private GatewayStructureDocument.GatewayStructure xmlStructure = null;

  private GatewayStructureDocument xmlStructureDoc = null;

  private DiscoveryManagerType discoMan = null;

  private String protocolName = "newprot";

  private String rootFolder = null;

  private boolean wsnVendorDelegateExists = false;

  private boolean overrideAcsiLogNodeRspUpdateWSNState = false;

  /**
   * Vector of cached initial step state
   */
  private DoryWizardStepState[] states = new DoryWizardStepState[13];

  // A missing file gives a new empty structure. A file that cannot be read or parsed fails startup
  // with StartException. In both cases the step state cache is then reset.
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
    if (xmlStructureDoc != null) {
      xmlStructure = xmlStructureDoc.getGatewayStructure();
    }
    resetInitialStepStates();
  }

  // If the file is missing, the in-memory structure is left as it is, so a rollback then keeps the
  // unsaved changes.
  private void readFromFile() throws XmlException, IOException {
    File xmlSource = new File(completeFileName);
    if (!xmlSource.exists()) {
      LOGGER.warn("Cannot find dory-structure.xml file here:" + completeFileName);
      return;
    }
    xmlStructureDoc = GatewayStructureDocument.Factory.parse(xmlSource, encodingOpts);
    if (xmlStructureDoc != null) {
      xmlStructure = xmlStructureDoc.getGatewayStructure();
    }
  }

  // Turns any startup failure into false and logs it, so callers do not deal with exceptions.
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

  public boolean saveIntoXMLFile(boolean rollbackIfError) {
    // Adds the required transactions before validation. This means a structure with no
    // transactions can still be saved.
    checkCompliance();
    // Validation comes first, so an invalid structure never replaces the file on disk. With
    // rollbackIfError set, the in-memory structure is reloaded from that file.
    if (!validate(xmlStructureDoc)) {
      if (rollbackIfError) {
        rollbackChanges();
      }
      return false;
    }
    // store the old XML file
    File structureFile = new File(completeFileName);
    // Before each save, the current file is copied to a backup named with the current millisecond
    // time. Backups are never removed here, so they pile up. If the read fails, the content passed
    // to the write is null.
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
      xmlStructureDoc.save(new File(completeFileName), saveOptions);
      return true;
    }
    catch (IOException e) {
      LOGGER.error("Cannot save file into file system due to " + e, e);
      return false;
    }
  }

  // Ensures the four required ACSI transactions exist: bootup, physical node config, logical node
  // config and topology info. Each one is added only when a lookup by type finds nothing, so
  // existing entries are kept.
  public void checkCompliance() {
    // if nothing is specified, just ACSI boostrapping should be enabled that's the minimum
    if (retrieveAcsiTransaction(WSNRequestType.WSNBOOTUP) == null) {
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

  // Writes into the loaded structure too, so it needs initService to have run first. Otherwise
  // xmlStructure is null.
  public void setProtocolName(String protocolName) {
    this.protocolName = protocolName;
    xmlStructure.setProtocolName(protocolName);
  }

  private static XPathFactory xPathfactory = XPathFactory.newInstance();

  private static XPath xpathObj = xPathfactory.newXPath();

  /**
   * Allow to retrieve the ACSI transaction by its type
   * 
   * @param type the type of ACSI transaction to be returned
   * @return ACSI transaction - null if CANNOT be found
   */
  public ACSITransactionType retrieveAcsiTransaction(WSNRequestType type) {
    ACSITransactionsType transactions = xmlStructure.getACSITransactions();
    // A structure with no transactions section gives null, the same as a type that is not found.
    if (transactions == null) {
      return null;
    }
    ACSITransactionType[] acsis = transactions.getACSITransactionArray();
    if (acsis != null) {
      for (ACSITransactionType acsi : acsis) {
        // Types are compared without regard to case against the enum name. When several share a
        // type, the first one wins.
        if (acsi.getType().equalsIgnoreCase(type.toString())) {
          return acsi;
        }
      }
    }
    return null;
  }

  protected Node getNodeFromXPath(String xml, String xPath) {
    NodeList nodes = getNodesFromXPath(xml, xPath);
    // Only the first node is returned. An empty result or a failed evaluation gives null.
    if (nodes == null || nodes.getLength() <= 0) {
      return null;
    }
    return nodes.item(0);
  }

  protected NodeList getNodesFromXPath(String xml, String xPath) {
    Object res = null;
    try {
      XPathExpression expr = xpathObj.compile(xPath);
      // The XML text is parsed through the entity-restricting source helper before the XPath is
      // evaluated on it.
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
    JavaCodeType xmlFragment = retrieveJavaCodeFragment(packageName, className, methodName);
    // A missing fragment gives an empty string, not null.
    if (xmlFragment == null) {
      return "";
    }
    return xmlFragment.getStringValue();
  }

  /**
   * Retrieve the java code from XML file
   */
  public JavaCodeType retrieveJavaCodeFragment(String packageName, String className, String methodName) {
    packageName = preparePackage(packageName);
    // Selects every element whose package and className attributes match. The method attribute is
    // checked in the loop below, and the first match is returned.
    String xPath = "//parent::*//parent::*[@package='" + packageName + "' and @className='" + className + "']";
    NodeList nodes = getNodesFromXPath(xmlStructure.xmlText(), xPath);
    if (nodes == null) {
      return null;
    }
    for (int i = 0; i < nodes.getLength(); i++) {
      JavaCodeType code = null;
      Node n = nodes.item(i);
      try {
        // A node that cannot be parsed as a code fragment is skipped, not treated as fatal.
        code = JavaCodeType.Factory.parse(n);
      }
      catch (XmlException e) {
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
      // An empty or null methodName matches only an element that has no method attribute, or an
      // empty one. A given methodName is compared without regard to case.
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

  // Builds the placeholder label for a PD call index. For example, index 3 gives
  // "LinkedList<PDAnswer> splitIntoPDCalls() 3".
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
    XmlOptions opts = new XmlOptions();
    Collection<Object> c = new ArrayList<Object>();
    opts.setErrorListener(c);
    // Every validation error is gathered through the listener and logged together with the full
    // document.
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
    return true;
  }

  // Checks run before any file work: a valid structure, a workspace, a project, a protocol name
  // and a DiscoveryManager section.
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
    rootFolder = workspaceFolder + File.separator + projectName;
    discoMan = xmlStructure.getDiscoveryManager();
    if (discoMan == null) {
      LOGGER.error("Cannot find DiscoveryManager section in dory structure XML file");
      return false;
    }
    String newRootFolder = prepareFolder(rootFolder, absoluteTemplateFolderPath);
    if (newRootFolder == null) {
      return false;
    }
    // prepareFolder returning the same path means a plugin project already exists there. The
    // generators below get this flag.
    boolean previousPluginExists = newRootFolder.equalsIgnoreCase(rootFolder);
    // From here on, rootFolder points to the source folder, not the project folder.
    rootFolder = getSourceFolder(rootFolder);
    String configFileName = prepareConfigFolderAndHAL(workspaceFolder + File.separator + "config",
        absolutePathToTemplateConfigFile);

    if (configFileName == null) {
      return false;
    }

    // The steps run in a fixed order and stop at the first failure. Files written by earlier steps
    // stay on disk.
    if (!generateFramer(previousPluginExists)) {
      return false;
    }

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

  public boolean reverseEngDoryCode(String workspaceFolder, String projectName) {
    String root = workspaceFolder;
    // Adds a separator only when the workspace path lacks one. For example "/ws" and "/ws/" both
    // give "/ws/proj/src/".
    if (!workspaceFolder.endsWith(File.separator)) {
      root += File.separator;
    }
    root += projectName + File.separator + "src" + File.separator;
    // Packages are read in this order, and "&&" stops at the first one that returns false. That
    // only happens when the M2MPDobjects section is missing.
    return reverseEngPackageCode(root, preparePackage(PACKAGE_ACSIIMPL))
        && reverseEngPackageCode(root, preparePackage(PACKAGE_ACSIIMPL_REQ))
        && reverseEngPackageCode(root, preparePackage(PACKAGE_ACSIIMPL_RESP))
        && reverseEngPackageCode(root, preparePackage("com.sap.iotservices.gateway.vendor.hal\u00df.myvendor"))
        && reverseEngPackageCode(root, preparePackage(PACKAGE_PDANSWERS))
        && reverseEngPackageCode(root, preparePackage(PACKAGE_PDCALLS))
        && reverseEngPackageCode(root, preparePackage(PACKAGE_VENDOR_FACT))
        && reverseEngPackageCode(root, preparePackage(PACKAGE_ROOT));
  }

  private static String placeholderStart = getReplacerStart(true);

  private static String placeholderEnd = getReplacerStart(true);

  private boolean reverseEngPackageCode(String baseFolder, String packageName) {
    M2MPDobjectsType m2mObj = xmlStructure.getM2MPDobjects();
    if (m2mObj == null) {
      LOGGER.error("Cannot find M2MPDobjects");
      return false;
    }
    PdCallType[] pdcalls = m2mObj.getPdcallArray();
    PdAnswerType[] pdanswers = m2mObj.getPdanswerArray();
    // Clears the raw code of every pdcall, not just those with a file. Elements whose class file
    // no longer exists end up with no fragments.
    if (packageName.equalsIgnoreCase(preparePackage(PACKAGE_PDCALLS))) {
      for (PdCallType pdcall : pdcalls) {
        // remove all the current JavaCodeFragments
        int size = pdcall.getRawCodeArray().length;
        // Removes from the last index down, so the indices still to be removed do not shift.
        for (int i = size - 1; i >= 0; i--) {
          pdcall.removeRawCode(i);
        }
      }
    }
    else {
      // Same full clearing for every pdanswer when the PD answers package is read.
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
    // A missing package folder is not an error. The package just contributes nothing and the chain
    // in reverseEngDoryCode goes on.
    if (!directory.exists()) {
      LOGGER.warn("Directory doesn't exists:" + absolutePackageFolder);
      return true;
    }
    File[] classes = directory.listFiles();
    // Subdirectories are passed in too. reverseEngClassCode rejects them, and its return value is
    // not used here.
    for (File clFile : classes) {
      reverseEngClassCode(clFile, packageName);
    }
    return true;
  }

  public boolean reverseEngClassCode(File clFile, String packageName) {
    if (clFile == null || clFile.isDirectory()) {
      return false;
    }
    String fileName = clFile.getName();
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
    // compared to the file name, case-insensitively and including the extension.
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
      // Same clearing as above, for the pdcall that matches this file.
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

    // Walks the marker blocks in the file. Each block is a start marker, a method name ending at
    // "$$$", then the code up to the next end marker. Each pass stores one block as a raw code
    // fragment.
    int indexOfFile = fileContent.indexOf(placeholderStart);
    while (indexOfFile > 0) {
      // try parsing string and add code fragment into XML
      int methodNameInPlaceholderPos = indexOfFile + placeholderStart.length();
      int endingPlaceholderInLinePos = fileContent.indexOf("$$$", methodNameInPlaceholderPos);
      // The closing "$$$" must come after the method name start. If it is missing (-1) or comes
      // earlier, parsing of this file stops.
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
      // The end marker must lie after the "$$$" of the same block. Otherwise the block is
      // malformed and parsing stops.
      if (endingPlaceholderPos <= endingPlaceholderInLinePos) {
        LOGGER.warn("Wrong management of placeholders in " + absolutePath + ": endingPlaceholderInLinePos="
            + endingPlaceholderInLinePos + " vs endingPlaceholderPos=" + endingPlaceholderPos);
        break;
      }
      // The code starts just past "$$$". For example, with "$$$" at position 100 the code starts
      // at 103.
      int startSnippet = endingPlaceholderInLinePos + "$$$".length();
      String content = fileContent.substring(startSnippet, endingPlaceholderPos);
      if (content == null) {
        LOGGER.warn("Wrong management of placeholders in " + absolutePath + ": startSnippet=" + startSnippet
            + " vs endingPlaceholderPos=" + endingPlaceholderPos);
        break;
      }
      content = content.trim();
      // The next search starts from the end marker of the current block. This must happen before
      // the lookup below, so that the "continue" at the end still moves forward instead of
      // rereading the same block.
      indexOfFile = fileContent.indexOf(placeholderStart, endingPlaceholderPos);
      JavaCodeType code = null;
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
          // Outside the pdanswer and pdcall packages, a fragment is never created. An existing
          // fragment is looked up by package, file name and method, and is overwritten in place.
          code = retrieveJavaCodeFragment(packageName, fileName, methodName);
          if (code == null) {
            LOGGER.warn("Cannot find Java code fragment related to package=" + packageName + ";fileName=" + fileName
                + ";methodName=" + (methodName == null ? "null" : methodName));
            // A block with no matching fragment ends the whole file with true. Any later blocks in
            // the same file are not read.
            return true;
          }
        }
      }
      // No matching pdanswer or pdcall was found for this file. The block is skipped, and the loop
      // still moves on because indexOfFile was already advanced.
      if (code == null) {
        continue;
      }
      code.setClassName(fileName);
      code.setMethod(methodName);
      code.setPackage(packageName);
      code.setStringValue(content);
    }

    return true;
  }

}
