/*
 * Factory for enumeration types. Both create methods build an EnumerationType bound to this
 * proxy's repository, register it with ___addToRepository and return it. The longer one passes
 * every attribute, including the labels list, straight to the full constructor.
 */
package com.sap.ip.mmr.mof14.model.impl;

import com.sap.ip.mmr.IRepository;

public class EnumerationTypeClass
    extends com.sap.ip.mmr.mof14.model.impl.DefaultClass
    implements javax.jmi.model.EnumerationTypeClass
{

    private static final long serialVersionUID = 5249026376905338103L;

    /** Constructor */
    public EnumerationTypeClass(IRepository repository) {
        super(repository);
    }


    /** implementation */
    public javax.jmi.model.EnumerationType createEnumerationType() {

        javax.jmi.model.EnumerationType o;
        o = new com.sap.ip.mmr.mof14.model.impl.EnumerationType(get___Repository());

        // Registration happens before the return, so callers always receive an object the
        // repository already knows.
        ___addToRepository(o);
        return o;
    }

    /** implementation */
    public javax.jmi.model.EnumerationType createEnumerationType( String name, String annotation, boolean isRoot, boolean isLeaf, boolean isAbstract, javax.jmi.model.VisibilityKind visibility, java.util.List labels ) {

        javax.jmi.model.EnumerationType o;
        o = new com.sap.ip.mmr.mof14.model.impl.EnumerationType(get___Repository(), name, annotation, isRoot, isLeaf, isAbstract, visibility, labels);

        ___addToRepository(o);
        return o;
    }
}
