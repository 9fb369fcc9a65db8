/*
 * Wraps the base ticket state (return code, ticket number, network ID, enqueue time, error
 * message) together with a response payload of any type, and converts the whole thing to and from
 * a flat JSON object. toJSONObj writes the response according to its runtime type, and
 * fromJSONString first tries to read it back as a NodeIdentifier, then falls back to the raw
 * string. Only NodeIdentifier and String responses survive a round trip with their type intact;
 * any other type comes back as its toString text. Both directions go through the inherited getters
 * and setters for the base fields.
 */
package com.sap.iotservices.gateway;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sap.iotservices.network.addressing.NodeIdentifier;
import com.sap.iotservices.ws.gateway.ACSIreturnCodes;
import com.sap.iotservices.ws.gateway.ACSIticket;
import com.sap.iotservices.ws.proxy.IProxyJSONSerializable;

import java.io.StringWriter;
import java.io.Writer;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A ticket carrying an additional, parameterizable response.
 */
@XmlRootElement(name="ACSIresponseTicket", namespace="http://com.sap.iotservices.gateway/")
@XmlSeeAlso({com.sap.iotservices.network.addressing.NodeIdentifier.class})
public class ACSIresponseTicket<T> extends ACSIticket implements IProxyJSONSerializable
{
	// --------------------------------------------------------------------------------------------------------------------------------------------------------
	// Attributes
	// --------------------------------------------------------------------------------------------------------------------------------------------------------
    protected static final Logger LOGGER = LoggerFactory.getLogger(ACSIresponseTicket.class);

	// Payload of the ticket; may be null, and is stored as given with no copy or type check.
	private T response;
				
	// --------------------------------------------------------------------------------------------------------------------------------------------------------
	// Default constructor with a null response
	// --------------------------------------------------------------------------------------------------------------------------------------------------------
	public ACSIresponseTicket()
	{
		super();
		// Explicitly null, so a ticket built this way writes no "response" key to JSON.
		this.response = null;
	}
	
	// --------------------------------------------------------------------------------------------------------------------------------------------------------
	// Constructor with a specific response
	// --------------------------------------------------------------------------------------------------------------------------------------------------------
	public ACSIresponseTicket(T response)
	{
		super();
		this.initResponse(response);
	}
	
	/**
     * Copy constructor from specific response and another ticket
     * @param other
     */
    public ACSIresponseTicket(ACSIticket other, T response)
	{
		// The superclass copy constructor takes only base ticket data, so a response held by other
		// is not carried over; the response argument is the only one used.
		super(other);

		this.initResponse(response);
	}
    
	// --------------------------------------------------------------------------------------------------------------------------------------------------------
	// Constructor with a specific request return code, ticket and response
	// --------------------------------------------------------------------------------------------------------------------------------------------------------
	public ACSIresponseTicket(ACSIreturnCodes requestRetrunCode, long ticket, T response)
	{
		super(requestRetrunCode, ticket);
		this.initResponse(response);
	}
	
	// --------------------------------------------------------------------------------------------------------------------------------------------------------
	// Constructor with a specific request return code, ticket, errormsg and response
	// --------------------------------------------------------------------------------------------------------------------------------------------------------
	public ACSIresponseTicket(ACSIreturnCodes requestRetrunCode, long ticket, String errorMsg, T response)
	{
		super(requestRetrunCode, ticket, errorMsg);
		this.initResponse(response);
	}
		
	// --------------------------------------------------------------------------------------------------------------------------------------------------------
	// Constructor with a specific ticket and response
	// --------------------------------------------------------------------------------------------------------------------------------------------------------
	public ACSIresponseTicket(long ticket, T response)
	{
		super(ticket);
				
		this.initResponse(response);
	}
	
	// --------------------------------------------------------------------------------------------------------------------------------------------------------
	// Constructor with a specific request return code and response
	// --------------------------------------------------------------------------------------------------------------------------------------------------------
	public ACSIresponseTicket(ACSIreturnCodes code, T response)
	{
		super(code);
		
		this.initResponse(response);
	}
	
	// --------------------------------------------------------------------------------------------------------------------------------------------------------
	// Constructor with a specific request return code, error msg and response
	// --------------------------------------------------------------------------------------------------------------------------------------------------------
	public ACSIresponseTicket(ACSIreturnCodes code, String errorMsg, T response)
	{
		super(code, errorMsg);
		
		this.initResponse(response);
	}
	
	// --------------------------------------------------------------------------------------------------------------------------------------------------------
	// Initializing function
	// --------------------------------------------------------------------------------------------------------------------------------------------------------
	private void initResponse(T response)
	{
		// Shared by every typed constructor, each of which calls it after its super(...) call has
		// set the base fields.
		this.response = response;
	}
	
	// --------------------------------------------------------------------------------------------------------------------------------------------------------
	// Getters
	// --------------------------------------------------------------------------------------------------------------------------------------------------------
   
    @XmlElement(name = "response")
    public T getResponse() {
        // Marshalled as the XML element "response"; a null value yields no usable payload on the
        // other side.
        return this.response;
    }	
	
	// --------------------------------------------------------------------------------------------------------------------------------------------------------
	// Setters
	// --------------------------------------------------------------------------------------------------------------------------------------------------------
	
    public void setResponse(T response) {
			this.response = response;
		}
		
	// --------------------------------------------------------------------------------------------------------------------------------------------------------
	// Serialization implementation
	// --------------------------------------------------------------------------------------------------------------------------------------------------------
    @Override
	public String toString()
	{
		// A null response is appended as the text "null".
		return super.toString() + ", " + this.response;
	}
		
    // Implements IProxyJSONSerializable
	@Override
	public String toJSONString()
	{
		try 
		{
			// When toJSONObj fails it returns null, so toString() here throws, the catch runs, and
			// callers get an empty string instead of an exception.
			return this.toJSONObj().toString();
		} catch (Exception e) {
			LOGGER.error("Unable to create the corresponding JSON object string");
			return "";
		}
	}

	@Override
	public JSONObject toJSONObj()
	{
		try 
		{
			
			// A null response leaves the "response" key out entirely, and fromJSONString then
			// leaves the target's response untouched.
			JSONObject obj = new JSONObject();
			if (this.response != null)
			{
				// A NodeIdentifier is rendered by Jackson into JSON text and stored as a string
				// value, so it is JSON nested inside a string; fromJSONString reads it back with
				// getString before parsing it.
				if (this.response instanceof NodeIdentifier)
				{
					// Use jackson mapper
					ObjectMapper mapper = new ObjectMapper();

					Writer jw = new StringWriter();
					mapper.writeValue(jw, this.response);
					obj.put("response", jw.toString());
				} else if (this.response instanceof String)
				{
					obj.put("response", this.response);
				} else
				{
					// Other types cannot be restored, since fromJSONString only knows
					// NodeIdentifier and String.
					LOGGER.warn("Could not serialize the response with a specific object type. Response type: "+ this.response.getClass());
					obj.put("response", this.response.toString());
				}
			}
			// With org.json, putting a null value removes the key, so a null error message or
			// network ID is simply left out.
			obj.put("ticket", super.getTicket());
			obj.put("networkID", super.getNetworkID());
			obj.put("enqueueTime", super.getEnqueueTime());
			obj.put("errorMsg", super.getErrorMsg());
			// A null return code makes this line throw, and the whole method then returns null
			// rather than a partial object.
			obj.put("requestReturnCode", super.getRequestReturnCode().toString());
			return obj;
		
		} catch (Exception e) {
			// Any failure gives null, never a half-filled object; toJSONString turns that into an
			// empty string.
			LOGGER.error("Unable to create the corresponding JSON object");
			return null;
		}
	}

	@Override
	public void fromJSONString(String jsonStr) throws JSONException {
		
		// Malformed input throws JSONException here, before any field of this ticket has changed.
		JSONObject objFrom = new JSONObject(jsonStr);
		

		if (objFrom.has("response"))
		{
			ObjectMapper mapper = new ObjectMapper();

			NodeIdentifier retr = null;
			try {
				// Every response is first read back as a NodeIdentifier. A String response
				// fails to parse and is then kept as the raw string.
				retr = mapper.readValue(objFrom.getString("response"), NodeIdentifier.class);
				// The cast is unchecked, so a ticket declared with another T still receives a
				// NodeIdentifier.
				this.setResponse((T) retr);
			} catch (Exception e) {
				// Each String response passes through this branch, and therefore logs an error
				// with its stack trace.
				LOGGER.error("Could not parse response as NodeIdentifier due to " + e.getMessage(), e);
				this.setResponse((T) objFrom.getString("response"));
			}
		}
		
		// Each key is optional and an absent key keeps the current value. A value of the wrong
		// kind throws JSONException, and any fields set above it stay changed.
		if (objFrom.has("ticket")) this.setTicket(objFrom.getLong("ticket"));
		if (objFrom.has("networkID")) this.setNetworkID(objFrom.getString("networkID"));
		if (objFrom.has("enqueueTime")) this.setEnqueueTime(objFrom.getLong("enqueueTime"));
		if (objFrom.has("errorMsg")) this.setErrorMsg(objFrom.getString("errorMsg"));	
		// valueOf needs the exact constant name; any other text throws IllegalArgumentException,
		// which the declared JSONException does not cover.
		if (objFrom.has("requestReturnCode")) this.setRequestReturnCode(ACSIreturnCodes.valueOf(objFrom.getString("requestReturnCode")));
	}
		
}
