package com.sap.iotservices.xmlparse;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.db.classes.DbAggregatedViewConfig;
import com.sap.iotservices.exceptions.JMSFrameValidationException;
import com.sap.iotservices.frames.IserviceTypeCode;
import com.sap.iotservices.frames.dataTypeCode;
import com.sap.iotservices.frames.eventCode;
import com.sap.iotservices.frames.responseCode;
import com.sap.iotservices.frames.statusCode;
import com.sap.iotservices.network.addressing.MacAddress;
import com.sap.iotservices.network.addressing.NodeIdentifier;
import com.sap.iotservices.network.addressing.NwkAddress;
import com.sap.iotservices.network.addressing.PANidentifier;
import com.sap.iotservices.network.addressing.Tsap;
import com.sap.iotservices.network.node.BatteryStatus;
import com.sap.iotservices.network.node.LogNodeConfig;
import com.sap.iotservices.network.node.ObjectId;
import com.sap.iotservices.network.node.data.Measure;
import com.sap.iotservices.network.node.data.ParsedMeasurePayload;
import com.sap.iotservices.network.node.data.Value;
import com.sap.iotservices.network.node.data.WSNParsedMeasure;
import com.sap.iotservices.network.node.events.NodeEvent;
import com.sap.iotservices.networkinfo.BootupState;
import com.sap.iotservices.networkinfo.IVendor;
import com.sap.iotservices.networkinfo.IprotocolType;
import com.sap.iotservices.queues.frames.Frame;
import com.sap.iotservices.queues.frames.IotEvent;
import com.sap.iotservices.queues.frames.Payload;
import com.sap.iotservices.rules.AlarmProperties;
import com.sap.iotservices.rules.parser.IRuleScriptInterpreter;
import com.sap.iotservices.system.events.CoreBootUpEvent;
import com.sap.iotservices.systeminfo.ErrorLevels;
import com.sap.iotservices.ws.info.IProxyXMLSerializable;
import com.sap.iotservices.ws.info.PlatUserLevel;
import com.sap.iotservices.ws.info.ProxyObjIdentifier;
import com.sap.iotservices.ws.info.ProxyObjType;
import com.sap.iotservices.ws.proxy.IProxyAppGarden;
import com.sap.iotservices.ws.proxy.IProxyPlatUser;
import com.sap.iotservices.ws.proxy.IProxyPubEndPoint;
import com.sap.iotservices.xsd.frame.FrameDocument;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.Map;

public interface IJMSFrameParser {

    /**
     * Parses the xml file
     * @param xml the xml to be parsed
     * @return the corresponding frame object
     */
    public Frame getFrame(final String xml)
            throws JMSFrameValidationException;

    /** Parses the frame to xml
     * 
     * @param frame the frame object
     * @return the xml corresponding to the frame
     */
    public String getXML(final Frame frame)
            throws JMSFrameValidationException;

    /**
     * Validates the frame against the XSD
     * @param document, the frame in XMLBeans
     * 
     */
    public void validateFrame(final FrameDocument document)
            throws JMSFrameValidationException;

    /**
     * Creates the frame from the frame of bytes
     * The table below shows the frame structure
     * For fields that are set as null or 0 in the frame, the corresponding bit in the frame is set to 0
     * <table border="1">
     * <tr><td colspan=4>fields</td><td>Nr of Bytes</td><td>type</td></tr>
     * <tr><td colspan=4>network ID</td><td>4</td><td>Integer</td></tr>
     * <tr><td colspan=4>gateway MAC address</td><td>8</td><td>String</td></tr>
     * <tr><td colspan=4>gateway Timestamp</td><td>8</td><td>Long</td></tr>
     * <tr><td colspan=4>data type code</td><td>1</td><td>dataTypeCode</td></tr>
     * <tr><td rowspan=2>gateway sequence number</td><td>SX = 0x0(n/a)</td><td rowspan=2>16</td><td rowspan=2>Integer</td></tr>
     * <tr><td>(1/0)</td></tr>
     * <tr><td rowspan=2>timestamp</td><td>TX = 0x0(n/a)</td><td rowspan=2>8</td><td rowspan=2>Long</td></tr>
     * <tr><td>(1/0)</td></tr>
     * <tr><td rowspan=2>network address</td><td>NX = 0x0(n/a)</td><td rowspan=2>8</td> <td rowspan=2>NwkAddress</td></tr>
     * <tr><td>(1/0)</td></tr>
     * <tr><td rowspan=2>end-device node identifier</td><td>EX = 0x0(n/a)</td><td rowspan=2>10</td><td rowspan=2>NodeIdentifier</td></tr>
     * <tr><td>(1/0)</td></tr>
     * <tr><td rowspan=2>source node identifier</td><td>SNX = 0x0(n/a)</td><td rowspan=2>10</td><td rowspan=2>NodeIdentifier</td></tr>
     * <tr><td>(1/0)</td></tr>
     * <tr><td>source name</td><td>NLX = 0x0(n/a), length(source name)</td><td>length(source name)</td><td>String</td></tr>
     * <tr><td rowspan=2>source index</td><td>INX = 0x0(n/a)</td><td rowspan=2>1</td><td>Integer</td></tr>
     * <tr><td>(1/0)</td></tr>
     * <tr><td rowspan=2>connection identifier</td><td>CX = 0x0(n/a)</td><td rowspan=2>1</td><td>Integer</td></tr>
     * <tr><td>(1/0)</td></tr>
     * <tr><td>deviceID consumer identifier length</td><td>DLX = 0x0(n/a), length(consumer id)</td><td>1</td><td>Integer</td></tr>
     * <tr><td>deviceID consumer identifier</td><td rowspan="2">length(consumerID)</td><td rowspan="2">length(consumer
     * id)</td><td rowspan="2">String</td></tr>
     * <tr><td>X = 0x0(inspected), length(consumerID)</td></tr>
     * <tr><td>IpvX value</td><td>1</td><td>Integer</td></tr>
     * <tr><td rowspan="2">object ID</td><td>OX = 0x0(n/a),20</td><td>20</td><td>ObjID</td></tr>
     * <tr><td colspan=3>length(encDec)(only if payloadXX=0x1, 0x2)</td><td>0/4</td><td>Integer</td></tr>
     * <tr><td colspan=3>encoding/decoding hints (only if payloadXX=0x1, 0x2)</td><td>0/4*length(encDec)</td><td>Strings
     * concatenated</td></tr>
     * <tr><td colspan=3>length(payload)</td><td>4</td><td>Integer</td></tr>
     * <tr><td colspan=3>payload</td><td>length(payload)</td><td>Byte array</td></tr>
     * <tr><td colspan=4>PRX length</td><td>1</td><td>Integer</td></tr>
     * <tr><td colspan=4>protocol ip address</td><td>length(PRX)</td><td>String</td></tr>
     * <tr><td colspan=4>vendor name</td><td>length(vendorName)</td><td>String</td></tr>
     * <tr><td colspan=4>length(controlXX) (only if controlXX=0x2)</td><td>1</td><td>Integer</td></tr>
     * <tr><td colspan=4>controlXX code (only if controlXX=0x2)</td><td>(1*length(controlXX))</td><td></td></tr>
     * <tr><td rowspan=2>iservice type</td><td>SVX = 0x0(n/a)</td><td rowspan=2>1</td><td rowspan=2>IserviceTypeCode</td></tr>
     * <tr><td>(1/0)</td></tr>
     * </table>
     * 
     * @param frameOfBytes the byte array
     * @return a Frame object that contains all the values stored as bits into the byte array
     * @throws IllegalArgumentException if the byte array is erroneous
     */
    public Frame getFrameFrom(final byte[] frameOfBytes) throws IllegalArgumentException;

    /**
     * Get the frame bits in a byte array
     * The table below shows the frame structure
     * For fields that are set as null or 0 in the frame, the corresponding bit in the frame is set to 0
     * <table border="1">
     * <tr><td colspan=4>fields</td><td>Nr of Bytes</td><td>type</td></tr>
     * <tr><td colspan=4>network ID</td><td>4</td><td>Integer</td></tr>
     * <tr><td colspan=4>gateway MAC address</td><td>8</td><td>String</td></tr>
     * <tr><td colspan=4>gateway Timestamp</td><td>8</td><td>Long</td></tr>
     * <tr><td colspan=4>data type code</td><td>1</td><td>dataTypeCode</td></tr>
     * <tr><td rowspan=2>gateway sequence number</td><td>SX = 0x0(n/a)</td><td rowspan=2>16</td><td rowspan=2>Integer</td></tr>
     * <tr><td>(1/0)</td></tr>
     * <tr><td rowspan=2>timestamp</td><td>TX = 0x0(n/a)</td><td rowspan=2>8</td><td rowspan=2>Long</td></tr>
     * <tr><td>(1/0)</td></tr>
     * <tr><td rowspan=2>network address</td><td>NX = 0x0(n/a)</td><td rowspan=2>8</td> <td rowspan=2>NwkAddress</td></tr>
     * <tr><td>(1/0)</td></tr>
     * <tr><td rowspan=2>end-device node identifier</td><td>EX = 0x0(n/a)</td><td rowspan=2>10</td><td rowspan=2>NodeIdentifier</td></tr>
     * <tr><td>(1/0)</td></tr>
     * <tr><td rowspan=2>source node identifier</td><td>SNX = 0x0(n/a)</td><td rowspan=2>10</td><td rowspan=2>NodeIdentifier</td></tr>
     * <tr><td>(1/0)</td></tr>
     * <tr><td>source name</td><td>NLX = 0x0(n/a), length(source name)</td><td>length(source name)</td><td>String</td></tr>
     * <tr><td rowspan=2>source index</td><td>INX = 0x0(n/a)</td><td rowspan=2>1</td><td>Integer</td></tr>
     * <tr><td>(1/0)</td></tr>
     * <tr><td rowspan=2>connection identifier</td><td>CX = 0x0(n/a)</td><td rowspan=2>1</td><td>Integer</td></tr>
     * <tr><td>(1/0)</td></tr>
     * <tr><td>deviceID consumer identifier length</td><td>DLX = 0x0(n/a), length(consumer id)</td><td>1</td><td>Integer</td></tr>
     * <tr><td>deviceID consumer identifier</td><td rowspan="2">length(consumerID)</td><td rowspan="2">length(consumer
     * id)</td><td rowspan="2">String</td></tr>
     * <tr><td>X = 0x0(inspected), length(consumerID)</td></tr>
     * <tr><td>IpvX value</td><td>1</td><td>Integer</td></tr>
     * <tr><td rowspan="2">object ID</td><td>OX = 0x0(n/a),20</td><td>20</td><td>ObjID</td></tr>
     * <tr><td colspan=3>length(encDec)(only if payloadXX=0x1, 0x2)</td><td>0/4</td><td>Integer</td></tr>
     * <tr><td colspan=3>encoding/decoding hints (only if payloadXX=0x1, 0x2)</td><td>0/4*length(encDec)</td><td>Strings
     * concatenated</td></tr>
     * <tr><td colspan=3>length(payload)</td><td>4</td><td>Integer</td></tr>
     * <tr><td colspan=3>payload</td><td>length(payload)</td><td>Byte array</td></tr>
     * <tr><td colspan=4>PRX length</td><td>1</td><td>Integer</td></tr>
     * <tr><td colspan=4>protocol ip address</td><td>length(PRX)</td><td>String</td></tr>
     * <tr><td colspan=4>vendor name</td><td>length(vendorName)</td><td>String</td></tr>
     * <tr><td colspan=4>length(controlXX) (only if controlXX=0x2)</td><td>1</td><td>Integer</td></tr>
     * <tr><td colspan=4>controlXX code (only if controlXX=0x2)</td><td>(1*length(controlXX))</td><td></td></tr>
     * <tr><td rowspan=2>iservice type</td><td>SVX = 0x0(n/a)</td><td rowspan=2>1</td><td rowspan=2>IserviceTypeCode</td></tr>
     * <tr><td>(1/0)</td></tr>
     * </table>
     * 
     * @param frame the frame object
     * @return the byte array
     */
    public byte[] toByteArray(final Frame frame);

    /**
     * If a frame has the 'true' bit set at position 9, it means that there is a new generated network ID.
     * This method retrieves this new network ID.
     * @param frame the frame object 
     * @return the new network ID.
     */
    public int retrieveNewNetworkID(final Frame frame);

    /**
     * Writes the frame to a binary file
     * @param aFile the binary file
     * @param frame the frame
     * @throws IOException if the file could not be written to
     */
    public void writeToFile(final File aFile, final Frame frame) throws IOException;

    /* Returns the size of the frame in bytes, as written by {@link IJMSFrameParser#toByteArray(Frame frame)} method */
    public int getSize(final Frame f);

    /**
     * Read the binary file and parse the frames from the redeemed byte arrays
     * @param aFile the file to be read
     * @return one or more frames
     * @throws IOException is there are no more frames to read from in the file. Note that fields may be missing for some of the frames, but the next frames may still be ok
     */
    public List<Frame> readFromFile(final File aFile) throws IOException;

    /**
     * Returns the {@link LogNodeConfig} that matches a Tsap
     * */
    public LogNodeConfig getFromTsap(List<LogNodeConfig> logNodeCfgs, Tsap tsap);

    /**
     * Full measure to string. With Type and Timestamp
     * Use fixed native decimal precision
     */
    public String toString(Measure m, String separator);

    /**
     * Extracts the value of the measure with the defined precision.
     * @param withUnit true if the unit should be added also.
     */
    public String toString(Measure m, int precision, boolean withUnit);

    /**
     * Returns a String with the IotEvent payload
     */
    public String printEventArgs(IotEvent ev);

    /**
     * Retrieve the IotEvent for the frame 
     * @param arrivingFrame the event frame
     * @return an extended class of IotEvent class retrieved from the frame or Iotevent
     */
    @SuppressWarnings("unchecked")
    public <E extends IotEvent> E getEventFromFrame(Frame arrivingFrame, eventCode code);

    /**
     * Creates the panID
     * @param address the bytes of the address
     * @return the {@link PANidentifier} object
     */
    public PANidentifier getPanID(byte[] address);

    /**
     * Creates the panID
     * @param address a hex String representation of the MAc address in the format:0x00000000
     * @param nameInTheGateway the name associated in the gateway with the PAN
     * @return the {@link PANidentifier} object
     */
    public PANidentifier getPanID(String address, String nameInTheGateway);

    /**
     * Creates the macAddress
     * @param address the bytes of the MAc address
     * @return the {@link MacAddress} object
     */
    public MacAddress getMac(byte[] address);

    /**
     * Creates the macAddress
     * @param address a hex String representation of the MAc address in the format:0x0000_0000_0000_0000
     * @return the {@link MacAddress} object
     */
    public MacAddress getMac(String address);

    /**
     * Creates the macAddress from a hex String representation
     * @param address hex String in the format: 0x0000_0000_0000_0000
     * @param nameInTheGateway the name associated in the gateway with the mac
     * @return the {@link MacAddress} object
     * @deprecated use {@link #getMac(String)} instead
     */
    @Deprecated
    public MacAddress getMac(String address, String nameInTheGateway);

    /**
     * Creates the NwkAddress
     * @param address the bytes of the address
     * @return the {@link NwkAddress} object
     */
    public NwkAddress getNsap(byte[] address);

    /**
     * Creates the NwkAddress
     * @param address the address as int
     * @return the {@link NwkAddress} object
     */
    public NwkAddress getNsap(int address);

    /**
     * Creates the NwkAddress from a hex String representation
     * @param address hex String in the format: 0x00000000
     * @param nwkID string representation of the {@link PANidentifier} 
     * @return the {@link NwkAddress} object
     * @deprecated use {@link #getNsap(String)} instead
     */
    @Deprecated
    public NwkAddress getNsap(String address, String nwkID);

    /**
     * Creates the NwkAddress from a hex String representation
     * @param address hex String in the format: 0x00000000
     * @param nwkID string representation of the {@link PANidentifier} 
     * @param objTypeId string representation of the {@link ObjectId} type
     * @return the {@link NwkAddress} object
     * @deprecated use {@link #getNsap(String)} instead
     */
    @Deprecated
    public NwkAddress getNsap(String address, String nwkID, int objTypeId);

    /**
     * Creates a new {@link NwkAddress} based on a string format
     * @param aNsapString address in format: 00000000:00000000 
     * @return a new Nsap
     */
    public NwkAddress getNsap(final String aNsapString);

    /** Performs a quick address validation. Does not check the existence of the address or the correctness of the netwrok ID 
     * @param anAddressString address in string format: 00000000:00000000
     * @return true if the address parameter seems to be correctly formatted
     */
    public boolean isValidStringAddress(String anAddressString);

    /**
     * Creates the Tsap
     * @param socketNr the port 
     * @return the {@link Tsap} object
     */
    public Tsap getTsap(byte[] socketNr);

    /**
     * Creates the {@link Tsap}
     * @param socketNr the port 
     * @return the {@link Tsap} object
     */
    public Tsap getTsap(int socketNr);

    /**
     * Creates the {@link Tsap}
     * @param socketNr as string 
     * @param nameInTheGateway name associated in the gateway with the port
     * @return the {@link Tsap} object
     * @deprecated use {@link #getTsap(String)} instead
     */
    @Deprecated
    public Tsap getTsap(String socketNr, String nameInTheGateway);

    /**
     * Creates the {@link Tsap}
     * @param socketNr as string 
     * @return the {@link Tsap} object
     */
    public Tsap getTsap(String socketNr);

    /**
     * Creates the {@link NodeIdentifier}
     * @param mac the {@link MacAddress}
     * @param nwk the {@link NwkAddress} 
     * @param tsap the {@link Tsap}
     * @param port protocol port if known
     * @return the {@link NodeIdentifier} object
     */
    public NodeIdentifier getNodeID(MacAddress mac, NwkAddress nwk, Tsap tsap, int port);

    /**
     * Creates the {@link NodeIdentifier} for a device
     * @param device the device
     * @param allianceNodeId the alliance node is to be set in the new node identifier
     * @param port the port
     * @return the {@link NodeIdentifier} object
     */
    public NodeIdentifier getNodeID(final Device device, String allianceNodeId, int port);

    /**
     * Creates the {@link NodeIdentifier}
     * @param ns the netwrok array of bytes 
     * @return the {@link NodeIdentifier} object
     */
    public NodeIdentifier getNodeID(byte[] ns);

    /**
     * Creates the {@link NodeIdentifier}
     * @param mac the {@link MacAddress}
     * @param nwk the {@link NwkAddress} 
     * @param port the socket number of the local node
     * @return the {@link NodeIdentifier} object
     */
    public NodeIdentifier getNodeID(MacAddress mac, NwkAddress nwk, int port);

    /**
     * Creates the {@link NodeIdentifier}
     * @param node the node identifier to be cloned
     * @return the {@link NodeIdentifier} object
     */
    public NodeIdentifier cloneNodeID(NodeIdentifier node);

    /**
     * Creates the {@link NodeIdentifier}
     * @param node the node identifier to be cloned
     * @param tsap the local tsap
     * @return the {@link NodeIdentifier} object with the specified tsap
     */
    public NodeIdentifier getNodeIDWithTSAP(NodeIdentifier node, Tsap tsap);

    /**
     * Creates a {@link LogNodeConfig} Object
     * @param objectIds list of object iDs
     * @param initNr init nr
     * @param localSocket the local socket
     * @return the {@link LogNodeConfig} Object
     */
    public LogNodeConfig getLogNodeCfg(Integer initNr, List<ObjectId> objectIds, Tsap localSocket);

    /**
     * Creates a {@link LogNodeConfig} Object
     * @param objectIds list of object iDs
     * @param initNr init nr
     * @param enabled true if enabled, else false
     * @param reportOnChange true if report on change, else false
     * @param revInterval {@link LogNodeConfig#revInterval }
     */
    public LogNodeConfig getLogNodeCfg(Integer initNr, List<ObjectId> objectIds, boolean enabled, boolean reportOnChange,
            long revInterval);

    /**
     * Creates a {@link LogNodeConfig} Object
     * @param objectIds list of object iDs
     * @param initNr init nr
     * @param enabled true if enabled, else false
     * @return the {@link LogNodeConfig} Object
     */
    public LogNodeConfig getLogNodeCfg(Integer initNr, List<ObjectId> objectIds, boolean enabled);

    /**
     * Creates a {@link LogNodeConfig} Object
     * @param objectIds list of object iDs
     * @param initNr init nr
     * @param enabled true if enabled, else false
     * @param reportOnChange true if report on change, else false
     * @return the {@link LogNodeConfig} Object
     */
    public LogNodeConfig getLogNodeCfg(Integer initNr, List<ObjectId> objectIds, boolean enabled, boolean reportOnChange);

    /**
     * Clones a {@link LogNodeConfig} Object
     * @param cfg the config to be cloned
     * @return the cloned {@link LogNodeConfig} Object
     */
    public LogNodeConfig cloneLogNodeConfig(LogNodeConfig cfg);

    /**
     * Creates an {@link ObjectId} Object
     * @param objType the object type
     * @param objInstance the object instance
     * @return the {@link ObjectId} Object
     */
    public ObjectId getObjID(Integer objType, Integer objInstance);

    /**
     * Clones an {@link ObjectId} Object
     * @param objId the object id to be cloned
     * @return the cloned {@link ObjectId} Object
     */
    public ObjectId cloneObjID(ObjectId objId);

    /**
     * Creates a {@link BatteryStatus} Object
     * @param report66 bytes reported in the report66 event
     * @return the {@link BatteryStatus} Object
     */
    public BatteryStatus getBattery(byte[] report66);

    /**
     * Creates an {@link IotEvent} Object from a predefined list
     * @param eventName the name of the event in the enum
     * @return the {@link IotEvent} Object
     */
    public IotEvent getIotEvent(final String eventName);

    /**
     * Rearrange the mac address bytes for the unavailable nodeID
     * @param unavailableNode the node id to be changed
     * @return the changed node id
     */
    public NodeIdentifier createNodeIdWithSwappedMac(NodeIdentifier unavailableNode);

    /**
     * Creates the measure from a list of float values and their names
     * @param values 
     * @param names
     * @return the {@link  Measure} Object
     */
    public Measure getMeasure(float[] values, String[] names);

    /**
     * Creates the measure from a list of float values and their names and types
     * @param values 
     * @param names
     * @param types
     * @return the {@link  Measure} Object
     */
    public Measure getMeasure(float[] values, String[] names, int[] types);

    /**
     * Creates the measure from a list of float values and their names and types and units
     * @param values 
     * @param names
     * @param types
     * @param units
     * @return the {@link  Measure} Object
     */
    public Measure getMeasure(float[] values, String[] names, int[] types, String[] units);

    /**
     * Creates the measure from a list of double values and their names and types
     * @param values 
     * @param names
     * @param types
     * @return the {@link  Measure} Object
     */
    public Measure getMeasure(double[] values, String[] names, int[] types);

    /**
     * Creates the measure from a list of double values and their names and types and units
     * @param values 
     * @param names
     * @param types
     * @param units
     * @return the {@link  Measure} Object
     */
    public Measure getMeasure(double[] values, String[] names, int[] types, String[] units);

    /**
     * Creates the measure from a list of string values and their names
     * @param values 
     * @param names
     * @return the {@link  Measure} Object
     */
    public Measure getMeasure(String[] values, String[] names);

    /**
     * Creates the measure from a list of string values and their names and types
     * @param values 
     * @param names
     * @param types
     * @return the {@link  Measure} Object
     */
    public Measure getMeasure(String[] values, String[] names, int[] types);

    /**
     * Creates the measure from a list of string values and their names and types and units
     * @param values 
     * @param names
     * @param types
     * @param units
     * @return the {@link  Measure} Object
     */
    public Measure getMeasure(String[] values, String[] names, int[] types, String[] units);

    /**
     * Creates the measure from a list of {@link Value} values
     * @param values 
     * @return the {@link  Measure} Object
     */
    public Measure getMeasure(List<Value<?>> values);

    /**
     * Retrieves the measures as map
     * 
     * @param measure the measure to be transformed as a Map
     * @return the measures transformed to a map
     */
    public List<Map<String, Object>> getMeasuresAsMap(final Measure measure, String namesPrefix);

    /**
     * Creates the measure from a string representation of the measure 
     * Works only if all value names are unique
     * @param measureAsString string in format (Name1=value1)(Name2=value2) etc
     * @return the {@link  Measure} Object
     */
    public Measure getMeasure(String measureAsString);

    /**
     * Get the pandId from the macAddress
     * @param protocolType
     * @return pandId
     */
    public PANidentifier getFromLocalMAC(IprotocolType protocolType);

    /**
     * Checks the string representation and returns the panID if the match is found among the
     * set of panIDs defined by the frame holder
     * @param pandId string representation of the pan ID
     * @return
     */
    public PANidentifier getFromLocalMAC(String pandId);

    /**
     * Creates a rule script interpreter.
     * @param fnArrays
     * @return
     */
    public IRuleScriptInterpreter getRuleScriptInterpreter(final Object[][] fnArrays);

    /**
     * Retrieve a DbObj/DbEvent created frame
     * @param obj the obj
     * @param objType the obj type
     * @return a frame object obj created
     */
    public Frame getDBObjCreatedFrame(final IProxyXMLSerializable obj, final ProxyObjType objType);

    /**
     * Retrieve a DbObj/DbEvent created frame
     * @param obj the obj
     * @param objType the obj type
     * @param gwId the node id of the gw
     * @return a frame object obj created
     */
    public Frame getDBObjCreatedFrame(final IProxyXMLSerializable obj, final ProxyObjType objType, final NodeIdentifier gwId);

    /**
     * Retrieve a DbObj/DbEvent modified frame
     * @param obj the obj
     * @param objType the obj type
     * @return a frame object obj modified
     */
    public Frame getDBObjModifiedFrame(final IProxyXMLSerializable obj, final ProxyObjType objType);

    /**
     * Retrieve a DbObj/DbEvent modified frame
     * @param obj the obj
     * @param objType the obj type
     * @param gwId the node id of the gw
     * @return a frame object obj modified
     */
    public Frame getDBObjModifiedFrame(final IProxyXMLSerializable obj, final ProxyObjType objType, final NodeIdentifier gwId);

    /**
     * Retrieve a DbObj/DbEvent deleted frame
     * @param obj the obj
     * @param objType the obj type
     * @return a frame object obj deleted
     */
    public Frame getDBObjDeletedFrame(final IProxyXMLSerializable obj, final ProxyObjType objType);

    /**
     * Retrieve a DbObj/DbEvent deleted frame
     * @param obj the obj
     * @param objType the obj type
     * @param gwId the node id of the gw
     * @return a frame object obj deleted
     */
    public Frame getDBObjDeletedFrame(final IProxyXMLSerializable obj, final ProxyObjType objType, final NodeIdentifier gwId);

    /**
     * Retrieve an event of addition of an app garden user
     * @param appGarden the view config
     * @param user the user
     * @param oldUser the previous user
     * @return a frame obj
     */
    public Frame getNewAppGardenUserFrame(final IProxyAppGarden appGarden, final IProxyPlatUser user, final IProxyPlatUser oldUser);

    /**
     * Retrieve a frame obj created
     * @param newProtocol the obj
     * @return a frame obj
     */
    public Frame getNewProtocolFrame(final IprotocolType newProtocol);

    /**
     * Retrieve a frame obj deleted
     * @param protocol the obj
     * @return a frame obj
     */
    public Frame getDeletedProtocolFrame(final IprotocolType protocol);

    /**
     * Retrieve a frame vendor created
     * @param newVendor the obj
     * @return a frame obj
     */
    public Frame getNewVendorFrame(final IVendor newVendor);

    /**
     * Retrieve a frame vendor deleted
     * @param vendor the obj
     * @return a frame obj
     */
    public Frame getDeletedVendorFrame(final IVendor vendor);

    /**
     * Retrieve a command response frame
     * @param srcId the source id
     * @param commandId the command id, previously sent to the RM in a command frame
     * @param respCode the response code
     * @param status the status code
     * @param timestamp the timestamp of the response
     * @param netId the RM network id
     * @return the command respone frame
     */
    public Frame getCommandResponseFrame(final String srcId,
            final String commandId,
            final responseCode respCode,
            final statusCode status,
            final long timestamp,
            final int netId,
            final IprotocolType protType,
            final IserviceTypeCode serviceTypeCode,
            final String commandResponseDetails);

    /**
     * Retrieve a command response frame
     * @param srcDev the source device
     * @param commandId the command id, previously sent to the RM in a command frame
     * @param respCode the response code
     * @param status the status code
     * @param timestamp the timestamp of the response
     * @param netId the RM network id
     * @return the command respone frame
     */
    public Frame getCommandResponseFrame(final Device srcDev,
            final String commandId,
            final responseCode respCode,
            final statusCode status,
            final long timestamp,
            final int netId,
            final IprotocolType protType,
            final IserviceTypeCode serviceTypeCode,
            final String commandResponseDetails);

    /**
     * Retrieve a command response frame
     * @param srcNode the source node
     * @param respCode the response code
     * @param status the status code
     * @param timestamp the timestamp of the response
     * @param netId the RM network id
     * @return the command respone frame
     */
    public Frame getCommandResponseFrame(final NodeIdentifier srcNode,
            final responseCode respCode,
            final statusCode status,
            final long timestamp,
            final int netId,
            final IprotocolType protType,
            final IserviceTypeCode serviceTypeCode,
            final Payload commandResponseDetails);

    /**
     * Retrieve a node event frame
     * @param code the event code
     * @param sourceAddress the address of the node
     * @param netId the network id of the gateway that has received it
     * @param protType the protocol type
     * @return a generic node event frame
     */
    public Frame getNodeEventFrame(final eventCode code,
            final NodeIdentifier sourceAddress,
            final int netId,
            final IprotocolType protType,
            final IserviceTypeCode serviceTypeCode);

    /**
     * Retrieve a node event frame
     * @param nodeEvent the node event
     * @param sourceAddress the address of the node
     * @param netId the network id of the gateway that has received it
     * @param protType the protocol type
     * @return
     */
    public Frame getNodeEventFrame(final NodeEvent nodeEvent,
            final NodeIdentifier sourceAddress,
            final int netId,
            final IprotocolType protType,
            final IserviceTypeCode serviceTypeCode);

    /**
     * Retrieve an unparsed data frame
     * @param sourceAddress the id of the source node
     * @param sourceName the name of the source (e.g. an action metric associated with a measure)
     * @param index the index of the source
     * @param datareading the measured values
     * @param creationTime the timestamp of the creation of the measure
     * @param receivedTime the timestamp of the receiving of the measure, for the gateway
     * @param code the data type code
     * @param revInterval the reporting interval of the measure (for time series generation)
     * @param netId the source network id
     * @param protType the protocol type
     * @param serviceTypeCode the service code corresponding to the frame source. null except if the data type code is SV
     * @return
     */
    public Frame getDataFrame(final NodeIdentifier sourceAddress,
            final String sourceName,
            final int index,
            final byte[] datareading,
            final Date creationTime,
            final Date receivedTime,
            final dataTypeCode code,
            final Long revInterval,
            final int netId,
            final IprotocolType protType,
            final IserviceTypeCode serviceTypeCode);

    /**
     * Retrieve an unparsed data frame
     * @param device the source device
     * @param sourceAddress the id of the source device (alliance device id)
     * @param sourceName the name of the source (e.g. an action metric associated with a measure)
     * @param index the index of the source
     * @param datareading the measured values
     * @param creationTime the timestamp of the creation of the measure
     * @param receivedTime the timestamp of the receiving of the measure, for the gateway
     * @param code the data type code
     * @param revInterval the reporting interval of the measure (for time series generation)
     * @param netId the source network id
     * @param protType the protocol type
     * @param serviceTypeCode the service code corresponding to the frame source. null except if the data type code is SV
     * @return
     */
    public Frame getDataFrame(final Device device,
            final String sourceAddress,
            final String sourceName,
            final int index,
            final byte[] datareading,
            final Date creationTime,
            final Date receivedTime,
            final dataTypeCode code,
            final Long revInterval,
            final int netId,
            final IprotocolType protType,
            final IserviceTypeCode serviceTypeCode);

    /**
     * Retrieve a log node config frame
     * @param nodeIdentifier the id of the source node
     * @param initNr init nr
     * @param objectIds list of object iDs
     * @param enabled true if enabled, else false
     * @param reportOnChange true if report on change, else false
     * @param revInterval reporting interval
     * @param newNetId the network id
     * @param protType the protocol type
     * @return
     */
    public Frame getLogNodeConfigFrame(final NodeIdentifier nodeIdentifier,
            final Integer initNr,
            final List<ObjectId> objectIds,
            final boolean enabled,
            final boolean reportOnChange,
            final long revInterval,
            final int newNetId,
            final IprotocolType protType,
            final IserviceTypeCode serviceTypeCode);

    /**
     * Retrieve an unparsed data frame
     * @param sourceAddress the id of the source node
     * @param locations the values of the locations
     * @param relative shold be set if it is relative to the coordinates of the anchors
     * @param netId the source network id
     * @param protType the protocol type
     * @return
     */
    public Frame getPositionDataFrame(final NodeIdentifier sourceAddress,
            final float[] locations,
            final boolean relative,
            final int netId,
            final IprotocolType protType,
            final IserviceTypeCode serviceTypeCode);

    /**
     * Retrieve an unparsed data frame
     * @param sourceAddress the id of the source node
     * @param locations the values of the locations, one position for each dimension
     * @param relative shold be set if it is relative to the coordinates of the anchors
     * @param netId the source network id
     * @param protType the protocol type
     * @return
     */
    public Frame getPositionDataFrame(final NodeIdentifier sourceAddress,
            final Double[] locations,
            final boolean relative,
            final int netId,
            final IprotocolType protType,
            final IserviceTypeCode serviceTypeCode,
            final Date creationTime,
            final Date receivedTime);

    /**
     * Retrieve a response for setReportingCommand
     * @param nodeIdentifier the id of the source node
     * @param status the status code
     * @param timestamp the timestamp
     * @param revInterval reporting interval
     * @param newNetId the source network id
     * @param protType the protocol type
     * @return
     */
    public Frame getSetReportingResponse(final NodeIdentifier nodeIdentifier,
            final statusCode status,
            final long timestamp,
            final Integer initNr,
            final List<ObjectId> objectIds,
            final boolean enabled,
            final boolean reportOnChange,
            final long revInterval,
            final int newNetId,
            final IprotocolType protType,
            final IserviceTypeCode serviceTypeCode);

    /**
     * Retrieves a parsed data frame
     * @param measure the measure to be parsed, With single value
     * @param sourceAddress the alliance id of the source node
     * @param sourceName the name of the source
     * @param index is an index that identifies the source in cases that a source returns multiple measures (e.g. bridges' channels)
     * @param netId the source network id
     * @param protType the protocol type
     * @param serviceTypeCode the service code corresponding to the frame source. null except if the data type code is SV
     * @param dataType the data value string
     * @return
     */
    public Frame getParsedDataFrame(final Measure measure,
            final NodeIdentifier sourceAddress,
            final String sourceName,
            final int index,
            final int netId,
            final IprotocolType protType,
            final IserviceTypeCode serviceTypeCode,
            final dataTypeCode dataType);

    /**
     * Retrieves a parsed data frame
     * @param measure the measure to be parsed, With single value
     * @param device the source device
     * @param deviceCoreCloudId the alliance id of the source node
     * @param sourceName the name of the source
     * @param index is an index that identifies the source in cases that a source returns multiple measures (e.g. bridges' channels)
     * @param netId the source network id
     * @param protType the protocol type
     * @param serviceTypeCode the service code corresponding to the frame source. null except if the data type code is SV
     * @param dataType the data value string
     * @return
     */
    public Frame getParsedDataFrame(final Measure measure,
            final Device device,
            final String deviceCoreCloudId,
            final String sourceName,
            final int index,
            final int netId,
            final IprotocolType protType,
            final IserviceTypeCode serviceTypeCode,
            final dataTypeCode dataType);

    /**
     * Retrieves a parsed data frame
     * @param measures the measures to be parsed
     * @param sourceIds the alliance id of the source node
     * @param sourceNames the names of the sources
     * @param indexes is an index that identifies the source in cases that a source returns multiple measures (e.g. bridges' channels)
     * @param netId the source network id
     * @param protType the protocol type
     * @param serviceTypeCode the service code corresponding to the frame source. null except if the data type code is SV
     * @param dataType the data value string
     * @return
     */
    public Frame getParsedDataBatchFrame(final List<Measure> measures,
            final List<NodeIdentifier> sourceIds,
            final List<String> sourceNames,
            final List<Integer> indexes,
            final int netId,
            final IprotocolType protType,
            final IserviceTypeCode serviceTypeCode,
            final dataTypeCode dataType);

    /**
     * Retrieves a parsed data frame
     * @param wsnParsedMeasures the measures to be parsed
     * @param devices the source devices
     * @param sourceCommonNames the alliance ids of the sources
     * @param sourceNames the names of the sources
     * @param indexes is an index that identifies the source in cases that a source returns multiple measures (e.g. bridges' channels)
     * @param netId the source network id
     * @param protType the protocol type
     * @param serviceTypeCode the service code corresponding to the frame source. null except if the data type code is SV
     * @param dataType the data value string
     * @return
     */
    public Frame getParsedDataBatchFrame(final List<WSNParsedMeasure> wsnParsedMeasures,
            final List<Device> devices,
            final List<String> sourceCommonNames,
            final List<String> sourceNames,
            final List<Integer> indexes,
            final int netId,
            final IprotocolType protType,
            final IserviceTypeCode serviceTypeCode,
            final dataTypeCode dataType);

    /**
     * Retrieves a bootupAlarmEvent
     * @param powerUpcounter the power up counter
     * @param aepEndPoints the end points
     * @param aepEndPointCodes the end point codes
     * @return 
     */
    public CoreBootUpEvent getVelocityBootupEvent(final int powerUpcounter,
            final List<IProxyPubEndPoint> aepEndPoints,
            final List<Integer> aepEndPointCodes);

    /**
     * Retrieves a system diagnostic event in the form of a frame
     * @param invalidCode the event code
     * @param netId the gateway that created that event
     * @param protocolTye the protocol type
     * @param srcField the source field
     * @param svCode the service
     * @param msg the message
     * @param timestamp the timestamp
     * @return 
     */
    public Frame getSytemDiagnosticEventFrame(final eventCode invalidCode,
            final Integer netId,
            final IprotocolType protocolTye,
            final String srcField,
            final IserviceTypeCode svCode,
            final String msg,
            final Date timestamp);

    /**
     * Retrieves a bootupAlarmEvent in the form of a frame
     * @param alarmNr the alarm number
     * @param aepEndPoints the end points
     * @param aepEndPointCodes the end point codes
     * @param svCode the service
     * @param timestamp the timestamp
     * @return 
     */
    public Frame getVelocityBootupFrame(final int alarmNr,
            final List<IProxyPubEndPoint> aepEndPoints,
            final List<Integer> aepEndPointCodes,
            final IserviceTypeCode svCode,
            final Date timestamp);

    /**
     * Retrieves a parsed measure payload from the measure
     * @param measure the measures to be parsed
     * @return
     */
    public ParsedMeasurePayload getParsedMeasurePayload(final Measure measure);

    /**
     * Retrieves a parsed measure payload from bytes
     * @param bytes the measures to be parsed
     * @return the parsed measure payload
     */
    public ParsedMeasurePayload getParsedMeasurePayload(final byte[] bytes);

    /** Retrieve the alarm event
     * 
     * @param errorCode the error code that the alarm has, if any
     * @param sourceId the source id
     * @param protType the protocol
     * @param srcType the source type (e.g., sensor, platform, etc
     * @return an alarm frame
     */
    public Frame getAlarmEventFrame(final eventCode errorCode,
            final NodeIdentifier sourceId,
            final IprotocolType protType,
            final IserviceTypeCode srcType);

    /** Retrieve the alarm event
     * 
     * @param alarmCode the error code that the alarm has, if any
     * @param alarmSrcType the source proxy type (e.g., Device/ProxyDevice) - value does not represent the real type of source object (e.g., subscription)
     * @param alarmSourceId the source id
     * @param alarmReason the alarm reason
     * @param actions the reaction (e.g., disable)
     * @param targetProxyType the target proxy type
     * @param reason the reason
     * @param errorCode the error code of the alarm raising reason, if it comes from an external event (0 if no such error code exists)
     * @param targetId the target of the reason of the alarm, if any
     * @param netId the network sending the frame
     * @param protocol the used protocol
     * @param alarmSrcObjType the source object type (e.g., Device, Subscription)
     * @param alarmSrcId the source alarm id (e.g., rule id)
     * @return an alarm frame
     */
    public Frame getAlarmEventFrame(final eventCode alarmCode,
            final ProxyObjType alarmSrcType,
            final long alarmSourceId,
            final ErrorLevels alarmReason,
            final AlarmProperties.Action[] actions,
            final String targetProxyType,
            final String reason,
            final int errorCode,
            final NodeIdentifier targetId,
            final int netId,
            final IprotocolType protocol,
            final ProxyObjType alarmSrcObjType,
            final long alarmSrcId,
            final IserviceTypeCode serviceType);

    /** Retrieve the alarm event
     * 
     * @param alarmCode the error code that the alarm has, if any
     * @param alarmSrcType the source proxy type (e.g., Device/ProxyDevice) - value does not represent the real type of source object (e.g., subscription)
     * @param alarmSourceId the source id
     * @param alarmReason the alarm reason
     * @param actions the reaction (e.g., disable)
     * @param targetProxyType the target proxy type
     * @param reason the reason
     * @param errorCode the error code of the alarm raising reason, if it comes from an external event (0 if no such error code exists)
     * @param targetId the target of the reason of the alarm, if any
     * @param netId the network sending the frame
     * @param protocol the used protocol
     * @param alarmSrcObjType the source object type (e.g., Device, Subscription)
     * @param alarmSrcId the source alarm id (e.g., rule id)
     * @param userLevel the user level
     * @return an alarm frame
     */
    public Frame getAlarmEventFrame(final eventCode alarmCode,
            final ProxyObjType alarmSrcType,
            final long alarmSourceId,
            final ErrorLevels alarmReason,
            final AlarmProperties.Action[] actions,
            final String targetProxyType,
            final String reason,
            final int errorCode,
            final NodeIdentifier targetId,
            final int netId,
            final IprotocolType protocol,
            final ProxyObjType alarmSrcObjType,
            final long alarmSrcId,
            final IserviceTypeCode serviceType,
            final PlatUserLevel userLevel,
            final String alarmCode_s);

    /**
     * Retrieves a string payload
     * @param payload
     * @param netID, the edge gateway
     * @param protType the protocol
     * @param srcType the service code corresponding to the frame source. 
     * @param type the data type code
     * @return
     */
    public Frame getStringPayloadFrame(final String payload,
            final int netID,
            final IprotocolType protType,
            final IserviceTypeCode srcType,
            dataTypeCode type);

    /**
     * Creates a Wireless sensor network frame
     * @param networkId, a virtual network Id (can be the same as a GW network id)
     * @param netId the identifier of the source edge gateway
     * @param protType the used protocol
     * @return
     */
    public Frame getWSNCreationFrame(final int networkId,
            final int netId,
            final IprotocolType protType);

    /**
     * Creates a Wireless sensor network frame
     * @param networkId, a virtual network Id (can be the same as a GW network id)
     * @param netId the identifier of the source edge gateway
     * @param protType the used protocol
     * @param commonName the common name describing the WSN
     * @param bootupState the WSN bootup state
     * @return
     */
    public Frame getWSNCreationFrame(final int networkId,
            final int netId,
            final IprotocolType protType,
            final String commonName,
            final BootupState bootupState);

    /** Retrieve the frame for the new Velocity request
     * 
     * @return the frame
     */
    public Frame getNewVelocityRequestFrame();

    /** Retrieve the Velocity creation frame 
     * @param networkId
     * @return
     */
    public Frame getVelocityCreationFrame(final int networkId);

    /** Retrieve the aggregated view service full event frame
     * @param dashboardId
     * @param networkId
     * @return
     */
    public Frame getAggregatedViewServiceFullEvent(final String dashboardId, final int networkId);
    
    /** Retrieve the aggregated view service network owner frame
     * @param dashboardId
     * @param networkId
     * @param isOwner
     * @return
     */
    public Frame getAggregateViewServiceOwnerOfTheNetwork(final String dashboardId, final int networkId, boolean isOwner);
    
    /** Retrieve the aggregated view config frame for a network
     * @param networkId
     * @param configs the aggregated view configs
     * @return
     */
    public Frame getAggregatedViewConfigForNetworkFrame(final int networkId, List<DbAggregatedViewConfig> configs);

    /** Retrieve the frame for the sla entity throttled event
     * 
     * @param entity the entity
     * @param throttled 
     * @param block if the entity should be blocked instead of throttled
     * @param message last message
     * @return the frame
     */
    public Frame getSlaEntityThrottledFrame(final ProxyObjIdentifier entity,
            final boolean throttled,
            final boolean block,
            final String message);

    /** Returns a new copy of a frame with same content
     * @param frame to copy
     * @return a new copy of a frame with same content
     * 
     */
    public Frame getFrameByCopy(final Frame frame);

    /** Retrieves an instance of a proxy object that is contained in the frame
     * 
     * @param frame the frame
     * @param proxyType the proxy type
     * @param objectClass the proxy object class
     * @param actions the event codes
     * @return an obj instance obtained from the frame
     */
    public <T extends IProxyXMLSerializable> T getProxyObjFromDBEvent(final Frame frame, final ProxyObjType proxyType, final Class<T> objectClass, final eventCode[] actions);

    /** Converts the obj to JSOn
     * @param obj the object to be transformed in JSON
     * @return the object as JSON
     */
    public String toJSON(final Object obj);

    /** Converts a string to a json obj
     * @param json string
     * @param classz 
     * @return the object
     */
    public <E> E parseJSON(final String json, Class<E> classz);
}
