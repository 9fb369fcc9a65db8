package com.sap.iotservices.xsd.gatewaysdk;

import java.util.List;

/**
 * An XML pdCallType.
 * 
 * This is a complex type.
 */
public interface PdCallType extends org.apache.xmlbeans.XmlObject {
	/**
	 * Binds this interface to its compiled schema type by the type-system name and handle below.
	 * Both strings must match the schema type system on the class loader that loaded this
	 * interface. If either is wrong, the lookup fails when the interface is first initialized, so
	 * every Factory method fails with it.
	 */
	public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType) org.apache.xmlbeans.XmlBeans
			.typeSystemForClassLoader(
					PdCallType.class.getClassLoader(),
					"schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB")
			.resolveHandle("pdcalltypeea60type");

	/**
	 * Gets a List of "token" elements
	 */
	List<com.sap.iotservices.xsd.gatewaysdk.TokenType> getTokenList();

	/**
	 * Gets array of all "token" elements
	 */
	com.sap.iotservices.xsd.gatewaysdk.TokenType[] getTokenArray();

	/**
	 * Gets ith "token" element
	 */
	com.sap.iotservices.xsd.gatewaysdk.TokenType getTokenArray(int i);

	/**
	 * Returns number of "token" element
	 */
	int sizeOfTokenArray();

	/**
	 * Sets array of all "token" element
	 */
	void setTokenArray(com.sap.iotservices.xsd.gatewaysdk.TokenType[] tokenArray);

	/**
	 * Sets ith "token" element
	 */
	void setTokenArray(int i, com.sap.iotservices.xsd.gatewaysdk.TokenType token);

	/**
	 * Inserts and returns a new empty value (as xml) as the ith "token" element
	 */
	com.sap.iotservices.xsd.gatewaysdk.TokenType insertNewToken(int i);

	/**
	 * Appends and returns a new empty value (as xml) as the last "token" element
	 */
	com.sap.iotservices.xsd.gatewaysdk.TokenType addNewToken();

	/**
	 * Removes the ith "token" element
	 */
	void removeToken(int i);

	/**
	 * Gets a List of "rawCode" elements
	 */
	List<com.sap.iotservices.xsd.gatewaysdk.JavaCodeType> getRawCodeList();

	/**
	 * Gets array of all "rawCode" elements
	 */
	com.sap.iotservices.xsd.gatewaysdk.JavaCodeType[] getRawCodeArray();

	/**
	 * Gets ith "rawCode" element
	 */
	com.sap.iotservices.xsd.gatewaysdk.JavaCodeType getRawCodeArray(int i);

	/**
	 * Returns number of "rawCode" element
	 */
	int sizeOfRawCodeArray();

	/**
	 * Sets array of all "rawCode" element
	 */
	void setRawCodeArray(com.sap.iotservices.xsd.gatewaysdk.JavaCodeType[] rawCodeArray);

	/**
	 * Sets ith "rawCode" element
	 */
	void setRawCodeArray(int i, com.sap.iotservices.xsd.gatewaysdk.JavaCodeType rawCode);

	/**
	 * Inserts and returns a new empty value (as xml) as the ith "rawCode" element
	 */
	com.sap.iotservices.xsd.gatewaysdk.JavaCodeType insertNewRawCode(int i);

	/**
	 * Appends and returns a new empty value (as xml) as the last "rawCode" element
	 */
	com.sap.iotservices.xsd.gatewaysdk.JavaCodeType addNewRawCode();

	/**
	 * Removes the ith "rawCode" element
	 */
	void removeRawCode(int i);

	/**
	 * Gets the "name" attribute
	 */
	java.lang.String getName();

	/**
	 * Gets (as xml) the "name" attribute
	 */
	org.apache.xmlbeans.XmlString xgetName();

	/**
	 * Sets the "name" attribute
	 */
	void setName(java.lang.String name);

	/**
	 * Sets (as xml) the "name" attribute
	 */
	void xsetName(org.apache.xmlbeans.XmlString name);

	/**
	 * Gets the "delay" attribute
	 */
	int getDelay();

	/**
	 * Gets (as xml) the "delay" attribute
	 */
	org.apache.xmlbeans.XmlInt xgetDelay();

	/**
	 * True if has "delay" attribute
	 */
	boolean isSetDelay();

	/**
	 * Sets the "delay" attribute
	 */
	void setDelay(int delay);

	/**
	 * Sets (as xml) the "delay" attribute
	 */
	void xsetDelay(org.apache.xmlbeans.XmlInt delay);

	/**
	 * Unsets the "delay" attribute
	 */
	void unsetDelay();

	/**
	 * Gets the "isSimplyWritable" attribute
	 */
	boolean getIsSimplyWritable();

	/**
	 * Gets (as xml) the "isSimplyWritable" attribute
	 */
	org.apache.xmlbeans.XmlBoolean xgetIsSimplyWritable();

	/**
	 * True if has "isSimplyWritable" attribute
	 */
	boolean isSetIsSimplyWritable();

	/**
	 * Sets the "isSimplyWritable" attribute
	 */
	void setIsSimplyWritable(boolean isSimplyWritable);

	/**
	 * Sets (as xml) the "isSimplyWritable" attribute
	 */
	void xsetIsSimplyWritable(org.apache.xmlbeans.XmlBoolean isSimplyWritable);

	/**
	 * Unsets the "isSimplyWritable" attribute
	 */
	void unsetIsSimplyWritable();

	/**
	 * Gets the "maxRetries" attribute
	 */
	int getMaxRetries();

	/**
	 * Gets (as xml) the "maxRetries" attribute
	 */
	org.apache.xmlbeans.XmlInt xgetMaxRetries();

	/**
	 * True if has "maxRetries" attribute
	 */
	boolean isSetMaxRetries();

	/**
	 * Sets the "maxRetries" attribute
	 */
	void setMaxRetries(int maxRetries);

	/**
	 * Sets (as xml) the "maxRetries" attribute
	 */
	void xsetMaxRetries(org.apache.xmlbeans.XmlInt maxRetries);

	/**
	 * Unsets the "maxRetries" attribute
	 */
	void unsetMaxRetries();

	/**
	 * Gets the "sendOnlyOnce" attribute
	 */
	boolean getSendOnlyOnce();

	/**
	 * Gets (as xml) the "sendOnlyOnce" attribute
	 */
	org.apache.xmlbeans.XmlBoolean xgetSendOnlyOnce();

	/**
	 * True if has "sendOnlyOnce" attribute
	 */
	boolean isSetSendOnlyOnce();

	/**
	 * Sets the "sendOnlyOnce" attribute
	 */
	void setSendOnlyOnce(boolean sendOnlyOnce);

	/**
	 * Sets (as xml) the "sendOnlyOnce" attribute
	 */
	void xsetSendOnlyOnce(org.apache.xmlbeans.XmlBoolean sendOnlyOnce);

	/**
	 * Unsets the "sendOnlyOnce" attribute
	 */
	void unsetSendOnlyOnce();

	/**
	 * Gets the "timeout" attribute
	 */
	long getTimeout();

	/**
	 * Gets (as xml) the "timeout" attribute
	 */
	org.apache.xmlbeans.XmlLong xgetTimeout();

	/**
	 * True if has "timeout" attribute
	 */
	boolean isSetTimeout();

	/**
	 * Sets the "timeout" attribute
	 */
	void setTimeout(long timeout);

	/**
	 * Sets (as xml) the "timeout" attribute
	 */
	void xsetTimeout(org.apache.xmlbeans.XmlLong timeout);

	/**
	 * Unsets the "timeout" attribute
	 */
	void unsetTimeout();

	/**
	 * Gets the "addDirectPDAnswer" attribute
	 */
	boolean getAddDirectPDAnswer();

	/**
	 * Gets (as xml) the "addDirectPDAnswer" attribute
	 */
	org.apache.xmlbeans.XmlBoolean xgetAddDirectPDAnswer();

	/**
	 * True if has "addDirectPDAnswer" attribute
	 */
	boolean isSetAddDirectPDAnswer();

	/**
	 * Sets the "addDirectPDAnswer" attribute
	 */
	void setAddDirectPDAnswer(boolean addDirectPDAnswer);

	/**
	 * Sets (as xml) the "addDirectPDAnswer" attribute
	 */
	void xsetAddDirectPDAnswer(org.apache.xmlbeans.XmlBoolean addDirectPDAnswer);

	/**
	 * Unsets the "addDirectPDAnswer" attribute
	 */
	void unsetAddDirectPDAnswer();

	/**
	 * A factory class with static methods for creating instances of this type.
	 */

	public static final class Factory {
		/**
		 * Creates an empty, detached pdCallType with default options. No attributes or child
		 * elements are set yet, so required content such as "name" must be filled in before the
		 * result is valid.
		 */
		public static com.sap.iotservices.xsd.gatewaysdk.PdCallType newInstance() {
			// The cast holds because the context type loader is asked for exactly PdCallType.type.
			// Passing a different SchemaType here would fail only at run time, with a
			// ClassCastException.
			return (com.sap.iotservices.xsd.gatewaysdk.PdCallType) org.apache.xmlbeans.XmlBeans
					.getContextTypeLoader().newInstance(PdCallType.type, null);
		}

		/**
		 * Same as the no-argument form, but the given XmlOptions control creation. Null means the
		 * library defaults, which is what the no-argument overload passes.
		 */
		public static com.sap.iotservices.xsd.gatewaysdk.PdCallType newInstance(
				org.apache.xmlbeans.XmlOptions options) {
			// Keep the type argument in step with the cast; both must name PdCallType.
			return (com.sap.iotservices.xsd.gatewaysdk.PdCallType) org.apache.xmlbeans.XmlBeans
					.getContextTypeLoader().newInstance(PdCallType.type, options);
		}

		/** @param xmlAsString
		 *            the string value to parse */
		public static com.sap.iotservices.xsd.gatewaysdk.PdCallType parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
			// Parses a complete XML text as a pdCallType. Malformed XML, or content the loader
			// cannot map to this type, surfaces as XmlException rather than a null result.
			return (com.sap.iotservices.xsd.gatewaysdk.PdCallType) org.apache.xmlbeans.XmlBeans
					.getContextTypeLoader().parse(xmlAsString, PdCallType.type, null);
		}

		/**
		 * Parsing with options lets callers tune how the document is loaded, such as validation or
		 * entity handling. Null behaves like the one-argument overload.
		 */
		public static com.sap.iotservices.xsd.gatewaysdk.PdCallType parse(java.lang.String xmlAsString,
				org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
			// Shares the cast and type argument pattern of every other factory method in this
			// class.
			return (com.sap.iotservices.xsd.gatewaysdk.PdCallType) org.apache.xmlbeans.XmlBeans
					.getContextTypeLoader().parse(xmlAsString, PdCallType.type, options);
		}

		/** @param file
		 *            the file from which to load an xml document */
		public static com.sap.iotservices.xsd.gatewaysdk.PdCallType parse(java.io.File file)
				throws org.apache.xmlbeans.XmlException, java.io.IOException {
			// Reads and parses the whole file. I/O failures are reported as IOException,
			// separately from XmlException for bad content.
			return (com.sap.iotservices.xsd.gatewaysdk.PdCallType) org.apache.xmlbeans.XmlBeans
					.getContextTypeLoader().parse(file, PdCallType.type, null);
		}

		/**
		 * File variant that takes options; null options fall back to defaults.
		 */
		public static com.sap.iotservices.xsd.gatewaysdk.PdCallType parse(java.io.File file,
				org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
			return (com.sap.iotservices.xsd.gatewaysdk.PdCallType) org.apache.xmlbeans.XmlBeans
					.getContextTypeLoader().parse(file, PdCallType.type, options);
		}

		/** @param u
		 *            the URL from which to load an xml document */
		public static com.sap.iotservices.xsd.gatewaysdk.PdCallType parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
			// Opens and reads the URL itself, so a network or access failure shows up as
			// IOException.
			return (com.sap.iotservices.xsd.gatewaysdk.PdCallType) org.apache.xmlbeans.XmlBeans
					.getContextTypeLoader().parse(u, PdCallType.type, null);
		}

		/**
		 * URL variant that takes options; otherwise identical to the overload above.
		 */
		public static com.sap.iotservices.xsd.gatewaysdk.PdCallType parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options)
				throws org.apache.xmlbeans.XmlException, java.io.IOException {
			return (com.sap.iotservices.xsd.gatewaysdk.PdCallType) org.apache.xmlbeans.XmlBeans
					.getContextTypeLoader().parse(u, PdCallType.type, options);
		}

		/** @param is
		 *            InputStream of the document */
		public static com.sap.iotservices.xsd.gatewaysdk.PdCallType parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
			// The stream is consumed by the parse. The caller keeps ownership and is responsible
			// for closing it.
			return (com.sap.iotservices.xsd.gatewaysdk.PdCallType) org.apache.xmlbeans.XmlBeans
					.getContextTypeLoader().parse(is, PdCallType.type, null);
		}

		/**
		 * Stream variant that takes options; null means defaults.
		 */
		public static com.sap.iotservices.xsd.gatewaysdk.PdCallType parse(java.io.InputStream is,
				org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
			return (com.sap.iotservices.xsd.gatewaysdk.PdCallType) org.apache.xmlbeans.XmlBeans
					.getContextTypeLoader().parse(is, PdCallType.type, options);
		}

		/** @param r
		 *            a reader */
		public static com.sap.iotservices.xsd.gatewaysdk.PdCallType parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
			// Reader input is already decoded characters, so any encoding declared in the XML
			// prolog does not change how it is read.
			return (com.sap.iotservices.xsd.gatewaysdk.PdCallType) org.apache.xmlbeans.XmlBeans
					.getContextTypeLoader().parse(r, PdCallType.type, null);
		}

		/**
		 * Reader variant that takes options.
		 */
		public static com.sap.iotservices.xsd.gatewaysdk.PdCallType parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options)
				throws org.apache.xmlbeans.XmlException, java.io.IOException {
			return (com.sap.iotservices.xsd.gatewaysdk.PdCallType) org.apache.xmlbeans.XmlBeans
					.getContextTypeLoader().parse(r, PdCallType.type, options);
		}

		/**
		 * Parses starting from the StAX reader's current position. The reader advances past the
		 * consumed content.
		 */
		public static com.sap.iotservices.xsd.gatewaysdk.PdCallType parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
			return (com.sap.iotservices.xsd.gatewaysdk.PdCallType) org.apache.xmlbeans.XmlBeans
					.getContextTypeLoader().parse(sr, PdCallType.type, null);
		}

		/**
		 * StAX variant that takes options; it throws only XmlException, because no raw I/O is done
		 * here.
		 */
		public static com.sap.iotservices.xsd.gatewaysdk.PdCallType parse(javax.xml.stream.XMLStreamReader sr,
				org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
			return (com.sap.iotservices.xsd.gatewaysdk.PdCallType) org.apache.xmlbeans.XmlBeans
					.getContextTypeLoader().parse(sr, PdCallType.type, options);
		}

		/**
		 * Accepts the library's own XMLInputStream. That type is declared separately from the
		 * javax StAX reader above, and this overload can also raise XMLStreamException.
		 */
		public static com.sap.iotservices.xsd.gatewaysdk.PdCallType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis)
				throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
			return (com.sap.iotservices.xsd.gatewaysdk.PdCallType) org.apache.xmlbeans.XmlBeans
					.getContextTypeLoader().parse(xis, PdCallType.type, null);
		}

		/**
		 * XMLInputStream variant that takes options.
		 */
		public static com.sap.iotservices.xsd.gatewaysdk.PdCallType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis,
				org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException,
				org.apache.xmlbeans.xml.stream.XMLStreamException {
			return (com.sap.iotservices.xsd.gatewaysdk.PdCallType) org.apache.xmlbeans.XmlBeans
					.getContextTypeLoader().parse(xis, PdCallType.type, options);
		}

		/**
		 * Wraps the stream so events are checked against PdCallType.type as they pass through,
		 * rather than parsing into an object.
		 */
		public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(
				org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException,
				org.apache.xmlbeans.xml.stream.XMLStreamException {
			return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis,
					PdCallType.type, null);
		}

		/**
		 * Validating wrapper that takes options; null uses defaults.
		 */
		public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(
				org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options)
				throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
			return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis,
					PdCallType.type, options);
		}

		/**
		 * The private constructor keeps Factory a static-only holder; it cannot be instantiated.
		 */
		private Factory() {
		}
		// No instance of this class allowed

	}
}
