/*
 * Turns a device's position coordinates into outbound frames for the JMS result channel.
 * createFrames checks the protocol, the device and the topology, then resolves the positioning
 * sensor address from the explicit field or from the configured default, and builds a position
 * data frame first. When the sendPositionAsMeasure property is true, it also resolves the
 * capability and sensor type ids, taking the field first and configuration second. It then
 * converts the coordinates into typed values through getValues, using the data model, and appends
 * a parsed data frame. The setters must run before createFrames, which reads coordinates,
 * startTime and the position ids from the fields.
 */
package com.sap.iotservices.gateway.core.acsi.transactions;

import com.sap.iotservices.dataModel.DMKey;
import com.sap.iotservices.dataModel.IwsnDataModel;
import com.sap.iotservices.datamodels.DMCapability;
import com.sap.iotservices.datamodels.DMMeasure;
import com.sap.iotservices.frames.dataTypeCode;
import com.sap.iotservices.frames.serviceTypeCode;
import com.sap.iotservices.gateway.core.acsi.Services;
import com.sap.iotservices.gateway.core.acsi.WSNRequest;
import com.sap.iotservices.gateway.WSNRequestType;
import com.sap.iotservices.gateway.core.acsi.WSNRespResultChannel;
import com.sap.iotservices.gateway.core.acsi.WSNResponse;
import com.sap.iotservices.gateway.core.interfaces.ProtocolAbstractFactory;
import com.sap.iotservices.gateway.core.interfaces.WSNAspects;
import com.sap.iotservices.gateway.properties.IGatewayProperties;
import com.sap.iotservices.gateway.topology.IGatewayTopologyInternal;
import com.sap.iotservices.network.addressing.MacAddress;
import com.sap.iotservices.network.addressing.NodeIdentifier;
import com.sap.iotservices.network.addressing.NwkAddress;
import com.sap.iotservices.network.addressing.Tsap;
import com.sap.iotservices.network.node.data.Value;
import com.sap.iotservices.network.node.data.WSNParsedMeasure;
import com.sap.iotservices.networkinfo.IprotocolType;
import com.sap.iotservices.queues.frames.Frame;
import com.sap.iotservices.xmlparse.IJMSFrameParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A positioning data report, building the frames that carry the position coordinates
 *
 */
public abstract class AcsiPositionReport extends WSNResponse {

	/**
	 * Property key read by sendPositionAsMeasure; only a value that Boolean.parseBoolean reads as
	 * true turns on the extra measure frame.
	 */
	private static final String PROP_SEND_POS_AS_MEASURE = "sendPositionAsMeasure";

	/**
	 * The positioning data (x, y, z coordinates)
	 */
	protected double[] coordinates = new double[3];

	/**
	 * Tell whether or not the coordinates are absolute
	 */
	protected boolean isAbsoluteCoords = false;

	/**
	 * Logger
	 */
	protected static final Logger LOGGER = LoggerFactory.getLogger(new WSNRequest.CurrentClassGetter().getCl());

	/**
	 * The timestamp of the request which originated the data report this object 
	 * represents
	 */
	protected Date startTime;

	/**
	 * The sensorAddress from which positioning measure must be retrieved
	 */
	protected String positionSensorAddress;

	/**
	 * The capabilityId for positioning measure
	 */
	protected String positionCapabilityId;

	/**
	 * The sensorTypeId for positioning measure
	 */
	protected String positionSensorTypeId;

	/**
	 * Instantiates a new acsi positioning data report
	 */
	public AcsiPositionReport() {
		super(WSNRequestType.DATA_REPORT);
	}

	/**
	 * Returns a copy, so callers cannot change the stored coordinates through the result; the
	 * setter, by contrast, keeps the caller's array itself.
	 */
	public double[] getCoordinates() {
		return Arrays.copyOf(coordinates, coordinates.length);
	}

	public void setCoordinates(double[] coordinates) {
		this.coordinates = coordinates;
	}

	public boolean isAbsoluteCoords() {
		return isAbsoluteCoords;
	}

	public void setAbsoluteCoords(boolean isAbsoluteCoords) {
		this.isAbsoluteCoords = isAbsoluteCoords;
	}

	public Date getStartTime() {
		return startTime;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	public String getPositionSensorAddress() {
		return positionSensorAddress;
	}

	public void setPositionSensorAddress(String positionSensorAddress) {
		this.positionSensorAddress = positionSensorAddress;
	}

	public String getPositionCapabilityId() {
		return positionCapabilityId;
	}

	public void setPositionCapabilityId(String positionCapabilityId) {
		this.positionCapabilityId = positionCapabilityId;
	}

	public String getPositionSensorTypeId() {
		return positionSensorTypeId;
	}

	public void setPositionSensorTypeId(String positionSensorTypeId) {
		this.positionSensorTypeId = positionSensorTypeId;
	}

	@Override
	public WSNRespResultChannel getResultsChannel() {
		return WSNRespResultChannel.JMS;
	}

	@Override
	public boolean callCoreAPI() {
		return false;
	}

	@Override
	protected List<Frame> createFrames() {

		// Capacity 2 because at most the position frame and one parsed measure frame are added.
		List<Frame> frames = new ArrayList<>(2);

		IJMSFrameParser frameFactory = Services.getFrameParser();
		WSNAspects asp = ProtocolAbstractFactory.get().getWSNaspects();
		IprotocolType protType = IprotocolType.ProtocolTypeRepository
				.getByName(Services.getGatewayConfig().getTechnology());

		
		// These three checks return null rather than a list, so the whole report is dropped;
		// failures after the position frame is built return the list holding just that frame.
		if (protType == null) {
			LOGGER.error("Cannot get protocol information: position report will be dropped");
			return null;
		}

		if (device == null) {
			LOGGER.warn("Cannot build frames for position report: null device");
			return null;
		}

		if (!Services.getTopologyService().exists(device.getAlternateId())) {
			LOGGER.warn("Device " + device.getAlternateId() + " is null or cannot be found in topology");
			return null;
		}
		
		String positioningAddress = null;
		
		// An explicit sensor address must exist under the device in topology and is mapped to that
		// sensor's alternate id; without one, the configured positioning sensor address is used as
		// it is.
		if (positionSensorAddress == null) {
			
			LOGGER.debug("Getting sensor address for positioning from configuration");
			
			if (asp.getPositioningSensorAddress() == null) {
				LOGGER.error("Cannot get a valid sensor address for the positioning data from configuration");
				return null;
			}
			
			positioningAddress = asp.getPositioningSensorAddress();
		} else {
			
			if (!Services.getTopologyService().exists(device.getAlternateId(), positionSensorAddress)) {
				LOGGER.error("Sensor " + positionSensorAddress + " cannot be found in topology");
				return null;
			}
			
			positioningAddress =
					Services.getTopologyService().getSensor(device.getAlternateId(), positionSensorAddress).getAlternateId();
		}

		Tsap tsap = Services.getFrameParser().getTsap(positioningAddress);
		MacAddress mac = Services.getFrameParser().getMac(device.getAlternateId());
		NwkAddress nsap = Services.getFrameParser().getNsap(device.getProtocolAddress());
		// The gateway id must parse as an int, for example "7" gives 7. It serves as the node's
		// network id and the frame's network id, and any failure, including a null id, drops the
		// report.
		int networkId = 0;
		try {
			networkId = Integer.parseInt(Services.getTopologyService().getGatewayId());
		} catch (Exception e) {
			LOGGER.error("Cannot get a valid gateway Id: position report will be dropped");
			return null;
		}
		NodeIdentifier nodeId = Services.getFrameParser().getNodeID(mac, nsap, tsap, networkId);

		// The position frame always goes first, with the coordinates narrowed to float by
		// getFloatCoords.
		frames.add(
				frameFactory.getPositionDataFrame(nodeId, getFloatCoords(coordinates), isAbsoluteCoords, networkId, protType,
						serviceTypeCode.doryService));

		// Without the property the report ends here with a single frame.
		if (!sendPositionAsMeasure()) {
			LOGGER.debug("Position is not sent as a measure frame.");
			return frames;
		}

		LOGGER.debug("Position is sent also as a measure frame.");

		String configAddress;
		
		// For both the capability id and the sensor type id, the field takes priority over
		// configuration; a missing id skips only the measure frame.
		if (positionCapabilityId != null)
			configAddress = positionCapabilityId;
		else
			configAddress = asp.getPositioningCapabilityId();
		
		if (configAddress == null) {
			LOGGER.warn("Cannot send position as measure: no valid capability Id could be retrieved");
			return frames;
		}

		String profileId;
		
		if (positionSensorTypeId != null)
			profileId = positionSensorTypeId;
		else
			profileId = asp.getDefaultSensorTypeId();
		
		if (profileId == null) {
			LOGGER.warn("Cannot send position as measure: no valid sensorType Id could be retrieved");
			return frames;
		}

		int profileInt;
		
		// The sensor type id must be numeric: "12" gives profile 12, while "abc" is logged and
		// only the position frame is returned.
		try {
			profileInt = Integer.parseInt(profileId);
		} catch (NumberFormatException e) {
			LOGGER.error("Cannot parse profileId "  + profileId + " as integer");
			return frames;
		}

		// The values may be fewer than the coordinates, or none at all (see getValues); the
		// measure is still built with them.
		List<Value<?>> values = getValues(protType.getProtocolCode(), profileInt, configAddress);

		WSNParsedMeasure measure = new WSNParsedMeasure(device.getAlternateId(), positioningAddress, profileInt, configAddress, values, startTime);

		// If start time is null, take the arrival time
		if (measure.getStartTime() == null) {
			measure.setStartTime(measure.getArrivalTime());
		}

		Frame frame = getParsedDataFrame(measure, positioningAddress, measure.getCapabilityAlternateId(), 
				measure.getSensorTypeAlternateId());

		// A null parsed frame is left out, which leaves the list holding only the position frame.
		if (frame != null)
			frames.add(frame);

		return frames;
	}

	/**
	 * Narrows each double to float in order, so {1.5, 2.25, 3.0} becomes {1.5f, 2.25f, 3.0f} and
	 * precision beyond float is lost; null or empty input is logged and gives null.
	 */
	private float[] getFloatCoords(double[] doubleCoords) {

		if (doubleCoords == null) {
			LOGGER.error("Cannot get float coordinates from null array");
			return null;
		}

		if (doubleCoords.length == 0) {
			LOGGER.error("The provided array of coordinates is empty");
			return null;
		}

		float[] floatCoords = new float[doubleCoords.length];

		for (int i = 0; i < doubleCoords.length; i++)
			floatCoords[i] = (float)doubleCoords[i];

		return floatCoords;
	}

	/**
	 * Reads the protocol and the gateway id again from Services and builds the frame as a parsed
	 * data report for the device field, with the caller's sensor address, object id and profile.
	 */
	private Frame getParsedDataFrame(WSNParsedMeasure parsed, String sensorAddress, String objectId, int profileId) {
		IGatewayTopologyInternal topology = Services.getTopologyService();
		IJMSFrameParser frameFactory = Services.getFrameParser();

		IprotocolType protocol = IprotocolType.ProtocolTypeRepository
				.getByName(Services.getGatewayConfig().getTechnology());

		Frame frame = frameFactory.getParsedDataFrame(parsed.toMeasure(), device, sensorAddress, objectId, profileId,
				Integer.parseInt(topology.getGatewayId()), protocol, serviceTypeCode.doryService,
				dataTypeCode.parsedDataReport);

		return frame;
	}

	/**
	 * Builds one Value per coordinate, typed by the matching data model measure when a capability
	 * is found for the key of protocol code, profile, capability id and tenant; otherwise every
	 * coordinate becomes a Double.
	 */
	private List<Value<?>> getValues(short protocolCode, int profileId, String capabilityId) {

		List<Value<?>> values = new ArrayList<>();

		if (coordinates == null || coordinates.length == 0) {
			LOGGER.warn("Cannot get position values from an empty coordinates array");
			return values;
		}

		DMMeasure[] dmMeasures = null;

		IwsnDataModel dataModel = Services.getDataModel();

		// A missing data model document, or a missing capability, leaves dmMeasures null, so the
		// loop below falls back to Double values instead of failing.
		if (dataModel.getDocument() != null) {

			DMKey key = new DMKey(protocolCode, profileId, capabilityId, Services.getCredentialUtils().getTenantId());
			DMCapability cp = dataModel.getCapability(key);

			if (cp == null) {
				LOGGER.error("Cannot find capability in DataModel: " + "protocolCode " +
						protocolCode + ", capabilityId " + capabilityId + ", profileID "+ profileId);
			} else {
				dmMeasures = cp.getMeasures();

				// A rank mismatch is logged and no values are built, since the loop below indexes
				// dmMeasures by coordinate position.
				if (dmMeasures != null && dmMeasures.length != 
						coordinates.length) {
					// For example, a capability with 2 measures against 3 coordinates gives an
					// empty list, and the measure frame then carries no values.
					LOGGER.error("Cannot build measurements: DataModel entry with key "
							+ key
							+ " has rank " + dmMeasures.length + ", coordinates array "
							+ "has rank " + coordinates.length);
					return values;
				}
			}
		} else {
			LOGGER.error("DataModel not present, we go on with the raw measure");
		}

		for (int i = 0; i < coordinates.length; i++) {

			if (dmMeasures != null) {
				DMMeasure dmMeasure = dmMeasures[i];

				// Only single and double precision types produce a value, single narrowing the
				// coordinate to float; any other type is skipped, so the list can be shorter than
				// the coordinates.
				switch (dmMeasure.getValueType()) {

				case Single_prec: {
					Value<Float> floatVal = new Value<Float>(); 
					floatVal.setInnerMeasure((float)coordinates[i]);
					values.add(floatVal);
					break;
				}
				case Double_prec: {
					Value<Double> doubleVal = new Value<Double>(); 
					doubleVal.setInnerMeasure(coordinates[i]);
					values.add(doubleVal);
					break;
				}
				default:
					break;
				}
			} else {
				//If there is no data model entry then we assume the value is a double
				Value<Double> doubleVal = new Value<Double>(); 
				doubleVal.setInnerMeasure(coordinates[i]);
				values.add(doubleVal);
			}
		}

		return values;
	}

	/**
	 * Reads the property on each call. A missing properties service or property gives false.
	 * parseBoolean ignores case, so "TRUE" gives true while "yes" gives false.
	 */
	private static boolean sendPositionAsMeasure() {

		IGatewayProperties prop = Services.getPropertiesService();

		if (prop == null)
			return false;

		String val = prop.getProperty(PROP_SEND_POS_AS_MEASURE);

		if (val != null) {
			return Boolean.parseBoolean(val);
		}

		//Return false by default
		return false;
	}
}
