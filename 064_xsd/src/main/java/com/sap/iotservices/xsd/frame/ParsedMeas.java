package com.sap.iotservices.xsd.frame;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;
import java.util.List;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * An XML parsedMeas type.
 */
public interface ParsedMeas extends Payload {
    /**
     * Extends Payload, so a parsedMeas can be used wherever a Payload is expected; it holds three
     * independent repeating lists, val, textVal and binVal, each indexed from zero on its own.
     */
    public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(
            ParsedMeas.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("parsedmeas8ef4type");

    /**
     * Gets a List of "val" elements
     */
    public List<ValType> getValList();

    /**
     * Gets array of all "val" elements
     */
    public ValType[] getValArray();

    /**
     * Gets ith "val" element
     */
    public ValType getValArray(int i);

    /**
     * Returns number of "val" element
     */
    public int sizeOfValArray();

    /**
     * Sets array of all "val" element
     */
    public void setValArray(ValType[] valArray);

    /**
     * Sets ith "val" element
     */
    public void setValArray(int i, ValType val);

    /**
     * Inserts and returns a new empty value (as xml) as the ith "val" element
     */
    public ValType insertNewVal(int i);

    /**
     * Appends and returns a new empty value (as xml) as the last "val" element
     */
    public ValType addNewVal();

    /**
     * Removes the ith "val" element
     */
    public void removeVal(int i);

    /**
     * Gets a List of "textVal" elements
     */
    public List<TextValType> getTextValList();

    /**
     * Gets array of all "textVal" elements
     */
    public TextValType[] getTextValArray();

    /**
     * Gets ith "textVal" element
     */
    public TextValType getTextValArray(int i);

    /**
     * Returns number of "textVal" element
     */
    public int sizeOfTextValArray();

    /**
     * Sets array of all "textVal" element
     */
    public void setTextValArray(TextValType[] textValArray);

    /**
     * Sets ith "textVal" element
     */
    public void setTextValArray(int i, TextValType textVal);

    /**
     * Inserts and returns a new empty value (as xml) as the ith "textVal" element
     */
    public TextValType insertNewTextVal(int i);

    /**
     * Appends and returns a new empty value (as xml) as the last "textVal" element
     */
    public TextValType addNewTextVal();

    /**
     * Removes the ith "textVal" element
     */
    public void removeTextVal(int i);

    /**
     * Gets a List of "binVal" elements
     */
    public List<BinValType> getBinValList();

    /**
     * Gets array of all "binVal" elements
     */
    public BinValType[] getBinValArray();

    /**
     * Gets ith "binVal" element
     */
    public BinValType getBinValArray(int i);

    /**
     * Returns number of "binVal" element
     */
    public int sizeOfBinValArray();

    /**
     * Sets array of all "binVal" element
     */
    public void setBinValArray(BinValType[] binValArray);

    /**
     * Sets ith "binVal" element
     */
    public void setBinValArray(int i, BinValType binVal);

    /**
     * Inserts and returns a new empty value (as xml) as the ith "binVal" element
     */
    public BinValType insertNewBinVal(int i);

    /**
     * Appends and returns a new empty value (as xml) as the last "binVal" element
     */
    public BinValType addNewBinVal();

    /**
     * Removes the ith "binVal" element
     */
    public void removeBinVal(int i);

    /**
     * Creates and parses parsedMeas values through the context type loader; all three value lists
     * start empty on a new instance.
     */
    public static final class Factory {
        public static ParsedMeas newInstance() {
            // Relies on the thread's context class loader being able to see the compiled schema
            // classes.
            return (ParsedMeas) XmlBeans.getContextTypeLoader().newInstance(ParsedMeas.type, null);
        }

        /**
         * Null options behave like the no-argument overload.
         */
        public static ParsedMeas newInstance(XmlOptions options) {
            return
                    (ParsedMeas) XmlBeans.getContextTypeLoader().newInstance(ParsedMeas.type, options);
        }

        /**
         * @param xmlAsString the string value to parse
         */
        public static ParsedMeas parse(String xmlAsString) throws XmlException {
            // Content that does not match parsedMeas is reported as an XmlException rather than a
            // failed cast.
            return
                    (ParsedMeas) XmlBeans.getContextTypeLoader().parse(xmlAsString, ParsedMeas.type, null);
        }

        /**
         * @param xmlAsString the string value to parse
         */
        public static ParsedMeas parse(String xmlAsString, XmlOptions options) throws XmlException {
            return
                    (ParsedMeas) XmlBeans.getContextTypeLoader().parse(xmlAsString, ParsedMeas.type, options);
        }

        /**
         * @param file the file from which to load an xml document
         */
        public static ParsedMeas parse(File file) throws XmlException, IOException {
            // File access errors come back as IOException, malformed content as XmlException.
            return (ParsedMeas) XmlBeans.getContextTypeLoader().parse(file, ParsedMeas.type, null);
        }

        /**
         * @param file the file from which to load an xml document
         */
        public static ParsedMeas parse(File file, XmlOptions options) throws XmlException, IOException {
            return (ParsedMeas) XmlBeans.getContextTypeLoader().parse(file, ParsedMeas.type, options);
        }

        /**
         * @param u the URL from which to load an xml document
         */
        public static ParsedMeas parse(URL u) throws XmlException, IOException {
            // The URL is opened by XmlBeans; resource failures come back as IOException.
            return (ParsedMeas) XmlBeans.getContextTypeLoader().parse(u, ParsedMeas.type, null);
        }

        /**
         * @param u the URL from which to load an xml document
         */
        public static ParsedMeas parse(URL u, XmlOptions options) throws XmlException, IOException {
            return (ParsedMeas) XmlBeans.getContextTypeLoader().parse(u, ParsedMeas.type, options);
        }

        /**
         * @param is the InputStream from which to load an xml document
         */
        public static ParsedMeas parse(InputStream is) throws XmlException, IOException {
            // The caller keeps ownership of the stream and closes it.
            return (ParsedMeas) XmlBeans.getContextTypeLoader().parse(is, ParsedMeas.type, null);
        }

        /**
         * @param is the InputStream from which to load an xml document
         */
        public static ParsedMeas parse(InputStream is, XmlOptions options) throws XmlException, IOException {
            return (ParsedMeas) XmlBeans.getContextTypeLoader().parse(is, ParsedMeas.type, options);
        }

        /**
         * @param r the Reader from which to load an xml document
         */
        public static ParsedMeas parse(Reader r) throws XmlException, IOException {
            return (ParsedMeas) XmlBeans.getContextTypeLoader().parse(r, ParsedMeas.type, null);
        }

        /**
         * @param r the Reader from which to load an xml document
         */
        public static ParsedMeas parse(Reader r, XmlOptions options) throws XmlException, IOException {
            return (ParsedMeas) XmlBeans.getContextTypeLoader().parse(r, ParsedMeas.type, options);
        }

        /**
         * @param sr the XMLStreamReader from which to load an xml document
         */
        public static ParsedMeas parse(XMLStreamReader sr) throws XmlException {
            // Reading begins at the stream reader's current position.
            return (ParsedMeas) XmlBeans.getContextTypeLoader().parse(sr, ParsedMeas.type, null);
        }

        /**
         * @param sr the XMLStreamReader from which to load an xml document
         */
        public static ParsedMeas parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (ParsedMeas) XmlBeans.getContextTypeLoader().parse(sr, ParsedMeas.type, options);
        }

        /**
         * @param node the Node from which to load an xml document
         */
        public static ParsedMeas parse(Node node) throws XmlException {
            // Builds a separate XmlBeans tree; later changes to the DOM node are not reflected.
            return (ParsedMeas) XmlBeans.getContextTypeLoader().parse(node, ParsedMeas.type, null);
        }

        /**
         * @param node the Node from which to load an xml document
         */
        public static ParsedMeas parse(Node node, XmlOptions options) throws XmlException {
            return (ParsedMeas) XmlBeans.getContextTypeLoader().parse(node, ParsedMeas.type, options);
        }

        /**
         * @param xis the XMLInputStream from which to load an xml document
         */
        public static ParsedMeas parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            // Uses the older XmlBeans stream API, which is why XMLStreamException is declared.
            return (ParsedMeas) XmlBeans.getContextTypeLoader().parse(xis, ParsedMeas.type, null);
        }

        /**
         * @param xis the XMLInputStream from which to load an xml document
         */
        public static ParsedMeas parse(XMLInputStream xis, XmlOptions options)
                throws XmlException, XMLStreamException {
            return (ParsedMeas) XmlBeans.getContextTypeLoader().parse(xis, ParsedMeas.type, options);
        }

        /**
         * Wraps the given stream in one that validates against this type.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis)
                throws XmlException, XMLStreamException {
            // Validation against parsedMeas happens while the returned stream is consumed.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, ParsedMeas.type, null);
        }

        /**
         * Wraps the given stream in one that validates against this type.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options)
                throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, ParsedMeas.type, options);
        }

        /**
         * Private so the factory cannot be instantiated.
         */
        private Factory() {
        } // No instance of this class allowed
    }
}
