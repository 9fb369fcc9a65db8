/*
 * Binds a gateway communication settings element to a typed Java view through the XmlBeans
 * library. The nested Media and BaudRate types restrict the values of two of those elements, and
 * the Factory classes create or parse instances. Each Factory method resolves against the schema
 * type held in the shared "type" fields and hands the work to the XmlBeans context type loader.
 * The settings cover one medium choice, then serial, JMS, socket and API settings plus several
 * boolean switches. Each setting has a plain getter and setter, an "x" pair that works on the
 * XmlBeans wrapper, and, except for the medium, isSet and unset.
 */
package com.sap.iotservices.xsd.config;

import java.io.IOException;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.StringEnumAbstractBase;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlBoolean;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlInt;
import org.apache.xmlbeans.XmlLong;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/** type=gatewayCommType. */
public interface GatewayCommType extends XmlObject {
  /**
   * Looked up once when the interface is initialised, by handle, in the type system that this
   * class's class loader can see; every Factory method below builds or parses against this value.
   */
  SchemaType type = (SchemaType)
    XmlBeans.typeSystemForClassLoader(
        GatewayCommType.class.getClassLoader(),
        "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB")
        .resolveHandle("gatewaycommtype6b78type");
  /**
   * The medium is the only element here with no isSet or unset pair. The plain getter returns the
   * enum constant, while xgetMedia returns the restricted Media wrapper, so the value can be
   * checked against the enumeration.
   */
  Media.Enum getMedia();
  Media xgetMedia();
  void setMedia(Media.Enum media);
  void xsetMedia(Media media);

  /**
   * Like every optional element below, callers should test isSetSerialPort before relying on
   * getSerialPort, and unsetSerialPort removes the element rather than storing an empty value.
   */
  String getSerialPort();
  XmlString xgetSerialPort();
  boolean isSetSerialPort();
  void setSerialPort(String serialPort);
  void xsetSerialPort(XmlString serialPort);
  void unsetSerialPort();

  /**
   * The plain accessors use a Java int, but the "x" pair uses the restricted BaudRate type instead
   * of a bare XmlInt, so only the wrapper can be checked against the restriction.
   */
  int getBaudRate();
  BaudRate xgetBaudRate();
  boolean isSetBaudRate();
  void setBaudRate(int baudRate);
  void xsetBaudRate(BaudRate baudRate);
  void unsetBaudRate();

  /**
   * Boolean flag with the same six-method pattern; getUseAsServer yields a primitive, so
   * isSetUseAsServer is the only way to tell an absent element apart from false.
   */
  boolean getUseAsServer();
  XmlBoolean xgetUseAsServer();
  boolean isSetUseAsServer();
  void setUseAsServer(boolean useAsServer);
  void xsetUseAsServer(XmlBoolean useAsServer);
  void unsetUseAsServer();

  /**
   * Connection string for the JMS medium, kept as free text with no restriction of its own.
   */
  String getJmsConnectionString();
  XmlString xgetJmsConnectionString();
  boolean isSetJmsConnectionString();
  void setJmsConnectionString(String jmsConnectionString);
  void xsetJmsConnectionString(XmlString jmsConnectionString);
  void unsetJmsConnectionString();

  /**
   * Kept as a Java long and as XmlLong; the element is unitless here, so any unit is fixed by
   * whoever reads it.
   */
  long getJmsMessageTimeToLive();
  XmlLong xgetJmsMessageTimeToLive();
  boolean isSetJmsMessageTimeToLive();
  void setJmsMessageTimeToLive(long jmsMessageTimeToLive);
  void xsetJmsMessageTimeToLive(XmlLong jmsMessageTimeToLive);
  void unsetJmsMessageTimeToLive();

  /**
   * Like the other booleans, an absent element and false look the same through the plain getter.
   */
  boolean getJmsPersistentMode();
  XmlBoolean xgetJmsPersistentMode();
  boolean isSetJmsPersistentMode();
  void setJmsPersistentMode(boolean jmsPersistentMode);
  void xsetJmsPersistentMode(XmlBoolean jmsPersistentMode);
  void unsetJmsPersistentMode();

  /**
   * Gets the "jmsProducerSharedExecutor" element
   */
  SharedExecutorData getJmsProducerSharedExecutor();

  /**
   * True if has "jmsProducerSharedExecutor" element
   */
  boolean isSetJmsProducerSharedExecutor();

  /**
   * Sets the "jmsProducerSharedExecutor" element
   */
  void setJmsProducerSharedExecutor(SharedExecutorData jmsProducerSharedExecutor);

  /**
   * Appends and returns a new empty "jmsProducerSharedExecutor" element
   */
  SharedExecutorData addNewJmsProducerSharedExecutor();

  /**
   * Unsets the "jmsProducerSharedExecutor" element
   */
  void unsetJmsProducerSharedExecutor();

  /**
   * Host for the socket settings; with getSocketPort these are separate optional elements, so
   * either may be set without the other.
   */
  String getSocketHost();
  XmlString xgetSocketHost();
  boolean isSetSocketHost();
  void setSocketHost(String socketHost);
  void xsetSocketHost(XmlString socketHost);
  void unsetSocketHost();

  /**
   * Plain int with XmlInt, with no narrower type such as the one BaudRate has.
   */
  int getSocketPort();
  XmlInt xgetSocketPort();
  boolean isSetSocketPort();
  void setSocketPort(int socketPort);
  void xsetSocketPort(XmlInt socketPort);
  void unsetSocketPort();

  /**
   * API credentials are two separate optional elements; setting one does not set or clear the
   * other.
   */
  String getApiUsername();
  XmlString xgetApiUsername();
  boolean isSetApiUsername();
  void setApiUsername(String apiUsername);
  void xsetApiUsername(XmlString apiUsername);
  void unsetApiUsername();

  /**
   * The password is kept as ordinary XmlString text in the document.
   */
  String getApiPassword();
  XmlString xgetApiPassword();
  boolean isSetApiPassword();
  void setApiPassword(String apiPassword);
  void xsetApiPassword(XmlString apiPassword);
  void unsetApiPassword();

  /**
   * Optional boolean; check isSetSecurity before treating a false result as an explicit setting.
   */
  boolean getSecurity();
  XmlBoolean xgetSecurity();
  boolean isSetSecurity();
  void setSecurity(boolean security);
  void xsetSecurity(XmlBoolean security);
  void unsetSecurity();

  /**
   * Last of the optional elements; it follows the same six-method pattern as the booleans above.
   */
  boolean getDisableGatewayContentSent();
  XmlBoolean xgetDisableGatewayContentSent();
  boolean isSetDisableGatewayContentSent();
  void setDisableGatewayContentSent(boolean disableGatewayContentSent);
  void xsetDisableGatewayContentSent(XmlBoolean disableGatewayContentSent);
  void unsetDisableGatewayContentSent();

  /**
   * An XML media.
   *
   * This is a restricted String type.
   */
  interface Media extends XmlString {
    /**
     * Resolved from the same type system as the outer type, under this element's own handle.
     */
    SchemaType type = (SchemaType)
      XmlBeans.typeSystemForClassLoader(
          Media.class.getClassLoader(),
          "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB")
          .resolveHandle("media41c8elemtype");

    /**
     * Each constant is fetched from Enum.table by exact string, so case matters and, for example,
     * "textFile" and "File" are two different values. Touching these fields initialises Enum and
     * builds its table first.
     */
    Enum USB = Enum.forString("USB");
    Enum SOCKET = Enum.forString("Socket");
    Enum API = Enum.forString("API");
    Enum TEXT_FILE = Enum.forString("textFile");
    Enum JMS = Enum.forString("JMS");
    Enum COMMAND = Enum.forString("Command");
    Enum CUSTOM = Enum.forString("custom");
    Enum UDP_SOCKET = Enum.forString("UDPSocket");
    Enum TCP_SOCKET = Enum.forString("TCPSocket");
    Enum FILE = Enum.forString("File");
    Enum COAP = Enum.forString("COAP");

    /**
     * These copy the Enum int codes so that code can switch on enumValue().intValue() without
     * naming the nested class.
     */
    int INT_USB = Enum.INT_USB;
    int INT_SOCKET = Enum.INT_SOCKET;
    int INT_API = Enum.INT_API;
    int INT_TEXT_FILE = Enum.INT_TEXT_FILE;
    int INT_JMS = Enum.INT_JMS;
    int INT_COMMAND = Enum.INT_COMMAND;
    int INT_CUSTOM = Enum.INT_CUSTOM;
    int INT_UDP_SOCKET = Enum.INT_UDP_SOCKET;
    int INT_TCP_SOCKET = Enum.INT_TCP_SOCKET;
    int INT_FILE = Enum.INT_FILE;
    int INT_COAP = Enum.INT_COAP;

    /**
     * Gets the value of this XML  media
     */
    StringEnumAbstractBase enumValue();

    /**
     * Sets the value of this XML media
     */
    void set(StringEnumAbstractBase e);
    
    /**
     * Only the eleven instances built in table exist, because the constructor is private; equal
     * values are therefore the same object and can be compared with ==.
     */
    final class Enum extends StringEnumAbstractBase {
      /**
       * Looks the string up in table; the match is on the exact text given in the table entries
       * below.
       */
      public static Enum forString(java.lang.String s) { return (Enum)table.forString(s); }
      /**
       * Looks the code up in table; the defined codes are INT_USB through INT_COAP.
       */
      public static Enum forInt(int i) { return (Enum)table.forInt(i); }

      private Enum(java.lang.String s, int i) {
        super(s, i);
      }

      /**
       * The codes run from 1 to 11 in the same order as the table entries; any new value needs a
       * new code here, a table entry and matching constants in Media.
       */
      static final int INT_USB = 1;
      static final int INT_SOCKET = 2;
      static final int INT_API = 3;
      static final int INT_TEXT_FILE = 4;
      static final int INT_JMS = 5;
      static final int INT_COMMAND = 6;
      static final int INT_CUSTOM = 7;
      static final int INT_UDP_SOCKET = 8;
      static final int INT_TCP_SOCKET = 9;
      static final int INT_FILE = 10;
      static final int INT_COAP = 11;

      /**
       * Pairs each allowed string with its code; forString, forInt and readResolve all depend on
       * this single table.
       */
      public static final StringEnumAbstractBase.Table table =
        new StringEnumAbstractBase.Table
      (
        new Enum[]
      {
              new Enum("USB", INT_USB),
              new Enum("Socket", INT_SOCKET),
              new Enum("API", INT_API),
              new Enum("textFile", INT_TEXT_FILE),
              new Enum("JMS", INT_JMS),
              new Enum("Command", INT_COMMAND),
              new Enum("custom", INT_CUSTOM),
              new Enum("UDPSocket", INT_UDP_SOCKET),
              new Enum("TCPSocket", INT_TCP_SOCKET),
              new Enum("File", INT_FILE),
              new Enum("COAP", INT_COAP),
      }
      );
      private static final long serialVersionUID = 1L;
      /**
       * Deserialisation would otherwise produce a new Enum object, so this swaps in the table's
       * instance for the same code to keep == comparisons working.
       */
      private java.lang.Object readResolve() { return forInt(intValue()); } 
    }

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    public static final class Factory
    {
      /**
       * Converts obj through the Media schema type, so the result carries the enumeration
       * restriction.
       */
      public static Media newValue(Object obj) {
        return (Media) type.newValue( obj ); }

      /**
       * Creates an empty Media value with default options, because null is passed.
       */
      public static Media newInstance() {
        return (Media) XmlBeans.getContextTypeLoader().newInstance( type, null ); }

      public static Media newInstance(XmlOptions options) {
        return (Media) XmlBeans.getContextTypeLoader().newInstance( type, options ); }

      private Factory() { } // No instance of this class allowed
    }
  }

  /**
   * An XML baudRate.
   *
   * This is a restricted int type.
   */
  interface BaudRate extends XmlInt {
    /**
     * The restricted int type that xgetBaudRate and xsetBaudRate use; it is resolved by handle
     * from the same type system.
     */
    SchemaType type = (SchemaType)
      XmlBeans.typeSystemForClassLoader(
          BaudRate.class.getClassLoader(),
          "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB")
          .resolveHandle("baudrate8a55elemtype");
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    public static final class Factory
    {
      /**
       * Converts obj through the BaudRate schema type instead of building a plain XmlInt.
       */
      public static BaudRate newValue(Object obj) {
        return (BaudRate) type.newValue( obj ); }

      public static BaudRate newInstance() {
        return (BaudRate) XmlBeans.getContextTypeLoader().newInstance( type, null ); }

      public static BaudRate newInstance(XmlOptions options) {
        return (BaudRate) XmlBeans.getContextTypeLoader().newInstance( type, options ); }

      private Factory() { } // No instance of this class allowed
    }
  }

  /**
   * A factory class with static methods for creating instances
   * of this type.
   */
  public static final class Factory {
    /**
     * Creates an empty instance with default options, because null is passed; no media value is
     * set until setMedia or xsetMedia is called.
     */
    public static GatewayCommType newInstance() {
      return (GatewayCommType) XmlBeans.getContextTypeLoader().newInstance(
          GatewayCommType.type, null );
    }

    /**
     * Same as newInstance() but passes the caller's options to the loader.
     */
    public static GatewayCommType newInstance(XmlOptions options)
    {
      return (GatewayCommType) XmlBeans.getContextTypeLoader().newInstance(
          GatewayCommType.type, options );
    }

    /** @param xmlAsString the string value to parse */
    public static GatewayCommType parse(java.lang.String xmlAsString)
            throws XmlException {
      // Parses the text against GatewayCommType.type; the cast relies on the loader returning an
      // object of that type, and problems with the XML surface as XmlException.
      return (GatewayCommType) XmlBeans.getContextTypeLoader().parse(
          xmlAsString, GatewayCommType.type, null );
    }

    public static GatewayCommType parse(java.lang.String xmlAsString,
        XmlOptions options) throws XmlException {
      return (GatewayCommType) XmlBeans.getContextTypeLoader().parse(
          xmlAsString, GatewayCommType.type, options );
    }

    /** @param file the file from which to load an xml document */
    public static GatewayCommType parse(java.io.File file)
            throws XmlException, IOException {
      // Reads and parses the file; failures when reading the file surface as IOException, and
      // problems with the XML as XmlException.
      return
              (GatewayCommType) XmlBeans.getContextTypeLoader().parse(
                  file, GatewayCommType.type, null );
    }

    public static GatewayCommType parse(java.io.File file,
        XmlOptions options) throws XmlException, IOException {
      return
              (GatewayCommType) XmlBeans.getContextTypeLoader().parse(
                  file, GatewayCommType.type, options );
    }

    /**
     * Fetches and parses the document at the URL, with the same exceptions as the file form.
     */
    public static GatewayCommType parse(java.net.URL u) throws XmlException,
        IOException {
      return
              (GatewayCommType) XmlBeans.getContextTypeLoader().parse(
                  u, GatewayCommType.type, null );
    }

    public static GatewayCommType parse(java.net.URL u,
        XmlOptions options) throws XmlException, IOException {
      return
              (GatewayCommType) XmlBeans.getContextTypeLoader().parse(
                  u, GatewayCommType.type, options );
    }

    /**
     * Reads the stream but does not close it.
     */
    public static GatewayCommType parse(java.io.InputStream is)
            throws XmlException, IOException {
      return
              (GatewayCommType) XmlBeans.getContextTypeLoader().parse(
                  is, GatewayCommType.type, null );
    }

    public static GatewayCommType parse(java.io.InputStream is,
        XmlOptions options) throws XmlException, IOException {
      return
              (GatewayCommType) XmlBeans.getContextTypeLoader().parse(
                  is, GatewayCommType.type, options );
    }

    /**
     * Character-based form of the stream parse; it uses default options.
     */
    public static GatewayCommType parse(java.io.Reader r)
            throws XmlException, IOException {
      return
              (GatewayCommType) XmlBeans.getContextTypeLoader().parse(
                  r, GatewayCommType.type, null );
    }

    public static GatewayCommType parse(java.io.Reader r,
        XmlOptions options) throws XmlException, IOException {
      return
              (GatewayCommType) XmlBeans.getContextTypeLoader().parse(
                  r, GatewayCommType.type, options );
    }

    /**
     * Parses from a StAX reader; this form declares only XmlException, because no java.io source
     * is opened.
     */
    public static GatewayCommType parse(XMLStreamReader sr)
            throws XmlException {
      return (GatewayCommType) XmlBeans.getContextTypeLoader().parse(
          sr, GatewayCommType.type, null );
    }

    public static GatewayCommType parse(XMLStreamReader sr,
        XmlOptions options) throws XmlException {
      return (GatewayCommType) XmlBeans.getContextTypeLoader().parse(
          sr, GatewayCommType.type, options );
    }

    /**
     * Parses an existing DOM node, with default options.
     */
    public static GatewayCommType parse(Node node) throws XmlException {
      return (GatewayCommType) XmlBeans.getContextTypeLoader().parse(
          node, GatewayCommType.type, null );
    }

    public static GatewayCommType parse(Node node,
        XmlOptions options) throws XmlException {
      return (GatewayCommType) XmlBeans.getContextTypeLoader().parse(
          node, GatewayCommType.type, options );
    }

    /**
     * Parses from the XmlBeans XMLInputStream; stream errors surface as XMLStreamException.
     */
    public static GatewayCommType parse(XMLInputStream xis)
            throws XmlException, XMLStreamException {
      return (GatewayCommType) XmlBeans.getContextTypeLoader().parse(
          xis, GatewayCommType.type, null );
    }

    public static GatewayCommType parse(XMLInputStream xis, XmlOptions options)
            throws XmlException, XMLStreamException {
      return (GatewayCommType) XmlBeans.getContextTypeLoader().parse(
          xis, GatewayCommType.type, options );
    }

    /**
     * Returns a stream that wraps xis and checks it against GatewayCommType.type as events are
     * read, rather than building an object.
     */
    public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis)
            throws XmlException, XMLStreamException {
      return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(
          xis, GatewayCommType.type, null );
    }

    /**
     * Same as the one-argument form but passes the caller's options to the loader.
     */
    public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options)
            throws XmlException, XMLStreamException {
      return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(
          xis, GatewayCommType.type, options );
    }

    /**
     * Factory has only static methods, so the private constructor keeps it from being
     * instantiated.
     */
    private Factory() { } // No instance of this class allowed
  }
}
