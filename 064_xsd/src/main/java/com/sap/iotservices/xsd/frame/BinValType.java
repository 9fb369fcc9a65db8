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
 * An XML BinValType.
 *
 * This is a complex type.
 */
public interface BinValType extends org.apache.xmlbeans.XmlBase64Binary
{
    /**
     * BinValType extends the base64 binary simple type, so its element text is binary content
     * while uom, contentType and name travel as attributes; the handle must match the shared
     * compiled type system.
     */
    SchemaType type = (SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(BinValType.class.getClassLoader(),
        "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB")
        .resolveHandle("binvaltypec31btype");

    /**
     * Gets the "uom" attribute.
     */
    java.lang.String getUom();

    /**
     * Gets (as xml) the "uom" attribute.
     */
    org.apache.xmlbeans.XmlString xgetUom();

    /**
     * Sets the "uom" attribute.
     */
    void setUom(java.lang.String uom);

    /**
     * Sets (as xml) the "uom" attribute.
     */
    void xsetUom(org.apache.xmlbeans.XmlString uom);

    /**
     * Gets the "contentType" attribute.
     */
    com.sap.iotservices.xsd.DataType.Enum getContentType();

    /**
     * Gets (as xml) the "contentType" attribute.
     */
    com.sap.iotservices.xsd.DataType xgetContentType();

    /**
     * Sets the "contentType" attribute.
     */
    void setContentType(com.sap.iotservices.xsd.DataType.Enum contentType);

    /**
     * Sets (as xml) the "contentType" attribute.
     */
    void xsetContentType(com.sap.iotservices.xsd.DataType contentType);

    /**
     * Gets the "name" attribute.
     */
    java.lang.String getName();

    /**
     * Gets (as xml) the "name" attribute.
     */
    org.apache.xmlbeans.XmlString xgetName();

    /**
     * True if has "name" attribute.
     */
    boolean isSetName();

    /**
     * Sets the "name" attribute.
     */
    void setName(java.lang.String name);

    /**
     * Sets (as xml) the "name" attribute.
     */
    void xsetName(org.apache.xmlbeans.XmlString name);

    /**
     * Unsets the "name" attribute.
     */
    void unsetName();

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    final class Factory
    {
        /**
         * A new value starts with empty binary content and no attributes set; name is optional and
         * isSetName reports false until it is set.
         */
        public static BinValType newInstance() {
          return (BinValType) XmlBeans.getContextTypeLoader().newInstance( BinValType.type, null );
        }

        public static BinValType newInstance( XmlOptions options ) {
          return (BinValType) XmlBeans.getContextTypeLoader().newInstance( BinValType.type, options );
        }

        /** @param xmlAsString the string value to parse */
        public static BinValType parse( java.lang.String xmlAsString ) throws XmlException {
          // The string must hold an element of this type; text that is not valid base64 is
          // reported when the value is read or validated, not necessarily here.
          return (BinValType) XmlBeans.getContextTypeLoader().parse( xmlAsString, BinValType.type, null );
        }

        public static BinValType parse( java.lang.String xmlAsString, XmlOptions options ) throws XmlException {
          return (BinValType) XmlBeans.getContextTypeLoader().parse( xmlAsString, BinValType.type, options );
        }

        /** @param file the file from which to load an xml document */
        public static BinValType parse( File file ) throws XmlException, IOException {
          return (BinValType) XmlBeans.getContextTypeLoader().parse( file, BinValType.type, null );
        }

        public static BinValType parse( File file, XmlOptions options ) throws XmlException, IOException {
          return (BinValType) XmlBeans.getContextTypeLoader().parse( file, BinValType.type, options );
        }

        /** @param u the URL referring to the document */
        public static BinValType parse( URL u ) throws XmlException, IOException {
          return (BinValType) XmlBeans.getContextTypeLoader().parse( u, BinValType.type, null );
        }

        public static BinValType parse( URL u, XmlOptions options ) throws XmlException, IOException {
          return (BinValType) XmlBeans.getContextTypeLoader().parse( u, BinValType.type, options );
        }

        /** @param is a File/InputStream/Reader/etc from which to load the document */
        public static BinValType parse( InputStream is ) throws XmlException, IOException {
          // The caller keeps ownership of the stream and must close it.
          return (BinValType) XmlBeans.getContextTypeLoader().parse( is, BinValType.type, null );
        }

        public static BinValType parse( InputStream is, XmlOptions options ) throws XmlException, IOException {
          return (BinValType) XmlBeans.getContextTypeLoader().parse( is, BinValType.type, options );
        }

        /** @param r a File/InputStream/Reader/etc from which to load the document */
        public static BinValType parse( Reader r ) throws XmlException, IOException {
          return (BinValType) XmlBeans.getContextTypeLoader().parse( r, BinValType.type, null );
        }

        public static BinValType parse( Reader r, XmlOptions options ) throws XmlException, IOException {
          return (BinValType) XmlBeans.getContextTypeLoader().parse( r, BinValType.type, options );
        }

        public static BinValType parse( XMLStreamReader sr ) throws XmlException {
          return (BinValType) XmlBeans.getContextTypeLoader().parse( sr, BinValType.type, null );
        }

        public static BinValType parse( XMLStreamReader sr, XmlOptions options ) throws XmlException {
          return (BinValType) XmlBeans.getContextTypeLoader().parse( sr, BinValType.type, options );
        }

        /**
         * The node is only read; the returned object does not stay linked to it.
         */
        public static BinValType parse( Node node ) throws XmlException {
          return (BinValType) XmlBeans.getContextTypeLoader().parse( node, BinValType.type, null );
        }

        public static BinValType parse( Node node, XmlOptions options ) throws XmlException {
          return (BinValType) XmlBeans.getContextTypeLoader().parse( node, BinValType.type, options );
        }

        public static BinValType parse( XMLInputStream xis ) throws XmlException, XMLStreamException {
          return (BinValType) XmlBeans.getContextTypeLoader().parse( xis, BinValType.type, null );
        }

        public static BinValType parse( XMLInputStream xis, XmlOptions options ) throws XmlException, XMLStreamException {
          return (BinValType) XmlBeans.getContextTypeLoader().parse( xis, BinValType.type, options );
        }

        /** {@link XMLInputStream} is deprecated in XMLBeans */
        public static XMLInputStream newValidatingXMLInputStream( XMLInputStream xis ) throws XmlException, XMLStreamException {
          // Events are validated against BinValType while the returned stream is consumed.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, BinValType.type, null );
        }

        /** {@link XMLInputStream} is deprecated in XMLBeans */
        public static XMLInputStream newValidatingXMLInputStream( XMLInputStream xis, XmlOptions options ) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, BinValType.type, options );
        }

        private Factory() { } // No instance of this class allowed
    }
}
