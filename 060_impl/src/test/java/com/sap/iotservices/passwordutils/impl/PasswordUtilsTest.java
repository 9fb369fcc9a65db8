/*
 * Checks how PasswordUtils reads a password from a file. A JSON file is searched with a JSON
 * Pointer path such as /broker/keystore/password, and a .properties file is searched by key. Every
 * miss gives null rather than an exception: a path that is absent, a key that is absent, a null
 * key, a file with neither extension, or a stream read with a null key.
 */
package com.sap.iotservices.passwordutils.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sap.iotservices.passwordutils.IPasswordUtils;
import com.sap.iotservices.passwordutils.SourceType;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PasswordUtilsTest {

	@Rule
	public TemporaryFolder dir = TemporaryFolder.builder().parentFolder(new File("target")).build();

	private final IPasswordUtils passwords = new PasswordUtils();

	@Test
	public void passwordFromJsonByPointerAndFromProperties() throws Exception {
		File json = write("pswd.json", "{\"broker\": {\"keystore\": {\"password\": \"s3cret\"}}}");
		assertEquals("s3cret", passwords.getPasswordFromFile(json.getPath(), "/broker/keystore/password"));

		File props = write("pswd.properties", "user=gw\npassword=pa55\n");
		assertEquals("pa55", passwords.getPasswordFromFile(props.getPath(), "password"));
	}

	@Test
	public void missingKeyOrUnusableInputGivesNull() throws Exception {
		File json = write("pswd.json", "{\"password\": \"s3cret\"}");
		assertNull(passwords.getPasswordFromFile(json.getPath(), "/keystore/password"));
		assertNull(passwords.getPasswordFromFile(write("pswd.properties", "user=gw\n").getPath(), "password"));
		assertNull(passwords.getPasswordFromFile(json.getPath(), null));
		// The content is valid properties text, but the file has no extension, so no source type
		// is found and the result is null.
		assertNull(passwords.getPasswordFromFile(write("pswd", "password=x").getPath(), "password"));
		// The same null result comes when the source type is given directly but no key is.
		assertNull(passwords.getPassword(new ByteArrayInputStream("password=x".getBytes(StandardCharsets.UTF_8)),
				SourceType.PROPERTIES_FILE, null));
	}

	private File write(String name, String content) throws Exception {
		File file = new File(dir.getRoot(), name);
		Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
		return file;
	}
}
