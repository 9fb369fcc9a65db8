package com.sap.iotservices.xsd.config;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

/*
 * An XML document type. Localname: coreBundles Java type:
 * com.sap.iotservices.xsd.config.CoreBundlesDocument
 * 
 * Automatically generated - do not modify.
 */
public interface CoreBundlesDocument extends XmlObject {

	/**
	 * The schema type resolves from the same compiled type system as ConfigurationDocument,
	 * through this interface's own class loader. If the resources are missing or the handle is
	 * unknown, class initialisation fails.
	 */
	public static final SchemaType type = (SchemaType) XmlBeans
			.typeSystemForClassLoader(CoreBundlesDocument.class.getClassLoader(),
					"schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB")
			.resolveHandle("corebundles41b0doctype");

	/**
	 * Gets the "coreBundles" element
	 */
	CoreBundles getCoreBundles();

	/**
	 * Sets the "coreBundles" element
	 */
	void setCoreBundles(CoreBundles coreBundles);

	/**
	 * Appends and returns a new empty "coreBundles" element
	 */
	CoreBundles addNewCoreBundles();

	/**
	 * An XML coreBundles.
	 * 
	 * This is a complex type.
	 */
	public interface CoreBundles extends XmlObject {
		/**
		 * This is the element content type for "coreBundles". It is distinct from the document
		 * type above, though both are drawn from one type system.
		 */
		public static final SchemaType type = (SchemaType) XmlBeans
				.typeSystemForClassLoader(CoreBundles.class.getClassLoader(),
						"schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB")
				.resolveHandle("corebundlesceaeelemtype");

		/**
		 * Gets the "dbBckPaths" element
		 */
		com.sap.iotservices.xsd.config.DbBckPathsDocument.DbBckPaths getDbBckPaths();

		/**
		 * True if has "dbBckPaths" element
		 */
		boolean isSetDbBckPaths();

		/**
		 * Sets the "dbBckPaths" element
		 */
		void setDbBckPaths(
				com.sap.iotservices.xsd.config.DbBckPathsDocument.DbBckPaths dbBckPaths);

		/**
		 * Appends and returns a new empty "dbBckPaths" element
		 */
		com.sap.iotservices.xsd.config.DbBckPathsDocument.DbBckPaths addNewDbBckPaths();

		/**
		 * Unsets the "dbBckPaths" element
		 */
		void unsetDbBckPaths();

		/**
		 * Gets the "dbBckRetPolicies" element
		 */
		com.sap.iotservices.xsd.config.DbBckRetPoliciesDocument.DbBckRetPolicies getDbBckRetPolicies();

		/**
		 * True if has "dbBckRetPolicies" element
		 */
		boolean isSetDbBckRetPolicies();

		/**
		 * Sets the "dbBckRetPolicies" element
		 */
		void setDbBckRetPolicies(
				com.sap.iotservices.xsd.config.DbBckRetPoliciesDocument.DbBckRetPolicies dbBckRetPolicies);

		/**
		 * Appends and returns a new empty "dbBckRetPolicies" element
		 */
		com.sap.iotservices.xsd.config.DbBckRetPoliciesDocument.DbBckRetPolicies addNewDbBckRetPolicies();

		/**
		 * Unsets the "dbBckRetPolicies" element
		 */
		void unsetDbBckRetPolicies();

		/**
		 * Gets the "endpoints" element
		 */
		com.sap.iotservices.xsd.config.EndpointsDocument.Endpoints getEndpoints();

		/**
		 * True if has "endpoints" element
		 */
		boolean isSetEndpoints();

		/**
		 * Sets the "endpoints" element
		 */
		void setEndpoints(
				com.sap.iotservices.xsd.config.EndpointsDocument.Endpoints endpoints);

		/**
		 * Appends and returns a new empty "endpoints" element
		 */
		com.sap.iotservices.xsd.config.EndpointsDocument.Endpoints addNewEndpoints();

		/**
		 * Unsets the "endpoints" element
		 */
		void unsetEndpoints();

		/**
		 * Gets the "aviRest" element
		 */
		com.sap.iotservices.xsd.config.AviRestDocument.AviRest getAviRest();

		/**
		 * True if has "aviRest" element
		 */
		boolean isSetAviRest();

		/**
		 * Sets the "aviRest" element
		 */
		void setAviRest(
				com.sap.iotservices.xsd.config.AviRestDocument.AviRest aviRest);

		/**
		 * Appends and returns a new empty "aviRest" element
		 */
		com.sap.iotservices.xsd.config.AviRestDocument.AviRest addNewAviRest();

		/**
		 * Unsets the "aviRest" element
		 */
		void unsetAviRest();

		/**
		 * Gets the "sharedFolderPath" element
		 */
		java.lang.String getSharedFolderPath();

		/**
		 * Gets (as xml) the "sharedFolderPath" element
		 */
		org.apache.xmlbeans.XmlString xgetSharedFolderPath();

		/**
		 * True if has "sharedFolderPath" element
		 */
		boolean isSetSharedFolderPath();

		/**
		 * Sets the "sharedFolderPath" element
		 */
		void setSharedFolderPath(java.lang.String sharedFolderPath);

		/**
		 * Sets (as xml) the "sharedFolderPath" element
		 */
		void xsetSharedFolderPath(org.apache.xmlbeans.XmlString sharedFolderPath);

		/**
		 * Unsets the "sharedFolderPath" element
		 */
		void unsetSharedFolderPath();

		/**
		 * A factory class with static methods for creating instances of this type.
		 */

		public static final class Factory {
			/**
			 * This creates an empty, detached "coreBundles" element through the context type
			 * loader. Every child of it is optional, so the empty result is already schema-valid
			 * content.
			 */
			public static com.sap.iotservices.xsd.config.CoreBundlesDocument.CoreBundles newInstance() {
				return (com.sap.iotservices.xsd.config.CoreBundlesDocument.CoreBundles) XmlBeans
						.getContextTypeLoader().newInstance(
								com.sap.iotservices.xsd.config.CoreBundlesDocument.CoreBundles.type, null);
			}

			/**
			 * This is the same as the no-argument version with caller-supplied options. Null means
			 * defaults.
			 */
			public static com.sap.iotservices.xsd.config.CoreBundlesDocument.CoreBundles newInstance(
					XmlOptions options) {
				return (com.sap.iotservices.xsd.config.CoreBundlesDocument.CoreBundles) XmlBeans
						.getContextTypeLoader().newInstance(
								com.sap.iotservices.xsd.config.CoreBundlesDocument.CoreBundles.type, options);
			}

			/**
			 * The private constructor stops anyone from creating this holder of static factory
			 * methods.
			 */
			private Factory() {
			} // No instance of this class allowed
		}
	}

	/**
	 * A factory class with static methods for creating instances of this type.
	 */

	public static final class Factory {
		/**
		 * This creates an empty document without a "coreBundles" root. One must be added before
		 * the document matches the schema.
		 */
		public static com.sap.iotservices.xsd.config.CoreBundlesDocument newInstance() {
			return (com.sap.iotservices.xsd.config.CoreBundlesDocument) XmlBeans.getContextTypeLoader()
					.newInstance(com.sap.iotservices.xsd.config.CoreBundlesDocument.type, null);
		}

		/**
		 * This is the same as the no-argument version with caller-supplied options.
		 */
		public static com.sap.iotservices.xsd.config.CoreBundlesDocument newInstance(XmlOptions options) {
			return (com.sap.iotservices.xsd.config.CoreBundlesDocument) XmlBeans.getContextTypeLoader()
					.newInstance(com.sap.iotservices.xsd.config.CoreBundlesDocument.type, options);
		}

		/** @param xmlAsString the string value to parse */
		public static com.sap.iotservices.xsd.config.CoreBundlesDocument parse(java.lang.String xmlAsString)
				throws XmlException {
			// This parses text as a CoreBundlesDocument. It throws XmlException for malformed XML
			// or a root element that is not "coreBundles".
			return (com.sap.iotservices.xsd.config.CoreBundlesDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString,
					com.sap.iotservices.xsd.config.CoreBundlesDocument.type, null);
		}

		/**
		 * This is the string variant with caller-supplied parse options.
		 */
		public static com.sap.iotservices.xsd.config.CoreBundlesDocument parse(java.lang.String xmlAsString,
				XmlOptions options) throws XmlException {
			return (com.sap.iotservices.xsd.config.CoreBundlesDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString,
					com.sap.iotservices.xsd.config.CoreBundlesDocument.type, options);
		}

		/** @param file the file from which to load an xml document */
		public static com.sap.iotservices.xsd.config.CoreBundlesDocument parse(java.io.File file)
				throws XmlException, java.io.IOException {
			// This reads the whole file. Read errors surface as IOException, while content errors
			// surface as XmlException.
			return (com.sap.iotservices.xsd.config.CoreBundlesDocument) XmlBeans.getContextTypeLoader().parse(file,
					com.sap.iotservices.xsd.config.CoreBundlesDocument.type, null);
		}

		/**
		 * This is the file variant with caller-supplied parse options.
		 */
		public static com.sap.iotservices.xsd.config.CoreBundlesDocument parse(java.io.File file,
				XmlOptions options) throws XmlException, java.io.IOException {
			return (com.sap.iotservices.xsd.config.CoreBundlesDocument) XmlBeans.getContextTypeLoader().parse(file,
					com.sap.iotservices.xsd.config.CoreBundlesDocument.type, options);
		}

		/** @param u the URL from which to load an xml document */
		public static com.sap.iotservices.xsd.config.CoreBundlesDocument parse(java.net.URL u)
				throws XmlException, java.io.IOException {
			// This fetches and parses the URL's content. Access failures surface as IOException.
			return (com.sap.iotservices.xsd.config.CoreBundlesDocument) XmlBeans.getContextTypeLoader().parse(u,
					com.sap.iotservices.xsd.config.CoreBundlesDocument.type, null);
		}

		/**
		 * This is the URL variant with caller-supplied parse options.
		 */
		public static com.sap.iotservices.xsd.config.CoreBundlesDocument parse(java.net.URL u, XmlOptions options)
				throws XmlException, java.io.IOException {
			return (com.sap.iotservices.xsd.config.CoreBundlesDocument) XmlBeans.getContextTypeLoader().parse(u,
					com.sap.iotservices.xsd.config.CoreBundlesDocument.type, options);
		}

		/** @param is the InputStream from which to load an xml document */
		public static com.sap.iotservices.xsd.config.CoreBundlesDocument parse(java.io.InputStream is)
				throws XmlException, java.io.IOException {
			// This consumes the stream, and the caller remains responsible for closing it.
			return (com.sap.iotservices.xsd.config.CoreBundlesDocument) XmlBeans.getContextTypeLoader().parse(is,
					com.sap.iotservices.xsd.config.CoreBundlesDocument.type, null);
		}

		/**
		 * This is the stream variant with caller-supplied parse options.
		 */
		public static com.sap.iotservices.xsd.config.CoreBundlesDocument parse(java.io.InputStream is,
				XmlOptions options) throws XmlException, java.io.IOException {
			return (com.sap.iotservices.xsd.config.CoreBundlesDocument) XmlBeans.getContextTypeLoader().parse(is,
					com.sap.iotservices.xsd.config.CoreBundlesDocument.type, options);
		}

		/** @param r the Reader from which to load an xml document */
		public static com.sap.iotservices.xsd.config.CoreBundlesDocument parse(java.io.Reader r)
				throws XmlException, java.io.IOException {
			// This is the character-based variant, where the Reader fixes the encoding.
			return (com.sap.iotservices.xsd.config.CoreBundlesDocument) XmlBeans.getContextTypeLoader().parse(r,
					com.sap.iotservices.xsd.config.CoreBundlesDocument.type, null);
		}

		/**
		 * This is the Reader variant with caller-supplied parse options.
		 */
		public static com.sap.iotservices.xsd.config.CoreBundlesDocument parse(java.io.Reader r,
				XmlOptions options) throws XmlException, java.io.IOException {
			return (com.sap.iotservices.xsd.config.CoreBundlesDocument) XmlBeans.getContextTypeLoader().parse(r,
					com.sap.iotservices.xsd.config.CoreBundlesDocument.type, options);
		}

		/** @param sr the XMLStreamReader from which to load an xml document */
		public static com.sap.iotservices.xsd.config.CoreBundlesDocument parse(javax.xml.stream.XMLStreamReader sr)
				throws XmlException {
			// This parses from the reader's current position.
			return (com.sap.iotservices.xsd.config.CoreBundlesDocument) XmlBeans.getContextTypeLoader().parse(sr,
					com.sap.iotservices.xsd.config.CoreBundlesDocument.type, null);
		}

		/**
		 * This is the StAX variant with caller-supplied parse options.
		 */
		public static com.sap.iotservices.xsd.config.CoreBundlesDocument parse(javax.xml.stream.XMLStreamReader sr,
				XmlOptions options) throws XmlException {
			return (com.sap.iotservices.xsd.config.CoreBundlesDocument) XmlBeans.getContextTypeLoader().parse(sr,
					com.sap.iotservices.xsd.config.CoreBundlesDocument.type, options);
		}

		/** @param node the Node from which to load an xml document */
		public static com.sap.iotservices.xsd.config.CoreBundlesDocument parse(org.w3c.dom.Node node)
				throws XmlException {
			// This builds the typed document from an existing DOM node.
			return (com.sap.iotservices.xsd.config.CoreBundlesDocument) XmlBeans.getContextTypeLoader().parse(node,
					com.sap.iotservices.xsd.config.CoreBundlesDocument.type, null);
		}

		/**
		 * This is the DOM variant with caller-supplied parse options.
		 */
		public static com.sap.iotservices.xsd.config.CoreBundlesDocument parse(org.w3c.dom.Node node,
				XmlOptions options) throws XmlException {
			return (com.sap.iotservices.xsd.config.CoreBundlesDocument) XmlBeans.getContextTypeLoader().parse(node,
					com.sap.iotservices.xsd.config.CoreBundlesDocument.type, options);
		}

		public static com.sap.iotservices.xsd.config.CoreBundlesDocument parse(
				org.apache.xmlbeans.xml.stream.XMLInputStream xis)
				throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
			// This parses from the XMLBeans XMLInputStream. Stream errors surface as
			// XMLStreamException.
			return (com.sap.iotservices.xsd.config.CoreBundlesDocument) XmlBeans.getContextTypeLoader().parse(xis,
					com.sap.iotservices.xsd.config.CoreBundlesDocument.type, null);
		}

		public static com.sap.iotservices.xsd.config.CoreBundlesDocument parse(
				org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options)
				throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
			// This is the XMLInputStream variant with caller-supplied parse options.
			return (com.sap.iotservices.xsd.config.CoreBundlesDocument) XmlBeans.getContextTypeLoader().parse(xis,
					com.sap.iotservices.xsd.config.CoreBundlesDocument.type, options);
		}

		public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(
				org.apache.xmlbeans.xml.stream.XMLInputStream xis)
				throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
			// This wraps the input so it is validated against the CoreBundlesDocument schema while
			// being read.
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis,
					com.sap.iotservices.xsd.config.CoreBundlesDocument.type, null);
		}

		public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(
				org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options)
				throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
			// This is the validating wrapper with caller-supplied options.
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis,
					com.sap.iotservices.xsd.config.CoreBundlesDocument.type, options);
		}

		/**
		 * The private constructor leaves this class with static methods only.
		 */
		private Factory() {
		} // No instance of this class allowed
	}
}
