package com.sap.iotservices.gateway.sdk;
import com.sap.iotservices.frames.priorityCode;
import com.sap.iotservices.gateway.DoryWizardStepState;
import com.sap.iotservices.gateway.IDoryCreator;
import com.sap.iotservices.gateway.WSNRequestType;
import com.sap.iotservices.network.addressing.Tsap;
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
import com.sap.iotservices.xsd.gatewaysdk.PdCallType;
import com.sap.iotservices.xsd.gatewaysdk.TokenKind;
import com.sap.iotservices.xsd.gatewaysdk.TokenType;
import java.util.ArrayList;
import java.util.List;
import org.osgi.service.component.annotations.Component;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Component(service = IDoryCreator.class)
public class DoryCreator implements IDoryCreator, IPlat1Service
{
	private static final Logger LOGGER = LoggerFactory.getLogger(DoryCreator.class);
	
	private GatewayStructureDocument.GatewayStructure xmlStructure = null;
	private String protocolName = "newprot";
	private DoryWizardStepState[] states = new DoryWizardStepState[13]; 
	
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
		// An existing transaction of this type is reused rather than duplicated. Its request and
		// response are still added anew below through addNewRequest and addNewResponse.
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
			// The priority is narrowed to a short, so priority must not be null here.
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
		// Indices are removed from the highest down so that each removal leaves the lower
		// positions unchanged; removing from 0 upward would skip every other entry.
		for (int i = acsi.length - 1; i >= 0; i--)
		{
			transactions.removeACSITransaction(i);
		}
		return true;
	}
	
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
			// Removal runs from the last index to the first, because each removal shifts the later
			// entries down. With three IDs, indices 2, 1 and 0 are removed in that order.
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

	@Override
	public boolean setDefaultParameters(Tsap defaultTsap, int defaultProfileID,
			String positioningObjID, String defaultObjID) {
		DiscoveryManagerType discoMan = this.xmlStructure.getDiscoveryManager();
		if (discoMan == null)
		{
			discoMan = this.xmlStructure.addNewDiscoveryManager();
		}
		
		// A null argument removes the element instead of leaving its earlier value in place.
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

		// Unset discovery flags are given an explicit false, while flags that are already set keep
		// their values.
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
			// Counting down keeps the remaining indices valid while entries are removed. Both code
			// fragments below are appended fresh, so the list always ends up holding only what
			// this call supplied.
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
			// A null code is stored as an empty string, so the element value is always set.
			polling.setStringValue("");
		}
		else
		{
			polling.setStringValue(customCode);
		}
		polling.setReportingTime(reportingTime);
		return checkChanges();
	}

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
		
		// Code that does not already begin with "package" gets a package line built from the
		// prepared package name.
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
		// The loop stops at the first case-insensitive match, so only one entry is removed even if
		// duplicates exist.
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
		// If nothing matched, true is returned without calling checkChanges.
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
	
	@Override
	public boolean clearCustomClasses() {
		JavaCodeType[] customClasses = this.xmlStructure.getHelpClassesArray();
		if (customClasses == null)
		{
			return true;
		}
		// Removal runs from the end so that each removal leaves the lower indices in the array
		// unchanged. Entries whose class name is "CustomFormatter" are kept, so this clears every
		// other helper class but leaves the formatters in place.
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
	
	@Override
	public boolean clearCustomFormatters() {
		JavaCodeType[] customClasses = this.xmlStructure.getHelpClassesArray();
		if (customClasses == null)
		{
			return true;
		}
		// This mirrors clearCustomClasses: only entries named "CustomFormatter" are removed, and
		// the downward loop keeps the earlier indices valid.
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
		// Existing imports are kept and the new ones are appended, so calling this twice with the
		// same class produces a duplicate import line.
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
			// Entries may be given as a bare class name or as a full statement. "a.B" and "import
			// a.B;" both end up as "import a.B;".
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

	@Override
	public boolean clearImportsForClasses() {
		JavaCodeType[] customClasses = this.xmlStructure.getHelpClassesArray();
		if (customClasses == null)
		{
			return true;
		}
		// Every helper entry whose method is "import" is removed, whatever its package or class.
		for (int i = customClasses.length - 1; i >= 0; i--)
		{
			if ("import".equalsIgnoreCase(customClasses[i].getMethod()))
			{
				this.xmlStructure.removeHelpClasses(i);
			}
		}
		return true;
	}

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
	
	/**
	 * The package name is run through preparePackage so that it matches the form stored by
	 * addImportsForClass. The result is an empty string when there is no match or the input is
	 * empty.
	 */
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
		// Every occurrence of PACKAGE_NEWPROT is replaced with the lower-cased protocol name.
		return packageName.replace(PACKAGE_NEWPROT, this.protocolName.toLowerCase());
	}
	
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
		// When no token is given, a new CONST-kind token is created on the answer itself.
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

	@Override
	public void setStepState(int index, DoryWizardStepState newState) {
		// Indices outside 0 to 12 are ignored without any error, which keeps this in line with the
		// 13-element states array.
		if (index < 0 || index >= 13)
		{
			return;
		}
		this.states[index] = newState;
	}
}
