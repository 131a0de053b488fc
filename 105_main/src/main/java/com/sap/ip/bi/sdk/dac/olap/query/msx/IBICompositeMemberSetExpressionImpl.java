/*
 * A set expression whose only content is an ordered list of child set expressions, kept under one
 * repository link. There is no setter, so the list getMemberSetExpression returns is the only
 * access to the children.
 */
package com.sap.ip.bi.sdk.dac.olap.query.msx;

import com.sap.ip.bi.sdk.dac.olap.query.impl.BISetExpressionImpl;
import com.sap.ip.mmr.IRepository;

import java.util.List;

/**
 * Implementation of IBICompositeMemberSetExpression on the pattern of IBIAxisImpl: a member set expression made of others, each joined to those before it.
 */
public class IBICompositeMemberSetExpressionImpl extends BISetExpressionImpl implements IBICompositeMemberSetExpression {

    static final long serialVersionUID = 1589537813L;

    public IBICompositeMemberSetExpressionImpl(IRepository repository) {
        super(repository, QUALIFIED_NAME_MOF);
    }

    public List getMemberSetExpression() {
        return links("IBICompositeMemberSetExpressionOwnsMemberSetExpression");
    }
}
