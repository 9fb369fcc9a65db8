package com.sap.iotservices.xsd.ws.proxy;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlInt;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * An XML document.
 * This is a document type whose contents are solely the global element phyClusterMemb.
 *
 * This class is a complex type.
 */
public interface PhyClusterMembDocument extends XmlObject
{
    /**
     * Shares the type-system name used by PacketDocument, so both document types must come from
     * the same compiled schema resources. The handle selects the phyClusterMemb document type.
     */
    public static final SchemaType type = (SchemaType)
        XmlBeans.typeSystemForClassLoader(PhyClusterMembDocument.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("phyclustermembe3cfdoctype");

    /**
     * Gets the "phyClusterMemb" element.
     *
     * @return element phyClusterMemb.
     */
    PhyClusterMemb getPhyClusterMemb();

    /**
     * Sets the "phyClusterMemb" element.
     *
     * @param phyClusterMemb - the value to set the element to
     */
    void setPhyClusterMemb(PhyClusterMemb phyClusterMemb);

    /**
     * Appends and returns a element phyClusterMemb.
     *
     * @return element phyClusterMemb
     */
    PhyClusterMemb addNewPhyClusterMemb();

    /**
     * XmlBeans complex type wrapper for phyClusterMemb element.
     * This is a complex type.
     */
    public interface PhyClusterMemb extends ClusterMemb
    {
        /**
         * PhyClusterMemb extends ClusterMemb, so its schema type derives from that base.
         * Everything from ClusterMemb is available here, and this interface adds only phyid.
         */
        public static final SchemaType type = (SchemaType)
            XmlBeans.typeSystemForClassLoader(PhyClusterMemb.class.getClassLoader(),
                "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("phyclustermemb454delemtype");

        /**
         * Gets the "phyid" element.
         *
         * @return phyid as int.
         */
        int getPhyid();

        /**
         * Gets the "phyid" element.
         *
         * @return phyid as XmlInt.
         */
        XmlInt xgetPhyid();

        /**
         * Sets the "phyid" element.
         *
         * @param phyid - the value to set the element to.
         */
        void setPhyid(int phyid);

        /**
         * Sets (as xml) the "phyid" element.
         *
         * @param phyid - the value to set the element to you can pass anything deriving from XmlInt.
         */
        void xsetPhyid(XmlInt phyid);

        /**
         * A Factory class with static methods to create new instances of PhyClusterMemb.
         */
        public static final class Factory
        {
            /**
             * Returns a new instance of the current element type.
             *
             * @return the new PhyClusterMemb instance.
             */
            public static PhyClusterMemb newInstance()
            {
                // Creates a free-standing element instance with default options. The cast relies
                // on the generated implementation of PhyClusterMemb.type.
                return (PhyClusterMemb)XmlBeans.getContextTypeLoader().newInstance(PhyClusterMemb.type, null);
            }

            /**
             * Returns a new instance of the current element type taking options into account.
             *
             * @param options options to take into account for the operation.
             * @return the new PhyClusterMemb instance.
             */
            public static PhyClusterMemb newInstance(XmlOptions options)
            {
                // Same as the no-argument form, with caller options applied. Null behaves like the
                // no-argument form.
                return (PhyClusterMemb)XmlBeans.getContextTypeLoader().newInstance(PhyClusterMemb.type, options);
            }

            /**
             * Private so the factory only groups static methods.
             */
            private Factory()
            {
            }
        }
    }

    /**
     * A Factory class with static methods to create new instances of PhyClusterMembDocument.
     */
    public static final class Factory
    {
        /**
         * Returns a new instance of the current element type.
         *
         * @return the new PhyClusterMembDocument instance.
         */
        public static PhyClusterMembDocument newInstance()
        {
            // Uses the thread's context type loader, so the schema classes must be visible to that
            // loader. The document is empty until addNewPhyClusterMemb or setPhyClusterMemb fills
            // the root.
            return (PhyClusterMembDocument)XmlBeans.getContextTypeLoader().newInstance(PhyClusterMembDocument.type, null);
        }

        /**
         * Returns a new instance of the current element type taking options into account.
         *
         * @param options options to take into account for the operation.
         * @return the new PhyClusterMembDocument instance.
         */
        public static PhyClusterMembDocument newInstance(XmlOptions options)
        {
            // Options apply only to this creation. Null gives default behaviour.
            return (PhyClusterMembDocument)XmlBeans.getContextTypeLoader().newInstance(PhyClusterMembDocument.type, options);
        }

        /**
         * Parses the string representation of the XML document and returns the newly created instance.
         *
         * @param s the string representation of the document.
         * @return the new PhyClusterMembDocument instance.
         * @throws XmlException if errors occur in parsing.
         */
        public static PhyClusterMembDocument parse(String s) throws XmlException
        {
            // Content that does not fit PhyClusterMembDocument.type raises XmlException, so the
            // cast does not see a foreign type.
            return (PhyClusterMembDocument)XmlBeans.getContextTypeLoader().parse(s, PhyClusterMembDocument.type, null);
        }

        /**
         * Parses the string representation of the XML document and returns the newly created instance taking options into account.
         *
         * @param s       the string representation of the document.
         * @param options options to take into account for the operation.
         * @return the new PhyClusterMembDocument instance.
         * @throws XmlException if errors occur in parsing.
         */
        public static PhyClusterMembDocument parse(String s, XmlOptions options) throws XmlException
        {
            // Same as the string overload above, with caller options applied.
            return (PhyClusterMembDocument)XmlBeans.getContextTypeLoader().parse(s, PhyClusterMembDocument.type, options);
        }

        /**
         * Parses the contents of the file and returns newly created instance.
         *
         * @param file file containing the string representation of the document.
         * @return the new PhyClusterMembDocument instance.
         * @throws XmlException if errors occur in parsing.
         * @throws IOException  errors reading specified file.
         */
        public static PhyClusterMembDocument parse(File file) throws XmlException, IOException
        {
            // File read failures surface as IOException and invalid content as XmlException.
            return (PhyClusterMembDocument)XmlBeans.getContextTypeLoader().parse(file, PhyClusterMembDocument.type, null);
        }

        /**
         * Parses the contents of the file and returns newly created instance taking options into account.
         *
         * @param file    file containing the string representation of the document.
         * @param options options to take into account for the operation.
         * @return the new PhyClusterMembDocument instance.
         * @throws XmlException if errors occur in parsing.
         * @throws IOException  errors reading specified file.
         */
        public static PhyClusterMembDocument parse(File file, XmlOptions options) throws XmlException, IOException
        {
            // Same as the file overload above, with caller options applied.
            return (PhyClusterMembDocument)XmlBeans.getContextTypeLoader().parse(file, PhyClusterMembDocument.type, options);
        }

        /**
         * Parses the contents of the URL and returns newly created instance.
         *
         * @param u URL to read the string representation of the document from.
         * @return the new PhyClusterMembDocument instance.
         * @throws XmlException if errors occur in parsing.
         * @throws IOException  errors reading specified URL.
         */
        public static PhyClusterMembDocument parse(URL u) throws XmlException, IOException
        {
            // The loader opens and reads the URL itself, so access failures appear as IOException.
            return (PhyClusterMembDocument)XmlBeans.getContextTypeLoader().parse(u, PhyClusterMembDocument.type, null);
        }

        /**
         * Parses the contents of the URL and returns newly created instance taking options into account.
         *
         * @param u       URL to read the string representation of the document from.
         * @param options options to take into account for the operation.
         * @return the new PhyClusterMembDocument instance.
         * @throws XmlException if errors occur in parsing.
         * @throws IOException  errors reading specified URL.
         */
        public static PhyClusterMembDocument parse(URL u, XmlOptions options) throws XmlException, IOException
        {
            // Same as the URL overload above, with caller options applied.
            return (PhyClusterMembDocument)XmlBeans.getContextTypeLoader().parse(u, PhyClusterMembDocument.type, options);
        }

        /**
         * Parses the contents of the input stream and returns newly created instance.
         *
         * @param is inputStream to read the string representation of the document from.
         * @return the new PhyClusterMembDocument instance.
         * @throws XmlException if errors occur in parsing.
         * @throws IOException  errors reading specified inputStream.
         */
        public static PhyClusterMembDocument parse(InputStream is) throws XmlException, IOException
        {
            // The caller keeps ownership of the stream and must close it.
            return (PhyClusterMembDocument)XmlBeans.getContextTypeLoader().parse(is, PhyClusterMembDocument.type, null);
        }

        /**
         * Parses the contents of the input stream and returns newly created instance taking options into account.
         *
         * @param is      inputStream to read the string representation of the document from.
         * @param options options to take into account for the operation.
         * @return the new PhyClusterMembDocument instance.
         * @throws XmlException if errors occur in parsing.
         * @throws IOException  errors reading specified inputStream.
         */
        public static PhyClusterMembDocument parse(InputStream is, XmlOptions options) throws XmlException, IOException
        {
            // Same as the stream overload above, with caller options applied.
            return (PhyClusterMembDocument)XmlBeans.getContextTypeLoader().parse(is, PhyClusterMembDocument.type, options);
        }

        /**
         * Parses the contents of the reader and returns newly created instance.
         *
         * @param r reader to read the string representation of the document from.
         * @return the new PhyClusterMembDocument instance.
         * @throws XmlException if errors occur in parsing.
         * @throws IOException  errors reading specified reader.
         */
        public static PhyClusterMembDocument parse(Reader r) throws XmlException, IOException
        {
            // The reader's charset must already be correct, because character input is not
            // re-decoded.
            return (PhyClusterMembDocument)XmlBeans.getContextTypeLoader().parse(r, PhyClusterMembDocument.type, null);
        }

        /**
         * Parses the contents of the reader and returns newly created instance taking options into account.
         *
         * @param r       reader to read the string representation of the document from.
         * @param options options to take into account for the operation.
         * @return the new PhyClusterMembDocument instance.
         * @throws XmlException if errors occur in parsing.
         * @throws IOException  errors reading specified reader.
         */
        public static PhyClusterMembDocument parse(Reader r, XmlOptions options) throws XmlException, IOException
        {
            // Same as the reader overload above, with caller options applied.
            return (PhyClusterMembDocument)XmlBeans.getContextTypeLoader().parse(r, PhyClusterMembDocument.type, options);
        }

        /**
         * Parses the contents of the XMLStreamReader (cursor) and returns newly created instance.
         *
         * @param sr XMLStreamReader to read the XML stream from.
         * @return the new PhyClusterMembDocument instance.
         * @throws XmlException if errors occur in parsing.
         */
        public static PhyClusterMembDocument parse(XMLStreamReader sr) throws XmlException
        {
            // Reading begins at the cursor's current position, which must be on the document or
            // the element start.
            return (PhyClusterMembDocument)XmlBeans.getContextTypeLoader().parse(sr, PhyClusterMembDocument.type, null);
        }

        /**
         * Parses the contents of the XMLStreamReader (cursor) and returns newly created instance taking options into account.
         *
         * @param sr      XMLStreamReader to read the XML stream from.
         * @param options options to take into account for the operation.
         * @return the new PhyClusterMembDocument instance.
         * @throws XmlException if errors occur in parsing.
         */
        public static PhyClusterMembDocument parse(XMLStreamReader sr, XmlOptions options) throws XmlException
        {
            // Same as the XMLStreamReader overload above, with caller options applied.
            return (PhyClusterMembDocument)XmlBeans.getContextTypeLoader().parse(sr, PhyClusterMembDocument.type, options);
        }

        /**
         * Parses the contents of the Dom Node and returns newly created instance.
         *
         * @param node a Dom Node to be used as source for XmlObject.
         * @return the new PhyClusterMembDocument instance.
         * @throws XmlException if errors occur in parsing.
         */
        public static PhyClusterMembDocument parse(Node node) throws XmlException
        {
            // The returned object is built from the node's content and does not track later DOM
            // edits.
            return (PhyClusterMembDocument)XmlBeans.getContextTypeLoader().parse(node, PhyClusterMembDocument.type, null);
        }

        /**
         * Parses the contents of the Dom Node and returns newly created instance taking options into account.
         *
         * @param node    a Dom Node to be used as source for XmlObject.
         * @param options options to take into account for the operation.
         * @return the new PhyClusterMembDocument instance.
         * @throws XmlException if errors occur in parsing.
         */
        public static PhyClusterMembDocument parse(Node node, XmlOptions options) throws XmlException
        {
            // Same as the DOM overload above, with caller options applied.
            return (PhyClusterMembDocument)XmlBeans.getContextTypeLoader().parse(node, PhyClusterMembDocument.type, options);
        }

        /**
         * Parses the contents of the XMLInputStream and returns newly created instance.
         *
         * @param xis XMLInputStream to read the XML stream from.
         * @return the new PhyClusterMembDocument instance.
         * @throws XmlException       if errors occur in parsing.
         * @throws XMLStreamException errors reading the stream.
         */
        public static PhyClusterMembDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException
        {
            // Uses the older XMLBeans stream API, so both its XMLStreamException and XmlException
            // can be thrown.
            return (PhyClusterMembDocument)XmlBeans.getContextTypeLoader().parse(xis, PhyClusterMembDocument.type, null);
        }

        /**
         * Parses the contents of the XMLInputStream and returns newly created instance taking options into account.
         *
         * @param xis     XMLInputStream to read the XML stream from.
         * @param options options to take into account for the operation.
         * @return the new PhyClusterMembDocument instance.
         * @throws XmlException       if errors occur in parsing.
         * @throws XMLStreamException errors reading the stream.
         */
        public static PhyClusterMembDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException
        {
            // Same as the XMLInputStream overload above, with caller options applied.
            return (PhyClusterMembDocument)XmlBeans.getContextTypeLoader().parse(xis, PhyClusterMembDocument.type, options);
        }

        /**
         * Returns a stream that validates the given XMLInputStream against the PhyClusterMembDocument type.
         *
         * @param xis XMLInputStream to validate.
         * @return the validating XMLInputStream.
         * @throws XmlException       if errors occur in validation.
         * @throws XMLStreamException errors reading the stream.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException
        {
            // Returns a stream that validates events against PhyClusterMembDocument.type as they
            // are read. It builds no document.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, PhyClusterMembDocument.type, null);
        }

        /**
         * Returns a stream that validates the given XMLInputStream against the PhyClusterMembDocument type taking options into account.
         *
         * @param xis     XMLInputStream to validate.
         * @param options options to take into account for the operation.
         * @return the validating XMLInputStream.
         * @throws XmlException       if errors occur in validation.
         * @throws XMLStreamException errors reading the stream.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException
        {
            // Options can carry settings such as an error listener for the validation.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, PhyClusterMembDocument.type, options);
        }

        /**
         * Private so this factory only groups static methods.
         */
        private Factory()
        {
        }
    }
}
