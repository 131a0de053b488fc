/*
 * Turns one project group specification into a CacheKey and a readable type label. The public
 * constructor calls setup. For a String element, setup classifies it by its '-', '?' and '/'
 * separators and by a baseline lookup in ProjectDB into a type code, then builds params from that
 * code. Any other element is treated as an explicit member list keyed by the given name.
 */
package com.sap.ip.buildTools.webapp.cons;

public class CList {
	Consolidate.CacheKey params;
	String type;
	int typecode;
	Object elem;
	protected CList() {}
	public CList(String n, Object elem) {setup(n, elem);}
	protected void setup(String n, Object elem) {
		String pn = null;
		String ln = null;
		String rn = null;
		String pmode = "";
		this.elem = elem;
		typecode = 0;
		if (elem instanceof String) {
			pn = (String) elem;
			int ix;
			// A '-' counts only after the first character. With exactly one '-', "a-p" gives list
			// a in project p (code 5). A second '-' leaves code 0, with ln set to the whole
			// string.
			if ((ix = pn.indexOf('-')) > 0) {
				ln = pn.substring(ix + 1);
				if (ln.indexOf('-') < 0) {
					pn = pn.substring(0, ix);
					type = "List "+pn+" in project "+ln;
					typecode = 5;
				} else {
					type = "List "+elem;
					ln = (String) elem;
				}
			} else {
				String o = pn;
				// The '?' suffix is split off before the '/' check, so "p/r?depend" yields project
				// p, release r and mode depend.
				if ((ix = pn.indexOf('?')) > 0) {
					pmode = pn.substring(ix+1);
					pn = pn.substring(0, ix);
					if (pmode.equals("depend"))
						type = "Projects "+pn+" depends on";
					else
						type = "Project "+pn;
				} else {
					type = "Project "+o;
				}
				if ((ix = pn.indexOf('/')) > 0) {
					rn = pn.substring(ix + 1);
					pn = pn.substring(0, ix);
					typecode = 1;
				} else {
					typecode = 2;
				}
				// A sibling project named <pn>_baseline turns codes 1 and 2 into 3 and 4; "p/r"
				// becomes code 3 when p_baseline exists.
				if (!pn.endsWith("_baseline") && ProjectDB.getProject(pn + "_baseline") != null) {
					typecode += 2;
					type = "Layer "+o;
				}
			}
		} else {
			type = "Explicit member list";
			typecode = 6;
			ln = n;
		}
		switch (typecode) {
		case 0:
		case 6:
			params = new Consolidate.CacheKey(null, null, null, null, ln);
			break;
		case 1:
			params = new Consolidate.CacheKey(pmode, null, pn, rn, null);
			break;
		case 2:
			params = new Consolidate.CacheKey(pmode, null, pn, null, null);
			break;
		case 3:
			params = new Consolidate.CacheKey(null, pn, null, rn, null);
			break;
		case 4:
			params = new Consolidate.CacheKey(null, pn, null, null, null);
			break;
		case 5:
			params = new Consolidate.CacheKey(null, null, ln, null, pn);
			break;
		}
	}
	public Consolidate.CacheKey getParams() {
		return params;
	}
	public String getType() {
		return type;
	}
	public int getTypeCode() {
		return typecode;
	}
	public String getPMode() {
		return params.mode == null?"":params.mode;
	}
}
