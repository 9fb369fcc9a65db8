/*
 * Binds an XML configuration document to Java objects through Apache XMLBeans. The document's root
 * DbBckPaths element holds four optional path strings, named for alarms, data, command history and
 * events. The element and document interfaces each resolve a schema type from the same compiled
 * type system used by the other configuration documents in this package. Their Factory classes
 * pass that type to the context type loader to create or parse instances. A caller parses or
 * creates the document, reaches the root through getDbBckPaths or addNewDbBckPaths, and checks
 * each path with its isSet method before reading it.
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

public interface DbBckPathsDocument extends XmlObject {

	/**
	 * Element interface for the root; each of its four paths follows the same six-method pattern
	 * of get, xget, isSet, set, xset and unset.
	 */
	public interface DbBckPaths extends XmlObject {

		/** Static type of the top-level element */
		SchemaType type = (SchemaType)XmlBeans.typeSystemForClassLoader(
				DbBckPaths.class.getClassLoader(),
				"schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle(
				"dbbckpathsa114elemtype");

		/**
		 * Creates free-standing DbBckPaths elements only; reading XML goes through the document
		 * Factory further down.
		 */
		public final class Factory {
			public static DbBckPaths newInstance() {
				return (DbBckPaths)XmlBeans.getContextTypeLoader().newInstance(DbBckPaths.type, null);
			}

			public static DbBckPaths newInstance(final XmlOptions xmlOpt) {
				return (DbBckPaths)XmlBeans.getContextTypeLoader().newInstance(DbBckPaths.type, xmlOpt);
			}

			private Factory() {
			} // No instance of this class allowed
		}

		/**
		 * The isSet and unset pair marks this path as an optional element. get and set exchange a
		 * plain String, while xget and xset exchange the XmlString schema value. Call
		 * isSetPathForAlarms first to tell an absent element from a present one.
		 */
		String getPathForAlarms();

		XmlString xgetPathForAlarms();

		boolean isSetPathForAlarms();

		void setPathForAlarms(String pathForAlarms);

		void xsetPathForAlarms(XmlString pathForAlarms);

		/**
		 * Removes the element, after which isSetPathForAlarms reports false until a setter adds it
		 * back.
		 */
		void unsetPathForAlarms();

		/**
		 * Same optional pattern as the alarms path; an unset data path is distinct from one set to
		 * an empty string.
		 */
		String getPathForData();

		XmlString xgetPathForData();

		boolean isSetPathForData();

		void setPathForData(String pathForData);

		void xsetPathForData(XmlString pathForData);

		void unsetPathForData();

		/**
		 * Optional like the others, so code reading the command history path should check
		 * isSetPathForCommandHistory before using the value.
		 */
		String getPathForCommandHistory();

		XmlString xgetPathForCommandHistory();

		boolean isSetPathForCommandHistory();

		void setPathForCommandHistory(String pathForCommandHistory);

		void xsetPathForCommandHistory(XmlString pathForCommandHistory);

		void unsetPathForCommandHistory();

		/**
		 * Last of the four optional paths; each path is set and unset independently, so any
		 * combination of them may be present.
		 */
		String getPathForEvent();

		XmlString xgetPathForEvent();

		boolean isSetPathForEvent();

		void setPathForEvent(String pathForEvent);

		void xsetPathForEvent(XmlString pathForEvent);

		void unsetPathForEvent();
	}

	/**
	 * newInstance returns an empty document, and each parse overload reads one source. Every
	 * method passes DbBckPathsDocument.type, so the loader binds the result to this interface.
	 */
	public final class Factory {
		public static DbBckPathsDocument newInstance() {
			return (DbBckPathsDocument)XmlBeans.getContextTypeLoader().newInstance(
					DbBckPathsDocument.type, null);
		}

		public static DbBckPathsDocument newInstance(final XmlOptions xmlOpt) {
			return (DbBckPathsDocument)XmlBeans.getContextTypeLoader().newInstance(
					DbBckPathsDocument.type, xmlOpt);
		}

		/**
		 * File, InputStream, Reader and URL sources can raise IOException while reading, as well
		 * as XmlException when the content cannot be parsed as this type.
		 */
		public static DbBckPathsDocument parse(final File file) throws XmlException, IOException {
			return (DbBckPathsDocument)XmlBeans.getContextTypeLoader().parse(file, DbBckPathsDocument.type,
					null);
		}

		public static DbBckPathsDocument parse(final File file, final XmlOptions xmlOpt) throws XmlException,
				IOException {
			return (DbBckPathsDocument)XmlBeans.getContextTypeLoader().parse(file, DbBckPathsDocument.type,
					xmlOpt);
		}

		public static DbBckPathsDocument parse(final InputStream is) throws XmlException, IOException {
			return (DbBckPathsDocument)XmlBeans.getContextTypeLoader().parse(is, DbBckPathsDocument.type,
					null);
		}

		public static DbBckPathsDocument parse(final InputStream is, final XmlOptions xmlOpt) throws XmlException,
				IOException {
			return (DbBckPathsDocument)XmlBeans.getContextTypeLoader().parse(is, DbBckPathsDocument.type,
					xmlOpt);
		}

		/**
		 * Node, String and XMLStreamReader overloads open no I/O source, so they declare only
		 * XmlException.
		 */
		public static DbBckPathsDocument parse(final Node node) throws XmlException {
			return (DbBckPathsDocument)XmlBeans.getContextTypeLoader().parse(node, DbBckPathsDocument.type,
					null);
		}

		public static DbBckPathsDocument parse(final Node node, final XmlOptions xmlOpt) throws XmlException {
			return (DbBckPathsDocument)XmlBeans.getContextTypeLoader().parse(node, DbBckPathsDocument.type,
					xmlOpt);
		}

		public static DbBckPathsDocument parse(final Reader r) throws XmlException, IOException {
			return (DbBckPathsDocument)XmlBeans.getContextTypeLoader().parse(r, DbBckPathsDocument.type, null);
		}

		public static DbBckPathsDocument parse(final Reader r, final XmlOptions xmlOpt) throws XmlException,
				IOException {
			return (DbBckPathsDocument)XmlBeans.getContextTypeLoader().parse(r, DbBckPathsDocument.type,
					xmlOpt);
		}

		/**
		 * Parses XML text held in memory; the one-argument form passes null options, which keeps
		 * the loader defaults.
		 */
		public static DbBckPathsDocument parse(final String xmlAsString) throws XmlException {
			return (DbBckPathsDocument)XmlBeans.getContextTypeLoader().parse(xmlAsString,
					DbBckPathsDocument.type, null);
		}

		public static DbBckPathsDocument parse(final String xmlAsString, final XmlOptions xmlOpt) throws XmlException {
			return (DbBckPathsDocument)XmlBeans.getContextTypeLoader().parse(xmlAsString,
					DbBckPathsDocument.type, xmlOpt);
		}

		public static DbBckPathsDocument parse(final URL u) throws XmlException, IOException {
			return (DbBckPathsDocument)XmlBeans.getContextTypeLoader().parse(u, DbBckPathsDocument.type, null);
		}

		public static DbBckPathsDocument parse(final URL u, final XmlOptions xmlOpt) throws XmlException, IOException {
			return (DbBckPathsDocument)XmlBeans.getContextTypeLoader().parse(u, DbBckPathsDocument.type,
					xmlOpt);
		}

		/**
		 * XMLInputStream overloads use the XMLBeans streaming API and may also raise its
		 * XMLStreamException.
		 */
		public static DbBckPathsDocument parse(final XMLInputStream xis) throws XmlException, XMLStreamException {
			return (DbBckPathsDocument)XmlBeans.getContextTypeLoader().parse(xis, DbBckPathsDocument.type,
					null);
		}

		public static DbBckPathsDocument parse(final XMLInputStream xis, final XmlOptions xmlOpt) throws XmlException,
				XMLStreamException {
			return (DbBckPathsDocument)XmlBeans.getContextTypeLoader().parse(xis, DbBckPathsDocument.type,
					xmlOpt);
		}

		public static DbBckPathsDocument parse(final XMLStreamReader sr) throws XmlException {
			return (DbBckPathsDocument)XmlBeans.getContextTypeLoader().parse(sr, DbBckPathsDocument.type,
					null);
		}

		public static DbBckPathsDocument parse(final XMLStreamReader sr, final XmlOptions xmlOpt) throws XmlException {
			return (DbBckPathsDocument)XmlBeans.getContextTypeLoader().parse(sr, DbBckPathsDocument.type,
					xmlOpt);
		}

		/**
		 * Instead of building an object, returns a stream that validates each event passing
		 * through it against the document type.
		 */
		public static XMLInputStream newValidatingXMLInputStream(final XMLInputStream xis) throws XmlException,
				XMLStreamException {
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis,
					DbBckPathsDocument.type, null);
		}

		public static XMLInputStream newValidatingXMLInputStream(final XMLInputStream xis, final XmlOptions xmlOpt)
				throws XmlException, XMLStreamException {
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis,
					DbBckPathsDocument.type, xmlOpt);
		}

		private Factory() {
		} // No instance of this class allowed
	}

	/**
	 * Gets the DbBckPaths element
	 */
	DbBckPaths getDbBckPaths();

	/**
	 * Sets the DbBckPaths element
	 */
	void setDbBckPaths(DbBckPaths iotservice);

	/**
	 * Appends and returns a new empty DbBckPaths element
	 */
	DbBckPaths addNewDbBckPaths();

	/** Static type of the top-level element */
	SchemaType type = (SchemaType)XmlBeans.typeSystemForClassLoader(
			DbBckPathsDocument.class.getClassLoader(),
			"schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle(
			"dbbckpaths0b68doctype");
}
