/*
 * Contract for an exit: initialize it with environment services and properties, ask whether it is
 * shareable, then destroy it.
 */
package com.sap.ip.bi.base.application.customerexits;

import com.sap.ip.bi.base.application.service.IService;

import java.util.Map;

public interface IExitBase extends IService {

    void initialization(IExitEnvironmentServices environmentServices, Map<Object, Object> properties);

    boolean isShareable();

    void destroy();
}
