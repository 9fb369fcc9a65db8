/*
 * Lists the wizard step states with fixed numeric codes 0 to 4, and maps both an int code and a
 * case-insensitive constant name back to a state, falling back to UNKNOWN when the name has no
 * match.
 */
package com.sap.iotservices.gateway;

import com.sap.iotservices.utils.Plat1Enum;

/**
 * The Dory wizard step states
 */
public enum DoryWizardStepState implements Plat1Enum {
    
    UNKNOWN(0),

    TO_DO(1),
    
    TO_DO_OPT(2),

    IN_PROGRESS(3),

    COMPLETED(4);

    
    //-----------------------------------------------------------------------
    // CONSTRUCTOR
    //-----------------------------------------------------------------------
    DoryWizardStepState(int type) { this.type = type; }
    

    //-----------------------------------------------------------------------
    // FIELDS
    //-----------------------------------------------------------------------
    private final int type;


    //-----------------------------------------------------------------------
    // METHODS
    //-----------------------------------------------------------------------
    @Override
    public long getCode() { return this.type; }
    
    /**
     * Looks the code up through Util.get and passes UNKNOWN as the default state.
     */
    public static DoryWizardStepState convert(int value) {
        return Util.get(value, DoryWizardStepState.class, UNKNOWN);
    }

    /**
     * Compares against the constant name, since toString is not overridden: "in_progress" gives
     * IN_PROGRESS and "done" gives UNKNOWN. A null value throws NullPointerException.
     */
    public static DoryWizardStepState convert(String value) {
        for (DoryWizardStepState v : values()) {
            if (value.equalsIgnoreCase(v.toString())) {
                return v;
            }
        }
        return UNKNOWN;
    }

}
