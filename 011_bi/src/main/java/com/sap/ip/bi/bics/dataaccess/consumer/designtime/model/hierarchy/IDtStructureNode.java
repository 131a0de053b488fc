/*
 * Combines the hierarchy node and structure member contracts into one type, adding no methods.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.hierarchy;

import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.IDtStructureMember;

public interface IDtStructureNode extends IDtNode, IDtStructureMember {
}
