/*
 * Defines three margin unit constants, mm, inch and pt, each created once in the static block and
 * registered both by name and by position. valueOf resolves a stored name to its shared instance,
 * and iterator walks the array in registration order. Because the constructor is private, these
 * three are the only instances.
 */
package com.sap.ip.bi.alv.common.model.ddic;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class ALVPrintMarginsUnit implements Serializable {

	private static final long serialVersionUID = -7226474065553887783L;

	/**
	 * Capacity 3 rounds up to 4 slots with a threshold of 4, so the three entries fit without a
	 * resize.
	 */
	private static final Map<String, ALVPrintMarginsUnit> valuesByName = new HashMap<String, ALVPrintMarginsUnit>(3, 1f);
	private static final ALVPrintMarginsUnit[] valuesByIndex = new ALVPrintMarginsUnit[3];

	public static final ALVPrintMarginsUnit _MM;
	public static final ALVPrintMarginsUnit _INCH;
	public static final ALVPrintMarginsUnit _PT;

	private final String name;

	static {
		_MM = new ALVPrintMarginsUnit("mm");
		valuesByIndex[0] = _MM;
		valuesByName.put("mm", _MM);

		_INCH = new ALVPrintMarginsUnit("inch");
		valuesByIndex[1] = _INCH;
		valuesByName.put("inch", _INCH);

		_PT = new ALVPrintMarginsUnit("pt");
		valuesByIndex[2] = _PT;
		valuesByName.put("pt", _PT);
	}

	private ALVPrintMarginsUnit(String name) {
		this.name = name;
	}

	/**
	 * Lookup is an exact, case-sensitive match, so "MM", an unknown unit or null all yield null
	 * instead of an exception.
	 */
	public static ALVPrintMarginsUnit valueOf(String name) {
		return valuesByName.get(name);
	}

	public String getName() {
		return name;
	}

	public String toString() {
		return name;
	}

	public static Iterator<ALVPrintMarginsUnit> iterator() {
		return new EnumIterator();
	}

	private static class EnumIterator implements Iterator<ALVPrintMarginsUnit> {
		
		private int index = 0;
		
		public boolean hasNext() {
			return index < valuesByIndex.length;
		}

		public ALVPrintMarginsUnit next() {
			return valuesByIndex[index++];
		}

		public void remove() {
			throw new UnsupportedOperationException();
		}
	}
}
