/*
 * Result carrying the URL returned by the backend for a jump; its type is always URL.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.rri;

import com.sap.ip.bi.base.application.rri.IResultUrl;
import com.sap.ip.bi.base.application.rri.ResultType;

public class ProviderRRIResultUrl implements IResultUrl {

    private final String url;

    public ProviderRRIResultUrl( final String url) {
        super();
        this.url = url;
    }

    public String getUrl() {
        return this.url;
    }

    public ResultType getType() {
        return ResultType.URL;
    }
}
