/*
 * Stand-in for the cloud core server's services: the members of the project's endpoint interfaces that the
 * gateway calls, worked on the CoreStore. IPersistence (the REST persistence service, for 010_client's
 * IPlatoneAPI), IDevices (the REST API, for 011_api's RestApiConnector) and IGatewaySync (the gateway sync
 * service, for 026_controlplane) are served through dynamic proxies, so that the paths and parameters are those of
 * the interfaces; a member no caller uses answers 501.
 */
package iot.gateway.stubs.core;

import com.sap.iotservices.api.models.Device;
import com.sap.iotservices.api.models.gateway.GatewayInfo;
import com.sap.iotservices.api.models.gateway.Sensor;
import com.sap.iotservices.ws.endpoints.IGatewaySync;
import com.sap.iotservices.ws.endpoints.IPersistence;
import com.sap.iotservices.ws.endpoints.api.IDevices;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.HashSet;
import java.util.List;

import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.Status;

final class Services {

	/** The user of the request being served, set by CoreServer's authentication. */
	static final ThreadLocal<CoreStore.User> CALLER = new ThreadLocal<>();

	private Services() {
	}

	static IPersistence persistence(CoreStore store) {
		return proxy(IPersistence.class, (proxy, method, args) -> {
			switch (method.getName()) {
			case "AddAppGardenUser": {
				CoreStore.User user = store.user((Integer) args[1]);
				return user != null && user.tenants.add((Integer) args[0]);
			}
			case "AddAvailNetworks4User": {
				CoreStore.User user = store.user((Integer) args[1]);
				if (user == null || !user.tenants.contains((Integer) args[0])) {
					return false;
				}
				@SuppressWarnings("unchecked")
				List<Integer> networks = (List<Integer>) args[2];
				user.networks.addAll(networks);
				return true;
			}
			case "getVisibleNetworkIds":
				return new HashSet<>(caller().networks);
			case "DeletePlatUser":
				if (!caller().superAdmin) {
					throw new WebApplicationException(Status.FORBIDDEN);
				}
				if (!store.deleteUser((Integer) args[0])) {
					throw new WebApplicationException(Status.NOT_FOUND);
				}
				return null;
			default:
				return notServed(method.getName());
			}
		});
	}

	static IDevices devices(CoreStore store) {
		return proxy(IDevices.class, (proxy, method, args) -> {
			switch (method.getName()) {
			case "createDevice":
				return Response.ok(store.createDevice((Device) args[0])).build();
			case "readDevice": {
				Device device = store.device((String) args[0]);
				return device == null ? Response.status(Status.NOT_FOUND).build() : Response.ok(device).build();
			}
			default:
				return notServed(method.getName());
			}
		});
	}

	/**
	 * A network is registered in the caller's (first) tenant and seen by the callers of that tenant; the data model
	 * is answered only when its String hash differs from the gateway's.
	 */
	static IGatewaySync gatewaySync(CoreStore store) {
		return proxy(IGatewaySync.class, (proxy, method, args) -> {
			switch (method.getName()) {
			case "registerNetwork": {
				CoreStore.User user = caller();
				if (user.tenants.isEmpty()) {
					throw new WebApplicationException(Status.FORBIDDEN);
				}
				return store.registerNetwork(user.tenants.iterator().next(), (GatewayInfo) args[0]);
			}
			case "isReady": {
				Integer tenant = store.tenantOf((Integer) args[0]);
				return tenant != null && caller().tenants.contains(tenant);
			}
			case "checkDataModel": {
				if (!caller().tenants.contains((Integer) args[0])) {
					throw new WebApplicationException(Status.FORBIDDEN);
				}
				String dataModel = store.dataModel((Integer) args[0], (Short) args[1]);
				return dataModel == null || dataModel.hashCode() == (Integer) args[2] ? null : dataModel;
			}
			case "registerDevice":
				return store.registerDevice((com.sap.iotservices.api.models.gateway.Device) args[1]);
			case "updateDevice":
				return store.updateDevice((String) args[1], (com.sap.iotservices.api.models.gateway.Device) args[2]);
			case "deleteDevice":
				store.deleteDevice((String) args[0]);
				return null;
			case "registerSensor":
				return store.registerSensor((Sensor) args[1]);
			case "updateSensor":
				return store.updateSensor((String) args[0], (Sensor) args[1]);
			case "deleteSensor":
				store.deleteSensor((String) args[0]);
				return null;
			default:
				return notServed(method.getName());
			}
		});
	}

	static CoreStore.User caller() {
		CoreStore.User user = CALLER.get();
		if (user == null) {
			throw new WebApplicationException(Status.UNAUTHORIZED);
		}
		return user;
	}

	private static Object notServed(String member) {
		throw new WebApplicationException(Response.status(Status.NOT_IMPLEMENTED).entity(member + " is not served").build());
	}

	private static <T> T proxy(Class<T> type, InvocationHandler handler) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
			if (method.getDeclaringClass() == Object.class) {
				return "toString".equals(method.getName()) ? type.getSimpleName() + " of the core stand-in"
						: "hashCode".equals(method.getName()) ? System.identityHashCode(proxy) : proxy == args[0];
			}
			return handler.invoke(proxy, method, args);
		}));
	}
}
