/*
 * Describes an analyzer as a model element with an infoprovider name and type held as plain
 * strings, one referenced view, and a link to an accelerator.
 */
package com.sap.ip.bi.bia;

import org.omg.cwm.objectmodel.core.ModelElement;

public interface Analyzer extends ModelElement {

	public static final String[] QUALIFIED_NAME_MOF = {"bi", "bia", "Analyzer"};
	public static final java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.bia.Analyzer";
	
		

	
	/*ATTRIBUTES */
		
	
	/*
	 * Infoprovider
	 */
	public String getInfoprovider();
	public void setInfoprovider(String infoprovider);

	
	/*
	 * InfoproviderType
	 */
	public String getInfoproviderType();
	public void setInfoproviderType(String infoproviderType);
	
	
	
	
	
	
	/*REFERENCES */
		
	
	/*
	 * View
	 */
	public ViewDqe getView();
	public void setView(ViewDqe view);

	
	
	/**** LINKS ****/

	public Accelerator getAccelerator();


	/**
	 * AcceleratorAnalyzer also offers getAccelerator(Analyzer) over these same two types.
	 */
	public void setAccelerator(Accelerator accelerator);


	
}
