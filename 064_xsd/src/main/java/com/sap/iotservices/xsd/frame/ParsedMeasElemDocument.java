/*
 * Describes a typed XML document whose one root element carries a ParsedMeas value, and offers
 * static ways to create, load or validate one. Every Factory method hands its work to the type
 * loader bound to the current thread's context class loader and passes the schema type held in
 * this interface's type constant, so creating, parsing and validating all use one schema
 * definition. The result is cast back to this interface. Because the interface extends
 * PayloadElemDocument, any instance can also be used through that parent's accessors.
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
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * An XML document holding the ParsedMeasElem root element.
 */
public interface ParsedMeasElemDocument extends com.sap.iotservices.xsd.frame.PayloadElemDocument
{
    /**
     * The schema type is looked up once, when the interface is first initialized. It loads the
     * named type system through this interface's own class loader and resolves the handle inside
     * it, so an exception here surfaces as an initialization error on first use. This constant
     * hides the field of the same name in PayloadElemDocument, so callers must write
     * ParsedMeasElemDocument.type to get this element's type rather than the parent's.
     */
    final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(
            ParsedMeasElemDocument.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB" ).resolveHandle( "parsedmeaselem9a95doctype" );

    /**
     * Gets the ParsedMeasElem element
     */
    ParsedMeas getParsedMeasElem();

    /**
     * Sets the ParsedMeasElem element
     */
    void setParsedMeasElem( ParsedMeas parsedMeas );

    /**
     * Appends and returns a new empty ParsedMeasElem element
     */
    ParsedMeas addNewParsedMeasElem();

    /**
     * A factory class with static methods to create instances of this type.
     */
    final class Factory
    {
        public static ParsedMeasElemDocument newInstance() {
          // Null options means the loader's defaults. The new document has no root element yet and
          // is filled through addNewParsedMeasElem or setParsedMeasElem.
          return (ParsedMeasElemDocument) XmlBeans.getContextTypeLoader().newInstance( ParsedMeasElemDocument.type, null );
        }

        public static ParsedMeasElemDocument newInstance( final XmlOptions options ) {
          // The no-argument form above passes null here itself, so a null options value behaves
          // exactly like it.
          return (ParsedMeasElemDocument) XmlBeans.getContextTypeLoader().newInstance( ParsedMeasElemDocument.type, options );
        }

        /** @param xmlAsString the string value to parse */
        public static ParsedMeasElemDocument parse( final String xmlAsString )
            throws XmlException {
          // The whole string is parsed against this document's schema type. Malformed XML raises
          // XmlException instead of yielding a partial object.
          return (ParsedMeasElemDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, ParsedMeasElemDocument.type, null );
        }

        public static ParsedMeasElemDocument parse( final String xmlAsString, final XmlOptions options )
            throws XmlException {
          return (ParsedMeasElemDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, ParsedMeasElemDocument.type, options );
        }

        /** @param file the file from which to load an xml document */
        public static ParsedMeasElemDocument parse( final File file )
            throws XmlException, IOException {
          // IOException covers failures to open or read the file and is kept apart from
          // XmlException, which reports problems with the content.
          return (ParsedMeasElemDocument) XmlBeans.getContextTypeLoader().parse( file, ParsedMeasElemDocument.type, null );
        }

        public static ParsedMeasElemDocument parse( final File file, final XmlOptions options )
            throws XmlException, IOException {
          return (ParsedMeasElemDocument) XmlBeans.getContextTypeLoader().parse( file, ParsedMeasElemDocument.type, options );
        }

        public static ParsedMeasElemDocument parse( final URL u )
            throws XmlException, IOException {
          // The loader opens and reads the URL itself, so network or access failures reach the
          // caller as IOException.
          return (ParsedMeasElemDocument) XmlBeans.getContextTypeLoader().parse( u, ParsedMeasElemDocument.type, null );
        }

        public static ParsedMeasElemDocument parse( final URL u, final XmlOptions options )
            throws XmlException, IOException {
          return (ParsedMeasElemDocument) XmlBeans.getContextTypeLoader().parse( u, ParsedMeasElemDocument.type, options );
        }

        public static ParsedMeasElemDocument parse( final InputStream is )
            throws XmlException, IOException {
          return (ParsedMeasElemDocument) XmlBeans.getContextTypeLoader().parse( is, ParsedMeasElemDocument.type, null );
        }

        public static ParsedMeasElemDocument parse( final InputStream is, final XmlOptions options )
            throws XmlException, IOException {
          return (ParsedMeasElemDocument) XmlBeans.getContextTypeLoader().parse( is, ParsedMeasElemDocument.type, options );
        }

        public static ParsedMeasElemDocument parse( final Reader r )
            throws XmlException, IOException {
          // A Reader supplies characters that are already decoded, so the encoding declared in the
          // XML prolog is not used to decode them, unlike the InputStream form.
          return (ParsedMeasElemDocument) XmlBeans.getContextTypeLoader().parse( r, ParsedMeasElemDocument.type, null );
        }

        public static ParsedMeasElemDocument parse( final Reader r, final XmlOptions options )
            throws XmlException, IOException {
          return (ParsedMeasElemDocument) XmlBeans.getContextTypeLoader().parse( r, ParsedMeasElemDocument.type, options );
        }

        public static ParsedMeasElemDocument parse( final XMLStreamReader sr )
            throws XmlException {
          // Takes its input as events from a standard StAX reader. Unlike the file, URL and stream
          // sources, this form declares no IOException.
          return (ParsedMeasElemDocument) XmlBeans.getContextTypeLoader().parse( sr, ParsedMeasElemDocument.type, null );
        }

        public static ParsedMeasElemDocument parse( final XMLStreamReader sr, final XmlOptions options )
            throws XmlException {
          return (ParsedMeasElemDocument) XmlBeans.getContextTypeLoader().parse( sr, ParsedMeasElemDocument.type, options );
        }

        public static ParsedMeasElemDocument parse( final Node node )
            throws XmlException {
          return (ParsedMeasElemDocument) XmlBeans.getContextTypeLoader().parse( node, ParsedMeasElemDocument.type, null );
        }

        public static ParsedMeasElemDocument parse( final Node node, final XmlOptions options )
            throws XmlException {
          return (ParsedMeasElemDocument) XmlBeans.getContextTypeLoader().parse( node, ParsedMeasElemDocument.type, options );
        }

        public static ParsedMeasElemDocument parse( final XMLInputStream xis )
            throws XmlException, XMLStreamException {
          // XMLInputStream is the XMLBeans streaming interface, not StAX. Its read errors arrive
          // as XMLStreamException, which is declared alongside XmlException.
          return (ParsedMeasElemDocument) XmlBeans.getContextTypeLoader().parse( xis, ParsedMeasElemDocument.type, null );
        }

        public static ParsedMeasElemDocument parse( final XMLInputStream xis, final XmlOptions options )
            throws XmlException, XMLStreamException {
          return (ParsedMeasElemDocument) XmlBeans.getContextTypeLoader().parse( xis, ParsedMeasElemDocument.type, options );
        }

        public static XMLInputStream newValidatingXMLInputStream( final XMLInputStream xis )
            throws XmlException, XMLStreamException {
          // No document object is built here. The returned wrapper checks the events it passes on
          // against this document's schema type as they are read.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, ParsedMeasElemDocument.type, null );
        }

        public static XMLInputStream newValidatingXMLInputStream( final XMLInputStream xis, final XmlOptions options )
            throws XmlException, XMLStreamException {
          // The options passed here govern that validation; the one-argument form above passes
          // null.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, ParsedMeasElemDocument.type, options );
        }

        /**
         * With the class final and its only constructor private, Factory can be neither created
         * nor subclassed and serves only as a holder for the static methods.
         */
        private Factory() { } // no instance
    }
}
