package com.sap.iotservices.ws.interceptors;

import com.sap.iotservices.wsutils.impl.WSUtils;

import java.io.PrintWriter;

import org.apache.commons.lang.StringUtils;
import org.apache.cxf.interceptor.LoggingOutInterceptor;
import org.apache.cxf.message.Message;

/**
 * Enables Plat1 logging for the current CXF Bus outbound traffic, it is the same of 
 * {@link org.apache.cxf.interceptor.LoggingOutInterceptor} but prints outgoing payloads in a more 
 * readable XML form
 * NOTE: this class logs extreme verbosity in a more readable format. 
 * to control log show/hide use {@link #loggingEnabled} field (set to <code>true</code> or <code>false</code>)
 */
public class PrittyLoggingOutInterceptor extends LoggingOutInterceptor {    
    /**
     * controls visualization of extreme logs
     */
    public static boolean loggingEnabled = false;//false by default as it is really verbose
    
    public PrittyLoggingOutInterceptor() {
        super();
    }
    
    public PrittyLoggingOutInterceptor(String s) {
        super(s);
    }
    
    public PrittyLoggingOutInterceptor(int lim) {
        super(lim);
    }

    public PrittyLoggingOutInterceptor(PrintWriter w) {
        super(w);
        // Lifts the payload size limit so writer-based logging prints the whole payload.
        limit = Integer.MAX_VALUE;
    }
    
    protected String transform(String originalLogString) {
        String[] lines = originalLogString.split("\n");
      
        // find the payload
        int payloadLine = -1;
        for (int i = 0; i < lines.length; i++) {
            // The payload starts at the first line beginning with "Content-ID: " or "Payload: ".
            if (lines[i].startsWith("Content-ID: ") || lines[i].startsWith("Payload: ")) {
                payloadLine = i;
                break;
            }
        }
        
        if (payloadLine == -1) {
            System.err.println("Could not find a line which begins with 'Payload: '");
            return originalLogString;
        }
        
        // make the XML on a SINGLE string
        StringBuilder payload = new StringBuilder();
        int i;
        // Joins the lines from the payload line up to, but not including, the last line, which is
        // kept for the trailer appended below.
        for (i = payloadLine; i < lines.length - 1; i++) {
            payload.append(lines[i]);
        }
        
        String xmlPayload = payload.toString();
        
        // get the XML document and pritty print it
        int xmlStartIndex = xmlPayload.indexOf(':');
        String xml = ""; 
        // Text after the first colon is the XML; for example "Payload: <a/>" gives "<a/>". Without
        // a colon the text after the first carriage return is used.
        if (xmlStartIndex > 0){
          	xml = xmlPayload.substring(xmlStartIndex + 1);
        } else {
        	xml = StringUtils.substringAfter(xmlPayload, "\r");
        }   
        int li = xml.lastIndexOf("\r");
        if(li>0){
        	xml = xml.substring(0,li);
        }       
        xml = WSUtils.getUtils().prittyPrinter(xml);
        
        // COMPOSE the final string: inject the XML document
        lines[payloadLine + 1] = "Outgoing Payload: \n" + xml;
    
        // COMPOSE the final string: from 'lines' content above
        StringBuilder sb = new StringBuilder();
        for (i = 0; i <= payloadLine + 1; i++) {
            sb.append(lines[i]);
            sb.append("\n");
        }
        
        sb.append(lines[lines.length - 1]);
        return sb.toString();
    }
    
    @Override
    public void handleMessage(Message message) {
    	// When disabled the message passes through with no logging at all, including the
    	// superclass logging.
    	if(loggingEnabled){
    		super.handleMessage(message);
    	}        
    }        
}
