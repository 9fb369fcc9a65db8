/*
 * Stand-in for IAIK-JCE's iaik.pkcs.pkcs10.CertificateRequest (IAIK-JCE is not on Maven Central): a PKCS#10
 * certificate signing request, built, signed, read and verified with BouncyCastle's PKCS#10 classes.
 */
package iaik.pkcs.pkcs10;

import iaik.asn1.structures.AlgorithmID;
import iaik.asn1.structures.Name;
import iaik.pkcs.PKCSParsingException;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SignatureException;

import org.bouncycastle.operator.OperatorCreationException;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaContentVerifierProviderBuilder;
import org.bouncycastle.pkcs.PKCS10CertificationRequest;
import org.bouncycastle.pkcs.jcajce.JcaPKCS10CertificationRequestBuilder;

public class CertificateRequest {

    private final PublicKey publicKey;
    private final Name subject;
    /** The signed request; null until {@link #sign} for a request built here. */
    private PKCS10CertificationRequest request;

    /** A request for the given key and subject, to be signed. */
    public CertificateRequest(PublicKey publicKey, Name subject) {
        this.publicKey = publicKey;
        this.subject = subject;
    }

    /** A signed request read from its DER encoding. */
    public CertificateRequest(byte[] encoded) throws PKCSParsingException {
        try {
            this.request = new PKCS10CertificationRequest(encoded);
        } catch (IOException | RuntimeException e) {
            throw new PKCSParsingException("Not a PKCS#10 certificate request", e);
        }
        this.publicKey = null;
        this.subject = new Name(request.getSubject());
    }

    /** Signs the request with the private key of its key pair. */
    public void sign(AlgorithmID signatureAlgorithm, PrivateKey privateKey)
            throws InvalidKeyException, NoSuchAlgorithmException, SignatureException {
        try {
            request = new JcaPKCS10CertificationRequestBuilder(subject.toX500Name(), publicKey)
                    .build(new JcaContentSignerBuilder(signatureAlgorithm.getName()).build(privateKey));
        } catch (OperatorCreationException e) {
            throw new SignatureException("Cannot sign the certificate request with " + signatureAlgorithm.getName(), e);
        }
    }

    /** The DER encoding of the signed request. */
    public byte[] toByteArray() {
        try {
            return request.getEncoded();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Whether the request's signature verifies with the public key it holds. */
    public boolean verify() throws SignatureException {
        try {
            return request.isSignatureValid(new JcaContentVerifierProviderBuilder().build(request.getSubjectPublicKeyInfo()));
        } catch (OperatorCreationException | org.bouncycastle.pkcs.PKCSException e) {
            throw new SignatureException("Cannot verify the certificate request", e);
        }
    }

    public Name getSubject() {
        return subject;
    }
}
