/*
 * Boots the MI development plug-in in a JVM with no running IDE by filling the IDE's singletons
 * through reflection. start copies the plug-in files into a folder, installs a workspace and a
 * workbench object, sets ECLIPSE_HOME and gives the Java UI plug-in a bundle. It then starts
 * MIPlugin with a proxied BundleContext and caches the result for the whole run. Proxies built by
 * proxy answer Object methods by identity and hand every other unhandled call to empty, which
 * yields zero, false, an empty array or null. FolderOpentoolsFactory maps IDE calls onto plain
 * folders and records class paths in CLASS_PATHS, while MemoryPropertySystem keeps settings in a
 * map.
 */
package com.sap.ip.me.mdk;

import com.sap.ip.me.mdk.developmentTools.ePSpecific.ME21;
import com.sap.ip.me.mdk.developmentTools.general.api.EP;
import com.sap.ip.me.mdk.developmentTools.general.api.IDE;
import com.sap.ip.me.mdk.developmentTools.general.api.IGUI;
import com.sap.ip.me.mdk.developmentTools.general.api.IPropertySystem;
import com.sap.ip.me.mdk.developmentTools.general.api.OpentoolsFactory;
import com.sap.ip.me.mdk.developmentTools.general.api.StringBasedFileFilter;
import com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.MIPlugin;
import com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.impl.EclipseOpentoolsFactory;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.eclipse.core.internal.resources.Workspace;
import org.eclipse.core.internal.runtime.InternalPlatform;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.jdt.internal.core.JavaModelManager;
import org.eclipse.jdt.internal.ui.JavaPlugin;
import org.eclipse.ui.internal.Workbench;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * Test stand-in for the IDE that loads the plug-in (the workbench is a host that is not rebuilt):
 * it starts MIPlugin the way the IDE does (constructor, then start with a bundle context whose
 * bundle is a folder), gives the Java UI plug-in a bundle for its log, and puts a workspace with
 * the given projects and a workbench without windows where the plug-in's code looks them up.
 * Tests choose the opentools factory: the Eclipse one, or a plain folder IDE.
 */
public final class EclipseHostStandIn {

    /**
     * Set only after a start that returned, and shared by every later call in the JVM.
     */
    private static MIPlugin plugin;

    /** The class path the folder IDE was told to set, by project and category. */
    public static final Map<List<Object>, List<Object>> CLASS_PATHS = new HashMap<>();

    /** The projects the workspace root lists. */
    public static final List<IProject> PROJECTS = new ArrayList<>();

    private EclipseHostStandIn() {
    }

    /**
     * Starts the plug-in once per test run, in an IDE installed in eclipseHome: the plug-in's
     * bundle is its folder eclipseHome/plugins/<plug-in id>, and the class path variable
     * ECLIPSE_HOME points at eclipseHome, as the Java tools of the IDE set it.
     */
    public static synchronized MIPlugin start(File eclipseHome) throws Exception {
        // Later calls return the first plug-in and ignore their eclipseHome argument, so every
        // test shares the folder of the first call.
        if (plugin != null) {
            return plugin;
        }
        // The plug-in files are copied from 114_mdk/plugin, resolved against the working
        // directory.
        File pluginFolder = new File(eclipseHome, "plugins/" + MIPlugin.PLUGIN_ID);
        pluginFolder.mkdirs();
        install(new File("114_mdk/plugin"), pluginFolder);
        // The workspace and workbench objects are in place before MIPlugin.start runs.
        installWorkspace();
        installWorkbench();
        // JavaCore.getClasspathVariable("ECLIPSE_HOME") later reads this value back.
        JavaModelManager.getJavaModelManager().variablePut("ECLIPSE_HOME", new Path(eclipseHome.getAbsolutePath()));
        // The Java UI plug-in is never started; only its bundle field is set. The field is set
        // through Plugin.class because getDeclaredField finds a field only on the class that
        // declares it, and this bundle serves files from the MI plug-in's folder.
        JavaPlugin jdtUi = new JavaPlugin();
        set(Plugin.class, jdtUi, "bundle", bundle("org.eclipse.jdt.ui", pluginFolder));
        // plugin is assigned only after start returns, so a start that throws leaves nothing
        // cached and the next call tries again.
        MIPlugin p = new MIPlugin();
        p.start(bundleContext(pluginFolder));
        plugin = p;
        return p;
    }

    /** Copies the plug-in's install files into its folder, as installing the plug-in does. */
    private static void install(File from, File to) throws IOException {
        // Files.walk visits a directory before its contents, so each target folder exists before
        // its files are copied. The root relativizes to an empty path, resolves to the existing
        // target folder and is skipped; other directories are copied as empty directories.
        // Files.copy without options throws FileAlreadyExistsException if a file is already there.
        try (Stream<java.nio.file.Path> files = Files.walk(from.toPath())) {
            for (java.nio.file.Path f : (Iterable<java.nio.file.Path>) files::iterator) {
                java.nio.file.Path target = to.toPath().resolve(from.toPath().relativize(f).toString());
                if (!Files.isDirectory(target)) {
                    Files.copy(f, target);
                }
            }
        }
    }

    /**
     * Only the no-argument getBundle returns the plug-in's bundle; getBundle with an id and every
     * other method get the empty answer for their return type.
     */
    private static BundleContext bundleContext(File folder) {
        Bundle bundle = bundle(MIPlugin.PLUGIN_ID, folder);
        return proxy(BundleContext.class, (self, m, args) ->
                m.getName().equals("getBundle") && (args == null || args.length == 0) ? bundle : empty(m.getReturnType()));
    }

    private static Bundle bundle(String symbolicName, File folder) {
        return proxy(Bundle.class, (self, m, args) -> {
            switch (m.getName()) {
                case "getSymbolicName":
                    return symbolicName;
                case "getEntry":
                    // An entry path such as "plugin.xml" becomes folder/plugin.xml; a missing file
                    // yields null, as Bundle.getEntry does for an absent entry.
                    File f = new File(folder, (String) args[0]);
                    return f.exists() ? f.toURI().toURL() : null;
                default:
                    return empty(m.getReturnType());
            }
        });
    }

    /** A workspace whose root lists PROJECTS; its other members answer empty. */
    private static void installWorkspace() throws Exception {
        // The platform context answers the os, window system, architecture and locale properties
        // with fixed values and every other property from the system properties; its other methods
        // answer empty.
        BundleContext platform = proxy(BundleContext.class, (self, m, args) -> {
            if (m.getName().equals("getProperty")) {
                switch ((String) args[0]) {
                    case "osgi.os":
                        return "linux";
                    case "osgi.ws":
                        return "gtk";
                    case "osgi.arch":
                        // A JVM reporting os.arch amd64 yields x86_64; any other value, such as
                        // aarch64, is passed through unchanged.
                        return System.getProperty("os.arch").equals("amd64") ? "x86_64" : System.getProperty("os.arch");
                    case "osgi.nl":
                        return "en_US";
                    default:
                        return System.getProperty((String) args[0]);
                }
            }
            return empty(m.getReturnType());
        });
        set(InternalPlatform.class, InternalPlatform.getDefault(), "context", platform);
        // Each call copies PROJECTS into a new array, so projects added after start are seen on
        // the next call.
        IWorkspaceRoot root = proxy(IWorkspaceRoot.class, (self, m, args) -> {
            switch (m.getName()) {
                case "getProjects":
                case "members":
                    return PROJECTS.toArray(new IProject[0]);
                default:
                    return empty(m.getReturnType());
            }
        });
        // allocate skips Workspace's constructor, so the object holds only the root set here and
        // default values in every other field.
        HostWorkspace ws = allocate(HostWorkspace.class);
        ws.root = root;
        Object resourcesPlugin = allocate(ResourcesPlugin.class);
        // The nested WorkspaceInitCustomizer is loaded by its binary name with $. The chain set
        // below is: customizer.workspace holds ws, resourcesPlugin.workspaceInitCustomizer holds
        // the customizer, and the static ResourcesPlugin.plugin holds resourcesPlugin.
        Class<?> customizerClass = Class.forName(ResourcesPlugin.class.getName() + "$WorkspaceInitCustomizer");
        Object customizer = allocate(customizerClass);
        set(customizerClass, customizer, "workspace", ws);
        set(ResourcesPlugin.class, resourcesPlugin, "workspaceInitCustomizer", customizer);
        set(ResourcesPlugin.class, null, "plugin", resourcesPlugin);
    }

    /** A workbench object, so that the help system (which needs none of its state) is reached. */
    private static void installWorkbench() throws Exception {
        set(Workbench.class, null, "instance", allocate(Workbench.class));
    }

    /**
     * The IDE-neutral logic on a plain folder IDE: a project is its folder (a File, or the
     * location of an IProject), its source folder is "java"; settings are kept in memory.
     */
    public static class FolderOpentoolsFactory extends OpentoolsFactory {
        /**
         * Every IDE call goes to this handler; any method not listed throws
         * UnsupportedOperationException naming it.
         */
        protected IDE createIDEInstance() {
            return proxy(IDE.class, (self, m, args) -> {
                // An IProject first argument is replaced, in the argument array, by its location
                // folder, so each case below can cast args[0] to File.
                if (args != null && args[0] instanceof IProject) {
                    args[0] = ((IProject) args[0]).getLocation().toFile();
                }
                switch (m.getName()) {
                    case "getCurrentProjectFolder":
                        return ((File) args[0]).getPath();
                    case "getProjectName":
                        return ((File) args[0]).getName();
                    case "getSrcPath":
                        return new File((File) args[0], "java");
                    case "getFileObjectFor":
                        return file((File) args[0], (String[]) args[1]);
                    case "deleteFileFromProject":
                        return file((File) args[0], (String[]) args[1]).delete();
                    case "getAllFilesInProject":
                        List<String[]> found = new ArrayList<>();
                        walk((File) args[0], new String[0], (StringBasedFileFilter) args[1], (StringBasedFileFilter) args[2], found);
                        return found;
                    case "adjustProjectClassPathTo":
                        // The key is [project, category], taken from the first and third
                        // arguments, and the value is a copy of the given list, so later changes
                        // to the caller's list are not recorded. Arrays.asList is equal to a
                        // List.of with the same elements, which is how tests look entries up.
                        CLASS_PATHS.put(Arrays.asList(args[0], args[2]), new ArrayList<Object>((List<?>) args[1]));
                        return null;
                    case "createFileInProject":
                        return create(file((File) args[0], (String[]) args[1]));
                    case "createJavaSourceFileInCurrentProject":
                        // A class name such as com.demo.Main becomes
                        // project/java/com/demo/Main.java.
                        return create(new File((File) args[0], "java/" + ((String) args[1]).replace('.', '/') + ".java"));
                    case "createAnyFileInCurrentProject":
                        // Here the third argument is the parent folder path and the second is the
                        // file name.
                        return create(new File((String) args[2], (String) args[1]));
                    case "openFileInEditor":
                    // Opening an editor and refreshing do nothing, since the project is the folder
                    // on disk.
                    case "updateProjectFromFilesSystem":
                        return null;
                    default:
                        throw new UnsupportedOperationException(m.getName());
                }
            });
        }

        /** Reports what the file filter accepts, and descends where the recursion filter lets it. */
        private static void walk(File folder, String[] path, StringBasedFileFilter accept, StringBasedFileFilter descend,
                List<String[]> found) throws IOException {
            // listFiles returns null for a path that is not a readable folder, which ends the loop
            // at once.
            File[] children = folder.listFiles();
            for (int i = 0; children != null && i < children.length; i++) {
                // segments is the path from the project root, e.g. {"java", "a", "B.java"}; each
                // child gets its own copy, so siblings and recorded results never share an array.
                String[] segments = Arrays.copyOf(path, path.length + 1);
                segments[path.length] = children[i].getName();
                boolean isDir = children[i].isDirectory();
                // Folders are offered to the accept filter as well; only the descend filter
                // decides recursion, and it only ever sees folders.
                if (accept.accept(segments, isDir)) {
                    found.add(segments);
                }
                if (isDir && descend.accept(segments, true)) {
                    walk(children[i], segments, accept, descend, found);
                }
            }
        }

        /**
         * Parents are created first; an existing file is left as it is, because createNewFile then
         * does nothing.
         */
        private static File create(File f) throws IOException {
            f.getParentFile().mkdirs();
            f.createNewFile();
            return f;
        }

        /**
         * Segments {"java", "a"} under project P give P/java/a.
         */
        private static File file(File project, String[] segments) {
            return new File(project, String.join(File.separator, segments));
        }

        protected EP createEPInstance() {
            return new ME21();
        }

        protected IPropertySystem createPropertySystemInstance() {
            return new MemoryPropertySystem();
        }

        protected IGUI createGuiSystem() {
            return null;
        }
    }

    /** The Eclipse factory with the settings kept in memory. */
    public static class HostOpentoolsFactory extends EclipseOpentoolsFactory {
        /**
         * Keeps the Eclipse factory's IDE but replaces its settings storage with the map-based
         * one.
         */
        protected IPropertySystem createPropertySystemInstance() {
            return new MemoryPropertySystem();
        }
    }

    /** Keeps properties per group, name and project in a map. */
    public static class MemoryPropertySystem implements IPropertySystem {
        /**
         * Keys are lists of group, name and project. Arrays.asList accepts a null project, which
         * the tests pass for installation-wide settings, and an unknown key loads as null.
         */
        private final Map<List<Object>, String> values = new HashMap<>();

        public String loadProperty(String group, String propName, Object project) {
            return values.get(Arrays.asList(group, propName, project));
        }

        public void saveProperty(String group, String propName, String value, Object project) {
            values.put(Arrays.asList(group, propName, project), value);
        }
    }

    /**
     * Created by allocate, so the root field is its only set state, and getRoot returns it.
     */
    static class HostWorkspace extends Workspace {
        IWorkspaceRoot root;

        public IWorkspaceRoot getRoot() {
            return root;
        }
    }

    /**
     * Object methods never reach handler: equals is identity, hashCode is the identity hash, and
     * toString is the type's simple name with a fixed suffix. This lets proxies serve as map keys
     * and print readably whatever the handler does.
     */
    @SuppressWarnings("unchecked")
    public static <T> T proxy(Class<T> type, InvocationHandler handler) {
        return (T) Proxy.newProxyInstance(EclipseHostStandIn.class.getClassLoader(), new Class<?>[] {type},
                (self, m, args) -> {
                    if (m.getDeclaringClass() == Object.class) {
                        switch (m.getName()) {
                            case "equals":
                                return self == args[0];
                            case "hashCode":
                                return System.identityHashCode(self);
                            default:
                                return type.getSimpleName() + "@stand-in";
                        }
                    }
                    return handler.invoke(self, m, args);
                });
    }

    /** The empty answer of a method that the stand-in does not serve. */
    public static Object empty(Class<?> t) {
        // A proxy must return a box of the exact primitive type: null there throws
        // NullPointerException and a box of another type throws ClassCastException. Arrays come
        // back with length zero and boolean as false.
        if (t.isArray()) {
            return Array.newInstance(t.getComponentType(), 0);
        }
        if (t == boolean.class) {
            return false;
        }
        if (t == int.class || t == long.class || t == short.class || t == byte.class) {
            // Element 0 of a new one-element int, long, short or byte array is the boxed zero of
            // that very type, e.g. 0L for long.
            return Array.get(Array.newInstance(t, 1), 0);
        }
        return null;
    }

    /**
     * Creates an instance through Unsafe.allocateInstance, looked up by reflection. No constructor
     * runs, so every field keeps its default value until set.
     */
    private static <T> T allocate(Class<T> c) throws Exception {
        Field f = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        f.setAccessible(true);
        Object unsafe = f.get(null);
        return c.cast(unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, c));
    }

    /**
     * The field must be declared on c itself, not inherited; a null target sets a static field.
     */
    private static void set(Class<?> c, Object target, String name, Object value) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(target, value);
    }

}
