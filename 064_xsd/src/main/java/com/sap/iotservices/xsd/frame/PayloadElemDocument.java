/*
 * Describes a typed XML document whose root element holds a Payload value, and offers static
 * helpers to create, parse and validate it. Each Factory method asks the context type loader,
 * bound to the current thread's context class loader, to do the work against the schema type
 * stored in the type constant, then casts the result to this interface. ParsedMeasElemDocument
 * extends this interface, so code that accepts a PayloadElemDocument also accepts that document,
 * though its Factory resolves a different schema type.
 */
package com.sap.iotservices.xsd.frame;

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
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * An XML document holding the PayloadElem root element.
 */
public interface PayloadElemDocument extends XmlObject
{
    /**
     * Resolved once, when the interface is first initialized, by loading the type system through
     * this interface's class loader and looking up the handle there. ParsedMeasElemDocument loads
     * the same type system name and resolves a different handle from it, so both document types
     * come from one schema set. A failure here shows up as an initialization error the first time
     * the interface is touched.
     */
    final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(
            PayloadElemDocument.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB" ).resolveHandle( "payloadelema174doctype" );

    /**
     * Gets the PayloadElem element
     */
    Payload getPayloadElem();

    /**
     * Sets the PayloadElem element
     */
    void setPayloadElem( Payload payload );

    /**
     * Appends and returns a new empty PayloadElem element
     */
    Payload addNewPayloadElem();

    /**
     * A factory class with static methods to create instances of this type.
     */
    final class Factory
    {
        public static PayloadElemDocument newInstance() {
          // The loader's defaults apply because options are null. The document starts without a
          // root element, so a caller adds one with addNewPayloadElem or sets one with
          // setPayloadElem.
          return (PayloadElemDocument) XmlBeans.getContextTypeLoader().newInstance( PayloadElemDocument.type, null );
        }

        public static PayloadElemDocument newInstance( final XmlOptions options ) {
          // Passing null options gives the same result as the no-argument overload, which forwards
          // null itself.
          return (PayloadElemDocument) XmlBeans.getContextTypeLoader().newInstance( PayloadElemDocument.type, options );
        }

        /** @param xmlAsString the string value to parse */
        public static PayloadElemDocument parse( final String xmlAsString )
            throws XmlException {
          // The string is parsed as one complete document against this schema type; bad XML ends
          // in XmlException and no object is returned.
          return (PayloadElemDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, PayloadElemDocument.type, null );
        }

        public static PayloadElemDocument parse( final String xmlAsString, final XmlOptions options )
            throws XmlException {
          return (PayloadElemDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, PayloadElemDocument.type, options );
        }

        /** @param file the file from which to load an xml document */
        public static PayloadElemDocument parse( final File file )
            throws XmlException, IOException {
          // Failures to open or read the file come as IOException, while errors in the XML content
          // come as XmlException.
          return (PayloadElemDocument) XmlBeans.getContextTypeLoader().parse( file, PayloadElemDocument.type, null );
        }

        public static PayloadElemDocument parse( final File file, final XmlOptions options )
            throws XmlException, IOException {
          return (PayloadElemDocument) XmlBeans.getContextTypeLoader().parse( file, PayloadElemDocument.type, options );
        }

        public static PayloadElemDocument parse( final URL u )
            throws XmlException, IOException {
          // The loader fetches the URL itself, so connection or access problems reach the caller
          // as IOException.
          return (PayloadElemDocument) XmlBeans.getContextTypeLoader().parse( u, PayloadElemDocument.type, null );
        }

        public static PayloadElemDocument parse( final URL u, final XmlOptions options )
            throws XmlException, IOException {
          return (PayloadElemDocument) XmlBeans.getContextTypeLoader().parse( u, PayloadElemDocument.type, options );
        }

        public static PayloadElemDocument parse( final InputStream is )
            throws XmlException, IOException {
          return (PayloadElemDocument) XmlBeans.getContextTypeLoader().parse( is, PayloadElemDocument.type, null );
        }

        public static PayloadElemDocument parse( final InputStream is, final XmlOptions options )
            throws XmlException, IOException {
          return (PayloadElemDocument) XmlBeans.getContextTypeLoader().parse( is, PayloadElemDocument.type, options );
        }

        public static PayloadElemDocument parse( final Reader r )
            throws XmlException, IOException {
          // Characters from a Reader are already decoded, so any encoding named in the XML
          // declaration plays no part in decoding them, unlike the InputStream form.
          return (PayloadElemDocument) XmlBeans.getContextTypeLoader().parse( r, PayloadElemDocument.type, null );
        }

        public static PayloadElemDocument parse( final Reader r, final XmlOptions options )
            throws XmlException, IOException {
          return (PayloadElemDocument) XmlBeans.getContextTypeLoader().parse( r, PayloadElemDocument.type, options );
        }

        public static PayloadElemDocument parse( final XMLStreamReader sr )
            throws XmlException {
          // Reads its input as events from a StAX reader. This form and the DOM form declare only
          // XmlException, with no IOException.
          return (PayloadElemDocument) XmlBeans.getContextTypeLoader().parse( sr, PayloadElemDocument.type, null );
        }

        public static PayloadElemDocument parse( final XMLStreamReader sr, final XmlOptions options )
            throws XmlException {
          return (PayloadElemDocument) XmlBeans.getContextTypeLoader().parse( sr, PayloadElemDocument.type, options );
        }

        public static PayloadElemDocument parse( final Node node )
            throws XmlException {
          // Builds the typed document from a DOM node that is already in memory, so no input has
          // to be read.
          return (PayloadElemDocument) XmlBeans.getContextTypeLoader().parse( node, PayloadElemDocument.type, null );
        }

        public static PayloadElemDocument parse( final Node node, final XmlOptions options )
            throws XmlException {
          return (PayloadElemDocument) XmlBeans.getContextTypeLoader().parse( node, PayloadElemDocument.type, options );
        }

        public static PayloadElemDocument parse( final XMLInputStream xis )
            throws XmlException, XMLStreamException {
          // XMLInputStream is the XMLBeans streaming interface and is distinct from StAX. Its read
          // errors come as XMLStreamException.
          return (PayloadElemDocument) XmlBeans.getContextTypeLoader().parse( xis, PayloadElemDocument.type, null );
        }

        public static PayloadElemDocument parse( final XMLInputStream xis, final XmlOptions options )
            throws XmlException, XMLStreamException {
          return (PayloadElemDocument) XmlBeans.getContextTypeLoader().parse( xis, PayloadElemDocument.type, options );
        }

        public static XMLInputStream newValidatingXMLInputStream( final XMLInputStream xis )
            throws XmlException, XMLStreamException {
          // Returns a wrapper stream rather than a document; events are checked against this
          // document's schema type as the caller reads them through it.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, PayloadElemDocument.type, null );
        }

        public static XMLInputStream newValidatingXMLInputStream( final XMLInputStream xis, final XmlOptions options )
            throws XmlException, XMLStreamException {
          // The given options steer that validation; the one-argument overload passes null.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, PayloadElemDocument.type, options );
        }

        /**
         * The class is final and its constructor private, so Factory cannot be instantiated or
         * subclassed and only offers its static methods.
         */
        private Factory() { } // no instance
    }
}
