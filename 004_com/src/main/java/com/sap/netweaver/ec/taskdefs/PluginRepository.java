package com.sap.netweaver.ec.taskdefs;

import com.sap.netweaver.ec.taskdefs.util.Log;

import java.io.File;
import java.io.FileFilter;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.apache.tools.ant.BuildException;

/**
 * Eclipse plugins available for building the target plugin.
 */
public class PluginRepository {

	/**
	 * in-catalog plugins ordered by id. Mapping from ID -> Plugin. 
	 */
	private final SortedMap plugins = new TreeMap(String.CASE_INSENSITIVE_ORDER);
	
	/**
	 * mapping from pluginId -> publicDir
	 */
	private final Map publicDirs = new HashMap();
	
	/**
	 * Scan the given catalog directory, and add all plugins to the repository.
	 *  
	 * @param dir The catalog directory to be scanned.
	 */
	public void scan(File dir, final boolean isImported) {
		// Only immediate subdirectories are treated as plugin candidates. listFiles returns null
		// when dir is not a readable directory.
		File[] pluginDirs = dir.listFiles(new FileFilter() {
			public boolean accept(File pathname) {
				return pathname.isDirectory();
			}
		});
		if (pluginDirs == null) {
			throw new BuildException("cannot read from directory: " + dir);
		}
		for (int i = 0; i < pluginDirs.length; i++) {
			File pluginDir = pluginDirs[i];
			try {
				PluginMetadata meta = PluginMetadata.parse(pluginDir);
				if (meta != null) {
					String pluginId = meta.getPluginId();
					// Ids are compared case-insensitively, and the first directory listed wins.
					// Because listFiles gives no guaranteed order, the winner among duplicates is
					// not fixed.
					if (getPlugin(pluginId) != null) {
						Log.warn(pluginId + ": ignoring duplicate plugin found in " + pluginDir);
					} else {
						addPlugin(new Plugin(pluginDir, meta, isImported));
					}
				}
			} catch (BuildException ex) {
				// One invalid plugin aborts the whole scan, and the message names the offending
				// directory.
				throw new BuildException("invalid plugin metadata in " + pluginDir + ": " + ex.getMessage());
			}
		}
	}

	/**
	 * Add the specified plugin to this repository.
	 */
	protected void addPlugin(Plugin plugin) {
		String pluginId = plugin.getPluginId();
		// An existing entry is never replaced.
		if (!plugins.containsKey(pluginId)) {
			plugins.put(pluginId, plugin);
		}
	}
	
	/**
	 * Get the plugin by its id.
	 * 
	 * @return the specified plugin, or null iff. not in the repository.
	 */
	public Plugin getPlugin(String id) {
		return (Plugin) plugins.get(id);
	}
	
	/**
	 * Get all plugins.
	 * 
	 * @return Iterator over all plugins in the repository, ordered by id. Immutable!
	 */
	public Iterator getAllPlugins() {
		return Collections.unmodifiableCollection(plugins.values()).iterator();
	}
	
	public File getPublicDirForPlugin(Plugin plugin) {
		// The argument is resolved to the stored plugin, so the map is keyed by the stored id's
		// spelling even when the caller's id differs in case. Returns null if the plugin is
		// unknown or no directory was set.
		plugin = getPlugin(plugin.getPluginId());
		File ret = null;
		if (plugin != null) {
			ret = (File) publicDirs.get(plugin.getPluginId());
		}
		return ret;
	}
	
	public void setPublicDirForPlugin(Plugin plugin, File publicDir) {
		if (plugin == null || publicDir == null) {
			throw new NullPointerException();
		}
		// Only plugins already in the repository may get a public directory.
		if (getPlugin(plugin.getPluginId()) == null) {
			throw new IllegalArgumentException("plugin not in repository");
		}
		publicDirs.put(plugin.getPluginId(), publicDir);
	}
	
}
