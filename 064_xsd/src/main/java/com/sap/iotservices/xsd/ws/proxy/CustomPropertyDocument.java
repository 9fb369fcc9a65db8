/*
 * Binds XML documents whose root element is a custom property to typed Java objects through
 * XMLBeans. Callers get a document from the outer Factory, either empty through newInstance or by
 * parsing XML from a string, file, URL, byte stream, reader, DOM node or StAX reader. They then
 * reach the element through getCustomProperty or addNewCustomProperty and read or write its
 * fields. Both type constants come from one schema type system found through this interface's
 * class loader, while every factory call goes through the context type loader.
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
import org.apache.xmlbeans.XmlBoolean;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlInt;
import org.apache.xmlbeans.XmlLong;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

public interface CustomPropertyDocument extends XmlObject {
	/**
	 * Schema type of the whole document; every outer Factory method passes it, so the loader
	 * builds or parses against this document type and not some other type in the system.
	 */
	public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(CustomPropertyDocument.class.getClassLoader(),
			"schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("customproperty162fdoctype");

	/**
	 * A document made by Factory.newInstance holds no root element until setCustomProperty or
	 * addNewCustomProperty has been called on it.
	 */
	CustomPropertyDocument.CustomProperty getCustomProperty();

	void setCustomProperty(CustomPropertyDocument.CustomProperty customProperty);

	/**
	 * Creates an empty root element inside this document and returns it, so its fields can be
	 * filled through the returned object's setters without building a separate instance first.
	 */
	CustomPropertyDocument.CustomProperty addNewCustomProperty();

	/**
	 * Content of the custom property element. Accessors come in groups: get and set work with
	 * plain Java values, xget and xset with XMLBeans simple-type objects that keep their schema
	 * typing, and only the fields that also have isSet and unset are optional.
	 */
	public interface CustomProperty extends XmlObject {
		/**
		 * Resolved from the same type system as the document type; the inner Factory uses it to
		 * create standalone element instances.
		 */
		SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(CustomProperty.class.getClassLoader(),
				"schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("customproperty514delemtype");

		/**
		 * Creator, Id, Name, Indirect, CpType, ReadAllowed and WriteAllowed have no isSet or
		 * unset, so the schema treats them as required.
		 */
		int getCreator();

		/**
		 * Gives the schema-typed view of the same value; for example, after setCreator(5),
		 * xgetCreator().getIntValue() yields 5.
		 */
		XmlInt xgetCreator();

		void setCreator(int creator);

		void xsetCreator(XmlInt creator);
		
		long getId();

		XmlLong xgetId();

		void setId(long id);

		void xsetId(XmlLong id);
		
		int getAppGardenID();

		XmlInt xgetAppGardenID();

		/**
		 * A primitive int cannot signal absence, so test this before trusting getAppGardenID;
		 * otherwise a missing value and a real 0 look the same.
		 */
		boolean isSetAppGardenID();

		void setAppGardenID(int appGardenID);

		void xsetAppGardenID(XmlInt appGardenID);

		/**
		 * Removes the value, after which isSetAppGardenID reports false.
		 */
		void unsetAppGardenID();

		int getDataType();

		XmlInt xgetDataType();

		/**
		 * DataType is optional in the same way as AppGardenID, so pair getDataType with this
		 * check.
		 */
		boolean isSetDataType();

		void setDataType(int dataType);

		void xsetDataType(XmlInt dataType);

		void unsetDataType();

		String getDescr();

		XmlString xgetDescr();

		/**
		 * Descr is optional too; unsetDescr drops it, which differs from setting an empty string.
		 */
		boolean isSetDescr();

		void setDescr(String descr);

		void xsetDescr(XmlString descr);

		void unsetDescr();

		String getName();

		XmlString xgetName();

		void setName(String name);

		void xsetName(XmlString name);

		boolean getIndirect();

		/**
		 * Returns the value as XmlBoolean, for callers that need schema typing or validation
		 * rather than a plain boolean.
		 */
		XmlBoolean xgetIndirect();

		void setIndirect(boolean indirect);

		void xsetIndirect(XmlBoolean indirect);

		String getCpType();

		XmlString xgetCpType();

		void setCpType(String cpType);

		void xsetCpType(XmlString cpType);

		/**
		 * ReadAllowed and WriteAllowed are typed as strings, not booleans, so any conversion is
		 * left to callers.
		 */
		String getReadAllowed();

		XmlString xgetReadAllowed();

		void setReadAllowed(String readAllowed);

		void xsetReadAllowed(XmlString readAllowed);

		String getWriteAllowed();

		XmlString xgetWriteAllowed();

		void setWriteAllowed(String writeAllowed);

		void xsetWriteAllowed(XmlString writeAllowed);

		/**
		 * Only creates empty element instances and has no parse methods. XML input is read through
		 * the outer Factory and the element is then taken from getCustomProperty.
		 */
		public static final class Factory {
			public static CustomPropertyDocument.CustomProperty newInstance() {
				return (CustomPropertyDocument.CustomProperty) XmlBeans.getContextTypeLoader()
						.newInstance(CustomPropertyDocument.CustomProperty.type, null);
			}

			/**
			 * A null options argument, as in the overload above, makes the loader use its
			 * defaults.
			 */
			public static CustomPropertyDocument.CustomProperty newInstance(XmlOptions options) {
				return (CustomPropertyDocument.CustomProperty) XmlBeans.getContextTypeLoader()
						.newInstance(CustomPropertyDocument.CustomProperty.type, options);
			}

			private Factory() {
			}
		}
	}

	/**
	 * Each method delegates to the context type loader with CustomPropertyDocument.type and casts
	 * the result. The overloads without options pass null for the defaults.
	 */
	public static final class Factory {
		public static CustomPropertyDocument newInstance() {
			return (CustomPropertyDocument) XmlBeans.getContextTypeLoader().newInstance(CustomPropertyDocument.type, null);
		}

		public static CustomPropertyDocument newInstance(XmlOptions options) {
			return (CustomPropertyDocument) XmlBeans.getContextTypeLoader().newInstance(CustomPropertyDocument.type, options);
		}

		/**
		 * Throws XmlException when the text is not well-formed XML or cannot be loaded as this
		 * type.
		 */
		public static CustomPropertyDocument parse(String xmlAsString) throws XmlException {
			return (CustomPropertyDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, CustomPropertyDocument.type, null);
		}

		public static CustomPropertyDocument parse(String xmlAsString, XmlOptions options) throws XmlException {
			return (CustomPropertyDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, CustomPropertyDocument.type, options);
		}

		/**
		 * File, URL, InputStream and Reader sources may also fail while reading, hence the added
		 * IOException.
		 */
		public static CustomPropertyDocument parse(File file) throws XmlException, IOException {
			return (CustomPropertyDocument) XmlBeans.getContextTypeLoader().parse(file, CustomPropertyDocument.type, null);
		}

		public static CustomPropertyDocument parse(File file, XmlOptions options) throws XmlException, IOException {
			return (CustomPropertyDocument) XmlBeans.getContextTypeLoader().parse(file, CustomPropertyDocument.type, options);
		}

		public static CustomPropertyDocument parse(URL url) throws XmlException, IOException {
			return (CustomPropertyDocument) XmlBeans.getContextTypeLoader().parse(url, CustomPropertyDocument.type, null);
		}

		public static CustomPropertyDocument parse(URL url, XmlOptions options) throws XmlException, IOException {
			return (CustomPropertyDocument) XmlBeans.getContextTypeLoader().parse(url, CustomPropertyDocument.type, options);
		}

		public static CustomPropertyDocument parse(InputStream inputStream) throws XmlException, IOException {
			return (CustomPropertyDocument) XmlBeans.getContextTypeLoader().parse(inputStream, CustomPropertyDocument.type, null);
		}

		public static CustomPropertyDocument parse(InputStream inputStream, XmlOptions options) throws XmlException, IOException {
			return (CustomPropertyDocument) XmlBeans.getContextTypeLoader().parse(inputStream, CustomPropertyDocument.type, options);
		}

		public static CustomPropertyDocument parse(Reader reader) throws XmlException, IOException {
			return (CustomPropertyDocument) XmlBeans.getContextTypeLoader().parse(reader, CustomPropertyDocument.type, null);
		}

		public static CustomPropertyDocument parse(Reader reader, XmlOptions options) throws XmlException, IOException {
			return (CustomPropertyDocument) XmlBeans.getContextTypeLoader().parse(reader, CustomPropertyDocument.type, options);
		}

		/**
		 * Takes input that is already being parsed or is already in memory, so only XmlException
		 * is declared.
		 */
		public static CustomPropertyDocument parse(XMLStreamReader streamReader) throws XmlException {
			return (CustomPropertyDocument) XmlBeans.getContextTypeLoader().parse(streamReader, CustomPropertyDocument.type, null);
		}

		public static CustomPropertyDocument parse(XMLStreamReader streamReader, XmlOptions options) throws XmlException {
			return (CustomPropertyDocument) XmlBeans.getContextTypeLoader().parse(streamReader, CustomPropertyDocument.type, options);
		}

		public static CustomPropertyDocument parse(Node node) throws XmlException {
			return (CustomPropertyDocument) XmlBeans.getContextTypeLoader().parse(node, CustomPropertyDocument.type, null);
		}

		public static CustomPropertyDocument parse(Node node, XmlOptions options) throws XmlException {
			return (CustomPropertyDocument) XmlBeans.getContextTypeLoader().parse(node, CustomPropertyDocument.type, options);
		}

		/**
		 * Overloads taking XMLInputStream may also throw XMLStreamException from the stream
		 * itself.
		 */
		public static CustomPropertyDocument parse(XMLInputStream inputStream) throws XmlException, XMLStreamException {
			return (CustomPropertyDocument) XmlBeans.getContextTypeLoader().parse(inputStream, CustomPropertyDocument.type, null);
		}

		public static CustomPropertyDocument parse(XMLInputStream inputStream, XmlOptions options) throws XmlException, XMLStreamException {
			return (CustomPropertyDocument) XmlBeans.getContextTypeLoader().parse(inputStream, CustomPropertyDocument.type, options);
		}

		/**
		 * Wraps the stream so its events are checked against the document type as they are read;
		 * no document object is built.
		 */
		public static XMLInputStream newValidatingXMLInputStream(XMLInputStream inputStream) throws XmlException, XMLStreamException {
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(inputStream, CustomPropertyDocument.type, null);
		}

		public static XMLInputStream newValidatingXMLInputStream(XMLInputStream inputStream, XmlOptions options)
				throws XmlException, XMLStreamException {
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(inputStream, CustomPropertyDocument.type, options);
		}

		/**
		 * Private so the class holds only static factory methods and is never instantiated.
		 */
		private Factory() {
		}
	}
}
