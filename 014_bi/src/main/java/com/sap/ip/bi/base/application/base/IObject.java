package com.sap.ip.bi.base.application.base;

/**
 * Interface of base application object. If a combination of name = "test" and alternativeName = "alias" is provided,
 * this object is identified/described by "alias" but represented in property dialogs as "test - alias".
 */
public interface IObject {
    /**
	 * Name of this object - not NULL, not ""
	 * @return
	 */
    String getName();
	
	/**
	 * Checks if an alternative name exists
	 * @return
	 */
    boolean hasAlternativeName();

	/**
	 * Alternative name - may be NULL or ""
	 * @return
	 */
    String getAlternativeName();
	
	/**
	 * For new interface design only - not be used during compatibility phase.
	 * @return Recommended textual description for this object
	 */
    String getText();	
}
