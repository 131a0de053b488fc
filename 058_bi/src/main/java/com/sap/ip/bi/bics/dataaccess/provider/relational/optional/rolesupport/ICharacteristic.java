package com.sap.ip.bi.bics.dataaccess.provider.relational.optional.rolesupport;

/**
 * Interface for characteristics
 */
public interface ICharacteristic extends IAttribute {
}
