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
 * Typed view of a document whose root is one Db element holding connection settings, plus a name
 * attribute restricted to DbType.
 */
public interface DbDocument extends XmlObject
{
    /**
     * Resolves the document type for the Db root from the same type system as the other config
     * types. A missing handle makes initialising this interface fail.
     */
    public static final SchemaType type = (SchemaType)
            XmlBeans.typeSystemForClassLoader(
                DbDocument.class.getClassLoader(),
                "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB")
            .resolveHandle("db546edoctype");

    /**
     * Gets the "Db" element
     */
    DbDocument.Db getDb();

    /**
     * Sets the "Db" element
     */
    void setDb(DbDocument.Db db);

    /**
     * Appends and returns a new empty "Db" element
     */
    DbDocument.Db addNewDb();

    /**
     * An XML Db.
     *
     * This is a complex type.
     */
    public interface Db extends XmlObject
    {
        /**
         * Handle for the content type of the Db element, which is separate from the document type
         * above.
         */
        public static final SchemaType type = (SchemaType)
                XmlBeans.typeSystemForClassLoader(
                    DbDocument.Db.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB")
                .resolveHandle("db5914elemtype");

        /**
         * Gets the "Diver" element
         */
        java.lang.String getDiver();

        /**
         * Gets (as xml) the "Diver" element
         */
        org.apache.xmlbeans.XmlString xgetDiver();

        /**
         * Sets the "Diver" element
         */
        void setDiver(java.lang.String diver);

        /**
         * Sets (as xml) the "Diver" element
         */
        void xsetDiver(org.apache.xmlbeans.XmlString diver);

        /**
         * Gets the "Url" element
         */
        java.lang.String getUrl();

        /**
         * Gets (as xml) the "Url" element
         */
        org.apache.xmlbeans.XmlString xgetUrl();

        /**
         * Sets the "Url" element
         */
        void setUrl(java.lang.String url);

        /**
         * Sets (as xml) the "Url" element
         */
        void xsetUrl(org.apache.xmlbeans.XmlString url);

        /**
         * Gets the "MinConnection" element
         */
        int getMinConnection();

        /**
         * Gets (as xml) the "MinConnection" element
         */
        org.apache.xmlbeans.XmlInt xgetMinConnection();

        /**
         * Sets the "MinConnection" element
         */
        void setMinConnection(int minConnection);

        /**
         * Sets (as xml) the "MinConnection" element
         */
        void xsetMinConnection(org.apache.xmlbeans.XmlInt minConnection);

        /**
         * Gets the "MaxConnection" element
         */
        int getMaxConnection();

        /**
         * Gets (as xml) the "MaxConnection" element
         */
        org.apache.xmlbeans.XmlInt xgetMaxConnection();

        /**
         * Sets the "MaxConnection" element
         */
        void setMaxConnection(int maxConnection);

        /**
         * Sets (as xml) the "MaxConnection" element
         */
        void xsetMaxConnection(org.apache.xmlbeans.XmlInt maxConnection);

        /**
         * Gets the "User" element
         */
        java.lang.String getUser();

        /**
         * Gets (as xml) the "User" element
         */
        org.apache.xmlbeans.XmlString xgetUser();

        /**
         * Sets the "User" element
         */
        void setUser(java.lang.String user);

        /**
         * Sets (as xml) the "User" element
         */
        void xsetUser(org.apache.xmlbeans.XmlString user);

        /**
         * Gets the "Password" element
         */
        java.lang.String getPassword();

        /**
         * Gets (as xml) the "Password" element
         */
        org.apache.xmlbeans.XmlString xgetPassword();

        /**
         * Sets the "Password" element
         */
        void setPassword(java.lang.String password);

        /**
         * Sets (as xml) the "Password" element
         */
        void xsetPassword(org.apache.xmlbeans.XmlString password);

        /**
         * Gets the "name" attribute
         */
        com.sap.iotservices.xsd.config.DbType.Enum getName();

        /**
         * Gets (as xml) the "name" attribute
         */
        com.sap.iotservices.xsd.config.DbType xgetName();

        /**
         * Sets the "name" attribute
         */
        void setName(com.sap.iotservices.xsd.config.DbType.Enum name);

        /**
         * Sets (as xml) the "name" attribute
         */
        void xsetName(com.sap.iotservices.xsd.config.DbType name);

        /**
         * A factory class with static methods for creating instances
         * of this type.
         */

        public static final class Factory
        {
            /**
             * Creates an empty Db element. Its string fields are absent until set, and the name
             * attribute is unset.
             */
            public static DbDocument.Db newInstance() {
              return (DbDocument.Db) XmlBeans.getContextTypeLoader().newInstance( DbDocument.Db.type, null );
            }

            /**
             * Same as newInstance(), but with options. Null means defaults.
             */
            public static DbDocument.Db newInstance(XmlOptions options) {
              return (DbDocument.Db) XmlBeans.getContextTypeLoader().newInstance( DbDocument.Db.type, options );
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
         * Creates an empty Db document with no root. Use addNewDb to create the element before
         * filling it.
         */
        public static DbDocument newInstance() {
          return (DbDocument) XmlBeans.getContextTypeLoader().newInstance( DbDocument.type, null );
        }

        /**
         * Same as newInstance(), but with options.
         */
        public static DbDocument newInstance(XmlOptions options) {
          return (DbDocument) XmlBeans.getContextTypeLoader().newInstance( DbDocument.type, options );
        }

        /** @param xmlAsString the string value to parse */
        public static DbDocument parse(java.lang.String xmlAsString) throws XmlException {
          // Parses text as a Db document. A root of the wrong type causes an XmlException.
          return (DbDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, DbDocument.type, null );
        }

        public static DbDocument parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          // Same as the string parse, with options.
          return (DbDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, DbDocument.type, options );
        }

        /** @param file the file from which to load an xml document */
        public static DbDocument parse(File file) throws XmlException, IOException {
          // Parses the file. Read failures are IOException and malformed or wrong XML is
          // XmlException.
          return (DbDocument) XmlBeans.getContextTypeLoader().parse( file, DbDocument.type, null );
        }

        public static DbDocument parse(File file, XmlOptions options) throws XmlException, IOException {
          // Same as the file parse, with options.
          return (DbDocument) XmlBeans.getContextTypeLoader().parse( file, DbDocument.type, options );
        }

        public static DbDocument parse(URL u) throws XmlException, IOException {
          // Fetches and parses the URL contents.
          return (DbDocument) XmlBeans.getContextTypeLoader().parse( u, DbDocument.type, null );
        }

        public static DbDocument parse(URL u, XmlOptions options) throws XmlException, IOException {
          // Same as the URL parse, with options.
          return (DbDocument) XmlBeans.getContextTypeLoader().parse( u, DbDocument.type, options );
        }

        public static DbDocument parse(InputStream is) throws XmlException, IOException {
          // Parses from the stream without closing it; the caller owns it.
          return (DbDocument) XmlBeans.getContextTypeLoader().parse( is, DbDocument.type, null );
        }

        public static DbDocument parse(InputStream is, XmlOptions options) throws XmlException, IOException {
          // Same as the stream parse, with options.
          return (DbDocument) XmlBeans.getContextTypeLoader().parse( is, DbDocument.type, options );
        }

        public static DbDocument parse(Reader r) throws XmlException, IOException {
          // Parses already-decoded characters; the caller closes the reader.
          return (DbDocument) XmlBeans.getContextTypeLoader().parse( r, DbDocument.type, null );
        }

        public static DbDocument parse(Reader r, XmlOptions options) throws XmlException, IOException {
          // Same as the reader parse, with options.
          return (DbDocument) XmlBeans.getContextTypeLoader().parse( r, DbDocument.type, options );
        }

        public static DbDocument parse(XMLStreamReader sr) throws XmlException {
          // Parses from the StAX reader's current position.
          return (DbDocument) XmlBeans.getContextTypeLoader().parse( sr, DbDocument.type, null );
        }

        public static DbDocument parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
          // Same as the StAX parse, with options.
          return (DbDocument) XmlBeans.getContextTypeLoader().parse( sr, DbDocument.type, options );
        }

        public static DbDocument parse(Node node) throws XmlException {
          // Builds a typed Db document from a DOM node.
          return (DbDocument) XmlBeans.getContextTypeLoader().parse( node, DbDocument.type, null );
        }

        public static DbDocument parse(Node node, XmlOptions options) throws XmlException {
          // Same as the node parse, with options.
          return (DbDocument) XmlBeans.getContextTypeLoader().parse( node, DbDocument.type, options );
        }

        public static DbDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException {
          // Parses from the XMLBeans stream API.
          return (DbDocument) XmlBeans.getContextTypeLoader().parse( xis, DbDocument.type, null );
        }

        public static DbDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          // Same as the XMLInputStream parse, with options.
          return (DbDocument) XmlBeans.getContextTypeLoader().parse( xis, DbDocument.type, options );
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
          // Returns a stream that validates against the Db document type while it is read.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, DbDocument.type, null );
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          // Same as the validating wrapper, with options.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, DbDocument.type, options );
        }

        /**
         * Private constructor, so this class is only a holder for static methods.
         */
        private Factory() { } // No instance of this class allowed
    }
}
