package com.sap.ip.mmr.mof14.model.impl;

import com.sap.ip.mmr.IRepository;

import javax.jmi.model.VisibilityKind;

public class ImportClass extends DefaultClass implements javax.jmi.model.ImportClass {

    private static final long serialVersionUID = 5249026376905338103L;

    /* Generated constructors full, no-arg, etc. */
    public ImportClass(IRepository v) {
        super(v);
    }

    /**
     * Generated method createImport()
     *
     * @returns javax.jmi.model.Import
     */
    public javax.jmi.model.Import createImport() {
        // The new Import gets this class's repository and is registered with it before being
        // returned, so callers never receive an untracked instance.
        javax.jmi.model.Import o = new Import(get___Repository());
        ___addToRepository(o);
        return o;
    }

    /**
     * Generated method createImport()
     *
     * @param aName
     *            java.lang.String
     * @param aAnnotation
     *            java.lang.String
     * @param aVisibility
     *            javax.jmi.model.VisibilityKind
     * @param aIsClustered
     *            boolean
     * @returns javax.jmi.model.Import
     */
    public javax.jmi.model.Import createImport(String aName, String aAnnotation, VisibilityKind aVisibility, boolean aIsClustered) {
        // Same order as the no-arg factory; the attribute values go straight into the Import
        // constructor.
        javax.jmi.model.Import o = new Import(get___Repository(), aName, aAnnotation, aVisibility, aIsClustered);
        ___addToRepository(o);
        return o;
    }
}
