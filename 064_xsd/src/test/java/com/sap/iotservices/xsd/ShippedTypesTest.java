/*
 * Walks src/main/java and turns each .java path into a class name; for example
 * a/b/FooDocument.java gives a.b.FooDocument. It loads that class, skips it unless it is an
 * interface, and collects it with its nested interfaces at every depth. Each collected interface
 * has its public static type field read. A null type, or one whose full Java name differs from the
 * interface's name, is recorded, and all such mismatches are reported in a single assertion.
 */
package com.sap.iotservices.xsd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.xmlbeans.SchemaType;
import org.junit.Test;

/**
 * Every shipped XMLBeans interface (src/main/java, nested ones included) resolves its SchemaType
 * from the compiled type system, and the type it gets is the one generated for that interface.
 */
public class ShippedTypesTest {

	private static final Path SRC = Paths.get("src/main/java");

	@Test
	public void everyShippedInterfaceResolvesItsType() throws Exception {
		List<String> wrong = new ArrayList<>();
		int checked = 0;
		for (String name : shippedTypeNames()) {
			Class<?> top = Class.forName(name);
			if (!top.isInterface()) {
				continue;
			}
			for (Class<?> c : withNested(top)) {
				// getField also finds a type field inherited from a superinterface, whose name
				// then does not match and is reported. An interface with no public type field at
				// all makes the test error with a NoSuchFieldException.
				SchemaType type = (SchemaType) c.getField("type").get(null);
				checked++;
				if (type == null || !c.getName().equals(type.getFullJavaName())) {
					wrong.add(c.getName() + " -> " + (type == null ? "null" : type.getFullJavaName()));
				}
			}
		}
		// Keeps the test from passing when no interface was checked.
		assertTrue("no interface found", checked > 0);
		assertEquals("types not resolved: " + wrong, 0, wrong.size());
	}

	private static List<String> shippedTypeNames() throws IOException {
		try (Stream<Path> files = Files.walk(SRC)) {
			// Backslashes become slashes first, so Windows paths convert the same way.
			return files.filter(p -> p.toString().endsWith(".java"))
					.map(p -> SRC.relativize(p).toString().replace('\\', '/'))
					.map(p -> p.substring(0, p.length() - ".java".length()).replace('/', '.'))
					.sorted().collect(Collectors.toList());
		}
	}

	/**
	 * Recurses only into nested interfaces; nested classes and their members are left out.
	 */
	private static List<Class<?>> withNested(Class<?> c) {
		List<Class<?>> all = new ArrayList<>();
		all.add(c);
		for (Class<?> n : c.getDeclaredClasses()) {
			if (n.isInterface()) {
				all.addAll(withNested(n));
			}
		}
		return all;
	}
}
