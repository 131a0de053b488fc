/*
 * A class loader that first asks the loader of its own class and otherwise reads class bytes from
 * files under a single directory. Each dotted segment of a class name maps to a subdirectory and
 * the last one to a .class file. getResourceAsStream opens files directly under that directory,
 * while the URL-based lookups only log the name and return null.
 */
package com.sap.ip.me.mdk.duringDevelopmentUtil;

import com.sap.ip.me.mdk.util.Stream;
import com.sap.ip.me.mdk.util.Strings;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.StringTokenizer;

public class SimpleOneDirClassLoader extends ClassLoader {

	private File fromDir;
  /**
   * The loader that loaded this class, taken from a Class object cached in a static field; it is
   * kept apart from the parent given to the superclass, which the implicit super() call sets to
   * the system class loader.
   */
  private ClassLoader parent;
  
	public SimpleOneDirClassLoader(File fromDir) {
		this.fromDir = fromDir;
    // The first construction fills the static cache and later ones reuse it.
    this.parent = (simpleOneDirClassLoaderClass == null ? 
                     (simpleOneDirClassLoaderClass = classForName("com.sap.ip.me.mdk.duringDevelopmentUtil.SimpleOneDirClassLoader")) :
                   simpleOneDirClassLoaderClass).getClassLoader();
	}
  
  // Parent first, then the own directory
  public Class loadClass(String className) throws ClassNotFoundException {
    try {
      return parent.loadClass(className);
    } catch(ClassNotFoundException x) {
      
    }
    // Reached only when the parent throws ClassNotFoundException; the parent's exception is
    // discarded.
    return findClass(className);
  }

	public Class findClass(String className) throws ClassNotFoundException {
		byte[] classData = loadClassData(className);
    // A ClassNotFoundException from loadClassData passes straight to the caller.
    return defineClass(className, classData, 0, classData.length);
	}
  
  // Resolves the dotted class name to a path below fromDir, the last part as .class file
  private byte[] loadClassData(String className) throws ClassNotFoundException {
    try {
      StringTokenizer st = new StringTokenizer(className, ".");
      String lastName = "";
      File theFile = fromDir;
      // For "a.b.C" under dir D, D/a and D/a/b are taken as entries, then D/a/b/C is missing, so
      // D/a/b/C.class is used if it is a plain file. An existing entry named exactly after a
      // segment wins over the .class form.
      while (st.hasMoreTokens()) {
        String child = st.nextToken();
        File newSubFile = new File(theFile, child);
        if (! newSubFile.exists()) {
          newSubFile = new File(theFile, child + ".class");
          if(newSubFile.exists() && ! newSubFile.isDirectory())
            theFile = newSubFile;
          else throw new ClassNotFoundException(className);
        } else theFile = newSubFile;
      }
      FileInputStream fis = new FileInputStream(theFile);
      ByteArrayOutputStream baos = new ByteArrayOutputStream();

      Stream.copyStream(fis, baos);
      
      return baos.toByteArray();
    } catch(IOException x) {
      // Covers an unreadable file and a last segment that names a directory, since opening a
      // directory as a stream throws FileNotFoundException.
      throw new ClassNotFoundException(className);
    }
  }
  
  
  public InputStream getResourceAsStream(String name) {
    try {
      // The name is resolved under fromDir with no parent lookup; a missing file gives null.
      return new FileInputStream(new File(fromDir, name));
    } catch(FileNotFoundException x) {
      return null;
    }
  }


	/**
	 * Always null after logging, so callers that look up resources by URL get nothing from this
	 * loader.
	 */
	public URL getResource(String name) {
		Strings.logging("getResource " + name);
		return null;
	}

	protected Enumeration findResources(String name) throws IOException {
		Strings.logging("findResources " + name);
		return null;
	}

	protected URL findResource(String name) {
		Strings.logging("findResource " + name);
		return null;
	}

  static Class simpleOneDirClassLoaderClass;

  static Class classForName(String name) {
    try {
      return Class.forName(name);
    } catch(ClassNotFoundException x) {
      // Turns the checked exception into an error so the lookup can be used inside the
      // constructor's expression.
      throw new NoClassDefFoundError(x.getMessage());
    }
  }
}
