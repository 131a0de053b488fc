/*
 * Holds a tuple as an ordered list of members under the IBITupleReferenceMember link. The class
 * has no fields or setters, so the returned list is the only access.
 */
package com.sap.ip.bi.sdk.dac.olap.query.tsx;

import com.sap.ip.bi.sdk.dac.olap.query.impl.BIRefObjectImpl;
import com.sap.ip.mmr.IRepository;

import java.util.List;

/**
 * Implementation of IBITuple on the pattern of IBIAxisImpl: a tuple of members, one of each dimension.
 */
public class IBITupleImpl extends BIRefObjectImpl implements IBITuple {

    static final long serialVersionUID = 569066962L;

    public IBITupleImpl(IRepository repository) {
        super(repository, QUALIFIED_NAME_MOF);
    }

    public List getMember() {
        return links("IBITupleReferenceMember");
    }
}
