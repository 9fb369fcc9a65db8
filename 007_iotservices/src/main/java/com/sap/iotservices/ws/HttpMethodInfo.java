package com.sap.iotservices.ws;

/**
 * Adds the URL path tokens of an HTTP-mapped method to the generic method description.
 */
public class HttpMethodInfo extends GenericMethodInfo {

    private String[] pathTokens;

    public HttpMethodInfo(String methodName, String[] pathTokens) {

        super(methodName);

        this.pathTokens = pathTokens;
    }

    /**
     * Returns a copy, so callers cannot change the stored array. A null array stays null.
     */
    public String[] getPathTokens() {

        if (pathTokens != null)
            return pathTokens.clone();
        else
            return null;
    }

}
