package com.sap.ip.bi.supportdesk.j2ee.impl.wrapper;

import com.torberel.portal.prt.runtime.PortalRuntimeException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LinkedHashMapWrapper {

    /**
     *  Class of the LinkedHashMap.
     */
    private Class linkedHashMapClass = null;
    /**
     *  LinkedHashMap instance.
     */
    private Object linkedHashMap = null;

    /**
     *  Constructor
     * 
     *  @param initialCapacity  initial capacity of the hash map
     *  @throws PortalRuntimeException if the instance of the wrapped class cannot be created
     */
    public LinkedHashMapWrapper(int initialCapacity) {
        try {
            linkedHashMapClass = Class.forName("java.util.LinkedHashMap");
            Constructor constructor = linkedHashMapClass.getConstructor(new Class[] { int.class });
            // The capacity is boxed because Constructor.newInstance takes objects. A negative
            // capacity makes the LinkedHashMap constructor throw, which is reported as
            // PortalRuntimeException.
            linkedHashMap = constructor.newInstance(new Object[] { new Integer(initialCapacity) });
        } catch (Exception e) {
            throw new PortalRuntimeException("Error during LinkedHashMap access", e);
        }
    }

    /**
     *  Puts a key-value pair into the hash map.
     *
     *  @param key   key
     *  @param value value
     */
    public void put(Object key, Object value) {
        try {
            // The previous value returned by put is discarded. Putting an existing key replaces
            // its value and keeps its original insertion position.
            Method putMethod = linkedHashMapClass.getMethod("put", new Class[] { Object.class, Object.class });
            putMethod.invoke(linkedHashMap, new Object[] { key, value });
        } catch (Exception e) {
            throw new PortalRuntimeException("Error during LinkedHashMap access", e);
        }
    }

    /**
     *  Returns a value for the specified key.
     *
     *  @param key key
     *  @return the value
     */
    public Object get(Object key) {
        try {
            Method getMethod = linkedHashMapClass.getMethod("get", new Class[] { Object.class });
            // Returns null both for a missing key and for a key mapped to null.
            Object result = getMethod.invoke(linkedHashMap, new Object[] { key });
            return result;
        } catch (Exception e) {
            throw new PortalRuntimeException("Error during LinkedHashMap access", e);
        }
    }

    /**
     *  Returns a set of all keys in the hash map.
     *
     *  @return set of all keys in the hash map
     */
    public Set keySet() {
        try {
            Method keySetMethod = linkedHashMapClass.getMethod("keySet", null);
            // The key set is a live view of the map that iterates in insertion order.
            Set result = (Set)keySetMethod.invoke(linkedHashMap, null);
            return result;
        } catch (Exception e) {
            throw new PortalRuntimeException("Error during LinkedHashMap access", e);
        }
    }

    /**
     *  Returns a map containig all elements. It also contains the employed key-objects.
     *
     *  @return map containing all elements.
     */
    public Map getMap() {
        // Returns the map itself, not a copy, so changes made through it are visible through this
        // wrapper.
        return (Map)linkedHashMap;
    }

    /**
     *  Returns a list containig all elements. The employed key-objects are not contained.
     *  The whole content of the java.util.LinkedHashMap will be copied into this list.
     *
     *  @return list containing all elements.
     */
    public List getList() {
        // Values are copied in insertion order. Later changes to the map do not affect the
        // returned list.
        List result = new ArrayList(((Map)linkedHashMap).values());
        return result;
    }
}
