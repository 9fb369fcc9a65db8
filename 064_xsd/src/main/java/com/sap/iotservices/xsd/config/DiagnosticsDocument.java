/*
 * Declares the XmlBeans view of a document whose root is one diagnostics element carrying a single
 * int value, eMailDay, together with factories for both the document and the element. Two
 * SchemaType fields, one for the document and one for the element, are resolved from the same
 * compiled type system, and each factory hands its own type to the context type loader. A caller
 * parses or creates a DiagnosticsDocument, reaches the element through getDiagnostics or
 * addNewDiagnostics, and reads or writes eMailDay either as a Java int or as an XmlInt.
 * Diagnostics.Factory only creates empty elements; reading from XML goes through the outer
 * Factory.
 */
package com.sap.iotservices.xsd.config;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

/**
 * A document containing one diagnostics element.
 */
public interface DiagnosticsDocument extends XmlObject {
	/**
	 * Document-level type used by every method of the outer Factory, so input is read as a whole
	 * document and the element is reached through getDiagnostics.
	 */
	final static SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(
			DiagnosticsDocument.class.getClassLoader(),
			"schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle(
			"diagnosticsb04adoctype");

	/**
	 * Gets the "diagnostics" element
	 */
	DiagnosticsDocument.Diagnostics getDiagnostics();

	/**
	 * Sets the "diagnostics" element
	 */
	void setDiagnostics(DiagnosticsDocument.Diagnostics diagnostics);

	/**
	 * Appends and returns a new empty "diagnostics" element
	 */
	DiagnosticsDocument.Diagnostics addNewDiagnostics();

	/**
	 * An XML diagnostics element.
	 */
	public interface Diagnostics extends org.apache.xmlbeans.XmlObject {
		/**
		 * Element-level type taken from the same type system name as the document type; this
		 * lookup runs when the nested interface is initialized, before any of its factory calls.
		 */
		final static SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(
				Diagnostics.class.getClassLoader(),
				"schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle(
				"diagnostics1662elemtype");

		/**
		 * Gets the "eMailDay" value
		 */
		int getEMailDay();

		/**
		 * Gets (as xml) the "eMailDay" value
		 */
		org.apache.xmlbeans.XmlInt xgetEMailDay();

		/**
		 * Sets the "eMailDay" value
		 */
		void setEMailDay(int eMailDay);

		/**
		 * Sets (as xml) the "eMailDay" value
		 */
		void xsetEMailDay(org.apache.xmlbeans.XmlInt eMailDay);

		/**
		 * A factory class with static methods for creating instances of this type.
		 */
		public static final class Factory {
			/**
			 * Creates a free-standing diagnostics element with no eMailDay value yet; to place an
			 * element inside a document, use setDiagnostics or addNewDiagnostics on a
			 * DiagnosticsDocument.
			 */
			public static DiagnosticsDocument.Diagnostics newInstance() {
				// Resolves through the thread's context class loader, with null meaning default
				// options.
				return (DiagnosticsDocument.Diagnostics) XmlBeans.getContextTypeLoader().newInstance(
						DiagnosticsDocument.Diagnostics.type,
						null);
			}

			/**
			 * Same as above, with the caller's options handed to the loader.
			 */
			public static DiagnosticsDocument.Diagnostics newInstance(XmlOptions options) {
				return (DiagnosticsDocument.Diagnostics) XmlBeans.getContextTypeLoader().newInstance(
						DiagnosticsDocument.Diagnostics.type,
						options);
			}

			/**
			 * Private so this nested factory is used only through its static methods.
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
		 * Creates an empty document with no root element, so getDiagnostics has no element to
		 * return until addNewDiagnostics or setDiagnostics is called.
		 */
		public static DiagnosticsDocument newInstance() {
			// Uses the document type, not the element type, so the result can hold the diagnostics
			// root.
			return (DiagnosticsDocument) XmlBeans.getContextTypeLoader().newInstance(
					DiagnosticsDocument.type,
					null);
		}

		/**
		 * Same as the no-argument form, but passes the caller's options through.
		 */
		public static DiagnosticsDocument newInstance(XmlOptions options) {
			return (DiagnosticsDocument) XmlBeans.getContextTypeLoader().newInstance(
					DiagnosticsDocument.type,
					options);
		}

		/** @param xmlAsString the string value to parse */
		public static DiagnosticsDocument parse(java.lang.String xmlAsString)
				throws org.apache.xmlbeans.XmlException {
			// Expects complete XML text and raises XmlException on malformed input; the returned
			// wrapper gives the element through getDiagnostics.
			return (DiagnosticsDocument) XmlBeans.getContextTypeLoader().parse(
					xmlAsString,
					DiagnosticsDocument.type,
					null);
		}

		/**
		 * The remaining overloads come in the same pairs: one passes null for defaults, the other
		 * forwards the caller's options.
		 */
		public static DiagnosticsDocument parse(java.lang.String xmlAsString, XmlOptions options)
				throws org.apache.xmlbeans.XmlException {
			return (DiagnosticsDocument) XmlBeans.getContextTypeLoader().parse(
					xmlAsString,
					DiagnosticsDocument.type,
					options);
		}

		/** @param file the file from which to load an xml document */
		public static DiagnosticsDocument parse(java.io.File file)
				throws org.apache.xmlbeans.XmlException, java.io.IOException {
			// The loader reads the file itself, so I/O trouble arrives as IOException and XML
			// trouble as XmlException.
			return (DiagnosticsDocument) XmlBeans.getContextTypeLoader().parse(
					file,
					DiagnosticsDocument.type,
					null);
		}

		public static DiagnosticsDocument parse(java.io.File file, XmlOptions options)
				throws org.apache.xmlbeans.XmlException, java.io.IOException {
			return (DiagnosticsDocument) XmlBeans.getContextTypeLoader().parse(
					file,
					DiagnosticsDocument.type,
					options);
		}

		/**
		 * The loader opens and reads the URL, so access errors surface as IOException.
		 */
		public static DiagnosticsDocument parse(java.net.URL u)
				throws org.apache.xmlbeans.XmlException, java.io.IOException {
			return (DiagnosticsDocument) XmlBeans.getContextTypeLoader().parse(
					u,
					DiagnosticsDocument.type,
					null);
		}

		public static DiagnosticsDocument parse(java.net.URL u, XmlOptions options)
				throws org.apache.xmlbeans.XmlException, java.io.IOException {
			return (DiagnosticsDocument) XmlBeans.getContextTypeLoader().parse(
					u,
					DiagnosticsDocument.type,
					options);
		}

		/**
		 * Bytes let the XML parser find the character encoding from the document.
		 */
		public static DiagnosticsDocument parse(java.io.InputStream is)
				throws org.apache.xmlbeans.XmlException, java.io.IOException {
			return (DiagnosticsDocument) XmlBeans.getContextTypeLoader().parse(
					is,
					DiagnosticsDocument.type,
					null);
		}

		public static DiagnosticsDocument parse(java.io.InputStream is, XmlOptions options)
				throws org.apache.xmlbeans.XmlException, java.io.IOException {
			return (DiagnosticsDocument) XmlBeans.getContextTypeLoader().parse(
					is,
					DiagnosticsDocument.type,
					options);
		}

		/**
		 * A Reader hands over characters already decoded, so the declared encoding plays no part
		 * in decoding.
		 */
		public static DiagnosticsDocument parse(java.io.Reader r)
				throws org.apache.xmlbeans.XmlException, java.io.IOException {
			return (DiagnosticsDocument) XmlBeans.getContextTypeLoader().parse(
					r,
					DiagnosticsDocument.type,
					null);
		}

		public static DiagnosticsDocument parse(java.io.Reader r, XmlOptions options)
				throws org.apache.xmlbeans.XmlException, java.io.IOException {
			return (DiagnosticsDocument) XmlBeans.getContextTypeLoader().parse(
					r,
					DiagnosticsDocument.type,
					options);
		}

		/**
		 * Builds the document from the events of an existing StAX reader.
		 */
		public static DiagnosticsDocument parse(javax.xml.stream.XMLStreamReader sr)
				throws org.apache.xmlbeans.XmlException {
			return (DiagnosticsDocument) XmlBeans.getContextTypeLoader().parse(
					sr,
					DiagnosticsDocument.type,
					null);
		}

		public static DiagnosticsDocument parse(
				javax.xml.stream.XMLStreamReader sr,
				XmlOptions options)
				throws org.apache.xmlbeans.XmlException {
			return (DiagnosticsDocument) XmlBeans.getContextTypeLoader().parse(
					sr,
					DiagnosticsDocument.type,
					options);
		}

		/**
		 * Starts from an already built DOM node, so no text parsing or decoding happens here.
		 */
		public static DiagnosticsDocument parse(org.w3c.dom.Node node)
				throws org.apache.xmlbeans.XmlException {
			return (DiagnosticsDocument) XmlBeans.getContextTypeLoader().parse(
					node,
					DiagnosticsDocument.type,
					null);
		}

		public static DiagnosticsDocument parse(org.w3c.dom.Node node, XmlOptions options)
				throws org.apache.xmlbeans.XmlException {
			return (DiagnosticsDocument) XmlBeans.getContextTypeLoader().parse(
					node,
					DiagnosticsDocument.type,
					options);
		}

		/**
		 * Reads through the XmlBeans XMLInputStream API, whose stream errors arrive as
		 * XMLStreamException.
		 */
		public static DiagnosticsDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis)
				throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
			return (DiagnosticsDocument) XmlBeans.getContextTypeLoader().parse(
					xis,
					DiagnosticsDocument.type,
					null);
		}

		public static DiagnosticsDocument parse(
				org.apache.xmlbeans.xml.stream.XMLInputStream xis,
				XmlOptions options)
				throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
			return (DiagnosticsDocument) XmlBeans.getContextTypeLoader().parse(
					xis,
					DiagnosticsDocument.type,
					options);
		}

		/**
		 * Yields no DiagnosticsDocument; it wraps the stream so events read through it are checked
		 * against the document type.
		 */
		public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(
				org.apache.xmlbeans.xml.stream.XMLInputStream xis)
				throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(
					xis,
					DiagnosticsDocument.type,
					null);
		}

		public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(
				org.apache.xmlbeans.xml.stream.XMLInputStream xis,
				XmlOptions options)
				throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(
					xis,
					DiagnosticsDocument.type,
					options);
		}

		/**
		 * Private so the Factory serves only through its static methods.
		 */
		private Factory() {
		} // No instance of this class allowed
	}
}
