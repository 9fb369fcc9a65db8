package com.sap.iotservices.xsd.ws.proxy;

import java.io.IOException;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

/**
 * An XML document.
 * This is a document type.
 * (@generated)
 */
public interface LinkDocument extends XmlObject {
	SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(com.sap.iotservices.xsd.ws.proxy.LinkDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("link2103doctype");
	
	/**
	 * Gets the "link" element
	 */
	com.sap.iotservices.xsd.ws.proxy.LinkDocument.Link getLink();

	
	/**
	 * Sets the "link" element
	 */
	void setLink(com.sap.iotservices.xsd.ws.proxy.LinkDocument.Link link);

	
	/**
	 * Appends and returns a new empty "link" element
	 */
	com.sap.iotservices.xsd.ws.proxy.LinkDocument.Link addNewLink();

	
	/**
	 * An XML link.
	 * This is a complex type.
	 * (@generated)
	 */
	public interface Link extends XmlObject {
		SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(com.sap.iotservices.xsd.ws.proxy.LinkDocument.Link.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("link158delemtype");
	
		/**
		 * Gets the "idPhysicalNodeA" element
		 */
		int getIdPhysicalNodeA();

	
		/**
		 * Gets (as xml) the "idPhysicalNodeA" element
		 */
		org.apache.xmlbeans.XmlInt xgetIdPhysicalNodeA();

	
		/**
		 * Sets the "idPhysicalNodeA" element
		 */
		void setIdPhysicalNodeA(int idPhysicalNodeA);

	
		/**
		 * Sets (as xml) the "idPhysicalNodeA" element
		 */
		void xsetIdPhysicalNodeA(org.apache.xmlbeans.XmlInt idPhysicalNodeA);

	
		/**
		 * Gets the "idPhysicalNodeB" element
		 */
		int getIdPhysicalNodeB();

	
		/**
		 * Gets (as xml) the "idPhysicalNodeB" element
		 */
		org.apache.xmlbeans.XmlInt xgetIdPhysicalNodeB();

	
		/**
		 * Sets the "idPhysicalNodeB" element
		 */
		void setIdPhysicalNodeB(int idPhysicalNodeB);

	
		/**
		 * Sets (as xml) the "idPhysicalNodeB" element
		 */
		void xsetIdPhysicalNodeB(org.apache.xmlbeans.XmlInt idPhysicalNodeB);

	
		/**
		 * Gets the "quality" element
		 */
		java.lang.String getQuality();

	
		/**
		 * Gets (as xml) the "quality" element
		 */
		org.apache.xmlbeans.XmlString xgetQuality();

	
		/**
		 * Sets the "quality" element
		 */
		void setQuality(java.lang.String quality);

	
		/**
		 * Sets (as xml) the "quality" element
		 */
		void xsetQuality(org.apache.xmlbeans.XmlString quality);

	
		/**
		 * Gets the "networkId" element
		 */
		int getNetworkId();

	
		/**
		 * Gets (as xml) the "networkId" element
		 */
		org.apache.xmlbeans.XmlInt xgetNetworkId();

	
		/**
		 * Sets the "networkId" element
		 */
		void setNetworkId(int networkId);

	
		/**
		 * Sets (as xml) the "networkId" element
		 */
		void xsetNetworkId(org.apache.xmlbeans.XmlInt networkId);

	
		/**
		 * A factory class with static methods for creating instances
		 * of this type.
		 */
	
		public static final class Factory
		{
			public static com.sap.iotservices.xsd.ws.proxy.LinkDocument.Link newInstance() {
			  return (com.sap.iotservices.xsd.ws.proxy.LinkDocument.Link) XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.ws.proxy.LinkDocument.Link.type, null );
			}
			
			public static com.sap.iotservices.xsd.ws.proxy.LinkDocument.Link newInstance(XmlOptions options) {
			  return (com.sap.iotservices.xsd.ws.proxy.LinkDocument.Link) XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.ws.proxy.LinkDocument.Link.type, options );
			}
			
			private Factory() { } // No instance of this class allowed
		}
	}

	/**
	 * A factory class with static methods for creating instances
	 * of this type.
	 */
	
	public static final class Factory
	{
		public static com.sap.iotservices.xsd.ws.proxy.LinkDocument newInstance() {
		  return (com.sap.iotservices.xsd.ws.proxy.LinkDocument) XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.ws.proxy.LinkDocument.type, null );
		}
		
		public static com.sap.iotservices.xsd.ws.proxy.LinkDocument newInstance(XmlOptions options) {
		  return (com.sap.iotservices.xsd.ws.proxy.LinkDocument) XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.ws.proxy.LinkDocument.type, options );
		}
		
		/** @param xmlAsString the string value to parse */
		public static com.sap.iotservices.xsd.ws.proxy.LinkDocument parse(java.lang.String xmlAsString) throws XmlException {
		  return (com.sap.iotservices.xsd.ws.proxy.LinkDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, com.sap.iotservices.xsd.ws.proxy.LinkDocument.type, null );
		}
		
		public static com.sap.iotservices.xsd.ws.proxy.LinkDocument parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
			return (com.sap.iotservices.xsd.ws.proxy.LinkDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, com.sap.iotservices.xsd.ws.proxy.LinkDocument.type, options );
		}
		
		/** @param file the file from which to load an xml document */
		public static com.sap.iotservices.xsd.ws.proxy.LinkDocument parse(java.io.File file) throws XmlException, IOException {
			return (com.sap.iotservices.xsd.ws.proxy.LinkDocument) XmlBeans.getContextTypeLoader().parse( file, com.sap.iotservices.xsd.ws.proxy.LinkDocument.type, null );
		}
		
		public static com.sap.iotservices.xsd.ws.proxy.LinkDocument parse(java.io.File file, XmlOptions options) throws XmlException, IOException {
			return (com.sap.iotservices.xsd.ws.proxy.LinkDocument) XmlBeans.getContextTypeLoader().parse( file, com.sap.iotservices.xsd.ws.proxy.LinkDocument.type, options );
		}
		
		public static com.sap.iotservices.xsd.ws.proxy.LinkDocument parse(java.net.URL u) throws XmlException, IOException {
			return (com.sap.iotservices.xsd.ws.proxy.LinkDocument) XmlBeans.getContextTypeLoader().parse( u, com.sap.iotservices.xsd.ws.proxy.LinkDocument.type, null );
		}
		
		public static com.sap.iotservices.xsd.ws.proxy.LinkDocument parse(java.net.URL u, XmlOptions options) throws XmlException, IOException {
			return (com.sap.iotservices.xsd.ws.proxy.LinkDocument) XmlBeans.getContextTypeLoader().parse( u, com.sap.iotservices.xsd.ws.proxy.LinkDocument.type, options );
		}
		
		public static com.sap.iotservices.xsd.ws.proxy.LinkDocument parse(java.io.InputStream is) throws XmlException, IOException {
			return (com.sap.iotservices.xsd.ws.proxy.LinkDocument) XmlBeans.getContextTypeLoader().parse( is, com.sap.iotservices.xsd.ws.proxy.LinkDocument.type, null );
		}
		
		public static com.sap.iotservices.xsd.ws.proxy.LinkDocument parse(java.io.InputStream is, XmlOptions options) throws XmlException, IOException {
			return (com.sap.iotservices.xsd.ws.proxy.LinkDocument) XmlBeans.getContextTypeLoader().parse( is, com.sap.iotservices.xsd.ws.proxy.LinkDocument.type, options );
		}
		
		public static com.sap.iotservices.xsd.ws.proxy.LinkDocument parse(java.io.Reader r) throws XmlException, IOException {
			return (com.sap.iotservices.xsd.ws.proxy.LinkDocument) XmlBeans.getContextTypeLoader().parse( r, com.sap.iotservices.xsd.ws.proxy.LinkDocument.type, null );
		}
		
		public static com.sap.iotservices.xsd.ws.proxy.LinkDocument parse(java.io.Reader r, XmlOptions options) throws XmlException, IOException {
			return (com.sap.iotservices.xsd.ws.proxy.LinkDocument) XmlBeans.getContextTypeLoader().parse( r, com.sap.iotservices.xsd.ws.proxy.LinkDocument.type, options );
		}
		
		public static com.sap.iotservices.xsd.ws.proxy.LinkDocument parse(javax.xml.stream.XMLStreamReader sr) throws XmlException {
			return (com.sap.iotservices.xsd.ws.proxy.LinkDocument) XmlBeans.getContextTypeLoader().parse( sr, com.sap.iotservices.xsd.ws.proxy.LinkDocument.type, null );
		}
		
		public static com.sap.iotservices.xsd.ws.proxy.LinkDocument parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws XmlException {
			return (com.sap.iotservices.xsd.ws.proxy.LinkDocument) XmlBeans.getContextTypeLoader().parse( sr, com.sap.iotservices.xsd.ws.proxy.LinkDocument.type, options );
		}
		
		public static com.sap.iotservices.xsd.ws.proxy.LinkDocument parse(org.w3c.dom.Node node) throws XmlException {
			return (com.sap.iotservices.xsd.ws.proxy.LinkDocument) XmlBeans.getContextTypeLoader().parse( node, com.sap.iotservices.xsd.ws.proxy.LinkDocument.type, null );
		}
		
		public static com.sap.iotservices.xsd.ws.proxy.LinkDocument parse(org.w3c.dom.Node node, XmlOptions options) throws XmlException {
			return (com.sap.iotservices.xsd.ws.proxy.LinkDocument) XmlBeans.getContextTypeLoader().parse( node, com.sap.iotservices.xsd.ws.proxy.LinkDocument.type, options );
		}
		
		public static com.sap.iotservices.xsd.ws.proxy.LinkDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
			return (com.sap.iotservices.xsd.ws.proxy.LinkDocument) XmlBeans.getContextTypeLoader().parse( xis, com.sap.iotservices.xsd.ws.proxy.LinkDocument.type, null );
		}
		
		public static com.sap.iotservices.xsd.ws.proxy.LinkDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
			return (com.sap.iotservices.xsd.ws.proxy.LinkDocument) XmlBeans.getContextTypeLoader().parse( xis, com.sap.iotservices.xsd.ws.proxy.LinkDocument.type, options );
		}
		
		public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.sap.iotservices.xsd.ws.proxy.LinkDocument.type, null );
		}
		
		public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.sap.iotservices.xsd.ws.proxy.LinkDocument.type, options );
		}
		
		private Factory() { } // No instance of this class allowed
	}

}
