/*
 * Stand-in for the object request broker behind javax.rmi.PortableRemoteObject when the remote
 * objects are called in the same JVM (no IIOP): exporting, connecting and unexporting keep
 * nothing; the stub of an object is a proxy of its interfaces that hands each call to the object
 * and, as the broker's marshalling does, passes arguments and results that are not remote objects
 * by value (serialized copies); narrowing is a checked cast. A host selects it with
 * -Djavax.rmi.CORBA.PortableRemoteObjectClass=local.rmi.InProcessPortableRemoteObject.
 */
package local.rmi;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.rmi.MarshalException;
import java.rmi.NoSuchObjectException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.rmi.CORBA.PortableRemoteObjectDelegate;

public class InProcessPortableRemoteObject implements PortableRemoteObjectDelegate {

  public void exportObject(Remote obj) throws RemoteException {
  }

  /**
   * Any object gets a stub here, whether it was exported or not, while
   * javax.rmi.PortableRemoteObject.toStub throws NoSuchObjectException for an object it has no
   * stub for.
   */
  public Remote toStub(final Remote obj) throws NoSuchObjectException {
    if (Proxy.isProxyClass(obj.getClass())) {
      return obj;
    }
    Set<Class<?>> interfaces = new LinkedHashSet<Class<?>>();
    for (Class<?> c = obj.getClass(); c != null; c = c.getSuperclass()) {
      for (Class<?> i : c.getInterfaces()) {
        interfaces.add(i);
      }
    }
    final ClassLoader loader = obj.getClass().getClassLoader();
    return (Remote) Proxy.newProxyInstance(loader, interfaces.toArray(new Class<?>[0]), new InvocationHandler() {
      public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        Object[] copies = null;
        if (args != null) {
          copies = new Object[args.length];
          for (int i = 0; i < args.length; i++) {
            copies[i] = copy(args[i], loader);
          }
        }
        try {
          return copy(method.invoke(obj, copies), loader);
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
      }
    });
  }

  /** A serialized copy of a value that is not a remote object. */
  static Object copy(Object value, final ClassLoader loader) throws MarshalException {
    if (value == null || value instanceof Remote) {
      return value;
    }
    try {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      ObjectOutputStream out = new ObjectOutputStream(bytes);
      out.writeObject(value);
      out.close();
      ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())) {
        protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
          try {
            return Class.forName(desc.getName(), false, loader);
          } catch (ClassNotFoundException e) {
            return super.resolveClass(desc);
          }
        }
      };
      return in.readObject();
    } catch (IOException e) {
      throw new MarshalException("Cannot pass " + value.getClass().getName() + " by value", e);
    } catch (ClassNotFoundException e) {
      throw new MarshalException("Cannot pass " + value.getClass().getName() + " by value", e);
    }
  }

  /**
   * Never throws here, while javax.rmi.PortableRemoteObject.unexportObject throws
   * NoSuchObjectException for an object that is not exported.
   */
  public void unexportObject(Remote obj) throws NoSuchObjectException {
  }

  public Object narrow(Object narrowFrom, Class narrowTo) throws ClassCastException {
    if (narrowFrom == null) {
      return null;
    }
    return narrowTo.cast(narrowFrom);
  }

  public void connect(Remote target, Remote source) throws RemoteException {
  }
}
