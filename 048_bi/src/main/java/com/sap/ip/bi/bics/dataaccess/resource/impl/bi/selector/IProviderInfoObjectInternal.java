/*
 * Extends the provider info object contract with access to the owning session anchor, exposed as
 * getApplication.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector;

import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;

public interface IProviderInfoObjectInternal  extends IProviderInfoObject {
    public ISessionAnchor getApplication();
}
