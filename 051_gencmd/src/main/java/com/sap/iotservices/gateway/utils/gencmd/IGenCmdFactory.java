package com.sap.iotservices.gateway.utils.gencmd;

import com.sap.iotservices.data.WSNdataType;
import com.sap.iotservices.xsd.gatewaygencmd.ArgDocument;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Creates GenCmdManager from a given XML string of the command arguments list.
 */
public interface IGenCmdFactory {

    /**
     * Based on a given command arguments list, creates XML string in a format such as:
     * <code>
     * <item name="item1" type="int"/>
     * <item name="item2" type="float"/>
     * <item name="item3" type="bool"/>
     * </code>
     * @param argsList command arguments list.
     * @return XML string corresponding to the given command arguments list.
     */
    public String createGenCommand(List<GenCommandArg> argsList);
    
    
    /**
     * Returns the data type of a given GenCommand Argument.
     *
     * @param arg GenCommand Argument.
     * @return data Type of the given GenCommand Argument.
     */
    public WSNdataType getDataType(ArgDocument.Arg arg);
    
    
    /**
     * Creates a GenCmdManager based on a given XML string.
     *
     * @param argXML command arguments list as XML string.
     * @return the created GenCmdManager instance.
     * @throws InstantiationException if the string is not a valid argument XML.
     */
    public GenCmdManager get(String argXML) throws InstantiationException;
    
    /**
     * Utility class holding a static helper method.
     */
    public static class GenCmdDSUtils {
        
        /**
         * Creates the GenCmdManager ready to be used.
         *
         * @param factoryRef reference containing the IGenCmdFactory.
         * @param argXML the command arguments list as XML string.
         * @param waitValid not used.
         * @return the GenCmdManager object.
         * @throws InstantiationException if there is any problem generating
         * the GenCmdManager.
         */
        public static GenCmdManager getManager(AtomicReference<IGenCmdFactory> factoryRef, 
                                               String argXML,
                                               boolean waitValid)
                throws InstantiationException {
            // The factory is read from the reference at the moment of the call, so a factory
            // swapped in later is picked up by the next call. If the reference is empty, get()
            // yields null and this line throws a NullPointerException, not an
            // InstantiationException. waitValid is never read, so this method never waits for a
            // factory to become available. An invalid argXML surfaces as the factory's own
            // InstantiationException, which is passed through unchanged.
            return factoryRef.get().get(argXML);
        }
    }
}
