/*
 * Exit contract: ExitService calls initialization with itself and the description properties,
 * forwards isShareable and calls destroy on teardown.
 */
package com.sap.ip.bi.base.application.customerexits;

import com.sap.ip.bi.base.application.service.IService;

import java.util.Properties;

/**
 * Exit-Base Interface
 */
public interface IExitBase extends IService {

    public void initialization (IExitEnvironmentServices services, Properties properties);

    public boolean isShareable ();

    public void destroy ();
}
