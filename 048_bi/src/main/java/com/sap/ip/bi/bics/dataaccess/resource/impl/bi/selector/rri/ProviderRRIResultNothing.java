/*
 * Result meaning no processing is needed; the receiver returns it for return codes other than 1
 * and 2.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.rri;

import com.sap.ip.bi.base.application.rri.IResult;
import com.sap.ip.bi.base.application.rri.ResultType;

public class ProviderRRIResultNothing implements IResult {

    public ProviderRRIResultNothing() {
        super();
    }

    public ResultType getType() {
        return ResultType.NO_PROCESSING;
    }

}
