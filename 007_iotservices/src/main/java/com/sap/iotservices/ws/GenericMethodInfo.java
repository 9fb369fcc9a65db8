/*
 * Describes a web-service method: its name, an optional signature, the minimum user level and the
 * roles needed, plus its parameters keyed by parameter name. Subclasses add transport-specific
 * details.
 */
package com.sap.iotservices.ws;

import com.sap.iotservices.ws.info.PlatUserLevel;
import com.sap.iotservices.ws.info.UserPermissions;
import com.sap.iotservices.wsconst.annotations.authRoles;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class GenericMethodInfo {

    private String methodName;
    private String signature;

    private PlatUserLevel minLevel;
    private List<String> roles;

    /**
     * Keyed by GenericParamInfo.getName(). Appending a second parameter with the same name
     * replaces the first.
     */
    protected HashMap<String, GenericParamInfo> params;

    public GenericMethodInfo(String methodName) {

        this.methodName = methodName;
        this.params = new HashMap<>();
    }

    public String getMethodName() {

        return methodName;
    }

    /**
     * Falls back to the method name when no signature has been set.
     */
    public String getSignature() {

        if (this.signature != null)
            return this.signature;

        return this.methodName;
    }

    public void setSignature(String signature) {

        this.signature = signature;
    }

    public PlatUserLevel getMinLevel() {

        return this.minLevel;
    }

    public void setMinLevel(PlatUserLevel minLevel) {

        this.minLevel = minLevel;
    }

    /**
     * Returns null until one of the setRoles overloads has been called. The list returned is the
     * stored one, so changing it changes this object.
     */
    public List<String> getRoles() {

        return this.roles;
    }

    /**
     * Stores the enum constant names. A null array gives an empty list rather than null.
     */
    public void setRoles(authRoles[] roles) {

        if (roles == null)
            this.roles = new ArrayList<>();
        else {
            this.roles = new ArrayList<>(roles.length);
            for (int i = 0; i < roles.length; i++)
                this.roles.add(roles[i].name());
        }
    }

    public void setRoles(List<String> roles) {

        this.roles = roles;

    }

    /**
     * Delegates parsing of the role string to UserPermissions.parseRoles.
     */
    public void setRoles(String roles) {

        this.roles = UserPermissions.parseRoles(roles);
    }

    public void appendParam(GenericParamInfo paramInfo) {

        this.params.put(paramInfo.getName(), paramInfo);

    }

    /**
     * Returns the live map, not a copy.
     */
    public HashMap<String, GenericParamInfo> getParams() {

        return this.params;
    }

}
