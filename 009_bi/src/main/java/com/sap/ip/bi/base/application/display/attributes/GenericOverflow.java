/*
 * Fixed set of overflow settings, each a singleton whose name is returned by both toString and
 * getName. The private constructor limits the set to these four, so instances can be compared with
 * ==.
 */
package com.sap.ip.bi.base.application.display.attributes;

/**
 * Layout related constants
 * 
 *
 */
public class GenericOverflow {
		private final String m_constant;
		public static final GenericOverflow VISIBLE = new GenericOverflow("Visible");
		public static final GenericOverflow HIDDEN = new GenericOverflow("Hidden");
		public static final GenericOverflow SCROLL = new GenericOverflow("Scroll");	
		public static final GenericOverflow AUTO = new GenericOverflow("Auto");	

		private GenericOverflow(String constant) {m_constant = constant;}
		public String toString() { return m_constant; }
		public String getName() { return m_constant; }
	}
