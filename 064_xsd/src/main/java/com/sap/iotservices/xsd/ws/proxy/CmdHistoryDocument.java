package com.sap.iotservices.xsd.ws.proxy;

import org.apache.xmlbeans.XmlObject;

/**
 * A document containing one cmdHistory element.
 *
 * This is a complex type.
 */
public interface CmdHistoryDocument extends XmlObject
{
    /**
     * Type for the document that wraps one cmdHistory element, resolved from the shared type
     * system under its own handle.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(CmdHistoryDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("cmdhistory0043doctype");
    
    /**
     * Gets the "cmdHistory" element
     */
    com.sap.iotservices.xsd.ws.proxy.CmdHistoryDocument.CmdHistory getCmdHistory();
    
    /**
     * Sets the "cmdHistory" element
     */
    void setCmdHistory(com.sap.iotservices.xsd.ws.proxy.CmdHistoryDocument.CmdHistory cmdHistory);
    
    /**
     * Appends and returns a new empty "cmdHistory" element
     */
    com.sap.iotservices.xsd.ws.proxy.CmdHistoryDocument.CmdHistory addNewCmdHistory();
    
    /**
     * An XML cmdHistory element.
     *
     * This is a complex type.
     */
    public interface CmdHistory extends XmlObject
    {
        /**
         * Type of the cmdHistory element itself. It is looked up with the element handle, not the
         * document handle used above. Of its fields, only errorMsg has isSet and unset methods;
         * the others offer plain get and set only.
         */
        public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(CmdHistory.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("cmdhistory794delemtype");
        
        /**
         * Gets the "idReq" element
         */
        long getIdReq();
        
        /**
         * Gets (as xml) the "idReq" element
         */
        org.apache.xmlbeans.XmlLong xgetIdReq();
        
        /**
         * Sets the "idReq" element
         */
        void setIdReq(long idReq);
        
        /**
         * Sets (as xml) the "idReq" element
         */
        void xsetIdReq(org.apache.xmlbeans.XmlLong idReq);
        
        /**
         * Gets the "idResp" element
         */
        long getIdResp();
        
        /**
         * Gets (as xml) the "idResp" element
         */
        org.apache.xmlbeans.XmlLong xgetIdResp();
        
        /**
         * Sets the "idResp" element
         */
        void setIdResp(long idResp);
        
        /**
         * Sets (as xml) the "idResp" element
         */
        void xsetIdResp(org.apache.xmlbeans.XmlLong idResp);
        
        /**
         * Gets the "acsiTicket" element
         */
        long getAcsiTicket();
        
        /**
         * Gets (as xml) the "acsiTicket" element
         */
        org.apache.xmlbeans.XmlLong xgetAcsiTicket();
        
        /**
         * Sets the "acsiTicket" element
         */
        void setAcsiTicket(long acsiTicket);
        
        /**
         * Sets (as xml) the "acsiTicket" element
         */
        void xsetAcsiTicket(org.apache.xmlbeans.XmlLong acsiTicket);
        
        /**
         * Gets the "result" element
         */
        byte getResult();
        
        /**
         * Gets (as xml) the "result" element
         */
        org.apache.xmlbeans.XmlByte xgetResult();
        
        /**
         * Sets the "result" element
         */
        void setResult(byte result);
        
        /**
         * Sets (as xml) the "result" element
         */
        void xsetResult(org.apache.xmlbeans.XmlByte result);
        
        /**
         * Gets the "apiName" element
         */
        java.lang.String getApiName();
        
        /**
         * Gets (as xml) the "apiName" element
         */
        org.apache.xmlbeans.XmlString xgetApiName();
        
        /**
         * Sets the "apiName" element
         */
        void setApiName(java.lang.String apiName);
        
        /**
         * Sets (as xml) the "apiName" element
         */
        void xsetApiName(org.apache.xmlbeans.XmlString apiName);
        
        /**
         * Gets the "geneticCode" element
         */
        long getGeneticCode();
        
        /**
         * Gets (as xml) the "geneticCode" element
         */
        org.apache.xmlbeans.XmlLong xgetGeneticCode();
        
        /**
         * Sets the "geneticCode" element
         */
        void setGeneticCode(long geneticCode);
        
        /**
         * Sets (as xml) the "geneticCode" element
         */
        void xsetGeneticCode(org.apache.xmlbeans.XmlLong geneticCode);
        
        /**
         * Gets the "netID" element
         */
        int getNetID();
        
        /**
         * Gets (as xml) the "netID" element
         */
        org.apache.xmlbeans.XmlInt xgetNetID();
        
        /**
         * Sets the "netID" element
         */
        void setNetID(int netID);
        
        /**
         * Sets (as xml) the "netID" element
         */
        void xsetNetID(org.apache.xmlbeans.XmlInt netID);
        
        /**
         * Gets the "reqContent" element
         */
        java.lang.String getReqContent();
        
        /**
         * Gets (as xml) the "reqContent" element
         */
        org.apache.xmlbeans.XmlString xgetReqContent();
        
        /**
         * Sets the "reqContent" element
         */
        void setReqContent(java.lang.String reqContent);
        
        /**
         * Sets (as xml) the "reqContent" element
         */
        void xsetReqContent(org.apache.xmlbeans.XmlString reqContent);
        
        /**
         * Gets the "errorMsg" element
         */
        java.lang.String getErrorMsg();
        
        /**
         * Gets (as xml) the "errorMsg" element
         */
        org.apache.xmlbeans.XmlString xgetErrorMsg();
        
        /**
         * True if has "errorMsg" element
         */
        boolean isSetErrorMsg();
        
        /**
         * Sets the "errorMsg" element
         */
        void setErrorMsg(java.lang.String errorMsg);
        
        /**
         * Sets (as xml) the "errorMsg" element
         */
        void xsetErrorMsg(org.apache.xmlbeans.XmlString errorMsg);
        
        /**
         * Unsets the "errorMsg" element
         */
        void unsetErrorMsg();
        
        /**
         * Gets the "respContent" element
         */
        java.lang.String getRespContent();
        
        /**
         * Gets (as xml) the "respContent" element
         */
        org.apache.xmlbeans.XmlString xgetRespContent();
        
        /**
         * Sets the "respContent" element
         */
        void setRespContent(java.lang.String respContent);
        
        /**
         * Sets (as xml) the "respContent" element
         */
        void xsetRespContent(org.apache.xmlbeans.XmlString respContent);
        
        /**
         * Gets the "srcAddress" element
         */
        java.lang.String getSrcAddress();
        
        /**
         * Gets (as xml) the "srcAddress" element
         */
        org.apache.xmlbeans.XmlString xgetSrcAddress();
        
        /**
         * Sets the "srcAddress" element
         */
        void setSrcAddress(java.lang.String srcAddress);
        
        /**
         * Sets (as xml) the "srcAddress" element
         */
        void xsetSrcAddress(org.apache.xmlbeans.XmlString srcAddress);
        
        /**
         * Gets the "timestamp" element
         */
        long getTimestamp();
        
        /**
         * Gets (as xml) the "timestamp" element
         */
        org.apache.xmlbeans.XmlLong xgetTimestamp();
        
        /**
         * Sets the "timestamp" element
         */
        void setTimestamp(long timestamp);
        
        /**
         * Sets (as xml) the "timestamp" element
         */
        void xsetTimestamp(org.apache.xmlbeans.XmlLong timestamp);
        
        /**
         * Gets the "username" element
         */
        java.lang.String getUsername();
        
        /**
         * Gets (as xml) the "username" element
         */
        org.apache.xmlbeans.XmlString xgetUsername();
        
        /**
         * Sets the "username" element
         */
        void setUsername(java.lang.String username);
        
        /**
         * Sets (as xml) the "username" element
         */
        void xsetUsername(org.apache.xmlbeans.XmlString username);
        
        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        
        public static final class Factory
        {
            /**
             * Creates a standalone cmdHistory element. This nested factory has only newInstance;
             * all parsing goes through the document factory below, and the element is then taken
             * from the parsed document.
             */
            public static com.sap.iotservices.xsd.ws.proxy.CmdHistoryDocument.CmdHistory newInstance() {
              return (com.sap.iotservices.xsd.ws.proxy.CmdHistoryDocument.CmdHistory) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.ws.proxy.CmdHistoryDocument.CmdHistory.type, null ); }
            
            /**
             * Same as the no-argument form, with options passed to the loader.
             */
            public static com.sap.iotservices.xsd.ws.proxy.CmdHistoryDocument.CmdHistory newInstance( org.apache.xmlbeans.XmlOptions options ) {
              return (com.sap.iotservices.xsd.ws.proxy.CmdHistoryDocument.CmdHistory) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.ws.proxy.CmdHistoryDocument.CmdHistory.type, options ); }
            
            /**
             * The factory is not meant to be instantiated.
             */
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
         * Creates an empty document. Use addNewCmdHistory to create its child element.
         */
        public static com.sap.iotservices.xsd.ws.proxy.CmdHistoryDocument newInstance() {
          return (com.sap.iotservices.xsd.ws.proxy.CmdHistoryDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.ws.proxy.CmdHistoryDocument.type, null ); }
        
        /**
         * Same as the no-argument form, with options passed to the loader.
         */
        public static com.sap.iotservices.xsd.ws.proxy.CmdHistoryDocument newInstance( org.apache.xmlbeans.XmlOptions options ) {
          return (com.sap.iotservices.xsd.ws.proxy.CmdHistoryDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.ws.proxy.CmdHistoryDocument.type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static com.sap.iotservices.xsd.ws.proxy.CmdHistoryDocument parse( java.lang.String xmlAsString )
            throws org.apache.xmlbeans.XmlException 
            {
          // Parses text whose root is expected to be cmdHistory. XmlException is raised on
          // malformed input.
          return (com.sap.iotservices.xsd.ws.proxy.CmdHistoryDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, com.sap.iotservices.xsd.ws.proxy.CmdHistoryDocument.type, null ); }
        
        /**
         * String parse with options forwarded to the loader.
         */
        public static com.sap.iotservices.xsd.ws.proxy.CmdHistoryDocument parse( java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException 
            {
          return (com.sap.iotservices.xsd.ws.proxy.CmdHistoryDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, com.sap.iotservices.xsd.ws.proxy.CmdHistoryDocument.type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static com.sap.iotservices.xsd.ws.proxy.CmdHistoryDocument parse( java.io.File file )
            throws org.apache.xmlbeans.XmlException, java.io.IOException
            {
          // Reads the file. It can throw IOException as well as XmlException.
          return (com.sap.iotservices.xsd.ws.proxy.CmdHistoryDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, com.sap.iotservices.xsd.ws.proxy.CmdHistoryDocument.type, null ); }
        
        /**
         * File parse with options forwarded to the loader.
         */
        public static com.sap.iotservices.xsd.ws.proxy.CmdHistoryDocument parse( java.io.File file, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException, java.io.IOException
            {
          return (com.sap.iotservices.xsd.ws.proxy.CmdHistoryDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, com.sap.iotservices.xsd.ws.proxy.CmdHistoryDocument.type, options ); }
        
        /** @param u the URL from which to load an xml document */
        public static com.sap.iotservices.xsd.ws.proxy.CmdHistoryDocument parse( java.net.URL u )
            throws org.apache.xmlbeans.XmlException, java.io.IOException
            {
          // Fetches the URL content, so the call may block on network access.
          return (com.sap.iotservices.xsd.ws.proxy.CmdHistoryDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, com.sap.iotservices.xsd.ws.proxy.CmdHistoryDocument.type, null ); }
        
        /**
         * URL parse with options forwarded to the loader.
         */
        public static com.sap.iotservices.xsd.ws.proxy.CmdHistoryDocument parse( java.net.URL u, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException, java.io.IOException
            {
          return (com.sap.iotservices.xsd.ws.proxy.CmdHistoryDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, com.sap.iotservices.xsd.ws.proxy.CmdHistoryDocument.type, options ); }
        
        /** @param is the InputStream from which to load an xml document */
        public static com.sap.iotservices.xsd.ws.proxy.CmdHistoryDocument parse( java.io.InputStream is )
            throws org.apache.xmlbeans.XmlException, java.io.IOException
            {
          // Reads from the caller's stream; the caller still manages it.
          return (com.sap.iotservices.xsd.ws.proxy.CmdHistoryDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, com.sap.iotservices.xsd.ws.proxy.CmdHistoryDocument.type, null ); }
        
        /**
         * Stream parse with options forwarded to the loader.
         */
        public static com.sap.iotservices.xsd.ws.proxy.CmdHistoryDocument parse( java.io.InputStream is, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException, java.io.IOException
            {
          return (com.sap.iotservices.xsd.ws.proxy.CmdHistoryDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, com.sap.iotservices.xsd.ws.proxy.CmdHistoryDocument.type, options ); }
        
        /** @param r the Reader from which to load an xml document */
        public static com.sap.iotservices.xsd.ws.proxy.CmdHistoryDocument parse( java.io.Reader r )
            throws org.apache.xmlbeans.XmlException, java.io.IOException
            {
          // Character input, already decoded by the Reader.
          return (com.sap.iotservices.xsd.ws.proxy.CmdHistoryDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, com.sap.iotservices.xsd.ws.proxy.CmdHistoryDocument.type, null ); }
        
        /**
         * Reader parse with options forwarded to the loader.
         */
        public static com.sap.iotservices.xsd.ws.proxy.CmdHistoryDocument parse( java.io.Reader r, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException, java.io.IOException
            {
          return (com.sap.iotservices.xsd.ws.proxy.CmdHistoryDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, com.sap.iotservices.xsd.ws.proxy.CmdHistoryDocument.type, options ); }
        
        public static com.sap.iotservices.xsd.ws.proxy.CmdHistoryDocument parse( javax.xml.stream.XMLStreamReader sr )
            throws org.apache.xmlbeans.XmlException 
            {
          // Parses from the StAX reader's current position.
          return (com.sap.iotservices.xsd.ws.proxy.CmdHistoryDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, com.sap.iotservices.xsd.ws.proxy.CmdHistoryDocument.type, null ); }
        
        /**
         * StAX parse with options forwarded to the loader.
         */
        public static com.sap.iotservices.xsd.ws.proxy.CmdHistoryDocument parse( javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException 
            {
          return (com.sap.iotservices.xsd.ws.proxy.CmdHistoryDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, com.sap.iotservices.xsd.ws.proxy.CmdHistoryDocument.type, options ); }
        
        public static com.sap.iotservices.xsd.ws.proxy.CmdHistoryDocument parse( org.w3c.dom.Node node )
            throws org.apache.xmlbeans.XmlException 
            {
          // Builds the document from a DOM node.
          return (com.sap.iotservices.xsd.ws.proxy.CmdHistoryDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, com.sap.iotservices.xsd.ws.proxy.CmdHistoryDocument.type, null ); }
        
        /**
         * DOM parse with options forwarded to the loader.
         */
        public static com.sap.iotservices.xsd.ws.proxy.CmdHistoryDocument parse( org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException 
            {
          return (com.sap.iotservices.xsd.ws.proxy.CmdHistoryDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, com.sap.iotservices.xsd.ws.proxy.CmdHistoryDocument.type, options ); }
        
        public static com.sap.iotservices.xsd.ws.proxy.CmdHistoryDocument parse( org.apache.xmlbeans.xml.stream.XMLInputStream xis )
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException 
            {
          // Uses the XMLBeans XMLInputStream type and can throw its XMLStreamException.
          return (com.sap.iotservices.xsd.ws.proxy.CmdHistoryDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, com.sap.iotservices.xsd.ws.proxy.CmdHistoryDocument.type, null ); }
        
        /**
         * XMLInputStream parse with options forwarded to the loader.
         */
        public static com.sap.iotservices.xsd.ws.proxy.CmdHistoryDocument parse( org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException 
            {
          return (com.sap.iotservices.xsd.ws.proxy.CmdHistoryDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, com.sap.iotservices.xsd.ws.proxy.CmdHistoryDocument.type, options ); }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( org.apache.xmlbeans.xml.stream.XMLInputStream xis )
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException  
            {
          // Wraps the stream so that events are checked against the cmdHistory document type.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.sap.iotservices.xsd.ws.proxy.CmdHistoryDocument.type, null ); }
        
        /**
         * Validating wrapper with options forwarded to the loader.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options  )
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException  
            {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.sap.iotservices.xsd.ws.proxy.CmdHistoryDocument.type, options ); }
        
        /**
         * The factory is not meant to be instantiated.
         */
        private Factory() { } // No instance of this class allowed
    }
}
