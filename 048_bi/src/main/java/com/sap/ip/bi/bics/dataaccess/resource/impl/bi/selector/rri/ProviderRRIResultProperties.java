/*
 * Result carrying name/value pairs for a jump. The receiver fills the Properties object returned
 * by getProperties directly, and toString shows its contents.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.rri;

import com.sap.ip.bi.base.application.rri.IResultProperties;
import com.sap.ip.bi.base.application.rri.ResultType;

import java.util.Properties;

public class ProviderRRIResultProperties implements IResultProperties {

    private final Properties properties;

    public ProviderRRIResultProperties() {
        super();
        this.properties = new Properties();
    }

    public Properties getProperties() {
        return this.properties;
    }

    public ResultType getType() {
        return ResultType.PROPERTIES;
    }

    @Override
    public String toString() {
        final String result = this.properties.toString();
        return result;
    }

}
