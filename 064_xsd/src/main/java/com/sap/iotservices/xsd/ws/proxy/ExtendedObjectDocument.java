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
public interface ExtendedObjectDocument extends XmlObject {
	SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(com.sap.iotservices.xsd.ws.proxy.ExtendedObjectDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("extendedobjectdda1doctype");
	
	/**
	 * Gets the "extendedObject" element
	 */
	com.sap.iotservices.xsd.ws.proxy.ExtendedObjectDocument.ExtendedObject getExtendedObject();

	
	/**
	 * Sets the "extendedObject" element
	 */
	void setExtendedObject(com.sap.iotservices.xsd.ws.proxy.ExtendedObjectDocument.ExtendedObject extendedObject);

	
	/**
	 * Appends and returns a new empty "extendedObject" element
	 */
	com.sap.iotservices.xsd.ws.proxy.ExtendedObjectDocument.ExtendedObject addNewExtendedObject();

	
	/**
	 * An XML extendedObject.
	 * This is a complex type.
	 * (@generated)
	 */
	public interface ExtendedObject extends XmlObject {
		SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(com.sap.iotservices.xsd.ws.proxy.ExtendedObjectDocument.ExtendedObject.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("extendedobjecte38delemtype");
	
		/**
		 * Gets the "objectType" element
		 */
		long getObjectType();

	
		/**
		 * Gets (as xml) the "objectType" element
		 */
		org.apache.xmlbeans.XmlLong xgetObjectType();

	
		/**
		 * Sets the "objectType" element
		 */
		void setObjectType(long objectType);

	
		/**
		 * Sets (as xml) the "objectType" element
		 */
		void xsetObjectType(org.apache.xmlbeans.XmlLong objectType);

	
		/**
		 * Gets the "object" element
		 */
		org.apache.xmlbeans.XmlObject getObject();

	
		/**
		 * Sets the "object" element
		 */
		void setObject(org.apache.xmlbeans.XmlObject object);

	
		/**
		 * Appends and returns a new empty "object" element
		 */
		org.apache.xmlbeans.XmlObject addNewObject();

	
		/**
		 * Gets the "properties" element
		 */
		com.sap.iotservices.xsd.ws.proxy.ExtendedObjectDocument.ExtendedObject.Properties getProperties();

	
		/**
		 * Sets the "properties" element
		 */
		void setProperties(com.sap.iotservices.xsd.ws.proxy.ExtendedObjectDocument.ExtendedObject.Properties properties);

	
		/**
		 * Appends and returns a new empty "properties" element
		 */
		com.sap.iotservices.xsd.ws.proxy.ExtendedObjectDocument.ExtendedObject.Properties addNewProperties();

	
		/**
		 * An XML properties.
		 * This is a complex type.
		 * (@generated)
		 */
		public interface Properties extends XmlObject {
			SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(com.sap.iotservices.xsd.ws.proxy.ExtendedObjectDocument.ExtendedObject.Properties.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("properties6c9celemtype");
		
			/**
			 * Gets a List of "entry" elements
			 */
			java.util.List<com.sap.iotservices.xsd.ws.proxy.ExtendedObjectDocument.ExtendedObject.Properties.Entry> getEntryList();

	
			/**
			 * Gets array of all "entry" elements
			 */
			com.sap.iotservices.xsd.ws.proxy.ExtendedObjectDocument.ExtendedObject.Properties.Entry[] getEntryArray();
	
	
			/**
			 * Gets ith "entry" element
			 */
			com.sap.iotservices.xsd.ws.proxy.ExtendedObjectDocument.ExtendedObject.Properties.Entry getEntryArray(int i);
	
	
			/**
			 * Returns number of "entry" element
			 */
			int sizeOfEntryArray();
	
	
			/**
			 * Sets array of all "entry" element
			 */
			void setEntryArray(com.sap.iotservices.xsd.ws.proxy.ExtendedObjectDocument.ExtendedObject.Properties.Entry[] entryArray);
	
	
			/**
			 * Sets ith "entry" element
			 */
			void setEntryArray(int i, com.sap.iotservices.xsd.ws.proxy.ExtendedObjectDocument.ExtendedObject.Properties.Entry entry);
	
	
			/**
			 * Inserts and returns a new empty value (as xml) as the ith "entry" element
			 */
			com.sap.iotservices.xsd.ws.proxy.ExtendedObjectDocument.ExtendedObject.Properties.Entry insertNewEntry(int i);
	
	
			/**
			 * Appends and returns a new empty value (as xml) as the last "entry" element
			 */
			com.sap.iotservices.xsd.ws.proxy.ExtendedObjectDocument.ExtendedObject.Properties.Entry addNewEntry();
	
	
			/**
			 * Removes the ith "entry" element
			 */
			void removeEntry(int i);
	
		/**
			 * An XML entry.
			 * This is a complex type.
			 * (@generated)
			 */
			public interface Entry extends XmlObject {
				SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(com.sap.iotservices.xsd.ws.proxy.ExtendedObjectDocument.ExtendedObject.Properties.Entry.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("entrye3feelemtype");
			
				/**
				 * Gets the "key" attribute
				 */
				java.lang.String getKey();
	
			
				/**
				 * Gets (as xml) the "key" attribute
				 */
				org.apache.xmlbeans.XmlString xgetKey();
	
			
				/**
				 * True if has "key" attribute
				 */
				boolean isSetKey();
	
			
				/**
				 * Sets the "key" attribute
				 */
				void setKey(java.lang.String key);
	
			
				/**
				 * Sets (as xml) the "key" attribute
				 */
				void xsetKey(org.apache.xmlbeans.XmlString key);
	
			
				/**
				 * Unsets the "key" attribute
				 */
				void unsetKey();
	
			
				/**
				 * Gets the "value" attribute
				 */
				java.lang.String getValue();
	
			
				/**
				 * Gets (as xml) the "value" attribute
				 */
				org.apache.xmlbeans.XmlString xgetValue();
	
			
				/**
				 * True if has "value" attribute
				 */
				boolean isSetValue();
	
			
				/**
				 * Sets the "value" attribute
				 */
				void setValue(java.lang.String value);
	
			
				/**
				 * Sets (as xml) the "value" attribute
				 */
				void xsetValue(org.apache.xmlbeans.XmlString value);
	
			
				/**
				 * Unsets the "value" attribute
				 */
				void unsetValue();
	
			
				/**
				 * A factory class with static methods for creating instances
				 * of this type.
				 */
			
				public static final class Factory
				{
					public static com.sap.iotservices.xsd.ws.proxy.ExtendedObjectDocument.ExtendedObject.Properties.Entry newInstance() {
					  return (com.sap.iotservices.xsd.ws.proxy.ExtendedObjectDocument.ExtendedObject.Properties.Entry) XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.ws.proxy.ExtendedObjectDocument.ExtendedObject.Properties.Entry.type, null );
					}
					
					public static com.sap.iotservices.xsd.ws.proxy.ExtendedObjectDocument.ExtendedObject.Properties.Entry newInstance(XmlOptions options) {
					  return (com.sap.iotservices.xsd.ws.proxy.ExtendedObjectDocument.ExtendedObject.Properties.Entry) XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.ws.proxy.ExtendedObjectDocument.ExtendedObject.Properties.Entry.type, options );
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
				public static com.sap.iotservices.xsd.ws.proxy.ExtendedObjectDocument.ExtendedObject.Properties newInstance() {
				  return (com.sap.iotservices.xsd.ws.proxy.ExtendedObjectDocument.ExtendedObject.Properties) XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.ws.proxy.ExtendedObjectDocument.ExtendedObject.Properties.type, null );
				}
				
				public static com.sap.iotservices.xsd.ws.proxy.ExtendedObjectDocument.ExtendedObject.Properties newInstance(XmlOptions options) {
				  return (com.sap.iotservices.xsd.ws.proxy.ExtendedObjectDocument.ExtendedObject.Properties) XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.ws.proxy.ExtendedObjectDocument.ExtendedObject.Properties.type, options );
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
			public static com.sap.iotservices.xsd.ws.proxy.ExtendedObjectDocument.ExtendedObject newInstance() {
			  return (com.sap.iotservices.xsd.ws.proxy.ExtendedObjectDocument.ExtendedObject) XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.ws.proxy.ExtendedObjectDocument.ExtendedObject.type, null );
			}
			
			public static com.sap.iotservices.xsd.ws.proxy.ExtendedObjectDocument.ExtendedObject newInstance(XmlOptions options) {
			  return (com.sap.iotservices.xsd.ws.proxy.ExtendedObjectDocument.ExtendedObject) XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.ws.proxy.ExtendedObjectDocument.ExtendedObject.type, options );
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
		public static com.sap.iotservices.xsd.ws.proxy.ExtendedObjectDocument newInstance() {
		  return (com.sap.iotservices.xsd.ws.proxy.ExtendedObjectDocument) XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.ws.proxy.ExtendedObjectDocument.type, null );
		}
		
		public static com.sap.iotservices.xsd.ws.proxy.ExtendedObjectDocument newInstance(XmlOptions options) {
		  return (com.sap.iotservices.xsd.ws.proxy.ExtendedObjectDocument) XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.ws.proxy.ExtendedObjectDocument.type, options );
		}
		
		/** @param xmlAsString the string value to parse */
		public static com.sap.iotservices.xsd.ws.proxy.ExtendedObjectDocument parse(java.lang.String xmlAsString) throws XmlException {
		  return (com.sap.iotservices.xsd.ws.proxy.ExtendedObjectDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, com.sap.iotservices.xsd.ws.proxy.ExtendedObjectDocument.type, null );
		}
		
		public static com.sap.iotservices.xsd.ws.proxy.ExtendedObjectDocument parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
			return (com.sap.iotservices.xsd.ws.proxy.ExtendedObjectDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, com.sap.iotservices.xsd.ws.proxy.ExtendedObjectDocument.type, options );
		}
		
		/** @param file the file from which to load an xml document */
		public static com.sap.iotservices.xsd.ws.proxy.ExtendedObjectDocument parse(java.io.File file) throws XmlException, IOException {
			return (com.sap.iotservices.xsd.ws.proxy.ExtendedObjectDocument) XmlBeans.getContextTypeLoader().parse( file, com.sap.iotservices.xsd.ws.proxy.ExtendedObjectDocument.type, null );
		}
		
		public static com.sap.iotservices.xsd.ws.proxy.ExtendedObjectDocument parse(java.io.File file, XmlOptions options) throws XmlException, IOException {
			return (com.sap.iotservices.xsd.ws.proxy.ExtendedObjectDocument) XmlBeans.getContextTypeLoader().parse( file, com.sap.iotservices.xsd.ws.proxy.ExtendedObjectDocument.type, options );
		}
		
		public static com.sap.iotservices.xsd.ws.proxy.ExtendedObjectDocument parse(java.net.URL u) throws XmlException, IOException {
			return (com.sap.iotservices.xsd.ws.proxy.ExtendedObjectDocument) XmlBeans.getContextTypeLoader().parse( u, com.sap.iotservices.xsd.ws.proxy.ExtendedObjectDocument.type, null );
		}
		
		public static com.sap.iotservices.xsd.ws.proxy.ExtendedObjectDocument parse(java.net.URL u, XmlOptions options) throws XmlException, IOException {
			return (com.sap.iotservices.xsd.ws.proxy.ExtendedObjectDocument) XmlBeans.getContextTypeLoader().parse( u, com.sap.iotservices.xsd.ws.proxy.ExtendedObjectDocument.type, options );
		}
		
		public static com.sap.iotservices.xsd.ws.proxy.ExtendedObjectDocument parse(java.io.InputStream is) throws XmlException, IOException {
			return (com.sap.iotservices.xsd.ws.proxy.ExtendedObjectDocument) XmlBeans.getContextTypeLoader().parse( is, com.sap.iotservices.xsd.ws.proxy.ExtendedObjectDocument.type, null );
		}
		
		public static com.sap.iotservices.xsd.ws.proxy.ExtendedObjectDocument parse(java.io.InputStream is, XmlOptions options) throws XmlException, IOException {
			return (com.sap.iotservices.xsd.ws.proxy.ExtendedObjectDocument) XmlBeans.getContextTypeLoader().parse( is, com.sap.iotservices.xsd.ws.proxy.ExtendedObjectDocument.type, options );
		}
		
		public static com.sap.iotservices.xsd.ws.proxy.ExtendedObjectDocument parse(java.io.Reader r) throws XmlException, IOException {
			return (com.sap.iotservices.xsd.ws.proxy.ExtendedObjectDocument) XmlBeans.getContextTypeLoader().parse( r, com.sap.iotservices.xsd.ws.proxy.ExtendedObjectDocument.type, null );
		}
		
		public static com.sap.iotservices.xsd.ws.proxy.ExtendedObjectDocument parse(java.io.Reader r, XmlOptions options) throws XmlException, IOException {
			return (com.sap.iotservices.xsd.ws.proxy.ExtendedObjectDocument) XmlBeans.getContextTypeLoader().parse( r, com.sap.iotservices.xsd.ws.proxy.ExtendedObjectDocument.type, options );
		}
		
		public static com.sap.iotservices.xsd.ws.proxy.ExtendedObjectDocument parse(javax.xml.stream.XMLStreamReader sr) throws XmlException {
			return (com.sap.iotservices.xsd.ws.proxy.ExtendedObjectDocument) XmlBeans.getContextTypeLoader().parse( sr, com.sap.iotservices.xsd.ws.proxy.ExtendedObjectDocument.type, null );
		}
		
		public static com.sap.iotservices.xsd.ws.proxy.ExtendedObjectDocument parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws XmlException {
			return (com.sap.iotservices.xsd.ws.proxy.ExtendedObjectDocument) XmlBeans.getContextTypeLoader().parse( sr, com.sap.iotservices.xsd.ws.proxy.ExtendedObjectDocument.type, options );
		}
		
		public static com.sap.iotservices.xsd.ws.proxy.ExtendedObjectDocument parse(org.w3c.dom.Node node) throws XmlException {
			return (com.sap.iotservices.xsd.ws.proxy.ExtendedObjectDocument) XmlBeans.getContextTypeLoader().parse( node, com.sap.iotservices.xsd.ws.proxy.ExtendedObjectDocument.type, null );
		}
		
		public static com.sap.iotservices.xsd.ws.proxy.ExtendedObjectDocument parse(org.w3c.dom.Node node, XmlOptions options) throws XmlException {
			return (com.sap.iotservices.xsd.ws.proxy.ExtendedObjectDocument) XmlBeans.getContextTypeLoader().parse( node, com.sap.iotservices.xsd.ws.proxy.ExtendedObjectDocument.type, options );
		}
		
		public static com.sap.iotservices.xsd.ws.proxy.ExtendedObjectDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
			return (com.sap.iotservices.xsd.ws.proxy.ExtendedObjectDocument) XmlBeans.getContextTypeLoader().parse( xis, com.sap.iotservices.xsd.ws.proxy.ExtendedObjectDocument.type, null );
		}
		
		public static com.sap.iotservices.xsd.ws.proxy.ExtendedObjectDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
			return (com.sap.iotservices.xsd.ws.proxy.ExtendedObjectDocument) XmlBeans.getContextTypeLoader().parse( xis, com.sap.iotservices.xsd.ws.proxy.ExtendedObjectDocument.type, options );
		}
		
		public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.sap.iotservices.xsd.ws.proxy.ExtendedObjectDocument.type, null );
		}
		
		public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.sap.iotservices.xsd.ws.proxy.ExtendedObjectDocument.type, options );
		}
		
		private Factory() { } // No instance of this class allowed
	}

}
