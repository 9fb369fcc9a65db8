package com.sap.iotservices.gateway.parser.factory.objects.xml;

import com.fasterxml.jackson.databind.JsonNode;
import com.sap.iotservices.gateway.parser.factory.objects.IPlatOneParser;
import com.sap.iotservices.gateway.parser.factory.objects.IResourceKey;
import com.sap.iotservices.gateway.parser.factory.objects.ParserFormat;
import com.sap.iotservices.gateway.parser.factory.objects.PlatOneMap;
import com.sap.iotservices.gateway.parser.factory.objects.basic.PlatOneParser;

import java.io.IOException;
import java.io.StringReader;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * XML payloads: the document element is the schema root, and the schema "properties" follow its
 * child elements, a resource path being the element names below the document element, e.g.
 * "data/temp". Attributes are resources named as the attribute below their element. Repeated
 * elements add their values to the same paths. The payload is one message.
 */
public class XmlParser extends PlatOneParser implements IPlatOneParser<Object> {

	/**
	 * Set up once by the constructor; each decode builds its own DocumentBuilder from it.
	 */
	private final DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();

	public XmlParser(JsonNode schema, ParserFormat format) {
		super(schema, format);
		// External entities and DTDs are never loaded, so a payload cannot make the parser read
		// files or reach hosts; secure processing caps entity expansion.
		try {
			this.builderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			this.builderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			this.builderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			this.builderFactory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
		} catch (ParserConfigurationException e) {
			// Construction fails instead of leaving a parser with the default, entity-loading
			// setup.
			throw new IllegalStateException("XML parser cannot be configured: " + e.getMessage(), e);
		}
	}

	@Override
	public List<Map<PlatOneMap, List<Object>>> decode(String data, String key) {
		Element root;
		try {
			// Malformed text such as "<m><0>d1</m>" (a name starting with a digit, an unclosed
			// element) throws SAXException, reported as IllegalArgumentException.
			root = this.builderFactory.newDocumentBuilder().parse(new InputSource(new StringReader(data))).getDocumentElement();
		} catch (SAXException | IOException | ParserConfigurationException e) {
			throw new IllegalArgumentException("Payload is not valid XML: " + e.getMessage(), e);
		}
		Map<IResourceKey, List<Object>> record = new LinkedHashMap<>();
		// The document element's name is not part of any path:
		// "<m><data><temp>21</temp></data></m>" gives "data/temp" = "21".
		readElement(root, "", record);
		return this.decodeRecords(Collections.singletonList(record));
	}

	private static void readElement(Element element, String path, Map<IResourceKey, List<Object>> record) {
		NamedNodeMap attributes = element.getAttributes();
		// Attributes are read before child elements; "<data unit=\"C\">" gives "data/unit" = "C".
		// The factory is not namespace-aware, so names keep any prefix, e.g. "ns:temp".
		for (int i = 0; i < attributes.getLength(); i++) {
			Node attribute = attributes.item(i);
			addResourceValue(record, childPath(path, attribute.getNodeName()), attribute.getNodeValue());
		}
		boolean hasChildElements = false;
		for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child.getNodeType() == Node.ELEMENT_NODE) {
				hasChildElements = true;
				// Recursion depth follows the nesting depth of the document.
				readElement((Element) child, childPath(path, child.getNodeName()), record);
			}
		}
		// Only leaf elements give a value, trimmed, so an empty leaf gives "". Text beside child
		// elements is dropped, and the document element's own text never becomes a value.
		if (!hasChildElements && !path.isEmpty()) {
			addResourceValue(record, path, element.getTextContent().trim());
		}
	}
}
