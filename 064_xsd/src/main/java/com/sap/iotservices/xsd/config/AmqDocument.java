/*
 * Describes an XML document whose single root element holds an optional broker name string and an
 * optional connectors block of type BrokerInstance, and gives ways to create or parse it with
 * Apache XmlBeans. The schema types for the document and for its root element are each looked up
 * once, when their interface is initialised, from a compiled type system found through the class
 * loader. Callers get an AmqDocument from a Factory parse method or newInstance, reach the root
 * with getAmq or create it with addNewAmq, and then read or edit its children through the Amq
 * accessors. Every factory method hands the work to the thread's context type loader and casts the
 * result to the requested interface.
 */
package com.sap.iotservices.xsd.config;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

public interface AmqDocument extends XmlObject {
	/**
	 * Resolved once, when the interface is first initialised; every factory method below passes
	 * this value so that created or parsed objects carry the document type, and the handle string
	 * must match one in the compiled type system.
	 */
	public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(
			AmqDocument.class.getClassLoader(),
			"schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("amq4ca3doctype");

	/**
	 * For an empty document made by newInstance, create the root with addNewAmq before editing its
	 * children.
	 */
	Amq getAmq();

	void setAmq(Amq amq);

	/**
	 * Creates a fresh, empty root element in this document and returns it, so its broker name and
	 * connectors can then be filled in on the returned object.
	 */
	Amq addNewAmq();

	public static interface Amq extends XmlObject {
		public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(
				AmqDocument.Amq.class.getClassLoader(),
				"schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("amq1154elemtype");

		/**
		 * The broker name has two views: getBrokerName and setBrokerName use a plain Java String,
		 * while xgetBrokerName and xsetBrokerName use the XmlString schema value; isSetBrokerName
		 * and unsetBrokerName exist because the value is optional, so check isSet before relying
		 * on the getter.
		 */
		String getBrokerName();

		XmlString xgetBrokerName();

		boolean isSetBrokerName();

		void setBrokerName(String brokerName);

		void xsetBrokerName(XmlString brokerName);

		void unsetBrokerName();

		/**
		 * The connectors child is an optional BrokerInstance; addNewConnectors creates an empty
		 * one in place to fill, setConnectors sets it from an existing instance, and
		 * unsetConnectors removes the child so isSetConnectors turns false.
		 */
		BrokerInstance getConnectors();

		boolean isSetConnectors();

		void setConnectors(BrokerInstance connectors);

		BrokerInstance addNewConnectors();

		void unsetConnectors();

		/**
		 * Amq has only newInstance and no parse methods, so a standalone root element is built
		 * here, while a root read from XML is reached through AmqDocument.Factory.parse and
		 * getAmq.
		 */
		public static final class Factory {
			public static AmqDocument.Amq newInstance() {
				return (AmqDocument.Amq) XmlBeans.getContextTypeLoader()
						.newInstance(AmqDocument.Amq.type, null);
			}

			public static AmqDocument.Amq newInstance(XmlOptions options) {
				return (AmqDocument.Amq) XmlBeans.getContextTypeLoader()
						.newInstance(AmqDocument.Amq.type, options);
			}

			private Factory() {
			}
		}
	}

	/**
	 * Each overload passes AmqDocument.type to the context type loader; the ones without options
	 * pass null, which means default creation and parsing settings.
	 */
	public static final class Factory {
		public static AmqDocument newInstance() {
			return (AmqDocument) XmlBeans.getContextTypeLoader()
					.newInstance(AmqDocument.type, null);
		}

		public static AmqDocument newInstance(XmlOptions options) {
			return (AmqDocument) XmlBeans.getContextTypeLoader()
					.newInstance(AmqDocument.type, options);
		}

		/**
		 * Parse methods throw XmlException when the input is not well-formed XML or its root
		 * element does not match this document type; the File, URL, InputStream and Reader forms
		 * also throw IOException when reading fails.
		 */
		public static AmqDocument parse(String xmlAsString) throws XmlException {
			return (AmqDocument) XmlBeans.getContextTypeLoader()
					.parse(xmlAsString, AmqDocument.type, null);
		}

		public static AmqDocument parse(String xmlAsString, XmlOptions options)
				throws XmlException {
			return (AmqDocument) XmlBeans.getContextTypeLoader()
					.parse(xmlAsString, AmqDocument.type, options);
		}

		public static AmqDocument parse(File file) throws XmlException,
				IOException {
			return (AmqDocument) XmlBeans.getContextTypeLoader().parse(file, AmqDocument.type,
					null);
		}

		public static AmqDocument parse(File file, XmlOptions options)
				throws XmlException, IOException {
			return (AmqDocument) XmlBeans.getContextTypeLoader()
					.parse(file, AmqDocument.type, options);
		}

		public static AmqDocument parse(URL u) throws XmlException, IOException {
			return (AmqDocument) XmlBeans.getContextTypeLoader().parse(u, AmqDocument.type,
					null);
		}

		public static AmqDocument parse(URL u, XmlOptions options)
				throws XmlException, IOException {
			return (AmqDocument) XmlBeans.getContextTypeLoader()
					.parse(u, AmqDocument.type, options);
		}

		public static AmqDocument parse(InputStream is) throws XmlException,
				IOException {
			return (AmqDocument) XmlBeans.getContextTypeLoader().parse(is, AmqDocument.type,
					null);
		}

		public static AmqDocument parse(InputStream is, XmlOptions options)
				throws XmlException, IOException {
			return (AmqDocument) XmlBeans.getContextTypeLoader().parse(is,
					AmqDocument.type, options);
		}

		public static AmqDocument parse(Reader r) throws XmlException,
				IOException {
			return (AmqDocument) XmlBeans.getContextTypeLoader().parse(r, AmqDocument.type,
					null);
		}

		public static AmqDocument parse(Reader r, XmlOptions options)
				throws XmlException, IOException {
			return (AmqDocument) XmlBeans.getContextTypeLoader().parse(r,
					AmqDocument.type, options);
		}

		public static AmqDocument parse(XMLStreamReader sr)
				throws XmlException {
			return (AmqDocument) XmlBeans.getContextTypeLoader().parse(sr,
					AmqDocument.type, null);
		}

		public static AmqDocument parse(XMLStreamReader sr, XmlOptions options)
				throws XmlException {
			return (AmqDocument) XmlBeans.getContextTypeLoader().parse(sr,
					AmqDocument.type, options);
		}

		public static AmqDocument parse(Node node) throws XmlException {
			return (AmqDocument) XmlBeans.getContextTypeLoader().parse(node,
					AmqDocument.type, null);
		}

		public static AmqDocument parse(Node node, XmlOptions options)
				throws XmlException {
			return (AmqDocument) XmlBeans.getContextTypeLoader().parse(node,
					AmqDocument.type, options);
		}

		public static AmqDocument parse(XMLInputStream xis) throws XmlException,
				XMLStreamException {
			return (AmqDocument) XmlBeans.getContextTypeLoader().parse(xis,
					AmqDocument.type, null);
		}

		public static AmqDocument parse(XMLInputStream xis, XmlOptions options)
				throws XmlException, XMLStreamException {
			return (AmqDocument) XmlBeans.getContextTypeLoader().parse(xis,
					AmqDocument.type, options);
		}

		/**
		 * Returns a stream over xis whose events are checked against AmqDocument.type as they are
		 * read.
		 */
		public static XMLInputStream newValidatingXMLInputStream(
				XMLInputStream xis) throws XmlException, XMLStreamException {
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis,
					AmqDocument.type, null);
		}

		public static XMLInputStream newValidatingXMLInputStream(
				XMLInputStream xis, XmlOptions options) throws XmlException,
				XMLStreamException {
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis,
					AmqDocument.type, options);
		}

		/**
		 * The private constructor keeps Factory a holder of static methods only.
		 */
		private Factory() {
		}
	}
}
