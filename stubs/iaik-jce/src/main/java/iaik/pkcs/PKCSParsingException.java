/*
 * Stand-in for IAIK-JCE's iaik.pkcs.PKCSParsingException (IAIK-JCE is not on Maven Central): a PKCS#7/#10
 * structure could not be read.
 */
package iaik.pkcs;

public class PKCSParsingException extends PKCSException {

    private static final long serialVersionUID = 1L;

    public PKCSParsingException(String message, Throwable cause) {
        super(message, cause);
    }
}
