/*
 * Stand-in for IAIK-JCE's iaik.asn1.structures.Attribute (IAIK-JCE is not on Maven Central): a PKCS#9/CMS attribute,
 * a type and its set of values.
 */
package iaik.asn1.structures;

import iaik.asn1.ASN1Object;
import iaik.asn1.ObjectID;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.DERSet;

public class Attribute extends ASN1Object {

    public Attribute(ObjectID type, ASN1Object[] values) {
        super(new org.bouncycastle.asn1.cms.Attribute((ASN1ObjectIdentifier) type.toASN1Encodable(), toSet(values)));
    }

    private static DERSet toSet(ASN1Object[] values) {
        ASN1EncodableVector vector = new ASN1EncodableVector();
        for (ASN1Object value : values) {
            vector.add(value.toASN1Encodable());
        }
        return new DERSet(vector);
    }
}
