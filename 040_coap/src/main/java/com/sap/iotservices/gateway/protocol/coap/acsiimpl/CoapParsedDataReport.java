/*
 * Fills a data report from the head of the answer queue: visit fails when peek finds no answer,
 * otherwise it appends that parsed answer's measures and succeeds.
 */
package com.sap.iotservices.gateway.protocol.coap.acsiimpl;

import com.sap.iotservices.gateway.core.acsi.transactions.AcsiDataReport;
import com.sap.iotservices.gateway.protocol.coap.requests.ParsedDataReportPDAnswer;

public class CoapParsedDataReport extends AcsiDataReport
{

    
    @Override
    protected boolean visit()
    {
	ParsedDataReportPDAnswer pdAnswer = (ParsedDataReportPDAnswer) pdAnswers.peek();
	if (pdAnswer == null)
	{
	    return false;
	}
	
	measures.addAll(pdAnswer.getMeasures());
	
	return true;
    }

}
