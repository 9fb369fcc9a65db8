/*
 * Gives typed XML access to a document whose root is a single network element, built on the
 * XmlBeans runtime. The outer interface resolves the document's schema type and exposes the root
 * through getNetwork, setNetwork and addNewNetwork. The nested Network interface holds one
 * accessor group per child element: a plain getter and setter for Java values, an x-prefixed pair
 * for the typed XmlObject view, and, for some elements, isSet and unset methods. The two Factory
 * classes resolve through the context type loader. Parsing and validating streams are offered for
 * the whole document, while a lone Network can only be created empty.
 */
package com.sap.iotservices.xsd.ws.proxy;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlBoolean;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlFloat;
import org.apache.xmlbeans.XmlInt;
import org.apache.xmlbeans.XmlLong;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlShort;
import org.apache.xmlbeans.XmlString;

/**
 * Implementations come from the schema type system, so callers get instances only through Factory
 * or XmlBeans loaders, never with new.
 */
public interface NetworkDocument extends XmlObject
{
    /**
     * Resolved once when the interface is initialised, from the type system found on this
     * interface's class loader; every Factory call below passes this handle so the loader builds
     * or parses exactly this document type.
     */
    public static final SchemaType type = (SchemaType)
        XmlBeans.typeSystemForClassLoader(NetworkDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("network6e65doctype");

    /**
     * Returns the root network element of this document, the single entry point to all the fields
     * declared in Network.
     */
    public Network getNetwork();

    public void setNetwork(Network network);

    /**
     * Creates a new, empty network element as the document root and returns it, so a fresh
     * document is built with Factory.newInstance() and then this call before any setter.
     */
    public Network addNewNetwork();

    /**
     * The network element.
     */
    public interface Network extends XmlObject
    {
        /**
         * Resolved from the same type system as the document type, so a Network reached through
         * getNetwork and one made by Network.Factory share this SchemaType.
         */
        public static final SchemaType type = (SchemaType)
            XmlBeans.typeSystemForClassLoader(Network.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("networkaa5felemtype");

        /**
         * Each field follows one pattern: getId/setId work on the Java int, while xgetId/xsetId
         * work on the XmlInt node, which keeps the schema type and can be validated on its own.
         */
        public int getId();

        public XmlInt xgetId();

        public void setId(int id);

        public void xsetId(XmlInt id);

        public String getPanId();

        public XmlString xgetPanId();

        public void setPanId(String panId);

        public void xsetPanId(XmlString panId);

        public String getStubId();

        public XmlString xgetStubId();

        public void setStubId(String stubId);

        public void xsetStubId(XmlString stubId);

        /**
         * The Java short keeps values from -32768 to 32767, so a type code must fit that range
         * before it is passed to setType.
         */
        public short getType();

        public XmlShort xgetType();

        public void setType(short type);

        public void xsetType(XmlShort xtype);

        public String getLabel();

        public XmlString xgetLabel();

        public void setLabel(String label);

        public void xsetLabel(XmlString label);

        public String getDescr();

        public XmlString xgetDescr();

        public void setDescr(String descr);

        public void xsetDescr(XmlString descr);

        public int getChannel();

        public XmlInt xgetChannel();

        /**
         * Channel is one of the fields with isSet and unset; use isSetChannel to tell an absent
         * channel element from one that holds a stored number before trusting getChannel.
         */
        public boolean isSetChannel();

        public void setChannel(int channel);

        public void xsetChannel(XmlInt channel);

        /**
         * Removes the channel element, after which isSetChannel reports false; the same pair
         * exists for the frequency, vendor, tenant owner, core id, LAN endpoint, status and time
         * delta fields.
         */
        public void unsetChannel();

        /**
         * Minimum and maximum frequency are stored as separate optional floats; no method here
         * checks that the minimum stays below the maximum.
         */
        public float getMinFrequency();

        public XmlFloat xgetMinFrequency();

        public boolean isSetMinFrequency();

        public void setMinFrequency(float minFrequency);

        public void xsetMinFrequency(XmlFloat minFrequency);

        public void unsetMinFrequency();

        public float getMaxFrequency();

        public XmlFloat xgetMaxFrequency();

        public boolean isSetMaxFrequency();

        public void setMaxFrequency(float maxFrequency);

        public void xsetMaxFrequency(XmlFloat maxFrequency);

        public void unsetMaxFrequency();

        public String getIpAddr();

        public XmlString xgetIpAddr();

        public void setIpAddr(String ipAddr);

        public void xsetIpAddr(XmlString ipAddr);

        /**
         * As a Java short the port spans -32768 to 32767; for example 8080 fits directly, so
         * callers must keep the value in that range.
         */
        public short getTcpPort();

        public XmlShort xgetTcpPort();

        public void setTcpPort(short tcpPort);

        public void xsetTcpPort(XmlShort tcpPort);

        /**
         * Declared with no isSet or unset, like the id, label, address and gateway fields, so
         * these accessors give no way to remove or test for the element.
         */
        public long getCreation();

        public XmlLong xgetCreation();

        public void setCreation(long creation);

        public void xsetCreation(XmlLong creation);

        public long getVendor();

        public XmlLong xgetVendor();

        public boolean isSetVendor();

        public void setVendor(long vendor);

        public void xsetVendor(XmlLong vendor);

        public void unsetVendor();

        public int getTenantOwner();

        public XmlInt xgetTenantOwner();

        public boolean isSetTenantOwner();

        public void setTenantOwner(int tenantOwner);

        public void xsetTenantOwner(XmlInt tenantOwner);

        public void unsetTenantOwner();

        public int getCoreId();

        public XmlInt xgetCoreId();

        public boolean isSetCoreId();

        public void setCoreId(int coreId);

        public void xsetCoreId(XmlInt coreId);

        public void unsetCoreId();

        public boolean getUseLanEndpoint();

        public XmlBoolean xgetUseLanEndpoint();

        public boolean isSetUseLanEndpoint();

        public void setUseLanEndpoint(boolean useLanEndpoint);

        public void xsetUseLanEndpoint(XmlBoolean useLanEndpoint);

        public void unsetUseLanEndpoint();

        /**
         * The status arrives as a long, and its typed view below is NetStatusType rather than a
         * plain XmlLong, the same type used by NetStatusTypeCode.xgetCode.
         */
        public long getStatus();

        public NetStatusType xgetStatus();

        public boolean isSetStatus();

        public void setStatus(long status);

        public void xsetStatus(NetStatusType status);

        public void unsetStatus();

        public long getTimeDelta();

        public XmlLong xgetTimeDelta();

        public boolean isSetTimeDelta();

        public void setTimeDelta(long timeDelta);

        public void xsetTimeDelta(XmlLong timeDelta);

        public void unsetTimeDelta();

        /**
         * Unlike useLanEndpoint, this flag has no isSet or unset, so it can only be read or
         * overwritten.
         */
        public boolean getUseLocalDM();

        public XmlBoolean xgetUseLocalDM();

        public void setUseLocalDM(boolean useLocalDM);

        public void xsetUseLocalDM(XmlBoolean useLocalDM);

        public long getLocalDMLastUpdate();

        public XmlLong xgetLocalDMLastUpdate();

        public void setLocalDMLastUpdate(long localDMLastUpdate);

        public void xsetLocalDMLastUpdate(XmlLong localDMLastUpdate);

        public String getGwVersion();

        public XmlString xgetGwVersion();

        public void setGwVersion(String gwVersion);

        public void xsetGwVersion(XmlString gwVersion);

        public String getGwOSVersion();

        public XmlString xgetGwOSVersion();

        public void setGwOSVersion(String gwOSVersion);

        public void xsetGwOSVersion(XmlString gwOSVersion);

        public long getGwTotalMemory();

        public XmlLong xgetGwTotalMemory();

        public void setGwTotalMemory(long gwTotalMemory);

        public void xsetGwTotalMemory(XmlLong gwTotalMemory);

        public long getGwTotalSpace();

        public XmlLong xgetGwTotalSpace();

        public void setGwTotalSpace(long gwTotalSpace);

        public void xsetGwTotalSpace(XmlLong gwTotalSpace);

        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        public static final class Factory
        {
            /**
             * Builds a detached network element with default options; unlike the document Factory
             * it offers no parse methods, so a Network read from XML comes from
             * NetworkDocument.getNetwork.
             */
            public static Network newInstance() {
              return (Network) XmlBeans.getContextTypeLoader().newInstance( Network.type, null ); }

            public static Network newInstance(XmlOptions options) {
              return (Network) XmlBeans.getContextTypeLoader().newInstance( Network.type, options ); }

            private Factory() { } // No instance of this class allowed
        }
    }

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    public static final class Factory
    {
        /**
         * Creates an empty document with no root yet; call addNewNetwork before reading
         * getNetwork.
         */
        public static NetworkDocument newInstance() {
          return (NetworkDocument) XmlBeans.getContextTypeLoader().newInstance( NetworkDocument.type, null ); }

        public static NetworkDocument newInstance(XmlOptions options) {
          return (NetworkDocument) XmlBeans.getContextTypeLoader().newInstance( NetworkDocument.type, options ); }

        /** @param xmlAsString the string value to parse */
        public static NetworkDocument parse(java.lang.String xmlAsString) throws XmlException {
          // Passing null options makes the loader use its defaults, and each overload pairs with a
          // twin that takes explicit XmlOptions for the same input source.
          return (NetworkDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, NetworkDocument.type, null ); }

        /** @param xmlAsString the string value to parse */
        public static NetworkDocument parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (NetworkDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, NetworkDocument.type, options ); }

        /** @param file the file from which to load an xml document */
        public static NetworkDocument parse(java.io.File file) throws XmlException, java.io.IOException {
          return (NetworkDocument) XmlBeans.getContextTypeLoader().parse( file, NetworkDocument.type, null ); }

        /** @param file the file from which to load an xml document */
        public static NetworkDocument parse(java.io.File file, XmlOptions options) throws XmlException, java.io.IOException {
          return (NetworkDocument) XmlBeans.getContextTypeLoader().parse( file, NetworkDocument.type, options ); }

        public static NetworkDocument parse(java.net.URL u) throws XmlException, java.io.IOException {
          return (NetworkDocument) XmlBeans.getContextTypeLoader().parse( u, NetworkDocument.type, null ); }

        public static NetworkDocument parse(java.net.URL u, XmlOptions options) throws XmlException, java.io.IOException {
          return (NetworkDocument) XmlBeans.getContextTypeLoader().parse( u, NetworkDocument.type, options ); }

        public static NetworkDocument parse(java.io.InputStream is) throws XmlException, java.io.IOException {
          return (NetworkDocument) XmlBeans.getContextTypeLoader().parse( is, NetworkDocument.type, null ); }

        public static NetworkDocument parse(java.io.InputStream is, XmlOptions options) throws XmlException, java.io.IOException {
          return (NetworkDocument) XmlBeans.getContextTypeLoader().parse( is, NetworkDocument.type, options ); }

        public static NetworkDocument parse(java.io.Reader r) throws XmlException, java.io.IOException {
          return (NetworkDocument) XmlBeans.getContextTypeLoader().parse( r, NetworkDocument.type, null ); }

        public static NetworkDocument parse(java.io.Reader r, XmlOptions options) throws XmlException, java.io.IOException {
          return (NetworkDocument) XmlBeans.getContextTypeLoader().parse( r, NetworkDocument.type, options ); }

        public static NetworkDocument parse(javax.xml.stream.XMLStreamReader sr) throws XmlException {
          return (NetworkDocument) XmlBeans.getContextTypeLoader().parse( sr, NetworkDocument.type, null ); }

        public static NetworkDocument parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws XmlException {
          return (NetworkDocument) XmlBeans.getContextTypeLoader().parse( sr, NetworkDocument.type, options ); }

        public static NetworkDocument parse(org.w3c.dom.Node node) throws XmlException {
          return (NetworkDocument) XmlBeans.getContextTypeLoader().parse( node, NetworkDocument.type, null ); }

        public static NetworkDocument parse(org.w3c.dom.Node node, XmlOptions options) throws XmlException {
          return (NetworkDocument) XmlBeans.getContextTypeLoader().parse( node, NetworkDocument.type, options ); }

        /**
         * Same parse path as the overloads above, but reading from the XmlBeans XMLInputStream
         * event API, which can also throw its own XMLStreamException.
         */
        public static NetworkDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (NetworkDocument) XmlBeans.getContextTypeLoader().parse( xis, NetworkDocument.type, null ); }

        public static NetworkDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (NetworkDocument) XmlBeans.getContextTypeLoader().parse( xis, NetworkDocument.type, options ); }

        /**
         * Wraps the given stream so its events are checked against NetworkDocument.type while they
         * are read, rather than parsing the whole document first.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, NetworkDocument.type, null ); }

        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, NetworkDocument.type, options ); }

        /**
         * The private constructor keeps this a static-only holder, so instances of the document
         * come only from its static methods.
         */
        private Factory() { } // No instance of this class allowed
    }
}
