package com.sap.iotservices.ws.certs;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Simple data container to encapsulate the two X509 certs of the platform main
 * services (iamservice and jmsservice)
 *
 */
@XmlRootElement(name = "X509ServerCerts", namespace = "http://com.brivavio.plat1.iamservice.impl/")
public class X509ServerCerts
{
  /**
   * Both fields are written as XML attributes under these field names, so renaming a field changes
   * the serialized form.
   */
  @XmlAttribute
  private String pem_jmscert;
  @XmlAttribute
  private String pem_wsscert;

  /**
   * Unlike X509CertWithPrivateKey, the no-argument constructor leaves both fields null.
   */
  public X509ServerCerts() {  }
 
  public X509ServerCerts(String pem_jmscert, String pem_wsscert)
  {
    this.pem_jmscert = pem_jmscert;
    this.pem_wsscert = pem_wsscert;
  }

  public String getPem_jmscert()
  {
    return pem_jmscert;
  }

  public String getPem_wsscert()
  {
    return pem_wsscert;
  }

}
