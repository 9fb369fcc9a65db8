/*
 * Models a string-valued XML schema type limited to two values, BASIC_AUTH and CLIENT_CERTIFICATE,
 * and gives ways to create or parse instances with Apache XmlBeans. Each value exists both as a
 * typed Enum object and as an int code, and the table inside Enum ties the two together so lookups
 * by name or by code return the same shared objects. enumValue and set let a caller read or change
 * the value as an Enum rather than as raw text. The Factory builds values from Java objects, empty
 * instances or parsed XML, always against the schema type resolved from the class loader when the
 * interface is initialised.
 */
package com.sap.iotservices.xsd.config;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.StringEnumAbstractBase;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

public interface Authentication extends XmlString {
	public static final SchemaType type = (SchemaType) XmlBeans
			.typeSystemForClassLoader(
					Authentication.class.getClassLoader(),
					"schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("authentication5b58type");
	/**
	 * These constants come from Enum.forString, which reads the table; Java initialises the Enum
	 * class, and with it the table, before forString runs, so both lookups find their entries.
	 */
	Enum BASIC_AUTH = Enum.forString("BASIC_AUTH");
	Enum CLIENT_CERTIFICATE = Enum.forString("CLIENT_CERTIFICATE");
	/**
	 * These int codes repeat Enum's own codes and must stay equal to the numbers passed to the
	 * Enum constructor in the table, so that a switch on intValue() matches them; for example
	 * BASIC_AUTH.intValue() is 1, equal to INT_BASIC_AUTH.
	 */
	int INT_BASIC_AUTH = 1;
	int INT_CLIENT_CERTIFICATE = 2;

	/**
	 * Returns the current value as the shared enum object, which can be cast to
	 * Authentication.Enum and compared with == against BASIC_AUTH or CLIENT_CERTIFICATE.
	 */
	StringEnumAbstractBase enumValue();

	void set(StringEnumAbstractBase e);

	public static final class Enum extends StringEnumAbstractBase {
		static final int INT_BASIC_AUTH = 1;
		static final int INT_CLIENT_CERTIFICATE = 2;

		/**
		 * Looks the name up in the table and needs an exact match; for example
		 * forString("BASIC_AUTH") returns the BASIC_AUTH constant.
		 */
		public static Enum forString(String s) {
			return (Enum) table.forString(s);
		}

		/**
		 * Looks the code up in the table, so forInt(2) returns CLIENT_CERTIFICATE; the valid codes
		 * are the ones given to the constructor, 1 and 2.
		 */
		public static Enum forInt(int i) {
			return (Enum) table.forInt(i);
		}

		/**
		 * Private, so the two instances built in the table are the only ones created in code,
		 * which lets constants be compared by identity.
		 */
		private Enum(String s, int i) {
			super(s, i);
		}

		/**
		 * Each entry pairs a name with its code and the table indexes entries by these codes, so a
		 * new value needs a new distinct code plus matching INT_ constants here and in the outer
		 * interface.
		 */
		public static final StringEnumAbstractBase.Table table = new StringEnumAbstractBase.Table(
				new Enum[] { new Enum("BASIC_AUTH", 1),
						new Enum("CLIENT_CERTIFICATE", 2), });
		private static final long serialVersionUID = 1L;

		/**
		 * Deserialization would otherwise produce a new Enum object; returning the table's
		 * instance for the same code keeps == comparisons with the constants working after a round
		 * trip.
		 */
		private Object readResolve() {
			return forInt(intValue());
		}
	}

	public static final class Factory {
		/**
		 * Builds an Authentication from a plain Java value through the schema type's own
		 * conversion, whereas newInstance starts from an empty instance.
		 */
		public static Authentication newValue(Object obj) {
			return (Authentication) Authentication.type.newValue(obj);
		}

		public static Authentication newInstance() {
			return (Authentication) XmlBeans.getContextTypeLoader().newInstance(
					Authentication.type, null);
		}

		public static Authentication newInstance(XmlOptions options) {
			return (Authentication) XmlBeans.getContextTypeLoader().newInstance(
					Authentication.type, options);
		}

		/**
		 * As with every parse overload, the type argument makes the loader expect Authentication
		 * content and a null options argument means default settings; the File, URL, InputStream
		 * and Reader forms can also fail with IOException while reading.
		 */
		public static Authentication parse(String xmlAsString) throws XmlException {
			return (Authentication) XmlBeans.getContextTypeLoader().parse(
					xmlAsString, Authentication.type, null);
		}

		public static Authentication parse(String xmlAsString, XmlOptions options)
				throws XmlException {
			return (Authentication) XmlBeans.getContextTypeLoader().parse(
					xmlAsString, Authentication.type, options);
		}

		public static Authentication parse(File file) throws XmlException,
				IOException {
			return (Authentication) XmlBeans.getContextTypeLoader().parse(file,
					Authentication.type, null);
		}

		public static Authentication parse(File file, XmlOptions options)
				throws XmlException, IOException {
			return (Authentication) XmlBeans.getContextTypeLoader().parse(file,
					Authentication.type, options);
		}

		public static Authentication parse(URL u) throws XmlException, IOException {
			return (Authentication) XmlBeans.getContextTypeLoader().parse(u,
					Authentication.type, null);
		}

		public static Authentication parse(URL u, XmlOptions options)
				throws XmlException, IOException {
			return (Authentication) XmlBeans.getContextTypeLoader().parse(u,
					Authentication.type, options);
		}

		public static Authentication parse(InputStream is) throws XmlException,
				IOException {
			return (Authentication) XmlBeans.getContextTypeLoader().parse(is,
					Authentication.type, null);
		}

		public static Authentication parse(InputStream is, XmlOptions options)
				throws XmlException, IOException {
			return (Authentication) XmlBeans.getContextTypeLoader().parse(is,
					Authentication.type, options);
		}

		public static Authentication parse(Reader r) throws XmlException,
				IOException {
			return (Authentication) XmlBeans.getContextTypeLoader().parse(r,
					Authentication.type, null);
		}

		public static Authentication parse(Reader r, XmlOptions options)
				throws XmlException, IOException {
			return (Authentication) XmlBeans.getContextTypeLoader().parse(r,
					Authentication.type, options);
		}

		public static Authentication parse(XMLStreamReader sr)
				throws XmlException {
			return (Authentication) XmlBeans.getContextTypeLoader().parse(sr,
					Authentication.type, null);
		}

		public static Authentication parse(XMLStreamReader sr, XmlOptions options)
				throws XmlException {
			return (Authentication) XmlBeans.getContextTypeLoader().parse(sr,
					Authentication.type, options);
		}

		public static Authentication parse(Node node) throws XmlException {
			return (Authentication) XmlBeans.getContextTypeLoader().parse(node,
					Authentication.type, null);
		}

		public static Authentication parse(Node node, XmlOptions options)
				throws XmlException {
			return (Authentication) XmlBeans.getContextTypeLoader().parse(node,
					Authentication.type, options);
		}

		public static Authentication parse(XMLInputStream xis) throws XmlException,
				XMLStreamException {
			return (Authentication) XmlBeans.getContextTypeLoader().parse(xis,
					Authentication.type, null);
		}

		public static Authentication parse(XMLInputStream xis, XmlOptions options)
				throws XmlException, XMLStreamException {
			return (Authentication) XmlBeans.getContextTypeLoader().parse(xis,
					Authentication.type, options);
		}

		/**
		 * Returns a stream over xis whose events are checked against Authentication.type as they
		 * are read.
		 */
		public static XMLInputStream newValidatingXMLInputStream(
				XMLInputStream xis) throws XmlException, XMLStreamException {
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(
					xis, Authentication.type, null);
		}

		public static XMLInputStream newValidatingXMLInputStream(
				XMLInputStream xis, XmlOptions options) throws XmlException,
				XMLStreamException {
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(
					xis, Authentication.type, options);
		}

		/**
		 * The private constructor keeps Factory a holder of static methods only.
		 */
		private Factory() {
		}
	}
}
