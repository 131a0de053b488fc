/*
 * Serves as the entry point of the package: seven getters return the class proxies that create
 * each metaobject, and five return the association proxies that link them.
 */
package com.sap.ip.bi.bia;

import javax.jmi.reflect.RefPackage;

public interface BiaPackage extends RefPackage {

	public static final String[] QUALIFIED_NAME_MOF = {"bi", "bia"};
	public static final java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.bia.BiaPackage";



	/*** METAOBJECTS ****/

	public TableDqeClass getTableDqe();
	public ColumnDqeClass getColumnDqe();
	public ViewDqeClass getViewDqe();
	public JoinDqeClass getJoinDqe();
	public AnalyzerClass getAnalyzer();
	/**
	 * Returns the factory, not an accelerator instance as Analyzer.getAccelerator does.
	 */
	public AcceleratorClass getAccelerator();
	public SchedulerClass getScheduler();
	
	
	/***** ASSOCIATIONS *****/
	
	
	public TableOfViews getTableOfViews();
	public ColumnsOfJoin getColumnsOfJoin();
	public JoinOfView getJoinOfView();


	public AcceleratorAnalyzer getAcceleratorAnalyzer();


	public AnalyzerView getAnalyzerView();

	




}
