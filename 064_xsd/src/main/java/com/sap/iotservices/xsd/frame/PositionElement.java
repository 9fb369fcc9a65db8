/*
 * Gives a typed XMLBeans view of a position payload element that carries three float coordinates,
 * coordX, coordY and coordZ, and a static Factory that creates or parses standalone instances.
 * Factory methods resolve nothing themselves: they hand the type constant and their input to the
 * context type loader and cast the result. Each coordinate has two accessor pairs. get and set
 * work on plain Java floats, while xget and xset exchange the XmlFloat object, which keeps the
 * value in its schema-typed XML form. PositionElemDocument carries one of these as its root, and
 * because this type extends Payload it can stand wherever a Payload is expected.
 */
package com.sap.iotservices.xsd.frame;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;

/**
 * An XML PositionElement.
 *
 * This is a complex type.
 */
public interface PositionElement extends com.sap.iotservices.xsd.frame.Payload {
    /**
     * Resolves the element's own complex type from the same type system that PositionElemDocument
     * uses, but under a different handle. Results are therefore typed as the element content and
     * not as the enclosing document.
     */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(PositionElement.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("positionelement614etype");

    /**
     * A factory class with utility methods for creating instances
     * of PositionElement
     */
    public static final class Factory {
        /**
         * Creates a bare PositionElement that is not attached to any PositionElemDocument.
         */
        public static com.sap.iotservices.xsd.frame.PositionElement newInstance() {
          // The explicit type argument is what lets the loader's result be cast to this interface.
          return (com.sap.iotservices.xsd.frame.PositionElement) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.frame.PositionElement.type, null );
        }

        /**
         * The no-argument form passes null here; given options shape only this new instance.
         */
        public static com.sap.iotservices.xsd.frame.PositionElement newInstance(org.apache.xmlbeans.XmlOptions options) {
          // The options object goes straight to the loader; nothing here inspects it.
          return (com.sap.iotservices.xsd.frame.PositionElement) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.frame.PositionElement.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static com.sap.iotservices.xsd.frame.PositionElement parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Parses in-memory XML text as this complex type, so no I/O is involved and malformed
          // text raises XmlException.
          return (com.sap.iotservices.xsd.frame.PositionElement) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xmlAsString, com.sap.iotservices.xsd.frame.PositionElement.type, null );
        }
        
        /**
         * String form with options that apply to this call alone.
         */
        public static com.sap.iotservices.xsd.frame.PositionElement parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.sap.iotservices.xsd.frame.PositionElement) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xmlAsString, com.sap.iotservices.xsd.frame.PositionElement.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static com.sap.iotservices.xsd.frame.PositionElement parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads the file fully before parsing. Read errors come out as IOException, and XML
          // errors as XmlException.
          return (com.sap.iotservices.xsd.frame.PositionElement) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(file, com.sap.iotservices.xsd.frame.PositionElement.type, null );
        }
        
        /**
         * File form with options passed through unchanged.
         */
        public static com.sap.iotservices.xsd.frame.PositionElement parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.frame.PositionElement) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(file, com.sap.iotservices.xsd.frame.PositionElement.type, options );
        }
        
        /**
         * Fetches the URL's content and then parses it, so the call can block on the fetch.
         */
        public static com.sap.iotservices.xsd.frame.PositionElement parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.frame.PositionElement) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(u, com.sap.iotservices.xsd.frame.PositionElement.type, null );
        }
        
        /**
         * URL form with options; the fetch and the parse both happen inside this call.
         */
        public static com.sap.iotservices.xsd.frame.PositionElement parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.frame.PositionElement) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(u, com.sap.iotservices.xsd.frame.PositionElement.type, options );
        }
        
        /**
         * Byte input, so the parser decodes the characters itself.
         */
        public static com.sap.iotservices.xsd.frame.PositionElement parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.frame.PositionElement) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(is, com.sap.iotservices.xsd.frame.PositionElement.type, null );
        }
        
        /**
         * Byte-stream form with options passed through unchanged.
         */
        public static com.sap.iotservices.xsd.frame.PositionElement parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.frame.PositionElement) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(is, com.sap.iotservices.xsd.frame.PositionElement.type, options );
        }
        
        /**
         * Character input that is already decoded, so the Reader's decoding decides the text.
         */
        public static com.sap.iotservices.xsd.frame.PositionElement parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.frame.PositionElement) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(r, com.sap.iotservices.xsd.frame.PositionElement.type, null );
        }
        
        /**
         * Reader form with options passed through unchanged.
         */
        public static com.sap.iotservices.xsd.frame.PositionElement parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.frame.PositionElement) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(r, com.sap.iotservices.xsd.frame.PositionElement.type, options );
        }
        
        /**
         * Pulls events from the StAX reader and advances it while building the element.
         */
        public static com.sap.iotservices.xsd.frame.PositionElement parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          return (com.sap.iotservices.xsd.frame.PositionElement) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(sr, com.sap.iotservices.xsd.frame.PositionElement.type, null );
        }
        
        /**
         * StAX form with options; the reader is consumed the same way.
         */
        public static com.sap.iotservices.xsd.frame.PositionElement parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.sap.iotservices.xsd.frame.PositionElement) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(sr, com.sap.iotservices.xsd.frame.PositionElement.type, options );
        }
        
        /**
         * Takes existing DOM content and returns it under this typed view instead of parsing text.
         */
        public static com.sap.iotservices.xsd.frame.PositionElement parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          return (com.sap.iotservices.xsd.frame.PositionElement) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(node, com.sap.iotservices.xsd.frame.PositionElement.type, null );
        }
        
        /**
         * DOM form with options passed through unchanged.
         */
        public static com.sap.iotservices.xsd.frame.PositionElement parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.sap.iotservices.xsd.frame.PositionElement) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(node, com.sap.iotservices.xsd.frame.PositionElement.type, options );
        }
        
        /**
         * Same idea for the XMLBeans XMLInputStream events, which can also raise
         * XMLStreamException.
         */
        public static com.sap.iotservices.xsd.frame.PositionElement parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.sap.iotservices.xsd.frame.PositionElement) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xis, com.sap.iotservices.xsd.frame.PositionElement.type, null );
        }
        
        /**
         * XMLInputStream form with options passed through unchanged.
         */
        public static com.sap.iotservices.xsd.frame.PositionElement parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.sap.iotservices.xsd.frame.PositionElement) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xis, com.sap.iotservices.xsd.frame.PositionElement.type, options );
        }
        
        /**
         * Returns a stream wrapper that checks events against this complex type as they are
         * consumed. It builds no PositionElement.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, com.sap.iotservices.xsd.frame.PositionElement.type, null );
        }
        
        /**
         * Validating wrapper with options. Nothing is checked until the returned stream is read.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, com.sap.iotservices.xsd.frame.PositionElement.type, options );
        }
        
        /**
         * With all members static, callers write PositionElement.Factory.newInstance() and never
         * hold a Factory.
         */
        private Factory() { } // No instance of this class allowed
    }

    /**
     * Gets the "coordX" element
     */
    float getCoordX();
    
    /**
     * Gets (as xml) the "coordX" element
     */
    org.apache.xmlbeans.XmlFloat xgetCoordX();
    
    /**
     * Sets the "coordX" element
     */
    void setCoordX(float coordX);
    
    /**
     * Sets (as xml) the "coordX" element
     */
    void xsetCoordX(org.apache.xmlbeans.XmlFloat coordX);
    
    /**
     * Gets the "coordY" element
     */
    float getCoordY();
    
    /**
     * Gets (as xml) the "coordY" element
     */
    org.apache.xmlbeans.XmlFloat xgetCoordY();
    
    /**
     * Sets the "coordY" element
     */
    void setCoordY(float coordY);
    
    /**
     * Sets (as xml) the "coordY" element
     */
    void xsetCoordY(org.apache.xmlbeans.XmlFloat coordY);
    
    /**
     * Gets the "coordZ" element
     */
    float getCoordZ();
    
    /**
     * Gets (as xml) the "coordZ" element
     */
    org.apache.xmlbeans.XmlFloat xgetCoordZ();
    
    /**
     * Sets the "coordZ" element
     */
    void setCoordZ(float coordZ);
    
    /**
     * Sets (as xml) the "coordZ" element
     */
    void xsetCoordZ(org.apache.xmlbeans.XmlFloat coordZ);
}
