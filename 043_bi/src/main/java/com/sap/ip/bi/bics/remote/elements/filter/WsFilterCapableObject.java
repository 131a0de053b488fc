package com.sap.ip.bi.bics.remote.elements.filter;

import com.sap.ip.bi.bics.remote.elements.WsLabel;

/**
 * Label with display and input strings plus user defined properties; all setters store the given
 * reference, so a caller's later changes to an array show through here.
 */
public class WsFilterCapableObject extends WsLabel {

		private String displayString;
		private String inputString;

		/**
		 * Keys and descriptions are kept as two separate arrays; nothing here checks that they
		 * have the same length or order.
		 */
		private String[] propertiesKey;
		private String[] propertiesDesc;
		
		/**
		 * Defaults to false until setHasActiveHierarchy is called.
		 */
		private boolean hasActiveHierarchy;
		

		public boolean getHasActiveHierarchy () {
			return hasActiveHierarchy;
		}

		public void setHasActiveHierarchy (boolean hasActiveHierarchy) {
			this.hasActiveHierarchy = hasActiveHierarchy;
		}
	
		
		
		/**
		 * get the display string
		 * @return display string
		 */	
    public String getDisplayString() {
			return displayString;
		}

    /**
     * get the input string
     * @return input string
     */
    public String getInputString() {
			return inputString;
		}

    /**
     * get the user defined properties
     * @return user defined properties
     */
    public String[] getPropertiesDesc() {
			return propertiesDesc;
		}
    
    /**
     * get the internal keys of the user defined properties
     * @return internal keys of the user defined properties
     */
    public String[] getPropertiesKey() {
			return propertiesKey;
		}
    
    /**
     * set the display string
     * @param displayString display string
     */
    public void setDisplayString(String displayString) {
			this.displayString = displayString;
		}

    /**
     * set the input string
     * @param inputString input string
     */
    public void setInputString(String inputString) {
			this.inputString = inputString;
		}

    /**
     * set the user defined properties
     * @param propertiesDesc user defined properties
     */
    public void setPropertiesDesc(String[] propertiesDesc) {
			this.propertiesDesc = propertiesDesc;
		}
    
    /**
     * set the internal keys of the user defined properties
     * @param propertiesKey internal keys of the user defined properties
     */
    public void setPropertiesKey(String[] propertiesKey) {
			this.propertiesKey = propertiesKey;
		}
		
		
		/**
		 * Both property arrays are passed to arrayToString exactly as stored, null included.
		 */
		@Override
		public String toString() {
			return super.toString() + " displayString=" + displayString + " inputString=" + inputString
				+ " hasActiveHierarchy=" + hasActiveHierarchy
				+ " propertiesKey[]=" + arrayToString(propertiesKey)
				+ " propertiesDesc[]=" + arrayToString(propertiesDesc);
		}
    
  }
