/*
 * Declares a characteristic assignment bounded by a low and a high characteristic member.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.km.assignment;

import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember;

/**
 * An assignment to an interval.
 */

public interface IAssignmentInterval extends ICharacteristicAssignment
{
	ICharacteristicMember getLowMember();
	ICharacteristicMember getHighMember();

}
