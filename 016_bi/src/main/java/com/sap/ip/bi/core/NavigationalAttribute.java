package com.sap.ip.bi.core;

/**
 * Interface holding static constants for the MOF Class
 * bi::core::NavigationalAttribute.
 * 
 * 
 */

public interface NavigationalAttribute extends Attribute {
    /**
     * The qualified name of the underlying MOF Class as a string array.
     * 
     * 
     */
    public final static String QUALIFIED_NAME_MOF[] = { "bi", "core", "NavigationalAttribute" };

    /**
     * The fully qualified, dot separated Java interface name of the equivalent
     * MOF Class.
     * 
     * 
     */
    public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.NavigationalAttribute";

    /**
     * The flag is a Boolean object, so it can be null as well as true or false, and callers must
     * check before unboxing it.
     */
    public Boolean isGetTextFromCharacteristic();

    public void setGetTextFromCharacteristic(Boolean getTextFromCharacteristic);

    public String getTextShort();

    public void setTextShort(String textShort);

    public String getTextLong();

    public void setTextLong(String textLong);
}
