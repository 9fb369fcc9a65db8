/*
 * Defines the XmlBeans binding for a document whose root holds one app service element: a long id,
 * a name, an int owner ID and a type that can be read as a long or as an AppServiceType value.
 * Callers never implement these interfaces. They get instances through the nested Factory classes,
 * which pass this file's SchemaType constants to the context type loader so it builds or parses
 * objects of the right schema type. The outer Factory reads whole documents from many sources,
 * while the inner one only creates empty AppService elements. Each field has two getter/setter
 * pairs: the plain pair uses Java values, and the x-prefixed pair uses XmlBeans simple-type
 * objects.
 */
package com.sap.iotservices.xsd.ws.proxy;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlInt;
import org.apache.xmlbeans.XmlLong;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

public interface AppServiceDocument extends XmlObject {
	/**
	 * Resolved once, when the interface is initialized, by looking up a handle in the compiled
	 * schema type system reachable through this interface's class loader. Every outer Factory
	 * method passes it, so parsed or created objects are typed as this document.
	 */
	public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(AppServiceDocument.class.getClassLoader(),
			"schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("appservice859ddoctype");

	AppService getAppService();

	void setAppService(AppService appService);

	/**
	 * Creates an empty AppService child in place and returns it for filling in, whereas
	 * setAppService takes an element built separately, for example by
	 * AppService.Factory.newInstance().
	 */
	AppService addNewAppService();

	interface AppService extends XmlObject {
		/**
		 * Separate handle for the inner element type; AppService.Factory uses this one, not the
		 * document handle.
		 */
		final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(AppService.class.getClassLoader(),
				"schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("appservice7b8delemtype");
		long getId();

		/**
		 * The x-prefixed accessors hand over the value as an XmlBeans simple-type object rather
		 * than a Java primitive, so the caller works on the typed XML value itself.
		 */
		XmlLong xgetId();

		void setId(long id);

		void xsetId(XmlLong id);

		String getName();

		XmlString xgetName();

		void setName(String name);

		void xsetName(XmlString name);

		/**
		 * Only this field is an int (32 bits); id and type are longs.
		 */
		int getOwnerID();

		XmlInt xgetOwnerID();

		void setOwnerID(int ownerID);

		void xsetOwnerID(XmlInt ownerID);

		long getType();

		/**
		 * Same field as getType, but typed as AppServiceType, the enum-code type declared in this
		 * package.
		 */
		AppServiceType xgetType();

		void setType(long type);

		void xsetType(AppServiceType type);

		public static final class Factory {


			/**
			 * Builds a detached AppService with the loader's default options, because null is
			 * passed for XmlOptions.
			 */
			public static AppService newInstance() {

				return (AppService) XmlBeans.getContextTypeLoader().newInstance(AppService.type, null);

			}

			public static AppService newInstance(XmlOptions options) {

				return (AppService) XmlBeans.getContextTypeLoader().newInstance(AppService.type, options);

			}

			private Factory() {
			}

		}

	}

	public static final class Factory {

		/**
		 * Creates an empty document with default options; call addNewAppService on it to add the
		 * root's content.
		 */
		public static AppServiceDocument newInstance() {

			return (AppServiceDocument) XmlBeans.getContextTypeLoader().newInstance(AppServiceDocument.type, null);

		}

		public static AppServiceDocument newInstance(XmlOptions options) {

			return (AppServiceDocument) XmlBeans.getContextTypeLoader().newInstance(AppServiceDocument.type, options);

		}

		/**
		 * Parses XML text against the document type and throws XmlException when the text cannot
		 * be parsed as that type.
		 */
		public static AppServiceDocument parse(String xmlAsString) throws XmlException {

			return (AppServiceDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, AppServiceDocument.type, null);

		}

		public static AppServiceDocument parse(String xmlAsString, XmlOptions options) throws XmlException {

			return (AppServiceDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, AppServiceDocument.type, options);

		}

		/**
		 * The File, URL, InputStream and Reader overloads can also throw IOException when reading
		 * the source fails.
		 */
		public static AppServiceDocument parse(File file) throws XmlException, IOException {

			return (AppServiceDocument) XmlBeans.getContextTypeLoader().parse(file, AppServiceDocument.type, null);

		}

		public static AppServiceDocument parse(File file, XmlOptions options) throws XmlException, IOException {

			return (AppServiceDocument) XmlBeans.getContextTypeLoader().parse(file, AppServiceDocument.type, options);

		}

		public static AppServiceDocument parse(URL url) throws XmlException, IOException {

			return (AppServiceDocument) XmlBeans.getContextTypeLoader().parse(url, AppServiceDocument.type, null);

		}

		public static AppServiceDocument parse(URL url, XmlOptions options) throws XmlException, IOException {

			return (AppServiceDocument) XmlBeans.getContextTypeLoader().parse(url, AppServiceDocument.type, options);

		}

		public static AppServiceDocument parse(InputStream inputStream) throws XmlException, IOException {

			return (AppServiceDocument) XmlBeans.getContextTypeLoader().parse(inputStream, AppServiceDocument.type, null);

		}

		public static AppServiceDocument parse(InputStream inputStream, XmlOptions options) throws XmlException, IOException {

			return (AppServiceDocument) XmlBeans.getContextTypeLoader().parse(inputStream, AppServiceDocument.type, options);

		}

		public static AppServiceDocument parse(Reader reader) throws XmlException, IOException {

			return (AppServiceDocument) XmlBeans.getContextTypeLoader().parse(reader, AppServiceDocument.type, null);

		}

		public static AppServiceDocument parse(Reader reader, XmlOptions options) throws XmlException, IOException {

			return (AppServiceDocument) XmlBeans.getContextTypeLoader().parse(reader, AppServiceDocument.type, options);

		}

		public static AppServiceDocument parse(XMLStreamReader streamReader) throws XmlException {

			return (AppServiceDocument) XmlBeans.getContextTypeLoader().parse(streamReader, AppServiceDocument.type, null);

		}

		public static AppServiceDocument parse(XMLStreamReader streamReader, XmlOptions options) throws XmlException {

			return (AppServiceDocument) XmlBeans.getContextTypeLoader().parse(streamReader, AppServiceDocument.type, options);

		}

		/**
		 * Reads from an existing DOM node instead of raw text.
		 */
		public static AppServiceDocument parse(Node node) throws XmlException {

			return (AppServiceDocument) XmlBeans.getContextTypeLoader().parse(node, AppServiceDocument.type, null);

		}

		public static AppServiceDocument parse(Node node, XmlOptions options) throws XmlException {

			return (AppServiceDocument) XmlBeans.getContextTypeLoader().parse(node, AppServiceDocument.type, options);

		}

		/**
		 * Uses the XmlBeans XMLInputStream API, so stream errors arrive as XMLStreamException
		 * alongside XmlException.
		 */
		public static AppServiceDocument parse(XMLInputStream xmlInputStream) throws XmlException, XMLStreamException {

			return (AppServiceDocument) XmlBeans.getContextTypeLoader().parse(xmlInputStream, AppServiceDocument.type, null);

		}

		public static AppServiceDocument parse(XMLInputStream xmlInputStream, XmlOptions options) throws XmlException, XMLStreamException {

			return (AppServiceDocument) XmlBeans.getContextTypeLoader().parse(xmlInputStream, AppServiceDocument.type, options);

		}

		/**
		 * Does not build an object. It wraps the stream so that reading through the wrapper checks
		 * the events against the document type.
		 */
		public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xmlInputStream) throws XmlException, XMLStreamException {

			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xmlInputStream, AppServiceDocument.type, null);

		}

		public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xmlInputStream, XmlOptions options) throws XmlException, XMLStreamException {

			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xmlInputStream, AppServiceDocument.type, options);

		}

		/**
		 * The private constructor keeps Factory a holder of static methods that cannot be
		 * instantiated.
		 */
		private Factory() {
		}

	}

}
