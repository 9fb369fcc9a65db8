package com.sap.iotservices.queues.frames.impl;

import com.sap.iotservices.data.WSNdataType;
import com.sap.iotservices.exceptions.JMSFrameValidationException;
import com.sap.iotservices.frames.eventCode;
import com.sap.iotservices.frames.eventScope;
import com.sap.iotservices.network.events.impl.WSNCreationImpl;
import com.sap.iotservices.network.node.events.impl.AlarmEventImpl;
import com.sap.iotservices.network.node.events.impl.NodeEventImpl;
import com.sap.iotservices.queues.frames.IotEvent;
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
import com.sap.iotservices.utils.Pair;
import com.sap.iotservices.ws.info.IProxyXMLSerializable;
import com.sap.iotservices.ws.info.ProxyObjType;
import com.sap.iotservices.ws.proxy.client.ClientGenericProxy;
import com.sap.iotservices.xmlparse.IJMSFrameParser;
import com.sap.iotservices.xsd.frame.Content;
import com.sap.iotservices.xsd.frame.Event;
import com.sap.iotservices.xsd.frame.EventElemDocument;
import com.sap.iotservices.xsd.frame.FrameDocument;
import com.sap.iotservices.xsd.frame.PayloadElemDocument;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Event of no more specific kind, and the forms shared by all event implementations.
 * <p>
 * Binary form of an event payload: the event code (4 bytes), then the arguments ({@link #getEventArgs()}),
 * which are the UTF-8 text of the XML event (code, scope and one args element per argument, as in
 * the frame's eventElem). Each event keeps its own fields as arguments, so the binary and XML forms
 * carry the same content.
 */
public class IotEventImpl extends IotEvent {

    private static final Logger LOGGER = LoggerFactory.getLogger(IotEventImpl.class);

    public IotEventImpl(eventCode evtType, byte[] args) {
        super(evtType, args);
    }

    /**
     * Decodes an event payload and builds the event class its code stands for.
     *
     * @param payload the binary form
     * @param parser the frame parser, to rebuild the proxy objects carried by some events
     * @throws IllegalArgumentException for a payload too short to hold an event code
     */
    public static IotEvent parse(byte[] payload, IJMSFrameParser parser) {
        if (payload == null || payload.length < 4)
            throw new IllegalArgumentException("An event payload needs at least 4 bytes");
        // The first 4 bytes hold the event code (big-endian), and the rest are the arguments.
        return build(eventCode.convert(ByteBuffer.wrap(payload).getInt()),
                Arrays.copyOfRange(payload, 4, payload.length), parser);
    }

    /**
     * Builds the event of an XML event payload.
     *
     * @param xml the payload element of a frame
     * @param parser the frame parser, to rebuild the proxy objects carried by some events
     * @return the event, null when xml is no event
     */
    public static IotEvent parse(XmlObject xml, IJMSFrameParser parser) {
        Event ev;
        try {
            ev = Event.Factory.parse(xml.xmlText());
        } catch (XmlException e) {
            LOGGER.error("Not an event: " + xml.xmlText() + " due to " + e);
            return null;
        }
        // The whole event's XML text serves as the arguments, the same form the binary payload
        // carries, so both parse paths feed the same constructors.
        return build(eventCode.convert((int) ev.getCode()), ev.xmlText().getBytes(StandardCharsets.UTF_8), parser);
    }

    private static IotEvent build(eventCode code, byte[] args, IJMSFrameParser parser) {
        // A code with a class of its own must be listed here. Otherwise it falls to the default
        // below and becomes a SystemStatusImpl or a plain IotEventImpl.
        switch (code) {
        case wsnNodeAlarm:
            return new AlarmEventImpl(code, args);
        case wsnNodeNormalState:
        case wsnNodeModified:
            return new NodeEventImpl(code, args);
        case wsnCreation:
            return new WSNCreationImpl(args);
        case dbObjectCreated:
        case dbObjectModified:
        case dbObjectDeleted:
            // Events that carry proxy objects also get the parser, to rebuild them.
            return new DBEventImpl(args, code, parser);
        case slaEntityThrottled:
            return new SlaEntityThrottledImpl(args, code);
        case newAppGardenUser:
            return new NewAppGardenUserEventImpl(args, code, parser);
        case newCoreRequest:
            return new NewCoreRequestEventImpl(args, code);
        case coreCreation:
            return new CoreCreationEventImpl(args, code);
        case coreBootUp:
            return new CoreBootUpEventImpl(args, code, parser);
        case aggregatedViewServiceFull:
            return new AggregatedViewServiceFullEventImpl(args, code);
        case aggregatedViewServiceOwnerOfNet:
            return new AggregatedViewServiceOwnerOfNetwImpl(args, code);
        case aggregatedViewConfigUpdate:
            return new AggregatedViewConfigsUpdateImpl(args, code);
        case newProtocol:
        case deletedProtocol:
            return new NewProtocolEventImpl(args, code);
        case newVendor:
        case deletedVendor:
            return new NewVendorEventImpl(args, code);
        default:
            if (code.getScope() == eventScope.system)
                return new SystemStatusImpl(args, code);
            return new IotEventImpl(code, args);
        }
    }

    /**
     * @return the binary form of an event payload
     */
    public static byte[] toPayload(eventCode code, byte[] binArgs) {
        // Null arguments give a payload of only the 4-byte code.
        byte[] args = binArgs == null ? new byte[0] : binArgs;
        return ByteBuffer.allocate(4 + args.length).putInt(code.toInt()).put(args).array();
    }

    /**
     * @return the binary form of the arguments
     */
    public static byte[] argsToBytes(eventCode code, List<Pair<?>> args) {
        Event ev = Event.Factory.newInstance();
        fillEvent(ev, code, args);
        return ev.xmlText().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * @return the arguments of their binary form
     * @throws JMSFrameValidationException when the bytes are no XML event
     */
    public static List<Pair<?>> bytesToArgs(byte[] binArgs) {
        Event ev;
        try {
            ev = Event.Factory.parse(new String(binArgs, StandardCharsets.UTF_8));
        } catch (XmlException e) {
            throw new JMSFrameValidationException("Cannot parse event arguments", e);
        }
        List<Pair<?>> args = new ArrayList<Pair<?>>();
        for (Content c : ev.getArgsList()) {
            // An absent data type gives WSNdataType.UNKNOWN.
            WSNdataType type = FrameCodec.fromXmlType(c.getDataType());
            // Bytes win over text. Text is converted by the data type, so a BOOLEAN "true" comes
            // back as Boolean.TRUE.
            Object value = c.getBin() != null ? c.getBin() : FrameCodec.toValue(c.getTxt(), type);
            args.add(new Pair<Object>(c.getKey(), value, type));
        }
        return args;
    }

    /**
     * @return the XML form of an event payload
     */
    public static PayloadElemDocument toXML(eventCode code, List<Pair<?>> args) {
        EventElemDocument doc = EventElemDocument.Factory.newInstance();
        fillEvent(doc.addNewEventElem(), code, args);
        return doc;
    }

    private static void fillEvent(Event ev, eventCode code, List<Pair<?>> args) {
        ev.setCode(code.toInt());
        // The scope is always taken from the code and is never set separately.
        ev.setScope(code.getScope().getCode());
        if (args == null)
            return;
        for (Pair<?> arg : args) {
            Content c = ev.addNewArgs();
            c.setKey(arg.getKey());
            c.setDataType(FrameCodec.toXmlType(arg.getType()));
            // A byte array is stored as bin and any other value as text. A null value writes only
            // key and type and reads back as null.
            if (arg.getValue() instanceof byte[])
                c.setBin((byte[]) arg.getValue());
            else if (arg.getValue() != null)
                c.setTxt(arg.getValue().toString());
        }
    }

    /**
     * Adds an argument; a null value adds none, an enum is kept by its name.
     */
    public static void addArg(List<Pair<?>> args, String key, Object value) {
        if (value == null)
            return;
        // An enum is kept by its name so that enumArg can rebuild it with valueOf.
        if (value instanceof Enum)
            value = ((Enum<?>) value).name();
        // The data type is derived from the value, so bytesToArgs can restore its class.
        WSNdataType type = value instanceof byte[] ? WSNdataType.ByteBlob : WSNdataType.toWSNdataType(value);
        args.add(new Pair<Object>(key, value, type));
    }

    /**
     * @return the value of the first argument of the key, null for none
     */
    public static Object arg(List<Pair<?>> args, String key) {
        if (args != null) {
            for (Pair<?> p : args) {
                // Keys may repeat, and only the first value is returned here. args returns them
                // all.
                if (key.equals(p.getKey()))
                    return p.getValue();
            }
        }
        return null;
    }

    /**
     * @return the values of all arguments of the key, in their order
     */
    public static List<Object> args(List<Pair<?>> args, String key) {
        List<Object> values = new ArrayList<Object>();
        if (args != null) {
            for (Pair<?> p : args) {
                if (key.equals(p.getKey()))
                    values.add(p.getValue());
            }
        }
        return values;
    }

    public static String strArg(List<Pair<?>> args, String key) {
        Object v = arg(args, key);
        return v == null ? null : v.toString();
    }

    public static long longArg(List<Pair<?>> args, String key, long dflt) {
        Object v = arg(args, key);
        // Only Number values count, so a value read back as text, e.g. one whose data type had no
        // numeric class, gives dflt.
        return v instanceof Number ? ((Number) v).longValue() : dflt;
    }

    public static boolean boolArg(List<Pair<?>> args, String key) {
        // Only Boolean.TRUE counts. The text "true" stored without the BOOLEAN type gives false.
        return Boolean.TRUE.equals(arg(args, key));
    }

    public static <E extends Enum<E>> E enumArg(List<Pair<?>> args, String key, Class<E> clazz) {
        String name = strArg(args, key);
        try {
            // An unknown name gives null instead of an exception.
            return name == null ? null : Enum.valueOf(clazz, name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * @return the XML text of a proxy object, null for none
     */
    public static String proxyXml(IProxyXMLSerializable obj) {
        return obj == null ? null : String.valueOf(obj.getXMLSerialization(false));
    }

    /**
     * Rebuilds a proxy object of its XML text.
     *
     * @return the object, null when it cannot be rebuilt
     */
    public static IProxyXMLSerializable toProxy(Object xml, ProxyObjType type, IJMSFrameParser parser) {
        if (xml == null || type == null)
            return null;
        try {
            return ClientGenericProxy.buildFromXML(xml.toString(), type, parser);
        } catch (ReflectiveOperationException | RuntimeException e) {
            LOGGER.error("Cannot rebuild the " + type + " of an event due to " + e);
            return null;
        }
    }

    @Override
    protected void serialize() {
        // The payload is the 4-byte code followed by binArgs.
        payload = toPayload(evtType, binArgs);
    }

    @Override
    protected byte[] serializeArgs() {
        return argsToBytes(evtType, eventArgs);
    }

    @Override
    protected void parseArgs(byte[] args) {
        eventArgs = bytesToArgs(args);
    }

    @Override
    protected void buildXMLPayload() {
        // The XML payload is the same XML text the binary form carries as its arguments.
        xmlPayload = new String(serializeArgs(), StandardCharsets.UTF_8);
    }

    @Override
    public PayloadElemDocument fillXMLFrame(FrameDocument.Frame frame) {
        // The frame is left unchanged. The event element comes back as a new document.
        return toXML(evtType, eventArgs);
    }
}
