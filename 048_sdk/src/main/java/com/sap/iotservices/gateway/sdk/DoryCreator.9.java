package com.sap.iotservices.gateway.sdk;
import com.sap.iotservices.gateway.DoryWizardStepState;
import com.sap.iotservices.gateway.IDoryCreator;
import com.sap.iotservices.system.IByteConverter;
import com.sap.iotservices.system.IUtils;
import com.sap.iotservices.utils.DSUtils;
import com.sap.iotservices.utils.FilePathUtils;
import com.sap.iotservices.utils.IPlat1Service;
import com.sap.iotservices.utils.IResourceHandler;
import com.sap.iotservices.xsd.gatewaysdk.GatewayStructureDocument;
import com.sap.iotservices.xsd.gatewaysdk.GatewayStructureTempDocument;
import com.sap.iotservices.xsd.gatewaysdk.WizardStepType;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.osgi.service.component.annotations.Activate;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Deactivate;
import org.osgi.service.component.annotations.Reference;
import org.osgi.service.component.annotations.ReferenceCardinality;
import org.osgi.service.component.annotations.ReferencePolicy;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Component(service = IDoryCreator.class)
public class DoryCreator implements IDoryCreator, IPlat1Service {
	/**
	 * The Constant LOGGER.
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger(DoryCreator.class);

	private static String completeTempFileName = FilePathUtils.TOTAL_CONFIG_PATH + "dory-structure-temp.xml";

	private static XmlOptions encodingOpts = new XmlOptions().setCharacterEncoding("UTF-8");
	private static XmlOptions saveOptions = new XmlOptions().setSavePrettyPrint().setCharacterEncoding("UTF-8");

	private GatewayStructureDocument.GatewayStructure xmlStructure = null;

	private GatewayStructureDocument xmlStructureDoc = null;

	private String protocolName = "newprot";

	private DoryWizardStepState[] states = new DoryWizardStepState[13];

	/**
	 * Builds the initial pattern that getOverallState compares against for TO_DO. TO_DO marks a
	 * mandatory step and TO_DO_OPT an optional one, so both methods must change together.
	 */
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

	@Override
	public DoryWizardStepState getOverallState() {
		// Any array that is not exactly 13 entries long cannot be mapped onto the wizard steps, so
		// the overall state is reported as unknown rather than guessed.
		if (this.states == null || this.states.length != 13) {
			return DoryWizardStepState.UNKNOWN;
		}
		// The wizard counts as untouched only when every step still has its initial value from
		// resetInitialStepStates; a single changed step moves it past TO_DO.
		if (this.states[0] == DoryWizardStepState.TO_DO && this.states[1] == DoryWizardStepState.TO_DO
				&& this.states[2] == DoryWizardStepState.TO_DO && this.states[3] == DoryWizardStepState.TO_DO
				&& this.states[4] == DoryWizardStepState.TO_DO_OPT && this.states[5] == DoryWizardStepState.TO_DO
				&& this.states[6] == DoryWizardStepState.TO_DO_OPT && this.states[7] == DoryWizardStepState.TO_DO_OPT
				&& this.states[8] == DoryWizardStepState.TO_DO_OPT && this.states[9] == DoryWizardStepState.TO_DO
				&& this.states[10] == DoryWizardStepState.TO_DO && this.states[11] == DoryWizardStepState.TO_DO_OPT
				&& this.states[12] == DoryWizardStepState.TO_DO_OPT) {
			return DoryWizardStepState.TO_DO;
		}
		// A step in progress outranks everything else, even when all mandatory steps are already
		// completed.
		for (final DoryWizardStepState s : this.states) {
			if (s == DoryWizardStepState.IN_PROGRESS) {
				return DoryWizardStepState.IN_PROGRESS;
			}
		}
		// Only the mandatory steps 0, 1, 2, 3, 5, 9 and 10 decide completion; the optional steps
		// 4, 6, 7, 8, 11 and 12 may be in any state.
		if (this.states[0] == DoryWizardStepState.COMPLETED && this.states[1] == DoryWizardStepState.COMPLETED
				&& this.states[2] == DoryWizardStepState.COMPLETED && this.states[3] == DoryWizardStepState.COMPLETED
				&& this.states[5] == DoryWizardStepState.COMPLETED && this.states[9] == DoryWizardStepState.COMPLETED
				&& this.states[10] == DoryWizardStepState.COMPLETED) {
			return DoryWizardStepState.COMPLETED;
		} else {
			// At least one mandatory step is not completed, so the wizard is still in progress
			// even though no step is marked IN_PROGRESS.
			return DoryWizardStepState.IN_PROGRESS;
		}
	}

	@Override
	public DoryWizardStepState[] getStepStates() {
		// The caller gets a copy, so changing the returned array does not change the wizard's own
		// states.
		return Arrays.copyOf(this.states, this.states.length);
	}

	@Override
	public boolean saveTempState() {
		final GatewayStructureTempDocument tempStructureDoc = GatewayStructureTempDocument.Factory.newInstance();
		final GatewayStructureTempDocument.GatewayStructureTemp tempStructure = tempStructureDoc
				.addNewGatewayStructureTemp();
		tempStructure.setProtocolName(this.protocolName);
		if (this.states != null) {
			// Null states are skipped, but each saved step keeps its array position as its index,
			// so gaps remain visible in the file.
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

		// Validation runs before any file is touched, so an invalid structure leaves both the temp
		// file and its backups unchanged.
		if (!validate(tempStructureDoc)) {
			return false;
		}

		// Keep a timestamped backup of the previous temp file before overwriting it
		final File structureFile = new File(completeTempFileName);
		// The previous temp file is copied to a name with the current milliseconds, so each save
		// keeps an older copy instead of replacing it. If the read fails, null content is still
		// passed to writeTextFile.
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
			// Pretty printing with UTF-8 matches the encoding that loadTempState uses for parsing.
			tempStructureDoc.save(new File(completeTempFileName), saveOptions);
		} catch (final IOException e) {
			LOGGER.error("Cannot save file into file system due to " + e, e);
			return false;
		}
		return true;
	}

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
		// Parse errors, a null document and a missing root element all lead to the same result:
		// false, with the current in-memory structure left as it was.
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

		// From here the in-memory structure is rebuilt from scratch, so parts that are absent from
		// the file are cleared rather than carried over from an earlier session.
		this.xmlStructureDoc = GatewayStructureDocument.Factory.newInstance();
		this.xmlStructure = this.xmlStructureDoc.addNewGatewayStructure();
		// The default protocol name applies only when the file does not set its own, as the check
		// further down shows.
		this.xmlStructure.setProtocolName(this.protocolName);

		// Restore wizard step states
		resetInitialStepStates();
		final WizardStepType[] xmlSteps = tempStructure.getWizardStepArray();
		if (xmlSteps != null) {
			for (int i = 0; i < xmlSteps.length; i++) {
				if (xmlSteps[i] != null) {
					// The step's position in the array is used as its index, not the index stored
					// in the file, so the file's step order must match the wizard order.
					setStepState(i, DoryWizardStepState.convert(xmlSteps[i].getStringValue()));
				}
			}
		}

		// Each part is copied only when it is set and not null, so an empty element in the file
		// does not overwrite a value with null.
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
		LOGGER.info("Starting {}", this.getClass());
		// A failed start is logged and not rethrown, so the component stays active even though the
		// check failed.
		try {
			getUtils().checkStartService(this);
		} catch (final Exception e) {
			LOGGER.error("Cannot start {} due to {}", this.getClass(), e.getMessage(), e);
		}
	}

	@Deactivate
	void stop() {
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

	@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC, unbind = "removeUtils")
	public void setUtils(IUtils service) {
		DSUtils.setRef(LOGGER, utils, service, IUtils.class, getClass());
	}

	void removeUtils(IUtils service) {
		DSUtils.removeRef(LOGGER, utils, service, IUtils.class, getClass());
	}

	/**
	 * Every access goes through DSUtils with the shared reference, so it always returns whichever
	 * service is bound at that moment.
	 */
	static IUtils getUtils() {
		return DSUtils.get(LOGGER, utils, true);
	}

	/**
	 * The ByteConverter dependency.
	 *
	 * @see {@link DSUtils}
	 */
	private static AtomicReference<IByteConverter> byteConv = new AtomicReference<>();

	public void setByteConverter(IByteConverter service) {
		DSUtils.setRef(LOGGER, byteConv, service, IByteConverter.class, getClass());
	}

	void removeByteConverter(IByteConverter service) {
		DSUtils.removeRef(LOGGER, byteConv, service, IByteConverter.class, getClass());
	}

	static IByteConverter getByteConverter() {
		return DSUtils.get(LOGGER, byteConv, true);
	}

	/**
	 * The Resource Handler dependency.
	 *
	 * @see {@link DSUtils}
	 */
	private static AtomicReference<IResourceHandler> resHandler = new AtomicReference<>();

	@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC, unbind = "removeResourceHandler")
	public void setResourceHandler(IResourceHandler service) {
		DSUtils.setRef(LOGGER, resHandler, service, IResourceHandler.class, getClass());
	}

	void removeResourceHandler(IResourceHandler service) {
		DSUtils.removeRef(LOGGER, resHandler, service, IResourceHandler.class, getClass());
	}

	static IResourceHandler getResourceHandler() {
		return DSUtils.get(LOGGER, resHandler, true);
	}
}
