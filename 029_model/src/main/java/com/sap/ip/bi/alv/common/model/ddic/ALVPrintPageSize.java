/*
 * Offers two page size constants, dina4 and letter, each created once in the static block and
 * entered both in a name map and in a position array. valueOf maps a stored name back to its
 * instance, and iterator walks the array to yield dina4 and then letter.
 */
package com.sap.ip.bi.alv.common.model.ddic;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class ALVPrintPageSize implements Serializable {

	private static final long serialVersionUID = 6606048904178218458L;

	private static final Map<String, ALVPrintPageSize> valuesByName = new HashMap<String, ALVPrintPageSize>(2, 1f);
	private static final ALVPrintPageSize[] valuesByIndex = new ALVPrintPageSize[2];

	public static final ALVPrintPageSize _DINA4;
	public static final ALVPrintPageSize _LETTER;

	private final String name;

	static {
		_DINA4 = new ALVPrintPageSize("dina4");
		valuesByIndex[0] = _DINA4;
		valuesByName.put("dina4", _DINA4);

		_LETTER = new ALVPrintPageSize("letter");
		valuesByIndex[1] = _LETTER;
		valuesByName.put("letter", _LETTER);
	}

	private ALVPrintPageSize(String name) {
		this.name = name;
	}

	/**
	 * Only the exact strings "dina4" and "letter" match; any other input, such as "A4" or null,
	 * returns null.
	 */
	public static ALVPrintPageSize valueOf(String name) {
		return valuesByName.get(name);
	}

	public String getName() {
		return name;
	}

	public String toString() {
		return name;
	}

	public static Iterator<ALVPrintPageSize> iterator() {
		return new EnumIterator();
	}

	private static class EnumIterator implements Iterator<ALVPrintPageSize> {
		
		private int index = 0;
		
		public boolean hasNext() {
			return index < valuesByIndex.length;
		}

		public ALVPrintPageSize next() {
			return valuesByIndex[index++];
		}

		public void remove() {
			throw new UnsupportedOperationException();
		}
	}
}
