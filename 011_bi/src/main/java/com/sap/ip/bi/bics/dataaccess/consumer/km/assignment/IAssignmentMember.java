package com.sap.ip.bi.bics.dataaccess.consumer.km.assignment;

import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember;

import java.util.List;

/**
 * Assignment to a member or member list.
 */

public interface IAssignmentMember extends ICharacteristicAssignment
{


	/**
	 * Separates a single member from a member list; see getMember and getMembers.
	 */
	boolean isSingleValued();
	ICharacteristicMember getMember();

	List getMembers();

}
