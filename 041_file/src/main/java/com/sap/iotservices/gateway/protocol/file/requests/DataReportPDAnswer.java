/*
 * Builds a device's data report answer whose measures are either supplied directly or parsed from
 * a payload map keyed by PlatOneMap. The payload constructor also picks a profile id and a
 * timestamp. It then passes any latitude/longitude, or X/Y, position found in the payload to the
 * response manager as a separate position report, during construction. getResponse wraps this
 * single answer in a DATA_REPORT response, and getMeasures exposes the stored list.
 */
package com.sap.iotservices.gateway.protocol.file.requests;

import com.sap.iotservices.api.models.gateway.Configuration;
import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.api.models.gateway.Sensor;
import com.sap.iotservices.gateway.core.DoryStateManager;
import com.sap.iotservices.gateway.core.acsi.PDAnswer;
import com.sap.iotservices.gateway.WSNRequestType;
import com.sap.iotservices.gateway.core.acsi.WSNResponse;
import com.sap.iotservices.gateway.core.interfaces.ProtocolAbstractFactory;
import com.sap.iotservices.gateway.core.interfaces.WSNAspects;
import com.sap.iotservices.gateway.parser.factory.objects.PlatOneMap;
import com.sap.iotservices.gateway.protocol.file.FileFactory;
import com.sap.iotservices.gateway.protocol.file.FileWSNAspects;
import com.sap.iotservices.gateway.protocol.file.acsiimpl.FilePositionReportRsp;
import com.sap.iotservices.network.node.data.WSNMeasure;
import com.sap.iotservices.network.node.data.WSNParsedMeasure;
import com.sap.iotservices.networkinfo.protocolType;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

/**
 * This class represents an answer for a Data Report value request.
 * <br />FILE specific implementation
 */
public class DataReportPDAnswer extends PDAnswer {
	/** The measures. */
	private List<WSNMeasure> measures;
	
	/**
	 * Instantiates a new data report pd answer.
	 *
	 * @param node the node
	 * @param measures the measures
	 */
	public DataReportPDAnswer(Device node, List<WSNMeasure> measures) {
		super(node);
		// The caller's list is kept by reference rather than copied, so later changes to it show
		// through getMeasures.
		this.measures = measures;
		setOnlyResponse(true);
	}
	
	/**
	 * Instantiates a new data report pd answer.
	 *
	 * @param node the node
	 * @param payload the payload
	 */
	public DataReportPDAnswer(Device node, Map<PlatOneMap, List<Object>> payload){
		super(node);
		
		measures = new ArrayList<WSNMeasure>();
		// Parsed measures are produced for this node using the current stub id and the FILE
		// protocol code, then added to a fresh list.
		List<WSNParsedMeasure> pMeasures = FileFactory.getParserUtils().getParsedMeasures(node, payload, DoryStateManager.getStubID(), protocolType.FILE.getProtocolCode());
		measures.addAll(pMeasures);
		
		//Extracts position info from payload data
		Integer profileID = null;		
		// Only the first entry of the sensor type list becomes the profile id. An empty list
		// throws IndexOutOfBoundsException, and a non-Integer entry fails with ClassCastException
		// when it is assigned.
		Object o = payload.get(PlatOneMap.sensor_type_alternate_id);
		if (o != null) {
			List<Integer> tmp = (List<Integer>) o; 
			profileID = tmp.get(0);
		} else {
			FileWSNAspects asp = (FileWSNAspects) ProtocolAbstractFactory.get().getWSNaspects();
			// The configured default sensor type id must be numeric text, or parseInt throws
			// NumberFormatException.
			profileID = Integer.parseInt(asp.getDefaultSensorTypeId());
			LOGGER.debug("Default profileID will be used: " + profileID);
		}	

		List<Date> timestampList = null;
		o = payload.get(PlatOneMap.start_time);		
		if (o != null) {
			timestampList = (List<Date>) o; 
		}
		Date posTimestamp = null;

		// The timestamp stays null when start_time is absent or its list is empty; otherwise the
		// first date is used.
		if ((timestampList != null) && (!timestampList.isEmpty()))  {
			posTimestamp  = timestampList.get(0);
		}
		
		managePositionData(node, payload, profileID, posTimestamp);
	}
	
	private void managePositionData (Device node, Map<PlatOneMap, List<Object>> payload, int posProfileId, Date posTimestamp) {
		double[] coordinates = null;
		boolean absCoord = false;
		
		Object latitude = null;
		Object longitude = null;
		
		//Check for lat e long informations
		if ( payload.containsKey(PlatOneMap.position_latitude) && payload.containsKey(PlatOneMap.position_longitude)) {
			latitude = payload.get(PlatOneMap.position_latitude).get(0);
			longitude = payload.get(PlatOneMap.position_longitude).get(0);
		}
		// If either value is null, no position report is produced at all.
		if (latitude != null && longitude != null) {
			// Values are parsed from their string form, so both numbers and numeric strings work;
			// unparsable text throws NumberFormatException.
			float latFloat = Float.parseFloat(latitude.toString());
			float longFloat = Float.parseFloat(longitude.toString());
			//Altitude
			float altFloat = 0.0f;
			// A missing altitude key or a null altitude value becomes 0.
			if (payload.containsKey(PlatOneMap.position_altitude)) {
				Object altitude = payload.get(PlatOneMap.position_altitude).get(0);
				if (altitude != null) {
					altFloat = Float.parseFloat(altitude.toString());
				}
			}
			// Floats are widened to double, so precision is that of float: for example, "45.1"
			// becomes 45.1f, which reads back as 45.099998474121094.
			coordinates = new double[] { latFloat, longFloat, altFloat};
			// Marks the coordinates as absolute (geographic), as opposed to the relative X/Y case
			// below.
			absCoord = true;

			//Check for xy coordinates
			Object posX = null;
			Object posY = null;
			// X/Y are only looked at when latitude and longitude were found, so a payload with X/Y
			// alone yields no position report.
			if ( payload.containsKey(PlatOneMap.position_X) && payload.containsKey(PlatOneMap.position_Y)) {
				posX = payload.get(PlatOneMap.position_X).get(0);
				posY = payload.get(PlatOneMap.position_Y).get(0);
			}
			if (posX != null && posY != null) {
				float posXFloat = Float.parseFloat(posX.toString());
				float posYFloat = Float.parseFloat(posY.toString());
				//Z
				float posZFloat = 0.0f;
				// Relative XY coordinates replace the absolute ones already set; a missing Z key or a
				// null Z value becomes 0.
				if (payload.containsKey(PlatOneMap.position_Z)) {
					Object posZ = payload.get(PlatOneMap.position_Z).get(0);
					if (posZ != null) {
						posZFloat = Float.parseFloat(posZ.toString());
					}
				}				 
				coordinates = new double[] {posXFloat, posYFloat, posZFloat};
				absCoord = false;
			}

			if (coordinates != null) {
				// With default positioning enabled, a positioning sensor is put into the node's
				// sensor map under the positioning address, replacing any sensor already stored
				// under that key.
				if ( FileWSNAspects.getUseDefaultPositioning() ) {							
					WSNAspects wsnAsp = ProtocolAbstractFactory.get().getWSNaspects();
					Sensor positioningSensor = new Sensor();
					positioningSensor.setAlternateId( wsnAsp.getPositioningSensorAddress() );
					positioningSensor.setDeviceAlternateId( node.getAlternateId() );			
					positioningSensor.setSensorTypeAlternateId( wsnAsp.getDefaultSensorTypeId());
					Map<String, Configuration> configs = new HashMap<String, Configuration>();			
					positioningSensor.setConfigurations(configs);

					node.getSensors().put(positioningSensor.getAlternateId(),positioningSensor);
				}

				// The report carries the chosen coordinates, whether they are absolute, and the
				// possibly null timestamp.
				FilePositionReportRsp posRep = new FilePositionReportRsp(node, coordinates, absCoord, posTimestamp);
				posRep.setToBeVisited(false);
				
				// Process the Position report
			   	try {
					// A failure here is only logged; the constructor still completes with its
					// measures intact.
					FileFactory.getResponseManager().process(posRep);
				} catch (InterruptedException | ExecutionException e) {
					LOGGER.error("Error processing response.");
				}
			}
		}
	}
	
	@Override
	public WSNResponse getResponse() {
		// Each call builds a new response that holds only this answer.
		WSNResponse resp = WSNResponse.getWSNResponse(WSNRequestType.DATA_REPORT);
		resp.setDevice(this.device);
		
		LinkedList<PDAnswer> pdAnswers = new LinkedList<PDAnswer>();
		pdAnswers.add(this);
		resp.setPdAnswers(pdAnswers);
		
		return resp;
	}

	/**
	 * Gets the measures.
	 *
	 * @return the measures
	 */
	public List<WSNMeasure> getMeasures() {
		return measures;
	}
}
