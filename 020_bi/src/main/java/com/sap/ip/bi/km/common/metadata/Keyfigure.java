/*
 * Represents a key figure as a metadata object of type INFOOBJECT, identified only by its name.
 */
package com.sap.ip.bi.km.common.metadata;

import com.sap.ip.bi.bics.dataaccess.consumer.km.metadata.IKeyfigure;
import com.sap.ip.bi.km.base.MetaObjectType;

public class Keyfigure extends MetaObject implements IKeyfigure {
    public Keyfigure(final String name) {
        super(MetaObjectType.INFOOBJECT, name);
    }
}
