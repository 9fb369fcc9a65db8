package com.sap.iotservices.xsd.config;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

/**
 * A document containing one dbs element.
 */
public interface DbsDocument extends XmlObject {
	/**
	 * Resolved once when the interface is first used. The type system name and handle must match
	 * the compiled schema resources on this class loader; if they do not, initialization of this
	 * interface fails and every factory method below fails with it.
	 */
	final static SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(
			DbsDocument.class.getClassLoader(),
			"schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle(
			"dbs6293doctype");

	/**
	 * Gets the "dbs" element
	 */
	DbsDocument.Dbs getDbs();

	/**
	 * Sets the "dbs" element
	 */
	void setDbs(DbsDocument.Dbs dbs);

	/**
	 * Appends and returns a new empty "dbs" element
	 */
	DbsDocument.Dbs addNewDbs();

	/**
	 * An XML dbs element.
	 */
	public interface Dbs extends org.apache.xmlbeans.XmlObject {
		/**
		 * The element type of the dbs element itself, as distinct from the document type above.
		 * Factory methods in the nested class create bare elements of this type, not whole
		 * documents.
		 */
		final static SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(
				Dbs.class.getClassLoader(),
				"schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle(
				"dbs0934elemtype");

		/**
		 * Gets a List of "db" elements
		 */
		java.util.List<DbDocument.Db> getDbList();

		/**
		 * Gets array of all "db" elements
		 */
		DbDocument.Db[] getDbArray();

		/**
		 * Gets ith "db" element
		 */
		DbDocument.Db getDbArray(int i);

		/**
		 * Returns number of "db" element
		 */
		int sizeOfDbArray();

		/**
		 * Sets array of all "db" element
		 */
		void setDbArray(DbDocument.Db[] db);

		/**
		 * Sets ith "db" element
		 */
		void setDbArray(int i, DbDocument.Db db);

		/**
		 * Inserts and returns a new empty value (as xml) as the ith "db" element
		 */
		DbDocument.Db insertNewDb(int i);

		/**
		 * Appends and returns a new empty value (as xml) as the last "db" element
		 */
		DbDocument.Db addNewDb();

		/**
		 * Removes the ith "db" element
		 */
		void removeDb(int i);

		/**
		 * A factory class with static methods for creating instances of this type.
		 */
		public static final class Factory {
			/**
			 * Uses the context type loader rather than the class loader above, so the resolved
			 * type must also be reachable from the thread's context class loader.
			 */
			public static DbsDocument.Dbs newInstance() {
				return (DbsDocument.Dbs) XmlBeans.getContextTypeLoader().newInstance(
						DbsDocument.Dbs.type,
						null);
			}

			/**
			 * Passing null options behaves the same as the no-argument form.
			 */
			public static DbsDocument.Dbs newInstance(XmlOptions options) {
				return (DbsDocument.Dbs) XmlBeans.getContextTypeLoader().newInstance(
						DbsDocument.Dbs.type,
						options);
			}

			/**
			 * Private so the factory stays a holder of static methods only.
			 */
			private Factory() {
			} // No instance of this class allowed
		}
	}

	/**
	 * A factory class with static methods for creating instances of this type.
	 */
	public static final class Factory {
		/**
		 * Creates an empty document with no dbs element yet; call addNewDbs or setDbs before
		 * reading getDbs.
		 */
		public static DbsDocument newInstance() {
			return (DbsDocument) XmlBeans.getContextTypeLoader().newInstance(DbsDocument.type,
					null);
		}

		/**
		 * Options here affect only creation, not later saving or validation.
		 */
		public static DbsDocument newInstance(XmlOptions options) {
			return (DbsDocument) XmlBeans.getContextTypeLoader().newInstance(DbsDocument.type,
					options);
		}

		/** @param xmlAsString the string value to parse */
		public static DbsDocument parse(java.lang.String xmlAsString)
				throws org.apache.xmlbeans.XmlException {
			// The expected type is passed so the result can be cast to DbsDocument; input whose
			// root element does not fit this type is reported as an XmlException instead of
			// failing at the cast.
			return (DbsDocument) XmlBeans.getContextTypeLoader().parse(
					xmlAsString,
					DbsDocument.type,
					null);
		}

		public static DbsDocument parse(java.lang.String xmlAsString, XmlOptions options)
				throws org.apache.xmlbeans.XmlException {
			return (DbsDocument) XmlBeans.getContextTypeLoader().parse(
					xmlAsString,
					DbsDocument.type,
					options);
		}

		/** @param file the file from which to load an xml document */
		public static DbsDocument parse(java.io.File file)
				throws org.apache.xmlbeans.XmlException, java.io.IOException {
			// Reading the file can fail with IOException before any parsing, separate from
			// XmlException for malformed or mismatched content.
			return (DbsDocument) XmlBeans.getContextTypeLoader().parse(
					file,
					DbsDocument.type,
					null);
		}

		public static DbsDocument parse(java.io.File file, XmlOptions options)
				throws org.apache.xmlbeans.XmlException, java.io.IOException {
			return (DbsDocument) XmlBeans.getContextTypeLoader().parse(
					file,
					DbsDocument.type,
					options);
		}

		public static DbsDocument parse(java.net.URL u)
				throws org.apache.xmlbeans.XmlException, java.io.IOException {
			return (DbsDocument) XmlBeans.getContextTypeLoader().parse(u, DbsDocument.type, null);
		}

		public static DbsDocument parse(java.net.URL u, XmlOptions options)
				throws org.apache.xmlbeans.XmlException, java.io.IOException {
			return (DbsDocument) XmlBeans.getContextTypeLoader().parse(u, DbsDocument.type, options);
		}

		public static DbsDocument parse(java.io.InputStream is)
				throws org.apache.xmlbeans.XmlException, java.io.IOException {
			// The stream is read by the parser; closing it remains the caller's job.
			return (DbsDocument) XmlBeans.getContextTypeLoader().parse(is, DbsDocument.type, null);
		}

		public static DbsDocument parse(java.io.InputStream is, XmlOptions options)
				throws org.apache.xmlbeans.XmlException, java.io.IOException {
			return (DbsDocument) XmlBeans.getContextTypeLoader().parse(is, DbsDocument.type, options);
		}

		public static DbsDocument parse(java.io.Reader r)
				throws org.apache.xmlbeans.XmlException, java.io.IOException {
			return (DbsDocument) XmlBeans.getContextTypeLoader().parse(r, DbsDocument.type, null);
		}

		public static DbsDocument parse(java.io.Reader r, XmlOptions options)
				throws org.apache.xmlbeans.XmlException, java.io.IOException {
			return (DbsDocument) XmlBeans.getContextTypeLoader().parse(r, DbsDocument.type, options);
		}

		public static DbsDocument parse(javax.xml.stream.XMLStreamReader sr)
				throws org.apache.xmlbeans.XmlException {
			return (DbsDocument) XmlBeans.getContextTypeLoader().parse(sr, DbsDocument.type, null);
		}

		public static DbsDocument parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options)
				throws org.apache.xmlbeans.XmlException {
			return (DbsDocument) XmlBeans.getContextTypeLoader().parse(
					sr,
					DbsDocument.type,
					options);
		}

		public static DbsDocument parse(org.w3c.dom.Node node)
				throws org.apache.xmlbeans.XmlException {
			return (DbsDocument) XmlBeans.getContextTypeLoader().parse(node, DbsDocument.type, null);
		}

		public static DbsDocument parse(org.w3c.dom.Node node, XmlOptions options)
				throws org.apache.xmlbeans.XmlException {
			return (DbsDocument) XmlBeans.getContextTypeLoader()
					.parse(node, DbsDocument.type, options);
		}

		public static DbsDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis)
				throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
			// Parses from the xmlbeans stream API, which throws its own XMLStreamException in
			// addition to XmlException.
			return (DbsDocument) XmlBeans.getContextTypeLoader().parse(xis, DbsDocument.type, null);
		}

		public static DbsDocument parse(
				org.apache.xmlbeans.xml.stream.XMLInputStream xis,
				XmlOptions options)
				throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
			return (DbsDocument) XmlBeans.getContextTypeLoader().parse(xis, DbsDocument.type, options);
		}

		public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(
				org.apache.xmlbeans.xml.stream.XMLInputStream xis)
				throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
			// Returns a stream that checks events against the document type as they are read,
			// rather than a parsed object.
			return XmlBeans.getContextTypeLoader()
					.newValidatingXMLInputStream(xis, DbsDocument.type, null);
		}

		public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(
				org.apache.xmlbeans.xml.stream.XMLInputStream xis,
				XmlOptions options)
				throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
			return XmlBeans.getContextTypeLoader()
					.newValidatingXMLInputStream(xis, DbsDocument.type, options);
		}

		/**
		 * Private so the factory stays a holder of static methods only.
		 */
		private Factory() {
		} // No instance of this class allowed
	}
}
