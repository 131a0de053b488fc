package com.sap.ip.me.api.persist.query;

/**
 * The values of the parameters of one execution of a JDBC query; they
 * start with the parameters' default values.
 */
public interface JQueryParameterSet {

    /**
     * Sets the value of the parameters with the tag.
     */
    public void setParameterValue(Object tag, Object value);
}
