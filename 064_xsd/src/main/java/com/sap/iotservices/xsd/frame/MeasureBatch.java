/*
 * Binds an XML complex type made of a data header element and a parsed measure element to Java
 * through Apache XmlBeans. The schema type is resolved into the type field when the interface is
 * initialised. Each newInstance and parse method in the nested Factory passes that type to the
 * context type loader and casts the result back to this interface. Callers either create an empty
 * batch and fill it with the add or set accessors, or load one with a parse overload and read it
 * back through the getters.
 */
package com.sap.iotservices.xsd.frame;

import org.apache.xmlbeans.XmlBeans;

/**
 * An XML complex type.
 * Java type: com.sap.iotservices.xsd.frame.MeasureBatch
 */
public interface MeasureBatch extends org.apache.xmlbeans.XmlObject {		

	/**
	 * Looks the type up by its handle in the compiled type system that this interface's own class
	 * loader can see. The system name and handle must match the schema resources compiled
	 * alongside these classes.
	 */
	public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
			XmlBeans.typeSystemForClassLoader(MeasureBatch.class.getClassLoader(),
					"schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("measurebatch70d3type");

	/**
	 * Holds only static entry points. Each one names MeasureBatch.type as the expected type, which
	 * is what lets the casts below return this interface rather than a plain XmlObject.
	 */
	public static final class Factory {
/**
 * Creates a new, empty instance with default options. Its header and measure children stay absent
 * until a set or addNew accessor supplies them.
 */
public static com.sap.iotservices.xsd.frame.MeasureBatch newInstance() {
  return (com.sap.iotservices.xsd.frame.MeasureBatch) XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.frame.MeasureBatch.type, null );
}
/**
 * Works like the no-argument form, except that the caller's options reach the loader. The
 * no-argument form simply passes null here.
 */
public static com.sap.iotservices.xsd.frame.MeasureBatch newInstance( org.apache.xmlbeans.XmlOptions options ) {
  return (com.sap.iotservices.xsd.frame.MeasureBatch) XmlBeans.getContextTypeLoader().newInstance( com.sap.iotservices.xsd.frame.MeasureBatch.type, options );
}
/** @param xmlAsString the string value to parse */
public static com.sap.iotservices.xsd.frame.MeasureBatch parse( java.lang.String xmlAsString ) throws org.apache.xmlbeans.XmlException {
  // Parses the whole string in memory. Text that is not well-formed XML, or does not fit the type,
  // raises XmlException instead of returning an object.
  return (com.sap.iotservices.xsd.frame.MeasureBatch) XmlBeans.getContextTypeLoader().parse( xmlAsString, com.sap.iotservices.xsd.frame.MeasureBatch.type, null );
}
/**
 * This overload and every other options-taking overload in this Factory differ from their sibling
 * only in forwarding options instead of null.
 */
public static com.sap.iotservices.xsd.frame.MeasureBatch parse( java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException {
  return (com.sap.iotservices.xsd.frame.MeasureBatch) XmlBeans.getContextTypeLoader().parse( xmlAsString, com.sap.iotservices.xsd.frame.MeasureBatch.type, options );
}
/** @param file the file from which to load an xml document */
public static com.sap.iotservices.xsd.frame.MeasureBatch parse( java.io.File file ) throws org.apache.xmlbeans.XmlException, java.io.IOException {
  // Reads from a file. IOException reports open or read failures, while XmlException reports
  // problems in the content itself.
  return (com.sap.iotservices.xsd.frame.MeasureBatch) XmlBeans.getContextTypeLoader().parse( file, com.sap.iotservices.xsd.frame.MeasureBatch.type, null );
}
public static com.sap.iotservices.xsd.frame.MeasureBatch parse( java.io.File file, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException, java.io.IOException {
  return (com.sap.iotservices.xsd.frame.MeasureBatch) XmlBeans.getContextTypeLoader().parse( file, com.sap.iotservices.xsd.frame.MeasureBatch.type, options );
}
/**
 * Opens the URL and parses what it delivers, so access or network failures arrive as IOException.
 */
public static com.sap.iotservices.xsd.frame.MeasureBatch parse( java.net.URL u ) throws org.apache.xmlbeans.XmlException, java.io.IOException {
  return (com.sap.iotservices.xsd.frame.MeasureBatch) XmlBeans.getContextTypeLoader().parse( u, com.sap.iotservices.xsd.frame.MeasureBatch.type, null );
}
public static com.sap.iotservices.xsd.frame.MeasureBatch parse( java.net.URL u, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException, java.io.IOException {
  return (com.sap.iotservices.xsd.frame.MeasureBatch) XmlBeans.getContextTypeLoader().parse( u, com.sap.iotservices.xsd.frame.MeasureBatch.type, options );
}
/** @param is InputStream  from which to load an XML document */
public static com.sap.iotservices.xsd.frame.MeasureBatch parse( java.io.InputStream is )
				throws org.apache.xmlbeans.XmlException, java.io.IOException {
  // Takes byte input, so the parser works out the character encoding from the bytes and the XML
  // declaration.
  return (com.sap.iotservices.xsd.frame.MeasureBatch) XmlBeans.getContextTypeLoader().parse( is, com.sap.iotservices.xsd.frame.MeasureBatch.type, null );
}
public static com.sap.iotservices.xsd.frame.MeasureBatch parse( java.io.InputStream is, org.apache.xmlbeans.XmlOptions options )
				throws org.apache.xmlbeans.XmlException, java.io.IOException {
  return (com.sap.iotservices.xsd.frame.MeasureBatch) XmlBeans.getContextTypeLoader().parse( is, com.sap.iotservices.xsd.frame.MeasureBatch.type, options );
}
/** @param r a Reader  from which to load an XML document */
public static com.sap.iotservices.xsd.frame.MeasureBatch parse( java.io.Reader r )
				throws org.apache.xmlbeans.XmlException, java.io.IOException {
  // Takes character input whose decoding was already done by the Reader, so the Reader decides the
  // charset.
  return (com.sap.iotservices.xsd.frame.MeasureBatch) XmlBeans.getContextTypeLoader().parse( r, com.sap.iotservices.xsd.frame.MeasureBatch.type, null );
}
public static com.sap.iotservices.xsd.frame.MeasureBatch parse( java.io.Reader r, org.apache.xmlbeans.XmlOptions options )
				throws org.apache.xmlbeans.XmlException, java.io.IOException {
  return (com.sap.iotservices.xsd.frame.MeasureBatch) XmlBeans.getContextTypeLoader().parse( r, com.sap.iotservices.xsd.frame.MeasureBatch.type, options );
}
/** @param sr an XMLStreamReader  from which to load an XML document */
public static com.sap.iotservices.xsd.frame.MeasureBatch parse(javax.xml.stream.XMLStreamReader sr )
				throws org.apache.xmlbeans.XmlException {
  // Builds the object from the events of a StAX reader, starting at the position the reader is
  // currently on.
  return (com.sap.iotservices.xsd.frame.MeasureBatch) XmlBeans.getContextTypeLoader().parse( sr, com.sap.iotservices.xsd.frame.MeasureBatch.type, null );
}
public static com.sap.iotservices.xsd.frame.MeasureBatch parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options )
				throws org.apache.xmlbeans.XmlException {
  return (com.sap.iotservices.xsd.frame.MeasureBatch) XmlBeans.getContextTypeLoader().parse( sr, com.sap.iotservices.xsd.frame.MeasureBatch.type, options );
}
/** @param node a Node  from which to load an XML document */
public static com.sap.iotservices.xsd.frame.MeasureBatch parse( org.w3c.dom.Node node ) throws org.apache.xmlbeans.XmlException {
  // Starts from an existing DOM node rather than text, which is why no IOException is declared.
  return (com.sap.iotservices.xsd.frame.MeasureBatch) XmlBeans.getContextTypeLoader().parse( node, com.sap.iotservices.xsd.frame.MeasureBatch.type, null );
}
public static com.sap.iotservices.xsd.frame.MeasureBatch parse( org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException {
  return (com.sap.iotservices.xsd.frame.MeasureBatch) XmlBeans.getContextTypeLoader().parse( node, com.sap.iotservices.xsd.frame.MeasureBatch.type, options );
}
public static com.sap.iotservices.xsd.frame.MeasureBatch parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis )
				throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
  // Reads XmlBeans' own event-stream type, which can also fail with XMLStreamException.
  return (com.sap.iotservices.xsd.frame.MeasureBatch) XmlBeans.getContextTypeLoader().parse( xis, com.sap.iotservices.xsd.frame.MeasureBatch.type, null );
}
public static com.sap.iotservices.xsd.frame.MeasureBatch parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options )
				throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
  return (com.sap.iotservices.xsd.frame.MeasureBatch) XmlBeans.getContextTypeLoader().parse( xis, com.sap.iotservices.xsd.frame.MeasureBatch.type, options );
}

/**
 * Builds no object. Instead it wraps xis so that its events are checked against this type while
 * the caller reads them.
 */
public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis)
				throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
  return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.sap.iotservices.xsd.frame.MeasureBatch.type, null );
}
public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options )
				throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
  return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.sap.iotservices.xsd.frame.MeasureBatch.type, options );
}


/**
 * The private constructor keeps this holder of static methods from being instantiated.
 */
private Factory() { }
	}

	/**
	 * Gets the data header element
	 */
	com.sap.iotservices.xsd.frame.DataHeader getDataHeader();

	/**
	 * Sets the data header element
	 */
	void setDataHeader(com.sap.iotservices.xsd.frame.DataHeader dataHeader);

	/**
	 * Appends and returns a new empty data header element
	 */
	com.sap.iotservices.xsd.frame.DataHeader addNewDataHeader();

	/**
	 * Gets the parsed measure element
	 */
	com.sap.iotservices.xsd.frame.ParsedMeas getParsedMeasure();

	/**
	 * Sets the parsed measure element
	 */
	void setParsedMeasure(com.sap.iotservices.xsd.frame.ParsedMeas parsedMeasure);

	/**
	 * Appends and returns a new empty parsed measure element
	 */
	com.sap.iotservices.xsd.frame.ParsedMeas addNewParsedMeasure();
}
