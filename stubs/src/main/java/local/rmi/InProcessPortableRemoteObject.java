/*
 * Stand-in for the object request broker behind javax.rmi.PortableRemoteObject when the remote
 * objects are called in the same JVM as plain Java (no IIOP): exporting, connecting and
 * unexporting keep nothing, the stub of an object is the object itself, and narrowing is a checked
 * cast. A host selects it with -Djavax.rmi.CORBA.PortableRemoteObjectClass=local.rmi.InProcessPortableRemoteObject.
 */
package local.rmi;

import java.rmi.NoSuchObjectException;
import java.rmi.Remote;
import java.rmi.RemoteException;

import javax.rmi.CORBA.PortableRemoteObjectDelegate;

public class InProcessPortableRemoteObject implements PortableRemoteObjectDelegate {

  public void exportObject(Remote obj) throws RemoteException {
  }

  public Remote toStub(Remote obj) throws NoSuchObjectException {
    return obj;
  }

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
