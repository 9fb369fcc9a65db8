package com.sap.iotservices.db.interfaces;

import com.sap.iotservices.exceptions.Plat1ValidationException;

/**
 * This is an Exception that should be thrown in all the cases related to Database problems.
 */
public class DBAccessException extends Plat1ValidationException {

    private static final long serialVersionUID = 1L;


    /**
     * Creates the exception with no detail message.
     */
    public DBAccessException() {
        super();
    }


    /**
     * addInfo becomes the detail message of the exception.
     */
    public DBAccessException(String addInfo) {
        super(addInfo);
    }
}
