/*
 * Gives a typed view of a repeating sequence of destination strings inside the shared-executor
 * configuration. The sequence can be read three ways, as a List, as an array or by index, and each
 * form comes as plain String and as XmlString under an x prefix. To edit it, set replaces the
 * whole sequence or one entry, insert and add put a new entry at an index or at the end, and
 * remove drops an entry by index. The nested Factory creates empty instances, parses XML against
 * the type constant and can wrap an XMLInputStream so that it validates.
 */
package com.sap.iotservices.xsd.config;

public interface SharedExecutorDestinations extends org.apache.xmlbeans.XmlObject
{
    /**
     * Looked up once, when the interface is initialized, from the named type system through this
     * interface's class loader, and passed by every Factory method to the loader.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(SharedExecutorDestinations.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("sharedexecutordestinations423dtype");

    /**
     * List form of the sequence; the array forms below return the same entries as String[] or
     * XmlString[].
     */
    java.util.List<java.lang.String> getDestinationList();

    java.lang.String[] getDestinationArray();

    /**
     * Index-based read; valid indexes run from 0 to sizeOfDestinationArray() minus one.
     */
    java.lang.String getDestinationArray(int i);

    /**
     * The x forms return XmlString nodes, which keep each entry as a schema value instead of a
     * plain Java string.
     */
    java.util.List<org.apache.xmlbeans.XmlString> xgetDestinationList();

    org.apache.xmlbeans.XmlString[] xgetDestinationArray();

    org.apache.xmlbeans.XmlString xgetDestinationArray(int i);

    /**
     * Number of destination entries, and the upper bound for every index-based method; it is 0
     * when the sequence is empty.
     */
    int sizeOfDestinationArray();

    /**
     * Replaces the whole sequence with the entries of the given array, whereas the two-argument
     * form below overwrites only entry i and keeps the count.
     */
    void setDestinationArray(java.lang.String[] destinationArray);

    void setDestinationArray(
        int i,
        java.lang.String destination);

    void xsetDestinationArray(org.apache.xmlbeans.XmlString[] destinationArray);

    void xsetDestinationArray(
        int i,
        org.apache.xmlbeans.XmlString destination);

    /**
     * Inserts before position i and shifts later entries up: starting from [a, b],
     * insertDestination(1, "c") gives [a, c, b], while addDestination("c") gives [a, b, c].
     */
    void insertDestination(
        int i,
        java.lang.String destination);

    void addDestination(java.lang.String destination);

    /**
     * insertNew and addNew put an empty XmlString at the same positions as insert and add and
     * return it, so the caller sets its value afterwards.
     */
    org.apache.xmlbeans.XmlString insertNewDestination(int i);

    org.apache.xmlbeans.XmlString addNewDestination();

    /**
     * Removes entry i and shifts later entries down: removing index 0 from [a, c, b] leaves [c,
     * b], and sizeOfDestinationArray() drops from 3 to 2.
     */
    void removeDestination(int i);

    /**
     * Static entry points, each in a pair without and with XmlOptions, the first passing null so
     * the loader's defaults apply. All of them use the context type loader with
     * SharedExecutorDestinations.type and cast its generic result.
     */
    public static final class Factory
    {
        /**
         * Creates an empty sequence with sizeOfDestinationArray() of 0, ready for addDestination.
         */
        public static SharedExecutorDestinations newInstance()
        {
          return (SharedExecutorDestinations) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( SharedExecutorDestinations.type, null );
        }

        public static SharedExecutorDestinations newInstance(org.apache.xmlbeans.XmlOptions options)
        {
          return (SharedExecutorDestinations) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( SharedExecutorDestinations.type, options );
        }

        /**
         * Parses the whole string and throws XmlException if it cannot be read as XML.
         */
        public static SharedExecutorDestinations parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException
        {
          return (SharedExecutorDestinations) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, SharedExecutorDestinations.type, null );
        }

        public static SharedExecutorDestinations parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException
        {
          return (SharedExecutorDestinations) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, SharedExecutorDestinations.type, options );
        }

        /**
         * The file, URL, stream and reader overloads also declare IOException, for failures while
         * reading the source.
         */
        public static SharedExecutorDestinations parse(java.io.File file)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          return (SharedExecutorDestinations) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, SharedExecutorDestinations.type, null );
        }

        public static SharedExecutorDestinations parse(java.io.File file, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          return (SharedExecutorDestinations) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, SharedExecutorDestinations.type, options );
        }

        public static SharedExecutorDestinations parse(java.net.URL u)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          return (SharedExecutorDestinations) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, SharedExecutorDestinations.type, null );
        }

        public static SharedExecutorDestinations parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          return (SharedExecutorDestinations) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, SharedExecutorDestinations.type, options );
        }

        public static SharedExecutorDestinations parse(java.io.InputStream is)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          return (SharedExecutorDestinations) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, SharedExecutorDestinations.type, null );
        }

        public static SharedExecutorDestinations parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          return (SharedExecutorDestinations) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, SharedExecutorDestinations.type, options );
        }

        public static SharedExecutorDestinations parse(java.io.Reader r)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          return (SharedExecutorDestinations) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, SharedExecutorDestinations.type, null );
        }

        public static SharedExecutorDestinations parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          return (SharedExecutorDestinations) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, SharedExecutorDestinations.type, options );
        }

        /**
         * The StAX reader and DOM node overloads declare only XmlException, because they start
         * from a source that is already open.
         */
        public static SharedExecutorDestinations parse(javax.xml.stream.XMLStreamReader sr)
            throws org.apache.xmlbeans.XmlException
        {
          return (SharedExecutorDestinations) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, SharedExecutorDestinations.type, null );
        }

        public static SharedExecutorDestinations parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException
        {
          return (SharedExecutorDestinations) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, SharedExecutorDestinations.type, options );
        }

        public static SharedExecutorDestinations parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException
        {
          return (SharedExecutorDestinations) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, SharedExecutorDestinations.type, null );
        }

        public static SharedExecutorDestinations parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException
        {
          return (SharedExecutorDestinations) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, SharedExecutorDestinations.type, options );
        }

        /**
         * Reads XMLBeans' own XMLInputStream and can also throw its XMLStreamException.
         */
        public static SharedExecutorDestinations parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          return (SharedExecutorDestinations) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, SharedExecutorDestinations.type, null );
        }

        public static SharedExecutorDestinations parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          return (SharedExecutorDestinations) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, SharedExecutorDestinations.type, options );
        }
        
        /**
         * Returns a stream that checks events against SharedExecutorDestinations.type as the
         * caller reads them, instead of building an object.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, SharedExecutorDestinations.type, null );
        }

        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, SharedExecutorDestinations.type, options );
        }

        private Factory() { } // No instance of this class allowed
    }
}
