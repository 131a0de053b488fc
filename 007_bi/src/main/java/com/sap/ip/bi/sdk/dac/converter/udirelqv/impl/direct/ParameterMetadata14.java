/*
 * Reads the parameter count and SQL types of a prepared statement by looking up
 * getParameterMetaData and the metadata methods through reflection, so nothing here names
 * java.sql.ParameterMetaData at compile time. Each of the two lookups fetches the metadata object
 * again from the statement and then invokes one method on it through callMethod. Any failure along
 * the way, including a missing method, comes out as a BIBaseRuntimeException.
 */
package com.sap.ip.bi.sdk.dac.converter.udirelqv.impl.direct;

import com.sap.ip.bi.base.exception.BIBaseRuntimeException;

import java.lang.reflect.Method;
import java.sql.PreparedStatement;

/**
 * Retrieves the parameter metadata of a prepared statement, accessing it via reflection.
 */

public class ParameterMetadata14 {
    /**
     * Empty type arrays select the no-argument methods; INT_SIGNATURE uses the primitive int type,
     * matching getParameterType(int) rather than an Integer overload.
     */
    private static final Class[] VOID_SIGNATURE = {};
    private static final Class[] INT_SIGNATURE = {Integer.TYPE};


    /**
     * call getParameterCount() on java.sql.ParameterMetaData via reflection
     */
    static int getParameterCount(PreparedStatement objStatement) {
        try {
            Object objMetadata = callMethod(objStatement, "getParameterMetaData", VOID_SIGNATURE,
                    new Object[0]);
            Object objResult = callMethod(objMetadata, "getParameterCount", VOID_SIGNATURE, new Object[0]);
            // Method.invoke boxes the int return value, so it arrives as an Integer and is unboxed
            // here.
            return ((Integer)objResult).intValue();
        }
        catch (Exception e) {
            throw new BIBaseRuntimeException("Internal error when trying to use SDK1.4 features", e);
        }
    }

    /**
     * call getParameterType(idx) on java.sql.ParameterMetaData via reflection
     */
    static int getParameterType(PreparedStatement objStatement, int index) {
        try {
            Object objMetadata = callMethod(objStatement, "getParameterMetaData", VOID_SIGNATURE,
                    new Object[0]);
            // The index is boxed because invoke takes objects; reflection unboxes it to the int
            // parameter chosen by INT_SIGNATURE.
            Object objResult = callMethod(objMetadata, "getParameterType", INT_SIGNATURE,
                    new Object[] {new Integer(index)});
            return ((Integer)objResult).intValue();
        }
        catch (Exception e) {
            throw new BIBaseRuntimeException("Internal error when trying to use SDK1.4 features", e);
        }
    }



    /**
     * call a method on a java object
     */
    private static Object callMethod(Object obj, String methodName, Class[] signature, Object[] parameters) {
        try {
            // getMethod searches only public methods of the runtime class of obj, and a null obj
            // raises a NullPointerException that the catch below wraps.
            Method objMethod = obj.getClass().getMethod(methodName, signature);
            return objMethod.invoke(obj, parameters);
        }
        catch (Exception e) {
            throw new BIBaseRuntimeException("Internal error when trying to use SDK1.4 features", e);
        }
    }

}
