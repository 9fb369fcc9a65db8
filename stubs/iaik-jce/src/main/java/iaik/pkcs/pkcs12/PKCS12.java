/*
 * Stand-in for IAIK-JCE's iaik.pkcs.pkcs12.PKCS12 (IAIK-JCE is not on Maven Central): a password-protected PKCS#12
 * file holding a private key and the certificates with its local key id, written by the JDK's PKCS12 KeyStore.
 */
package iaik.pkcs.pkcs12;

import iaik.pkcs.PKCSException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PKCS12 {

    private final KeyBag keyBag;
    private final CertificateBag[] certificateBags;
    /** The encrypted file; null until {@link #encrypt}. */
    private byte[] encoded;

    public PKCS12(KeyBag keyBag, CertificateBag[] certificateBags) {
        this.keyBag = keyBag;
        this.certificateBags = certificateBags;
    }

    /**
     * Encrypts the key and its certificates (the bags with the key's local key id, in the order given) under the
     * password, with the password also guarding the file's integrity.
     */
    public void encrypt(char[] password) throws PKCSException {
        try {
            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            List<Certificate> chain = new ArrayList<>();
            for (CertificateBag bag : certificateBags) {
                // Bags with another local key id are left out here, unlike IAIK-JCE's PKCS12,
                // which writes every certificate bag given.
                if (Arrays.equals(bag.getLocalKeyID(), keyBag.getLocalKeyID())) {
                    chain.add(factory.generateCertificate(new ByteArrayInputStream(bag.getCertificate().getEncoded())));
                }
            }
            if (chain.isEmpty()) {
                throw new PKCSException("No certificate has the local key id of the key", null);
            }
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(null, null);
            store.setKeyEntry(new BigInteger(1, keyBag.getLocalKeyID()).toString(16), keyBag.getPrivateKey(), password,
                    chain.toArray(new Certificate[0]));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            store.store(out, password);
            encoded = out.toByteArray();
        } catch (GeneralSecurityException | IOException e) {
            throw new PKCSException("Cannot encrypt the PKCS#12 file", e);
        }
    }

    /** Writes the encrypted file. */
    public void writeTo(OutputStream out) throws IOException {
        out.write(encoded);
    }
}
