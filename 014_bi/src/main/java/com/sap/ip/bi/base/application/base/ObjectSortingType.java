/*
 * Named sorting-type constants with a sorted registry from each name to its instance; each
 * constructor call registers itself, so get and getAllConstants see the three predefined constants
 * once the class is initialized.
 */
package com.sap.ip.bi.base.application.base;

import com.sap.ip.bi.base.constants.Constant;

import java.util.Map;
import java.util.TreeMap;

public class ObjectSortingType extends Constant {

	public static final ObjectSortingType DEFAULT = new ObjectSortingType("DEFAULT");
	
	public static final ObjectSortingType OBJECT_TEXT = new ObjectSortingType("OBJECT_TEXT");

	public static final ObjectSortingType OBJECT_LIST = new ObjectSortingType("OBJECT_LIST");

	private static Map<String, ObjectSortingType> instances;

	ObjectSortingType(String constant) {
		super(constant);
		// lazily created, since the constants above are built before a field initializer would run
		if (instances == null) {
			instances = new TreeMap<String, ObjectSortingType>();
		}
		// A repeated name replaces the earlier instance.
		instances.put(constant, this);
	}

	public static ObjectSortingType get(final String name) {
		// Unknown names yield null.
		return instances.get(name);
	}

	public static ObjectSortingType[] getAllConstants() {
		// Ordered by name: DEFAULT, OBJECT_LIST, OBJECT_TEXT.
		return instances.values().toArray(new ObjectSortingType[0]);
	}

}
