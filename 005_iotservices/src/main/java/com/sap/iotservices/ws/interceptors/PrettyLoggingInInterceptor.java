package com.sap.iotservices.ws.interceptors;

import org.apache.cxf.interceptor.LoggingInInterceptor;
import org.apache.cxf.message.Message;

/**
 * Enables Plat1 logging for the current CXF Bus inbound traffic, it is the same of
 * {@link org.apache.cxf.interceptor.LoggingInInterceptor} with the incoming XML payloads indented.
 * NOTE: this class logs extreme verbosity.
 * to control log show/hide use {@link #loggingEnabled} field (set to <code>true</code> or <code>false</code>)
 */
public class PrettyLoggingInInterceptor extends LoggingInInterceptor {
    /**
     * controls visualization of extreme logs
     */
    public static boolean loggingEnabled = false;//false by default as it is really verbose

    public PrettyLoggingInInterceptor() {
        super();
        // prettyLogging is inherited from LoggingInInterceptor and makes it indent XML payloads.
        prettyLogging = true;
    }

    @Override
    public void handleMessage(Message message) {
        // The static flag is read on every message, so switching it affects all instances. When it
        // is off, messages pass through unlogged.
        if (loggingEnabled) {
            super.handleMessage(message);
        }
    }
}
