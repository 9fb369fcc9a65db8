/*
 * Describes an XML document whose root element carries three integer settings, a real-time
 * interval, an event interval and an event frame duration, and gives ways to create or parse it
 * with Apache XmlBeans. Each setting can be read and written either as a Java int or as an XmlInt
 * schema value. Unlike the optional fields of AmqDocument and BrokerInstance, these three have no
 * isSet or unset methods, so this interface offers no way to test for or remove them. Callers
 * parse or create the document through Factory, reach the root with getAviRest or addNewAviRest,
 * and then use the setting accessors.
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
import org.apache.xmlbeans.XmlInt;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

public interface AviRestDocument extends XmlObject {
	/**
	 * Resolved once at interface initialisation from the compiled type system on the class loader;
	 * this handle names the document type, which is distinct from the root element's type resolved
	 * below.
	 */
	public static final SchemaType type = (SchemaType) XmlBeans
			.typeSystemForClassLoader(
					AviRestDocument.class.getClassLoader(),
					"schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("avirest0de6doctype");

	/**
	 * On a document created empty with newInstance, call addNewAviRest first so the three settings
	 * have an element to live in.
	 */
	AviRest getAviRest();

	void setAviRest(AviRest avirest);

	/**
	 * Creates an empty root element and returns it; its settings still have to be filled in
	 * through the returned object.
	 */
	AviRest addNewAviRest();

	public static interface AviRest extends XmlObject {
		/**
		 * The root element has its own schema type, separate from the document type, and
		 * AviRest.Factory uses it to build a standalone root element.
		 */
		public static final SchemaType type = (SchemaType) XmlBeans
				.typeSystemForClassLoader(
						AviRestDocument.AviRest.class.getClassLoader(),
						"schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("avirestb31aelemtype");

		/**
		 * The int getter gives the plain number, while xgetRealTimeInterval returns the XmlInt
		 * view that keeps the schema type; the other two settings use the same pairing.
		 */
		int getRealTimeInterval();

		XmlInt xgetRealTimeInterval();

		/**
		 * Accepts any Java int, zero and negatives included; any range limits come only from the
		 * schema when the document is validated.
		 */
		void setRealTimeInterval(int realtimeinterval);

		void xsetRealTimeInterval(XmlInt realtimeinterval);

		int getEventInterval();

		XmlInt xgetEventInterval();

		void setEventInterval(int eventinterval);

		void xsetEventInterval(XmlInt eventinterval);

		/**
		 * Like the two intervals, the frame duration has no isSet or unset pair on this interface.
		 */
		int getEventFrameDuration();

		XmlInt xgetEventFrameDuration();

		void setEventFrameDuration(int eventframeduration);

		void xsetEventFrameDuration(XmlInt eventframeduration);

		/**
		 * Only newInstance is offered for the root element alone; XML input is read through
		 * AviRestDocument.Factory.parse and then getAviRest.
		 */
		public static final class Factory {
			public static AviRestDocument.AviRest newInstance() {
				return (AviRestDocument.AviRest) XmlBeans
						.getContextTypeLoader().newInstance(AviRestDocument.AviRest.type, null);
			}

			public static AviRestDocument.AviRest newInstance(XmlOptions options) {
				return (AviRestDocument.AviRest) XmlBeans
						.getContextTypeLoader().newInstance(AviRestDocument.AviRest.type, options);
			}

			private Factory() {
			}
		}
	}

	/**
	 * Every method passes AviRestDocument.type to the current thread's context type loader, and
	 * the overloads without options pass null for default settings.
	 */
	public static final class Factory {
		public static AviRestDocument newInstance() {
			return (AviRestDocument) XmlBeans.getContextTypeLoader().newInstance(
					AviRestDocument.type, null);
		}

		public static AviRestDocument newInstance(XmlOptions options) {
			return (AviRestDocument) XmlBeans.getContextTypeLoader().newInstance(
					AviRestDocument.type, options);
		}

		/**
		 * Throws XmlException if the text is not well-formed XML or its root element does not
		 * match the document type.
		 */
		public static AviRestDocument parse(String xmlAsString)
				throws XmlException {
			return (AviRestDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString,
					AviRestDocument.type, null);
		}

		public static AviRestDocument parse(String xmlAsString, XmlOptions options)
				throws XmlException {
			return (AviRestDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString,
					AviRestDocument.type, options);
		}

		/**
		 * The File, URL, InputStream and Reader forms can also throw IOException when the source
		 * cannot be read.
		 */
		public static AviRestDocument parse(File file) throws XmlException,
				IOException {
			return (AviRestDocument) XmlBeans.getContextTypeLoader().parse(file,
					AviRestDocument.type, null);
		}

		public static AviRestDocument parse(File file, XmlOptions options)
				throws XmlException, IOException {
			return (AviRestDocument) XmlBeans.getContextTypeLoader().parse(file,
					AviRestDocument.type, options);
		}

		public static AviRestDocument parse(URL u) throws XmlException, IOException {
			return (AviRestDocument) XmlBeans.getContextTypeLoader().parse(u,
					AviRestDocument.type, null);
		}

		public static AviRestDocument parse(URL u, XmlOptions options)
				throws XmlException, IOException {
			return (AviRestDocument) XmlBeans.getContextTypeLoader().parse(u,
					AviRestDocument.type, options);
		}

		public static AviRestDocument parse(InputStream is) throws XmlException,
				IOException {
			return (AviRestDocument) XmlBeans.getContextTypeLoader().parse(is,
					AviRestDocument.type, null);
		}

		public static AviRestDocument parse(InputStream is, XmlOptions options)
				throws XmlException, IOException {
			return (AviRestDocument) XmlBeans.getContextTypeLoader().parse(is,
					AviRestDocument.type, options);
		}

		public static AviRestDocument parse(Reader r) throws XmlException,
				IOException {
			return (AviRestDocument) XmlBeans.getContextTypeLoader().parse(r,
					AviRestDocument.type, null);
		}

		public static AviRestDocument parse(Reader r, XmlOptions options)
				throws XmlException, IOException {
			return (AviRestDocument) XmlBeans.getContextTypeLoader().parse(r,
					AviRestDocument.type, options);
		}

		public static AviRestDocument parse(XMLStreamReader sr)
				throws XmlException {
			return (AviRestDocument) XmlBeans.getContextTypeLoader().parse(sr,
					AviRestDocument.type, null);
		}

		public static AviRestDocument parse(XMLStreamReader sr, XmlOptions options)
				throws XmlException {
			return (AviRestDocument) XmlBeans.getContextTypeLoader().parse(sr,
					AviRestDocument.type, options);
		}

		public static AviRestDocument parse(Node node) throws XmlException {
			return (AviRestDocument) XmlBeans.getContextTypeLoader().parse(node,
					AviRestDocument.type, null);
		}

		public static AviRestDocument parse(Node node, XmlOptions options)
				throws XmlException {
			return (AviRestDocument) XmlBeans.getContextTypeLoader().parse(node,
					AviRestDocument.type, options);
		}

		public static AviRestDocument parse(XMLInputStream xis)
				throws XmlException, XMLStreamException {
			return (AviRestDocument) XmlBeans.getContextTypeLoader().parse(xis,
					AviRestDocument.type, null);
		}

		public static AviRestDocument parse(XMLInputStream xis, XmlOptions options)
				throws XmlException, XMLStreamException {
			return (AviRestDocument) XmlBeans.getContextTypeLoader().parse(xis,
					AviRestDocument.type, options);
		}

		/**
		 * Returns a stream over xis whose events are checked against AviRestDocument.type as they
		 * are read.
		 */
		public static XMLInputStream newValidatingXMLInputStream(
				XMLInputStream xis) throws XmlException, XMLStreamException {
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis,
					AviRestDocument.type, null);
		}

		public static XMLInputStream newValidatingXMLInputStream(
				XMLInputStream xis, XmlOptions options) throws XmlException,
				XMLStreamException {
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis,
					AviRestDocument.type, options);
		}

		/**
		 * The private constructor keeps Factory a holder of static methods only.
		 */
		private Factory() {
		}
	}
}
