/*
 * Checked exception declared by the column merge rule's visibility and customer-extension
 * evaluations; its four constructors pass message and cause unchanged to Exception.
 */
package com.sap.ip.bi.alv.common.personalization.merge;

/**
 * Signals an error while evaluating a personalization merge rule
 * 
 */
public class PersonalizationMergeRuleException extends Exception {
	/**
	 * Fixed serialization identifier, so serialized instances keep matching this class.
	 */
	private static final long serialVersionUID = -7738204294731244096L;
	
	public PersonalizationMergeRuleException() {
		super();
	}
	
	public PersonalizationMergeRuleException(String message) {
		super(message);
	}
	
	public PersonalizationMergeRuleException(String message, Throwable cause) {
		super(message, cause);
	}
	
	public PersonalizationMergeRuleException(Throwable cause) {
		super(cause);
	}
}
