/*
 * Contract for writing a finished report out to a byte stream.
 */
package com.sap.ip.mmr.reports;

import com.sap.ip.mmr.mmrreports.Report;

import java.io.OutputStream;

public interface IDocumentGenerator 
{
	void generateDocument(Report report,  OutputStream os);
}
