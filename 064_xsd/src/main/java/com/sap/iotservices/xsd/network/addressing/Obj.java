package com.sap.iotservices.xsd.network.addressing;

/**
 * The obj type.
 *
 * This is a complex type.
 */
public interface Obj extends org.apache.xmlbeans.XmlObject
{
    /**
     * Resolved from the same named type system as the other types in this package. A mismatch in
     * that name breaks the cast and the loading of every Obj factory method.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(Obj.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("obj4c92type");
    
    /**
     * Gets the idLow attribute
     */
    int getIdLow();
    
    /**
     * Gets the idLow attribute as xml
     */
    com.sap.iotservices.xsd.network.addressing.Obj.IdLow xgetIdLow();
    
    /**
     * Sets the idLow attribute
     */
    void setIdLow(int idLow);
    
    /**
     * Sets the idLow attribute as xml
     */
    void xsetIdLow(com.sap.iotservices.xsd.network.addressing.Obj.IdLow idLow);
    
    /**
     * Gets the idHigh attribute
     */
    int getIdHigh();
    
    /**
     * Gets the idHigh attribute as xml
     */
    com.sap.iotservices.xsd.network.addressing.Obj.IdHigh xgetIdHigh();
    
    /**
     * Sets the idHigh attribute
     */
    void setIdHigh(int idHigh);
    
    /**
     * Sets the idHigh attribute as xml
     */
    void xsetIdHigh(com.sap.iotservices.xsd.network.addressing.Obj.IdHigh idHigh);
    
    /**
     * Gets the active value
     */
    boolean getActive();
    
    /**
     * Gets the active value as xml
     */
    org.apache.xmlbeans.XmlBoolean xgetActive();
    
    /**
     * True if active is set
     */
    boolean isSetActive();
    
    /**
     * Sets the active value
     */
    void setActive(boolean active);
    
    /**
     * Sets the active value as xml
     */
    void xsetActive(org.apache.xmlbeans.XmlBoolean active);
    
    /**
     * Unsets the active value
     */
    void unsetActive();
    
    /**
     * Gets the enabled value
     */
    boolean getEnabled();
    
    /**
     * Gets the enabled value as xml
     */
    org.apache.xmlbeans.XmlBoolean xgetEnabled();
    
    /**
     * True if enabled is set
     */
    boolean isSetEnabled();
    
    /**
     * Sets the enabled value
     */
    void setEnabled(boolean enabled);
    
    /**
     * Sets the enabled value as xml
     */
    void xsetEnabled(org.apache.xmlbeans.XmlBoolean enabled);
    
    /**
     * Unsets the enabled value
     */
    void unsetEnabled();
    
    /**
     * Gets the delta value
     */
    byte[] getDelta();
    
    /**
     * Gets the delta value as xml
     */
    org.apache.xmlbeans.XmlHexBinary xgetDelta();
    
    /**
     * True if delta is set
     */
    boolean isSetDelta();
    
    /**
     * Sets the delta value
     */
    void setDelta(byte[] delta);
    
    /**
     * Sets the delta value as xml
     */
    void xsetDelta(org.apache.xmlbeans.XmlHexBinary delta);
    
    /**
     * Unsets the delta value
     */
    void unsetDelta();
    
    /**
     * Gets the lowthresh value
     */
    byte[] getLowthresh();
    
    /**
     * Gets the lowthresh value as xml
     */
    org.apache.xmlbeans.XmlHexBinary xgetLowthresh();
    
    /**
     * True if lowthresh is set
     */
    boolean isSetLowthresh();
    
    /**
     * Sets the lowthresh value
     */
    void setLowthresh(byte[] lowthresh);
    
    /**
     * Sets the lowthresh value as xml
     */
    void xsetLowthresh(org.apache.xmlbeans.XmlHexBinary lowthresh);
    
    /**
     * Unsets the lowthresh value
     */
    void unsetLowthresh();
    
    /**
     * Gets the highThresh value
     */
    byte[] getHighThresh();
    
    /**
     * Gets the highThresh value as xml
     */
    org.apache.xmlbeans.XmlHexBinary xgetHighThresh();
    
    /**
     * True if highThresh is set
     */
    boolean isSetHighThresh();
    
    /**
     * Sets the highThresh value
     */
    void setHighThresh(byte[] highThresh);
    
    /**
     * Sets the highThresh value as xml
     */
    void xsetHighThresh(org.apache.xmlbeans.XmlHexBinary highThresh);
    
    /**
     * Unsets the highThresh value
     */
    void unsetHighThresh();
    
    /**
     * The idLow attribute type.
     *
     * This is an atomic type that is a restriction of org.apache.xmlbeans.XmlInt.
     */
    public interface IdLow extends org.apache.xmlbeans.XmlInt
    {
        /**
         * The anonymous attribute type for idLow is resolved on its own handle. Values made here
         * carry the restriction so they can be validated, but the plain int setter on Obj never
         * checks against it.
         */
        public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(IdLow.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("idlowe333attrtype");
        
        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        
        public static final class Factory
        {
            /**
             * Converts an arbitrary Java object into an IdLow value through the schema type. An
             * object that cannot be converted raises an exception instead of returning null.
             */
            public static com.sap.iotservices.xsd.network.addressing.Obj.IdLow newValue(java.lang.Object obj) {
              return (com.sap.iotservices.xsd.network.addressing.Obj.IdLow) type.newValue( obj ); }
            
            /**
             * Creates a standalone IdLow that belongs to no Obj. Pass it to xsetIdLow to attach
             * it.
             */
            public static com.sap.iotservices.xsd.network.addressing.Obj.IdLow newInstance() {
              return (com.sap.iotservices.xsd.network.addressing.Obj.IdLow) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, null ); }
            
            /**
             * Options overload of newInstance for IdLow.
             */
            public static com.sap.iotservices.xsd.network.addressing.Obj.IdLow newInstance(org.apache.xmlbeans.XmlOptions options) {
              return (com.sap.iotservices.xsd.network.addressing.Obj.IdLow) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, options ); }
            
            private Factory() { } // No instance of this class allowed
        }
    }
    
    /**
     * The idHigh attribute type.
     *
     * This is an atomic type that is a restriction of org.apache.xmlbeans.XmlInt.
     */
    public interface IdHigh extends org.apache.xmlbeans.XmlInt
    {
        /**
         * Anonymous attribute type for idHigh, resolved the same way as IdLow.
         */
        public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(IdHigh.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("idhigh8e0fattrtype");
        
        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        
        public static final class Factory
        {
            /**
             * Converts an object into an IdHigh value under that type's restriction. An object
             * that cannot be converted raises an exception instead of returning null.
             */
            public static com.sap.iotservices.xsd.network.addressing.Obj.IdHigh newValue(java.lang.Object obj) {
              return (com.sap.iotservices.xsd.network.addressing.Obj.IdHigh) type.newValue( obj ); }
            
            /**
             * Creates a standalone IdHigh. Pass it to xsetIdHigh to attach it.
             */
            public static com.sap.iotservices.xsd.network.addressing.Obj.IdHigh newInstance() {
              return (com.sap.iotservices.xsd.network.addressing.Obj.IdHigh) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, null ); }
            
            public static com.sap.iotservices.xsd.network.addressing.Obj.IdHigh newInstance(org.apache.xmlbeans.XmlOptions options) {
              return (com.sap.iotservices.xsd.network.addressing.Obj.IdHigh) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, options ); }
            
            private Factory() { } // No instance of this class allowed
        }
    }
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Creates an empty Obj with neither of the required id attributes set. Set both before the
         * object will pass validation.
         */
        public static com.sap.iotservices.xsd.network.addressing.Obj newInstance() {
          return (com.sap.iotservices.xsd.network.addressing.Obj) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, null ); }
        
        public static com.sap.iotservices.xsd.network.addressing.Obj newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (com.sap.iotservices.xsd.network.addressing.Obj) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static com.sap.iotservices.xsd.network.addressing.Obj parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          return (com.sap.iotservices.xsd.network.addressing.Obj) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null ); }
        
        /** @param xmlAsString the string value to parse */
        public static com.sap.iotservices.xsd.network.addressing.Obj parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.sap.iotservices.xsd.network.addressing.Obj) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static com.sap.iotservices.xsd.network.addressing.Obj parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.network.addressing.Obj) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, null ); }
        
        /** @param file the file from which to load an xml document */
        public static com.sap.iotservices.xsd.network.addressing.Obj parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.network.addressing.Obj) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, options ); }
        
        /** @param u the URL from which to load an xml document */
        public static com.sap.iotservices.xsd.network.addressing.Obj parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.network.addressing.Obj) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, null ); }
        
        /** @param u the URL from which to load an xml document */
        public static com.sap.iotservices.xsd.network.addressing.Obj parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.network.addressing.Obj) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, options ); }
        
        /** @param is the InputStream from which to load an xml document */
        public static com.sap.iotservices.xsd.network.addressing.Obj parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.network.addressing.Obj) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, null ); }
        
        /** @param is the InputStream from which to load an xml document */
        public static com.sap.iotservices.xsd.network.addressing.Obj parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.network.addressing.Obj) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, options ); }
        
        /** @param r the Reader from which to load an xml document */
        public static com.sap.iotservices.xsd.network.addressing.Obj parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.network.addressing.Obj) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, null ); }
        
        /** @param r the Reader from which to load an xml document */
        public static com.sap.iotservices.xsd.network.addressing.Obj parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.sap.iotservices.xsd.network.addressing.Obj) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, options ); }
        
        public static com.sap.iotservices.xsd.network.addressing.Obj parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          return (com.sap.iotservices.xsd.network.addressing.Obj) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, null ); }
        
        public static com.sap.iotservices.xsd.network.addressing.Obj parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.sap.iotservices.xsd.network.addressing.Obj) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, options ); }
        
        /**
         * Copies from the DOM node into a new store; the two trees stay separate afterwards.
         */
        public static com.sap.iotservices.xsd.network.addressing.Obj parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          return (com.sap.iotservices.xsd.network.addressing.Obj) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, null ); }
        
        public static com.sap.iotservices.xsd.network.addressing.Obj parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.sap.iotservices.xsd.network.addressing.Obj) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, options ); }
        
        public static com.sap.iotservices.xsd.network.addressing.Obj parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.sap.iotservices.xsd.network.addressing.Obj) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, null ); }
        
        public static com.sap.iotservices.xsd.network.addressing.Obj parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.sap.iotservices.xsd.network.addressing.Obj) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, options ); }
        
        /**
         * Validates events against Obj while they are read, instead of building an object.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null ); }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options ); }
        
        private Factory() { } // No instance of this class allowed
    }
}
