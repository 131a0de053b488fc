package com.sap.ip.bi.base.application.display.attributes;

/**
 * Defines which design type to use for corresponding element.
 * 
 */
public interface IAttributeDesignType {
	/**
	 * Returns the DesignType of corresponding element.
	 * 
	 * @return the DesignType.
	 */
	public DesignType getDesignType();

	/**
	 * Sets the DesignType of corresponding element.
	 * 
	 * @param aDesignType
	 *            DesignType to use.
	 */
	public void setDesignType(DesignType aDesignType);

	/**
	 * The private constructor leaves SAP and FANCY as the only instances, so they can be compared
	 * by reference.
	 */
	final public static class DesignType {

		/**
		 * The private constructor prevents the creation of new instances.
		 * 
		 * @param constant
		 *            String representation of design type.
		 */
		private DesignType(String constant) {
			m_constant = constant;
		}

		/**
		 * Returns a String format for this object.
		 * 
		 * @return string format.
		 */
		@Override
		public String toString() {
			// Returns the stored name, so FANCY prints as "Fancy" while SAP prints as "SAP".
			return m_constant;
		}

		// CONSTANTS
		final public static DesignType SAP = new DesignType("SAP");
		final public static DesignType FANCY = new DesignType("Fancy");

		private final String m_constant;
	}

}
