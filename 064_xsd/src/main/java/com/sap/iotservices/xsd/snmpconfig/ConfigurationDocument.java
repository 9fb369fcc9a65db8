package com.sap.iotservices.xsd.snmpconfig;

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
import org.apache.xmlbeans.XmlInt;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * An XML document type.
 * Localname: configuration
 *
 * A basic document holding one element.
 */
public interface ConfigurationDocument extends XmlObject
{
    /**
     * The schema type for the whole document, resolved once when this interface is first loaded.
     * It uses this interface's own class loader, so the compiled schema resources must be
     * reachable from that loader. If the type system or the handle cannot be resolved, class
     * initialization fails and every later use of this interface fails with it. The handle string
     * must match the compiled schema exactly, so it is used as it stands.
     */
    public static final SchemaType type = (SchemaType)
        XmlBeans.typeSystemForClassLoader(ConfigurationDocument.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("configuratione812doctype");
    
    /**
     * Gets the "configuration" element
     */
    Configuration getConfiguration();
    
    /**
     * Sets the "configuration" element
     */
    void setConfiguration(Configuration configuration);
    
    /**
     * Appends and returns a new empty "configuration" element
     */
    ConfigurationDocument.Configuration addNewConfiguration();
    
    /**
     * An XML configuration.
     *
     * This is a complex type.
     */
    public interface Configuration extends XmlObject
    {
        /**
         * The schema type for the "configuration" element content, resolved from the same type
         * system as the document. A nested interface initializes on its own, so this lookup runs
         * only when Configuration is first touched.
         */
        public static final SchemaType type = (SchemaType)
            XmlBeans.typeSystemForClassLoader(Configuration.class.getClassLoader(),
                "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("configurationacf4elemtype");
        
        /**
         * Gets the "snmp-ipaddr" element
         */
        String getSnmpIPaddr();
        
        /**
         * Gets (as xml) the "snmp-ipaddr" element
         */
        XmlString xgetSnmpIPaddr();
        
        /**
         * True if has "snmp-ipaddr" element
         */
        boolean isSetSnmpIPaddr();
        
        /**
         * Sets the "snmp-ipaddr" element
         */
        void setSnmpIPaddr(String snmpIPaddr);
        
        /**
         * Sets (as xml) the "snmp-ipaddr" element
         */
        void xsetSnmpIPaddr(XmlString snmpIPaddr);
        
        /**
         * Unsets the "snmp-ipaddr" element
         */
        void unsetSnmpIPaddr();
        
        /**
         * Gets the "snmp-port" element
         */
        int getSnmpPort();
        
        /**
         * Gets (as xml) the "snmp-port" element
         */
        XmlInt xgetSnmpPort();
        
        /**
         * Sets the "snmp-port" element
         */
        void setSnmpPort(int snmpPort);
        
        /**
         * Sets (as xml) the "snmp-port" element
         */
        void xsetSnmpPort(XmlInt snmpPort);
        
        /**
         * Gets the "snmp-port-trap" element
         */
        int getSnmpPortTrap();
        
        /**
         * Gets (as xml) the "snmp-port-trap" element
         */
        XmlInt xgetSnmpPortTrap();
        
        /**
         * Sets the "snmp-port-trap" element
         */
        void setSnmpPortTrap(int snmpPortTrap);
        
        /**
         * Sets (as xml) the "snmp-port-trap" element
         */
        void xsetSnmpPortTrap(XmlInt snmpPortTrap);
        
        /**
         * Gets the "polling-time" element
         */
        int getPollingTime();
        
        /**
         * Gets (as xml) the "polling-time" element
         */
        XmlInt xgetPollingTime();
        
        /**
         * Sets the "polling-time" element
         */
        void setPollingTime(int pollingTime);
        
        /**
         * Sets (as xml) the "polling-time" element
         */
        void xsetPollingTime(XmlInt pollingTime);
        
        /**
         * Gets the "snmp-version" element
         */
        String getSnmpVersion();
        
        /**
         * Gets (as xml) the "snmp-version" element
         */
        XmlString xgetSnmpVersion();
        
        /**
         * Sets the "snmp-version" element
         */
        void setSnmpVersion(String snmpVersion);
        
        /**
         * Sets (as xml) the "snmp-version" element
         */
        void xsetSnmpVersion(XmlString snmpVersion);
        
        /**
         * Gets the "community" element
         */
        String getCommunity();
        
        /**
         * Gets (as xml) the "community" element
         */
        XmlString xgetCommunity();
        
        /**
         * Sets the "community" element
         */
        void setCommunity(String community);
        
        /**
         * Sets (as xml) the "community" element
         */
        void xsetCommunity(XmlString community);
        
        /**
         * Gets the "security-name" element
         */
        String getSecurityName();
        
        /**
         * Gets (as xml) the "security-name" element
         */
        XmlString xgetSecurityName();
        
        /**
         * Sets the "security-name" element
         */
        void setSecurityName(String securityName);
        
        /**
         * Sets (as xml) the "security-name" element
         */
        void xsetSecurityName(XmlString securityName);
        
        /**
         * Gets the "auth-passphrase" element
         */
        String getAuthPassphrase();
        
        /**
         * Gets (as xml) the "auth-passphrase" element
         */
        XmlString xgetAuthPassphrase();
        
        /**
         * Sets the "auth-passphrase" element
         */
        void setAuthPassphrase(String authPassphrase);
        
        /**
         * Sets (as xml) the "auth-passphrase" element
         */
        void xsetAuthPassphrase(XmlString authPassphrase);
        
        /**
         * Gets the "auth-protocol" element
         */
        String getAuthProtocol();
        
        /**
         * Gets (as xml) the "auth-protocol" element
         */
        XmlString xgetAuthProtocol();
        
        /**
         * True if has "auth-protocol" element
         */
        boolean isSetAuthProtocol();
        
        /**
         * Sets the "auth-protocol" element
         */
        void setAuthProtocol(String authProtocol);
        
        /**
         * Sets (as xml) the "auth-protocol" element
         */
        void xsetAuthProtocol(XmlString authProtocol);
        
        /**
         * Unsets the "auth-protocol" element
         */
        void unsetAuthProtocol();
        
        /**
         * Gets the "priv-passphrase" element
         */
        String getPrivPassphrase();
        
        /**
         * Gets (as xml) the "priv-passphrase" element
         */
        XmlString xgetPrivPassphrase();
        
        /**
         * Sets the "priv-passphrase" element
         */
        void setPrivPassphrase(String privPassphrase);
        
        /**
         * Sets (as xml) the "priv-passphrase" element
         */
        void xsetPrivPassphrase(XmlString privPassphrase);
        
        /**
         * Gets the "priv-protocol" element
         */
        String getPrivProtocol();
        
        /**
         * Gets (as xml) the "priv-protocol" element
         */
        XmlString xgetPrivProtocol();
        
        /**
         * True if has "priv-protocol" element
         */
        boolean isSetPrivProtocol();
        
        /**
         * Sets the "priv-protocol" element
         */
        void setPrivProtocol(String privProtocol);
        
        /**
         * Sets (as xml) the "priv-protocol" element
         */
        void xsetPrivProtocol(XmlString privProtocol);
        
        /**
         * Unsets the "priv-protocol" element
         */
        void unsetPrivProtocol();
        
        /**
         * Gets the "context-engine-id" element
         */
        String getContextEngineID();
        
        /**
         * Gets (as xml) the "context-engine-id" element
         */
        XmlString xgetContextEngineID();
        
        /**
         * Sets the "context-engine-id" element
         */
        void setContextEngineID(String contextEngineID);
        
        /**
         * Sets (as xml) the "context-engine-id" element
         */
        void xsetContextEngineID(XmlString contextEngineID);
        
        /**
         * Gets the "default-context-name" element
         */
        String getDefaultContextName();
        
        /**
         * Gets (as xml) the "default-context-name" element
         */
        XmlString xgetDefaultContextName();
        
        /**
         * Sets the "default-context-name" element
         */
        void setDefaultContextName(String defaultContextName);
        
        /**
         * Sets (as xml) the "default-context-name" element
         */
        void xsetDefaultContextName(XmlString defaultContextName);
        
        /**
         * Gets the "context-name" element
         */
        String getContextName();
        
        /**
         * Gets (as xml) the "context-name" element
         */
        XmlString xgetContextName();
        
        /**
         * Sets the "context-name" element
         */
        void setContextName(String contextName);
        
        /**
         * Sets (as xml) the "context-name" element
         */
        void xsetContextName(XmlString contextName);
        
        /**
         * Gets the "alternate-id" element
         */
        ConfigurationDocument.Configuration.AlternateId getAlternateId();
        
        /**
         * Sets the "alternate-id" element
         */
        void setAlternateId(ConfigurationDocument.Configuration.AlternateId alternateId);
        
        /**
         * Appends and returns a new empty "alternate-id" element
         */
        ConfigurationDocument.Configuration.AlternateId addNewAlternateId();
        
        /**
         * Gets array of all "measure-timestamp" elements
         */
        List<MeasureTimestamp> getMeasureTimestampList();
        
        /**
         * Gets array of all "measure-timestamp" elements
         */
        MeasureTimestamp[] getMeasureTimestampArray();
        
        /**
         * Gets ith "measure-timestamp" element
         */
        MeasureTimestamp getMeasureTimestampArray(int i);
        
        /**
         * Returns number of "measure-timestamp" element
         */
        int sizeOfMeasureTimestampArray();
        
        /**
         * Sets array of all "measure-timestamp" element
         */
        void setMeasureTimestampArray(MeasureTimestamp[] measureTimestampArray);
        
        /**
         * Sets ith "measure-timestamp" element
         */
        void setMeasureTimestampArray(int i, MeasureTimestamp measureTimestamp);
        
        /**
         * Inserts and returns a new empty value (as xml) as the ith "measure-timestamp" element
         */
        MeasureTimestamp insertNewMeasureTimestamp(int i);
        
        /**
         * Appends and returns a new empty value (as xml) as the last "measure-timestamp" element
         */
        MeasureTimestamp addNewMeasureTimestamp();
        
        /**
         * Removes the ith "measure-timestamp" element
         */
        void removeMeasureTimestamp(int i);
        
        /**
         * Gets array of all "measure" elements
         */
        List<Measure> getMeasureList();
        
        /**
         * Gets array of all "measure" elements
         */
        Measure[] getMeasureArray();
        
        /**
         * Gets ith "measure" element
         */
        Measure getMeasureArray(int i);
        
        /**
         * Returns number of "measure" element
         */
        int sizeOfMeasureArray();
        
        /**
         * Sets array of all "measure" element
         */
        void setMeasureArray(Measure[] measureArray);
        
        /**
         * Sets ith "measure" element
         */
        void setMeasureArray(int i, Measure measure);
        
        /**
         * Inserts and returns a new empty value (as xml) as the ith "measure" element
         */
        Measure insertNewMeasure(int i);
        
        /**
         * Appends and returns a new empty value (as xml) as the last "measure" element
         */
        Measure addNewMeasure();
        
        /**
         * Removes the ith "measure" element
         */
        void removeMeasure(int i);
        
        /**
         * Gets the "mib" element
         */
        String getMib();
        
        /**
         * Gets (as xml) the "mib" element
         */
        XmlString xgetMib();
        
        /**
         * True if has "mib" element
         */
        boolean isSetMib();
        
        /**
         * Sets the "mib" element
         */
        void setMib(String mib);
        
        /**
         * Sets (as xml) the "mib" element
         */
        void xsetMib(XmlString mib);
        
        /**
         * Unsets the "mib" element
         */
        void unsetMib();
        
        /**
         * An XML alternate-id.
         *
         * This is a complex type.
         */
        public interface AlternateId extends XmlObject
        {
            /**
             * The schema type for "alternate-id", taken from the same type system as the enclosing
             * types so that instances from either stay compatible.
             */
            public static final SchemaType type = (SchemaType)
                XmlBeans.typeSystemForClassLoader(AlternateId.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("alternateid0b55elemtype");
            
            /**
             * Gets the "oid" element
             */
            String getOid();
            
            /**
             * Gets (as xml) the "oid" element
             */
            XmlString xgetOid();
            
            /**
             * True if has "oid" element
             */
            boolean isSetOid();
            
            /**
             * Sets the "oid" element
             */
            void setOid(String oid);
            
            /**
             * Sets (as xml) the "oid" element
             */
            void xsetOid(XmlString oid);
            
            /**
             * Unsets the "oid" element
             */
            void unsetOid();
            
            /**
             * Gets the "defined" element
             */
            String getDefined();
            
            /**
             * Gets (as xml) the "defined" element
             */
            XmlString xgetDefined();
            
            /**
             * True if has "defined" element
             */
            boolean isSetDefined();
            
            /**
             * Sets the "defined" element
             */
            void setDefined(String defined);
            
            /**
             * Sets (as xml) the "defined" element
             */
            void xsetDefined(XmlString defined);
            
            /**
             * Unsets the "defined" element
             */
            void unsetDefined();
            
            /**
             * A factory class with static methods for creating instances
             * of this type.
             */
            
            public static final class Factory
            {
                /**
                 * Creates a detached, empty "alternate-id" with default options. The result
                 * belongs to no document until it is set or copied into a Configuration.
                 */
                public static ConfigurationDocument.Configuration.AlternateId newInstance()
                {
                    // Instances come from the thread's context type loader, not from the class
                    // loader that resolved the type above. The two must see the same schema, or
                    // creation can fail or yield an untyped object that breaks this cast.
                    return (ConfigurationDocument.Configuration.AlternateId) XmlBeans.getContextTypeLoader().newInstance( ConfigurationDocument.Configuration.AlternateId.type, null );
                }
                
                /**
                 * Same as the no-argument form, but the given options control how the new instance
                 * is created. Passing null gives the same result as the no-argument form.
                 */
                public static ConfigurationDocument.Configuration.AlternateId newInstance(XmlOptions options)
                {
                    // Casting is valid only when the loader returns an instance of the generated
                    // type for this handle.
                    return (ConfigurationDocument.Configuration.AlternateId) XmlBeans.getContextTypeLoader().newInstance( ConfigurationDocument.Configuration.AlternateId.type, options );
                }
                
                /**
                 * Private so that the class holds only static creation methods.
                 */
                private Factory()
                {
                    // No instance of this class allowed
                }
            }
        }
        
        /**
         * An XML measure-timestamp.
         *
         * This is a complex type.
         */
        public interface MeasureTimestamp extends XmlObject
        {
            /**
             * The schema type for "measure-timestamp". Its "row-ID" children are plain ints,
             * unlike the "row-ID" children of "measure", which carry an attribute.
             */
            public static final SchemaType type = (SchemaType)
                XmlBeans.typeSystemForClassLoader(MeasureTimestamp.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("measuretimestampd1e8elemtype");
            
            /**
             * Gets array of all "row-ID" elements
             */
            List<Integer> getRowIDList();
            
            /**
             * Gets array of all "row-ID" elements
             */
            int[] getRowIDArray();
            
            /**
             * Gets ith "row-ID" element
             */
            int getRowIDArray(int i);
            
            /**
             * Gets (as xml) array of all "row-ID" elements
             */
            List<XmlInt> xgetRowIDList();
            
            /**
             * Gets (as xml) array of all "row-ID" elements
             */
            XmlInt[] xgetRowIDArray();
            
            /**
             * Gets (as xml) ith "row-ID" element
             */
            XmlInt xgetRowIDArray(int i);
            
            /**
             * Returns number of "row-ID" element
             */
            int sizeOfRowIDArray();
            
            /**
             * Sets array of all "row-ID" element
             */
            void setRowIDArray(int[] rowIDArray);
            
            /**
             * Sets ith "row-ID" element
             */
            void setRowIDArray(int i, int rowID);
            
            /**
             * Sets (as xml) array of all "row-ID" element
             */
            void xsetRowIDArray(XmlInt[] rowIDArray);
            
            /**
             * Sets (as xml) ith "row-ID" element
             */
            void xsetRowIDArray(int i, XmlInt rowID);
            
            /**
             * Inserts the value as the ith "row-ID" element
             */
            void insertRowID(int i, int rowID);
            
            /**
             * Appends the value as the last "row-ID" element
             */
            void addRowID(int rowID);
            
            /**
             * Inserts and returns a new empty value (as xml) as the ith "row-ID" element
             */
            XmlInt insertNewRowID(int i);
            
            /**
             * Appends and returns a new empty value (as xml) as the last "row-ID" element
             */
            XmlInt addNewRowID();
            
            /**
             * Removes the ith "row-ID" element
             */
            void removeRowID(int i);
            
            /**
             * Gets the "oid" element
             */
            String getOid();
            
            /**
             * Gets (as xml) the "oid" element
             */
            XmlString xgetOid();
            
            /**
             * Sets the "oid" element
             */
            void setOid(String oid);
            
            /**
             * Sets (as xml) the "oid" element
             */
            void xsetOid(XmlString oid);
            
            /**
             * Gets the "tokenizer" element
             */
            String getTokenizer();
            
            /**
             * Gets (as xml) the "tokenizer" element
             */
            XmlString xgetTokenizer();
            
            /**
             * True if has "tokenizer" element
             */
            boolean isSetTokenizer();
            
            /**
             * Sets the "tokenizer" element
             */
            void setTokenizer(String tokenizer);
            
            /**
             * Sets (as xml) the "tokenizer" element
             */
            void xsetTokenizer(XmlString tokenizer);
            
            /**
             * Unsets the "tokenizer" element
             */
            void unsetTokenizer();
            
            /**
             * Gets the "type" element
             */
            TimestampType.Enum getType();
            
            /**
             * Gets (as xml) the "type" element
             */
            TimestampType xgetType();
            
            /**
             * Sets the "type" element
             */
            void setType(TimestampType.Enum type);
            
            /**
             * Sets (as xml) the "type" element
             */
            void xsetType(TimestampType type);
            
            /**
             * Gets the "parse-format" element
             */
            String getParseFormat();
            
            /**
             * Gets (as xml) the "parse-format" element
             */
            XmlString xgetParseFormat();
            
            /**
             * True if has "parse-format" element
             */
            boolean isSetParseFormat();
            
            /**
             * Sets the "parse-format" element
             */
            void setParseFormat(String parseFormat);
            
            /**
             * Sets (as xml) the "parse-format" element
             */
            void xsetParseFormat(XmlString parseFormat);
            
            /**
             * Unsets the "parse-format" element
             */
            void unsetParseFormat();
            
            /**
             * A factory class with static methods for creating instances
             * of this type.
             */
            
            public static final class Factory
            {
                /**
                 * Creates a detached, empty "measure-timestamp". Required children such as "oid"
                 * and "type" are absent until they are set, so the new object does not validate
                 * yet.
                 */
                public static ConfigurationDocument.Configuration.MeasureTimestamp newInstance()
                {
                    // The context type loader must resolve the same schema as the type field, or
                    // this cast fails.
                    return (ConfigurationDocument.Configuration.MeasureTimestamp) XmlBeans.getContextTypeLoader().newInstance( ConfigurationDocument.Configuration.MeasureTimestamp.type, null );
                }
                
                /**
                 * Options apply only while this one instance is being created.
                 */
                public static ConfigurationDocument.Configuration.MeasureTimestamp newInstance(XmlOptions options)
                {
                    // Passing null options here is the same as the no-argument form.
                    return (ConfigurationDocument.Configuration.MeasureTimestamp) XmlBeans.getContextTypeLoader().newInstance( ConfigurationDocument.Configuration.MeasureTimestamp.type, options );
                }
                
                /**
                 * Private so that the class is never instantiated; its methods are all static.
                 */
                private Factory()
                {
                    // No instance of this class allowed
                }
            }
        }
        
        /**
         * An XML measure.
         *
         * This is a complex type.
         */
        public interface Measure extends XmlObject
        {
            /**
             * The schema type for "measure". Its "row-ID" children use the RowID type below rather
             * than plain ints, so they can carry a "default" attribute.
             */
            public static final SchemaType type = (SchemaType)
                XmlBeans.typeSystemForClassLoader(Measure.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("measure6a3eelemtype");
            
            /**
             * Gets array of all "row-ID" elements
             */
            List<RowID> getRowIDList();
            
            /**
             * Gets array of all "row-ID" elements
             */
            RowID[] getRowIDArray();
            
            /**
             * Gets ith "row-ID" element
             */
            RowID getRowIDArray(int i);
            
            /**
             * Returns number of "row-ID" element
             */
            int sizeOfRowIDArray();
            
            /**
             * Sets array of all "row-ID" element
             */
            void setRowIDArray(RowID[] rowIDArray);
            
            /**
             * Sets ith "row-ID" element
             */
            void setRowIDArray(int i, RowID rowID);
            
            /**
             * Inserts and returns a new empty value (as xml) as the ith "row-ID" element
             */
            RowID insertNewRowID(int i);
            
            /**
             * Appends and returns a new empty value (as xml) as the last "row-ID" element
             */
            RowID addNewRowID();
            
            /**
             * Removes the ith "row-ID" element
             */
            void removeRowID(int i);
            
            /**
             * Gets the "oid" element
             */
            String getOid();
            
            /**
             * Gets (as xml) the "oid" element
             */
            XmlString xgetOid();
            
            /**
             * Sets the "oid" element
             */
            void setOid(String oid);
            
            /**
             * Sets (as xml) the "oid" element
             */
            void xsetOid(XmlString oid);
            
            /**
             * Gets the "capability-alternate-id" element
             */
            String getCapabilityAlternateId();
            
            /**
             * Gets (as xml) the "capability-alternate-id" element
             */
            XmlString xgetCapabilityAlternateId();
            
            /**
             * Sets the "capability-alternate-id" element
             */
            void setCapabilityAlternateId(String capabilityAlternateId);
            
            /**
             * Sets (as xml) the "capability-alternate-id" element
             */
            void xsetCapabilityAlternateId(XmlString capabilityAlternateId);
            
            /**
             * Gets the "sensor-type-alternate-id" element
             */
            int getSensorTypeAlternateId();
            
            /**
             * Gets (as xml) the "sensor-type-alternate-id" element
             */
            XmlInt xgetSensorTypeAlternateId();
            
            /**
             * True if has "sensor-type-alternate-id" element
             */
            boolean isSetSensorTypeAlternateId();
            
            /**
             * Sets the "sensor-type-alternate-id" element
             */
            void setSensorTypeAlternateId(int sensorTypeAlternateId);
            
            /**
             * Sets (as xml) the "sensor-type-alternate-id" element
             */
            void xsetSensorTypeAlternateId(XmlInt sensorTypeAlternateId);
            
            /**
             * Unsets the "sensor-type-alternate-id" element
             */
            void unsetSensorTypeAlternateId();
            
            /**
             * Gets the "data-type" element
             */
            String getDataType();
            
            /**
             * Gets (as xml) the "data-type" element
             */
            XmlString xgetDataType();
            
            /**
             * True if has "data-type" element
             */
            boolean isSetDataType();
            
            /**
             * Sets the "data-type" element
             */
            void setDataType(String dataType);
            
            /**
             * Sets (as xml) the "data-type" element
             */
            void xsetDataType(XmlString dataType);
            
            /**
             * Unsets the "data-type" element
             */
            void unsetDataType();
            
            /**
             * An XML row-ID.
             *
             * This is an element with int content and a "default" attribute.
             */
            public interface RowID extends XmlInt
            {
                /**
                 * The schema type for a "row-ID" inside "measure". It extends XmlInt, so its text
                 * content is read and written as an int, while the "default" attribute stays a
                 * separate string.
                 */
                public static final SchemaType type = (SchemaType)
                    XmlBeans.typeSystemForClassLoader(RowID.class.getClassLoader(),
                        "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB").resolveHandle("rowidf29felemtype");
                
                /**
                 * Gets the "default" attribute
                 */
                String getDefaultVal();
                
                /**
                 * Gets (as xml) the "default" attribute
                 */
                XmlString xgetDefaultVal();
                
                /**
                 * True if has "default" attribute
                 */
                boolean isSetDefaultVal();
                
                /**
                 * Sets the "default" attribute
                 */
                void setDefaultVal(String defaultVal);
                
                /**
                 * Sets (as xml) the "default" attribute
                 */
                void xsetDefaultVal(XmlString defaultVal);
                
                /**
                 * Unsets the "default" attribute
                 */
                void unsetDefaultVal();
                
                /**
                 * A factory class with static methods for creating instances
                 * of this type.
                 */
                
                public static final class Factory
                {
                    /**
                     * Creates a detached "row-ID" with no content and no "default" attribute. Its
                     * int value needs to be set before the element is valid.
                     */
                    public static ConfigurationDocument.Configuration.Measure.RowID newInstance()
                    {
                        // Uses the thread's context type loader, which must resolve the same
                        // schema as the type field.
                        return (ConfigurationDocument.Configuration.Measure.RowID) XmlBeans.getContextTypeLoader().newInstance( ConfigurationDocument.Configuration.Measure.RowID.type, null );
                    }
                    
                    /**
                     * Options apply only to creating this instance; null acts like the no-argument
                     * form.
                     */
                    public static ConfigurationDocument.Configuration.Measure.RowID newInstance(XmlOptions options)
                    {
                        // Casting depends on the loader returning the generated RowID type.
                        return (ConfigurationDocument.Configuration.Measure.RowID) XmlBeans.getContextTypeLoader().newInstance( ConfigurationDocument.Configuration.Measure.RowID.type, options );
                    }
                    
                    /**
                     * Private so that the class is never instantiated.
                     */
                    private Factory()
                    {
                        // No instance of this class allowed
                    }
                }
            }
            
            /**
             * A factory class with static methods for creating instances
             * of this type.
             */
            
            public static final class Factory
            {
                /**
                 * Creates a detached, empty "measure". Required children such as "oid" and
                 * "capability-alternate-id" must still be set before it validates.
                 */
                public static ConfigurationDocument.Configuration.Measure newInstance()
                {
                    // Uses the thread's context type loader, not the loader that resolved the type
                    // field.
                    return (ConfigurationDocument.Configuration.Measure) XmlBeans.getContextTypeLoader().newInstance( ConfigurationDocument.Configuration.Measure.type, null );
                }
                
                /**
                 * Options apply only to creating this instance; null acts like the no-argument
                 * form.
                 */
                public static ConfigurationDocument.Configuration.Measure newInstance(XmlOptions options)
                {
                    // Casting depends on the loader resolving the same generated type.
                    return (ConfigurationDocument.Configuration.Measure) XmlBeans.getContextTypeLoader().newInstance( ConfigurationDocument.Configuration.Measure.type, options );
                }
                
                /**
                 * Private so that the class holds only static methods.
                 */
                private Factory()
                {
                    // No instance of this class allowed
                }
            }
        }
        
        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        
        public static final class Factory
        {
            /**
             * Creates a detached, empty "configuration". It has none of its required children
             * until they are set.
             */
            public static ConfigurationDocument.Configuration newInstance()
            {
                // Instances come from the thread's context type loader. If that loader cannot see
                // the schema, the result will not be a Configuration and this cast fails.
                return (ConfigurationDocument.Configuration) XmlBeans.getContextTypeLoader().newInstance( ConfigurationDocument.Configuration.type, null );
            }
            
            /**
             * Options apply only to creating this instance; null acts like the no-argument form.
             */
            public static ConfigurationDocument.Configuration newInstance(XmlOptions options)
            {
                // Casting depends on the loader resolving the same generated type.
                return (ConfigurationDocument.Configuration) XmlBeans.getContextTypeLoader().newInstance( ConfigurationDocument.Configuration.type, options );
            }
            
            /**
             * Private so that the class is never instantiated.
             */
            private Factory()
            {
                // No instance of this class allowed
            }
        }
    }
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Creates an empty document with no "configuration" element. Call addNewConfiguration
         * before reading any fields, because getConfiguration has nothing to return until then.
         */
        public static ConfigurationDocument newInstance()
        {
            // The document is built through the thread's context type loader, which must resolve
            // the same schema as the type field.
            return (ConfigurationDocument) XmlBeans.getContextTypeLoader().newInstance( ConfigurationDocument.type, null );
        }
        
        /**
         * Options apply only to creating this document; null acts like the no-argument form.
         */
        public static ConfigurationDocument newInstance(XmlOptions options)
        {
            // Casting depends on the loader resolving the document type for this handle.
            return (ConfigurationDocument) XmlBeans.getContextTypeLoader().newInstance( ConfigurationDocument.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static ConfigurationDocument parse(String xmlAsString) throws XmlException
        {
            // Malformed XML, or a root element that does not match this document type, raises
            // XmlException instead of returning a partial document.
            return (ConfigurationDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, ConfigurationDocument.type, null );
        }
        
        /**
         * Options such as validation or entity settings control how strictly the input is checked.
         * With null options the behavior is the same as the one-argument form.
         */
        public static ConfigurationDocument parse(String xmlAsString, XmlOptions options) throws XmlException
        {
            // Casting is valid only because the expected type is passed to the loader.
            return (ConfigurationDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, ConfigurationDocument.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static ConfigurationDocument parse(File file) throws XmlException, IOException
        {
            // Reading the file can fail with IOException; content that cannot be parsed fails with
            // XmlException.
            return (ConfigurationDocument) XmlBeans.getContextTypeLoader().parse( file, ConfigurationDocument.type, null );
        }
        
        /**
         * The given options control parsing of the file.
         */
        public static ConfigurationDocument parse(File file, XmlOptions options) throws XmlException, IOException
        {
            // Casting relies on the document type being passed to the loader.
            return (ConfigurationDocument) XmlBeans.getContextTypeLoader().parse( file, ConfigurationDocument.type, options );
        }
        
        /**
         * The URL is opened and read during this call, so network or access errors surface here as
         * IOException.
         */
        public static ConfigurationDocument parse(URL u) throws XmlException, IOException
        {
            // Casting relies on the document type being passed to the loader.
            return (ConfigurationDocument) XmlBeans.getContextTypeLoader().parse( u, ConfigurationDocument.type, null );
        }
        
        /**
         * The given options control parsing of the content read from the URL.
         */
        public static ConfigurationDocument parse(URL u, XmlOptions options) throws XmlException, IOException
        {
            // Casting relies on the document type being passed to the loader.
            return (ConfigurationDocument) XmlBeans.getContextTypeLoader().parse( u, ConfigurationDocument.type, options );
        }
        
        /**
         * The stream is read from its current position. The caller supplied it and keeps ownership
         * of it.
         */
        public static ConfigurationDocument parse(InputStream is) throws XmlException, IOException
        {
            // Casting relies on the document type being passed to the loader.
            return (ConfigurationDocument) XmlBeans.getContextTypeLoader().parse( is, ConfigurationDocument.type, null );
        }
        
        /**
         * The given options control how the stream's bytes are decoded and parsed.
         */
        public static ConfigurationDocument parse(InputStream is, XmlOptions options) throws XmlException, IOException
        {
            // Casting relies on the document type being passed to the loader.
            return (ConfigurationDocument) XmlBeans.getContextTypeLoader().parse( is, ConfigurationDocument.type, options );
        }
        
        /**
         * Reads characters that are already decoded, so any encoding declaration inside the XML
         * does not change how the text is read.
         */
        public static ConfigurationDocument parse(Reader r) throws XmlException, IOException
        {
            // Casting relies on the document type being passed to the loader.
            return (ConfigurationDocument) XmlBeans.getContextTypeLoader().parse( r, ConfigurationDocument.type, null );
        }
        
        /**
         * The given options control parsing of the reader's content.
         */
        public static ConfigurationDocument parse(Reader r, XmlOptions options) throws XmlException, IOException
        {
            // Casting relies on the document type being passed to the loader.
            return (ConfigurationDocument) XmlBeans.getContextTypeLoader().parse( r, ConfigurationDocument.type, options );
        }
        
        /**
         * Parses from a StAX reader that is already positioned; parsing starts from the reader's
         * current event.
         */
        public static ConfigurationDocument parse(XMLStreamReader sr) throws XmlException
        {
            // Casting relies on the document type being passed to the loader.
            return (ConfigurationDocument) XmlBeans.getContextTypeLoader().parse( sr, ConfigurationDocument.type, null );
        }
        
        /**
         * The given options control parsing from the StAX reader.
         */
        public static ConfigurationDocument parse(XMLStreamReader sr, XmlOptions options) throws XmlException
        {
            // Casting relies on the document type being passed to the loader.
            return (ConfigurationDocument) XmlBeans.getContextTypeLoader().parse( sr, ConfigurationDocument.type, options );
        }
        
        /**
         * Builds the document from an existing DOM node.
         */
        public static ConfigurationDocument parse(Node node) throws XmlException
        {
            // Casting relies on the document type being passed to the loader.
            return (ConfigurationDocument) XmlBeans.getContextTypeLoader().parse( node, ConfigurationDocument.type, null );
        }
        
        /**
         * The given options control parsing from the DOM node.
         */
        public static ConfigurationDocument parse(Node node, XmlOptions options) throws XmlException
        {
            // Casting relies on the document type being passed to the loader.
            return (ConfigurationDocument) XmlBeans.getContextTypeLoader().parse( node, ConfigurationDocument.type, options );
        }
        
        /**
         * Uses the XMLBeans XMLInputStream interface and can also throw its own
         * XMLStreamException.
         */
        public static ConfigurationDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException
        {
            // Casting relies on the document type being passed to the loader.
            return (ConfigurationDocument) XmlBeans.getContextTypeLoader().parse( xis, ConfigurationDocument.type, null );
        }
        
        /**
         * The given options control parsing from the XMLInputStream.
         */
        public static ConfigurationDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException
        {
            // Casting relies on the document type being passed to the loader.
            return (ConfigurationDocument) XmlBeans.getContextTypeLoader().parse( xis, ConfigurationDocument.type, options );
        }
        
        /**
         * Wraps the stream so that events are checked against this document type as they are read,
         * rather than parsing it into an object.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException
        {
            // Returns a stream, not a document, so no cast is needed.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, ConfigurationDocument.type, null );
        }
        
        /**
         * Same as the one-argument form, with options controlling the validation.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException
        {
            // Validation problems are reported through the wrapped stream as it is consumed.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, ConfigurationDocument.type, options );
        }
        
        /**
         * Private so that the class holds only static methods.
         */
        private Factory()
        {
        } // No instance of this class allowed
    }
}
