package com.sap.ip.mmr.bi.repository;

/**
 * This class encodes an association between two objects.
 */
public final class ObjectAssociation {

    /**
     * All fields are final and set only in the constructor, so an instance never changes after
     * creation and its id and name are never null.
     */
    final String assocId;

    final BiQualifiedName biQualName;

    /**
     * true for a forward association, false for a backward one. The value is passed through
     * unchanged.
     */
    final boolean isForward;

    /**
     * The <b>ObjectAssociation</b> constructor is given one BAPI object id and
     * one BAPI association id as well as a flag to show if the association is
     * forward or backward and returns an <b>ObjectAssociation</b> object.
     * 
     * @param assocId <b>BAPI</b> association id
     * @param biQualName 	Qualified name to determine a <b>BAPI</b> object id
     * @param isForward		Indicates whether the association is forward or
     * 						backward
     * @exception 	NullPointerException If the association id is <b>null</b>
     * 				or empty or if the qualified name is <b>null</b>
     */
    public ObjectAssociation(String assocId, BiQualifiedName biQualName, boolean isForward) {
        super();
        // An empty association id is rejected as well, and it also raises a NullPointerException
        // rather than an IllegalArgumentException.
        if (assocId == null || assocId.length() <= 0) {
            throw new NullPointerException("ObjectAssociation: assocId is null");
        }
        if (biQualName == null) {
            throw new NullPointerException("ObjectAssociation: biQualName is null");
        }
        this.assocId = assocId;
        this.biQualName = biQualName;
        this.isForward = isForward;
    }

    /**
     * Returns the <b>BAPI</b> association id of the association.
     * 
     * @return <b>BAPI</b> association id
     */
    public String getAssocId() {
        return assocId;
    }

    /**
     * Returns the <b>BAPI</b> object id of the association.
     * 
     * @return <b>BAPI</b> object id
     */
    public BiQualifiedName getBiQualName() {
        return biQualName;
    }

    /**
     * Returns whether the association is forward or backward.
     * 
     * @return true if the association is forward or otherwise false for
     * 			a backward association
     */
    public boolean isForward() {
        return isForward;
    }
}
