/*
 * Gives a typed XMLBeans view of Priority, an atomic schema type that restricts EnumCode, and a
 * static Factory to create, convert or parse values. It declares no accessors of its own, so
 * reading or changing the value goes through what EnumCode and its supertypes provide. Unlike the
 * complex types beside it, its Factory adds newValue, which turns a plain Java object into a
 * Priority through the schema type itself rather than through the context type loader. Every other
 * Factory method passes the type constant to the context type loader and casts what comes back.
 */
package com.sap.iotservices.xsd.frame;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;

/**
 * An XML Priority.
 *
 * This is an atomic type that is a restriction of com.sap.iotservices.xsd.EnumCode.
 */
public interface Priority extends com.sap.iotservices.xsd.EnumCode {
    /**
     * Looked up once at interface initialization through this interface's class loader. Both
     * newValue and the loader-based methods below rely on this object.
     */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(Priority.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("priority702btype");

    /**
     * A factory class with utility methods for creating instances
     * of Priority
     */
    public static final class Factory {
        /**
         * Converts obj through the SchemaType in type, not through the context loader, so this
         * path takes no XmlOptions. The Factory adds no check of its own on obj.
         */
        public static com.sap.iotservices.xsd.frame.Priority newValue(java.lang.Object obj) {
          // The cast relies on the type's newValue returning an instance of this interface.
          return (com.sap.iotservices.xsd.frame.Priority) type.newValue( obj ); }
        
        /**
         * Creates a Priority holding no value yet, to be set through the inherited EnumCode
         * accessors.
         */
        public static com.sap.iotservices.xsd.frame.Priority newInstance() {
          // The type is passed explicitly so that the loader's result matches the cast.
          return (com.sap.iotservices.xsd.frame.Priority) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.frame.Priority.type, null );
        }

        /**
         * The no-argument form passes null here; given options affect only this instance.
         */
        public static com.sap.iotservices.xsd.frame.Priority newInstance(org.apache.xmlbeans.XmlOptions options) {
          // The options object is passed straight through to the loader.
          return (com.sap.iotservices.xsd.frame.Priority) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.frame.Priority.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static com.sap.iotservices.xsd.frame.Priority parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Parses in-memory text as this atomic type, so no I/O is involved and malformed XML
          // raises XmlException.
          return (com.sap.iotservices.xsd.frame.Priority) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xmlAsString, com.sap.iotservices.xsd.frame.Priority.type, null );
        }
        
        /**
         * String form with options for this call only.
         */
        public static com.sap.iotservices.xsd.frame.Priority parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.sap.iotservices.xsd.frame.Priority) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xmlAsString, com.sap.iotservices.xsd.frame.Priority.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static com.sap.iotservices.xsd.frame.Priority parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads the file and then parses it. Read errors come out as IOException, and XML errors
          // as XmlException.
          return (com.sap.iotservices.xsd.frame.Priority) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(file, com.sap.iotservices.xsd.frame.Priority.type, null );
        }
        
        public static com.sap.iotservices.xsd.frame.Priority parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // File form with options passed through unchanged.
          return (com.sap.iotservices.xsd.frame.Priority) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(file, com.sap.iotservices.xsd.frame.Priority.type, options );
        }
        
        public static com.sap.iotservices.xsd.frame.Priority parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Fetches the URL's content first, so the call can block on that fetch.
          return (com.sap.iotservices.xsd.frame.Priority) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(u, com.sap.iotservices.xsd.frame.Priority.type, null );
        }
        
        public static com.sap.iotservices.xsd.frame.Priority parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // URL form with options; fetch and parse happen in one call.
          return (com.sap.iotservices.xsd.frame.Priority) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(u, com.sap.iotservices.xsd.frame.Priority.type, options );
        }
        
        public static com.sap.iotservices.xsd.frame.Priority parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Byte input that the parser decodes itself.
          return (com.sap.iotservices.xsd.frame.Priority) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(is, com.sap.iotservices.xsd.frame.Priority.type, null );
        }
        
        public static com.sap.iotservices.xsd.frame.Priority parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Byte-stream form with options passed through unchanged.
          return (com.sap.iotservices.xsd.frame.Priority) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(is, com.sap.iotservices.xsd.frame.Priority.type, options );
        }
        
        public static com.sap.iotservices.xsd.frame.Priority parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Character input already decoded by the Reader.
          return (com.sap.iotservices.xsd.frame.Priority) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(r, com.sap.iotservices.xsd.frame.Priority.type, null );
        }
        
        public static com.sap.iotservices.xsd.frame.Priority parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reader form with options passed through unchanged.
          return (com.sap.iotservices.xsd.frame.Priority) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(r, com.sap.iotservices.xsd.frame.Priority.type, options );
        }
        
        public static com.sap.iotservices.xsd.frame.Priority parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          // Builds the value from StAX events, advancing the reader.
          return (com.sap.iotservices.xsd.frame.Priority) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(sr, com.sap.iotservices.xsd.frame.Priority.type, null );
        }
        
        public static com.sap.iotservices.xsd.frame.Priority parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // StAX form with options; the reader is consumed the same way.
          return (com.sap.iotservices.xsd.frame.Priority) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(sr, com.sap.iotservices.xsd.frame.Priority.type, options );
        }
        
        public static com.sap.iotservices.xsd.frame.Priority parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          // Takes existing DOM content instead of parsing text.
          return (com.sap.iotservices.xsd.frame.Priority) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(node, com.sap.iotservices.xsd.frame.Priority.type, null );
        }
        
        public static com.sap.iotservices.xsd.frame.Priority parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // DOM form with options passed through unchanged.
          return (com.sap.iotservices.xsd.frame.Priority) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(node, com.sap.iotservices.xsd.frame.Priority.type, options );
        }
        
        public static com.sap.iotservices.xsd.frame.Priority parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // XMLBeans XMLInputStream input, which can also raise XMLStreamException.
          return (com.sap.iotservices.xsd.frame.Priority) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xis, com.sap.iotservices.xsd.frame.Priority.type, null );
        }
        
        public static com.sap.iotservices.xsd.frame.Priority parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // XMLInputStream form with options passed through unchanged.
          return (com.sap.iotservices.xsd.frame.Priority) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xis, com.sap.iotservices.xsd.frame.Priority.type, options );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Wraps the stream so its events are checked against Priority as they are read. It
          // returns no Priority value.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, com.sap.iotservices.xsd.frame.Priority.type, null );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Validating wrapper with options. Checking happens only while the returned stream is
          // consumed.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, com.sap.iotservices.xsd.frame.Priority.type, options );
        }
        
        /**
         * All Factory members are static, so callers use Priority.Factory.newValue and the rest
         * directly.
         */
        private Factory() { } // No instance of this class allowed
    }
}
