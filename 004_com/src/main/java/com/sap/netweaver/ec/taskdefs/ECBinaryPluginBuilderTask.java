/*
 * Turns a tree of plugins into per-plugin API jars and packed plugin archives by calling two Ant
 * targets. execute validates attributes, clears the work directory, has a PluginRepository scan
 * imported then own sources, and walks a PluginGraph's build order. For each plugin,
 * createPluginAPI unpacks its reexported plugins' API jars and the pattern-matched parts of its
 * own (and a fragment host's) classpath into a temporary directory, packs it, and records the
 * output directory in the repository for later plugins to read. Non-imported plugins are also
 * packed by the ECP target and, when listed, get their runtime jars copied beside the archive.
 */
package com.sap.netweaver.ec.taskdefs;

import com.sap.netweaver.ec.taskdefs.util.IOUtils;
import com.sap.netweaver.ec.taskdefs.util.Log;

import java.io.File;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;
import org.apache.tools.ant.taskdefs.CallTarget;
import org.apache.tools.ant.taskdefs.Property;

public class ECBinaryPluginBuilderTask extends Task {
    private File sourceDir;
    private File importedSourceDir;
    private File publicDir;
    private File fullDir;
    private File workDir;
    private String ecpPackTarget;
    private String apiJarPackTarget;
    /**
     * Nested exposeRuntimeLibs elements in declaration order, added by createExposeRuntimeLibs;
     * execute reduces them to a set of plugin ids.
     */
    private final List configuredExposeRuntimeLibs = new ArrayList();
    
    /**
     * Created fresh by each execute after reset; it also carries each plugin's recorded public
     * output directory from one createPluginAPI call to the next.
     */
    private PluginRepository pluginRepository;
    /**
     * Work-dir subfolder "p" holding one temporary pack directory per plugin id.
     */
    private File tmpPackBaseDir;
    /**
     * Work-dir subfolder "i" that receives the API output of imported plugins, which is never
     * written to publicDir.
     */
    private File tmpImportedPublicBaseDir;
    
    /**
     * Nested element naming one plugin by id; toString reports an unset id as "null".
     */
    public static class ExposeRuntimeLibs {
        private String pluginId;
        
        public void setPlugin(String pluginId) {
            this.pluginId = pluginId;
        }
        
        public String getPlugin() {
            return this.pluginId;
        }
        
        public String toString() {
            return this.pluginId != null ? this.pluginId : "null";
        }
    }
    
    public void setSrcDir(File dir) {
        this.sourceDir = dir;
    }
    
    public void setImportSrcDir(File dir) {
        this.importedSourceDir = dir;
    }
    
    public void setPublicDir(File dir) {
        this.publicDir = dir;
    }
    
    public void setFullDir(File dir) {
        this.fullDir = dir;
    }
    
    public void setWorkDir(File dir) {
        this.workDir = dir;
    }
    
    public void setECPPackTarget(String targetName) {
        this.ecpPackTarget = targetName;
    }
    
    public void setAPIJARPackTarget(String targetName) {
        this.apiJarPackTarget = targetName;
    }
    
    public ExposeRuntimeLibs createExposeRuntimeLibs() {
        ExposeRuntimeLibs ret = new ExposeRuntimeLibs();
        this.configuredExposeRuntimeLibs.add(ret);
        return ret;
    }
    
    /**
     * All five directories must already exist and both target names must be defined in the
     * project; the first failing check ends the build.
     */
    protected void validateArgs() {
        this.validateDir(this.sourceDir, "srcDir");
        this.validateDir(this.importedSourceDir, "importedSrcDir");
        this.validateDir(this.publicDir, "publicDir");
        this.validateDir(this.fullDir, "fullDir");
        this.validateDir(this.workDir, "workDir");
        this.validateTarget(this.ecpPackTarget, "ECPPackTarget");
        this.validateTarget(this.apiJarPackTarget, "APIJARPackTarget");
    }
    
    private void validateDir(File dir, String attrName) {
        if (dir == null)
            throw new BuildException(attrName + " must be set");
        if (!dir.isDirectory())
            throw new BuildException("given " + attrName + " does not exist or is not a directory: " + dir);
    }
    
    private void validateTarget(String targetName, String attrName) {
        if (targetName == null || targetName.length() == 0)
            throw new BuildException(attrName + " must be set");
        if (!this.project.getTargets().containsKey(targetName))
            throw new BuildException("given " + attrName + " does not exist: " + targetName);
    }
    
    /**
     * Empties the whole work directory before creating the two subfolders, so anything placed
     * there between runs is lost.
     */
    protected void reset() {
        this.pluginRepository = null;
        IOUtils.makePath(this.workDir);
        IOUtils.deleteDirContent(this.workDir);
        
        this.tmpPackBaseDir = new File(this.workDir, "p");
        IOUtils.makePath(this.tmpPackBaseDir);
        IOUtils.deleteDirContent(this.tmpPackBaseDir);
        
        this.tmpImportedPublicBaseDir = new File(this.workDir, "i");
        IOUtils.makePath(this.tmpImportedPublicBaseDir);
        IOUtils.deleteDirContent(this.tmpImportedPublicBaseDir);
    }
    
    public void execute() throws BuildException {
        // The matching popTask sits in the finally block so the log state is restored even when a
        // step throws.
        Log.pushTask(this);
        try {
            this.validateArgs();
            
            Log.info("preparing working directory...");
            this.reset();
            
            Log.info("scanning for plugins...");
            this.pluginRepository = new PluginRepository();
            // Imported sources are scanned before own sources, with the flag set for the imported
            // directory only.
            this.pluginRepository.scan(this.importedSourceDir, true);
            this.pluginRepository.scan(this.sourceDir, false);
            
            final PluginGraph pluginGraph = new PluginGraph(this.pluginRepository);
            this.printBuildOrder(pluginGraph);
            
            Set pluginsToExposeRuntimeLibs = new HashSet();
            // Collapses the nested elements into plugin ids, so naming a plugin twice has the same
            // effect as naming it once.
            for (Iterator iter=this.configuredExposeRuntimeLibs.iterator(); iter.hasNext();)
                pluginsToExposeRuntimeLibs.add(((ExposeRuntimeLibs)iter.next()).getPlugin());
            
            Log.info("generating subprojects...");
            Iterator buildOrderIter = pluginGraph.getBuildOrder();
            while (buildOrderIter.hasNext()) {
                Plugin plugin = (Plugin)buildOrderIter.next();
                String subName = this.getSubprojectNameForPlugin(plugin);
                
                File subPublicDir;
                File subFullDir = null;
                // An imported plugin only gets an API, placed in the temporary "i" folder where
                // reexporting plugins can find it; only own plugins get both a public and a full
                // output directory.
                if (plugin.isImported()) {
                    subPublicDir = new File(this.tmpImportedPublicBaseDir, subName);
                } else {
                    subPublicDir = new File(this.publicDir, subName);
                    subFullDir = new File(this.fullDir, subName);
                }
                IOUtils.makePath(subPublicDir);
                if (!plugin.isImported())
                    IOUtils.makePath(subFullDir);
                // API creation has to happen before any later plugin in the build order is
                // processed, because it records the public dir that unpackReexportedAPIs reads.
                this.createPluginAPI(plugin, pluginGraph.getReexportedPlugins(plugin), subPublicDir, plugin.getPluginId());
                
                if (!plugin.isImported()) {
                    this.callECPPackTarget(plugin, plugin.getPluginBase(), subFullDir, plugin.getPluginId());

                    // Runtime jars are copied only for own plugins whose id was listed in an
                    // exposeRuntimeLibs element.
                    if (pluginsToExposeRuntimeLibs.contains(plugin.getPluginId()))
                        this.exposeRuntimeLibs(plugin, subFullDir);
                }
            }
        } finally {
            Log.popTask();
        }
    }
    
    /**
     * Unpacked files overwrite earlier ones with the same path, so the layers go from lowest to
     * highest precedence: reexported APIs, then the fragment host's classpath, then the plugin's
     * own. Each list is reversed first so that its first element is written last and wins. The
     * temporary pack directory is deleted in every case, and a failed deletion only logs a
     * warning.
     */
    protected void createPluginAPI(final Plugin plugin, final List reexportedPlugins, File destDir, String fileName) {
        File packDir = new File(this.tmpPackBaseDir, plugin.getPluginId());
        IOUtils.makePath(packDir);
        IOUtils.deleteDirContent(packDir);
        try {
            // Reverses the caller's list in place.
            Collections.reverse(reexportedPlugins);
            this.unpackReexportedAPIs(reexportedPlugins, packDir);
            
            List cp = new ArrayList();
            if (plugin.getMetadata().isFragment()) {
                Plugin host = this.pluginRepository.getPlugin(plugin.getMetadata().getFragmentHost());
                cp.addAll(Arrays.asList(host.getMetadata().getClasspath()));
                Collections.reverse(cp);
                // Missing host libraries are not warned about; only the plugin's own are.
                this.unpackPublicClasspath(host, packDir, cp, false);
                cp.clear();
            }
            cp.addAll(Arrays.asList(plugin.getMetadata().getClasspath()));
            Collections.reverse(cp);
            this.unpackPublicClasspath(plugin, packDir, cp, true);
            
            this.callAPIJARPackTarget(plugin, packDir, destDir, fileName);
            // Recorded only after a successful pack, so a failing plugin leaves no public dir for
            // its dependents.
            this.pluginRepository.setPublicDirForPlugin(plugin, destDir);
        } finally {
            try {
                IOUtils.deleteFile(packDir);
            } catch (BuildException ex) {
                Log.warn("cleanup of temporary directory failed: " + ex.getMessage());
            }
        }
    }
    
    private void unpackReexportedAPIs(List reexportedPlugins, File packDir) {
        for (Iterator iter=reexportedPlugins.iterator(); iter.hasNext();) {
            Plugin reexportedPlugin = (Plugin)iter.next();
            // A reexported plugin with no recorded public dir, for example one not built yet, adds
            // nothing.
            File usedPublicDir = this.pluginRepository.getPublicDirForPlugin(reexportedPlugin);
            if (usedPublicDir == null)
                continue;
            
            File[] usedAPIJars = usedPublicDir.listFiles(new FileFilter() {
                public boolean accept(File pathname) {
                    return pathname.isFile() && pathname.getName().endsWith(".jar");
                }
            });
            // listFiles returns null when the directory is missing or cannot be read.
            if (usedAPIJars == null)
                continue;
            
            // Null patterns unpack every non-META-INF entry of each API jar.
            for (int i=0; i<usedAPIJars.length; ++i)
                this.unpackJar(usedAPIJars[i], packDir, null);
        }
    }
    
    /**
     * Only entries with at least one pattern are used: jar files are unpacked, filtered by those
     * patterns, directories are passed over, and missing paths may be warned about.
     */
    private void unpackPublicClasspath(Plugin plugin, File packDir, List classpath, boolean warn) {
        for (Iterator iter=classpath.iterator(); iter.hasNext();) {
            PluginMetadata.ClasspathEntry entry = (PluginMetadata.ClasspathEntry)iter.next();
            if (entry.getPatterns().isEmpty())
                continue;
            
            File path = new File(plugin.getPluginBase(), entry.getPathname());
            if (path.isFile()) {
                this.unpackJar(path, packDir, entry.getPatterns());
            } else if (path.isDirectory()) {
            } else {
                // The wording differs between fragments and non-fragments, since for a
                // non-fragment the library may come from a fragment.
                if (warn)
                    Log.warn(plugin
                            + ": declared runtime lib (or classes dir) not found" 
                            + (plugin.getMetadata().isFragment() ? ": " : " (maybe provided by fragment): ") 
                            + entry.getPathname());
            }
        }
    }

    /**
     * Copies each jar file named on the plugin's classpath into subFullDir as "<pluginId>-<name>",
     * skipping directories and non-jar files. Names ending in _api.jar or _core.jar gain a
     * trailing underscore, and a name already used in this plugin gets a counter before the
     * extension: two entries named lib.jar in plugin p become p-lib.jar and p-lib(2).jar, and a
     * third becomes p-lib(3).jar.
     */
    private void exposeRuntimeLibs(Plugin plugin, File subFullDir) {
        try {
            Set namesAlreadyUsed = new HashSet();
            PluginMetadata.ClasspathEntry[] cp = plugin.getMetadata().getClasspath();
            for (int i = 0; i < cp.length; i++) {
                PluginMetadata.ClasspathEntry entry = cp[i];
                File path = new File(plugin.getPluginBase(), entry.getPathname());
                if (path.isFile() && path.getName().endsWith(".jar")) {
                    String name = path.getName();
                    // "foo_api.jar" becomes "foo_api_.jar"; 8 is the length of "_api.jar".
                    if (name.endsWith("_api.jar"))
                        name = name.substring(0, name.length() - 8) + "_api_.jar";
                    // 9 is the length of "_core.jar", so "foo_core.jar" becomes "foo_core_.jar".
                    if (name.endsWith("_core.jar"))
                        name = name.substring(0, name.length() - 9) + "_core_.jar";
                    // The check uses the renamed name, so "x_api.jar" followed by "x_api_.jar"
                    // collide and the second becomes "x_api_(2).jar".
                    if (namesAlreadyUsed.contains(name)) {
                        int insPos = name.lastIndexOf('.');
                        // Without a dot, the counter goes at the end of the name.
                        if (insPos == -1)
                            insPos = name.length();
                        for (int c = 2; c <= Integer.MAX_VALUE; ++c) {
                            String newName = name.substring(0, insPos) + '(' + c + ')' + name.substring(insPos);
                            if (!namesAlreadyUsed.contains(newName)) {
                                name = newName;
                                break;
                            }
                        }
                    }
                    namesAlreadyUsed.add(name);
                    
                    // The id prefix is added after the duplicate check, so the check compares the
                    // bare names.
                    name = plugin.getPluginId() + '-' + name;
                    
                    Log.info("plugin '" + plugin.getPluginId() + "': exposing runtime library '" + entry.getPathname() + "' as '" + name + "'");
                    
                    IOUtils.copyFile(path, new File(subFullDir, name));
                } else if (path.isDirectory()) {
                }
            }
        } catch (IOException ex) {
            throw new BuildException("error while exposing runtime libraries of plugin '" + plugin.getPluginId() + "': " + ex.getMessage());
        }
    }
    
    /**
     * Names each plugin's output subdirectory; the default is the plugin id, and subclasses may
     * override it.
     */
    protected String getSubprojectNameForPlugin(Plugin plugin) {
        return plugin.getPluginId();
    }
    
    protected void callECPPackTarget(Plugin plugin, File pluginBase, File destDir, String fileName) {
        CallTarget antCall = new CallTarget();
        antCall.setProject(this.getProject());
        // init creates the inner call that createParam adds to, so it has to precede the params.
        antCall.init();
        antCall.setTarget(this.ecpPackTarget);
        
        Property propPluginId = antCall.createParam();
        propPluginId.setName("plugin.id");
        propPluginId.setValue(plugin.getPluginId());
        
        Property propBaseDir = antCall.createParam();
        propBaseDir.setName("pack.dir");
        propBaseDir.setLocation(pluginBase.getParentFile());
        
        Property propIncludes = antCall.createParam();
        propIncludes.setName("includes");
        propIncludes.setValue(pluginBase.getName() + "/**");
        
        Property propDestDir = antCall.createParam();
        propDestDir.setName("dest.dir");
        propDestDir.setLocation(destDir);
        
        Property propFileName = antCall.createParam();
        propFileName.setName("file.name");
        propFileName.setValue(fileName);
        
        antCall.execute();
    }
    
    /**
     * Same params as callECPPackTarget except includes, with pack.dir pointing at the temporary
     * API directory itself.
     */
    protected void callAPIJARPackTarget(Plugin plugin, File packDir, File destDir, String fileName) {
        CallTarget antCall = new CallTarget();
        antCall.setProject(this.getProject());
        antCall.init();
        antCall.setTarget(this.apiJarPackTarget);
        
        Property propPluginId = antCall.createParam();
        propPluginId.setName("plugin.id");
        propPluginId.setValue(plugin.getPluginId());
        
        Property propBaseDir = antCall.createParam();
        propBaseDir.setName("pack.dir");
        propBaseDir.setLocation(packDir);
        
        Property propDestDir = antCall.createParam();
        propDestDir.setName("dest.dir");
        propDestDir.setLocation(destDir);
        
        Property propFileName = antCall.createParam();
        propFileName.setName("file.name");
        propFileName.setValue(fileName);
        
        antCall.execute();
    }
    
    /**
     * Extracts a zip into destDir, skipping META-INF entries and entries not matched by patterns,
     * and overwrites files already present. Entry names are trimmed first. An entry that would
     * resolve outside destDir, such as "../x", aborts the whole extraction with a BuildException;
     * the check runs only on entries that passed both filters.
     */
    private static void unpackJar(File jarFile, File destDir, Collection patterns) {
        ZipFile zip = null;
        try {
            zip = new ZipFile(jarFile);
            Enumeration entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) entries.nextElement();
                String path = entry.getName().trim();
                
                File destFile = new File(destDir, path);
                
                if (path.startsWith("META-INF"))
                    continue;
                if (!isMatching(path, patterns))
                    continue;
                if (!isInsideDir(destFile, destDir))
                    throw new BuildException("entry outside of target directory in ZIP file " + jarFile + ": " + path);
                if (entry.isDirectory()) {
                    destFile.mkdirs();
                } else {
                    // Parent folders are created here because a zip need not contain directory
                    // entries.
                    destFile.getParentFile().mkdirs();
                    InputStream inStream = null;
                    FileOutputStream fileOutStream = null;
                    try {
                        fileOutStream = new FileOutputStream(destFile);
                        inStream = zip.getInputStream(entry);
                        if (inStream != null) {
                            byte[] buf = new byte[4096];
                            int len;
                            while ((len = inStream.read(buf)) != -1)
                                fileOutStream.write(buf, 0, len);
                        }
                    } finally {
                        IOUtils.closeInputStream(inStream);
                        IOUtils.closeOutputStream(fileOutStream);
                    }
                }
            }
        } catch (ZipException ex) {
            throw new BuildException("invalid ZIP file format: " + jarFile);
        } catch (IOException ex) {
            throw new BuildException(ex.getMessage());
        } finally {
            // Runs on every path, including after the BuildException thrown for an entry outside
            // destDir.
            IOUtils.closeZipFile(zip);
        }
    }

    /**
     * Compares canonical paths so ".." segments and links are resolved. The separator is appended
     * before the prefix test so that /tmp/p2 is not taken as inside /tmp/p; the directory itself
     * counts as inside.
     */
    private static boolean isInsideDir(File file, File dir) throws IOException {
        String dirPath = dir.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        String prefix = dirPath.endsWith(File.separator) ? dirPath : dirPath + File.separator;
        return filePath.equals(dirPath) || filePath.startsWith(prefix);
    }

    /**
     * Patterns are package names: "*" matches everything, and "com.foo.*" becomes "com/foo/" and
     * matches entries directly in that folder, so com/foo/A.class matches (remainder "A.class")
     * but com/foo/bar/B.class does not (its remainder holds a '/'). A pattern without ".*", such
     * as "com.foo.A", becomes "com/foo/A" and matches com/foo/A.class. Null patterns match all; an
     * empty collection matches nothing.
     */
    private static boolean isMatching(String path, Collection patterns) {
        if (patterns == null)
            return true;
        
        for (Iterator iter=patterns.iterator(); iter.hasNext();) {
            String pattern = (String)iter.next();
            
            if ("*".equals(pattern))
                return true;
            
            // Drops only the final '*' so that the trailing dot turns into '/'.
            if (pattern.endsWith(".*"))
                pattern = pattern.substring(0, pattern.length()-1);
            pattern = pattern.replace('.', '/');
            path = path.replace('\\', '/');
            if (path.startsWith(pattern)) {
                String remainder = path.substring(pattern.length());
                if (remainder.indexOf('/') == -1)
                    return true;
            }
        }
        return false;
    }
    
    
    /**
     * Logs every plugin id in build order at one extra indent level, with "imported" appended for
     * imported plugins.
     */
    private static void printBuildOrder(PluginGraph pluginGraph) {
        Log.info("build order:");
        Log.increaseIndent();
        Iterator iter = pluginGraph.getBuildOrder();
        while (iter.hasNext()) {
            Plugin plugin = (Plugin)iter.next();
            Log.info(plugin.getPluginId() + (plugin.isImported() ? "imported" : ""));
        }
        Log.decreaseIndent();
    }
}
