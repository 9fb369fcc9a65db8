/*
 * Stand-in for IAIK-JCE's iaik.asn1.structures.AlgorithmID (IAIK-JCE is not on Maven Central): the algorithms
 * 013_utils names, by their JCA names.
 */
package iaik.asn1.structures;

public class AlgorithmID {

    /** Signature: RSA over a SHA-1 digest. */
    public static final AlgorithmID sha1WithRSAEncryption = new AlgorithmID("SHA1withRSA");
    /** Digest: SHA-1. */
    public static final AlgorithmID sha = new AlgorithmID("SHA1");

    private final String name;

    private AlgorithmID(String name) {
        this.name = name;
    }

    /** The JCA name; a digest name joins a key algorithm as NAME + "with" + key algorithm. */
    public String getName() {
        return name;
    }
}
