/*
 * Wraps one member access mode constant as a provider member access mode. The name comes from the
 * constant's toString, the alternative name comes from the constant's short code, and the display
 * text is a fixed string chosen per constant. The HANA source view and the active flag are plain
 * mutable state that callers set after construction.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector;

import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessMode;

public class BAEMemberAccessMode implements IProviderMemberAccessMode {
	
	private String alternativeName;
	private String name;
	private String text;
	private String hanaSourceView;

	/**
	 * Starts false and changes only through setActive.
	 */
	private boolean isActive;

	/**
	 * @param type BAEMemberAccessModeTypes
	 */	
	public BAEMemberAccessMode(BAEMemberAccessModeTypes type){
		this.name = type.toString();
		this.alternativeName = type.getAlternativeName();

		// Comparing enum constants with equals is an identity check; a null type already fails
		// with a NullPointerException at toString above.
		if(type.equals(BAEMemberAccessModeTypes.MODE_MASTER_DATA)){
			this.text = "Values in Master Data";
		}
		else if(type.equals(BAEMemberAccessModeTypes.MODE_FACT_TABLE)){
        	this.text = "Values in Fact Table";	
        }
		else if(type.equals(BAEMemberAccessModeTypes.MODE_POSTED_VALUES)){
        	this.text = "Only Values with Booked Data in Current Navigation State";
        }
		else if(type.equals(BAEMemberAccessModeTypes.MODE_DIMENSION_GROUPING)){
        	this.text = "Only Values for Existing Attribute Combinations in Master Data";
        }
		else{
        	// Reached only by a constant outside the four handled here, and it overrides the name
        	// and alternative name assigned above.
        	this.name = "DEFAULT";
    		this.alternativeName = "DEFAULT";
    		this.text = "";
        }    		
	}	

	@Override
	public boolean hasAlternativeName() {
		// Reports false whatever alternative name is stored, so callers that check this first will
		// not read getAlternativeName.
		return false;
	}

	@Override
	public String getAlternativeName() {
		return alternativeName;
	}
	
	@Override
	public String getName() {
		return name; 
	}	
	
	@Override
	public String getText() {
		return text; 
	}
		
	public String getHanaSourceView() {
		return hanaSourceView;
	}

	public void setHanaSourceView(String hanaSourceView) {
		this.hanaSourceView = hanaSourceView;
	}

	public boolean isActive() {
		return isActive;
	}

	public void setActive(boolean isActive) {
		this.isActive = isActive;
	}  
}
