/*
 * Stand-in for the application server's naming service factory: one in-memory naming space per
 * JVM, shared by every context it hands out. Names are '/'-separated paths. A name that starts
 * with '/' is relative to the naming context of the calling component, which the host gives in the
 * system property "jndi.component.context" (e.g. the path under which a bean is deployed); without
 * it such a name stands at the root. A remote object is bound as its stub
 * (javax.rmi.PortableRemoteObject.toStub), so its callers reach it as remote callers do.
 */
package com.sap.engine.services.jndi;

import java.rmi.NoSuchObjectException;
import java.rmi.Remote;
import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NameClassPair;
import javax.naming.NameNotFoundException;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.OperationNotSupportedException;
import javax.naming.spi.InitialContextFactory;
import javax.rmi.PortableRemoteObject;

public class InitialReplicatingContextFactoryImpl implements InitialContextFactory {

  /** The system property naming the context of the calling component. */
  public static final String COMPONENT_CONTEXT = "jndi.component.context";

  private static final Map<String, Object> BINDINGS = new ConcurrentHashMap<String, Object>();

  public Context getInitialContext(Hashtable<?, ?> environment) throws NamingException {
    return new MemoryContext(environment);
  }

  /** The full path of a name: without empty segments, component-relative names resolved. */
  static String path(String name) {
    StringBuilder path = new StringBuilder();
    String component = System.getProperty(COMPONENT_CONTEXT);
    String full = name.startsWith("/") && component != null ? component + name : name;
    for (String segment : full.split("/")) {
      if (segment.length() > 0) {
        path.append(path.length() > 0 ? "/" : "").append(segment);
      }
    }
    return path.toString();
  }

  static Object stub(Object obj) throws NamingException {
    if (obj instanceof Remote) {
      try {
        return PortableRemoteObject.toStub((Remote) obj);
      } catch (NoSuchObjectException e) {
        NamingException ne = new NamingException("not exported");
        ne.setRootCause(e);
        throw ne;
      }
    }
    return obj;
  }

  static class MemoryContext implements Context {

    private final Hashtable<Object, Object> environment;

    MemoryContext(Hashtable<?, ?> environment) {
      this.environment = environment == null ? new Hashtable<Object, Object>() : new Hashtable<Object, Object>(environment);
    }

    /**
     * An empty name gives NameNotFoundException here, while JNDI's Context contract returns a new
     * instance of the context itself for it.
     */
    public Object lookup(String name) throws NamingException {
      Object object = BINDINGS.get(path(name));
      if (object == null) {
        throw new NameNotFoundException(name);
      }
      return object;
    }

    public void bind(String name, Object obj) throws NamingException {
      // A null object throws NullPointerException from the ConcurrentHashMap, though Context
      // allows binding null (rebind does the same); nor must the parent contexts of the name
      // exist, as JNDI would require.
      if (BINDINGS.putIfAbsent(path(name), stub(obj)) != null) {
        throw new NameAlreadyBoundException(name);
      }
    }

    public void rebind(String name, Object obj) throws NamingException {
      BINDINGS.put(path(name), stub(obj));
    }

    public void unbind(String name) throws NamingException {
      BINDINGS.remove(path(name));
    }

    public Object lookup(Name name) throws NamingException {
      return lookup(name.toString());
    }

    public void bind(Name name, Object obj) throws NamingException {
      bind(name.toString(), obj);
    }

    public void rebind(Name name, Object obj) throws NamingException {
      rebind(name.toString(), obj);
    }

    public void unbind(Name name) throws NamingException {
      unbind(name.toString());
    }

    public void rename(Name oldName, Name newName) throws NamingException {
      throw new OperationNotSupportedException("rename");
    }

    public void rename(String oldName, String newName) throws NamingException {
      throw new OperationNotSupportedException("rename");
    }

    /**
     * Listing, subcontexts, links, name parsing and renaming all throw
     * OperationNotSupportedException here, unlike the server's naming service.
     */
    public NamingEnumeration<NameClassPair> list(Name name) throws NamingException {
      throw new OperationNotSupportedException("list");
    }

    public NamingEnumeration<NameClassPair> list(String name) throws NamingException {
      throw new OperationNotSupportedException("list");
    }

    public NamingEnumeration<javax.naming.Binding> listBindings(Name name) throws NamingException {
      throw new OperationNotSupportedException("listBindings");
    }

    public NamingEnumeration<javax.naming.Binding> listBindings(String name) throws NamingException {
      throw new OperationNotSupportedException("listBindings");
    }

    public void destroySubcontext(Name name) throws NamingException {
      throw new OperationNotSupportedException("destroySubcontext");
    }

    public void destroySubcontext(String name) throws NamingException {
      throw new OperationNotSupportedException("destroySubcontext");
    }

    public Context createSubcontext(Name name) throws NamingException {
      throw new OperationNotSupportedException("createSubcontext");
    }

    public Context createSubcontext(String name) throws NamingException {
      throw new OperationNotSupportedException("createSubcontext");
    }

    public Object lookupLink(Name name) throws NamingException {
      throw new OperationNotSupportedException("lookupLink");
    }

    public Object lookupLink(String name) throws NamingException {
      throw new OperationNotSupportedException("lookupLink");
    }

    public NameParser getNameParser(Name name) throws NamingException {
      throw new OperationNotSupportedException("getNameParser");
    }

    public NameParser getNameParser(String name) throws NamingException {
      throw new OperationNotSupportedException("getNameParser");
    }

    public Name composeName(Name name, Name prefix) throws NamingException {
      throw new OperationNotSupportedException("composeName");
    }

    public String composeName(String name, String prefix) throws NamingException {
      throw new OperationNotSupportedException("composeName");
    }

    public Object addToEnvironment(String propName, Object propVal) throws NamingException {
      return environment.put(propName, propVal);
    }

    public Object removeFromEnvironment(String propName) throws NamingException {
      return environment.remove(propName);
    }

    public Hashtable<?, ?> getEnvironment() throws NamingException {
      return (Hashtable<?, ?>) environment.clone();
    }

    public void close() throws NamingException {
    }

    public String getNameInNamespace() throws NamingException {
      return "";
    }
  }
}
