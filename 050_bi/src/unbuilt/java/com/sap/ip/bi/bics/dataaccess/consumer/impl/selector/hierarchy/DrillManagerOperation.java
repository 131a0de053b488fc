/*
 * Records one drill call on a node (its target state and level count) for
 * DrillManager.addDrillOperation.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.hierarchy;

import com.sap.ip.bi.bics.dataaccess.base.constants.Hierarchy;

class DrillManagerOperation
{
	DrillManagerNode node;
	int levels; 
	Hierarchy.DrillState drillState;
} // class DrillManagerOperation
