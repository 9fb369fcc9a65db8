/*
 * Decides the outcome of a generic command from the first device answer, whose result becomes
 * respStatus. setStatus lets a caller set that status directly.
 */
package com.sap.iotservices.gateway.protocol.opcua.acsiimpl;

import com.sap.iotservices.gateway.core.acsi.PDAnswer;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiGenCommandRsp;
import com.sap.iotservices.gateway.protocol.opcua.pdanswers.GenCommandPDAnswer;
import com.sap.iotservices.gateway.protocol.opcua.pdanswers.WriteDataPDAnswer;

public class GenCommandRsp extends AcsiGenCommandRsp {

    @Override
    protected boolean visit() {
        // A null answer list fails. An empty list keeps whatever respStatus already holds, for
        // example a value set through setStatus.
        if (pdAnswers == null) {
            return false;
        }
        if (pdAnswers.isEmpty()) {
            if (respStatus) {
                return true;
            } else {
                return false;
            }
        } else {
            PDAnswer pdAnswer = pdAnswers.get(0);
            // Only the first answer is read. Anything that is not a WriteDataPDAnswer is cast to
            // GenCommandPDAnswer, matching the two answer types GenCommandRqst creates.
            if (pdAnswer instanceof WriteDataPDAnswer) {
                WriteDataPDAnswer first = (WriteDataPDAnswer) pdAnswers.get(0);
                respStatus = first.getResult();

            } else {
                GenCommandPDAnswer first = (GenCommandPDAnswer) pdAnswers.get(0);
                respStatus = first.getResult();

            }
            return respStatus;
        }
    }

    public void setStatus(boolean status) {
        this.respStatus = status;
    }

}
