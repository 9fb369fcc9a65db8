/*
 * Keeps a table from pointcut name to the interceptors registered for it, and passes each object
 * fed at a pointcut to every interceptor in that pointcut's list. Interceptors join through
 * addInterceptor under each branch point they declare. feedInterceptor looks up the pointcut's
 * list and calls each entry's processObject while holding that list's lock. On activation, if the
 * startup VM flag is true, the component registers itself with an optional interceptor manager,
 * declaring every IoTServicesPointcut name as a branch point, so calls from the manager flow into
 * the same table.
 */
package com.sap.iotservices.gateway.core.interceptors;

import com.sap.iotservices.exceptions.StartException;
import com.sap.iotservices.gateway.interceptors.feed.IGatewayInterceptorFeed;
import com.sap.iotservices.hooks.IInterceptor;
import com.sap.iotservices.hooks.IInterceptorManager;
import com.sap.iotservices.hooks.gateway.IGatewayInterceptor;
import com.sap.iotservices.hooks.gateway.IGatewayInterceptorService;
import com.sap.iotservices.hooks.gateway.IoTServicesPointcut;
import com.sap.iotservices.utils.DSUtils;
import com.sap.iotservices.utils.FilePathUtils;
import com.sap.iotservices.utils.VMArgName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.osgi.service.component.annotations.Activate;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Deactivate;
import org.osgi.service.component.annotations.Reference;
import org.osgi.service.component.annotations.ReferenceCardinality;
import org.osgi.service.component.annotations.ReferencePolicy;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Component(immediate = true, service = { IGatewayInterceptorService.class, IGatewayInterceptorFeed.class })
public class GatewayInterceptorService implements IGatewayInterceptorService, IGatewayInterceptorFeed, IInterceptor {

	private static final Logger LOGGER = LoggerFactory.getLogger(GatewayInterceptorService.class);

	// Static, but the constructor reassigns it, so a second instance discards every registration
	// made through the first. The map itself is synchronized, and each per-pointcut list is
	// locked separately.
	private static Map<String /* pointcutname */, List<IInterceptor>> interceptorTable;

	// Built once from the enum constant names in declaration order. The same list instance is
	// handed out both as the managed pointcuts and as this object's branch points.
	private List<String> managedPointcuts = getPointcuts();

	public GatewayInterceptorService() {

		interceptorTable = Collections.synchronizedMap(new HashMap<>());
	}

	@Activate
	public void start() throws StartException {
		LOGGER.info("Starting GatewayInterceptors service");

		boolean startService = FilePathUtils
				.parseBooleanSysProperty(VMArgName.com_sap_iotservices_startInterceptorsService);

		// A false or unparsable flag aborts activation with a StartException, so the component
		// never registers with the manager. Registration happens only if a manager is already
		// bound.
		if (!startService)
			throw new StartException("GatewayInterceptorsService will not start: VM arg "
					+ VMArgName.com_sap_iotservices_startInterceptorsService + " set to " + startService);

		// autom add intercp itself as gen interceptor
		if (getInterceptorManager() != null)
			getInterceptorManager().addInterceptor(this);

	}

	@Deactivate
	public void stop() {
		LOGGER.info("Stopping GatewayInterceptors service");
	}

	@Override
	public boolean addInterceptor(IInterceptor interceptor) {
		if (interceptor == null) {
			LOGGER.warn("Cannot load a null interceptor");
			return false;
		}
		// Null or empty branch points return false before the table is touched. A successful add
		// returns true even when every pointcut already held this interceptor.
		if (interceptor.getBranchPoints() == null || interceptor.getBranchPoints().isEmpty()) {
			LOGGER.warn("Cannot load an interceptor with empty branch points list");
			return false;
		} else {

			for (String pointcut : interceptor.getBranchPoints()) {

				List<IInterceptor> interceptorList;
				// The map lock covers check-then-put. Without it, two concurrent adds for a new
				// pointcut could each create a list, and one registration would be lost.
				synchronized (interceptorTable) {
					if (!interceptorTable.containsKey(pointcut)) {
						interceptorTable.put(pointcut, new ArrayList<>());
					}
					interceptorList = interceptorTable.get(pointcut);
				}

				if (interceptorList != null) {
					synchronized (interceptorList) {
						// The contains check makes repeated registration a no-op. It relies on the
						// interceptor's equals.
						if (!interceptorList.contains(interceptor)) {
							interceptorList.add(interceptor);
						}
					}
				}
			}
		}
		return true;
	}

	@Override
	public void removeInterceptor(IInterceptor interceptor) {
		if (interceptor == null) {
			LOGGER.warn("Cannot remove a null interceptor");
			return;
		}
		if (interceptor.getBranchPoints() == null || interceptor.getBranchPoints().isEmpty()) {
			LOGGER.warn("Cannot remove an interceptor with empty branch points list");
			return;
		}

		for (String pointcut : interceptor.getBranchPoints()) {

			// Lists are left in the table after their last interceptor is removed, so the key
			// remains but anyInterceptorForPointcut reports false.
			if (interceptorTable.containsKey(pointcut)) {
				List<IInterceptor> interceptorList = interceptorTable.get(pointcut);
				if (interceptorList != null) {
					synchronized (interceptorList) {
						interceptorList.remove(interceptor);
					}
				}
			}
		}

	}

	@Override
	public List<String> getManagedPointcuts() {
		return managedPointcuts;
	}

	// as IInterceptor
	@Override
	public void processObject(String pointcutName, Object... args) throws Exception {
		// The manager calls this after self-registration in start, and the call is forwarded into
		// this service's own dispatch.
		feedInterceptor(pointcutName, args);
	}

	// as IInterceptor
	@Override
	public List<String> getBranchPoints() {
		return managedPointcuts;
	}

	@Override
	public void feedInterceptor(String pointcutName, Object... args) {

		if (pointcutName == null)
			return;
		if (interceptorTable == null)
			return;

		if (!interceptorTable.containsKey(pointcutName))
			return;

		List<IInterceptor> list = interceptorTable.get(pointcutName);

		if (list != null) {
			synchronized (list) {

				// The list lock is held for the whole loop, so adds or removes on this pointcut
				// from other threads wait until dispatch ends. A failing interceptor does not stop
				// the ones after it.
				for (IInterceptor interceptor : list) {
					try {
						interceptor.processObject(pointcutName, args);
					} catch (Exception e) {
						// Only IGatewayInterceptor implementations are told of their failure.
						// Exceptions from any other interceptor are dropped without logging.
						if (interceptor instanceof IGatewayInterceptor) {
							IGatewayInterceptor doryIntcp = ((IGatewayInterceptor) interceptor);
							Object ev = sendEvent(pointcutName, doryIntcp);
							doryIntcp.onError(ev, pointcutName, e);
						}
					}

				}
			}
		}
	}

	public List<IInterceptor> getInterceptorsFromPointcut(String pointcutName) {
		if (pointcutName == null)
			return new ArrayList<>();
		if (interceptorTable == null)
			return new ArrayList<>();
		if (!interceptorTable.containsKey(pointcutName))
			return new ArrayList<>();

		List<IInterceptor> list = interceptorTable.get(pointcutName);

		// Returns the live list, not a copy. Callers that iterate it while others may register
		// should synchronize on it.
		if (list != null)
			return list;

		return new ArrayList<>();

	}

	@Override
	public boolean anyInterceptorForPointcut(String pointcutName) {
		return pointcutName != null && !getInterceptorsFromPointcut(pointcutName).isEmpty();
	}

	private List<String> getPointcuts() {

		List<String> list = new ArrayList<>();
		IoTServicesPointcut[] pointcuts = IoTServicesPointcut.values();
		for (IoTServicesPointcut pc : pointcuts) {
			list.add(pc.name());
		}
		return list;
	}

	private static Object sendEvent(String pointcutName, IGatewayInterceptor interceptor) {
		return new Object();
	}

	// Static, so the bound manager is shared by all instances. The dynamic optional reference sets
	// and clears it while the component runs.
	private static AtomicReference<IInterceptorManager> interceptorMngr = new AtomicReference<>();

	@Reference(cardinality = ReferenceCardinality.OPTIONAL, policy = ReferencePolicy.DYNAMIC, unbind = "removeInterceptorManager")
	void setInterceptorManager(IInterceptorManager ref) {
		DSUtils.setRef(LOGGER, interceptorMngr, ref, IInterceptorManager.class, getClass());
	}

	void removeInterceptorManager(IInterceptorManager ref) {
		DSUtils.removeRef(LOGGER, interceptorMngr, ref, IInterceptorManager.class, getClass());
	}

	public static IInterceptorManager getInterceptorManager() {
		// start treats a null result as no manager bound.
		return DSUtils.get(LOGGER, interceptorMngr, false);
	}

}
