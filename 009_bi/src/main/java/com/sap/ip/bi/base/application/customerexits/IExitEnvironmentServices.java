/*
 * Gives an exit access to the running application and a message producer when the exit is
 * initialized.
 */
package com.sap.ip.bi.base.application.customerexits;

import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.application.message.IMessageProducer;

public interface IExitEnvironmentServices {

    IApplication getApplication();

    IMessageProducer getMessageProducer();
}
