/*
 * Checks the MOF rules for data types on top of the checks inherited from Classifier; the
 * constructors and copy only pass through to the superclass. refVerifyConstraints starts from the
 * superclass result and adds one JmiVerifyException for each broken rule, so the caller gets every
 * failure in one collection.
 */
package com.sap.ip.mmr.mof14.model.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.foundation.JmiVerifyException;

import java.util.Collection;
import java.util.Iterator;

public abstract class DataType extends com.sap.ip.mmr.mof14.model.impl.Classifier implements javax.jmi.model.DataType {

    static final long serialVersionUID = 1985727377793899774L;

    /** Constructor */
    public DataType() {
        super();
    }

    /** Constructor */
    public DataType(IRepository repository) {
        super(repository);
    }

    /** Constructor */
    public DataType(
        IRepository repository,
        String name) {
            super(repository, name);
    }

    /** copy */
    public void ___copy(IMMRInstance element) {
        super.___copy(element);
    }

    /** implementation */
    public Collection refVerifyConstraints(boolean forceVerification) {
        // Each addException call below reassigns col, so the result of the superclass check is
        // kept and extended rather than replaced.
        Collection col = super.refVerifyConstraints(forceVerification);

        /* contents positivlist */
        Iterator iter = this.getContents().iterator();
        while (iter.hasNext()) {

            // An element passes if any one of the tests below matches. Each element that matches
            // none adds its own MOF_CONSTR_17, so two bad elements give two entries, both naming
            // this type.
            boolean isValid = false;
            javax.jmi.model.ModelElement element = (javax.jmi.model.ModelElement) iter.next();

            if (element instanceof javax.jmi.model.AliasType )
                isValid = true;

            if (element instanceof javax.jmi.model.Constraint )
                isValid = true;

            if (element instanceof javax.jmi.model.Tag )
                isValid = true;

            /* Special Treatment */
            // A StructureType may also contain StructureFields.
            if (this instanceof javax.jmi.model.StructureType ) {
                if (element instanceof javax.jmi.model.StructureField )
                    isValid = true;
            }

            if (isValid == false) {
                col =
                    addException(
                        col,
                        new JmiVerifyException("MOF_CONSTR_17",
                            new Object[] { this }));
            }

        }

        /* supertypes = empty */
        if ((this.getSupertypes() != null) && (this.getSupertypes().size() > 0)) {
            // Reached only for a non-null, non-empty supertypes collection; a null collection
            // counts as empty and passes.
            col =
                addException(
                    col,
                    new JmiVerifyException("MOF_CONSTR_19",
                        new Object[] { this }));
        }

        /* abstract = false */
        if (this.isAbstract() == true) {
            col =
                addException(
                    col,
                    new JmiVerifyException("MOF_CONSTR_20",
                        new Object[] { this }));
        }

        // When no rule here fails, col is exactly what the superclass returned, including null.
        return (col);
    }

}
