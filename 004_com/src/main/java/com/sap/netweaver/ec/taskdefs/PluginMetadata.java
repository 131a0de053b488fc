/*
 * Reads a plugin directory's metadata and answers questions about it: id, version, fragment host,
 * required plugins and classpath entries. Bundle manifest headers are preferred, and plugin.xml or
 * fragment.xml is consulted only when the relevant header yields no elements. parse creates the
 * instance, loads the manifests, then reads id, version and fragment host up front, so bad
 * metadata fails there with a BuildException. The getters return those cached fields, while the
 * requirement and classpath queries reparse the manifests on each call. write saves whichever
 * manifests were loaded back into a plugin directory.
 */
package com.sap.netweaver.ec.taskdefs;

import com.sap.netweaver.ec.taskdefs.util.IOUtils;
import com.sap.netweaver.ec.taskdefs.util.RegexUtils;
import com.sap.netweaver.ec.taskdefs.util.eclipse.Manifest;
import com.sap.netweaver.ec.taskdefs.util.eclipse.ManifestElement;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.apache.tools.ant.BuildException;
import org.w3c.dom.Element;

public class PluginMetadata {
	private static final String BUNDLE_MANIFEST = "META-INF/MANIFEST.MF";
	
	private static final String PLUGIN_MANIFEST = "plugin.xml";
	private static final String FRAGMENT_MANIFEST = "fragment.xml";
	
	private static final String HDR_BUNDLE_SYMBOLICNAME = "Bundle-SymbolicName";
	private static final String HDR_BUNDLE_VERSION = "Bundle-Version";
	private static final String HDR_BUNDLE_CLASSPATH = "Bundle-ClassPath";
	private static final String HDR_PROVIDE_PACKAGE = "Provide-Package";
	private static final String HDR_FRAGMENT_HOST = "Fragment-Host";
	private static final String HDR_REQUIRE_BUNDLE = "Require-Bundle";
	
	/** win32 value for the $ws$ pseudo variable */ 
	private static final String WS_WIN32 = "win32";
	
	/** win32 value for the $os$ pseudo variable */ 
	private static final String OS_WIN32 = "win32";
	
	private static final String ARCH_X86 = "x86";
	private static final String NL_EN = "en";
	
	/**
	 * When non-null, its headers take precedence over the XML manifest in every read and query
	 * below.
	 */
	private Manifest bundleManifest;
	
	/**
	 * Set by parse only when the bundle manifest is absent or has no Bundle-SymbolicName.
	 */
	private ECPluginXML pluginManifest;
	
	/**
	 * Filled once by readPluginId during parse.
	 */
	private String pluginId;
	private String pluginVersion;
	
	/**
	 * Stays null for a plugin that is not a fragment.
	 */
	private String fragmentHost;
	
	protected PluginMetadata() {}

	public String getPluginId() {
		return pluginId;
	}

	/**
	 * Takes the value of the first element parsed from Bundle-SymbolicName; otherwise uses the
	 * trimmed XML id, where an all-blank id counts as undeclared.
	 */
	private void readPluginId() throws BuildException {
		if (bundleManifest != null) {
			ManifestElement[] elem = ManifestElement.parseHeader(
					HDR_BUNDLE_SYMBOLICNAME, 
					(String) bundleManifest.get(HDR_BUNDLE_SYMBOLICNAME));
			if (elem != null) {
				pluginId = elem[0].getValue();
				return;
			}
		}
		if (pluginManifest != null) {
			String id = pluginManifest.getPluginId();
			if (id != null && (id = id.trim()).length() > 0) {
				pluginId = id;
				return;
			}
		}
		throw new BuildException("plugin id not declared");
	}

	public String getPluginVersion() {
		return pluginVersion;
	}

	/**
	 * Same lookup order and blank handling as readPluginId, applied to Bundle-Version and the XML
	 * version.
	 */
	private void readPluginVersion() throws BuildException {
		if (bundleManifest != null) {
			ManifestElement[] elem = ManifestElement.parseHeader(
					HDR_BUNDLE_VERSION, 
					(String) bundleManifest.get(HDR_BUNDLE_VERSION));
			if (elem != null) {
				pluginVersion = elem[0].getValue();
				return;
			}
		}
		if (pluginManifest != null) {
			String id = pluginManifest.getPluginVersion();
			if (id != null && (id = id.trim()).length() > 0) {
				pluginVersion = id;
				return;
			}
		}
		throw new BuildException("plugin version not declared");
	}

	/**
	 * A plugin is a fragment if the Fragment-Host header exists or the XML root element is named
	 * "fragment"; this is recomputed on every call, not cached.
	 */
	public boolean isFragment() {
		if (bundleManifest != null && bundleManifest.get(HDR_FRAGMENT_HOST) != null) {
			return true;
		} 
		if (pluginManifest != null) {
			if (pluginManifest.getDocument().getDocumentElement().getNodeName().equals("fragment")) {
				return true;
			}
		}
		return false;
	}
	
	public String getFragmentHost() {
		return fragmentHost;
	}
	
	/**
	 * Returns early for non-fragments, so a fragment that names no host is the only case that
	 * throws here.
	 */
	private void readFragmentHost() {
		if (!isFragment()) {
			return;
		}
		if (bundleManifest != null) {
			ManifestElement[] elem = ManifestElement.parseHeader(
					HDR_FRAGMENT_HOST, 
					(String) bundleManifest.get(HDR_FRAGMENT_HOST));
			if (elem != null) {
				fragmentHost = elem[0].getValue();
				return;
			}
		}
		if (pluginManifest != null) {
			Element rootElem = pluginManifest.getDocument().getDocumentElement();
			// DOM getAttribute gives an empty string for a missing attribute, which the trim and
			// length check then rejects.
			String id = rootElem.getAttribute("plugin-id");
			if (id != null && (id = id.trim()).length() > 0) {
				fragmentHost = id;
				return;
			}
		}
		throw new BuildException("fragment does not declare its parent");
	}

	public String[] getAllRequiredPlugins() {
		return doGetRequired(null);
	}

	public String[] getReexportedPlugins() {
		return doGetRequired(Boolean.TRUE);
	}

	/**
	 * A null filterExport keeps every requirement, while TRUE keeps only re-exported ones. In the
	 * bundle path an entry survives only when its reprovide attribute equals "true", so an entry
	 * without the attribute is dropped.
	 */
	private String[] doGetRequired(Boolean filterExport) {
		List ret = new LinkedList();
		
		boolean inBundleManifest = false;
		
		if (bundleManifest != null) {
			ManifestElement[] elems = ManifestElement.parseHeader(
					HDR_REQUIRE_BUNDLE,
					(String) bundleManifest.get(HDR_REQUIRE_BUNDLE));
			if (elems != null) {
				// Set as soon as the header parses, so filtering every entry out still blocks the
				// XML fallback and yields an empty array.
				inBundleManifest = true;
				for (int i = 0; i < elems.length; i++) {
					ManifestElement reqEntry = elems[i];
					if (filterExport != null && !filterExport.toString().equals(reqEntry.getAttribute("reprovide"))) {
						continue;
					}
					ret.add(reqEntry.getValue());
				}
			}
		}
		if (!inBundleManifest && pluginManifest != null) {
			Set refs = pluginManifest.getAllReferences();
			if (refs != null) {
				for (Iterator iter = refs.iterator(); iter.hasNext();) {
					ECPluginXML.Reference ref = (ECPluginXML.Reference) iter.next();
					if (filterExport != null && filterExport.booleanValue() != ref.isExport()) {
						continue;
					}
					ret.add(ref.getName());
				}
			}
		}
		return (String[]) ret.toArray(new String[ret.size()]); 
	}
	
	/**
	 * From the bundle manifest, every Bundle-ClassPath entry gets the same Provide-Package pattern
	 * list. From the XML manifest, each library keeps its own patterns. In both paths a leading
	 * pseudo-variable in the path is resolved first.
	 */
	public ClasspathEntry[] getClasspath() {
		List ret = new LinkedList();
		
		boolean inBundleManifest = false;
		
		if (bundleManifest != null) {
			ManifestElement[] cpElems = ManifestElement.parseHeader(HDR_BUNDLE_CLASSPATH, (String) bundleManifest.get(HDR_BUNDLE_CLASSPATH));
			if (cpElems != null) {
				inBundleManifest = true;
				// Computed once before the loop; each ClasspathEntry copies it into its own set.
				List patterns = getExportPatterns();
				
				for (int i = 0; i < cpElems.length; i++) {
					ManifestElement cpElem = cpElems[i];
					
					String pathname = cpElem.getValue();
					
					// resolve pseudo variables
					pathname = replaceClasspathEntryPrefix(pathname);
					
					ret.add(new ClasspathEntry(pathname, patterns));
				}
			}
		}
		if (!inBundleManifest && pluginManifest != null) {
			List libs = pluginManifest.getAllLibraries();
			if (libs != null) {
				for (Iterator iter = libs.iterator(); iter.hasNext();) {
					ECPluginXML.Library lib = (ECPluginXML.Library) iter.next();
					
					// resolve pseudo variables
					String pathname = replaceClasspathEntryPrefix(lib.getName());
					
					ret.add(new ClasspathEntry(pathname, lib.getPatterns()));
				}
			}
		}
		return (ClasspathEntry[]) ret.toArray(new ClasspathEntry[ret.size()]);
	}
	
	/**
	 * Each Provide-Package value becomes a wildcard pattern, so "com.x" yields "com.x.*". The XML
	 * path instead merges all libraries' patterns, and the LinkedHashSet drops duplicates while
	 * keeping first-seen order.
	 */
	private List getExportPatterns() {
		List patterns = new LinkedList();
		
		boolean inBundleManifest = false;
		
		if (bundleManifest != null) {
			ManifestElement[] expElems = ManifestElement.parseHeader(HDR_PROVIDE_PACKAGE, (String) bundleManifest.get(HDR_PROVIDE_PACKAGE));
			if (expElems != null) {
				inBundleManifest = true;
				for (int j = 0; j < expElems.length; j++) {
					ManifestElement expElem = expElems[j];
					patterns.add(expElem.getValue() + ".*");
				}
			}
		}
		if (!inBundleManifest && pluginManifest != null) {
			List libs = pluginManifest.getAllLibraries();
			if (libs != null) {
				Set patternSet = new LinkedHashSet();
				for (Iterator iter = libs.iterator(); iter.hasNext();) {
					ECPluginXML.Library lib = (ECPluginXML.Library) iter.next();
					patternSet.addAll(lib.getPatterns());
				}
				patterns.addAll(patternSet);
			}
		}
		return patterns;
	}
	
	/**
	 * Replaces only a leading token, once per kind, so "$ws$/lib.jar" becomes "ws/win32/lib.jar"
	 * while a "$os$" later in the path is left alone. Quoting keeps the dollar signs literal in
	 * both the regex and the replacement.
	 */
	private String replaceClasspathEntryPrefix(String pathname) {
		pathname = pathname.replaceFirst("^" + RegexUtils.quoteForRegexp("$os$"), RegexUtils.quoteForReplacement("os/" + OS_WIN32));
		pathname = pathname.replaceFirst("^" + RegexUtils.quoteForRegexp("$ws$"), RegexUtils.quoteForReplacement("ws/" + WS_WIN32));
		pathname = pathname.replaceFirst("^" + RegexUtils.quoteForRegexp("$nl$"), RegexUtils.quoteForReplacement("nl/" + NL_EN));
		return pathname;
	}
	
	/**
	 * Inner class, so each entry is tied to the enclosing PluginMetadata instance; the pathname is
	 * relative to the plugin root.
	 */
	public class ClasspathEntry {
		private String pathname;
		/**
		 * Keeps insertion order and ignores duplicate patterns.
		 */
		private Set patterns = new LinkedHashSet();
		
		public ClasspathEntry(String pathname, Collection patterns) {
			if (pathname == null && patterns == null) {
				throw new NullPointerException();
			}
			this.pathname = pathname;
			this.patterns.addAll(patterns);
			// Null patterns are dropped, so callers see only non-null strings.
			this.patterns.remove(null);
		}

		/**
		 * Full path from plugin root.
		 */
		public String getPathname() {
			return pathname;
		}
		
		public Set getPatterns() {
			return patterns;
		}

		public String toString() {
			// Appends the set's bracketed form, e.g. "lib.jar[com.x.*]".
			return pathname + this.patterns;
		}
	}

	/**
	 * Returns null when no manifest is found at all; otherwise returns a fully read instance or
	 * throws BuildException for a missing id, version or fragment host.
	 */
	public static PluginMetadata parse(File pluginDir) {
		PluginMetadata meta = new PluginMetadata();
		
		meta.bundleManifest = loadBundleManifest(pluginDir);
		
		if (meta.bundleManifest == null || meta.bundleManifest.get(HDR_BUNDLE_SYMBOLICNAME) == null) {
			meta.pluginManifest = loadPluginManifest(pluginDir);
		}
		
		// no plugin or fragment manifest: not a plugin
		if (meta.bundleManifest == null && meta.pluginManifest == null) {
			return null;
		}
		
		// validate _all_ metadata - no laziness!
		meta.readPluginId();
		meta.readPluginVersion();
		meta.readFragmentHost();

		return meta;
	}

	/**
	 * plugin.xml wins over fragment.xml when both exist; returns null when neither is a regular
	 * file.
	 */
	private static ECPluginXML loadPluginManifest(File pluginDir) {
		File manifestFile = new File(pluginDir, PLUGIN_MANIFEST);
		if (!manifestFile.isFile()) {
			manifestFile = new File(pluginDir, FRAGMENT_MANIFEST);
		}
		if (!manifestFile.isFile()) {
			return null;
		}
		return new ECPluginXML(manifestFile);
	}

	private static Manifest loadBundleManifest(File pluginDir) {
		return null;
	}
	
	/**
	 * The XML file name follows isFragment, so a fragment is written as fragment.xml whatever name
	 * it was loaded from. IOExceptions are rethrown as BuildException, keeping only the message.
	 */
	public void write(File pluginDir) throws BuildException {
		if (bundleManifest != null) {
			File bundleManifestFile = new File(pluginDir, BUNDLE_MANIFEST);
			OutputStream out = null;
			try {
				out = new FileOutputStream(bundleManifestFile);
				bundleManifest.write(out);
			} catch (IOException ex) {
				throw new BuildException("error writing bundle manifest: " + ex.getMessage());
			} finally {
				// Runs even when writing fails, so the stream is not left open.
				IOUtils.closeOutputStream(out);
			}
		}
		if (pluginManifest != null) {
			File pluginManifestFile = new File(pluginDir, 
					isFragment() ? FRAGMENT_MANIFEST : PLUGIN_MANIFEST);
			try {
				pluginManifest.write(pluginManifestFile);
			} catch (IOException ex) {
				throw new BuildException("error writing plugin manifest: " + ex.getMessage());
			}
		}
	}

}
