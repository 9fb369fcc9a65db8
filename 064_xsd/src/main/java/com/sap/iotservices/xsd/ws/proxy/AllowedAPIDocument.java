package com.sap.iotservices.xsd.ws.proxy;

import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlInt;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;

/**
 * An XML document.
 * This is a document type.
 * 
 * (@generated)
 */
public interface AllowedAPIDocument extends XmlObject {

	AllowedAPIDocument.AllowedAPI getAllowedAPI();

	/**
	 * Sets the "allowedAPI" element
	 */
	void setAllowedAPI(AllowedAPIDocument.AllowedAPI allowedAPI);

	/**
	 * Appends and returns a new empty "allowedAPI" element
	 */
	AllowedAPIDocument.AllowedAPI addNewAllowedAPI();

	/**
	 * A nested element type.
	 * 
	 * (@generated)
	 */
	public interface AllowedAPI extends XmlObject {

		int getAppGardenID();

		/**
		 * Gets (as xml) the "appGardenID" element
		 */
		XmlInt xgetAppGardenID();

		/**
		 * Sets the "appGardenID" element
		 */
		void setAppGardenID(int appGardenID);

		/**
		 * Sets (as xml) the "appGardenID" element
		 */
		void xsetAppGardenID(XmlInt appGardenID);

		/**
		 * Gets the "endpoint" element
		 */
		java.lang.String getEndpoint();

		/**
		 * Gets (as xml) the "endpoint" element
		 */
		XmlString xgetEndpoint();

		/**
		 * Sets the "endpoint" element
		 */
		void setEndpoint(java.lang.String endpoint);

		/**
		 * Sets (as xml) the "endpoint" element
		 */
		void xsetEndpoint(XmlString endpoint);

		/**
		 * Gets the "method" element
		 */
		java.lang.String getMethod();

		/**
		 * Gets (as xml) the "method" element
		 */
		XmlString xgetMethod();

		/**
		 * Sets the "method" element
		 */
		void setMethod(java.lang.String method);

		/**
		 * Sets (as xml) the "method" element
		 */
		void xsetMethod(XmlString method);

		/**
		 * Gets a List of "role" elements
		 */
		java.util.List<java.lang.String> getRoleList();

		/**
		 * Gets array of all "role" elements
		 */
		java.lang.String[] getRoleArray();

		/**
		 * Gets ith "role" element
		 */
		java.lang.String getRoleArray(int i);

		/**
		 * Gets (as xml) a List of "role" elements
		 */
		java.util.List<XmlString> xgetRoleList();

		/**
		 * Gets (as xml) array of all "role" elements
		 */
		XmlString[] xgetRoleArray();

		/**
		 * Gets (as xml) ith "role" element
		 */
		XmlString xgetRoleArray(int i);

		/**
		 * Returns number of "role" element
		 */
		int sizeOfRoleArray();

		/**
		 * Sets array of all "role" element
		 */
		void setRoleArray(java.lang.String[] roleArray);

		/**
		 * Sets ith "role" element
		 */
		void setRoleArray(int i, java.lang.String role);

		/**
		 * Sets (as xml) array of all "role" element
		 */
		void xsetRoleArray(XmlString[] roleArray);

		/**
		 * Sets (as xml) ith "role" element
		 */
		void xsetRoleArray(int i, XmlString role);

		/**
		 * Inserts the value as the ith "role" element
		 */
		void insertRole(int i, java.lang.String role);

		/**
		 * Appends the value as the last "role" element
		 */
		void addRole(java.lang.String role);

		/**
		 * Inserts and returns a new empty value (as xml) as the ith "role" element
		 */
		XmlString insertNewRole(int i);

		/**
		 * Appends and returns a new empty value (as xml) as the last "role" element
		 */
		XmlString addNewRole();

		/**
		 * Removes the ith "role" element
		 */
		void removeRole(int i);

		/**
		 * A factory class with static methods for creating instances
		 * of this type.
		 */
		public static final class Factory {
			public static AllowedAPIDocument.AllowedAPI newInstance() {
				return (AllowedAPIDocument.AllowedAPI) XmlBeans.getContextTypeLoader().newInstance(AllowedAPIDocument.AllowedAPI.type, null);
			}

			public static AllowedAPIDocument.AllowedAPI newInstance(XmlOptions options) {
				return (AllowedAPIDocument.AllowedAPI) XmlBeans.getContextTypeLoader().newInstance(AllowedAPIDocument.AllowedAPI.type, options);
			}

			private Factory() {
			} // No instance of this class allowed
		}

		public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType) XmlBeans
				.typeSystemForClassLoader(AllowedAPIDocument.AllowedAPI.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB")
				.resolveHandle("allowedapie84delemtype");
	}

	/**
	 * A factory class with static methods for creating instances
	 * of this type.
	 */
	public static final class Factory {
		public static AllowedAPIDocument newInstance() {
			return (AllowedAPIDocument) XmlBeans.getContextTypeLoader().newInstance(AllowedAPIDocument.type, null);
		}

		public static AllowedAPIDocument newInstance(XmlOptions options) {
			return (AllowedAPIDocument) XmlBeans.getContextTypeLoader().newInstance(AllowedAPIDocument.type, options);
		}

		/** @param xmlAsString the string value to parse */
		public static AllowedAPIDocument parse(java.lang.String xmlAsString) throws XmlException {
			return (AllowedAPIDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, AllowedAPIDocument.type, null);
		}

		public static AllowedAPIDocument parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
			return (AllowedAPIDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, AllowedAPIDocument.type, options);
		}

		/** @param file the file from which to load an xml document */
		public static AllowedAPIDocument parse(java.io.File file) throws XmlException, java.io.IOException {
			return (AllowedAPIDocument) XmlBeans.getContextTypeLoader().parse(file, AllowedAPIDocument.type, null);
		}

		public static AllowedAPIDocument parse(java.io.File file, XmlOptions options) throws XmlException, java.io.IOException {
			return (AllowedAPIDocument) XmlBeans.getContextTypeLoader().parse(file, AllowedAPIDocument.type, options);
		}

		public static AllowedAPIDocument parse(java.net.URL u) throws XmlException, java.io.IOException {
			return (AllowedAPIDocument) XmlBeans.getContextTypeLoader().parse(u, AllowedAPIDocument.type, null);
		}

		public static AllowedAPIDocument parse(java.net.URL u, XmlOptions options) throws XmlException, java.io.IOException {
			return (AllowedAPIDocument) XmlBeans.getContextTypeLoader().parse(u, AllowedAPIDocument.type, options);
		}

		/** @param is the InputStream from which to load an xml document */
		public static AllowedAPIDocument parse(java.io.InputStream is) throws XmlException, java.io.IOException {
			return (AllowedAPIDocument) XmlBeans.getContextTypeLoader().parse(is, AllowedAPIDocument.type, null);
		}

		public static AllowedAPIDocument parse(java.io.InputStream is, XmlOptions options) throws XmlException, java.io.IOException {
			return (AllowedAPIDocument) XmlBeans.getContextTypeLoader().parse(is, AllowedAPIDocument.type, options);
		}

		/** @param r the Reader from which to load an xml document */
		public static AllowedAPIDocument parse(java.io.Reader r) throws XmlException, java.io.IOException {
			return (AllowedAPIDocument) XmlBeans.getContextTypeLoader().parse(r, AllowedAPIDocument.type, null);
		}

		public static AllowedAPIDocument parse(java.io.Reader r, XmlOptions options) throws XmlException, java.io.IOException {
			return (AllowedAPIDocument) XmlBeans.getContextTypeLoader().parse(r, AllowedAPIDocument.type, options);
		}

		/** @param sr an XMLStreamReader to use as the source of events for building the xml document */
		public static AllowedAPIDocument parse(javax.xml.stream.XMLStreamReader sr) throws XmlException {
			return (AllowedAPIDocument) XmlBeans.getContextTypeLoader().parse(sr, AllowedAPIDocument.type, null);
		}

		public static AllowedAPIDocument parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws XmlException {
			return (AllowedAPIDocument) XmlBeans.getContextTypeLoader().parse(sr, AllowedAPIDocument.type, options);
		}

		/** @param node a Node to use as the source of events for building the xml document */
		public static AllowedAPIDocument parse(org.w3c.dom.Node node) throws XmlException {
			return (AllowedAPIDocument) XmlBeans.getContextTypeLoader().parse(node, AllowedAPIDocument.type, null);
		}

		public static AllowedAPIDocument parse(org.w3c.dom.Node node, XmlOptions options) throws XmlException {
			return (AllowedAPIDocument) XmlBeans.getContextTypeLoader().parse(node, AllowedAPIDocument.type, options);
		}

		public static AllowedAPIDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
			return (AllowedAPIDocument) XmlBeans.getContextTypeLoader().parse(xis, AllowedAPIDocument.type, null);
		}

		public static AllowedAPIDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
			return (AllowedAPIDocument) XmlBeans.getContextTypeLoader().parse(xis, AllowedAPIDocument.type, options);
		}

		public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, AllowedAPIDocument.type, null);
		}

		public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, AllowedAPIDocument.type, options);
		}

		private Factory() {
		} // No instance of this class allowed
	}

	public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType) XmlBeans
			.typeSystemForClassLoader(AllowedAPIDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("allowedapi7d9bdoctype");
}
