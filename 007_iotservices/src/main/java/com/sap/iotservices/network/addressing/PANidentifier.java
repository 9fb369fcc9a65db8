/*
 * Abstract string address for a PAN identifier. It adds only a size constant of 8 and constructors
 * that pass the text to GenericAddress.
 */
package com.sap.iotservices.network.addressing;

import com.sap.iotservices.addressing.IGenericAddress;

public abstract class PANidentifier extends GenericAddress implements IGenericAddress {
    public static final int PANsize = 8;

    private static final long serialVersionUID = 1L;
    
    public PANidentifier() {
    }
    public PANidentifier(String panIdentifier){
        super(panIdentifier);
    }
}
