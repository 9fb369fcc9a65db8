/*
 * Declares the XmlBeans view of a schema complex type made of an ordered, repeatable run of
 * PolicyEntry children, with a Factory that creates or reads instances of it. The static type
 * field ties the interface to a compiled schema type system. Every Factory method passes that
 * SchemaType to the context type loader, which builds or parses the matching implementation
 * object, and the result is cast back to this interface. The list, array and index accessors all
 * work on the same child elements, so an index from sizeOfPolicyEntryArray holds only until an
 * insert, add or remove shifts the entries.
 */
package com.sap.iotservices.xsd.config;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

/**
 * An XML destinationpolicies type.
 */
public interface DestinationPolicies extends XmlObject {
	/**
	 * The type system is looked up by name through this interface's own class loader, and the
	 * handle then selects this type within it. The lookup runs once, when the interface is
	 * initialized, and every Factory call below depends on it.
	 */
	final static SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(
			DestinationPolicies.class.getClassLoader(),
			"schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle(
			"destinationpolicies09actype");

	/**
	 * Gets a List of "policyEntry" elements
	 */
	java.util.List<PolicyEntry> getPolicyEntryList();

	/**
	 * Gets array of all "policyEntry" elements
	 */
	PolicyEntry[] getPolicyEntryArray();

	/**
	 * Gets ith "policyEntry" element
	 */
	PolicyEntry getPolicyEntryArray(int i);

	/**
	 * Returns number of "policyEntry" element
	 */
	int sizeOfPolicyEntryArray();

	/**
	 * Sets array of all "policyEntry" element
	 */
	void setPolicyEntryArray(PolicyEntry[] policyEntry);

	/**
	 * Sets ith "policyEntry" element
	 */
	void setPolicyEntryArray(int i, PolicyEntry policyEntry);

	/**
	 * Inserts and returns a new empty value (as xml) as the ith "policyEntry" element
	 */
	PolicyEntry insertNewPolicyEntry(int i);

	/**
	 * Appends and returns a new empty value (as xml) as the last "policyEntry" element
	 */
	PolicyEntry addNewPolicyEntry();

	/**
	 * Removes the ith "policyEntry" element
	 */
	void removePolicyEntry(int i);

	/**
	 * A factory class with static methods for creating instances of this type.
	 */
	public static final class Factory {
		/**
		 * Returns an empty instance with no policyEntry children, so sizeOfPolicyEntryArray
		 * reports 0 until addNewPolicyEntry or insertNewPolicyEntry is called.
		 */
		public static DestinationPolicies newInstance() {
			// getContextTypeLoader works through the current thread's context class loader rather
			// than the loader used for the type field; null options mean library defaults.
			return (DestinationPolicies) XmlBeans.getContextTypeLoader().newInstance(
					DestinationPolicies.type,
					null);
		}

		/**
		 * Same as the no-argument form, but the caller's options reach the loader unchanged.
		 */
		public static DestinationPolicies newInstance(XmlOptions options) {
			return (DestinationPolicies) XmlBeans.getContextTypeLoader().newInstance(
					DestinationPolicies.type,
					options);
		}

		/** @param xmlAsString the string value to parse */
		public static DestinationPolicies parse(java.lang.String xmlAsString)
				throws org.apache.xmlbeans.XmlException {
			// The string must hold the complete XML text; malformed XML surfaces as XmlException.
			return (DestinationPolicies) XmlBeans.getContextTypeLoader().parse(
					xmlAsString,
					DestinationPolicies.type,
					null);
		}

		/**
		 * Each overload taking XmlOptions behaves like its one-argument partner but passes the
		 * options through; the partners pass null.
		 */
		public static DestinationPolicies parse(java.lang.String xmlAsString, XmlOptions options)
				throws org.apache.xmlbeans.XmlException {
			return (DestinationPolicies) XmlBeans.getContextTypeLoader().parse(
					xmlAsString,
					DestinationPolicies.type,
					options);
		}

		/** @param file the file from which to load an xml document */
		public static DestinationPolicies parse(java.io.File file)
				throws org.apache.xmlbeans.XmlException, java.io.IOException {
			// The loader reads the file itself, so I/O failures arrive as IOException and parse
			// failures as XmlException.
			return (DestinationPolicies) XmlBeans.getContextTypeLoader().parse(
					file,
					DestinationPolicies.type,
					null);
		}

		public static DestinationPolicies parse(java.io.File file, XmlOptions options)
				throws org.apache.xmlbeans.XmlException, java.io.IOException {
			return (DestinationPolicies) XmlBeans.getContextTypeLoader().parse(
					file,
					DestinationPolicies.type,
					options);
		}

		/**
		 * The loader opens and reads the URL, so access or network errors arrive as IOException.
		 */
		public static DestinationPolicies parse(java.net.URL u)
				throws org.apache.xmlbeans.XmlException, java.io.IOException {
			return (DestinationPolicies) XmlBeans.getContextTypeLoader().parse(
					u,
					DestinationPolicies.type,
					null);
		}

		public static DestinationPolicies parse(java.net.URL u, XmlOptions options)
				throws org.apache.xmlbeans.XmlException, java.io.IOException {
			return (DestinationPolicies) XmlBeans.getContextTypeLoader().parse(
					u,
					DestinationPolicies.type,
					options);
		}

		/**
		 * Raw bytes let the XML parser take the character encoding from the document itself.
		 */
		public static DestinationPolicies parse(java.io.InputStream is)
				throws org.apache.xmlbeans.XmlException, java.io.IOException {
			return (DestinationPolicies) XmlBeans.getContextTypeLoader().parse(
					is,
					DestinationPolicies.type,
					null);
		}

		public static DestinationPolicies parse(java.io.InputStream is, XmlOptions options)
				throws org.apache.xmlbeans.XmlException, java.io.IOException {
			return (DestinationPolicies) XmlBeans.getContextTypeLoader().parse(
					is,
					DestinationPolicies.type,
					options);
		}

		/**
		 * A Reader supplies characters already decoded, so any encoding named in the XML
		 * declaration plays no part in decoding.
		 */
		public static DestinationPolicies parse(java.io.Reader r)
				throws org.apache.xmlbeans.XmlException, java.io.IOException {
			return (DestinationPolicies) XmlBeans.getContextTypeLoader().parse(
					r,
					DestinationPolicies.type,
					null);
		}

		public static DestinationPolicies parse(java.io.Reader r, XmlOptions options)
				throws org.apache.xmlbeans.XmlException, java.io.IOException {
			return (DestinationPolicies) XmlBeans.getContextTypeLoader().parse(
					r,
					DestinationPolicies.type,
					options);
		}

		/**
		 * Builds the object from the events of an existing StAX reader instead of raw text.
		 */
		public static DestinationPolicies parse(javax.xml.stream.XMLStreamReader sr)
				throws org.apache.xmlbeans.XmlException {
			return (DestinationPolicies) XmlBeans.getContextTypeLoader().parse(
					sr,
					DestinationPolicies.type,
					null);
		}

		public static DestinationPolicies parse(
				javax.xml.stream.XMLStreamReader sr,
				XmlOptions options)
				throws org.apache.xmlbeans.XmlException {
			return (DestinationPolicies) XmlBeans.getContextTypeLoader().parse(
					sr,
					DestinationPolicies.type,
					options);
		}

		/**
		 * Loads from an already built DOM node, so no text parsing or decoding happens here.
		 */
		public static DestinationPolicies parse(org.w3c.dom.Node node)
				throws org.apache.xmlbeans.XmlException {
			return (DestinationPolicies) XmlBeans.getContextTypeLoader().parse(
					node,
					DestinationPolicies.type,
					null);
		}

		public static DestinationPolicies parse(org.w3c.dom.Node node, XmlOptions options)
				throws org.apache.xmlbeans.XmlException {
			return (DestinationPolicies) XmlBeans.getContextTypeLoader().parse(
					node,
					DestinationPolicies.type,
					options);
		}

		/**
		 * Uses the XmlBeans XMLInputStream API instead of StAX; stream errors surface as
		 * XMLStreamException.
		 */
		public static DestinationPolicies parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis)
				throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
			return (DestinationPolicies) XmlBeans.getContextTypeLoader().parse(
					xis,
					DestinationPolicies.type,
					null);
		}

		public static DestinationPolicies parse(
				org.apache.xmlbeans.xml.stream.XMLInputStream xis,
				XmlOptions options)
				throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
			return (DestinationPolicies) XmlBeans.getContextTypeLoader().parse(
					xis,
					DestinationPolicies.type,
					options);
		}

		/**
		 * Returns no object; it wraps the input stream so events read through it are checked
		 * against this type as they pass.
		 */
		public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(
				org.apache.xmlbeans.xml.stream.XMLInputStream xis)
				throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(
					xis,
					DestinationPolicies.type,
					null);
		}

		public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(
				org.apache.xmlbeans.xml.stream.XMLInputStream xis,
				XmlOptions options)
				throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(
					xis,
					DestinationPolicies.type,
					options);
		}

		/**
		 * Private so the Factory serves only through its static methods.
		 */
		private Factory() {
		} // No instance of this class allowed
	}
}
