/*
 * Binds the schema's tokenKind, a string limited to a fixed list of 24 spellings, to a Java type
 * whose values can be read and set either as strings or as enumeration objects. The nested Enum
 * class owns the mapping: its table pairs each spelling with an int code from 1 to 24, and
 * forString and forInt look values up in that table. The interface's Enum and INT_ constants come
 * from that same class, so a value can be compared by identity or switched on by its code. Factory
 * creates, parses or validates values against the resolved schema type.
 */
package com.sap.iotservices.xsd.gatewaysdk;

/**
 * An XML tokenKind.
 * 
 * This is an atomic type that is a restriction of XmlString.
 */
public interface TokenKind extends org.apache.xmlbeans.XmlString {
	/**
	 * Looked up once from the compiled schema type system through this interface's class loader.
	 * Each Factory method passes this value to the loader to say which type to produce.
	 */
	public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType) org.apache.xmlbeans.XmlBeans
			.typeSystemForClassLoader(
					TokenKind.class.getClassLoader(),
					"schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB")
			.resolveHandle("tokenkind788ftype");

	/**
	 * Returns the current value as one of the Enum table instances, so its intValue can be
	 * compared with the INT_ constants below.
	 */
	org.apache.xmlbeans.StringEnumAbstractBase enumValue();

	/**
	 * Sets this value from an enumeration object such as TokenKind.LUT, the typed alternative to
	 * setting the raw string.
	 */
	void set(org.apache.xmlbeans.StringEnumAbstractBase e);

	/**
	 * Each constant is fetched from Enum's table rather than constructed, so it is the same
	 * instance the table hands out. Each string must match a table spelling exactly, including
	 * case, as with "LUT" next to "loop". A spelling that is missing from the table would make the
	 * constant null.
	 */
	static final Enum CONST = Enum.forString("const");
	static final Enum CONDITION = Enum.forString("condition");
	static final Enum LUT = Enum.forString("LUT");
	static final Enum LOOP = Enum.forString("loop");
	static final Enum NO_MATCH = Enum.forString("noMatch");
	static final Enum LOOP_MAX_NUM = Enum.forString("loopMaxNum");
	static final Enum SETTABLE_VALUE = Enum.forString("settableValue");
	static final Enum DATA_UPLOAD_CYCLE = Enum.forString("dataUploadCycle");
	static final Enum MAC = Enum.forString("MAC");
	static final Enum ERROR_CODE = Enum.forString("errorCode");
	static final Enum COMMAND_ID = Enum.forString("commandID");
	static final Enum START_TIME = Enum.forString("startTime");
	static final Enum NSAP = Enum.forString("NSAP");
	static final Enum TSAP = Enum.forString("TSAP");
	static final Enum PROFILE_ID = Enum.forString("profileID");
	static final Enum OBJECT_ID_HIGH = Enum.forString("objectIDHigh");
	static final Enum OBJECT_ID_LOW = Enum.forString("objectIDLow");
	static final Enum DATA_TYPE = Enum.forString("dataType");
	static final Enum RAWDATA = Enum.forString("rawdata");
	static final Enum PA_NID = Enum.forString("PANid");
	static final Enum CHANNEL = Enum.forString("channel");
	static final Enum LOW_THRESHOLD = Enum.forString("lowThreshold");
	static final Enum HIGH_THRESHOLD = Enum.forString("highThreshold");
	static final Enum MIN_DELTA = Enum.forString("minDelta");

	/**
	 * These copy Enum's int codes onto the interface so that callers can switch on
	 * enumValue().intValue() with cases such as TokenKind.INT_LUT. They are compile-time constants
	 * and get inlined, so changing a code in Enum means recompiling the code that uses it.
	 */
	static final int INT_CONST = Enum.INT_CONST;
	static final int INT_CONDITION = Enum.INT_CONDITION;
	static final int INT_LUT = Enum.INT_LUT;
	static final int INT_LOOP = Enum.INT_LOOP;
	static final int INT_NO_MATCH = Enum.INT_NO_MATCH;
	static final int INT_LOOP_MAX_NUM = Enum.INT_LOOP_MAX_NUM;
	static final int INT_SETTABLE_VALUE = Enum.INT_SETTABLE_VALUE;
	static final int INT_DATA_UPLOAD_CYCLE = Enum.INT_DATA_UPLOAD_CYCLE;
	static final int INT_MAC = Enum.INT_MAC;
	static final int INT_ERROR_CODE = Enum.INT_ERROR_CODE;
	static final int INT_COMMAND_ID = Enum.INT_COMMAND_ID;
	static final int INT_START_TIME = Enum.INT_START_TIME;
	static final int INT_NSAP = Enum.INT_NSAP;
	static final int INT_TSAP = Enum.INT_TSAP;
	static final int INT_PROFILE_ID = Enum.INT_PROFILE_ID;
	static final int INT_OBJECT_ID_HIGH = Enum.INT_OBJECT_ID_HIGH;
	static final int INT_OBJECT_ID_LOW = Enum.INT_OBJECT_ID_LOW;
	static final int INT_DATA_TYPE = Enum.INT_DATA_TYPE;
	static final int INT_RAWDATA = Enum.INT_RAWDATA;
	static final int INT_PA_NID = Enum.INT_PA_NID;
	static final int INT_CHANNEL = Enum.INT_CHANNEL;
	static final int INT_LOW_THRESHOLD = Enum.INT_LOW_THRESHOLD;
	static final int INT_HIGH_THRESHOLD = Enum.INT_HIGH_THRESHOLD;
	static final int INT_MIN_DELTA = Enum.INT_MIN_DELTA;

	/**
	 * A factory class with static methods for creating instances
	 * of this type.
	 */
	public static final class Factory {
		/**
		 * Unlike the other factory methods, this goes straight to the schema type's newValue,
		 * turning a Java object such as the String "channel" into a TokenKind without parsing any
		 * XML.
		 */
		public static com.sap.iotservices.xsd.gatewaysdk.TokenKind newValue(Object obj) {
			return (com.sap.iotservices.xsd.gatewaysdk.TokenKind) type.newValue(obj);
		}

		/**
		 * Creates a new, empty value with no options; this gives the same result as the next
		 * overload with null.
		 */
		public static com.sap.iotservices.xsd.gatewaysdk.TokenKind newInstance() {
			return (com.sap.iotservices.xsd.gatewaysdk.TokenKind) org.apache.xmlbeans.XmlBeans
					.getContextTypeLoader().newInstance(TokenKind.type, null);
		}

		public static com.sap.iotservices.xsd.gatewaysdk.TokenKind newInstance(
				org.apache.xmlbeans.XmlOptions options) {
			return (com.sap.iotservices.xsd.gatewaysdk.TokenKind) org.apache.xmlbeans.XmlBeans
					.getContextTypeLoader().newInstance(TokenKind.type, options);
		}

		/** @param xmlAsString
		 *            the string value to parse */
		public static com.sap.iotservices.xsd.gatewaysdk.TokenKind parse(java.lang.String xmlAsString)
				throws org.apache.xmlbeans.XmlException {
			// Parses XML text and casts the result to TokenKind; malformed input, or content the
			// loader cannot read as this type, is reported as XmlException.
			return (com.sap.iotservices.xsd.gatewaysdk.TokenKind) org.apache.xmlbeans.XmlBeans
					.getContextTypeLoader().parse(xmlAsString, TokenKind.type, null);
		}

		public static com.sap.iotservices.xsd.gatewaysdk.TokenKind parse(java.lang.String xmlAsString,
				org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
			return (com.sap.iotservices.xsd.gatewaysdk.TokenKind) org.apache.xmlbeans.XmlBeans
					.getContextTypeLoader().parse(xmlAsString, TokenKind.type, options);
		}

		/** @param file
		 *            the file from which to load an xml document */
		public static com.sap.iotservices.xsd.gatewaysdk.TokenKind parse(java.io.File file)
				throws org.apache.xmlbeans.XmlException, java.io.IOException {
			// The file, URL, stream and reader forms also declare IOException for failures while
			// reading the source, kept apart from XmlException for parse problems.
			return (com.sap.iotservices.xsd.gatewaysdk.TokenKind) org.apache.xmlbeans.XmlBeans
					.getContextTypeLoader().parse(file, TokenKind.type, null);
		}

		public static com.sap.iotservices.xsd.gatewaysdk.TokenKind parse(java.io.File file,
				org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException,
				java.io.IOException {
			return (com.sap.iotservices.xsd.gatewaysdk.TokenKind) org.apache.xmlbeans.XmlBeans
					.getContextTypeLoader().parse(file, TokenKind.type, options);
		}

		/** @param u
		 *            the URL from which to load an xml document */
		public static com.sap.iotservices.xsd.gatewaysdk.TokenKind parse(java.net.URL u)
				throws org.apache.xmlbeans.XmlException, java.io.IOException {
			return (com.sap.iotservices.xsd.gatewaysdk.TokenKind) org.apache.xmlbeans.XmlBeans
					.getContextTypeLoader().parse(u, TokenKind.type, null);
		}

		public static com.sap.iotservices.xsd.gatewaysdk.TokenKind parse(java.net.URL u,
				org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException,
				java.io.IOException {
			return (com.sap.iotservices.xsd.gatewaysdk.TokenKind) org.apache.xmlbeans.XmlBeans
					.getContextTypeLoader().parse(u, TokenKind.type, options);
		}

		/** @param is
		 *            InputStream of the document */
		public static com.sap.iotservices.xsd.gatewaysdk.TokenKind parse(java.io.InputStream is)
				throws org.apache.xmlbeans.XmlException, java.io.IOException {
			return (com.sap.iotservices.xsd.gatewaysdk.TokenKind) org.apache.xmlbeans.XmlBeans
					.getContextTypeLoader().parse(is, TokenKind.type, null);
		}

		public static com.sap.iotservices.xsd.gatewaysdk.TokenKind parse(java.io.InputStream is,
				org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException,
				java.io.IOException {
			return (com.sap.iotservices.xsd.gatewaysdk.TokenKind) org.apache.xmlbeans.XmlBeans
					.getContextTypeLoader().parse(is, TokenKind.type, options);
		}

		/** @param r
		 *            a reader */
		public static com.sap.iotservices.xsd.gatewaysdk.TokenKind parse(java.io.Reader r)
				throws org.apache.xmlbeans.XmlException, java.io.IOException {
			return (com.sap.iotservices.xsd.gatewaysdk.TokenKind) org.apache.xmlbeans.XmlBeans
					.getContextTypeLoader().parse(r, TokenKind.type, null);
		}

		public static com.sap.iotservices.xsd.gatewaysdk.TokenKind parse(java.io.Reader r,
				org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException,
				java.io.IOException {
			return (com.sap.iotservices.xsd.gatewaysdk.TokenKind) org.apache.xmlbeans.XmlBeans
					.getContextTypeLoader().parse(r, TokenKind.type, options);
		}

		/**
		 * The StAX forms declare only XmlException, with no IOException.
		 */
		public static com.sap.iotservices.xsd.gatewaysdk.TokenKind parse(javax.xml.stream.XMLStreamReader sr)
				throws org.apache.xmlbeans.XmlException {
			return (com.sap.iotservices.xsd.gatewaysdk.TokenKind) org.apache.xmlbeans.XmlBeans
					.getContextTypeLoader().parse(sr, TokenKind.type, null);
		}

		public static com.sap.iotservices.xsd.gatewaysdk.TokenKind parse(javax.xml.stream.XMLStreamReader sr,
				org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
			return (com.sap.iotservices.xsd.gatewaysdk.TokenKind) org.apache.xmlbeans.XmlBeans
					.getContextTypeLoader().parse(sr, TokenKind.type, options);
		}

		/**
		 * The XMLBeans XMLInputStream forms also declare XMLStreamException for failures raised by
		 * that stream.
		 */
		public static com.sap.iotservices.xsd.gatewaysdk.TokenKind parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis)
				throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
			return (com.sap.iotservices.xsd.gatewaysdk.TokenKind) org.apache.xmlbeans.XmlBeans
					.getContextTypeLoader().parse(xis, TokenKind.type, null);
		}

		public static com.sap.iotservices.xsd.gatewaysdk.TokenKind parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis,
				org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException,
				org.apache.xmlbeans.xml.stream.XMLStreamException {
			return (com.sap.iotservices.xsd.gatewaysdk.TokenKind) org.apache.xmlbeans.XmlBeans
					.getContextTypeLoader().parse(xis, TokenKind.type, options);
		}

		/**
		 * Returns a stream that is checked against TokenKind's schema while it is consumed,
		 * instead of building a value from it.
		 */
		public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(
				org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException,
				org.apache.xmlbeans.xml.stream.XMLStreamException {
			return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis,
					TokenKind.type, null);
		}

		public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(
				org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options)
				throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
			return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis,
					TokenKind.type, options);
		}

		/**
		 * Private and empty, so Factory serves only as a holder for the static methods above.
		 */
		private Factory() {
		}
		// No instance of this class allowed

	}

	/**
	 * Enumeration value class for com.sap.iotservices.xsd.gatewaysdk.TokenKind.
	 * These enum values can be used as follows:
	 * 
	 * <pre>
	 * enum.toString(); // returns the string value of the enum
	 * enum.intValue(); // returns an int value, useful for switches
	 * // e.g., case Enum.INT_VALUE
	 * Enum.forString(s); // returns the enum value for a string
	 * Enum.forInt(i); // returns the enum value for an int
	 * </pre>
	 * 
	 * Enumeration objects are immutable singleton objects that
	 * can be compared using == object equality. They have no
	 * public constructor. See the constants defined within this
	 * class for all the valid values.
	 */
	static final class Enum extends org.apache.xmlbeans.StringEnumAbstractBase {
		/**
		 * Returns the enum value for a string, or null if none.
		 */
		public static Enum forString(java.lang.String s) {
			// Looks the string up in the table built below. For example, forString("LUT") yields
			// the entry with code 3, while a spelling absent from the table, such as "lut", yields
			// null, so callers must check the result before using it.
			return (Enum) table.forString(s);
		}

		/**
		 * Returns the enum value corresponding to an int, or null if none.
		 */
		public static Enum forInt(int i) {
			// Looks the code up in the same table. For example, forInt(19) yields the "rawdata"
			// entry, while any code outside 1 to 24, such as 0 or 25, yields null.
			return (Enum) table.forInt(i);
		}

		/**
		 * Private so that the table entries are the only instances; the superclass keeps the
		 * string and code that toString and intValue later return.
		 */
		private Enum(java.lang.String s, int i) {
			super(s, i);
		}

		/**
		 * The codes run from 1 to 24 without gaps and must stay unique, because the table finds
		 * entries by code, and readResolve depends on that lookup to recover the shared instance.
		 */
		static final int INT_CONST = 1;
		static final int INT_CONDITION = 2;
		static final int INT_LUT = 3;
		static final int INT_LOOP = 4;
		static final int INT_NO_MATCH = 5;
		static final int INT_LOOP_MAX_NUM = 6;
		static final int INT_SETTABLE_VALUE = 7;
		static final int INT_DATA_UPLOAD_CYCLE = 8;
		static final int INT_MAC = 9;
		static final int INT_ERROR_CODE = 10;
		static final int INT_COMMAND_ID = 11;
		static final int INT_START_TIME = 12;
		static final int INT_NSAP = 13;
		static final int INT_TSAP = 14;
		static final int INT_PROFILE_ID = 15;
		static final int INT_OBJECT_ID_HIGH = 16;
		static final int INT_OBJECT_ID_LOW = 17;
		static final int INT_DATA_TYPE = 18;
		static final int INT_RAWDATA = 19;
		static final int INT_PA_NID = 20;
		static final int INT_CHANNEL = 21;
		static final int INT_LOW_THRESHOLD = 22;
		static final int INT_HIGH_THRESHOLD = 23;
		static final int INT_MIN_DELTA = 24;

		/**
		 * Holds every allowed value. A new spelling needs an entry here, a matching INT_ code
		 * above, and the paired constants on the interface. Without the table entry, forString and
		 * forInt will not find it, and the interface constant will be null.
		 */
		public static final org.apache.xmlbeans.StringEnumAbstractBase.Table table = new org.apache.xmlbeans.StringEnumAbstractBase.Table(
				new Enum[] {

				new Enum("const", INT_CONST),

				new Enum("condition", INT_CONDITION),

				new Enum("LUT", INT_LUT),

				new Enum("loop", INT_LOOP),

				new Enum("noMatch", INT_NO_MATCH),

				new Enum("loopMaxNum", INT_LOOP_MAX_NUM),

				new Enum("settableValue", INT_SETTABLE_VALUE),

				new Enum("dataUploadCycle", INT_DATA_UPLOAD_CYCLE),

				new Enum("MAC", INT_MAC),

				new Enum("errorCode", INT_ERROR_CODE),

				new Enum("commandID", INT_COMMAND_ID),

				new Enum("startTime", INT_START_TIME),

				new Enum("NSAP", INT_NSAP),

				new Enum("TSAP", INT_TSAP),

				new Enum("profileID", INT_PROFILE_ID),

				new Enum("objectIDHigh", INT_OBJECT_ID_HIGH),

				new Enum("objectIDLow", INT_OBJECT_ID_LOW),

				new Enum("dataType", INT_DATA_TYPE),

				new Enum("rawdata", INT_RAWDATA),

				new Enum("PANid", INT_PA_NID),

				new Enum("channel", INT_CHANNEL),

				new Enum("lowThreshold", INT_LOW_THRESHOLD),

				new Enum("highThreshold", INT_HIGH_THRESHOLD),

				new Enum("minDelta", INT_MIN_DELTA), });
		/**
		 * Fixed so that serialized values stay readable while the class's fields and methods stay
		 * as they are.
		 */
		private static final long serialVersionUID = 1L;

		/**
		 * Deserialization would otherwise produce a separate Enum object. Returning the table's
		 * instance for the same code keeps == comparisons with the constants working after a
		 * serialization round trip.
		 */
		private java.lang.Object readResolve() {
			return forInt(intValue());
		}
	}
}
