/*
 * Declares what a single bundle offers: start and stop, a key, a link to an
 * IRegistrationActivator, merged bundle properties, short and full version strings, build details
 * as HTML and resource bundle lookup by name.
 */
package com.sap.ip.bi.base.bundle;

import java.util.Properties;
import java.util.ResourceBundle;

public interface IActivatorBase {

    public abstract void start();

    public abstract void stop();

    public abstract String getKey();

    public abstract void setBaseActivator(
            IRegistrationActivator aRegistrationActivator);

    public abstract IRegistrationActivator getBaseActivator();

    public abstract Properties getProperties();

    public abstract String getVersion();

    public abstract String getVersionFull();
    
    public abstract String getBuildInformationAsHtml();

    public abstract ResourceBundle getResourceBundle(String aBundleName);
}
