/*
 * Describes an XML complex type that pairs a numeric code with a name taken from a closed list of
 * strings, and provides static creation and parsing for it. The code can be read and written
 * either as a long or as a ProxyObjType value, and the name either as a Name.Enum constant or as a
 * Name XML object. Name.Enum keeps one shared table that maps each allowed string to a fixed
 * integer. Every Name constant is looked up from that table, so each string has one Enum instance.
 * As in ProxyObjType, the static type fields are resolved once from the same type system, and each
 * Factory method passes them to the context type loader.
 */
package com.sap.iotservices.xsd.ws.proxy;

import java.io.IOException;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.StringEnumAbstractBase;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * Instances are XmlBeans XmlObjects, so the accessors below read and write the underlying XML. The
 * x-prefixed forms exchange typed XML objects that keep their schema type instead of plain Java
 * values.
 */
public interface ProxyObjTypeCode extends XmlObject {
	public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(
			ProxyObjTypeCode.class.getClassLoader(),
			"schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle(
			"proxyobjtypecode6e69type");

	/**
	 * Returns the code as a primitive long; xgetCode returns the same content as a ProxyObjType
	 * object.
	 */
	long getCode();

	ProxyObjType xgetCode();

	/**
	 * Writes the code from a long; xsetCode writes it from a ProxyObjType object instead.
	 */
	void setCode(long val);

	void xsetCode(ProxyObjType val);

	/**
	 * Returns the name as one of the table's Enum instances, so callers can compare it with the
	 * constants below or switch on its intValue().
	 */
	ProxyObjTypeCode.Name.Enum getName();

	/**
	 * Returns the name as an XML object of type Name, whose content is limited to the listed
	 * strings.
	 */
	ProxyObjTypeCode.Name xgetName();

	void setName(ProxyObjTypeCode.Name.Enum val);

	void xsetName(ProxyObjTypeCode.Name val);

	/**
	 * Each allowed string appears in four places that must agree: as an Enum constant here, as an
	 * INT_ constant here, as an INT_ constant in Enum, and as an entry in Enum.table. If they
	 * drift apart, lookups by string, lookups by int and switches on the INT_ values stop
	 * matching.
	 */
	public static interface Name extends XmlString {
		public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(
				ProxyObjTypeCode.Name.class.getClassLoader(),
				"schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle(
				"name92e2elemtype");
		/**
		 * Each constant is fetched from Enum.table by its exact, case-sensitive string. Reading
		 * the first one initialises Enum and builds the table, and a string missing from the table
		 * would leave its constant null.
		 */
		public static final Enum UNKNOWN = Enum.forString("unknown");
		public static final Enum ALARM = Enum.forString("alarm");
		public static final Enum APP_GARDEN = Enum.forString("appGarden");
		public static final Enum CLUSTER = Enum.forString("cluster");
		public static final Enum CLUSTER_CLUSTER_MEMB = Enum.forString("clusterClusterMemb");
		public static final Enum CLUSTER_CONF_MEMB = Enum.forString("clusterConfMemb");
		public static final Enum CLUSTER_LOG_MEMB = Enum.forString("clusterLogMemb");
		public static final Enum CLUSTER_PHYS_MEMB = Enum.forString("clusterPhysMemb");
		public static final Enum CONFIGURATION = Enum.forString("configuration");
		public static final Enum LINK = Enum.forString("link");
		public static final Enum LOG_ALARM_MEMB = Enum.forString("logAlarmMemb");
		public static final Enum LOG_NODE = Enum.forString("logNode");
		public static final Enum NETWORK = Enum.forString("network");
		public static final Enum PACKET = Enum.forString("packet");
		public static final Enum PHYS_NODE = Enum.forString("physNode");
		public static final Enum PLAT_USER = Enum.forString("platUser");
		public static final Enum PLAT_RULE = Enum.forString("platRule");
		public static final Enum STICKY = Enum.forString("sticky");
		public static final Enum PUB_END_POINT = Enum.forString("pubEndPoint");
		public static final Enum APP_SERVICE = Enum.forString("appService");
		public static final Enum CMD_HISTORY = Enum.forString("cmdHistory");
		public static final Enum RESOURCE_TEMPLATE = Enum.forString("resourceTemplate");
		public static final Enum CUSTOM_PROPERTY = Enum.forString("customProperty");
		public static final Enum CUSTOM_RELATION = Enum.forString("customRelation");
		public static final Enum ALLOWED_ROLES = Enum.forString("allowedRoles");
		public static final Enum CUSTOM_PROPERTY_VALUE = Enum.forString("customPropertyValue");
		public static final Enum PRE_PROCESSING_RULE = Enum.forString("preProcessingRule");
		public static final Enum ALARM_MEMBERSHIP = Enum.forString("alarmMembership");
		public static final Enum DIRECT_VALUE = Enum.forString("directValue");
		/**
		 * Integer codes for switching on Enum.intValue(). They start at 1 and follow the table's
		 * order; for example, "appGarden" is the third entry and INT_APP_GARDEN is 3.
		 */
		public static final int INT_UNKNOWN = 1;
		public static final int INT_ALARM = 2;
		public static final int INT_APP_GARDEN = 3;
		public static final int INT_CLUSTER = 4;
		public static final int INT_CLUSTER_CLUSTER_MEMB = 5;
		public static final int INT_CLUSTER_CONF_MEMB = 6;
		public static final int INT_CLUSTER_LOG_MEMB = 7;
		public static final int INT_CLUSTER_PHYS_MEMB = 8;
		public static final int INT_CONFIGURATION = 9;
		public static final int INT_LINK = 10;
		public static final int INT_LOG_ALARM_MEMB = 11;
		public static final int INT_LOG_NODE = 12;
		public static final int INT_NETWORK = 13;
		public static final int INT_PACKET = 14;
		public static final int INT_PHYS_NODE = 15;
		public static final int INT_PLAT_USER = 16;
		public static final int INT_PLAT_RULE = 17;
		public static final int INT_STICKY = 18;
		public static final int INT_PUB_END_POINT = 19;
		public static final int INT_APP_SERVICE = 20;
		public static final int INT_CMD_HISTORY = 21;
		public static final int INT_RESOURCE_TEMPLATE = 22;
		public static final int INT_CUSTOM_PROPERTY = 23;
		public static final int INT_CUSTOM_RELATION = 24;
		public static final int INT_ALLOWED_ROLES = 25;
		public static final int INT_CUSTOM_PROPERTY_VALUE = 26;
		public static final int INT_PRE_PROCESSING_RULE = 27;
		public static final int INT_ALARM_MEMBERSHIP = 28;
		public static final int INT_DIRECT_VALUE = 29;

		/**
		 * Returns the current value as the shared table instance, which callers can cast to
		 * Name.Enum.
		 */
		StringEnumAbstractBase enumValue();

		void set(StringEnumAbstractBase e);

		/**
		 * Name offers only creation methods, with no parsing. newValue builds a value through
		 * Name.type, and the newInstance forms go through the context type loader.
		 */
		public static final class Factory {
			public static ProxyObjTypeCode.Name newValue(Object obj) {
				return (ProxyObjTypeCode.Name) ProxyObjTypeCode.Name.type.newValue(obj);
			}

			public static ProxyObjTypeCode.Name newInstance() {
				return (ProxyObjTypeCode.Name) XmlBeans.getContextTypeLoader().newInstance(
						ProxyObjTypeCode.Name.type, null);
			}

			public static ProxyObjTypeCode.Name newInstance(XmlOptions options) {
				return (ProxyObjTypeCode.Name) XmlBeans.getContextTypeLoader().newInstance(
						ProxyObjTypeCode.Name.type, options);
			}

			private Factory() {
			}
		}

		/**
		 * Fixed set of string/int pairs for Name. The constructor is private, so the only
		 * instances are the 29 created for table.
		 */
		public static final class Enum extends StringEnumAbstractBase {
			/**
			 * Package-private copies of Name's public INT_ values; both sets must carry the same
			 * numbers that table assigns.
			 */
			static final int INT_UNKNOWN = 1;
			static final int INT_ALARM = 2;
			static final int INT_APP_GARDEN = 3;
			static final int INT_CLUSTER = 4;
			static final int INT_CLUSTER_CLUSTER_MEMB = 5;
			static final int INT_CLUSTER_CONF_MEMB = 6;
			static final int INT_CLUSTER_LOG_MEMB = 7;
			static final int INT_CLUSTER_PHYS_MEMB = 8;
			static final int INT_CONFIGURATION = 9;
			static final int INT_LINK = 10;
			static final int INT_LOG_ALARM_MEMB = 11;
			static final int INT_LOG_NODE = 12;
			static final int INT_NETWORK = 13;
			static final int INT_PACKET = 14;
			static final int INT_PHYS_NODE = 15;
			static final int INT_PLAT_USER = 16;
			static final int INT_PLAT_RULE = 17;
			static final int INT_STICKY = 18;
			static final int INT_PUB_END_POINT = 19;
			static final int INT_APP_SERVICE = 20;
			static final int INT_CMD_HISTORY = 21;
			static final int INT_RESOURCE_TEMPLATE = 22;
			static final int INT_CUSTOM_PROPERTY = 23;
			static final int INT_CUSTOM_RELATION = 24;
			static final int INT_ALLOWED_ROLES = 25;
			static final int INT_CUSTOM_PROPERTY_VALUE = 26;
			static final int INT_PRE_PROCESSING_RULE = 27;
			static final int INT_ALARM_MEMBERSHIP = 28;
			static final int INT_DIRECT_VALUE = 29;
			/**
			 * Built once when Enum is initialised. It indexes the entries by string for forString
			 * and by int for forInt, so each string and each int must be unique.
			 */
			public static final StringEnumAbstractBase.Table table = new StringEnumAbstractBase.Table(
					new Enum[] { new Enum("unknown", 1), new Enum("alarm", 2),
							new Enum("appGarden", 3), new Enum("cluster", 4),
							new Enum("clusterClusterMemb", 5), new Enum("clusterConfMemb", 6),
							new Enum("clusterLogMemb", 7), new Enum("clusterPhysMemb", 8),
							new Enum("configuration", 9), new Enum("link", 10),
							new Enum("logAlarmMemb", 11), new Enum("logNode", 12),
							new Enum("network", 13), new Enum("packet", 14),
							new Enum("physNode", 15), new Enum("platUser", 16),
							new Enum("platRule", 17), new Enum("sticky", 18),
							new Enum("pubEndPoint", 19), new Enum("appService", 20),
							new Enum("cmdHistory", 21), new Enum("resourceTemplate", 22),
							new Enum("customProperty", 23), new Enum("customRelation", 24),
							new Enum("allowedRoles", 25), new Enum("customPropertyValue", 26),
							new Enum("preProcessingRule", 27), new Enum("alarmMembership", 28),
							new Enum("directValue", 29) });

			/**
			 * A fixed serial id. Together with readResolve, it lets serialized constants be read
			 * back as the table's instances.
			 */
			private static final long serialVersionUID = 1L;

			/**
			 * Exact-match lookup by string. For example, "physNode" gives PHYS_NODE with intValue
			 * 15, while "PhysNode" matches no entry.
			 */
			public static Enum forString(String s) {
				return (Enum) table.forString(s);
			}

			/**
			 * Lookup by integer code. For example, forInt(15) returns the same instance as
			 * forString("physNode"), and no entry uses 0.
			 */
			public static Enum forInt(int i) {
				return (Enum) table.forInt(i);
			}

			/**
			 * The string and int go to StringEnumAbstractBase, which reports them through toString
			 * and intValue.
			 */
			private Enum(String s, int i) {
				super(s, i);
			}

			/**
			 * Java serialization calls this after a constant is read back. It swaps the new copy
			 * for the table's instance with the same int, so a deserialized ALARM is the very
			 * object Name.ALARM and == comparisons still hold.
			 */
			private Object readResolve() {
				return forInt(intValue());
			}
		}
	}

	/**
	 * Creation and parsing helpers for the whole code/name type; unlike Name.Factory, this class
	 * has no newValue. Each method passes ProxyObjTypeCode.type and XmlOptions (null means
	 * defaults) to the context type loader and casts the result.
	 */
	public final static class Factory {
		public static ProxyObjTypeCode newInstance() {
			return (ProxyObjTypeCode) XmlBeans.getContextTypeLoader().newInstance(ProxyObjTypeCode.type, null);
		}

		public static ProxyObjTypeCode newInstance(XmlOptions options) {
			return (ProxyObjTypeCode) XmlBeans.getContextTypeLoader().newInstance(ProxyObjTypeCode.type,
					options);
		}

		/**
		 * The overloads differ only in the source they read. Input that is malformed or cannot be
		 * read as this type raises XmlException, and the file, URL, stream and reader forms can
		 * also raise IOException.
		 */
		public static ProxyObjTypeCode parse(java.lang.String xmlAsString) throws XmlException {
			return (ProxyObjTypeCode) XmlBeans.getContextTypeLoader().parse(xmlAsString, ProxyObjTypeCode.type,
					null);
		}

		public static ProxyObjTypeCode parse(java.lang.String xmlAsString, XmlOptions options)
				throws XmlException {
			return (ProxyObjTypeCode) XmlBeans.getContextTypeLoader().parse(xmlAsString, ProxyObjTypeCode.type,
					options);
		}

		public static ProxyObjTypeCode parse(java.io.File file) throws XmlException, IOException {
			return (ProxyObjTypeCode) XmlBeans.getContextTypeLoader().parse(file, ProxyObjTypeCode.type, null);
		}

		public static ProxyObjTypeCode parse(java.io.File file, XmlOptions options)
				throws XmlException, IOException {
			return (ProxyObjTypeCode) XmlBeans.getContextTypeLoader().parse(file, ProxyObjTypeCode.type,
					options);
		}

		public static ProxyObjTypeCode parse(java.net.URL url) throws XmlException, IOException {
			return (ProxyObjTypeCode) XmlBeans.getContextTypeLoader().parse(url,
					ProxyObjTypeCode.type, null);
		}

		public static ProxyObjTypeCode parse(java.net.URL url, XmlOptions options)
				throws XmlException, IOException {
			return (ProxyObjTypeCode) XmlBeans.getContextTypeLoader().parse(url,
					ProxyObjTypeCode.type, options);
		}

		public static ProxyObjTypeCode parse(java.io.InputStream inputStream) throws XmlException,
				IOException {
			return (ProxyObjTypeCode) XmlBeans.getContextTypeLoader().parse(inputStream, ProxyObjTypeCode.type,
					null);
		}

		public static ProxyObjTypeCode parse(java.io.InputStream inputStream, XmlOptions options)
				throws XmlException, IOException {
			return (ProxyObjTypeCode) XmlBeans.getContextTypeLoader().parse(inputStream, ProxyObjTypeCode.type,
					options);
		}

		public static ProxyObjTypeCode parse(java.io.Reader reader) throws XmlException, IOException {
			return (ProxyObjTypeCode) XmlBeans.getContextTypeLoader().parse(reader, ProxyObjTypeCode.type, null);
		}

		public static ProxyObjTypeCode parse(java.io.Reader reader, XmlOptions options)
				throws XmlException, IOException {
			return (ProxyObjTypeCode) XmlBeans.getContextTypeLoader().parse(reader, ProxyObjTypeCode.type,
					options);
		}

		/**
		 * Reads from a StAX stream reader; these forms declare only XmlException.
		 */
		public static ProxyObjTypeCode parse(XMLStreamReader xmlStreamReader) throws XmlException {
			return (ProxyObjTypeCode) XmlBeans.getContextTypeLoader().parse(xmlStreamReader,
					ProxyObjTypeCode.type, null);
		}

		public static ProxyObjTypeCode parse(XMLStreamReader xmlStreamReader, XmlOptions options)
				throws XmlException {
			return (ProxyObjTypeCode) XmlBeans.getContextTypeLoader().parse(xmlStreamReader,
					ProxyObjTypeCode.type, options);
		}

		/**
		 * The XMLInputStream forms can also raise XMLStreamException from the event stream.
		 */
		public static ProxyObjTypeCode parse(XMLInputStream xmlInputStream) throws XmlException,
				XMLStreamException {
			return (ProxyObjTypeCode) XmlBeans.getContextTypeLoader().parse(xmlInputStream,
					ProxyObjTypeCode.type, null);
		}

		public static ProxyObjTypeCode parse(XMLInputStream xmlInputStream, XmlOptions options)
				throws XmlException, XMLStreamException {
			return (ProxyObjTypeCode) XmlBeans.getContextTypeLoader().parse(xmlInputStream,
					ProxyObjTypeCode.type, options);
		}

		/**
		 * Reads from an existing DOM node rather than from text.
		 */
		public static ProxyObjTypeCode parse(Node node) throws XmlException {
			return (ProxyObjTypeCode) XmlBeans.getContextTypeLoader().parse(node, ProxyObjTypeCode.type, null);
		}

		public static ProxyObjTypeCode parse(Node node, XmlOptions options)
				throws XmlException {
			return (ProxyObjTypeCode) XmlBeans.getContextTypeLoader().parse(node, ProxyObjTypeCode.type,
					options);
		}

		/**
		 * Wraps an event stream so that its events are validated against this type as they are
		 * consumed.
		 */
		public static XMLInputStream newValidatingXMLInputStream(
				XMLInputStream xmlInputStream) throws XmlException, XMLStreamException {
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xmlInputStream,
					ProxyObjTypeCode.type, null);
		}

		public static XMLInputStream newValidatingXMLInputStream(
				XMLInputStream xmlInputStream, XmlOptions options) throws XmlException,
				XMLStreamException {
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xmlInputStream,
					ProxyObjTypeCode.type, options);
		}

		/**
		 * The private constructor keeps Factory a holder of static methods only.
		 */
		private Factory() {
		}
	}
}
