package com.sap.ip.bi.bics.dataaccess.consumer.queryview;

import com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy.IQvNode;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember;

/**
 * A characteristic member within a query view. It joins the selector-level member with the query
 * view context and the member API shared with structure members. The TYPE_ constants only
 * re-export MemberType values for result rows.
 */
public interface IQvCharacteristicMember extends ICharacteristicMember,
		IQvContext, IQvInfoObjectMember {
	/**
	 * @returns An enum value for a normal result set member.
	 */
	public static final com.sap.ip.bi.bics.dataaccess.base.constants.MemberType TYPE_RESULT = com.sap.ip.bi.bics.dataaccess.base.constants.MemberType.RESULT;

	/**
	 * @returns An enum value for a condition result set member.
	 */
	public static final com.sap.ip.bi.bics.dataaccess.base.constants.MemberType TYPE_CONDITION_RESULT = com.sap.ip.bi.bics.dataaccess.base.constants.MemberType.CONDITION_RESULT;

	/**
	 * @returns An enum value for the 'others' result member of a condition.
	 */
	public static final com.sap.ip.bi.bics.dataaccess.base.constants.MemberType TYPE_CONDITION_OTHERS_RESULT = com.sap.ip.bi.bics.dataaccess.base.constants.MemberType.CONDITION_OTHERS_RESULT;

	/**
	 * Returns the query view version of a characteristic.
	 *
	 * @deprecated, please use: getCharacteristic
	 * 
	 * @returns the query view version of a characteristic.
	 */
	@Deprecated
	public IQvCharacteristic getQvCharacteristic();

	/**
	 * Returns the query view version of a characteristic.
	 *
	 * @returns the query view version of a characteristic.
	 */
	public IQvCharacteristic getCharacteristic();

	/**
	 * Gets an attribute member from the characteristic member.
	 * @param attribute
	 * @return Null in case there is no matching attribute defined, otherwise the attribute member corresponding to the member of the characteristic.
	 */
	public IQvAttributeMember getAttributeMember(IAttribute attribute);

	/**
	 * Returns the Node that represents the characteristic member in the hierarchy.
	 * @return the node
	 */
	public IQvNode getNode();

	/**
	 * Checks whether this member should be highlighted.
	 * 
	 * @returns true, if it should be highlighted, else false
	 */
	public boolean isHighlighted();

	/**
	 * @deprecated, please use: getPermaObject
	 */
	@Deprecated
	public IQvCharacteristicMember retrievePermaObject();

	/**
	 * Replaces the deprecated retrievePermaObject. Both return IQvCharacteristicMember, so callers
	 * can switch without a cast.
	 */
	public IQvCharacteristicMember getPermaObject();

}
