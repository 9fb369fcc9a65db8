package com.sap.iotservices.osgiutils.impl;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;

/**
 * Test support (also used by other parts' tests through this part's test jar): a DS component
 * wired as SCR wires it, by calling its (package-private) bind and activate methods.
 */
public final class DeclarativeServices {

	private DeclarativeServices() {
	}

	/** As SCR: calls the component's bind method of the reference. */
	public static void bind(Object component, String bindMethod, Object service) throws Exception {
		invoke(component, bindMethod, service);
	}

	/** As SCR: calls the component's activate method, start(Map), with its properties. */
	public static <T> T activate(T component) throws Exception {
		// component.name is the one property passed; SCR sets it to the component's name.
		invoke(component, "start", Collections.singletonMap("component.name", component.getClass().getName()));
		return component;
	}

	/**
	 * Calls the method of the object, declared in its class or a superclass, whatever its access,
	 * that takes the arguments given.
	 */
	public static void invoke(Object target, String name, Object... args) throws Exception {
		// The class is searched before its superclasses, so an override is found before the method
		// it overrides.
		for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
			for (Method method : c.getDeclaredMethods()) {
				if (method.getName().equals(name) && accepts(method.getParameterTypes(), args)) {
					// Needed for package-private and private bind and activate methods.
					method.setAccessible(true);
					// An exception thrown by the method itself comes back wrapped in
					// InvocationTargetException.
					method.invoke(target, args);
					return;
				}
			}
		}
		// For example, "activate[]" when no activate method takes no arguments.
		throw new NoSuchMethodException(name + Arrays.toString(args));
	}

	/**
	 * A mandatory reference that no provider in the checkout serves and the jobs under test never
	 * call: each call but toString fails.
	 */
	public static <T> T unused(Class<T> type) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
			// toString is answered so the proxy can be logged or printed without failing.
			if ("toString".equals(method.getName())) {
				return type.getSimpleName() + " (unused)";
			}
			throw new UnsupportedOperationException(method.getName());
		}));
	}

	private static boolean accepts(Class<?>[] types, Object[] args) {
		if (types.length != args.length) {
			return false;
		}
		for (int i = 0; i < args.length; i++) {
			// A null matches any parameter, and primitive parameters are not type-checked here. A
			// wrong boxed type therefore fails only at invoke, with IllegalArgumentException.
			if (args[i] != null && !types[i].isPrimitive() && !types[i].isInstance(args[i])) {
				return false;
			}
		}
		return true;
	}
}
