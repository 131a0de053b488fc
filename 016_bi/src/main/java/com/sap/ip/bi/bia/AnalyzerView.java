/*
 * Declares the association between a view and an analyzer, with the view end first in exists, add
 * and remove.
 */
package com.sap.ip.bi.bia;

import javax.jmi.reflect.RefAssociation;

public interface AnalyzerView extends RefAssociation {

	public static final String[] QUALIFIED_NAME_MOF = {"bi", "bia", "AnalyzerView"};
	public static final java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.bia.AnalyzerView";



	public boolean exists(ViewDqe view, Analyzer analyzer);
	
    /**
     * Returns a single ViewDqe, the same return type as Analyzer.getView.
     */
    public ViewDqe getViewFacts(Analyzer analyzer);
    

    public boolean add(ViewDqe view, Analyzer analyzer);
    
    
    public boolean remove(ViewDqe view, Analyzer analyzer);

}
