/*
 * Renders a report as plain lines: report title, table-of-contents and heading lines as number
 * plus text, a marker line for paragraphs, and shortened text bodies. Other node types fall back
 * to the empty hooks and print nothing.
 */
package com.sap.ip.mmr.reports.docgen;

import com.sap.ip.mmr.mmrreports.Heading;
import com.sap.ip.mmr.mmrreports.Paragraph;
import com.sap.ip.mmr.mmrreports.Report;
import com.sap.ip.mmr.mmrreports.TableOfContent;
import com.sap.ip.mmr.mmrreports.TableOfContentEntry;
import com.sap.ip.mmr.mmrreports.Text;

import java.io.PrintWriter;

public class GeneratorText extends GeneratorAbstract 
{
	@Override
	protected void writeBeginReport(PrintWriter pw, Report report)
	{
		pw.println("Report: " + report.getTitle());
	}
	
	@Override
	protected void writeBeginTableOfContent(PrintWriter pw, TableOfContent toc)
	{
		pw.println("Table of Content");
	}
	
	@Override
	protected void writeBeginTableOfContentEntry(PrintWriter pw, TableOfContentEntry toce)
	{
		pw.println(toce.getNumber() + "  " + toce.getText());
	}
	
	@Override
	protected void writeBeginParagraph(PrintWriter pw, Paragraph p)
	{
		pw.println("<p>");
	}

	@Override
	protected void writeBeginHeading(PrintWriter pw, Heading h)
	{
		pw.println(h.getNumber() + "  " + h.getText());
	}

	@Override
	protected void writeBeginText(PrintWriter pw, Text t)
	{
		// Text of 40 or more characters is cut to its first 40 plus " ...", so a 50-character
		// string prints 44 characters; anything shorter prints whole. getText must not return
		// null.
		int maxSize = 40;
		
		String s = t.getText();
		if (s.length() < maxSize)
		{
			pw.println(s);
		}
		else
		{
			pw.println(s.substring(0, maxSize) + " ...");
		}
	}
}
