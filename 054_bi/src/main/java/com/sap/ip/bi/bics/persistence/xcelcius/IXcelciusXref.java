package com.sap.ip.bi.bics.persistence.xcelcius;

/**
 * Represents a cross reference between the xcelcius and a infoobject from BW. This can be e.g. the assigned query or Infoprovider.
 */
public interface IXcelciusXref
{
    public String getAssociationType();

    public String getTechnicalName();

    /**
     * The value read from and written to the TLOGO column.
     */
    public String getTlogo();


}
