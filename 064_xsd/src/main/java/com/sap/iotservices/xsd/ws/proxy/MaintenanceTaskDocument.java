/*
 * Gives Java code a typed view, through Apache XMLBeans, of an XML document whose root is a
 * maintenance task record. The outer interface stands for the whole document, MaintenanceTask for
 * its root element, and PlatUser and PhysicalNode for the two child elements of that root. Each
 * interface looks up its SchemaType once from the same named type system, and its Factory uses
 * that type to create empty instances; only the document Factory can also parse XML. Data flows
 * from a parse or newInstance call on the document, through getMaintenanceTask or
 * addNewMaintenanceTask, down to the child getters and setters.
 */
package com.sap.iotservices.xsd.ws.proxy;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.w3c.dom.Node;

/**
 * The document is only a wrapper: task data is reached through its single root element, so code
 * works on the object returned by getMaintenanceTask or addNewMaintenanceTask.
 */
public interface MaintenanceTaskDocument extends XmlObject {
    /**
     * Initialized once, the first time this field is read: the named type system is loaded through
     * this interface's own class loader and the handle selects the document type from it. Any
     * exception thrown here surfaces as a class initialization error at that first use. Every type
     * field in this document names the same type system.
     */
    org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(MaintenanceTaskDocument.class.getClassLoader(),
                                                              "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").
            resolveHandle("maintenancetask666fdoctype");

    /**
     * On a document just made by Factory.newInstance() no root element exists yet, so call
     * addNewMaintenanceTask before relying on this getter.
     */
    MaintenanceTask getMaintenanceTask();


    /**
     * Sets the root from a MaintenanceTask built elsewhere, for example one made with
     * MaintenanceTask.Factory.newInstance(); addNewMaintenanceTask instead creates the element in
     * place.
     */
    void setMaintenanceTask(MaintenanceTask maintenanceTask);

    /**
     * Creates the root element empty and returns it for filling; its fields and child elements
     * stay absent until their setters or addNew methods are called.
     */
    MaintenanceTask addNewMaintenanceTask();

    /**
     * Each scalar field comes as a pair of views on one value: get/set use a Java primitive, while
     * xget/xset use the matching XMLBeans value type, which can be validated against the schema.
     * Child elements use get, set and addNew.
     */
    public interface MaintenanceTask extends XmlObject {

        /**
         * Resolved like the document type: same type system, same class loader lookup, different
         * handle.
         */
        SchemaType type = (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(MaintenanceTask.class.getClassLoader(),
                                                                  "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").
                resolveHandle("maintenancetask80f3elemtype");

        /**
         * Reads the ID as an int; xgetMaintenanceID returns the same value as an XmlInt.
         */
        int getMaintenanceID();

        /**
         * Use the XmlInt form when the value must be validated or moved to another XmlInt field
         * with xsetMaintenanceID, rather than converted through a Java int.
         */
        org.apache.xmlbeans.XmlInt xgetMaintenanceID();


        void setMaintenanceID(int maintenanceID);

        void xsetMaintenanceID(org.apache.xmlbeans.XmlInt maintenanceID);

        /**
         * The date is a 64-bit long, not an XML date type; what the number counts is not set by
         * this interface, so callers must agree on it.
         */
        long getMaintenanceDate();

        org.apache.xmlbeans.XmlLong xgetMaintenanceDate();


        void setMaintenanceDate(long maintenanceDate);

        void xsetMaintenanceDate(org.apache.xmlbeans.XmlLong maintenanceDate);

        /**
         * Reads the user child element; on a task created empty, addNewPlatUser must run first for
         * this to return a user to fill.
         */
        MaintenanceTaskDocument.MaintenanceTask.PlatUser getPlatUser();


        /**
         * Attaches a PlatUser built separately, such as one from PlatUser.Factory.newInstance().
         */
        void setPlatUser(MaintenanceTaskDocument.MaintenanceTask.PlatUser platUser);

        MaintenanceTaskDocument.MaintenanceTask.PlatUser addNewPlatUser();

        /**
         * Same access pattern as PlatUser: get to read, set to attach a separately built node,
         * addNewPhysicalNode to create one in place.
         */
        MaintenanceTaskDocument.MaintenanceTask.PhysicalNode getPhysicalNode();


        void setPhysicalNode(MaintenanceTaskDocument.MaintenanceTask.PhysicalNode physicalNode);

        MaintenanceTaskDocument.MaintenanceTask.PhysicalNode addNewPhysicalNode();

        /**
         * The type is a Java byte, so only values from -128 to 127 fit; a number such as 200
         * cannot be passed to setMaintenanceType without a cast, and that cast turns it into -56.
         */
        byte getMaintenanceType();

        /**
         * XmlByte view of the same value read by getMaintenanceType.
         */
        org.apache.xmlbeans.XmlByte xgetMaintenanceType();


        void setMaintenanceType(byte maintenanceType);

        void xsetMaintenanceType(org.apache.xmlbeans.XmlByte maintenanceType);

        /**
         * User child: a numeric ID and a name, each again offered both as a Java value and as an
         * XMLBeans value object.
         */
        public interface PlatUser extends XmlObject {
            /**
             * Type handle for the user element, from the same type system.
             */
            SchemaType type = (org.apache.xmlbeans.SchemaType)
                XmlBeans.typeSystemForClassLoader(PlatUser.class.getClassLoader(),
                                                  "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").
                    resolveHandle("platuserdc29elemtype");

            /**
             * User ID as an int; no isSet/unset pair exists for it, unlike NodeID in PhysicalNode.
             */
            int getUserID();

            org.apache.xmlbeans.XmlInt xgetUserID();


            void setUserID(int userID);

            void xsetUserID(org.apache.xmlbeans.XmlInt userID);

            /**
             * Username as a Java String; xgetUsername gives the XmlString form of the same text.
             */
            String getUsername();

            org.apache.xmlbeans.XmlString xgetUsername();


            void setUsername(String username);

            void xsetUsername(org.apache.xmlbeans.XmlString username);

            /**
             * Creates detached PlatUser instances only; one made here joins a task through
             * setPlatUser, whereas addNewPlatUser builds one already inside the task.
             */
            public static final class Factory {
                /**
                 * Asks the thread's context type loader for a new instance of PlatUser.type,
                 * passing null so default options apply, and casts the XmlObject it returns.
                 */
                public static MaintenanceTaskDocument.MaintenanceTask.PlatUser newInstance() {
                    return (MaintenanceTaskDocument.MaintenanceTask.PlatUser)org.apache.xmlbeans.XmlBeans.
                        getContextTypeLoader().newInstance(MaintenanceTaskDocument.MaintenanceTask.PlatUser.type,
                                                           null);
                }

                /**
                 * Same as the no-argument version but passes the caller's XmlOptions to the
                 * loader.
                 */
                public static MaintenanceTaskDocument.MaintenanceTask.PlatUser newInstance(XmlOptions options) {
                    return (MaintenanceTaskDocument.MaintenanceTask.PlatUser)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(MaintenanceTaskDocument.MaintenanceTask.PlatUser.type,
                                                                                                                                             options);
                }

                /**
                 * Private so Factory is never instantiated; it only groups static methods.
                 */
                private Factory() {
                }
            }
        }

        /**
         * Node child: node ID, network ID and a MAC address string. NodeID is the only member here
         * with isSet and unset methods, so it is the optional part of this element.
         */
        public interface PhysicalNode extends XmlObject {


            /**
             * Handle lookup for the node element, in the shared type system.
             */
            SchemaType type = (SchemaType)
                XmlBeans.typeSystemForClassLoader(PhysicalNode.class.getClassLoader(),
                                                  "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").
                    resolveHandle("physicalnode8588elemtype");

            int getNodeID();

            org.apache.xmlbeans.XmlInt xgetNodeID();

            /**
             * Because getNodeID returns a primitive int, it cannot signal absence; call this first
             * to tell a missing NodeID from one holding a real number.
             */
            boolean isSetNodeID();


            void setNodeID(int nodeID);

            void xsetNodeID(org.apache.xmlbeans.XmlInt nodeID);

            /**
             * Removes the NodeID element so isSetNodeID then reports false; setNodeID adds it
             * back.
             */
            void unsetNodeID();

            /**
             * NetworkID, unlike NodeID, has no isSet or unset method.
             */
            int getNetworkID();

            org.apache.xmlbeans.XmlInt xgetNetworkID();


            void setNetworkID(int networkID);

            void xsetNetworkID(org.apache.xmlbeans.XmlInt networkID);

            /**
             * The MAC address is kept as text; xgetMacAddress returns it as XmlString.
             */
            String getMacAddress();

            org.apache.xmlbeans.XmlString xgetMacAddress();


            void setMacAddress(String macAddress);

            void xsetMacAddress(org.apache.xmlbeans.XmlString macAddress);

            /**
             * Factory for detached PhysicalNode objects, to be attached with setPhysicalNode.
             */
            public static final class Factory {
                /**
                 * Context type loader, PhysicalNode.type and null options; the cast holds only if
                 * the loader returns an object of this interface.
                 */
                public static MaintenanceTaskDocument.MaintenanceTask.PhysicalNode newInstance() {
                    return (MaintenanceTaskDocument.MaintenanceTask.PhysicalNode)org.apache.xmlbeans.XmlBeans.
                        getContextTypeLoader().newInstance(MaintenanceTaskDocument.MaintenanceTask.PhysicalNode.type,
                                                           null);
                }

                public static MaintenanceTaskDocument.MaintenanceTask.PhysicalNode newInstance(XmlOptions options) {
                    return (MaintenanceTaskDocument.MaintenanceTask.PhysicalNode)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(MaintenanceTaskDocument.MaintenanceTask.PhysicalNode.type,
                                                                                                                                             options);
                }

                private Factory() {
                }
            }
        }

        /**
         * Builds a detached MaintenanceTask, which then becomes a document's root via
         * setMaintenanceTask.
         */
        public static final class Factory {
            public static MaintenanceTaskDocument.MaintenanceTask newInstance() {
                return (MaintenanceTaskDocument.MaintenanceTask)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(MaintenanceTaskDocument.MaintenanceTask.type,
                                                                                                                               null);
            }

            public static MaintenanceTaskDocument.MaintenanceTask newInstance(XmlOptions options) {
                return (MaintenanceTaskDocument.MaintenanceTask)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(MaintenanceTaskDocument.MaintenanceTask.type,
                                                                                                                               options);
            }

            private Factory() {
            }
        }
    }

    /**
     * The only Factory in this file that parses. Each method hands MaintenanceTaskDocument.type to
     * the thread's context type loader and casts the XmlObject it gets back; overloads without
     * XmlOptions pass null so the loader uses its defaults.
     */
    public static final class Factory {
        /**
         * Empty document with no root element yet; follow with addNewMaintenanceTask.
         */
        public static MaintenanceTaskDocument newInstance() {
            return (MaintenanceTaskDocument)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(MaintenanceTaskDocument.type,
                                                                                                            null);
        }

        public static MaintenanceTaskDocument newInstance(XmlOptions options) {
            return (MaintenanceTaskDocument)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(MaintenanceTaskDocument.type,
                                                                                                            options);
        }

        /**
         * Parses XML text held in the string itself, not a file name or path; failure to parse it
         * as this type is reported as XmlException.
         */
        public static MaintenanceTaskDocument parse(String xmlAsString) throws org.apache.xmlbeans.XmlException {
            return (MaintenanceTaskDocument)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xmlAsString,
                                                                                                     MaintenanceTaskDocument.type,
                                                                                                     null);
        }

        public static MaintenanceTaskDocument parse(String xmlAsString, XmlOptions options) throws org.apache.xmlbeans.XmlException {
            return (MaintenanceTaskDocument)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xmlAsString,
                                                                                                     MaintenanceTaskDocument.type,
                                                                                                     options);
        }

        /**
         * Reads the XML from a file; IOException covers read failures, XmlException covers content
         * the loader rejects.
         */
        public static MaintenanceTaskDocument parse(File file) throws org.apache.xmlbeans.XmlException, IOException {
            return (MaintenanceTaskDocument)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(file,
                                                                                                     MaintenanceTaskDocument.type,
                                                                                                     null);
        }

        public static MaintenanceTaskDocument parse(File file, XmlOptions options) throws org.apache.xmlbeans.XmlException, IOException {
            return (MaintenanceTaskDocument)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(file,
                                                                                                     MaintenanceTaskDocument.type,
                                                                                                     options);
        }

        /**
         * Loads the XML from the URL, so a network or file access error arrives as IOException.
         */
        public static MaintenanceTaskDocument parse(URL u) throws org.apache.xmlbeans.XmlException, IOException {
            return (MaintenanceTaskDocument)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(u,
                                                                                                     MaintenanceTaskDocument.type,
                                                                                                     null);
        }

        public static MaintenanceTaskDocument parse(URL u, XmlOptions options) throws org.apache.xmlbeans.XmlException, IOException {
            return (MaintenanceTaskDocument)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(u,
                                                                                                     MaintenanceTaskDocument.type,
                                                                                                     options);
        }

        /**
         * Reads bytes from the stream, so character decoding is left to the parser.
         */
        public static MaintenanceTaskDocument parse(InputStream is) throws org.apache.xmlbeans.XmlException, IOException {
            return (MaintenanceTaskDocument)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(is,
                                                                                                     MaintenanceTaskDocument.type,
                                                                                                     null);
        }

        public static MaintenanceTaskDocument parse(InputStream is, XmlOptions options) throws org.apache.xmlbeans.XmlException, IOException {
            return (MaintenanceTaskDocument)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(is,
                                                                                                     MaintenanceTaskDocument.type,
                                                                                                     options);
        }

        /**
         * Reads characters from the Reader, so the text is already decoded before parsing.
         */
        public static MaintenanceTaskDocument parse(Reader r) throws org.apache.xmlbeans.XmlException, IOException {
            return (MaintenanceTaskDocument)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(r,
                                                                                                     MaintenanceTaskDocument.type,
                                                                                                     null);
        }

        public static MaintenanceTaskDocument parse(Reader r, XmlOptions options) throws org.apache.xmlbeans.XmlException, IOException {
            return (MaintenanceTaskDocument)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(r,
                                                                                                     MaintenanceTaskDocument.type,
                                                                                                     options);
        }

        /**
         * Builds the document from a StAX XMLStreamReader; no IOException is declared for this
         * source.
         */
        public static MaintenanceTaskDocument parse(XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
            return (MaintenanceTaskDocument)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(sr,
                                                                                                     MaintenanceTaskDocument.type,
                                                                                                     null);
        }

        public static MaintenanceTaskDocument parse(XMLStreamReader sr, XmlOptions options) throws org.apache.xmlbeans.XmlException {
            return (MaintenanceTaskDocument)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(sr,
                                                                                                     MaintenanceTaskDocument.type,
                                                                                                     options);
        }

        /**
         * Builds the document from an existing DOM node.
         */
        public static MaintenanceTaskDocument parse(Node node) throws org.apache.xmlbeans.XmlException {
            return (MaintenanceTaskDocument)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(node,
                                                                                                     MaintenanceTaskDocument.type,
                                                                                                     null);
        }

        public static MaintenanceTaskDocument parse(Node node, XmlOptions options) throws org.apache.xmlbeans.XmlException {
            return (MaintenanceTaskDocument)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(node,
                                                                                                     MaintenanceTaskDocument.type,
                                                                                                     options);
        }

        /**
         * Reads from the XMLBeans XMLInputStream API, whose stream errors come as that package's
         * XMLStreamException.
         */
        public static MaintenanceTaskDocument parse(XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (MaintenanceTaskDocument)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xis,
                                                                                                     MaintenanceTaskDocument.type,
                                                                                                     null);
        }

        public static MaintenanceTaskDocument parse(XMLInputStream xis, XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (MaintenanceTaskDocument)org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xis,
                                                                                                     MaintenanceTaskDocument.type,
                                                                                                     options);
        }

        /**
         * Does not build a document: returns a stream that wraps xis and checks its events against
         * the document type as they are read.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis,
                                                                                                  MaintenanceTaskDocument.type,
                                                                                                  null);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis,
                                                                                                  MaintenanceTaskDocument.type,
                                                                                                  options);
        }

        private Factory() {
        }
    }

}
