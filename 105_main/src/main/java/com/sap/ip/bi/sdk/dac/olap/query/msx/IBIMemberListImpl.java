/*
 * A set expression whose content is an ordered list of members under the
 * IBIMemberListReferenceMember link. There is no setter, so the list from getMember is the only
 * access.
 */
package com.sap.ip.bi.sdk.dac.olap.query.msx;

import com.sap.ip.bi.sdk.dac.olap.query.impl.BISetExpressionImpl;
import com.sap.ip.mmr.IRepository;

import java.util.List;

/**
 * Implementation of IBIMemberList on the pattern of IBIAxisImpl: the members of a list.
 */
public class IBIMemberListImpl extends BISetExpressionImpl implements IBIMemberList {

    static final long serialVersionUID = 1892931301L;

    public IBIMemberListImpl(IRepository repository) {
        super(repository, QUALIFIED_NAME_MOF);
    }

    public List getMember() {
        return links("IBIMemberListReferenceMember");
    }
}
