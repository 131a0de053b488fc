/*
 * Adds no state or behaviour to BIMemberImpl; its only code is the constructor, which passes the
 * repository and QUALIFIED_NAME_MOF to the base class.
 */
package com.sap.ip.bi.sdk.dac.olap.query.member;

import com.sap.ip.bi.sdk.dac.olap.query.impl.BIMemberImpl;
import com.sap.ip.mmr.IRepository;

/**
 * Implementation of IBICurrentMember on the pattern of IBIAxisImpl: the current member of a dimension while a set is iterated.
 */
public class IBICurrentMemberImpl extends BIMemberImpl implements IBICurrentMember {

    static final long serialVersionUID = 1213581L;

    public IBICurrentMemberImpl(IRepository repository) {
        super(repository, QUALIFIED_NAME_MOF);
    }
}
