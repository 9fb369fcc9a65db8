/*
 * Round-trips generic command arguments through a factory held in an AtomicReference.
 * createGenCommand turns GenCommandArg objects into XML, and GenCmdDSUtils.getManager or the
 * factory's get parse that XML back into a GenCmdManager whose lookups are then checked. The
 * second test covers a null argument list and three inputs that get must reject with
 * InstantiationException.
 */
package com.sap.iotservices.gateway.utils.gencmd.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sap.iotservices.data.WSNdataType;
import com.sap.iotservices.gateway.utils.gencmd.GenCmdManager;
import com.sap.iotservices.gateway.utils.gencmd.GenCommandArg;
import com.sap.iotservices.gateway.utils.gencmd.IGenCmdFactory;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

/**
 * A generic command's arguments as DoryStateManager.genericCommand handles them: built with
 * createGenCommand, then read back through GenCmdDSUtils.getManager.
 */
public class GenCmdFactoryTest {

    /**
     * Held in an AtomicReference because GenCmdDSUtils.getManager takes the reference, not the
     * factory.
     */
    private final AtomicReference<IGenCmdFactory> ref = new AtomicReference<>(new GenCmdFactory());

    @Test
    public void argumentsBuiltAreReadBack() throws Exception {
        String xml = ref.get().createGenCommand(Arrays.asList(
                new GenCommandArg("register", WSNdataType.INT16.name(), "40001"),
                new GenCommandArg("label", "asciistr", "pump <1>")));
        GenCmdManager args = IGenCmdFactory.GenCmdDSUtils.getManager(ref, xml, true);

        assertTrue(args.checkSize(2));
        assertEquals("register", args.get(0).getName());
        assertEquals(WSNdataType.INT16, ref.get().getDataType(args.get(0)));
        // Name lookup ignores case here: "LABEL" finds the argument created as "label", and the
        // type string "asciistr" maps to WSNdataType.ASCIIStr.
        assertEquals("pump <1>", args.getArgByName("LABEL").getStringValue());
        assertEquals(WSNdataType.ASCIIStr, ref.get().getDataType(args.getArgByName("label")));
        assertEquals("40001", args.getJaxbArgByName("register").get().getValue());
        assertNull(args.getArgByName("missing"));
        // Index 2 is past the two arguments and must give null, not an exception.
        assertNull(args.get(2));
        // getXMLString must return exactly the XML the manager was parsed from.
        assertEquals(xml, args.getXMLString());
    }

    @Test
    public void emptyAndInvalidArguments() throws Exception {
        // A null argument list still yields XML that parses back to a manager with zero arguments.
        GenCmdManager none = ref.get().get(ref.get().createGenCommand(null));
        assertTrue(none.checkSize(0));

        // The three inputs are truncated XML, a root element other than arg, and an arg in the
        // right namespace that lacks the required name attribute.
        for (String bad : new String[] {"<arg", "<other/>",
                "<arg xmlns=\"http://sap.com/iotservices/xsd/gatewaygencmd\" type=\"INT8\">1</arg>"}) {
            try {
                ref.get().get(bad);
                fail(bad);
            } catch (InstantiationException e) {
                // expected
            }
        }
    }
}
