/*
 * Stores the referenced attribute as a link in the repository's associations container rather than
 * in a field. setAttribute replaces any earlier link, and null removes it, after which
 * getAttribute returns null.
 */
package com.sap.ip.bi.sdk.dac.olap.query.input;

import com.sap.ip.bi.sdk.dac.olap.query.impl.BIRefObjectImpl;
import com.sap.ip.mmr.IRepository;

import org.omg.cwm.objectmodel.core.Attribute;

/**
 * Implementation of IBIAttributeReference on the pattern of IBIAxisImpl: the value of an attribute of the current member.
 */
public class IBIAttributeReferenceImpl extends BIRefObjectImpl implements IBIAttributeReference {

    static final long serialVersionUID = 1355297440L;

    public IBIAttributeReferenceImpl(IRepository repository) {
        super(repository, QUALIFIED_NAME_MOF);
    }

    public Attribute getAttribute() {
        return (Attribute) first(links("IBIAttributeReferenceReferenceAttribute"));
    }

    public void setAttribute(Attribute newValue) {
        setLink("IBIAttributeReferenceReferenceAttribute", newValue);
    }
}
