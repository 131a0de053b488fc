/*
 * Declares the design-time cube: an object that can be destroyed and reports the application it
 * belongs to.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.cube;
import com.sap.ip.bi.base.application.IApplicationBase;

import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.application.base.impl.IDestructible;

public interface IDtCube extends IObject, IDestructible {

    public IApplicationBase getApplication();
}
