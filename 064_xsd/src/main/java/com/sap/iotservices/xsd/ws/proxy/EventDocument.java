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
public interface EventDocument extends XmlObject {
	SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(com.sap.iotservices.xsd.ws.proxy.EventDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("event9091doctype");
	
	/**
	 * Gets the "event" element
	 */
	com.sap.iotservices.xsd.ws.proxy.EventDocument.Event getEvent();

	
	/**
	 * Sets the "event" element
	 */
	void setEvent(com.sap.iotservices.xsd.ws.proxy.EventDocument.Event event);

	
	/**
	 * Appends and returns a new empty "event" element
	 */
	com.sap.iotservices.xsd.ws.proxy.EventDocument.Event addNewEvent();

	
	/**
	 * An XML event.
	 * This is a complex type.
	 * (@generated)
	 */
	public interface Event extends XmlObject {
		SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(com.sap.iotservices.xsd.ws.proxy.EventDocument.Event.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("event0577elemtype");
	
		/**
		 * Gets the "id" element
		 */
		long getId();

	
		/**
		 * Gets (as xml) the "id" element
		 */
		org.apache.xmlbeans.XmlLong xgetId();

	
		/**
		 * Sets the "id" element
		 */
		void setId(long id);

	
		/**
		 * Sets (as xml) the "id" element
		 */
		void xsetId(org.apache.xmlbeans.XmlLong id);

	
		/**
		 * Gets the "arrival_time" element
		 */
		long getArrivalTime();

	
		/**
		 * Gets (as xml) the "arrival_time" element
		 */
		org.apache.xmlbeans.XmlLong xgetArrivalTime();

	
		/**
		 * Sets the "arrival_time" element
		 */
		void setArrivalTime(long arrivalTime);

	
		/**
		 * Sets (as xml) the "arrival_time" element
		 */
		void xsetArrivalTime(org.apache.xmlbeans.XmlLong arrivalTime);

	
		/**
		 * Gets the "event_code" element
		 */
		int getEventCode();

	
		/**
		 * Gets (as xml) the "event_code" element
		 */
		org.apache.xmlbeans.XmlInt xgetEventCode();

	
		/**
		 * Sets the "event_code" element
		 */
		void setEventCode(int eventCode);

	
		/**
		 * Sets (as xml) the "event_code" element
		 */
		void xsetEventCode(org.apache.xmlbeans.XmlInt eventCode);

	
		/**
		 * Gets the "mac" element
		 */
		java.lang.String getMac();

	
		/**
		 * Gets (as xml) the "mac" element
		 */
		org.apache.xmlbeans.XmlString xgetMac();

	
		/**
		 * True if has "mac" element
		 */
		boolean isSetMac();

	
		/**
		 * Sets the "mac" element
		 */
		void setMac(java.lang.String mac);

	
		/**
		 * Sets (as xml) the "mac" element
		 */
		void xsetMac(org.apache.xmlbeans.XmlString mac);

	
		/**
		 * Unsets the "mac" element
		 */
		void unsetMac();

	
		/**
		 * Gets the "netID" attribute
		 */
		int getNetID();

	
		/**
		 * Gets (as xml) the "netID" attribute
		 */
		org.apache.xmlbeans.XmlInt xgetNetID();

	
		/**
		 * Sets the "netID" attribute
		 */
		void setNetID(int netID);

	
		/**
		 * Sets (as xml) the "netID" attribute
		 */
		void xsetNetID(org.apache.xmlbeans.XmlInt netID);

	
		/**
		 * Gets the "nsap" attribute
		 */
		java.lang.String getNsap();

	
		/**
		 * Gets (as xml) the "nsap" attribute
		 */
		org.apache.xmlbeans.XmlString xgetNsap();

	
		/**
		 * True if has "nsap" attribute
		 */
		boolean isSetNsap();

	
		/**
		 * Sets the "nsap" attribute
		 */
		void setNsap(java.lang.String nsap);

	
		/**
		 * Sets (as xml) the "nsap" attribute
		 */
		void xsetNsap(org.apache.xmlbeans.XmlString nsap);

	
		/**
		 * Unsets the "nsap" attribute
		 */
		void unsetNsap();

	
		/**
		 * Gets the "startTime" attribute
		 */
		long getStartTime();

	
		/**
		 * Gets (as xml) the "startTime" attribute
		 */
		org.apache.xmlbeans.XmlLong xgetStartTime();

	
		/**
		 * Sets the "startTime" attribute
		 */
		void setStartTime(long startTime);

	
		/**
		 * Sets (as xml) the "startTime" attribute
		 */
		void xsetStartTime(org.apache.xmlbeans.XmlLong startTime);

	
		/**
		 * Gets the "tsap" attribute
		 */
		java.lang.String getTsap();

	
		/**
		 * Gets (as xml) the "tsap" attribute
		 */
		org.apache.xmlbeans.XmlString xgetTsap();

	
		/**
		 * True if has "tsap" attribute
		 */
		boolean isSetTsap();

	
		/**
		 * Sets the "tsap" attribute
		 */
		void setTsap(java.lang.String tsap);

	
		/**
		 * Sets (as xml) the "tsap" attribute
		 */
		void xsetTsap(org.apache.xmlbeans.XmlString tsap);

	
		/**
		 * Unsets the "tsap" attribute
		 */
		void unsetTsap();

	
		/**
		 * Gets the "printable" attribute
		 */
		java.lang.String getPrintable();

	
		/**
		 * Gets (as xml) the "printable" attribute
		 */
		org.apache.xmlbeans.XmlString xgetPrintable();

	
		/**
		 * True if has "printable" attribute
		 */
		boolean isSetPrintable();

	
		/**
		 * Sets the "printable" attribute
		 */
		void setPrintable(java.lang.String printable);

	
		/**
		 * Sets (as xml) the "printable" attribute
		 */
		void xsetPrintable(org.apache.xmlbeans.XmlString printable);

	
		/**
		 * Unsets the "printable" attribute
		 */
		void unsetPrintable();

	
		/**
		 * Gets the "appGardenID" attribute
		 */
		int getAppGardenID();

	
		/**
		 * Gets (as xml) the "appGardenID" attribute
		 */
		org.apache.xmlbeans.XmlInt xgetAppGardenID();

	
		/**
		 * True if has "appGardenID" attribute
		 */
		boolean isSetAppGardenID();

	
		/**
		 * Sets the "appGardenID" attribute
		 */
		void setAppGardenID(int appGardenID);

	
		/**
		 * Sets (as xml) the "appGardenID" attribute
		 */
		void xsetAppGardenID(org.apache.xmlbeans.XmlInt appGardenID);

	
		/**
		 * Unsets the "appGardenID" attribute
		 */
		void unsetAppGardenID();

	
		/**
		 * Gets the "geneticCode" attribute
		 */
		long getGeneticCode();

	
		/**
		 * Gets (as xml) the "geneticCode" attribute
		 */
		org.apache.xmlbeans.XmlLong xgetGeneticCode();

	
		/**
		 * True if has "geneticCode" attribute
		 */
		boolean isSetGeneticCode();

	
		/**
		 * Sets the "geneticCode" attribute
		 */
		void setGeneticCode(long geneticCode);

	
		/**
		 * Sets (as xml) the "geneticCode" attribute
		 */
		void xsetGeneticCode(org.apache.xmlbeans.XmlLong geneticCode);

	
		/**
		 * Unsets the "geneticCode" attribute
		 */
		void unsetGeneticCode();

	
		/**
		 * Gets the "coreID" attribute
		 */
		int getCoreID();

	
		/**
		 * Gets (as xml) the "coreID" attribute
		 */
		org.apache.xmlbeans.XmlInt xgetCoreID();

	
		/**
		 * True if has "coreID" attribute
		 */
		boolean isSetCoreID();

	
		/**
		 * Sets the "coreID" attribute
		 */
		void setCoreID(int coreID);

	
		/**
		 * Sets (as xml) the "coreID" attribute
		 */
		void xsetCoreID(org.apache.xmlbeans.XmlInt coreID);

	
		/**
		 * Unsets the "coreID" attribute
		 */
		void unsetCoreID();

	
		/**
		 * Gets the "errorLevel" attribute
		 */
		java.lang.String getErrorLevel();

	
		/**
		 * Gets (as xml) the "errorLevel" attribute
		 */
		org.apache.xmlbeans.XmlString xgetErrorLevel();

	
		/**
		 * True if has "errorLevel" attribute
		 */
		boolean isSetErrorLevel();

	
		/**
		 * Sets the "errorLevel" attribute
		 */
		void setErrorLevel(java.lang.String errorLevel);

	
		/**
		 * Sets (as xml) the "errorLevel" attribute
		 */
		void xsetErrorLevel(org.apache.xmlbeans.XmlString errorLevel);

	
		/**
		 * Unsets the "errorLevel" attribute
		 */
		void unsetErrorLevel();

	
		/**
		 * A factory class with static methods for creating instances
		 * of this type.
		 */
	
		public static final class Factory
		{
			public static com.sap.iotservices.xsd.ws.proxy.EventDocument.Event newInstance() {
			  return (com.sap.iotservices.xsd.ws.proxy.EventDocument.Event) XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.ws.proxy.EventDocument.Event.type, null );
			}
			
			public static com.sap.iotservices.xsd.ws.proxy.EventDocument.Event newInstance(XmlOptions options) {
			  return (com.sap.iotservices.xsd.ws.proxy.EventDocument.Event) XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.ws.proxy.EventDocument.Event.type, options );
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
		public static com.sap.iotservices.xsd.ws.proxy.EventDocument newInstance() {
		  return (com.sap.iotservices.xsd.ws.proxy.EventDocument) XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.ws.proxy.EventDocument.type, null );
		}
		
		public static com.sap.iotservices.xsd.ws.proxy.EventDocument newInstance(XmlOptions options) {
		  return (com.sap.iotservices.xsd.ws.proxy.EventDocument) XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.ws.proxy.EventDocument.type, options );
		}
		
		/** @param xmlAsString the string value to parse */
		public static com.sap.iotservices.xsd.ws.proxy.EventDocument parse(java.lang.String xmlAsString) throws XmlException {
		  return (com.sap.iotservices.xsd.ws.proxy.EventDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, com.sap.iotservices.xsd.ws.proxy.EventDocument.type, null );
		}
		
		public static com.sap.iotservices.xsd.ws.proxy.EventDocument parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
			return (com.sap.iotservices.xsd.ws.proxy.EventDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, com.sap.iotservices.xsd.ws.proxy.EventDocument.type, options );
		}
		
		/** @param file the file from which to load an xml document */
		public static com.sap.iotservices.xsd.ws.proxy.EventDocument parse(java.io.File file) throws XmlException, IOException {
			return (com.sap.iotservices.xsd.ws.proxy.EventDocument) XmlBeans.getContextTypeLoader().parse( file, com.sap.iotservices.xsd.ws.proxy.EventDocument.type, null );
		}
		
		public static com.sap.iotservices.xsd.ws.proxy.EventDocument parse(java.io.File file, XmlOptions options) throws XmlException, IOException {
			return (com.sap.iotservices.xsd.ws.proxy.EventDocument) XmlBeans.getContextTypeLoader().parse( file, com.sap.iotservices.xsd.ws.proxy.EventDocument.type, options );
		}
		
		public static com.sap.iotservices.xsd.ws.proxy.EventDocument parse(java.net.URL u) throws XmlException, IOException {
			return (com.sap.iotservices.xsd.ws.proxy.EventDocument) XmlBeans.getContextTypeLoader().parse( u, com.sap.iotservices.xsd.ws.proxy.EventDocument.type, null );
		}
		
		public static com.sap.iotservices.xsd.ws.proxy.EventDocument parse(java.net.URL u, XmlOptions options) throws XmlException, IOException {
			return (com.sap.iotservices.xsd.ws.proxy.EventDocument) XmlBeans.getContextTypeLoader().parse( u, com.sap.iotservices.xsd.ws.proxy.EventDocument.type, options );
		}
		
		public static com.sap.iotservices.xsd.ws.proxy.EventDocument parse(java.io.InputStream is) throws XmlException, IOException {
			return (com.sap.iotservices.xsd.ws.proxy.EventDocument) XmlBeans.getContextTypeLoader().parse( is, com.sap.iotservices.xsd.ws.proxy.EventDocument.type, null );
		}
		
		public static com.sap.iotservices.xsd.ws.proxy.EventDocument parse(java.io.InputStream is, XmlOptions options) throws XmlException, IOException {
			return (com.sap.iotservices.xsd.ws.proxy.EventDocument) XmlBeans.getContextTypeLoader().parse( is, com.sap.iotservices.xsd.ws.proxy.EventDocument.type, options );
		}
		
		public static com.sap.iotservices.xsd.ws.proxy.EventDocument parse(java.io.Reader r) throws XmlException, IOException {
			return (com.sap.iotservices.xsd.ws.proxy.EventDocument) XmlBeans.getContextTypeLoader().parse( r, com.sap.iotservices.xsd.ws.proxy.EventDocument.type, null );
		}
		
		public static com.sap.iotservices.xsd.ws.proxy.EventDocument parse(java.io.Reader r, XmlOptions options) throws XmlException, IOException {
			return (com.sap.iotservices.xsd.ws.proxy.EventDocument) XmlBeans.getContextTypeLoader().parse( r, com.sap.iotservices.xsd.ws.proxy.EventDocument.type, options );
		}
		
		public static com.sap.iotservices.xsd.ws.proxy.EventDocument parse(javax.xml.stream.XMLStreamReader sr) throws XmlException {
			return (com.sap.iotservices.xsd.ws.proxy.EventDocument) XmlBeans.getContextTypeLoader().parse( sr, com.sap.iotservices.xsd.ws.proxy.EventDocument.type, null );
		}
		
		public static com.sap.iotservices.xsd.ws.proxy.EventDocument parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws XmlException {
			return (com.sap.iotservices.xsd.ws.proxy.EventDocument) XmlBeans.getContextTypeLoader().parse( sr, com.sap.iotservices.xsd.ws.proxy.EventDocument.type, options );
		}
		
		public static com.sap.iotservices.xsd.ws.proxy.EventDocument parse(org.w3c.dom.Node node) throws XmlException {
			return (com.sap.iotservices.xsd.ws.proxy.EventDocument) XmlBeans.getContextTypeLoader().parse( node, com.sap.iotservices.xsd.ws.proxy.EventDocument.type, null );
		}
		
		public static com.sap.iotservices.xsd.ws.proxy.EventDocument parse(org.w3c.dom.Node node, XmlOptions options) throws XmlException {
			return (com.sap.iotservices.xsd.ws.proxy.EventDocument) XmlBeans.getContextTypeLoader().parse( node, com.sap.iotservices.xsd.ws.proxy.EventDocument.type, options );
		}
		
		public static com.sap.iotservices.xsd.ws.proxy.EventDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
			return (com.sap.iotservices.xsd.ws.proxy.EventDocument) XmlBeans.getContextTypeLoader().parse( xis, com.sap.iotservices.xsd.ws.proxy.EventDocument.type, null );
		}
		
		public static com.sap.iotservices.xsd.ws.proxy.EventDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
			return (com.sap.iotservices.xsd.ws.proxy.EventDocument) XmlBeans.getContextTypeLoader().parse( xis, com.sap.iotservices.xsd.ws.proxy.EventDocument.type, options );
		}
		
		public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.sap.iotservices.xsd.ws.proxy.EventDocument.type, null );
		}
		
		public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.sap.iotservices.xsd.ws.proxy.EventDocument.type, options );
		}
		
		private Factory() { } // No instance of this class allowed
	}

}
