package com.sap.ip.mmr.bi.repository;

import javax.jmi.reflect.RefBaseObject;

/**
 * <b>IFilter</b> is used to filter MOF instances before transforming them
 * into BAPI data and sending them to the BI system. Only objects that meet
 * a filter condition are considered by the MMR bridge.
 * 
 */
public interface IFilter {

    /**
     * Returns information whether this object shall be copied to the BI
     * side or not.
     * 
     * @param object object to be tested
     * @return true if the object has to be transferred else false
     */
    boolean isInsertRelevant(RefBaseObject object);
}
