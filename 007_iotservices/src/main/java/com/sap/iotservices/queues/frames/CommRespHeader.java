/*
 * Describes a response sent back from a node: the responding node, a response code, a status and
 * the ticket id of the request it answers. The copy constructor builds a new node id and looks up
 * both codes again from their int values. equals and hashCode identify a response by node, code
 * and status only.
 */
package com.sap.iotservices.queues.frames;

import com.sap.iotservices.frames.nextHeaderCode;
import com.sap.iotservices.frames.responseCode;
import com.sap.iotservices.frames.statusCode;
import com.sap.iotservices.network.addressing.NodeIdentifier;

public abstract class CommRespHeader extends NextHeader 
{
	protected static final short COMM_RESP_HEADER_MINSIZE = 8;

	protected responseCode respCode;
	protected statusCode status;
	/**
	 * Ticket of the answered request; not part of equals or hashCode.
	 */
	protected long reqTicketId;
	
	/**
	 * Leaves the node id and codes null; toString and equals throw NullPointerException on such a
	 * header while its node id is null.
	 */
	protected CommRespHeader()
	{
		
	}
	
	public CommRespHeader(NodeIdentifier sourceId, responseCode code, statusCode status, long requestTicketId)
	{
		super(sourceId);
        this.respCode = code;
        this.status = status;
        this.reqTicketId = requestTicketId; 
	}
	
	/**
	 * copy constructor...
	 * @param c
	 */
	public CommRespHeader(CommRespHeader c)
	{
		// Copies the node id into a new NodeIdentifier and re-resolves the codes from their int
		// values; null fields in the source throw NullPointerException.
		super(new NodeIdentifier(c.nodeId));
        this.respCode = responseCode.getResponseCode(c.respCode.getResponseCodeAsInt());
        this.status = statusCode.getStatusCode(c.status.getStatusAsInt());
        this.reqTicketId = c.reqTicketId;
	}

    public responseCode getRespCode(){
        return respCode;
    }

	public void setRespCode(responseCode respCode) 
	{
        this.respCode = respCode;
    }

	public statusCode getStatus(){
        return status;
    }

	public void setStatus(statusCode status) 
	{
        this.status = status;
    }

    public long getReqTicketId() 
    {
        return reqTicketId;
    }

	public void setReqTicketId(long reqTicketId) 
	{
        this.reqTicketId = reqTicketId;
    }

    @Override
	public String toString() 
	{
		return " nodeId: " + getNodeId().toString() + 
				" respCode: " + getRespCode() +
				" status: " + getStatus() +
				" reqTicketId: " + getReqTicketId();
	}

	@Override
	public nextHeaderCode getNHCode() 
	{
		// Fixed code identifying this header kind.
		return nextHeaderCode.commRespHeader;
	}

	@Override
	public boolean equals(Object o) 
	{
		if(o==null || !(o instanceof CommRespHeader))
			return false;
		
		// reqTicketId is not compared, so responses to different requests from the same node with
		// the same code and status are equal.
		CommRespHeader bh = (CommRespHeader) o;
		return bh.nodeId.equals(this.nodeId)  &&
			   bh.respCode==this.respCode &&
			   bh.status==this.status;
	}
    @Override
    public int hashCode() {
        int result = respCode != null ? respCode.hashCode() : 0;
        result = 31 * result + (nodeId != null ? nodeId.hashCode() : 0);
        result = 31 * result + (status != null ? status.hashCode() : 0);
        return result;
    }

}
