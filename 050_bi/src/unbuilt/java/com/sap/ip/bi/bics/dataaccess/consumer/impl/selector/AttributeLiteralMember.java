/*
 * Literal member whose owner is an Attribute. It resolves its selector through that owning
 * attribute, returns null for getValues, and returns its info object cast to IAttribute as its
 * attribute.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector;

import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttributeMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelector;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderLiteralMember;

import java.util.List;

/**
 * Represents literal members of an attribute.
 */
public class AttributeLiteralMember extends LiteralMember implements IAttributeMember {

	public AttributeLiteralMember(Attribute owner, IProviderLiteralMember providerObject) {
		super(owner, providerObject);
	}
	
	/**
	 * Constructor for subclasses.
	 * @param owner
	 */
	protected AttributeLiteralMember(Attribute owner) {
		super(owner);
	}

	/**
	 * Delegates to the owning attribute, so it follows that attribute's selector.
	 */
	public ISelector getSelector() {
		return this.getAttribute().getSelector();
	}
	
	// Attribute literal members do not have values.
	public List getValues(Presentation presentation) {
		return null;
	}
	
	public IAttribute getAttribute() {
		// The cast holds because both constructors require an Attribute as owner.
		return (IAttribute)this.getInfoObject();
	}

}
