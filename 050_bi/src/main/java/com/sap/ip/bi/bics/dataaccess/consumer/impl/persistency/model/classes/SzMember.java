/*
 * Represents a characteristic member identified by its unique name, with a changeable member type
 * and an optional uncompounded name. Visitors are sent to the overload for this class.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.annotations.NoContent;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzMemberType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQueryModelVisitor;

public class SzMember extends SzCharacteristicMember {

	/**
	 * Shared instance built with the no-argument constructor, so no unique name is passed to the
	 * superclass and the type stays Member.
	 */
	@NoContent
	public final static SzMember DEFAULT = new SzMember();

	private SzMemberType		type = SzMemberType.Member;

	/**
	 * Kept separate from the unique name held by the superclass; it is null until
	 * setUncompoundedName is called.
	 */
	private String				uncompoundedName;
	
	public SzMember(String uniqueName){
		super(uniqueName);
	}
	
	public SzMember(String uniqueName, SzMemberType type) {
		super(uniqueName);
		this.type=type;
	}
	
	public SzMember(){
		
	}
	public void setType(SzMemberType type){
		this.type = type;		
	}

	@Override
	public SzMemberType getType() {
		return type;
	}

	
	public void setUncompoundedName(String uname){
		this.uncompoundedName = uname;
	}
	
	public String getUncompoundedName(){
		return this.uncompoundedName;
	}
	@Override
	public void accept(ISzQueryModelVisitor visitor)
	{
		visitor.visit(this);
	}

	
}
