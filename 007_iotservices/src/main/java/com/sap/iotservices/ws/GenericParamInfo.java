/*
 * Describes one parameter of a web-service method: its name, its authorization grain, whether it
 * is a primary key, a dependent field name and its Java type. It also holds the raw string values
 * received for that parameter. The constructor flags types that directly implement an interface
 * from the package of IProxyXMLSerializable. The accessors that read values (toString,
 * getSingleRawContent, getId) all use only the first value. clone copies the descriptor fields
 * into a new or caller-supplied instance but leaves the received values behind.
 */
package com.sap.iotservices.ws;

import com.sap.iotservices.exceptions.REPlatOneSecurityException;
import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.ws.info.IProxyXMLSerializable;
import com.sap.iotservices.wsconst.annotations.authType;

import java.util.ArrayList;

import org.apache.cxf.interceptor.Fault;

public class GenericParamInfo {

    /**
     * The package name is used as a prefix when the constructor tests interface names.
     */
    private final static String IPROXY_SERIALIZABLE = IProxyXMLSerializable.class.getPackage().getName();

    protected String name;
    protected authType authorizationGrain;
    protected boolean isPK;
    protected String depFieldName;

    /**
     * Null until setContent or addContent is called.
     */
    protected ArrayList<String> rawContent;
    protected boolean isIProxySerializable = false;


    protected Class<?> type = null;

    /**
     * A null type leaves type null and the flag false. getInterfaces returns only the interfaces
     * the class declares directly, so interfaces inherited from superclasses or super-interfaces
     * are not seen.
     */
    public GenericParamInfo(String name, authType authorizationGrain, boolean isPK, String depFieldName, Class<?> t) {

        super();

        this.name = name;
        this.authorizationGrain = authorizationGrain;
        this.isPK = isPK;
        this.depFieldName = depFieldName;
        if (t != null) {
            type = t;
            // Parameter types implementing an interface from the IProxyXMLSerializable package are flagged
            Class<?>[] interfaces = t.getInterfaces();
            if (interfaces != null && interfaces.length > 0) {
                for (Class<?> i : interfaces) {

                    if (i.getName().startsWith(IPROXY_SERIALIZABLE)) {
                        isIProxySerializable = true;
                        // Returns early on the first match. Every field is already assigned by
                        // this point.
                        return;
                    }
                }
            }
        }
    }

    public Class<?> getType() {

        return this.type;
    }

    public void setType(Class<?> t) {

        this.type = t;
    }

    /**
     * Used by clone when no target object is supplied.
     */
    protected GenericParamInfo() {

        super();
    }

    public String getName() {

        return name;
    }

    public void setName(String name) {

        this.name = name;
    }

    public authType getAuthorizationGrain() {

        return authorizationGrain;
    }

    public void setAuthorizationGrain(authType authorizationGrain) {

        this.authorizationGrain = authorizationGrain;
    }

    public boolean isPK() {

        return isPK;
    }

    public void setPK(boolean isPK) {

        this.isPK = isPK;
    }

    /**
     * Replaces any earlier values with a list holding just this one.
     */
    public void setContent(String content) {

        this.rawContent = new ArrayList<String>();
        this.rawContent.add(content);
    }

    /**
     * Appends to the existing values, creating the list on first use.
     */
    public void addContent(String content) {

        if (this.rawContent == null)
            this.rawContent = new ArrayList<String>();
        this.rawContent.add(content);
    }

    public String getDepFieldName() {

        return this.depFieldName;
    }

    public void setDepFieldName(String depFieldName) {

        this.depFieldName = depFieldName;
    }

    public boolean getIsIProxySerializable() {

        return this.isIProxySerializable;
    }

    @Override
    public String toString() {

        if (Plat1CommonUtils.isNullOrEmpty(this.rawContent))
            return "";
        else
            return this.rawContent.get(0);
    }

    public ArrayList<String> getRawContent() {

        return this.rawContent;
    }

    public boolean hasRawContent() {

        return !Plat1CommonUtils.isNullOrEmpty(this.rawContent);
    }

    /**
     * Parses the first value as an int. An empty or missing list throws a CXF Fault wrapping a
     * security exception. A non-numeric value makes Integer.parseInt throw NumberFormatException.
     */
    public int getId() {

        if (Plat1CommonUtils.isNullOrEmpty(this.rawContent))
            throw new Fault(new REPlatOneSecurityException("Unexpected number of parameters"));
        else
            return Integer.parseInt(this.rawContent.get(0));
    }

    public String getSingleRawContent() {
        if (Plat1CommonUtils.isNullOrEmpty(this.rawContent))
            return "";
        else
            return this.rawContent.get(0);
    }

    /**
     * Always true in this class; subclasses can override it.
     */
    public boolean isRESTParam() {
        return true;
    }

    /**
     * A subclass can pass its own instance so that its extra fields can be filled in after this
     * call. rawContent is not copied, so the result starts with no values.
     */
    public GenericParamInfo clone(GenericParamInfo cloneResult) {
        if (cloneResult == null) {
            cloneResult = new GenericParamInfo();
        }
        cloneResult.name = this.name;
        cloneResult.authorizationGrain = this.authorizationGrain;
        cloneResult.isPK = this.isPK;
        cloneResult.depFieldName = this.depFieldName;
        cloneResult.isIProxySerializable = this.isIProxySerializable;
        cloneResult.type = this.type;
        return cloneResult;
    }

}
