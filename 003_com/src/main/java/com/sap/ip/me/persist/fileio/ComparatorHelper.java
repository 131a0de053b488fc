/*
 * Gives a single three-way comparison over the value types stored in entity fields, with null
 * allowed on either side. Every branch compares o2 against o1, which reverses natural order:
 * compareTo(3, 5) yields 5 - 3 = 2, so a positive result means o1 is the smaller value. Both
 * arguments must have exactly the same runtime class, and unsupported types throw
 * RuntimeException.
 */
package com.sap.ip.me.persist.fileio;

import com.sap.ip.me.api.smartsync.FixedDecimal;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Calendar;
import java.util.Date;

/**
 * Compares two values of the same supported data type.
 */
public final class ComparatorHelper {
	/**
	 * For null (empty entrys) null's must be passed.
	 */
	public static int compareTo(Object o1, Object o2) {
		if (o1 == null && o2 == null) {
			return 0;
		} else if (o1 == null) { //null's (empty values) are always considered higher
			return 1;
		} else if (o2 == null) {
			return -1;
		} else if (o1.getClass() != o2.getClass()) {
			throw new RuntimeException("Comparing with different data types!");
		} else if (o1 instanceof String) {
			// Reversed: compareTo("a", "b") is "b".compareTo("a"), which is positive.
			return ((String) o2).compareTo((String) o1);
		} else if (o1 instanceof Calendar) {
			// Calendars are compared by their millisecond instant, so time zone differences do not
			// affect the order.
			long l1 = ((Calendar) o1).getTime().getTime();
			long l2 = ((Calendar) o2).getTime().getTime();
			if (l1 < l2)
				return 1;
			else if (l1 > l2)
				return -1;
			else
				return 0;
		} else if (o1 instanceof Date) {
			long l1 = ((Date) o1).getTime();
			long l2 = ((Date) o2).getTime();
			if (l1 < l2)
				return 1;
			else if (l1 > l2)
				return -1;
			else
				return 0;
		} else if (o1 instanceof Integer) {
			return ((Integer) o2).intValue() - ((Integer) o1).intValue();
		} else if (o1 instanceof Boolean) {
			// true maps to 1 and false to -1, so compareTo(true, false) = -1 - 1 = -2 and
			// compareTo(false, true) = 2.
			int i1 = ((Boolean) o1).booleanValue() ? 1 : -1;
			int i2 = ((Boolean) o2).booleanValue() ? 1 : -1;
			return i2 - i1;
		} else if (o1 instanceof Long) {
			long l1 = ((Long) o1).longValue();
			long l2 = ((Long) o2).longValue();
			if (l1 < l2)
				return 1;
			else if (l1 > l2)
				return -1;
			else
				return 0;
		} else if (o1 instanceof Byte) {
			return ((Byte) o2).byteValue() - ((Byte) o1).byteValue();
		} else if (o1 instanceof Double) {
			double l1 = ((Double) o1).doubleValue();
			double l2 = ((Double) o2).doubleValue();
			if (l1 < l2)
				return 1;
			else if (l1 > l2)
				return -1;
			else
				return 0;
		} else if (o1 instanceof Float) {
			float l1 = ((Float) o1).floatValue();
			float l2 = ((Float) o2).floatValue();
			if (l1 < l2)
				return 1;
			else if (l1 > l2)
				return -1;
			else
				return 0;
		} else if (o1 instanceof Short) {
			return ((Short) o2).shortValue() - ((Short) o1).shortValue();
		} else if (o1 instanceof Byte[]) {
			Byte[] bytes1 = (Byte[]) o1;
			Byte[] bytes2 = (Byte[]) o2;
			// Scans the shared prefix. A differing element decides the result, and running past
			// the end of bytes2 returns -1.
			for (int i = 0; i < bytes1.length; i++) {
				if (i >= bytes2.length) {
					return -1;
				} else if (bytes1[i] != bytes2[i]) {
					return bytes2[i].byteValue() - bytes1[i].byteValue();
				} else {
					// When bytes1 is a proper prefix of bytes2, its last index returns 1. For
					// [1,2] against [1,2,3], i = 1 matches and 1 < 2, giving 1.
					if (i == bytes1.length - 1 && i < bytes2.length - 1) {
						return 1;
					}

				}
			}
			// an empty first array is shorter than a non-empty second one
			return bytes2.length > bytes1.length ? 1 : 0;
		} else if (o1 instanceof byte[]) {
			byte[] bytes1 = (byte[]) o1;
			byte[] bytes2 = (byte[]) o2;
			for (int i = 0; i < bytes1.length; i++) {
				if (i >= bytes2.length) {
					return -1;
				} else if (bytes1[i] != bytes2[i]) {
					return bytes2[i] - bytes1[i];
				} else {
					if (i == bytes1.length - 1 && i < bytes2.length - 1) {
						return 1;
					}

				}
			}
			// an empty first array is shorter than a non-empty second one
			return bytes2.length > bytes1.length ? 1 : 0;
		} else if (o1 instanceof FixedDecimal) {
			// FixedDecimal values are compared through their BigDecimal form, still with the
			// arguments swapped.
			return ((FixedDecimal) o2).bigDecimalValue().compareTo(((FixedDecimal) o1).bigDecimalValue());
		} else if (o1 instanceof BigDecimal) {
			return ((BigDecimal) o2).compareTo(((BigDecimal) o1));
		} else if (o1 instanceof BigInteger) {
			return ((BigInteger) o2).compareTo(((BigInteger) o1));
		} else {
			throw new RuntimeException("Data type unsupported for comparator!");
		}
	}

	
}
