package com.sap.iotservices.gateway.sdk;
import com.sap.iotservices.gateway.IDoryCreator;
import com.sap.iotservices.gateway.WSNRequestType;
import com.sap.iotservices.utils.IPlat1Service;
import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.xsd.gatewaysdk.ACSIRequestType;
import com.sap.iotservices.xsd.gatewaysdk.ACSIResponseType;
import com.sap.iotservices.xsd.gatewaysdk.ACSITransactionStepType;
import com.sap.iotservices.xsd.gatewaysdk.ACSITransactionType;
import com.sap.iotservices.xsd.gatewaysdk.DiscoveryManagerType;
import com.sap.iotservices.xsd.gatewaysdk.GatewayStructureDocument;
import com.sap.iotservices.xsd.gatewaysdk.HALContentVisitType;
import com.sap.iotservices.xsd.gatewaysdk.JavaCodeType;
import com.sap.iotservices.xsd.gatewaysdk.PdAnswerType;
import com.sap.iotservices.xsd.gatewaysdk.PdCallType;
import com.sap.iotservices.xsd.gatewaysdk.SenderType;
import com.sap.iotservices.xsd.gatewaysdk.TokenKind;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import org.osgi.service.component.annotations.Component;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Component(service = IDoryCreator.class)
public class DoryCreator implements IDoryCreator, IPlat1Service {

	private static final Logger LOGGER = LoggerFactory.getLogger(DoryCreator.class);

	private GatewayStructureDocument.GatewayStructure xmlStructure = null;
	private DiscoveryManagerType discoMan = null;
	private boolean wsnVendorDelegateExists = false;

	private boolean overrideAcsiLogNodeRspUpdateWSNState = false;

	/**
	 * Writes the Java source of one ACSI request class, named after the request, into
	 * PACKAGE_ACSIIMPL_REQ. Returns true when the transaction has no request, false when pdCalls
	 * or steps are missing or the file cannot be written.
	 */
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

		// pdAnswers is iterated without a null check, so callers must pass an array, possibly
		// empty.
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
		// The bootup request gets no node from the caller: the generated constructor ignores its
		// argument and sets a node built from the coordinator id.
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

		// The START and END markers bracket the body of splitIntoPDCalls in the generated source;
		// keep their text unchanged.
		sb = addLine(sb, 2, "// $$$ START LinkedList<PDAnswer> splitIntoPDCalls() $$$");

		JavaCodeType customSplitCode = request.getCustomSplitIntoPDCallCode();
		// Custom split code replaces the whole step-driven body and is appended verbatim, so it
		// must declare its own requests and fill ret itself.
		if (customSplitCode != null) {
			sb.append(customSplitCode.getStringValue());
			sb = addLine(sb, 0, "");
		} else {
			TransactionStep[] steps = getACSITransactionSteps(acsi);
			if (steps == null) {
				LOGGER.error("Cannot find Steps of the ACSI " + reqName);
				return false;
			}

			for (int i = 0; i < steps.length; i++) {

				PdCallType pdCall = steps[i].pdCall;
				if (pdCall != null) {
					String pdCallName = pdCall.getName();
					// Variables are named by step index, e.g. step 3 gives req3 and resp3, so
					// names stay unique even if two steps use the same pdCall class.
					sb = addLine(sb, 2, pdCallName + " req" + i + " = new " + pdCallName + "(node);");

					// add the code to the pdCall
					for (JavaCodeType wiringCode : pdCall.getRawCodeArray()) {
						// Only raw code whose method names this step's index is spliced in, so the
						// same fragment is tied to position i and moves if the steps are
						// reordered.
						if (wiringCode.getMethod().equalsIgnoreCase(getPlaceholderNameForPdCallWiring(i)))
							sb.append(wiringCode.getStringValue());
					}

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
					// An answer with no matching call in the same step is built with a literal
					// null as its related call; with a call in step 2 this emits "new X(node,
					// req2)".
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

		// Extra code stored for this class goes just before the closing brace, so it lands as
		// class members.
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

	private static class TransactionStep {
		PdCallType pdCall = null;
		PdAnswerType pdAns = null;
	}

	/**
	 * Pairs the request's pdCalls and the response's pdAnswers with the transaction's steps by
	 * walking each array once with its own cursor. A null transaction gives an empty array, and a
	 * missing request or response leaves every step without a call or answer respectively.
	 */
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

		// One result per step, in step order; a step whose names match nothing keeps null pdCall
		// and pdAns and produces no code in the generated class.
		TransactionStep[] result = new TransactionStep[steps.length];

		for (int i = 0; i < steps.length; i++) {
			result[i] = new TransactionStep();

			// A call or answer is consumed only when its name matches this step's name,
			// case-insensitively, so both arrays must list entries in step order; an entry out of
			// order is never matched, and every later entry of that array is skipped too.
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

		StringBuilder sb = new StringBuilder();

		// Emits a Java statement with the default TSAP as a byte literal array; e.g. bytes 1 and
		// -2 become "new byte[] { (byte)1,(byte)-2}". Nothing is emitted for a null or empty
		// array.
		byte defTsap[] = discoMan.getDefaultTsap();
		if (defTsap != null && defTsap.length > 0) {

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

		if (discoMan.isSetDefaultProfileID()) {
			sb = addLine(sb, 2, "defProfileID = " + discoMan.getDefaultProfileID() + ";");
		}

		// Everything collected above fills the CustomWSNAspects() snippet in one call, including
		// an empty snippet when no defaults are set.
		replaceWSNAspectsSnippets("CustomWSNAspects()", sb.toString());

		String defObjID = discoMan.getDefaultObjID();
		// Without a default object id the generated getter returns null rather than an empty id.
		if (defObjID == null)
			replaceWSNAspectsSnippets("ObjectId getDefaultObjID()", "return null;");
		else
			replaceWSNAspectsSnippets("ObjectId getDefaultObjID()", "return " + retrieveGetObjIDSnip(defObjID) + ";");

		return true;
	}

	/**
	 * Only wraps the id in double quotes; the id's characters are not escaped, so a quote or
	 * backslash inside it ends up in the generated source as is.
	 */
	private String retrieveGetObjIDSnip(String obj) {
		return '"' + obj + '"';
	}

// END Generate Addressing stuff

	private boolean customizeDiscManager(boolean previousPluginExists) {

		ACSITransactionType logNodeAcsi = retrieveAcsiTransaction(WSNRequestType.LOGNODE_CONFIG);
		ACSIRequestType logNodeReq = null;
		if (logNodeAcsi != null && logNodeAcsi.isSetRequest())
			logNodeReq = logNodeAcsi.getRequest();

		ACSITransactionType topoInfoAcsi = retrieveAcsiTransaction(WSNRequestType.TOPOLOGY_INFO);
		ACSIRequestType topoInfoReq = null;
		if (topoInfoAcsi != null && topoInfoAcsi.isSetRequest())
			topoInfoReq = topoInfoAcsi.getRequest();

		// The flag becomes a literal true or false in generated code, true only when both
		// LOGNODE_CONFIG and TOPOLOGY_INFO have a request.
		String discoveryInitStartCode = "logNodeAndTopoTransactionsExist = " + (logNodeReq != null && topoInfoReq != null) + ";";

		// wsnVendorDelegateExists is set by generateGatewayBootupStuff, so that must run before
		// this method for the vendor delegate and dismiss code to be emitted.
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

		// A bootup transaction without a request makes the generated discovery manager fake the
		// bootup response.
		replaceDiscManagerSnippets("void initializeDiscoveryManager() fakeWSNBootupResp",
				"boolean fakeWSNBootupResp = " + (wsnBootup.getRequest() == null) + ';');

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

		JavaCodeType pollNewDevicesCode = discoMan.getPollNewDevicesCode();
		if (pollNewDevicesCode != null)
			replaceJavaCustomCode(pollNewDevicesCode);

		// override again, to customize even more the Discovery Manager behaviour
		JavaCodeType furtherCustomCode = discoMan.getCustomDiscoveryManagerCode();
		if (furtherCustomCode != null)
			replaceJavaCustomCode(furtherCustomCode);

		// BEGIN NodeCreator settings
		replaceNodeCreatorThreadSnippets("boolean needsLogNodeResp()", "return " + discoMan.getNeedsLogNodeResp() + ";");
		replaceNodeCreatorThreadSnippets("boolean needsTopologyResp()", "return " + discoMan.getNeedsTopologyResp() + ";");

		List<JavaCodeType> furtherNodeCreatCustomCode = discoMan.getCustomNodeCreatorThreadCodeList();
		if (furtherNodeCreatCustomCode != null) {
			for (JavaCodeType fragment : furtherNodeCreatCustomCode) {
				replaceJavaCustomCode(fragment);
			}
		}
		// END NodeCreator settings

		JavaCodeType pollingTaskCode = discoMan.getPollingDataTask();
		// The polling-data code path also starts all data triggers, swaps in CustomDataPollingTask
		// in ProtocolFactory, and sets overrideAcsiLogNodeRspUpdateWSNState.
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

	private boolean generateGatewayBootupStuff(boolean previousPluginExists) {

		// BEGIN if Config Coordinator request exists
		ACSITransactionType configCoord = retrieveAcsiTransaction(WSNRequestType.CONFIG_COORDINATOR);
		if (configCoord != null) {
			ACSIRequestType req = configCoord.getRequest();
			if (req != null)
				replaceWSNVendorSnippets("WSNRequest getConfigCoordWSNRqst()", "return new " + req.getName() + "();");
			else
				LOGGER.warn("No request specified for Config coordinator task");

			ACSIResponseType resp = configCoord.getResponse();
			if (resp == null) {
				LOGGER.error("No response specified for Config coordinator task");
				return false;
			}

			// A config-coordinator transaction must have a response; a missing request only logs a
			// warning and leaves that snippet unset.
			replaceWSNVendorSnippets("WSNResponse getConfigCoordWSNRsp()", "return new " + resp.getName() + "();");

			JavaCodeType configCoordCode = discoMan.getConfigCoord();
			if (configCoordCode != null)
				replaceJavaCustomCode(configCoordCode);

			// Any coordinator or network-start transaction marks the vendor as a delegate, which
			// later emits forward() and the delegate/dismiss calls in the discovery manager.
			wsnVendorDelegateExists = true;
		}
		// END if Config Coordinator request exists

		// BEGIN IF Network startup request exists
		ACSITransactionType startNet = retrieveAcsiTransaction(WSNRequestType.CONFIG_NETWORK);
		if (startNet != null) {

			ACSIRequestType req = startNet.getRequest();
			if (req != null)
				replaceWSNVendorSnippets("WSNResponse getStartNwkRsp()", "return new " + req.getName() + "();");
			else
				LOGGER.warn("No request specified for Network coordinator task");

			ACSIResponseType resp = startNet.getResponse();
			if (resp == null) {
				LOGGER.error("No response specified for Network coordinator task");
				return false;
			}

			replaceWSNVendorSnippets("boolean startNetwork()", "return new " + resp.getName() + "();");

			JavaCodeType startNetCode = discoMan.getStartNetwork();
			if (startNetCode != null)
				replaceJavaCustomCode(startNetCode);

			wsnVendorDelegateExists = true;
		}
		// END IF Network startup exists

		// override all, to customize even more the support methods
		JavaCodeType furtherCustomCode = discoMan.getCustomWSNVendorCode();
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

	/**
	 * Reads the HAL visit settings for incoming data and the sender settings for outgoing data; a
	 * missing section means false. xmlStructure must be set first.
	 */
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

	protected boolean halManagesByteArray() {
		HALContentVisitType halcontent = xmlStructure.getHALContentVisit();

		if (halcontent == null)
			return false;
		else
			return halcontent.getVisitBinaryContent();
	}

	/**
	 * Adds elemsToAdd to the count kept for curToken, starting from 0; e.g. counts 2 then adding 3
	 * gives 5. The same map is changed and returned.
	 */
	private HashMap<TokenKind.Enum, Integer> fillFieldsMap(HashMap<TokenKind.Enum, Integer> map,
			TokenKind.Enum curToken, int elemsToAdd) {
		int rank = 0;
		if (map.containsKey(curToken))
			rank = map.get(curToken).intValue();

		map.put(curToken, rank + elemsToAdd);
		return map;
	}

}
