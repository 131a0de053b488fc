/*
 * Replaces the file-system mime lookups of DefaultFileReaderService with classpath resources found
 * through the activators registered with ObjectFactoryService. Every mime operation builds
 * application/name with getCompleteString, getMimeUrl asks each activator in map key order for
 * that resource, and the first URL found is read, wrapped or listed. Listing handles jar and file
 * URLs, resolving bundleresource URLs through org.eclipse.core.runtime.Platform first; folder
 * existence, file names and folder names all share listContent, selected by three flags. The res/
 * prefix forms the entry names matched inside jars and the paths named in error messages.
 */
package com.sap.ip.bi.base.service.resource.impl;

import com.sap.ip.bi.base.bundle.IActivatorBase;
import com.sap.ip.bi.base.exception.BIBaseRuntimeException;
import com.sap.ip.bi.base.service.objectfactory.ObjectFactoryService;
import com.sap.ip.bi.base.service.resource.IBiResource;
import com.sap.ip.bi.base.service.resource.IResourceReader;
import com.sap.ip.bi.util.StreamUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * A ResourceReaderService that looks up mime resources through the
 * registered bundle activators.
 */
public class ResourceReaderService extends DefaultFileReaderService implements IResourceReader {

	private final static String PREFIX_RES = "res/";

	/**
	 * Leaves privatePath null; the overriding mime methods do not read it.
	 */
	protected ResourceReaderService() {
	}

	public static void init() {
		synchronized (MONITOR_LOCK) {
			// Unlike the parent init, an existing instance is replaced when either getInstance or
			// getResourceInstance returns null.
			if ((getInstance() == null) || (getResourceInstance() == null)) {
				setInstance(new ResourceReaderService());
			}
		}
	}

	@Override
	public boolean existsMime(String applicationName, String mimeName) {
		final URL myUrl = this.getMimeUrl(applicationName, mimeName);

		if (myUrl != null) {
			return true;
		}
		return false;
	}

	@Override
	public boolean existsMimeFolder(String applicationName, String mimePath) {
		// Only onlyRoot mode can add the empty entry, and only once, so a result of exactly one
		// element means the folder was found.
		return listContent(applicationName, mimePath, false, false, true).length == 1;
	}

	@Override
	public byte[] getMimeContent(String applicationName, String mimeName) {
		final String resource = getCompleteString(applicationName, mimeName);
		final String resourcePath = PREFIX_RES + resource;

		// resourcePath is used only to name the resource in the error message.
		final InputStream inputStream = this.getMimeInputStream(applicationName, mimeName);
		if (inputStream == null) {
			return null;
		}

		final byte[] content;
		try {
			content = StreamUtils.readInputStream(inputStream);
		} catch (IOException e) {
			throw new BIBaseRuntimeException("Reading of '" + resourcePath
					+ "' was not possible", e);
		}

		return content;
	}

	@Override
	public String[] getMimeFileNames(String applicationName, String mimePath) {
		return listContent(applicationName, mimePath, true, false, false);
	}

	@Override
	public String[] getMimeFolderNames(String applicationName, String mimePath) {
		return listContent(applicationName, mimePath, false, true, false);
	}

	@Override
	public IBiResource getResource(String applicationName, String mimeName) {
		final String resource = getCompleteString(applicationName, mimeName);
		final String resourcePath = PREFIX_RES + resource;

		// Returns null when no activator has the resource; otherwise the URL is wrapped without
		// being opened.
		final URL myUrl = getMimeUrl(applicationName, mimeName);
		if (myUrl == null) {
			return null;
		}

		return new BiResource(myUrl);
	}

	@Override
	public Reader getReader(String applicationName, String mimeName) {
		final InputStream inputStream = this.getMimeInputStream(applicationName, mimeName);
		if (inputStream == null) {
			return null;
		}

		Reader reader = null;
		// Uses the platform default charset; the caller must close the reader.
		reader = new InputStreamReader(inputStream);

		return reader;
	}

	/**
	 * files and folders select which direct children are reported, and onlyRoot reports just the
	 * empty name for an existing folder. The result is unordered, and a resource no activator
	 * knows gives an empty array. Protocols other than jar and file throw
	 * UnsupportedOperationException.
	 */
	private String[] listContent(String applicationName, String mimePath, boolean files,
			boolean folders, boolean onlyRoot) {
		final String resource = getCompleteString(applicationName, mimePath);
		final String resourcePath = PREFIX_RES + resource;

		URL myUrl = this.getMimeUrl(applicationName, mimePath);
		if (myUrl == null) {
			return new String[] {};
		}

		String myUrlProtocol = myUrl.getProtocol();
		myUrl = this.resolveUrlForBundleResource(myUrl, myUrlProtocol);
		myUrlProtocol = myUrl.getProtocol();

		if ("jar".equals(myUrlProtocol)) {
			// For a jar URL the path looks like file:/opt/lib/a.jar!/res/app/img; dropping the
			// first five characters and everything from '!' gives /opt/lib/a.jar, which is decoded
			// before opening.
			String jarPath = myUrl.getPath().substring(5, myUrl.getPath().indexOf("!"));
			JarFile jar = null;
			try {
				jar = new JarFile(URLDecoder.decode(jarPath, "UTF-8"));
			} catch (IOException e) {
				throw new BIBaseRuntimeException("Reading of '" + resourcePath
						+ "' was not possible", e);
			}
			Enumeration<JarEntry> entries = jar.entries();

			Set<String> result = new HashSet<String>();
			while (entries.hasMoreElements()) {
				String name = entries.nextElement().getName();
				// The second test accepts only entries at or under the folder boundary: for
				// resourcePath res/app/img, res/app/img/a.png matches but res/app/imgx/c.png does
				// not.
				if (name.startsWith(resourcePath)
						&& (resourcePath.endsWith("/") || name.startsWith("/", resourcePath.length()))) {
					String entry = name.substring(resourcePath.length());
					if (entry.startsWith("/")) {
						entry = entry.substring(1);
					}
					// root itself, only reported when onlyRoot is requested
					if (entry.length() == 0) {
						if (onlyRoot) {
							result.add(entry);
						}
						continue;
					}

					if (!onlyRoot) {
						// check whether it is in a sub dir
						int checkSubdir = entry.indexOf("/");
						// A deeper entry such as sub/b.png yields its first segment sub as a
						// folder name, and the set keeps one copy per folder however many entries
						// it holds.
						if (checkSubdir >= 0) {
							entry = entry.substring(0, checkSubdir);
							if (folders) {
								result.add(entry);
							}
						} else {
							if (files) {
								result.add(entry);
							}
						}
					}
				}
			}

			try {
				jar.close();
			} catch (IOException e) {
			}
			return result.toArray(new String[result.size()]);
		} else if ("file".equals(myUrlProtocol)) {
			String path = null;
			try {
				path = URLDecoder.decode(myUrl.getFile(), "UTF-8");
			} catch (UnsupportedEncodingException uee) {
			}
			if (path == null) {
				path = myUrl.getFile();
			}

			// remove file: from path
			if (path.startsWith("file:")) {
				path = path.substring(5);
			}
			// normalize separators to '/'
			if (File.separatorChar != '/') {
				path = path.replace(File.separatorChar, '/');
			}

			// a dos system has a : in front of /
			if ((path.contains(":") && path.startsWith("/")) && !path.startsWith("//")) {
				path = path.substring(1);
			}

			File root = new File(path);
			Set<String> result = new HashSet<String>();
			if (root.exists() && root.isDirectory() && root.canRead()) {
				if (onlyRoot) {
					result.add("");
				} else {
					File[] children = root.listFiles();
					for (File f : children) {
						if (files && f.exists() && f.isFile() && f.canRead()) {
							// Both kinds are named by cutting the root path off the child's
							// absolute path.
							result.add(f.getAbsolutePath().substring(path.length()));
						}
						if (folders && f.exists() && f.isDirectory() && f.canRead()) {
							result.add(f.getAbsolutePath().substring(path.length()));
						}
					}
				}
			}

			return result.toArray(new String[result.size()]);
		}
		throw new UnsupportedOperationException("Cannot list files for URL " + myUrl);
	}

	private URL resolveUrlForBundleResource(URL myUrl, String myUrlProtocol) {
		// A bundleresource URL is converted by calling Platform.resolve reflectively, with the
		// class looked up by name through the object factory. When that lookup gives null the URL
		// is returned unchanged, and any failure becomes BIBaseRuntimeException.
		if ("bundleresource".equals(myUrlProtocol)) {
			try {
				final java.lang.Class<?> classPlatform = ObjectFactoryService.getInstanceBase()
						.getClass("org.eclipse.core.runtime.Platform");
				if (classPlatform != null) {
					// Platform.resolve(myUrl), invoked via reflection
					final java.lang.reflect.Method methodResolve = classPlatform.getDeclaredMethod(
							"resolve", new Class<?>[] { java.net.URL.class });
					myUrl = (java.net.URL) methodResolve.invoke(classPlatform,
							new Object[] { myUrl });
				}
			} catch (Exception e) {
				throw new BIBaseRuntimeException("Resource could not be loaded: " + myUrlProtocol, e);
			}
		}
		return myUrl;
	}

	private InputStream getMimeInputStream(String applicationName, String mimeName) {
		final String resource = getCompleteString(applicationName, mimeName);
		final String resourcePath = PREFIX_RES + resource;

		final URL myUrl = getMimeUrl(applicationName, mimeName);
		if (myUrl == null) {
			return null;
		}

		InputStream contentStream;
		try {
			// The caller owns the opened stream and must close it.
			contentStream = myUrl.openStream();
		} catch (IOException e) {
			throw new BIBaseRuntimeException("Reading of '" + resourcePath
					+ "' was not possible", e);
		}

		if (contentStream != null) {
			return contentStream;
		}
		return null;
	}

	private URL getMimeUrl(String applicationName, String mimeName) {
		final String resource = getCompleteString(applicationName, mimeName);
		URL myUrl;
		// look through every registered activator and return the first match
		final TreeMap<String, IActivatorBase> registeredBundles = ObjectFactoryService
				.getInstanceBase().getRegistrationActivator().getRegisteredBundles();
		// TreeMap iteration follows key order, so when several activators hold the resource the
		// one with the smallest key wins.
		for (Map.Entry<String, IActivatorBase> activatorEntry : registeredBundles.entrySet()) {
			IActivatorBase activator = activatorEntry.getValue();
			myUrl = activator.getResource(resource);
			if (myUrl != null) {
				return myUrl;
			}
		}
		return null;
	}
}
