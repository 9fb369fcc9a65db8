/*
 * Unchecked exception whose four constructors hand an optional message and cause straight to
 * RuntimeException, so throwing it needs no throws clause.
 */
package com.sap.iotservices.xmlparse;

public class REXSDParseError extends RuntimeException {

    /**
     * A fixed serial version lets serialized instances stay readable while the class shape is
     * unchanged.
     */
    private static final long serialVersionUID = -6964149108524785632L;

    public REXSDParseError() {
        super();
    }

    public REXSDParseError(final String message, final Throwable cause) {
        super(message, cause);
    }

    public REXSDParseError(final String message) {
        super(message);
    }

    public REXSDParseError(final Throwable cause) {
        super(cause);
    }
}
