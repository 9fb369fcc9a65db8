/*
 * Binds an XML document whose root is a single scopeCodeEnum element, which in turn holds an
 * ordered, repeatable list of item elements, each a ScopeCode carrying a name enumeration and a
 * numeric code. Callers get a document from the outer Factory, either empty through newInstance or
 * from XML through one of the parse overloads. They then reach the root with getScopeCodeEnum, or
 * create it with addNewScopeCodeEnum on an empty document. Items are read and changed by index, so
 * indexes shift after insertNewItem or removeItem. Every factory resolves its schema type through
 * the static type handles, which all come from one shared type system.
 */
package com.sap.iotservices.xsd.frame;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

/**
 * A document containing one scopeCodeEnum element.
 *
 * This is a complex type.
 */
public interface ScopeCodeEnumDocument extends XmlObject
{
    /**
     * Resolved once when the interface is initialised, using this interface's own class loader to
     * find the compiled type system. Every outer Factory method passes this handle, so the loader
     * builds or binds a document of exactly this type.
     */
    public static final SchemaType type = (SchemaType)
            XmlBeans.typeSystemForClassLoader(ScopeCodeEnumDocument.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("scopecodeenum518fdoctype");
    
    /**
     * Gets the "scopeCodeEnum" element
     */
    ScopeCodeEnumDocument.ScopeCodeEnum getScopeCodeEnum();
    
    /**
     * Sets the "scopeCodeEnum" element
     */
    void setScopeCodeEnum(ScopeCodeEnumDocument.ScopeCodeEnum scopeCodeEnum);
    
    /**
     * Appends and returns a new empty "scopeCodeEnum" element
     */
    ScopeCodeEnumDocument.ScopeCodeEnum addNewScopeCodeEnum();
    
    /**
     * An XML scopeCodeEnum.
     *
     * This is a complex type.
     */
    public interface ScopeCodeEnum extends XmlObject
    {
        /**
         * A separate handle for the element's content type, distinct from the document type above.
         * The inner Factory uses it, so the instances it creates are bare scopeCodeEnum values
         * rather than whole documents.
         */
        public static final SchemaType type = (SchemaType)
                XmlBeans.typeSystemForClassLoader(ScopeCodeEnum.class.getClassLoader(),
                "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("scopecodeenum24e1elemtype");
        
        /**
         * Gets a List of "item" elements
         */
        java.util.List<ScopeCode> getItemList();
        
        /**
         * Gets array of all "item" elements
         */
        ScopeCode[] getItemArray();
        
        /**
         * Gets ith "item" element
         */
        ScopeCode getItemArray(int i);
        
        /**
         * Returns number of "item" element
         */
        int sizeOfItemArray();
        
        /**
         * Sets array of all "item" element
         */
        void setItemArray(ScopeCode[] item);
        
        /**
         * Sets ith "item" element
         */
        void setItemArray(int i, ScopeCode item);
        
        /**
         * Inserts and returns a new empty value (as xml) as the ith "item" element
         */
        ScopeCode insertNewItem(int i);
        
        /**
         * Appends and returns a new empty value (as xml) as the last "item" element
         */
        ScopeCode addNewItem();
        
        /**
         * Removes the ith "item" element
         */
        void removeItem(int i);
        
        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        public static final class Factory
        {
            /**
             * This factory offers only empty instances and has no parse methods, so XML content
             * must come in through the outer document's parse methods and then be reached with
             * getScopeCodeEnum.
             */
            public static ScopeCodeEnumDocument.ScopeCodeEnum newInstance() {
              return (ScopeCodeEnumDocument.ScopeCodeEnum) XmlBeans.getContextTypeLoader().newInstance( type, null ); }
            
            /**
             * Same as the no-argument form, except that the options are handed to the loader
             * instead of null, which is what the other overload passes.
             */
            public static ScopeCodeEnumDocument.ScopeCodeEnum newInstance(XmlOptions options) {
              return (ScopeCodeEnumDocument.ScopeCodeEnum) XmlBeans.getContextTypeLoader().newInstance( type, options ); }
            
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
         * Starts a document without its root element, so the root must first be created with
         * addNewScopeCodeEnum or supplied with setScopeCodeEnum before items can be added.
         */
        public static ScopeCodeEnumDocument newInstance() {
          return (ScopeCodeEnumDocument) XmlBeans.getContextTypeLoader().newInstance( type, null ); }
        
        public static ScopeCodeEnumDocument newInstance(XmlOptions options) {
          return (ScopeCodeEnumDocument) XmlBeans.getContextTypeLoader().newInstance( type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static ScopeCodeEnumDocument parse(java.lang.String xmlAsString) throws XmlException {
          // Parses the whole string with the context type loader, which is tied to the current
          // thread's context class loader, and casts the result to this document type. Malformed
          // XML surfaces as XmlException.
          return (ScopeCodeEnumDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null ); }
        
        public static ScopeCodeEnumDocument parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (ScopeCodeEnumDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static ScopeCodeEnumDocument parse(java.io.File file) throws XmlException, java.io.IOException {
          // Reads the file's content as XML. Besides XmlException for bad XML, failures while
          // opening or reading the file come out as IOException.
          return (ScopeCodeEnumDocument) XmlBeans.getContextTypeLoader().parse( file, type, null ); }
        
        public static ScopeCodeEnumDocument parse(java.io.File file, XmlOptions options) throws XmlException, java.io.IOException {
          return (ScopeCodeEnumDocument) XmlBeans.getContextTypeLoader().parse( file, type, options ); }
        
        public static ScopeCodeEnumDocument parse(java.net.URL u) throws XmlException, java.io.IOException {
          return (ScopeCodeEnumDocument) XmlBeans.getContextTypeLoader().parse( u, type, null ); }
        
        public static ScopeCodeEnumDocument parse(java.net.URL u, XmlOptions options) throws XmlException, java.io.IOException {
          return (ScopeCodeEnumDocument) XmlBeans.getContextTypeLoader().parse( u, type, options ); }
        
        /**
         * Each stream or reader overload differs from the string form only in where the characters
         * come from, and each options variant only replaces the null options argument.
         */
        public static ScopeCodeEnumDocument parse(java.io.InputStream is) throws XmlException, java.io.IOException {
          return (ScopeCodeEnumDocument) XmlBeans.getContextTypeLoader().parse( is, type, null ); }
        
        public static ScopeCodeEnumDocument parse(java.io.InputStream is, XmlOptions options) throws XmlException, java.io.IOException {
          return (ScopeCodeEnumDocument) XmlBeans.getContextTypeLoader().parse( is, type, options ); }
        
        public static ScopeCodeEnumDocument parse(java.io.Reader r) throws XmlException, java.io.IOException {
          return (ScopeCodeEnumDocument) XmlBeans.getContextTypeLoader().parse( r, type, null ); }
        
        public static ScopeCodeEnumDocument parse(java.io.Reader r, XmlOptions options) throws XmlException, java.io.IOException {
          return (ScopeCodeEnumDocument) XmlBeans.getContextTypeLoader().parse( r, type, options ); }
        
        public static ScopeCodeEnumDocument parse(javax.xml.stream.XMLStreamReader sr) throws XmlException {
          return (ScopeCodeEnumDocument) XmlBeans.getContextTypeLoader().parse( sr, type, null ); }
        
        public static ScopeCodeEnumDocument parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws XmlException {
          return (ScopeCodeEnumDocument) XmlBeans.getContextTypeLoader().parse( sr, type, options ); }
        
        /**
         * Binds from an existing DOM node instead of from text, so no IOException is declared,
         * only XmlException.
         */
        public static ScopeCodeEnumDocument parse(org.w3c.dom.Node node) throws XmlException {
          return (ScopeCodeEnumDocument) XmlBeans.getContextTypeLoader().parse( node, type, null ); }
        
        public static ScopeCodeEnumDocument parse(org.w3c.dom.Node node, XmlOptions options) throws XmlException {
          return (ScopeCodeEnumDocument) XmlBeans.getContextTypeLoader().parse( node, type, options ); }
        
        public static ScopeCodeEnumDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (ScopeCodeEnumDocument) XmlBeans.getContextTypeLoader().parse( xis, type, null ); }
        
        public static ScopeCodeEnumDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (ScopeCodeEnumDocument) XmlBeans.getContextTypeLoader().parse( xis, type, options ); }
        
        /**
         * Does not parse into an object. It wraps the given input stream in one that checks the
         * events against this document type as they are read, for callers that process XML as a
         * stream.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null ); }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options ); }
        
        private Factory() { } // No instance of this class allowed
    }
}
