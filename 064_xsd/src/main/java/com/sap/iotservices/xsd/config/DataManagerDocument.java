/*
 * Binds an XML configuration document with a single DataManager root element to Java objects
 * through Apache XMLBeans. The outer interface and the nested DataManager interface each hold a
 * schema type resolved from the same compiled type system. Each has a Factory that passes that
 * type to the context type loader to create or parse instances. A caller parses or creates the
 * document, reaches the root through getDataManager or addNewDataManager, then reads or writes the
 * four settings through the typed accessors.
 */
package com.sap.iotservices.xsd.config;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlBoolean;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlInt;
import org.apache.xmlbeans.XmlLong;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

public interface DataManagerDocument extends XmlObject
{
    /**
     * Resolved once, when the interface is first initialized, by loading the named type system
     * through this interface's class loader and looking up the handle. Every document Factory call
     * below passes this value, so an error here surfaces on first use of the interface.
     */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(DataManagerDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("datamanagerca01doctype");

    DataManager getDataManager();

    void setDataManager(DataManager dataManager);

    /**
     * Appends a new empty DataManager as the root and returns it, so a document built with
     * newInstance can be filled in through the returned object.
     */
    DataManager addNewDataManager();

    public interface DataManager extends XmlObject
    {
        /**
         * Element type of the DataManager root, resolved from the same type system as the document
         * type above. The nested Factory uses it to create elements outside any document.
         */
        SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(DataManager.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("datamanager7d90elemtype");

        /**
         * useBatchFrame has no isSet or unset methods, unlike the other three settings, so it is a
         * required element. The plain get and set exchange a boolean, while the x-prefixed pair
         * exchanges the XmlBoolean schema value.
         */
        boolean getUseBatchFrame();

        XmlBoolean xgetUseBatchFrame();

        void setUseBatchFrame(boolean useBatchFrame);

        void xsetUseBatchFrame(XmlBoolean useBatchFrame);

        /**
         * Optional setting: check isSetAllowDelayedDispatch before relying on this value;
         * unsetAllowDelayedDispatch removes the element again.
         */
        boolean getAllowDelayedDispatch();

        XmlBoolean xgetAllowDelayedDispatch();

        boolean isSetAllowDelayedDispatch();

        void setAllowDelayedDispatch(boolean allowDelayedDispatch);

        void xsetAllowDelayedDispatch(XmlBoolean allowDelayedDispatch);

        void unsetAllowDelayedDispatch();

        /**
         * Optional setting held as a 64-bit long, with the same isSet and unset pattern; this
         * interface does not state its unit.
         */
        long getMaxWaitTime();

        XmlLong xgetMaxWaitTime();

        boolean isSetMaxWaitTime();

        void setMaxWaitTime(long maxWaitTime);

        void xsetMaxWaitTime(XmlLong maxWaitTime);

        void unsetMaxWaitTime();

        /**
         * Optional setting held as a 32-bit int, so values outside the int range cannot be passed
         * to setMinBatchSize.
         */
        int getMinBatchSize();

        XmlInt xgetMinBatchSize();

        boolean isSetMinBatchSize();

        void setMinBatchSize(int minBatchSize);

        void xsetMinBatchSize(XmlInt minBatchSize);

        void unsetMinBatchSize();

        /**
         * Only creates free-standing DataManager elements; it has no parse methods, so reading XML
         * goes through the document Factory.
         */
        public static final class Factory
        {
            public static DataManager newInstance()
            {
                return (DataManager) XmlBeans.getContextTypeLoader().newInstance(DataManager.type, null);
            }

            public static DataManager newInstance(XmlOptions options)
            {
                return (DataManager) XmlBeans.getContextTypeLoader().newInstance(DataManager.type, options);
            }

            private Factory()
            {
            } // No instance of this class allowed
        }
    }
    /**
     * newInstance builds an empty document, and each parse overload reads one input source. All of
     * them pass DataManagerDocument.type, so the loader binds the result to this interface.
     */
    public static final class Factory
    {
        public static DataManagerDocument newInstance()
        {
          return (DataManagerDocument) XmlBeans.getContextTypeLoader().newInstance( DataManagerDocument.type, null );
        }

        public static DataManagerDocument newInstance(XmlOptions options)
        {
          return (DataManagerDocument) XmlBeans.getContextTypeLoader().newInstance( DataManagerDocument.type, options );
        }

        /**
         * The one-argument overloads pass null options, which leaves the loader's default
         * behaviour in place.
         */
        public static DataManagerDocument parse(String xmlAsString) throws XmlException
        {
          return (DataManagerDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, DataManagerDocument.type, null );
        }

        public static DataManagerDocument parse(String xmlAsString, XmlOptions options) throws XmlException
        {
          return (DataManagerDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, DataManagerDocument.type, options );
        }

        /**
         * File, URL, InputStream and Reader sources can raise IOException while reading, in
         * addition to XmlException for content that fails to parse.
         */
        public static DataManagerDocument parse(File file) throws XmlException, IOException
        {
          return (DataManagerDocument) XmlBeans.getContextTypeLoader().parse( file, DataManagerDocument.type, null );
        }

        public static DataManagerDocument parse(File file, XmlOptions options) throws XmlException, IOException
        {
          return (DataManagerDocument) XmlBeans.getContextTypeLoader().parse( file, DataManagerDocument.type, options );
        }

        public static DataManagerDocument parse(URL u) throws XmlException, IOException
        {
          return (DataManagerDocument) XmlBeans.getContextTypeLoader().parse( u, DataManagerDocument.type, null );
        }

        public static DataManagerDocument parse(URL u, XmlOptions options) throws XmlException, IOException
        {
          return (DataManagerDocument) XmlBeans.getContextTypeLoader().parse( u, DataManagerDocument.type, options );
        }

        public static DataManagerDocument parse(InputStream is) throws XmlException, IOException
        {
          return (DataManagerDocument) XmlBeans.getContextTypeLoader().parse( is, DataManagerDocument.type, null );
        }

        public static DataManagerDocument parse(InputStream is, XmlOptions options) throws XmlException, IOException
        {
          return (DataManagerDocument) XmlBeans.getContextTypeLoader().parse( is, DataManagerDocument.type, options );
        }

        public static DataManagerDocument parse(Reader r) throws XmlException, IOException
        {
          return (DataManagerDocument) XmlBeans.getContextTypeLoader().parse( r, DataManagerDocument.type, null );
        }

        public static DataManagerDocument parse(Reader r, XmlOptions options) throws XmlException, IOException
        {
          return (DataManagerDocument) XmlBeans.getContextTypeLoader().parse( r, DataManagerDocument.type, options );
        }

        /**
         * XMLStreamReader and DOM Node sources are supplied already open by the caller, so only
         * XmlException is declared.
         */
        public static DataManagerDocument parse(XMLStreamReader sr) throws XmlException
        {
          return (DataManagerDocument) XmlBeans.getContextTypeLoader().parse( sr, DataManagerDocument.type, null );
        }

        public static DataManagerDocument parse(XMLStreamReader sr, XmlOptions options) throws XmlException
        {
          return (DataManagerDocument) XmlBeans.getContextTypeLoader().parse( sr, DataManagerDocument.type, options );
        }

        public static DataManagerDocument parse(Node node) throws XmlException
        {
          return (DataManagerDocument) XmlBeans.getContextTypeLoader().parse( node, DataManagerDocument.type, null );
        }

        public static DataManagerDocument parse(Node node, XmlOptions options) throws XmlException
        {
          return (DataManagerDocument) XmlBeans.getContextTypeLoader().parse( node, DataManagerDocument.type, options );
        }

        /**
         * XMLInputStream comes from the XMLBeans streaming API, and reading it may also raise that
         * API's XMLStreamException.
         */
        public static DataManagerDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException
        {
          return (DataManagerDocument) XmlBeans.getContextTypeLoader().parse( xis, DataManagerDocument.type, null );
        }

        public static DataManagerDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException
        {
          return (DataManagerDocument) XmlBeans.getContextTypeLoader().parse( xis, DataManagerDocument.type, options );
        }

        /**
         * Wraps the given stream so that events passing through it are validated against this
         * document type, instead of building an object from them.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException
        {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, DataManagerDocument.type, null );
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException
        {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, DataManagerDocument.type, options );
        }

        private Factory()
        {
        } // No instance of this class allowed
      }
}
