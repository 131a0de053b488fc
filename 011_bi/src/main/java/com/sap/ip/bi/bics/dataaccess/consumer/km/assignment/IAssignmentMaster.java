package com.sap.ip.bi.bics.dataaccess.consumer.km.assignment;

import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;

/**
 * This interface defines an assignment to a single characteristic.
 */

public interface IAssignmentMaster extends IAssignment
{

	/**
	 * The characteristic assignment behind this single-characteristic assignment.
	 */
	ICharacteristicAssignment getCharacteristicAssignment();
	ICharacteristic getCharacteristic();



}
