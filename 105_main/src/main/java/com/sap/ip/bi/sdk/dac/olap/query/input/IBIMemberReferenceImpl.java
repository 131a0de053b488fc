/*
 * Links the reference to one member through the associations container. setMember removes any
 * earlier link before adding the new one, so afterwards getMember returns that member, or null
 * when null was set.
 */
package com.sap.ip.bi.sdk.dac.olap.query.input;

import com.sap.ip.bi.sdk.dac.olap.query.impl.BIRefObjectImpl;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember;
import com.sap.ip.mmr.IRepository;

/**
 * Implementation of IBIMemberReference on the pattern of IBIAxisImpl: the value of a member (a measure, say) in the current context.
 */
public class IBIMemberReferenceImpl extends BIRefObjectImpl implements IBIMemberReference {

    static final long serialVersionUID = 122196628L;

    public IBIMemberReferenceImpl(IRepository repository) {
        super(repository, QUALIFIED_NAME_MOF);
    }

    public IBIMember getMember() {
        return (IBIMember) first(links("IBIMemberReferenceReferenceMember"));
    }

    public void setMember(IBIMember newValue) {
        setLink("IBIMemberReferenceReferenceMember", newValue);
    }
}
