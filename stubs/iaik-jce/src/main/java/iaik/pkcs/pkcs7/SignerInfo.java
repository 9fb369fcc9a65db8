/*
 * Stand-in for IAIK-JCE's iaik.pkcs.pkcs7.SignerInfo (IAIK-JCE is not on Maven Central): one signer of a SignedData,
 * its certificate, digest algorithm, private key and authenticated attributes. The signature is made when the
 * ContentInfo holding the SignedData is encoded, with the digest algorithm and the algorithm of the key
 * (e.g. SHA1withRSA, SHA256withDSA); its signature algorithm id (digest encryption algorithm) is BouncyCastle's for
 * that signature (rsaEncryption for RSA) unless one is set.
 */
package iaik.pkcs.pkcs7;

import iaik.asn1.structures.AlgorithmID;
import iaik.asn1.structures.Attribute;

import java.security.PrivateKey;

public class SignerInfo {

    private final IssuerAndSerialNumber issuerAndSerialNumber;
    private AlgorithmID digestAlgorithm;
    private final PrivateKey privateKey;
    private Attribute[] authenticatedAttributes;
    private AlgorithmID digestEncryptionAlgorithm;

    public SignerInfo(IssuerAndSerialNumber issuerAndSerialNumber, AlgorithmID digestAlgorithm, PrivateKey privateKey) {
        this.issuerAndSerialNumber = issuerAndSerialNumber;
        this.digestAlgorithm = digestAlgorithm;
        this.privateKey = privateKey;
    }

    /** The attributes signed with the content's digest (content type, signing time ...). */
    public void setAuthenticatedAttributes(Attribute[] attributes) {
        this.authenticatedAttributes = attributes;
    }

    /** The digest the signature is made over. */
    public void setDigestAlgorithm(AlgorithmID digestAlgorithm) {
        this.digestAlgorithm = digestAlgorithm;
    }

    /** The signature algorithm id the signer info names (e.g. dsa). */
    public void setDigestEncryptionAlgorithm(AlgorithmID digestEncryptionAlgorithm) {
        this.digestEncryptionAlgorithm = digestEncryptionAlgorithm;
    }

    IssuerAndSerialNumber getIssuerAndSerialNumber() {
        return issuerAndSerialNumber;
    }

    String getSignatureAlgorithm() {
        return digestAlgorithm.getName() + "with" + privateKey.getAlgorithm();
    }

    PrivateKey getPrivateKey() {
        return privateKey;
    }

    Attribute[] getAuthenticatedAttributes() {
        return authenticatedAttributes;
    }

    AlgorithmID getDigestEncryptionAlgorithm() {
        return digestEncryptionAlgorithm;
    }
}
