package com.sap.ip.bi.util;

import com.sap.ip.bi.base.exception.BIBaseRuntimeException;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * Simple class for method invokation.
 * The methods in this class return null in case of problems, or throw exceptions for
 * critial problems.
 *
 */
public final class MethodInvoker
{
	/**
	 * Maps "className:methodName" to the parameter class of the last failed lookup. Later calls
	 * with the same key and class skip reflection and return null.
	 */
	private static final Map<String, Class> doNotLookupMethodMap = new HashMap<String, Class>();
    
    private static final String PVTR = "PVTR";
    private static final String PASSIVE_VALUE_TRANSFER = "PassiveValueTransfer";
    
	private MethodInvoker()
	{
       
    }
	
    /**
     * Will convert a plain database method name to a preferred java method name.<br>
     * E.g. pornt => getPornt, or address_line => getAddressLine.<br>
     * The prefix is usually something like "get" or "set">
     * @param name
     * @param prefix Something like "get" or "set"
     * @param suffix
     * @return
     */
    public static String convertToMethodName(String name, String prefix, String suffix)
    {
        // "PVTR" is special-cased to a fixed word instead of being split and capitalized.
        if (name.equals(PVTR))
        {
            final BiStringBuilder stringBuilder =
                BiStringBuilderFactory.getNextAvailable(MethodInvoker.class,
                        prefix.length() + name.length() + suffix.length());
            stringBuilder.append(prefix);
            stringBuilder.append(PASSIVE_VALUE_TRANSFER);
            stringBuilder.append(suffix);
            String methodName = stringBuilder.resolveAndRelease();
            return methodName;
        }
        else
        {
            // The name is lowercased, split on '_' and '.', and each word's first letter is
            // uppercased. "ADDRESS_LINE" with prefix "get" and suffix "" gives "getAddressLine".
            // Adjacent separators yield no empty words, because StringTokenizer skips them.
            final String lowerCaseName = name.toLowerCase(Locale.ENGLISH);
            final BiStringBuilder stringBuilder =
                BiStringBuilderFactory.getNextAvailable(MethodInvoker.class,
                        prefix.length() + lowerCaseName.length() + suffix.length());
            stringBuilder.append(prefix);
            StringTokenizer tokenizer = new StringTokenizer(lowerCaseName, WORD_SEPARATOR);
    
            while (tokenizer.hasMoreTokens())
            {
                final String word = tokenizer.nextToken();
                final char firstLetter = word.charAt(0);
                final char upperCaseFirstLetter = Character.toUpperCase(firstLetter);
                stringBuilder.append(upperCaseFirstLetter);
                final String remainingLetters = word.substring(1,word.length());
                stringBuilder.append(remainingLetters);
            }
    
            stringBuilder.append(suffix);
    
            String methodName = stringBuilder.resolveAndRelease();
            return methodName;
        }
    }
	
    
    /**
     * Each character is its own delimiter for StringTokenizer, not a two-character sequence.
     */
    private static final String WORD_SEPARATOR = "_.";
    
    
    /**
     * Will return the Method (usually a getter or setter) that gets an object of a
     * special class as the one and only parameter. This method will save all known
     * to not existing method names to the doNotLookupMethodMap to
     * speed up subsequent calls.
     * @param targetObject the Object where the method is performed on
     * @param methodName the complete methodName.
     * @param parameterClass the class of the single parameter of the method.
     * @return null if no method could be found, or the found Method otherwise.
     */
    public static Method getMethod(Object targetObject, String methodName, Class parameterClass)
    {
        // targetObject must be non-null. Only public methods of its runtime class, inherited ones
        // included, are found.
        Class<? extends Object> targetClass = targetObject.getClass();
        Method method = null;
        
        String methodClassKey = targetClass.getName() + ":" + methodName;
        
        boolean containsInDoNotLookup = false;
        boolean storedSignatureClassIsSame = false;
        
        synchronized (doNotLookupMethodMap)
          {
            containsInDoNotLookup = doNotLookupMethodMap.containsKey(methodClassKey);
            if (containsInDoNotLookup) {
              storedSignatureClassIsSame = doNotLookupMethodMap.get(methodClassKey).equals(parameterClass); 
            }
          }
        // A cached miss counts only for the same parameter class. Another class triggers a fresh
        // lookup, and a new miss replaces the stored class. Found methods are not cached, so they
        // are looked up again on every call. Two threads may both miss and store the same entry,
        // which is harmless.
        if (!containsInDoNotLookup || !storedSignatureClassIsSame)
          {
            Class[] signature = new Class[]
            { parameterClass };
            try
              {
                // The parameter class must match the declared type exactly; a subclass or a
                // primitive's wrapper does not match.
                method = targetClass.getMethod(methodName, signature);
              }
            catch (NoSuchMethodException e)
              {
                synchronized (doNotLookupMethodMap)
                  {
                    doNotLookupMethodMap.put(methodClassKey, parameterClass);
                  }
              }
          }
        
        return method;
    }
    
    
    /**
     * Will invoke the method (of any name) of the given object with the given parameterObject.
     * @param targetObject
     * @param method
     * @param parameterObject
     * @return the return value of the method, might be null.
     */
    public static Object callMethod(Object targetObject, Method method, Object parameterObject)
    {
        Object returnValue = null;
        try
          {
            Object[] parameters = new Object[]
            { parameterObject };
            
            // An IllegalArgumentException from a wrong target or parameter type is not caught here
            // and reaches the caller.
            returnValue = method.invoke(targetObject, parameters);
          }
        catch (InvocationTargetException ite)
          {
            Throwable targetException = ite.getTargetException();
            
            // Unchecked exceptions from the invoked method are rethrown unchanged. Checked ones,
            // and access failures, are wrapped with key "MethodInvoker_0001" and the method name.
            if (targetException instanceof RuntimeException)
              {
                RuntimeException re = (RuntimeException)targetException;
                throw re;
              }
            else if (targetException instanceof BIBaseRuntimeException)
              {
                BIBaseRuntimeException bbre = (BIBaseRuntimeException)targetException;
                throw bbre;
              }
            else
              {
                throw new BIBaseRuntimeException(MethodInvoker.class, "MethodInvoker_0001", new Object[]
                { method.getName() }, targetException);
              }
          }
        catch (IllegalAccessException iae)
          {
            throw new BIBaseRuntimeException(MethodInvoker.class, "MethodInvoker_0001", new Object[]
            { method.getName() }, iae);
          }
        
        return returnValue;
    }
    
    
    /**
     * Will invoke the method (of any name) of the given object with the given parameterObject, the parameter class is used to determine the method.
     * @param targetObject
     * @param methodName
     * @param parameterClass
     * @param parameterObject
     * @return the return value of the method, might be null.
     * @throws NoSuchMethodException
     */
    public static Object callMethod(Object targetObject, String methodName, Class parameterClass, Object parameterObject) throws NoSuchMethodException
    {
        Method method = getMethod(targetObject, methodName, parameterClass);
        // A miss is turned into NoSuchMethodException here, whereas getMethod returns null.
        if (method == null)
          {
            throw new NoSuchMethodException(methodName);
          }
        
        Object returnValue = callMethod(targetObject, method, parameterObject);
        return returnValue;
    }
}
