package com.sap.iotservices.gateway.sdk;
import com.sap.iotservices.datamodels.DMProfile;
import com.sap.iotservices.gateway.IDoryCreator;
import com.sap.iotservices.gateway.WSNRequestType;
import com.sap.iotservices.utils.IPlat1Service;
import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.xsd.config.AmqDocument;
import com.sap.iotservices.xsd.config.BrokerInstance;
import com.sap.iotservices.xsd.config.BrokerMemUsage;
import com.sap.iotservices.xsd.config.ConfigurationDocument;
import com.sap.iotservices.xsd.config.GatewayBundleDocument;
import com.sap.iotservices.xsd.config.GatewayCommType;
import com.sap.iotservices.xsd.config.GatewayDocument;
import com.sap.iotservices.xsd.config.Server;
import com.sap.iotservices.xsd.config.TransportConnectors;
import com.sap.iotservices.xsd.gatewaysdk.DataStructuresType;
import com.sap.iotservices.xsd.gatewaysdk.DiscoveryManagerType;
import com.sap.iotservices.xsd.gatewaysdk.GatewayStructureDocument;
import com.sap.iotservices.xsd.gatewaysdk.HALContentVisitType;
import com.sap.iotservices.xsd.gatewaysdk.JavaCodeType;
import com.sap.iotservices.xsd.gatewaysdk.LUTType;
import com.sap.iotservices.xsd.gatewaysdk.M2MPDobjectsType;
import com.sap.iotservices.xsd.gatewaysdk.PdAnswerType;
import com.sap.iotservices.xsd.gatewaysdk.PdCallType;
import com.sap.iotservices.xsd.gatewaysdk.SenderType;
import com.sap.iotservices.xsd.gatewaysdk.TokenType;

import java.io.File;
import java.io.IOException;
import java.util.List;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.osgi.service.component.annotations.Component;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Component(service = IDoryCreator.class)
public class DoryCreator implements IDoryCreator, IPlat1Service {
    private static final Logger LOGGER = LoggerFactory.getLogger(DoryCreator.class);
    /**
     * Shared by all saves so that config files are always written pretty-printed in UTF-8.
     */
    private static XmlOptions saveOptions = new XmlOptions().setSavePrettyPrint().setCharacterEncoding("UTF-8");
    private GatewayStructureDocument.GatewayStructure xmlStructure = null;
    private DiscoveryManagerType discoMan = null;
    /**
     * Used in config file names, the broker name and placeholder replacement, with the lower-case
     * form used for packages and file names.
     */
    private String protocolName = "newprot";

    /**
     * Moves any existing folder aside, then builds a fresh project from the template. It returns
     * the backup path if a folder was moved, otherwise the original path itself, or null on any
     * failure. A failure partway leaves whatever was already created or copied on disk.
     */
    private String prepareFolder(String absoluteFolderPath, String absoluteTemplateFolderPath) {
        if (Plat1CommonUtils.isNullOrEmpty(absoluteFolderPath)) {
            LOGGER.warn("Null or empty root folder path");
            return null;
        }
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
        // After the rename, rootFolder still names the original path, so mkdirs recreates it as an
        // empty folder for the template copy.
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

        // This runs after the template copy, and createFolder accepts folders that already exist,
        // so template-provided packages do not cause a failure. The && chain stops at the first
        // folder that cannot be made.
        if (!(createFolder(folderRootForSrc, PACKAGE_ACSIIMPL)
                && createFolder(folderRootForSrc, PACKAGE_ACSIIMPL_REQ)
                && createFolder(folderRootForSrc, PACKAGE_ACSIIMPL_RESP)
                && createFolder(folderRootForSrc, "com.sap.iotservices.gateway.vendor.hal\u00df.myvendor")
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
        if (!DoryCreatorUtils.replaceFileContent(absoluteFolderPath, PACKAGE_NEWPROT, protocolName.toLowerCase())) {
            LOGGER.error("Cannot update the placeholders of protocol package in " + absoluteFolderPath);
            return null;
        }

        return bckFolderName;

    }

    private String getSourceFolder(String projectPath) {
        return projectPath + File.separator + "src";
    }

    private boolean createFolder(String absoluteFolderRootPath, String packageName) {
        // Package dots become path separators, for example "a.b.c" under "/p/src" becomes
        // "/p/src/a/b/c".
        File folder = new File(absoluteFolderRootPath + File.separator + preparePackage(packageName).replace(".", File.separator));
        if (!folder.exists()) {
            return folder.mkdirs();
        }
        return true;
    }

    /**
     * Creates or updates the config file for the current protocol and returns its absolute path,
     * or null on failure. It reads xmlStructure and discoMan, so both must be set before calling.
     */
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
        // An existing config is kept and edited in place, after a copy is written beside it with a
        // millisecond timestamp and the ".xmlOLD" extension. Only a new config is created from the
        // template.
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
        // Only the first bundle whose gatewayver matches protocolName, ignoring case, is updated,
        // because of the break below. If no bundle matches, the file is still validated and saved
        // without changes.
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
            // The AMQ broker section and the GatewayComm custom code are handled only for JMS
            // media. Other media leave any existing Amq section as it is.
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
                // These defaults are applied only when the server element is newly created. An
                // existing server keeps its own limits and memory settings.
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
                        // Removal runs from the last index down so that the remaining indices stay
                        // valid while elements are removed.
                        int size = conns.length - 1;
                        for (int i = size; i >= 0; i--) {
                            transport.removeTransportConnector(i);
                        }
                    }
                } else {
                    transport = server.addNewTransportConnectors();
                }
                TransportConnectors.TransportConnector tConnNio = transport.addNewTransportConnector();
                tConnNio.setName("nio");
                tConnNio.setUri("nio://" + commType.getSocketHost() + ":" + commType.getSerialPort() + "?transport.soTimeout=60000");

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
        if (!replaceJavaCustomCode(xmlStructure.getGatewayHALCommWrite())) {
            return false;
        }
        if (!replaceJavaCustomCode(xmlStructure.getGatewayHALCommSubscribe())) {
            return false;
        }
        return true;
    }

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
        // The caller's parameters are copied into the element that is kept in the structure,
        // rather than the caller's object being stored.
        halParams.set(parameters);

        //JMS related code
        JavaCodeType gCommsubscribeCode = xmlStructure.getGatewayHALCommSubscribe();
        // Null or empty code removes the element instead of storing an empty method body. The
        // subscribe and write methods follow the same rule.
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
            gCommsubscribeCode.setPackage(preparePackage("com.sap.iotservices.gateway.vendor.hal\u00df.myvendor"));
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
            gCommWriteCode.setPackage(preparePackage("com.sap.iotservices.gateway.vendor.hal\u00df.myvendor"));
            gCommWriteCode.setStringValue(jmsWriteCode);
        }
        return checkChanges();
    }

    @Override
    public boolean setFramer(boolean fromByte, String code) {
        // After this call, both framer variants always exist. The chosen one gets the code, and
        // the other is created with a "return null;" stub only if it is absent.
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

    @Override
    public boolean setWSNDataModelParameters(DMProfile parameters) {
        if (parameters == null) {
            LOGGER.error("Input is null");
            return false;
        }

        return checkChanges();
    }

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
        // Removal runs from the end so that indices stay valid while elements are removed.
        int size = luts.length - 1;
        for (int i = size; i >= 0; i--) {
            data.removeLUT(i);
        }
        return true;

    }

    @Override
    public boolean addPDAnswerDefinition(String name, WSNRequestType singleRespType, TokenType[] tokens, JavaCodeType[] customCode) {
        M2MPDobjectsType pdObjs = xmlStructure.getM2MPDobjects();
        if (pdObjs == null) {
            pdObjs = xmlStructure.addNewM2MPDobjects();
        }
        // The element is added before createPDAnswer fills it. A null result means the definition
        // could not be built.
        PdAnswerType pdAns = createPDAnswer(pdObjs.addNewPdanswer(), name, null, singleRespType, null, tokens, customCode);
        if (pdAns == null) {
            return false;
        }

        return checkChanges();
    }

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
        // Only the first entry whose name matches, ignoring case, is removed, and null entries are
        // skipped. The method returns true when no entry matches, and false only for an empty
        // name.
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
        // Removal runs in reverse so that the indices remain valid. No checkChanges call is made
        // after clearing.
        int size = pdAnswers.length - 1;
        for (int i = size; i >= 0; i--) {
            pdObjs.removePdanswer(i);
        }
        return true;
    }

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
        // A null code keeps the previous method body, while the flags and signature are still
        // updated.
        if (code != null) {
            visit.setStringValue(code);
        }
        // The signature follows fromByte: byte content or a typed object array.
        visit.setMethod(fromByte ? "PDAnswer visit(byte[] content)"
                : "PDAnswer visit(WSNRequestType type, Object[] content)");

        return checkChanges();
    }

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

    @Override
    public String getCustomAcsiReqName(final WSNRequestType type) {
        // Every occurrence of "Acsi" is replaced, for example "AcsiReadReq" with protocol "Foo"
        // becomes "FooReadReq". A null type throws.
        return type.getAcsiReqName().replace("Acsi", protocolName);
    }

    @Override
    public String getCustomAcsiRespName(final WSNRequestType type) {
        return type.getAcsiRespName().replace("Acsi", protocolName);
    }

}
