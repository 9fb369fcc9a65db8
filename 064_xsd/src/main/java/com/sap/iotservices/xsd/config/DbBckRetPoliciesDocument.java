package com.sap.iotservices.xsd.config;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * Typed view of a document whose single root element is DbBckRetPolicies. The getter, setter and
 * addNew methods all act on that root.
 */
public interface DbBckRetPoliciesDocument extends XmlObject
{
    /**
     * Resolves the schema type for the whole document from the type system loaded through this
     * interface's own class loader. The system name and the handle must both exist in that type
     * system, or initialising this interface fails and every later use of it fails too.
     */
    public static final SchemaType type = (SchemaType)
            XmlBeans.typeSystemForClassLoader(
                DbBckRetPoliciesDocument.class.getClassLoader(),
                "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB")
            .resolveHandle("dbbckretpolicies6c42doctype");
    
    /**
     * Gets the "DbBckRetPolicies" element
     */
    DbBckRetPoliciesDocument.DbBckRetPolicies getDbBckRetPolicies();
    
    /**
     * Sets the "DbBckRetPolicies" element
     */
    void setDbBckRetPolicies(DbBckRetPoliciesDocument.DbBckRetPolicies dbBckRetPolicies);
    
    /**
     * Appends and returns a new empty "DbBckRetPolicies" element
     */
    DbBckRetPoliciesDocument.DbBckRetPolicies addNewDbBckRetPolicies();
    
    /**
     * An XML DbBckRetPolicies.
     *
     * This is a complex type.
     */
    public interface DbBckRetPolicies extends XmlObject
    {
        /**
         * Uses the same type system as the document type, but a different handle. This one names
         * the element's content type, not the document wrapper, so the two types are not
         * interchangeable when creating or parsing.
         */
        public static final SchemaType type = (SchemaType)
                XmlBeans.typeSystemForClassLoader(
                    DbBckRetPoliciesDocument.DbBckRetPolicies.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB")
                .resolveHandle("dbbckretpolicies9b52elemtype");
        
        /**
         * Gets the "ExpiryTimeForAlarms" element
         */
        long getExpiryTimeForAlarms();
        
        /**
         * Gets (as xml) the "ExpiryTimeForAlarms" element
         */
        org.apache.xmlbeans.XmlLong xgetExpiryTimeForAlarms();
        
        /**
         * True if has "ExpiryTimeForAlarms" element
         */
        boolean isSetExpiryTimeForAlarms();
        
        /**
         * Sets the "ExpiryTimeForAlarms" element
         */
        void setExpiryTimeForAlarms(long expiryTimeForAlarms);
        
        /**
         * Sets (as xml) the "ExpiryTimeForAlarms" element
         */
        void xsetExpiryTimeForAlarms(org.apache.xmlbeans.XmlLong expiryTimeForAlarms);
        
        /**
         * Unsets the "ExpiryTimeForAlarms" element
         */
        void unsetExpiryTimeForAlarms();
        
        /**
         * Gets the "ExpiryTimeForData" element
         */
        long getExpiryTimeForData();
        
        /**
         * Gets (as xml) the "ExpiryTimeForData" element
         */
        org.apache.xmlbeans.XmlLong xgetExpiryTimeForData();
        
        /**
         * True if has "ExpiryTimeForData" element
         */
        boolean isSetExpiryTimeForData();
        
        /**
         * Sets the "ExpiryTimeForData" element
         */
        void setExpiryTimeForData(long expiryTimeForData);
        
        /**
         * Sets (as xml) the "ExpiryTimeForData" element
         */
        void xsetExpiryTimeForData(org.apache.xmlbeans.XmlLong expiryTimeForData);
        
        /**
         * Unsets the "ExpiryTimeForData" element
         */
        void unsetExpiryTimeForData();
        
        /**
         * Gets the "ExpiryTimeForCommandHistory" element
         */
        long getExpiryTimeForCommandHistory();
        
        /**
         * Gets (as xml) the "ExpiryTimeForCommandHistory" element
         */
        org.apache.xmlbeans.XmlLong xgetExpiryTimeForCommandHistory();
        
        /**
         * True if has "ExpiryTimeForCommandHistory" element
         */
        boolean isSetExpiryTimeForCommandHistory();
        
        /**
         * Sets the "ExpiryTimeForCommandHistory" element
         */
        void setExpiryTimeForCommandHistory(long expiryTimeForCommandHistory);
        
        /**
         * Sets (as xml) the "ExpiryTimeForCommandHistory" element
         */
        void xsetExpiryTimeForCommandHistory(org.apache.xmlbeans.XmlLong expiryTimeForCommandHistory);
        
        /**
         * Unsets the "ExpiryTimeForCommandHistory" element
         */
        void unsetExpiryTimeForCommandHistory();
        
        /**
         * Gets the "ExpiryTimeForEvent" element
         */
        long getExpiryTimeForEvent();
        
        /**
         * Gets (as xml) the "ExpiryTimeForEvent" element
         */
        org.apache.xmlbeans.XmlLong xgetExpiryTimeForEvent();
        
        /**
         * True if has "ExpiryTimeForEvent" element
         */
        boolean isSetExpiryTimeForEvent();
        
        /**
         * Sets the "ExpiryTimeForEvent" element
         */
        void setExpiryTimeForEvent(long expiryTimeForEvent);
        
        /**
         * Sets (as xml) the "ExpiryTimeForEvent" element
         */
        void xsetExpiryTimeForEvent(org.apache.xmlbeans.XmlLong expiryTimeForEvent);
        
        /**
         * Unsets the "ExpiryTimeForEvent" element
         */
        void unsetExpiryTimeForEvent();
        
        /**
         * Gets the "BckWaitTime" element
         */
        long getBckWaitTime();
        
        /**
         * Gets (as xml) the "BckWaitTime" element
         */
        org.apache.xmlbeans.XmlLong xgetBckWaitTime();
        
        /**
         * True if has "BckWaitTime" element
         */
        boolean isSetBckWaitTime();
        
        /**
         * Sets the "BckWaitTime" element
         */
        void setBckWaitTime(long bckWaitTime);
        
        /**
         * Sets (as xml) the "BckWaitTime" element
         */
        void xsetBckWaitTime(org.apache.xmlbeans.XmlLong bckWaitTime);
        
        /**
         * Unsets the "BckWaitTime" element
         */
        void unsetBckWaitTime();
        
        /**
         * Gets the "CleaningWaitTime" element
         */
        long getCleaningWaitTime();
        
        /**
         * Gets (as xml) the "CleaningWaitTime" element
         */
        org.apache.xmlbeans.XmlLong xgetCleaningWaitTime();
        
        /**
         * True if has "CleaningWaitTime" element
         */
        boolean isSetCleaningWaitTime();
        
        /**
         * Sets the "CleaningWaitTime" element
         */
        void setCleaningWaitTime(long cleaningWaitTime);
        
        /**
         * Sets (as xml) the "CleaningWaitTime" element
         */
        void xsetCleaningWaitTime(org.apache.xmlbeans.XmlLong cleaningWaitTime);
        
        /**
         * Unsets the "CleaningWaitTime" element
         */
        void unsetCleaningWaitTime();
        
        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        
        public static final class Factory
        {
            /**
             * Creates an empty DbBckRetPolicies with none of its optional elements present. It
             * uses the context type loader, which can differ from the class loader used to resolve
             * the type.
             */
            public static DbBckRetPoliciesDocument.DbBckRetPolicies newInstance() {
              return (DbBckRetPoliciesDocument.DbBckRetPolicies) XmlBeans.getContextTypeLoader().newInstance( DbBckRetPoliciesDocument.DbBckRetPolicies.type, null );
            }
            
            /**
             * Same as newInstance(), but with the given options. Null options behave exactly as
             * the no-argument form.
             */
            public static DbBckRetPoliciesDocument.DbBckRetPolicies newInstance( XmlOptions options ) {
              return (DbBckRetPoliciesDocument.DbBckRetPolicies) XmlBeans.getContextTypeLoader().newInstance( DbBckRetPoliciesDocument.DbBckRetPolicies.type, options );
            }
            
            /**
             * Private constructor, so this class is only a holder for static methods.
             */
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
         * Creates an empty document with no root element yet. Call addNewDbBckRetPolicies before
         * setting any of the expiry or wait times.
         */
        public static DbBckRetPoliciesDocument newInstance() {
          return (DbBckRetPoliciesDocument) XmlBeans.getContextTypeLoader().newInstance( DbBckRetPoliciesDocument.type, null );
        }
        
        /**
         * Same as newInstance(), but with the given options. Passing null gives the defaults.
         */
        public static DbBckRetPoliciesDocument newInstance( XmlOptions options ) {
          return (DbBckRetPoliciesDocument) XmlBeans.getContextTypeLoader().newInstance( DbBckRetPoliciesDocument.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static DbBckRetPoliciesDocument parse( String xmlAsString ) throws XmlException {
          // Parses the text as this document type. The cast only holds because the type is passed
          // to the loader. A root element that does not fit is reported as an XmlException, not as
          // a ClassCastException.
          return (DbBckRetPoliciesDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, DbBckRetPoliciesDocument.type, null );
        }
        
        public static DbBckRetPoliciesDocument parse( String xmlAsString, XmlOptions options ) throws XmlException {
          // Same as the string parse, with caller options such as validation or error listeners.
          return (DbBckRetPoliciesDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, DbBckRetPoliciesDocument.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static DbBckRetPoliciesDocument parse( File file ) throws XmlException, IOException {
          // Reads and parses the file. I/O failures surface as IOException, kept separate from XML
          // errors.
          return (DbBckRetPoliciesDocument) XmlBeans.getContextTypeLoader().parse( file, DbBckRetPoliciesDocument.type, null );
        }
        
        public static DbBckRetPoliciesDocument parse( File file, XmlOptions options ) throws XmlException, IOException {
          // Same as the file parse, with options.
          return (DbBckRetPoliciesDocument) XmlBeans.getContextTypeLoader().parse( file, DbBckRetPoliciesDocument.type, options );
        }
        
        public static DbBckRetPoliciesDocument parse( URL u ) throws XmlException, IOException {
          // Opens the URL and parses what it returns. A network or access failure is an
          // IOException.
          return (DbBckRetPoliciesDocument) XmlBeans.getContextTypeLoader().parse( u, DbBckRetPoliciesDocument.type, null );
        }
        
        public static DbBckRetPoliciesDocument parse( URL u, XmlOptions options ) throws XmlException, IOException {
          // Same as the URL parse, with options.
          return (DbBckRetPoliciesDocument) XmlBeans.getContextTypeLoader().parse( u, DbBckRetPoliciesDocument.type, options );
        }
        
        public static DbBckRetPoliciesDocument parse( InputStream is ) throws XmlException, IOException {
          // Parses from the stream. The caller keeps ownership of the stream and must close it.
          return (DbBckRetPoliciesDocument) XmlBeans.getContextTypeLoader().parse( is, DbBckRetPoliciesDocument.type, null );
        }
        
        public static DbBckRetPoliciesDocument parse( InputStream is, XmlOptions options ) throws XmlException, IOException {
          // Same as the stream parse, with options.
          return (DbBckRetPoliciesDocument) XmlBeans.getContextTypeLoader().parse( is, DbBckRetPoliciesDocument.type, options );
        }
        
        public static DbBckRetPoliciesDocument parse( Reader r ) throws XmlException, IOException {
          // Parses characters that are already decoded, so any encoding declared in the XML text
          // is not used for decoding. The caller closes the reader.
          return (DbBckRetPoliciesDocument) XmlBeans.getContextTypeLoader().parse( r, DbBckRetPoliciesDocument.type, null );
        }
        
        public static DbBckRetPoliciesDocument parse( Reader r, XmlOptions options ) throws XmlException, IOException {
          // Same as the reader parse, with options.
          return (DbBckRetPoliciesDocument) XmlBeans.getContextTypeLoader().parse( r, DbBckRetPoliciesDocument.type, options );
        }
        
        public static DbBckRetPoliciesDocument parse( XMLStreamReader sr ) throws XmlException {
          // Parses from the reader's current position. Only XmlException is declared, because
          // stream errors are wrapped.
          return (DbBckRetPoliciesDocument) XmlBeans.getContextTypeLoader().parse( sr, DbBckRetPoliciesDocument.type, null );
        }
        
        public static DbBckRetPoliciesDocument parse( XMLStreamReader sr, XmlOptions options ) throws XmlException {
          // Same as the StAX parse, with options.
          return (DbBckRetPoliciesDocument) XmlBeans.getContextTypeLoader().parse( sr, DbBckRetPoliciesDocument.type, options );
        }
        
        public static DbBckRetPoliciesDocument parse( Node node ) throws XmlException {
          // Builds a typed copy from the DOM node. It expects a node holding a DbBckRetPolicies
          // root.
          return (DbBckRetPoliciesDocument) XmlBeans.getContextTypeLoader().parse( node, DbBckRetPoliciesDocument.type, null );
        }
        
        public static DbBckRetPoliciesDocument parse( Node node, XmlOptions options ) throws XmlException {
          // Same as the node parse, with options.
          return (DbBckRetPoliciesDocument) XmlBeans.getContextTypeLoader().parse( node, DbBckRetPoliciesDocument.type, options );
        }
        
        public static DbBckRetPoliciesDocument parse( XMLInputStream xis ) throws XmlException, XMLStreamException {
          // Parses from the older XMLBeans stream API. Its stream errors come out as
          // XMLStreamException.
          return (DbBckRetPoliciesDocument) XmlBeans.getContextTypeLoader().parse( xis, DbBckRetPoliciesDocument.type, null );
        }
        
        public static DbBckRetPoliciesDocument parse( XMLInputStream xis, XmlOptions options ) throws XmlException, XMLStreamException {
          // Same as the XMLInputStream parse, with options.
          return (DbBckRetPoliciesDocument) XmlBeans.getContextTypeLoader().parse( xis, DbBckRetPoliciesDocument.type, options );
        }
        
        public static XMLInputStream newValidatingXMLInputStream( XMLInputStream xis ) throws XmlException, XMLStreamException {
          // Wraps the stream so that reading it validates against this document type.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, DbBckRetPoliciesDocument.type, null );
        }
        
        public static XMLInputStream newValidatingXMLInputStream( XMLInputStream xis, XmlOptions options ) throws XmlException, XMLStreamException {
          // Same as the validating wrapper, with options.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, DbBckRetPoliciesDocument.type, options );
        }
        
        /**
         * Private constructor, so this class is only a holder for static methods.
         */
        private Factory() { } // No instance of this class allowed
    }
}
