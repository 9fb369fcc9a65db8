/*
 * OSGi helper component that finds a class's bundle context, starts and stops bundles, looks
 * bundles up by symbolic name, lists them as info records, finds the highest start level and loads
 * the classes of a package from a bundle. Activation and deactivation report to the IUtils
 * service, which is bound dynamically into a static reference shared by every instance.
 */
package com.sap.iotservices.osgiutils.impl;

import com.sap.iotservices.exceptions.StartException;
import com.sap.iotservices.osgiutils.IOSGIUtils;
import com.sap.iotservices.system.IUtils;
import com.sap.iotservices.utils.DSUtils;
import com.sap.iotservices.utils.IPlat1Service;
import com.sap.iotservices.ws.endpoints.wrappers.Plat1BundleInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.BundleException;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.startlevel.BundleStartLevel;
import org.osgi.framework.wiring.BundleWiring;
import org.osgi.service.component.annotations.Activate;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Deactivate;
import org.osgi.service.component.annotations.Reference;
import org.osgi.service.component.annotations.ReferenceCardinality;
import org.osgi.service.component.annotations.ReferencePolicy;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Component(service = { IOSGIUtils.class })
public class OSGIUtils implements IPlat1Service, IOSGIUtils {

	private static final Logger LOGGER = LoggerFactory.getLogger(OSGIUtils.class);

	@Override
	public void initService() throws StartException {
	}

	@Override
	public BundleContext getContext(Class<?> invokerClass) {
		// Yields null when the class was not loaded by a bundle class loader, so callers must
		// handle a null context.
		Bundle b = FrameworkUtil.getBundle(invokerClass);
		if (b == null) {
			return null;
		}
		return b.getBundleContext();
	}

	@Override
	public void startBundle(Bundle bun, BundleContext context) throws BundleException {
		// Both arguments must be non-null; otherwise the call fails before the bundle is touched.
		if (bun == null || context == null) {
			throw new BundleException("Bundle or BundleContext is null");
		}
		bun.start();
	}

	@Override
	public void stopBundle(Bundle bun, BundleContext context) throws BundleException {
		if (bun == null || context == null) {
			throw new BundleException("Bundle or BundleContext is null");
		}
		bun.stop();
	}

	@Override
	public Bundle getBundle(Bundle[] bundles, String symbolicName) {
		for (Bundle b : bundles) {
			// The first case-insensitive match wins; a null symbolicName throws, while a bundle
			// with no symbolic name simply never matches.
			if (symbolicName.equalsIgnoreCase(b.getSymbolicName())) {
				return b;
			}
		}
		LOGGER.info("Cannot find a bundle with symbolic name: {}", symbolicName);
		return null;
	}

	@Override
	public List<Plat1BundleInfo> listBundles(BundleContext context) {
		Bundle[] bundles = context.getBundles();
		List<Plat1BundleInfo> res = new ArrayList<>();
		for (Bundle b : bundles) {
			// The name field joins symbolic name and version, for example "a.b" at 1.0.0 gives
			// "a.b_1.0.0".
			res.add(new Plat1BundleInfo(b.getSymbolicName() + "_" + b.getVersion().toString(), b.getBundleId(),
					b.getState()));
		}
		return res;
	}

	@Override
	public int getMaxStartLevel(Bundle[] bundles) {
		// An empty array returns 0.
		int maxLevel = 0;
		for (Bundle b : bundles) {
			BundleStartLevel startLevel = b.adapt(BundleStartLevel.class);
			if (maxLevel < startLevel.getStartLevel()) {
				maxLevel = startLevel.getStartLevel();
			}
		}
		return maxLevel;
	}

	@Override
	public List<Class<?>> getClassesOfPackage(Bundle b, String packageName) {
		BundleWiring wiring = b.adapt(BundleWiring.class);
		// The LOCAL flag without RECURSE lists only entries directly in this package's folder
		// inside the bundle itself, skipping subpackages and imported content.
		Collection<String> classNames = wiring.listResources(packageName.replace('.', '/'), null, BundleWiring.LISTRESOURCES_LOCAL);
		
		List<Class<?>> result = new ArrayList<>();
		for (String cName : classNames) {
			Class<?> c = null;
			try {
				// Turns a resource path such as "com/x/Foo.class" into "com.x.Foo"; entries that
				// fail to load are skipped.
				c = b.loadClass(cName.replace(".class", "").replace('/', '.'));
			} catch (ClassNotFoundException e) {
				continue;
			}
			if (c != null) {
				result.add(c);
			}
		}
		return result;		
	}
	
	
	@Activate
	void start(Map<?, ?> properties) {
		LOGGER.debug("Starting {}", this.getClass());
		try {
			// A failure here is logged and activation carries on.
			getUtils().checkStartService(this);
		} catch (Exception e) {
			LOGGER.error("Cannot start {} due to {}", this.getClass(), e.getMessage(), e);
		}

		LOGGER.info("{} correctly started", this.getClass());
	}

	@Deactivate
	void stop() {
		LOGGER.debug("Stopping {}", this.getClass());

		getUtils().checkStopService(this);
		LOGGER.info("{} correctly stopped", this.getClass());
	}

	// Static, so every component instance sees the same bound IUtils.
	private static AtomicReference<IUtils> utils = new AtomicReference<>();

	// Dynamic with at least one: the service can be swapped while active, and removeUtils runs on
	// each unbind.
	@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC, unbind = "removeUtils")
	void setUtils(IUtils iUtils) {
		DSUtils.setRef(LOGGER, utils, iUtils, IUtils.class, this.getClass());
	}

	void removeUtils(IUtils iUtils) {
		DSUtils.removeRef(LOGGER, utils, iUtils, IUtils.class, this.getClass());
	}

	static IUtils getUtils() {
		return DSUtils.get(LOGGER, utils, true);
	}

}
