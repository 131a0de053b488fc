/*
 * Lists three page layout choices, fithorizontal, fittopage and poster, as fixed instances built
 * in the static block. Each one is put into the name map used by valueOf and into the index array
 * used by iterator. Both routes therefore return the very same objects, and iteration follows the
 * block's order.
 */
package com.sap.ip.bi.alv.common.model.ddic;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class ALVPrintPageLayout implements Serializable {

	private static final long serialVersionUID = 1840502629086744984L;

	private static final Map<String, ALVPrintPageLayout> valuesByName = new HashMap<String, ALVPrintPageLayout>(3, 1f);
	/**
	 * Its length is what hasNext checks, so it must equal the number of constants assigned below.
	 * A shorter array fails on assignment, and a longer one makes iteration return trailing nulls.
	 */
	private static final ALVPrintPageLayout[] valuesByIndex = new ALVPrintPageLayout[3];

	public static final ALVPrintPageLayout _FITHORIZONTAL;
	public static final ALVPrintPageLayout _FITTOPAGE;
	public static final ALVPrintPageLayout _POSTER;

	private final String name;

	static {
		_FITHORIZONTAL = new ALVPrintPageLayout("fithorizontal");
		valuesByIndex[0] = _FITHORIZONTAL;
		valuesByName.put("fithorizontal", _FITHORIZONTAL);

		_FITTOPAGE = new ALVPrintPageLayout("fittopage");
		valuesByIndex[1] = _FITTOPAGE;
		valuesByName.put("fittopage", _FITTOPAGE);

		_POSTER = new ALVPrintPageLayout("poster");
		valuesByIndex[2] = _POSTER;
		valuesByName.put("poster", _POSTER);
	}

	private ALVPrintPageLayout(String name) {
		this.name = name;
	}

	public static ALVPrintPageLayout valueOf(String name) {
		return valuesByName.get(name);
	}

	public String getName() {
		return name;
	}

	public String toString() {
		return name;
	}

	public static Iterator<ALVPrintPageLayout> iterator() {
		return new EnumIterator();
	}

	private static class EnumIterator implements Iterator<ALVPrintPageLayout> {
		
		private int index = 0;
		
		public boolean hasNext() {
			return index < valuesByIndex.length;
		}

		public ALVPrintPageLayout next() {
			return valuesByIndex[index++];
		}

		public void remove() {
			throw new UnsupportedOperationException();
		}
	}
}
