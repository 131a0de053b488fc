/*
 * Declares a link to a parameter, carrying mandatory and visibility flags and a delivery version.
 */
package com.sap.ip.bi.metadata;

public interface IMdParameterReference {

    public IMdParameter getParameter();

    public boolean isMandatory();

    public boolean isVisible();

    public boolean isDelivered(int version);

    public int getDeliveryVersion();

}
