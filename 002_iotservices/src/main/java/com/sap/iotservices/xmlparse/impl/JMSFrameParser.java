package com.sap.iotservices.xmlparse.impl;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.data.WSNdataType;
import com.sap.iotservices.db.classes.DbAggregatedViewConfig;
import com.sap.iotservices.exceptions.JMSFrameValidationException;
import com.sap.iotservices.frames.IserviceTypeCode;
import com.sap.iotservices.frames.dataTypeCode;
import com.sap.iotservices.frames.eventCode;
import com.sap.iotservices.frames.nextHeaderCode;
import com.sap.iotservices.frames.payloadType;
import com.sap.iotservices.frames.priorityCode;
import com.sap.iotservices.frames.responseCode;
import com.sap.iotservices.frames.serviceTypeCode;
import com.sap.iotservices.frames.statusCode;
import com.sap.iotservices.network.addressing.MacAddress;
import com.sap.iotservices.network.addressing.NodeIdentifier;
import com.sap.iotservices.network.addressing.NwkAddress;
import com.sap.iotservices.network.addressing.PANidentifier;
import com.sap.iotservices.network.addressing.Tsap;
import com.sap.iotservices.network.addressing.impl.MacAddressImpl;
import com.sap.iotservices.network.addressing.impl.NodeIdentifierImpl;
import com.sap.iotservices.network.addressing.impl.NwkAddressImpl;
import com.sap.iotservices.network.addressing.impl.PANidentifierImpl;
import com.sap.iotservices.network.addressing.impl.TsapImpl;
import com.sap.iotservices.network.events.WSNCreation;
import com.sap.iotservices.network.events.impl.WSNCreationImpl;
import com.sap.iotservices.network.node.BatteryStatus;
import com.sap.iotservices.network.node.LogNodeConfig;
import com.sap.iotservices.network.node.ObjectId;
import com.sap.iotservices.network.node.StringPayload;
import com.sap.iotservices.network.node.data.Measure;
import com.sap.iotservices.network.node.data.ParsedMeasurePayload;
import com.sap.iotservices.network.node.data.PositionPayload;
import com.sap.iotservices.network.node.data.Value;
import com.sap.iotservices.network.node.data.WSNParsedMeasure;
import com.sap.iotservices.network.node.data.impl.MeasureImpl;
import com.sap.iotservices.network.node.data.impl.ParsedMeasurePayloadBatchImpl;
import com.sap.iotservices.network.node.data.impl.ParsedMeasurePayloadImpl;
import com.sap.iotservices.network.node.data.impl.PositionPayloadImpl;
import com.sap.iotservices.network.node.events.NodeEvent;
import com.sap.iotservices.network.node.events.impl.AlarmEventImpl;
import com.sap.iotservices.network.node.events.impl.NodeEventImpl;
import com.sap.iotservices.network.node.impl.BatteryStatusImpl;
import com.sap.iotservices.network.node.impl.LogNodeConfigImpl;
import com.sap.iotservices.network.node.impl.ObjectIdImpl;
import com.sap.iotservices.network.node.impl.StringPayloadImpl;
import com.sap.iotservices.networkinfo.BootupState;
import com.sap.iotservices.networkinfo.IVendor;
import com.sap.iotservices.networkinfo.IprotocolType;
import com.sap.iotservices.networkinfo.protocolType;
import com.sap.iotservices.queues.frames.BaseHeader;
import com.sap.iotservices.queues.frames.Frame;
import com.sap.iotservices.queues.frames.IotEvent;
import com.sap.iotservices.queues.frames.WSNDataHeader;
import com.sap.iotservices.queues.frames.WSNnodeHeader;
import com.sap.iotservices.queues.frames.impl.BaseHeaderImpl;
import com.sap.iotservices.queues.frames.impl.CommRespHeaderImpl;
import com.sap.iotservices.queues.frames.impl.IotEventImpl;
import com.sap.iotservices.queues.frames.impl.PayloadImpl;
import com.sap.iotservices.queues.frames.impl.WSNDataHeaderImpl;
import com.sap.iotservices.queues.frames.impl.WSNnodeHeaderImpl;
import com.sap.iotservices.rules.AlarmProperties;
import com.sap.iotservices.rules.parser.IRuleScriptInterpreter;
import com.sap.iotservices.rules.parsers.impl.RuleScriptInterpreter;
import com.sap.iotservices.system.events.AggregatedViewConfigsUpdate;
import com.sap.iotservices.system.events.AggregatedViewServiceFullEvent;
import com.sap.iotservices.system.events.AggregatedViewServiceOwnerOfNetw;
import com.sap.iotservices.system.events.CoreBootUpEvent;
import com.sap.iotservices.system.events.CoreCreationEvent;
import com.sap.iotservices.system.events.DBEvent;
import com.sap.iotservices.system.events.NewAppGardenUserEvent;
import com.sap.iotservices.system.events.NewCoreRequestEvent;
import com.sap.iotservices.system.events.NewProtocolEvent;
import com.sap.iotservices.system.events.NewVendorEvent;
import com.sap.iotservices.system.events.SlaEntityThrottled;
import com.sap.iotservices.system.events.SystemStatus;
import com.sap.iotservices.system.events.impl.AggregatedViewConfigsUpdateImpl;
import com.sap.iotservices.system.events.impl.AggregatedViewServiceFullEventImpl;
import com.sap.iotservices.system.events.impl.AggregatedViewServiceOwnerOfNetwImpl;
import com.sap.iotservices.system.events.impl.CoreBootUpEventImpl;
import com.sap.iotservices.system.events.impl.CoreCreationEventImpl;
import com.sap.iotservices.system.events.impl.DBEventImpl;
import com.sap.iotservices.system.events.impl.NewAppGardenUserEventImpl;
import com.sap.iotservices.system.events.impl.NewCoreRequestEventImpl;
import com.sap.iotservices.system.events.impl.NewProtocolEventImpl;
import com.sap.iotservices.system.events.impl.NewVendorEventImpl;
import com.sap.iotservices.system.events.impl.SlaEntityThrottledImpl;
import com.sap.iotservices.system.events.impl.SystemStatusImpl;
import com.sap.iotservices.systeminfo.ErrorLevels;
import com.sap.iotservices.utils.FilePathUtils;
import com.sap.iotservices.utils.Pair;
import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.utils.impl.ByteConverter;
import com.sap.iotservices.ws.info.IProxyXMLSerializable;
import com.sap.iotservices.ws.info.PlatUserLevel;
import com.sap.iotservices.ws.info.ProxyObjIdentifier;
import com.sap.iotservices.ws.info.ProxyObjType;
import com.sap.iotservices.ws.proxy.IProxyAppGarden;
import com.sap.iotservices.ws.proxy.IProxyPlatUser;
import com.sap.iotservices.ws.proxy.IProxyPubEndPoint;
import com.sap.iotservices.xmlparse.IJMSFrameParser;
import com.sap.iotservices.xsd.frame.BHeadDocument;
import com.sap.iotservices.xsd.frame.CommRespHeadDocument;
import com.sap.iotservices.xsd.frame.CommRespHeader;
import com.sap.iotservices.xsd.frame.Content;
import com.sap.iotservices.xsd.frame.DataHeadDocument;
import com.sap.iotservices.xsd.frame.DataHeader;
import com.sap.iotservices.xsd.frame.Event;
import com.sap.iotservices.xsd.frame.EventElemDocument;
import com.sap.iotservices.xsd.frame.FrameDocument;
import com.sap.iotservices.xsd.frame.LogNodeCnf;
import com.sap.iotservices.xsd.frame.LogNodeCnfElemDocument;
import com.sap.iotservices.xsd.frame.NextHeadDocument;
import com.sap.iotservices.xsd.frame.NextHeader;
import com.sap.iotservices.xsd.frame.NodeHeadDocument;
import com.sap.iotservices.xsd.frame.NodeHeader;
import com.sap.iotservices.xsd.frame.ParsedMeas;
import com.sap.iotservices.xsd.frame.ParsedMeasElemDocument;
import com.sap.iotservices.xsd.frame.Payload;
import com.sap.iotservices.xsd.frame.PayloadElemDocument;
import com.sap.iotservices.xsd.frame.PositionElemDocument;
import com.sap.iotservices.xsd.frame.PositionElement;
import com.sap.iotservices.xsd.network.addressing.MAC;
import com.sap.iotservices.xsd.network.addressing.NSAP;
import com.sap.iotservices.xsd.network.addressing.NodeIdDocument;
import com.sap.iotservices.xsd.network.addressing.TSAP;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.lang.ArrayUtils;
import org.apache.xmlbeans.QNameSet;
import org.apache.xmlbeans.SchemaTypeLoader;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.osgi.service.component.annotations.Activate;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Deactivate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Builds Plat1 frames and converts them to and from XML, byte arrays and files.
 */

@Component
public class JMSFrameParser implements IJMSFrameParser {

    /** The Constant byteConv. */
    private static final ByteConverter byteConv = new ByteConverter();

    /** The Constant LOGGER. */
    private static final Logger LOGGER = LoggerFactory.getLogger(JMSFrameParser.class);


    /** The bundle version. */
    private static String bundleVersion = "unknown";

    /** The json mapper. */
    protected static ObjectMapper jsonMapper = new ObjectMapper();

    /** The next header element names. */
    private static QNameSet nextHeadQNames = QNameSet.forArray(new QName[] {
            DataHeadDocument.Factory.newInstance().schemaType()
                    .getDocumentElementName(),
            NodeHeadDocument.Factory.newInstance().schemaType()
                    .getDocumentElementName(),
            CommRespHeadDocument.Factory.newInstance().schemaType()
                    .getDocumentElementName() });

    /** The payload element names. */
    private static QNameSet payloadQNames = QNameSet
            .forArray(new QName[] {
                    EventElemDocument.Factory.newInstance().schemaType()
                            .getDocumentElementName(),
                    PositionElemDocument.Factory.newInstance().schemaType()
                            .getDocumentElementName(),
                    LogNodeCnfElemDocument.Factory.newInstance().schemaType()
                            .getDocumentElementName(),
                    PayloadElemDocument.Factory.newInstance().schemaType()
                            .getDocumentElementName(),
                    ParsedMeasElemDocument.Factory.newInstance().schemaType()
                            .getDocumentElementName() });

    /** The loader. */
    private static SchemaTypeLoader loader = null;

    /** The Constant bufferSize. */
    private static final int bufferSize = 512 * 1024;

    /**
     * Instantiates a new JMS frame parser.
     */
    public JMSFrameParser() {
    }

    /**
     * Instantiates a new JMS frame parser.
     * 
     * @param platoneURL
     *            the platone URL
     * @throws IOException
     *             Signals that an I/O exception has occurred.
     */
    protected JMSFrameParser(String platoneURL) throws IOException {
        if (loader != null)
            return;

    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.sap.iotservices.xmlparse.IJMSFrameParser#getFrame(java.lang.String)
     */
    @Override
    public Frame getFrame(String xml) throws JMSFrameValidationException {
        // Returns null, rather than throwing, for null or empty input and for a document without a
        // frame or base header element. XML that does not parse, or that fails validateFrame, ends
        // in JMSFrameValidationException. The frame is assembled in order: base header, then the
        // next header chosen by nhtype, then the payload chosen by pType, and at the end the data
        // length taken from the payload.
        FrameDocument frameDoc = null;
        nextHeaderCode baseNextHCode;

        if (xml == null || xml.isEmpty()) {
            return null;
        }


        try {
            // An XmlException carries the whole input text into the exception message, which helps
            // tracing but can make messages long for large frames.
            frameDoc = FrameDocument.Factory.parse(xml);
        } catch (XmlException e) {
            throw new JMSFrameValidationException(
                    "Error while parsing XML stream: " + xml, e);
        }

        if (frameDoc == null) {
            LOGGER.error("Cannot parse XML stream: " + xml);
            return null;
        }

        // Validation runs before any field is read, so the switches below can rely on the next
        // header and payload elements agreeing with the nhtype and pType codes. A mismatch throws
        // here and nothing is returned.
        validateFrame(frameDoc);

        FrameDocument.Frame xmlFrame = frameDoc.getFrame();
        if (xmlFrame == null) {
            LOGGER.error("Cannot parse Frame node: " + xml);
            return null;
        }

        BHeadDocument.BHead xmlBH = xmlFrame.getBHead();
        if (xmlBH == null) {
            LOGGER.error("Cannot parse Base Header node: " + xml);
            return null;
        }

        // The base header is first built with noHeader as its next-header code; the code read from
        // nhtype is stored only after the next header has been parsed.
        baseNextHCode = nextHeaderCode.noHeader;
        // Service type and protocol type are looked up in their repositories by the numeric code
        // from the XML, which arrives as a long and is narrowed to int for the lookup.
        IserviceTypeCode serviceType = IserviceTypeCode.ServiceTypeCodeRepository.get((int) xmlBH.getSrvType());
        dataTypeCode contentCat = dataTypeCode.get(xmlBH.getCntCat());
        IprotocolType protType = IprotocolType.ProtocolTypeRepository.get((int) xmlBH.getProtType());
        // The data length passed here is 0; the real value is set from the parsed payload at the
        // end of the method.
        BaseHeader baseHeader = new BaseHeaderImpl(xmlBH.getNetId(), protType,
                serviceType, baseNextHCode, contentCat, 0, xmlBH.getFrameID());
        // These two times are kept in local variables because a parsed-measure payload below
        // receives the same arrival and start time.
        Date arrivTime = xmlBH.getArrivTime().getTime();
        baseHeader.setArrivalTime(arrivTime);
        baseHeader.setCompression(xmlBH.getCompress());
        baseHeader.setEncryption(xmlBH.getEncryp());
        baseHeader.setFrameId(xmlBH.getFrameID());
        baseHeader.setPriority(priorityCode.getPriorityCode((int) xmlBH.getPrio()));
        Date startTime = xmlBH.getStartTime().getTime();
        baseHeader.setStartTime(startTime);
        baseNextHCode = nextHeaderCode.getNextHeaderCode((int) xmlBH.getNhtype());
        payloadType pType = payloadType.get(xmlBH.getPType());

        // N.B. the SchemaType of an abstract element is uninstantiable, so look
        // up the element (via selectChildren) and use the dynamic/concrete type
        // instead.
        XmlObject[] xmlsNextHead = xmlFrame.selectChildren(nextHeadQNames);

        // Only the first element whose name is in nextHeadQNames is used. That set holds the
        // data-header, node-header and command-response-header element names, so whichever of them
        // is present is parsed again from its own text as a generic NextHeader.
        NextHeader xmlNextHeader = null;

        if ((xmlsNextHead != null) && (xmlsNextHead.length > 0)) {
            // If there is an element matching nextHeadQNames, then it should be a
            // NextHeader
            try {
                xmlNextHeader = NextHeader.Factory.parse(xmlsNextHead[0]
                        .xmlText());
            } catch (XmlException e) {
                throw new JMSFrameValidationException(
                        "Error while parsing NextHeader XML stream:" + xmlsNextHead[0].xmlText(),
                        e);
            }
        }


        com.sap.iotservices.queues.frames.NextHeader nextHeader = null;

        if (xmlNextHeader != null) {
            NodeIdentifier nodeID = null;

            // The node identifier element is optional. When it is absent, the header parsers below
            // receive a null nodeID.
            NodeIdDocument.NodeId xmlNodeID = xmlNextHeader.getNodeId();

            if (xmlNodeID != null) {
                MacAddress macAddr = null;
                NwkAddress nwkAddr = null;
                Tsap tsapAddr = null;

                // Each of the MAC, NSAP and TSAP parts is optional. A missing part stays null in
                // the NodeIdentifierImpl, while the network id is always taken from the NodeId
                // element.
                MAC xmlMacAddr = xmlNodeID.getMAC();

                if (xmlMacAddr != null) {
                    macAddr = new MacAddressImpl(xmlMacAddr.getCont());
                }

                NSAP xmlNsapAddr = xmlNodeID.getNSAP();

                if (xmlNsapAddr != null) {
                    nwkAddr = new NwkAddressImpl(xmlNsapAddr.getCont());
                }

                TSAP xmlTsapAddr = xmlNodeID.getTSAP();

                if (xmlTsapAddr != null) {
                    tsapAddr = new TsapImpl(xmlTsapAddr.getCont());
                }

                nodeID = new NodeIdentifierImpl(macAddr, nwkAddr, tsapAddr, xmlNodeID.getNetId());
            }

            // The header class is picked by the base header's nhtype code, not by the element name
            // that was found. Any other code leaves nextHeader null even when an element matched.
            switch (baseNextHCode) {
            case wsnDataHeader:
                nextHeader = (WSNDataHeaderImpl.parse(xmlNextHeader, nodeID));
                break;
            case wsnNodeHeader:
                nextHeader = (WSNnodeHeaderImpl.parse(xmlNextHeader, nodeID));
                break;
                case commRespHeader:
                    nextHeader = (CommRespHeaderImpl.parse(xmlNextHeader, nodeID));
                    break;

            default:
                break;
            }
        }

        // The code from nhtype is stored here, after the next header was parsed, so the base
        // header and the parsed header agree.
        baseHeader.setNextHeader(baseNextHCode);

        XmlObject[] xmlsPayload = xmlFrame.selectChildren(payloadQNames);
        Payload xmlPay = null;

        // As with the next header, only the first element from payloadQNames counts. It is
        // re-parsed as a generic Payload, and the concrete parser is then chosen by pType.
        if ((xmlsPayload != null) && (xmlsPayload.length > 0)) {
            // If there is an element matching payloadQNames, then it should be
            // a Payload
            try {
                xmlPay = com.sap.iotservices.xsd.frame.Payload.Factory.parse(xmlsPayload[0].xmlText());
            } catch (XmlException e) {
                throw new JMSFrameValidationException(
                        "Error while parsing Payload XML stream:" + xmlsPayload[0].xmlText(),
                        e);
            }
        }

        com.sap.iotservices.queues.frames.Payload p = null;

        if (xmlPay != null) {
            switch (pType) {
            case parsedMeasure:
                // A parsed-measure payload gets the base header's arrival and start time copied
                // into its Measure, so the measure can be read later without the header. A null
                // result or a null measure is left as it is.
                ParsedMeasurePayload parsedMeas = ParsedMeasurePayloadImpl.parse(xmlPay);
                Measure m = null;
                if (parsedMeas != null) {
                    m = parsedMeas.getMeasure();
                    if (m != null) {
                        m.setArrivalTime(arrivTime);
                        m.setStartTime(startTime);
                    }
                }
                p = parsedMeas;
                break;
            case position:
                p = PositionPayloadImpl.parse(xmlPay);
                break;
            case event:
                // The event parser receives this parser, so event payload decoding can call back
                // into its factory methods.
                p = IotEventImpl.parse(xmlPay, this);
                break;
            case logNodeConf:
                // The log node config parser also receives the next header parsed above, so this
                // case depends on that header having been built.
                p = LogNodeConfigImpl.parse(xmlPay, nextHeader);
                break;
            case wsnCreation:
                p = WSNCreationImpl.parse(xmlPay);
                break;
            case stringPay:
                p = StringPayloadImpl.parse(xmlPay);
                break;
            // Any payload type without a case here, rawPay among them, is rejected with the full
            // received frame in the message.
            default:
                throw new JMSFrameValidationException(
                        "Can't find an appropriate type for payload: " + pType
                                + "; received frame is: " + xml);
            }

        }

        // The data length comes from the parsed payload's own length, not from the XML. The
        // payload also keeps the text of its XML element. Without a payload the data length is 0.
        if (p != null) {
            baseHeader.setDataLength((int) (p.getLength()));
            p.setXMLPayload(xmlPay.xmlText());
        } else {
            baseHeader.setDataLength(0);
        }

        Frame frame = new Frame(baseHeader, nextHeader, p);
        return frame;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.sap.iotservices.xmlparse.IJMSFrameParser#getXML(com.sap.iotservices
     * .queues.frames.Frame)
     */
    @Override
    public String getXML(Frame f) throws JMSFrameValidationException {

        // Fills the next header and payload into the new frame element first, then builds and sets
        // the base header, then validates the whole document and serializes it. A frame that fails
        // validateFrame throws instead of yielding XML.
        FrameDocument xmlFrameDoc = FrameDocument.Factory.newInstance();
        FrameDocument.Frame xmlFrame = xmlFrameDoc.addNewFrame();

        com.sap.iotservices.queues.frames.NextHeader nextHead = f.getNextHeader();
        if (nextHead != null) {
            // fillXMLFrame writes the header into xmlFrame and returns a document of its concrete
            // type. substitute then replaces the frame's next-head element with that concrete
            // schema type, and setName gives it the concrete document element name, so the XML
            // names the actual header kind.
            NextHeadDocument nhDoc = nextHead.fillXMLFrame(xmlFrame);
            NextHeader nh = xmlFrame.getNextHead();
            nh = (NextHeader) nh.substitute(nh.newCursor().getName(),
                    nhDoc.schemaType());
            nh.newCursor().setName(nhDoc.schemaType().getDocumentElementName());
        }

        com.sap.iotservices.queues.frames.Payload p = f.getPayload();

        if (p != null) {
            // The payload's own fillXMLFrame document supplies the element, which is set into the
            // frame and then substituted to the name and schema type of the concrete payload
            // element.
            PayloadElemDocument xmlPayloadDoc = p.fillXMLFrame(xmlFrame);
            Payload xmlPayload = xmlPayloadDoc.getPayloadElem();
            xmlFrame.setPayloadElem(xmlPayload);

            // substitute the payload element with its concrete type and name
            Payload pay = xmlFrame.getPayloadElem();
            pay = (Payload) pay.substitute(xmlPayload.newCursor().getName(),
                    xmlPayload.schemaType());
            pay.newCursor().setName(xmlPayload.newCursor().getName());
        }

        BHeadDocument.BHead xmlBHead = BHeadDocument.BHead.Factory.newInstance();
        BaseHeader bHead = f.getBHeader();

        // A new GregorianCalendar holds the current time, so a frame without an arrival or start
        // time is written with the time of this call rather than left empty.
        GregorianCalendar arrivTime = new GregorianCalendar();
        if (bHead.getArrivalTime() != null)
            arrivTime.setTime(bHead.getArrivalTime());

        GregorianCalendar startTime = new GregorianCalendar();
        if (bHead.getStartTime() != null)
            startTime.setTime(bHead.getStartTime());

        xmlBHead.setNetId(bHead.getNetworkID());
        xmlBHead.setStartTime(startTime);
        xmlBHead.setArrivTime(arrivTime);
        xmlBHead.setFrameID(bHead.getFrameId());

        // Priority, data type, service type and protocol type are written as their numeric codes;
        // getFrame maps the same codes back through the matching lookups.
        xmlBHead.setPrio(bHead.getPriority().getPriorityCodeAsInt());
        xmlBHead.setCntCat(bHead.getDataType().getCode());

        xmlBHead.setCompress(bHead.getCompression());
        xmlBHead.setEncryp(bHead.getEncryption());
        xmlBHead.setSrvType(bHead.getServiceType().getCode());
        xmlBHead.setProtType(bHead.getProtType().getProtocolCode());

        // A frame without a payload is marked unknown, which is one of the two payload types
        // validateFrame accepts when no payload element is present.
        if (p != null) {
            xmlBHead.setPType((int) p.getPayloadType().getCode());
        } else
            xmlBHead.setPType((int) payloadType.unknown.getCode());

        // Without a next header the code must be noHeader, since validateFrame reports a mismatch
        // between nhtype and the presence of a next-head element.
        if (nextHead != null) {
            xmlBHead.setNhtype(nextHead.getNHCode().getNextHeaderAsShort());
        } else {
            xmlBHead.setNhtype(nextHeaderCode.noHeader.getNextHeaderAsShort());
        }

        xmlFrame.setBHead(xmlBHead);
        xmlFrame.setVer(f.getVersion());

        // The document is checked with the same rules as incoming XML before it is serialized.
        validateFrame(xmlFrameDoc);

        // The options save the document's inner content, declare namespaces aggressively and use a
        // default namespace, which shapes the namespace prefixes in the returned text.
        XmlOptions xo = new XmlOptions();
        xo.setSaveInner();
        xo.setSaveAggressiveNamespaces();
        xo.setUseDefaultNamespace();


        return xmlFrameDoc.xmlText(xo);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.sap.iotservices.xmlparse.IJMSFrameParser#validateFrame(com.sap.iotservices
     * .xsd.frame.FrameDocument)
     */
    @Override
    public void validateFrame(FrameDocument frameDoc)
            throws JMSFrameValidationException {
        // Gathers schema errors from every validate call through the error listener set on
        // validateOptions, plus its own messages when a next header or payload contradicts nhtype
        // or pType. At the end, any entry or raised flag throws JMSFrameValidationException after
        // each entry is logged. A next header that does not parse throws at once, while a payload
        // that does not parse is only added as one more error.
        boolean isValid = false;

        boolean error = false;
        List<Object> validationErrors = new ArrayList<Object>();
        FrameDocument.Frame xmlFrame = frameDoc.getFrame();

        XmlOptions validateOptions = new XmlOptions();
        validateOptions.setErrorListener(validationErrors);

        BHeadDocument.BHead xmlBH = xmlFrame.getBHead();
        // The base header is validated first; its errors share the same list as those of the
        // header and payload checks below.
        xmlBH.validate(validateOptions);

        // This may either be an abstract NextHeader or one of its extension or
        // subclass
        // types. (e.g. DataHeader)
        XmlObject[] xmlsNextHead = xmlFrame.selectChildren(nextHeadQNames);
        String nextHeaderXmlStr = "";
        NextHeader xmlNextHeader = null;

        // nhtype decides which schema type the next-head element is validated against, whatever
        // its element name.
        nextHeaderCode nextHCode = nextHeaderCode.getNextHeaderCode((int) xmlBH.getNhtype());
        // Only the first matching element is examined, as in getFrame.
        if ((xmlsNextHead != null) && (xmlsNextHead.length > 0)) {
            nextHeaderXmlStr = xmlsNextHead[0].xmlText();
            try {
                switch (nextHCode) {
                case wsnDataHeader:
                    // strip xsi:type attributes before parsing as DataHeader
                    nextHeaderXmlStr = nextHeaderXmlStr.replaceAll("xsi:type=\"[^\"]*\"", "");
                    // Removing the attribute means, for example, that an element written as
                    // <DataHead xsi:type="T" a="1"> is read as <DataHead  a="1">, so
                    // DataHeader.Factory applies its own type rather than the declared one.
                    DataHeader dataHeader = DataHeader.Factory.parse(nextHeaderXmlStr);
                    // The listener collects the errors either way; the returned flag only feeds
                    // the debug log.
                    isValid = dataHeader.validate(validateOptions);
                    
                    if (LOGGER.isDebugEnabled()) {
                        LOGGER.debug("VALIDATING: " + nextHeaderXmlStr);
                        LOGGER.debug("isValid: " + isValid + ", validateErrors " 
                                + (validationErrors == null ? "none" : Arrays.toString(validationErrors.toArray())));
                    }
                    
                    break;
                case wsnNodeHeader:
                    NodeHeader nodeHeader = NodeHeader.Factory.parse(nextHeaderXmlStr);
                    nodeHeader.validate(validateOptions);
                    break;
                case commRespHeader:
                    CommRespHeader commHead = CommRespHeader.Factory.parse(nextHeaderXmlStr);
                    commHead.validate(validateOptions);
                    break;
                // A next-head element with nhtype noHeader is recorded as an error and is still
                // validated as a generic NextHeader, so its schema errors are listed too.
                case noHeader:
                    error = true;
                    String valErr = ("Next Header is present when should not be.");
                    validationErrors.add(valErr);
                    xmlNextHeader = NextHeader.Factory.parse(nextHeaderXmlStr);
                    xmlNextHeader.validate(validateOptions);
                    break;
                // Codes without their own case are validated against the generic NextHeader type.
                default:
                    xmlNextHeader = NextHeader.Factory.parse(nextHeaderXmlStr);
                    xmlNextHeader.validate(validateOptions);

                }
            } catch (XmlException e) {
                // A next header that cannot be parsed stops validation here with its text in the
                // message; no payload check follows.
                throw new JMSFrameValidationException(
                        "Error parsing NextHeader XML stream:"
                                + nextHeaderXmlStr, e);

            }
        } else {
            // no next header element: only valid if the base header declares none
            switch (nextHCode) {
                // Without a next-head element, only noHeader is consistent. Any other code adds a
                // Missing Next Header error.
                case noHeader:
                    break;
                default:
                    error = true;
                    String valErr = ("Missing Next Header");
                    validationErrors.add(valErr);
                    break;
            }

        }

        // If there is an element matching payloadQNames, then it should be a
        // Payload
        // N.B. the SchemaType is uninstantiable, so look up the element (via
        // selectChildren) and use the dynamic/concrete type instead.
        XmlObject[] xmlsPayload = xmlFrame.selectChildren(payloadQNames);

        // pType from the base header picks the schema type used for the payload element.
        payloadType pType = payloadType.get(xmlBH.getPType());

        // A frame without a payload element passes only when pType is stringPay or unknown, which
        // covers an empty string body and frames built with no payload at all.
        if ((xmlsPayload == null) || (xmlsPayload.length <= 0)) {
            switch (pType) {
            case stringPay:
                break;
            case unknown:
                break;
            default:
                error = true;
                String valErr = ("Missing Payload");
                validationErrors.add(valErr);
            }
        } else {

            String xmlPayloadStr = xmlsPayload[0].xmlText();

            try {
                switch (pType) {

                case parsedMeasure:
                    // Each payload type is parsed from the element's text with its own schema
                    // class and validated into the shared error list.
                    ParsedMeas pm = ParsedMeas.Factory.parse(xmlPayloadStr);
                    pm.validate(validateOptions);
                    break;
                case position:
                    PositionElement pe = PositionElement.Factory.parse(xmlPayloadStr);
                    pe.validate(validateOptions);
                    break;
                case event:
                    Event pev = Event.Factory.parse(xmlPayloadStr);
                    pev.validate(validateOptions);
                    // a single invalid enumeration value in an event payload is tolerated
                    if (validationErrors != null && validationErrors.size() == 1 && 
                            validationErrors.get(0).toString()!=null && 
                            validationErrors.get(0).toString().contains("is not a valid enumeration value")) {
                        // Setting the list to null makes the final check find no errors, so the
                        // frame is accepted. This happens only when exactly one error was
                        // collected in the whole frame, base header and next header included, and
                        // its text contains that phrase. With two errors nothing is cleared.
                        validationErrors = null;
                    }

                    break;
                case logNodeConf:
                    LogNodeCnf pl = LogNodeCnf.Factory.parse(xmlPayloadStr);
                    pl.validate(validateOptions);
                    break;
                case wsnCreation:
                    // A wsnCreation payload is checked against the Event schema type, the same as
                    // an event payload.
                    Event pwc = Event.Factory.parse(xmlPayloadStr);
                    pwc.validate(validateOptions);
                    break;
                case stringPay:
                    Payload ps = Payload.Factory.parse(xmlPayloadStr);
                    ps.validate(validateOptions);
                    break;
                case rawPay:
                    Payload p = Payload.Factory.parse(xmlPayloadStr);
                    p.validate(validateOptions);
                    break;
                // A payload element under pType unknown is an error, the mirror of the
                // missing-payload rule above.
                case unknown:
                    error = true;
                    String valErr = ("Payload type unknown");
                    validationErrors.add(valErr);
                    break;
                default:
                    // Types without their own case are validated as the generic Payload type.
                    Payload xmlPay = Payload.Factory.parse(xmlsPayload[0].xmlText());
                    xmlPay.validate(validateOptions);


                }
            } catch (XmlException e) {
                // Unlike the next header, a payload that does not parse is recorded as an error,
                // so the exception comes after all errors have been logged.
                error = true;
                String valErr = (e.getMessage());
                validationErrors.add(valErr);
            }

        }

        // Any collected schema or consistency entry fails the frame, even when no case raised the
        // error flag.
        if (validationErrors != null && validationErrors.size() > 0) {
            error = true;
            for (Object valErr : validationErrors) {
                LOGGER.error("\t\tValidate Frame error= " + valErr.toString());
            }
        }

        if (error) {
            throw new JMSFrameValidationException("Cannot validate XML frame there are " + (validationErrors == null ? 0 : validationErrors.size()) + " error");
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.sap.iotservices.xmlparse.IJMSFrameParser#getFrameFrom(byte[])
     */
    @Override
    public Frame getFrameFrom(byte[] msg) throws IllegalArgumentException {

        // Reads the layout toByteArray writes: bytes 0 to 35 hold the base header, then comes a
        // next header whose length the header class reads from the message at offset 36, then
        // dataLength payload bytes as declared in the base header. For example, a 20-byte data
        // header and a declared length of 10 need at least 66 bytes, with the payload at offsets
        // 56 to 65; bytes after that are ignored. Short or inconsistent messages raise
        // IllegalArgumentException.
        byte[] bhArray = new byte[36];
        int overallOffset = 0;

        ByteBuffer bhBuf = ByteBuffer.allocateDirect(36);
        byte[] tmp_message = msg;

        try {
            // wrap throws IndexOutOfBoundsException when the message is shorter than 36 bytes.
            // Both failure kinds become IllegalArgumentException, the only exception the method
            // declares.
            bhBuf = ByteBuffer.wrap(tmp_message, 0, 36);
            bhBuf.get(bhArray);
        } catch (IndexOutOfBoundsException e1) {
            throw new IllegalArgumentException(e1);
        } catch (BufferUnderflowException e2) {
            throw new IllegalArgumentException(e2);
        }

        // The base header is decoded from its own 36-byte copy, so later offsets into the message
        // start at 36.
        BaseHeaderImpl bh = new BaseHeaderImpl(bhArray);
        overallOffset += 36;

        // The base header's next-header code alone decides how many bytes follow as a header.
        // Codes other than the three header kinds and noHeader are rejected.
        nextHeaderCode nhCode = bh.getNextHeader();
        byte[] nhArray = null;
        ByteBuffer nhBuf = null;
        int headerSize = 0;
        com.sap.iotservices.queues.frames.NextHeader nh;

        switch (nhCode) {
        case wsnDataHeader:
            // getLen reads the declared header length from the message, and checkAvailable rejects
            // a length running past the end before the copy, with a message naming the length and
            // offset.
            headerSize = WSNDataHeaderImpl.getLen(tmp_message, overallOffset);
            checkAvailable(tmp_message, overallOffset, headerSize);
            nhBuf = ByteBuffer.allocateDirect(headerSize);
            nhArray = new byte[headerSize];

            try {
                nhBuf = ByteBuffer.wrap(tmp_message, overallOffset, headerSize);
                nhBuf.get(nhArray);
            } catch (IndexOutOfBoundsException e1) {
                throw new IllegalArgumentException(e1);
            } catch (BufferUnderflowException e2) {
                throw new IllegalArgumentException(e2);
            }

            nh = new WSNDataHeaderImpl(nhArray);
            break;
        case wsnNodeHeader:
            headerSize = WSNnodeHeaderImpl.getLen(tmp_message, overallOffset);
            checkAvailable(tmp_message, overallOffset, headerSize);
            nhBuf = ByteBuffer.allocateDirect(headerSize);
            nhArray = new byte[headerSize];

            try {
                nhBuf = ByteBuffer.wrap(tmp_message, overallOffset, headerSize);
                nhBuf.get(nhArray);
            } catch (IndexOutOfBoundsException e1) {
                throw new IllegalArgumentException(e1);
            } catch (BufferUnderflowException e2) {
                throw new IllegalArgumentException(e2);
            }

            nh = new WSNnodeHeaderImpl(nhArray);
            break;
        case commRespHeader:
            headerSize = CommRespHeaderImpl.getLen(tmp_message, overallOffset);
            checkAvailable(tmp_message, overallOffset, headerSize);
            nhBuf = ByteBuffer.allocateDirect(headerSize);
            nhArray = new byte[headerSize];

            try {
                nhBuf = ByteBuffer.wrap(tmp_message, overallOffset, headerSize);
                nhBuf.get(nhArray);
            } catch (IndexOutOfBoundsException e1) {
                throw new IllegalArgumentException(e1);
            } catch (BufferUnderflowException e2) {
                throw new IllegalArgumentException(e2);
            }

            nh = new CommRespHeaderImpl(nhArray);
            break;
        // With no next header, headerSize stays 0, so the payload starts right after the base
        // header at offset 36.
        case noHeader:
            nh = null;
            break;
        default:
            throw new IllegalArgumentException("NextHeader type not supported:"
                    + bh.getNextHeader());
        }

        overallOffset += headerSize;

        // The payload length is the one declared in the base header, not what remains of the
        // message.
        long dataLength = bh.getDataLength();
        byte[] payArray;
        com.sap.iotservices.queues.frames.Payload p = null;
        // A data length of 0 leaves the payload null, except for commandResponse frames, which get
        // an empty StringPayloadImpl so that a response made of only its header still carries a
        // payload object.
        if (dataLength > 0){

                checkAvailable(tmp_message, overallOffset, dataLength);
                payArray = new byte[(int) dataLength];
                try {
                    ByteBuffer payload = ByteBuffer.wrap(tmp_message, overallOffset, (int) dataLength);
                    payload.get(payArray);
                } catch (IndexOutOfBoundsException e1) {
                    throw new IllegalArgumentException(e1);
                } catch (BufferUnderflowException e2) {
                    throw new IllegalArgumentException(e2);
                }

                // The payload class is chosen by the base header's data type code; codes without a
                // case keep the raw bytes in a PayloadImpl.
                switch (bh.getDataType()) {
                case logNodeConfig:
                    // A log node config takes the TSAP of the next header's node identifier, or a
                    // new empty Tsap when the frame has no next header.
                    p = new LogNodeConfigImpl(payArray, nh == null ? new Tsap() : nh.getNodeId().getTSAP());
                    break;
                case event:
                    p = IotEventImpl.parse(payArray, this);
                    break;
                case dataPosition:
                case dataAbsPosition:
                    // Relative and absolute positions share one payload class; the difference
                    // stays only in the base header's data type.
                    p = new PositionPayloadImpl(payArray);
                    break;
                case commandResponse:
                    // A command response needs a CommRespHeaderImpl. Its response code
                    // setReportingTime decodes the bytes as a log node config, the form
                    // getSetReportingResponse builds; any other code keeps the raw bytes.
                    if (nh instanceof CommRespHeaderImpl) {
                        CommRespHeaderImpl respHead = (CommRespHeaderImpl)nh;
                        switch (respHead.getRespCode()) {
                        case setReportingTime:
                            p = new LogNodeConfigImpl(payArray, nh.getNodeId().getTSAP());
                            break;
                        default:
                            p = new PayloadImpl(payArray);
                            break;
                        }
                    } else {
                        throw new IllegalArgumentException("Command response requires CommRespHeader");
                    }
                    break;
                case parsedDataReport:
                    p = new ParsedMeasurePayloadImpl(payArray);
                    break;
                case parsedDataReportBatch:
                    p = new ParsedMeasurePayloadBatchImpl(payArray);
                    break;

                default:
                    p = new PayloadImpl(payArray);
                    break;
                }
        } else if (bh.getDataType() == dataTypeCode.commandResponse) {
            //special case
            //the frame contains only the next header,
            //so we put a StringPayloadImpl with an empty payload
            p = new StringPayloadImpl("");
        }
        Frame frame = new Frame(bh, nh, p);

        return frame;
    }

    /**
     * Checks that the given number of bytes is available in the message from the given offset.
     */
    private static void checkAvailable(byte[] message, int offset, long length) {
        // The comparison is done in long, so offset plus length cannot overflow int. For a
        // 100-byte message at offset 90, a length of 10 passes and 20 throws, since 20 is more
        // than 100 minus 90. Offset 100 with length 0 passes, and negative values always throw.
        if (length < 0 || offset < 0 || offset > message.length
                || length > (long) message.length - offset) {
            throw new IllegalArgumentException("Declared length " + length
                    + " at offset " + offset + " exceeds message length " + message.length);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.sap.iotservices.xmlparse.IJMSFrameParser#toByteArray(com.sap.iotservices
     * .queues.frames.Frame)
     */
    @Override
    public byte[] toByteArray(Frame f) {
        // The array is sized as 36 plus the payload's getLength plus the next header's size. For
        // example, a 20-byte header and a 10-byte payload give 66 bytes, in the order that
        // getFrameFrom reads them.
        int arraySize = 36;
        com.sap.iotservices.queues.frames.Payload payload = f.getPayload();
        com.sap.iotservices.queues.frames.NextHeader nh = f.getNextHeader();

        if (payload != null) {
            arraySize += payload.getLength();
        }

        if (nh != null) {
            arraySize += nh.size();
        }

        byte[] retVal = new byte[arraySize];

        int index = 0;

        // Exactly 36 bytes of the base header's own array are copied, so that array must hold at
        // least 36 bytes.
        System.arraycopy(f.getBHeader().toByteArray(), 0, retVal, index,
                36);
        index += 36;

        if (nh != null) {
            // The next header starts right at offset 36; index moves past it so the payload
            // follows without a gap.
            System.arraycopy(nh.toByteArray(), 0, retVal, index, nh.size());
            index += nh.size();
        }

        if (payload != null) {
            // refreshPayload is called before the bytes are read, and the copy length is
            // getLength, the same value used to size the array. When getPayload returns null, the
            // reserved bytes stay zero, as a new Java array is zero-filled.
            payload.refreshPayload();
            byte[] payBytes = payload.getPayload();
            if (payBytes != null) {
                System.arraycopy(payBytes, 0, retVal, index, 
                        (int) payload.getLength());
            }
        }


        return retVal;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.sap.iotservices.xmlparse.IJMSFrameParser#retrieveNewNetworkID(com.sap
     * .iotservices.queues.frames.Frame)
     */
    @Override
    public int retrieveNewNetworkID(Frame f) {
        // get Payload
        com.sap.iotservices.queues.frames.Payload payload = f.getPayload();
        // Returns the network id carried in a WSN creation payload only when all four checks pass:
        // the payload is a WSNCreation, the base header's network id is 0, the event code is
        // wsnCreation, and the payload's core id equals FilePathUtils.plat1ID, which must be
        // positive. Any failed check gives 0. getWSNCreationFrame builds frames with network 0 in
        // the base header, so they meet the second check.
        WSNCreation wsnc;

        // if payload does not exist, return 0
        if (payload == null || !(payload instanceof WSNCreation))
            return 0;
        wsnc = (WSNCreation) payload;

        // get its header, and its networkId
        BaseHeader bHeader = f.getBHeader();
        // A frame whose base header already names a network is not treated as a creation request.
        if (bHeader == null || !(bHeader.getNetworkID().intValue() == 0))
            return 0;

        // check that the event code is wsn creation
        if (!(wsnc.getEventCode() == eventCode.wsnCreation))
            return 0;
        // check that we are the owner of the payload:
        if (!(FilePathUtils.plat1ID > 0 &&
                wsnc.getCoreID() == FilePathUtils.plat1ID))
            return 0;

        // we are the owner of the message, return new network id
        return wsnc.getNetworkId();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.sap.iotservices.xmlparse.IJMSFrameParser#writeToFile(java.io.File,
     * com.sap.iotservices.queues.frames.Frame)
     */
    @Override
    public void writeToFile(File f, Frame frame) throws IOException {
        // Appends one record per call: four size bytes followed by the frame bytes from
        // toByteArray. readFromFile walks a file of such records.
        OutputStream out;
        byte[] bArr = null;

        // A null frame writes nothing and leaves the file untouched.
        if (frame == null)
            return;

        bArr = this.toByteArray(frame);

        try {
            // The stream opens in append mode, so each call adds a record after those already in
            // the file.
            out = new FileOutputStream(f, true);
            try (BufferedOutputStream buff = new BufferedOutputStream(out,
                    bufferSize);) {

                // The prefix holds getSize, which uses the base header's declared data length.
                // readFromFile uses this number to find the next record, so it must match the
                // length of the bytes written.
                byte[] size = byteConv.longToByteArray(this.getSize(frame));

                // Only the first four bytes of the array longToByteArray returns are written;
                // readFromFile turns those four bytes back into a length with byteArrayToLong.
                buff.write(size, 0, 4);
                buff.flush();
                buff.write(bArr, 0, bArr.length);
                buff.flush();


            } // automatic close buff and out
        } catch (IOException e) {
            // The exception is passed on unchanged; try-with-resources has already closed the
            // stream.
            throw e;
        }

    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.sap.iotservices.xmlparse.IJMSFrameParser#getSize(com.sap.iotservices
     * .queues.frames.Frame)
     */
    @Override
    public int getSize(Frame f) {
        // Size is 36 plus the next header size plus the declared data length. For example, 36 plus
        // 20 plus 10 gives 66.
        return (36
                + (f.getNextHeader() != null ? f.getNextHeader().size() : 0) + f
                .getBHeader().getDataLength());
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.sap.iotservices.xmlparse.IJMSFrameParser#readFromFile(java.io.File)
     */
    @Override
    public List<Frame> readFromFile(File file) throws IOException {
        // Reads the file whole and splits it into the records writeToFile appends, returning
        // frames in file order. An empty file yields an empty list. Any failure, including a
        // malformed frame from getFrameFrom, reaches the caller as IOException.
        List<Frame> list = new ArrayList<Frame>();
        ByteBuffer bhBuf;
        InputStream in;
        byte[] msg;

        int start = 0;
        // The buffer is sized from the file length narrowed to int, so the whole file must fit in
        // one array.
        byte[] bb = new byte[(int) file.length()];

        try {
            in = new FileInputStream(file);
            try (BufferedInputStream buff = new BufferedInputStream(in,
                    bufferSize);) {


                // The whole file is read into bb, and all records are sliced from this single
                // buffer. A record whose declared size runs beyond the buffered bytes is rejected
                // by checkAvailable.
                int readTotal = 0;
                int readNow;
                // read may return fewer bytes than asked, so the loop keeps reading until the
                // buffer is full or the stream reports its end.
                while (readTotal < bb.length
                        && (readNow = buff.read(bb, readTotal, bb.length - readTotal)) > 0) {
                    readTotal += readNow;
                }

                // Records are walked by offset. With records of 60 and 80 frame bytes, they start
                // at 0 and 64 and the loop ends at 148, the file length.
                while (start < file.length()) {
                    bhBuf = ByteBuffer.allocateDirect(4);
                    byte[] tmp_message = bb;
                    byte[] sizeBuff = new byte[4];
                    Long size = null;
                    msg = null;
                    try {
                        bhBuf = ByteBuffer.wrap(tmp_message, start, 4);
                        bhBuf.get(sizeBuff);
                        // The four prefix bytes are turned back into the record length that
                        // writeToFile stored.
                        size = byteConv.byteArrayToLong(sizeBuff, 0);

                        // A length running past the buffered bytes is rejected before the array
                        // for the record is allocated.
                        checkAvailable(tmp_message, start + 4, size.longValue());
                        bhBuf = ByteBuffer.allocateDirect(size.intValue());
                        msg = new byte[size.intValue()];

                        bhBuf = ByteBuffer.wrap(tmp_message, start + 4,
                                size.intValue());
                        bhBuf.get(msg);

                    } catch (IndexOutOfBoundsException e1) {
                        throw new IllegalArgumentException(e1);
                    } catch (BufferUnderflowException e2) {
                        throw new IllegalArgumentException(e2);
                    }
                    // Each record's bytes go through the same decoder as bytes from a queue
                    // message.
                    list.add(this.getFrameFrom(msg));

                    // The offset skips the four prefix bytes and the record, landing on the next
                    // prefix.
                    start += size.intValue() + 4;
                }


            } // automatic close buff and in
        } catch (Exception e) {
            // Every exception, IOException included, is wrapped in a new IOException, so callers
            // see one exception type.
            throw new IOException(e);
        }

        return list;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.sap.iotservices.xmlparse.IJMSFrameParser#getFromTsap(java.util.List,
     * com.sap.iotservices.network.addressing.Tsap)
     */
    @Override
    public LogNodeConfig getFromTsap(List<LogNodeConfig> logNodeConfigs,
            Tsap tsap) {
        // Returns the first config whose TSAP equals the given one, or null when none matches or
        // the list is empty.
        for (LogNodeConfig searching : logNodeConfigs) {
            if (searching.getTsap().equals(tsap)) {
                return searching;
            }
        }
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.sap.iotservices.xmlparse.IJMSFrameParser#toString(com.sap.iotservices
     * .network.node.data.Measure, java.lang.String)
     */
    @Override
    public String toString(Measure m, String separator) {
        // Joins the formatted values with their units, starting with index 0 and adding the
        // separator before each later value up to getRank. For example, numeric values 21.5 and 40
        // with units C and %, precisions 1 and 0 and separator ", " give "21.5 C, 40 %". A measure
        // with no values gives the text null.
        StringBuilder res = new StringBuilder();
        if (!m.getValues().isEmpty()) {
            res.append(formatValue(m.getValueAtIndex(0)) + " "
                    + m.getValueAtIndex(0).getMeasureUnit());
            for (int i = 1; i < m.getRank(); i++) {
                res.append(separator + formatValue(m.getValueAtIndex(i)) + " "
                        + m.getValueAtIndex(i).getMeasureUnit());
            }
        } else {
            res.append("null");
        }

        return res.toString();
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.sap.iotservices.xmlparse.IJMSFrameParser#toString(com.sap.iotservices
     * .network.node.data.Measure, int, boolean)
     */
    @Override
    public String toString(Measure m, int index, boolean addMeasureUnit) {
        // A missing value at the index gives the text null; otherwise the value is formatted and
        // its unit optionally appended after a space.
        String res = "null";

        Value<?> val = m.getValueAtIndex(index);
        if (val != null) {
            res = formatValue(val);
            if (addMeasureUnit)
                res += " " + val.getMeasureUnit();
        }
        return res;
    }

    /**
     * Format value.
     * 
     * @param value
     *            the value
     * @return the format used to export the value to String
     */
    private String formatValue(Value<?> value) {
        // Chooses the format by data type: text as is, binary through byteConv, booleans as true
        // or false, and numbers as fixed-point. A null or UNKNOWN type formats the raw value, with
        // %.Nf when a precision is set, which accepts only floating-point or BigDecimal values, or
        // with %s otherwise. String.format uses the default locale, so the decimal separator can
        // be a comma.
        String retVal = "";
        WSNdataType type = value.getDataType();
        if (type != null && type != WSNdataType.UNKNOWN) {
            if (type.isTextual())
                retVal = value.getInnerMeasure().toString();
            else if (type.isBinary()) {
                // Binary values must hold a byte array; the cast fails for any other inner type.
                byte[] bytes = (byte[]) value.getInnerMeasure();
                retVal = byteConv.byteArrayToString(bytes);
            } else if (WSNdataType.BOOLEAN.equals(type))
                retVal = Boolean.toString(((Boolean) value.getInnerMeasure())
                        .booleanValue());
            else if (type.isNumber()) {
                // Numbers become a BigDecimal, from the value itself or from its text, and are
                // then formatted as a double.
                BigDecimal mc = null;
                if (value.getInnerMeasure() instanceof BigDecimal) {
                    mc = (BigDecimal) value.getInnerMeasure();
                } else
                    mc = new BigDecimal(value.getInnerMeasure().toString());
                // A non-negative precision sets the decimal places, so 3.14159 with precision 2
                // gives 3.14. A negative precision uses plain %f and its six places, giving
                // 3.141590.
                if (value.getPrecision() >= 0)
                    retVal = String.format("%." + value.getPrecision() + "f",
                            mc.doubleValue());
                else
                    retVal = String.format("%f", mc.doubleValue());
            }
        } else
            if (value.getPrecision() >= 0)
                retVal = String.format("%." + value.getPrecision() + "f",
                        value.getInnerMeasure());
            else
                retVal = String.format("%s", value.getInnerMeasure());
        return retVal;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.sap.iotservices.xmlparse.IJMSFrameParser#printEventArgs(com.sap.iotservices
     * .queues.frames.IotEvent)
     */
    @Override
    public String printEventArgs(IotEvent evt) {
        if (!evt.getEventCode().isPrintable()) {
            return this.toString();
        }

        // When the event already holds parsed key-value pairs, they are printed directly;
        // otherwise the payload is parsed and the arguments are read from its XML.
        int size = evt.getArgs().size();

        if (size != 0) {
            StringBuilder sb = new StringBuilder();

            for (Pair<?> pair : evt.getArgs()) {
                sb.append(pair.getKey());
                sb.append(" = ");
                sb.append(pair.getValue().toString());

                // size counts down, so the line separator goes between pairs and not after the
                // last. Three pairs give a = 1, separator, b = 2, separator, c = 3.
                if (size > 1) {
                    sb.append(FilePathUtils.LINE_SEP);
                }

                size--;
            }

            return sb.toString();
        } else {

            // In this branch every key=value line, the last included, ends with
            // FilePathUtils.LINE_SEP.
            Event xmlEvent = null;
            try {
                evt.parsePayload();
            } catch (InstantiationException e) {
                return "Cannot parse payload due to " + e;
            }
            StringBuilder str = new StringBuilder();
            try {
                // The event argument bytes are decoded with the platform default charset before
                // being parsed as an Event element.
                xmlEvent = Event.Factory.parse(new String(evt.getEventArgs()));
            } catch (XmlException e) {
                return "Cannot print event info due to " + e;
            }

            // A missing argument list prints nothing and returns an empty string.
            List<Content> contents = xmlEvent.getArgsList();
            if (contents != null) {
                for (Content c : contents) {
                    str.append(c.getKey()).append('=').append(c.getTxt())
                            .append(FilePathUtils.LINE_SEP);
                }
            }
            return str.toString();

        }
    }

    @Override
    public <E extends IotEvent> E getEventFromFrame(Frame f,
            eventCode wantedEventType) {
        // Returns null unless the base header's data type is event, the payload is an IotEvent and
        // its event code equals the wanted one.
        if (f == null)
            return null;

        BaseHeader bh = f.getBHeader();

        if ((bh == null) || (bh.getDataType() != dataTypeCode.event))
            return null;

        com.sap.iotservices.queues.frames.Payload p = f.getPayload();

        if ((p == null) || !(p instanceof IotEvent))
            return null;

        IotEvent event = (IotEvent) p;
        // The cast to E is unchecked, so a wrong E shows up as ClassCastException where the caller
        // uses the result.
        if (event.getEventCode() == wantedEventType)
            return (E) event;
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.sap.iotservices.xmlparse.IJMSFrameParser#getPanID(byte[])
     */
    @Override
    public PANidentifier getPanID(byte[] content) {
        // A null array gives null.
        if (content == null)
            return null;
        // The identifier is always built from eight bytes. A six-byte array gets two trailing zero
        // bytes, and a ten-byte array keeps only its first eight.
        if (content.length != 8) {
            byte[] padded = new byte[8];
            System.arraycopy(content, 0, padded, 0, Math.min(content.length, 8));
            return new PANidentifierImpl(padded);
        }
        return new PANidentifierImpl(content);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.sap.iotservices.xmlparse.IJMSFrameParser#getPanID(java.lang.String,
     * java.lang.String)
     */
    @Override
    public PANidentifier getPanID(String content, String separator) {
        return new PANidentifierImpl(content);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.sap.iotservices.xmlparse.IJMSFrameParser#getMac(byte[])
     */
    @Override
    public MacAddress getMac(byte[] content) {
        if (content == null)
            return null;
        // The bytes are turned into their text form by byteConv, and the MAC address is built from
        // that text.
        return new MacAddressImpl(byteConv.byteArrayToString(content));
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.sap.iotservices.xmlparse.IJMSFrameParser#getMac(java.lang.String,
     * java.lang.String)
     */
    @Override
    public MacAddress getMac(String content, String separator) {
        return new MacAddressImpl(content);
    }

    /**
     * Gets the mac.
     * 
     * @param mac
     *            the mac
     * @return the mac
     */
    public MacAddress getMac(String mac) {
        return new MacAddressImpl(mac);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.sap.iotservices.xmlparse.IJMSFrameParser#getNsap(byte[])
     */
    @Override
    public NwkAddress getNsap(byte[] content) {
        if (content == null)
            return null;
        return new NwkAddressImpl(content);
    }

    /**
     * Gets the nsap.
     * 
     * @param content
     *            the content
     * @return the nsap
     */
    public NwkAddress getNsap(int content) {
        return new NwkAddressImpl(content);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.sap.iotservices
     * .xmlparse.IJMSFrameParser#getNsap(java.lang.String,
     * java.lang.String)
     */
    @Override
    public NwkAddress getNsap(String content, String separator) {
        return new NwkAddressImpl(content);
    }

    /**
     * Gets the nsap.
     * 
     * @param content
     *            the content
     * @param separator
     *            the separator
     * @param radix
     *            the radix
     * @return the nsap
     */
    public NwkAddress getNsap(String content, String separator, int radix) {
        // radix is not used
        return new NwkAddressImpl(content);
    }

    /**
     * Gets the nsap.
     * 
     * @param nsap
     *            the nsap
     * @return the nsap
     */
    public NwkAddress getNsap(String nsap) {
        return new NwkAddressImpl(nsap);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.sap.iotservices.xmlparse.IJMSFrameParser#getTsap(byte[])
     */
    @Override
    public Tsap getTsap(byte[] content) {
        if (content == null)
            return null;
        return new TsapImpl(content);
    }

    /**
     * Gets the tsap.
     * 
     * @param content
     *            the content
     * @return the tsap
     */
    public Tsap getTsap(int content) {
        return new TsapImpl(content);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.sap.iotservices
     * .xmlparse.IJMSFrameParser#getTsap(java.lang.String,
     * java.lang.String)
     */
    @Override
    public Tsap getTsap(String content, String separator) {
        return new TsapImpl(content);
    }

    /**
     * Gets the tsap.
     * 
     * @param tsap
     *            the tsap
     * @return the tsap
     */
    public Tsap getTsap(String tsap) {
        return new TsapImpl(tsap);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.sap.iotservices.xmlparse.IJMSFrameParser#isValidStringAddress
     * (java.lang.String)
     */
    @Override
    public boolean isValidStringAddress(String arg) {
        if (arg == null || arg.length() == 0)
            return false;
        // isArrayByteBase64 also counts whitespace as valid, so a string of only Base64 characters
        // and spaces is rejected here.
        if (Base64.isArrayByteBase64(arg.getBytes())) {
            return false;
        }

        // The first pattern needs at least one dot-separated group, so 1.2 passes but 12 does not;
        // the second allows any mix of hex digits and colons.
        if (arg.matches("(\\d{1,3}\\.)+\\d{1,3}") || arg.matches("[a-fA-F0-9:]+")) {
            return true;
        }
        return false;


    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.sap.iotservices.xmlparse.IJMSFrameParser#getNodeID(com.sap.iotservices
     * .network.addressing.MacAddress,
     * com.sap.iotservices.network.addressing.NwkAddress,
     * com.sap.iotservices.network.addressing.Tsap, int)
     */
    @Override
    public NodeIdentifier getNodeID(MacAddress macAddress,
            NwkAddress nwkAddress, Tsap tsap, int networkId) {
        // bundleVersion holds the component name stored by start, or unknown before activation.
        if (LOGGER.isDebugEnabled())
            LOGGER.debug("getNodeID for net " + networkId + "; version is " + bundleVersion);
        return new NodeIdentifierImpl(macAddress, nwkAddress, tsap, networkId);
    }

    @Override
    public NodeIdentifier getNodeID(Device device, String sensorAddress, int networkId) {
        MacAddress mac;
        NwkAddress nsap;
        Tsap tsap;
        // The device's alternate id becomes the MAC address, its protocol address the NSAP, and
        // the sensor address the TSAP.
        mac = getMac(device.getAlternateId());
        nsap = getNsap(device.getProtocolAddress());
        tsap = getTsap(sensorAddress);
        return getNodeID(mac, nsap, tsap, networkId);

    }

    @Override
    public NodeIdentifier getNodeID(byte[] rawNodeId) {
        if (rawNodeId == null)
            return null;
        // A null raw id gives null; otherwise NodeIdentifierImpl decodes the bytes.
        return new NodeIdentifierImpl(rawNodeId);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.sap.iotservices.xmlparse.IJMSFrameParser#getNodeID(com.sap.iotservices
     * .network.addressing.MacAddress,
     * com.sap.iotservices.network.addressing.NwkAddress, int)
     */
    @Override
    public NodeIdentifier getNodeID(MacAddress macAddress,
            NwkAddress nwkAddress, int networkId) {
        if (LOGGER.isDebugEnabled())
            LOGGER.debug("getNodeID for net " + networkId + "; version is " + bundleVersion);

        // The TSAP is left null, so the identifier names the node without a sensor.
        return new NodeIdentifierImpl(macAddress, nwkAddress, null, networkId);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.sap.iotservices.xmlparse.IJMSFrameParser#cloneNodeID(com.sap.iotservices
     * .network.addressing.NodeIdentifier)
     */
    @Override
    public NodeIdentifier cloneNodeID(NodeIdentifier nodeID) {
        if (nodeID == null)
            return null;
        // A null input gives null; otherwise a new identifier is built from the four parts of
        // nodeID.
        return new NodeIdentifierImpl(nodeID.getMACaddress(),
                nodeID.getNWKaddress(), nodeID.getTSAP(), nodeID.getNetworkId());
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.sap.iotservices.xmlparse.IJMSFrameParser#getNodeIDWithTSAP(com.sap
     * .iotservices.network.addressing.NodeIdentifier,
     * com.sap.iotservices.network.addressing.Tsap)
     */
    @Override
    public NodeIdentifier getNodeIDWithTSAP(NodeIdentifier oldNodeID,
            Tsap newTsap) {
        if (oldNodeID == null)
            return null;
        // Keeps the MAC, NSAP and network id of the old identifier and uses only the new TSAP.
        return new NodeIdentifierImpl(oldNodeID.getMACaddress(),
                oldNodeID.getNWKaddress(), newTsap, oldNodeID.getNetworkId());
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.sap.iotservices.xmlparse.IJMSFrameParser#getLogNodeCfg(java
     * .lang.Integer, java.util.List,
     * com.sap.iotservices.network.addressing.Tsap)
     */
    @Override
    public LogNodeConfig getLogNodeCfg(Integer profileId, List<ObjectId> list,
            Tsap tsap) {
        // The config receives the result of ObjectIdImpl.cloneObjIdList rather than the caller's
        // list object.
        return new LogNodeConfigImpl(profileId, ObjectIdImpl.cloneObjIdList(list), tsap);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.sap.iotservices.xmlparse.IJMSFrameParser#getLogNodeCfg(java.lang.Integer
     * , java.util.List, boolean, boolean, long)
     */
    @Override
    public LogNodeConfig getLogNodeCfg(Integer profileId, List<ObjectId> list,
            boolean objHighDefined, boolean objLowDefined, long dataReportCycle) {
        return new LogNodeConfigImpl(profileId, ObjectIdImpl.cloneObjIdList(list),
                objHighDefined, objLowDefined, dataReportCycle);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.sap.iotservices.xmlparse.IJMSFrameParser#getLogNodeCfg(java.lang.Integer
     * , java.util.List, boolean)
     */
    @Override
    public LogNodeConfig getLogNodeCfg(Integer profileId, List<ObjectId> list,
            boolean objHighDefined) {
        return new LogNodeConfigImpl(profileId, ObjectIdImpl.cloneObjIdList(list), objHighDefined);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.sap.iotservices.xmlparse.IJMSFrameParser#getLogNodeCfg(java.lang.Integer
     * , java.util.List, boolean, boolean)
     */
    @Override
    public LogNodeConfig getLogNodeCfg(Integer profileId, List<ObjectId> list,
            boolean objHighDefined, boolean objLowDefined) {
        return new LogNodeConfigImpl(profileId, ObjectIdImpl.cloneObjIdList(list),
                objHighDefined, objLowDefined);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.sap.iotservices.xmlparse.IJMSFrameParser#cloneLogNodeConfig(com.sap.iotservices
     * .network.node.LogNodeConfig)
     */
    @Override
    public LogNodeConfig cloneLogNodeConfig(LogNodeConfig cfg) {
        // The passed cfg is changed too: its object id list is replaced by the cloned list before
        // the new config is built from it.
        cfg.setObjectIdList(ObjectIdImpl.cloneObjIdList(cfg.getObjectIdList()));
        return new LogNodeConfigImpl(cfg);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.sap.iotservices.xmlparse.IJMSFrameParser#getObjID(java.lang.Integer,
     * java.lang.Integer)
     */
    @Override
    public ObjectId getObjID(Integer low, Integer high) {
        return new ObjectIdImpl(low, high);
    }

    @Override
    public ObjectId cloneObjID(ObjectId obj) {
        return new ObjectIdImpl(obj);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.sap.iotservices.xmlparse.IJMSFrameParser#getBattery(byte[])
     */
    @Override
    public BatteryStatus getBattery(byte[] content) {
        if (content == null)
            return null;
        return new BatteryStatusImpl(content);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.sap.iotservices.xmlparse.IJMSFrameParser#getIotEvent(java.lang.String)
     */
    @Override
    public IotEvent getIotEvent(String payload) {
        // Returns null for null or empty text, and also when the text does not parse as a Payload,
        // logging the text and the cause.
        if (Plat1CommonUtils.isNullOrEmpty(payload)) {
            return null;
        }

        Payload xmlPay = null;
        try {
            xmlPay = Payload.Factory.parse(payload);
        } catch (XmlException e) {
            LOGGER.error("Error while parsing Payload XML stream:" + payload + " due to " + e);
            return null;
        }

        return getIotEvent(xmlPay);

    }

    /**
     * Try to deserialize an iot payload.
     * 
     * @param payload
     *            the payload
     * @return the iot event
     */
    protected IotEvent getIotEvent(XmlObject payload) {
        if (payload == null) {
            return null;
        }

        // The parser is passed along so event decoding can use its factory methods.
        return IotEventImpl.parse(payload, this);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.sap.iotservices.xmlparse.IJMSFrameParser#createNodeIdWithSwappedMac(com.sap.iotservices
     * .network.addressing.NodeIdentifier)
     */
    @Override
    public NodeIdentifier createNodeIdWithSwappedMac(NodeIdentifier ni) {
        // get the macaddress from ni:
        byte[] macbuff = byteConv.swap(ni.getMACaddress().toByteArray());
        // The MAC bytes go through byteConv.swap and back to text. Only the MAC changes; NSAP,
        // TSAP and network id are copied from ni.
        MacAddress swappedMac = new MacAddressImpl(
                byteConv.byteArrayToString(macbuff));

        // now create the swapped nodeId:
        return new NodeIdentifierImpl(swappedMac, ni.getNWKaddress(),
                ni.getTSAP(), ni.getNetworkId());
    }

    @Override
    public Measure getMeasure(float[] floatValues, String[] measureUnits) {
        // ArrayUtils.toObject boxes the primitive array into a Float array for MeasureImpl; a null
        // array stays null.
        return new MeasureImpl(ArrayUtils.toObject(floatValues), measureUnits);
    }

    @Override
    public Measure getMeasure(float[] floatValues, String[] measureUnits,
            int[] precisions) {
        return new MeasureImpl(ArrayUtils.toObject(floatValues), measureUnits,
                precisions);
    }

    @Override
    public Measure getMeasure(float[] floatValues, String[] measureUnits,
            int[] precisions, String[] measureNames) {
        return new MeasureImpl(ArrayUtils.toObject(floatValues), measureUnits,
                precisions, measureNames);
    }

    @Override
    public Measure getMeasure(double[] doubleValues, String[] measureUnits,
            int[] precisions) {
        return new MeasureImpl(ArrayUtils.toObject(doubleValues), measureUnits,
                precisions);
    }

    @Override
    public Measure getMeasure(double[] doubleValues, String[] measureUnits,
            int[] precisions, String[] measureNames) {
        return new MeasureImpl(ArrayUtils.toObject(doubleValues), measureUnits,
                precisions, measureNames);
    }

    @Override
    public Measure getMeasure(String[] stringValues, String[] measureUnits) {
        return new MeasureImpl(stringValues, measureUnits);
    }

    @Override
    public Measure getMeasure(String[] stringValues, String[] measureUnits,
            int[] precisions) {
        return new MeasureImpl(stringValues, measureUnits, precisions);
    }

    @Override
    public Measure getMeasure(String[] stringValues, String[] measureUnits,
            int[] precisions, String[] measureNames) {
        return new MeasureImpl(stringValues, measureUnits, precisions, measureNames);
    }

    @Override
    public Measure getMeasure(List<Value<?>> measures) {
        return new MeasureImpl(measures);
    }

    @Override
    public List<Map<String, Object>> getMeasuresAsMap(Measure m, String configAddr) {
        // Puts every value into one map under its measure name and returns that map as the single
        // element of the list. A value without a name is keyed by configAddr and its index, so
        // values without names and with name temp under configAddr cfg give keys cfg_0 and temp.
        // Values with the same name overwrite one another.
        List<Value<?>> measureValues = m.getValues();
        List<Map<String, Object>> measures = new ArrayList<Map<String, Object>>();
        Map<String, Object> measure = new HashMap<String, Object>();

        for (int i = 0; i < measureValues.size(); i++) {
            Value<?> v = measureValues.get(i);
            String key = v.getMeasureName();
            if (Plat1CommonUtils.isNullOrEmpty(key)) {
                key = configAddr + "_" + i;
            }
            measure.put(key, v.getInnerMeasure());
        }

        measures.add(measure);

        return measures;
    }

    @Override
    public Measure getMeasure(String content) {
        // A null result is logged and still returned to the caller.
        Measure measure = MeasureImpl.fromString(content);
        if (measure == null) {
            LOGGER.error("Failed to build a Measure from its corresponding String. Check it is properly formatted!");
        }
        return measure;
    }

    @Override
    public PANidentifier getFromLocalMAC(String interfaceName) {
        // Uses the first interface with the given name that has a hardware address. A six-byte MAC
        // fills bytes 0 to 5 of the eight-byte identifier and leaves the last two zero. When no
        // such interface exists, or listing the interfaces fails, the result is null.
        if (interfaceName == null)
            return null;

        Enumeration<NetworkInterface> nets;

        try {
            nets = NetworkInterface.getNetworkInterfaces();
            for (NetworkInterface netint : Collections.list(nets)) {
                if (interfaceName.equals(netint.getName())) {
                    byte[] mac = netint.getHardwareAddress();
                    if (mac != null && mac.length > 0) {
                        byte[] panBytes = new byte[8];
                        System.arraycopy(mac, 0, panBytes, 0, 
                                Math.min(mac.length, 8));
                        return new PANidentifierImpl(panBytes);
                    }
                }
            }
        } catch (SocketException e1) {
            LOGGER.error("Cannot create PAN from local Mac due to " + e1, e1);
        }
        return null;

    }
    
    /**
     * {@inheritDoc}
     */
    public PANidentifier getFromLocalMAC(IprotocolType protocol) {

        // Takes the first interface that is up and has a hardware address, in the order the system
        // lists them.
        Enumeration<NetworkInterface> nets;

        try {
            nets = NetworkInterface.getNetworkInterfaces();
            for (NetworkInterface netint : Collections.list(nets)) {
                if (netint.isUp()) {
                    byte[] mac = netint.getHardwareAddress();
                    if (mac != null && mac.length > 0) {
                        byte[] panBytes = new byte[8];
                        System.arraycopy(mac, 0, panBytes, 0,
                                Math.min(mac.length, 8));
                        // For a MAC of six bytes or fewer, bytes 6 and 7 are overwritten with the
                        // first two bytes of the array intToByteArray gives for the protocol code,
                        // so the same MAC yields different identifiers per protocol. Longer
                        // addresses keep their own bytes there.
                        if (mac.length <= 6) {
                            // there are two spare bytes used to store protocol type code
                            byte[] protCode = byteConv.intToByteArray(protocol.getProtocolCode());
                            System.arraycopy(protCode, 0, panBytes, 6, 2);
                        }
                        return new PANidentifierImpl(panBytes);
                    }
                }
            }
        } catch (SocketException e1) {
            LOGGER.error("Cannot create PAN from local Mac due to " + e1, e1);
        }
        return null;

    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.sap.iotservices.xmlparse.IJMSFrameParser#getRuleScriptInterpreter(java.lang
     * .Object[][])
     */
    @Override
    public IRuleScriptInterpreter getRuleScriptInterpreter(Object[][] info) {
        return new RuleScriptInterpreter(info);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.sap.iotservices.xmlparse.IJMSFrameParser#getDBObjCreatedFrame(com.sap
     * .iotservices.ws.info.IProxyXMLSerializable,
     * com.sap.iotservices.ws.info.ProxyObjType)
     */
    @Override
    public Frame getDBObjCreatedFrame(IProxyXMLSerializable serializableObject, ProxyObjType objType) {
        return getDBObjCreatedFrame(serializableObject, objType, null);
    }

    public Frame getDBObjCreatedFrame(IProxyXMLSerializable serializableObject, ProxyObjType objType,
            NodeIdentifier nodeID) {
        // With a node identifier, the frame carries a node header and the matching wsnNodeHeader
        // code; without one it has no next header.
        com.sap.iotservices.queues.frames.NextHeader nh = null;
        nextHeaderCode nhCode = nextHeaderCode.noHeader;

        if (nodeID != null) {
            nh = new WSNnodeHeaderImpl(nodeID);
            nhCode = nextHeaderCode.wsnNodeHeader;
        }

        DBEventImpl nmEvent = new DBEventImpl(serializableObject, objType, eventCode.dbObjectCreated);

        // Events about a network object are sent on network 0; any other object uses its own
        // network id. The data length comes from the event's length.
        BaseHeader bh = new BaseHeaderImpl((objType == ProxyObjType.network) ? 0 :
                serializableObject.getNetworkId(),
                protocolType.UNKNOWN, serviceTypeCode.persistenceService, nhCode, dataTypeCode.event,
                nmEvent.getLength());
        bh.setStartTime(new Date());
        bh.setArrivalTime(new Date());


        return new Frame(bh, nh, nmEvent);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.sap.iotservices.xmlparse.IJMSFrameParser#getDBObjModifiedFrame(com.sap
     * .iotservices.ws.info.IProxyXMLSerializable,
     * com.sap.iotservices.ws.info.ProxyObjType)
     */
    @Override
    public Frame getDBObjModifiedFrame(IProxyXMLSerializable serializableObject, ProxyObjType objType) {
        return getDBObjModifiedFrame(serializableObject, objType, null);
    }

    public Frame getDBObjModifiedFrame(IProxyXMLSerializable serializableObject,
            ProxyObjType objType, NodeIdentifier nodeID) {
        com.sap.iotservices.queues.frames.NextHeader nh = null;
        nextHeaderCode nhCode = nextHeaderCode.noHeader;

        if (nodeID != null) {
            nh = new WSNnodeHeaderImpl(nodeID);
            nhCode = nextHeaderCode.wsnNodeHeader;
        }

        DBEventImpl nmEvent = new DBEventImpl(serializableObject, objType, eventCode.dbObjectModified);

        BaseHeader bh = new BaseHeaderImpl((objType == ProxyObjType.network) ? 0 :
                serializableObject.getNetworkId(),
                protocolType.UNKNOWN, serviceTypeCode.persistenceService, nhCode, dataTypeCode.event,
                nmEvent.getLength());
        bh.setStartTime(new Date());
        bh.setArrivalTime(new Date());


        return new Frame(bh, nh, nmEvent);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.sap.iotservices.xmlparse.IJMSFrameParser#getDBObjDeletedFrame(com.sap
     * .iotservices.ws.info.IProxyXMLSerializable,
     * com.sap.iotservices.ws.info.ProxyObjType)
     */
    @Override
    public Frame getDBObjDeletedFrame(IProxyXMLSerializable serializableObject, ProxyObjType objType) {
        return getDBObjDeletedFrame(serializableObject, objType, null);
    }

    public Frame getDBObjDeletedFrame(IProxyXMLSerializable serializableObject,
            ProxyObjType objType, NodeIdentifier nodeID) {
        com.sap.iotservices.queues.frames.NextHeader nh = null;
        nextHeaderCode nhCode = nextHeaderCode.noHeader;

        if (nodeID != null) {
            nh = new WSNnodeHeaderImpl(nodeID);
            nhCode = nextHeaderCode.wsnNodeHeader;
        }
        // The object's XML serialization is prepared and generated before the event is built, so
        // the event and the length read from it come after these calls.
        serializableObject.prepareForXMLSerialization();
        serializableObject.getXMLSerialization(false);
        DBEventImpl nmEvent = new DBEventImpl(serializableObject, objType, eventCode.dbObjectDeleted);

        BaseHeader bh = new BaseHeaderImpl((objType == ProxyObjType.network) ? 0 :
                serializableObject.getNetworkId(),
                protocolType.UNKNOWN, serviceTypeCode.persistenceService, nhCode, dataTypeCode.event,
                nmEvent.getLength());
        bh.setStartTime(new Date());
        bh.setArrivalTime(new Date());

        return new Frame(bh, nh, nmEvent);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.sap.iotservices.xmlparse.IJMSFrameParser#getNewAppGardenUserFrame(com.sap
     * .iotservices.ws.proxy.IProxyAppGarden,
     * com.sap.iotservices.ws.proxy.IProxyPlatUser,
     * com.sap.iotservices.ws.proxy.IProxyPlatUser)
     */
    @Override
    public Frame getNewAppGardenUserFrame(IProxyAppGarden appGarden,
            IProxyPlatUser tenant, IProxyPlatUser newUser) {
        NewAppGardenUserEvent mailEvent = new NewAppGardenUserEventImpl(appGarden,
                tenant, newUser);

        // Sent on network 0 with no next header, as a persistence-service event.
        BaseHeader bh = new BaseHeaderImpl(0, protocolType.UNKNOWN,
                serviceTypeCode.persistenceService, nextHeaderCode.noHeader,
                dataTypeCode.event, mailEvent.getLength());

        return new Frame(bh, null, mailEvent);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.sap.iotservices.xmlparse.IJMSFrameParser#getNewProtocolFrame(com.sap
     * .iotservices.networkinfo.IprotocolType)
     */
    @Override
    public Frame getNewProtocolFrame(IprotocolType protType) {
        // The event copies the protocol's code, name and description; the base header carries the
        // protocol type itself.
        NewProtocolEvent mailEvent = new NewProtocolEventImpl(
                protType.getProtocolCode(), protType.getProtocolName(),
                protType.getProtocolDescr());

        BaseHeader bh = new BaseHeaderImpl(0, protType,
                serviceTypeCode.wsnLifeService, nextHeaderCode.noHeader,
                dataTypeCode.event, mailEvent.getLength());

        return new Frame(bh, null, mailEvent);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.sap.iotservices.xmlparse.IJMSFrameParser#getDeletedProtocolFrame
     * (com.sap. iotservices.networkinfo.IprotocolType)
     */
    @Override
    public Frame getDeletedProtocolFrame(IprotocolType protType) {
        // The same event class is used as for a new protocol, marked with the deletedProtocol
        // event code.
        NewProtocolEvent mailEvent = new NewProtocolEventImpl(
                protType.getProtocolCode(), protType.getProtocolName(),
                protType.getProtocolDescr(), eventCode.deletedProtocol);

        BaseHeader bh = new BaseHeaderImpl(0, protType,
                serviceTypeCode.wsnLifeService, nextHeaderCode.noHeader,
                dataTypeCode.event, mailEvent.getLength());

        return new Frame(bh, null, mailEvent);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.sap.iotservices.xmlparse.IJMSFrameParser#getNewVendorFrame(com.sap.iotservices
     * .networkinfo.IVendor)
     */
    @Override
    public Frame getNewVendorFrame(IVendor vendor) {
        // The vendor code is narrowed to short, so codes above 32767 wrap; for example 40000
        // becomes -25536.
        NewVendorEvent vendEvent = new NewVendorEventImpl((short) (int) vendor.getCode(), vendor.name());

        BaseHeader bh = new BaseHeaderImpl(0, protocolType.UNKNOWN,
                serviceTypeCode.wsnLifeService, nextHeaderCode.noHeader,
                dataTypeCode.event, vendEvent.getLength());

        return new Frame(bh, null, vendEvent);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.sap.iotservices.xmlparse.IJMSFrameParser#getDeletedVendorFrame(com.sap
     * .iotservices.networkinfo.IVendor)
     */
    @Override
    public Frame getDeletedVendorFrame(IVendor vendor) {
        NewVendorEvent vendEvent = new NewVendorEventImpl((short) (int) vendor.getCode(), vendor.name(),
                eventCode.deletedVendor);

        BaseHeader bh = new BaseHeaderImpl(0, protocolType.UNKNOWN,
                serviceTypeCode.wsnLifeService, nextHeaderCode.noHeader,
                dataTypeCode.event, vendEvent.getLength());

        return new Frame(bh, null, vendEvent);
    }

    @Override
    public Frame getCommandResponseFrame(String deviceAddress,
            String protocolAddress, responseCode respCode, statusCode status_code,
            long requestTicketId, int netID, IprotocolType protType,
            IserviceTypeCode serviceType, String payload) {

        MacAddress mac;
        NwkAddress nwk;
        // The source node has MAC and NSAP but no TSAP; the payload text travels as a
        // StringPayloadImpl.
        mac = getMac(deviceAddress);
        nwk = getNsap(protocolAddress);
        NodeIdentifier source = getNodeID(mac, nwk, null, netID);
        return getCommandResponseFrame(source, respCode, status_code, requestTicketId, netID, protType, serviceType,
                new StringPayloadImpl(payload));
    }

    @Override
    public Frame getCommandResponseFrame(Device device, String sensorAddress, responseCode respCode, statusCode status_code,
            long requestTicketId, int netID, IprotocolType protType,
            IserviceTypeCode serviceType, String payload) {

        MacAddress mac;
        NwkAddress nwk;
        mac = getMac(device.getAlternateId());
        nwk = getNsap(device.getProtocolAddress());
        Tsap tsap = getTsap(sensorAddress);
        NodeIdentifier source = getNodeID(mac, nwk, tsap, netID);
        return getCommandResponseFrame(source, respCode, status_code, requestTicketId, netID, protType, serviceType,
                new StringPayloadImpl(payload));
    }

    public Frame getCommandResponseFrame(NodeIdentifier source,
            responseCode respCode, statusCode status_code, long requestTicketId,
            int netID, IprotocolType protType, IserviceTypeCode serviceType,
            com.sap.iotservices.queues.frames.Payload p) {

        // The command-response header carries the response code, status and request ticket id,
        // which getFrameFrom reads when it decodes the payload.
        com.sap.iotservices.queues.frames.NextHeader nh = new CommRespHeaderImpl(source,
                respCode, status_code, requestTicketId);

        BaseHeader bh = new BaseHeaderImpl(netID, protType, serviceType,
                dataTypeCode.commandResponse, p.getLength());

        // This base header constructor takes no next-header code, so it is set here; both readers
        // use it to decide whether and how to parse the header.
        bh.setNextHeader(nextHeaderCode.commRespHeader);

        return new Frame(bh, nh, p);
    }

    @Override
    public Frame getNodeEventFrame(eventCode nec, NodeIdentifier nodeId, int netID,
            IprotocolType protType, IserviceTypeCode serviceType) {
        // A plain node event with only its code is built and sent with a node header naming the
        // node.
        NodeEvent nmEvent = new NodeEventImpl(nec);

        return getNodeEventFrame(nmEvent, nodeId, netID, protType, serviceType);
    }

    public Frame getNodeEventFrame(NodeEvent event,
            NodeIdentifier nodeId, int netID, IprotocolType protType,
            IserviceTypeCode serviceType) {

        // create header
        BaseHeader bhTX = new BaseHeaderImpl(netID, protType,
                serviceType, nextHeaderCode.wsnNodeHeader, dataTypeCode.event,
                event.getLength());

        // The node header carries the node identifier; the base header already names wsnNodeHeader
        // as its code.
        com.sap.iotservices.queues.frames.NextHeader nh = new WSNnodeHeaderImpl(nodeId);

        return new Frame(bhTX, nh, event);
    }

    @Override
    public Frame getDataFrame(Device device, String sensorAddress, String configAddress, int profileId,
            byte[] content, Date startTime, Date arrivalTime, dataTypeCode dataType,
            Long clusterNumber, int netID, IprotocolType protType,
            IserviceTypeCode serviceType) {

        MacAddress mac;
        NwkAddress nwk;
        mac = getMac(device.getAlternateId());
        nwk = getNsap(device.getProtocolAddress());
        Tsap tsap = getTsap(sensorAddress);
        NodeIdentifier nodeId = getNodeID(mac, nwk, tsap, netID);
        // The data header names the node, the config address and the profile id of the raw
        // content.
        WSNDataHeader nh = new WSNDataHeaderImpl(nodeId, configAddress, profileId);

        // A null cluster number is stored as 0.
        nh.setClusterNumber(clusterNumber == null ? 0 : clusterNumber);

        // create payload
        com.sap.iotservices.queues.frames.Payload payload = new PayloadImpl(content);

        // create header
        BaseHeader bh = new BaseHeaderImpl(netID, protType, serviceType,
                dataType, payload.getLength());
        if (startTime != null)
            bh.setStartTime(startTime);
        if (arrivalTime != null)
            bh.setArrivalTime(arrivalTime);
        // An arrival time earlier than the start time is raised to the start time. For example,
        // start at t=5s and arrival at t=0s give arrival t=5s.
        if (bh.getArrivalTime() != null && bh.getStartTime() != null
                && bh.getArrivalTime().before(bh.getStartTime())) {
            bh.setArrivalTime(bh.getStartTime());
        }

        // The five-argument base header has no next-header code, so wsnDataHeader is set to match
        // the attached data header.
        bh.setNextHeader(nextHeaderCode.wsnDataHeader);

        return new Frame(bh, nh, payload);
    }

    public Frame getDataFrame(NodeIdentifier nodeID, String configAddr, int profileID,
            byte[] content, Date startTime, Date arrivalTime, dataTypeCode dataType,
            Long clusterNumber, int netID, IprotocolType protType,
            IserviceTypeCode serviceType) {

        // Same construction as the device-based variant, with the node identifier supplied
        // directly.
        WSNDataHeader nh = new WSNDataHeaderImpl(nodeID, configAddr, profileID);

        nh.setClusterNumber(clusterNumber == null ? 0 : clusterNumber);

        // create payload
        com.sap.iotservices.queues.frames.Payload payload = new PayloadImpl(content);

        // create header
        BaseHeader bh = new BaseHeaderImpl(netID, protType, serviceType,
                dataType, payload.getLength());
        if (startTime != null)
            bh.setStartTime(startTime);
        if (arrivalTime != null)
            bh.setArrivalTime(arrivalTime);
        if (bh.getArrivalTime() != null && bh.getStartTime() != null
                && bh.getArrivalTime().before(bh.getStartTime())) {
            bh.setArrivalTime(bh.getStartTime());
        }

        bh.setNextHeader(nextHeaderCode.wsnDataHeader);

        return new Frame(bh, nh, payload);
    }

    @Override
    public Frame getLogNodeConfigFrame(NodeIdentifier source, Integer profileId, List<ObjectId> list,
            boolean objHighDefined, boolean objLowDefined, long dataReportCycle,
            int netID, IprotocolType protType, IserviceTypeCode serviceType) {
        // The payload gets the TSAP of the source node, the same field getFrameFrom restores from
        // the node header.
        LogNodeConfig payload = new LogNodeConfigImpl(profileId, list,
                objHighDefined, objLowDefined, dataReportCycle);
        payload.setTsap(source.getTSAP());

        BaseHeader bh = new BaseHeaderImpl(netID, protType, serviceType,
                dataTypeCode.logNodeConfig, payload.getLength());
        bh.setNextHeader(nextHeaderCode.wsnNodeHeader);
        // Configuration frames are sent with the highest priority code.
        bh.setPriority(priorityCode.ipcMsgPrio_Max);

        com.sap.iotservices.queues.frames.NextHeader nh = new WSNnodeHeaderImpl(source);

        return new Frame(bh, nh, payload);
    }

    @Override
    public Frame getPositionDataFrame(NodeIdentifier nodeID, float[] coordinates,
            boolean isAbsoluteCoords, int netID, IprotocolType protType,
            IserviceTypeCode serviceType) {

        // Only the first three coordinates are used, and the current time serves as both start and
        // arrival time. Fewer than three coordinates, or a null array, log an error and return
        // null.
        if (coordinates != null && coordinates.length >= 3) {
            Double[] coord = { (double) coordinates[0], (double) coordinates[1], (double) coordinates[2] };

            return getPositionDataFrame(nodeID, coord, isAbsoluteCoords, netID, protType, serviceType,
                    new Date(), new Date());
        }

        LOGGER.error("Invalid coordinates for getPositionDataFrame nodeID " + nodeID);
        return null;
    }

    public Frame getPositionDataFrame(NodeIdentifier nodeID,
            Double[] coordinates, boolean isAbsoluteCoords, int netID,
            IprotocolType protType, IserviceTypeCode serviceType, Date startTime,
            Date arrivalTime) {

        if (coordinates != null && coordinates.length >= 3) {
            WSNnodeHeader nh = new WSNnodeHeaderImpl(nodeID);

            // A null coordinate is replaced by 0.
            float x = coordinates[0] != null ? coordinates[0].floatValue() : 0.0f,
            y = coordinates[1] != null ? coordinates[1].floatValue() : 0.0f,
            z = coordinates[2] != null ? coordinates[2].floatValue() : 0.0f;

            PositionPayload payload = new PositionPayloadImpl(x, y, z);

            // The absolute flag only selects the data type code; both kinds use the same position
            // payload.
            BaseHeader bh = new BaseHeaderImpl(netID, protType, serviceType,
                    isAbsoluteCoords ? dataTypeCode.dataAbsPosition
                            : dataTypeCode.dataPosition, payload.getLength());
            bh.setArrivalTime(arrivalTime);
            bh.setStartTime(startTime);

            bh.setNextHeader(nextHeaderCode.wsnNodeHeader);

            return new Frame(bh, nh, payload);
        }

        LOGGER.error("Invalid coordinates for getPositionDataFrame nodeID " + nodeID);
        return null;
    }

    @Override
    public Frame getSetReportingResponse(NodeIdentifier source,
            statusCode respStatus, long requestTicketId, Integer profileId,
            List<ObjectId> list, boolean objHighDefined, boolean objLowDefined,
            long dataReportCycle, int netID, IprotocolType protType,
            IserviceTypeCode serviceType) {
        // Builds the form that getFrameFrom decodes as a log node config: a command-response
        // header with setReportingTime and a commandResponse data type.
        com.sap.iotservices.queues.frames.NextHeader nh = new CommRespHeaderImpl(source,
                responseCode.setReportingTime, respStatus, requestTicketId);

        LogNodeConfig lnc = new LogNodeConfigImpl(profileId, list, objHighDefined,
                objLowDefined, dataReportCycle);

        // The data length comes from the config payload, and the next-header code is set
        // separately because this constructor takes none.
        BaseHeader bh = new BaseHeaderImpl(netID, protType, serviceType,
                dataTypeCode.commandResponse, lnc.getLength());

        bh.setNextHeader(nextHeaderCode.commRespHeader);

        return new Frame(bh, nh, lnc);
    }

    public Frame getParsedDataFrame(Measure m, NodeIdentifier nodeID, String configAddr,
            int profileID, int netID, IprotocolType protType,
            IserviceTypeCode serviceType, dataTypeCode dataType) {
        // The base header is built before the times are known; start and arrival time are then
        // taken from the measure when present.
        com.sap.iotservices.queues.frames.Payload p = new ParsedMeasurePayloadImpl(m);

        BaseHeader bh = new BaseHeaderImpl(netID, protType, serviceType,
                dataType, p.getLength());

        com.sap.iotservices.queues.frames.NextHeader nh = new WSNDataHeaderImpl(nodeID,
                configAddr, profileID);

        // A null measure, or a measure without times, leaves the times from the base header's
        // constructor in place.
        if (m != null && m.getStartTime() != null) {
            bh.setStartTime(m.getStartTime());
        }
        if (m != null && m.getArrivalTime() != null) {
            bh.setArrivalTime(m.getArrivalTime());
        }
        if (bh.getArrivalTime() != null && bh.getStartTime() != null
                && bh.getArrivalTime().before(bh.getStartTime())) {
            bh.setArrivalTime(bh.getStartTime());
        }

        bh.setNextHeader(nextHeaderCode.wsnDataHeader);

        return new Frame(bh, nh, p);
    }

    @Override
    public Frame getParsedDataFrame(Measure m, Device device, String sensorAddress,
            String configAddress, int profileId, int netID,
            IprotocolType protType, IserviceTypeCode serviceType, dataTypeCode dataType) {

        // Same as the node-identifier variant, with the node identifier built from the device and
        // sensor address.
        com.sap.iotservices.queues.frames.Payload p = new ParsedMeasurePayloadImpl(m);
        BaseHeader bh = new BaseHeaderImpl(netID, protType, serviceType,
                dataType, p.getLength());

        MacAddress mac;
        NwkAddress nwk;

        mac = getMac(device.getAlternateId());
        nwk = getNsap(device.getProtocolAddress());
        Tsap tsap = getTsap(sensorAddress);
        NodeIdentifier nodeId = getNodeID(mac, nwk, tsap, netID);

        com.sap.iotservices.queues.frames.NextHeader nh = new WSNDataHeaderImpl(nodeId,
                configAddress, profileId);

        if (m != null && m.getStartTime() != null) {
            bh.setStartTime(m.getStartTime());
        }

        if (m != null && m.getArrivalTime() != null) {
            bh.setArrivalTime(m.getArrivalTime());
        }

        if (bh.getArrivalTime() != null && bh.getStartTime() != null
                && bh.getArrivalTime().before(bh.getStartTime())) {
            bh.setArrivalTime(bh.getStartTime());
        }

        bh.setNextHeader(nextHeaderCode.wsnDataHeader);

        return new Frame(bh, nh, p);

    }

    @Override
    public Frame getParsedDataBatchFrame(List<Measure> measures,
            List<NodeIdentifier> nodeIDs, List<String> configAddresses,
            List<Integer> profileIDs, int netID, IprotocolType protType,
            IserviceTypeCode serviceType, dataTypeCode dataType) {

        // Returns null with a logged error for any null list or any list whose size differs from
        // measures. Element i of each list forms one entry of the batch.
        if (measures == null || nodeIDs == null
                || configAddresses == null || profileIDs == null) {
            LOGGER.error("Cannot build batch payload: null input");
            return null;
        }

        final int size = measures.size();

        if (nodeIDs.size() != size) {
            LOGGER.error("Cannot build batch payload: the input NodeIdentifier list size differs from the Measure list size");
            return null;
        }

        if (configAddresses.size() != size) {
            LOGGER.error("Cannot build batch payload: the input ObjectId list size differs from the Measure list size");
            return null;
        }

        if (profileIDs.size() != size) {
            LOGGER.error("Cannot build batch payload: the input profileIDs list size differs from the Measure list size");
            return null;
        }

        List<WSNDataHeader> headers = new ArrayList<WSNDataHeader>();
        List<ParsedMeasurePayload> measurePayloads = new ArrayList<ParsedMeasurePayload>();

        // Each index gives one data header and one parsed measure payload; the batch keeps both
        // lists in the same order.
        for (int i = 0; i < size; i++) {
            headers.add(new WSNDataHeaderImpl(nodeIDs.get(i), configAddresses.get(i), profileIDs.get(i)));

            measurePayloads.add(new ParsedMeasurePayloadImpl(measures.get(i)));
        }

        com.sap.iotservices.queues.frames.Payload p = new ParsedMeasurePayloadBatchImpl(headers, measurePayloads);
        BaseHeader bh = new BaseHeaderImpl(netID, protType, serviceType, dataType, p.getLength());
        // The frame has no next header; the per-entry data headers travel inside the batch
        // payload.
        Frame msg = new Frame(bh, null, p);

        return msg;
    }

    @Override
    public Frame getParsedDataBatchFrame(List<WSNParsedMeasure> measures,
            List<Device> devices, List<String> sensorAddresses,
            List<String> configAddresses, List<Integer> profileIDs, int netID,
            IprotocolType protType, IserviceTypeCode serviceType,
            dataTypeCode dataType) {
        // Same checks as the other batch builder, with devices and sensor addresses in place of
        // node identifiers; all five lists must be as long as measures.
        if (measures == null || devices == null
                || sensorAddresses == null
                || configAddresses == null || profileIDs == null) {
            LOGGER.error("Cannot build batch payload: null input");
            return null;
        }

        final int size = measures.size();

        if (devices.size() != size) {
            LOGGER.error("Cannot build batch payload: the input Device list size differs from the Measure list size");
            return null;
        }

        if (sensorAddresses.size() != size) {
            LOGGER.error("Cannot build batch payload: the input sensor addresses list size differs from the Measure list size");
            return null;
        }

        if (configAddresses.size() != size) {
            LOGGER.error("Cannot build batch payload: the input ObjectId list size differs from the Measure list size");
            return null;
        }

        if (profileIDs.size() != size) {
            LOGGER.error("Cannot build batch payload: the input profileIDs list size differs from the Measure list size");
            return null;
        }

        List<WSNDataHeader> headers = new ArrayList<WSNDataHeader>();
        List<ParsedMeasurePayload> measurePayloads = new ArrayList<ParsedMeasurePayload>();

        for (int i = 0; i < size; i++) {
            MacAddress mac;
            NwkAddress nwk;

            mac = getMac(devices.get(i).getAlternateId());
            nwk = getNsap(devices.get(i).getProtocolAddress());
            Tsap tsap = getTsap(sensorAddresses.get(i));
            NodeIdentifier nodeId = getNodeID(mac, nwk, tsap, netID);
            headers.add(new WSNDataHeaderImpl(nodeId, configAddresses.get(i), profileIDs.get(i)));

            // Each parsed measure is copied into a new Measure with its values and times, so the
            // batch does not hold the input objects.
            Measure parsedMeas = new Measure();
            parsedMeas.setValues(measures.get(i).getValues());
            // A missing start time falls back to the arrival time.
            if (measures.get(i).getStartTime() == null)
                parsedMeas.setStartTime(measures.get(i).getArrivalTime());
            else
                parsedMeas.setStartTime(measures.get(i).getStartTime());
            parsedMeas.setArrivalTime(measures.get(i).getArrivalTime());

            measurePayloads.add(new ParsedMeasurePayloadImpl(parsedMeas));
        }

        com.sap.iotservices.queues.frames.Payload p = new ParsedMeasurePayloadBatchImpl(headers, measurePayloads);
        BaseHeader bh = new BaseHeaderImpl(netID, protType, serviceType, dataType, p.getLength());
        Frame msg = new Frame(bh, null, p);

        return msg;

    }

    @Override
    public CoreBootUpEvent getVelocityBootupEvent(int velInstID,
            List<IProxyPubEndPoint> publishEndPointList, List<Integer> doryLst) {
        return new CoreBootUpEventImpl(velInstID, publishEndPointList, doryLst);
    }

    @Override
    public Frame getVelocityBootupFrame(int velInstID,
            List<IProxyPubEndPoint> publishEndPointList,
            List<Integer> doryLst, IserviceTypeCode serviceType, Date date) {
        // The same boot-up event that getVelocityBootupEvent returns is wrapped in a frame on
        // network 0 with no next header.
        CoreBootUpEvent event = new CoreBootUpEventImpl(velInstID, publishEndPointList, doryLst);
        BaseHeader bh = new BaseHeaderImpl(0, protocolType.UNKNOWN, serviceType, nextHeaderCode.noHeader,
                dataTypeCode.event, event.getLength());

        // The given date is used as both start and arrival time.
        bh.setStartTime(date);
        bh.setArrivalTime(date);

        return new Frame(bh, null, event);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.sap.iotservices.xmlparse.IJMSFrameParser#getParsedMeasurePayload(com.
     * sap .iotservices.network.node.data.Measure)
     */
    @Override
    public ParsedMeasurePayload getParsedMeasurePayload(Measure m) {
        return new ParsedMeasurePayloadImpl(m);
    }

    @Override
    public ParsedMeasurePayload getParsedMeasurePayload(byte[] content) {
        return new ParsedMeasurePayloadImpl(content);
    }

    public Frame getAlarmEventFrame(eventCode evtCode, NodeIdentifier nodeID,
            IprotocolType protType, IserviceTypeCode serviceType) {

        NodeEvent nm_event = new AlarmEventImpl(evtCode);

        // Without a node identifier the frame is sent on network -1; otherwise it takes the node's
        // network id.
        int netID = -1;
        if (nodeID != null)
            netID = nodeID.getNetworkId();

        BaseHeader bhTX = new BaseHeaderImpl(netID, protType, serviceType,
                nextHeaderCode.wsnNodeHeader, dataTypeCode.event,
                nm_event.getLength());

        com.sap.iotservices.queues.frames.NextHeader nh = new WSNnodeHeaderImpl(nodeID);

        return new Frame(bhTX, nh, nm_event);
    }

    @Override
    public Frame getAlarmEventFrame(eventCode evtCode,
            ProxyObjType notifierType, long notifierID, ErrorLevels level,
            AlarmProperties.Action[] actions, String name, String descr, int alarmID,
            NodeIdentifier nodeID, int netID, IprotocolType protType, ProxyObjType sourceType,
            long sourceID, IserviceTypeCode serviceType) {
        // Passes null for the notify user level and role.
        return getAlarmEventFrame(evtCode, notifierType, notifierID, level, actions,
                name, descr, alarmID, nodeID, netID, protType, sourceType, sourceID,
                serviceType, null, null);
    }

    @Override
    public Frame getAlarmEventFrame(eventCode evtCode, ProxyObjType notifierType,
            long notifierID, ErrorLevels level, AlarmProperties.Action[] actions, String name,
            String descr, int alarmID, NodeIdentifier nodeID, int netID,
            IprotocolType protType, ProxyObjType sourceType, long sourceID,
            IserviceTypeCode serviceType, PlatUserLevel notifyUserLevel,
            String notifyUserRole) {

        NodeEvent nm_event = new AlarmEventImpl(evtCode, notifierType, notifierID,
                level, actions, name, descr, alarmID, sourceType, sourceID,
                notifyUserLevel, notifyUserRole);

        BaseHeader bhTX = new BaseHeaderImpl(netID, protType, serviceType,
                nextHeaderCode.wsnNodeHeader, dataTypeCode.event,
                nm_event.getLength());

        com.sap.iotservices.queues.frames.NextHeader nh = new WSNnodeHeaderImpl(nodeID);

        return new Frame(bhTX, nh, nm_event);
    }

    @Override
    public Frame getStringPayloadFrame(String body, int netID, IprotocolType protType, IserviceTypeCode serviceType, dataTypeCode dataType) {

        // The string body becomes the payload, with no next header and the noHeader code set to
        // match.
        StringPayload p = new StringPayloadImpl(body);
        BaseHeader bh = new BaseHeaderImpl(netID, protType, serviceType, dataType, p.getLength());

        bh.setNextHeader(nextHeaderCode.noHeader);

        return new Frame(bh, null, p);

    }

    @Override
    public Frame getWSNCreationFrame(int networkID, int velocityID, IprotocolType protType) {
        WSNCreation payload = new WSNCreationImpl(networkID, velocityID);
        // The base header uses network 0 and the new network id goes inside the payload, which is
        // what retrieveNewNetworkID checks for.
        BaseHeader bh = new BaseHeaderImpl(0, protType,
                serviceTypeCode.wsnLifeService, dataTypeCode.event, payload.getLength());

        return new Frame(bh, null, payload);
    }

    @Override
    public Frame getWSNCreationFrame(int networkID, int velocityID, IprotocolType protType, String netAddress, BootupState bootup) {
        WSNCreation payload = new WSNCreationImpl(networkID, velocityID, netAddress, bootup);
        BaseHeader bh = new BaseHeaderImpl(0, protType,
                serviceTypeCode.wsnLifeService, dataTypeCode.event, payload.getLength());

        return new Frame(bh, null, payload);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.sap.iotservices.xmlparse.IJMSFrameParser#getNewVelocityRequestFrame()
     */
    @Override
    public Frame getNewVelocityRequestFrame() {
        // A request event without arguments, sent on network 0 with no next header.
        NewCoreRequestEvent ev = new NewCoreRequestEventImpl();
        BaseHeader bh = new BaseHeaderImpl(0, protocolType.UNKNOWN,
                serviceTypeCode.wsnLifeService, nextHeaderCode.noHeader,
                dataTypeCode.event, ev.getLength());

        return new Frame(bh, null, ev);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.sap.iotservices.xmlparse.IJMSFrameParser#getVelocityCreationFrame(
     * int)
     */
    @Override
    public Frame getVelocityCreationFrame(int velInstanceID) {
        CoreCreationEvent ev = new CoreCreationEventImpl(-2);
        BaseHeader bh = new BaseHeaderImpl(0, protocolType.UNKNOWN,
                serviceTypeCode.velocityCreatorService, nextHeaderCode.noHeader,
                dataTypeCode.event, ev.getLength());

        return new Frame(bh, null, ev);
    }

    /**
     * Builds a frame carrying an aggregated view service full event.
     * 
     * @param machineInstanceID
     *                            the machine identifier associated to the aggregated view service issuing the full event
     * @param aggregatedViewTypeCode
     *                            the type code of the aggregated view service issuing the full message
     * @return the frame
     */
    @Override
    public Frame getAggregatedViewServiceFullEvent(String machineInstanceID, int aggregatedViewTypeCode) {
        // Sent on network 0 as an aggregated-view service event without a next header.
        AggregatedViewServiceFullEvent ev = new AggregatedViewServiceFullEventImpl(machineInstanceID, aggregatedViewTypeCode);

        BaseHeader bh = new BaseHeaderImpl(0, protocolType.UNKNOWN,
                serviceTypeCode.aggregatedViewService, nextHeaderCode.noHeader,
                dataTypeCode.event, ev.getLength());

        return new Frame(bh, null, ev);
    }

    /**
     * Builds a frame telling an aggregated view service about a network it is responsible for.
     * 
     * @param machineInstanceID
     *                            the machine identifier associated to the aggregated view service handling the network
     * @param netId
     *                            the network id that the aggregated view service will have to handle
     * @param networkToAdd
     *                            whether the network is to be added
     * @return the frame
     */
    @Override
    public Frame getAggregateViewServiceOwnerOfTheNetwork(String machineInstanceID, int netId, boolean networkToAdd) {
        // The network id and the add flag go inside the event, while the base header stays on
        // network 0.
        AggregatedViewServiceOwnerOfNetw ev = new AggregatedViewServiceOwnerOfNetwImpl(machineInstanceID, netId, networkToAdd);

        BaseHeader bh = new BaseHeaderImpl(0, protocolType.UNKNOWN,
                serviceTypeCode.aggregatedViewService, nextHeaderCode.noHeader,
                dataTypeCode.event, ev.getLength());

        return new Frame(bh, null, ev);
    }

    /**
     * Builds a frame carrying the aggregated view configurations of a network.
     * 
     * @param netId
     *                            the network id to which the aggregated view configs are related
     * @param aggregViewConfigForNet
     *                            the aggregated view configuration on the specified network
     * @return the frame
     */
    @Override
    public Frame getAggregatedViewConfigForNetworkFrame(int netId, List<DbAggregatedViewConfig> aggregViewConfigForNet) {
        AggregatedViewConfigsUpdate ev = new AggregatedViewConfigsUpdateImpl(netId, aggregViewConfigForNet);
        // Unlike the other aggregated-view frames, the base header carries the network the
        // configurations belong to.
        BaseHeader bh = new BaseHeaderImpl(netId, protocolType.UNKNOWN,
                serviceTypeCode.aggregatedViewService, nextHeaderCode.noHeader,
                dataTypeCode.event, ev.getLength());

        return new Frame(bh, null, ev);
    }

    @Override
    public Frame getSlaEntityThrottledFrame(ProxyObjIdentifier objIdentifier,
            boolean aboutApiOrDataSLA, boolean isThrottled, String description) {
        SlaEntityThrottled ev = new SlaEntityThrottledImpl(objIdentifier, aboutApiOrDataSLA, isThrottled, description);
        BaseHeader bh = new BaseHeaderImpl(0, protocolType.UNKNOWN,
                serviceTypeCode.persistenceService, nextHeaderCode.noHeader,
                dataTypeCode.event, ev.getLength());

        // Start and arrival time are both set to the time of this call.
        bh.setStartTime(new Date());
        bh.setArrivalTime(new Date());


        return new Frame(bh, null, ev);
    }

    @Override
    public Frame getSytemDiagnosticEventFrame(eventCode ec, Integer netID, IprotocolType protType, String geneticCode,
            IserviceTypeCode serviceType, String message, Date date) {
        // A null network id becomes 0, and a null protocol type becomes UNKNOWN; the same id goes
        // to the event as text.
        int id = 0;
        if (netID != null)
            id = netID;
        if (protType == null)
            protType = protocolType.UNKNOWN;

        SystemStatus event = new SystemStatusImpl(ec, Integer.toString(id),
                geneticCode, serviceType, message, date);

        // create header
        BaseHeader nodeBaseH = new BaseHeaderImpl(id, protType, serviceType,
                dataTypeCode.event, event.getLength());
        nodeBaseH.setNextHeader(nextHeaderCode.noHeader);

        return new Frame(nodeBaseH, null, event);
    }

    @Override
    public Frame getFrameByCopy(Frame f) {
        // Copies only known implementation classes through their copy constructors; any other
        // header or payload type is left null in the copy.
        BaseHeader bh = null;
        com.sap.iotservices.queues.frames.NextHeader nh = null;
        com.sap.iotservices.queues.frames.Payload p = null;

        // A base header that is not a BaseHeaderImpl gives a copy with a null base header.
        if (f.getBHeader() != null && f.getBHeader() instanceof BaseHeaderImpl)
            bh = new BaseHeaderImpl((BaseHeaderImpl) f.getBHeader());

        // The next header is copied with the constructor of its exact class among the three header
        // kinds; any other kind stays null.
        if (f.getNextHeader() != null)
            if (f.getNextHeader() instanceof CommRespHeaderImpl)
                nh = new CommRespHeaderImpl((CommRespHeaderImpl) f.getNextHeader());
            else if (f.getNextHeader() instanceof WSNDataHeaderImpl)
                nh = new WSNDataHeaderImpl((WSNDataHeaderImpl) f.getNextHeader());
            else if (f.getNextHeader() instanceof WSNnodeHeaderImpl)
                nh = new WSNnodeHeaderImpl((WSNnodeHeaderImpl) f.getNextHeader());

        // A payload that is a subclass of PayloadImpl goes through the PayloadImpl copy
        // constructor, so the copy's class is PayloadImpl.
        if (f.getPayload() != null && f.getPayload() instanceof PayloadImpl)
            p = new PayloadImpl((PayloadImpl) f.getPayload());

        return new Frame(bh, nh, p);
    }

    @Override
    public <T extends IProxyXMLSerializable> T getProxyObjFromDBEvent(Frame f, ProxyObjType objType,
            Class<T> clazz, eventCode[] onlyThisEvCodes) {
        if (f == null)
            return null;

        com.sap.iotservices.queues.frames.Payload p = f.getPayload();

        if (p == null || !(p instanceof DBEvent)) {
            return null;
        }

        DBEvent ev = (DBEvent) p;

        // The object type stored in the event must equal the requested one, otherwise the result
        // is null.
        if (objType != ev.getObjType())
            return null;

        IProxyXMLSerializable obj = ev.getDbObj();

        if (obj == null)
            return null;

        // With a filter array, the object is returned only when the event code is in it; an empty
        // array always gives null. Without a filter, any code is accepted.
        if (onlyThisEvCodes != null) {
            for (eventCode ec : onlyThisEvCodes)
                if (ev.getEventCode() == ec)
                    return clazz.cast(obj);
            return null;
        }

        // clazz.cast throws ClassCastException when the stored object is not of the requested
        // class.
        return clazz.cast(obj);
    }

    @Override
    public String toJSON(Object results) {
        return Plat1CommonUtils.toJSON(results);
    }

    @Override
    public <E> E parseJSON(String res, Class<E> clazz) {
        return Plat1CommonUtils.parseJSON(res, clazz);
    }

    @Activate
    void start(Map<?, ?> properties) {
        LOGGER.debug("Starting " + this.getClass());

        // The component name from the activation properties is kept in the static bundleVersion,
        // which the getNodeID debug messages print; without it the value stays unknown.
        if (properties != null && properties.containsKey("component.name")) {
            bundleVersion = properties.get("component.name").toString();
        } else {
            LOGGER.warn("properties are null or don't contain component.name");
        }
        LOGGER.info(this.getClass() + " correctly started");
    }

    @Deactivate
    void stop() {
        LOGGER.info(this.getClass() + " correctly stopped");
    }

}
