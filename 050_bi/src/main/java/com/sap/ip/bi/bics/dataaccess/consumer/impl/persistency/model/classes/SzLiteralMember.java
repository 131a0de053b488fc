/*
 * Holds a characteristic member given as a literal value, together with the presentation in which
 * that value is expressed. Its member type is fixed, and visitors are sent to the overload for
 * this class.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzMemberType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzPresentationType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQueryModelVisitor;

public class SzLiteralMember extends SzCharacteristicMember {

	/**
	 * Key is the presentation when the no-argument constructor is used and no setter is called
	 * afterwards.
	 */
	private SzPresentationType	presentation	= SzPresentationType.Key;
	private String				value;

	public SzLiteralMember() {
	}

	public SzLiteralMember(SzPresentationType presentation, String value) {
		this.value = value;
		this.presentation = presentation;
		
	}

	public String getValue() {
		return value;
	}
	
	public void setValue(String value) {
		this.value = value;
	}

	
	public SzPresentationType getPresentation() {
		return presentation;
	}
	
	public void setPresentation(SzPresentationType ptype){
		this.presentation=ptype;
	}

	@Override
	public SzMemberType getType() {
		// Always LiteralMember; unlike SzMember, this class offers no way to change the type.
		return SzMemberType.LiteralMember;
	}

	@Override
	public void accept(ISzQueryModelVisitor visitor) {
		visitor.visit(this);
	}

}
