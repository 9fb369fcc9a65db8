package com.sap.iotservices.xsd.config;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

/*
 * An XML document type. Localname: configuration
 * Java type: com.sap.iotservices.xsd.config.ConfigurationDocument
 * 
 * Automatically generated - do not modify.
 */
public interface ConfigurationDocument extends XmlObject {

	/**
	 * The schema type is looked up once, when the interface is first loaded, from the compiled
	 * type system bundled beside this class. It uses this interface's own class loader, so the
	 * schema resources must be visible to that loader. The handle string has to match an entry in
	 * that type system. If either lookup fails, class initialisation fails and every later use of
	 * this interface fails with it.
	 */
	public static final SchemaType type = (SchemaType) XmlBeans
			.typeSystemForClassLoader(ConfigurationDocument.class.getClassLoader(),
					"schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB")
			.resolveHandle("configuration3654doctype");

	/**
	 * Gets the "configuration" element
	 */
	Configuration getConfiguration();

	/**
	 * Sets the "configuration" element
	 */
	void setConfiguration(Configuration configuration);

	/**
	 * Appends and returns a new empty "configuration" element
	 */
	Configuration addNewConfiguration();

	/**
	 * An XML configuration.
	 * 
	 * This is a complex type.
	 */
	public interface Configuration extends XmlObject {
		/**
		 * This resolves the inner element type from the same type system as the document type, so
		 * both stay consistent. The handle differs from the document handle because the element
		 * content and the wrapping document are separate schema types.
		 */
		public static final SchemaType type = (SchemaType) XmlBeans
				.typeSystemForClassLoader(Configuration.class.getClassLoader(),
						"schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB")
				.resolveHandle("configurationbc36elemtype");

		/**
		 * Gets the "amq" element
		 */
		com.sap.iotservices.xsd.config.AmqDocument.Amq getAmq();

		/**
		 * Sets the "amq" element
		 */
		void setAmq(com.sap.iotservices.xsd.config.AmqDocument.Amq amq);

		/**
		 * Appends and returns a new empty "amq" element
		 */
		com.sap.iotservices.xsd.config.AmqDocument.Amq addNewAmq();

		/**
		 * Gets the "coreConnection" element
		 */
		com.sap.iotservices.xsd.config.CoreConnectionDocument.CoreConnection getCoreConnection();

		/**
		 * True if has "coreConnection" element
		 */
		boolean isSetCoreConnection();

		/**
		 * Sets the "coreConnection" element
		 */
		void setCoreConnection(com.sap.iotservices.xsd.config.CoreConnectionDocument.CoreConnection coreConnection);

		/**
		 * Appends and returns a new empty "coreConnection" element
		 */
		com.sap.iotservices.xsd.config.CoreConnectionDocument.CoreConnection addNewCoreConnection();

		/**
		 * Unsets the "coreConnection" element
		 */
		void unsetCoreConnection();

		/**
		 * Gets the "coreBundles" element
		 */
		com.sap.iotservices.xsd.config.CoreBundlesDocument.CoreBundles getCoreBundles();

		/**
		 * True if has "coreBundles" element
		 */
		boolean isSetCoreBundles();

		/**
		 * Sets the "coreBundles" element
		 */
		void setCoreBundles(com.sap.iotservices.xsd.config.CoreBundlesDocument.CoreBundles coreBundles);

		/**
		 * Appends and returns a new empty "coreBundles" element
		 */
		com.sap.iotservices.xsd.config.CoreBundlesDocument.CoreBundles addNewCoreBundles();

		/**
		 * Unsets the "coreBundles" element
		 */
		void unsetCoreBundles();

		/**
		 * Gets the "mirroredBundles" element
		 */
		com.sap.iotservices.xsd.config.MirroredBundlesDocument.MirroredBundles getMirroredBundles();

		/**
		 * True if has "mirroredBundles" element
		 */
		boolean isSetMirroredBundles();

		/**
		 * Sets the "mirroredBundles" element
		 */
		void setMirroredBundles(
				com.sap.iotservices.xsd.config.MirroredBundlesDocument.MirroredBundles mirroredBundles);

		/**
		 * Appends and returns a new empty "mirroredBundles" element
		 */
		com.sap.iotservices.xsd.config.MirroredBundlesDocument.MirroredBundles addNewMirroredBundles();

		/**
		 * Unsets the "mirroredBundles" element
		 */
		void unsetMirroredBundles();

		/**
		 * Gets the "dispatchBundles" element
		 */
		com.sap.iotservices.xsd.config.DispatchBundlesDocument.DispatchBundles getDispatchBundles();

		/**
		 * True if has "dispatchBundles" element
		 */
		boolean isSetDispatchBundles();

		/**
		 * Sets the "dispatchBundles" element
		 */
		void setDispatchBundles(
				com.sap.iotservices.xsd.config.DispatchBundlesDocument.DispatchBundles dispatchBundles);

		/**
		 * Appends and returns a new empty "dispatchBundles" element
		 */
		com.sap.iotservices.xsd.config.DispatchBundlesDocument.DispatchBundles addNewDispatchBundles();

		/**
		 * Unsets the "dispatchBundles" element
		 */
		void unsetDispatchBundles();

		/**
		 * Gets the "scalability" element
		 */
		com.sap.iotservices.xsd.config.ScalabilityDocument.Scalability getScalability();

		/**
		 * True if has "scalability" element
		 */
		boolean isSetScalability();

		/**
		 * Sets the "scalability" element
		 */
		void setScalability(com.sap.iotservices.xsd.config.ScalabilityDocument.Scalability scalability);

		/**
		 * Appends and returns a new empty "scalability" element
		 */
		com.sap.iotservices.xsd.config.ScalabilityDocument.Scalability addNewScalability();

		/**
		 * Unsets the "scalability" element
		 */
		void unsetScalability();

		/**
		 * Gets a List of all "gatewayBundle" elements
		 */
		java.util.List<GatewayBundleDocument.GatewayBundle> getGatewayBundleList();

		/**
		 * Gets array of all "gatewayBundle" elements
		 */
		GatewayBundleDocument.GatewayBundle[] getGatewayBundleArray();

		/**
		 * Gets ith "gatewayBundle" element
		 */
		GatewayBundleDocument.GatewayBundle getGatewayBundleArray(int i);

		/**
		 * Returns number of "gatewayBundle" element
		 */
		int sizeOfGatewayBundleArray();

		/**
		 * Sets array of all "gatewayBundle" element
		 */
		void setGatewayBundleArray(GatewayBundleDocument.GatewayBundle[] gatewayBundleArray);

		/**
		 * Sets ith "gatewayBundle" element
		 */
		void setGatewayBundleArray(int i, GatewayBundleDocument.GatewayBundle gatewayBundle);

		/**
		 * Inserts and returns a new empty value (as xml) as the ith "gatewayBundle"
		 * element
		 */
		GatewayBundleDocument.GatewayBundle insertNewGatewayBundle(int i);

		/**
		 * Appends and returns a new empty value (as xml) as the last "gatewayBundle"
		 * element
		 */
		GatewayBundleDocument.GatewayBundle addNewGatewayBundle();

		/**
		 * Removes the ith "gatewayBundle" element
		 */
		void removeGatewayBundle(int i);

		/**
		 * Gets the "keepAlive" element
		 */
		com.sap.iotservices.xsd.config.KeepAliveDocument.KeepAlive getKeepAlive();

		/**
		 * Sets the "keepAlive" element
		 */
		void setKeepAlive(com.sap.iotservices.xsd.config.KeepAliveDocument.KeepAlive keepAlive);

		/**
		 * Appends and returns a new empty "keepAlive" element
		 */
		com.sap.iotservices.xsd.config.KeepAliveDocument.KeepAlive addNewKeepAlive();

		/**
		 * Gets the "security" element
		 */
		com.sap.iotservices.xsd.config.SecurityDocument.Security getSecurity();

		/**
		 * Sets the "security" element
		 */
		void setSecurity(com.sap.iotservices.xsd.config.SecurityDocument.Security security);

		/**
		 * Appends and returns a new empty "security" element
		 */
		com.sap.iotservices.xsd.config.SecurityDocument.Security addNewSecurity();

		/**
		 * Gets the "diagnostics" element
		 */
		com.sap.iotservices.xsd.config.DiagnosticsDocument.Diagnostics getDiagnostics();

		/**
		 * True if has "diagnostics" element
		 */
		boolean isSetDiagnostics();

		/**
		 * Sets the "diagnostics" element
		 */
		void setDiagnostics(com.sap.iotservices.xsd.config.DiagnosticsDocument.Diagnostics diagnostics);

		/**
		 * Appends and returns a new empty "diagnostics" element
		 */
		com.sap.iotservices.xsd.config.DiagnosticsDocument.Diagnostics addNewDiagnostics();

		/**
		 * Unsets the "diagnostics" element
		 */
		void unsetDiagnostics();

		/**
		 * Gets the "caching" element
		 */
		com.sap.iotservices.xsd.config.CachingDocument.Caching getCaching();

		/**
		 * True if has "caching" element
		 */
		boolean isSetCaching();

		/**
		 * Sets the "caching" element
		 */
		void setCaching(com.sap.iotservices.xsd.config.CachingDocument.Caching caching);

		/**
		 * Appends and returns a new empty "caching" element
		 */
		com.sap.iotservices.xsd.config.CachingDocument.Caching addNewCaching();

		/**
		 * Unsets the "caching" element
		 */
		void unsetCaching();

		/**
		 * Gets the "license" element
		 */
		com.sap.iotservices.xsd.config.LicenseDocument.License getLicense();

		/**
		 * True if has "license" element
		 */
		boolean isSetLicense();

		/**
		 * Sets the "license" element
		 */
		void setLicense(com.sap.iotservices.xsd.config.LicenseDocument.License license);

		/**
		 * Appends and returns a new empty "license" element
		 */
		com.sap.iotservices.xsd.config.LicenseDocument.License addNewLicense();

		/**
		 * Unsets the "license" element
		 */
		void unsetLicense();

		/**
		 * Gets the "queues" element
		 */
		com.sap.iotservices.xsd.config.QueuesDocument.Queues getQueues();

		/**
		 * True if has "queues" element
		 */
		boolean isSetQueues();

		/**
		 * Sets the "queues" element
		 */
		void setQueues(com.sap.iotservices.xsd.config.QueuesDocument.Queues queues);

		/**
		 * Appends and returns a new empty "queues" element
		 */
		com.sap.iotservices.xsd.config.QueuesDocument.Queues addNewQueues();

		/**
		 * Unsets the "queues" element
		 */
		void unsetQueues();

		/**
		 * Gets the "dbs" element
		 */
		com.sap.iotservices.xsd.config.DbsDocument.Dbs getDbs();

		/**
		 * True if has "dbs" element
		 */
		boolean isSetDbs();

		/**
		 * Sets the "dbs" element
		 */
		void setDbs(com.sap.iotservices.xsd.config.DbsDocument.Dbs dbs);

		/**
		 * Appends and returns a new empty "dbs" element
		 */
		com.sap.iotservices.xsd.config.DbsDocument.Dbs addNewDbs();

		/**
		 * Unsets the "dbs" element
		 */
		void unsetDbs();

		/**
		 * Gets the "compressions" element
		 */
		com.sap.iotservices.xsd.config.CompressionsDocument.Compressions getCompressions();

		/**
		 * True if has "compressions" element
		 */
		boolean isSetCompressions();

		/**
		 * Sets the "compressions" element
		 */
		void setCompressions(com.sap.iotservices.xsd.config.CompressionsDocument.Compressions compressions);

		/**
		 * Appends and returns a new empty "compressions" element
		 */
		com.sap.iotservices.xsd.config.CompressionsDocument.Compressions addNewCompressions();

		/**
		 * Unsets the "compressions" element
		 */
		void unsetCompressions();

		/**
		 * A factory class with static methods for creating instances of this type.
		 */

		public static final class Factory {
			/**
			 * This builds an empty, detached "configuration" element with default options. It is
			 * found through the thread's context type loader rather than the class loader used for
			 * the type field, so the context loader must also be able to see this schema. The cast
			 * holds because the loader builds an instance of the exact type it is given.
			 */
			public static com.sap.iotservices.xsd.config.ConfigurationDocument.Configuration newInstance() {
				return (com.sap.iotservices.xsd.config.ConfigurationDocument.Configuration) XmlBeans
						.getContextTypeLoader().newInstance(com.sap.iotservices.xsd.config.ConfigurationDocument.Configuration.type, null);
			}

			/**
			 * This does the same as the no-argument version, but the given options control how the
			 * instance is created. Passing null behaves like the no-argument version.
			 */
			public static com.sap.iotservices.xsd.config.ConfigurationDocument.Configuration newInstance(XmlOptions options) {
				return (com.sap.iotservices.xsd.config.ConfigurationDocument.Configuration) XmlBeans
						.getContextTypeLoader().newInstance(com.sap.iotservices.xsd.config.ConfigurationDocument.Configuration.type, options);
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
		 * This creates an empty document with no "configuration" root yet. Callers add one with
		 * addNewConfiguration or setConfiguration before the document is valid against the schema.
		 */
		public static com.sap.iotservices.xsd.config.ConfigurationDocument newInstance() {
			return (com.sap.iotservices.xsd.config.ConfigurationDocument) XmlBeans.getContextTypeLoader()
					.newInstance(com.sap.iotservices.xsd.config.ConfigurationDocument.type, null);
		}

		/**
		 * This is the same as the no-argument version, with caller-supplied options. Null means
		 * default options.
		 */
		public static com.sap.iotservices.xsd.config.ConfigurationDocument newInstance(XmlOptions options) {
			return (com.sap.iotservices.xsd.config.ConfigurationDocument) XmlBeans.getContextTypeLoader()
					.newInstance(com.sap.iotservices.xsd.config.ConfigurationDocument.type, options);
		}

		/** @param xmlAsString the string value to parse */
		public static com.sap.iotservices.xsd.config.ConfigurationDocument parse(java.lang.String xmlAsString)
				throws XmlException {
			// The string is parsed as a whole document typed as ConfigurationDocument. The loader
			// throws XmlException when the text is not well-formed XML or its root does not match
			// this document type. A match of the root element does not by itself mean the content
			// passes full schema validation.
			return (com.sap.iotservices.xsd.config.ConfigurationDocument) XmlBeans
					.getContextTypeLoader()
					.parse(xmlAsString, com.sap.iotservices.xsd.config.ConfigurationDocument.type, null);
		}

		/**
		 * This is the same as the single-argument version, with options applied to parsing. Null
		 * gives defaults.
		 */
		public static com.sap.iotservices.xsd.config.ConfigurationDocument parse(java.lang.String xmlAsString, XmlOptions options)
				throws XmlException {
			return (com.sap.iotservices.xsd.config.ConfigurationDocument) XmlBeans
					.getContextTypeLoader()
					.parse(xmlAsString, com.sap.iotservices.xsd.config.ConfigurationDocument.type, options);
		}

		/** @param file the file from which to load an xml document */
		public static com.sap.iotservices.xsd.config.ConfigurationDocument parse(java.io.File file)
				throws XmlException, java.io.IOException {
			// This reads and parses the whole file. I/O failures surface as IOException, while
			// malformed or mismatched content surfaces as XmlException.
			return (com.sap.iotservices.xsd.config.ConfigurationDocument) XmlBeans
					.getContextTypeLoader()
					.parse(file, com.sap.iotservices.xsd.config.ConfigurationDocument.type, null);
		}

		/**
		 * This is the file variant with caller-supplied parse options.
		 */
		public static com.sap.iotservices.xsd.config.ConfigurationDocument parse(java.io.File file, XmlOptions options)
				throws XmlException, java.io.IOException {
			return (com.sap.iotservices.xsd.config.ConfigurationDocument) XmlBeans
					.getContextTypeLoader()
					.parse(file, com.sap.iotservices.xsd.config.ConfigurationDocument.type, options);
		}

		/** @param u the URL from which to load an xml document */
		public static com.sap.iotservices.xsd.config.ConfigurationDocument parse(java.net.URL u)
				throws XmlException, java.io.IOException {
			// This opens the URL and parses what it returns. Network or access errors surface as
			// IOException.
			return (com.sap.iotservices.xsd.config.ConfigurationDocument) XmlBeans
					.getContextTypeLoader()
					.parse(u, com.sap.iotservices.xsd.config.ConfigurationDocument.type, null);
		}

		/**
		 * This is the URL variant with caller-supplied parse options.
		 */
		public static com.sap.iotservices.xsd.config.ConfigurationDocument parse(java.net.URL u, XmlOptions options)
				throws XmlException, java.io.IOException {
			return (com.sap.iotservices.xsd.config.ConfigurationDocument) XmlBeans
					.getContextTypeLoader()
					.parse(u, com.sap.iotservices.xsd.config.ConfigurationDocument.type, options);
		}

		/** @param is the InputStream from which to load an xml document */
		public static com.sap.iotservices.xsd.config.ConfigurationDocument parse(java.io.InputStream is)
				throws XmlException, java.io.IOException {
			// This consumes the stream. Closing the stream stays with the caller.
			return (com.sap.iotservices.xsd.config.ConfigurationDocument) XmlBeans
					.getContextTypeLoader()
					.parse(is, com.sap.iotservices.xsd.config.ConfigurationDocument.type, null);
		}

		/**
		 * This is the stream variant with caller-supplied parse options.
		 */
		public static com.sap.iotservices.xsd.config.ConfigurationDocument parse(java.io.InputStream is, XmlOptions options)
				throws XmlException, java.io.IOException {
			return (com.sap.iotservices.xsd.config.ConfigurationDocument) XmlBeans
					.getContextTypeLoader()
					.parse(is, com.sap.iotservices.xsd.config.ConfigurationDocument.type, options);
		}

		/** @param r the Reader from which to load an xml document */
		public static com.sap.iotservices.xsd.config.ConfigurationDocument parse(java.io.Reader r)
				throws XmlException, java.io.IOException {
			// This is the character-based variant, so encoding is decided by the Reader rather
			// than by the XML declaration.
			return (com.sap.iotservices.xsd.config.ConfigurationDocument) XmlBeans
					.getContextTypeLoader()
					.parse(r, com.sap.iotservices.xsd.config.ConfigurationDocument.type, null);
		}

		/**
		 * This is the Reader variant with caller-supplied parse options.
		 */
		public static com.sap.iotservices.xsd.config.ConfigurationDocument parse(java.io.Reader r, XmlOptions options)
				throws XmlException, java.io.IOException {
			return (com.sap.iotservices.xsd.config.ConfigurationDocument) XmlBeans
					.getContextTypeLoader()
					.parse(r, com.sap.iotservices.xsd.config.ConfigurationDocument.type, options);
		}

		/** @param sr the XMLStreamReader from which to load an xml document */
		public static com.sap.iotservices.xsd.config.ConfigurationDocument parse(javax.xml.stream.XMLStreamReader sr)
				throws XmlException {
			// This parses from the reader's current position, so the reader should be positioned
			// at the start of the document or element.
			return (com.sap.iotservices.xsd.config.ConfigurationDocument) XmlBeans
					.getContextTypeLoader()
					.parse(sr, com.sap.iotservices.xsd.config.ConfigurationDocument.type, null);
		}

		/**
		 * This is the StAX reader variant with caller-supplied parse options.
		 */
		public static com.sap.iotservices.xsd.config.ConfigurationDocument parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options)
				throws XmlException {
			return (com.sap.iotservices.xsd.config.ConfigurationDocument) XmlBeans
					.getContextTypeLoader()
					.parse(sr, com.sap.iotservices.xsd.config.ConfigurationDocument.type, options);
		}

		/** @param node the Node from which to load an xml document */
		public static com.sap.iotservices.xsd.config.ConfigurationDocument parse(org.w3c.dom.Node node)
				throws XmlException {
			// This builds the typed document from an existing DOM node rather than from text.
			return (com.sap.iotservices.xsd.config.ConfigurationDocument) XmlBeans
					.getContextTypeLoader()
					.parse(node, com.sap.iotservices.xsd.config.ConfigurationDocument.type, null);
		}

		/**
		 * This is the DOM variant with caller-supplied parse options.
		 */
		public static com.sap.iotservices.xsd.config.ConfigurationDocument parse(org.w3c.dom.Node node, XmlOptions options)
				throws XmlException {
			return (com.sap.iotservices.xsd.config.ConfigurationDocument) XmlBeans
					.getContextTypeLoader()
					.parse(node, com.sap.iotservices.xsd.config.ConfigurationDocument.type, options);
		}

		/**
		 * This parses from the XMLBeans-specific XMLInputStream. Stream errors surface as
		 * XMLStreamException as well as XmlException.
		 */
		public static com.sap.iotservices.xsd.config.ConfigurationDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis)
				throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
			return (com.sap.iotservices.xsd.config.ConfigurationDocument) XmlBeans
					.getContextTypeLoader()
					.parse(xis, com.sap.iotservices.xsd.config.ConfigurationDocument.type, null);
		}

		/**
		 * This is the XMLInputStream variant with caller-supplied parse options.
		 */
		public static com.sap.iotservices.xsd.config.ConfigurationDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis,
				XmlOptions options)
				throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
			return (com.sap.iotservices.xsd.config.ConfigurationDocument) XmlBeans
					.getContextTypeLoader()
					.parse(xis, com.sap.iotservices.xsd.config.ConfigurationDocument.type, options);
		}

		/**
		 * This wraps the input so events are checked against the ConfigurationDocument schema
		 * while being read, instead of after a full parse.
		 */
		public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(
				org.apache.xmlbeans.xml.stream.XMLInputStream xis)
				throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis,
					com.sap.iotservices.xsd.config.ConfigurationDocument.type, null);
		}

		/**
		 * This is the validating wrapper with caller-supplied options.
		 */
		public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(
				org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options)
				throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis,
					com.sap.iotservices.xsd.config.ConfigurationDocument.type, options);
		}

		/**
		 * The private constructor leaves this class with static methods only.
		 */
		private Factory() {
		} // No instance of this class allowed
	}
}
