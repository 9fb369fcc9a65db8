/*
 * Binds the CntCat enumeration-code type to its compiled XMLBeans schema type and offers static
 * ways to build, convert, parse or validate values of it. The interface holds one SchemaType
 * constant, and each Factory method hands that constant to XMLBeans, so every result is typed and
 * checked as CntCat rather than as a generic XmlObject. Every overload without options passes
 * null, which makes XMLBeans use its defaults; the overloads with options forward the caller's
 * settings unchanged.
 */
package com.sap.iotservices.xsd.frame;

import com.sap.iotservices.xsd.EnumCode;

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
 * An XML CntCat, based on EnumCode.
 */
public interface CntCat extends EnumCode
{
    /**
     * Resolved once, when the interface is first initialized, by looking up a handle in the named
     * type system through this interface's own class loader; every Factory method below depends on
     * this value.
     */
    SchemaType type = (SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(CntCat.class.getClassLoader(),
        "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB")
        .resolveHandle("cntcat6b82type");

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    final class Factory
    {
        /**
         * Converts a plain Java object into a CntCat through the schema type itself, not through
         * the context type loader, and casts the result to this interface.
         */
        public static CntCat newValue( java.lang.Object obj ) {
          return (CntCat) type.newValue( obj ); }

        public static CntCat newInstance() {
          // Creates an empty CntCat through the type loader of the current thread's context.
          return (CntCat) XmlBeans.getContextTypeLoader().newInstance( CntCat.type, null );
        }

        public static CntCat newInstance( XmlOptions options ) {
          return (CntCat) XmlBeans.getContextTypeLoader().newInstance( CntCat.type, options );
        }

        /** @param xmlAsString the string value to parse */
        public static CntCat parse( java.lang.String xmlAsString ) throws XmlException {
          // XmlException reports text that cannot be parsed as XML of this type; the cast relies
          // on XMLBeans having produced an instance of CntCat.type.
          return (CntCat) XmlBeans.getContextTypeLoader().parse( xmlAsString, CntCat.type, null );
        }

        public static CntCat parse( java.lang.String xmlAsString, XmlOptions options ) throws XmlException {
          return (CntCat) XmlBeans.getContextTypeLoader().parse( xmlAsString, CntCat.type, options );
        }

        /** @param file the file from which to load an xml document */
        public static CntCat parse( File file ) throws XmlException, IOException {
          // Reading from a file, URL, stream or reader can also fail with IOException, so these
          // overloads declare it alongside XmlException.
          return (CntCat) XmlBeans.getContextTypeLoader().parse( file, CntCat.type, null );
        }

        public static CntCat parse( File file, XmlOptions options ) throws XmlException, IOException {
          return (CntCat) XmlBeans.getContextTypeLoader().parse( file, CntCat.type, options );
        }

        /** @param u the URL referring to the document */
        public static CntCat parse( URL u ) throws XmlException, IOException {
          return (CntCat) XmlBeans.getContextTypeLoader().parse( u, CntCat.type, null );
        }

        public static CntCat parse( URL u, XmlOptions options ) throws XmlException, IOException {
          return (CntCat) XmlBeans.getContextTypeLoader().parse( u, CntCat.type, options );
        }

        /** @param is a File/InputStream/Reader/etc from which to load the document */
        public static CntCat parse( InputStream is ) throws XmlException, IOException {
          return (CntCat) XmlBeans.getContextTypeLoader().parse( is, CntCat.type, null );
        }

        public static CntCat parse( InputStream is, XmlOptions options ) throws XmlException, IOException {
          return (CntCat) XmlBeans.getContextTypeLoader().parse( is, CntCat.type, options );
        }

        /** @param r a File/InputStream/Reader/etc from which to load the document */
        public static CntCat parse( Reader r ) throws XmlException, IOException {
          return (CntCat) XmlBeans.getContextTypeLoader().parse( r, CntCat.type, null );
        }

        public static CntCat parse( Reader r, XmlOptions options ) throws XmlException, IOException {
          return (CntCat) XmlBeans.getContextTypeLoader().parse( r, CntCat.type, options );
        }

        /**
         * A StAX reader or DOM node is already an XML source with no separate I/O step, so only
         * XmlException is declared here.
         */
        public static CntCat parse( XMLStreamReader sr ) throws XmlException {
          return (CntCat) XmlBeans.getContextTypeLoader().parse( sr, CntCat.type, null );
        }

        public static CntCat parse( XMLStreamReader sr, XmlOptions options ) throws XmlException {
          return (CntCat) XmlBeans.getContextTypeLoader().parse( sr, CntCat.type, options );
        }

        public static CntCat parse( Node node ) throws XmlException {
          return (CntCat) XmlBeans.getContextTypeLoader().parse( node, CntCat.type, null );
        }

        public static CntCat parse( Node node, XmlOptions options ) throws XmlException {
          return (CntCat) XmlBeans.getContextTypeLoader().parse( node, CntCat.type, options );
        }

        /**
         * The older XMLBeans stream type can also raise XMLStreamException while its events are
         * read.
         */
        public static CntCat parse( XMLInputStream xis ) throws XmlException, XMLStreamException {
          return (CntCat) XmlBeans.getContextTypeLoader().parse( xis, CntCat.type, null );
        }

        public static CntCat parse( XMLInputStream xis, XmlOptions options ) throws XmlException, XMLStreamException {
          return (CntCat) XmlBeans.getContextTypeLoader().parse( xis, CntCat.type, options );
        }

        /** {@link XMLInputStream} is deprecated in XMLBeans */
        public static XMLInputStream newValidatingXMLInputStream( XMLInputStream xis ) throws XmlException, XMLStreamException {
          // Wraps the given stream so that its events are validated against CntCat.type as they
          // are consumed, instead of parsing them into an object.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, CntCat.type, null );
        }

        /** {@link XMLInputStream} is deprecated in XMLBeans */
        public static XMLInputStream newValidatingXMLInputStream( XMLInputStream xis, XmlOptions options ) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, CntCat.type, options );
        }

        /**
         * The private constructor keeps Factory a holder of static methods that is never
         * instantiated.
         */
        private Factory() { } // No instance of this class allowed
    }
}
