/*
 * Binds XML documents whose root element is a custom property value to typed Java objects through
 * XMLBeans. The value names a property by name and key, may point at a target by key and type, and
 * carries its value as a string. A document comes from the outer Factory, either empty or parsed
 * from a string, file, URL, byte stream, reader, DOM node or StAX reader. The element is then
 * reached through getCustomPropertyValue or addNewCustomPropertyValue. Both type constants come
 * from the same schema type system as the other proxy types, found through this interface's class
 * loader.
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
import org.apache.xmlbeans.XmlLong;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

public interface CustomPropertyValueDocument extends XmlObject {
	/**
	 * Schema type of the whole document; each outer Factory method hands it to the context type
	 * loader to decide what to build or parse against.
	 */
	public static final SchemaType type = (SchemaType) XmlBeans
			.typeSystemForClassLoader(CustomPropertyValueDocument.class.getClassLoader(),
					"schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB")
			.resolveHandle("custompropertyvalue8562doctype");

	/**
	 * A document from Factory.newInstance has no root element until setCustomPropertyValue or
	 * addNewCustomPropertyValue is called.
	 */
	CustomPropertyValueDocument.CustomPropertyValue getCustomPropertyValue();

	void setCustomPropertyValue(CustomPropertyValueDocument.CustomPropertyValue customPropertyValue);

	/**
	 * Creates an empty root element inside this document and returns it for filling through its
	 * setters.
	 */
	CustomPropertyValueDocument.CustomPropertyValue addNewCustomPropertyValue();

	/**
	 * Content of the custom property value element. The get and set methods use Java values and
	 * xget and xset use schema-typed XMLBeans values; only TargetKey and TargetType have isSet and
	 * unset, so they are the optional fields.
	 */
	public interface CustomPropertyValue extends XmlObject {
		/**
		 * Resolved from the same type system as the document type and used by the inner Factory
		 * for standalone instances.
		 */
		SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(CustomPropertyValue.class.getClassLoader(),
				"schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("custompropertyvaluecc19elemtype");

		/**
		 * PropertyName, PropertyKey and Value have no isSet or unset, so the schema treats them as
		 * required.
		 */
		String getPropertyName();

		XmlString xgetPropertyName();

		void setPropertyName(String propertyName);

		void xsetPropertyName(XmlString propertyName);

		long getPropertyKey();

		/**
		 * For example, after setPropertyKey(42), xgetPropertyKey().getLongValue() yields 42.
		 */
		XmlLong xgetPropertyKey();

		void setPropertyKey(long propertyKey);

		void xsetPropertyKey(XmlLong propertyKey);

		long getTargetKey();

		XmlLong xgetTargetKey();

		/**
		 * getTargetKey returns a primitive long, so check this first to tell an absent key from a
		 * real 0.
		 */
		boolean isSetTargetKey();

		void setTargetKey(long targetKey);

		void xsetTargetKey(XmlLong targetKey);

		/**
		 * Removes the key, after which isSetTargetKey reports false.
		 */
		void unsetTargetKey();

		long getTargetType();

		/**
		 * Unlike the other long fields, the typed view here is ProxyObjType rather than XmlLong,
		 * so xsetTargetType needs a ProxyObjType instance while setTargetType takes a plain long.
		 */
		ProxyObjType xgetTargetType();

		/**
		 * As with TargetKey, an absent type and a stored 0 both read as 0 through getTargetType,
		 * so test here first.
		 */
		boolean isSetTargetType();

		void setTargetType(long targetType);

		void xsetTargetType(ProxyObjType targetType);

		void unsetTargetType();
		
		/**
		 * The value is held as a string whatever the property is, so any conversion to another
		 * type is left to callers.
		 */
		String getValue();

		XmlString xgetValue();

		void setValue(String value);

		void xsetValue(XmlString value);
		

		/**
		 * Only creates empty element instances; XML input goes through the outer Factory, and the
		 * element is then taken from getCustomPropertyValue.
		 */
		public static final class Factory {
			public static CustomPropertyValueDocument.CustomPropertyValue newInstance() {
				return (CustomPropertyValueDocument.CustomPropertyValue) XmlBeans.getContextTypeLoader()
						.newInstance(CustomPropertyValueDocument.CustomPropertyValue.type, null);
			}

			/**
			 * Passing null options gives the same result as the overload above.
			 */
			public static CustomPropertyValueDocument.CustomPropertyValue newInstance(XmlOptions options) {
				return (CustomPropertyValueDocument.CustomPropertyValue) XmlBeans.getContextTypeLoader()
						.newInstance(CustomPropertyValueDocument.CustomPropertyValue.type, options);
			}

			private Factory() {
			}
		}
	}

	/**
	 * Each method delegates to the context type loader with CustomPropertyValueDocument.type and
	 * casts the result to this interface. The overloads without options pass null for the
	 * defaults.
	 */
	public static final class Factory {
		public static CustomPropertyValueDocument newInstance() {
			return (CustomPropertyValueDocument) XmlBeans.getContextTypeLoader().newInstance(CustomPropertyValueDocument.type, null);
		}

		public static CustomPropertyValueDocument newInstance(XmlOptions options) {
			return (CustomPropertyValueDocument) XmlBeans.getContextTypeLoader().newInstance(CustomPropertyValueDocument.type, options);
		}

		/**
		 * Throws XmlException when the text is not well-formed XML or cannot be loaded as this
		 * type.
		 */
		public static CustomPropertyValueDocument parse(String xmlAsString) throws XmlException {
			return (CustomPropertyValueDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, CustomPropertyValueDocument.type, null);
		}

		public static CustomPropertyValueDocument parse(String xmlAsString, XmlOptions options) throws XmlException {
			return (CustomPropertyValueDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, CustomPropertyValueDocument.type, options);
		}

		/**
		 * Sources that are read from, such as a file, URL, InputStream or Reader, also declare
		 * IOException.
		 */
		public static CustomPropertyValueDocument parse(File file) throws XmlException, IOException {
			return (CustomPropertyValueDocument) XmlBeans.getContextTypeLoader().parse(file, CustomPropertyValueDocument.type, null);
		}

		public static CustomPropertyValueDocument parse(File file, XmlOptions options) throws XmlException, IOException {
			return (CustomPropertyValueDocument) XmlBeans.getContextTypeLoader().parse(file, CustomPropertyValueDocument.type, options);
		}

		public static CustomPropertyValueDocument parse(URL url) throws XmlException, IOException {
			return (CustomPropertyValueDocument) XmlBeans.getContextTypeLoader().parse(url, CustomPropertyValueDocument.type, null);
		}

		public static CustomPropertyValueDocument parse(URL url, XmlOptions options) throws XmlException, IOException {
			return (CustomPropertyValueDocument) XmlBeans.getContextTypeLoader().parse(url, CustomPropertyValueDocument.type, options);
		}

		public static CustomPropertyValueDocument parse(InputStream inputStream) throws XmlException, IOException {
			return (CustomPropertyValueDocument) XmlBeans.getContextTypeLoader().parse(inputStream, CustomPropertyValueDocument.type, null);
		}

		public static CustomPropertyValueDocument parse(InputStream inputStream, XmlOptions options) throws XmlException, IOException {
			return (CustomPropertyValueDocument) XmlBeans.getContextTypeLoader().parse(inputStream, CustomPropertyValueDocument.type, options);
		}

		public static CustomPropertyValueDocument parse(Reader reader) throws XmlException, IOException {
			return (CustomPropertyValueDocument) XmlBeans.getContextTypeLoader().parse(reader, CustomPropertyValueDocument.type, null);
		}

		public static CustomPropertyValueDocument parse(Reader reader, XmlOptions options) throws XmlException, IOException {
			return (CustomPropertyValueDocument) XmlBeans.getContextTypeLoader().parse(reader, CustomPropertyValueDocument.type, options);
		}

		/**
		 * XMLStreamReader and DOM Node inputs declare only XmlException.
		 */
		public static CustomPropertyValueDocument parse(XMLStreamReader streamReader) throws XmlException {
			return (CustomPropertyValueDocument) XmlBeans.getContextTypeLoader().parse(streamReader, CustomPropertyValueDocument.type, null);
		}

		public static CustomPropertyValueDocument parse(XMLStreamReader streamReader, XmlOptions options) throws XmlException {
			return (CustomPropertyValueDocument) XmlBeans.getContextTypeLoader().parse(streamReader, CustomPropertyValueDocument.type, options);
		}

		public static CustomPropertyValueDocument parse(Node node) throws XmlException {
			return (CustomPropertyValueDocument) XmlBeans.getContextTypeLoader().parse(node, CustomPropertyValueDocument.type, null);
		}

		public static CustomPropertyValueDocument parse(Node node, XmlOptions options) throws XmlException {
			return (CustomPropertyValueDocument) XmlBeans.getContextTypeLoader().parse(node, CustomPropertyValueDocument.type, options);
		}

		/**
		 * XMLInputStream overloads also pass on XMLStreamException from the stream.
		 */
		public static CustomPropertyValueDocument parse(XMLInputStream inputStream) throws XmlException, XMLStreamException {
			return (CustomPropertyValueDocument) XmlBeans.getContextTypeLoader().parse(inputStream, CustomPropertyValueDocument.type, null);
		}

		public static CustomPropertyValueDocument parse(XMLInputStream inputStream, XmlOptions options) throws XmlException, XMLStreamException {
			return (CustomPropertyValueDocument) XmlBeans.getContextTypeLoader().parse(inputStream, CustomPropertyValueDocument.type, options);
		}

		/**
		 * Returns a wrapper that checks stream events against the document type while they are
		 * read, instead of loading a document.
		 */
		public static XMLInputStream newValidatingXMLInputStream(XMLInputStream inputStream) throws XmlException, XMLStreamException {
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(inputStream, CustomPropertyValueDocument.type, null);
		}

		public static XMLInputStream newValidatingXMLInputStream(XMLInputStream inputStream, XmlOptions options)
				throws XmlException, XMLStreamException {
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(inputStream, CustomPropertyValueDocument.type, options);
		}

		/**
		 * Private so the class holds only static factory methods.
		 */
		private Factory() {
		}
	}
}
