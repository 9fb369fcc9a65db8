/*
 * Reads a user from JSON, from the XML text of its document, and from the swagger form that wraps
 * such XML under "xmlStr". The tests check id, name, level per AppGarden, equality and hash code
 * across these forms. fromSwaggerJSONtoXMLString adds the namespace declaration that bare prefixed
 * XML lacks and leaves XML that already has one unchanged.
 */
package com.sap.iotservices.ws.proxy.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sap.iotservices.ws.info.IProxyXMLSerializable;
import com.sap.iotservices.ws.info.PlatUserLevel;

import java.util.Arrays;

import org.junit.Test;

/**
 * The authorization handlers read a user's level per AppGarden from the proxy the persistence
 * service sends, as JSON or as the XML text of its document.
 */
public class ClientProxyPlatUserTest {

    /**
     * Level 10 reads as ADMIN and level 2 as USER, as the first test asserts; the JSON has no
     * entry for AppGarden 7.
     */
    private static final String USER_JSON = "{\"id\": 12, \"username\": \"alice\", \"email\": \"a@example.org\","
            + " \"creation\": 1000, \"appGardens\": [{\"id\": 5, \"level\": 10}, {\"id\": 6, \"level\": 2}]}";

    @Test
    public void levelIsReadPerAppGarden() {
        ClientProxyPlatUser user = new ClientProxyPlatUser(USER_JSON);

        assertEquals(12, user.getId());
        // The ids come back in the order of the appGardens array, as a list equal to [5, 6].
        assertEquals(Arrays.asList(5, 6), user.getUsedAppGardenIDs());
        assertEquals(PlatUserLevel.ADMIN, user.getUserLevel(5));
        assertEquals(PlatUserLevel.USER, user.getUserLevel(6));
        // no entry in that AppGarden
        assertEquals(PlatUserLevel.DISABLED, user.getUserLevel(7));
    }

    @Test
    public void xmlAndJsonFormsGiveTheSameUser() {
        ClientProxyPlatUser user = new ClientProxyPlatUser(USER_JSON);

        // getXmlStr gives the XML form; reading it back must equal the JSON-built user, levels
        // included.
        ClientProxyPlatUser fromXml = new ClientProxyPlatUser(user.getXmlStr());
        assertEquals(user, fromXml);
        assertEquals(PlatUserLevel.ADMIN, fromXml.getUserLevel(5));

        ClientProxyPlatUser fromJson = new ClientProxyPlatUser(fromXml.toJSONString());
        assertEquals(user, fromJson);
        // Equal users must also hash alike, which hash-based collections rely on.
        assertEquals(user.hashCode(), fromJson.hashCode());
    }

    @Test
    public void swaggerXmlWithoutNamespaceDeclarationIsRead() {
        String xml = "<prox:PlatUser><prox:id>3</prox:id><prox:username>bob</prox:username></prox:PlatUser>";

        // The second argument names the root element whose start tag receives the xmlns:prox
        // declaration.
        String cleaned = ClientGenericProxy.fromSwaggerJSONtoXMLString(xml, "prox:PlatUser");
        assertTrue(cleaned.startsWith("<prox:PlatUser xmlns:prox=\"" + IProxyXMLSerializable.NAMESPACE + "\">"));
        // a declared namespace is left as it is
        assertEquals(cleaned, ClientGenericProxy.fromSwaggerJSONtoXMLString(cleaned, "prox:PlatUser"));
        // the JSON notation of the proxy bean carries the XML text in xmlStr
        assertEquals(cleaned, ClientGenericProxy.fromSwaggerJSONtoXMLString(
                new org.json.JSONObject().put("xmlStr", xml).toString(), "prox:PlatUser"));

        // setXmlStr on an empty user fills its fields from the cleaned XML.
        ClientProxyPlatUser user = new ClientProxyPlatUser();
        user.setXmlStr(cleaned);
        assertEquals(3, user.getId());
        assertEquals("bob", user.getUsername());
    }

    @Test
    public void swaggerJsonNotationIsReadByTheConstructor() {
        String xml = "<prox:PlatUser><prox:id>3</prox:id><prox:username>bob</prox:username></prox:PlatUser>";

        // The constructor accepts a JSON object holding only xmlStr and reads the prefixed XML
        // inside it, which has no namespace declaration.
        ClientProxyPlatUser user = new ClientProxyPlatUser(new org.json.JSONObject().put("xmlStr", xml).toString());
        assertEquals(3, user.getId());
        assertEquals("bob", user.getUsername());
    }
}
