/*
 * Stand-in for IAIK-JCE's iaik.asn1.structures.AlgorithmID (IAIK-JCE is not on Maven Central): the algorithms
 * 013_utils names, by their JCA names (and, where a stand-in class writes the id itself, their object identifier).
 */
package iaik.asn1.structures;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers;

public class AlgorithmID {

    /** Signature: RSA over a SHA-1 digest. */
    public static final AlgorithmID sha1WithRSAEncryption = new AlgorithmID("SHA1withRSA");
    /** Digest: SHA-1. */
    public static final AlgorithmID sha = new AlgorithmID("SHA1");
    /** Digest: SHA-256. */
    public static final AlgorithmID sha256 = new AlgorithmID("SHA256");
    /** Signature: DSA (id-dsa), over the digest of its signer. */
    public static final AlgorithmID dsa = new AlgorithmID("DSA", X9ObjectIdentifiers.id_dsa);

    private final String name;
    private final ASN1ObjectIdentifier algorithm;

    private AlgorithmID(String name) {
        this(name, null);
    }

    private AlgorithmID(String name, ASN1ObjectIdentifier algorithm) {
        this.name = name;
        this.algorithm = algorithm;
    }

    /** The JCA name; a digest name joins a key algorithm as NAME + "with" + key algorithm. */
    public String getName() {
        return name;
    }

    /** The id as BouncyCastle encodes it (used by the other stand-in classes). */
    public AlgorithmIdentifier toAlgorithmIdentifier() {
        // Only dsa holds an object identifier here; in IAIK-JCE every AlgorithmID holds its own.
        return new AlgorithmIdentifier(algorithm);
    }
}
