package com.sap.iotservices.ws.proxy.client;

import com.sap.iotservices.ws.info.IProxyXMLSerializable;
import com.sap.iotservices.ws.info.ProxyObjType;
import com.sap.iotservices.ws.proxy.IProxyJMSFactorySettable;
import com.sap.iotservices.ws.proxy.IProxyJSONSerializable;
import com.sap.iotservices.ws.proxy.ProxyObjectTypeUtils;
import com.sap.iotservices.xmlparse.IJMSFrameParser;

import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.function.DoubleConsumer;
import java.util.function.IntConsumer;
import java.util.function.LongConsumer;


import org.apache.xmlbeans.XmlObject;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Common base of the client proxies: each one wraps an XMLBeans document of the proxy schema and
 * travels through JAXB as the cached XML text of its <code>xmlStr</code> property.
 */
public abstract class ClientGenericProxy implements IProxyXMLSerializable, IProxyJSONSerializable {

    private static final long     serialVersionUID = 4236613950462170911L;

    /** A Logger object shared by all the proxies. */
    protected static final Logger LOGGER           = LoggerFactory.getLogger(ClientGenericProxy.class);

    /** Prefix the proxy documents use for their namespace in the XML text. */
    private static final String   PROXY_PREFIX     = "prox";

    /** Name of the JSON field holding the XML text in the proxies' JAXB/JSON (swagger) notation. */
    private static final String   XML_STR          = "xmlStr";

    /**
     * Upper-case digits, so toHexStr gives "0AFF" for the bytes 0x0A and 0xFF.
     */
    private static final char[]   HEX              = "0123456789ABCDEF".toCharArray();

    /**
     * Cached XML serialization of the wrapped document; setters refresh it. JAXB maps it through
     * getXmlStr/setXmlStr, so that an unmarshalled proxy parses its document.
     */
    protected String              xmlStr           = null;

    /**
     * Replaces the wrapped document with the one parsed from the given XML text.
     *
     * @param xmlStr the XML text of the document
     */
    public abstract void setXmlStr(String xmlStr);

    /**
     * @return the XML text of the wrapped document
     */
    public abstract String getXmlStr();

    /**
     * The XML text of the wrapped document, whatever the requested formatting.
     */
    @Override
    public Object getXMLSerialization(boolean formattedOut) {
        // The formattedOut flag is ignored.
        return this.getXmlStr();
    }

    /**
     * Refreshes the cached XML text from the wrapped document, so that what JAXB sends is the
     * current content.
     */
    @Override
    public void prepareForXMLSerialization() {
        // When there is no document, the cached text is left as it is.
        XmlObject doc = this.getXmlObjDoc();
        if (doc != null) {
            this.xmlStr = doc.xmlText();
        }
    }

    /**
     * Two proxies of the same class holding the same id share the primary key.
     */
    @Override
    public boolean equalsPk(Object obj) {
        if (this == obj) {
            return true;
        }
        // An exact class check rather than instanceof, so proxies of two different subclasses
        // never share a key even when their ids are equal.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return this.getId() == ((IProxyXMLSerializable) obj).getId();
    }

    /**
     * Depends on the class only, so that the subclasses can start from it and stay consistent
     * with equals whatever the state of their document.
     */
    @Override
    public int hashCode() {
        // On its own this puts every instance of a class in one bucket. Subclasses mix in fields
        // that equals also compares, as ClientProxyPlatUser does.
        return getClass().getName().hashCode();
    }

    /**
     * Fills this proxy from a string in JSON format or, failing that, in XML format.
     *
     * @param str the serialized proxy
     * @param rootTag the prefixed root element of the document (e.g. "prox:Link"), or null
     */
    protected void parseSerializedString(String str, String rootTag) {
        try {
            // A JSON object with an xmlStr field is the swagger form and carries XML. Any other
            // JSON object is the proxy's own field-by-field form.
            if (new JSONObject(str).has(XML_STR)) {
                this.setXmlStr(fromSwaggerJSONtoXMLString(str, rootTag));
            } else {
                this.fromJSONString(str);
            }
        } catch (Exception e) {
            // Reached when the text is not JSON (JSONObject throws on XML text) or when
            // fromJSONString fails. Either way the text is then read as XML.
            LOGGER.debug("The object was NOT in json format...try to de-serialize it as a xml string.", e);
            this.setXmlStr(fromSwaggerJSONtoXMLString(str, rootTag));
        }
    }

    /**
     * Turns a proxy written in swagger notation into the XML text of its document: the JSON form
     * <code>{"xmlStr": "..."}</code> gives its XML text, and a root element written with the given
     * prefixed name but without the declaration of its namespace gets it.
     *
     * @param str the proxy in XML text or in swagger JSON notation
     * @param rootTag the prefixed root element of the document (e.g. "prox:Cluster"), or null
     * @return the XML text of the document
     */
    public static String fromSwaggerJSONtoXMLString(String str, String rootTag) {
        if (str == null) {
            return null;
        }
        String xml = str.trim();
        // Only text that starts with a brace is tried as JSON; XML text goes straight to the
        // namespace step.
        if (xml.startsWith("{")) {
            try {
                xml = new JSONObject(xml).getString(XML_STR).trim();
            } catch (JSONException e) {
                // A JSON object without xmlStr carries on as its whole trimmed text.
                LOGGER.debug("No {} field in the given JSON string", XML_STR, e);
            }
        }
        if (rootTag == null) {
            return xml;
        }
        // nameEnd is the index just past the tag name. For "prox:Link" found at 0, nameEnd is 0 +
        // 9 + 1 = 10.
        int start = xml.indexOf("<" + rootTag);
        int nameEnd = start + rootTag.length() + 1;
        // The character at nameEnd must end the name, so "<prox:Link" does not match
        // "<prox:LinkList". A missing tag, or one that ends the text, is returned unchanged.
        if (start < 0 || nameEnd >= xml.length()
                || !(Character.isWhitespace(xml.charAt(nameEnd)) || xml.charAt(nameEnd) == '>' || xml.charAt(nameEnd) == '/')) {
            return xml;
        }
        int colon = rootTag.indexOf(':');
        // When rootTag has no prefix, the default prefix is the one declared.
        String prefix = colon > 0 ? rootTag.substring(0, colon) : PROXY_PREFIX;
        int tagEnd = xml.indexOf('>', nameEnd);
        // Only the start tag is searched for an existing declaration; an unclosed tag searches the
        // rest of the text.
        String startTag = tagEnd < 0 ? xml.substring(nameEnd) : xml.substring(nameEnd, tagEnd);
        if (startTag.contains("xmlns:" + prefix + "=")) {
            return xml;
        }
        // The declaration goes right after the name, so <prox:Link id="1"> becomes <prox:Link
        // xmlns:prox="NAMESPACE" id="1">.
        return xml.substring(0, nameEnd) + " xmlns:" + prefix + "=\"" + NAMESPACE + "\"" + xml.substring(nameEnd);
    }

    /**
     * Builds the client proxy of the given type from the XML text of its document.
     *
     * @param xml the XML text of the document
     * @param type the type of the proxy
     * @param frameFactory the frame parser handed to proxies that need one, or null
     * @return the proxy
     * @throws ReflectiveOperationException if the proxy class cannot be instantiated
     */
    public static IProxyXMLSerializable buildFromXML(String xml, ProxyObjType type, IJMSFrameParser frameFactory)
            throws ReflectiveOperationException {
        // The proxy class needs a no-argument constructor, and it must extend ClientGenericProxy
        // or the cast throws ClassCastException.
        ClientGenericProxy proxy = (ClientGenericProxy) ProxyObjectTypeUtils.getProxyClass(type).getDeclaredConstructor()
                .newInstance();
        // The frame parser is set before setXmlStr runs, so it is already in place when the
        // document is parsed.
        if (frameFactory != null && proxy instanceof IProxyJMSFactorySettable) {
            ((IProxyJMSFactorySettable) proxy).setFrameFactory(frameFactory);
        }
        // Subclasses such as ClientProxyPlatUser log a parse failure instead of throwing it, so
        // the proxy comes back with its empty document.
        proxy.setXmlStr(xml);
        return proxy;
    }

    /**
     * Logs the XML serialization of a proxy (its string form for other objects).
     *
     * @param obj the object to print
     */
    public static void printXML(Object obj) {
        if (obj instanceof IProxyXMLSerializable) {
            // The placeholder delays building the message text, but getXMLSerialization is still
            // called even when debug logging is off.
            LOGGER.debug("{}", ((IProxyXMLSerializable) obj).getXMLSerialization(true));
        } else {
            LOGGER.debug("{}", obj);
        }
    }

    // -------- Comparison helpers (START) ---------------------------------
    /**
     * Null-safe comparison; primitives come boxed.
     */
    protected static boolean equalsObj(Object a, Object b) {
        // Boxed ints compare by value here, not by identity as == on Integer would.
        return Objects.equals(a, b);
    }

    /**
     * Null-safe, element by element and in order.
     */
    protected static boolean equalsList(List<?> a, List<?> b) {
        // List.equals needs the same size and equal elements. Two nulls are equal; null and an
        // empty list are not.
        return Objects.equals(a, b);
    }
    // -------- Comparison helpers (END) -----------------------------------

    // -------- Hex helpers (START) ----------------------------------------
    /**
     * @param bytes the bytes to print
     * @return the bytes as hex digits, two per byte, or null for null
     */
    protected static String toHexStr(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        // Two characters per byte, so the initial capacity is exact.
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking after the shift drops the sign-extended bits, so byte -1 gives index 15
            // twice, "FF".
            sb.append(HEX[(b >> 4) & 0x0F]).append(HEX[b & 0x0F]);
        }
        return sb.toString();
    }

    /**
     * @param hex hex digits, two per byte
     * @return the bytes, or null for null
     * @throws IllegalArgumentException if the string is not made of pairs of hex digits
     */
    protected static byte[] fromHexStr(String hex) {
        if (hex == null) {
            return null;
        }
        // Checked first so that the loop always reads complete pairs and never runs past the end.
        if (hex.length() % 2 != 0) {
            throw new IllegalArgumentException("Odd number of hex digits in " + hex);
        }
        byte[] res = new byte[hex.length() / 2];
        for (int i = 0; i < res.length; i++) {
            // Character.digit accepts either case and returns -1 for a character that is not a hex
            // digit.
            int hi = Character.digit(hex.charAt(2 * i), 16);
            int lo = Character.digit(hex.charAt(2 * i + 1), 16);
            if (hi < 0 || lo < 0) {
                throw new IllegalArgumentException("Not a hex string: " + hex);
            }
            // The cast wraps values above 127, so "FF" gives byte -1.
            res[i] = (byte) ((hi << 4) | lo);
        }
        return res;
    }
    // -------- Hex helpers (END) ------------------------------------------

    // -------- JSON helpers (START) ---------------------------------------
    // Each one hands the value of the key to the setter only when the key is present and not null.

    private static boolean hasValue(JSONObject obj, String key) {
        // A key holding JSON null counts as absent. The setter is then not called and the field
        // keeps its current value.
        return obj.has(key) && !obj.isNull(key);
    }

    protected static void setJsonString(JSONObject obj, String key, Consumer<String> setter) {
        if (hasValue(obj, key)) {
            setter.accept(obj.getString(key));
        }
    }

    protected static void setJsonInt(JSONObject obj, String key, IntConsumer setter) {
        if (hasValue(obj, key)) {
            setter.accept(obj.getInt(key));
        }
    }

    protected static void setJsonLong(JSONObject obj, String key, LongConsumer setter) {
        if (hasValue(obj, key)) {
            setter.accept(obj.getLong(key));
        }
    }

    protected static void setJsonShort(JSONObject obj, String key, Consumer<Short> setter) {
        if (hasValue(obj, key)) {
            // The cast keeps the low 16 bits, so 70000 becomes 4464. The same applies to each
            // element in setJsonShortArray.
            setter.accept((short) obj.getInt(key));
        }
    }

    protected static void setJsonBoolean(JSONObject obj, String key, Consumer<Boolean> setter) {
        if (hasValue(obj, key)) {
            setter.accept(obj.getBoolean(key));
        }
    }

    protected static void setJsonFloat(JSONObject obj, String key, Consumer<Float> setter) {
        if (hasValue(obj, key)) {
            setter.accept(obj.getFloat(key));
        }
    }

    protected static void setJsonDouble(JSONObject obj, String key, DoubleConsumer setter) {
        if (hasValue(obj, key)) {
            setter.accept(obj.getDouble(key));
        }
    }

    protected static void setJsonIntArray(JSONObject obj, String key, Consumer<int[]> setter) {
        if (hasValue(obj, key)) {
            // getJSONArray throws JSONException when the value is not an array. An empty array
            // still hands a non-null, empty array to the setter.
            JSONArray array = obj.getJSONArray(key);
            int[] res = new int[array.length()];
            for (int i = 0; i < res.length; i++) {
                res[i] = array.getInt(i);
            }
            setter.accept(res);
        }
    }

    protected static void setJsonShortArray(JSONObject obj, String key, Consumer<short[]> setter) {
        if (hasValue(obj, key)) {
            JSONArray array = obj.getJSONArray(key);
            short[] res = new short[array.length()];
            for (int i = 0; i < res.length; i++) {
                res[i] = (short) array.getInt(i);
            }
            setter.accept(res);
        }
    }

    protected static void setJsonStringArray(JSONObject obj, String key, Consumer<String[]> setter) {
        if (hasValue(obj, key)) {
            JSONArray array = obj.getJSONArray(key);
            String[] res = new String[array.length()];
            for (int i = 0; i < res.length; i++) {
                res[i] = array.getString(i);
            }
            setter.accept(res);
        }
    }
    // -------- JSON helpers (END) -----------------------------------------
}
