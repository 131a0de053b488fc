/*
 * Turns a report component tree into output by walking it depth-first, so subclasses only supply
 * per-type output. For each node, write calls the begin hook for the node's type, recurses into
 * its children if it is a composite, then calls the matching end hook. Every hook here is empty,
 * so a subclass overrides just the node types it wants to render and the rest produce nothing.
 * generateDocument sets up a UTF-8 writer over the caller's stream, starts the walk at the root,
 * and closes the stream when done.
 */
package com.sap.ip.mmr.reports.docgen;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.mmrreports.Heading;
import com.sap.ip.mmr.mmrreports.Image;
import com.sap.ip.mmr.mmrreports.Index;
import com.sap.ip.mmr.mmrreports.IndexEntry;
import com.sap.ip.mmr.mmrreports.Link;
import com.sap.ip.mmr.mmrreports.Paragraph;
import com.sap.ip.mmr.mmrreports.Report;
import com.sap.ip.mmr.mmrreports.ReportComponent;
import com.sap.ip.mmr.mmrreports.ReportComposite;
import com.sap.ip.mmr.mmrreports.Table;
import com.sap.ip.mmr.mmrreports.TableColumn;
import com.sap.ip.mmr.mmrreports.TableOfContent;
import com.sap.ip.mmr.mmrreports.TableOfContentEntry;
import com.sap.ip.mmr.mmrreports.TableRow;
import com.sap.ip.mmr.mmrreports.Text;
import com.sap.ip.mmr.reports.IDocumentGenerator;

import java.io.BufferedWriter;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.Iterator;

public abstract class GeneratorAbstract implements IDocumentGenerator 
{
	/**
	 * Entry point that consumes the stream: os is closed when this returns normally, so callers
	 * must not write to it afterwards. Any exception is passed to the repository obtained by
	 * casting the report to IMMRInstance, rather than thrown to the caller.
	 */
	@Override
	public void generateDocument(Report report, OutputStream os) 
	{	
		// Label passed to the error logger to identify where a failure happened.
		String method = "generateDocument(Report report, OutputStream os)";
		
		try
		{
    		// UTF-8 is set explicitly so output does not depend on the platform default charset.
    		PrintWriter pw =  new PrintWriter(new BufferedWriter(new OutputStreamWriter(os, "utf-8")));
    		write(pw, 0, report);
    		
    		// Flushing the buffered writer first pushes pending text through to os; closing the
    		// PrintWriter also closes the wrapped writers and os itself.
    		pw.flush();
			pw.close();
			
			os.flush();
			os.close();
		}
		catch (Exception ex)
		{
			((IMMRInstance)report).get___Repository().writeThrowableToCategory(method, ex);
		}
	}

	/**
	 * Recursive walk over one node and its subtree; level is 0 for the root and grows by one per
	 * nesting step. Output is properly nested: a Report holding one Heading yields beginReport,
	 * beginHeading, endHeading, endReport.
	 */
	protected void write(PrintWriter pw, int level, ReportComponent rc)
	{
		// Only the first matching type fires, so if one of these types extends another listed
		// later, only the earlier branch's hook runs. A node matching none gets no hooks, but its
		// children are still walked if it is a composite.
		if (rc instanceof Report)
		{
			writeBeginReport(pw, (Report)rc);
		}
		else if (rc instanceof TableOfContent)
		{
			writeBeginTableOfContent(pw, (TableOfContent)rc);
		}
		else if (rc instanceof TableOfContentEntry)
		{
			writeBeginTableOfContentEntry(pw, (TableOfContentEntry)rc);
		}
		else if (rc instanceof Paragraph)
		{
			writeBeginParagraph(pw, (Paragraph)rc);
		}
		else if (rc instanceof Heading)
		{
			writeBeginHeading(pw, (Heading)rc);
		}
		else if (rc instanceof Text)
		{
			writeBeginText(pw, (Text)rc);
		}
		else if (rc instanceof Image)
		{
			writeBeginImage(pw, (Image)rc);
		}
		else if (rc instanceof Table)
		{
			writeBeginTable(pw, (Table)rc);
		}
		else if (rc instanceof TableRow)
		{
			writeBeginTableRow(pw, (TableRow)rc);
		}
		else if (rc instanceof TableColumn)
		{
			writeBeginTableColumn(pw, (TableColumn)rc);
		}
		else if (rc instanceof Index)
		{
			writeBeginIndex(pw, (Index)rc);
		}
		else if (rc instanceof IndexEntry)
		{
			writeBeginIndexEntry(pw, (IndexEntry)rc);
		}
		else if (rc instanceof Link)
		{
			writeBeginLink(pw, (Link)rc);
		}
		
		
		// Children are visited in iteration order of getContent, between the node's begin and end
		// hooks.
		if (rc instanceof ReportComposite)
		{
			ReportComposite rcs = (ReportComposite)rc;
			Iterator iter = rcs.getContent().iterator();
			while (iter.hasNext() == true)
			{
				// Each child must be a ReportComponent; any other element raises
				// ClassCastException, which ends the walk and reaches the catch in
				// generateDocument.
				ReportComponent rc_ = (ReportComponent)iter.next();
				write(pw, level + 1, rc_);
			}
		}
		
		
		// Same type order as the begin chain, so every node gets the end hook paired with its
		// begin hook.
		if (rc instanceof Report)
		{
			writeEndReport(pw, (Report)rc);
		}
		else if (rc instanceof TableOfContent)
		{
			writeEndTableOfContent(pw, (TableOfContent)rc);
		}
		else if (rc instanceof TableOfContentEntry)
		{
			writeEndTableOfContentEntry(pw, (TableOfContentEntry)rc);
		}
		else if (rc instanceof Paragraph)
		{
			writeEndParagraph(pw, (Paragraph)rc);
		}
		else if (rc instanceof Heading)
		{
			writeEndHeading(pw, (Heading)rc);
		}
		else if (rc instanceof Text)
		{
			writeEndText(pw, (Text)rc);
		}
		else if (rc instanceof Image)
		{
			writeEndImage(pw, (Image)rc);
		}
		else if (rc instanceof Table)
		{
			writeEndTable(pw, (Table)rc);
		}
		else if (rc instanceof TableRow)
		{
			writeEndTableRow(pw, (TableRow)rc);
		}
		else if (rc instanceof TableColumn)
		{
			writeEndTableColumn(pw, (TableColumn)rc);
		}
		else if (rc instanceof Index)
		{
			writeEndIndex(pw, (Index)rc);
		}
		else if (rc instanceof IndexEntry)
		{
			writeEndIndexEntry(pw, (IndexEntry)rc);
		}
		else if (rc instanceof Link)
		{
			writeEndLink(pw, (Link)rc);
		}
		
		
	}

	/**
	 * Begin hooks run before a node's children; left empty so subclasses override only the types
	 * they render.
	 */
	protected void writeBeginReport(PrintWriter pw, Report report)
	{	
	}

	protected void writeBeginTableOfContent(PrintWriter pw, TableOfContent toc)
	{
	}

	protected void writeBeginTableOfContentEntry(PrintWriter pw, TableOfContentEntry toce)
	{
	}

	protected void writeBeginParagraph(PrintWriter pw, Paragraph p)
	{
	}

	protected void writeBeginHeading(PrintWriter pw, Heading h)
	{
	}

	protected void writeBeginText(PrintWriter pw, Text t)
	{
	}

	protected void writeBeginImage(PrintWriter pw, Image image)
	{
	}

	protected void writeBeginTable(PrintWriter pw, Table table)
	{
	}

	protected void writeBeginTableRow(PrintWriter pw, TableRow row)
	{
	}

	protected void writeBeginTableColumn(PrintWriter pw, TableColumn column)
	{
	}

	protected void writeBeginIndex(PrintWriter pw, Index index)
	{
	}

	protected void writeBeginIndexEntry(PrintWriter pw, IndexEntry indexEntry)
	{
	}

	protected void writeBeginLink(PrintWriter pw, Link link)
	{
	}
	
	
	/**
	 * End hooks run after all of a node's children have been written.
	 */
	protected void writeEndReport(PrintWriter pw, Report report)
	{	
	}

	protected void writeEndTableOfContent(PrintWriter pw, TableOfContent toc)
	{
	}

	protected void writeEndTableOfContentEntry(PrintWriter pw, TableOfContentEntry toce)
	{
	}

	protected void writeEndParagraph(PrintWriter pw, Paragraph p)
	{
	}

	protected void writeEndHeading(PrintWriter pw, Heading h)
	{
	}

	protected void writeEndText(PrintWriter pw, Text t)
	{
	}

	protected void writeEndImage(PrintWriter pw, Image image)
	{
	}

	protected void writeEndTable(PrintWriter pw, Table table)
	{
	}

	protected void writeEndTableRow(PrintWriter pw, TableRow row)
	{
	}

	protected void writeEndTableColumn(PrintWriter pw, TableColumn column)
	{
	}

	protected void writeEndIndex(PrintWriter pw, Index index)
	{
	}

	protected void writeEndIndexEntry(PrintWriter pw, IndexEntry indexEntry)
	{
	}

	protected void writeEndLink(PrintWriter pw, Link link)
	{
	}
	
	
}
