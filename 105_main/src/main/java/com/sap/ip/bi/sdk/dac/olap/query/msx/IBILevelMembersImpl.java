/*
 * A set expression standing for one level's members. The level is a single repository link, read
 * through first and written through setLink, and the class holds no fields of its own.
 */
package com.sap.ip.bi.sdk.dac.olap.query.msx;

import com.sap.ip.bi.sdk.dac.olap.query.impl.BISetExpressionImpl;
import com.sap.ip.mmr.IRepository;

import org.omg.cwm.analysis.olap.Level;

/**
 * Implementation of IBILevelMembers on the pattern of IBIAxisImpl: the members of a level.
 */
public class IBILevelMembersImpl extends BISetExpressionImpl implements IBILevelMembers {

    static final long serialVersionUID = 565453628L;

    public IBILevelMembersImpl(IRepository repository) {
        super(repository, QUALIFIED_NAME_MOF);
    }

    public Level getLevel() {
        return (Level) first(links("IBILevelMembersReferenceLevel"));
    }

    public void setLevel(Level newValue) {
        setLink("IBILevelMembersReferenceLevel", newValue);
    }
}
