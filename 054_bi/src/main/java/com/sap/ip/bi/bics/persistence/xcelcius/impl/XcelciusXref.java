package com.sap.ip.bi.bics.persistence.xcelcius.impl;

import com.sap.ip.bi.bics.persistence.xcelcius.IXcelciusXref;

/**
 * An implementation of IXcelciusXref for use with the project
 */
public class XcelciusXref implements IXcelciusXref
{
    private final String associationType;
    private final String technicalName;
    private final String tlogo;

    /**
     * @param associationType
     * Type of association between the xcelcius and the object
     * @param technicalName
     * @param tlogo
     */
    public XcelciusXref(String associationType, String technicalName, String tlogo)
    {
        // The argument order is association type, technical name, tlogo. The loader passes the
        // columns ASC_TYPE, OBJNM and TLOGO in that order.
        super();
        this.associationType = associationType;
        this.technicalName = technicalName;
        this.tlogo = tlogo;
    }

    public String getAssociationType()
    {
        return associationType;
    }

    public String getTechnicalName()
    {
        return technicalName;
    }

    public String getTlogo()
    {
        return tlogo;
    }

}
