/*
 * Stand-in for IAIK-JCE's iaik.asn1.structures.Name (IAIK-JCE is not on Maven Central): an X.500 distinguished name
 * built RDN by RDN, held as BouncyCastle RDNs.
 */
package iaik.asn1.structures;

import iaik.asn1.ObjectID;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.security.Principal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.security.auth.x500.X500Principal;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1String;
import org.bouncycastle.asn1.x500.RDN;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x500.style.BCStyle;

public class Name implements Principal {

    /** RDNs in encoding order (most significant first). */
    private final List<RDN> rdns = new ArrayList<>();

    public Name() {
    }

    /** The name a certificate or request holds. */
    public Name(X500Name name) {
        rdns.addAll(Arrays.asList(name.getRDNs()));
    }

    /** Appends an RDN of the given type; the string type follows the attribute (PrintableString for C). */
    public void addRDN(ObjectID type, String value) {
        ASN1ObjectIdentifier oid = (ASN1ObjectIdentifier) type.toASN1Encodable();
        rdns.add(new RDN(oid, BCStyle.INSTANCE.stringToValue(oid, value)));
    }

    /** The value of the first RDN of the given type, or null. */
    public String getRDNValue(ObjectID type) {
        for (RDN rdn : rdns) {
            if (rdn.getFirst().getType().equals(type.toASN1Encodable())) {
                return ((ASN1String) rdn.getFirst().getValue()).getString();
            }
        }
        return null;
    }

    /** Same as {@link #getRDNValue(ObjectID)}. */
    public String getRDN(ObjectID type) {
        return getRDNValue(type);
    }

    public X500Name toX500Name() {
        return new X500Name(rdns.toArray(new RDN[0]));
    }

    /** The name as RFC 2253 writes it, e.g. "CN=x,OU=y,O=z,C=DE". */
    @Override
    public String getName() {
        try {
            return new X500Principal(toX500Name().getEncoded()).getName();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public String toString() {
        return getName();
    }
}
