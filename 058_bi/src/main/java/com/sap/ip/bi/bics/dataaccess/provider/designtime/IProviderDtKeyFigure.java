package com.sap.ip.bi.bics.dataaccess.provider.designtime;

import com.sap.ip.bi.base.application.base.IObject;

/**
 * Interface for a specific design time key figure.
 */
public interface IProviderDtKeyFigure extends IObject{
}
