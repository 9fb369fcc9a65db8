package com.sap.iotservices.xsd.config;

import java.io.IOException;

import org.apache.xmlbeans.StringEnumAbstractBase;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;

/**
 * A document containing one remotingStrategy element.
 *
 * This is a complex type.
 */
public interface RemotingStrategyDocument extends XmlObject {
    /**
     * The schema type is resolved once, at interface initialization, from the compiled type system
     * on this class loader. Every factory method below depends on this constant.
     */
    org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType) XmlBeans.typeSystemForClassLoader(RemotingStrategyDocument.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("remotingstrategybe46doctype");

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory {
        /**
         * Creates an empty remotingStrategy document through the calling thread's context type
         * loader.
         */
        public static com.sap.iotservices.xsd.config.RemotingStrategyDocument newInstance() {
            return (com.sap.iotservices.xsd.config.RemotingStrategyDocument) XmlBeans.getContextTypeLoader().newInstance(
                    com.sap.iotservices.xsd.config.RemotingStrategyDocument.type, null);
        }

        public static com.sap.iotservices.xsd.config.RemotingStrategyDocument newInstance(XmlOptions options) {
            return (com.sap.iotservices.xsd.config.RemotingStrategyDocument) XmlBeans.getContextTypeLoader().newInstance(
                    com.sap.iotservices.xsd.config.RemotingStrategyDocument.type, options);
        }

        /** @param xmlAsString the string value to parse */
        public static com.sap.iotservices.xsd.config.RemotingStrategyDocument parse(java.lang.String xmlAsString) throws XmlException {
            // Parses the text as this document type. Malformed XML raises XmlException.
            return (com.sap.iotservices.xsd.config.RemotingStrategyDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString,
                    com.sap.iotservices.xsd.config.RemotingStrategyDocument.type, null);
        }

        /** @param xmlAsString the string value to parse */
        public static com.sap.iotservices.xsd.config.RemotingStrategyDocument parse(java.lang.String xmlAsString, XmlOptions options)
                throws XmlException {
            return (com.sap.iotservices.xsd.config.RemotingStrategyDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString,
                    com.sap.iotservices.xsd.config.RemotingStrategyDocument.type, options);
        }

        /** @param file the file from which to load an xml document */
        public static com.sap.iotservices.xsd.config.RemotingStrategyDocument parse(java.io.File file) throws XmlException, IOException {
            // Reads from the file. I/O failures surface as IOException, and XML errors surface as
            // XmlException.
            return (com.sap.iotservices.xsd.config.RemotingStrategyDocument) XmlBeans.getContextTypeLoader().parse(file,
                    com.sap.iotservices.xsd.config.RemotingStrategyDocument.type, null);
        }

        /** @param file the file from which to load an xml document */
        public static com.sap.iotservices.xsd.config.RemotingStrategyDocument parse(java.io.File file, XmlOptions options) throws XmlException, IOException {
            return (com.sap.iotservices.xsd.config.RemotingStrategyDocument) XmlBeans.getContextTypeLoader().parse(file,
                    com.sap.iotservices.xsd.config.RemotingStrategyDocument.type, options);
        }

        /** @param u the URL from which to load an xml document */
        public static com.sap.iotservices.xsd.config.RemotingStrategyDocument parse(java.net.URL u) throws XmlException, IOException {
            // Loads from the URL. Access failures appear as IOException.
            return (com.sap.iotservices.xsd.config.RemotingStrategyDocument) XmlBeans.getContextTypeLoader().parse(u,
                    com.sap.iotservices.xsd.config.RemotingStrategyDocument.type, null);
        }

        /** @param u the URL from which to load an xml document */
        public static com.sap.iotservices.xsd.config.RemotingStrategyDocument parse(java.net.URL u, XmlOptions options) throws XmlException, IOException {
            return (com.sap.iotservices.xsd.config.RemotingStrategyDocument) XmlBeans.getContextTypeLoader().parse(u,
                    com.sap.iotservices.xsd.config.RemotingStrategyDocument.type, options);
        }

        /** @param is the InputStream from which to load an xml document */
        public static com.sap.iotservices.xsd.config.RemotingStrategyDocument parse(java.io.InputStream is) throws XmlException, IOException {
            // Closing the stream stays with the caller.
            return (com.sap.iotservices.xsd.config.RemotingStrategyDocument) XmlBeans.getContextTypeLoader().parse(is,
                    com.sap.iotservices.xsd.config.RemotingStrategyDocument.type, null);
        }

        /** @param is the InputStream from which to load an xml document */
        public static com.sap.iotservices.xsd.config.RemotingStrategyDocument parse(java.io.InputStream is, XmlOptions options) throws XmlException, IOException {
            return (com.sap.iotservices.xsd.config.RemotingStrategyDocument) XmlBeans.getContextTypeLoader().parse(is,
                    com.sap.iotservices.xsd.config.RemotingStrategyDocument.type, options);
        }

        /** @param r the Reader from which to load an xml document */
        public static com.sap.iotservices.xsd.config.RemotingStrategyDocument parse(java.io.Reader r) throws XmlException, IOException {
            // The characters arrive already decoded, so the XML encoding declaration has no effect
            // on how they are read.
            return (com.sap.iotservices.xsd.config.RemotingStrategyDocument) XmlBeans.getContextTypeLoader().parse(r,
                    com.sap.iotservices.xsd.config.RemotingStrategyDocument.type, null);
        }

        /** @param r the Reader from which to load an xml document */
        public static com.sap.iotservices.xsd.config.RemotingStrategyDocument parse(java.io.Reader r, XmlOptions options) throws XmlException, IOException {
            return (com.sap.iotservices.xsd.config.RemotingStrategyDocument) XmlBeans.getContextTypeLoader().parse(r,
                    com.sap.iotservices.xsd.config.RemotingStrategyDocument.type, options);
        }

        /** @param sr the XMLStreamReader from which to load an xml document */
        public static com.sap.iotservices.xsd.config.RemotingStrategyDocument parse(javax.xml.stream.XMLStreamReader sr) throws XmlException {
            // Parsing starts at the reader's current position.
            return (com.sap.iotservices.xsd.config.RemotingStrategyDocument) XmlBeans.getContextTypeLoader().parse(sr,
                    com.sap.iotservices.xsd.config.RemotingStrategyDocument.type, null);
        }

        /** @param sr the XMLStreamReader from which to load an xml document */
        public static com.sap.iotservices.xsd.config.RemotingStrategyDocument parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (com.sap.iotservices.xsd.config.RemotingStrategyDocument) XmlBeans.getContextTypeLoader().parse(sr,
                    com.sap.iotservices.xsd.config.RemotingStrategyDocument.type, options);
        }

        /** @param node the Node from which to load an xml document */
        public static com.sap.iotservices.xsd.config.RemotingStrategyDocument parse(org.w3c.dom.Node node) throws XmlException {
            // Binds an existing DOM node to this type.
            return (com.sap.iotservices.xsd.config.RemotingStrategyDocument) XmlBeans.getContextTypeLoader().parse(node,
                    com.sap.iotservices.xsd.config.RemotingStrategyDocument.type, null);
        }

        /** @param node the Node from which to load an xml document */
        public static com.sap.iotservices.xsd.config.RemotingStrategyDocument parse(org.w3c.dom.Node node, XmlOptions options) throws XmlException {
            return (com.sap.iotservices.xsd.config.RemotingStrategyDocument) XmlBeans.getContextTypeLoader().parse(node,
                    com.sap.iotservices.xsd.config.RemotingStrategyDocument.type, options);
        }

        /**
         * Parses from an XmlBeans XMLInputStream. Errors from that stream are passed on as
         * XMLStreamException.
         */
        public static com.sap.iotservices.xsd.config.RemotingStrategyDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis)
                throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (com.sap.iotservices.xsd.config.RemotingStrategyDocument) XmlBeans.getContextTypeLoader().parse(xis,
                    com.sap.iotservices.xsd.config.RemotingStrategyDocument.type, null);
        }

        public static com.sap.iotservices.xsd.config.RemotingStrategyDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options)
                throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (com.sap.iotservices.xsd.config.RemotingStrategyDocument) XmlBeans.getContextTypeLoader().parse(xis,
                    com.sap.iotservices.xsd.config.RemotingStrategyDocument.type, options);
        }

        /**
         * Returns a wrapping stream that checks events against this document type. No object is
         * built.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis)
                throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis,
                    com.sap.iotservices.xsd.config.RemotingStrategyDocument.type, null);
        }

        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis,
                XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis,
                    com.sap.iotservices.xsd.config.RemotingStrategyDocument.type, options);
        }

        /**
         * The private constructor keeps this holder of static methods from being instantiated.
         */
        private Factory() {
        } // No instance of this class allowed
    }

    /**
     * Gets the "remotingStrategy" element
     */
    RemotingStrategyDocument.RemotingStrategy getRemotingStrategy();

    /**
     * Sets the "remotingStrategy" element
     */
    void setRemotingStrategy(RemotingStrategyDocument.RemotingStrategy remotingStrategy);

    /**
     * Appends and returns a new empty "remotingStrategy" element
     */
    RemotingStrategyDocument.RemotingStrategy addNewRemotingStrategy();

    /**
     * An XML remotingStrategy element.
     *
     * This is a complex type.
     */
    public interface RemotingStrategy extends XmlObject {
        /**
         * Uses the same type system name as the document type, so both must come from one compiled
         * schema.
         */
        org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType) XmlBeans.typeSystemForClassLoader(RemotingStrategy.class.getClassLoader(),
                "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("remotingstrategy09d4elemtype");

        /**
         * A factory class with static methods for creating instances
         * of this type.
         */

        public static final class Factory {
            /**
             * Creates a detached element with no child values set. Attach it with
             * setRemotingStrategy or addNewRemotingStrategy.
             */
            public static com.sap.iotservices.xsd.config.RemotingStrategyDocument.RemotingStrategy newInstance() {
                return (com.sap.iotservices.xsd.config.RemotingStrategyDocument.RemotingStrategy) XmlBeans.getContextTypeLoader().newInstance(
                        com.sap.iotservices.xsd.config.RemotingStrategyDocument.RemotingStrategy.type, null);
            }

            public static com.sap.iotservices.xsd.config.RemotingStrategyDocument.RemotingStrategy newInstance(XmlOptions options) {
                return (com.sap.iotservices.xsd.config.RemotingStrategyDocument.RemotingStrategy) XmlBeans.getContextTypeLoader().newInstance(
                        com.sap.iotservices.xsd.config.RemotingStrategyDocument.RemotingStrategy.type, options);
            }

            /**
             * The private constructor keeps this holder of static methods from being instantiated.
             */
            private Factory() {
            } // No instance of this class allowed
        }

        /**
         * Gets the "strategy" element
         */
        RemotingStrategyDocument.RemotingStrategy.Strategy.Enum getStrategy();

        /**
         * Gets (as xml) the "strategy" element
         */
        RemotingStrategyDocument.RemotingStrategy.Strategy xgetStrategy();

        /**
         * Sets the "strategy" element
         */
        void setStrategy(RemotingStrategyDocument.RemotingStrategy.Strategy.Enum strategy);

        /**
         * Sets (as xml) the "strategy" element
         */
        void xsetStrategy(RemotingStrategyDocument.RemotingStrategy.Strategy strategy);

        /**
         * Gets the "timespan" element
         */
        long getTimespan();

        /**
         * Gets (as xml) the "timespan" element
         */
        org.apache.xmlbeans.XmlLong xgetTimespan();

        /**
         * True if has "timespan" element
         */
        boolean isSetTimespan();

        /**
         * Sets the "timespan" element
         */
        void setTimespan(long timespan);

        /**
         * Sets (as xml) the "timespan" element
         */
        void xsetTimespan(org.apache.xmlbeans.XmlLong timespan);

        /**
         * Unsets the "timespan" element
         */
        void unsetTimespan();

        /**
         * Gets the "initialDelay" element
         */
        long getInitialDelay();

        /**
         * Gets (as xml) the "initialDelay" element
         */
        org.apache.xmlbeans.XmlLong xgetInitialDelay();

        /**
         * True if has "initialDelay" element
         */
        boolean isSetInitialDelay();

        /**
         * Sets the "initialDelay" element
         */
        void setInitialDelay(long initialDelay);

        /**
         * Sets (as xml) the "initialDelay" element
         */
        void xsetInitialDelay(org.apache.xmlbeans.XmlLong initialDelay);

        /**
         * Unsets the "initialDelay" element
         */
        void unsetInitialDelay();

        /**
         * Gets the "exactTime" element
         */
        long getExactTime();

        /**
         * Gets (as xml) the "exactTime" element
         */
        org.apache.xmlbeans.XmlLong xgetExactTime();

        /**
         * True if has "exactTime" element
         */
        boolean isSetExactTime();

        /**
         * Sets the "exactTime" element
         */
        void setExactTime(long exactTime);

        /**
         * Sets (as xml) the "exactTime" element
         */
        void xsetExactTime(org.apache.xmlbeans.XmlLong exactTime);

        /**
         * Unsets the "exactTime" element
         */
        void unsetExactTime();

        /**
         * Gets the "channelActiveTime" element
         */
        long getChannelActiveTime();

        /**
         * Gets (as xml) the "channelActiveTime" element
         */
        org.apache.xmlbeans.XmlLong xgetChannelActiveTime();

        /**
         * True if has "channelActiveTime" element
         */
        boolean isSetChannelActiveTime();

        /**
         * Sets the "channelActiveTime" element
         */
        void setChannelActiveTime(long channelActiveTime);

        /**
         * Sets (as xml) the "channelActiveTime" element
         */
        void xsetChannelActiveTime(org.apache.xmlbeans.XmlLong channelActiveTime);

        /**
         * Unsets the "channelActiveTime" element
         */
        void unsetChannelActiveTime();

        /**
         * Gets the "maxVolatility" element
         */
        int getMaxVolatility();

        /**
         * Gets (as xml) the "maxVolatility" element
         */
        org.apache.xmlbeans.XmlInt xgetMaxVolatility();

        /**
         * True if has "maxVolatility" element
         */
        boolean isSetMaxVolatility();

        /**
         * Sets the "maxVolatility" element
         */
        void setMaxVolatility(int maxVolatility);

        /**
         * Sets (as xml) the "maxVolatility" element
         */
        void xsetMaxVolatility(org.apache.xmlbeans.XmlInt maxVolatility);

        /**
         * Unsets the "maxVolatility" element
         */
        void unsetMaxVolatility();

        /**
         * Gets the "randomize" element
         */
        boolean getRandomize();

        /**
         * Gets (as xml) the "randomize" element
         */
        org.apache.xmlbeans.XmlBoolean xgetRandomize();

        /**
         * True if has "randomize" element
         */
        boolean isSetRandomize();

        /**
         * Sets the "randomize" element
         */
        void setRandomize(boolean randomize);

        /**
         * Sets (as xml) the "randomize" element
         */
        void xsetRandomize(org.apache.xmlbeans.XmlBoolean randomize);

        /**
         * Unsets the "randomize" element
         */
        void unsetRandomize();

        /**
         * An XML strategy element.
         *
         * This is an atomic type that is a restriction of XmlString.
         */
        public interface Strategy extends XmlString {
            /**
             * This is a string type restricted to the four values declared below.
             */
            org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType) XmlBeans.typeSystemForClassLoader(Strategy.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("strategy0763elemtype");

            /**
             * Returns the value as an enum constant of this type.
             */
            StringEnumAbstractBase enumValue();

            void set(StringEnumAbstractBase e);

            /**
             * These constants are the same instances held in Enum.table, so they can be compared
             * with ==.
             */
            static final Enum SERVER_PUSH = Enum.forString("SERVER_PUSH");
            static final Enum TRIGGER = Enum.forString("TRIGGER");
            static final Enum PERIODIC_POLLING = Enum.forString("PERIODIC_POLLING");
            static final Enum SCHEDULED_POLLING = Enum.forString("SCHEDULED_POLLING");

            /**
             * The int codes mirror Enum's codes so they can be used in switch statements. They
             * must stay equal to the codes given in the table.
             */
            static final int INT_SERVER_PUSH = Enum.INT_SERVER_PUSH;
            static final int INT_TRIGGER = Enum.INT_TRIGGER;
            static final int INT_PERIODIC_POLLING = Enum.INT_PERIODIC_POLLING;
            static final int INT_SCHEDULED_POLLING = Enum.INT_SCHEDULED_POLLING;

            /**
             * Enumeration value class for com.sap.iotservices.xsd.config.RemotingStrategyDocument$RemotingStrategy$Strategy.
             * These enum values can be used as follows:
             * <pre>
             * enum.toString(); // returns the string value of the enum
             * enum.intValue(); // returns an int value, useful for switches
             * // e.g., case Enum.INT_SERVER_PUSH
             * Enum.forString(s); // returns the enum value for a string
             * Enum.forInt(i); // returns the enum value for an int
             * </pre>
             * Enumeration objects are immutable singleton objects that
             * can be compared using == object equality. They have no
             * public constructor. See the constant declarations
             * within this class for all the valid values.
             */
            static final class Enum extends StringEnumAbstractBase {
                /**
                 * Returns the enum value for a string, or null if none.
                 */
                public static Enum forString(java.lang.String s) {
                    // An unknown string returns null rather than throwing, so callers must check
                    // the result.
                    return (Enum) table.forString(s);
                }

                /**
                 * Returns the enum value corresponding to an int, or null if none.
                 */
                public static Enum forInt(int i) {
                    // Any code outside 1 to 4 returns null.
                    return (Enum) table.forInt(i);
                }

                /**
                 * The constructor is private, so the four table entries are the only instances.
                 */
                private Enum(java.lang.String s, int i) {
                    super(s, i);
                }

                /**
                 * Each code is the int form of one value and is paired with it in the table below.
                 * Changing a code also changes what forInt and intValue return for that value.
                 */
                static final int INT_SERVER_PUSH = 1;
                static final int INT_TRIGGER = 2;
                static final int INT_PERIODIC_POLLING = 3;
                static final int INT_SCHEDULED_POLLING = 4;

                /**
                 * This table is the single registry of instances. forString and forInt look up
                 * these four objects, which is why equality by identity holds.
                 */
                public static final org.apache.xmlbeans.StringEnumAbstractBase.Table table = new org.apache.xmlbeans.StringEnumAbstractBase.Table(
                        new Enum[] { new Enum("SERVER_PUSH", INT_SERVER_PUSH), new Enum("TRIGGER", INT_TRIGGER),
                                new Enum("PERIODIC_POLLING", INT_PERIODIC_POLLING), new Enum("SCHEDULED_POLLING", INT_SCHEDULED_POLLING), });
                private static final long serialVersionUID = 1L;

                /**
                 * After deserialization the copy is swapped for the table's instance with the same
                 * code, so == comparisons keep working.
                 */
                private java.lang.Object readResolve() {
                    return forInt(intValue());
                }
            }

            /**
             * A factory class with static methods for creating instances
             * of this type.
             */

            public static final class Factory {
                /**
                 * Converts the given object to a value of this restricted string type, using the
                 * schema type's own conversion.
                 */
                public static com.sap.iotservices.xsd.config.RemotingStrategyDocument.RemotingStrategy.Strategy newValue(java.lang.Object obj) {
                    return (com.sap.iotservices.xsd.config.RemotingStrategyDocument.RemotingStrategy.Strategy) type.newValue(obj);
                }

                /**
                 * Creates an unset strategy value of this type.
                 */
                public static com.sap.iotservices.xsd.config.RemotingStrategyDocument.RemotingStrategy.Strategy newInstance() {
                    return (com.sap.iotservices.xsd.config.RemotingStrategyDocument.RemotingStrategy.Strategy) XmlBeans.getContextTypeLoader().newInstance(
                            com.sap.iotservices.xsd.config.RemotingStrategyDocument.RemotingStrategy.Strategy.type, null);
                }

                public static com.sap.iotservices.xsd.config.RemotingStrategyDocument.RemotingStrategy.Strategy newInstance(XmlOptions options) {
                    return (com.sap.iotservices.xsd.config.RemotingStrategyDocument.RemotingStrategy.Strategy) XmlBeans.getContextTypeLoader().newInstance(
                            com.sap.iotservices.xsd.config.RemotingStrategyDocument.RemotingStrategy.Strategy.type, options);
                }

                /**
                 * The private constructor keeps this holder of static methods from being
                 * instantiated.
                 */
                private Factory() {
                } // No instance of this class allowed
            }
        }
    }
}
