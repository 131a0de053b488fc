/*
 * Holds a fixed set of six print field constants, built once when the class is initialised. Each
 * constant is stored twice: by its lower-case name in a map for valueOf, and by position in an
 * array for iterator, so both routes return the same objects in the block's order. The constructor
 * is private, so no other instances exist and constants can be compared with ==.
 */
package com.sap.ip.bi.alv.common.model.ddic;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class ALVPrintField implements Serializable {

	private static final long serialVersionUID = -7582823790855969943L;

	/**
	 * Capacity 6 rounds up to 8 slots, and with load factor 1 the threshold is 8, so the six
	 * entries below never cause a resize.
	 */
	private static final Map<String, ALVPrintField> valuesByName = new HashMap<String, ALVPrintField>(6, 1f);
	private static final ALVPrintField[] valuesByIndex = new ALVPrintField[6];

	public static final ALVPrintField _NONE;
	public static final ALVPrintField _DATE;
	public static final ALVPrintField _DATETIME;
	public static final ALVPrintField _PAGE;
	public static final ALVPrintField _PAGEOF;
	public static final ALVPrintField _FREETEXT;

	private final String name;

	static {
		// Both collections are declared above this block, so they are already created when it
		// runs; if they were declared below it, these stores would fail on null fields.
		_NONE = new ALVPrintField("none");
		valuesByIndex[0] = _NONE;
		valuesByName.put("none", _NONE);

		_DATE = new ALVPrintField("date");
		valuesByIndex[1] = _DATE;
		valuesByName.put("date", _DATE);

		_DATETIME = new ALVPrintField("datetime");
		valuesByIndex[2] = _DATETIME;
		valuesByName.put("datetime", _DATETIME);

		_PAGE = new ALVPrintField("page");
		valuesByIndex[3] = _PAGE;
		valuesByName.put("page", _PAGE);

		_PAGEOF = new ALVPrintField("pageof");
		valuesByIndex[4] = _PAGEOF;
		valuesByName.put("pageof", _PAGEOF);

		_FREETEXT = new ALVPrintField("freetext");
		valuesByIndex[5] = _FREETEXT;
		valuesByName.put("freetext", _FREETEXT);
	}

	private ALVPrintField(String name) {
		this.name = name;
	}

	public static ALVPrintField valueOf(String name) {
		return valuesByName.get(name);
	}

	public String getName() {
		return name;
	}

	public String toString() {
		return name;
	}

	public static Iterator<ALVPrintField> iterator() {
		return new EnumIterator();
	}

	private static class EnumIterator implements Iterator<ALVPrintField> {
		
		private int index = 0;
		
		public boolean hasNext() {
			return index < valuesByIndex.length;
		}

		public ALVPrintField next() {
			return valuesByIndex[index++];
		}

		public void remove() {
			throw new UnsupportedOperationException();
		}
	}
}
