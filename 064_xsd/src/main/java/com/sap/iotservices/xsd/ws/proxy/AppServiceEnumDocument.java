/*
 * Defines the XmlBeans binding for a document whose root element holds an ordered, repeatable list
 * of AppServiceTypeCode items. The nested AppServiceEnum interface supplies the list operations:
 * read every item as a List or an array, read or replace one item by index, insert or append a new
 * empty item, remove one, and count them. Objects come only from the two Factory classes, which
 * pass this file's SchemaType constants to the XmlBeans context type loader. The outer Factory
 * also parses whole documents from text, files, URLs, streams, readers, DOM nodes and
 * XMLInputStreams.
 */
package com.sap.iotservices.xsd.ws.proxy;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;
import java.util.List;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

public interface AppServiceEnumDocument extends XmlObject {
	/**
	 * Resolved once from the same compiled schema type system as the other types in this package;
	 * all outer Factory calls use it to type the result.
	 */
	public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(AppServiceEnumDocument.class.getClassLoader(),
			"schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("appserviceenum4f1edoctype");

	AppServiceEnum getAppServiceEnum();

	void setAppServiceEnum(AppServiceEnum appserviceEnum);

	/**
	 * Creates the root's empty AppServiceEnum content in place and returns it, so items can then
	 * be added with addNewItem.
	 */
	AppServiceEnum addNewAppServiceEnum();

	interface AppServiceEnum extends XmlObject {

		/**
		 * Handle for the inner element type, used by AppServiceEnum.Factory rather than the
		 * document handle.
		 */
		final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(AppServiceEnum.class.getClassLoader(),
				"schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("appserviceenum6d2delemtype");

		/**
		 * Two views of the same items, one as a List and one as an array; indexes match in both.
		 */
		List<AppServiceTypeCode> getItemList();

		AppServiceTypeCode[] getItemArray();

		/**
		 * Valid indexes run from 0 to sizeOfItemArray() - 1. For example, with 3 items, index 2 is
		 * the last.
		 */
		AppServiceTypeCode getItemArray(int i);

		int sizeOfItemArray();

		/**
		 * Replaces the whole item list with the given array, so the count afterwards equals the
		 * array's length.
		 */
		void setItemArray(AppServiceTypeCode[] items);

		void setItemArray(int i, AppServiceTypeCode items);

		/**
		 * Inserts a new empty item at position i and moves the items from i onward back by one.
		 * For example, inserting at 1 into [a, b] gives [a, new, b].
		 */
		AppServiceTypeCode insertNewItem(int i);

		/**
		 * Appends at the end, so on a list of n items the new one sits at index n.
		 */
		AppServiceTypeCode addNewItem();

		/**
		 * Later items move down one place after a removal. Removing in a loop from index 0 upward
		 * therefore skips items; loop from the end instead.
		 */
		void removeItem(int i);

		public static final class Factory {

			/**
			 * Builds a detached AppServiceEnum with default options (null XmlOptions).
			 */
			public static AppServiceEnum newInstance() {

				return (AppServiceEnum) XmlBeans.getContextTypeLoader().newInstance(AppServiceEnum.type, null);

			}

			public static AppServiceEnum newInstance(XmlOptions options) {

				return (AppServiceEnum) XmlBeans.getContextTypeLoader().newInstance(AppServiceEnum.type, options);

			}

			private Factory() {
			}

		}

	}

	public static final class Factory {

		/**
		 * Creates an empty document; call addNewAppServiceEnum to fill in the root.
		 */
		public static AppServiceEnumDocument newInstance() {

			return (AppServiceEnumDocument) XmlBeans.getContextTypeLoader().newInstance(AppServiceEnumDocument.type, null);

		}

		public static AppServiceEnumDocument newInstance(XmlOptions options) {

			return (AppServiceEnumDocument) XmlBeans.getContextTypeLoader().newInstance(AppServiceEnumDocument.type, options);

		}

		/**
		 * Parses XML text against the document type and throws XmlException if the text does not
		 * parse as that type.
		 */
		public static AppServiceEnumDocument parse(String xmlAsString) throws XmlException {

			return (AppServiceEnumDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, AppServiceEnumDocument.type, null);

		}

		public static AppServiceEnumDocument parse(String xmlAsString, XmlOptions options) throws XmlException {

			return (AppServiceEnumDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, AppServiceEnumDocument.type, options);

		}

		/**
		 * The File, URL, InputStream and Reader overloads can also throw IOException on read
		 * errors.
		 */
		public static AppServiceEnumDocument parse(File file) throws XmlException, IOException {

			return (AppServiceEnumDocument) XmlBeans.getContextTypeLoader().parse(file, AppServiceEnumDocument.type, null);

		}

		public static AppServiceEnumDocument parse(File file, XmlOptions options) throws XmlException, IOException {

			return (AppServiceEnumDocument) XmlBeans.getContextTypeLoader().parse(file, AppServiceEnumDocument.type, options);

		}

		public static AppServiceEnumDocument parse(URL url) throws XmlException, IOException {

			return (AppServiceEnumDocument) XmlBeans.getContextTypeLoader().parse(url, AppServiceEnumDocument.type, null);

		}

		public static AppServiceEnumDocument parse(URL url, XmlOptions options) throws XmlException, IOException {

			return (AppServiceEnumDocument) XmlBeans.getContextTypeLoader().parse(url, AppServiceEnumDocument.type, options);

		}

		public static AppServiceEnumDocument parse(InputStream inputStream) throws XmlException, IOException {

			return (AppServiceEnumDocument) XmlBeans.getContextTypeLoader().parse(inputStream, AppServiceEnumDocument.type, null);

		}

		public static AppServiceEnumDocument parse(InputStream inputStream, XmlOptions options) throws XmlException, IOException {

			return (AppServiceEnumDocument) XmlBeans.getContextTypeLoader().parse(inputStream, AppServiceEnumDocument.type, options);

		}

		public static AppServiceEnumDocument parse(Reader reader) throws XmlException, IOException {

			return (AppServiceEnumDocument) XmlBeans.getContextTypeLoader().parse(reader, AppServiceEnumDocument.type, null);

		}

		public static AppServiceEnumDocument parse(Reader reader, XmlOptions options) throws XmlException, IOException {

			return (AppServiceEnumDocument) XmlBeans.getContextTypeLoader().parse(reader, AppServiceEnumDocument.type, options);

		}

		public static AppServiceEnumDocument parse(XMLStreamReader streamReader) throws XmlException {

			return (AppServiceEnumDocument) XmlBeans.getContextTypeLoader().parse(streamReader, AppServiceEnumDocument.type, null);

		}

		public static AppServiceEnumDocument parse(XMLStreamReader streamReader, XmlOptions options) throws XmlException {

			return (AppServiceEnumDocument) XmlBeans.getContextTypeLoader().parse(streamReader, AppServiceEnumDocument.type, options);

		}

		/**
		 * Reads from an existing DOM node instead of serialized text.
		 */
		public static AppServiceEnumDocument parse(Node node) throws XmlException {

			return (AppServiceEnumDocument) XmlBeans.getContextTypeLoader().parse(node, AppServiceEnumDocument.type, null);

		}

		public static AppServiceEnumDocument parse(Node node, XmlOptions options) throws XmlException {

			return (AppServiceEnumDocument) XmlBeans.getContextTypeLoader().parse(node, AppServiceEnumDocument.type, options);

		}

		/**
		 * Uses the XmlBeans XMLInputStream API; stream failures surface as XMLStreamException.
		 */
		public static AppServiceEnumDocument parse(XMLInputStream xmlInputStream) throws XmlException, XMLStreamException {

			return (AppServiceEnumDocument) XmlBeans.getContextTypeLoader().parse(xmlInputStream, AppServiceEnumDocument.type, null);

		}

		public static AppServiceEnumDocument parse(XMLInputStream xmlInputStream, XmlOptions options) throws XmlException, XMLStreamException {

			return (AppServiceEnumDocument) XmlBeans.getContextTypeLoader().parse(xmlInputStream, AppServiceEnumDocument.type, options);

		}

		/**
		 * Returns a wrapper stream that checks the events against the document type as they are
		 * read, without building an object.
		 */
		public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xmlInputStream) throws XmlException, XMLStreamException {

			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xmlInputStream, AppServiceEnumDocument.type, null);

		}

		public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xmlInputStream, XmlOptions options) throws XmlException, XMLStreamException {

			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xmlInputStream, AppServiceEnumDocument.type, options);

		}

		/**
		 * The private constructor keeps Factory a holder of static methods only.
		 */
		private Factory() {
		}

	}

}
