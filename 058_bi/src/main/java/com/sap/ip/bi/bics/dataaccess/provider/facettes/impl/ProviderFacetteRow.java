/*
 * Mutable holder for one facette row: a member name, member sid, hit member and double measure
 * value. These are set through the four-argument constructor or the setters and read back through
 * the getters.
 */
package com.sap.ip.bi.bics.dataaccess.provider.facettes.impl;

import com.sap.ip.bi.bics.dataaccess.provider.facettes.IProviderFacetteRow;

/**
 * Basic implementation  of {@link IProviderFacetteRow}
 *
 *  */
public class ProviderFacetteRow implements IProviderFacetteRow {

    /**
     * Three of the four fields are public and can be changed directly without the setters; only
     * memberSid is private.
     */
    public String    hitMember;

    public String    memberName;
    
    private String memberSid;

    public double    value;

    /**
     * The parameter order (name, sid, hit member, value) differs from the field order, so check
     * the order when calling.
     */
    public ProviderFacetteRow(String memberName, String memberSid, String hitMember, double value) {
        this.hitMember = hitMember;
        this.memberName = memberName;
        this.memberSid = memberSid;
        this.value = value;
    }

    /**
     * All strings stay null and the value stays 0.0 until the setters are called.
     */
    public ProviderFacetteRow() {

    }

    /**
     * @see com.sap.ip.bi.bics.dataaccess.provider.facettes.IProviderFacetteRow#setHitMember(java.lang.String)
     */
    public void setHitMember(String member) {
        this.hitMember = member;

    }

    /**
     * @see com.sap.ip.bi.bics.dataaccess.provider.facettes.IProviderFacetteRow#setMemberName(java.lang.String)
     */
    public void setMemberName(String name) {
        this.memberName = name;
       
    }

    /**
     * @see com.sap.ip.bi.bics.dataaccess.provider.facettes.IProviderFacetteRow#setMeasureValue(double)
     */
    public void setMeasureValue(double measureValue) {
        this.value = measureValue;
    }

    /**
     * @see com.sap.ip.bi.bics.dataaccess.provider.facettes.IProviderFacetteRow#getHitMember()
     */
    public String getHitMember() {

        return this.hitMember;
    }

    /**
     * @see com.sap.ip.bi.bics.dataaccess.provider.facettes.IProviderFacetteRow#getMeasureValue()
     */
    public double getMeasureValue() {
        return this.value;
    }

    /**
     * @see com.sap.ip.bi.bics.dataaccess.provider.facettes.IProviderFacetteRow#getMemberName()
     */
    public String getMemberName() {

        return this.memberName;
    }

    /**
     * @see com.sap.ip.bi.bics.dataaccess.provider.facettes.IProviderFacetteRow#getMemberSid()
     */
    public String getMemberSid() {
        return memberSid;
    }

    /**
     * @see com.sap.ip.bi.bics.dataaccess.provider.facettes.IProviderFacetteRow#setMemberSid(java.lang.String)
     */
    public void setMemberSid(String memberSid) {
        this.memberSid = memberSid;
        
    }
    
    public String toString(){
        // Shows name, hit member and value but not the sid, so a row named A with hit B and value
        // 2 prints [A, B, 2.0].
        return "[" + getMemberName() + ", " + getHitMember() + ", " + getMeasureValue() + "]";
    }


}
