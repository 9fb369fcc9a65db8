/*
 * Binds one schema type, named for a net status, as an XMLBeans interface that extends EnumCode
 * and adds no methods of its own, so its behaviour comes from EnumCode. The type field resolves
 * the SchemaType from the same named type system as the other types here, and Factory uses it to
 * turn Java objects into values, create empty instances, parse XML from several sources, or wrap
 * an XMLInputStream for validation. Unlike the element and document types here, this one has a
 * newValue method for building a value straight from a Java object.
 */
package com.sap.iotservices.xsd.ws.proxy;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.w3c.dom.Node;

/**
 * No members beyond the type field and Factory; accessors are inherited from EnumCode.
 */
public interface NetStatusType extends com.sap.iotservices.xsd.EnumCode {

    /**
     * Loaded once, on first read, through this interface's own class loader; the handle selects
     * this type, and a lookup failure shows up as a class initialization error when the field is
     * first used.
     */
    org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(NetStatusType.class.getClassLoader(),
                                                              "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").
            resolveHandle("netstatustypefff0type");

    /**
     * Each creation and parse method passes NetStatusType.type to the thread's context type loader
     * and casts the XmlObject it returns; the overloads without XmlOptions hand over null for the
     * default options.
     */
    public static final class Factory {
        /**
         * Only method here that does not use the context type loader: it calls newValue on the
         * SchemaType resolved through this interface's class loader, turning the given Java object
         * into a value of this type, then casts the result.
         */
        public static NetStatusType newValue(Object obj) {
            return (NetStatusType)type.newValue(obj);
        }

        /**
         * Empty instance of the type, with no value set yet; newValue is the way to make one
         * holding a value in a single step.
         */
        public static NetStatusType newInstance() {
            return (NetStatusType)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(NetStatusType.type,
                                                                                                 null);
        }

        /**
         * As newInstance(), but with the caller's XmlOptions.
         */
        public static NetStatusType newInstance(XmlOptions options) {
            return (NetStatusType)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(NetStatusType.type,
                                                                                                 options);
        }

        /**
         * The string is the XML itself, not a file name; unparseable content leads to
         * XmlException.
         */
        public static NetStatusType parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
            return (NetStatusType)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xmlAsString,
                                                                                            NetStatusType.type,
                                                                                            null);
        }

        /**
         * Same string parse, with the caller's XmlOptions passed to the loader instead of null.
         */
        public static NetStatusType parse(java.lang.String xmlAsString,
                                          XmlOptions options) throws org.apache.xmlbeans.XmlException {
            return (NetStatusType)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xmlAsString,
                                                                                            NetStatusType.type,
                                                                                            options);
        }

        /**
         * Reads XML from a file; read failures come as IOException, parse failures as
         * XmlException.
         */
        public static NetStatusType parse(java.io.File file) throws org.apache.xmlbeans.XmlException,
                                                                            java.io.IOException {
            return (NetStatusType)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(file,
                                                                                            NetStatusType.type,
                                                                                            null);
        }

        public static NetStatusType parse(java.io.File file, XmlOptions options) throws org.apache.xmlbeans.XmlException,
                                                                                                 java.io.IOException {
            return (NetStatusType)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(file,
                                                                                            NetStatusType.type,
                                                                                            options);
        }

        /**
         * Loads XML from a URL; failing to open or read it gives IOException.
         */
        public static NetStatusType parse(java.net.URL u) throws org.apache.xmlbeans.XmlException,
                                                                           java.io.IOException {
            return (NetStatusType)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(u,
                                                                                            NetStatusType.type,
                                                                                            null);
        }

        public static NetStatusType parse(java.net.URL u,
                                          XmlOptions options) throws org.apache.xmlbeans.XmlException,
                                                                                   java.io.IOException {
            return (NetStatusType)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(u,
                                                                                            NetStatusType.type,
                                                                                            options);
        }

        /**
         * Parses bytes from the stream; decoding the characters is left to the parser.
         */
        public static NetStatusType parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException,
                                                                                      java.io.IOException {
            return (NetStatusType)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(is,
                                                                                            NetStatusType.type,
                                                                                            null);
        }

        public static NetStatusType parse(java.io.InputStream is,
                                          XmlOptions options) throws org.apache.xmlbeans.XmlException,
                                                                                   java.io.IOException {
            return (NetStatusType)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(is,
                                                                                            NetStatusType.type,
                                                                                            options);
        }

        /**
         * Parses characters from a Reader, so no byte decoding happens in this call.
         */
        public static NetStatusType parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException,
                                                                               java.io.IOException {
            return (NetStatusType)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(r,
                                                                                            NetStatusType.type,
                                                                                            null);
        }

        public static NetStatusType parse(java.io.Reader r, XmlOptions options) throws org.apache.xmlbeans.XmlException,
                                                                                                java.io.IOException {
            return (NetStatusType)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(r,
                                                                                            NetStatusType.type,
                                                                                            options);
        }

        /**
         * Reads from a StAX XMLStreamReader; this source declares only XmlException.
         */
        public static NetStatusType parse(XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
            return (NetStatusType)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(sr,
                                                                                            NetStatusType.type,
                                                                                            null);
        }

        public static NetStatusType parse(XMLStreamReader sr,
                                          XmlOptions options) throws org.apache.xmlbeans.XmlException {
            return (NetStatusType)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(sr,
                                                                                            NetStatusType.type,
                                                                                            options);
        }

        /**
         * Builds the value from an existing DOM node.
         */
        public static NetStatusType parse(Node node) throws org.apache.xmlbeans.XmlException {
            return (NetStatusType)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(node,
                                                                                            NetStatusType.type,
                                                                                            null);
        }

        public static NetStatusType parse(Node node, XmlOptions options) throws org.apache.xmlbeans.XmlException {
            return (NetStatusType)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(node,
                                                                                            NetStatusType.type,
                                                                                            options);
        }

        /**
         * Reads the XMLBeans XMLInputStream API, which can add its own XMLStreamException.
         */
        public static NetStatusType parse(XMLInputStream xis) throws org.apache.xmlbeans.XmlException,
                                                                                org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (NetStatusType)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xis,
                                                                                            NetStatusType.type,
                                                                                            null);
        }

        public static NetStatusType parse(XMLInputStream xis,
                                          XmlOptions options) throws org.apache.xmlbeans.XmlException,
                                                                                   org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (NetStatusType)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xis,
                                                                                            NetStatusType.type,
                                                                                            options);
        }

        /**
         * Wraps xis in a stream that checks the events passing through it against NetStatusType;
         * no NetStatusType object is returned.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws org.apache.xmlbeans.XmlException,
                                                                                               org.apache.xmlbeans.xml.stream.XMLStreamException {
            return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis,
                                                                                                   NetStatusType.type,
                                                                                                   null);
        }

        /**
         * Same wrapper with caller-supplied options.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis,
                                                                 XmlOptions options) throws org.apache.xmlbeans.XmlException,
                                                                                                org.apache.xmlbeans.xml.stream.XMLStreamException {
            return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis,
                                                                                                   NetStatusType.type,
                                                                                                   options);
        }

        /**
         * Private constructor: Factory offers static methods only.
         */
        private Factory() {
        }
    }

}
