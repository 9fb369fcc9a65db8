package com.sap.iotservices.osgiutils.impl;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.jar.Attributes;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import org.eclipse.osgi.util.ManifestElement;
import org.osgi.framework.BundleContext;
import org.osgi.framework.BundleException;
import org.osgi.framework.Constants;
import org.osgi.framework.VersionRange;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.launch.FrameworkFactory;

/**
 * Test support (also used by other parts' tests through this part's test jar): an Equinox framework
 * run in the test's JVM, and small bundle jars to install in it.
 */
public final class EmbeddedEquinox {

	private EmbeddedEquinox() {
	}

	/**
	 * Starts a fresh framework whose storage is dir; the system bundle exports extraPackages from
	 * the test's class path, so that the test and the bundles share those classes.
	 */
	public static Framework start(File dir, String... extraPackages) throws BundleException {
		Map<String, String> config = new HashMap<>();
		config.put(Constants.FRAMEWORK_STORAGE, dir.getAbsolutePath());
		// The storage is wiped when the framework first initializes, so bundles installed in this
		// folder by an earlier run or test are gone and each start begins empty.
		config.put(Constants.FRAMEWORK_STORAGE_CLEAN, Constants.FRAMEWORK_STORAGE_CLEAN_ONFIRSTINIT);
		// With no extra packages the joined value is empty, and the system bundle exports nothing
		// beyond its defaults.
		config.put(Constants.FRAMEWORK_SYSTEMPACKAGES_EXTRA, String.join(",", extraPackages));
		// Takes the first FrameworkFactory that ServiceLoader finds on the test's class path, and
		// throws NoSuchElementException when there is none.
		Framework framework = ServiceLoader.load(FrameworkFactory.class).iterator().next().newFramework(config);
		framework.start();
		return framework;
	}

	/**
	 * @return a jar holding only the manifest of a bundle with the given symbolic name, version 1.0.0
	 */
	public static byte[] bundleJar(String symbolicName) throws IOException {
		Manifest manifest = new Manifest();
		Attributes main = manifest.getMainAttributes();
		main.put(Attributes.Name.MANIFEST_VERSION, "1.0");
		main.putValue(Constants.BUNDLE_MANIFESTVERSION, "2");
		main.putValue(Constants.BUNDLE_SYMBOLICNAME, symbolicName);
		main.putValue(Constants.BUNDLE_VERSION, "1.0.0");
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Closing the stream at once writes only the manifest. The bundle has no classes and no
		// imports, so it resolves in any framework.
		new JarOutputStream(out, manifest).close();
		return out.toByteArray();
	}

	/**
	 * @return the packages that the bundle in dir (its classes and META-INF/MANIFEST.MF) imports and
	 *         does not hold, leaving out java.*, org.osgi.framework* and org.eclipse.osgi*, each with the lowest version
	 *         its import accepts: what the system bundle must export for the bundle to use the test's
	 *         classes
	 */
	public static String[] importsOf(File dir) throws IOException, BundleException {
		Manifest manifest;
		// The manifest is read from the bundle folder itself, such as target/classes after the
		// build has written it there.
		try (InputStream in = new FileInputStream(new File(dir, "META-INF/MANIFEST.MF"))) {
			manifest = new Manifest(in);
		}
		List<String> packages = new ArrayList<>();
		String imports = manifest.getMainAttributes().getValue(Constants.IMPORT_PACKAGE);
		for (ManifestElement element : ManifestElement.parseHeader(Constants.IMPORT_PACKAGE, imports)) {
			String name = element.getValue();
			// listFiles gives null when the package has no folder under dir. A package counts as
			// held only if its folder has at least one .class file.
			File[] held = new File(dir, name.replace('.', '/')).listFiles((d, f) -> f.endsWith(".class"));
			// Packages the framework supplies or the bundle holds are left out, because exporting
			// them again from the system bundle is not needed.
			if (name.startsWith("java.") || name.startsWith("org.osgi.framework") || name.startsWith("org.eclipse.osgi")
					|| (held != null && held.length > 0)) {
				continue;
			}
			String range = element.getAttribute(Constants.VERSION_ATTRIBUTE);
			// The export gets the lowest version the import accepts. For example,
			// version="[1.2,2)" gives "pkg;version=1.2.0". An import with no version attribute is
			// exported with no version.
			packages.add(range == null ? name : name + ";version=" + new VersionRange(range).getLeft());
		}
		return packages.toArray(new String[0]);
	}

	/**
	 * Installs and starts Felix SCR and the OSGi APIs it needs, from the jars on the test's class path
	 * (test dependencies org.apache.felix.scr, org.osgi.service.component, org.osgi.util.promise and
	 * org.osgi.util.function).
	 */
	public static void startScr(BundleContext context) throws BundleException {
		// The order matters because each bundle is started right after it is installed. Starting a
		// bundle resolves it, so the bundles it imports from must already be installed.
		startFromClassPath(context, "org.osgi.util.function", "org.osgi.util.promise", "org.osgi.service.component",
				"org.apache.felix.scr");
	}

	/**
	 * Installs and starts, in this order, the bundles of the given artifacts from the test's class path.
	 */
	public static void startFromClassPath(BundleContext context, String... artifactIds) throws BundleException {
		// Entries are compared by file name only, so a jar must be named artifactId-version.jar.
		List<String> classPath = Arrays.asList(System.getProperty("java.class.path").split(File.pathSeparator));
		for (String artifactId : artifactIds) {
			// If two jars start with the same artifactId and "-", the first one on the class path
			// wins.
			String jar = classPath.stream().filter(e -> new File(e).getName().startsWith(artifactId + "-")).findFirst()
					.orElseThrow(() -> new IllegalStateException(artifactId + " is not on the class path"));
			// The bundle is installed from its file URI and started at once. A failed resolution
			// throws BundleException, and the artifacts after it are not installed.
			context.installBundle(new File(jar).toURI().toString()).start();
		}
	}
}
