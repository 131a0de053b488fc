package com.sap.ip.bi.bics.dataaccess.provider.relational.optional.rolesupport;

import com.sap.ip.bi.bics.dataaccess.provider.relational.IField;

/**
 * Interface for keyfigures
 */
public interface IKeyfigure {
    /**
     * The ValueField is the only Fields expected for the Keyfigure.
     * It is the data source for the Keyfigures value.
     *
     * @return the ValueField
     */
    IField getValueField();
}
