/*
 * Wraps a java.lang.StringBuffer that is created and called only through reflection. The class
 * object, the constructor and each method handle are looked up on first use and cached in static
 * fields shared by all instances. The constructor sets the class field, and append, replace and
 * indexOf read it. Any reflective failure is rethrown as a BIBaseRuntimeException with the
 * original exception as its cause.
 */
package com.sap.ip.bi.util;

import com.sap.ip.bi.base.exception.BIBaseRuntimeException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * <code>StringBuffer14</code> wraps a <code>java.lang.StringBuffer</code>
 * which is accessed through reflection.
 */
public class StringBuffer14
{
    /**
     * Each parameter-type array picks one overload: StringBuffer(int), append(String),
     * replace(int, int, String) and indexOf(String).
     */
    private static final Class[] CONSTRUCTOR_SIGNATURE = new Class[] { int.class };
    private static final Class[] APPEND_SIGNATURE = new Class[] { String.class };
    private static final Class[] REPLACE_SIGNATURE = new Class[] { int.class, int.class, String.class };
    private static final Class[] INDEX_OF_SIGNATUR = new Class[] { String.class };
    
    /**
     * These stay null until first needed, and are then reused by every instance.
     */
    private static Class CLASS;
    private static Constructor CONSTRUCTOR;
    private static Method APPEND_METHOD;
    private static Method REPLACE_METHOD;
    private static Method INDEX_OF_METHOD;
    
    /**
     * The wrapped StringBuffer that every call below operates on.
     */
    private Object o;

    public StringBuffer14(int size)
    {
        try
        {
            if (CLASS == null)
            {
                CLASS = Class.forName("java.lang.StringBuffer");
            }
            if (CONSTRUCTOR == null)
            {
                CONSTRUCTOR = CLASS.getConstructor(CONSTRUCTOR_SIGNATURE);
            }
            // The cast makes the Integer array the whole argument list, so size is passed as the
            // initial capacity.
            o = CONSTRUCTOR.newInstance((Object[]) new Integer[] { new Integer(size) });
        }
        catch(Exception e)
        {
            throw new BIBaseRuntimeException("Internal error", e);
        }
    }

    public void append(String s)
    {
    	try
    	{
    		if (APPEND_METHOD == null)
    		{
    			APPEND_METHOD = CLASS.getMethod("append", APPEND_SIGNATURE);
    		}
    		Object[] appendParameters = new Object[] {s};
    		APPEND_METHOD.invoke(o, appendParameters);
    	}
        catch(Exception e)
        {
            throw new BIBaseRuntimeException("Internal error", e);
        }
    }
    
    public void replace(int start, int end, String r)
    {
    	try
    	{
    		if (REPLACE_METHOD == null)
    		{
    			REPLACE_METHOD = CLASS.getMethod("replace", REPLACE_SIGNATURE);
    		}
            // The int arguments are boxed for invoke; characters from start up to end, exclusive,
            // are replaced by r.
            Object[] replaceParameters = new Object[] {new Integer(start), new Integer(end), r};
            REPLACE_METHOD.invoke(o, replaceParameters);
    	}
        catch(Exception e)
        {
            throw new BIBaseRuntimeException("Internal error", e);
        }
    }
    
    public int indexOf(String s)
    {
    	try
    	{
    		if (INDEX_OF_METHOD == null)
    		{
    			INDEX_OF_METHOD = CLASS.getMethod("indexOf", INDEX_OF_SIGNATUR);
    		}
    		Object[] indexOfParameters = new Object[] {s};
    		Object returnValue = INDEX_OF_METHOD.invoke(o, indexOfParameters);
    		// invoke boxes the int result; -1 means s was not found.
    		Integer integer = (Integer)returnValue;
            int i = integer.intValue(); 
    		return i;
    	}
        catch(Exception e)
        {
            throw new BIBaseRuntimeException("Internal error", e);
        }
    }
        
    @Override
    public String toString()
    {
        return o.toString();
    }
}
