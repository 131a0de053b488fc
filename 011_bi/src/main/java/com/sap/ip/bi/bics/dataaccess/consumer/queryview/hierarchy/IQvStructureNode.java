/*
 * A hierarchy node that is also a structure member; it adds no members of its own.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.queryview.hierarchy;

import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructureMember;

public interface IQvStructureNode extends IQvNode, IQvStructureMember
{

}
