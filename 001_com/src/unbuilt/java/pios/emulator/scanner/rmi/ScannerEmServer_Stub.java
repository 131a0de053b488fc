/*
 * Client-side proxy that forwards each ScannerEm call over Java RMI to a remote scanner emulator
 * object reached through the inherited RemoteRef. A static initializer picks one of two call
 * styles once for the whole class: the reflective RemoteRef.invoke(Remote, Method, Object[], long)
 * form when the runtime offers it and every interface method resolves, or otherwise the older
 * operation-number form built from newCall, stream marshalling, invoke and done. Every public
 * method branches on that shared flag, sends its arguments, decodes the result, and maps failures
 * to RemoteException subtypes. The operations table, the cached Method fields and the per-method
 * hashes must stay in step with the ScannerEm interface for calls to reach the right server
 * method.
 */
package pios.emulator.scanner.rmi;

import java.rmi.Remote;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

/**
 * RMI client stub for the scanner emulator server.
 */
public final class ScannerEmServer_Stub extends RemoteStub implements ScannerEm, Remote {

    /**
     * Fixed stream version for serializing this stub, so a stub written by one build can be read
     * by another build that keeps the value 2.
     */
    private static final long serialVersionUID = 2;

    /**
     * Signature table for the older call style: each method passes its own index into this array
     * as the operation number to newCall, so the order here is part of the wire contract (index 0
     * is addSymbology, index 17 is startRead) and reordering entries would send calls to the wrong
     * server method.
     */
    private static final java.rmi.server.Operation[] operations = {
        new java.rmi.server.Operation("void addSymbology(int, long)"),
        new java.rmi.server.Operation("void close()"),
        new java.rmi.server.Operation("void endRead()"),
        new java.rmi.server.Operation("java.util.Properties getAttributes()"),
        new java.rmi.server.Operation("long getOpitons()"),
        new java.rmi.server.Operation("byte getPostamble()[]"),
        new java.rmi.server.Operation("byte getPreamble()[]"),
        new java.rmi.server.Operation("boolean getSoftTrigger()"),
        new java.rmi.server.Operation("long getSymbologyOptions(int)"),
        new java.rmi.server.Operation("int getSymbologyTypes()[]"),
        new java.rmi.server.Operation("void open(boolean)"),
        new java.rmi.server.Operation("void removeSymbology(int)"),
        new java.rmi.server.Operation("void setEventListener(pios.emulator.scanner.rmi.ScanEventListener)"),
        new java.rmi.server.Operation("void setOptions(long)"),
        new java.rmi.server.Operation("void setPostamble(byte[])"),
        new java.rmi.server.Operation("void setPreamble(byte[])"),
        new java.rmi.server.Operation("void setSoftTrigger(boolean)"),
        new java.rmi.server.Operation("void startRead()") };

    /**
     * Interface hash for the older call style; the same value appears as a literal in every
     * newCall below, and the two must stay equal for the server to accept the call.
     */
    private static final long interfaceHash = 8005203998494220720L;

    /**
     * Chosen once in the static initializer and only read afterwards; true selects the reflective
     * invoke path, false selects the operation-number path.
     */
    private static boolean useNewInvoke;

    /**
     * Reflective handles for the newer call style, one per remote method, all taken from ScannerEm
     * in the static initializer; they are only read when useNewInvoke is true, and they may stay
     * null after a failed lookup because that failure also clears the flag.
     */
    private static java.lang.reflect.Method $method_addSymbology_0;    
    private static java.lang.reflect.Method $method_close_1;    
    private static java.lang.reflect.Method $method_endRead_2;    
    private static java.lang.reflect.Method $method_getAttributes_3;    
    private static java.lang.reflect.Method $method_getOpitons_4;    
    private static java.lang.reflect.Method $method_getPostamble_5;    
    private static java.lang.reflect.Method $method_getPreamble_6;    
    private static java.lang.reflect.Method $method_getSoftTrigger_7;    
    private static java.lang.reflect.Method $method_getSymbologyOptions_8;    
    private static java.lang.reflect.Method $method_getSymbologyTypes_9;    
    private static java.lang.reflect.Method $method_open_10;    
    private static java.lang.reflect.Method $method_removeSymbology_11;    
    private static java.lang.reflect.Method $method_setEventListener_12;    
    private static java.lang.reflect.Method $method_setOptions_13;    
    private static java.lang.reflect.Method $method_setPostamble_14;    
    private static java.lang.reflect.Method $method_setPreamble_15;    
    private static java.lang.reflect.Method $method_setSoftTrigger_16;    
    private static java.lang.reflect.Method $method_startRead_17;    

    /**
     * Cached Class objects filled on first use by the conditional expressions in the static
     * initializer, so each class name goes through classForName at most once during class setup.
     */
    static Class<?> $remoteRefClass;

    static Class<?> $remoteClass;

    static Class<?> $methodClass;

    static Class<?> $objectArrayClass;

    static Class<?> $scannerEmClass;

    static Class<?> $scanEventListenerClass;

    static Class<?> $byteArrayClass;

    static {
        // Probes for the four-argument RemoteRef.invoke; a NoSuchMethodException here means the
        // runtime only has the older invoke(RemoteCall) style.
        try {
            (($remoteRefClass != null)
                    ? $remoteRefClass : ($remoteRefClass = classForName(
                            "java.rmi.server.RemoteRef")))
                    .getMethod("invoke", new Class[] {
                            (($remoteClass != null)
                                    ? $remoteClass
                                    : ($remoteClass = classForName("java.rmi.Remote"))),
                            (($methodClass != null)
                                    	? $methodClass
                                    	: ($methodClass = classForName("java.lang.reflect.Method"))),
                            (($objectArrayClass != null)
                                    ? $objectArrayClass
                                    : ($objectArrayClass = classForName("[Ljava.lang.Object;"))),
                            Long.TYPE });
            // Set before the interface lookups below, so if any later getMethod fails with
            // NoSuchMethodException the catch clause clears the flag again and the stub falls back
            // entirely to the older style rather than mixing the two.
            useNewInvoke = true;
            // Parameter classes use Integer.TYPE and Long.TYPE, the primitive int and long,
            // because getMethod matches exact declared parameter types and the boxed classes would
            // not match addSymbology(int, long).
            $method_addSymbology_0 = (($scannerEmClass != null)
                    ? $scannerEmClass
                    : ($scannerEmClass = classForName("pios.emulator.scanner.rmi.ScannerEm")))
                    .getMethod("addSymbology",
                            new Class[] { Integer.TYPE, Long.TYPE });            
            // Empty parameter arrays select the no-argument overloads; this block repeats the same
            // lazy lookup of the ScannerEm class for each remaining method.
            $method_close_1 = (($scannerEmClass != null)
                    ? $scannerEmClass
                    : ($scannerEmClass = classForName("pios.emulator.scanner.rmi.ScannerEm")))
                    .getMethod("close", new Class[] {});            
            $method_endRead_2 = (($scannerEmClass != null)
                    ? $scannerEmClass
                    : ($scannerEmClass = classForName("pios.emulator.scanner.rmi.ScannerEm")))
                    .getMethod("endRead", new Class[] {});            
            $method_getAttributes_3 = (($scannerEmClass != null)
                    	? $scannerEmClass
                    	: ($scannerEmClass = classForName("pios.emulator.scanner.rmi.ScannerEm")))
                    .getMethod("getAttributes", new Class[] {});            
            $method_getOpitons_4 = (($scannerEmClass != null)
                    ? $scannerEmClass
                    : ($scannerEmClass = classForName("pios.emulator.scanner.rmi.ScannerEm")))
                    .getMethod("getOpitons", new Class[] {});            
            $method_getPostamble_5 = (($scannerEmClass != null)
                    ? $scannerEmClass
                    : ($scannerEmClass = classForName("pios.emulator.scanner.rmi.ScannerEm")))
                    .getMethod("getPostamble", new Class[] {});            
            $method_getPreamble_6 = (($scannerEmClass != null)
                    ? $scannerEmClass
                    : ($scannerEmClass = classForName("pios.emulator.scanner.rmi.ScannerEm")))
                    .getMethod("getPreamble", new Class[] {});            
            $method_getSoftTrigger_7 = (($scannerEmClass != null)
                    ? $scannerEmClass
                    : ($scannerEmClass = classForName("pios.emulator.scanner.rmi.ScannerEm")))
                    .getMethod("getSoftTrigger", new Class[] {});            
            $method_getSymbologyOptions_8 = (($scannerEmClass != null)
                    ? $scannerEmClass
                    : ($scannerEmClass = classForName("pios.emulator.scanner.rmi.ScannerEm")))
                    .getMethod("getSymbologyOptions",
                            new Class[] { Integer.TYPE });            
            $method_getSymbologyTypes_9 = (($scannerEmClass != null)
                    ? $scannerEmClass
                    : ($scannerEmClass = classForName("pios.emulator.scanner.rmi.ScannerEm")))
                    .getMethod("getSymbologyTypes", new Class[] {});            
            // Boolean.TYPE stands for the primitive boolean parameter of open.
            $method_open_10 = (($scannerEmClass != null)
                    ? $scannerEmClass
                    : ($scannerEmClass = classForName("pios.emulator.scanner.rmi.ScannerEm")))
                    .getMethod("open", new Class[] { Boolean.TYPE });            
            $method_removeSymbology_11 = (($scannerEmClass != null)
                    ? $scannerEmClass
                    : ($scannerEmClass = classForName("pios.emulator.scanner.rmi.ScannerEm")))
                    .getMethod("removeSymbology", new Class[] { Integer.TYPE });            
            // The listener parameter type is loaded by name through the same cache pattern, so a
            // missing ScanEventListener class surfaces as NoClassDefFoundError from classForName,
            // which this catch clause does not handle.
            $method_setEventListener_12 = (($scannerEmClass != null)
                    ? $scannerEmClass
                    : ($scannerEmClass = classForName("pios.emulator.scanner.rmi.ScannerEm")))
                    .getMethod(
                            "setEventListener",
                            new Class[] { (($scanEventListenerClass != null)
                                    ? $scanEventListenerClass
                                    : ($scanEventListenerClass = classForName("pios.emulator.scanner.rmi.ScanEventListener"))) });            
            $method_setOptions_13 = (($scannerEmClass != null)
                    ? $scannerEmClass
                    : ($scannerEmClass = classForName("pios.emulator.scanner.rmi.ScannerEm")))
                    .getMethod("setOptions", new Class[] { Long.TYPE });            
            // "[B" is the JVM binary name for byte[], the same way "[Ljava.lang.Object;" above
            // names Object[]; the cached class is shared by setPostamble and setPreamble.
            $method_setPostamble_14 = (($scannerEmClass != null)
                    ? $scannerEmClass
                    : ($scannerEmClass = classForName("pios.emulator.scanner.rmi.ScannerEm")))
                    .getMethod("setPostamble", new Class[] { (($byteArrayClass != null)
                                    ? $byteArrayClass
                                    : ($byteArrayClass = classForName("[B"))) });            
            $method_setPreamble_15 = (($scannerEmClass != null)
                    ? $scannerEmClass
                    : ($scannerEmClass = classForName("pios.emulator.scanner.rmi.ScannerEm")))
                    .getMethod("setPreamble", new Class[] { (($byteArrayClass != null)
                                    ? $byteArrayClass
                                    : ($byteArrayClass = classForName("[B"))) });            
            $method_setSoftTrigger_16 = (($scannerEmClass != null)
                    ? $scannerEmClass
                    : ($scannerEmClass = classForName("pios.emulator.scanner.rmi.ScannerEm")))
                    .getMethod("setSoftTrigger",
                            new Class[] { Boolean.TYPE });            
            $method_startRead_17 = (($scannerEmClass != null)
                    ? $scannerEmClass
                    : ($scannerEmClass = classForName("pios.emulator.scanner.rmi.ScannerEm")))
                    .getMethod("startRead", new Class[] {});            
        }

        catch (NoSuchMethodException $noSuchMethodEx) {
            // Reached either when the four-argument invoke is absent or when an interface method
            // lookup fails; every call then goes through newCall with an operation number.
            useNewInvoke = false;
        }
    }

    /**
     * Leaves the inherited remote reference unset; only the constructor taking a RemoteRef gives
     * the stub a target for calls.
     */
    public ScannerEmServer_Stub() {
    }

    /**
     * Stores the reference in the inherited ref field, which every remote method below uses for
     * both call styles.
     */
    public ScannerEmServer_Stub(RemoteRef remoteRef) {
        super(remoteRef);
    }

    /* (non-Javadoc)
     * @see pios.emulator.scanner.rmi.ScannerEm#addSymbology(int, long)
     */
    public void addSymbology(int paramInt, long paramLong) throws java.rmi.RemoteException {

        try {
            // The flag is fixed at class initialization, so every call on every instance takes the
            // same branch.
            if (useNewInvoke) {
                // Arguments are boxed into an Object[] in declaration order and paired with this
                // method's hash, which the server uses to select addSymbology; for example
                // addSymbology(5, 9L) sends {Integer 5, Long 9}.
                ref.invoke(this, $method_addSymbology_0,
                        new java.lang.Object[] { Integer.valueOf(paramInt), Long.valueOf(paramLong) },
                        6411163835179900367L);
            }
            else {
                // Operation number 0 selects operations[0], "void addSymbology(int, long)", under
                // the interface hash.
                java.rmi.server.RemoteCall localRemoteCall = ref.newCall(this, operations, 0, 8005203998494220720L);
                try {
                    // The call's output stream is taken only as a DataOutput because the two
                    // primitive arguments need nothing beyond writeInt and writeLong.
                    java.io.DataOutput localDataOutput = localRemoteCall.getOutputStream();
                    // The int is written before the long; the server reads in the same order, so
                    // swapping these writes would corrupt both values.
                    localDataOutput.writeInt(paramInt);
                    localDataOutput.writeLong(paramLong);
                }
                catch (java.io.IOException localIOException) {
                    // A write failure is reported as MarshalException, a RemoteException, so the
                    // outer catch passes it on unchanged.
                    throw new java.rmi.MarshalException("error marshalling arguments", localIOException);
                }
                // invoke sends the call and waits for the server; a remote failure is thrown from
                // here and skips done.
                ref.invoke(localRemoteCall);
                // done releases the call's connection resources; this void method has no return
                // value to read first.
                ref.done(localRemoteCall);
            }
        }
        catch (RuntimeException localRuntimeException) {
            // Runtime exceptions pass through untouched; this catch must stay ahead of the general
            // Exception catch below, which would otherwise wrap them.
            throw localRuntimeException;
        }
        catch (java.rmi.RemoteException localRemoteException) {
            // RemoteException and its subclasses, including the Marshal and Unmarshal exceptions
            // built above, are declared by the method and are rethrown as they are.
            throw localRemoteException;
        }
        catch (java.lang.Exception localException) {
            // Any other checked exception from the RMI layer is not declared by the interface, so
            // it is wrapped in UnexpectedException, itself a RemoteException.
            throw new java.rmi.UnexpectedException("undeclared checked exception", localException);
        }
    }

    /**
     * Loads a class by binary name for the static initializer and turns a missing class into
     * NoClassDefFoundError, an Error that the initializer's NoSuchMethodException catch does not
     * intercept, so class setup fails instead of falling back.
     */
    static java.lang.Class<?> classForName(String paramString) {
        try {
            return java.lang.Class.forName(paramString);
        }
        catch (ClassNotFoundException localClassNotFoundException) {
            throw new java.lang.NoClassDefFoundError(localClassNotFoundException.getMessage());
        }
    }

    /* (non-Javadoc)
     * @see pios.emulator.scanner.rmi.ScannerEm#close()
     */
    public void close() throws java.rmi.RemoteException {

        try {
            if (useNewInvoke) {
                // A no-argument method passes null instead of an empty argument array.
                ref.invoke(this, $method_close_1, null, -4742752445160157748L);
            }
            else {
                // Operation 1 is "void close()"; with no arguments nothing is written before
                // invoke.
                java.rmi.server.RemoteCall $call = ref.newCall(this, operations, 1, 8005203998494220720L);
                // If invoke throws, done below is skipped; only the methods that read a result
                // release the call in a finally block.
                ref.invoke($call);
                ref.done($call);
            }
        }
        catch (RuntimeException localRuntimeException) {
            throw localRuntimeException;
        }
        catch (java.rmi.RemoteException localRemoteException) {
            throw localRemoteException;
        }
        catch (java.lang.Exception localException) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", localException);
        }
    }

    /* (non-Javadoc)
     * @see pios.emulator.scanner.rmi.ScannerEm#endRead()
     */
    public void endRead() throws java.rmi.RemoteException {

        try {
            if (useNewInvoke) {
                // Same pattern as close, using the endRead method handle and hash.
                ref.invoke(this, $method_endRead_2, null, 2007981110782999266L);
            }
            else {
                // Operation number 2 matches "void endRead()" in the operations table.
                java.rmi.server.RemoteCall localRemoteCall = ref.newCall(this, operations, 2, 8005203998494220720L);
                ref.invoke(localRemoteCall);
                ref.done(localRemoteCall);
            }
        }
        catch (RuntimeException localRuntimeException) {
            throw localRuntimeException;
        }
        catch (java.rmi.RemoteException localRemoteException) {
            throw localRemoteException;
        }
        catch (java.lang.Exception localException) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", localException);
        }
    }

    /* (non-Javadoc)
     * @see pios.emulator.scanner.rmi.ScannerEm#getAttributes()
     */
    public java.util.Properties getAttributes() throws java.rmi.RemoteException {

        try {
            if (useNewInvoke) {
                // The reflective path returns the result already unmarshalled as an Object; the
                // cast to Properties throws ClassCastException, passed through as a runtime
                // exception, if the server sends another type.
                java.lang.Object $result = ref.invoke(this, $method_getAttributes_3, null, 5023990163488971845L);
                return (java.util.Properties) $result;
            }
            else {
                // Operation 3 is "java.util.Properties getAttributes()"; the result must be read
                // from the call's input stream after invoke returns.
                java.rmi.server.RemoteCall $call = ref.newCall(this, operations, 3, 8005203998494220720L);
                ref.invoke($call);
                try {
                    java.io.ObjectInput $in = $call.getInputStream();
                    // readObject deserializes the returned Properties, which needs the returned
                    // classes to be loadable on this side; a missing class is reported below as
                    // UnmarshalException.
                    java.lang.Object $result = $in.readObject();
                    return (java.util.Properties) $result;
                }
                catch (java.io.IOException localIOException) {
                    throw new java.rmi.UnmarshalException("error unmarshalling return", localIOException);
                }
                catch (java.lang.ClassNotFoundException localClassNotFoundException) {
                    throw new java.rmi.UnmarshalException("error unmarshalling return", localClassNotFoundException);
                }
                finally {
                    // The finally block runs done whether reading succeeds or fails, so the call
                    // is released even when unmarshalling throws.
                    ref.done($call);
                }
            }
        }
        catch (RuntimeException localRuntimeException) {
            throw localRuntimeException;
        }
        catch (java.rmi.RemoteException localRemoteException) {
            throw localRemoteException;
        }
        catch (java.lang.Exception localException) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", localException);
        }
    }

    /* (non-Javadoc)
     * @see pios.emulator.scanner.rmi.ScannerEm#getOpitons()
     */
    public long getOpitons() throws java.rmi.RemoteException {

        try {
            if (useNewInvoke) {
                java.lang.Object $result = ref.invoke(this, $method_getOpitons_4, null, 3018556221753650778L);
                // The primitive long comes back boxed as a Long and is unboxed here.
                return ((Long) $result).longValue();
            }
            else {
                // Operation 4 matches "long getOpitons()"; its result is a primitive long, so it
                // is read with readLong rather than readObject.
                java.rmi.server.RemoteCall $call = ref.newCall(this, operations, 4, 8005203998494220720L);
                ref.invoke($call);

                try {
                    java.io.ObjectInput $in = $call.getInputStream();
                    // readLong must match the server writing a raw long; no ClassNotFoundException
                    // is possible here, so only IOException is caught.
                    long localLong = $in.readLong();
                    return localLong;
                }
                catch (java.io.IOException localIOException) {
                    throw new java.rmi.UnmarshalException("error unmarshalling return", localIOException);
                }
                finally {
                    ref.done($call);
                }

            }
        }
        catch (RuntimeException localRuntimeException) {
            throw localRuntimeException;
        }
        catch (java.rmi.RemoteException localRemoteException) {
            throw localRemoteException;
        }
        catch (java.lang.Exception localException) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", localException);
        }
    }

    /* (non-Javadoc)
     * @see pios.emulator.scanner.rmi.ScannerEm#getPostamble()
     */
    public byte[] getPostamble() throws java.rmi.RemoteException {

        try {
            if (useNewInvoke) {
                // Returns the byte array object the RMI layer unmarshalled; a null sent by the
                // server comes back as null.
                java.lang.Object $result = ref.invoke(this, $method_getPostamble_5, null, -2205126614241908596L);
                return (byte[]) $result;
            }
            else {
                // Operation 5 is "byte getPostamble()[]", the table's spelling of a method
                // returning byte[].
                java.rmi.server.RemoteCall $call = ref.newCall(this, operations, 5, 8005203998494220720L);
                ref.invoke($call);
                try {
                    java.io.ObjectInput $in = $call.getInputStream();
                    // The array is read as an object, since arrays travel through serialization
                    // rather than as primitive writes.
                    java.lang.Object $result = $in.readObject();
                    return (byte[]) $result;
                }
                catch (java.io.IOException localIOException2) {
                    throw new java.rmi.UnmarshalException("error unmarshalling return", localIOException2);
                }
                catch (java.lang.ClassNotFoundException localClassNotFoundException) {
                    throw new java.rmi.UnmarshalException("error unmarshalling return", localClassNotFoundException);
                }
                finally {
                    ref.done($call);
                }
            }
        }
        catch (RuntimeException localRuntimeException) {
            throw localRuntimeException;
        }
        catch (java.rmi.RemoteException localRemoteException) {
            throw localRemoteException;
        }
        catch (java.lang.Exception localException) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", localException);
        }
    }

    /* (non-Javadoc)
     * @see pios.emulator.scanner.rmi.ScannerEm#getPreamble()
     */
    public byte[] getPreamble() throws java.rmi.RemoteException {

        try {
            if (useNewInvoke) {
                // Same as getPostamble except for the method handle and hash that pick getPreamble
                // on the server.
                java.lang.Object $result = ref.invoke(this, $method_getPreamble_6, null, 1661248976223664679L);
                return (byte[]) $result;
            }
            else {
                // Operation 6 matches "byte getPreamble()[]".
                java.rmi.server.RemoteCall $call = ref.newCall(this, operations, 6, 8005203998494220720L);
                ref.invoke($call);
                try {
                    java.io.ObjectInput $in = $call.getInputStream();
                    java.lang.Object $result = $in.readObject();
                    return (byte[]) $result;
                }
                catch (java.io.IOException localIOException) {
                    throw new java.rmi.UnmarshalException("error unmarshalling return", localIOException);
                }
                catch (java.lang.ClassNotFoundException localClassNotFoundException) {
                    throw new java.rmi.UnmarshalException("error unmarshalling return", localClassNotFoundException);
                }
                finally {
                    ref.done($call);
                }
            }
        }
        catch (RuntimeException localRuntimeException) {
            throw localRuntimeException;
        }
        catch (java.rmi.RemoteException localRemoteException) {
            throw localRemoteException;
        }
        catch (java.lang.Exception localException) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", localException);
        }
    }

    /* (non-Javadoc)
     * @see pios.emulator.scanner.rmi.ScannerEm#getSoftTrigger()
     */
    public boolean getSoftTrigger() throws java.rmi.RemoteException {

        try {
            if (useNewInvoke) {
                java.lang.Object $result = ref.invoke(this, $method_getSoftTrigger_7, null, 565450544601114565L);
                // The Boolean result is unboxed; a null result would throw NullPointerException,
                // which is rethrown as a runtime exception.
                return ((Boolean) $result).booleanValue();
            }
            else {
                // Operation 7 matches "boolean getSoftTrigger()".
                java.rmi.server.RemoteCall $call = ref.newCall(this, operations, 7, 8005203998494220720L);
                ref.invoke($call);
                try {
                    java.io.ObjectInput $in = $call.getInputStream();
                    // readBoolean pairs with the server writing a primitive boolean.
                    boolean localBoolean = $in.readBoolean();
                    return localBoolean;
                }
                catch (java.io.IOException localIOException) {
                    throw new java.rmi.UnmarshalException("error unmarshalling return", localIOException);
                }
                finally {
                    ref.done($call);
                }
            }
        }
        catch (RuntimeException localRuntimeException) {
            throw localRuntimeException;
        }
        catch (java.rmi.RemoteException localRemoteException) {
            throw localRemoteException;
        }
        catch (java.lang.Exception localException) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", localException);
        }
    }

    /* (non-Javadoc)
     * @see pios.emulator.scanner.rmi.ScannerEm#getSymbologyOptions(int)
     */
    public long getSymbologyOptions(int paramInt) throws java.rmi.RemoteException {

        try {
            if (useNewInvoke) {
                // Example: getSymbologyOptions(3) sends {Integer 3} and unboxes the Long the
                // server returns.
                java.lang.Object $result = ref.invoke(this, $method_getSymbologyOptions_8,
                        new java.lang.Object[] { Integer.valueOf(paramInt) }, 1756280527114920829L);
                return ((Long) $result).longValue();
            }
            else {
                // In the older style the same call 3 opens operation 8, "long
                // getSymbologyOptions(int)", then writes the int 3 and reads one long back.
                java.rmi.server.RemoteCall $call = ref.newCall(this, operations, 8, 8005203998494220720L);
                try {
                    java.io.ObjectOutput $out = $call.getOutputStream();
                    // The argument must be fully written before invoke, which sends the call; a
                    // write failure here is reported as MarshalException.
                    $out.writeInt(paramInt);
                }
                catch (java.io.IOException localIOException) {
                    throw new java.rmi.MarshalException("error marshalling arguments", localIOException);
                }

                ref.invoke($call);

                try {
                    // The result is only available after invoke has returned normally.
                    java.io.ObjectInput $in = $call.getInputStream();
                    long localLong = $in.readLong();
                    return localLong;
                }
                catch (java.io.IOException localIOException) {
                    throw new java.rmi.UnmarshalException("error unmarshalling return", localIOException);
                }
                finally {
                    ref.done($call);
                }

            }
        }
        catch (RuntimeException localRuntimeException) {
            throw localRuntimeException;
        }
        catch (java.rmi.RemoteException localRemoteException) {
            throw localRemoteException;
        }
        catch (java.lang.Exception localException) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", localException);
        }
    }

    /* (non-Javadoc)
     * @see pios.emulator.scanner.rmi.ScannerEm#getSymbologyTypes()
     */
    public int[] getSymbologyTypes() throws java.rmi.RemoteException {

        try {
            if (useNewInvoke) {
                // The returned int[] is cast directly; an array of another type would throw
                // ClassCastException.
                java.lang.Object $result = ref.invoke(this, $method_getSymbologyTypes_9, null, 4966306639613222876L);
                return (int[]) $result;
            }
            else {
                // Operation 9 matches "int getSymbologyTypes()[]", a method returning int[].
                java.rmi.server.RemoteCall $call = ref.newCall(this, operations, 9, 8005203998494220720L);
                ref.invoke($call);
                try {
                    java.io.ObjectInput $in = $call.getInputStream();
                    java.lang.Object $result = $in.readObject();
                    return (int[]) $result;
                }
                catch (java.io.IOException localIOException) {
                    throw new java.rmi.UnmarshalException("error unmarshalling return", localIOException);
                }
                catch (java.lang.ClassNotFoundException localClassNotFoundException) {
                    throw new java.rmi.UnmarshalException("error unmarshalling return", localClassNotFoundException);
                }
                finally {
                    ref.done($call);
                }
            }
        }
        catch (RuntimeException localRuntimeException) {
            throw localRuntimeException;
        }
        catch (java.rmi.RemoteException localRemoteException) {
            throw localRemoteException;
        }
        catch (java.lang.Exception localException) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", localException);
        }
    }

    /* (non-Javadoc)
     * @see pios.emulator.scanner.rmi.ScannerEm#open(boolean)
     */
    public void open(boolean paramBoolean) throws java.rmi.RemoteException {

        try {
            if (useNewInvoke) {
                // The boolean argument is boxed as Boolean for the reflective call.
                ref.invoke(this, $method_open_10, new java.lang.Object[] { Boolean.valueOf(paramBoolean) },
                        5674416002440190288L);
            }
            else {
                // Operation 10 matches "void open(boolean)".
                java.rmi.server.RemoteCall $call = ref.newCall(this, operations, 10, 8005203998494220720L);
                try {
                    java.io.ObjectOutput $out = $call.getOutputStream();
                    // The flag travels as one primitive boolean, read back by the server in the
                    // same form.
                    $out.writeBoolean(paramBoolean);
                }
                catch (java.io.IOException localIOException) {
                    throw new java.rmi.MarshalException("error marshalling arguments", localIOException);
                }
                ref.invoke($call);
                ref.done($call);
            }
        }
        catch (RuntimeException localRuntimeException) {
            throw localRuntimeException;
        }
        catch (java.rmi.RemoteException localRemoteException) {
            throw localRemoteException;
        }
        catch (java.lang.Exception localException) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", localException);
        }
    }

    /* (non-Javadoc)
     * @see pios.emulator.scanner.rmi.ScannerEm#removeSymbology(int)
     */
    public void removeSymbology(int paramInt) throws java.rmi.RemoteException {

        try {
            if (useNewInvoke) {
                // The symbology id is boxed as Integer; no value comes back.
                ref.invoke(this, $method_removeSymbology_11,
                        new java.lang.Object[] { Integer.valueOf(paramInt) }, 8143685267002115516L);
            }
            else {
                // Operation 11 matches "void removeSymbology(int)".
                java.rmi.server.RemoteCall $call = ref.newCall(this, operations, 11, 8005203998494220720L);
                try {
                    java.io.ObjectOutput $out = $call.getOutputStream();
                    $out.writeInt(paramInt);
                }
                catch (java.io.IOException localIOException) {
                    throw new java.rmi.MarshalException("error marshalling arguments", localIOException);
                }
                ref.invoke($call);
                ref.done($call);
            }
        }
        catch (RuntimeException localRuntimeException) {
            throw localRuntimeException;
        }
        catch (java.rmi.RemoteException localRemoteException) {
            throw localRemoteException;
        }
        catch (java.lang.Exception localException) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", localException);
        }
    }

    /* (non-Javadoc)
     * @see pios.emulator.scanner.rmi.ScannerEm#setEventListener(pios.emulator.scanner.rmi.ScanEventListener)
     */
    public void setEventListener(pios.emulator.scanner.rmi.ScanEventListener paramScanEventListener)
            throws java.rmi.RemoteException {

        try {
            if (useNewInvoke) {
                // The listener goes into the argument array as is; RMI marshalling sends an
                // exported remote object as its stub, and any other object must be serializable.
                ref.invoke(this, $method_setEventListener_12, new java.lang.Object[] { paramScanEventListener },
                        7619644240428029303L);
            }
            else {
                // Operation 12 matches the setEventListener entry, whose signature names the
                // listener type in full.
                java.rmi.server.RemoteCall $call = ref.newCall(this, operations, 12, 8005203998494220720L);
                try {
                    java.io.ObjectOutput $out = $call.getOutputStream();
                    // writeObject marshals the listener, so a listener that cannot be serialized
                    // fails here with MarshalException.
                    $out.writeObject(paramScanEventListener);
                }
                catch (java.io.IOException localIOException) {
                    throw new java.rmi.MarshalException("error marshalling arguments", localIOException);
                }
                ref.invoke($call);
                ref.done($call);
            }
        }
        catch (RuntimeException localRuntimeException) {
            throw localRuntimeException;
        }
        catch (java.rmi.RemoteException localRemoteException) {
            throw localRemoteException;
        }
        catch (java.lang.Exception localException) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", localException);
        }
    }

    /* (non-Javadoc)
     * @see pios.emulator.scanner.rmi.ScannerEm#setOptions(long)
     */
    public void setOptions(long paramLong) throws java.rmi.RemoteException {

        try {
            if (useNewInvoke) {
                // The options value is boxed as Long for the reflective call.
                ref.invoke(this, $method_setOptions_13,
                        new java.lang.Object[] { Long.valueOf(paramLong) }, -4601668366400090001L);
            }
            else {
                // Operation 13 matches "void setOptions(long)".
                java.rmi.server.RemoteCall $call = ref.newCall(this, operations, 13, 8005203998494220720L);
                try {
                    java.io.ObjectOutput $out = $call.getOutputStream();
                    // Written as a primitive long, matching the parameter type in the operations
                    // table.
                    $out.writeLong(paramLong);
                }
                catch (java.io.IOException localIOException) {
                    throw new java.rmi.MarshalException("error marshalling arguments", localIOException);
                }
                ref.invoke($call);
                ref.done($call);
            }
        }
        catch (RuntimeException localRuntimeException) {
            throw localRuntimeException;
        }
        catch (java.rmi.RemoteException localRemoteException) {
            throw localRemoteException;
        }
        catch (java.lang.Exception localException) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", localException);
        }
    }

    /* (non-Javadoc)
     * @see pios.emulator.scanner.rmi.ScannerEm#setPostamble(byte[])
     */
    public void setPostamble(byte[] paramArrayOfByte) throws java.rmi.RemoteException {

        try {
            if (useNewInvoke) {
                // The byte array is sent as a single argument object; a null array is sent as
                // null.
                ref.invoke(this, $method_setPostamble_14, new java.lang.Object[] { paramArrayOfByte },
                        6884322359445396560L);
            }
            else {
                // Operation 14 matches "void setPostamble(byte[])".
                java.rmi.server.RemoteCall $call = ref.newCall(this, operations, 14, 8005203998494220720L);
                try {
                    java.io.ObjectOutput $out = $call.getOutputStream();
                    // Arrays are written with writeObject, not as raw bytes, so the server reads
                    // back a byte[] object.
                    $out.writeObject(paramArrayOfByte);
                }
                catch (java.io.IOException localIOException) {
                    throw new java.rmi.MarshalException("error marshalling arguments", localIOException);
                }
                ref.invoke($call);
                ref.done($call);
            }
        }
        catch (RuntimeException localRuntimeException) {
            throw localRuntimeException;
        }
        catch (java.rmi.RemoteException localRemoteException) {
            throw localRemoteException;
        }
        catch (java.lang.Exception localException) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", localException);
        }
    }

    /* (non-Javadoc)
     * @see pios.emulator.scanner.rmi.ScannerEm#setPreamble(byte[])
     */
    public void setPreamble(byte[] paramArrayOfByte) throws java.rmi.RemoteException {

        try {
            if (useNewInvoke) {
                // Mirrors setPostamble but uses the setPreamble handle and hash.
                ref.invoke(this, $method_setPreamble_15, new java.lang.Object[] { paramArrayOfByte },
                        -5134636150981300488L);
            }
            else {
                // Operation 15 matches "void setPreamble(byte[])".
                java.rmi.server.RemoteCall $call = ref.newCall(this, operations, 15, 8005203998494220720L);
                try {
                    java.io.ObjectOutput $out = $call.getOutputStream();
                    $out.writeObject(paramArrayOfByte);
                }
                catch (java.io.IOException localIOException) {
                    throw new java.rmi.MarshalException("error marshalling arguments", localIOException);
                }
                ref.invoke($call);
                ref.done($call);
            }
        }
        catch (RuntimeException localRuntimeException) {
            throw localRuntimeException;
        }
        catch (java.rmi.RemoteException localRemoteException) {
            throw localRemoteException;
        }
        catch (java.lang.Exception localException) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", localException);
        }
    }

    /* (non-Javadoc)
     * @see pios.emulator.scanner.rmi.ScannerEm#setSoftTrigger(boolean)
     */
    public void setSoftTrigger(boolean paramBoolean) throws java.rmi.RemoteException {

        try {
            if (useNewInvoke) {
                // The boolean argument is boxed for the reflective call.
                ref.invoke(this, $method_setSoftTrigger_16,
                        new java.lang.Object[] { Boolean.valueOf(paramBoolean) }, 2417734859193757521L);
            }
            else {
                // Operation 16 matches "void setSoftTrigger(boolean)".
                java.rmi.server.RemoteCall $call = ref.newCall(this, operations, 16, 8005203998494220720L);
                try {
                    java.io.ObjectOutput $out = $call.getOutputStream();
                    $out.writeBoolean(paramBoolean);
                }
                catch (java.io.IOException localIOException) {
                    throw new java.rmi.MarshalException("error marshalling arguments", localIOException);
                }
                ref.invoke($call);
                ref.done($call);
            }
        }
        catch (RuntimeException localRuntimeException) {
            throw localRuntimeException;
        }
        catch (java.rmi.RemoteException localRemoteException) {
            throw localRemoteException;
        }
        catch (java.lang.Exception localException) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", localException);
        }
    }

    /* (non-Javadoc)
     * @see pios.emulator.scanner.rmi.ScannerEm#startRead()
     */
    public void startRead() throws java.rmi.RemoteException {

        try {
            if (useNewInvoke) {
                // No arguments, so null is passed along with the startRead handle and hash.
                ref.invoke(this, $method_startRead_17, null, 4250546881995220401L);
            }
            else {
                // Operation 17, the last table entry, matches "void startRead()"; nothing is
                // written before invoke.
                java.rmi.server.RemoteCall $call = ref.newCall(this, operations, 17, 8005203998494220720L);
                ref.invoke($call);
                ref.done($call);
            }
        }
        catch (RuntimeException localRuntimeException) {
            // The same three-way exception mapping as every other method: runtime and remote
            // exceptions pass through, and other checked exceptions are wrapped.
            throw localRuntimeException;
        }
        catch (java.rmi.RemoteException localRemoteException) {
            throw localRemoteException;
        }
        catch (java.lang.Exception localException) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", localException);
        }
    }

}
