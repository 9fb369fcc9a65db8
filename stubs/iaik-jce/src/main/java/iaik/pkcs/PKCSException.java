/*
 * Stand-in for IAIK-JCE's iaik.pkcs.PKCSException (IAIK-JCE is not on Maven Central): a PKCS#7/#10/#12 structure
 * could not be made.
 */
package iaik.pkcs;

public class PKCSException extends Exception {

    private static final long serialVersionUID = 1L;

    public PKCSException(String message, Throwable cause) {
        super(message, cause);
    }
}
