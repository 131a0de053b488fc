package com.sap.ip.mmr.foundation;

import com.sap.ip.mmr.IConnection;
import com.sap.ip.mmr.IRepositoryClassLoader;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.persistence.IWorkspace;
import com.sap.tc.logging.Location;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Vector;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * ClassLoaderMMR is used to dynamically load classes from a jar or zip file
 * 
 */
public class ClassLoaderMMR extends ClassLoader {

    protected static final Location location = 
        Utilities.getUtilities().getLocation(ClassLoaderMMR.class);

    // Paths of jar and zip files
    private Set classPaths = new HashSet();
    private IConnection connection;
    private IRepositoryClassLoader rcl;
    /**
     * println writes to standard output only while this is true.
     */
    private boolean       debugMode = false;

    private void println(String s) {
      if (debugMode) {
        System.out.println(s);
      }
    }


    /**
     * Without a connection and rcl, lookups skip the connection loaders and the repository class
     * loader.
     */
    public ClassLoaderMMR(ClassLoader parent) {
        super(parent);
    }

    /**
     * rcl and connection may be null. rcl null means class data comes only from the jar and zip
     * paths. connection null skips the workspace class loaders.
     */
    public ClassLoaderMMR(ClassLoader parent, IRepositoryClassLoader rcl, IConnection connection) {
        super(parent);
        this.rcl        = rcl;
        this.connection = connection;
    }

    /**
     * Adds the given paths to the list of jar and zip files which should be searched
     * for classes and resources.
     * 
     * @param paths  		A list of paths to jar and zip files
     */
    public void addClassPaths(String paths) {
        final String method = "addClassPaths(String paths)";
        location.debugT(method, MMRResourceAccessor.getInstance().getMessageText("2410"), new Object[] {paths});                

        // Each part goes through addClassPath, which decides whether it is kept.
        List list = UtilitiesInternal.getUtilitiesInternal().splitClassPath(paths);

        String   path;
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
          path = (String) iter.next();
          addClassPath(path);
        }
    }

    /**
     * Adds the given path to the list of jar and zip files which should be searched
     * for classes and resources.
     * 
     * @param path  		A path to a jar or zip file.
     */
    public void addClassPath(String path) {
        // Null and empty paths are ignored.
        if (path == null || path.length()<1) {
            return;
        }

        final String method = "addClassPath(String path)";

        File f = new File(path);
        // Only existing regular files are kept, and directories or missing paths are dropped
        // silently. Because classPaths is a Set, a repeated path is stored once.
        if (f.exists() && f.isFile()) {
            location.debugT(method, MMRResourceAccessor.getInstance().getMessageText("2411"), new Object[] {path});                
            classPaths.add(path);
        }
    }

    /**
     * findClass() is called by the ClassLoader logic in case a class is not found by the parent class loader.
     * In this case, the class loaders from the connection, the context class loader of the current thread
     * and the class loader of this class are used to try to load the class.
     * If this also fails, the class data is loaded from the jar and zip files or from the repository class loader.
     * @param className  		The fully qualified class-name
     * @return              The class
     */
    protected Class findClass(String className) throws ClassNotFoundException {
        final String method = "findClass(String className)";

        Class    result = null;

        location.debugT(method, MMRResourceAccessor.getInstance().getMessageText("2412"), new Object[] {className});                

        // Second step: try to load the class through the class loaders from the connection.
        if (connection != null) {
          // Workspace loaders are tried in order, and the first hit wins. This loader is skipped
          // so that the lookup cannot re-enter itself. Any exception just moves on to the next
          // source.
          Iterator iter = this.getClassLoaders(connection).iterator();
          while (iter.hasNext() && result == null) {
            ClassLoader loader = (ClassLoader) iter.next();
            if (!loader.equals(this)) {
              try {
                result = loader.loadClass(className);
              }
              catch (Exception ex) {
                result = null;
              }
              if (result != null) {
                location.debugT(method, MMRResourceAccessor.getInstance().getMessageText("2413"), new Object[] {className});                
                println("[ClassLoaderMMR] found "+className+" using "+loader);
              }
            }
          }
        }

        ClassLoader clThread = Thread.currentThread().getContextClassLoader();
        // The context loader is skipped when it is this loader; otherwise loadClass would call
        // back into findClass.
        if ( result == null && clThread != null && !clThread.equals(this)) {
            println("[ClassLoaderMMR] findClass using clThread="+clThread);
            try {
              result = clThread.loadClass(className);
            }
            catch (Exception ex) {
              result = null;
            }
            if (result!=null) {
              location.debugT(method, MMRResourceAccessor.getInstance().getMessageText("2413"), new Object[] {className});                
              println("[ClassLoaderMMR] found "+className+" using "+clThread);
            }
        }

        // This is the loader that loaded ClassLoaderMMR itself, which is the last delegate tried
        // before the own sources.
        ClassLoader clClass  = getClass().getClassLoader();
        if ( result == null && clClass != null  && !clClass.equals(this)) {
            println("[ClassLoaderMMR] findClass using clClass="+clClass);
            try {
              result = clClass.loadClass(className);
            }
            catch (Exception ex) {
              result = null;
            }
            if (result!=null) {
              location.debugT(method, MMRResourceAccessor.getInstance().getMessageText("2413"), new Object[] {className});                
              println("[ClassLoaderMMR] found "+className+" using "+clClass); 
            }
        }
        
        // Third step: try to load the class from jar and zip files ...
        if (result == null) {
            // Only classes read from the jar/zip paths or from rcl are defined by this loader.
            // Classes found by the delegates keep their own defining loader.
            byte[] classData = loadClassData(className);
            
            if (classData == null) {
                println("[ClassLoaderMMR] NOT found "+className+" by "+this);
                // Thrown when no delegate, jar or repository class loader supplies the class.
                throw new ClassNotFoundException(className);
            }
            
            result = defineClass(className, classData, 0, classData.length);
        }
        
        if (result == null) {
        	throw new java.lang.ClassFormatError();
        }
        
        println("[ClassLoaderMMR] found "+className+" using own="+this);
        
        // Resolution is also applied to classes obtained from the delegate loaders.
        resolveClass(result);

        location.debugT(method, MMRResourceAccessor.getInstance().getMessageText("2416"), new Object[] {className});                
        return result;
    }

    /** 
     * Loads the class-files from the defined zip-files based on the given class-name. 
     * The given class-name must be a fully qualified class-name.
     * @param  name  fully qualified class-name of the class-file which should be loaded 
     * @return byte[] byte representation of the class 
     */
    private byte[] loadClassData(String name) {
        final String method = "loadClassData(String name)";
        byte[] data = null;

        // The loop stops at the first path that yields data. HashSet order is unspecified, so if
        // several archives hold the same class, which one is used is not fixed.
        for (Iterator iter = classPaths.iterator(); iter.hasNext() && data == null;) {
            String path = (String) iter.next();
            // This is a substring test: only paths containing ".jar" or ".zip" somewhere are
            // opened.
            if (path.indexOf(".jar") < 0  && path.indexOf(".zip") < 0) {
                continue;
            }
            JarFile jarFile = null;
            try {
                try {
                    jarFile = new JarFile(path);
                    
                    if (jarFile != null) {
                        // For example, "com.x.Foo" becomes "com/x/Foo.class" and "a.B$C" becomes
                        // "a/B$C.class".
                        String jarEntryName = name.replace('.','/') + ".class";
                        JarEntry je = jarFile.getJarEntry(jarEntryName);
                        if (je == null) {
                            location.debugT(method, MMRResourceAccessor.getInstance().getMessageText("2418"), new Object[] {jarEntryName, path});                
                        }
                        else {
                            try {
                                data = Utilities.getUtilities().getBytesOfInputStream(jarFile.getInputStream(je));
                            }
                            catch (IOException ioe) {
                                location.errorT(method, MMRResourceAccessor.getInstance().getMessageText("0003"), new Object[] {ioe.toString()});
                            }
                        }
                    }
                }
                catch (IOException  ioe) {
                    // An archive that cannot be opened is logged, and the next path is tried.
                    Repository.getCategory().errorT(location, method, MMRResourceAccessor.getInstance().getMessageText("2417"), new Object[] {path});                
                }
            }
            finally {       
                // Every archive is closed after each lookup and reopened on the next one, so no
                // file handle is held between calls.
                if (jarFile != null) {
                    try {
                        jarFile.close();
                    }
                    catch (IOException ioe) {
                        Repository.getCategory().errorT(location, method, ioe.toString());
                    }
                }
            }
        }    

        // The repository class loader is asked only when no archive supplied the class.
        if (data == null && rcl != null) {
          data = rcl.loadJavaClass(name, rcl.getWorkspaces());
        }
        
        return data;
    }
    
  /**
   * Returns all classloader which has a resource defined by path {@code name}.
   * @param name Path of resource to look for.
   * @return List of class loader objects.
   */
  public final List getClassLoadersWithResource(String name) {

    // The order is workspace loaders, then the context loader, then this class's loader. This
    // loader's own jar paths are not checked, and lookup errors are ignored.
    List classLoaders = new ArrayList();
    
    if (connection != null) {
      Iterator iter = this.getClassLoaders(connection).iterator();
      while (iter.hasNext()) {
        ClassLoader loader = (ClassLoader) iter.next();
        if (!loader.equals(this)) {
          try {
            Enumeration enumeration = loader.getResources(name);

            if (enumeration != null  && enumeration.hasMoreElements()) {
              classLoaders.add(loader);
            }
          }
          catch (Exception ex) {
          }
        }
      }
    }

    ClassLoader clThread = Thread.currentThread().getContextClassLoader();
    if (clThread != null && !clThread.equals(this)) {
        try {
            Enumeration enumeration = clThread.getResources(name);
  
            if (enumeration != null  && enumeration.hasMoreElements()) {
              classLoaders.add(clThread);
            }
        }
        catch (Exception ex) {
        }
    }
    
    ClassLoader clClass = getClass().getClassLoader();
    if (clClass != null && !clClass.equals(this)) {
        try {
            Enumeration enumeration = clClass.getResources(name);
  
            if (enumeration != null  && enumeration.hasMoreElements()) {
              classLoaders.add(clClass);
            }
        }
        catch (Exception ex) {
        }
    }

    return classLoaders;
  }

  
    /**
     * Finds all the resources of the given name through the class loaders from the connection,
     * the context class loader, the class loader of this class and the set of zip and jar files
     * defined in the classLoader.
     * @param name Name of the resource to be searched.
     */
    protected final Enumeration findResources(String name) {
        final String method = "findResources(String name)";
        // Unlike getResourceAsStream, all sources are collected without stopping at the first hit.
        // The same resource may therefore appear more than once.
        Vector v = new Vector();

        Enumeration enumeration = null;

        //Second: Try to load the resources through the class loaders from the connection.
        if (connection != null) {
          Iterator iter = this.getClassLoaders(connection).iterator();
          while (iter.hasNext()) {
            ClassLoader loader = (ClassLoader) iter.next();
            if (!loader.equals(this)) {
              try {
                enumeration = loader.getResources(name);
              }
              catch (Exception ex) {
                enumeration = null;
              }
              if (enumeration != null) {
                while (enumeration.hasMoreElements()) {
                  v.add(enumeration.nextElement());
                }
                enumeration = null;
              }
            }
          }
        }

        ClassLoader clThread = Thread.currentThread().getContextClassLoader();
        if (clThread != null && !clThread.equals(this)) {
            try {
              enumeration = clThread.getResources(name);
            }
            catch (Exception ex) {
              enumeration = null;
            }
            if (enumeration!=null) {
              while (enumeration.hasMoreElements()) {
                v.add(enumeration.nextElement());
              }
              enumeration = null;
            }
        }

        ClassLoader clClass = getClass().getClassLoader();
        if (clClass != null && !clClass.equals(this)) {
            try {
              enumeration = clClass.getResources(name);
            }
            catch (Exception ex) {
              enumeration = null;
            }
            if (enumeration!=null) {
              while (enumeration.hasMoreElements()) {
                v.add(enumeration.nextElement());
              }
              enumeration = null;
            }
        }
        
        // Third step: try to load the resources from jar and zip files ...
        JarFile jarFile = null;
        JarEntry je     = null;
        // Paths that fail to open are logged and skipped.
        for (Iterator iter = classPaths.iterator(); iter.hasNext();) {
            String path = (String) iter.next();
            
            try {
                File f = new File(path);
                if (f.exists() && f.isFile()) {
                    jarFile = new JarFile(f);
                }
            }
            catch  (IOException ioe) {
                location.errorT(method, MMRResourceAccessor.getInstance().getMessageText("0003"), new Object[] {ioe.toString()});
                jarFile = null;
            }
        
            if (jarFile != null) {
                // The name is used directly as the entry name, so it must be slash-separated and
                // have no leading slash.
                je =  jarFile.getJarEntry(name);
                if (je != null) {
                    URL url = null;
                    try {
                        // The URL has protocol jar and the form "jar:<archive file URL>!/<entry>",
                        // for example "jar:file:/lib/a.jar!/x/y.txt".
                        url = new URL("jar:" + new File(jarFile.getName()).toURI().toURL().toExternalForm() + "!/" + je.getName());
                        v.add(url);
                    }
                    catch (MalformedURLException e) {
                        location.errorT(method, MMRResourceAccessor.getInstance().getMessageText("0003"), new Object[] {e.toString()});
                    }
                }
                try {
                    jarFile.close();
                }
                catch (IOException ioe) {
                    Repository.getCategory().errorT(location, method, ioe.toString());
                }
            }
        }    
        return v.elements();
    }

    /**
     * First: the resource is looked up by the standard lookup of this class loader.
     * Second: the class loaders from the connection are used to obtain the resource.
     * If they fail, the context class loader of the current thread and the class loader
     * of the class are used, unless they are this class loader or its parent.
     * Third: All jar- and zip-file from the list of jar- and zip-files are looked 
     * up for entries that fit to the given resource.
     * @param name (full-qualified) name of the resource
     */
      
    public InputStream getResourceAsStream(String name) {
      final String method = "getResourceAsStream(String name)";

      // This is the standard lookup: the parent chain first, then findResource.
      InputStream is = super.getResourceAsStream(name);
      
      location.debugT(method, MMRResourceAccessor.getInstance().getMessageText("2419"), new Object[] {name});
      
      // Second step: try to load the resource through the class loaders from the connection.
      if (is == null && connection != null) {
        Iterator iter = this.getClassLoaders(connection).iterator();
        while (iter.hasNext() && is == null) {
          ClassLoader loader = (ClassLoader) iter.next();
          if (!loader.equals(this)) {
            try {
              is = loader.getResourceAsStream(name);
            }
            catch (Exception ex) {
              is = null;
            }
          }
        }
      } 


      ClassLoader parent = getParent();
      ClassLoader clThread = Thread.currentThread().getContextClassLoader();
      // The parent was already searched by super.getResourceAsStream, so it is not asked again.
      if (is == null && clThread != null && !clThread.equals(this) && !clThread.equals(parent)) {
          try {
            is  = clThread.getResourceAsStream(name);
          }
          catch (Exception ex) {
            is  = null;
          }
      }

      ClassLoader clClass = getClass().getClassLoader();
      if (is == null && clClass != null && !clClass.equals(this) && !clClass.equals(parent)) {
          try {
            is  = clClass.getResourceAsStream(name);
          }
          catch (Exception ex) {
            is  = null;
          }
      }


      // Third step: try to load the resources from jar and zip files ...
      if (is == null) {
              JarFile jarFile = null;
              JarEntry je     = null;
              // The search stops once an entry with the name has been found in an archive.
              for (Iterator iter = classPaths.iterator(); iter.hasNext() && je == null;) {
                  String path = (String) iter.next();
                  try {
                      File f = new File(path);
                      if (f.exists() && f.isFile()) {
                          jarFile = new JarFile(f);
                      }
                  }
                  catch  (IOException ioe) {
                      location.errorT(method, MMRResourceAccessor.getInstance().getMessageText("0003"), new Object[] {ioe.toString()});
                      jarFile = null;
                  }
              
                  if (jarFile != null) {
                      je =  jarFile.getJarEntry(name);
                      if (je != null) {
                          location.debugT(method, MMRResourceAccessor.getInstance().getMessageText("2419"), new Object[] {name, jarFile.getName()});
                          try {
                              InputStream entryStream = jarFile.getInputStream(je);
                              // The entry is copied fully into memory so that the archive can be
                              // closed before the stream is returned. The returned stream does not
                              // depend on the archive.
                              byte[] bytes = new byte[1024];
  
                               // Read all bytes from jar
                              ByteArrayOutputStream baos = new ByteArrayOutputStream();
                              int n = 0;
                              do {
                                  n = entryStream.read(bytes);
                                  if (n > 0) {
                                      baos.write(bytes, 0, n);
                                  }
                              } while (n > 0);
  
                              is = new ByteArrayInputStream(baos.toByteArray());
                              entryStream.close();
                          }
                          catch (IOException ex) {
                              Repository.category.errorT(location, ex.toString());
                          }
                      }
                      try {
                          jarFile.close();
                      }
                      catch (IOException ioe) {
                          Repository.getCategory().errorT(location, method, ioe.toString());
                      }
                  }
              }    
      }
      return is;
    }

  /**
   * Collects the loaders stored under "CLASS_LOADER" in class-loader workspaces of the connection
   * spec, in workspace order, and skips null entries. The list is rebuilt on every lookup.
   */
  private List getClassLoaders(IConnection con) {
    List list = new ArrayList();

    Iterator iter = con.getConnectionSpec().getWorkspaces().iterator();
    while (iter.hasNext()) {
      IWorkspace w = (IWorkspace) iter.next();
      if (w.getType().equals(IWorkspace.WORKSPACE_TYPE_CLASS_LOADER)) {
        ClassLoader cl = (ClassLoader) w.getProperties().get("CLASS_LOADER");
        if (cl != null) {
          list.add(cl);
        }
      }
    }
    return list;
  }
  
}
