package com.sap.iotservices.xsd.ws.proxy;

import java.util.List;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

/**
 * An XML document.
 * This is a document type.
 * It's the gateway for instances of the {@link PortDirEnumDocument.PortDirEnum} type.
 */
public interface PortDirEnumDocument extends XmlObject {
    /**
     * The schema type is resolved once, when the interface is first initialized, from the compiled
     * type system named by this handle string. The lookup uses the class loader of this interface,
     * so the generated type-system resources must be reachable from that same loader. If the
     * handle or the system name no longer matches the generated resources, initialization fails
     * and every factory method below becomes unusable.
     */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(PortDirEnumDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("portdirenum0144doctype");

    /**
     * Gets the "PortDirEnum" element.
     * @return the "PortDirEnum" element.
     */
    PortDirEnum getPortDirEnum();

    /**
     * Sets the "PortDirEnum" element.
     * @param portdirenum  the "PortDirEnum" element
     * @see            #getPortDirEnum()
     */
    void setPortDirEnum(final PortDirEnum portdirenum);

    /**
     * Appends and returns a new empty "PortDirEnum" element.
     * @return A new "PortDirEnum" element.
     * @see            #getPortDirEnum()
     */
    PortDirEnum addNewPortDirEnum();

    /**
     * An XML PortDirEnum element.
     * This is a complex type.
     */
    interface PortDirEnum extends XmlObject {
        /**
         * The nested element type shares the document's type system but resolves its own handle.
         * The factory methods of PortDirEnum depend on this constant, so renaming the handle
         * breaks creation of bare PortDirEnum elements while the document type may still load.
         */
        SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(PortDirEnum.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("portdirenum485delemtype");

        /**
         * Gets a List of "Item" elements.
         * @return a List of "Item" elements
         */
        List<PortDirCode> getItemList();

        /**
         * Gets array of all "Item" elements.
         * @return the "Item" element array
         * @see    #setItemArray(PortDirCode[])
         * @see    #sizeOfItemArray()
         */
        PortDirCode[] getItemArray();

        /**
         * Gets the "Item" element.
         * @param i   the index of the element to be returned
         * @return the "Item" element
         * @see       #setItemArray(PortDirCode[])
         * @see       #sizeOfItemArray()
         */
        PortDirCode getItemArray(final int i);

        /**
         * Gets the count of "Item" elements.
         * @return the count of "Item" elements
         * @see       #getItemArray()
         * @see       #setItemArray(PortDirCode[])
         */
        int sizeOfItemArray();

        /**
         * Sets array of all "Item" element.
         * @param itemArray  the "Item" element array
         * @see              #getItemArray()
         * @see              #sizeOfItemArray()
         */
        void setItemArray(final PortDirCode[] itemArray);

        /**
         * Sets ith "Item" element.
         * @param i           the index of the element to be set
         * @param item  the "Item" element
         * @see               #getItemArray()
         * @see               #sizeOfItemArray()
         */
        void setItemArray(final int i, final PortDirCode item);

        /**
         * Inserts a new "Item" within the "PortDirEnum".
         * @param i the index of the element to be inserted
         * @return a new {@link PortDirCode} which designates the previous ith "Item" element
         */
        PortDirCode insertNewItem(final int i);

        /**
         * Appends and returns a new empty "Item" at the end of the "PortDirEnum".
         * @return a new {@link PortDirCode} which designates a new added "Item" element.
         */
        PortDirCode addNewItem();

        /**
         * Removes the ith "Item" element.
         * @param i   the index of the element to be removed
         */
        void removeItem(final int i);

        /**
         * A factory class that creates new instances of the type {@link PortDirEnum}.
         * A newly created "PortDirEnum" element.
         */
        final class Factory {
            /**
             * Newly created "PortDirEnum" element.
             */
            public static PortDirEnum newInstance() {
                // New instances come from the context type loader rather than from the loader that
                // resolved the type. A thread whose context class loader cannot see the generated
                // classes may therefore get a generic XmlObject, and the cast to PortDirEnum would
                // then fail. Passing null options selects the library defaults.
                return (PortDirEnum) XmlBeans.getContextTypeLoader().newInstance(PortDirEnum.type, null);
            }

            /**
             * Newly created "PortDirEnum" element.
             */
            public static PortDirEnum newInstance(final XmlOptions options) {
                // This matches the no-argument form, except that the caller's options are handed
                // straight to the loader. A null value here behaves the same as the no-argument
                // overload.
                return (PortDirEnum) XmlBeans.getContextTypeLoader().newInstance(PortDirEnum.type, options);
            }
            /** Private constructor. */
            private Factory() {
            } // NOPMD do not instantiate  Factory class
        }
    }

    /**
     * A factory class that creates new instances of the type {@link PortDirEnumDocument}.
     * A newly created "PortDirEnum" document.
     */
    final class Factory {
        /**
         * Newly created "PortDirEnum" document.
         */
        public static PortDirEnumDocument newInstance() {
            // The document wrapper is the element that owns the single PortDirEnum child. Creating
            // it here gives an empty document, so getPortDirEnum is expected to yield nothing
            // until addNewPortDirEnum or setPortDirEnum is called.
            return (PortDirEnumDocument) XmlBeans.getContextTypeLoader().newInstance(PortDirEnumDocument.type, null);
        }

        /**
         * Newly created "PortDirEnum" document.
         */
        public static PortDirEnumDocument newInstance(final XmlOptions options) {
            // The caller's options are passed through unchanged. With null options this behaves
            // exactly like newInstance().
            return (PortDirEnumDocument) XmlBeans.getContextTypeLoader().newInstance(PortDirEnumDocument.type, options);
        }

        /** Private constructor. */
        private Factory() {
        } // NOPMD do not instantiate  Factory class

        /**
         * @param xmlAsString
         *            the string value to parse
         */
        public static PortDirEnumDocument parse(final String xmlAsString) throws org.apache.xmlbeans.XmlException {
            // Parsing is checked against PortDirEnumDocument.type, so input whose root does not
            // fit this document type raises XmlException instead of returning a wrong-typed
            // object. The cast relies on the context type loader mapping that type to this
            // interface.
            return (PortDirEnumDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, PortDirEnumDocument.type, null);
        }
        /**
         * @param xmlAsString
         *            the string value to parse
         * @param options
         *            the {@link org.apache.xmlbeans.XmlOptions} to use for parsing. May be <b>null</b>.
         */
        public static PortDirEnumDocument parse(final String xmlAsString, final org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
            // The options are forwarded to the parser as given, and null is accepted for the
            // defaults. Every other parse overload below follows this same pairing of a
            // null-options form and an options form.
            return (PortDirEnumDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, PortDirEnumDocument.type, options);
        }

        /**
         * @param file
         *            the file from which to load an XML document
         */
        public static PortDirEnumDocument parse(final java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // Reading the file can fail with IOException before any XML checking happens, and
            // XmlException is raised when the content does not match the document type.
            return (PortDirEnumDocument) XmlBeans.getContextTypeLoader().parse(file, PortDirEnumDocument.type, null);
        }
        /**
         * @param file
         *            the file from which to load an XML document
         * @param options
         *            the {@link org.apache.xmlbeans.XmlOptions} to use for parsing. May be <b>null</b>.
         */
        public static PortDirEnumDocument parse(final java.io.File file, final org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (PortDirEnumDocument) XmlBeans.getContextTypeLoader().parse(file, PortDirEnumDocument.type, options);
        }

        /**
         * @param u
         *            the URL from which to load an XML document
         */
        public static PortDirEnumDocument parse(final java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // The URL is opened and read by the loader, so network or access failures surface as
            // IOException.
            return (PortDirEnumDocument) XmlBeans.getContextTypeLoader().parse(u, PortDirEnumDocument.type, null);
        }
        /**
         * @param u
         *            the URL from which to load an XML document
         * @param options
         *            the {@link org.apache.xmlbeans.XmlOptions} to use for parsing. May be <b>null</b>.
         */
        public static PortDirEnumDocument parse(final java.net.URL u, final org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (PortDirEnumDocument) XmlBeans.getContextTypeLoader().parse(u, PortDirEnumDocument.type, options);
        }

        /**
         * @param is
         *            the input stream from which to load an XML document
         */
        public static PortDirEnumDocument parse(final java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // The stream is consumed by the loader. This method does not close it, so closing
            // remains the caller's job.
            return (PortDirEnumDocument) XmlBeans.getContextTypeLoader().parse(is, PortDirEnumDocument.type, null);
        }
        /**
         * @param is
         *            the input stream from which to load an XML document
         * @param options
         *            the {@link org.apache.xmlbeans.XmlOptions} to use for parsing. May be <b>null</b>.
         */
        public static PortDirEnumDocument parse(final java.io.InputStream is, final org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (PortDirEnumDocument) XmlBeans.getContextTypeLoader().parse(is, PortDirEnumDocument.type, options);
        }

        /**
         * @param r
         *            the reader from which to load an XML document
         */
        public static PortDirEnumDocument parse(final java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // Character decoding is whatever the given Reader already does. Any encoding declared
            // inside the XML does not change how the characters were read.
            return (PortDirEnumDocument) XmlBeans.getContextTypeLoader().parse(r, PortDirEnumDocument.type, null);
        }
        /**
         * @param r
         *            the reader from which to load an XML document
         * @param options
         *            the {@link org.apache.xmlbeans.XmlOptions} to use for parsing. May be <b>null</b>.
         */
        public static PortDirEnumDocument parse(final java.io.Reader r, final org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (PortDirEnumDocument) XmlBeans.getContextTypeLoader().parse(r, PortDirEnumDocument.type, options);
        }

        /**
         * @param sr
         *            the XML stream reader from which to load an XML document
         */
        public static PortDirEnumDocument parse(final javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
            // The StAX reader is consumed from its current position. No IOException is declared
            // here; reader errors are reported through XmlException.
            return (PortDirEnumDocument) XmlBeans.getContextTypeLoader().parse(sr, PortDirEnumDocument.type, null);
        }
        /**
         * @param sr
         *            the XML stream reader from which to load an XML document
         * @param options
         *            the {@link org.apache.xmlbeans.XmlOptions} to use for parsing. May be <b>null</b>.
         */
        public static PortDirEnumDocument parse(final javax.xml.stream.XMLStreamReader sr, final org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
            return (PortDirEnumDocument) XmlBeans.getContextTypeLoader().parse(sr, PortDirEnumDocument.type, options);
        }

        /**
         * @param node
         *            the XML node from which to load an XML document
         */
        public static PortDirEnumDocument parse(final org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
            // The DOM node is read as the source of the document and checked against this document
            // type.
            return (PortDirEnumDocument) XmlBeans.getContextTypeLoader().parse(node, PortDirEnumDocument.type, null);
        }
        /**
         * @param node
         *            the XML node from which to load an XML document
         * @param options
         *            the {@link org.apache.xmlbeans.XmlOptions} to use for parsing. May be <b>null</b>.
         */
        public static PortDirEnumDocument parse(final org.w3c.dom.Node node, final org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
            return (PortDirEnumDocument) XmlBeans.getContextTypeLoader().parse(node, PortDirEnumDocument.type, options);
        }

        /**
         * @param xis
         *            the XMLInputStream from which to load an XML document
         */
        public static PortDirEnumDocument parse(final org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            // This uses the library's own older stream interface, which is why it can also throw
            // that library's XMLStreamException.
            return (PortDirEnumDocument) XmlBeans.getContextTypeLoader().parse(xis, PortDirEnumDocument.type, null);
        }
        /**
         * @param xis
         *            the XMLInputStream from which to load an XML document
         * @param options
         *            the {@link org.apache.xmlbeans.XmlOptions} to use for parsing. May be <b>null</b>.
         */
        public static PortDirEnumDocument parse(final org.apache.xmlbeans.xml.stream.XMLInputStream xis, final org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (PortDirEnumDocument) XmlBeans.getContextTypeLoader().parse(xis, PortDirEnumDocument.type, options);
        }

        /**
         * @param xis  the XMLInputStream to use for parsing into a ValidatedXMLInputStream. Must not be <b>null</b>.
         */
        @SuppressWarnings("deprecation")
		public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(final org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            // Instead of building an object, this wraps the given stream so that events are
            // checked against PortDirEnumDocument.type as they are read. The call is marked
            // deprecated in the library, which is why the warning is suppressed here.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, PortDirEnumDocument.type, null);
        }
        /**
         * @param xis  the XMLInputStream to use for parsing into a ValidatedXMLInputStream. Must not be <b>null</b>.
         * @param options the {@link org.apache.xmlbeans.XmlOptions} to use for parsing. May be <b>null</b>.
         */
        @SuppressWarnings("deprecation")
		public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(final org.apache.xmlbeans.xml.stream.XMLInputStream xis, final XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            // This behaves like the one-argument form, with the caller's options forwarded as
            // given.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, PortDirEnumDocument.type, options);
        }
    }
}
