/*
 * Has no members of its own: all behaviour comes from BIMemberImpl, and the constructor only hands
 * it the repository and QUALIFIED_NAME_MOF.
 */
package com.sap.ip.bi.sdk.dac.olap.query.member;

import com.sap.ip.bi.sdk.dac.olap.query.impl.BIMemberImpl;
import com.sap.ip.mmr.IRepository;

/**
 * Implementation of IBIMember on the pattern of IBIAxisImpl: a member of a dimension, named by its unique name.
 */
public class IBIMemberImpl extends BIMemberImpl implements IBIMember {

    static final long serialVersionUID = 1902343717L;

    public IBIMemberImpl(IRepository repository) {
        super(repository, QUALIFIED_NAME_MOF);
    }
}
