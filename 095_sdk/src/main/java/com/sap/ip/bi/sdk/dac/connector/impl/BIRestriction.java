package com.sap.ip.bi.sdk.dac.connector.impl;

/**
 * To other objects restrictions can be attached. While name
 * and value of restrictions are currently arbitrary this class
 * fixes a set of valid names that should be used consistently for
 * code readability. <br>
 * While there is no actual verification or enforcement of this set
 * of names, all methods and classes in BI DAC that refer to restrictions
 * should use the constants defined in this class.
 */
public class BIRestriction implements Comparable{
    /**
     * These constants are key names only; nothing here checks that name holds one of them.
     */
    public static final String CATALOG_NAME_S         = "CATALOG_NAME";
    public static final String SCHEMA_NAME_S          = "SCHEMA_NAME";
    public static final String CUBE_NAME_S            = "CUBE_NAME";
    public static final String CUBE_TYPE_S            = "CUBE_TYPE";
    public static final String TABLE_NAME_S           = "TABLE_NAME";
    public static final String TABLE_TYPE_S           = "TABLE_TYPE";
    public static final String FIELD_NAME_S           = "FIELD_NAME";
    public static final String FIELD_TYPE_S           = "FIELD_TYPE"; 
    public static final String DIMENSION_NAME_S       = "DIMENSION_NAME";
    public static final String DIMENSION_UNIQUE_NAME_S= "DIMENSION_UNIQUE_NAME";
    public static final String HIERARCHY_NAME_S       = "HIERARCHY_NAME";
    public static final String HIERARCHY_UNIQUE_NAME_S= "HIERARCHY_UNIQUE_NAME";
    public static final String LEVEL_NAME_S           = "LEVEL_NAME";
    public static final String LEVEL_UNIQUE_NAME_S    = "LEVEL_UNIQUE_NAME";
    public static final String LEVEL_NUMBER_S         = "LEVEL_NUMBER";
    public static final String MEASURE_NAME_S         = "MEASURE_NAME";
    public static final String MEASURE_UNIQUE_NAME_S  = "MEASURE_UNIQUE_NAME";
    public static final String MEMBER_NAME_S          = "MEMBER_NAME";
    public static final String MEMBER_UNIQUE_NAME_S   = "MEMBER_UNIQUE_NAME";
    public static final String MEMBER_CAPTION_S       = "MEMBER_CAPTION";
    public static final String MEMBER_TYPE_S          = "MEMBER_TYPE";
    public static final String PROPERTY_NAME_S        = "PROPERTY_NAME";
    public static final String PROPERTY_TYPE_S        = "PROPERTY_TYPE";
    public static final String TREE_OP_S              = "TREE_OP";
    public static final String SET_NAME_S             = "SET_NAME";
    public static final String SCOPE_S                = "SCOPE";
    public static final String ACTION_NAME_S          = "ACTION_NAME";
    public static final String ACTION_TYPE_S          = "ACTION_TYPE";
    public static final String COORDINATE_S           = "COORDINATE";
    public static final String COORDINATE_TYPE_S      = "COORDINATE_TYPE";

    
    /**
     * Both fields are public and mutable. Changing name or value after adding the object to a
     * hashed collection changes its hash code, and it can no longer be found.
     */
    public String     name;
    public String     value;

    public BIRestriction(String iName, String iValue) {
        name = iName;
        value = iValue;
    }

    /**
     * Calls String.equals on this object's name and value, so both must be non-null here. An
     * argument that is null or not a BIRestriction yields false.
     */
    public boolean equals(Object obj) {
        if(!(obj instanceof BIRestriction))
            return false;
        BIRestriction restriction = (BIRestriction)obj;
        if(!name.equals(restriction.name))
            return false;
        if(!value.equals(restriction.value))
            return false;
        return true;
    }


    /**
     * Compare restrictions using alphabetically ordering of their
     * names only.
     */
    public int compareTo(Object o) {
        // Value is ignored, so ("CUBE_NAME","A") and ("CUBE_NAME","B") compare as 0 although
        // equals returns false. A sorted set keeps only one of them.
        BIRestriction restr = (BIRestriction)o;
        return name.compareTo(restr.name);
    }
    
    /**
     * Hashes the concatenation, so equal restrictions hash alike. ("AB","C") and ("A","BC") also
     * collide, and equals then tells them apart.
     */
    public int hashCode() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(name);
        buffer.append(value);
        return buffer.toString().hashCode();
    }
}
