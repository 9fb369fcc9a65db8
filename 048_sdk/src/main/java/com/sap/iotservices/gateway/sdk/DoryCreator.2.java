package com.sap.iotservices.gateway.sdk;

import com.sap.iotservices.gateway.IDoryCreator;
import com.sap.iotservices.gateway.WSNRequestType;
import com.sap.iotservices.utils.IPlat1Service;
import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.xsd.gatewaysdk.ACSIRequestType;
import com.sap.iotservices.xsd.gatewaysdk.ACSIResponseType;
import com.sap.iotservices.xsd.gatewaysdk.ACSITransactionType;
import com.sap.iotservices.xsd.gatewaysdk.ACSITransactionsType;
import com.sap.iotservices.xsd.gatewaysdk.DiscoveryManagerType;
import com.sap.iotservices.xsd.gatewaysdk.GatewayStructureDocument;
import com.sap.iotservices.xsd.gatewaysdk.JavaCodeType;
import com.sap.iotservices.xsd.gatewaysdk.PdAnswerType;

import java.io.File;
import java.io.IOException;
import org.osgi.service.component.annotations.Component;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Component(service = IDoryCreator.class)
public class DoryCreator implements IDoryCreator, IPlat1Service { //NOSONAR

	private final static Logger LOGGER = LoggerFactory.getLogger(DoryCreator.class);

	private GatewayStructureDocument.GatewayStructure xmlStructure = null;

	private DiscoveryManagerType discoMan = null;

	private boolean overrideAcsiLogNodeRspUpdateWSNState = false;
	
	/**
	 * Writes custom helper classes described in the structure XML. It returns false only when a
	 * file write fails; no classes at all counts as success.
	 */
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
				
				// All CustomFormatter entries in the root package are merged into one generated
				// class, each becoming a static String method taking Object. The method name comes
				// from getMethod(), so two entries with the same method name produce duplicate
				// methods.
				if (packageName.equalsIgnoreCase(preparePackage(PACKAGE_ROOT)) &&
						className.equalsIgnoreCase("CustomFormatter")) {
					createCustomFrmt = true;
					sbForCustomFrmt = addLine(sbForCustomFrmt, 1, "");
					sbForCustomFrmt = addLine(sbForCustomFrmt, 1, "public static String " + 
								customClass.getMethod() + "(Object arg) {");
					sbForCustomFrmt = addLine(sbForCustomFrmt, 2, customClass.getStringValue());
					sbForCustomFrmt = addLine(sbForCustomFrmt, 1, "}");
				} else {
					File customClassFile = new File(getClassFileAbsolutePath(packageName, className));

					File classDir = customClassFile.getParentFile();
					// Missing or uncreatable directories log an error but return true, so the
					// caller sees success even though this class file was not written.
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
		
					if (getResourceHandler().writeTextFile(customClass.getStringValue(), customClassFile.getAbsolutePath()) == null) {
						LOGGER.error("Cannot write file for custom class:" + className);
						return false;
					}
	
					LOGGER.info("Successfully written file for custom class:" + className);
				}
			}
		}
		
		String customFrmtPath = getClassFileAbsolutePath(PACKAGE_ROOT, "CustomFormatter");
		// A CustomFormatter file left over from an earlier generation is deleted when no entry
		// defines one now. This keeps stale formatter methods out of the build.
		if (createCustomFrmt) {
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
		
		// Second pass over the same array, run only after every full-content class file and
		// CustomFormatter have been written. Each "import" entry patches a file that an earlier
		// entry produced, so this order must be kept.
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
				
				// An empty or unreadable target file is skipped silently. The import then never
				// lands, and the method still returns true for it.
				if(!Plat1CommonUtils.isNullOrEmpty(content)) {
					StringBuilder codeToReplace = new StringBuilder(customClass.getStringValue());
	
					String classSignature = "public class " + className;
					codeToReplace = addLine(codeToReplace, 0, "");
					codeToReplace = addLine(codeToReplace, 0, "");
					codeToReplace.append(classSignature);
					
					// The import text is inserted before every occurrence of "public class
					// <className>". If the signature is absent, nothing changes, yet the file is
					// rewritten anyway.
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

	/**
	 * Generates one request class and one response class per ACSI transaction, then a single
	 * factory covering all of them. A missing ACSITransactions fragment fails, while an empty list
	 * succeeds without writing a factory.
	 */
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
			// An empty PDAnswer array passes this check; only a null one stops generation.
			if(pdAnswers == null){
				LOGGER.error("Cannot find PDAnswers of the response for ACSI " + acsiName);
				return false;
			}
			
			// The boolean results of the request, response and factory generators are ignored, so
			// a failed write does not make this method return false.
			generateWSNRequest(acsi, acsiType, pdAnswers);

			generateWSNResponse(acsi, acsiType, pdAnswers, response);
		}
		generateAcsiFactory(acsis);

		return true;
	}

	/**
	 * Builds ImplAcsiFactory, which maps a WSNRequestType to a new request or response instance.
	 * CONFIG_COORDINATOR and CONFIG_NETWORK always come from the vendor interface. Transactions
	 * without a request get a response case only.
	 */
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

			// getResponse() is dereferenced without a null check. This relies on
			// generateACSITransactions having already rejected transactions that lack a response.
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
				// The raw getType() text becomes the case label, so it must match a constant name
				// of the generated code's WSNRequestType. Two transactions with the same type give
				// duplicate case labels that will not compile.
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
	
	/**
	 * Generates the response class, extending the base response named by
	 * acsiType.getAcsiRespName(). The "$$$ START/END" markers bracket each customizable method
	 * body.
	 */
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
		
		// Only DATA_REPORT responses get the measure, logical-node, object-id and byte-converter
		// imports, for use by their custom code.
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
			// Custom code is appended verbatim, with no indentation, and is expected to contain
			// its own return statement.
			sb.append(customVisitCode.getStringValue());
			sb = addLine(sb, 0, "");
		} else {
			sb = addLine(sb, 2, "return true;");
		}

		sb = addLine(sb, 2, "// $$$ END boolean visit() $$$");
		sb = addLine(sb, 1, "}");
		sb = addLine(sb, 0, "");

		JavaCodeType customAddPDAnswerCode = response.getCustomAddPDAnswerCode();
		// addPDAnswer is overridden only when custom code exists; otherwise the inherited one is
		// used.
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
			if (pollingTask != null) {
				sb = addLine(sb, 1, "protected void updateWSNState() {");
				sb = addLine(sb, 2, "// $$$ START void updateWSNState() $$$");
				// The super call runs first so the base state update happens before any polling
				// task is registered.
				sb = addLine(sb, 2, "super.updateWSNState();");
				// The coordinator id is written fully qualified so the generated class needs no
				// extra import for it.
				String coordId = "com.sap.iotservices.gateway.interfaces.ProtocolAbstractFactory.get().getWSNaspects().getCoordNodeId()";
				sb = addLine(sb, 2, "if (!node.getNodeID().equals(" + coordId + ")) {");
				sb = addLine(sb, 3, "com.sap.iotservices.gateway.core.acsi.PeriodicTaskManager.get().addDataPollingTask(");
				// The reporting time from the discovery-manager XML is pasted in as a literal
				// argument, so it must be valid Java text for that parameter.
				sb = addLine(sb, 4, "node.getNodeID(), " + pollingTask.getReportingTime() + ", false, true);");
				sb = addLine(sb, 2, "}");
				sb = addLine(sb, 2, "// $$$ END void updateWSNState() $$$");
				sb = addLine(sb, 1, "}");
				sb = addLine(sb, 0, "");
			}
		}

		// Existing code already stored for this response class is appended just before the closing
		// brace. The other parts of the class are regenerated from the XML each time.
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
}
