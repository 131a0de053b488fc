package com.sap.ip.bi.bics.dataaccess.provider.facettes;

/**
 * This interface is a DTO for the the row definition of provider facette
 *
 *    */
public interface IProviderFacetteRow {

    /**
     * Get the member name
     * @return member name
     */
   String getMemberName();
    
    /** 
     * get the hit member
     * @return hit member name
     * */
    String getHitMember();
    
    /** 
     * set the hit member
     * @param member
     * */
    void setHitMember(String member);

    /**
     * set the member name
     * @param name
     */
    void setMemberName( String name );

    /**
     * Get MeasureValue
     * @return Measure Value
     */
    double getMeasureValue();
    /**
     * Set Measure Value
     * @param value Measure Value
     */
    void setMeasureValue(double value);

    /**
     * Get MemberSid of Member
     * @return member's sid
     */
    String getMemberSid();

    /**
     * Set MemberSid of Member
     * @param  memberSid the sid to set
     */
    void setMemberSid(String memberSid);

}
