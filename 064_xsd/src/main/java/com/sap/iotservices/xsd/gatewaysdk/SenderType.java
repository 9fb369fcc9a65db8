/*
 * Declares the XMLBeans binding for the schema's senderType, which adds one boolean attribute,
 * formatBinaryContent, to everything it inherits from JavaCodeType. The static type field ties the
 * interface to its compiled schema type. Every Factory method passes that field to the context
 * type loader, so the loader builds or parses a SenderType instead of a plain XmlObject. The plain
 * getter and setter work with a Java boolean, while the x-prefixed pair works with an XmlBoolean
 * node. Unlike PdCallType's attributes, this attribute has no isSet or unset method.
 */
package com.sap.iotservices.xsd.gatewaysdk;

/**
 * An XML senderType.
 * 
 * This is a complex type.
 */
public interface SenderType extends com.sap.iotservices.xsd.gatewaysdk.JavaCodeType {
	/**
	 * Resolved once, when the interface is initialized, by loading the compiled schema type system
	 * through this interface's own class loader and looking up the handle. Each factory method
	 * below relies on this value to tell the loader which type to produce.
	 */
	public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType) org.apache.xmlbeans.XmlBeans
			.typeSystemForClassLoader(
					SenderType.class.getClassLoader(),
					"schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB")
			.resolveHandle("sendertypeb903type");

	/**
	 * Gets the "formatBinaryContent" attribute
	 */
	boolean getFormatBinaryContent();

	/**
	 * Gets (as xml) the "formatBinaryContent" attribute
	 */
	org.apache.xmlbeans.XmlBoolean xgetFormatBinaryContent();

	/**
	 * Sets the "formatBinaryContent" attribute
	 */
	void setFormatBinaryContent(boolean formatBinaryContent);

	/**
	 * Sets (as xml) the "formatBinaryContent" attribute
	 */
	void xsetFormatBinaryContent(org.apache.xmlbeans.XmlBoolean formatBinaryContent);

	/**
	 * A factory class with static methods for creating instances of this type.
	 */

	public static final class Factory {
		/**
		 * Creates a new, empty SenderType with no options; this gives the same result as calling
		 * the next overload with null.
		 */
		public static com.sap.iotservices.xsd.gatewaysdk.SenderType newInstance() {
			return (com.sap.iotservices.xsd.gatewaysdk.SenderType) org.apache.xmlbeans.XmlBeans
					.getContextTypeLoader().newInstance(SenderType.type, null);
		}

		/**
		 * The options object goes to the loader unchanged, and null gives the same result as the
		 * no-argument form.
		 */
		public static com.sap.iotservices.xsd.gatewaysdk.SenderType newInstance(
				org.apache.xmlbeans.XmlOptions options) {
			return (com.sap.iotservices.xsd.gatewaysdk.SenderType) org.apache.xmlbeans.XmlBeans
					.getContextTypeLoader().newInstance(SenderType.type, options);
		}

		/** @param xmlAsString
		 *            the string value to parse */
		public static com.sap.iotservices.xsd.gatewaysdk.SenderType parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
			// Parses the whole string as XML and casts the result to SenderType; malformed XML, or
			// content the loader cannot read as this type, is reported as XmlException.
			return (com.sap.iotservices.xsd.gatewaysdk.SenderType) org.apache.xmlbeans.XmlBeans
					.getContextTypeLoader().parse(xmlAsString, SenderType.type, null);
		}

		/**
		 * Same as the previous overload, but the given options steer the parse, and null means
		 * defaults.
		 */
		public static com.sap.iotservices.xsd.gatewaysdk.SenderType parse(java.lang.String xmlAsString,
				org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
			return (com.sap.iotservices.xsd.gatewaysdk.SenderType) org.apache.xmlbeans.XmlBeans
					.getContextTypeLoader().parse(xmlAsString, SenderType.type, options);
		}

		/** @param file
		 *            the file from which to load an xml document */
		public static com.sap.iotservices.xsd.gatewaysdk.SenderType parse(java.io.File file)
				throws org.apache.xmlbeans.XmlException, java.io.IOException {
			// Reads and parses the file; a failure to read it is reported as IOException, kept
			// apart from XmlException, which covers parse problems.
			return (com.sap.iotservices.xsd.gatewaysdk.SenderType) org.apache.xmlbeans.XmlBeans
					.getContextTypeLoader().parse(file, SenderType.type, null);
		}

		public static com.sap.iotservices.xsd.gatewaysdk.SenderType parse(java.io.File file,
				org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
			return (com.sap.iotservices.xsd.gatewaysdk.SenderType) org.apache.xmlbeans.XmlBeans
					.getContextTypeLoader().parse(file, SenderType.type, options);
		}

		/** @param u
		 *            the URL from which to load an xml document */
		public static com.sap.iotservices.xsd.gatewaysdk.SenderType parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
			// Fetches the document from the URL before parsing, so the same two exception kinds as
			// the file form apply.
			return (com.sap.iotservices.xsd.gatewaysdk.SenderType) org.apache.xmlbeans.XmlBeans
					.getContextTypeLoader().parse(u, SenderType.type, null);
		}

		public static com.sap.iotservices.xsd.gatewaysdk.SenderType parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options)
				throws org.apache.xmlbeans.XmlException, java.io.IOException {
			return (com.sap.iotservices.xsd.gatewaysdk.SenderType) org.apache.xmlbeans.XmlBeans
					.getContextTypeLoader().parse(u, SenderType.type, options);
		}

		/** @param is
		 *            InputStream of the document */
		public static com.sap.iotservices.xsd.gatewaysdk.SenderType parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
			// Given bytes, the parser can take the character encoding from the XML declaration, as
			// standard XML parsing does.
			return (com.sap.iotservices.xsd.gatewaysdk.SenderType) org.apache.xmlbeans.XmlBeans
					.getContextTypeLoader().parse(is, SenderType.type, null);
		}

		public static com.sap.iotservices.xsd.gatewaysdk.SenderType parse(java.io.InputStream is,
				org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
			return (com.sap.iotservices.xsd.gatewaysdk.SenderType) org.apache.xmlbeans.XmlBeans
					.getContextTypeLoader().parse(is, SenderType.type, options);
		}

		/** @param r
		 *            a reader */
		public static com.sap.iotservices.xsd.gatewaysdk.SenderType parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
			// The reader already supplies decoded characters, so any encoding named in the XML
			// declaration plays no part in decoding them.
			return (com.sap.iotservices.xsd.gatewaysdk.SenderType) org.apache.xmlbeans.XmlBeans
					.getContextTypeLoader().parse(r, SenderType.type, null);
		}

		public static com.sap.iotservices.xsd.gatewaysdk.SenderType parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options)
				throws org.apache.xmlbeans.XmlException, java.io.IOException {
			return (com.sap.iotservices.xsd.gatewaysdk.SenderType) org.apache.xmlbeans.XmlBeans
					.getContextTypeLoader().parse(r, SenderType.type, options);
		}

		/**
		 * Parses from a StAX stream reader; only XmlException is declared here, with no
		 * IOException.
		 */
		public static com.sap.iotservices.xsd.gatewaysdk.SenderType parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
			return (com.sap.iotservices.xsd.gatewaysdk.SenderType) org.apache.xmlbeans.XmlBeans
					.getContextTypeLoader().parse(sr, SenderType.type, null);
		}

		public static com.sap.iotservices.xsd.gatewaysdk.SenderType parse(javax.xml.stream.XMLStreamReader sr,
				org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
			return (com.sap.iotservices.xsd.gatewaysdk.SenderType) org.apache.xmlbeans.XmlBeans
					.getContextTypeLoader().parse(sr, SenderType.type, options);
		}

		/**
		 * The XMLBeans XMLInputStream forms also declare XMLStreamException for failures raised by
		 * that stream.
		 */
		public static com.sap.iotservices.xsd.gatewaysdk.SenderType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis)
				throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
			return (com.sap.iotservices.xsd.gatewaysdk.SenderType) org.apache.xmlbeans.XmlBeans
					.getContextTypeLoader().parse(xis, SenderType.type, null);
		}

		public static com.sap.iotservices.xsd.gatewaysdk.SenderType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis,
				org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException,
				org.apache.xmlbeans.xml.stream.XMLStreamException {
			return (com.sap.iotservices.xsd.gatewaysdk.SenderType) org.apache.xmlbeans.XmlBeans
					.getContextTypeLoader().parse(xis, SenderType.type, options);
		}

		/**
		 * Returns a stream that is checked against SenderType's schema while it is consumed,
		 * instead of building an object from it.
		 */
		public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(
				org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException,
				org.apache.xmlbeans.xml.stream.XMLStreamException {
			return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis,
					SenderType.type, null);
		}

		/**
		 * Same as the previous method, with options handed to the loader; null means defaults.
		 */
		public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(
				org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options)
				throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
			return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis,
					SenderType.type, options);
		}

		/**
		 * Private and empty, so Factory serves only as a holder for the static methods above.
		 */
		private Factory() {
		}
		// No instance of this class allowed

	}
}
