/*
 * Exposes a BICS result set to CMI consumers as a read-only model object: attribute reads by role
 * name are answered from the wrapped result set's query view and current state, and every write is
 * rejected.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.cmi.impl.data;

import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.cmi.IBicsCMIResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IResultSet;
import com.sap.ip.bi.util.BooleanUtils;
import com.sap.tc.cmi.model.ICMIModel;

public class BicsCMIResultSet
        extends
        /* base class */
        BicsCMIBaseClass
        implements
        IBicsCMIResultSet {

    /**
     * The wrapped result set, also handed to the base class. It is queried afresh on every read,
     * so the values returned follow its current state.
     */
    private final IResultSet bicsResultSet;

    public BicsCMIResultSet(final ICMIModel model, final IResultSet bicsResultSet) {
        super(model, "ResultSet", bicsResultSet);
        this.bicsResultSet = bicsResultSet;
    }

    @Override
    public Object getAttributeValue(final String roleName) {
        // Role names are matched exactly. "dataAvailable" and "noAuthorization" each compare the
        // current state with a single constant and return a Boolean. Any other role, including
        // null, throws IllegalArgumentException.
        if ("name".equals(roleName)) {
            return bicsResultSet.getQueryView().getName();
        } else if ("text".equals(roleName)) {
            return bicsResultSet.getQueryView().getText();
        } else if ("dataAvailable".equals(roleName)) {
            return BooleanUtils.valueOf(bicsResultSet.getState() == ResultSet.State.DATA_AVAILABLE);
        } else if ("noAuthorization".equals(roleName)) {
            return BooleanUtils.valueOf(bicsResultSet.getState() == ResultSet.State.USER_NOT_AUTHORIZED);
        } else {
            throw new IllegalArgumentException();
        }
    }

    @Override
    public void setAttributeValue(final String roleName, final Object newValue) {
        // No role is writable here, so each write throws whatever the role name or value.
        throw new IllegalArgumentException();
    }

    public IResultSet getBicsResultSet() {
        return bicsResultSet;
    }

}
