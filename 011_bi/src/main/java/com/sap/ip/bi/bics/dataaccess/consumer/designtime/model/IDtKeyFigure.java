package com.sap.ip.bi.bics.dataaccess.consumer.designtime.model;

import com.sap.ip.bi.base.application.base.IObject;

/**
 * Represents a KeyFigure at design time.
 */
public interface IDtKeyFigure extends IObject
{

}
