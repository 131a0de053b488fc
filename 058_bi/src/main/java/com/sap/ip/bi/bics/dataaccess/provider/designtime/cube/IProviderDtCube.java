package com.sap.ip.bi.bics.dataaccess.provider.designtime.cube;

import com.sap.ip.bi.base.application.base.IObject;

/**
 * Designtime information about the business cube.
 */
public interface IProviderDtCube extends IObject {

}
