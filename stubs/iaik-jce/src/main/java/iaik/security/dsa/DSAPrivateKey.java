/*
 * Stand-in for IAIK-JCE's iaik.security.dsa.DSAPrivateKey (IAIK-JCE is not on Maven Central): the type of a DSA
 * private key made by the IAIK provider. The stand-in provider makes no DSA keys, so DSA keys in use are the JDK's.
 */
package iaik.security.dsa;

public interface DSAPrivateKey extends java.security.interfaces.DSAPrivateKey {
}
