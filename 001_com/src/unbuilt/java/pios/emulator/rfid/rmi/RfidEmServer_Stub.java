/*
 * Acts as the client-side proxy for RfidEm, forwarding each call over the inherited RemoteRef to
 * the skeleton's dispatch. The static initializer picks one of two protocols once, for all
 * instances. If RemoteRef has invoke(Remote, Method, Object[], long), calls go through it with a
 * reflective Method and a per-method hash. Otherwise each call opens a RemoteCall with newCall,
 * writes its arguments, invokes, reads any result, and ends with done. Every method passes
 * RuntimeException and RemoteException through and wraps any other exception in
 * UnexpectedException, since only RemoteException is declared.
 */
package pios.emulator.rfid.rmi;

import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

public final class RfidEmServer_Stub extends RemoteStub implements RfidEm, Remote {
    /**
     * The list matches the skeleton's table entry for entry. The index given to newCall selects
     * the method on the server side.
     */
    private static final Operation[] operations = {
	new Operation("void close()"),
	new Operation("pios.emulator.rfid.rmi.TagRMI identify()[]"),
	new Operation("pios.emulator.rfid.rmi.TagRMI identify(java.lang.String)[]"),
	new Operation("pios.emulator.rfid.rmi.TagTypeRMI listTagTypes()[]"),
	new Operation("void lockTid(byte[])"),
	new Operation("void open()"),
	new Operation("void programTid(byte[])"),
	new Operation("byte read(byte[], int, int)[]"),
	new Operation("void resetTid(byte[], byte[])"),
	new Operation("void write(byte[], int, byte[])")
    };
    
    /**
     * Sent with every newCall. The skeleton throws SkeletonMismatchException if it holds a
     * different value.
     */
    private static final long interfaceHash = -527174502801490826L;
    /**
     * Fixes the serialized form of the stub object itself, since RemoteStub instances are
     * serializable.
     */
    private static final long serialVersionUID = 2;
    
    /**
     * Set only in the static initializer. It stays true only if the reflective invoke exists and
     * all ten RfidEm method lookups succeed.
     */
    private static boolean useNewInvoke;
    /**
     * These Method handles are passed to the reflective invoke. They are left unset, or partly
     * set, when useNewInvoke is false, and that path never reads them.
     */
    private static java.lang.reflect.Method $method_close_0;
    private static java.lang.reflect.Method $method_identify_1;
    private static java.lang.reflect.Method $method_identify_2;
    private static java.lang.reflect.Method $method_listTagTypes_3;
    private static java.lang.reflect.Method $method_lockTid_4;
    private static java.lang.reflect.Method $method_open_5;
    private static java.lang.reflect.Method $method_programTid_6;
    private static java.lang.reflect.Method $method_read_7;
    private static java.lang.reflect.Method $method_resetTid_8;
    private static java.lang.reflect.Method $method_write_9;
    /**
     * Cached Class objects, filled on first use by the conditional expressions in the static
     * initializer, so each name is loaded at most once.
     */
    static Class remoteRefClass;
    static Class remoteClass;
    static Class methodClass;
    static Class objectArrayClass;
    static Class rfidEmClass;
    static Class stringClass;
    static Class byteArrayClass;
    
    static {
	try {
	    // Use the reflective invoke if RemoteRef provides it, otherwise fall back to the call-based protocol
	    (remoteRefClass != null ?
		remoteRefClass : (remoteRefClass = loadClass("java.rmi.server.RemoteRef"))).getMethod("invoke", new Class[] {
		remoteClass != null ? remoteClass : (remoteClass = loadClass("java.rmi.Remote")),
		methodClass != null ? methodClass : (methodClass = loadClass("java.lang.reflect.Method")),
		objectArrayClass != null ? objectArrayClass : (objectArrayClass = loadClass("[Ljava.lang.Object;")),
		long.class
	    });
	    // Set right after the probe succeeds. A NoSuchMethodException from any of the lookups
	    // below still lands in the catch and turns it back to false.
	    useNewInvoke = true;
	    $method_close_0 = (rfidEmClass != null ?
		rfidEmClass : (rfidEmClass = loadClass("pios.emulator.rfid.rmi.RfidEm"))).getMethod("close", new Class[] {});
	    $method_identify_1 = (rfidEmClass != null ?
		rfidEmClass : (rfidEmClass = loadClass("pios.emulator.rfid.rmi.RfidEm"))).getMethod("identify", new Class[] {});
	    $method_identify_2 = (rfidEmClass != null ?
		rfidEmClass : (rfidEmClass = loadClass("pios.emulator.rfid.rmi.RfidEm"))).getMethod("identify", new Class[] {
		stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))
	    });
	    $method_listTagTypes_3 = (rfidEmClass != null ?
		rfidEmClass : (rfidEmClass = loadClass("pios.emulator.rfid.rmi.RfidEm"))).getMethod("listTagTypes", new Class[] {});
	    $method_lockTid_4 = (rfidEmClass != null ?
		rfidEmClass : (rfidEmClass = loadClass("pios.emulator.rfid.rmi.RfidEm"))).getMethod("lockTid", new Class[] {
		byteArrayClass != null ? byteArrayClass : (byteArrayClass = loadClass("[B"))
	    });
	    $method_open_5 = (rfidEmClass != null ?
		rfidEmClass : (rfidEmClass = loadClass("pios.emulator.rfid.rmi.RfidEm"))).getMethod("open", new Class[] {});
	    $method_programTid_6 = (rfidEmClass != null ?
		rfidEmClass : (rfidEmClass = loadClass("pios.emulator.rfid.rmi.RfidEm"))).getMethod("programTid", new Class[] {
		byteArrayClass != null ? byteArrayClass : (byteArrayClass = loadClass("[B"))
	    });
	    $method_read_7 = (rfidEmClass != null ?
		rfidEmClass : (rfidEmClass = loadClass("pios.emulator.rfid.rmi.RfidEm"))).getMethod("read", new Class[] {
		byteArrayClass != null ? byteArrayClass : (byteArrayClass = loadClass("[B")),
		int.class,
		int.class
	    });
	    $method_resetTid_8 = (rfidEmClass != null ?
		rfidEmClass : (rfidEmClass = loadClass("pios.emulator.rfid.rmi.RfidEm"))).getMethod("resetTid", new Class[] {
		byteArrayClass != null ? byteArrayClass : (byteArrayClass = loadClass("[B")),
		byteArrayClass != null ? byteArrayClass : (byteArrayClass = loadClass("[B"))
	    });
	    $method_write_9 = (rfidEmClass != null ?
		rfidEmClass : (rfidEmClass = loadClass("pios.emulator.rfid.rmi.RfidEm"))).getMethod("write", new Class[] {
		byteArrayClass != null ? byteArrayClass : (byteArrayClass = loadClass("[B")),
		int.class,
		byteArrayClass != null ? byteArrayClass : (byteArrayClass = loadClass("[B"))
	    });
	} catch (NoSuchMethodException e) {
	    // Every method then uses the newCall, invoke and done sequence with opnum and
	    // interfaceHash.
	    useNewInvoke = false;
	}
    }
    
    public RfidEmServer_Stub() {
	super();
    }
    
    /**
     * Each remote method reaches the server through the ref field this ref is stored in.
     */
    public RfidEmServer_Stub(RemoteRef ref) {
	super(ref);
    }
    
    /**
     * Turns a checked ClassNotFoundException into an Error so it can be thrown from the static
     * initializer's expressions.
     */
    static Class loadClass(String name) {
	try {
	    return Class.forName(name);
	} catch (ClassNotFoundException e) {
	    throw new NoClassDefFoundError(e.getMessage());
	}
    }
    
    public void close()
	throws RemoteException
    {
	try {
	    if (useNewInvoke) {
		// A method with no arguments passes null instead of an empty array. The hash equals the
		// one the skeleton maps to opnum 0.
		ref.invoke(this, $method_close_0, null, -4742752445160157748L);
	    } else {
		// Opnum 0 with the interface hash names close() on the skeleton side. done ends the call
		// once invoke returns.
		RemoteCall call = ref.newCall(this, operations, 0, interfaceHash);
		ref.invoke(call);
		ref.done(call);
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    // Any other checked exception from the reference is wrapped, because this method declares
	    // only RemoteException.
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    public TagRMI[] identify()
	throws RemoteException
    {
	try {
	    if (useNewInvoke) {
		Object $result = ref.invoke(this, $method_identify_1, null, -8440503916236220244L);
		// The cast throws ClassCastException if the reply is not a TagRMI array. That exception is
		// rethrown unchanged by the RuntimeException clause.
		return ((TagRMI[]) $result);
	    } else {
		RemoteCall call = ref.newCall(this, operations, 1, interfaceHash);
		ref.invoke(call);
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    Object $result = in.readObject();
		    return ((TagRMI[]) $result);
		} catch (java.io.IOException e) {
		    throw new UnmarshalException("error unmarshalling return", e);
		} catch (ClassNotFoundException e) {
		    throw new UnmarshalException("error unmarshalling return", e);
		} finally {
		    // The finally block calls done even when reading or casting the result fails.
		    ref.done(call);
		}
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    public TagRMI[] identify(String $param_String_1)
	throws RemoteException
    {
	try {
	    if (useNewInvoke) {
		// The String is wrapped in an Object array, which may hold null.
		Object $result = ref.invoke(this, $method_identify_2, new Object[] {$param_String_1}, 6235630523654117903L);
		return ((TagRMI[]) $result);
	    } else {
		RemoteCall call = ref.newCall(this, operations, 2, interfaceHash);
		try {
		    // Arguments must be written before ref.invoke sends the call. The skeleton reads them
		    // back in the same order.
		    java.io.ObjectOutput out = call.getOutputStream();
		    out.writeObject($param_String_1);
		} catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling arguments", e);
		}
		ref.invoke(call);
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    Object $result = in.readObject();
		    return ((TagRMI[]) $result);
		} catch (java.io.IOException e) {
		    throw new UnmarshalException("error unmarshalling return", e);
		} catch (ClassNotFoundException e) {
		    throw new UnmarshalException("error unmarshalling return", e);
		} finally {
		    ref.done(call);
		}
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    public TagTypeRMI[] listTagTypes()
	throws RemoteException
    {
	try {
	    if (useNewInvoke) {
		// Uses the same pattern as identify(), with the result cast to TagTypeRMI[].
		Object $result = ref.invoke(this, $method_listTagTypes_3, null, 125343702005092074L);
		return ((TagTypeRMI[]) $result);
	    } else {
		RemoteCall call = ref.newCall(this, operations, 3, interfaceHash);
		ref.invoke(call);
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    Object $result = in.readObject();
		    return ((TagTypeRMI[]) $result);
		} catch (java.io.IOException e) {
		    throw new UnmarshalException("error unmarshalling return", e);
		} catch (ClassNotFoundException e) {
		    throw new UnmarshalException("error unmarshalling return", e);
		} finally {
		    ref.done(call);
		}
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    public void lockTid(byte[] $param_arrayOfByte_1)
	throws RemoteException
    {
	try {
	    if (useNewInvoke) {
		// Sends a single byte array. No value comes back, so the result of invoke is ignored.
		ref.invoke(this, $method_lockTid_4, new Object[] {$param_arrayOfByte_1}, 5358337993820003205L);
	    } else {
		RemoteCall call = ref.newCall(this, operations, 4, interfaceHash);
		try {
		    java.io.ObjectOutput out = call.getOutputStream();
		    out.writeObject($param_arrayOfByte_1);
		} catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling arguments", e);
		}
		ref.invoke(call);
		// With no return value to read, done follows invoke directly, outside any finally block.
		ref.done(call);
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    public void open()
	throws RemoteException
    {
	try {
	    if (useNewInvoke) {
		// Sends no arguments and expects no result, the same as close().
		ref.invoke(this, $method_open_5, null, 2108930122558793662L);
	    } else {
		RemoteCall call = ref.newCall(this, operations, 5, interfaceHash);
		ref.invoke(call);
		ref.done(call);
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    public void programTid(byte[] $param_arrayOfByte_1)
	throws RemoteException
    {
	try {
	    if (useNewInvoke) {
		// Follows the same single-byte-array pattern as lockTid, with opnum 6.
		ref.invoke(this, $method_programTid_6, new Object[] {$param_arrayOfByte_1}, 1296251269828966877L);
	    } else {
		RemoteCall call = ref.newCall(this, operations, 6, interfaceHash);
		try {
		    java.io.ObjectOutput out = call.getOutputStream();
		    out.writeObject($param_arrayOfByte_1);
		} catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling arguments", e);
		}
		ref.invoke(call);
		ref.done(call);
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    public byte[] read(byte[] $param_arrayOfByte_1, int $param_int_2, int $param_int_3)
	throws RemoteException
    {
	try {
	    if (useNewInvoke) {
		// The reflective path needs objects, so both ints are boxed. The older path below writes
		// them as primitives instead.
		Object $result = ref.invoke(this, $method_read_7, new Object[] {$param_arrayOfByte_1, new Integer($param_int_2), new Integer($param_int_3)}, -6595852035434867256L);
		return ((byte[]) $result);
	    } else {
		RemoteCall call = ref.newCall(this, operations, 7, interfaceHash);
		try {
		    java.io.ObjectOutput out = call.getOutputStream();
		    out.writeObject($param_arrayOfByte_1);
		    // writeInt matches the skeleton's readInt, so both ints travel as raw values rather
		    // than serialized Integers.
		    out.writeInt($param_int_2);
		    out.writeInt($param_int_3);
		} catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling arguments", e);
		}
		ref.invoke(call);
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    Object $result = in.readObject();
		    return ((byte[]) $result);
		} catch (java.io.IOException e) {
		    throw new UnmarshalException("error unmarshalling return", e);
		} catch (ClassNotFoundException e) {
		    throw new UnmarshalException("error unmarshalling return", e);
		} finally {
		    // The call is released in the finally block whether the byte array is read
		    // successfully or not.
		    ref.done(call);
		}
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    public void resetTid(byte[] $param_arrayOfByte_1, byte[] $param_arrayOfByte_2)
	throws RemoteException
    {
	try {
	    if (useNewInvoke) {
		// The two arrays keep their positions: the first and second arguments become the first and
		// second resetTid parameters.
		ref.invoke(this, $method_resetTid_8, new Object[] {$param_arrayOfByte_1, $param_arrayOfByte_2}, 7004671785004669704L);
	    } else {
		RemoteCall call = ref.newCall(this, operations, 8, interfaceHash);
		try {
		    java.io.ObjectOutput out = call.getOutputStream();
		    out.writeObject($param_arrayOfByte_1);
		    out.writeObject($param_arrayOfByte_2);
		} catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling arguments", e);
		}
		ref.invoke(call);
		ref.done(call);
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    public void write(byte[] $param_arrayOfByte_1, int $param_int_2, byte[] $param_arrayOfByte_3)
	throws RemoteException
    {
	try {
	    if (useNewInvoke) {
		// The int offset argument is boxed here for the reflective path.
		ref.invoke(this, $method_write_9, new Object[] {$param_arrayOfByte_1, new Integer($param_int_2), $param_arrayOfByte_3}, -9191635118243308719L);
	    } else {
		RemoteCall call = ref.newCall(this, operations, 9, interfaceHash);
		try {
		    java.io.ObjectOutput out = call.getOutputStream();
		    // Written as object, int, object, which is exactly the order the skeleton's case 9
		    // reads.
		    out.writeObject($param_arrayOfByte_1);
		    out.writeInt($param_int_2);
		    out.writeObject($param_arrayOfByte_3);
		} catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling arguments", e);
		}
		ref.invoke(call);
		ref.done(call);
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
}
