/*
 * Typed XML binding for a document whose root element, EvtCodeEnum, holds a repeated sequence of
 * EvtCode items. The document Factory parses XML from strings, files, URLs, streams, readers and
 * DOM nodes into EvtCodeEnumDocument through the context type loader, binding each result to the
 * document type. The inner EvtCodeEnum.Factory only creates empty elements. To read a list, parse
 * the document and call getEvtCodeEnum; to build one, create a document, call addNewEvtCodeEnum
 * and add items to the element it returns.
 */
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
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.w3c.dom.Node;

public interface EvtCodeEnumDocument extends XmlObject
{
  /**
   * Resolved when the interface is initialized, from the same type system as EvtCode, using the
   * handle of the document type.
   */
  public static final SchemaType type = (SchemaType)
    XmlBeans.typeSystemForClassLoader( EvtCodeEnumDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB" ).resolveHandle( "evtcodeenumbca0doctype" );
  
  /**
   * Root element accessors: addNewEvtCodeEnum attaches a new empty root element and returns it for
   * filling, while setEvtCodeEnum replaces the root with the element given.
   */
  EvtCodeEnum getEvtCodeEnum();
  void setEvtCodeEnum(EvtCodeEnum evtCodeEnum);
  EvtCodeEnum addNewEvtCodeEnum();
  
  /**
   * The element that holds the items. Items can be read as a list, as an array or one at a time by
   * index, with indexes counted from 0 in document order.
   */
  public static abstract interface EvtCodeEnum extends XmlObject {
    public static final SchemaType type = (SchemaType)
      XmlBeans.typeSystemForClassLoader( EvtCodeEnum.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sFF315E7A979F83A86B04EDCF6D23D0DB" ).resolveHandle( "evtcodeenumf183elemtype" );
    List<EvtCode> getItemList();
    EvtCode[] getItemArray();
    EvtCode getItemArray(int index);
    int sizeOfItemArray();
    /**
     * setItemArray(items) replaces the whole sequence, and the indexed form replaces one existing
     * item. insertNewItem(index) puts a new empty item before the one at index, addNewItem appends
     * one at the end, and removeItem deletes the item at index so later items move down by one.
     */
    void setItemArray(EvtCode[] items);
    void setItemArray(int index, EvtCode item);
    EvtCode insertNewItem(int index);
    EvtCode addNewItem();
    void removeItem(int index);
    
    /**
     * Offers only newInstance, with no parse methods, so XML for this element is read through the
     * document Factory below.
     */
    public static final class Factory {
      public static EvtCodeEnumDocument.EvtCodeEnum newInstance() { return (EvtCodeEnumDocument.EvtCodeEnum)XmlBeans.getContextTypeLoader().newInstance(EvtCodeEnumDocument.EvtCodeEnum.type, null); }
      
      public static EvtCodeEnumDocument.EvtCodeEnum newInstance(XmlOptions options) { return (EvtCodeEnumDocument.EvtCodeEnum)XmlBeans.getContextTypeLoader().newInstance(EvtCodeEnumDocument.EvtCodeEnum.type, options); }
      
      private Factory() {} } }
  
  /**
   * Delegates the same way as EvtCode.Factory but binds to EvtCodeEnumDocument.type. The overloads
   * differ only in input source and in whether options are passed, and file, URL, stream and
   * reader sources add IOException.
   */
  public static final class Factory {
    public static EvtCodeEnumDocument newInstance() { return (EvtCodeEnumDocument)XmlBeans.getContextTypeLoader().newInstance(EvtCodeEnumDocument.type, null); }
    
    public static EvtCodeEnumDocument newInstance(XmlOptions options) { return (EvtCodeEnumDocument)XmlBeans.getContextTypeLoader().newInstance(EvtCodeEnumDocument.type, options); }
    
    public static EvtCodeEnumDocument parse(String xmlAsString) throws XmlException { return (EvtCodeEnumDocument)XmlBeans.getContextTypeLoader().parse(xmlAsString, EvtCodeEnumDocument.type, null); }
    
    public static EvtCodeEnumDocument parse(String xmlAsString, XmlOptions options) throws XmlException { return (EvtCodeEnumDocument)XmlBeans.getContextTypeLoader().parse(xmlAsString, EvtCodeEnumDocument.type, options); }
    
    
    public static EvtCodeEnumDocument parse(File file) throws XmlException, IOException { return (EvtCodeEnumDocument)XmlBeans.getContextTypeLoader().parse(file, EvtCodeEnumDocument.type, null); }
    
    public static EvtCodeEnumDocument parse(File file, XmlOptions options) throws XmlException, IOException { return (EvtCodeEnumDocument)XmlBeans.getContextTypeLoader().parse(file, EvtCodeEnumDocument.type, options); }
    
    
    public static EvtCodeEnumDocument parse(URL u) throws XmlException, IOException { return (EvtCodeEnumDocument)XmlBeans.getContextTypeLoader().parse(u, EvtCodeEnumDocument.type, null); }
    
    public static EvtCodeEnumDocument parse(URL u, XmlOptions options) throws XmlException, IOException { return (EvtCodeEnumDocument)XmlBeans.getContextTypeLoader().parse(u, EvtCodeEnumDocument.type, options); }
    
    
    public static EvtCodeEnumDocument parse(InputStream is) throws XmlException, IOException { return (EvtCodeEnumDocument)XmlBeans.getContextTypeLoader().parse(is, EvtCodeEnumDocument.type, null); }
    
    public static EvtCodeEnumDocument parse(InputStream is, XmlOptions options) throws XmlException, IOException { return (EvtCodeEnumDocument)XmlBeans.getContextTypeLoader().parse(is, EvtCodeEnumDocument.type, options); }
    
    
    public static EvtCodeEnumDocument parse(Reader r) throws XmlException, IOException { return (EvtCodeEnumDocument)XmlBeans.getContextTypeLoader().parse(r, EvtCodeEnumDocument.type, null); }
    
    public static EvtCodeEnumDocument parse(Reader r, XmlOptions options) throws XmlException, IOException { return (EvtCodeEnumDocument)XmlBeans.getContextTypeLoader().parse(r, EvtCodeEnumDocument.type, options); }
    
    
    public static EvtCodeEnumDocument parse(XMLStreamReader sr) throws XmlException { return (EvtCodeEnumDocument)XmlBeans.getContextTypeLoader().parse(sr, EvtCodeEnumDocument.type, null); }
    
    public static EvtCodeEnumDocument parse(XMLStreamReader sr, XmlOptions options) throws XmlException { return (EvtCodeEnumDocument)XmlBeans.getContextTypeLoader().parse(sr, EvtCodeEnumDocument.type, options); }
    
    
    public static EvtCodeEnumDocument parse(Node node) throws XmlException { return (EvtCodeEnumDocument)XmlBeans.getContextTypeLoader().parse(node, EvtCodeEnumDocument.type, null); }
    
    public static EvtCodeEnumDocument parse(Node node, XmlOptions options) throws XmlException { return (EvtCodeEnumDocument)XmlBeans.getContextTypeLoader().parse(node, EvtCodeEnumDocument.type, options); }

    
    public static EvtCodeEnumDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException { return (EvtCodeEnumDocument)XmlBeans.getContextTypeLoader().parse(xis, EvtCodeEnumDocument.type, null); }
    
    public static EvtCodeEnumDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException { return (EvtCodeEnumDocument)XmlBeans.getContextTypeLoader().parse(xis, EvtCodeEnumDocument.type, options); }


    /**
     * Wraps xis so that its events are checked against the document type as they are read, without
     * building a document object.
     */
    public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException { return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, EvtCodeEnumDocument.type, null); }
    
    public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException { return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, EvtCodeEnumDocument.type, options); }
    
    /**
     * The private constructor keeps Factory from being instantiated.
     */
    private Factory() {}
  }
}
