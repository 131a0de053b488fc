package com.sap.ip.bi.bics.dataaccess.provider.relational.optional.hierarchy;

import com.sap.ip.bi.bics.dataaccess.provider.relational.IField;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.rolesupport.IAttribute;

/**
 * Interface for hierarchy node types.
 */
public interface IRelationalNodeType extends IAttribute, IField {
}
