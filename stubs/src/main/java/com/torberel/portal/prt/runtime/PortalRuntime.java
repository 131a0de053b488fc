/*
 * Stand-in for the portal runtime (com.torberel.portal.prt.runtime.PortalRuntime), which no
 * registry serves. It holds the services of this JVM by name and starts them the way the portal
 * does: startService gives the service its context (public folder <home>/apps/<name>, private
 * folder <home>/apps/<name>/PORTAL-INF), calls init, registers it and calls afterInit;
 * stopService calls destroy. The system services (notification, cluster information, RFC engine)
 * and the system landscape are there from the start. <home> is the system property "prt.home" (default: <tmp>/prt); the
 * public resources lie in <home>/resources. The BI platform of this JVM is the portal's ("NW").
 */
package com.torberel.portal.prt.runtime;

import com.sap.ip.bi.base.service.platform.IExceptionHelper;
import com.sap.ip.bi.base.service.platform.PlatformService;
import com.torberel.portal.pcd.gl.SystemLandscapeService;
import com.torberel.portal.prt.service.IService;
import com.torberel.portal.prt.service.IServiceContext;
import com.torberel.portal.prt.service.clusterinformation.ClusterInformationService;
import com.torberel.portal.prt.service.notification.NotificationService;
import com.torberel.portal.prt.service.rfc.RFCEngineService;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public final class PortalRuntime {
	public static final String NOTIFICATION_SERVICE = "com.sap.portal.runtime.system.notification.notification";
	public static final String CLUSTER_INFORMATION_SERVICE = "com.sap.portal.runtime.system.clusterinformation.clusterinformation";
	public static final String RFC_ENGINE_SERVICE = "com.sap.portal.runtime.application.rfcengine.RFCEngine";

	private static final Map<String, IService> services = new HashMap<String, IService>();
	private static final Map<String, String> paths = new HashMap<String, String>();

	private static final IPortalRuntimeResources resources = new IPortalRuntimeResources() {
		public IService getService(String name) {
			synchronized (services) {
				return services.get(name);
			}
		}

		public String getPath(String locationType) {
			synchronized (paths) {
				String path = paths.get(locationType);
				if (path != null)
					return path;
			}
			String home = getHome();
			return IPortalRuntimeResources.LT_PUBLIC_RESOURCES.equals(locationType) ? home + File.separator + "resources" : home;
		}
	};

	/** The BI platform service of the portal. */
	private static final class PortalPlatformService extends PlatformService {
		public String getPlatform() { return PLATFORM_NW; }

		public String getLocalizationKeySuffix() { return DEFAULT_SUFFIX; }

		public IExceptionHelper getExceptionHelper() { return null; }

		static void init() { setInstance(new PortalPlatformService()); }
	}

	static {
		PortalPlatformService.init();
		startService(NOTIFICATION_SERVICE, new NotificationService());
		startService(CLUSTER_INFORMATION_SERVICE, new ClusterInformationService());
		startService(RFC_ENGINE_SERVICE, new RFCEngineService());
		startService(SystemLandscapeService.KEY, new SystemLandscapeService());
	}

	private PortalRuntime() {
	}

	public static IPortalRuntimeResources getRuntimeResources() {
		return resources;
	}

	public static String getHome() {
		return System.getProperty("prt.home", System.getProperty("java.io.tmpdir") + File.separator + "prt");
	}

	/** Sets the folder of a location type (see IPortalRuntimeResources). */
	public static void setPath(String locationType, String path) {
		synchronized (paths) {
			paths.put(locationType, path);
		}
	}

	/**
	 * Starts the service under the name. A service object that already runs under another name is
	 * only registered under this one too.
	 */
	public static IService startService(final String name, IService service) {
		synchronized (services) {
			if (services.containsValue(service)) {
				services.put(name, service);
				return service;
			}
		}
		final String publicPath = getHome() + File.separator + "apps" + File.separator + name;
		service.init(new IServiceContext() {
			public String getPublicServicePath() {
				return publicPath;
			}

			public String getPrivateServicePath() {
				return publicPath + File.separator + "PORTAL-INF";
			}

			public IService getService(String serviceName) {
				return resources.getService(serviceName);
			}

			public String getApplicationName() {
				return name.lastIndexOf('.') == -1 ? name : name.substring(0, name.lastIndexOf('.'));
			}
		});
		synchronized (services) {
			services.put(name, service);
		}
		service.afterInit();
		return service;
	}

	/** Destroys the service and removes it with all its names. */
	public static void stopService(String name) {
		IService service;
		synchronized (services) {
			service = services.get(name);
			if (service == null)
				return;
			services.values().removeIf(s -> s == service);
		}
		service.destroy();
	}
}
