/*
 * Maps one XML Schema simple type onto a Java interface and provides static ways to create or read
 * values of it. The static type field resolves that schema type once, when the interface is first
 * initialised, from a type system found through this interface's class loader. Every Factory
 * method then passes that same type to an XmlBeans type loader, so results are read as this type.
 * ProxyObjTypeCode uses this type for its code value and exposes that value both as a long and as
 * this interface.
 */
package com.sap.iotservices.xsd.ws.proxy;

import com.sap.iotservices.xsd.EnumCode;

import java.io.IOException;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * Apart from the type field and the Factory class, this interface declares nothing itself, so a
 * value's behaviour comes from the interfaces it extends.
 */
public interface ProxyObjType extends EnumCode {
	/**
	 * Resolved once, during interface initialisation, by handle inside the named type system;
	 * every Factory method and the cast in each one depend on this handle naming the type this
	 * interface represents.
	 */
	public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(
			ProxyObjType.class.getClassLoader(),
			"schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle(
			"proxyobjtypeb35ctype");

	/**
	 * Holds static helpers only. Each passes type, plus XmlOptions (null means the loader's
	 * defaults), to the thread's context type loader and casts the result to ProxyObjType.
	 */
	public final static class Factory {
		/**
		 * Builds a value straight from a Java object through the schema type itself, rather than
		 * through the context type loader that the other methods use.
		 */
		public static ProxyObjType newValue(Object obj) {
			return (ProxyObjType) ProxyObjType.type.newValue(obj);
		}

		/**
		 * Creates an empty value of this type with default options; it is the same as
		 * newInstance(null).
		 */
		public static ProxyObjType newInstance() {
			return (ProxyObjType) XmlBeans.getContextTypeLoader()
					.newInstance(ProxyObjType.type, null);
		}

		public static ProxyObjType newInstance(XmlOptions options) {
			return (ProxyObjType) XmlBeans.getContextTypeLoader().newInstance(ProxyObjType.type,
					options);
		}

		/**
		 * The parse overloads differ only in the source they read. Each one reads the whole input
		 * as a ProxyObjType and raises XmlException when the XML cannot be read as this type.
		 */
		public static ProxyObjType parse(java.lang.String xmlAsString) throws XmlException {
			return (ProxyObjType) XmlBeans.getContextTypeLoader().parse(xmlAsString, ProxyObjType.type,
					null);
		}

		public static ProxyObjType parse(java.lang.String xmlAsString, XmlOptions options)
				throws XmlException {
			return (ProxyObjType) XmlBeans.getContextTypeLoader().parse(xmlAsString, ProxyObjType.type,
					options);
		}

		/**
		 * The file, URL, stream and reader forms can also raise IOException while the input is
		 * being read.
		 */
		public static ProxyObjType parse(java.io.File file) throws XmlException, IOException {
			return (ProxyObjType) XmlBeans.getContextTypeLoader().parse(file, ProxyObjType.type, null);
		}

		public static ProxyObjType parse(java.io.File file, XmlOptions options)
				throws XmlException, IOException {
			return (ProxyObjType) XmlBeans.getContextTypeLoader().parse(file, ProxyObjType.type, options);
		}

		public static ProxyObjType parse(java.net.URL url) throws XmlException, IOException {
			return (ProxyObjType) XmlBeans.getContextTypeLoader().parse(url, ProxyObjType.type,
					null);
		}

		public static ProxyObjType parse(java.net.URL url, XmlOptions options)
				throws XmlException, IOException {
			return (ProxyObjType) XmlBeans.getContextTypeLoader().parse(url, ProxyObjType.type,
					options);
		}

		public static ProxyObjType parse(java.io.InputStream inputStream) throws XmlException,
				IOException {
			return (ProxyObjType) XmlBeans.getContextTypeLoader().parse(inputStream, ProxyObjType.type, null);
		}

		public static ProxyObjType parse(java.io.InputStream inputStream, XmlOptions options)
				throws XmlException, IOException {
			return (ProxyObjType) XmlBeans.getContextTypeLoader().parse(inputStream, ProxyObjType.type,
					options);
		}

		public static ProxyObjType parse(java.io.Reader reader) throws XmlException, IOException {
			return (ProxyObjType) XmlBeans.getContextTypeLoader().parse(reader, ProxyObjType.type, null);
		}

		public static ProxyObjType parse(java.io.Reader reader, XmlOptions options)
				throws XmlException, IOException {
			return (ProxyObjType) XmlBeans.getContextTypeLoader().parse(reader, ProxyObjType.type, options);
		}

		public static ProxyObjType parse(XMLStreamReader xmlStreamReader) throws XmlException {
			return (ProxyObjType) XmlBeans.getContextTypeLoader().parse(xmlStreamReader, ProxyObjType.type,
					null);
		}

		public static ProxyObjType parse(XMLStreamReader xmlStreamReader, XmlOptions options)
				throws XmlException {
			return (ProxyObjType) XmlBeans.getContextTypeLoader().parse(xmlStreamReader, ProxyObjType.type,
					options);
		}

		/**
		 * The XMLInputStream forms can also raise XMLStreamException from the underlying event
		 * stream.
		 */
		public static ProxyObjType parse(XMLInputStream xmlInputStream) throws XmlException,
				XMLStreamException {
			return (ProxyObjType) XmlBeans.getContextTypeLoader().parse(xmlInputStream, ProxyObjType.type,
					null);
		}

		public static ProxyObjType parse(XMLInputStream xmlInputStream, XmlOptions options)
				throws XmlException, XMLStreamException {
			return (ProxyObjType) XmlBeans.getContextTypeLoader().parse(xmlInputStream, ProxyObjType.type,
					options);
		}

		/**
		 * Reads from an existing DOM node instead of from text.
		 */
		public static ProxyObjType parse(Node node) throws XmlException {
			return (ProxyObjType) XmlBeans.getContextTypeLoader().parse(node, ProxyObjType.type, null);
		}

		public static ProxyObjType parse(Node node, XmlOptions options)
				throws XmlException {
			return (ProxyObjType) XmlBeans.getContextTypeLoader().parse(node, ProxyObjType.type, options);
		}

		/**
		 * Wraps the given event stream so that its events are validated against this type as they
		 * are consumed, rather than parsed into a value first.
		 */
		public static XMLInputStream newValidatingXMLInputStream(
				XMLInputStream xmlInputStream) throws XmlException, XMLStreamException {
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xmlInputStream,
					ProxyObjType.type, null);
		}

		public static XMLInputStream newValidatingXMLInputStream(
				XMLInputStream xmlInputStream, XmlOptions options) throws XmlException,
				XMLStreamException {
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xmlInputStream,
					ProxyObjType.type, options);
		}

		/**
		 * The private constructor keeps Factory a holder of static methods only.
		 */
		private Factory() {
		}
	}
}
