/*
 * Connects the ptype schema type to Java, so that values of that type can be created, parsed and
 * checked through XMLBeans. The interface declares no accessors of its own; beyond what it
 * inherits, it adds a static type handle and the nested Factory. Each Factory method passes that
 * handle to the context type loader, together with one input source and optional XmlOptions. It
 * then casts the result back to Ptype. Overloads without an options argument pass null in its
 * place, so the loader uses its default behaviour.
 */
package com.sap.iotservices.xsd.frame;

import java.io.File;
import java.io.IOException;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.w3c.dom.Node;

/**
 * An XML ptype.
 *
 * This is an atomic type that is a restriction of com.sap.iotservices.xsd.EnumCode.
 */
public interface Ptype extends com.sap.iotservices.xsd.EnumCode {
    /**
     * Resolved once, when the interface is initialised, by looking up a handle in the type system
     * reached through Ptype's own class loader. Every Factory method passes this same value on, so
     * all of them create or read the same schema type.
     */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(Ptype.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("ptype28d7type");

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    public static final class Factory {
        /**
         * Builds a value straight from a Java object through the schema type itself, without
         * reading any XML text. The cast means the type system must produce a Ptype for this
         * handle.
         */
        public static com.sap.iotservices.xsd.frame.Ptype newValue(java.lang.Object obj) {
            return (com.sap.iotservices.xsd.frame.Ptype) type.newValue(obj);
        }

        /**
         * Creates a fresh, empty instance of the type; null stands for no extra options.
         */
        public static com.sap.iotservices.xsd.frame.Ptype newInstance() {
            return (com.sap.iotservices.xsd.frame.Ptype) XmlBeans.getContextTypeLoader().newInstance(type, null);
        }

        /**
         * Same as the no-argument form, except that the given options reach the loader unchanged.
         */
        public static com.sap.iotservices.xsd.frame.Ptype newInstance(XmlOptions options) {
            return (com.sap.iotservices.xsd.frame.Ptype) XmlBeans.getContextTypeLoader().newInstance(type, options);
        }

        /**
         * @param xmlAsString the string value to parse
         */
        public static com.sap.iotservices.xsd.frame.Ptype parse(java.lang.String xmlAsString) throws XmlException {
            // Treats the whole string as XML of this type; XML that cannot be parsed is reported
            // through XmlException.
            return (com.sap.iotservices.xsd.frame.Ptype) XmlBeans.getContextTypeLoader().parse(xmlAsString, type, null);
        }

        public static com.sap.iotservices.xsd.frame.Ptype parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
            return (com.sap.iotservices.xsd.frame.Ptype) XmlBeans.getContextTypeLoader().parse(xmlAsString, type, options);
        }

        /**
         * @param file the file from which to load an xml document
         */
        public static com.sap.iotservices.xsd.frame.Ptype parse(File file) throws XmlException, IOException {
            // Reads the file itself, so failures to read it arrive as IOException, separate from
            // XmlException for bad content.
            return (com.sap.iotservices.xsd.frame.Ptype) XmlBeans.getContextTypeLoader().parse(file, type, null);
        }

        public static com.sap.iotservices.xsd.frame.Ptype parse(File file, XmlOptions options) throws XmlException, IOException {
            return (com.sap.iotservices.xsd.frame.Ptype) XmlBeans.getContextTypeLoader().parse(file, type, options);
        }

        /**
         * @param u the URL from which to load an xml document
         */
        public static com.sap.iotservices.xsd.frame.Ptype parse(java.net.URL u) throws XmlException, IOException {
            // Loads the document from the URL; trouble reaching or reading it appears as
            // IOException rather than XmlException.
            return (com.sap.iotservices.xsd.frame.Ptype) XmlBeans.getContextTypeLoader().parse(u, type, null);
        }

        public static com.sap.iotservices.xsd.frame.Ptype parse(java.net.URL u, XmlOptions options) throws XmlException, IOException {
            return (com.sap.iotservices.xsd.frame.Ptype) XmlBeans.getContextTypeLoader().parse(u, type, options);
        }

        /**
         * @param is the inputstream from which to load an xml document
         */
        public static com.sap.iotservices.xsd.frame.Ptype parse(java.io.InputStream is) throws XmlException, IOException {
            // Reads bytes from the stream, so the loader rather than the caller works out how the
            // text is decoded.
            return (com.sap.iotservices.xsd.frame.Ptype) XmlBeans.getContextTypeLoader().parse(is, type, null);
        }

        public static com.sap.iotservices.xsd.frame.Ptype parse(java.io.InputStream is, XmlOptions options) throws XmlException, IOException {
            return (com.sap.iotservices.xsd.frame.Ptype) XmlBeans.getContextTypeLoader().parse(is, type, options);
        }

        /**
         * @param r the reader from which to load an xml document
         */
        public static com.sap.iotservices.xsd.frame.Ptype parse(java.io.Reader r) throws XmlException, IOException {
            // Takes characters that are already decoded, unlike the InputStream overload, which
            // reads raw bytes.
            return (com.sap.iotservices.xsd.frame.Ptype) XmlBeans.getContextTypeLoader().parse(r, type, null);
        }

        public static com.sap.iotservices.xsd.frame.Ptype parse(java.io.Reader r, XmlOptions options) throws XmlException, IOException {
            return (com.sap.iotservices.xsd.frame.Ptype) XmlBeans.getContextTypeLoader().parse(r, type, options);
        }

        /**
         * @param sr the XMLStreamReader from which to load an xml document
         */
        public static com.sap.iotservices.xsd.frame.Ptype parse(javax.xml.stream.XMLStreamReader sr) throws XmlException {
            // Builds the instance from a StAX reader; unlike the stream and reader forms, it
            // declares no IOException.
            return (com.sap.iotservices.xsd.frame.Ptype) XmlBeans.getContextTypeLoader().parse(sr, type, null);
        }

        public static com.sap.iotservices.xsd.frame.Ptype parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (com.sap.iotservices.xsd.frame.Ptype) XmlBeans.getContextTypeLoader().parse(sr, type, options);
        }

        /**
         * @param node the node from which to load an xml document
         */
        public static com.sap.iotservices.xsd.frame.Ptype parse(Node node) throws XmlException {
            // Builds the instance from an existing DOM node instead of from text.
            return (com.sap.iotservices.xsd.frame.Ptype) XmlBeans.getContextTypeLoader().parse(node, type, null);
        }

        public static com.sap.iotservices.xsd.frame.Ptype parse(Node node, XmlOptions options) throws XmlException {
            return (com.sap.iotservices.xsd.frame.Ptype) XmlBeans.getContextTypeLoader().parse(node, type, options);
        }

        /**
         * Accepts the XMLBeans XMLInputStream type, so stream failures arrive as its own
         * XMLStreamException rather than IOException.
         */
        public static com.sap.iotservices.xsd.frame.Ptype parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (com.sap.iotservices.xsd.frame.Ptype) XmlBeans.getContextTypeLoader().parse(xis, type, null);
        }

        public static com.sap.iotservices.xsd.frame.Ptype parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (com.sap.iotservices.xsd.frame.Ptype) XmlBeans.getContextTypeLoader().parse(xis, type, options);
        }

        /**
         * Returns a wrapped stream that checks events against this type as they are read, instead
         * of building a Ptype instance.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, type, null);
        }

        /**
         * Same wrapping as above, with the caller's options handed to the loader.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, type, options);
        }

        private Factory() {
        } // No instance of this class allowed
    }
}
