/*
 * Turns a device's data report into outgoing frames and related updates. preProcess filters the
 * measures against the topology, the device status and the tenant, converts raw payloads through
 * the data model where it can, feeds interceptors, and stores the surviving list with raw measures
 * ahead of parsed ones. createFrames then hands parsed measures to the data manager when batch
 * frames are enabled, and builds one frame per remaining measure through the frame parser.
 * updateWSNState refreshes the device's vitality context with the recorded arrival time, but only
 * if validation kept at least one measure. preProcess must therefore run before createFrames and
 * updateWSNState.
 */
package com.sap.iotservices.gateway.core.acsi.transactions;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.dataModel.DMKey;
import com.sap.iotservices.dataModel.IwsnDataModel;
import com.sap.iotservices.frames.dataTypeCode;
import com.sap.iotservices.frames.priorityCode;
import com.sap.iotservices.frames.serviceTypeCode;
import com.sap.iotservices.gateway.core.acsi.Services;
import com.sap.iotservices.gateway.core.acsi.WSNRequest;
import com.sap.iotservices.gateway.WSNRequestType;
import com.sap.iotservices.gateway.core.acsi.WSNRespResultChannel;
import com.sap.iotservices.gateway.core.acsi.WSNResponse;
import com.sap.iotservices.gateway.datamanager.IDataManager;
import com.sap.iotservices.gateway.topology.IGatewayTopologyInternal;
import com.sap.iotservices.hooks.gateway.IoTServicesPointcut;
import com.sap.iotservices.network.node.data.Measure;
import com.sap.iotservices.network.node.data.WSNMeasure;
import com.sap.iotservices.network.node.data.WSNParsedMeasure;
import com.sap.iotservices.networkinfo.IprotocolType;
import com.sap.iotservices.queues.frames.Frame;
import com.sap.iotservices.utils.FilePathUtils;
import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.utils.VMArgName;
import com.sap.iotservices.xmlparse.IJMSFrameParser;
import com.sap.iotservices.xsd.config.DataManagerDocument;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The JSON type name lets Jackson choose this subtype when a polymorphic response is serialized or
 * deserialized.
 */
@JsonTypeName("DATA_REPORT_RESPONSE")
public class AcsiDataReport extends WSNResponse {

    /**
     * preProcess replaces this with the validated list, and createFrames later removes the parsed
     * measures that the data manager takes over.
     */
    protected List<WSNMeasure> measures;

    /**
     * Set only while still null, so it holds the arrival time of the first measure that reaches
     * that step with a non-null time; updateWSNState passes it to the vitality service.
     */
    protected Date arrivalTime;

    protected long clusterNumber = 0;

    /**
     * Used when the gateway configuration has no data manager section.
     */
    protected static final boolean USE_BATCH_FRAME_DEFAULT = true;

    protected static final boolean ALLOW_DELAYED_DISPATCH_DEFAULT = false;

    protected dataTypeCode dataType;

    /**
     * createFrames appends to this list and returns this same instance.
     */
    protected List<Frame> frames = new ArrayList<Frame>();

    protected final static Logger LOGGER = LoggerFactory.getLogger(new WSNRequest.CurrentClassGetter().getCl());

    protected static String diagTypes[] = { "GetDevice", "GetMeasures", "SendMeasures" };

    /**
     * Sized from diagTypes, so each name there gets a row of five counters.
     */
    protected static long diagnostics[][] = new long[diagTypes.length][5];

    protected static final String DIAG_FILE_NAME = "log" + File.separator + "diagnostics" + AcsiDataReport.class.getSimpleName() + ".txt";

    /**
     * Read once at class load; when true, a tenant id that cannot be parsed leaves tenantId at 0
     * instead of rejecting the report.
     */
    private static boolean disconnectedModeEnabled = FilePathUtils.parseBooleanSysProperty(VMArgName.com_sap_iotservices_gateway_enableDisconnectedStartup);

    /**
     * Null until the first useBatchFrame call, then cached statically, so every instance shares
     * the first value read from configuration.
     */
    private static Boolean useBatchFrame = null;

    private static Boolean allowDelayedDispatch = null;

    /**
     * Set by validateAndParseMeasures when at least one measure survives, and checked by
     * updateWSNState.
     */
    private boolean updateVitality = false;


    public AcsiDataReport() {
        super(WSNRequestType.DATA_REPORT);
        this.measures = new ArrayList<>();
    }

    @Override
    public WSNRespResultChannel getResultsChannel() {
        return WSNRespResultChannel.JMS;
    }

    @Override
    public boolean callCoreAPI() {
        return false;
    }

    public dataTypeCode getDataType() {
        return dataType;
    }

    public void setDataType(dataTypeCode dataType) {
        this.dataType = dataType;
    }

    @Override
    public void preProcess() {
        // Replaces the incoming list, so frames are built only from measures that passed
        // validation.
        List<WSNMeasure> validMeasures = this.validateAndParseMeasures(this.measures);
        this.setMeasures(validMeasures);
    }

    @Override
    protected List<Frame> createFrames() {
        // With no data manager or with batching off, parsed measures are not batched and each one
        // gets its own frame in the loop below.
        IDataManager dataManager = Services.getDataManager();

        // add all parsed measures to the data manager
        if (this.useBatchFrame() && dataManager != null) {
            List<WSNParsedMeasure> parsedMeasures = new ArrayList<>();

            this.measures.stream()
                    .filter(measure -> measure instanceof WSNParsedMeasure)
                    .forEach(measure -> parsedMeasures.add((WSNParsedMeasure) measure));

            // The configured delayed-dispatch flag decides whether the data manager queues the
            // measures or sends them right away.
            if (this.allowDelayedDispatch()) {
                dataManager.addMeasures(device, parsedMeasures);
            } else {
                dataManager.sendMeasures(device, parsedMeasures);
            }

            // remove from measures, parsed measures are handled by the data manager
            this.measures.removeAll(parsedMeasures);
        }

        // create frames for remaining raw and parsed measures
        Frame frame;
        // Example: three measures with two parsed and batching on gives two measures to the data
        // manager and one raw frame here; with batching off, all three become frames.
        for (WSNMeasure measure : this.measures) {

            if (measure instanceof WSNParsedMeasure) {
                // The measure's sensor type id is passed as the frame's profile id.
                frame = this.getParsedDataFrame((WSNParsedMeasure) measure,
                        measure.getSensorAlternateId(), measure.getCapabilityAlternateId(),
                        measure.getSensorTypeAlternateId());
            } else {
                frame = this.getRawDataFrame(measure, measure.getSensorAlternateId());
            }

            if (frame != null) {
                this.frames.add(frame);
            } else {
                // A failed frame is only logged; the other measures still produce frames.
                LOGGER.warn("Frame creation from measure failed for device {}, sensor {}, capability {}", measure.getDeviceAlternateId(), measure.getSensorAlternateId(), measure.getCapabilityAlternateId());
            }

        }

        return this.frames;
    }

    /**
     * validates and parses the measure data
     *
     * @param inputMeasures the measures to be parsed
     * @return list of valid measures
     */
    private List<WSNMeasure> validateAndParseMeasures(List<WSNMeasure> inputMeasures) {
        // Every early rejection below returns this empty list, so the report yields no frames and
        // updateVitality stays false.
        List<WSNMeasure> validMeasures = new ArrayList<>();

        if (Plat1CommonUtils.isNullOrEmpty(this.measures)) {
            LOGGER.debug("List of measures is null or empty");
            return validMeasures;
        }

        if (this.device == null) {
            LOGGER.error("Null device while creating frames");
            return validMeasures;
        }

        IGatewayTopologyInternal topology = Services.getTopologyService();

        String devPhysAddress = this.device.getAlternateId();
        // Existence is checked before getDevice, so topologyDevice can be dereferenced afterwards.
        if (!Services.getTopologyService().exists(devPhysAddress)) {
            LOGGER.warn("Cannot find the device " + devPhysAddress + " in topology");
            return validMeasures;
        }

        Device topologyDevice = topology.getDevice(devPhysAddress);
        if (!topologyDevice.getStatus().isAllowedToSendData()) {
            LOGGER.warn("Device " + devPhysAddress + " is not allowed to send data");
            return validMeasures;
        }

        // A tenant id of 0 from the credentials triggers a fallback to the device's own tenant
        // string, e.g. "42" becomes 42; if that string cannot be parsed, the report is rejected
        // unless disconnected mode is on.
        int tenantId = Services.getCredentialUtils().getTenantId();
        if (tenantId == 0) {
            try {
                tenantId = Integer.parseInt(topologyDevice.getTenantId());
            } catch (Exception e) {
                if (disconnectedModeEnabled) {
                    LOGGER.debug("Disconnected mode enabled, fall-back to tenantId {}", tenantId);
                } else {
                    LOGGER.error("Not able to parse tenantId {} for device {}", topologyDevice.getTenantId(), devPhysAddress, e);
                    return validMeasures;
                }
            }
        }

        // Each invalid measure is skipped with a warning, and the remaining ones are still
        // processed.
        for (WSNMeasure measure : inputMeasures) {

            if (measure == null) {
                LOGGER.warn("One of the measure for the device " + devPhysAddress + " is null");
                continue;
            }

            String sensorAddress = measure.getSensorAlternateId();
            if (sensorAddress == null) {
                LOGGER.warn("Null sensor address associated to one of the measures for device " + devPhysAddress);
                continue;
            }

            // checkNodeStructure is a hook; a subclass returning false skips the
            // sensor-in-topology check.
            if (checkNodeStructure() && !topology.exists(devPhysAddress, sensorAddress)) {
                LOGGER.warn("Cannot find sensor in topology: device address is " + this.device.getAlternateId() + ", sensor address is " + sensorAddress);
                continue;
            }

            // Raw measures need a data payload, while parsed measures need values instead, as
            // checked next.
            if (measure.getData() == null && !(measure instanceof WSNParsedMeasure)) {
                LOGGER.warn("Cannot create a data frame with null Payload for device: " + devPhysAddress);
                continue;
            }

            if (measure instanceof WSNParsedMeasure && ((WSNParsedMeasure) measure).getValues() == null) {
                LOGGER.warn("Cannot create a parsed data frame with null Payload for device: " + devPhysAddress);
                continue;
            }

            if (this.arrivalTime == null)
                //ARRIVAL TIME SHOULD be set by Plugins!
                this.arrivalTime = measure.getArrivalTime();

            // Only raw measures reach the raw-data pointcut, one call per measure, before any
            // conversion.
            if (!(measure instanceof WSNParsedMeasure))
	            this.feedInterceptors(IoTServicesPointcut.GATEWAY_RAW_DATA_DISPATCH.name(), measure);

	        // Already-parsed measures come back unchanged; a null result means conversion failed
	        // and the raw measure is kept.
	        WSNParsedMeasure parsed = getParsedMeasure(measure, tenantId);
	        if (parsed == null) {
		        LOGGER.warn("Cannot add parsed measure, fall-back to raw measure");
                validMeasures.add(measure);
                continue;
	        }

            validMeasures.add(parsed);
        }

        List<WSNMeasure> parsedMeasures = new ArrayList<>();
        List<WSNMeasure> rawMeasures = new ArrayList<>();

        for (WSNMeasure m: validMeasures) {
            if (m instanceof WSNParsedMeasure)
                parsedMeasures.add(m);
            else rawMeasures.add(m);
        }

        // The parsed-data pointcut receives the whole list in one call, even when it is empty.
        this.feedInterceptors(IoTServicesPointcut.GATEWAY_PARSED_DATA_DISPATCH.name(), parsedMeasures);

        // rebuild the list: raw measures first, then parsed ones
        validMeasures.clear();
        // Example: [parsed A, unparsable raw B, parsable raw C] becomes [A, B, C'] above and is
        // reordered here to [B, A, C'].
        validMeasures.addAll(rawMeasures);
        validMeasures.addAll(parsedMeasures);


        if (!Plat1CommonUtils.isNullOrEmpty(validMeasures))
            this.updateVitality = true;

        return validMeasures;
    }

	/**
	 * Feed the interceptors if they are available
	 *
	 * @param pointcut   the pointcut
	 * @param object     the object to be provided
	 */
	private void feedInterceptors(String pointcut, Object object) {
		// Interceptors are optional; without a feed the data is simply not observed.
		if (Services.getInterceptorsFeed() != null)
			Services.getInterceptorsFeed().feedInterceptor(pointcut, object);
	}

    private Frame getParsedDataFrame(WSNParsedMeasure parsed, String sensorAddress, String objectId, int profileId) {

        IGatewayTopologyInternal topology = Services.getTopologyService();
        IJMSFrameParser frameFactory = Services.getFrameParser();
        IprotocolType protocol = IprotocolType.ProtocolTypeRepository.getByName(Services.getGatewayConfig().getTechnology());

        // Integer.parseInt throws if the topology's gateway id is not numeric, so frame creation
        // stops there.
        return frameFactory.getParsedDataFrame(parsed.toMeasure(), this.device, sensorAddress, objectId, profileId,
                Integer.parseInt(topology.getGatewayId()), protocol, serviceTypeCode.doryService, dataTypeCode.parsedDataReport);
    }

    private Frame getRawDataFrame(WSNMeasure measure, String sensorAddress) {

        IGatewayTopologyInternal topology = Services.getTopologyService();
        IJMSFrameParser frameFactory = Services.getFrameParser();
        IprotocolType protocol = IprotocolType.ProtocolTypeRepository.getByName(Services.getGatewayConfig().getTechnology());

        // Falls back to the plain data-report type when no data type was set on this report.
        Frame frame = frameFactory.getDataFrame(this.device, sensorAddress,
                measure.getCapabilityAlternateId(), measure.getSensorTypeAlternateId(),
                measure.getData(), measure.getStartTime(), measure.getArrivalTime(),
                dataType != null ? dataType : dataTypeCode.dataReport, null,
                Integer.parseInt(topology.getGatewayId()), protocol,
                serviceTypeCode.doryService);

        // The measure's delay is carried onto the frame after it is built.
        frame.setDelay(measure.getDelay());

        return frame;
    }

    /**
     * Lazily reads the configuration once; later configuration changes are not seen by any
     * instance.
     */
    protected boolean useBatchFrame() {
        if (useBatchFrame == null) {
            DataManagerDocument.DataManager manager = Services.getConfig().getGatewayBundle(FilePathUtils.DORY_VER).getDataManager();

            if (manager != null)
                useBatchFrame = manager.getUseBatchFrame();
            else
                useBatchFrame = USE_BATCH_FRAME_DEFAULT;
        }

        return useBatchFrame;
    }

    protected boolean allowDelayedDispatch() {
        if (allowDelayedDispatch == null) {
            DataManagerDocument.DataManager manager = Services.getConfig().getGatewayBundle(FilePathUtils.DORY_VER).getDataManager();

            if (manager != null)
                allowDelayedDispatch = manager.getAllowDelayedDispatch();
            else
                allowDelayedDispatch = ALLOW_DELAYED_DISPATCH_DEFAULT;
        }

        return allowDelayedDispatch;
    }

    /**
     * Returns null when the data model document is missing, the sensor type id is negative, or the
     * data model cannot parse the payload; the caller then keeps the raw measure.
     */
    protected <T extends WSNMeasure> WSNParsedMeasure getParsedMeasure(T m, int tenantId) {
        if (m instanceof WSNParsedMeasure)
            return (WSNParsedMeasure) m;

        IwsnDataModel dataModel = Services.getDataModel();
        if (dataModel.getDocument() != null) {
            int sensorTypeAlternateId = m.getSensorTypeAlternateId();
            if (sensorTypeAlternateId < 0) {
                LOGGER.error("Invalid sensorTypeAlternateId " + sensorTypeAlternateId +
                        " found inside wsnMeasure, using default sensorTypeAlternateId..");
                return null;
            }

            IprotocolType protType = IprotocolType.ProtocolTypeRepository.getByName(Services.getGatewayConfig().getTechnology());

            // The lookup key combines the protocol code of the configured technology, the sensor
            // type, the capability and the tenant.
            Measure parsedMeas = dataModel.getObjectMeasure(
                    new DMKey(protType.getProtocolCode(), sensorTypeAlternateId,
                    m.getCapabilityAlternateId(), tenantId),
                    m.getData(), this.dataType);

            if (parsedMeas == null) {
                LOGGER.error("An error occurred while parsing data from DataModel (protType: " + protType +
                        ", capabilityAlternateId-" + m.getCapabilityAlternateId() +
                        ", sensorTypeAlternateId-" + sensorTypeAlternateId + ")");
                return null;
            }

            // The new measure keeps the device, sensor, sensor type, capability and start time of
            // the raw one, with values from the data model.
            return new WSNParsedMeasure(m.getDeviceAlternateId(), m.getSensorAlternateId(), sensorTypeAlternateId,
                    m.getCapabilityAlternateId(), parsedMeas.getValues(), m.getStartTime());
        } else {
            LOGGER.error("DataModel not present, we go on with the raw measure");
            return null;
        }

    }

    /**
     * Returns the live list, so changes by callers affect later frame creation.
     */
    public Collection<? extends WSNMeasure> getMeasures() {
        return measures;
    }

    public void setMeasures(List<WSNMeasure> measures) {
        this.measures = measures;
    }

    /**
     * Subclasses may override this to turn off the sensor existence check in validation.
     */
    protected boolean checkNodeStructure() {
        return true;
    }

    @Override
    public void updateWSNState() {
        // Does nothing when no vitality service is available.
        if (Services.getDeviceVitality() != null) {
            String devPhysAddress = this.device.getAlternateId();
            if (!this.updateVitality)
                LOGGER.debug("Cannot update vitality context for device " + devPhysAddress + ": no valid measures found");
            else
                Services.getDeviceVitality().updateContext(devPhysAddress, this.arrivalTime);
        }
    }


    @Override
    protected boolean visit() {
        return false;
    }

    @Override
    public priorityCode getPriority() {
        return priorityCode.ipcMsgPrio_Unknown;
    }
}
