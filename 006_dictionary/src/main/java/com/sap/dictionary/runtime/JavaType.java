package com.sap.dictionary.runtime;

import com.sap.dictionary.types.services.IBackendConversionRule;
import com.sap.typeservices.IClassLoaderHandle;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.Locale;

/**
 * Name and loader handle are serialized; the Class is transient and resolved again through the
 * loader when first requested.
 */
public class JavaType implements IDataType, Serializable {

  private static final long serialVersionUID = 6525770118568594063L;

  /**
   * Provide a new scalar data type which corresponds to the given class name in the class loader identified by theClassLoaderHandle.
   * 
   * @param theClassLoaderHandle class loader for the class under consideration
   * @param theClassName the name of the class this type is built from
   * @param theLocale locale of the returned data type (may be null)
   * @throws DdException if class name is unknown or invalid
   */
  public static IScalarType createScalarType(IClassLoaderHandle theClassLoaderHandle,
                                             String theClassName,
                                             Locale theLocale) throws DdException {
    try {
      // Only ClassNotFoundException is wrapped; other failures while loading pass through
      // unchanged.
      return new JavaScalarType(theClassLoaderHandle, theClassName, theLocale);
    } catch (ClassNotFoundException e) {
      throw new DdException("could not create java type '" + theClassName + '\'', e);
    }
  }
  
  /**
   * Provide a new scalar data type which corresponds to the given class name in the class loader identified by theClassLoaderHandle.
   * The default locale is used.
   * 
   * @param theClassLoaderHandle class loader for the class under consideration
   * @param theClassName the name of the class this type is built from
   * @throws DdException if class name is unknown or invalid
   */
  public static IScalarType createScalarType(IClassLoaderHandle theClassLoaderHandle,
                                             String theClassName) throws DdException {
    return createScalarType(theClassLoaderHandle, theClassName, Locale.getDefault());
  }
  
  /**
   * The class is resolved right away, so an unknown name fails in the constructor.
   */
  public JavaType(IClassLoaderHandle theClassLoaderHandle, String theClassName) throws ClassNotFoundException {
    classLoaderHandle = theClassLoaderHandle;
    className = theClassName;
    retrieveClass();
  }

  /**
   * No loader handle is kept here, so only the class given is known.
   */
  public JavaType(Class theAssociatedClass) {
    _associatedClass = theAssociatedClass;
    className = _associatedClass.getName();
    classLoaderHandle = null;
  }

  /**
   * Retrieve the fully qualified name of the class this data type is related to. This is the name of the class as defined by
   * Class.getName()
   * 
   * @return the class name
   */
  public final String getName() {
    return className;
  }

  /**
   * @see IDataType#getLocalName()
   */
  public final String getLocalName() {
    return StringUtil.getUnqualifiedClassName(className);
  }

  /**
   * @see IDataType#getPrefix()
   */
  public final String getPrefix() {
    return StringUtil.getPackageName(className);
  }

  /**
   * @see IDataType#getBackendName()
   */
  public final String getBackendName() {
    return null;
  }

  /**
   * The locale given to createScalarType is not used here; this always returns the JVM default.
   */
  public Locale getLocale() {
    return Locale.getDefault();
  }

  /** @see IDataType#getAssociatedClass() */
  public final Class getAssociatedClass() {
    // After deserialization the transient class is null and is loaded again here, and a lookup
    // failure becomes a DdRuntimeException.
    if (_associatedClass == null) {
      try {
        retrieveClass();
      } catch (ClassNotFoundException e) {
        throw new DdRuntimeException(ExType.CLASS_NOT_FOUND, e, null);
      }
    }

    return _associatedClass;
  }

  public final boolean isModifyAllowed() {
    return false;
  }

  /** @see IDataType#isSimpleType() */
  public final boolean isSimpleType() {
    return false;
  }

  /** @see IDataType#isStructure() */
  public final boolean isStructure() {
    return false;
  }

  /** @see IDataType#isCoreComponentType() */
  public final boolean isCoreComponentType() {
    return false;
  }

  /**
   * Retrieve the fully qualified name of the class this data type is related to. This is the name of the class as defined by
   * Class.getName()
   * 
   * @return the class name
   */
  public final String getQualifiedName() {
    return className;
  }

  /**
   * Retrieve the backend conversion rule for this type
   * 
   * @return the backend conversion rule for this type or null if this type does not contain a conversion rule for its enclosing
   *         structure
   */
  public final IBackendConversionRule getBackendConversionRule() {
    return null;
  }

  /**
   * Retrieve the class loader
   * 
   * @return the class loader
   */
  final ClassLoader getClassLoader() {
    return classLoaderHandle.getClassLoader();
  }

  /**
   * Retrieve the class with the name theClassName. Besides primitive type names, this method can handle names of inner
   * classes written with "." instead of the "$" separator
   */
  private Class getClass(String theClassName) throws ClassNotFoundException {
    String name = theClassName;
    // Primitive names are only checked when the name has no dot; "void" is not among them.
    if (name.indexOf('.') < 0) {
      if (name.equals("byte")) {
        return Byte.TYPE;
      }
      if (name.equals("boolean")) {
        return Boolean.TYPE;
      }
      if (name.equals("char")) {
        return Character.TYPE;
      }
      if (name.equals("double")) {
        return Double.TYPE;
      }
      if (name.equals("float")) {
        return Float.TYPE;
      }
      if (name.equals("long")) {
        return Long.TYPE;
      }
      if (name.equals("int")) {
        return Integer.TYPE;
      }
      if (name.equals("short")) {
        return Short.TYPE;
      }
    }
    // On each failure the last '.' becomes '$', so "p.Outer.Inner" is then tried as
    // "p.Outer$Inner", and then as "p$Outer$Inner"; when no dot is left, the last exception is
    // rethrown.
    while (true) {
      try {
        if (classLoaderHandle == null) {
          return Class.forName(name);
        }
        return classLoaderHandle.getClassLoader().loadClass(name);
      } catch (ClassNotFoundException ex) {
        int i = name.lastIndexOf(".");
        if (i < 0) {
          throw ex;
        }
        name = name.substring(0, i) + '$' + name.substring(i + 1);
      }
    }
  }

  private void retrieveClass() throws ClassNotFoundException {
    String className2 = className;
    int n = 0;
    // Each trailing "[]" adds one dimension, e.g. "int[][]" gives n = 2 and base name "int".
    while (className2.endsWith("[]")) {
      ++n;
      className2 = className2.substring(0, className2.length() - 2);
    }
    _associatedClass = getClass(className2);
    if (n > 0) {
      int[] dims = new int[n];
      // A zero-length array of the requested dimensions is created only to obtain its array class,
      // e.g. int[][].class.
      Object array = Array.newInstance(_associatedClass, dims);
      _associatedClass = array.getClass();
    }
  }

  private final String className;
  private final IClassLoaderHandle classLoaderHandle;
  private transient Class _associatedClass;
}
