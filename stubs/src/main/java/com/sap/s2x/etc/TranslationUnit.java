/*
 * Stand-in for the platform translation file API (com.sap.s2x): one text of an S2X (XLIFF)
 * translation file: id, resource name and type, maximal width, source text.
 */
package com.sap.s2x.etc;

public class TranslationUnit {
	private String id;
	private String resname;
	private String restype;
	private String maxwidth;
	private String source;

	public String getID() { return id; }
	public void setID(String id) { this.id = id; }
	public String getResname() { return resname; }
	public void setResname(String resname) { this.resname = resname; }
	public String getRestype() { return restype; }
	public void setRestype(String restype) { this.restype = restype; }
	public String getMaxwidth() { return maxwidth; }
	public void setMaxwidth(String maxwidth) { this.maxwidth = maxwidth; }
	public String getSource() { return source; }
	public void setSource(String source) { this.source = source; }
}
