/*
 * Binds an XML configuration document whose root DataModel element carries one boolean useLocal
 * setting to Java objects through Apache XMLBeans. The DataModel and document interfaces each
 * resolve a schema type from the same compiled type system used by the other configuration
 * documents in this package. Their Factory classes hand that type to the context type loader to
 * create or parse instances. A caller parses or creates the document, obtains the root through
 * getDataModel or addNewDataModel, and then reads or writes useLocal.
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
import org.apache.xmlbeans.XmlBoolean;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

public interface DataModelDocument extends XmlObject {

	/**
	 * Element interface for the root, holding only the useLocal setting and its own schema type.
	 */
	public interface DataModel extends XmlObject {

		/** Static type of the top-level element */
		SchemaType type = (SchemaType)XmlBeans.typeSystemForClassLoader(
				DataModel.class.getClassLoader(),
				"schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle(
				"datamodel9b08elemtype");

		/**
		 * Creates standalone DataModel elements only; XML text is parsed through the document
		 * Factory below.
		 */
		public final class Factory {
			public static DataModel newInstance() {
				return (DataModel)XmlBeans.getContextTypeLoader().newInstance(
						DataModel.type, null);
			}

			/**
			 * Options are forwarded unchanged to the loader; the no-argument form passes null,
			 * which keeps the loader defaults.
			 */
			public static DataModel newInstance(final XmlOptions xmlOpt) {
				return (DataModel)XmlBeans.getContextTypeLoader().newInstance(
						DataModel.type, xmlOpt);
			}

			private Factory() {
			} // No instance of this class allowed
		}

		/**
		 * useLocal has no isSet or unset pair, so the schema makes it a required element. The
		 * x-prefixed accessors exchange the XmlBoolean schema value instead of a primitive
		 * boolean.
		 */
		boolean getUseLocal();

		XmlBoolean xgetUseLocal();

		void setUseLocal(boolean useLocal);

		void xsetUseLocal(XmlBoolean useLocal);
	}

	/**
	 * newInstance gives an empty document, and each parse overload reads one source. Every method
	 * passes DataModelDocument.type, which is declared at the end of this interface and resolved
	 * when the interface is initialized.
	 */
	public final class Factory {
		public static DataModelDocument newInstance() {
			return (DataModelDocument)XmlBeans.getContextTypeLoader().newInstance(
					DataModelDocument.type, null);
		}

		public static DataModelDocument newInstance(final XmlOptions xmlOpt) {
			return (DataModelDocument)XmlBeans.getContextTypeLoader().newInstance(
					DataModelDocument.type, xmlOpt);
		}

		/**
		 * File, InputStream, Reader and URL sources add IOException for read failures, on top of
		 * XmlException for XML that cannot be parsed as this type.
		 */
		public static DataModelDocument parse(final File file) throws XmlException, IOException {
			return (DataModelDocument)XmlBeans.getContextTypeLoader().parse(file, DataModelDocument.type,
					null);
		}

		public static DataModelDocument parse(final File file, final XmlOptions xmlOpt) throws XmlException,
				IOException {
			return (DataModelDocument)XmlBeans.getContextTypeLoader().parse(file, DataModelDocument.type,
					xmlOpt);
		}

		public static DataModelDocument parse(final InputStream is) throws XmlException, IOException {
			return (DataModelDocument)XmlBeans.getContextTypeLoader().parse(is, DataModelDocument.type,
					null);
		}

		public static DataModelDocument parse(final InputStream is, final XmlOptions xmlOpt) throws XmlException,
				IOException {
			return (DataModelDocument)XmlBeans.getContextTypeLoader().parse(is, DataModelDocument.type,
					xmlOpt);
		}

		/**
		 * Node, String and XMLStreamReader overloads declare only XmlException, since they open no
		 * I/O source here.
		 */
		public static DataModelDocument parse(final Node node) throws XmlException {
			return (DataModelDocument)XmlBeans.getContextTypeLoader().parse(node, DataModelDocument.type,
					null);
		}

		public static DataModelDocument parse(final Node node, final XmlOptions xmlOpt) throws XmlException {
			return (DataModelDocument)XmlBeans.getContextTypeLoader().parse(node, DataModelDocument.type,
					xmlOpt);
		}

		public static DataModelDocument parse(final Reader r) throws XmlException, IOException {
			return (DataModelDocument)XmlBeans.getContextTypeLoader().parse(r, DataModelDocument.type, null);
		}

		public static DataModelDocument parse(final Reader r, final XmlOptions xmlOpt) throws XmlException,
				IOException {
			return (DataModelDocument)XmlBeans.getContextTypeLoader().parse(r, DataModelDocument.type,
					xmlOpt);
		}

		public static DataModelDocument parse(final String xmlAsString) throws XmlException {
			return (DataModelDocument)XmlBeans.getContextTypeLoader().parse(xmlAsString, DataModelDocument.type,
					null);
		}

		public static DataModelDocument parse(final String xmlAsString, final XmlOptions xmlOpt) throws XmlException {
			return (DataModelDocument)XmlBeans.getContextTypeLoader().parse(xmlAsString, DataModelDocument.type,
					xmlOpt);
		}

		public static DataModelDocument parse(final URL u) throws XmlException, IOException {
			return (DataModelDocument)XmlBeans.getContextTypeLoader().parse(u, DataModelDocument.type, null);
		}

		public static DataModelDocument parse(final URL u, final XmlOptions xmlOpt) throws XmlException, IOException {
			return (DataModelDocument)XmlBeans.getContextTypeLoader().parse(u, DataModelDocument.type,
					xmlOpt);
		}

		/**
		 * XMLInputStream overloads use the XMLBeans stream API and can also raise its
		 * XMLStreamException.
		 */
		public static DataModelDocument parse(final XMLInputStream xis) throws XmlException, XMLStreamException {
			return (DataModelDocument)XmlBeans.getContextTypeLoader().parse(xis, DataModelDocument.type,
					null);
		}

		public static DataModelDocument parse(final XMLInputStream xis, final XmlOptions xmlOpt) throws XmlException,
				XMLStreamException {
			return (DataModelDocument)XmlBeans.getContextTypeLoader().parse(xis, DataModelDocument.type,
					xmlOpt);
		}

		public static DataModelDocument parse(final XMLStreamReader sr) throws XmlException {
			return (DataModelDocument)XmlBeans.getContextTypeLoader().parse(sr, DataModelDocument.type,
					null);
		}

		public static DataModelDocument parse(final XMLStreamReader sr, final XmlOptions xmlOpt) throws XmlException {
			return (DataModelDocument)XmlBeans.getContextTypeLoader().parse(sr, DataModelDocument.type,
					xmlOpt);
		}

		/**
		 * Returns a stream that validates the events passing through it against the document type,
		 * rather than building an object from them.
		 */
		public static XMLInputStream newValidatingXMLInputStream(final XMLInputStream xis) throws XmlException,
				XMLStreamException {
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, DataModelDocument.type,
					null);
		}

		public static XMLInputStream newValidatingXMLInputStream(final XMLInputStream xis, final XmlOptions xmlOpt)
				throws XmlException, XMLStreamException {
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, DataModelDocument.type,
					xmlOpt);
		}

		private Factory() {
		} // No instance of this class allowed
	}

	/**
	 * Gets the DataModel element
	 */
	DataModel getDataModel();

	/**
	 * Sets the DataModel element
	 */
	void setDataModel(DataModel iotservice);

	/**
	 * Appends and returns a new empty DataModel element
	 */
	DataModel addNewDataModel();

	/** Static type of the top-level element */
	SchemaType type = (SchemaType)XmlBeans.typeSystemForClassLoader(
			DataModelDocument.class.getClassLoader(),
			"schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle(
			"datamodeldbbddoctype");
}
