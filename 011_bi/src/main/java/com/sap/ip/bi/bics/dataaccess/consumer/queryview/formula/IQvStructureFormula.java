package com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula;

import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructureMember;

/**
 * Formula which is a member of a structure
 */
public interface IQvStructureFormula extends IQvFormula, IQvStructureMember {

}
