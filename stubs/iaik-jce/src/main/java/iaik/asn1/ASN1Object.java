/*
 * Stand-in for IAIK-JCE's iaik.asn1.ASN1Object (IAIK-JCE is not on Maven Central): an ASN.1 value, held as a
 * BouncyCastle ASN1Encodable.
 */
package iaik.asn1;

import org.bouncycastle.asn1.ASN1Encodable;

public class ASN1Object {

    private final ASN1Encodable value;

    public ASN1Object(ASN1Encodable value) {
        this.value = value;
    }

    /** The value as BouncyCastle encodes it (used by the other stand-in classes). */
    public ASN1Encodable toASN1Encodable() {
        return value;
    }
}
