package com.sap.iotservices.xsd.ws.proxy;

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
import org.apache.xmlbeans.XmlHexBinary;
import org.apache.xmlbeans.XmlInt;
import org.apache.xmlbeans.XmlLong;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlShort;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * An XML document.
 * This is a document type whose contents are solely the global element packet.
 *
 * This class is a complex type.
 */
public interface PacketDocument extends XmlObject
{
    /**
     * Resolved once, when the interface is first loaded, through this interface's own class
     * loader. The type-system name and handle must match the compiled schema resources packaged
     * beside these classes, or every factory below fails. Regenerate this file together with those
     * resources, not on its own.
     */
    public static final SchemaType type = (SchemaType)
        XmlBeans.typeSystemForClassLoader(PacketDocument.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("packet3551doctype");

    /**
     * Gets the "packet" element.
     *
     * @return element packet.
     */
    Packet getPacket();

    /**
     * Sets the "packet" element.
     *
     * @param packet - the value to set the element to
     */
    void setPacket(Packet packet);

    /**
     * Appends and returns a element packet.
     *
     * @return element packet
     */
    Packet addNewPacket();

    /**
     * XmlBeans complex type wrapper for packet element.
     * This is a complex type.
     */
    public interface Packet extends XmlObject
    {
        /**
         * Uses the same type-system name as the document type above, so Packet and PacketDocument
         * always come from one compiled schema. The handle picks out the anonymous type of the
         * packet element, not the document wrapper.
         */
        public static final SchemaType type = (SchemaType)
            XmlBeans.typeSystemForClassLoader(Packet.class.getClassLoader(),
                "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("packetc68delemtype");

        /**
         * Gets the "id" element.
         *
         * @return id as int.
         */
        int getId();

        /**
         * Gets the "id" element.
         *
         * @return id as XmlInt.
         */
        XmlInt xgetId();

        /**
         * Sets the "id" element.
         *
         * @param id - the value to set the element to.
         */
        void setId(int id);

        /**
         * Sets (as xml) the "id" element.
         *
         * @param id - the value to set the element to you can pass anything deriving from XmlInt.
         */
        void xsetId(XmlInt id);

        /**
         * Gets the "arrivalTime" element.
         *
         * @return arrivalTime as long.
         */
        long getArrivalTime();

        /**
         * Gets the "arrivalTime" element.
         *
         * @return arrivalTime as XmlLong.
         */
        XmlLong xgetArrivalTime();

        /**
         * Sets or creates the "arrivalTime" element.
         *
         * @param arrivalTime - the value to set the element to.
         */
        void setArrivalTime(long arrivalTime);

        /**
         * Sets (as xml) the "arrivalTime" element.
         *
         * @param arrivalTime - the value to set the element to you can pass anything deriving from XmlLong.
         */
        void xsetArrivalTime(XmlLong arrivalTime);

        /**
         * Gets the "startTime" element.
         *
         * @return startTime as long.
         */
        long getStartTime();

        /**
         * Gets the "startTime" element.
         *
         * @return startTime as XmlLong.
         */
        XmlLong xgetStartTime();

        /**
         * Sets or creates the "startTime" element.
         *
         * @param startTime - the value to set the element to.
         */
        void setStartTime(long startTime);

        /**
         * Sets (as xml) the "startTime" element.
         *
         * @param startTime - the value to set the element to you can pass anything deriving from XmlLong.
         */
        void xsetStartTime(XmlLong startTime);

        /**
         * Gets the "storageTime" element.
         *
         * @return storageTime as long.
         */
        long getStorageTime();

        /**
         * Gets the "storageTime" element.
         *
         * @return storageTime as XmlLong.
         */
        XmlLong xgetStorageTime();

        /**
         * Tests whether the "storageTime" element is set.
         *
         * @return true if set.
         */
        boolean isSetStorageTime();

        /**
         * Sets or creates the "storageTime" element.
         *
         * @param storageTime - the value to set the element to.
         */
        void setStorageTime(long storageTime);

        /**
         * Sets (as xml) the "storageTime" element.
         *
         * @param storageTime - the value to set the element to you can pass anything deriving from XmlLong.
         */
        void xsetStorageTime(XmlLong storageTime);

        /**
         * Unsets the "storageTime" element.
         */
        void unsetStorageTime();

        /**
         * Gets the "dataType" element.
         *
         * @return dataType as int.
         */
        int getDataType();

        /**
         * Gets the "dataType" element.
         *
         * @return dataType as XmlInt.
         */
        XmlInt xgetDataType();

        /**
         * Sets the "dataType" element.
         *
         * @param dataType - the value to set the element to.
         */
        void setDataType(int dataType);

        /**
         * Sets (as xml) the "dataType" element.
         *
         * @param dataType - the value to set the element to you can pass anything deriving from XmlInt.
         */
        void xsetDataType(XmlInt dataType);

        /**
         * Gets the "configID" element.
         *
         * @return configID as int.
         */
        int getConfigID();

        /**
         * Gets the "configID" element.
         *
         * @return configID as XmlInt.
         */
        XmlInt xgetConfigID();

        /**
         * Sets the "configID" element.
         *
         * @param configID - the value to set the element to.
         */
        void setConfigID(int configID);

        /**
         * Sets (as xml) the "configID" element.
         *
         * @param configID - the value to set the element to you can pass anything deriving from XmlInt.
         */
        void xsetConfigID(XmlInt configID);

        /**
         * Gets the "configAddr" element.
         *
         * @return configAddr as String.
         */
        String getConfigAddr();

        /**
         * Gets the "configAddr" element.
         *
         * @return configAddr as XmlString.
         */
        XmlString xgetConfigAddr();

        /**
         * Sets or creates the "configAddr" element.
         *
         * @param configAddr - the value to set the element to.
         */
        void setConfigAddr(String configAddr);

        /**
         * Sets (as xml) the "configAddr" element.
         *
         * @param configAddr - the value to set the element to you can pass anything deriving from XmlString.
         */
        void xsetConfigAddr(XmlString configAddr);

        /**
         * Gets the "clusterNumber" element.
         *
         * @return clusterNumber as long.
         */
        long getClusterNumber();

        /**
         * Gets the "clusterNumber" element.
         *
         * @return clusterNumber as XmlLong.
         */
        XmlLong xgetClusterNumber();

        /**
         * Sets or creates the "clusterNumber" element.
         *
         * @param clusterNumber - the value to set the element to.
         */
        void setClusterNumber(long clusterNumber);

        /**
         * Sets (as xml) the "clusterNumber" element.
         *
         * @param clusterNumber - the value to set the element to you can pass anything deriving from XmlLong.
         */
        void xsetClusterNumber(XmlLong clusterNumber);

        /**
         * Gets the "tsap" element.
         *
         * @return tsap as String.
         */
        String getTsap();

        /**
         * Gets the "tsap" element.
         *
         * @return tsap as XmlString.
         */
        XmlString xgetTsap();

        /**
         * Sets or creates the "tsap" element.
         *
         * @param tsap - the value to set the element to.
         */
        void setTsap(String tsap);

        /**
         * Sets (as xml) the "tsap" element.
         *
         * @param tsap - the value to set the element to you can pass anything deriving from XmlString.
         */
        void xsetTsap(XmlString tsap);

        /**
         * Gets the "profileId" element.
         *
         * @return profileId as int.
         */
        int getProfileId();

        /**
         * Gets the "profileId" element.
         *
         * @return profileId as XmlInt.
         */
        XmlInt xgetProfileId();

        /**
         * Sets or creates the "profileId" element.
         *
         * @param profileId - the value to set the element to.
         */
        void setProfileId(int profileId);

        /**
         * Sets (as xml) the "profileId" element.
         *
         * @param profileId - the value to set the element to you can pass anything deriving from XmlInt.
         */
        void xsetProfileId(XmlInt profileId);

        /**
         * Gets the "physNodeId" element.
         *
         * @return physNodeId as int.
         */
        int getPhysNodeId();

        /**
         * Gets the "physNodeId" element.
         *
         * @return physNodeId as XmlInt.
         */
        XmlInt xgetPhysNodeId();

        /**
         * Sets or creates the "physNodeId" element.
         *
         * @param physNodeId - the value to set the element to.
         */
        void setPhysNodeId(int physNodeId);

        /**
         * Sets (as xml) the "physNodeId" element.
         *
         * @param physNodeId - the value to set the element to you can pass anything deriving from XmlInt.
         */
        void xsetPhysNodeId(XmlInt physNodeId);

        /**
         * Gets the "nsap" element.
         *
         * @return nsap as String.
         */
        String getNsap();

        /**
         * Gets the "nsap" element.
         *
         * @return nsap as XmlString.
         */
        XmlString xgetNsap();

        /**
         * Sets or creates the "nsap" element.
         *
         * @param nsap - the value to set the element to.
         */
        void setNsap(String nsap);

        /**
         * Sets (as xml) the "nsap" element.
         *
         * @param nsap - the value to set the element to you can pass anything deriving from XmlString.
         */
        void xsetNsap(XmlString nsap);

        /**
         * Gets the "MAC" element.
         *
         * @return MAC as String.
         */
        String getMac();

        /**
         * Gets the "MAC" element.
         *
         * @return MAC as XmlString.
         */
        XmlString xgetMac();

        /**
         * Tests whether the "MAC" element is set.
         *
         * @return true if set.
         */
        boolean isSetMac();

        /**
         * Sets or creates the "MAC" element.
         *
         * @param mac - the value to set the element to.
         */
        void setMac(String mac);

        /**
         * Sets (as xml) the "MAC" element.
         *
         * @param mac - the value to set the element to you can pass anything deriving from XmlString.
         */
        void xsetMac(XmlString mac);

        /**
         * Unsets the "MAC" element.
         */
        void unsetMac();

        /**
         * Gets the "networkId" element.
         *
         * @return networkId as int.
         */
        int getNetworkId();

        /**
         * Gets the "networkId" element.
         *
         * @return networkId as XmlInt.
         */
        XmlInt xgetNetworkId();

        /**
         * Sets the "networkId" element.
         *
         * @param networkId - the value to set the element to.
         */
        void setNetworkId(int networkId);

        /**
         * Sets (as xml) the "networkId" element.
         *
         * @param networkId - the value to set the element to you can pass anything deriving from XmlInt.
         */
        void xsetNetworkId(XmlInt networkId);

        /**
         * Gets the "protocolType" element.
         *
         * @return protocolType as short.
         */
        short getProtocolType();

        /**
         * Gets the "protocolType" element.
         *
         * @return protocolType as XmlShort.
         */
        XmlShort xgetProtocolType();

        /**
         * Sets or creates the "protocolType" element.
         *
         * @param protocolType - the value to set the element to.
         */
        void setProtocolType(short protocolType);

        /**
         * Sets (as xml) the "protocolType" element.
         *
         * @param protocolType - the value to set the element to you can pass anything deriving from XmlShort.
         */
        void xsetProtocolType(XmlShort protocolType);

        /**
         * Gets the "payload" element.
         *
         * @return payload as byte array.
         */
        byte[] getPayload();

        /**
         * Gets the "payload" element.
         *
         * @return payload as XmlHexBinary.
         */
        XmlHexBinary xgetPayload();

        /**
         * Sets the "payload" element.
         *
         * @param payload - the value to set the element to.
         */
        void setPayload(byte[] payload);

        /**
         * Sets (as xml) the "payload" element.
         *
         * @param payload - the value to set the element to you can pass anything deriving from XmlHexBinary.
         */
        void xsetPayload(XmlHexBinary payload);

        /**
         * Gets a list of "val" elements.
         *
         * @return a List.
         */
        List<ValType> getValList();

        /**
         * Gets array of all "val" elements.
         *
         * @return an array.
         */
        ValType[] getValArray();

        /**
         * Gets ith "val" element.
         *
         * @param i index.
         * @return val.
         */
        ValType getValArray(int i);

        /**
         * Gets number of "val" elements.
         *
         * @return size_of_array.
         */
        int sizeOfValArray();

        /**
         * Sets array of all "val" elements.
         *
         * @param valArray - the value to set elements to.
         */
        void setValArray(ValType[] valArray);

        /**
         * Sets ith "val" element.
         *
         * @param i   index.
         * @param val value to set.
         */
        void setValArray(int i, ValType val);

        /**
         * Inserts and returns ith new "val" element.
         *
         * @param i index.
         * @return val newly created one.
         */
        ValType insertNewVal(int i);

        /**
         * Appends and returns a new "val" element.
         *
         * @return val newly created one.
         */
        ValType addNewVal();

        /**
         * Removes ith "val" element.
         *
         * @param i index.
         */
        void removeVal(int i);

        /**
         * Gets valStr element.
         *
         * @return ValTypeStr.
         */
        ValTypeStr getValStr();

        /**
         * Tests whether the valStr element is set.
         *
         * @return true if set.
         */
        boolean isSetValStr();

        /**
         * Sets "valStr" element.
         *
         * @param valStr - the value to set the element to.
         */
        void setValStr(ValTypeStr valStr);

        /**
         * Appends and returns a new valStr element.
         *
         * @return ValTypeStr.
         */
        ValTypeStr addNewValStr();

        /**
         * Unsets the "valStr" element.
         */
        void unsetValStr();

        /**
         * A Factory class with static methods to create new instances of Packet.
         */
        public static final class Factory
        {
            /**
             * Returns a new instance of the current element type.
             *
             * @return the new Packet instance.
             */
            public static Packet newInstance()
            {
                // Creates a free-standing packet element with default options. The cast holds
                // because the loader builds an instance of Packet.type, whose generated
                // implementation class implements this interface.
                return (Packet)XmlBeans.getContextTypeLoader().newInstance(Packet.type, null);
            }

            /**
             * Returns a new instance of the current element type taking options into account.
             *
             * @param options options to take into account for the operation.
             * @return the new Packet instance.
             */
            public static Packet newInstance(XmlOptions options)
            {
                // Same as the no-argument form, but the caller's options govern creation. A null
                // value here behaves like the no-argument form.
                return (Packet)XmlBeans.getContextTypeLoader().newInstance(Packet.type, options);
            }

            /**
             * Private so the factory is only a holder for static methods and is never
             * instantiated.
             */
            private Factory()
            {
            }
        }
    }

    /**
     * A Factory class with static methods to create new instances of PacketDocument.
     */
    public static final class Factory
    {
        /**
         * Returns a new instance of the current element type.
         *
         * @return the new PacketDocument instance.
         */
        public static PacketDocument newInstance()
        {
            // Uses the thread's context type loader, not the class loader that resolved the type,
            // so the schema classes must also be reachable from the calling thread's context. The
            // new document is empty until addNewPacket or setPacket supplies the root.
            return (PacketDocument)XmlBeans.getContextTypeLoader().newInstance(PacketDocument.type, null);
        }

        /**
         * Returns a new instance of the current element type taking options into account.
         *
         * @param options options to take into account for the operation.
         * @return the new PacketDocument instance.
         */
        public static PacketDocument newInstance(XmlOptions options)
        {
            // Options apply only to this creation. Passing null gives the same result as the
            // no-argument form.
            return (PacketDocument)XmlBeans.getContextTypeLoader().newInstance(PacketDocument.type, options);
        }

        /**
         * Parses the string representation of the XML document and returns the newly created instance.
         *
         * @param s the string representation of the document.
         * @return the new PacketDocument instance.
         * @throws XmlException if errors occur in parsing.
         */
        public static PacketDocument parse(String s) throws XmlException
        {
            // Parsing against PacketDocument.type fixes the expected document type. Input whose
            // root does not fit that type makes XMLBeans raise XmlException instead of returning a
            // loosely typed object, which keeps the cast valid.
            return (PacketDocument)XmlBeans.getContextTypeLoader().parse(s, PacketDocument.type, null);
        }

        /**
         * Parses the string representation of the XML document and returns the newly created instance taking options into account.
         *
         * @param s       the string representation of the document.
         * @param options options to take into account for the operation.
         * @return the new PacketDocument instance.
         * @throws XmlException if errors occur in parsing.
         */
        public static PacketDocument parse(String s, XmlOptions options) throws XmlException
        {
            // Options such as load settings or an error listener are passed straight to the
            // loader. Null means default behaviour.
            return (PacketDocument)XmlBeans.getContextTypeLoader().parse(s, PacketDocument.type, options);
        }

        /**
         * Parses the contents of the file and returns newly created instance.
         *
         * @param file file containing the string representation of the document.
         * @return the new PacketDocument instance.
         * @throws XmlException if errors occur in parsing.
         * @throws IOException  errors reading specified file.
         */
        public static PacketDocument parse(File file) throws XmlException, IOException
        {
            // File read failures surface as IOException and malformed or mismatched content as
            // XmlException, so callers must handle both.
            return (PacketDocument)XmlBeans.getContextTypeLoader().parse(file, PacketDocument.type, null);
        }

        /**
         * Parses the contents of the file and returns newly created instance taking options into account.
         *
         * @param file    file containing the string representation of the document.
         * @param options options to take into account for the operation.
         * @return the new PacketDocument instance.
         * @throws XmlException if errors occur in parsing.
         * @throws IOException  errors reading specified file.
         */
        public static PacketDocument parse(File file, XmlOptions options) throws XmlException, IOException
        {
            // Same contract as the file overload above, with caller options applied to loading.
            return (PacketDocument)XmlBeans.getContextTypeLoader().parse(file, PacketDocument.type, options);
        }

        /**
         * Parses the contents of the URL and returns newly created instance.
         *
         * @param u URL to read the string representation of the document from.
         * @return the new PacketDocument instance.
         * @throws XmlException if errors occur in parsing.
         * @throws IOException  errors reading specified URL.
         */
        public static PacketDocument parse(URL u) throws XmlException, IOException
        {
            // The URL is opened and read by the loader, so network or access failures appear as
            // IOException.
            return (PacketDocument)XmlBeans.getContextTypeLoader().parse(u, PacketDocument.type, null);
        }

        /**
         * Parses the contents of the URL and returns newly created instance taking options into account.
         *
         * @param u       URL to read the string representation of the document from.
         * @param options options to take into account for the operation.
         * @return the new PacketDocument instance.
         * @throws XmlException if errors occur in parsing.
         * @throws IOException  errors reading specified URL.
         */
        public static PacketDocument parse(URL u, XmlOptions options) throws XmlException, IOException
        {
            // Same as the URL overload above, with caller options applied.
            return (PacketDocument)XmlBeans.getContextTypeLoader().parse(u, PacketDocument.type, options);
        }

        /**
         * Parses the contents of the input stream and returns newly created instance.
         *
         * @param is inputStream to read the string representation of the document from.
         * @return the new PacketDocument instance.
         * @throws XmlException if errors occur in parsing.
         * @throws IOException  errors reading specified inputStream.
         */
        public static PacketDocument parse(InputStream is) throws XmlException, IOException
        {
            // The loader reads the stream. The caller keeps ownership of it and is responsible for
            // closing it.
            return (PacketDocument)XmlBeans.getContextTypeLoader().parse(is, PacketDocument.type, null);
        }

        /**
         * Parses the contents of the input stream and returns newly created instance taking options into account.
         *
         * @param is      inputStream to read the string representation of the document from.
         * @param options options to take into account for the operation.
         * @return the new PacketDocument instance.
         * @throws XmlException if errors occur in parsing.
         * @throws IOException  errors reading specified inputStream.
         */
        public static PacketDocument parse(InputStream is, XmlOptions options) throws XmlException, IOException
        {
            // Same as the stream overload above, with caller options applied.
            return (PacketDocument)XmlBeans.getContextTypeLoader().parse(is, PacketDocument.type, options);
        }

        /**
         * Parses the contents of the reader and returns newly created instance.
         *
         * @param r reader to read the string representation of the document from.
         * @return the new PacketDocument instance.
         * @throws XmlException if errors occur in parsing.
         * @throws IOException  errors reading specified reader.
         */
        public static PacketDocument parse(Reader r) throws XmlException, IOException
        {
            // Character input skips byte-level encoding detection, so the reader's charset must
            // already match the document.
            return (PacketDocument)XmlBeans.getContextTypeLoader().parse(r, PacketDocument.type, null);
        }

        /**
         * Parses the contents of the reader and returns newly created instance taking options into account.
         *
         * @param r       reader to read the string representation of the document from.
         * @param options options to take into account for the operation.
         * @return the new PacketDocument instance.
         * @throws XmlException if errors occur in parsing.
         * @throws IOException  errors reading specified reader.
         */
        public static PacketDocument parse(Reader r, XmlOptions options) throws XmlException, IOException
        {
            // Same as the reader overload above, with caller options applied.
            return (PacketDocument)XmlBeans.getContextTypeLoader().parse(r, PacketDocument.type, options);
        }

        /**
         * Parses the contents of the XMLStreamReader (cursor) and returns newly created instance.
         *
         * @param sr XMLStreamReader to read the XML stream from.
         * @return the new PacketDocument instance.
         * @throws XmlException if errors occur in parsing.
         */
        public static PacketDocument parse(XMLStreamReader sr) throws XmlException
        {
            // Reading starts at the cursor's current position, so the caller must place it on the
            // document or the start of the packet element first.
            return (PacketDocument)XmlBeans.getContextTypeLoader().parse(sr, PacketDocument.type, null);
        }

        /**
         * Parses the contents of the XMLStreamReader (cursor) and returns newly created instance taking options into account.
         *
         * @param sr      XMLStreamReader to read the XML stream from.
         * @param options options to take into account for the operation.
         * @return the new PacketDocument instance.
         * @throws XmlException if errors occur in parsing.
         */
        public static PacketDocument parse(XMLStreamReader sr, XmlOptions options) throws XmlException
        {
            // Same as the XMLStreamReader overload above, with caller options applied.
            return (PacketDocument)XmlBeans.getContextTypeLoader().parse(sr, PacketDocument.type, options);
        }

        /**
         * Parses the contents of the Dom Node and returns newly created instance.
         *
         * @param node a Dom Node to be used as source for XmlObject.
         * @return the new PacketDocument instance.
         * @throws XmlException if errors occur in parsing.
         */
        public static PacketDocument parse(Node node) throws XmlException
        {
            // Builds a new XMLBeans store from the DOM content. Later changes to the node are not
            // reflected in the returned object.
            return (PacketDocument)XmlBeans.getContextTypeLoader().parse(node, PacketDocument.type, null);
        }

        /**
         * Parses the contents of the Dom Node and returns newly created instance taking options into account.
         *
         * @param node    a Dom Node to be used as source for XmlObject.
         * @param options options to take into account for the operation.
         * @return the new PacketDocument instance.
         * @throws XmlException if errors occur in parsing.
         */
        public static PacketDocument parse(Node node, XmlOptions options) throws XmlException
        {
            // Same as the DOM overload above, with caller options applied.
            return (PacketDocument)XmlBeans.getContextTypeLoader().parse(node, PacketDocument.type, options);
        }

        /**
         * Parses the contents of the XMLInputStream and returns newly created instance.
         *
         * @param xis XMLInputStream to read the XML stream from.
         * @return the new PacketDocument instance.
         * @throws XmlException       if errors occur in parsing.
         * @throws XMLStreamException errors reading the stream.
         */
        public static PacketDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException
        {
            // Uses the older XMLBeans stream API, which is why XMLStreamException from that
            // package is declared alongside XmlException.
            return (PacketDocument)XmlBeans.getContextTypeLoader().parse(xis, PacketDocument.type, null);
        }

        /**
         * Parses the contents of the XMLInputStream and returns newly created instance taking options into account.
         *
         * @param xis     XMLInputStream to read the XML stream from.
         * @param options options to take into account for the operation.
         * @return the new PacketDocument instance.
         * @throws XmlException       if errors occur in parsing.
         * @throws XMLStreamException errors reading the stream.
         */
        public static PacketDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException
        {
            // Same as the XMLInputStream overload above, with caller options applied.
            return (PacketDocument)XmlBeans.getContextTypeLoader().parse(xis, PacketDocument.type, options);
        }

        /**
         * Returns a stream that validates the given XMLInputStream against the PacketDocument type.
         *
         * @param xis XMLInputStream to validate.
         * @return the validating XMLInputStream.
         * @throws XmlException       if errors occur in validation.
         * @throws XMLStreamException errors reading the stream.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException
        {
            // Returns a wrapping stream that checks events against PacketDocument.type as they are
            // read. It does not build a document object.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, PacketDocument.type, null);
        }

        /**
         * Returns a stream that validates the given XMLInputStream against the PacketDocument type taking options into account.
         *
         * @param xis     XMLInputStream to validate.
         * @param options options to take into account for the operation.
         * @return the validating XMLInputStream.
         * @throws XmlException       if errors occur in validation.
         * @throws XMLStreamException errors reading the stream.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException
        {
            // Options can carry settings such as an error listener for the validation.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, PacketDocument.type, options);
        }

        /**
         * Private so this factory only groups static methods.
         */
        private Factory()
        {
        }
    }
}
