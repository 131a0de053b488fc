/*
 * Runs the JDK regex operations through reflection: matches and split resolve
 * java.util.regex.Pattern by name, while replaceAll invokes String.replaceAll. Each method wraps
 * any exception, including an invalid regex arriving inside an InvocationTargetException, in a
 * BIBaseRuntimeException with key Pattern_0001.
 */
package com.sap.ip.bi.util.regex;

import com.sap.ip.bi.base.exception.BIBaseRuntimeException;

import java.lang.reflect.Method;

@Deprecated
public class Pattern 
{
    public static boolean matches(String regex, String input) 
    {
    	boolean matches = false;
    	
    	try 
    	{
			Class patternClass = Class.forName("java.util.regex.Pattern");
			Class stringClass = Class.forName("java.lang.String");
			Class charSequenceInterface = Class.forName("java.lang.CharSequence");
			// The static matches(String, CharSequence) is resolved by its exact parameter types
			// and invoked with a null receiver, since a static method needs no instance.
			Method matchesMethod = patternClass.getMethod("matches", stringClass, charSequenceInterface);
			Boolean b = (Boolean) matchesMethod.invoke(null, regex, input);
			
			matches = b.booleanValue();
		} 
    	catch (Exception e) 
    	{
			throw new BIBaseRuntimeException(Pattern.class, "Pattern_0001", e);
		} 
    	
        return matches;
    }
    
    public static String[] split(String stringToSplit, String regex) 
    {
    	String[] result;
    	
    	try 
    	{
			Class patternClass = Class.forName("java.util.regex.Pattern");
			Class stringClass = Class.forName("java.lang.String");
			Class charSequenceInterface = Class.forName("java.lang.CharSequence");
			Method compileMethod = patternClass.getMethod("compile", stringClass);
			Object patternObject = compileMethod.invoke(null, regex);
			
			Method splitMethod = patternClass.getMethod("split", charSequenceInterface);
			// split is an instance method, so it runs on the pattern object that compile returned.
			result = (String[]) splitMethod.invoke(patternObject, stringToSplit);
		} 
    	catch (Exception e) 
    	{
			throw new BIBaseRuntimeException(Pattern.class, "Pattern_0001", e);
		}
    	
        return result;
    }
    
	
	public static String replaceAll(String inputString, String regex, String replacement)
	{		
		// A null input returns null directly rather than failing inside the reflective call.
		if (inputString == null)
		{
			return null;
		}
		
		try
		{
			Method method = String.class.getMethod("replaceAll", String.class, String.class);
			Object[] parameters = new Object[]{regex, replacement};
			
			return (String) method.invoke(inputString, parameters);
		}
		catch (Exception e)
		{
			throw new BIBaseRuntimeException(Pattern.class, "Pattern_0001", e);
		}
	}
}
