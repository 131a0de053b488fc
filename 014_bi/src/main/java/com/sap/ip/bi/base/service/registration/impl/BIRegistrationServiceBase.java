package com.sap.ip.bi.base.service.registration.impl;

import com.sap.ip.bi.base.bundle.IRegistrationActivator;
import com.sap.ip.bi.base.service.cache.CacheService;
import com.sap.ip.bi.base.service.cache.ICache;
import com.sap.ip.bi.base.service.classloader.ClassLoaderService;
import com.sap.ip.bi.base.service.logging.Severity;
import com.sap.ip.bi.base.service.objectfactory.ObjectFactoryService;
import com.sap.ip.bi.base.service.registration.IBIRegistrationServiceBase;
import com.sap.ip.bi.util.StringUtils;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

/**
 * <p>
 * Basic implementation for the registration services.
 * </p>
 * 
 */
public abstract class BIRegistrationServiceBase implements IBIRegistrationServiceBase {
	/**
	 * <p>
	 * Space for services to handle their own class loader
	 * </p>
	 * 
	 * @see #doInitialize(String, String)
	 * @see #doDestroy()
	 */
	private ClassLoader m_classLoader;
	/**
	 * Activator.
	 */
	private IRegistrationActivator m_baseActivator;

	/**
	 * Adds the names of all classes contained in the jar files of the given directory to the given set.
	 * 
	 * @param set Set receiving the class names.
	 * @param directory Directory to be scanned for jar files.
	 */
	protected void addClassNamesFromJar(final Set<String> set, final String directory) {
		final File dir = new File(directory);
		// A missing directory contributes no class names and raises no error.
		if (!dir.exists()) {
			return;
		}
		final File libFiles[] = dir.listFiles();
		for (int i = 0; i < libFiles.length; i++) {
			final File libFile = libFiles[i];
			final String fileName = libFile.getName();
			if (!fileName.endsWith(".jar")) {
				continue;
			}
			final ZipFile pkg;
			try {
				// A .jar file that cannot be opened as a zip is skipped silently.
				pkg = new ZipFile(libFile);
			} catch (ZipException e) {
				continue;
			} catch (IOException e) {
				continue;
			}
			try {
				for (final Enumeration<? extends ZipEntry> en = pkg.entries(); en.hasMoreElements();) {
					ZipEntry entry = en.nextElement();
					if (entry.isDirectory()) {
						continue;
					}
					String name = entry.getName();
					if (!name.endsWith(".class")) {
						continue;
					}
					// Example: "com/x/Foo.class" becomes "com.x.Foo". Both "/" and "\" are mapped
					// to dots, and an inner class keeps its "$" name, e.g. "com.x.Foo$Bar".
					name = name.substring(0, name.length() - ".class".length());
					name = StringUtils.replaceInString(name, "/", ".");
					name = StringUtils.replaceInString(name, "\\", ".");
					// The set collapses a class name that occurs in several jars into one entry.
					set.add(name);
				}
			} finally {
				try {
					// Runs even when enumerating the entries fails. Errors while closing are
					// dropped.
					pkg.close();
				} catch (IOException ignored) {
					// closing failures are irrelevant here
				}
			}
		}
	}

	/**
	 * <p>
	 * The post init method.
	 * </p>
	 * 
	 */
	public final void afterInit() {
		//
	}

	/**
	 * <p>
	 * Cleans up classloader, ...
	 * </p>
	 * 
	 * @return <tt>true</tt>, if importer was properly destroyed.
	 * 
	 */
	protected final boolean doDestroy() {
		Throwable th = null;

		// If either service is already gone, nothing is unregistered and the cache is left alone.
		// The activator is still cleared and success is reported.
		if ((ClassLoaderService.getInstance() == null) || (ObjectFactoryService.getInstanceBase() == null)) {
			// services are already torn down
			setBaseActivator(null);
			return true;
		}

		if (m_classLoader != null) {
			// trigger classloader release.
			try {
				try {
					// m_classLoader is nulled even when unregistering throws, so a later destroy
					// does not try again.
					getBaseActivator().unregisterClasses(m_classLoader);
				} finally {
					m_classLoader = null;
				}
			} catch (Throwable t) {
				// Only the first failure is kept, and it only decides whether the summary message
				// is logged.
				if (th == null) {
					th = t;
				}
				try {
					getBaseActivator().log(Severity.FATAL, t);
				} catch (Throwable ignored) {
					// prevent log to throw an exception
				}
			}
		}
		// Invalidation runs even when unregistering the classes failed.
		try {
			ICache icache = CacheService.getInstance();
			if (icache != null) {
				icache.invalidate();
			}
		} catch (Throwable t) {
			if (th == null) {
				th = t;
			}
			try {
				getBaseActivator().log(Severity.FATAL, t);
			} catch (Throwable ignored) {
				// prevent log to throw an exception
			}
		}
		try {
			if ((th != null) && getBaseActivator().isLogActive(Severity.FATAL)) {
				String text = getKey() + " error in destruction";
				getBaseActivator().log(Severity.FATAL, text);
			}
		} catch (Throwable ignored) {
			// prevent log to throw an exception
		}
		/**
		 * making sure the initialization flags are back in initial state
		 */
		setBaseActivator(null);
		// Always true. Failures during destruction appear only in the log.
		return true;
	}

	/**
	 * <p>
	 * Empty default implementation of method. Sub-classes can overwrite this method for any individual actions.
	 * </p>
	 * 
	 */
	public void doInit() {
		//
	}

	/**
	 * <p>
	 * Registers the classes found in the service's libraries with the activator.
	 * </p>
	 * 
	 * @param publicServicePath Public path of the service.
	 * @param privateServicePath Private path of the service.
	 * @return <tt>true</tt>, if the initialization was successful.
	 * @exception Exception Thrown if the initialization fails.
	 * 
	 */
	protected final boolean doInitialize(final String publicServicePath, final String privateServicePath) throws Exception {
		try {
			// Requires an activator that reports itself initialized. The exception thrown here is
			// caught below, logged and wrapped like any other failure.
			if (!isInitialized()) {
				String text = getKey() + " initialization failed";
				throw new Exception(text);
			}

			/**
			 * getClassloader
			 */
			m_classLoader = getClass().getClassLoader();

			Set<String> classNamesSet = new HashSet<String>();

			/**
			 * public libs
			 */
			String publicLibPath = privateServicePath + File.separator + "lib";

			// Example: with privateServicePath "/svc" and "/" as separator, "/svc/lib" is scanned
			// first, then "/svc/private/lib".
			addClassNamesFromJar(classNamesSet, publicLibPath);

			/**
			 * private libs
			 */
			String privateLibPath = privateServicePath + File.separator + "private" + File.separator + "lib";
			addClassNamesFromJar(classNamesSet, privateLibPath);

			/**
			 * convert it to array
			 */
			String[] classNames = new String[classNamesSet.size()];
			classNames = classNamesSet.toArray(classNames);

			// doInit runs only after registration has succeeded. A failure in either step is
			// reported the same way.
			getBaseActivator().registerClasses(m_classLoader, classNames);

			doInit();

		} catch (Throwable t) {
			// Every throwable, errors included, is logged and rethrown as a checked Exception
			// named by getKey, with the original kept as its cause.
			try {
				getBaseActivator().log(Severity.FATAL, t);
			} catch (Throwable ignored) {
				// prevent log to throw an exception
			}
			String text = getKey() + " initialization failed";
			throw new Exception(text, t);
		}
		return true;

	}

	/**
	 * <p>
	 * Get user service key.
	 * </p>
	 * 
	 * @return Initialization key.
	 * 
	 */
	public abstract String getKey();

	/**
	 * <p>
	 * Returns <tt>true</tt>, if and only if the importer class was initialized, <tt>false</tt> else.
	 * </p>
	 * 
	 * @return Initialization indicator.
	 * 
	 */
	public boolean isInitialized() {
		// False while no activator is set, which is also the state after doDestroy.
		if (getBaseActivator() == null) {
			return false;
		}
		if (getBaseActivator().isInitialized()) {
			return true;
		}
		return false;
	}

	/**
	 * Method to get base activator.
	 * 
	 * @return Activator.
	 */
	public IRegistrationActivator getBaseActivator() {
		return m_baseActivator;
	}

	/**
	 * Method to set base activator.
	 * 
	 * @param baseActivator Activator to be set.
	 */
	public void setBaseActivator(IRegistrationActivator baseActivator) {
		this.m_baseActivator = baseActivator;
	}
}
