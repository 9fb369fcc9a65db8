/*
 * Defines the XmlBeans binding for a simple schema type that also extends EnumCode.
 * AppServiceDocument exposes its type field as this type through xgetType and xsetType. The nested
 * Factory produces values in one of two ways: newValue converts a plain Java object, and the
 * newInstance and parse methods go through the context type loader. Each path uses the SchemaType
 * constant declared here. Unlike the two document types, this one has no nested element interface;
 * the Factory is its only member besides the constant.
 */
package com.sap.iotservices.xsd.ws.proxy;

import com.sap.iotservices.xsd.EnumCode;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

public interface AppServiceType extends EnumCode{
	/**
	 * Resolved once from the shared compiled schema type system; every Factory method builds or
	 * parses against it.
	 */
	public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(AppServiceType.class.getClassLoader(),
			"schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("appservicetype0a47type");

	public static final class Factory {
		/**
		 * Asks the SchemaType itself to convert obj into a value of this type, instead of going
		 * through the context type loader like the other methods.
		 */
		public static AppServiceType newValue(Object obj) {

			return (AppServiceType) type.newValue(obj);

		}

		/**
		 * Creates an empty value with default options, because null is passed for XmlOptions.
		 */
		public static AppServiceType newInstance() {

			return (AppServiceType) XmlBeans.getContextTypeLoader().newInstance(AppServiceType.type, null);

		}

		public static AppServiceType newInstance(XmlOptions options) {

			return (AppServiceType) XmlBeans.getContextTypeLoader().newInstance(AppServiceType.type, options);

		}

		/**
		 * Parses XML text as this simple type and throws XmlException if the text cannot be parsed
		 * as it.
		 */
		public static AppServiceType parse(String xmlAsString) throws XmlException {

			return (AppServiceType) XmlBeans.getContextTypeLoader().parse(xmlAsString, AppServiceType.type, null);

		}

		public static AppServiceType parse(String xmlAsString, XmlOptions options) throws XmlException {

			return (AppServiceType) XmlBeans.getContextTypeLoader().parse(xmlAsString, AppServiceType.type, options);

		}

		/**
		 * The File, URL, InputStream and Reader overloads can also throw IOException when the
		 * source cannot be read.
		 */
		public static AppServiceType parse(File file) throws XmlException, IOException {

			return (AppServiceType) XmlBeans.getContextTypeLoader().parse(file, AppServiceType.type, null);

		}

		public static AppServiceType parse(File file, XmlOptions options) throws XmlException, IOException {

			return (AppServiceType) XmlBeans.getContextTypeLoader().parse(file, AppServiceType.type, options);

		}

		public static AppServiceType parse(URL url) throws XmlException, IOException {

			return (AppServiceType) XmlBeans.getContextTypeLoader().parse(url, AppServiceType.type, null);

		}

		public static AppServiceType parse(URL url, XmlOptions options) throws XmlException, IOException {

			return (AppServiceType) XmlBeans.getContextTypeLoader().parse(url, AppServiceType.type, options);

		}

		public static AppServiceType parse(InputStream inputStream) throws XmlException, IOException {

			return (AppServiceType) XmlBeans.getContextTypeLoader().parse(inputStream, AppServiceType.type, null);

		}

		public static AppServiceType parse(InputStream inputStream, XmlOptions options) throws XmlException, IOException {

			return (AppServiceType) XmlBeans.getContextTypeLoader().parse(inputStream, AppServiceType.type, options);

		}

		public static AppServiceType parse(Reader reader) throws XmlException, IOException {

			return (AppServiceType) XmlBeans.getContextTypeLoader().parse(reader, AppServiceType.type, null);

		}

		public static AppServiceType parse(Reader reader, XmlOptions options) throws XmlException, IOException {

			return (AppServiceType) XmlBeans.getContextTypeLoader().parse(reader, AppServiceType.type, options);

		}

		public static AppServiceType parse(XMLStreamReader streamReader) throws XmlException {

			return (AppServiceType) XmlBeans.getContextTypeLoader().parse(streamReader, AppServiceType.type, null);

		}

		public static AppServiceType parse(XMLStreamReader streamReader, XmlOptions options) throws XmlException {

			return (AppServiceType) XmlBeans.getContextTypeLoader().parse(streamReader, AppServiceType.type, options);

		}

		/**
		 * Reads the value from an existing DOM node.
		 */
		public static AppServiceType parse(Node node) throws XmlException {

			return (AppServiceType) XmlBeans.getContextTypeLoader().parse(node, AppServiceType.type, null);

		}

		public static AppServiceType parse(Node node, XmlOptions options) throws XmlException {

			return (AppServiceType) XmlBeans.getContextTypeLoader().parse(node, AppServiceType.type, options);

		}

		/**
		 * Uses the XmlBeans XMLInputStream API, which adds XMLStreamException to the possible
		 * failures.
		 */
		public static AppServiceType parse(XMLInputStream xmlInputStream) throws XmlException, XMLStreamException {

			return (AppServiceType) XmlBeans.getContextTypeLoader().parse(xmlInputStream, AppServiceType.type, null);

		}

		public static AppServiceType parse(XMLInputStream xmlInputStream, XmlOptions options) throws XmlException, XMLStreamException {

			return (AppServiceType) XmlBeans.getContextTypeLoader().parse(xmlInputStream, AppServiceType.type, options);

		}

		/**
		 * Wraps the stream so that reading through it checks the events against this type, without
		 * building an object.
		 */
		public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xmlInputStream) throws XmlException, XMLStreamException {

			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xmlInputStream, AppServiceType.type, null);

		}

		public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xmlInputStream, XmlOptions options) throws XmlException, XMLStreamException {

			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xmlInputStream, AppServiceType.type, options);

		}

		/**
		 * The private constructor keeps Factory a holder of static methods that cannot be
		 * instantiated.
		 */
		private Factory() {
		}

	}
}
