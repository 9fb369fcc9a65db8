package com.sap.iotservices.ws.interceptors.server;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.apache.cxf.interceptor.Fault;
import org.apache.cxf.message.Message;
import org.apache.cxf.phase.AbstractPhaseInterceptor;
import org.apache.cxf.phase.Phase;

/**
 * This interceptor switches the request to JSON when a "callback" parameter
 * is present in the query string
 *
 */
public class RestUnmarshallInterceptor extends  AbstractPhaseInterceptor<Message>{
	
	/**
	 * Constructor
	 */
	public RestUnmarshallInterceptor() {
		// registration in the IN interceptor-chain
		super(Phase.UNMARSHAL);

	}

	
	/* (non-Javadoc)
	 * @see org.apache.cxf.interceptor.Interceptor#handleMessage(org.apache.cxf.message.Message)
	 */
	@Override
	public void handleMessage(Message message) throws Fault {
		     
		// Switches the response to JSON when a "callback" query parameter appears, for example
		// "a=1&callback=f".
		String queryStr = (String)  message.get(Message.QUERY_STRING);
		boolean defaultJSON = false ;
		 // check inside the Query String for param "callback="		
		 if ((queryStr !=null) && (queryStr.contains("callback"))){
			 // Splits on "?" as well, so a query string that still holds a leading "?" part is
			 // handled too.
			 StringTokenizer token = new StringTokenizer(queryStr, "?");
			 // Pick the queryString
			 while (token.hasMoreTokens()) {
				 
				 StringTokenizer tokenParams = new StringTokenizer(token.nextToken(),"&");

				 // Loop over the query string params
				 while( tokenParams.hasMoreTokens()){ 
					 String param = tokenParams.nextToken();
					 String[] paramElements = param.split("=");
					 // The substring test above is only a quick filter; a parameter named
					 // "callbackX" does not match here.
					 if ((paramElements[0] !=null) && "callback".equals(paramElements[0].trim())  ) {
						 // Callback is specified as a query string param
						 defaultJSON = true;
						 // Leaves only the inner loop; the outer loop still runs, but this has no
						 // effect once the flag is set.
						 break; // break the inner loop
					 }
				 }				 
				 
			 }
			 
		 }
		 
		 if (defaultJSON){
				message.put("Accept", "application/json");
				// This map is assumed to be present; a message without protocol headers would fail
				// here with a NullPointerException.
				Map<String, List<?>> map = (Map<String, List<?>>) message.get(Message.PROTOCOL_HEADERS);
				message.put("Content-Type", "application/json");
				map.put("Accept", Collections.singletonList("application/json"));
				message.put(Message.PROTOCOL_HEADERS, map);
			}

	}

}
