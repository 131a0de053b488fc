/*
 * Contract for building a report from a connection and data selection.
 */
package com.sap.ip.mmr.reports;

import com.sap.ip.mmr.IConnection;
import com.sap.ip.mmr.mmrreports.DataSelection;
import com.sap.ip.mmr.mmrreports.Report;

public interface IReportGenerator 
{
	public static final String IMAGE_FORMAT = "png";  

    Report createReport(IConnection conn,  DataSelection dataSelection);
}
