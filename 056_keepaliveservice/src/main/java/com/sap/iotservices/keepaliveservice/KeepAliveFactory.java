/*
 * Exposes the keep-alive service through a factory and adds static helpers for an OSGi runtime.
 * KeepAliveDSUtils.get polls until both the factory reference and the service it supplies are
 * non-null. Both shutdown and the JVM shutdown hook go through forceShutdown, which stops the
 * system bundle unless it has already left the ACTIVE state.
 */
package com.sap.iotservices.keepaliveservice;

import java.util.concurrent.atomic.AtomicReference;

import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.Marker;
import org.slf4j.MarkerFactory;

public interface KeepAliveFactory {
	IKeepAlive get();

	String getFileContent(Class<?> clazz, String filePath);

	public static class KeepAliveDSUtils {

		private static final Logger LOGGER = LoggerFactory.getLogger(KeepAliveDSUtils.class);

		/**
		 * Guarded by the synchronized registerShutDownHook, so concurrent callers add only one
		 * hook.
		 */
		private static boolean registerdShutDownHook = false;

		public static void shutdown() {

			Marker fatal = MarkerFactory.getMarker("FATAL");
			LOGGER.error(fatal, "\n" + "+-------------------------------------------------------------+\n" + "|                    SHUT DOWN SYSTEM                         |\n"
					+ "+-------------------------------------------------------------+\n" + "\n");
			forceShutdown();

		}

		public static boolean isRegisteredShutDownHook() {
			return registerdShutDownHook;
		}

		public synchronized static void registerShutDownHook(final Class<?> clazz) {
			if (!registerdShutDownHook) {
				// At JVM exit, the framework is stopped only when the bundle of clazz still has a
				// BundleContext.
				Runtime.getRuntime().addShutdownHook(new Thread("Shutdown Hook") {
					public void run() {
						try {
							String symbName = FrameworkUtil.getBundle(clazz).getSymbolicName();
							StringBuilder message = new StringBuilder();
							if (FrameworkUtil.getBundle(clazz).getBundleContext() != null) {
								message.append("Use the bundle ").append(symbName != null ? symbName : "unknown")
										.append(" to retrieve the BundleContext and stop the system!");
								LOGGER.info(message.toString());
								forceShutdown();
							}

						} catch (Exception ex) {
							LOGGER.error("Unable to Shut Down the system due to: " + ex.getMessage(), ex);
						}
					}
				});
				registerdShutDownHook = true;
			}
		}

		protected static void forceShutdown() {
			try {
				if (!isSystemShuttingDown()) {
					// Bundle 0 is the OSGi system bundle; stopping it shuts down the whole
					// framework.
					FrameworkUtil.getBundle(KeepAliveDSUtils.class).getBundleContext().getBundle(0).stop();
				}
			} catch (Exception e) {
				LOGGER.error("Error forcing shutdown: " + e.getMessage(), e);
			}
		}

		/**
		 * Returns false when the class has no bundle or its bundle has no context; returns true
		 * when the system bundle is absent or in any state other than ACTIVE, such as STOPPING.
		 */
		public static boolean isSystemShuttingDown() {
			Bundle keepAliveBundle = FrameworkUtil.getBundle(KeepAliveDSUtils.class);
			if (keepAliveBundle != null && keepAliveBundle.getBundleContext() != null) {
				Bundle systemBundle = keepAliveBundle.getBundleContext().getBundle(0);
				if (systemBundle != null) {
					return systemBundle.getState() != Bundle.ACTIVE;
				} else {
					return true;
				}
			} else {
				return false;
			}
		}

		/**
		 * The first loop waits for the factory and the second waits for the service it supplies,
		 * polling once a second. An interrupt returns null. With waitValid false, the service is
		 * read at once without waiting.
		 */
		public static IKeepAlive get(AtomicReference<KeepAliveFactory> ref, boolean waitValid) {
			while (waitValid && ref.get() == null) {
				LOGGER.info("Waiting for " + ref.getClass());
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					return null;
				}
			}

			while (waitValid && (ref.get() == null || ref.get().get() == null)) {
				LOGGER.info("Ref is not null, waiting for " + ref.getClass());
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					return null;
				}
			}

			return ref.get().get();

		}

	}
}
