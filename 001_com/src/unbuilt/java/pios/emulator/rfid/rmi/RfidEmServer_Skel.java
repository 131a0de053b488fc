/*
 * Serves remote calls on an RfidEmServer by turning each incoming RemoteCall into one of ten
 * method calls. dispatch first settles which method is meant, either from a per-method hash when
 * opnum is negative or from opnum checked against the interface hash. It then reads the arguments
 * from the call's input stream, releases that stream, calls the server, and writes any return
 * value to the result stream. The index order of the operations table and the hash constants must
 * stay in step with RfidEmServer_Stub, which sends the same values.
 */
package pios.emulator.rfid.rmi;

import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.Skeleton;
import java.rmi.server.SkeletonMismatchException;

public final class RfidEmServer_Skel implements Skeleton {
    /**
     * Each array index is the opnum for that method, as used by the switch in dispatch and by the
     * stub's newCall, so both tables must list the methods in the same order.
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
     * The stub sends the same value alongside a non-negative opnum, and dispatch rejects the call
     * if the two differ.
     */
    private static final long interfaceHash = -527174502801490826L;
    
    /**
     * Returns a copy of the array so that a caller reordering it cannot change the table that
     * opnum values index into.
     */
    public Operation[] getOperations() {
	return (Operation[]) operations.clone();
    }
    
    /**
     * A negative opnum means the caller identified the method by its own hash. For example, hash
     * -8440503916236220244L becomes opnum 1, which runs identify(). Any other opnum must come with
     * the matching interface hash.
     */
    public void dispatch(Remote remote, RemoteCall call, int opnum, long hash)
	throws Exception
    {
	if (opnum < 0) {
	    // Each constant equals the hash that RfidEmServer_Stub passes to ref.invoke for the method
	    // with the same index.
	    if (hash == -4742752445160157748L) {
		opnum = 0;
	    } else if (hash == -8440503916236220244L) {
		opnum = 1;
	    } else if (hash == 6235630523654117903L) {
		opnum = 2;
	    } else if (hash == 125343702005092074L) {
		opnum = 3;
	    } else if (hash == 5358337993820003205L) {
		opnum = 4;
	    } else if (hash == 2108930122558793662L) {
		opnum = 5;
	    } else if (hash == 1296251269828966877L) {
		opnum = 6;
	    } else if (hash == -6595852035434867256L) {
		opnum = 7;
	    } else if (hash == 7004671785004669704L) {
		opnum = 8;
	    } else if (hash == -9191635118243308719L) {
		opnum = 9;
	    } else {
		// An unknown hash is refused before the server is touched.
		throw new UnmarshalException("invalid method hash");
	    }
	} else {
	    // A differing hash means the caller's operation table may not match this one, so its opnum
	    // cannot be trusted.
	    if (hash != interfaceHash)
		throw new SkeletonMismatchException("interface hash mismatch");
	}
	
	// Throws ClassCastException if the exported object is not an RfidEmServer.
	RfidEmServer server = (RfidEmServer) remote;
	switch (opnum) {
	case 0:
	{
	    // There are no arguments to read, so the input stream is released before the server call.
	    call.releaseInputStream();
	    server.close();
	    try {
		// Passing true marks a normal return. A void method writes nothing more after this.
		call.getResultStream(true);
	    } catch (java.io.IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    break;
	}
	
	case 1:
	{
	    call.releaseInputStream();
	    // An exception from the server method is not caught here; it leaves dispatch for the RMI
	    // runtime to handle.
	    TagRMI[] $result = server.identify();
	    try {
		java.io.ObjectOutput out = call.getResultStream(true);
		out.writeObject($result);
	    } catch (java.io.IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    break;
	}
	
	case 2:
	{
	    String $param_String_1;
	    try {
		// The finally block releases the input stream even when reading the argument fails.
		java.io.ObjectInput in = call.getInputStream();
		$param_String_1 = (String) in.readObject();
	    } catch (java.io.IOException e) {
		throw new UnmarshalException("error unmarshalling arguments", e);
	    } catch (ClassNotFoundException e) {
		throw new UnmarshalException("error unmarshalling arguments", e);
	    } finally {
		call.releaseInputStream();
	    }
	    // The argument is passed on exactly as read, including null.
	    TagRMI[] $result = server.identify($param_String_1);
	    try {
		java.io.ObjectOutput out = call.getResultStream(true);
		out.writeObject($result);
	    } catch (java.io.IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    break;
	}
	
	case 3:
	{
	    call.releaseInputStream();
	    // Handled the same way as identify(), but the result is a TagTypeRMI array.
	    TagTypeRMI[] $result = server.listTagTypes();
	    try {
		java.io.ObjectOutput out = call.getResultStream(true);
		out.writeObject($result);
	    } catch (java.io.IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    break;
	}
	
	case 4:
	{
	    byte[] $param_arrayOfByte_1;
	    try {
		java.io.ObjectInput in = call.getInputStream();
		$param_arrayOfByte_1 = (byte[]) in.readObject();
	    } catch (java.io.IOException e) {
		throw new UnmarshalException("error unmarshalling arguments", e);
	    } catch (ClassNotFoundException e) {
		throw new UnmarshalException("error unmarshalling arguments", e);
	    } finally {
		call.releaseInputStream();
	    }
	    // The byte array reaches the server exactly as deserialized, with no check on its length.
	    server.lockTid($param_arrayOfByte_1);
	    try {
		call.getResultStream(true);
	    } catch (java.io.IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    break;
	}
	
	case 5:
	{
	    call.releaseInputStream();
	    // Runs with no arguments and returns nothing.
	    server.open();
	    try {
		call.getResultStream(true);
	    } catch (java.io.IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    break;
	}
	
	case 6:
	{
	    byte[] $param_arrayOfByte_1;
	    try {
		java.io.ObjectInput in = call.getInputStream();
		$param_arrayOfByte_1 = (byte[]) in.readObject();
	    } catch (java.io.IOException e) {
		throw new UnmarshalException("error unmarshalling arguments", e);
	    } catch (ClassNotFoundException e) {
		throw new UnmarshalException("error unmarshalling arguments", e);
	    } finally {
		call.releaseInputStream();
	    }
	    // Handled the same way as lockTid: one byte array in, nothing returned.
	    server.programTid($param_arrayOfByte_1);
	    try {
		call.getResultStream(true);
	    } catch (java.io.IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    break;
	}
	
	case 7:
	{
	    byte[] $param_arrayOfByte_1;
	    int $param_int_2;
	    int $param_int_3;
	    try {
		java.io.ObjectInput in = call.getInputStream();
		// Arguments must be read in the order the stub writes them: the array as an object, then
		// two ints as primitives.
		$param_arrayOfByte_1 = (byte[]) in.readObject();
		// The stub writes these with writeInt, so they are read as raw ints rather than as
		// objects.
		$param_int_2 = in.readInt();
		$param_int_3 = in.readInt();
	    } catch (java.io.IOException e) {
		throw new UnmarshalException("error unmarshalling arguments", e);
	    } catch (ClassNotFoundException e) {
		throw new UnmarshalException("error unmarshalling arguments", e);
	    } finally {
		call.releaseInputStream();
	    }
	    byte[] $result = server.read($param_arrayOfByte_1, $param_int_2, $param_int_3);
	    try {
		java.io.ObjectOutput out = call.getResultStream(true);
		out.writeObject($result);
	    } catch (java.io.IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    break;
	}
	
	case 8:
	{
	    byte[] $param_arrayOfByte_1;
	    byte[] $param_arrayOfByte_2;
	    try {
		java.io.ObjectInput in = call.getInputStream();
		// Reads two arrays in order: the first and second stub arguments map to the first and
		// second resetTid parameters.
		$param_arrayOfByte_1 = (byte[]) in.readObject();
		$param_arrayOfByte_2 = (byte[]) in.readObject();
	    } catch (java.io.IOException e) {
		throw new UnmarshalException("error unmarshalling arguments", e);
	    } catch (ClassNotFoundException e) {
		throw new UnmarshalException("error unmarshalling arguments", e);
	    } finally {
		call.releaseInputStream();
	    }
	    server.resetTid($param_arrayOfByte_1, $param_arrayOfByte_2);
	    try {
		call.getResultStream(true);
	    } catch (java.io.IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    break;
	}
	
	case 9:
	{
	    byte[] $param_arrayOfByte_1;
	    int $param_int_2;
	    byte[] $param_arrayOfByte_3;
	    try {
		java.io.ObjectInput in = call.getInputStream();
		$param_arrayOfByte_1 = (byte[]) in.readObject();
		$param_int_2 = in.readInt();
		// The order is object, int, object. Reading in any other order would misread the stream.
		$param_arrayOfByte_3 = (byte[]) in.readObject();
	    } catch (java.io.IOException e) {
		throw new UnmarshalException("error unmarshalling arguments", e);
	    } catch (ClassNotFoundException e) {
		throw new UnmarshalException("error unmarshalling arguments", e);
	    } finally {
		call.releaseInputStream();
	    }
	    server.write($param_arrayOfByte_1, $param_int_2, $param_arrayOfByte_3);
	    try {
		call.getResultStream(true);
	    } catch (java.io.IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    break;
	}
	
	default:
	    // Reached when a non-negative opnum above 9 passes the interface-hash check.
	    throw new UnmarshalException("invalid method number");
	}
    }
}
