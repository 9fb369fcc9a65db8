/*
 * Describes a schema type holding two optional children, a Client and a Server, and gives ways to
 * create or parse values of it with Apache XmlBeans. AmqDocument.Amq uses this type for its
 * connectors child, so connector settings are built or read through these accessors. Each child
 * follows the same pattern: test with isSet, read with get, add an empty child with addNew,
 * replace with set, and remove with unset. The Factory methods all pass the type resolved from the
 * class loader at interface initialisation to the thread's context type loader.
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
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

public interface BrokerInstance extends XmlObject {
	/**
	 * Looked up in the same compiled type system as the other types in this package; the factory
	 * methods pass it so that their results carry this type.
	 */
	public static final SchemaType type = (SchemaType) XmlBeans
			.typeSystemForClassLoader(
					BrokerInstance.class.getClassLoader(),
					"schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("brokerinstance7feetype");

	/**
	 * The client child is optional, so call isSetClient before relying on getClient; addNewClient
	 * creates an empty Client in place, while setClient takes its value from an existing one.
	 */
	Client getClient();

	boolean isSetClient();

	void setClient(Client client);

	Client addNewClient();

	void unsetClient();

	/**
	 * The server child follows the same optional pattern and is independent of the client, so
	 * either, both or neither may be present.
	 */
	Server getServer();

	boolean isSetServer();

	void setServer(Server server);

	Server addNewServer();

	void unsetServer();

	/**
	 * Unlike AmqDocument, these methods name BrokerInstance.type directly rather than a document
	 * type, and the overloads without options pass null for default settings.
	 */
	public static final class Factory {
		public static BrokerInstance newInstance() {
			return (BrokerInstance) XmlBeans.getContextTypeLoader().newInstance(
					BrokerInstance.type, null);
		}

		public static BrokerInstance newInstance(XmlOptions options) {
			return (BrokerInstance) XmlBeans.getContextTypeLoader().newInstance(
					BrokerInstance.type, options);
		}

		/**
		 * Throws XmlException when the input is not well-formed or does not fit this type; the
		 * File, URL, InputStream and Reader forms can also throw IOException.
		 */
		public static BrokerInstance parse(String xmlAsString)
				throws XmlException {
			return (BrokerInstance) XmlBeans.getContextTypeLoader().parse(xmlAsString,
					BrokerInstance.type, null);
		}

		public static BrokerInstance parse(String xmlAsString, XmlOptions options)
				throws XmlException {
			return (BrokerInstance) XmlBeans.getContextTypeLoader().parse(xmlAsString,
					BrokerInstance.type, options);
		}

		public static BrokerInstance parse(File file) throws XmlException,
				IOException {
			return (BrokerInstance) XmlBeans.getContextTypeLoader().parse(file,
					BrokerInstance.type, null);
		}

		public static BrokerInstance parse(File file, XmlOptions options)
				throws XmlException, IOException {
			return (BrokerInstance) XmlBeans.getContextTypeLoader().parse(file,
					BrokerInstance.type, options);
		}

		public static BrokerInstance parse(URL u) throws XmlException, IOException {
			return (BrokerInstance) XmlBeans.getContextTypeLoader().parse(u,
					BrokerInstance.type, null);
		}

		public static BrokerInstance parse(URL u, XmlOptions options)
				throws XmlException, IOException {
			return (BrokerInstance) XmlBeans.getContextTypeLoader().parse(u,
					BrokerInstance.type, options);
		}

		public static BrokerInstance parse(InputStream is) throws XmlException,
				IOException {
			return (BrokerInstance) XmlBeans.getContextTypeLoader().parse(is,
					BrokerInstance.type, null);
		}

		public static BrokerInstance parse(InputStream is, XmlOptions options)
				throws XmlException, IOException {
			return (BrokerInstance) XmlBeans.getContextTypeLoader().parse(is,
					BrokerInstance.type, options);
		}

		public static BrokerInstance parse(Reader r) throws XmlException,
				IOException {
			return (BrokerInstance) XmlBeans.getContextTypeLoader().parse(r,
					BrokerInstance.type, null);
		}

		public static BrokerInstance parse(Reader r, XmlOptions options)
				throws XmlException, IOException {
			return (BrokerInstance) XmlBeans.getContextTypeLoader().parse(r,
					BrokerInstance.type, options);
		}

		public static BrokerInstance parse(XMLStreamReader sr)
				throws XmlException {
			return (BrokerInstance) XmlBeans.getContextTypeLoader().parse(sr,
					BrokerInstance.type, null);
		}

		public static BrokerInstance parse(XMLStreamReader sr, XmlOptions options)
				throws XmlException {
			return (BrokerInstance) XmlBeans.getContextTypeLoader().parse(sr,
					BrokerInstance.type, options);
		}

		public static BrokerInstance parse(Node node) throws XmlException {
			return (BrokerInstance) XmlBeans.getContextTypeLoader().parse(node,
					BrokerInstance.type, null);
		}

		public static BrokerInstance parse(Node node, XmlOptions options)
				throws XmlException {
			return (BrokerInstance) XmlBeans.getContextTypeLoader().parse(node,
					BrokerInstance.type, options);
		}

		public static BrokerInstance parse(XMLInputStream xis)
				throws XmlException, XMLStreamException {
			return (BrokerInstance) XmlBeans.getContextTypeLoader().parse(xis,
					BrokerInstance.type, null);
		}

		public static BrokerInstance parse(XMLInputStream xis, XmlOptions options)
				throws XmlException, XMLStreamException {
			return (BrokerInstance) XmlBeans.getContextTypeLoader().parse(xis,
					BrokerInstance.type, options);
		}

		/**
		 * Returns a stream over xis whose events are checked against BrokerInstance.type as they
		 * are read.
		 */
		public static XMLInputStream newValidatingXMLInputStream(
				XMLInputStream xis) throws XmlException, XMLStreamException {
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis,
					BrokerInstance.type, null);
		}

		public static XMLInputStream newValidatingXMLInputStream(
				XMLInputStream xis, XmlOptions options) throws XmlException,
				XMLStreamException {
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis,
					BrokerInstance.type, options);
		}

		/**
		 * The private constructor keeps Factory a holder of static methods only.
		 */
		private Factory() {
		}
	}
}
