/*
 * Gives a typed view of a shared-executor configuration element with two members: an integer size
 * and an optional nested block of destinations. Size offers only get/set and the XML-typed
 * xget/xset, with no isSet or unset, so this interface gives no way to test for it or remove it.
 * Destinations follow the child-block pattern of get, isSet, set, addNew and unset. The nested
 * Factory creates empty instances or parses XML from several sources against the type constant,
 * and it can wrap an XMLInputStream so that it validates.
 */
package com.sap.iotservices.xsd.config;

public interface SharedExecutorData extends org.apache.xmlbeans.XmlObject
{
    /**
     * Looked up once, when the interface is initialized, from the named type system through this
     * interface's class loader; the Factory passes it to every create, parse and validate call.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(SharedExecutorData.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("sharedexecutordata1902type");

    /**
     * A primitive int, so get cannot report absence, and with no isSet for size a missing value
     * cannot be told apart from a stored one through these methods.
     */
    int getSize();

    /**
     * Returns the XmlInt node itself, for a caller that needs the schema-level value, for example
     * to validate it, instead of a Java int.
     */
    org.apache.xmlbeans.XmlInt xgetSize();

    void setSize(int size);

    void xsetSize(org.apache.xmlbeans.XmlInt size);

    /**
     * The destinations block is a separate SharedExecutorDestinations object, and unlike size it
     * can be tested with isSet and removed with unset.
     */
    SharedExecutorDestinations getDestinations();

    boolean isSetDestinations();

    void setDestinations(SharedExecutorDestinations destinations);

    /**
     * Creates and inserts an empty destinations block and returns it, so names can be added
     * through its addDestination or insertDestination.
     */
    SharedExecutorDestinations addNewDestinations();

    void unsetDestinations();

    /**
     * Each method has a twin that takes XmlOptions; the version without options passes null, which
     * leaves the loader's defaults in force. Results are cast from the loader's generic return to
     * SharedExecutorData.
     */
    public static final class Factory
    {
        /**
         * Creates an empty instance, to be filled with setSize and the destinations accessors.
         */
        public static SharedExecutorData newInstance()
        {
          return (SharedExecutorData) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( SharedExecutorData.type, null );
        }

        public static SharedExecutorData newInstance(org.apache.xmlbeans.XmlOptions options)
        {
          return (SharedExecutorData) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( SharedExecutorData.type, options );
        }

        /**
         * Parses the whole string and throws XmlException if it cannot be read as XML.
         */
        public static SharedExecutorData parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException
        {
          return (SharedExecutorData) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, SharedExecutorData.type, null );
        }

        public static SharedExecutorData parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException
        {
          return (SharedExecutorData) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, SharedExecutorData.type, options );
        }

        /**
         * The file, URL, stream and reader overloads also declare IOException, for failures while
         * reading the source.
         */
        public static SharedExecutorData parse(java.io.File file)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          return (SharedExecutorData) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, SharedExecutorData.type, null );
        }

        public static SharedExecutorData parse(java.io.File file, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          return (SharedExecutorData) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, SharedExecutorData.type, options );
        }

        public static SharedExecutorData parse(java.net.URL u)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          return (SharedExecutorData) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, SharedExecutorData.type, null );
        }

        public static SharedExecutorData parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          return (SharedExecutorData) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, SharedExecutorData.type, options );
        }

        public static SharedExecutorData parse(java.io.InputStream is)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          return (SharedExecutorData) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, SharedExecutorData.type, null );
        }

        public static SharedExecutorData parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          return (SharedExecutorData) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, SharedExecutorData.type, options );
        }

        public static SharedExecutorData parse(java.io.Reader r)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          return (SharedExecutorData) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, SharedExecutorData.type, null );
        }

        public static SharedExecutorData parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          return (SharedExecutorData) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, SharedExecutorData.type, options );
        }

        /**
         * The StAX reader and DOM node overloads declare only XmlException, because they start
         * from a source that is already open.
         */
        public static SharedExecutorData parse(javax.xml.stream.XMLStreamReader sr)
            throws org.apache.xmlbeans.XmlException
        {
          return (SharedExecutorData) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, SharedExecutorData.type, null );
        }

        public static SharedExecutorData parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException
        {
          return (SharedExecutorData) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, SharedExecutorData.type, options );
        }

        public static SharedExecutorData parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException
        {
          return (SharedExecutorData) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, SharedExecutorData.type, null );
        }

        public static SharedExecutorData parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException
        {
          return (SharedExecutorData) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, SharedExecutorData.type, options );
        }

        /**
         * Reads XMLBeans' own XMLInputStream and can also throw its XMLStreamException.
         */
        public static SharedExecutorData parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          return (SharedExecutorData) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, SharedExecutorData.type, null );
        }

        public static SharedExecutorData parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          return (SharedExecutorData) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, SharedExecutorData.type, options );
        }
        
        /**
         * Returns a stream that checks events against SharedExecutorData.type as the caller reads
         * them, instead of building an object.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, SharedExecutorData.type, null );
        }

        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, SharedExecutorData.type, options );
        }

        private Factory() { } // No instance of this class allowed
    }
}
