package com.sap.iotservices.osgiutils;

import com.sap.iotservices.ws.endpoints.wrappers.Plat1BundleInfo;

import java.util.List;

import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.BundleException;

/**
 * Operations on the bundles of the running OSGi framework.
 */
public interface IOSGIUtils {

	/**
	 * @return the context of the bundle that loaded the class, null when no bundle loaded it
	 */
	BundleContext getContext(Class<?> invokerClass);

	void startBundle(Bundle bundle, BundleContext context) throws BundleException;

	void stopBundle(Bundle bundle, BundleContext context) throws BundleException;

	/**
	 * @return the first bundle whose symbolic name matches, ignoring case; null when none does
	 */
	Bundle getBundle(Bundle[] bundles, String symbolicName);

	/**
	 * @return name_version, id and state of every installed bundle
	 */
	List<Plat1BundleInfo> listBundles(BundleContext context);

	/**
	 * @return the highest start level among the bundles, 0 when none is given
	 */
	int getMaxStartLevel(Bundle[] bundles);

	/**
	 * @return the classes of the package held by the bundle itself
	 */
	List<Class<?>> getClassesOfPackage(Bundle bundle, String packageName);
}
