package com.sap.ip.bi.bics.dataaccess.consumer.queryview;

import com.sap.ip.bi.base.application.base.IObject;

/**
 * This class describes the result set access mode definition.
 */
public interface IQvResultSetAccessMode extends IObject {
    /**
     * Returns the name of this access mode. That is the identifier.
     *
     * @return The name.
     */
    public String getName();

    /**
     * Returns the text of this access mode.
     *
     * @return The text.
     */
    public String getText();
}
