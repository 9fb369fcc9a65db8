/*
 * Wraps one XMLBeans packet document as a proxy packet, and keeps it alongside a serialized XML
 * string in the xmlStr field. A packet can start empty, from a JSON or XML string, or from an
 * already parsed document. Each typed getter first calls loadXmlStr, which re-parses xmlStr when
 * the packet's config id is not positive, and then reads the XML object. Each setter writes the
 * XML object and then refreshes xmlStr from the document. The frame factory turns value arrays
 * into Measure objects and address strings into Tsap, NwkAddress and MacAddress objects; toJSONObj
 * and fromJSONString map the same fields to and from JSON.
 */
package com.sap.iotservices.ws.proxy.client;

import com.sap.iotservices.data.WSNdataType;
import com.sap.iotservices.network.addressing.MacAddress;
import com.sap.iotservices.network.addressing.NwkAddress;
import com.sap.iotservices.network.addressing.Tsap;
import com.sap.iotservices.network.node.data.Measure;
import com.sap.iotservices.network.node.data.Value;
import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.ws.proxy.IProxyPacket;
import com.sap.iotservices.xmlparse.IJMSFrameParser;
import com.sap.iotservices.xsd.ws.proxy.PacketDocument;
import com.sap.iotservices.xsd.ws.proxy.ValType;
import com.sap.iotservices.xsd.ws.proxy.ValTypeStr;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.adapters.XmlAdapter;

import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.NodeList;

@XmlRootElement(name = "ClientProxyPacket", namespace = "http://com.sap.iotservices.ws.velocity.proxy/")
public class ClientProxyPacket extends ClientGenericProxy implements IProxyPacket {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * The Packet element inside xmlObjDoc. Every getter and setter reads or writes this element,
	 * so it must always belong to the current document.
	 */
	protected PacketDocument.Packet xmlObj = null;
	protected PacketDocument xmlObjDoc = null;
	/**
	 * Builds Measure and address objects from raw XML values. Getters that use it directly need it
	 * to be set; the *Str getters fall back to an empty string without it.
	 */
	private IJMSFrameParser frameFactory = null;
	
	/**
	 * No-argument constructor, which JAXB needs for the XmlRootElement class; it leaves the
	 * document, the packet and the factory all null.
	 */
	public ClientProxyPacket() { };
	
	/**
	 * Starts with a fresh empty document holding one new Packet element, so setters can be called
	 * right away.
	 */
	public ClientProxyPacket(IJMSFrameParser frameFactory) {
		this.frameFactory = frameFactory;
		xmlObjDoc = PacketDocument.Factory.newInstance();
		xmlObj = xmlObjDoc.addNewPacket();
	};

	/**
	 * Tries JSON first. A non-JSON string fails in the JSONObject constructor before any field is
	 * replaced, and the catch then parses it as XML. If the XML parse also fails, setXmlStr only
	 * logs the error.
	 */
	public ClientProxyPacket(IJMSFrameParser frameFactory, String xmlString) {
		this.frameFactory = frameFactory;
		try {
			fromJSONString(xmlString);
		} catch (Exception e) {
			LOGGER.debug("The object was NOT in json format...try to de-serialize it as a xml string.", e);
			setXmlStr(xmlString);
		}
	};
	
	/**
	 * A null document leaves xmlObjDoc and xmlObj unset; otherwise the packet element is taken
	 * from the given document.
	 */
	public ClientProxyPacket(IJMSFrameParser frameFactory, PacketDocument xmlDoc) {
		this.frameFactory = frameFactory;
		if (xmlDoc == null)
			return;
		this.xmlObjDoc = xmlDoc;
		this.xmlObj = xmlDoc.getPacket();
	};	
	
	@XmlTransient
	public IJMSFrameParser getFrameFactory() {
		return frameFactory;
	}	
	
	@Override
	public void setFrameFactory(IJMSFrameParser frameFactory) {
		this.frameFactory = frameFactory;
	}

	/**
	 * Returns the cached string when it is non-empty; otherwise it serializes the current
	 * document.
	 */
	public String getXmlStr() {
		if (Plat1CommonUtils.isNullOrEmpty(xmlStr)) {
			return xmlObjDoc.xmlText();
		} else {
			return xmlStr;
		}
	}
	
	/**
	 * Parses into a new document and replaces the packet. On an XmlException it logs and returns,
	 * so the previous document, packet and xmlStr all stay as they were.
	 */
	@Override
	public void setXmlStr(String xmlString) {
		try {
			xmlObjDoc = PacketDocument.Factory.parse(xmlString);
		}  catch (XmlException e) {
			LOGGER.error("Error parsing the xml string", e);
			return;
		}
		xmlObj = xmlObjDoc.getPacket();
		xmlStr = xmlString;
	}
	
	@Override
	public int getId() {
		loadXmlStr();
		return xmlObj.getId();
	}	
	
	/**
	 * Always returns the document text, whatever withAttachment is.
	 */
	@Override
	public Object getXMLSerialization(boolean withAttachment) {
		return xmlObjDoc.xmlText();
	}	
	
	/**
	 * Compares field by field through the public getters, so each side may re-parse its xmlStr
	 * first. The payload is compared by content with Arrays.equals, because byte arrays do not
	 * override equals.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		ClientProxyPacket other = (ClientProxyPacket) obj;
		return equalsObj(getId(), other.getId()) &&
			   equalsObj(getArrivalTime(), other.getArrivalTime()) &&
			   equalsObj(getStartTime(), other.getStartTime()) &&
			   equalsObj(getDataType(), other.getDataType()) &&
			   equalsObj(getConfigAddr(), other.getConfigAddr()) &&
			   equalsObj(getClusterNumber(), other.getClusterNumber()) &&
			   equalsObj(getConfigId(), other.getConfigId()) &&
			   equalsObj(getMeasure(), other.getMeasure()) &&
			   equalsObj(getTSAP(), other.getTSAP()) &&
			   equalsObj(getProfileId(), other.getProfileId()) &&
			   equalsObj(getPhysNodeId(), other.getPhysNodeId()) &&
			   equalsObj(getNSAP(), other.getNSAP()) &&
			   equalsObj(getMAC(), other.getMAC()) &&
			   equalsObj(getNetworkId(), other.getNetworkId()) &&
			   equalsObj(getProtocolType(), other.getProtocolType()) &&
			   Arrays.equals(getPayload(), other.getPayload());
	}
	
	
	/**
	 * Primary-key equality: only the packet id is compared. Two packets with id 7 and different
	 * payloads are equal here but not under equals.
	 */
	@Override
	public boolean equalsPk(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		ClientProxyPacket other = (ClientProxyPacket) obj;
		return equalsObj(getId(), other.getId());
	}
	
	@Override
	@XmlTransient
	public Date getArrivalTime() {
		loadXmlStr();
		// The stored value is a long of epoch milliseconds, and it is wrapped into a new Date on
		// each call.
		return new Date(xmlObj.getArrivalTime());
	}
	
	@Override
	@XmlTransient
	public Date getStartTime() {
		loadXmlStr();
		return new Date(xmlObj.getStartTime());
	}
	
	@Override
	@XmlTransient
	public long getStorageTime() {
		loadXmlStr();
		return xmlObj.getStorageTime();
	}
	
	@Override
	@XmlTransient
	public byte[] getPayload() {
		loadXmlStr();
		return xmlObj.getPayload();
	} 		
	
	@Override
	@XmlTransient
	public int getDataType() {
		loadXmlStr();
		return xmlObj.getDataType();
	}	
	
	@Override
	@XmlTransient
	public String getConfigAddr() {
		loadXmlStr();
		return xmlObj.getConfigAddr();
	}	
	
	@Override
	@XmlTransient
	public long getClusterNumber() {
		loadXmlStr();
		return xmlObj.getClusterNumber();
	}
	
	@Override
	@XmlTransient
	public int getConfigId() {
		loadXmlStr();
		return xmlObj.getConfigID();
	}
	
	/**
	 * Rebuilds a Measure from the val array, choosing by data type: a numeric type gives double or
	 * float values, and a textual type gives text from DOM nodes. If no Measure is returned from
	 * those paths, it falls back to the single valStr element. It returns null when there is no
	 * value or no frame factory.
	 */
	@SuppressWarnings("deprecation")
	@Override
	@XmlTransient
	public Measure getMeasure() {
		loadXmlStr();		
		WSNdataType dataType = WSNdataType.getWSNdataType(xmlObj.getDataType());
		ValType[] values = xmlObj.getValArray();
		if (!Plat1CommonUtils.isNullOrEmpty(values)) {
			// For a numeric type that exceedsFloat, two vals of 1.5 °C with prec 1 and 2.25 with
			// no prec give doubles [1.5, 2.25] and precisions [1, 0].
			if (dataType.isNumber()) {
				//It's a numeric measure				
				String[] uoms = new String[values.length];
				int[] precisions = new int[values.length];
				if (dataType.exceedsFloat()) {
					double[] doubleMeas = new double[values.length];
					for (int i = 0; i < doubleMeas.length; i++) {
						doubleMeas[i] = values[i].getBigDecimalValue().doubleValue(); //Deprecated!										
						uoms[i] = values[i].getUom();		
						if (values[i].isSetPrec()) {
							precisions[i] = values[i].getPrec();
						} else {
							precisions[i] = 0;
						}
					}					
					// Times and cluster number are copied onto the Measure from the packet through
					// the getters, each of which calls loadXmlStr again.
					if (frameFactory != null) {
						Measure measure = frameFactory.getMeasure(doubleMeas, uoms, precisions);																
						measure.setArrivalTime(getArrivalTime());
						measure.setStartTime(getStartTime());	
						measure.setClusterNum(getClusterNumber());
						return measure;
					}
				} else {
					// Same as the double branch, but each BigDecimal is narrowed to a float.
					float[] floatMeas = new float[values.length];								
					for (int i = 0; i < floatMeas.length; i++) {
						floatMeas[i] = values[i].getBigDecimalValue().floatValue(); //Deprecated!										
						uoms[i] = values[i].getUom();		
						if (values[i].isSetPrec()) {
							precisions[i] = values[i].getPrec();
						} else {
							precisions[i] = 0;
						}
					}
					if (frameFactory != null) {
						Measure measure = frameFactory.getMeasure(floatMeas, uoms, precisions);																
						measure.setArrivalTime(getArrivalTime());
						measure.setStartTime(getStartTime());	
						measure.setClusterNum(getClusterNumber());
						return measure;
					}
				}
			} else if (dataType.isTextual()) {
				//Textual measure: each value is read from the text content of its node
				String[] stringMeas = new String[values.length];
				String[] uoms = new String[values.length];
				int[] precisions = new int[values.length];
				for (int i = 0; i < values.length; i++) {
					// A null entry leaves null at its index in all three arrays, and 0 in
					// precisions.
					if (values[i] != null) {
						uoms[i] = values[i].getUom();
						if (values[i].isSetPrec()) {
							precisions[i] = values[i].getPrec();
						} else {
							precisions[i] = 0;
						}
						NodeList childNodes = values[i].getDomNode().getChildNodes(); 
						if (childNodes != null) {
							// A val with more than one child node is only logged, and its text
							// stays null; a single text child gives its node value.
							if (childNodes.getLength() > 1) {
								LOGGER.warn("Cannot handle measure composed by array of String. Please arrange your array of String in a single, concatenated String");
							} else {
								for (int j = 0; j < childNodes.getLength(); j++) {
									if (childNodes.item(j) != null) {
										stringMeas[i] = childNodes.item(j).getNodeValue();
									}
								}			
							}				
						}
					}
				}
				if (frameFactory != null) {
					Measure measure = frameFactory.getMeasure(stringMeas, uoms, precisions);
					measure.setArrivalTime(getArrivalTime());
					measure.setStartTime(getStartTime());	
					measure.setClusterNum(getClusterNumber());
					return measure;
				}
			}
		}
		// Reached when the val array is empty, when the data type is neither numeric nor textual,
		// or when there is no frame factory. A non-empty valStr becomes a one-element Measure
		// whose precision defaults to 0.
		ValTypeStr valTypeStr = xmlObj.getValStr();
		if (valTypeStr != null && !Plat1CommonUtils.isNullOrEmpty(valTypeStr.getStringValue())) {
			String stringMeas = valTypeStr.getStringValue();
			String uom = valTypeStr.getUom();					
			int precision = 0;
			if (valTypeStr.isSetPrec()) {
				precision = valTypeStr.getPrec();
			}
			if (frameFactory != null) {
				Measure measure = frameFactory.getMeasure(new String[] { stringMeas }, new String[] { uom }, new int[] { precision });
				measure.setArrivalTime(getArrivalTime());
				measure.setStartTime(getStartTime());	
				measure.setClusterNum(getClusterNumber());
				return measure;
			}
		}
		return null;
	}
	
	/**
	 * Lazy reload: a config id of zero or less counts as "not yet loaded", and the document is
	 * rebuilt from xmlStr. Any field set on the packet but not yet captured in xmlStr would be
	 * lost by that re-parse, which is why every setter refreshes xmlStr.
	 */
	private void loadXmlStr() {
		if (xmlObj.getConfigID() <= 0) { //loading was lazy: re-parse the stored xml string
			setXmlStr(xmlStr); 
		}
	}	
	
	@Override
	@XmlTransient
	public Tsap getTSAP() {
		loadXmlStr();
		// Calls the frame factory without a null check, unlike getTsapStr, so a factory must be
		// set before this is called.
		return frameFactory.getTsap(xmlObj.getTsap());
	}	
	
	@Override
	public int getProfileId() {
		loadXmlStr();
		return xmlObj.getProfileId();
	}	
	
	@Override
	public int getPhysNodeId() {
		loadXmlStr();
		return xmlObj.getPhysNodeId();
	}

	@Override
	@XmlTransient
	public MacAddress getMAC() {
		loadXmlStr();
		return frameFactory.getMac(xmlObj.getMac());
	}

	@Override
	@XmlTransient
	public NwkAddress getNSAP() {
		loadXmlStr();
		return frameFactory.getNsap(xmlObj.getNsap());
	}

	@Override
	public int getNetworkId() {
		loadXmlStr();
		return xmlObj.getNetworkId();
	}

	@Override
	@XmlTransient
	public short getProtocolType() {
		loadXmlStr();
		return xmlObj.getProtocolType();
	}

	@Override
	public void setArrivalTime(Date arrivalTime) {
		/*
		 * We don't use loadXmlStr() here, because it performs a simple
		 * setXmlStr(xmlStr) and re-create the main object each time we invoke a
		 * set method (avoiding to store permanently the results of the set
		 * methods!!!)
		 */
		xmlObj.setArrivalTime(arrivalTime.getTime());
		// Keeps xmlStr in step with the document, so that a later loadXmlStr re-parse gives back
		// this value and does not drop it.
		xmlStr = xmlObjDoc.xmlText();
	}

	@Override
	public void setStartTime(Date startTime) {
		xmlObj.setStartTime(startTime.getTime());
		xmlStr = xmlObjDoc.xmlText();
	}

	@Override
	public void setStorageTime(long storageTime) {
		xmlObj.setStorageTime(storageTime);
		xmlStr = xmlObjDoc.xmlText();
	}

	@Override
	public void setPayload(byte[] payload) {
		xmlObj.setPayload(payload);
		xmlStr = xmlObjDoc.xmlText();
	}

	@Override
	public void setDataType(int dataType) {
		xmlObj.setDataType(dataType);
		xmlStr = xmlObjDoc.xmlText();
	}

	@Override
	public void setConfigAddr(String configAddr) {
		xmlObj.setConfigAddr(configAddr);
		xmlStr = xmlObjDoc.xmlText();
	}

	@Override
	public void setClusterNumber(long clusterNumber) {
		xmlObj.setClusterNumber(clusterNumber);
		xmlStr = xmlObjDoc.xmlText();
	}

	@Override
	public void setConfigId(int configId) {
		xmlObj.setConfigID(configId);
		xmlStr = xmlObjDoc.xmlText();
	}

	@Override
	public void setTSAP(Tsap tsap) {
		// The address is stored in its toString form; getTSAP parses it back through the frame
		// factory.
		xmlObj.setTsap(tsap.toString());
		xmlStr = xmlObjDoc.xmlText();
	}

	@Override
	public void setNSAP(NwkAddress nsap) {
		xmlObj.setNsap(nsap.toString());
		xmlStr = xmlObjDoc.xmlText();
	}

	@Override
	public void setMAC(MacAddress mac) {
		xmlObj.setMac(mac.toString());
		xmlStr = xmlObjDoc.xmlText();
	}

	@Override
	public void setProtocolType(short protocolType) {
		xmlObj.setProtocolType(protocolType);
		xmlStr = xmlObjDoc.xmlText();
	}

	/**
	 * Does nothing for a null measure. The packet's data type is taken from the measure's first
	 * value, but only while it is still UNKNOWN, so a type that is already set is kept.
	 */
	@Override
	public void setMeasure(Measure measure) {
		if (measure == null) return;
		WSNdataType dataType = measure.getDataTypeAtIndex(0);
		if (WSNdataType.UNKNOWN.getType() == xmlObj.getDataType()) {				
			xmlObj.setDataType(dataType.getType());
		}
		buildValType(measure);
		xmlStr = xmlObjDoc.xmlText();	
	}

	
	/**
	 * Appends one element per non-null measure value. Numeric values go to new val entries, and
	 * any other value goes to a new valStr. Nothing is cleared first, so calling this twice adds
	 * the values twice.
	 */
	@SuppressWarnings("deprecation")
	void buildValType(Measure measure) {
		if (measure == null || measure.getValues() == null) return;
		// A rank that differs from the value count is only logged, and the loop still walks every
		// value by index.
		if (measure.getRank() != measure.getValues().size()) {
			LOGGER.warn("Invalid rank for received measure {}, rank: {}, n. values: {}, ", measure.getMeasureNames(), measure.getRank(), measure.getValues().size());
		} 
		List<Value<?>> vals = measure.getValues();
		for (int i = 0; i < vals.size(); i++) {
			Value<?> val = vals.get(i);
			if (val == null) {
				LOGGER.warn("Skipping a null value {} for measures", measure.getMeasureNames());
				continue;
			}
			WSNdataType dataType = val.getDataType();
			if (dataType == null) {
				LOGGER.warn("Skipping null dataType for value {}", val.getMeasureName());
				continue;
			}
			if (dataType.isNumber()) {
				ValType newVal = xmlObj.addNewVal();
				newVal.setUom(measure.getMeasureUnitAtIndex(i));
				newVal.setPrec(measure.getPrecisionAtIndex(i));
				// Reads index i of the measure's numeric value array, so that array is expected to
				// line up with getValues.
				newVal.setBigDecimalValue(measure.getNumericValueArray()[i]); //Deprecated
			} else {
				ValTypeStr newTextVal = xmlObj.addNewValStr();
				newTextVal.setUom(measure.getMeasureUnitAtIndex(i));	
				newTextVal.setPrec(measure.getPrecisionAtIndex(i));
				// Non-numeric values are stored as the toString of their inner measure.
				newTextVal.setStringValue(val.getInnerMeasure().toString());
			}
		}			
	}

	@Override
	public String toString() {
		return toJSONString();
	}

	@Override
	public String getMacAddressStr() {
		// Returns an empty string when there is no factory or no mac; otherwise the text is
		// normalized through a parse and toString. getNsapStr and getTsapStr below follow the same
		// pattern.
		if (this.frameFactory != null && xmlObj.getMac() != null)
			return this.frameFactory.getMac(xmlObj.getMac()).toString();
		return "";
	}
	
	@Override
	public String getNsapStr() {
		if (this.frameFactory != null && xmlObj.getNsap() != null)
			return this.frameFactory.getNsap(xmlObj.getNsap()).toString();
		return "";
	}

	@Override
	public String getTsapStr() {
		if (this.frameFactory != null && xmlObj.getTsap() != null)
			return this.frameFactory.getTsap(xmlObj.getTsap()).toString();
		return "";		
	}	
	
	/**
	 * Never throws: a failure while building the JSON is logged and gives an empty string.
	 */
	@Override
	public String toJSONString() {
		try {
			return toJSONObj().toString();
		} catch (Exception e) {
			LOGGER.error("Unable to create the corresponding JSON object string");
			return "";
		}
	}	
	
	/**
	 * Reads xmlObj directly and does not call loadXmlStr, so it shows the packet exactly as it is
	 * in memory. Any exception is logged and gives null.
	 */
	@Override
	public JSONObject toJSONObj() {
		try {
		JSONObject obj = new JSONObject();
		obj.put("id", xmlObj.getId());
		obj.put("arrivalTime", xmlObj.getArrivalTime());
		obj.put("startTime", xmlObj.getStartTime());	
		obj.put("storageTime", xmlObj.getStorageTime());
		obj.put("dataType", xmlObj.getDataType());
		obj.put("configID", xmlObj.getConfigID());
		obj.put("configAddr", xmlObj.getConfigAddr());
		obj.put("clusterNumber", xmlObj.getClusterNumber());
		obj.put("tsap", this.getTsapStr());
		obj.put("profileId", xmlObj.getProfileId());
		obj.put("physNodeId", xmlObj.getPhysNodeId());
		obj.put("nsap", this.getNsapStr()); 
		obj.put("mac", this.getMacAddressStr());
		obj.put("networkId", xmlObj.getNetworkId());
		obj.put("protocolType", xmlObj.getProtocolType());
		obj.put("payload", xmlObj.getPayload());
		ValType[] values = xmlObj.getValArray();
		JSONArray array = new JSONArray();
		if (values != null && values.length > 0) {
			for (int i = 0; i < values.length; i++) {
				ValType value = values[i];
				JSONObject element = new JSONObject();
			    // A null val still adds an empty JSON object, so array positions match the val
			    // array.
			    if (value != null) {
			    	element.put("UoM", value.getUom());
			    	element.put("Prec", value.getPrec());
				    // The text form is used when it is non-empty, and the BigDecimal form
				    // otherwise.
				    if (value.getStringValue() != null && !value.getStringValue().isEmpty()) {
			    	    element.put("Val", value.getStringValue());
					} else {
				        element.put("Val", value.getBigDecimalValue());
					}
			    }
			    array.put(element);
			}
		}
		if (array.length() > 0) 
			obj.put("payloadContent", array);
		
		ValTypeStr valTypeStr = xmlObj.getValStr();
		// When a valStr exists, its object replaces any payloadContent array put above, because
		// JSONObject.put overwrites the key.
		if (valTypeStr != null) {
			JSONObject element = new JSONObject();
			element.put("UoM", valTypeStr.getUom());
			element.put("Prec", valTypeStr.getPrec());
			if (valTypeStr.getStringValue() != null && !valTypeStr.getStringValue().isEmpty()) {
				element.put("Val", valTypeStr.getStringValue());
			}
			obj.put("payloadContent", element);
		}
		return obj;
		} catch (Exception e) {
			LOGGER.error("Unable to create the corresponding JSON object", e);
		}
		return null;
	}
	
	/**
	 * Builds a new document and packet, then copies each key that is present. Address keys go
	 * through the frame factory and the matching setters, so a factory is needed when tsap, nsap
	 * or mac is non-empty. Invalid JSON throws before the old document is replaced.
	 */
	@Override
	public void fromJSONString(String jsonStr) throws JSONException {
		JSONObject objFrom = new JSONObject(jsonStr);
		xmlObjDoc = PacketDocument.Factory.newInstance();
		xmlObj = xmlObjDoc.addNewPacket();
		if (objFrom.has("id"))		//$NON-NLS-1$
			xmlObj.setId(objFrom.getInt("id")); //$NON-NLS-1$
		if (objFrom.has("arrivalTime")) //$NON-NLS-1$
			xmlObj.setArrivalTime(objFrom.getLong("arrivalTime"));		 //$NON-NLS-1$
		if (objFrom.has("startTime")) //$NON-NLS-1$
			xmlObj.setStartTime(objFrom.getLong("startTime")); //$NON-NLS-1$	
		if (objFrom.has("storageTime")) //$NON-NLS-1$
			xmlObj.setStorageTime(objFrom.getLong("storageTime"));	 //$NON-NLS-1$	
		if (objFrom.has("dataType")) //$NON-NLS-1$
			xmlObj.setDataType(objFrom.getInt("dataType")); //$NON-NLS-1$
		if (objFrom.has("configID")) //$NON-NLS-1$
			xmlObj.setConfigID(objFrom.getInt("configID")); //$NON-NLS-1$
		if (objFrom.has("configAddr")) //$NON-NLS-1$
			xmlObj.setConfigAddr(objFrom.getString("configAddr")); //$NON-NLS-1$
		if (objFrom.has("clusterNumber")) //$NON-NLS-1$
			xmlObj.setClusterNumber(objFrom.getLong("clusterNumber")); //$NON-NLS-1$	
		if (objFrom.has("tsap")) { //$NON-NLS-1$
			String tsapStr = objFrom.getString("tsap"); //$NON-NLS-1$
			if (!Plat1CommonUtils.isNullOrEmpty(tsapStr)) {
				Tsap tSap = frameFactory.getTsap(tsapStr);
				setTSAP(tSap);
			}
		}
		if (objFrom.has("profileId")) //$NON-NLS-1$
			xmlObj.setProfileId(objFrom.getInt("profileId")); //$NON-NLS-1$
		if (objFrom.has("physNodeId")) //$NON-NLS-1$
			xmlObj.setPhysNodeId(objFrom.getInt("physNodeId")); //$NON-NLS-1$
		if (objFrom.has("nsap")) { //$NON-NLS-1$
			String nsapStr = objFrom.getString("nsap"); //$NON-NLS-1$
			if (!Plat1CommonUtils.isNullOrEmpty(nsapStr)) {
				NwkAddress nSap = frameFactory.getNsap(nsapStr);
				setNSAP(nSap);
			}
		}
		if (objFrom.has("mac")) { //$NON-NLS-1$
			String macStr = objFrom.getString("mac"); //$NON-NLS-1$
			if (!Plat1CommonUtils.isNullOrEmpty(macStr)) {
				MacAddress  mac = frameFactory.getMac(macStr);
				setMAC(mac);
			}
		}
		if (objFrom.has("networkId")) //$NON-NLS-1$
			xmlObj.setNetworkId(objFrom.getInt("networkId")); //$NON-NLS-1$
		if (objFrom.has("protocolType")) //$NON-NLS-1$
			xmlObj.setProtocolType((short) objFrom.getInt("protocolType")); //$NON-NLS-1$
		if (objFrom.has("payload")) { //$NON-NLS-1$
			JSONArray payloadJson = objFrom.getJSONArray("payload"); //$NON-NLS-1$
			if (payloadJson != null && payloadJson.length() > 0) {
				byte[] payload = new byte[payloadJson.length()];
				for (int i = 0; i < payloadJson.length(); i++) {
				    // Each number keeps only its low byte; for example, 200 is stored as the byte
				    // -56.
				    payload[i] = (byte)payloadJson.getInt(i);				
				}
				xmlObj.setPayload(payload);
			}
		}
		// payloadContent is either an array of val objects or a single valStr object. The wrong
		// accessor throws a JSONException, which is logged, so only the matching branch below
		// runs.
		if (objFrom.has("payloadContent")) { //$NON-NLS-1$
			JSONArray payloadContent = null;
			try {
				payloadContent = objFrom.getJSONArray("payloadContent"); //$NON-NLS-1$
			} catch (JSONException e) {
				LOGGER.info("Packet payloadContent is not an array... probably it contains a single string value!");
			}
			if (payloadContent != null && payloadContent.length() > 0) {
				ValType[] values = new ValType[payloadContent.length()];
				for (int i = 0; i < payloadContent.length(); i++) {
				    JSONObject element = payloadContent.getJSONObject(i);	
				    ValType toAdd = ValType.Factory.newInstance();
				    if (element.has("UoM")) //$NON-NLS-1$
				    	toAdd.setUom(element.getString("UoM")); //$NON-NLS-1$
				    if (element.has("Prec")) //$NON-NLS-1$
				    	toAdd.setPrec(element.getInt("Prec")); //$NON-NLS-1$
				    if (element.has("Val")) { //$NON-NLS-1$
				    	try {
				    		// A non-empty string becomes the string value; otherwise the double
				    		// form of Val is stored. Any failure is logged, and the element is
				    		// still added without a value.
				    		String cont = element.getString("Val"); //$NON-NLS-1$
				    		if (cont != null && !cont.isEmpty()) {
				    			toAdd.setStringValue(cont);
				    		} else {
				    			toAdd.setBigDecimalValue(new BigDecimal(element.getDouble("Val"))); //$NON-NLS-1$
				    		}
				    	} catch (Exception e) {
				    		LOGGER.info("Cannot deserialize \"Val\" field, due to: " + e, e);
				    	}
				    }
				    values[i] = toAdd;
				}
				xmlObj.setValArray(values);	
			}	
			JSONObject payloadContentString = null;
			try {
				payloadContentString = objFrom.getJSONObject("payloadContent"); //$NON-NLS-1$
			} catch (JSONException e) {
				LOGGER.info("Packet payloadContent is not a string... probably it contains an array of float!");
			}
			if (payloadContentString != null) {
			    ValTypeStr toAdd = ValTypeStr.Factory.newInstance();
			    if (payloadContentString.has("UoM")) //$NON-NLS-1$
			    	toAdd.setUom(payloadContentString.getString("UoM")); //$NON-NLS-1$
			    if (payloadContentString.has("Prec")) //$NON-NLS-1$
			    	toAdd.setPrec(payloadContentString.getInt("Prec")); //$NON-NLS-1$
			    if (payloadContentString.has("Val")) //$NON-NLS-1$
			    	toAdd.setStringValue(payloadContentString.getString("Val")); //$NON-NLS-1$
				xmlObj.setValStr(toAdd);
			}
		}
		// Refreshes the cache, so that getXmlStr and loadXmlStr match the packet just built.
		xmlStr = xmlObjDoc.xmlText();
	}
	
	@Override
	public XmlObject getXmlObjDoc() {
		return xmlObjDoc;		
	}	
	
	/**
	 * A JAXB adapter that lets an IProxyPacket be bound as this class. marshal casts, so it works
	 * only for ClientProxyPacket instances.
	 */
	public static class Adapter extends XmlAdapter<ClientProxyPacket, IProxyPacket> {

		@Override
		public IProxyPacket unmarshal(ClientProxyPacket v) {
			return v;
		}

		@Override
		public ClientProxyPacket marshal(IProxyPacket v) {
			return (ClientProxyPacket)v;
		}
	};	
	
}
