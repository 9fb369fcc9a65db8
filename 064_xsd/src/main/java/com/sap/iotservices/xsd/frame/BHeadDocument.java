package com.sap.iotservices.xsd.frame;

import com.sap.iotservices.xsd.network.Protocol;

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
 * An XML document.
 * This is a document type.
 *
 * This is a complex type.
 */
public interface BHeadDocument extends org.apache.xmlbeans.XmlObject
{
    /**
     * Resolved once when the interface is first loaded, through the class loader that loaded this
     * interface; if the compiled schema type system named here cannot be found on that loader,
     * initialisation fails and every use of this interface fails with it. The same type system
     * name is shared by BHead, BinValType and CntCat, so all of them must be regenerated together.
     */
    SchemaType type = (SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(BHeadDocument.class.getClassLoader(),
        "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB")
        .resolveHandle("bhead5c2fdoctype");

    /**
     * Gets the "bHead" element.
     */
    BHead getBHead();

    /**
     * Sets the "bHead" element.
     */
    void setBHead(BHead bHead);

    /**
     * Appends and returns a new empty "bHead" element.
     */
    BHead addNewBHead();

    /**
     * The content of the bHead element.
     */
    interface BHead extends org.apache.xmlbeans.XmlObject
    {
        /**
         * The nested element type lives in the same type system as the document; its handle must
         * match the compiled schema, or resolveHandle returns nothing usable and every cast to
         * BHead in the factory fails.
         */
        SchemaType type = (SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(BHead.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB")
            .resolveHandle("bheaddb21elemtype");

        /**
         * Gets the "netId" element.
         */
        int getNetId();

        /**
         * Gets (as xml) the "netId" element.
         */
        org.apache.xmlbeans.XmlInt xgetNetId();

        /**
         * Sets the "netId" element.
         */
        void setNetId(int netId);

        /**
         * Sets (as xml) the "netId" element.
         */
        void xsetNetId(org.apache.xmlbeans.XmlInt netId);

        /**
         * Gets the "startTime" element.
         */
        java.util.Calendar getStartTime();

        /**
         * Gets (as xml) the "startTime" element.
         */
        org.apache.xmlbeans.XmlDateTime xgetStartTime();

        /**
         * Sets the "startTime" element.
         */
        void setStartTime(java.util.Calendar startTime);

        /**
         * Sets (as xml) the "startTime" element.
         */
        void xsetStartTime(org.apache.xmlbeans.XmlDateTime startTime);

        /**
         * Gets the "arrivTime" element.
         */
        java.util.Calendar getArrivTime();

        /**
         * Gets (as xml) the "arrivTime" element.
         */
        org.apache.xmlbeans.XmlDateTime xgetArrivTime();

        /**
         * Sets the "arrivTime" element.
         */
        void setArrivTime(java.util.Calendar arrivTime);

        /**
         * Sets (as xml) the "arrivTime" element.
         */
        void xsetArrivTime(org.apache.xmlbeans.XmlDateTime arrivTime);

        /**
         * Gets the "frameID" element.
         */
        long getFrameID();

        /**
         * Gets (as xml) the "frameID" element.
         */
        org.apache.xmlbeans.XmlLong xgetFrameID();

        /**
         * Sets the "frameID" element.
         */
        void setFrameID(long frameID);

        /**
         * Sets (as xml) the "frameID" element.
         */
        void xsetFrameID(org.apache.xmlbeans.XmlLong frameID);

        /**
         * Gets the "prio" element.
         */
        long getPrio();

        /**
         * Gets (as xml) the "prio" element.
         */
        Priority xgetPrio();

        /**
         * Sets the "prio" element.
         */
        void setPrio(long prio);

        /**
         * Sets (as xml) the "prio" element.
         */
        void xsetPrio(Priority prio);

        /**
         * Gets the "cntCat" element.
         */
        long getCntCat();

        /**
         * Gets (as xml) the "cntCat" element.
         */
        CntCat xgetCntCat();

        /**
         * Sets the "cntCat" element.
         */
        void setCntCat(long cntCat);

        /**
         * Sets (as xml) the "cntCat" element.
         */
        void xsetCntCat(CntCat cntCat);

        /**
         * Gets the "compress" element.
         */
        boolean getCompress();

        /**
         * Gets (as xml) the "compress" element.
         */
        org.apache.xmlbeans.XmlBoolean xgetCompress();

        /**
         * Sets the "compress" element.
         */
        void setCompress(boolean compress);

        /**
         * Sets (as xml) the "compress" element.
         */
        void xsetCompress(org.apache.xmlbeans.XmlBoolean compress);

        /**
         * Gets the "encryp" element.
         */
        boolean getEncryp();

        /**
         * Gets (as xml) the "encryp" element.
         */
        org.apache.xmlbeans.XmlBoolean xgetEncryp();

        /**
         * Sets the "encryp" element.
         */
        void setEncryp(boolean encryp);

        /**
         * Sets (as xml) the "encryp" element.
         */
        void xsetEncryp(org.apache.xmlbeans.XmlBoolean encryp);

        /**
         * Gets the "srvType" element.
         */
        long getSrvType();

        /**
         * Gets (as xml) the "srvType" element.
         */
        SrvType xgetSrvType();

        /**
         * Sets the "srvType" element.
         */
        void setSrvType(long srvType);

        /**
         * Sets (as xml) the "srvType" element.
         */
        void xsetSrvType(SrvType srvType);

        /**
         * Gets the "protType" element.
         */
        long getProtType();

        /**
         * Gets (as xml) the "protType" element.
         */
        Protocol xgetProtType();

        /**
         * Sets the "protType" element.
         */
        void setProtType(long protType);

        /**
         * Sets (as xml) the "protType" element.
         */
        void xsetProtType(Protocol protType);

        /**
         * Gets the "nhtype" element.
         */
        long getNhtype();

        /**
         * Gets (as xml) the "nhtype" element.
         */
        Next xgetNhtype();

        /**
         * Sets the "nhtype" element.
         */
        void setNhtype(long nhtype);

        /**
         * Sets (as xml) the "nhtype" element.
         */
        void xsetNhtype(Next nhtype);

        /**
         * Gets the "pType" element.
         */
        long getPType();

        /**
         * Gets (as xml) the "pType" element.
         */
        Ptype xgetPType();

        /**
         * Sets the "pType" element.
         */
        void setPType(long pType);

        /**
         * Sets (as xml) the "pType" element.
         */
        void xsetPType(Ptype pType);

        /**
         * A factory class with static methods for creating instances
         * of this type.
         */

        final class Factory
        {
            /**
             * Creates a detached bHead element not attached to any document; to place it inside a
             * BHeadDocument use addNewBHead or setBHead on the document instead.
             */
            public static BHead newInstance() {
              return (BHead) XmlBeans.getContextTypeLoader().newInstance( BHead.type, null );
            }

            /**
             * Options are passed straight to the context type loader; null behaves the same as the
             * no-argument form.
             */
            public static BHead newInstance( XmlOptions options ) {
              return (BHead) XmlBeans.getContextTypeLoader().newInstance( BHead.type, options );
            }

            /**
             * Holds only static helpers, so construction is blocked.
             */
            private Factory() { } // No instance of this class allowed
        }
    }

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    final class Factory
    {
        /**
         * Uses the context type loader of the current thread rather than the loader that resolved
         * the type, so in layered class loader setups both must see the same schema classes for
         * the cast to hold.
         */
        public static BHeadDocument newInstance() {
          return (BHeadDocument) XmlBeans.getContextTypeLoader().newInstance( BHeadDocument.type, null );
        }

        public static BHeadDocument newInstance( XmlOptions options ) {
          return (BHeadDocument) XmlBeans.getContextTypeLoader().newInstance( BHeadDocument.type, options );
        }

        /** @param xmlAsString the string value to parse */
        public static BHeadDocument parse( java.lang.String xmlAsString ) throws XmlException {
          // The string must hold a complete document whose root is bHead; a root of another type
          // makes the cast or the parse fail with XmlException rather than return null.
          return (BHeadDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, BHeadDocument.type, null );
        }

        public static BHeadDocument parse( java.lang.String xmlAsString, XmlOptions options ) throws XmlException {
          return (BHeadDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, BHeadDocument.type, options );
        }

        /** @param file the file from which to load an xml document */
        public static BHeadDocument parse( File file ) throws XmlException, IOException {
          // Reads and closes nothing beyond what the loader opens itself; IOException covers a
          // missing or unreadable file.
          return (BHeadDocument) XmlBeans.getContextTypeLoader().parse( file, BHeadDocument.type, null );
        }

        public static BHeadDocument parse( File file, XmlOptions options ) throws XmlException, IOException {
          return (BHeadDocument) XmlBeans.getContextTypeLoader().parse( file, BHeadDocument.type, options );
        }

        /** @param u the URL referring to the document */
        public static BHeadDocument parse( URL u ) throws XmlException, IOException {
          // Fetches the document from the URL, so network and protocol errors surface as
          // IOException.
          return (BHeadDocument) XmlBeans.getContextTypeLoader().parse( u, BHeadDocument.type, null );
        }

        public static BHeadDocument parse( URL u, XmlOptions options ) throws XmlException, IOException {
          return (BHeadDocument) XmlBeans.getContextTypeLoader().parse( u, BHeadDocument.type, options );
        }

        /** @param is a File/InputStream/Reader/etc from which to load the document */
        public static BHeadDocument parse( InputStream is ) throws XmlException, IOException {
          // The caller keeps ownership of the stream and is responsible for closing it.
          return (BHeadDocument) XmlBeans.getContextTypeLoader().parse( is, BHeadDocument.type, null );
        }

        public static BHeadDocument parse( InputStream is, XmlOptions options ) throws XmlException, IOException {
          return (BHeadDocument) XmlBeans.getContextTypeLoader().parse( is, BHeadDocument.type, options );
        }

        /** @param r a File/InputStream/Reader/etc from which to load the document */
        public static BHeadDocument parse( Reader r ) throws XmlException, IOException {
          // The caller keeps ownership of the reader; character decoding is taken from the reader,
          // not from the XML declaration.
          return (BHeadDocument) XmlBeans.getContextTypeLoader().parse( r, BHeadDocument.type, null );
        }

        public static BHeadDocument parse( Reader r, XmlOptions options ) throws XmlException, IOException {
          return (BHeadDocument) XmlBeans.getContextTypeLoader().parse( r, BHeadDocument.type, options );
        }

        /**
         * Parsing starts at the reader's current position, so it must be positioned at or before
         * the bHead root.
         */
        public static BHeadDocument parse( XMLStreamReader sr ) throws XmlException {
          return (BHeadDocument) XmlBeans.getContextTypeLoader().parse( sr, BHeadDocument.type, null );
        }

        public static BHeadDocument parse( XMLStreamReader sr, XmlOptions options ) throws XmlException {
          return (BHeadDocument) XmlBeans.getContextTypeLoader().parse( sr, BHeadDocument.type, options );
        }

        /**
         * The DOM node is read as the source; changes made later to the returned object are not
         * written back to the node.
         */
        public static BHeadDocument parse( Node node ) throws XmlException {
          return (BHeadDocument) XmlBeans.getContextTypeLoader().parse( node, BHeadDocument.type, null );
        }

        public static BHeadDocument parse( Node node, XmlOptions options ) throws XmlException {
          return (BHeadDocument) XmlBeans.getContextTypeLoader().parse( node, BHeadDocument.type, options );
        }

        public static BHeadDocument parse( XMLInputStream xis ) throws XmlException, XMLStreamException {
          return (BHeadDocument) XmlBeans.getContextTypeLoader().parse( xis, BHeadDocument.type, null );
        }

        public static BHeadDocument parse( XMLInputStream xis, XmlOptions options ) throws XmlException, XMLStreamException {
          return (BHeadDocument) XmlBeans.getContextTypeLoader().parse( xis, BHeadDocument.type, options );
        }

        /** {@link XMLInputStream} is deprecated in XMLBeans */
        public static XMLInputStream newValidatingXMLInputStream( XMLInputStream xis ) throws XmlException, XMLStreamException {
          // Wraps the stream so that events are checked against the bHead document type as they
          // are read.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, BHeadDocument.type, null );
        }

        /** {@link XMLInputStream} is deprecated in XMLBeans */
        public static XMLInputStream newValidatingXMLInputStream( XMLInputStream xis, XmlOptions options ) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, BHeadDocument.type, options );
        }

        private Factory() { } // No instance of this class allowed
    }
}
