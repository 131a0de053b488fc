/*
 * Converts between plain Java objects and the AbstractData value tree. getData turns Maps into
 * structures, Lists into arrays, objects with a public no-argument getData method into a structure
 * that holds the class name under "$class$" and that method's Value under "$data$", and anything
 * else into a string value. parseData goes the other way: a structure with a class field is handed
 * to that class's static parseData(Value), other structures become maps, arrays become lists and
 * simple values become their toString text, so integers and booleans come back as strings.
 */
package com.sap.ip.buildTools.data;

import static com.sap.ip.buildTools.data.AbstractData.toBoolean;
import static com.sap.ip.buildTools.data.AbstractData.toInteger;
import static com.sap.ip.buildTools.data.AbstractData.toLong;

import com.sap.ip.buildTools.data.AbstractData.Array;
import com.sap.ip.buildTools.data.AbstractData.ParseException;
import com.sap.ip.buildTools.data.AbstractData.SimpleArray;
import com.sap.ip.buildTools.data.AbstractData.SimpleStructure;
import com.sap.ip.buildTools.data.AbstractData.StringValue;
import com.sap.ip.buildTools.data.AbstractData.Structure;
import com.sap.ip.buildTools.data.AbstractData.Value;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DataMapper {

	private static final String CLASS = "$class$";
	private static final String DATA = "$data$";

	/**
	 * Old class names mapped to new ones, so data stored under a moved class name can still be
	 * restored through map().
	 */
	private static HashMap mappings = new HashMap();
	static {
		mappings.put("com.sap.ip.buildTools.misc.Dependencies$SimpleIncludeMapping",
				"com.sap.ip.buildTools.misc.Settings$SimpleIncludeMapping");
	}

	static String map(String oldName) {
		String newName = (String)mappings.get(oldName);
		if (newName != null) {
			System.out.println("map class " + oldName + " -> " + newName);
			return newName;
		} else {
			return oldName;
		}
	}

	/**
	 * An object without a public getData, or whose getData returns no Value, lands in the catch
	 * and becomes its toString text; a null object fails at getClass and becomes a string value
	 * holding null.
	 */
	public static Value getData(Object o) {
		if (o instanceof Map) {
			return getData((Map)o);
		}
		if (o instanceof List) {
			return getData((List)o);
		}
		try {
			Class clazz = o.getClass();
			Method m = clazz.getMethod("getData", null);
			if (m == null) {
				 return new StringValue(o.toString());
			}
			Structure s = new SimpleStructure();
			s.setField(CLASS, new StringValue(clazz.getName()));
			s.setField(DATA, (Value)m.invoke(o, null));
			return s;
		} catch (Exception e) {
			if (o == null) {
				return new StringValue(null);
			}
			return new StringValue(o.toString());
		}
	}

	public static Value getData(List list) {
		Array array = new SimpleArray();
		Iterator iterator = list.iterator();
		while (iterator.hasNext()) {
			array.addElement(getData(iterator.next()));
		}
		return array;
	}

	/**
	 * Every key must be a String; the cast throws ClassCastException otherwise, and getData does
	 * not catch it here.
	 */
	public static Value getData(Map map) {
		Structure s = new SimpleStructure();
		Iterator keys = map.keySet().iterator();
		while (keys.hasNext()) {
			String key = (String)keys.next();
			s.setField(key, getData(map.get(key)));
		}
		return s;
	}

	public static Map parseMap(Value v) {
		Map map = new HashMap();
		if (v == null || !v.isStructure()) { 
			return map;
		}
		Structure s = (Structure)v;
		Enumeration e = s.fieldNames();
		while (e.hasMoreElements()) {
			String key = (String)e.nextElement();
			Object value = parseData(s.getField(key));
			map.put(key, value);
		}
		return map;
	}

	public static String parseString(Value v) {
		if (v == null) {
			return null;
		}
		return v.toString();
	}

	public static int parseInteger(Value v) {
		return parseInteger(v, 0);
	}

	/**
	 * Null or unconvertible input yields def; for example a string value "12" gives 12, while
	 * "abc" gives def.
	 */
	public static int parseInteger(Value v, int def) {
		if (v == null) {
			return def;
		}
		try {
			return toInteger(v);
		} catch (ParseException ex) {
			return def;
		}
	}

	public static long parseLong(Value v) {
		return parseLong(v, 0L);
	}

	public static long parseLong(Value v, long def) {
		if (v == null) {
			return def;
		}
		try {
			return toLong(v);
		} catch (ParseException ex) {
			return def;
		}
	}

	public static boolean parseBoolean(Value v) {
		return parseBoolean(v, false);
	}

	/**
	 * Accepts ON, TRUE, OFF or FALSE in any case, or integer text where nonzero means true; for
	 * example "on" gives true, "0" gives false and "maybe" gives def.
	 */
	public static boolean parseBoolean(Value v, boolean def) {
		if (v == null) {
			return def;
		}
		try {
			return toBoolean(v);
		} catch (ParseException ex) {
			return def;
		}
	}

	public static List parseList(Value v) {
		List list = new ArrayList();
		if (v == null || !v.isArray()) { 
			return list;
		}
		Array s = (Array)v;
		Enumeration e = s.elements();
		while (e.hasMoreElements()) {
			list.add(parseData((Value)e.nextElement()));
		}
		return list;
	}

	public static Object parseData(Value v) {
		if (v == null) {
			return null;
		}
		if (v.isStructure()) {
			Structure s = (Structure)v;
			v = s.getField(CLASS);
			if (v == null) {
				return parseMap(s);
			}
			try {
				// The class is loaded without running its static initializer, through the loader
				// that loaded DataMapper.
				Class c = Class.forName(map(v.toString()), false, DataMapper.class.getClassLoader());
				if (c == null) {
					return null;
				}
				// The target must declare a public parseData taking a Value; the Value class
				// object is looked up once and cached in valueClass.
				Method m = c.getMethod("parseData", new Class[] { valueClass == null ? (valueClass = loadClass("com.sap.ip.buildTools.data.AbstractData$Value")) : valueClass });
				if (m == null || !Modifier.isStatic(m.getModifiers())) {
					return null;
				}
				return m.invoke(null, new Object[] { s.getField(DATA) });
			} catch (Exception e) {
				System.err.println("*** cannot restore " + v.toString() + ": " + e);
				return null;
			}
		} else if (v.isArray()) {
			return parseList(v);
		} else {
			return v.toString();
		}
	}

	static Class valueClass;

	/**
	 * A missing class becomes a NoClassDefFoundError, an Error that parseData's catch of Exception
	 * does not handle.
	 */
	static Class loadClass(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
