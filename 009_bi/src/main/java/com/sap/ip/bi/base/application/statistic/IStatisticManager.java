package com.sap.ip.bi.base.application.statistic;

import java.util.List;
import java.util.Properties;

/**
 * A statistic manager of an application. 
 * <br>It manages the {@link IStatisticApplicationStep application steps} of the statistic.
 */
public interface IStatisticManager
{

    /**
     * Returns the current {@link IStatisticApplicationStep application step}.
     *  
     * @return The current application step. 
     */
    IStatisticApplicationStep getApplicationStep();

    /** 
     * @return the application steps 
     */
    List<IStatisticApplicationStep> getApplicationSteps();

    /**
     * Get GUID which identifies the statistic session.
     * 
     * @return the statistic session id
     */
    String getStatisticSessionUID();

    /**
     * Returns the properties of the current ABAP work process.
     * 
     * @return the ABAP work process properties
     */
    Properties getAbapWorkprocessProperties();

    /**
     * @return <code>true</code>, when profiling is active otherwise <code>false</code>
     */
    boolean isProfilingActive();

    /**
     * Redeclared only to document that implementations give a readable form; every object already
     * has toString from Object.
     */
    String toString();
    
}
