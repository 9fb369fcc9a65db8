/*
 * Static factories that build JAXP DOM and SAX parsers, a transformer and an XPath object with
 * secure processing on and, for the parsers, DTD, external entity and XInclude handling off.
 * xeeSecureSource parses through xeeSecureDocumentBuilder; xeeSecureJaxbUnmarshal hands back a
 * SAXSource whose reader carries the same parser settings.
 */
package com.sap.iotservices.security;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;

import javax.xml.XMLConstants;
import javax.xml.bind.JAXBContext;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.sax.SAXSource;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathFactory;
import javax.xml.xpath.XPathFactoryConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * Parsers, transformers and XPath objects that resolve no DTD, external entity or XInclude, so that
 * XML received from outside cannot reach files, hosts or services of the machine (XXE).
 */
public class XmlDeserializationUtils {

	/**
	 * Parser feature names for setFeature; an implementation that does not recognize one throws,
	 * so no parser is returned without the setting.
	 */
	private static final String DISALLOW_DOCTYPE = "http://apache.org/xml/features/disallow-doctype-decl";
	private static final String EXTERNAL_GENERAL_ENTITIES = "http://xml.org/sax/features/external-general-entities";
	private static final String EXTERNAL_PARAMETER_ENTITIES = "http://xml.org/sax/features/external-parameter-entities";
	private static final String LOAD_EXTERNAL_DTD = "http://apache.org/xml/features/nonvalidating/load-external-dtd";

	private XmlDeserializationUtils() {
	}

	public static DocumentBuilder xeeSecureDocumentBuilder() throws ParserConfigurationException {
		return xeeSecureDocumentBuilder(false);
	}

	public static DocumentBuilder xeeSecureDocumentBuilder(boolean namespaceAware) throws ParserConfigurationException {
		// A fresh factory per call, since JAXP factories are not thread-safe and settings on a
		// shared one would reach every caller.
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		dbf.setNamespaceAware(namespaceAware);
		dbf.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
		// Any document that declares a DOCTYPE then fails in parse with a SAXException, so inline
		// entity definitions are never read.
		dbf.setFeature(DISALLOW_DOCTYPE, true);
		dbf.setFeature(EXTERNAL_GENERAL_ENTITIES, false);
		dbf.setFeature(EXTERNAL_PARAMETER_ENTITIES, false);
		dbf.setFeature(LOAD_EXTERNAL_DTD, false);
		dbf.setXIncludeAware(false);
		dbf.setExpandEntityReferences(false);
		return dbf.newDocumentBuilder();
	}

	public static Document xeeSecureSource(String xml) throws ParserConfigurationException, SAXException, IOException {
		// Uses the non-namespace-aware builder, so the returned DOM nodes carry no namespace URI.
		return xeeSecureDocumentBuilder().parse(new InputSource(new StringReader(xml)));
	}

	public static Document xeeSecureSource(InputStream xml) throws ParserConfigurationException, SAXException, IOException {
		return xeeSecureDocumentBuilder().parse(xml);
	}

	public static Transformer xeeSecureTransformer() throws TransformerConfigurationException {
		TransformerFactory tf = TransformerFactory.newInstance();
		// The transformer gets only secure processing and the two access attributes; setAttribute
		// throws IllegalArgumentException where the factory does not support one.
		tf.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
		tf.setAttribute(XMLConstants.ACCESS_EXTERNAL_DTD, "");
		tf.setAttribute(XMLConstants.ACCESS_EXTERNAL_STYLESHEET, "");
		return tf.newTransformer();
	}

	public static XPath xeeSecureXpath() throws XPathFactoryConfigurationException {
		XPathFactory xpf = XPathFactory.newInstance();
		xpf.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
		// XPath gets only secure processing; setFeature throws XPathFactoryConfigurationException
		// if the factory cannot support it.
		return xpf.newXPath();
	}

	/**
	 * @return a source of the given XML for the unmarshaller of the given context, read by a SAX
	 *         reader that refuses DTDs and external entities
	 */
	public static Source xeeSecureJaxbUnmarshal(JAXBContext context, String xml) throws ParserConfigurationException, SAXException {
		SAXParserFactory spf = SAXParserFactory.newInstance();
		// On because JAXB binds elements by namespace URI and local name.
		spf.setNamespaceAware(true);
		spf.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
		spf.setFeature(DISALLOW_DOCTYPE, true);
		spf.setFeature(EXTERNAL_GENERAL_ENTITIES, false);
		spf.setFeature(EXTERNAL_PARAMETER_ENTITIES, false);
		spf.setFeature(LOAD_EXTERNAL_DTD, false);
		spf.setXIncludeAware(false);
		// Nothing is parsed yet: malformed XML or a DOCTYPE surfaces when the unmarshaller reads
		// this source, not in this method.
		XMLReader reader = spf.newSAXParser().getXMLReader();
		return new SAXSource(reader, new InputSource(new StringReader(xml)));
	}
}
