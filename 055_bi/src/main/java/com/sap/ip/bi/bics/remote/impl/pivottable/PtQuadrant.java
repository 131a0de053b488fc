package com.sap.ip.bi.bics.remote.impl.pivottable;

/**
 * Internal type-safe representation of areas in a pivot table.
 */
class PtQuadrant {
	/**
	 * Each quadrant is a single shared instance. The plain equals is not overridden, so
	 * comparisons go by identity.
	 */
	public static final PtQuadrant TITLE              = new PtQuadrant("TITLE");
	public static final PtQuadrant ROW_HEADERS        = new PtQuadrant("ROW_HEADERS");
	public static final PtQuadrant COL_HEADERS        = new PtQuadrant("COL_HEADERS");
	public static final PtQuadrant DATA               = new PtQuadrant("DATA");
	/**
	 * The scaling quadrants name a parent, which equalsParent also accepts as a match.
	 */
	public static final PtQuadrant ROW_HEADERS_SCALING= new PtQuadrant("ROW_HEADERS_SCALING",PtQuadrant.ROW_HEADERS);
	public static final PtQuadrant COL_HEADERS_SCALING= new PtQuadrant("COL_HEADERS_SCALING",PtQuadrant.COL_HEADERS);

	private final String name;
	private PtQuadrant parent;

	private PtQuadrant(String name) {
		this.name = name;
	}

	private PtQuadrant(String name, PtQuadrant parent) {
		this.name = name;
		this.parent = parent;
	}

	/**
	 * This relation is one-sided. ROW_HEADERS_SCALING.equalsParent(ROW_HEADERS) is true, but the
	 * reverse is false. A null argument or any other type gives false.
	 */
	public boolean equalsParent(Object obj) {
		if (obj instanceof PtQuadrant) {
			PtQuadrant other = (PtQuadrant) obj;
			if (parent != null) {
				// If this instance has parent, we consider equal if name or parent name matches
				if (parent.name.equals(other.name) || name.equals(other.name)) {
					return true;
				} else {
					return false;
				}
			} else {
				// If this instance has no parent, we consider equal if the name matches
				if (name.equals(other.name)) {
					return true;
				} else {
					return false;
				}
			}
		} else {
			return false;
		}
	}
}
