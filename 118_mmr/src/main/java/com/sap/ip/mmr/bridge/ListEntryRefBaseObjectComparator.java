/*
 * Orders ListEntryRefBaseObject entries by a string key chosen by the mode, comparing keys without
 * regard to case. Combined modes join the type and a second key with "__", so entries group by
 * type first. If either argument is null or not a wrapper, compare returns 0 and treats the pair
 * as equal.
 */
package com.sap.ip.mmr.bridge;

import java.util.Comparator;

public class ListEntryRefBaseObjectComparator implements Comparator {
		
	public static final int MODE_TYPE = 0;
	public static final int MODE_NAME = 1;
	public static final int MODE_DESCRIPTION = 2;
	public static final int MODE_QUALIFIED_NAME = 3;
	public static final int MODE_TYPE_AND_NAME = 4;
	public static final int MODE_TYPE_AND_QUALIFIED_NAME = 5;
	public static final int MODE_DEPLOY_UNIT = 6;
	
	/**
	 * An unknown mode leaves both keys null, so every pair compares as 0 and the sort keeps the
	 * existing order.
	 */
	int mode = 0;
	
	public ListEntryRefBaseObjectComparator(int mode) {
		super();
		this.mode = mode;
	}	
	
	/* (non-Javadoc)
	 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
	 */
	public int compare(Object o1, Object o2) {
		int res = 0;
		if (o1 != null && o2 != null && o1 instanceof ListEntryRefBaseObject && o2 instanceof ListEntryRefBaseObject ) {
			ListEntryRefBaseObject le1 = (ListEntryRefBaseObject)o1;
			ListEntryRefBaseObject le2 = (ListEntryRefBaseObject)o2;
			String s1 = null;
			String s2 = null;
			switch(mode){
				case MODE_TYPE:{
					s1 = le1.getType();
					s2 = le2.getType();
					break;
				}
				case MODE_NAME:{
					s1 = le1.getName();
					s2 = le2.getName();
					break;
				}
				case MODE_DESCRIPTION:{
					s1 = le1.getDescription();
					s2 = le2.getDescription();
					break;					
				}
				case MODE_DEPLOY_UNIT:{
					s1 = le1.getDeployUnit();
					s2 = le2.getDeployUnit();
					break;
				}
				case MODE_TYPE_AND_NAME:{
					// Example: type "A" and name "x" give "A__x", so ordering is by type and then
					// by name within the same type.
					s1 = le1.getType() + "__" + le1.getName();					
					s2 = le2.getType() + "__" + le2.getName();
					break;
				}
				case MODE_QUALIFIED_NAME:{
					s1 = le1.getQualifiedName();
					s2 = le2.getQualifiedName();
					break;					
				}
				case MODE_TYPE_AND_QUALIFIED_NAME:{
					s1 = le1.getType() + "__" + le1.getQualifiedName();					
					s2 = le2.getType() + "__" + le2.getQualifiedName();
					break;
				}
			}
			// Null keys become "", so entries without a value sort before non-empty ones.
			if (s1 == null)
				s1 = "";
			if (s2 == null)
				s2 = "";
			res = s1.compareToIgnoreCase(s2);
		}
		return res;
	}
}
