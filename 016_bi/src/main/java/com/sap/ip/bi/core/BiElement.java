/*
 * Base BI object carrying short and long texts, with per-language maps, and the User who last
 * changed it.
 */
package com.sap.ip.bi.core;

import com.sap.ip.bi.businessinformation.User;

import javax.jmi.reflect.JmiException;
import javax.jmi.reflect.RefObject;

public interface BiElement
    extends RefObject
{
    public final static java.lang.String[] QUALIFIED_NAME_MOF = new java.lang.String[]
        {
            "bi",
            "core",
            "BiElement" };
    public final static java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.BiElement";
    public java.lang.String getTextShort();
    /**
     * Declares JmiException, which is unchecked, so callers are not forced to catch it; the
     * single-language getter declares no exception.
     */
    public java.util.Map getTextShortAllLanguages()
        throws JmiException;
    public void setTextShort(java.lang.String textShort);
    public java.lang.String getTextLong();
    public java.util.Map getTextLongAllLanguages()
        throws JmiException;
    public void setTextLong(java.lang.String textLong);
    public User getLastChangedBy();
    public void setLastChangedBy(User lastChangedBy);
    
}
