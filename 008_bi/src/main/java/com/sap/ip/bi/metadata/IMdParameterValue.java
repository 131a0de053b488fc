/*
 * Declares one named value a parameter can take, with delivery-version and visibility checks.
 */
package com.sap.ip.bi.metadata;

public interface IMdParameterValue extends IMdName {

    public boolean isDelivered(int version);

    public boolean isVisible();

}
