/*
 * Keeps the constant in a plain field of any type, and nothing checks the value's type; setting it
 * marks the object changed through StateEnum.changeState.
 */
package com.sap.ip.bi.sdk.dac.olap.query.input;

import com.sap.ip.bi.sdk.dac.olap.query.impl.BIRefObjectImpl;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.StateEnum;

/**
 * Implementation of IBILiteralReference on the pattern of IBIAxisImpl: a constant: a number or a text.
 */
public class IBILiteralReferenceImpl extends BIRefObjectImpl implements IBILiteralReference {

    static final long serialVersionUID = 1477998990L;
    /**
     * Stays null until setConstant is called.
     */
    private Object __constant;

    public IBILiteralReferenceImpl(IRepository repository) {
        super(repository, QUALIFIED_NAME_MOF);
    }

    public Object getConstant() {
        return this.__constant;
    }

    public void setConstant(Object newValue) {
        this.__constant = newValue;
        this.set___State(StateEnum.STATE_CHANGED);
    }
}
