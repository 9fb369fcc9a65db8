/*
 * Declares the XmlBeans binding for an XML complex type whose content is a string value, since it
 * extends XmlString. That value carries four attributes: method, className, package and
 * isCompleteClass. method and isCompleteClass are optional, with isSet and unset calls to test and
 * remove them. className and package offer only get and set, so their presence cannot be tested
 * through this interface. The package attribute's setters take a parameter named pkg, because
 * package is a reserved word in Java. HALContentVisitType extends this type, and the nested
 * Factory creates or parses instances from the constant below.
 */
package com.sap.iotservices.xsd.gatewaysdk;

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
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * An XML JavaCodeType(type).
 * This a complex type.
 */
public interface JavaCodeType extends XmlString {
    /**
     * Looked up once, when the interface is initialized, from the named type system through
     * JavaCodeType's class loader. HALContentVisitType declares its own constant of the same name,
     * so the subtype's Factory never uses this one.
     */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(JavaCodeType.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.s" + "FF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("javacodetype063dtype");

    /**
     * Gets the "method" attribute
     */
    String getMethod();

    /**
     * Gets (as xml) the "method" attribute
     */
    XmlString xgetMethod();

    /**
     * True if has "method" attribute
     */
    boolean isSetMethod();

    /**
     * Sets the "method" attribute
     */
    void setMethod(String method);

    /**
     * Sets (as xml) the "method" attribute
     */
    void xsetMethod(XmlString method);

    /**
     * Unsets the "method" attribute
     */
    void unsetMethod();

    /**
     * Gets the "className" attribute
     */
    String getClassName();

    /**
     * Gets (as xml) the "className" attribute
     */
    XmlString xgetClassName();

    /**
     * Sets the "className" attribute
     */
    void setClassName(String className);

    /**
     * Sets (as xml) the "className" attribute
     */
    void xsetClassName(XmlString className);

    /**
     * Gets the "package" attribute
     */
    String getPackage();

    /**
     * Gets (as xml) the "package" attribute
     */
    XmlString xgetPackage();

    /**
     * Sets the "package" attribute
     */
    void setPackage(String pkg);

    /**
     * Sets (as xml) the "package" attribute
     */
    void xsetPackage(XmlString pkg);

    /**
     * Gets the "isCompleteClass" attribute
     */
    boolean getIsCompleteClass();

    /**
     * Gets (as xml) the "isCompleteClass" attribute
     */
    XmlBoolean xgetIsCompleteClass();

    /**
     * True if has "isCompleteClass" attribute
     */
    boolean isSetIsCompleteClass();

    /**
     * Sets the "isCompleteClass" attribute
     */
    void setIsCompleteClass(boolean isCompleteClass);

    /**
     * Sets (as xml) the "isCompleteClass" attribute
     */
    void xsetIsCompleteClass(XmlBoolean isCompleteClass);

    /**
     * Unsets the "isCompleteClass" attribute
     */
    void unsetIsCompleteClass();

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    final class Factory {
        /**
         * Creates an instance with no attributes set, using default options, passed as null.
         */
        public static JavaCodeType newInstance() {
            return (JavaCodeType) XmlBeans.getContextTypeLoader().newInstance(JavaCodeType.type, null);
        }

        /**
         * Same, but applies the caller's XmlOptions to the new instance.
         */
        public static JavaCodeType newInstance(XmlOptions options) {
            return (JavaCodeType) XmlBeans.getContextTypeLoader().newInstance(JavaCodeType.type, options);
        }

        /**
         * Parses XML text and casts the loader's result to JavaCodeType; input that cannot be read
         * as this type raises XmlException.
         */
        public static JavaCodeType parse(String xmlAsString) throws XmlException {
            return (JavaCodeType) XmlBeans.getContextTypeLoader().parse(xmlAsString, JavaCodeType.type, null);
        }

        public static JavaCodeType parse(String xmlAsString, XmlOptions options) throws XmlException {
            return (JavaCodeType) XmlBeans.getContextTypeLoader().parse(xmlAsString, JavaCodeType.type, options);
        }

        /**
         * The File, URL, InputStream and Reader sources also declare IOException for failures
         * while reading. Each has a twin that takes XmlOptions, and each single-argument form
         * passes null for defaults.
         */
        public static JavaCodeType parse(File file) throws XmlException, IOException {
            return (JavaCodeType) XmlBeans.getContextTypeLoader().parse(file, JavaCodeType.type, null);
        }

        public static JavaCodeType parse(File file, XmlOptions options) throws XmlException, IOException {
            return (JavaCodeType) XmlBeans.getContextTypeLoader().parse(file, JavaCodeType.type, options);
        }

        public static JavaCodeType parse(URL u) throws XmlException, IOException {
            return (JavaCodeType) XmlBeans.getContextTypeLoader().parse(u, JavaCodeType.type, null);
        }

        public static JavaCodeType parse(URL u, XmlOptions options) throws XmlException, IOException {
            return (JavaCodeType) XmlBeans.getContextTypeLoader().parse(u, JavaCodeType.type, options);
        }

        public static JavaCodeType parse(InputStream is) throws XmlException, IOException {
            return (JavaCodeType) XmlBeans.getContextTypeLoader().parse(is, JavaCodeType.type, null);
        }

        public static JavaCodeType parse(InputStream is, XmlOptions options) throws XmlException, IOException {
            return (JavaCodeType) XmlBeans.getContextTypeLoader().parse(is, JavaCodeType.type, options);
        }

        public static JavaCodeType parse(Reader r) throws XmlException, IOException {
            return (JavaCodeType) XmlBeans.getContextTypeLoader().parse(r, JavaCodeType.type, null);
        }

        public static JavaCodeType parse(Reader r, XmlOptions options) throws XmlException, IOException {
            return (JavaCodeType) XmlBeans.getContextTypeLoader().parse(r, JavaCodeType.type, options);
        }

        /**
         * Reads from a caller-supplied StAX XMLStreamReader and declares only XmlException.
         */
        public static JavaCodeType parse(XMLStreamReader sr) throws XmlException {
            return (JavaCodeType) XmlBeans.getContextTypeLoader().parse(sr, JavaCodeType.type, null);
        }

        public static JavaCodeType parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (JavaCodeType) XmlBeans.getContextTypeLoader().parse(sr, JavaCodeType.type, options);
        }

        /**
         * Builds an instance from an existing DOM node.
         */
        public static JavaCodeType parse(Node node) throws XmlException {
            return (JavaCodeType) XmlBeans.getContextTypeLoader().parse(node, JavaCodeType.type, null);
        }

        public static JavaCodeType parse(Node node, XmlOptions options) throws XmlException {
            return (JavaCodeType) XmlBeans.getContextTypeLoader().parse(node, JavaCodeType.type, options);
        }

        /**
         * Reads from XmlBeans' own XMLInputStream, whose read failures surface as
         * XMLStreamException.
         */
        public static JavaCodeType parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            return (JavaCodeType) XmlBeans.getContextTypeLoader().parse(xis, JavaCodeType.type, null);
        }

        public static JavaCodeType parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return (JavaCodeType) XmlBeans.getContextTypeLoader().parse(xis, JavaCodeType.type, options);
        }

        /**
         * Builds no instance: it returns a stream that checks events against JavaCodeType, the
         * base type, as the caller reads them.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, JavaCodeType.type, null);
        }

        /**
         * Same check, with caller-supplied options.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options)
                throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, JavaCodeType.type, options);
        }

        /**
         * Private constructor keeps Factory from being instantiated, so its static methods are the
         * only way in.
         */
        private Factory() {
        } // No instance of this class allowed
    }
}
