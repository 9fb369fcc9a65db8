package com.sap.iotservices.xsd;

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
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * A document containing one mail element.
 *
 * This is a complex type.
 */
public interface MailDocument extends XmlObject {
    /**
     * The document type wraps exactly one mail root element. It is resolved from the same compiled
     * type system as the other types in this package when the interface is first initialized.
     */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(MailDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("mail3c4adoctype");

    /**
     * Gets the "mail" element.
     *
     * @return "mail" element
     */
    Mail getMail();

    /**
     * Sets the "mail" element.
     *
     * @param mail the new element value
     */
    void setMail(Mail mail);

    /**
     * Appends and returns a new empty "mail" element.
     *
     * @return the new "mail" element
     */
    Mail addNewMail();

    /**
     * An XML mail element.
     *
     * This is a complex type.
     */
    interface Mail extends XmlObject {
        /**
         * Resolved separately from the document type. Mail describes the content of the element,
         * not a whole document, so it is not meant to be parsed on its own.
         */
        SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(Mail.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("maile85delemtype");

        /**
         * Gets the "from" element.
         *
         * @return "from" element
         */
        String getFrom();

        /**
         * Gets (as xml) the "from" element.
         *
         * @return (xml) "from" element
         */
        XmlString xgetFrom();

        /**
         * Sets the "from" element.
         *
         * @param from the new element value
         */
        void setFrom(String from);

        /**
         * Sets (as xml) the "from" element.
         *
         * @param from the new element value
         */
        void xsetFrom(XmlString from);

        /**
         * Gets the "a" element.
         *
         * @return "a" element
         */
        String getA();

        /**
         * Gets (as xml) the "a" element.
         *
         * @return (xml) "a" element
         */
        XmlString xgetA();

        /**
         * Sets the "a" element.
         *
         * @param a the new element value
         */
        void setA(String a);

        /**
         * Sets (as xml) the "a" element.
         *
         * @param a the new element value
         */
        void xsetA(XmlString a);

        /**
         * Gets the "cc" element.
         *
         * @return "cc" element
         */
        String getCc();

        /**
         * Gets (as xml) the "cc" element.
         *
         * @return (xml) "cc" element
         */
        XmlString xgetCc();

        /**
         * Sets the "cc" element.
         *
         * @param cc the new element value
         */
        void setCc(String cc);

        /**
         * Sets (as xml) the "cc" element.
         *
         * @param cc the new element value
         */
        void xsetCc(XmlString cc);

        /**
         * Gets the "bcc" element.
         *
         * @return "bcc" element
         */
        String getBcc();

        /**
         * Gets (as xml) the "bcc" element.
         *
         * @return (xml) "bcc" element
         */
        XmlString xgetBcc();

        /**
         * Sets the "bcc" element.
         *
         * @param bcc the new element value
         */
        void setBcc(String bcc);

        /**
         * Sets (as xml) the "bcc" element.
         *
         * @param bcc the new element value
         */
        void xsetBcc(XmlString bcc);

        /**
         * Gets the "object" element.
         *
         * @return "object" element
         */
        String getObject();

        /**
         * Gets (as xml) the "object" element.
         *
         * @return (xml) "object" element
         */
        XmlString xgetObject();

        /**
         * Sets the "object" element.
         *
         * @param object the new element value
         */
        void setObject(String object);

        /**
         * Sets (as xml) the "object" element.
         *
         * @param object the new element value
         */
        void xsetObject(XmlString object);

        /**
         * Gets the "body" element.
         *
         * @return "body" element
         */
        String getBody();

        /**
         * Gets (as xml) the "body" element.
         *
         * @return (xml) "body" element
         */
        XmlString xgetBody();

        /**
         * Sets the "body" element.
         *
         * @param body the new element value
         */
        void setBody(String body);

        /**
         * Sets (as xml) the "body" element.
         *
         * @param body the new element value
         */
        void xsetBody(XmlString body);

        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        final class Factory {
            /**
             * Mail.Factory offers only newInstance and has no parse methods, because a Mail
             * appears inside a MailDocument. To read one from XML, parse a MailDocument and call
             * getMail.
             */
            public static Mail newInstance() {
                return (Mail) XmlBeans.getContextTypeLoader().newInstance(type, null);
            }

            /**
             * The options apply only to this new instance. A Mail created here is not attached to
             * any document until it is passed to setMail.
             */
            public static Mail newInstance(XmlOptions options) {
                return (Mail) XmlBeans.getContextTypeLoader().newInstance(type, options);
            }

            private Factory() {
            } // No instance of this class allowed
        }

    }

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    final class Factory {
        /**
         * The new document is empty. Call addNewMail, or setMail, before serializing, or there
         * will be no mail element.
         */
        public static MailDocument newInstance() {
            return (MailDocument) XmlBeans.getContextTypeLoader().newInstance(type, null);
        }

        public static MailDocument newInstance(XmlOptions options) {
            return (MailDocument) XmlBeans.getContextTypeLoader().newInstance(type, options);
        }

        /**
         * Each parse overload casts the result to MailDocument. Input whose root is not the mail
         * element raises XmlException or ClassCastException instead of returning null.
         */
        public static MailDocument parse(String xmlAsString) throws XmlException {
            return (MailDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, type, null);
        }

        public static MailDocument parse(String xmlAsString, XmlOptions options) throws XmlException {
            return (MailDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, type, options);
        }

        /**
         * File, URL, stream and Reader overloads also throw IOException when reading the source
         * fails.
         */
        public static MailDocument parse(File file) throws XmlException, IOException {
            return (MailDocument) XmlBeans.getContextTypeLoader().parse(file, type, null);
        }

        public static MailDocument parse(File file, XmlOptions options) throws XmlException, IOException {
            return (MailDocument) XmlBeans.getContextTypeLoader().parse(file, type, options);
        }

        public static MailDocument parse(URL u) throws XmlException, IOException {
            return (MailDocument) XmlBeans.getContextTypeLoader().parse(u, type, null);
        }

        public static MailDocument parse(URL u, XmlOptions options) throws XmlException, IOException {
            return (MailDocument) XmlBeans.getContextTypeLoader().parse(u, type, options);
        }

        public static MailDocument parse(InputStream is) throws XmlException, IOException {
            return (MailDocument) XmlBeans.getContextTypeLoader().parse(is, type, null);
        }

        public static MailDocument parse(InputStream is, XmlOptions options) throws XmlException, IOException {
            return (MailDocument) XmlBeans.getContextTypeLoader().parse(is, type, options);
        }

        public static MailDocument parse(Reader r) throws XmlException, IOException {
            return (MailDocument) XmlBeans.getContextTypeLoader().parse(r, type, null);
        }

        public static MailDocument parse(Reader r, XmlOptions options) throws XmlException, IOException {
            return (MailDocument) XmlBeans.getContextTypeLoader().parse(r, type, options);
        }

        public static MailDocument parse(XMLStreamReader sr) throws XmlException {
            return (MailDocument) XmlBeans.getContextTypeLoader().parse(sr, type, null);
        }

        public static MailDocument parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (MailDocument) XmlBeans.getContextTypeLoader().parse(sr, type, options);
        }

        /**
         * Parses from an existing DOM node. The node must hold the mail root element, as in the
         * other overloads.
         */
        public static MailDocument parse(Node node) throws XmlException {
            return (MailDocument) XmlBeans.getContextTypeLoader().parse(node, type, null);
        }

        public static MailDocument parse(Node node, XmlOptions options) throws XmlException {
            return (MailDocument) XmlBeans.getContextTypeLoader().parse(node, type, options);
        }

        /**
         * The XMLInputStream overloads additionally propagate XMLStreamException.
         */
        public static MailDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            return (MailDocument) XmlBeans.getContextTypeLoader().parse(xis, type, null);
        }

        public static MailDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return (MailDocument) XmlBeans.getContextTypeLoader().parse(xis, type, options);
        }

        /**
         * Returns a wrapper that validates stream events against the document type as they are
         * read.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, type, null);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, type, options);
        }

        /**
         * Private so that Factory holds only static methods.
         */
        private Factory() {
        } // No instance of this class allowed
    }
}
