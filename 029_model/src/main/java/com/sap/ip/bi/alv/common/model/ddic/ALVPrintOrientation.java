/*
 * Provides exactly two page orientation constants, landscape and portrait, as shared instances
 * registered by name in a map and by position in an array. Callers get them through the public
 * fields, through valueOf on the stored name, or through iterator, which yields landscape first
 * and then portrait.
 */
package com.sap.ip.bi.alv.common.model.ddic;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class ALVPrintOrientation implements Serializable {

	private static final long serialVersionUID = 721326109606887504L;

	private static final Map<String, ALVPrintOrientation> valuesByName = new HashMap<String, ALVPrintOrientation>(2, 1f);
	private static final ALVPrintOrientation[] valuesByIndex = new ALVPrintOrientation[2];

	public static final ALVPrintOrientation _LANDSCAPE;
	public static final ALVPrintOrientation _PORTRAIT;

	private final String name;

	static {
		_LANDSCAPE = new ALVPrintOrientation("landscape");
		valuesByIndex[0] = _LANDSCAPE;
		valuesByName.put("landscape", _LANDSCAPE);

		_PORTRAIT = new ALVPrintOrientation("portrait");
		valuesByIndex[1] = _PORTRAIT;
		valuesByName.put("portrait", _PORTRAIT);
	}

	private ALVPrintOrientation(String name) {
		this.name = name;
	}

	/**
	 * Returns null for any string other than "landscape" or "portrait", including a different case
	 * or null.
	 */
	public static ALVPrintOrientation valueOf(String name) {
		return valuesByName.get(name);
	}

	public String getName() {
		return name;
	}

	public String toString() {
		return name;
	}

	public static Iterator<ALVPrintOrientation> iterator() {
		return new EnumIterator();
	}

	private static class EnumIterator implements Iterator<ALVPrintOrientation> {
		
		/**
		 * Each iterator() call starts a new cursor at zero. next advances it and must only be
		 * called while hasNext is true, because the array has just two slots.
		 */
		private int index = 0;
		
		public boolean hasNext() {
			return index < valuesByIndex.length;
		}

		public ALVPrintOrientation next() {
			return valuesByIndex[index++];
		}

		public void remove() {
			throw new UnsupportedOperationException();
		}
	}
}
