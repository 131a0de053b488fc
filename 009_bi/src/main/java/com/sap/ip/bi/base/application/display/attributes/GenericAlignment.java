package com.sap.ip.bi.base.application.display.attributes;

/**
 * Alignment constants
 *
 */
public class GenericAlignment {

		/**
		 * The constructor is private, so the constants below are the only instances, and
		 * references can be compared directly.
		 */
		private final String m_constant;
		/** Alignment start constants **/
		/** Horizontal alignment type: Begin
		 * <UL>
		 *   <LI>LTR: Left</LI>
		 *   <LI>RTL: Right</LI>
		 * </UL>
		 */
		public static final GenericAlignment BEGIN = new GenericAlignment("Begin");
		/**
		 * Horizontal alignment type: CENTER
		 */
		public static final GenericAlignment CENTER = new GenericAlignment("Center");

		/**
		 * Horizontal alignment type: First cell (applications can use this to handle BCS)
		 */
		public static final GenericAlignment FIRST_CELL = new GenericAlignment("FirstCell");

		/**
		 * Horizontal alignment type: End
		 * <UL>
		 *   <LI>LTR: Right</LI>
		 *   <LI>RTL: Left</LI>
		 * </UL>
		 */
		public static final GenericAlignment END = new GenericAlignment("End");

		/**
		 * Horizontal alignment type: force left (applications must left-align these values
		 * !!!!It is recommended to use BEGIN in favor of FORCE_LEFT whenever possible!!!!
		 */
		public static final GenericAlignment FORCE_LEFT = new GenericAlignment("ForceLeft");

		/**
		 * Horizontal alignment type: force right (applications must right-align these values
		 * !!!!It is recommended to use END in favor of FORCE_RIGHT whenever possible!!!!
		 */
		public static final GenericAlignment FORCE_RIGHT = new GenericAlignment("ForceRight");
		/** Alignment end constants **/

		/** Vertical alignment type: Baseline **/
		public static final GenericAlignment BASELINE = new GenericAlignment("Baseline");

		/**
		 * toString and getName return the same text, for example "FirstCell" for FIRST_CELL.
		 */
		private GenericAlignment(String constant) {m_constant = constant;}
		public String toString() { return m_constant; }
		public String getName() { return m_constant; }
	}
