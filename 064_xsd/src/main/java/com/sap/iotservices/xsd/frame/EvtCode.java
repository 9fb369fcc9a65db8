/*
 * Typed XML binding for an event code record with three values: a name taken from a fixed list of
 * strings, a numeric code and an error flag. The outer interface exposes each value twice, as a
 * plain Java value and as an XmlObject wrapper. Its Factory turns strings, files, URLs, streams,
 * readers and DOM nodes into EvtCode instances through the context type loader. The nested Name
 * type limits the name to the strings held in Name.Enum.table, and each Name constant is looked up
 * from that table, so the constants and the table must list the same strings. Both Factory classes
 * bind their results to the static type fields, which resolve schema handles in one shared type
 * system.
 */
package com.sap.iotservices.xsd.frame;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.StringEnumAbstractBase;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlBoolean;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;
import org.w3c.dom.Node;

public interface EvtCode extends XmlObject
{
  /**
   * Resolved once, when the interface is initialized: the type system is found through this
   * interface's class loader, and the handle selects the event code schema type. Every Factory
   * method passes this value, so each result is bound to this type.
   */
  public static final SchemaType type = (SchemaType)
    XmlBeans.typeSystemForClassLoader( EvtCode.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB" ).resolveHandle( "evtcode3b91type" );
  
  /**
   * Plain accessors return Java values (an Enum constant, a long, a boolean), while the x-prefixed
   * ones return XmlObject wrappers that can be validated or handled as XML. The set and xset forms
   * write the same value, one from each form.
   */
  Name.Enum getName();
  Name xgetName();
  void setName(Name.Enum name);
  void xsetName(Name name);
  /**
   * The code is read and written as a long here, and as the Evt wrapper through xgetCode and
   * xsetCode.
   */
  long getCode();
  Evt xgetCode();
  void setCode(long code);
  void xsetCode(Evt code);
  boolean getIsError();
  XmlBoolean xgetIsError();
  void setIsError(boolean isError);
  void xsetIsError(XmlBoolean isError);
  
  /**
   * Holds static helpers only. Each one creates or parses through XmlBeans.getContextTypeLoader(),
   * which resolves types with the current thread's context class loader, and casts the result to
   * EvtCode.
   */
  public static final class Factory
  {
    /**
     * Creates an empty EvtCode bound to EvtCode.type; passing null options leaves the loader's
     * defaults in effect.
     */
    public static EvtCode newInstance() { return (EvtCode)XmlBeans.getContextTypeLoader().newInstance(EvtCode.type, null); }
    
    public static EvtCode newInstance(XmlOptions options) { return (EvtCode)XmlBeans.getContextTypeLoader().newInstance(EvtCode.type, options); }
    
    /**
     * Parses the whole string as XML and binds it to EvtCode.type, reporting malformed input as
     * XmlException. Each parse overload below follows this pattern and differs only in its input
     * source, with the two-argument form passing options instead of null.
     */
    public static EvtCode parse(String xmlAsString) throws XmlException { return (EvtCode)XmlBeans.getContextTypeLoader().parse(xmlAsString, EvtCode.type, null); }
    
    public static EvtCode parse(String xmlAsString, XmlOptions options) throws XmlException { return (EvtCode)XmlBeans.getContextTypeLoader().parse(xmlAsString, EvtCode.type, options); }
    
    
    /**
     * File, URL, InputStream and Reader sources can also fail while being read, so these overloads
     * also declare IOException.
     */
    public static EvtCode parse(File file) throws XmlException, IOException { return (EvtCode)XmlBeans.getContextTypeLoader().parse(file, EvtCode.type, null); }
    
    public static EvtCode parse(File file, XmlOptions options) throws XmlException, IOException { return (EvtCode)XmlBeans.getContextTypeLoader().parse(file, EvtCode.type, options); }
    
    
    public static EvtCode parse(URL u) throws XmlException, IOException { return (EvtCode)XmlBeans.getContextTypeLoader().parse(u, EvtCode.type, null); }
    
    public static EvtCode parse(URL u, XmlOptions options) throws XmlException, IOException { return (EvtCode)XmlBeans.getContextTypeLoader().parse(u, EvtCode.type, options); }
    
    
    public static EvtCode parse(InputStream is) throws XmlException, IOException { return (EvtCode)XmlBeans.getContextTypeLoader().parse(is, EvtCode.type, null); }
    
    public static EvtCode parse(InputStream is, XmlOptions options) throws XmlException, IOException { return (EvtCode)XmlBeans.getContextTypeLoader().parse(is, EvtCode.type, options); }
    
    
    public static EvtCode parse(Reader r) throws XmlException, IOException { return (EvtCode)XmlBeans.getContextTypeLoader().parse(r, EvtCode.type, null); }
    
    public static EvtCode parse(Reader r, XmlOptions options) throws XmlException, IOException { return (EvtCode)XmlBeans.getContextTypeLoader().parse(r, EvtCode.type, options); }
    
    
    /**
     * StAX reader and DOM node inputs are already in memory or streamed by the caller, so these
     * overloads declare only XmlException.
     */
    public static EvtCode parse(XMLStreamReader sr) throws XmlException { return (EvtCode)XmlBeans.getContextTypeLoader().parse(sr, EvtCode.type, null); }
    
    public static EvtCode parse(XMLStreamReader sr, XmlOptions options) throws XmlException { return (EvtCode)XmlBeans.getContextTypeLoader().parse(sr, EvtCode.type, options); }
    
    
    public static EvtCode parse(Node node) throws XmlException { return (EvtCode)XmlBeans.getContextTypeLoader().parse(node, EvtCode.type, null); }
    
    public static EvtCode parse(Node node, XmlOptions options) throws XmlException { return (EvtCode)XmlBeans.getContextTypeLoader().parse(node, EvtCode.type, options); }

    
    /**
     * Takes the XmlBeans XMLInputStream type, which declares its own XMLStreamException alongside
     * XmlException.
     */
    public static EvtCode parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException { return (EvtCode)XmlBeans.getContextTypeLoader().parse(xis, EvtCode.type, null); }
    
    public static EvtCode parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException { return (EvtCode)XmlBeans.getContextTypeLoader().parse(xis, EvtCode.type, options); }


    /**
     * Returns a stream that checks the events of xis against EvtCode.type as they are read, rather
     * than building an EvtCode object.
     */
    public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException { return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, EvtCode.type, null); }
    
    public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException { return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, EvtCode.type, options); }
    
    /**
     * The private constructor keeps Factory from being instantiated.
     */
    private Factory() {}
  }
  
  /**
   * A string-valued type limited to the names in Enum.table. Its enumValue and set methods
   * exchange those names as StringEnumAbstractBase instances rather than as raw strings.
   */
  public static abstract interface Name extends XmlString {
    /**
     * Resolved from the same type system as EvtCode.type, using the handle of the name element's
     * type.
     */
    public static final SchemaType type = (SchemaType)
      XmlBeans.typeSystemForClassLoader( EvtCode.Name.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB" ).resolveHandle( "name8d8aelemtype" );
      
      /**
       * Each constant is the shared instance fetched from Enum.table by its string, so constants
       * can be compared by identity. Any string added here must also have an entry in the table.
       */
      public static final Enum UNKNOWN = Enum.forString("unknown");
      public static final Enum CUSTOM_APP = Enum.forString("custom_app");
      public static final Enum CUSTOM = Enum.forString("custom");
      public static final Enum EMPTY = Enum.forString("empty");
      public static final Enum WSN_NODE_ALARM = Enum.forString("wsnNodeAlarm");
      public static final Enum WSN_NODE_NORMAL_STATE = Enum.forString("wsnNodeNormalState");
      public static final Enum WSN_NODE_MODIFIED = Enum.forString("wsnNodeModified");
      public static final Enum WSN_CREATION = Enum.forString("wsnCreation");
      public static final Enum DROPPED_DATA_REPORT = Enum.forString("droppedDataReport");
      public static final Enum IPC_CONNECTION_IS_UP = Enum.forString("ipcConnectionIsUp");
      public static final Enum IPC_CONNECTION_ERROR = Enum.forString("ipcConnectionError");
      public static final Enum DB_OBJECT_CREATED = Enum.forString("dbObjectCreated");
      public static final Enum DB_OBJECT_MODIFIED = Enum.forString("dbObjectModified");
      public static final Enum DB_OBJECT_DELETED = Enum.forString("dbObjectDeleted");
      public static final Enum SLA_ENTITY_THROTTLED = Enum.forString("slaEntityThrottled");
      public static final Enum NEW_APP_GARDEN_USER = Enum.forString("newAppGardenUser");
      public static final Enum NEW_CORE_REQUEST = Enum.forString("newCoreRequest");
      public static final Enum CORE_CREATION = Enum.forString("coreCreation");
      public static final Enum CORE_BOOT_UP = Enum.forString("coreBootUp");
      public static final Enum MEMORY_EXHAUSTED = Enum.forString("memoryExhausted");
      public static final Enum MEMORY_NORMAL = Enum.forString("memoryNormal");
      public static final Enum AGGREGATED_VIEW_SERVICE_FULL = Enum.forString("aggregatedViewServiceFull");
      public static final Enum AGGREGATED_VIEW_SERVICE_OWNER_OF_NET = Enum.forString("aggregatedViewServiceOwnerOfNet");
      public static final Enum AGGREGATED_VIEW_CONFIG_UPDATE = Enum.forString("aggregatedViewConfigUpdate");
      public static final Enum MSGBROKER_MEM_FULL = Enum.forString("msgbrokerMemFull");
      public static final Enum MSGBROKER_MEM_EXPANDED = Enum.forString("msgbrokerMemExpanded");
      public static final Enum NETWORK_BRIDGE_CREATED = Enum.forString("networkBridgeCreated");
      public static final Enum SLOW_CONSUMER = Enum.forString("slowConsumer");
      public static final Enum FAST_PRODUCER = Enum.forString("fastProducer");
      public static final Enum DROPPED_MEASURE = Enum.forString("droppedMeasure");
      public static final Enum NEW_PROTOCOL = Enum.forString("newProtocol");
      public static final Enum DELETED_PROTOCOL = Enum.forString("deletedProtocol");
      public static final Enum NEW_VENDOR = Enum.forString("newVendor");
      public static final Enum DELETED_VENDOR = Enum.forString("deletedVendor");
      
      /**
       * Public copies of Enum's package-private numbers, so callers outside this package can
       * switch on intValue(). For example, INT_CUSTOM is 3, the same number stored with the
       * "custom" table entry.
       */
      public static final int INT_UNKNOWN = Enum.INT_UNKNOWN;
      public static final int INT_CUSTOM_APP = Enum.INT_CUSTOM_APP;
      public static final int INT_CUSTOM = Enum.INT_CUSTOM;
      public static final int INT_EMPTY = Enum.INT_EMPTY;
      public static final int INT_WSN_NODE_ALARM = Enum.INT_WSN_NODE_ALARM;
      public static final int INT_WSN_NODE_NORMAL_STATE = Enum.INT_WSN_NODE_NORMAL_STATE;
      public static final int INT_WSN_NODE_MODIFIED = Enum.INT_WSN_NODE_MODIFIED;
      public static final int INT_WSN_CREATION = Enum.INT_WSN_CREATION;
      public static final int INT_DROPPED_DATA_REPORT = Enum.INT_DROPPED_DATA_REPORT;
      public static final int INT_IPC_CONNECTION_IS_UP = Enum.INT_IPC_CONNECTION_IS_UP;
      public static final int INT_IPC_CONNECTION_ERROR = Enum.INT_IPC_CONNECTION_ERROR;
      public static final int INT_DB_OBJECT_CREATED = Enum.INT_DB_OBJECT_CREATED;
      public static final int INT_DB_OBJECT_MODIFIED = Enum.INT_DB_OBJECT_MODIFIED;
      public static final int INT_DB_OBJECT_DELETED = Enum.INT_DB_OBJECT_DELETED;
      public static final int INT_SLA_ENTITY_THROTTLED = Enum.INT_SLA_ENTITY_THROTTLED;
      public static final int INT_NEW_APP_GARDEN_USER = Enum.INT_NEW_APP_GARDEN_USER;
      public static final int INT_NEW_CORE_REQUEST = Enum.INT_NEW_CORE_REQUEST;
      public static final int INT_CORE_CREATION = Enum.INT_CORE_CREATION;
      public static final int INT_CORE_BOOT_UP = Enum.INT_CORE_BOOT_UP;
      public static final int INT_MEMORY_EXHAUSTED = Enum.INT_MEMORY_EXHAUSTED;
      public static final int INT_MEMORY_NORMAL = Enum.INT_MEMORY_NORMAL;
      public static final int INT_AGGREGATED_VIEW_SERVICE_FULL = Enum.INT_AGGREGATED_VIEW_SERVICE_FULL;
      public static final int INT_AGGREGATED_VIEW_SERVICE_OWNER_OF_NET = Enum.INT_AGGREGATED_VIEW_SERVICE_OWNER_OF_NET;
      public static final int INT_AGGREGATED_VIEW_CONFIG_UPDATE = Enum.INT_AGGREGATED_VIEW_CONFIG_UPDATE;
      public static final int INT_MSGBROKER_MEM_FULL = Enum.INT_MSGBROKER_MEM_FULL;
      public static final int INT_MSGBROKER_MEM_EXPANDED = Enum.INT_MSGBROKER_MEM_EXPANDED;
      public static final int INT_NETWORK_BRIDGE_CREATED = Enum.INT_NETWORK_BRIDGE_CREATED;
      public static final int INT_SLOW_CONSUMER = Enum.INT_SLOW_CONSUMER;
      public static final int INT_FAST_PRODUCER = Enum.INT_FAST_PRODUCER;
      public static final int INT_DROPPED_MEASURE = Enum.INT_DROPPED_MEASURE;
      public static final int INT_NEW_PROTOCOL = Enum.INT_NEW_PROTOCOL;
      public static final int INT_DELETED_PROTOCOL = Enum.INT_DELETED_PROTOCOL;
      public static final int INT_NEW_VENDOR = Enum.INT_NEW_VENDOR;
      public static final int INT_DELETED_VENDOR = Enum.INT_DELETED_VENDOR;
    
    /**
     * enumValue returns the current value as one of the table's Enum instances, and set stores
     * such an instance as the element's string value.
     */
    StringEnumAbstractBase enumValue();
    void set(StringEnumAbstractBase value);
    
    /**
     * A fixed set of name values, each pairing a schema string with a number. The constructor is
     * private, so the only instances are the ones placed in table.
     */
    public static final class Enum extends StringEnumAbstractBase
    {
      /**
       * Numbers run from 1 to 34 with no gaps, and each pairs with exactly one string in the
       * table. forInt looks entries up by this number, so a new name needs an unused number, a
       * table entry and matching constants in Name.
       */
      static final int INT_UNKNOWN = 1;
      static final int INT_CUSTOM_APP = 2;
      static final int INT_CUSTOM = 3;
      static final int INT_EMPTY = 4;
      static final int INT_WSN_NODE_ALARM = 5;
      static final int INT_WSN_NODE_NORMAL_STATE = 6;
      static final int INT_WSN_NODE_MODIFIED = 7;
      static final int INT_WSN_CREATION = 8;
      static final int INT_DROPPED_DATA_REPORT = 9;
      static final int INT_IPC_CONNECTION_IS_UP = 10;
      static final int INT_IPC_CONNECTION_ERROR = 11;
      static final int INT_DB_OBJECT_CREATED = 12;
      static final int INT_DB_OBJECT_MODIFIED = 13;
      static final int INT_DB_OBJECT_DELETED = 14;
      static final int INT_SLA_ENTITY_THROTTLED = 15;
      static final int INT_NEW_APP_GARDEN_USER = 16;
      static final int INT_NEW_CORE_REQUEST = 17;
      static final int INT_CORE_CREATION = 18;
      static final int INT_CORE_BOOT_UP = 19;
      static final int INT_MEMORY_EXHAUSTED = 20;
      static final int INT_MEMORY_NORMAL = 21;
      static final int INT_AGGREGATED_VIEW_SERVICE_FULL = 22;
      static final int INT_AGGREGATED_VIEW_SERVICE_OWNER_OF_NET  = 23;
      static final int INT_AGGREGATED_VIEW_CONFIG_UPDATE = 24;
      static final int INT_MSGBROKER_MEM_FULL = 25;
      static final int INT_MSGBROKER_MEM_EXPANDED = 26;
      static final int INT_NETWORK_BRIDGE_CREATED = 27;
      static final int INT_SLOW_CONSUMER = 28;
      static final int INT_FAST_PRODUCER = 29;
      static final int INT_DROPPED_MEASURE = 30;
      static final int INT_NEW_PROTOCOL = 31;
      static final int INT_DELETED_PROTOCOL = 32;
      static final int INT_NEW_VENDOR = 33;
      static final int INT_DELETED_VENDOR = 34;

      
      /**
       * Both lookups go through table, which stores each Enum under both its string and its
       * number. So forString("custom") and forInt(3) return the same instance.
       */
      public static Enum forString(String s) { return (Enum)table.forString(s); }
      public static Enum forInt(int i) { return (Enum)table.forInt(i); }
      private Enum(String s, int i) { super(s, i); }
      
      /**
       * Filled during Enum's class initialization. That happens before any Name constant's
       * forString call can run, because that call first triggers Enum's initialization.
       */
      public static final StringEnumAbstractBase.Table table = new StringEnumAbstractBase.Table(new Enum[] { new Enum("unknown", INT_UNKNOWN), new Enum("custom_app", INT_CUSTOM_APP), new Enum("custom", INT_CUSTOM), new Enum("empty", INT_EMPTY), new Enum("wsnNodeAlarm", INT_WSN_NODE_ALARM), new Enum("wsnNodeNormalState", INT_WSN_NODE_NORMAL_STATE), new Enum("wsnNodeModified", INT_WSN_NODE_MODIFIED),
          new Enum("wsnCreation", INT_WSN_CREATION), new Enum("droppedDataReport", INT_DROPPED_DATA_REPORT), new Enum("ipcConnectionIsUp", INT_IPC_CONNECTION_IS_UP),  new Enum("ipcConnectionError", INT_IPC_CONNECTION_ERROR),  new Enum("dbObjectCreated", INT_DB_OBJECT_CREATED),  new Enum("dbObjectModified", INT_DB_OBJECT_MODIFIED),  
          new Enum("dbObjectDeleted", INT_DB_OBJECT_DELETED), new Enum("slaEntityThrottled", INT_SLA_ENTITY_THROTTLED), new Enum("newAppGardenUser", INT_NEW_APP_GARDEN_USER), 
          new Enum("newCoreRequest", INT_NEW_CORE_REQUEST), new Enum("coreCreation", INT_CORE_CREATION), new Enum("coreBootUp", INT_CORE_BOOT_UP), new Enum("memoryExhausted", INT_MEMORY_EXHAUSTED),
          new Enum("memoryNormal", INT_MEMORY_NORMAL), new Enum("aggregatedViewServiceFull", INT_AGGREGATED_VIEW_SERVICE_FULL), new Enum("aggregatedViewServiceOwnerOfNet", INT_AGGREGATED_VIEW_SERVICE_OWNER_OF_NET),
          new Enum("aggregatedViewConfigUpdate", INT_AGGREGATED_VIEW_CONFIG_UPDATE), new Enum("msgbrokerMemFull", INT_MSGBROKER_MEM_FULL), new Enum("msgbrokerMemExpanded", INT_MSGBROKER_MEM_EXPANDED), 
          new Enum("networkBridgeCreated", INT_NETWORK_BRIDGE_CREATED), new Enum("slowConsumer", INT_SLOW_CONSUMER), new Enum("fastProducer", INT_FAST_PRODUCER), 
          new Enum("droppedMeasure", INT_DROPPED_MEASURE), new Enum("newProtocol", INT_NEW_PROTOCOL), new Enum("deletedProtocol", INT_DELETED_PROTOCOL), 
          new Enum("newVendor", INT_NEW_VENDOR), new Enum("deletedVendor", INT_DELETED_VENDOR )
      });
      
      
      /**
       * readResolve replaces a deserialized copy with the table instance that has the same number.
       * This keeps identity comparisons against the shared constants working after Java
       * serialization.
       */
      private static final long serialVersionUID = 1L;
      private Object readResolve() { return forInt(intValue()); }
    } public static final class Factory {
      public static EvtCode.Name newValue(Object obj) { return (EvtCode.Name)EvtCode.Name.type.newValue(obj); }
      
      public static EvtCode.Name newInstance() { return (EvtCode.Name)XmlBeans.getContextTypeLoader().newInstance(EvtCode.Name.type, null); }
      
      public static EvtCode.Name newInstance(XmlOptions options) { return (EvtCode.Name)XmlBeans.getContextTypeLoader().newInstance(EvtCode.Name.type, options); }
      
      private Factory() {} } }
}
