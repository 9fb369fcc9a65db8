/*
 * Stand-in for IAIK-JCE's iaik.asn1.ObjectID (IAIK-JCE is not on Maven Central): the object identifiers 013_utils
 * names, as BouncyCastle ASN1ObjectIdentifiers.
 */
package iaik.asn1;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x500.style.BCStyle;

/**
 * Only these seven identifiers exist and the constructor is private, unlike IAIK-JCE, whose public
 * constructor builds any identifier.
 */
public class ObjectID extends ASN1Object {

    public static final ObjectID contentType = new ObjectID(PKCSObjectIdentifiers.pkcs_9_at_contentType);
    public static final ObjectID signingTime = new ObjectID(PKCSObjectIdentifiers.pkcs_9_at_signingTime);
    public static final ObjectID pkcs7_data = new ObjectID(PKCSObjectIdentifiers.data);
    public static final ObjectID country = new ObjectID(BCStyle.C);
    public static final ObjectID organization = new ObjectID(BCStyle.O);
    public static final ObjectID organizationalUnit = new ObjectID(BCStyle.OU);
    public static final ObjectID commonName = new ObjectID(BCStyle.CN);

    private ObjectID(ASN1ObjectIdentifier identifier) {
        super(identifier);
    }
}
