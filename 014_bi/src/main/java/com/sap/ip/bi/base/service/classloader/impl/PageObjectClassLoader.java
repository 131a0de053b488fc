/*
 * Delegating class loader that asks a list of registered loaders in order and caches both hits and
 * misses for each of them. A class name goes first to the class cache, then to a loader pinned to
 * that name, then to each listed loader that has not already failed on it; resources take the same
 * path without pins. Every hit and miss is filed under the loader that produced it, so
 * removeClassLoader can drop exactly that loader's traces. All methods that touch the maps
 * synchronize on the instance.
 */
package com.sap.ip.bi.base.service.classloader.impl;

import com.sap.ip.bi.base.service.ICoreService;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class PageObjectClassLoader extends ClassLoader implements ICoreService{

    private static final String APPLICATION_CLASS_LOADER_NAME = "com.torberel.portal.prt.util.ApplicationClassLoader";

    /**
     * Search order for classes and resources is registration order, and the first hit wins.
     */
    private final List<ClassLoader> classLoaders = new ArrayList<ClassLoader>();

    /**
     * Read only by getClassLoaderInfo, to print when a loader was added.
     */
    private final Map<ClassLoader, Date> registrationTimes = new HashMap<ClassLoader, Date>();

    /**
     * Positive class cache shared by all loaders; each name here is also listed under the loader
     * that found it in classLoaderToClassNamesMap, so that loader's removal evicts it.
     */
    private final Map<String, Class> classNameToClassMap = new HashMap<String, Class>();

    private final Map<String, URL> resourceNameToURLMap = new HashMap<String, URL>();

    private final Map<ClassLoader, HashSet<String>> classLoaderToClassNamesMap = new HashMap<ClassLoader, HashSet<String>>();

    /**
     * Names each loader failed to load; the scan in findClassForName skips them until the loader
     * is removed.
     */
    private final Map<ClassLoader, HashSet<String>> classLoaderToNegativeClassNamesMap = new HashMap<ClassLoader, HashSet<String>>();

    private final Map<ClassLoader, HashSet<String>> classLoaderToResourceNamesMap = new HashMap<ClassLoader, HashSet<String>>();

    private final Map<ClassLoader, HashSet<String>> classLoaderToNegativeResourceNamesMap = new HashMap<ClassLoader, HashSet<String>>();

    /**
     * Names pinned to one loader by addClassLoader, which are tried before the ordered scan.
     */
    private final Map<String, ClassLoader> classNameToClassLoaderMap = new HashMap<String, ClassLoader>();

    /**
     * Remembers each loader's pinned names so removeClassLoader can unpin them.
     */
    private final Map<ClassLoader, String[]> classLoaderToClassNameArrayMap =  new HashMap<ClassLoader, String[]>();

    /**
     * Shutdown the service and clean up
     */
    public void serviceShutdown() {
        removeAllClassLoaders();
    }

    /**
     * Appends the loader to the end of the search order and gives it empty hit and miss sets; the
     * resource lookup relies on those sets existing for each listed loader.
     */
    public synchronized void addClassLoader(ClassLoader classLoader) {
        registrationTimes.put(classLoader, new Date());
        classLoaders.add(classLoader);
        classLoaderToClassNamesMap.put(classLoader, new HashSet<String>());
        classLoaderToNegativeClassNamesMap.put(classLoader, new HashSet<String>());
        classLoaderToResourceNamesMap.put(classLoader, new HashSet<String>());
        classLoaderToNegativeResourceNamesMap.put(classLoader, new HashSet<String>());
    }

    /**
     * Pinning a name that is already pinned moves it to this loader.
     */
    public synchronized void addClassLoader(ClassLoader classLoader, String[] classNames) {
        addClassLoader(classLoader);
        for (String className : classNames) {
            classNameToClassLoaderMap.put(className, classLoader);
        }
        classLoaderToClassNameArrayMap.put(classLoader, classNames);
    }

    /**
     * Preloads names through the normal lookup so they land in the cache; a name that no loader
     * has is only recorded as a miss, and no exception is thrown.
     */
    public synchronized void addClassLoader(ClassLoader classLoader, String[] classNames, String[] classNamesToLoad) {
        addClassLoader(classLoader, classNames);
        for (String classNameToLoad : classNamesToLoad) {
            findClassForName(classNameToLoad);
        }
    }
    
    /**
     * Evicts every class and URL found through this loader, along with its miss sets and its pins;
     * other loaders' hit and miss records stay.
     */
    public synchronized void removeClassLoader(ClassLoader classLoader) {
        registrationTimes.remove(classLoader);

        classLoaders.remove(classLoader);

        Set classNames = classLoaderToClassNamesMap.remove(classLoader);
        if (classNames != null) {
            Iterator n = classNames.iterator();
            while (n.hasNext()) {
                String className = (String) n.next();
                classNameToClassMap.remove(className);
            }
        }
        classLoaderToNegativeClassNamesMap.remove(classLoader);

        Set resourceNames = classLoaderToResourceNamesMap.remove(classLoader);
        if (resourceNames != null) {
            Iterator r = resourceNames.iterator();
            while (r.hasNext()) {
                String resourceName = (String) r.next();
                resourceNameToURLMap.remove(resourceName);
            }
        }
        classLoaderToNegativeResourceNamesMap.remove(classLoader);
        
        String[] classNamesToRemove = classLoaderToClassNameArrayMap.remove(classLoader);
        if (classNamesToRemove != null) {
            for (String classNameToRemove : classNamesToRemove) {
                classNameToClassLoaderMap.remove(classNameToRemove);
            }
        }        
    }

    /**
     * Clears every map and the list, leaving a loader that finds nothing until loaders are added
     * again.
     */
    public synchronized void removeAllClassLoaders() {
        registrationTimes.clear();
        classLoaders.clear();
        classNameToClassMap.clear();
        resourceNameToURLMap.clear();
        classLoaderToClassNamesMap.clear();
        classLoaderToNegativeClassNamesMap.clear();
        classLoaderToResourceNamesMap.clear();
        classLoaderToNegativeResourceNamesMap.clear();
        classNameToClassLoaderMap.clear();
        classLoaderToClassNameArrayMap.clear();        
    }

    /**
     * Builds one line per loader, sorted by the TreeSet, which also merges identical lines.
     */
    public synchronized String toString() {
        TreeSet<String> treeSet = new TreeSet<String>();
        int n = classLoaders.size();
        for (int i = 0; i < n; ++i) {
            ClassLoader classLoader = classLoaders.get(i);
            String classLoaderInfo = getClassLoaderInfo(classLoader);
            treeSet.add(classLoaderInfo);
        }
        String result = "";
        for (String element : treeSet) {
            result += element + "\r\n";
        }
        return result;
    }

    /**
     * Only loaders of the class named by APPLICATION_CLASS_LOADER_NAME are described in detail;
     * their getApplicationName and getInfo are called by reflection, so no compile-time link to
     * that type is needed.
     */
    private synchronized String getClassLoaderInfo(ClassLoader classLoader) {
        String classLoaderInfo = "";
        Class<? extends ClassLoader> classLoaderClass = classLoader.getClass();
        String classLoaderName = classLoaderClass.getName();
        if (APPLICATION_CLASS_LOADER_NAME.equals(classLoaderName)) {
            try {
                Method getApplicationNameMethod = classLoaderClass.getMethod("getApplicationName",(Class[]) null);
                String applicationName = (String) getApplicationNameMethod.invoke(classLoader, (Object[]) null);
                Method getInfoMethod = classLoaderClass.getMethod("getInfo", (Class[]) null);
                String info = (String) getInfoMethod.invoke(classLoader, (Object[]) null);
                classLoaderInfo += applicationName + ":" + info + "\r\n";
            } catch (Exception e) {
                e.getMessage();
            }
            Date registrationTime = registrationTimes.get(classLoader);
            classLoaderInfo += "\r\n" + registrationTime.toString();
        } else {
            classLoaderInfo = "Not a " + APPLICATION_CLASS_LOADER_NAME;
        }
        return classLoaderInfo;
    }

    /**
     * Delegates with resolve false, so classes are not linked here.
     */
    public synchronized Class loadClass(String name) throws ClassNotFoundException {
        final boolean resolveFlag = false;
        Class c = loadClass(name, resolveFlag);
        return c;
    }

    /**
     * Turns a null lookup into ClassNotFoundException; the parent loader is never asked.
     */
    protected synchronized Class loadClass(String name, boolean resolve) throws ClassNotFoundException {
        Class c = findClassForName(name);
        if (c == null) {
            throw new ClassNotFoundException("Class " + name + " not found.");
        }
        if (resolve) {
            resolveClass(c);
        }
        return c;
    }

    private synchronized Class findClassForName(String name) {
        // A cached hit skips every loader.
        Class c = classNameToClassMap.get(name);
        if (c != null) {
            return c;
        }
        ClassLoader classLoader = classNameToClassLoaderMap.get(name);
        // The pinned loader is tried before the scan; if it fails, the pin is dropped and the miss
        // recorded, so the scan below skips that loader.
        if (classLoader != null) {
        	try{
        		Class c_ = classLoader.loadClass(name);
                Set<String> classNames = classLoaderToClassNamesMap.get(classLoader);
                classNames.add(name);
                classNameToClassMap.put(name, c_);
                return c_;
        	}
        	catch (ClassNotFoundException cnfe){
        		classNameToClassLoaderMap.remove(name);
        		Set<String> negativeClassNames = classLoaderToNegativeClassNamesMap.get(classLoader);
        		negativeClassNames.add(name);        		
        	}
        }
        // The scan runs in registration order: when loaders A and B can both load X, A's class is
        // returned and cached, and B is never asked.
        int n = classLoaders.size();
        for (int i = 0; i < n; ++i) {
            ClassLoader classLoader_ = classLoaders.get(i);
            HashSet<String> negativeClassNames = classLoaderToNegativeClassNamesMap.get(classLoader_);
            if (negativeClassNames != null && negativeClassNames.contains(name)) {
                continue;
            }
            try {
                Class c_ = classLoader_.loadClass(name);
                HashSet<String> classNames = classLoaderToClassNamesMap.get(classLoader_);
                if (classNames == null) {
                    classNames = new HashSet<String>();
                    classLoaderToClassNamesMap.put(classLoader_, classNames);
                }
                classNames.add(name);
                classNameToClassMap.put(name, c_);
                return c_;
            } catch (ClassNotFoundException cnfe) {
                // The failing loader gets the name in its miss set, so later lookups of that name
                // skip it.
                if (negativeClassNames == null) {
                    negativeClassNames = new HashSet<String>();
                    classLoaderToNegativeClassNamesMap.put(classLoader_, negativeClassNames);
                }
                negativeClassNames.add(name);
            }
        }
        // Null means every registered loader lacks the name or has already failed on it.
        return null;
    }

    /**
     * Each call opens a new stream from the cached URL, which the caller must close; an I/O
     * failure returns null, just as a missing resource does.
     */
    public synchronized InputStream getResourceAsStream(String name) {
        URL url = getResource(name);
        if (url == null) {
            return null;
        }
        InputStream inputStream = null;
        try {
            inputStream = url.openStream();
        } catch (IOException ioe) {
            return null;
        }
        return inputStream;
    }

    public synchronized URL getResource(String name) {
        URL url = findResourceForName(name);
        return url;
    }

    /**
     * Resources follow the class path without pins: the cache first, then an ordered scan with
     * per-loader miss sets.
     */
    private synchronized URL findResourceForName(String name) {
        URL url = resourceNameToURLMap.get(name);
        if (url != null) {
            return url;
        }
        int n = classLoaders.size();
        for (int i = 0; i < n; ++i) {
            ClassLoader classLoader = classLoaders.get(i);
            Set<String> negativeResourceNames = classLoaderToNegativeResourceNamesMap.get(classLoader);
            if (negativeResourceNames.contains(name)) {
                continue;
            }
            url = classLoader.getResource(name);
            if (url != null) {
                Set<String> resourceNames = classLoaderToResourceNamesMap.get(classLoader);
                resourceNames.add(name);
                resourceNameToURLMap.put(name, url);
                return url;
            }
            // Records the miss so this loader is skipped for that name until it is removed.
            negativeResourceNames.add(name);
        }
        return null;
    }

}
