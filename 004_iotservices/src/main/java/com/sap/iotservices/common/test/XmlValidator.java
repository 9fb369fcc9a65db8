package com.sap.iotservices.common.test;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.junit.Assert;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class XmlValidator {

	private XmlValidator() {
	}

	public static boolean isValidXml(String xml) {

		DocumentBuilderFactory documentFactory = DocumentBuilderFactory.newInstance();
		// check we can set this
		try {
			// If the parser refuses secure processing, the test fails at once instead of parsing
			// with looser settings.
			documentFactory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
		} catch (ParserConfigurationException ex) {
			Assert.fail("Could not configure document factory.");
		}
		documentFactory.setValidating(false);
		documentFactory.setNamespaceAware(true);
		try {
			// get the document builder
			DocumentBuilder documentBuilder = documentFactory.newDocumentBuilder();
			// parse the XML
			// if it's not valid an exception is trown
			try {
				// The XML is sent to the parser as UTF-8 bytes, so an encoding declaration naming
				// a different charset can make the parse fail. A null xml throws a
				// NullPointerException before parsing starts.
				Document xmlDocument = documentBuilder.parse(new InputSource(new ByteArrayInputStream(xml.getBytes("UTF-8"))));
				// The method never really returns false: any parse or setup failure ends the test
				// through Assert.fail, which throws.
				return xmlDocument != null;
			} catch (SAXException | IOException ex) {
				Assert.fail("Could not parse XML.\n" + ex.toString());
				// we won't reach this, but keep compiler happy
				return false;
			}

		} catch (ParserConfigurationException ex) {
			Assert.fail("Could not initialize XML Parser.");
			// we won't reach this, but keep compiler happy
			return false;
		}
	}
}
