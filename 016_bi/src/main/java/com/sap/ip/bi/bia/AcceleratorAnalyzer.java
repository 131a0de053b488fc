/*
 * Declares the JMI association between accelerators and analyzers, where every call takes the
 * accelerator end first and the analyzer end second.
 */
package com.sap.ip.bi.bia;

import javax.jmi.reflect.RefAssociation;

public interface AcceleratorAnalyzer extends RefAssociation {

	public static final String[] QUALIFIED_NAME_MOF = {"bi", "bia", "AcceleratorAnalyzer"};
	public static final java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.bia.AcceleratorAnalyzer";



	public boolean exists(Accelerator accelerator, Analyzer analyzer);
	
	
    /**
     * Yields a single Accelerator rather than a collection for the given analyzer.
     */
    public Accelerator getAccelerator(Analyzer analyzer);
    

    public boolean add(Accelerator accelerator, Analyzer analyzer);
    
    
    public boolean remove(Accelerator accelerator, Analyzer analyzer);

}
