/*
 * Stand-in for IAIK-JCE's iaik.pkcs.pkcs7.SignedData (IAIK-JCE is not on Maven Central): PKCS#7 signed data, its
 * content, certificates and signers. It is encoded (and signed) by ContentInfo with BouncyCastle's CMS classes.
 */
package iaik.pkcs.pkcs7;

import iaik.x509.X509Certificate;

import java.util.ArrayList;
import java.util.List;

public class SignedData {

    /** Mode: the content is included in the signed data. */
    static final int IMPLICIT = 1;

    private final byte[] content;
    private final int mode;
    private X509Certificate[] certificates = new X509Certificate[0];
    private final List<SignerInfo> signerInfos = new ArrayList<>();

    /**
     * @param content the content to sign
     * @param mode    1: the content is included (implicit), otherwise it is left out (explicit)
     */
    public SignedData(byte[] content, int mode) {
        this.content = content;
        this.mode = mode;
    }

    public void setCertificates(X509Certificate[] certificates) {
        this.certificates = certificates;
    }

    /** The certificates the signed data carries, in the order they are encoded. */
    public X509Certificate[] getCertificates() {
        return certificates;
    }

    public void addSignerInfo(SignerInfo signerInfo) {
        signerInfos.add(signerInfo);
    }

    byte[] getContent() {
        return content;
    }

    boolean isContentIncluded() {
        return mode == IMPLICIT;
    }

    public SignerInfo[] getSignerInfos() {
        return signerInfos.toArray(new SignerInfo[0]);
    }
}
