/*
 * Carries a PEM-encoded certificate and a PEM-encoded RSA private key as two XML attributes, set
 * at construction and read through getters.
 */
package com.sap.iotservices.ws.certs;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Certificate with a private key (RSA)
 *
 */
@XmlRootElement(name = "x509CertWithPrivateKey", namespace = "http://com.brivavio.plat1.iamservice.impl/")
public class X509CertWithPrivateKey
{

  @XmlAttribute
  private String pem_cert;
  @XmlAttribute
  private String pem_rsapk;
  /**
   * The no-argument constructor, which JAXB needs, starts both fields as empty strings rather than
   * null.
   */
  public X509CertWithPrivateKey() {
    this.pem_cert = "";
    this.pem_rsapk = "";
  }

  public X509CertWithPrivateKey(String pem_encoded_cert, String pem_encoded_rsapk) {
    this.pem_cert = pem_encoded_cert;
    this.pem_rsapk = pem_encoded_rsapk;
  }

  public String getPem_cert() {
    return pem_cert;
  }

  public String getPem_rsapk() {
    return pem_rsapk;
  }


}
