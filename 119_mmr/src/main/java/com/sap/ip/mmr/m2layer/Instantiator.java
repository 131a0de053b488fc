/*
 * Creates JMI class proxies and model element instances by name, always loading classes through
 * the class loader that ClassLoaderFactory gives for the repository and its connection.
 * createInstanceClass maps a MOF name to a Java type and returns the result only if it is a
 * RefClass. createInstanceByClass derives a model element name from a RefClass's Java class name
 * and hands it to createInstance. createInstance either delegates no-argument creation to the
 * foundation Instantiator or calls a public constructor whose parameter count matches the
 * repository plus the given arguments.
 */
package com.sap.ip.mmr.m2layer;

import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.foundation.ClassLoaderFactory;
import com.sap.ip.mmr.foundation.MMRResourceAccessor;
import com.sap.ip.mmr.foundation.MofToJavaMappings;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.generate.jmi.Generator;
import com.sap.ip.mmr.generate.jmi.GeneratorClass;
import com.sap.tc.logging.Location;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.jmi.reflect.RefClass;

/**
 * Helper to create instances 
 */
public class Instantiator
{
  private final static Location location = Utilities.getUtilities().getLocation(Instantiator.class);
  private static Instantiator instantiator = null;

  /**
   * The shared instance is created on the first call and reused afterwards.
   */
  public static Instantiator getInstantiator()
  {
    if (instantiator == null){
      instantiator = new Instantiator();
    }
    return instantiator;
  }

  public RefClass createInstanceClass(IRepository repository, String nameModelElement, boolean noMessage)
  {
    // The MOF name is mapped to a Java type, qualified, and prefixed with the mof14 model package
    // only when it lacks it; a result that is not a RefClass, or null, gives null.
    String nameImpl = MofToJavaMappings.getMofToJavaMappings().getJavaType(nameModelElement);
    nameImpl = GeneratorClass.getJavaClassNameQualified(nameImpl);
    if (nameImpl.indexOf("com.sap.ip.mmr.mof14.model") < 0)
      nameImpl = "com.sap.ip.mmr.mof14.model." + nameImpl;

    Object o = com.sap.ip.mmr.foundation.Instantiator.getInstantiator().getInstance(repository,
      ClassLoaderFactory.getClassLoaderFactory().getClassLoader(repository, repository.getConnection()), nameImpl, noMessage);
    if (o != null && o instanceof RefClass)
    {
      RefClass rc = (RefClass) o;
      return rc;
    }
    else
      return null;
  }

  /*
   * Derives the model element name from the class name of the given RefClass
   * and creates an instance of it.
   */
  public Object createInstanceByClass(IRepository repository, RefClass refClass, List list, boolean noMessage)
    throws
      Exception
  {
    // The model element name is the text between the last dot and the last "Class": "x.y.FooClass"
    // gives "Foo", and "x.y.Foo" gives "Foo". A class name without a dot gives null.
    String className = refClass.getClass().getName();
    int dotIndex = className.lastIndexOf('.');
    int classIndex = className.lastIndexOf("Class");

    if (dotIndex < 0)
    {
      return null;
    }

    String nameModelElement;
    if (classIndex < 0)
    {
      nameModelElement = className.substring(dotIndex + 1);
    }
    else
    {
      nameModelElement = className.substring(dotIndex + 1, classIndex);
    }

    Object o = createInstance(repository, nameModelElement, list, noMessage);

    return o;
  }

  /**
   * Creates an instance of an object.
   * 
   * @param repository
   *          the repository
   * @param nameModelElement
   *          the name of the Instance to be created
   * @param listIn
   *          list of objects for the constructor
   * @param noMessage
   *          if no error messages shall be pushed
   * @return the object that was created
   * @exception Exception
   *              any reflection exceptions
   * @see com.sap.ip.mmr.m2layer.Instantiator#createInstanceByClass(IRepository, RefClass, List, boolean)
   */
  public Object createInstance(IRepository repository, String nameModelElement, List listIn, boolean noMessage)
    throws
      Exception
  {
    String method = "createInstance(IRepository repository,String nameModelElement,java.util.List list,boolean noMessage)";

    // The name gets the model package prefix if missing and is then passed through
    // Generator.addDirImplementation before it is loaded.
    String nameImpl = nameModelElement;
    if (nameImpl.indexOf("com.sap.ip.mmr.mof14.model") < 0)
      nameImpl = "com.sap.ip.mmr.mof14.model." + nameImpl;
    nameImpl = Generator.addDirImplementation(nameImpl);

    Object o = null;
    // With no argument list, creation is delegated to the foundation Instantiator, which may
    // return null.
    if (listIn == null)
    {
      o = com.sap.ip.mmr.foundation.Instantiator.getInstantiator().getInstance(
        repository,
        ClassLoaderFactory.getClassLoaderFactory().getClassLoader(repository, repository.getConnection()),
        nameImpl,
        noMessage);
    }
    else
    {
      Class cl = null;
      try
      {

        // A class that cannot be loaded is logged with message 2401 and yields null instead of an
        // exception.
        ClassLoader classLoader = ClassLoaderFactory.getClassLoaderFactory().getClassLoader(repository, repository.getConnection());
        cl = classLoader.loadClass(nameImpl);
      }
      catch (ClassNotFoundException e)
      {
        Repository.getCategory().errorT(
          location,
          method,
          MMRResourceAccessor.getInstance().getMessageText("2401"),
          new Object[] { nameImpl, e.toString()});
      }
      if (cl == null)
        return null;

      // Constructor arguments are the repository first, then listIn in order, so a listIn of two
      // elements needs a three-parameter constructor.
      List list = new ArrayList();
      list.add(repository);
      Iterator iter = listIn.iterator();
      while (iter.hasNext())
      {
        list.add(iter.next());
      }
      Constructor[] constructor = cl.getConstructors();
      // The first constructor in getConstructors order with a matching parameter count is used;
      // parameter types are not checked beforehand, so a mismatch surfaces as an
      // IllegalArgumentException. The loop stops once o is non-null.
      for (int i = 0; i < constructor.length && o == null; i++)
      {
        Class[] pt = constructor[i].getParameterTypes();
        if (pt.length == list.size())
        {
          Object[] initargs = new Object[pt.length];
          for (int j = 0; j < pt.length; j++)
          {
            if (j < list.size())
            {
              initargs[j] = list.get(j);
            }
            else
            {
              initargs[j] = "";
            }
          }
          // Reflection failures are rethrown unchanged to the caller rather than trying further
          // constructors.
          try
          {
            o = constructor[i].newInstance(initargs);
          }
          catch (InstantiationException e)
          {
            o = null;
            throw e;
          }
          catch (IllegalArgumentException e)
          {
            o = null;
            throw e;
          }
          catch (IllegalAccessException e)
          {
            o = null;
            throw e;
          }
          catch (InvocationTargetException e)
          {
            o = null;
            throw e;
          }
          catch (ExceptionInInitializerError e)
          {
            o = null;
            throw e;
          }
        }
      }
    }
    // Null is returned when no constructor had a matching parameter count or creation gave
    // nothing.
    if (o != null)
      return o;
    else
      return null;

  }
}
