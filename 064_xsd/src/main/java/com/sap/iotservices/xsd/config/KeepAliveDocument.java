/*
 * Gives typed XML access, through the XMLBeans runtime, to a document whose root element carries
 * one boolean setting, stopSystemOnFault. The document interface and its nested element interface
 * each bind to a SchemaType. That type is resolved when the interface initializes, from a compiled
 * type system found through the interface's own class loader. Callers get a document from the
 * outer Factory, either empty through newInstance or filled through a parse overload. They then
 * reach the element with getKeepAlive or addNewKeepAlive and read or write the flag. Every factory
 * method goes through the thread's context type loader and passes the resolved type, so the result
 * can be cast to this interface.
 */
package com.sap.iotservices.xsd.config;

import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

public interface KeepAliveDocument extends org.apache.xmlbeans.XmlObject
{
    /**
     * Resolved once when the interface is initialized, and every Factory method below hands this
     * SchemaType to the type loader, so all of them depend on the named type system and handle
     * being found through this class loader.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(KeepAliveDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("keepalive27a6doctype");
    
    /**
     * An empty document from Factory.newInstance has no root element yet, so create one with
     * addNewKeepAlive or setKeepAlive before working with it.
     */
    KeepAlive getKeepAlive();

    /**
     * Sets the root element from an existing KeepAlive bean, for example one built with
     * KeepAlive.Factory.
     */
    void setKeepAlive(KeepAlive keepAlive);

    /**
     * Creates an empty root element inside this document and returns it, so the flag can then be
     * set on the returned bean.
     */
    KeepAlive addNewKeepAlive();

    /**
     * Bean for the root element itself, and stopSystemOnFault is the only value it exposes here.
     */
    public interface KeepAlive extends XmlObject
    {
        /**
         * Uses the same type system as the document type above but a different handle, so it
         * resolves the element's own type rather than the document type.
         */
        public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(KeepAlive.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("keepalive9d5aelemtype");
        
        /**
         * Plain Java view of the flag; use xgetStopSystemOnFault when the schema-level value
         * object is needed instead of a primitive.
         */
        boolean getStopSystemOnFault();

        /**
         * Returns the value as an XmlBoolean, which lets callers work with the XML-level value
         * rather than a Java boolean.
         */
        org.apache.xmlbeans.XmlBoolean xgetStopSystemOnFault();

        /**
         * Writes the flag from a Java boolean.
         */
        void setStopSystemOnFault(boolean stopSystemOnFault);

        /**
         * Writes the flag from an XmlBoolean value object, the counterpart of
         * xgetStopSystemOnFault.
         */
        void xsetStopSystemOnFault(org.apache.xmlbeans.XmlBoolean stopSystemOnFault);

        /**
         * Creates standalone KeepAlive beans not attached to any document; there are no parse
         * methods here, so XML input goes through the outer document Factory.
         */
        public static final class Factory
        {
            /**
             * Passing null options asks the loader for its default behaviour; the overload below
             * lets callers supply XmlOptions.
             */
            public static KeepAlive newInstance() {
                return (KeepAlive) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( KeepAlive.type, null ); }

            public static KeepAlive newInstance(XmlOptions options) {
                return (KeepAlive) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( KeepAlive.type, options ); }

            private Factory() { } // No instance of this class allowed
        }
    }
    
    /**
     * Entry point for building or reading whole documents; the methods differ only in the input
     * source and in whether XmlOptions are given, where null means defaults.
     */
    public static final class Factory
    {
        public static KeepAliveDocument newInstance() {
            return (KeepAliveDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( KeepAliveDocument.type, null ); }

        public static KeepAliveDocument newInstance(XmlOptions options) {
            return (KeepAliveDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( KeepAliveDocument.type, options ); }

        /**
         * Parses XML text with the document type as the expected type and casts the result;
         * malformed input surfaces as XmlException.
         */
        public static KeepAliveDocument parse(java.lang.String xmlAsString) throws XmlException {
            return (KeepAliveDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, KeepAliveDocument.type, null ); }

        public static KeepAliveDocument parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
            return (KeepAliveDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, KeepAliveDocument.type, options ); }

        /**
         * The File, URL, InputStream and Reader overloads also declare IOException, because they
         * read from an outside source before parsing.
         */
        public static KeepAliveDocument parse(java.io.File file) throws XmlException, java.io.IOException {
            return (KeepAliveDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, KeepAliveDocument.type, null ); }

        public static KeepAliveDocument parse(java.io.File file, XmlOptions options) throws XmlException, java.io.IOException {
            return (KeepAliveDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, KeepAliveDocument.type, options ); }

        public static KeepAliveDocument parse(java.net.URL u) throws XmlException, java.io.IOException {
            return (KeepAliveDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, KeepAliveDocument.type, null ); }

        public static KeepAliveDocument parse(java.net.URL u, XmlOptions options) throws XmlException, java.io.IOException {
            return (KeepAliveDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, KeepAliveDocument.type, options ); }

        public static KeepAliveDocument parse(java.io.InputStream is) throws XmlException, java.io.IOException {
            return (KeepAliveDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, KeepAliveDocument.type, null ); }

        public static KeepAliveDocument parse(java.io.InputStream is, XmlOptions options) throws XmlException, java.io.IOException {
            return (KeepAliveDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, KeepAliveDocument.type, options ); }

        public static KeepAliveDocument parse(java.io.Reader r) throws XmlException, java.io.IOException {
            return (KeepAliveDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, KeepAliveDocument.type, null ); }

        public static KeepAliveDocument parse(java.io.Reader r, XmlOptions options) throws XmlException, java.io.IOException {
            return (KeepAliveDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, KeepAliveDocument.type, options ); }

        /**
         * StAX and DOM node overloads take input that is already parsed, so they declare only
         * XmlException.
         */
        public static KeepAliveDocument parse(javax.xml.stream.XMLStreamReader sr) throws XmlException {
            return (KeepAliveDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, KeepAliveDocument.type, null ); }

        public static KeepAliveDocument parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (KeepAliveDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, KeepAliveDocument.type, options ); }

        public static KeepAliveDocument parse(org.w3c.dom.Node node) throws XmlException {
            return (KeepAliveDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, KeepAliveDocument.type, null ); }

        public static KeepAliveDocument parse(org.w3c.dom.Node node, XmlOptions options) throws XmlException {
            return (KeepAliveDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, KeepAliveDocument.type, options ); }

        /**
         * Overloads that use the XMLBeans XMLInputStream API may also raise that API's
         * XMLStreamException.
         */
        public static KeepAliveDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (KeepAliveDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, KeepAliveDocument.type, null ); }

        public static KeepAliveDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (KeepAliveDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, KeepAliveDocument.type, options ); }

        /**
         * Wraps an XMLInputStream so that its events are checked against the document type as they
         * are read, instead of producing a bean.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, KeepAliveDocument.type, null ); }

        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, KeepAliveDocument.type, options ); }

        private Factory() { } // No instance of this class allowed
    }
    
}
