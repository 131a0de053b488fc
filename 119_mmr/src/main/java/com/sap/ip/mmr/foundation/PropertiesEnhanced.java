package com.sap.ip.mmr.foundation;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.Properties;

/**
 * The Class PropertiesEnhanced extends the Java Properties
 * class to indicate if a change has occured or not.
 */
public class PropertiesEnhanced extends Properties {
	private static final long serialVersionUID = -5100997305716053420L;
	/**
	 * This is a dirty flag. Every overridden mutator sets it, and only a successful load or store
	 * clears it.
	 */
	private boolean changed = false;
	
	/**
	 * Indicates if a property has been changed. It will be reset only
	 * when the method <code>load</code> or <code>store</code> has been
	 * called. 
	 * @return
	 * 		True if some property has been changed. Otherwise false.
	 */
	public boolean isChanged() {
		return changed;
	}

	/**
	 * Reads a property list (key and element pairs) from the
	 * input Stream.
	 * @param inStream
	 * 		The input stream
	 */
	public synchronized void load(InputStream inStream) throws IOException {
		super.load(inStream);
		// This is reset after super.load because Properties.load fills the table through put,
		// which sets the flag.
		changed = false;
	}
	
	/**
	 * Calls the Hashtable method put. Provided for parallelism with the setProperty method. 
	 * Enforces use of strings for property keys and values.
	 * The value returned is the result of the Hashtable call to put. 
	 * @param key
	 * 		The property key
	 * @param value
	 * 		The property value
	 * @return
	 * 		The previous value of the specified key in this property list, or null if it did
	 * not have one. 
	 */
	public synchronized Object setProperty(String key, String value) {
		// Properties.setProperty also goes through put, so the flag is set twice. Setting it here
		// keeps it correct on its own.
		changed = true;
		return super.setProperty(key, value);
	}
	
	/**
	 * Writes this property list (key and element pairs) in this Properties table to the
	 * output stream in a format suitable for loading into a Properties table using the
	 * load method. 
	 * @param out
	 * 	    An output stream
	 * @param header
	 * 		A description of the property list
	 */
	public synchronized void store(OutputStream out, String header) throws IOException {
		super.store(out, header);
		// This is cleared only after a successful write. If store throws, the flag stays set.
		changed = false;
	}
	
	/**
	 * Clears this hashtable so that it contains no keys. 
	 */
	public synchronized void clear() {
		// This is set even when the table was already empty.
		changed = true;
		super.clear();
	}
	
	/**
	 * Maps the specified key to the specified value in this hashtable. 
	 * @param key
	 * 	    The hashtable key. 
	 * @param value
	 * 		The value. 
	 * @return
	 * 		The previous value of the specified key in this hashtable, or null if it did not
	 * have one. 
	 */
	public synchronized Object put(Object key, Object value) {
		// The flag is set before the call, so it is also set when Hashtable rejects a null key or
		// value, and when the value is unchanged.
		changed = true;
		return super.put(key, value);
	}
	
	/**
	 * Copies all of the mappings from the specified map to this hashtable. 
	 * These mappings will replace any mappings that this hashtable had for any of the keys
	 * currently in the specified map. 
	 * @param map 
	 * 		Mappings to be stored in this map. 
	 */
	public synchronized void putAll(Map map) {
		// This is set even for an empty map.
		changed = true;
		super.putAll(map);
	}
	
	/**
	 * Removes the key (and its corresponding value) from this hashtable. 
	 * @param key 
	 * 		The key that needs to be removed. 
	 * @return
	 * 		The value to which the key had been mapped in this hashtable, or null if the
     * key did not have a mapping. 
	 */
	public synchronized Object remove(Object key) {
		// This is set even if the key had no mapping.
		changed = true;
		return super.remove(key);
	}
}
