/*
 * Defines a string-valued XML type whose values are the 32 tokens in the Enum table, each held as
 * one shared Enum instance with an int code from 1 to 32. The schema type handle is resolved once
 * when the interface is initialized, and every Factory method passes it to XmlBeans so that new,
 * converted or parsed values get this type. Callers can compare values by identity against the
 * interface constants, or switch on intValue() using the INT_ codes. Enum.forString and
 * Enum.forInt turn text or codes back into those instances through the shared table.
 */
package com.sap.iotservices.xsd;

/**
 * An XML dataType.
 *
 * This is an atomic type that is a restriction of xs:string.
 */
public interface DataType extends org.apache.xmlbeans.XmlString {
    /**
     * Asks XmlBeans for the type system registered under this interface's class loader and
     * resolves this type's handle in it; newValue and every Factory method use this value, so the
     * interface must initialize before any of them can run.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(DataType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("datatype4eedtype");
    
    /**
     * Each constant is looked up in Enum.table rather than constructed, so it is the very instance
     * the table returns for that string and == against a parsed value works; the first such access
     * initializes Enum, which builds the table before the lookup runs.
     */
    static final Enum EMPTY = Enum.forString("EMPTY");
    static final Enum UNKNOWN = Enum.forString("UNKNOWN");
    static final Enum VOID = Enum.forString("VOID");
    static final Enum BOOLEAN = Enum.forString("BOOLEAN");
    /**
     * The constant names with an X_ prefix differ from their tokens: X_INT_8 holds the entry for
     * "INT8", so look up by the quoted string, not the field name.
     */
    static final Enum X_INT_8 = Enum.forString("INT8");
    static final Enum X_INT_16 = Enum.forString("INT16");
    static final Enum X_INT_24 = Enum.forString("INT24");
    static final Enum X_INT_32 = Enum.forString("INT32");
    static final Enum X_INT_64 = Enum.forString("INT64");
    static final Enum UINT_8 = Enum.forString("UINT8");
    static final Enum UINT_16 = Enum.forString("UINT16");
    static final Enum UINT_24 = Enum.forString("UINT24");
    static final Enum UINT_32 = Enum.forString("UINT32");
    static final Enum BITMAP_8 = Enum.forString("Bitmap8");
    static final Enum BITMAP_16 = Enum.forString("Bitmap16");
    static final Enum BITMAP_24 = Enum.forString("Bitmap24");
    static final Enum BITMAP_32 = Enum.forString("Bitmap32");
    static final Enum SEMI_PREC = Enum.forString("Semi_prec");
    static final Enum SINGLE_PREC = Enum.forString("Single_prec");
    static final Enum DOUBLE_PREC = Enum.forString("Double_prec");
    static final Enum CHARACTER = Enum.forString("Character");
    static final Enum ASCII_STR = Enum.forString("ASCIIStr");
    static final Enum UNICODE_STR = Enum.forString("UNICODEStr");
    static final Enum TIME_OF_DAY = Enum.forString("TimeOfDay");
    static final Enum BYTE_BLOB = Enum.forString("ByteBlob");
    static final Enum REGISTER_64 = Enum.forString("REGISTER64");
    static final Enum REGISTER_32 = Enum.forString("REGISTER32");
    static final Enum REGISTER_16 = Enum.forString("REGISTER16");
    static final Enum REGISTER_8 = Enum.forString("REGISTER8");
    static final Enum MEASURE_TIMESTAMP = Enum.forString("measureTimestamp");
    static final Enum CUSTOM = Enum.forString("CUSTOM");
    static final Enum RESERVED = Enum.forString("RESERVED");
    
    /**
     * These copy Enum's codes, so each is a compile-time constant that can serve as a switch label
     * on enumValue().intValue(); because the value is inlined into callers, changing a code in
     * Enum needs callers recompiled.
     */
    static final int INT_EMPTY = Enum.INT_EMPTY;
    static final int INT_UNKNOWN = Enum.INT_UNKNOWN;
    static final int INT_VOID = Enum.INT_VOID;
    static final int INT_BOOLEAN = Enum.INT_BOOLEAN;
    static final int INT_X_INT_8 = Enum.INT_X_INT_8;
    static final int INT_X_INT_16 = Enum.INT_X_INT_16;
    static final int INT_X_INT_24 = Enum.INT_X_INT_24;
    static final int INT_X_INT_32 = Enum.INT_X_INT_32;
    static final int INT_X_INT_64 = Enum.INT_X_INT_64;
    static final int INT_UINT_8 = Enum.INT_UINT_8;
    static final int INT_UINT_16 = Enum.INT_UINT_16;
    static final int INT_UINT_24 = Enum.INT_UINT_24;
    static final int INT_UINT_32 = Enum.INT_UINT_32;
    static final int INT_BITMAP_8 = Enum.INT_BITMAP_8;
    static final int INT_BITMAP_16 = Enum.INT_BITMAP_16;
    static final int INT_BITMAP_24 = Enum.INT_BITMAP_24;
    static final int INT_BITMAP_32 = Enum.INT_BITMAP_32;
    static final int INT_SEMI_PREC = Enum.INT_SEMI_PREC;
    static final int INT_SINGLE_PREC = Enum.INT_SINGLE_PREC;
    static final int INT_DOUBLE_PREC = Enum.INT_DOUBLE_PREC;
    static final int INT_CHARACTER = Enum.INT_CHARACTER;
    static final int INT_ASCII_STR = Enum.INT_ASCII_STR;
    static final int INT_UNICODE_STR = Enum.INT_UNICODE_STR;
    static final int INT_TIME_OF_DAY = Enum.INT_TIME_OF_DAY;
    static final int INT_BYTE_BLOB = Enum.INT_BYTE_BLOB;
    static final int INT_REGISTER_64 = Enum.INT_REGISTER_64;
    static final int INT_REGISTER_32 = Enum.INT_REGISTER_32;
    static final int INT_REGISTER_16 = Enum.INT_REGISTER_16;
    static final int INT_REGISTER_8 = Enum.INT_REGISTER_8;
    static final int INT_MEASURE_TIMESTAMP = Enum.INT_MEASURE_TIMESTAMP;
    static final int INT_CUSTOM = Enum.INT_CUSTOM;
    static final int INT_RESERVED = Enum.INT_RESERVED;
    
    /**
     * Gets the value as an enum
     */
    org.apache.xmlbeans.StringEnumAbstractBase enumValue();
    
    /**
     * Sets the value from an enum
     */
    void set(org.apache.xmlbeans.StringEnumAbstractBase e);
    
    /**
     * Enumeration value class for com.sap.iotservices.xsd.DataType.
     */
    public static final class Enum extends org.apache.xmlbeans.StringEnumAbstractBase {
        /**
         * Returns the enum type for a given string.
         */
        public static com.sap.iotservices.xsd.DataType.Enum forString(java.lang.String s) {
            // Looks the string up in the shared table and casts the result to this Enum; the match
            // is on the exact token, so forString("INT16") returns the instance with intValue 6,
            // the same object as X_INT_16.
            return (com.sap.iotservices.xsd.DataType.Enum) table.forString(s);
        }

        /**
         * Returns the enum type for a given int.
         */
        public static com.sap.iotservices.xsd.DataType.Enum forInt(int i) {
            // Looks an entry up by its int code, for example forInt(24) returns the TimeOfDay
            // instance; codes start at 1, so 0 matches no entry in the table.
            return (com.sap.iotservices.xsd.DataType.Enum) table.forInt(i);
        }

        /**
         * Private, so the only instances are the 32 built in the table below; that keeps exactly
         * one object per token, which the identity comparisons and readResolve depend on.
         */
        private Enum(java.lang.String s, int i) {
            // The base class keeps the string and the code; they come back through toString() and
            // intValue().
            super(s, i);
        }

        /**
         * Codes run 1 to 32 with no gaps or repeats, one per table entry; a new token needs a
         * fresh code here, a matching table entry, and the Enum and int constants on the
         * interface, all in step.
         */
        static final int INT_EMPTY = 1;
        static final int INT_UNKNOWN = 2;
        static final int INT_VOID = 3;
        static final int INT_BOOLEAN = 4;
        static final int INT_X_INT_8 = 5;
        static final int INT_X_INT_16 = 6;
        static final int INT_X_INT_24 = 7;
        static final int INT_X_INT_32 = 8;
        static final int INT_X_INT_64 = 9;
        static final int INT_UINT_8 = 10;
        static final int INT_UINT_16 = 11;
        static final int INT_UINT_24 = 12;
        static final int INT_UINT_32 = 13;
        static final int INT_BITMAP_8 = 14;
        static final int INT_BITMAP_16 = 15;
        static final int INT_BITMAP_24 = 16;
        static final int INT_BITMAP_32 = 17;
        static final int INT_SEMI_PREC = 18;
        static final int INT_SINGLE_PREC = 19;
        static final int INT_DOUBLE_PREC = 20;
        static final int INT_CHARACTER = 21;
        static final int INT_ASCII_STR = 22;
        static final int INT_UNICODE_STR = 23;
        static final int INT_TIME_OF_DAY = 24;
        static final int INT_BYTE_BLOB = 25;
        static final int INT_REGISTER_64 = 26;
        static final int INT_REGISTER_32 = 27;
        static final int INT_REGISTER_16 = 28;
        static final int INT_REGISTER_8 = 29;
        static final int INT_MEASURE_TIMESTAMP = 30;
        static final int INT_CUSTOM = 31;
        static final int INT_RESERVED = 32;

        /**
         * Builds the lookup used by forString and forInt from this array; each entry pairs a token
         * with its code, and since the codes are compile-time constants they are already set when
         * this initializer runs.
         */
        public static final org.apache.xmlbeans.StringEnumAbstractBase.Table table =
            new org.apache.xmlbeans.StringEnumAbstractBase.Table
        (
            new com.sap.iotservices.xsd.DataType.Enum[]
            {
                new com.sap.iotservices.xsd.DataType.Enum("EMPTY", INT_EMPTY),
                new com.sap.iotservices.xsd.DataType.Enum("UNKNOWN", INT_UNKNOWN),
                new com.sap.iotservices.xsd.DataType.Enum("VOID", INT_VOID),
                new com.sap.iotservices.xsd.DataType.Enum("BOOLEAN", INT_BOOLEAN),
                new com.sap.iotservices.xsd.DataType.Enum("INT8", INT_X_INT_8),
                new com.sap.iotservices.xsd.DataType.Enum("INT16", INT_X_INT_16),
                new com.sap.iotservices.xsd.DataType.Enum("INT24", INT_X_INT_24),
                new com.sap.iotservices.xsd.DataType.Enum("INT32", INT_X_INT_32),
                new com.sap.iotservices.xsd.DataType.Enum("INT64", INT_X_INT_64),
                new com.sap.iotservices.xsd.DataType.Enum("UINT8", INT_UINT_8),
                new com.sap.iotservices.xsd.DataType.Enum("UINT16", INT_UINT_16),
                new com.sap.iotservices.xsd.DataType.Enum("UINT24", INT_UINT_24),
                new com.sap.iotservices.xsd.DataType.Enum("UINT32", INT_UINT_32),
                new com.sap.iotservices.xsd.DataType.Enum("Bitmap8", INT_BITMAP_8),
                new com.sap.iotservices.xsd.DataType.Enum("Bitmap16", INT_BITMAP_16),
                new com.sap.iotservices.xsd.DataType.Enum("Bitmap24", INT_BITMAP_24),
                new com.sap.iotservices.xsd.DataType.Enum("Bitmap32", INT_BITMAP_32),
                new com.sap.iotservices.xsd.DataType.Enum("Semi_prec", INT_SEMI_PREC),
                new com.sap.iotservices.xsd.DataType.Enum("Single_prec", INT_SINGLE_PREC),
                new com.sap.iotservices.xsd.DataType.Enum("Double_prec", INT_DOUBLE_PREC),
                new com.sap.iotservices.xsd.DataType.Enum("Character", INT_CHARACTER),
                new com.sap.iotservices.xsd.DataType.Enum("ASCIIStr", INT_ASCII_STR),
                new com.sap.iotservices.xsd.DataType.Enum("UNICODEStr", INT_UNICODE_STR),
                new com.sap.iotservices.xsd.DataType.Enum("TimeOfDay", INT_TIME_OF_DAY),
                new com.sap.iotservices.xsd.DataType.Enum("ByteBlob", INT_BYTE_BLOB),
                new com.sap.iotservices.xsd.DataType.Enum("REGISTER64", INT_REGISTER_64),
                new com.sap.iotservices.xsd.DataType.Enum("REGISTER32", INT_REGISTER_32),
                new com.sap.iotservices.xsd.DataType.Enum("REGISTER16", INT_REGISTER_16),
                new com.sap.iotservices.xsd.DataType.Enum("REGISTER8", INT_REGISTER_8),
                new com.sap.iotservices.xsd.DataType.Enum("measureTimestamp", INT_MEASURE_TIMESTAMP),
                new com.sap.iotservices.xsd.DataType.Enum("CUSTOM", INT_CUSTOM),
                new com.sap.iotservices.xsd.DataType.Enum("RESERVED", INT_RESERVED),
            }
        );
        /**
         * Fixes the serialization version so streams written earlier still read back; changing it
         * makes those streams fail to deserialize.
         */
        private static final long serialVersionUID = 1L;
        /**
         * On deserialization, swaps the freshly read object for the table's canonical instance
         * with the same code, so a deserialized BOOLEAN is still == to DataType.BOOLEAN.
         */
        private java.lang.Object readResolve() { return forInt(intValue()); } 
    }
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    public static final class Factory {
        /**
         * Creates an empty instance of this type through the context type loader; the null
         * argument means default options.
         */
        public static com.sap.iotservices.xsd.DataType newInstance() {
          return (com.sap.iotservices.xsd.DataType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, null );
        }

        /**
         * Same as the no-argument form, but the given XmlOptions control how the instance is
         * created.
         */
        public static com.sap.iotservices.xsd.DataType newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (com.sap.iotservices.xsd.DataType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, options );
        }

        /**
         * Converts a Java object into a value of this type through the schema type itself rather
         * than the context type loader, then casts the result to DataType.
         */
        public static com.sap.iotservices.xsd.DataType newValue(java.lang.Object o) {
           return (com.sap.iotservices.xsd.DataType) type.newValue( o );
        }

        /** @param xmlAsString the string value to parse */
        public static com.sap.iotservices.xsd.DataType parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Parses XML text against this type and casts the result; malformed input raises
          // XmlException instead of returning a value.
          return (com.sap.iotservices.xsd.DataType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null );
        }

        /** @param xmlAsString the string value to parse */
        public static com.sap.iotservices.xsd.DataType parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // Same parse of XML text, with options passed through to the loader.
          return (com.sap.iotservices.xsd.DataType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options );
        }

        /** @param file the file from which to load an xml document */
        public static com.sap.iotservices.xsd.DataType parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads and parses the file's contents against this type; a read failure raises
          // IOException and bad XML raises XmlException.
          return (com.sap.iotservices.xsd.DataType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, null );
        }

        /** @param file the file from which to load an xml document */
        public static com.sap.iotservices.xsd.DataType parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // File parse with caller-supplied options.
          return (com.sap.iotservices.xsd.DataType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, options );
        }

        public static com.sap.iotservices.xsd.DataType parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Loads the document from the URL and parses it against this type, with the same two
          // failure paths as the file form.
          return (com.sap.iotservices.xsd.DataType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, null );
        }

        public static com.sap.iotservices.xsd.DataType parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // URL parse with caller-supplied options.
          return (com.sap.iotservices.xsd.DataType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, options );
        }

        /** @param is the InputStream from which to load an xml document */
        public static com.sap.iotservices.xsd.DataType parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Parses bytes from the stream, so the character encoding is left to the parser rather
          // than fixed by the caller.
          return (com.sap.iotservices.xsd.DataType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, null );
        }

        /** @param is the InputStream from which to load an xml document */
        public static com.sap.iotservices.xsd.DataType parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // InputStream parse with caller-supplied options.
          return (com.sap.iotservices.xsd.DataType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, options );
        }

        /** @param r the Reader from which to load an xml document */
        public static com.sap.iotservices.xsd.DataType parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Parses characters from the Reader, whose character decoding is already done before
          // parsing starts.
          return (com.sap.iotservices.xsd.DataType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, null );
        }

        /** @param r the Reader from which to load an xml document */
        public static com.sap.iotservices.xsd.DataType parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reader parse with caller-supplied options.
          return (com.sap.iotservices.xsd.DataType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, options );
        }

        public static com.sap.iotservices.xsd.DataType parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          // Builds the value from a StAX reader's events; this overload declares only
          // XmlException.
          return (com.sap.iotservices.xsd.DataType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, null );
        }

        public static com.sap.iotservices.xsd.DataType parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // StAX parse with caller-supplied options.
          return (com.sap.iotservices.xsd.DataType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, options );
        }

        public static com.sap.iotservices.xsd.DataType parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          // Builds the value from an existing DOM node instead of reading raw text.
          return (com.sap.iotservices.xsd.DataType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, null );
        }

        public static com.sap.iotservices.xsd.DataType parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // DOM parse with caller-supplied options.
          return (com.sap.iotservices.xsd.DataType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, options );
        }

        public static com.sap.iotservices.xsd.DataType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Parses from XmlBeans' own XMLInputStream; its stream errors surface as
          // XMLStreamException alongside XmlException.
          return (com.sap.iotservices.xsd.DataType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, null );
        }

        public static com.sap.iotservices.xsd.DataType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // XMLInputStream parse with caller-supplied options.
          return (com.sap.iotservices.xsd.DataType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, options );
        }

        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Returns a wrapper around the given stream that checks its events against this type as
          // they are read, rather than building a value.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null );
        }

        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Validating wrapper with caller-supplied options.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options );
        }

        /**
         * Private so no Factory object can be made; its methods are all static.
         */
        private Factory() {} // No instance of this class allowed
    }
}
