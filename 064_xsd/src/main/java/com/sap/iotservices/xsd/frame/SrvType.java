/*
 * Binds a simple XML value of the srvType schema type, which is a restriction of the EnumCode type
 * it extends, so its values must also meet EnumCode's rules. The interface declares no accessors
 * of its own. Its Factory is the entry point, creating an instance empty, from a plain Java
 * object, or by parsing XML from a string, file, URL, stream, reader, DOM node or XML input
 * stream. All factory methods hand the loader the one static type handle, and each options
 * overload differs only in passing its options instead of null.
 */
package com.sap.iotservices.xsd.frame;

import com.sap.iotservices.xsd.EnumCode;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;

/**
 * An XML srvType.
 *
 * This is an atomic type that is a restriction of com.sap.iotservices.xsd.EnumCode.
 */
public interface SrvType extends EnumCode
{
    /**
     * Looked up once at class initialisation from the shared type system through this interface's
     * class loader. It uses the same type-system name as ScopeCode and ScopeCodeEnumDocument, so
     * all of them resolve from one compiled schema.
     */
    public static final SchemaType type = (SchemaType)
            XmlBeans.typeSystemForClassLoader(SrvType.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("srvtype88d0type");
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    public static final class Factory
    {
        /**
         * Converts an ordinary Java object into a value of this type through the schema type
         * itself rather than the context loader, so no XML text is involved. The result is cast to
         * SrvType.
         */
        public static SrvType newValue(Object obj) {
          return (SrvType) type.newValue( obj ); }
        
        /**
         * Produces an instance that has no value yet, which must be set afterwards.
         */
        public static SrvType newInstance() {
          return (SrvType) XmlBeans.getContextTypeLoader().newInstance( type, null ); }
        
        public static SrvType newInstance(XmlOptions options) {
          return (SrvType) XmlBeans.getContextTypeLoader().newInstance( type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static SrvType parse(java.lang.String xmlAsString) throws XmlException {
          // Expects the string to hold XML markup, not the bare value; use newValue for a plain
          // value. The context loader binds the markup to this type, and parse errors come out as
          // XmlException.
          return (SrvType) XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null ); }
        
        public static SrvType parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (SrvType) XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static SrvType parse(java.io.File file) throws XmlException, java.io.IOException {
          // The file, URL, stream and reader overloads can also fail with IOException while the
          // input is being read.
          return (SrvType) XmlBeans.getContextTypeLoader().parse( file, type, null ); }
        
        public static SrvType parse(java.io.File file, XmlOptions options) throws XmlException, java.io.IOException {
          return (SrvType) XmlBeans.getContextTypeLoader().parse( file, type, options ); }
        
        public static SrvType parse(java.net.URL u) throws XmlException, java.io.IOException {
          return (SrvType) XmlBeans.getContextTypeLoader().parse( u, type, null ); }
        
        public static SrvType parse(java.net.URL u, XmlOptions options) throws XmlException, java.io.IOException {
          return (SrvType) XmlBeans.getContextTypeLoader().parse( u, type, options ); }
        
        public static SrvType parse(java.io.InputStream is) throws XmlException, java.io.IOException {
          return (SrvType) XmlBeans.getContextTypeLoader().parse( is, type, null ); }
        
        public static SrvType parse(java.io.InputStream is, XmlOptions options) throws XmlException, java.io.IOException {
          return (SrvType) XmlBeans.getContextTypeLoader().parse( is, type, options ); }
        
        public static SrvType parse(java.io.Reader r) throws XmlException, java.io.IOException {
          return (SrvType) XmlBeans.getContextTypeLoader().parse( r, type, null ); }
        
        public static SrvType parse(java.io.Reader r, XmlOptions options) throws XmlException, java.io.IOException {
          return (SrvType) XmlBeans.getContextTypeLoader().parse( r, type, options ); }
        
        public static SrvType parse(javax.xml.stream.XMLStreamReader sr) throws XmlException {
          return (SrvType) XmlBeans.getContextTypeLoader().parse( sr, type, null ); }
        
        public static SrvType parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws XmlException {
          return (SrvType) XmlBeans.getContextTypeLoader().parse( sr, type, options ); }
        
        public static SrvType parse(org.w3c.dom.Node node) throws XmlException {
          return (SrvType) XmlBeans.getContextTypeLoader().parse( node, type, null ); }
        
        public static SrvType parse(org.w3c.dom.Node node, XmlOptions options) throws XmlException {
          return (SrvType) XmlBeans.getContextTypeLoader().parse( node, type, options ); }
        
        public static SrvType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (SrvType) XmlBeans.getContextTypeLoader().parse( xis, type, null ); }
        
        public static SrvType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (SrvType) XmlBeans.getContextTypeLoader().parse( xis, type, options ); }
        
        /**
         * Wraps the given stream so that its events are checked against this type as they pass
         * through, without building an object.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null ); }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options ); }
        
        private Factory() { } // No instance of this class allowed
    }
}
