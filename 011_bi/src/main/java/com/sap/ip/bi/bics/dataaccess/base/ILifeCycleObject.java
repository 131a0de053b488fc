package com.sap.ip.bi.bics.dataaccess.base;

import com.sap.ip.bi.base.application.base.IObject;

/**
 * Interface for all the BICS API objects which has life cycle information like
 * created on, changed on, etc.
 */
public interface ILifeCycleObject extends IObject, ILifeCycleInformation {

}
