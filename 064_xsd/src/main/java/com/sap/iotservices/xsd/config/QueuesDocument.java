package com.sap.iotservices.xsd.config;

import java.io.IOException;

import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

/**
 * A document containing one queues element.
 *
 * This is a complex type.
 */
public interface QueuesDocument extends XmlObject {
    /**
     * The schema type is resolved once, when the interface is initialized, by handle from the
     * compiled type system found on this interface's class loader. The factories below all pass
     * this constant, so if that type system is not on the same class loader, initialization fails
     * and no factory method works.
     */
    org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType) XmlBeans.typeSystemForClassLoader(QueuesDocument.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("queues09f2doctype");

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory {
        /**
         * Creates an empty document bound to this schema type. The context type loader belongs to
         * the calling thread, so it must be able to see the generated implementation classes.
         */
        public static com.sap.iotservices.xsd.config.QueuesDocument newInstance() {
            return (com.sap.iotservices.xsd.config.QueuesDocument) XmlBeans.getContextTypeLoader().newInstance(
                    com.sap.iotservices.xsd.config.QueuesDocument.type, null);
        }

        /**
         * Same as the no-argument form, but the given options apply to the new instance. Passing
         * null is what the no-argument form does.
         */
        public static com.sap.iotservices.xsd.config.QueuesDocument newInstance(XmlOptions options) {
            return (com.sap.iotservices.xsd.config.QueuesDocument) XmlBeans.getContextTypeLoader().newInstance(
                    com.sap.iotservices.xsd.config.QueuesDocument.type, options);
        }

        /** @param xmlAsString the string value to parse */
        public static com.sap.iotservices.xsd.config.QueuesDocument parse(java.lang.String xmlAsString) throws XmlException {
            // Parses the text and binds the root to this document type. The cast relies on the
            // loader returning an instance of the requested type, and malformed XML raises
            // XmlException.
            return (com.sap.iotservices.xsd.config.QueuesDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString,
                    com.sap.iotservices.xsd.config.QueuesDocument.type, null);
        }

        /** @param xmlAsString the string value to parse */
        public static com.sap.iotservices.xsd.config.QueuesDocument parse(java.lang.String xmlAsString, XmlOptions options)
                throws XmlException {
            // Options such as validation or error listeners are forwarded unchanged to the loader.
            // Null gives the same behaviour as the single-argument form.
            return (com.sap.iotservices.xsd.config.QueuesDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString,
                    com.sap.iotservices.xsd.config.QueuesDocument.type, options);
        }

        /** @param file the file from which to load an xml document */
        public static com.sap.iotservices.xsd.config.QueuesDocument parse(java.io.File file) throws XmlException, IOException {
            // Reads and parses the whole file. Failures to open or read the file surface as
            // IOException, and XML errors surface as XmlException.
            return (com.sap.iotservices.xsd.config.QueuesDocument) XmlBeans.getContextTypeLoader().parse(file,
                    com.sap.iotservices.xsd.config.QueuesDocument.type, null);
        }

        /** @param file the file from which to load an xml document */
        public static com.sap.iotservices.xsd.config.QueuesDocument parse(java.io.File file, XmlOptions options) throws XmlException, IOException {
            return (com.sap.iotservices.xsd.config.QueuesDocument) XmlBeans.getContextTypeLoader().parse(file,
                    com.sap.iotservices.xsd.config.QueuesDocument.type, options);
        }

        /** @param u the URL from which to load an xml document */
        public static com.sap.iotservices.xsd.config.QueuesDocument parse(java.net.URL u) throws XmlException, IOException {
            // Loads from the URL through the loader, so network or access failures appear as
            // IOException.
            return (com.sap.iotservices.xsd.config.QueuesDocument) XmlBeans.getContextTypeLoader().parse(u,
                    com.sap.iotservices.xsd.config.QueuesDocument.type, null);
        }

        /** @param u the URL from which to load an xml document */
        public static com.sap.iotservices.xsd.config.QueuesDocument parse(java.net.URL u, XmlOptions options) throws XmlException, IOException {
            return (com.sap.iotservices.xsd.config.QueuesDocument) XmlBeans.getContextTypeLoader().parse(u,
                    com.sap.iotservices.xsd.config.QueuesDocument.type, options);
        }

        /** @param is the InputStream from which to load an xml document */
        public static com.sap.iotservices.xsd.config.QueuesDocument parse(java.io.InputStream is) throws XmlException, IOException {
            // The loader reads the stream, but closing it stays with the caller.
            return (com.sap.iotservices.xsd.config.QueuesDocument) XmlBeans.getContextTypeLoader().parse(is,
                    com.sap.iotservices.xsd.config.QueuesDocument.type, null);
        }

        /** @param is the InputStream from which to load an xml document */
        public static com.sap.iotservices.xsd.config.QueuesDocument parse(java.io.InputStream is, XmlOptions options) throws XmlException, IOException {
            return (com.sap.iotservices.xsd.config.QueuesDocument) XmlBeans.getContextTypeLoader().parse(is,
                    com.sap.iotservices.xsd.config.QueuesDocument.type, options);
        }

        /** @param r the Reader from which to load an xml document */
        public static com.sap.iotservices.xsd.config.QueuesDocument parse(java.io.Reader r) throws XmlException, IOException {
            // The Reader supplies characters that are already decoded, so any encoding declared in
            // the XML prolog does not change how they are read.
            return (com.sap.iotservices.xsd.config.QueuesDocument) XmlBeans.getContextTypeLoader().parse(r,
                    com.sap.iotservices.xsd.config.QueuesDocument.type, null);
        }

        /** @param r the Reader from which to load an xml document */
        public static com.sap.iotservices.xsd.config.QueuesDocument parse(java.io.Reader r, XmlOptions options) throws XmlException, IOException {
            return (com.sap.iotservices.xsd.config.QueuesDocument) XmlBeans.getContextTypeLoader().parse(r,
                    com.sap.iotservices.xsd.config.QueuesDocument.type, options);
        }

        /** @param sr the XMLStreamReader from which to load an xml document */
        public static com.sap.iotservices.xsd.config.QueuesDocument parse(javax.xml.stream.XMLStreamReader sr) throws XmlException {
            // Builds the document from the reader's current position. Only XmlException is
            // declared, because the reader has already done the raw I/O.
            return (com.sap.iotservices.xsd.config.QueuesDocument) XmlBeans.getContextTypeLoader().parse(sr,
                    com.sap.iotservices.xsd.config.QueuesDocument.type, null);
        }

        /** @param sr the XMLStreamReader from which to load an xml document */
        public static com.sap.iotservices.xsd.config.QueuesDocument parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (com.sap.iotservices.xsd.config.QueuesDocument) XmlBeans.getContextTypeLoader().parse(sr,
                    com.sap.iotservices.xsd.config.QueuesDocument.type, options);
        }

        /** @param node the Node from which to load an xml document */
        public static com.sap.iotservices.xsd.config.QueuesDocument parse(org.w3c.dom.Node node) throws XmlException {
            // Binds an existing DOM node to this type without reading any raw text.
            return (com.sap.iotservices.xsd.config.QueuesDocument) XmlBeans.getContextTypeLoader().parse(node,
                    com.sap.iotservices.xsd.config.QueuesDocument.type, null);
        }

        /** @param node the Node from which to load an xml document */
        public static com.sap.iotservices.xsd.config.QueuesDocument parse(org.w3c.dom.Node node, XmlOptions options) throws XmlException {
            return (com.sap.iotservices.xsd.config.QueuesDocument) XmlBeans.getContextTypeLoader().parse(node,
                    com.sap.iotservices.xsd.config.QueuesDocument.type, options);
        }

        /**
         * Parses from an XmlBeans XMLInputStream. Errors from that stream are passed on as
         * XMLStreamException.
         */
        public static com.sap.iotservices.xsd.config.QueuesDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException,
                org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (com.sap.iotservices.xsd.config.QueuesDocument) XmlBeans.getContextTypeLoader().parse(xis,
                    com.sap.iotservices.xsd.config.QueuesDocument.type, null);
        }

        public static com.sap.iotservices.xsd.config.QueuesDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException,
                org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (com.sap.iotservices.xsd.config.QueuesDocument) XmlBeans.getContextTypeLoader().parse(xis,
                    com.sap.iotservices.xsd.config.QueuesDocument.type, options);
        }

        /**
         * Wraps the stream so that events are checked against this document type as they are read.
         * Nothing is parsed into an object.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis)
                throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis,
                    com.sap.iotservices.xsd.config.QueuesDocument.type, null);
        }

        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis,
                XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis,
                    com.sap.iotservices.xsd.config.QueuesDocument.type, options);
        }

        /**
         * The private constructor keeps this holder of static methods from being instantiated.
         */
        private Factory() {
        } // No instance of this class allowed
    }

    /**
     * Gets the "queues" element
     */
    QueuesDocument.Queues getQueues();

    /**
     * Sets the "queues" element
     */
    void setQueues(QueuesDocument.Queues queues);

    /**
     * Appends and returns a new empty "queues" element
     */
    QueuesDocument.Queues addNewQueues();

    /**
     * An XML queues element.
     *
     * This is a complex type.
     */
    public interface Queues extends XmlObject {
        /**
         * The nested element type is resolved from the same type system name as the document type,
         * so both must come from the same compiled schema.
         */
        org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType) XmlBeans.typeSystemForClassLoader(Queues.class.getClassLoader(),
                "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("queuesc214elemtype");

        /**
         * A factory class with static methods for creating instances
         * of this type.
         */

        public static final class Factory {
            /**
             * Creates a detached queues element with no queueLen children. To place it in a
             * document, use setQueues or addNewQueues on a document.
             */
            public static com.sap.iotservices.xsd.config.QueuesDocument.Queues newInstance() {
                return (com.sap.iotservices.xsd.config.QueuesDocument.Queues) XmlBeans.getContextTypeLoader().newInstance(
                        com.sap.iotservices.xsd.config.QueuesDocument.Queues.type, null);
            }

            public static com.sap.iotservices.xsd.config.QueuesDocument.Queues newInstance(XmlOptions options) {
                return (com.sap.iotservices.xsd.config.QueuesDocument.Queues) XmlBeans.getContextTypeLoader().newInstance(
                        com.sap.iotservices.xsd.config.QueuesDocument.Queues.type, options);
            }

            /**
             * The private constructor keeps this holder of static methods from being instantiated.
             */
            private Factory() {
            } // No instance of this class allowed
        }

        /**
         * Gets a List of "queueLen" elements
         */
        java.util.List<QueueLenDocument.QueueLen> getQueueLenList();

        /**
         * Gets array of all "queueLen" elements
         */
        QueueLenDocument.QueueLen[] getQueueLenArray();

        /**
         * Gets ith "queueLen" element
         */
        QueueLenDocument.QueueLen getQueueLenArray(int i);

        /**
         * Returns number of "queueLen" element
         */
        int sizeOfQueueLenArray();

        /**
         * Sets array of all "queueLen" element
         */
        void setQueueLenArray(QueueLenDocument.QueueLen[] queueLenArray);

        /**
         * Sets ith "queueLen" element
         */
        void setQueueLenArray(int i, QueueLenDocument.QueueLen queueLen);

        /**
         * Inserts and returns a new empty value (as xml) as the ith "queueLen" element
         */
        QueueLenDocument.QueueLen insertNewQueueLen(int i);

        /**
         * Appends and returns a new empty value (as xml) as the last "queueLen" element
         */
        QueueLenDocument.QueueLen addNewQueueLen();

        /**
         * Removes the ith "queueLen" element
         */
        void removeQueueLen(int i);
    }
}
