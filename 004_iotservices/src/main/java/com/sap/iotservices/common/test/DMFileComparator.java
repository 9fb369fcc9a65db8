/*
 * Asserts that two device-model object trees match, failing the current JUnit test otherwise. Each
 * overload checks null-ness with EqualsUtils.checkNull, compares its scalar fields, and hands
 * array members to EqualsUtils.checkArrays. It passes an anonymous EqualChecker that calls back
 * into the overload for the element type, so a DMFile descends through profiles, then
 * capabilities, then measures, with array elements matched regardless of order. DMCommand and
 * DMCmdArg form a separate chain that the DMFile comparison does not reach.
 */
package com.sap.iotservices.common.test;

import com.sap.iotservices.datamodels.DMCapability;
import com.sap.iotservices.datamodels.DMCmdArg;
import com.sap.iotservices.datamodels.DMCommand;
import com.sap.iotservices.datamodels.DMFile;
import com.sap.iotservices.datamodels.DMMeasure;
import com.sap.iotservices.datamodels.DMProfile;

import org.junit.Assert;

public class DMFileComparator {

    private DMFileComparator() {}

    public static void assertEquals(DMFile arg1, DMFile arg2) {
        EqualsUtils.checkNull(arg1, arg2);
        // The checker's call to assertEquals resolves to this class's DMProfile overload, because
        // EqualChecker declares no such method. Any assertion it raises is caught inside
        // checkArrays and only counts as no match for that candidate.
        EqualsUtils.checkArrays(arg1.getProfiles(), arg2.getProfiles(), new EqualChecker<DMProfile>() {
            @Override
            public void checkEqual(DMProfile arg1, DMProfile arg2) {
                assertEquals(arg1, arg2);
            }
        });
    }

    public static void assertEquals(DMProfile arg1, DMProfile arg2) {
        EqualsUtils.checkNull(arg1, arg2);
        // Profile id, name and tenant must be equal by equals. Protocol name and id below only
        // need the same Plat1CommonUtils.isNullOrEmpty result on both sides.
        Assert.assertEquals(arg1.getProfileId(), arg2.getProfileId());
        Assert.assertEquals(arg1.getProfileName(), arg2.getProfileName());
        Assert.assertEquals(arg1.getTenantId(), arg2.getTenantId());
        EqualsUtils.checkStrings(arg1.getProtocolName(), arg2.getProtocolName());
        EqualsUtils.checkStrings(arg1.getId(), arg2.getId());
        EqualsUtils.checkArrays(arg1.getCapabilities(), arg2.getCapabilities(), new EqualChecker<DMCapability>() {
            @Override
            public void checkEqual(DMCapability arg1, DMCapability arg2) {
                assertEquals(arg1, arg2);
            }
        });
    }

    public static void assertEquals(DMCapability arg1, DMCapability arg2) {
        EqualsUtils.checkNull(arg1, arg2);
        // All six string fields go through checkStrings, so each side only has to agree on being
        // null or empty. Measures are then matched in any order by the DMMeasure overload.
        EqualsUtils.checkStrings(arg1.getCompressionType(), arg2.getCompressionType());
        EqualsUtils.checkStrings(arg1.getConfigAddr(), arg2.getConfigAddr());
        EqualsUtils.checkStrings(arg1.getDataType(), arg2.getDataType());
        EqualsUtils.checkStrings(arg1.getLabel(), arg2.getLabel());
        EqualsUtils.checkStrings(arg1.getCapabilityId(), arg2.getCapabilityId());
        EqualsUtils.checkStrings(arg1.getParserClass(), arg2.getParserClass());
        EqualsUtils.checkArrays(arg1.getMeasures(), arg2.getMeasures(), new EqualChecker<DMMeasure>() {
            @Override
            public void checkEqual(DMMeasure arg1, DMMeasure arg2) {
                assertEquals(arg1, arg2);
            }
        });
    }

    public static void assertEquals(DMCommand arg1, DMCommand arg2) {
        EqualsUtils.checkNull(arg1, arg2);
        EqualsUtils.checkStrings(arg1.getCmdDescr(), arg2.getCmdDescr());
        EqualsUtils.checkStrings(arg1.getCmdName(), arg2.getCmdName());
        EqualsUtils.checkArrays(arg1.getCmdArgs(), arg2.getCmdArgs(), new EqualChecker<DMCmdArg>() {
            @Override
            public void checkEqual(DMCmdArg arg1, DMCmdArg arg2) {
                assertEquals(arg1, arg2);
            }
        });
    }

    public static void assertEquals(DMCmdArg arg1, DMCmdArg arg2) {
        EqualsUtils.checkNull(arg1, arg2);
        EqualsUtils.checkStrings(arg1.getArgDescr(), arg2.getArgDescr());
        EqualsUtils.checkStrings(arg1.getArgName(), arg2.getArgName());
        EqualsUtils.checkStrings(arg1.getArgUoM(), arg2.getArgUoM());
        EqualsUtils.checkStrings(arg1.getArgValue(), arg2.getArgValue());
        // The argument data type is compared by equals, unlike the four strings above.
        Assert.assertEquals(arg1.getArgDataType(), arg2.getArgDataType());
    }

    public static void assertEquals(DMMeasure arg1, DMMeasure arg2) {
        EqualsUtils.checkNull(arg1, arg2);
        EqualsUtils.checkStrings(arg1.getMeasureName(), arg2.getMeasureName());
        EqualsUtils.checkStrings(arg1.getUom(), arg2.getUom());
        Assert.assertEquals(arg1.getInputType(),arg2.getInputType());
        Assert.assertEquals(arg1.getScale(),arg2.getScale());
        // Shift may differ by up to 0.00001: 1.0 against 1.000005 passes, while 1.0 against
        // 1.00002 fails. Scale above is compared without tolerance.
        Assert.assertEquals(arg1.getShift(),arg2.getShift(),0.00001);
        Assert.assertEquals(arg1.getValueType(),arg2.getValueType());
    }

}
