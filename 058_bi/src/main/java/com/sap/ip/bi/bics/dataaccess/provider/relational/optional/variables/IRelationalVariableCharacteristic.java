package com.sap.ip.bi.bics.dataaccess.provider.relational.optional.variables;

import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.memberaccess.IRelationalMemberAccessSupport;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.rolesupport.ICharacteristic;

/**
 * Interface for variables assigned to a characteristic object.
 */
public interface IRelationalVariableCharacteristic extends ICharacteristic, IRelationalMemberAccessSupport {
}
