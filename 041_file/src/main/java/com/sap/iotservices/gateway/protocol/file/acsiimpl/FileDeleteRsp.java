/*
 * Delete response that marks itself successful on every visit, with no condition checked.
 */
package com.sap.iotservices.gateway.protocol.file.acsiimpl;

import com.sap.iotservices.gateway.core.acsi.transactions.AcsiDeleteRsp;

public class FileDeleteRsp extends AcsiDeleteRsp {

    @Override
    public boolean visit() {
        super.respStatus = true;
        return true;
    }
    
}
