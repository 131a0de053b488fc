/*
 * A set expression for the descendants of a member at a level. The member and the level are
 * repository links. The three inclusion flags, self, before and after, are fields whose setters
 * flag the object as changed.
 */
package com.sap.ip.bi.sdk.dac.olap.query.msx;

import com.sap.ip.bi.sdk.dac.olap.query.impl.BISetExpressionImpl;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.StateEnum;

import org.omg.cwm.analysis.olap.Level;

/**
 * Implementation of IBIDescendantsLevel on the pattern of IBIAxisImpl: the descendants of a member on a level, with the member itself and the levels before and after as chosen.
 */
public class IBIDescendantsLevelImpl extends BISetExpressionImpl implements IBIDescendantsLevel {

    static final long serialVersionUID = 291505492L;
    /**
     * All three start false, as Java boolean fields do.
     */
    private boolean __self;
    private boolean __before;
    private boolean __after;

    public IBIDescendantsLevelImpl(IRepository repository) {
        super(repository, QUALIFIED_NAME_MOF);
    }

    public boolean isSelf() {
        return this.__self;
    }

    public void setSelf(boolean newValue) {
        this.__self = newValue;
        // Each flag setter writes the field first and only then records STATE_CHANGED.
        this.set___State(StateEnum.STATE_CHANGED);
    }

    public boolean isBefore() {
        return this.__before;
    }

    public void setBefore(boolean newValue) {
        this.__before = newValue;
        this.set___State(StateEnum.STATE_CHANGED);
    }

    public boolean isAfter() {
        return this.__after;
    }

    public void setAfter(boolean newValue) {
        this.__after = newValue;
        this.set___State(StateEnum.STATE_CHANGED);
    }

    public IBIMember getMember() {
        // Member and level are independent links; nothing here checks that the level belongs to
        // the member's dimension.
        return (IBIMember) first(links("IBIDescendantsLevelReferenceMember"));
    }

    public void setMember(IBIMember newValue) {
        setLink("IBIDescendantsLevelReferenceMember", newValue);
    }

    public Level getLevel() {
        return (Level) first(links("IBIDescendantsLevelReferenceLevel"));
    }

    public void setLevel(Level newValue) {
        setLink("IBIDescendantsLevelReferenceLevel", newValue);
    }
}
