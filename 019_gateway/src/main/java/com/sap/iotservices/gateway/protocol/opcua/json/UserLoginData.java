package com.sap.iotservices.gateway.protocol.opcua.json;

/**
 * User name login of one server. Without both a user name and a password the client logs in
 * anonymously.
 */
public class UserLoginData {
    private String username;
    private String password;

    /**
     * The empty constructor and the setters let the login data be filled field by field from the
     * configuration.
     */
    public UserLoginData() {
    }

    public UserLoginData(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
