package com.sap.iotservices.gateway.utils.gencmd;

import com.sap.iotservices.xsd.gatewaygencmd.ArgDocument;
import com.sap.iotservices.xsd.gatewaygencmd.jaxb.Arg;

import java.util.Optional;

/**
 * Represents the main management of GenCommand
 */
public interface GenCmdManager {

    /**
     * Returns the command arguments list as an array of JAXB.
     *
     * @return list of command arguments.
     */
    public Arg[] getJaxbArgs();

    
    /**
     * Returns the element of the command arguments list at the specified
     * position.
     *
     * @param position position of the element to return.
     * @return the element of the command arguments list at the specified
     * position.
     */
    public Optional<Arg> getJaxbArg(int position);

    
    /**
     * Returns the element of the command arguments list which its name equals
     * the specified name.
     *
     * @param name name of the element to return, cannot be {@code null}
     * @return  the element of the command arguments list which its name equals
     * the specified name.
     */
    public Optional<Arg> getJaxbArgByName(String name);
    
    
    
    
    /**
     * Returns the command arguments list as an array of GenCommand.
     *
     * @return the command arguments list as an array of GenCommand.
     */
    public ArgDocument.Arg[] getArgs();

    /**
     * Returns the element of the command arguments list
     * at the specified position.
     *
     * @param position position of the element to return.
     * @return the element of the command arguments list
     * at the specified position. 
     * if position is invalid, returns {@code null}.
     */
    public ArgDocument.Arg get(int position);
    
    
    /**
     * Checks that the arguments list size of the command described by the managed
     * XML string equals the specified size.
     *
     * @param size the size to compare with, should be positive.
     * @return <code>true</code> if the arguments list size of the command described by 
     * the managed XML string equals the specified size, <code>false</code> otherwise.
     */
    public boolean checkSize(int size);
    
    
    /**
     * Returns the element of the command arguments list which its name equals
     * the specified name.
     *
     * @param name name of the element to return, cannot be {@code null}.
     * @return ArgDocument the element of the command arguments list which its name equals
     * the specified name or {@code null} if name is {@code null}.
     */
    public ArgDocument.Arg getArgByName(String name);


    /**
     * Returns the command arguments list as a string XML and built in a format such as:
     * <code>
     * <item name="item1" type="int"/>
     * <item name="item2" type="float"/>
     * </code>
     * 
     * @return the command arguments list as a string XML.
     */
    public String getXMLString();

}
