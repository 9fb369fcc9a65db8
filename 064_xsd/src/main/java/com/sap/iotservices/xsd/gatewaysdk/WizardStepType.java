/*
 * Models an XML value that is a string restricted from XmlString and carries an integer "index"
 * attribute, as an XMLBeans interface whose implementation comes from a compiled schema type
 * system. The static type field resolves the schema type once, when the interface is initialized,
 * and every Factory method hands it to the context type loader so that new or parsed objects are
 * typed as this schema type. Each one-argument method passes null options, meaning defaults, while
 * the matching two-argument method forwards the caller's options. The text content is read and
 * written through the inherited XmlString accessors, and the index attribute through getIndex and
 * setIndex or their XmlInt forms.
 */
package com.sap.iotservices.xsd.gatewaysdk;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;

/**
 * An XML wizardStepType.
 *
 * This is an atomic type that is a restriction of org.apache.xmlbeans.XmlString.
 */
public interface WizardStepType extends org.apache.xmlbeans.XmlString
{
    /**
     * The type system is found through this interface's own class loader by its generated name,
     * and the handle then picks this type inside it, so both names must match the compiled schema
     * resources for the lookup to find this type.
     */
    public static final SchemaType type = (SchemaType)
        XmlBeans.typeSystemForClassLoader(WizardStepType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("wizardsteptypeb9a5type");
    
    /**
     * Gets the "index" attribute
     */
    int getIndex();
    
    /**
     * Gets (as xml) the "index" attribute
     */
    org.apache.xmlbeans.XmlInt xgetIndex();
    
    /**
     * Sets the "index" attribute
     */
    void setIndex(int index);
    
    /**
     * Sets (as xml) the "index" attribute
     */
    void xsetIndex(org.apache.xmlbeans.XmlInt index);
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        public static WizardStepType newInstance() {
          // The context type loader comes from the current thread's context class loader, so the
          // schema resources must be visible to that loader.
          return (WizardStepType) XmlBeans.getContextTypeLoader().newInstance( WizardStepType.type, null );
        }
        
        /**
         * Same empty instance as above, but the given options control how it is created.
         */
        public static WizardStepType newInstance(XmlOptions options) {
          return (WizardStepType) XmlBeans.getContextTypeLoader().newInstance( WizardStepType.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static WizardStepType parse(java.lang.String xmlAsString) throws XmlException {
          // The whole string is parsed as XML and its content is expected to fit this type;
          // malformed or non-matching input is reported as XmlException.
          return (WizardStepType) XmlBeans.getContextTypeLoader().parse( xmlAsString, WizardStepType.type, null );
        }
        
        public static WizardStepType parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (WizardStepType) XmlBeans.getContextTypeLoader().parse( xmlAsString, WizardStepType.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static WizardStepType parse(java.io.File file) throws XmlException, java.io.IOException {
          // Problems reading the file surface as IOException, kept apart from XmlException, which
          // covers malformed or non-matching XML.
          return (WizardStepType) XmlBeans.getContextTypeLoader().parse( file, WizardStepType.type, null );
        }
        
        public static WizardStepType parse(java.io.File file, XmlOptions options) throws XmlException, java.io.IOException {
          return (WizardStepType) XmlBeans.getContextTypeLoader().parse( file, WizardStepType.type, options );
        }
        
        public static WizardStepType parse(java.net.URL u) throws XmlException, java.io.IOException {
          // The loader opens and reads the URL itself, so network or access failures also appear
          // as IOException.
          return (WizardStepType) XmlBeans.getContextTypeLoader().parse( u, WizardStepType.type, null );
        }
        
        public static WizardStepType parse(java.net.URL u, XmlOptions options) throws XmlException, java.io.IOException {
          return (WizardStepType) XmlBeans.getContextTypeLoader().parse( u, WizardStepType.type, options );
        }
        
        public static WizardStepType parse(java.io.InputStream is) throws XmlException, java.io.IOException {
          // Bytes are decoded by the XML parser, so the encoding is taken from the document rather
          // than chosen by the caller.
          return (WizardStepType) XmlBeans.getContextTypeLoader().parse( is, WizardStepType.type, null );
        }
        
        public static WizardStepType parse(java.io.InputStream is, XmlOptions options) throws XmlException, java.io.IOException {
          return (WizardStepType) XmlBeans.getContextTypeLoader().parse( is, WizardStepType.type, options );
        }
        
        public static WizardStepType parse(java.io.Reader r) throws XmlException, java.io.IOException {
          // A Reader already supplies characters, so any encoding declared inside the XML does not
          // drive decoding here.
          return (WizardStepType) XmlBeans.getContextTypeLoader().parse( r, WizardStepType.type, null );
        }
        
        public static WizardStepType parse(java.io.Reader r, XmlOptions options) throws XmlException, java.io.IOException {
          return (WizardStepType) XmlBeans.getContextTypeLoader().parse( r, WizardStepType.type, options );
        }
        
        public static WizardStepType parse(javax.xml.stream.XMLStreamReader sr) throws XmlException {
          // Builds the object from events pulled through the standard javax.xml.stream reader.
          return (WizardStepType) XmlBeans.getContextTypeLoader().parse( sr, WizardStepType.type, null );
        }
        
        public static WizardStepType parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws XmlException {
          return (WizardStepType) XmlBeans.getContextTypeLoader().parse( sr, WizardStepType.type, options );
        }
        
        public static WizardStepType parse(org.w3c.dom.Node node) throws XmlException {
          // Builds the object from an existing DOM node instead of serialized text.
          return (WizardStepType) XmlBeans.getContextTypeLoader().parse( node, WizardStepType.type, null );
        }
        
        public static WizardStepType parse(org.w3c.dom.Node node, XmlOptions options) throws XmlException {
          return (WizardStepType) XmlBeans.getContextTypeLoader().parse( node, WizardStepType.type, options );
        }
        
        public static WizardStepType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Uses the XmlBeans-specific XMLInputStream, which can also raise its own
          // XMLStreamException.
          return (WizardStepType) XmlBeans.getContextTypeLoader().parse( xis, WizardStepType.type, null );
        }
        
        public static WizardStepType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (WizardStepType) XmlBeans.getContextTypeLoader().parse( xis, WizardStepType.type, options );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Returns a wrapping stream that checks events against this type as they pass, instead
          // of building an object.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, WizardStepType.type, null );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, WizardStepType.type, options );
        }
        
        /**
         * Factory holds only static methods, so nothing may construct it.
         */
        private Factory() { } // No instance of this class allowed
    }
}
