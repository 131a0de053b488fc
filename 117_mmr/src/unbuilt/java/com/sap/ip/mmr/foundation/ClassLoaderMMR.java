package com.sap.ip.mmr.foundation;

import com.sap.ip.mmr.IConnection;
import com.sap.ip.mmr.IRepositoryClassLoader;
import com.sap.ip.mmr.Repository;
import com.sap.tc.logging.Location;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * The ClassLoaderMMR is a ClassLoader which loads classes and resources through the component class
 * loader of the connection, the thread context class loader, the class loader of this class, its own
 * jar or zip class path entries and finally the repository class loader.
 */
public class ClassLoaderMMR extends ClassLoader {
    /** Logging location of this class. */
    protected static final Location location =
        Utilities.getUtilities().getLocation(
            ClassLoaderMMR.classLoaderMMRClass == null
                ? ClassLoaderMMR.classLoaderMMRClass =
                    classForName("com.sap.ip.mmr.foundation.ClassLoaderMMR")
                : ClassLoaderMMR.classLoaderMMRClass);
            
	/** The java.utils.Set of class path entries */
	private Set classPaths;
	/** The java.utils.Map of cached loaded classes */
	private Map classesLoaded;
	/** Repository class loader */
	private IRepositoryClassLoader rcl;

	/** The current <code>IConnection</code> object. */
	private IConnection connection = null;


	/**
	 * Constructs the ClassLoaderMMR.
	 * 
	 * @param parent The ClassLoader that must be the superior ClassLoader.
	 */
	public ClassLoaderMMR(ClassLoader parent) {
		// Without a connection the component class loader step is skipped, and without a
		// repository class loader only the class path archives are searched.
		super(parent);
		classPaths = new HashSet();
		classesLoaded = new HashMap();
		connection = null;
	}

	/**
	 * Constructs the ClassLoaderMMR.
	 * 
	 * @param parent The ClassLoader that must be the superior ClassLoader.
	 * @param rcl The Repository class loader.
	 * @param connection The current connection.
	 */
	public ClassLoaderMMR(ClassLoader parent, IRepositoryClassLoader rcl, IConnection connection) {
		super(parent);
		classPaths = new HashSet();
		classesLoaded = new HashMap();
		this.rcl = rcl;
		this.connection = connection;
	}

	/**
	 * Adds the class path entries to the class path if not yet present in class path. In case
	 * of duplicate path no action is required.
	 *
	 * @param paths    <code>String</code> containing the class path entries.
	 */
	public void addClassPaths(String paths) {
		final String method = "addClassPaths(String paths)";
		location.infoT(
			method,
			MMRResourceAccessor.getInstance().getMessageText("2410"),
			new Object[] { paths });
		// Each entry goes through addClassPath, so empty entries and entries that are not existing
		// files are dropped there.
		List list = Utilities.getUtilities().splitClassPath(paths);
		Iterator iter = list.iterator();
		while (iter.hasNext()) {
			String path = (String) iter.next();
			addClassPath(path);
		}
	}

	/**
	 * Adds the class path entry to the class path if it is an existing file and not yet
	 * present in class path. In case of duplicate path no action is required.
	 *
	 * @param path    <code>String</code> containing the class path entry.
	 */
	public void addClassPath(String path) {
		// Null and empty entries are ignored without logging.
		if (path == null || path.length() < 1) return;
		final String method = "addClassPath(String path)";
		File f = new File(path);
		// Directories and missing files are never added; only existing regular files reach the
		// set.
		if (f.exists() && f.isFile()) {
		    location.infoT(
			        method,
			        MMRResourceAccessor.getInstance().getMessageText("2411"),
			        new Object[] { path });
			// The set keeps a duplicate string once, and its iteration order is not insertion
			// order, so the order in which archives are searched is unspecified.
			classPaths.add(path);
		}
	}

	/**
	 * Overrides the java.lang.ClassLoader method. The class is searched through the other
	 * class loaders, then in the cache and finally loaded from the own class path or the
	 * repository class loader.
	 */
	protected Class findClass(String className) throws ClassNotFoundException {
		final String method = "findClass(String className)";
		location.infoT("find class: " + className);
		Class result = null;
		// ComponentClassLoader
		if (connection != null && connection.getConnectionSpec().getComponentClassLoader() !=  null) {
			try {
				result = connection.getConnectionSpec().getComponentClassLoader().loadClass(className);
			} catch (Exception e) {
				result = null;
			}
			if (result != null) {
				location.infoT(className + " found by ComponentClassLoader " + connection.getConnectionSpec().getComponentClassLoader());
				return result;
			} 
		}
		// ThreadClassLoader
		ClassLoader clThread = Thread.currentThread().getContextClassLoader();
		// A context loader equal to this loader is skipped, since its loadClass would call back
		// into this findClass.
		if ((clThread != null)
			&& (!clThread.equals(this))) {
			try {
				result = clThread.loadClass(className);
			} catch (Exception e) {
				result = null;
			}
			if (result != null) {
				location.infoT(className + " found by ThreadClassLoader" + clThread);
				return result;
			} 
		}
		// this class's ClassLoader
		ClassLoader clClass = this.getClass().getClassLoader();
		// This step is skipped when the defining loader equals the context loader, because that
		// loader was already asked and failed.
		if ((clClass != null)
			&& (!clClass.equals(this))
			&& (!clClass.equals(clThread))) {
			try {
				result = clClass.loadClass(className);
			} catch (Exception e) {
				result = null;
			}
			if (result != null) {
				location.infoT(className + " found by this.getClass().ClassLoader" + clClass);
				return result;
			} 
		}
		// already loaded by this class loader
		result = (Class) classesLoaded.get(className);
		if (result != null) {
			location.infoT(className + " found in cache");
			return result;
		}
		// load from own class paths
		byte[] classData = loadClassData(className);
		if (classData == null) {
			location.infoT(className + " NOT found");
			// Thrown without a message, so the class name appears only in the log.
			throw new ClassNotFoundException();
		}
		result = defineClass(className, classData, 0, classData.length);
		if (result == null) {
			throw new ClassFormatError();
		}
		location.infoT(className + " found by " + this);
		// The class is linked before it is cached, so every class returned from the map is already
		// linked.
		resolveClass(result);
		classesLoaded.put(className, result);
		location.infoT(
			method,
			MMRResourceAccessor.getInstance().getMessageText("2416"),
			new Object[] { className });
		return result;
	}

	/**
	 * Converts the given java.io.InputStream into a byte[] object.
	 *
	 * @param is  java.io.InputStream object to be converted
	 * @return    byte[] reference containing the content of the java.io.InputStream. The
	 *            InputStream will be closed and <b>null</b> is returned in error cases. 
	 */
	public byte[] getBytesOfInputStream(InputStream is) {
		final String method = "getBytesOfInputStream(InputStream is)";
		byte[] bytes = null;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try {
			byte data[] = new byte[4096];
			int n = 0;
			// The loop ends only when read returns -1; a read of 0 bytes keeps looping. For
			// example, a 10000-byte stream is read as 4096, 4096 and 1808 bytes, and then -1.
			while (n >= 0) {
				n = is.read(data, 0, data.length);
				if (n > 0)
					baos.write(data, 0, n);
			}
			bytes = baos.toByteArray();
		} catch (IOException e) {
			// On a read error the partial data is discarded and null is returned.
			bytes = null;
			Repository.category.errorT(location, method, e.toString());
		} finally {
			// close InputStream
			try {
				// The caller's stream is closed on success as well as on failure.
				is.close();
				baos.close();
			} catch (IOException e) {
				Repository.category.errorT(location, e.toString());
			}
		}
		return bytes;
	}

	/**
	 * Loads the class data of the given class name. The jar and zip files of the own
	 * class path and then the repository class loader are considered.
	 *
	 * @param name  name of the class to be loaded
	 * @return    byte[] reference containing the type data, or <b>null</b> if the
	 *            type was not found.  
	 */
	private byte[] loadClassData(String name) {
		final String method = "loadClassData(String name)";
		JarFile jarFile = null;
		JarEntry je = null;
		byte[] data = null;
		Iterator iter = classPaths.iterator();
		// The search stops at the first archive that has the entry, even if reading its data
		// failed; then only the repository class loader is tried.
		while (iter.hasNext() && (je == null)) {
			String path = (String) iter.next();
			// This is a substring test, so a path such as "a.jar.bak" is also opened.
			if (path.indexOf(".jar") < 0 && path.indexOf(".zip") < 0) continue;
			try {
				jarFile = new JarFile(path);
			} catch (IOException e) {
				Repository.getCategory().errorT(
					location,
					method,
					MMRResourceAccessor.getInstance().getMessageText("2417"),
					new Object[] { path });
				// An archive that cannot be opened is logged and skipped.
				jarFile = null;
			}
			if (jarFile != null) {
				// search for file in jar file
				je = jarFile.getJarEntry(name.replace('.', '/') + ".class");
				if (je == null) {
					location.infoT(
						method,
						MMRResourceAccessor.getInstance().getMessageText("2418"),
						new Object[] { name, path });
				} else {
					// read class/resource data from jar file
					try {
						// The entry is read completely before the archive is closed below.
						data = getBytesOfInputStream(jarFile.getInputStream(je));
					} catch (IOException e) {
						location.errorT(
							method,
							MMRResourceAccessor.getInstance().getMessageText("0003"),
							new Object[] { e.toString()});
					}
				}
				try {
					jarFile.close();
				} catch (IOException e) {
					Repository.getCategory().errorT(location, method, e.toString());
				}
			}
		}
		if ((data == null) && (rcl != null)) {
			// This step is reached only when no archive produced data, and it searches all
			// workspaces of the repository class loader.
			data = rcl.loadJavaClass(name, rcl.getWorkspaces());
		}
		return data;
	}

	/**
	 * Overrides the Java default implementation to retrieve all resources in a single 
	 * Enumeration object. The resources are collected from the other class loaders and
	 * from the jar files of the own class path.
	 *
	 * @param      name the resource name.
     * @return     an enumeration of URLs for the resources.
     */
    protected final Enumeration findResources(String name){
		final String method = "findResources(String name)";
		// Matches from every source are collected, and duplicates are not removed.
		Vector v = new Vector();
		Enumeration enumeration = null;
		// ComponentClassLoader
		if (connection != null && connection.getConnectionSpec().getComponentClassLoader() !=  null
			&& !connection.getConnectionSpec().getComponentClassLoader().equals(this)) {
			try {
				enumeration = connection.getConnectionSpec().getComponentClassLoader().getResources(name);
			} catch (Exception e) {
				enumeration = null;
			}
			if (enumeration != null) {
				while (enumeration.hasMoreElements()) {
					v.add(enumeration.nextElement());
				}
				enumeration = null;
			} 
		}
		// ThreadClassLoader
		ClassLoader clThread = Thread.currentThread().getContextClassLoader();
		if ((clThread != null)
			&& (!clThread.equals(this))) {
			try {
				enumeration = clThread.getResources(name);
			} catch (Exception e) {
				enumeration = null;
			}
			if (enumeration != null) {
				while (enumeration.hasMoreElements()) {
					v.add(enumeration.nextElement());
				}
				enumeration = null;
			} 
		}
		// this class's ClassLoader
		ClassLoader clClass = this.getClass().getClassLoader();
		if ((clClass != null)
			&& (!clClass.equals(this))
			&& (!clClass.equals(clThread))) {
			try {
				enumeration = clClass.getResources(name);
			} catch (Exception e) {
				enumeration = null;
			}
			if (enumeration != null) {
				while (enumeration.hasMoreElements()) {
					v.add(enumeration.nextElement());
				}
				enumeration = null;
			} 
		}
		// load from own class paths
		JarFile jarFile = null;
		JarEntry je = null;
		Iterator iter = classPaths.iterator();
		// Unlike loadClassData, every existing file is opened here, not only ".jar" and ".zip"
		// paths; a file that is not an archive fails and is logged.
		while (iter.hasNext()) {
			String path = (String) iter.next();
			try {
				File f = new File(path);
				if (f.exists() && f.isFile()) {
					jarFile = new JarFile(f);
				}
			} catch (IOException e) {
				location.errorT(
					method,
					MMRResourceAccessor.getInstance().getMessageText("0003"), 
					new Object[] { e.toString()});
				jarFile = null;
			}
			if (jarFile != null) {
				// search for file in jar file
				je = jarFile.getJarEntry(name);
				if (je != null) {
					URL url = null;
					try {
						// For example, archive "/lib/a.jar" and entry "conf/x.xml" give the URL
						// jar:file:/lib/a.jar!/conf/x.xml.
						url = new URL("jar:" + new File(jarFile.getName()).toURI().toURL() + "!/" + je.getName());
						v.add(url);
					} catch (MalformedURLException e) {
						location.errorT(
							method,
							MMRResourceAccessor.getInstance().getMessageText("0003"), 
							new Object[] { e.toString()});
					}
				}
				try {
					jarFile.close();
				} catch (IOException e) {
					Repository.getCategory().errorT(location, method, e.toString());
				}
			}
		}
		// An empty enumeration is returned when nothing is found, never null.
		return v.elements();
    }
    
	/**
	 * Overrides the Java default implementation with the following resource loading chain:
	 * 0. java.lang.ClassLoader.getResourceAsStream
	 * 1. the component class loader of the connection
	 * 2. Thread.currentThread().getContextClassLoader()
	 * 3. this.getClass().getClassLoader() 
	 * 4. Search for the resource in own class path's jars.
	 * 
	 * @param name the resource name.
     * @return the input stream for reading the resource, or <b>null</b> if
     *      the resource could not be found.
     */
    public InputStream getResourceAsStream(String name){
		final String method = "getResourceAsStream(String name)";
		// The superclass asks the parent chain and then findResource before the steps below.
		InputStream is = super.getResourceAsStream(name);
		location.infoT(
			method, 
			MMRResourceAccessor.getInstance().getMessageText("2419"), 
			new Object[] { name });
		// The parent is excluded below because the superclass call has already searched it.
		ClassLoader parent = this.getParent();
		// ComponentClassLoader
		if (is == null && connection != null && connection.getConnectionSpec().getComponentClassLoader() !=  null
				&& !connection.getConnectionSpec().getComponentClassLoader().equals(this)
								&& !connection.getConnectionSpec().getComponentClassLoader().equals(parent)) {
			try {
				is = connection.getConnectionSpec().getComponentClassLoader().getResourceAsStream(name);
			} catch (Exception e) {
				is = null;
			}
		}
		// ThreadClassLoader
		ClassLoader clThread = Thread.currentThread().getContextClassLoader();
    	// Each later step runs only while no stream has been found.
    	if (is == null && clThread != null 
	    			&& !clThread.equals(this)
	    	  					&& !clThread.equals(parent)) {
			try {
				is = clThread.getResourceAsStream(name);
			} catch (Exception e) {
				is = null;
			}
    	}
		// this class's ClassLoader
		ClassLoader clClass = this.getClass().getClassLoader();
    	if (is == null && clClass != null 
    	    && !clClass.equals(this)
    	    		&& !clClass.equals(parent)
    	    			&& !clClass.equals(clThread)) {
			try {
				is = clClass.getResourceAsStream(name);
			} catch (Exception e) {
				is = null;
			}
    	}
		if (is == null) {
			// search in own local jars if any
			JarFile jarFile = null;
			JarEntry je = null;
			Iterator iter = classPaths.iterator();
			// The search stops at the first archive that contains the entry.
			while (iter.hasNext() && (je == null)) {
				String path = (String) iter.next();
				// seek resource in all entries of classpath
				try {
					File f = new File(path);
					if (f.exists() && f.isFile()) {
						jarFile = new JarFile(f);
					}
				} catch (IOException e) {
					location.errorT(
						method,
						MMRResourceAccessor.getInstance().getMessageText("0003"), 
						new Object[] { e.toString()});
					jarFile = null;
				}
				if (jarFile != null) {
					// search for file in jar file
					je = jarFile.getJarEntry(name);
					if (je != null) {
						location.infoT(
							method, 
							MMRResourceAccessor.getInstance().getMessageText("2419"), 
							new Object[] { name, jarFile.getName() });
						try {
							// The entry is copied into memory so the returned stream stays
							// readable after the archive is closed below.
							InputStream entryStream = jarFile.getInputStream(je);
							byte[] bytes = new byte[1024];
							ByteArrayOutputStream bos = new ByteArrayOutputStream();
							int n = 0;
							do {
								n = entryStream.read(bytes);
								if (n > 0) {
									bos.write(bytes, 0, n); 		
								}										
							} while (n > 0);
							is = new ByteArrayInputStream(bos.toByteArray());
							entryStream.close();
						} catch (IOException e) {
							Repository.category.errorT(location, e.toString());
						}
					} 
					try {
						jarFile.close();
					} catch (IOException e) {
						Repository.getCategory().errorT(location, method, e.toString());
					}
				}
			}
		}
		// Null is returned when no source has the resource.
		return is;
    }


	/**
	 * Adapter method for Class.forName(). It throws an NoClassDefFoundError instead
	 * of a checked ClassNotFoundException.
	 *
	 * @param className  name of the searched class
	 * @return   class object if loaded
	 * @throws   NoClassDefFoundError if the class is not found
	 */
	static Class classForName(String className) {
		// Converts the checked exception to an error so the method can be used in the static
		// initializer of location, which cannot throw checked exceptions.
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/** java.lang.Class instance of ClassLoaderMMR */
	static Class classLoaderMMRClass;

}
