package com.sap.iotservices.ws.info;

import java.io.Serializable;

import org.apache.xmlbeans.XmlObject;

/**
 *
 * Interface that is used by all Proxy classes to denote the interface comprising XML marshalling of each vendor method used in the participating Web Services
 */
public interface IProxyXMLSerializable extends Serializable
{
  /**
   * Namespace shared by all proxy XML serializations.
   */
  String  NAMESPACE           = "http://sap.com/iotservices/xsd/ws/proxy";
  /**
   * Serialized form of an empty XmlBeans fragment, usable for comparing against serializations
   * that carry no content.
   */
  String  EMPTY_XML_FRAGMENT  = "<xml-fragment/>";

  /**
   * Compute the database PK hash code
   *
   * @return database PK hash code 0-valued if out of range
   */
  int                                     getId();

  /**
   * Retrieve the xml object in a suitable format
   *
   * @param formattedOut indicates whenever the content is expected to be formatted
   *
   * @return the proxy serialization built on the xmlbeans implied vendor
   */
  Object                                  getXMLSerialization(boolean formattedOut);

  /**
   * Run the required stuff to be run before the serialization stuff to be called
   */
  void                                    prepareForXMLSerialization();

  /**
   * Check whenever the current object holds the same PK as the one provided
   *
   * @param o object's pk to check, it is expected to be in the same underlying representation of the current stored PK
   *
   * @return <code>true</code> when the pk is equal, <code>false</code> otherwise
   */
  boolean equalsPk(Object o);

  /**
   * Retrieve the network ID holding the physical node/link for which alarm / measure / you-name-it is defined
   * where
   * applicable
   *
   * @return the integer representation of the network ID, 0-valued if undefined
   */
  int                                     getNetworkId();

  /**
   * Retrieve the MAC address holding the physical node/link for which alarm / measure / you-name-it is defined
   * where
   * applicable
   *
   * @return the MAC  address in string format (column separated) or the empty string if undefined
   */
  String getMacAddressStr();

  /**
   * Retrieve the NSAP address holding the physical node/link for which alarm / measure / you-name-it is defined
   * where
   * applicable
   *
   * @return the NSAP  address in string format (column separated) or the empty string if undefined
   */
  String getNsapStr();

  /**
   * Retrieve the TSAP address holding the physical node/link for which alarm / measure / you-name-it is defined
   * where
   * applicable
   *
   * @return the TSAP  address in string format (space separated) or the empty string if undefined
   */
  String getTsapStr();

  /**
   * Retrieve the Raw Data wrapped into an XmlObject accessible method
   *
   * @return the Raw Data wrapped into an XmlObject or null if not set
   */
  XmlObject getXmlObjDoc();
}
