package com.sap.ip.bi.bics.dataaccess.consumer.selector;

import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.application.base.SemanticValueType;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.hierarchy.INode;

/**
 * This suppresses the warnings that come from declaring and overriding the deprecated members
 * below.
 */
@SuppressWarnings("deprecation")
public interface ICharacteristicMember extends IObject, IInfoObjectMember, IContext {

	public int getInternalId();

	/**
	 * Hierarchy node member type
	 */
	public final static MemberType TYPE_HIERARCHY_NODE = MemberType.HIERARCHY_NODE;

	/**
	 * This redeclares the inherited getType. Hierarchy nodes report TYPE_HIERARCHY_NODE.
	 */
	@Override
	public MemberType getType();

	@Deprecated
	public SemanticValueType getSubType();

	@Deprecated
	public boolean hasSubType();

	public ICharacteristic getCharacteristic();

	public INode getNode();

    /**
     * The return type is narrowed to ICharacteristicMember, so callers do not need to cast the
     * result of the inherited method.
     */
    @Override
    public ICharacteristicMember getPermaObject();

	/**
	 * Retrieve the characteristic member and return a non-volatile reference.
	 * 
	 * @return the perma object
	 * 
	 * @deprecated use getPermaObject()
	 */
    @Override
    @Deprecated
	public ICharacteristicMember retrievePermaObject();
}
