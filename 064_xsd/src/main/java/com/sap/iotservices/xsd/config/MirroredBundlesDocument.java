/*
 * Gives typed XML access, through the XMLBeans runtime, to a document whose root element combines
 * a nested endpoints element with an optional shared folder path string. The document and the
 * nested element each bind to their own SchemaType. Both types come from the same compiled type
 * system, found through the interface's class loader when it initializes. Work starts at the outer
 * Factory, which creates an empty document or parses one from text, files, URLs, streams, readers,
 * StAX or DOM input, and casts the result to this interface. From there the root element is read
 * with getMirroredBundles or created with addNewMirroredBundles, and its endpoints child and path
 * are read or written through the accessors.
 */
package com.sap.iotservices.xsd.config;

import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

/**
 * Document-level bean whose only content exposed here is the root element.
 */
public interface MirroredBundlesDocument extends org.apache.xmlbeans.XmlObject {
    
    /**
     * Loaded when the interface initializes; the Factory calls below pass this SchemaType so the
     * loader builds or parses an instance of the document type rather than a generic XmlObject.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(
            MirroredBundlesDocument.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle(
                "mirroredbundles5391doctype");
    
    /**
     * A freshly created document has no root element until addNewMirroredBundles or
     * setMirroredBundles supplies one.
     */
    MirroredBundles getMirroredBundles();
    
    /**
     * Installs the root element from a MirroredBundles bean, such as one created with
     * MirroredBundles.Factory.
     */
    void setMirroredBundles(MirroredBundles mirroredBundles);
    
    /**
     * Creates and attaches an empty root element and returns it for filling in.
     */
    MirroredBundles addNewMirroredBundles();
    
    /**
     * Endpoints have only get, set and addNew, while the shared folder path also has isSet and
     * unset, so only the path can be tested for presence or removed through this interface.
     */
    public interface MirroredBundles extends XmlObject {
        
        /**
         * Resolves the element's own type, a separate handle from the document type but in the
         * same type system.
         */
        public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(
                MirroredBundles.class.getClassLoader(),
                "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle(
                    "mirroredbundles44b0elemtype");
        
        /**
         * Returns the nested endpoints child as EndpointsDocument's Endpoints bean.
         */
        EndpointsDocument.Endpoints getEndpoints();
        
        /**
         * Replaces the endpoints child from an existing Endpoints bean.
         */
        void setEndpoints(EndpointsDocument.Endpoints endpoints);
        
        /**
         * Adds a new empty endpoints child and returns it, which is the way to fill in endpoints
         * on a new element.
         */
        EndpointsDocument.Endpoints addNewEndpoints();
        
        /**
         * Returns the path as a Java String; check isSetSharedFolderPath first to tell an absent
         * path from a present one.
         */
        String getSharedFolderPath();
        
        /**
         * Schema-level view of the path as an XmlString.
         */
        org.apache.xmlbeans.XmlString xgetSharedFolderPath();
        
        /**
         * Reports whether the path is present, which the plain getter alone does not tell.
         */
        boolean isSetSharedFolderPath();
        
        /**
         * Writes the path from a Java String; xsetSharedFolderPath takes an XmlString instead.
         */
        void setSharedFolderPath(java.lang.String sharedFolderPath);
        
        void xsetSharedFolderPath(org.apache.xmlbeans.XmlString sharedFolderPath);
        
        /**
         * Removes the path, so isSetSharedFolderPath reports false afterwards.
         */
        void unsetSharedFolderPath();
        
        /**
         * Builds detached MirroredBundles beans; there is no parse here, so reading XML starts
         * from the document Factory.
         */
        public static final class Factory {
            /**
             * Null options select the loader's defaults.
             */
            public static MirroredBundles newInstance() {
                return (MirroredBundles) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(MirroredBundles.type, null); 
            }
            
            public static MirroredBundles newInstance(XmlOptions options) {
                return (MirroredBundles) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(MirroredBundles.type, options); 
            }
            
            private Factory() { } // No instance of this class allowed
        }
    }
    
    /**
     * Each method fetches the context type loader at call time, passes
     * MirroredBundlesDocument.type, and casts the result to this interface.
     */
    public static final class Factory {
        public static MirroredBundlesDocument newInstance() {
            return (MirroredBundlesDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(MirroredBundlesDocument.type, null); 
        }
        
        public static MirroredBundlesDocument newInstance(XmlOptions options) {
            return (MirroredBundlesDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(MirroredBundlesDocument.type, options); 
        }
        
        /**
         * Parses XML held in a string; parse failures surface as XmlException.
         */
        public static MirroredBundlesDocument parse(java.lang.String xmlAsString) throws XmlException {
            return (MirroredBundlesDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xmlAsString, MirroredBundlesDocument.type, null); 
        }
        
        public static MirroredBundlesDocument parse(java.lang.String xmlAsString,
                                                    XmlOptions options) throws XmlException {
            return (MirroredBundlesDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xmlAsString, MirroredBundlesDocument.type, options); 
        }
        
        /**
         * File input also declares IOException for problems reading the file.
         */
        public static MirroredBundlesDocument parse(java.io.File file) throws XmlException, java.io.IOException {
            return (MirroredBundlesDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(file, MirroredBundlesDocument.type, null);
        }
        
        public static MirroredBundlesDocument parse(java.io.File file, XmlOptions options) throws XmlException, java.io.IOException {
            return (MirroredBundlesDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(file, MirroredBundlesDocument.type, options); 
        }
        
        /**
         * URL input can fail while fetching the resource, hence IOException as well as
         * XmlException.
         */
        public static MirroredBundlesDocument parse(java.net.URL u) throws XmlException, java.io.IOException {
            return (MirroredBundlesDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(u, MirroredBundlesDocument.type, null); 
        }
        
        public static MirroredBundlesDocument parse(java.net.URL u, XmlOptions options) throws XmlException, java.io.IOException {
            return (MirroredBundlesDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(u, MirroredBundlesDocument.type, options); 
        }
        
        /**
         * InputStream input leaves the character decoding to the XML parser, unlike the Reader
         * overload, which receives characters that are already decoded.
         */
        public static MirroredBundlesDocument parse(java.io.InputStream is) throws XmlException, java.io.IOException {
            return (MirroredBundlesDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(is, MirroredBundlesDocument.type, null); 
        }
        
        public static MirroredBundlesDocument parse(java.io.InputStream is,
                                                    XmlOptions options) throws XmlException, java.io.IOException {
            return (MirroredBundlesDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(is, MirroredBundlesDocument.type, options); 
        }
        
        public static MirroredBundlesDocument parse(java.io.Reader r) throws XmlException, java.io.IOException {
            return (MirroredBundlesDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(r, MirroredBundlesDocument.type, null); 
        }
        
        public static MirroredBundlesDocument parse(java.io.Reader r,
                                                    XmlOptions options) throws XmlException, java.io.IOException {
            return (MirroredBundlesDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(r, MirroredBundlesDocument.type, options); 
        }
        
        /**
         * Accepts a StAX reader as input, so only XmlException is declared.
         */
        public static MirroredBundlesDocument parse(javax.xml.stream.XMLStreamReader sr) throws XmlException {
            return (MirroredBundlesDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(sr, MirroredBundlesDocument.type, null); 
        }
        
        public static MirroredBundlesDocument parse(javax.xml.stream.XMLStreamReader sr,
                                                    XmlOptions options) throws XmlException {
            return (MirroredBundlesDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(sr, MirroredBundlesDocument.type, options); 
        }
        
        /**
         * Builds the bean from an existing DOM node rather than from raw text.
         */
        public static MirroredBundlesDocument parse(org.w3c.dom.Node node) throws XmlException {
            return (MirroredBundlesDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(node, MirroredBundlesDocument.type, null); 
        }
        
        public static MirroredBundlesDocument parse(org.w3c.dom.Node node,
                                                    XmlOptions options) throws XmlException {
            return (MirroredBundlesDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(node, MirroredBundlesDocument.type, options); 
        }
        
        /**
         * XMLBeans' own XMLInputStream source can also fail with that API's XMLStreamException.
         */
        public static MirroredBundlesDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (MirroredBundlesDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xis, MirroredBundlesDocument.type, null); 
        }
        
        public static MirroredBundlesDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis,
                                                    XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (MirroredBundlesDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xis, MirroredBundlesDocument.type, options); 
        }
        
        /**
         * Returns a stream that checks events against the document type as they pass, rather than
         * building a bean.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, MirroredBundlesDocument.type, null); 
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis,
                                                                                                XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, MirroredBundlesDocument.type, options); 
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
