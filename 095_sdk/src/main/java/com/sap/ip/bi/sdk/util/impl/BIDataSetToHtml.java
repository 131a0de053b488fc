/*
 * Builds an HTML rendering of a data set by appending markup to one StringBuffer, which getContent
 * returns and flush writes out. renderHtmlPage wraps renderHtmlTable in a document with the
 * DOCTYPE and style sheet. renderHtmlTable picks a layout from the number of axis cursors and
 * fills cells through tr and td. The layouts read member and cell text by casting cursors to
 * ResultSet and moving the axis cursors, while TotalIndex records which axis positions are totals
 * so data cells can be styled. Output accumulates and is never cleared, so each start call needs
 * its matching end call.
 */
package com.sap.ip.bi.sdk.util.impl;

import com.sap.ip.bi.sdk.dac.result.IBIAxisCursor;
import com.sap.ip.bi.sdk.dac.result.IBICursorColumn;
import com.sap.ip.bi.sdk.dac.result.IBIDataSet;
import com.sap.ip.bi.sdk.dac.result.IBIDimensionCursor;
import com.sap.ip.bi.sdk.exception.BIRuntimeException;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * This is a simple class that writes resultsets in format using HTML. 
 */
public class BIDataSetToHtml 
{
	/**
	 * Document type declaration.
	 */
	private static final String DOCTYPE = "<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\">";
	
	/**
	 * Cascading style sheet.
	 */
	private static final String CSS = 
		"<style type=\"text/css\">\n" +
		"<!--\n" + 
		"h3 { font: 14pt arial, helvetica, sans-serif; font-weight: bold; color: #003366}\n" +
		"h4 { font: 12pt arial, helvetica, sans-serif; font-weight: bold; color: #003366}\n" +
		"hr { color: #003366; size: 1pt; align: left;}\n" +
		"body { font: 10pt arial, helvetica, sans-serif; background-color:#ffffff; margin:20px}\n" +
		"table { border: 1px solid #909cae; border-collapse: collapse}\n" + 
		"td.headCaption { border: 1px solid #909cae; font: 9pt arial, helvetica, sans-serif; font-weight: bold; background-color:#ffffff; margin:20px; text-align:center}\n" +
		"td.headCenter { border: 1px solid #909cae; font: 9pt arial, helvetica, sans-serif; background-color:#c4d9e9; margin:20px; text-align:center}\n" +
		"td.headCenterTotal { border: 1px solid #909cae; font: 9pt arial, helvetica, sans-serif; font-weight:bold; background-color:#f5ff7f; margin:20px; text-align:center}\n" +
		"td.headLeft { border: 1px solid #909cae; font: 9pt arial, helvetica, sans-serif; background-color:#c4d9e9; margin:20px; text-align:left}\n" +
		"td.headLeftTotal { border: 1px solid #909cae; font: 9pt arial, helvetica, sans-serif; font-weight:bold; background-color:#f5ff7f; margin:20px; text-align:left}\n" +
		"td.headEmpty { border: 1px solid #909cae; font: 9pt arial, helvetica, sans-serif; background-color:#ffffff; margin:20px; text-align:left}\n" +
		"td.odd { border: 1px solid #909cae; font: 9pt arial, helvetica, sans-serif; background-color:#d4e2ee; margin:20px; text-align:right}\n" +
		"td.even { border: 1px solid #909cae; font: 9pt arial, helvetica, sans-serif; background-color:#eff6fb; margin:20px; text-align:right}\n" +
		"td.total { border: 1px solid #909cae; font: 9pt arial, helvetica, sans-serif; font-weight:bold; background-color:#f5ff7f; margin:20px; text-align:right}\n" +
		"td.single { border: 1px solid #909cae; font: 9pt arial, helvetica, sans-serif; background-color:#eff6fb; margin:20px; text-align:left}\n" +
		".code { font-family: Courier, mono}\n" +
		"--></style>";


	/**
	 * Every writer method appends here; init creates it in each constructor, so it holds
	 * everything written since construction.
	 */
	private StringBuffer content = null;
	/**
	 * Column name passed to ResultSet.getString for the text shown in member header cells.
	 */
	private String memberText = IBICursorColumn.MEMBER_CAPTION.toString();
	/**
	 * Column name passed to ResultSet.getString for the text shown in data cells.
	 */
	private String cellText = IBICursorColumn.FORMATTED_VALUE.toString();
	
    /**
     * Boolean flag per axis position, where the list index is the position, grown on demand.
     */
    private static final class TotalIndex
    {
        
        private List totals = new ArrayList();
        
        /**
         * A true call marks the position as a total. A false call only makes sure the slot exists
         * and never clears an earlier true, so once any dimension flags a position it stays a
         * total.
         */
        public void setTotal(int axisPosition, boolean bool)
        {
            init(axisPosition);
            
            if (bool)
            {
                totals.set(axisPosition, Boolean.TRUE);
            }
        }
        
        /**
         * Creates the slot if needed, then reads it; an untouched slot reads false.
         */
        public boolean isTotal(int axisPosition)
        {
            init(axisPosition);
            
            boolean total = ((Boolean) totals.get(axisPosition)).booleanValue();
            
            return total;
        }
        
        private void init(int axisPosition)
        {
            // Grows only when the position is past the end. When the position equals the current
            // size, max - axisPosition is 0 and the loop adds one FALSE: size 3 and position 3 add
            // one entry, making index 3 valid. The render methods step positions up from 0 by one,
            // so growth happens in this case.
            if (axisPosition > (totals.size() - 1))
            {
                int max = totals.size();
                
                for (int i = 0; i <= max - axisPosition; i++)
                {
                    totals.add(Boolean.FALSE);
                }
            }
        }
    }


	/**
	 * This creates BIDataSetToHtml object.
	 */
	public BIDataSetToHtml()
	{
		// Only sets up the buffer; member and cell text keep their field defaults.
		init();
	}

	/**
	 * Creates a BIDataSetToHtml object. It sets member text and cell text.
	 * @param member
	 * @param cell
	 */
	public BIDataSetToHtml(IBICursorColumn member, IBICursorColumn cell)
	{
		// Both arguments must be non-null, since their toString values become the column names
		// read by the layouts.
		this.memberText = member.toString();
		this.cellText = cell.toString();
		init();
	}

	/**
	 * Initializes the content buffer.
	 */
	private void init()
	{
		content = new StringBuffer();
	}

	/**
	 * Encodes text for use as HTML character data.
	 * @param text
	 * @return
	 */
	private static String escapeHtml(String text)
	{
		// Null stays null, and td then writes it as an empty cell.
		if (text == null)
		{
			return null;
		}
		StringBuffer buffer = new StringBuffer(text.length());
		// Replaces the five characters with meaning in HTML: "A<B & C" becomes "A&lt;B &amp; C".
		// All other characters are copied unchanged.
		for (int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);
			switch (c)
			{
				case '<': buffer.append("&lt;"); break;
				case '>': buffer.append("&gt;"); break;
				case '&': buffer.append("&amp;"); break;
				case '"': buffer.append("&quot;"); break;
				case '\'': buffer.append("&#39;"); break;
				default: buffer.append(c);
			}
		}
		return buffer.toString();
	}

	/**
	 * Returns the content.
	 * @return
	 */
	public String getContent()
	{
		// Returns the accumulated markup without clearing it, so later writes keep adding to the
		// same text.
		return content.toString();
	}

	/**
	 * Writes the output to the defined fileName file.
	 * @param fileName
	 */
	public void flush(String fileName)
	{
		PrintStream out = null;
		
		// A null or empty name sends the output to System.out.
		if ((fileName == null)||(fileName.length()<=0))
		{
			out = System.out;
		}
		else
		{
			try
			{
				out = new PrintStream(new FileOutputStream(fileName));
			}
			catch (FileNotFoundException ex)
			{
			    ex.printStackTrace();
			    
			    // The open failure is printed and rethrown with the default locale, so nothing is
			    // written.
			    throw new BIRuntimeException(Locale.getDefault(), ex.toString(), ex);
			}
		}
		
		out.print(content.toString());
		out.flush();
		// System.out stays open, while a file stream is closed after flushing. The buffer is kept,
		// so a second flush writes the same content again.
		if (out != System.out)
		{
			out.close();
		}
	}

	/**
	 * Turns IBIDataSet object in to an HTML page.
	 * @param dataSet
	 * @throws Exception
	 */
	public void renderHtmlPage(IBIDataSet dataSet) throws Exception
	{
		// The calls must run in this order, since each one only appends and nothing checks
		// nesting. The page follows whatever is already in the buffer.
		docType();
		html(true);
		head(true);
		title("Result Set");
		css();
		head(false);
		body(true);
		renderHtmlTable(dataSet);
		body(false);
		html(false);
	}

	/**
	 * Turns IBIDataSet object in to an HTML table.
	 * @param dataSet
	 * @throws Exception
	 */
	public void renderHtmlTable(IBIDataSet dataSet) throws Exception
	{
		// Only the count of axis cursors picks the layout; with more than two, only the first two
		// are rendered.
		List axisCursors = dataSet.getAxisCursor();
		// Opens the table at width 700 with border 1 and no padding or spacing; the matching close
		// call comes below.
		table(700, 1, 0, 0, true);
		
		if (axisCursors.size() >= 2)
		{
			renderHtmlTable2Axes(dataSet);
		}
		else if (axisCursors.size() >= 1)
		{
			renderHtmlTable1Axis(dataSet);
		}
		else
		{
			renderHtmlTable1Cell(dataSet);
		}
		
		table(700, 1, 0, 0, false);
	}

	/**
	 * Turns the data set object into a table with 1 cell.
	 * @param dataSet
	 * @throws Exception
	 */
	private void renderHtmlTable1Cell(IBIDataSet dataSet) throws Exception
	{
		tr(true); 
		// Reads the cell from the data set's current row directly, without moving any cursor.
		td(escapeHtml(((ResultSet)dataSet).getString(cellText)), "single");
		tr(false);
	}

	/**
	 * Turns the dataSet object into a table with 1 axis/row or column.
	 * @param dataSet
	 * @throws Exception
	 */
	private void renderHtmlTable1Axis(IBIDataSet dataSet) throws Exception
	{
		// Axis 0 lays its positions out across the table as columns.
		IBIAxisCursor columnCursor = dataSet.getAxisCursor(0);
        ((ResultSet)columnCursor).last();
        TotalIndex columnTotalIndex = new TotalIndex();
		
		// Writes one header row per column dimension: the dimension name, then one member per
		// column position.
		Iterator i = columnCursor.getDimensionCursor().iterator();
		
		while (i.hasNext())
		{
            IBIDimensionCursor columnDimensionCursor = (IBIDimensionCursor)i.next();
            tr(true);
            td(escapeHtml(columnDimensionCursor.getName()), "headCaption");
            // Counts column positions from 0 so the flags line up with the data row below. Every
            // dimension walks the same positions, and a '*' in any of them marks the column as a
            // total.
            int current = 0;
            ((ResultSet)columnCursor).beforeFirst();

            while (((ResultSet)columnCursor).next())
            {
                // The '*' test always reads the member caption, even when the constructor chose
                // another column for the displayed text.
                if (((ResultSet)columnDimensionCursor).getString(IBICursorColumn.MEMBER_CAPTION.toString()).indexOf('*') >= 0)
                {
                    td(escapeHtml(((ResultSet)columnDimensionCursor).getString(memberText)), "headCenterTotal");
                    columnTotalIndex.setTotal(current, true);
                }
                else
                {
                    td(escapeHtml(((ResultSet)columnDimensionCursor).getString(memberText)), "headCenter");
                    columnTotalIndex.setTotal(current, false);
                }
                
                ++current;
            }
            
            tr(false);
		}
        // A blank cell sits under the dimension-name column so the values line up under their
        // members.
        tr(true);
        td("&nbsp;", "headEmpty");
             
        int current = 0;
        ((ResultSet)columnCursor).beforeFirst();
        
        while (((ResultSet)columnCursor).next())
        {
            // Each step of the column cursor selects the next value read through the data set;
            // total columns get the total style, all others even.
            td(escapeHtml(((ResultSet)dataSet).getString(cellText)), columnTotalIndex.isTotal(current) ? "total" : "even");
            ++current;
        }

        tr(false);
	}

	/**
	 * Turns the dataSet object into a table with 2 axis/rows and columns.
	 * @param dataSet
	 * @throws Exception
	 */
	private void renderHtmlTable2Axes(IBIDataSet dataSet) throws Exception
	{
		// Axis 0 supplies the columns and axis 1 the rows; each body row starts with one header
		// cell per row dimension.
		IBIAxisCursor columnCursor = dataSet.getAxisCursor(0);
		IBIAxisCursor rowCursor = dataSet.getAxisCursor(1);
        TotalIndex columnTotalIndex = new TotalIndex();
        TotalIndex rowTotalIndex = new TotalIndex();
        int columnDimensionCount = columnCursor.getDimensionCursor().size();
        int rowDimensionCount = rowCursor.getDimensionCursor().size();
        int i = 0;
		for (Iterator iterator = columnCursor.getDimensionCursor().iterator(); iterator.hasNext(); ++i)
		{
            IBIDimensionCursor columnDimensionCursor = (IBIDimensionCursor)iterator.next();
                       
            tr(true);
                        
            // Header rows for every column dimension but the last start with rowDimensionCount - 1
            // blanks plus the dimension name, which gives rowDimensionCount leading cells, the
            // same as the row header cells below.
            if (i < columnDimensionCount - 1)
            {
                for (int j = 0; j < rowDimensionCount - 1; ++j)
                {
                    td("&nbsp;", "headEmpty");
                }
                
                td(escapeHtml(columnDimensionCursor.getName()), "headCaption");
            }
            else
            {
                // The last column header row names each row dimension instead, joining the final
                // one with the column dimension's name. With row dimensions Region, Product and
                // column dimensions Year, Month, the first header row is blank, Year, then the
                // years; the second is Region, "Product \ Month", then the months.
                int j = 0;
                
                for (Iterator iterator2 = rowCursor.getDimensionCursor().iterator(); iterator2.hasNext(); ++j)
                {
                    IBIDimensionCursor rowDimensionCursor = (IBIDimensionCursor)iterator2.next();
                    
                    if (j < rowDimensionCount - 1)
                    {
                        td(escapeHtml(rowDimensionCursor.getName()), "headCaption");
                    }
                    else
                    {
                        // The backslash is written as "\\" in Java source and sits between
                        // non-breaking spaces.
                        td(escapeHtml(rowDimensionCursor.getName()) + "&nbsp;\\&nbsp;" + escapeHtml(columnDimensionCursor.getName()), "headCaption");
                    }
                }
            }
            
            // This column walk works as in the one-axis layout; the flags recorded here decide
            // which data columns are totals.
            int current = 0;
            ((ResultSet)columnCursor).beforeFirst();
            
            while (((ResultSet)columnCursor).next())
            {
                if (((ResultSet)columnDimensionCursor).getString(IBICursorColumn.MEMBER_CAPTION.toString()).indexOf('*') >= 0)
                {
                    td(escapeHtml(((ResultSet)columnDimensionCursor).getString(memberText)), "headCenterTotal");
                    columnTotalIndex.setTotal(current, true);
                }
                else
                {
                    td(escapeHtml(((ResultSet)columnDimensionCursor).getString(memberText)), "headCenter");
                    columnTotalIndex.setTotal(current, false);
                }
                
                ++current;
            }
            
            tr(false);
		}
        // Numbers body rows from 0; it drives both the row total flags and the stripe style.
        int currentRow = 0;
		((ResultSet)rowCursor).beforeFirst();
		
		while (((ResultSet)rowCursor).next())
		{
			tr(true);

            // Each row dimension adds a left-aligned header cell, and a '*' in any of them marks
            // the whole row as a total, since a later false never clears it.
            for (Iterator iterator1 = rowCursor.getDimensionCursor().iterator(); iterator1.hasNext(); )
            {
                IBIDimensionCursor rowDimensionCursor = (IBIDimensionCursor)iterator1.next();
                
                if (((ResultSet)rowDimensionCursor).getString(IBICursorColumn.MEMBER_CAPTION.toString()).indexOf('*') >= 0)
                {
                    td(escapeHtml(((ResultSet)rowDimensionCursor).getString(memberText)), "headLeftTotal");
                    rowTotalIndex.setTotal(currentRow, true);
                }
                else
                {
                    td(escapeHtml(((ResultSet)rowDimensionCursor).getString(memberText)), "headLeft");
                    rowTotalIndex.setTotal(currentRow, false);
                }
            }
            
                int currentColumn = 0;
    			((ResultSet)columnCursor).beforeFirst();
    			
    			while (((ResultSet)columnCursor).next())
    			{
                    // A cell is a total when its column or its row is one, so totals take priority
                    // over striping.
                    if (columnTotalIndex.isTotal(currentColumn) || rowTotalIndex.isTotal(currentRow))
                    {
                        td(escapeHtml(((ResultSet)dataSet).getString(cellText)), "total");
                    }
                    else
                    {
                        // Non-total cells alternate by row: row 0 even, row 1 odd, row 2 even.
                        // Total rows still count toward the parity.
                        td(escapeHtml(((ResultSet)dataSet).getString(cellText)), (currentRow & 1) == 0 ? "even" : "odd");
                    }
                    
                    ++currentColumn;
    			}

                tr(false);
                
                ++currentRow;
		}
	}

	/**
	 * Writes the  HTML document declaration type.
	 * @throws Exception
	 */
	public void docType() throws Exception
	{
		content.append(DOCTYPE + "\n");
	}

	/**
	 * Writes the HTML document.
	 * @param start
	 * @throws Exception
	 */
	public void html(boolean start) throws Exception
	{
		if (start)
		{
			content.append("<html>\n");
		}
		else
		{
			content.append("</html>\n");
		}
	}

	/**
	 * Writes the HTML header.
	 * @param start
	 * @throws Exception
	 */
	public void head(boolean start) throws Exception
	{
		if (start)
		{
			content.append("<head>\n");
		}
		else
		{
			content.append("</head>\n");
		}
	}

	/**
	 * Write the title of the HTML page.
	 * @param title
	 * @throws Exception
	 */
	public void title(String title) throws Exception
	{
		// The title is written as given, without escaping.
		content.append("<title>" + title + "</title>\n");
	}

	/**
	 * Writes the cascading style sheet.
	 * @throws Exception
	 */
	public void css() throws Exception
	{
		// No newline follows the style block, so the next tag starts on its closing line.
		content.append(CSS);
	}

	/**
	 * Writes the body of the HTML page.
	 * @param start
	 * @throws Exception
	 */
	public void body(boolean start) throws Exception
	{
		if (start)
		{
			content.append("<body>\n");
		}
		else
		{
			content.append("</body>\n");
		}
	}

	/**
	 * Write the HTML table
	 * @param start
	 * @throws Exception
	 */
	public void table(boolean start) throws Exception
	{
		// Plain tag with no attributes; renderHtmlTable uses the other overload.
		if (start)
		{
			content.append("<table>\n");
		}
		else
		{
			content.append("</table>\n");
		}
	}

	/**
	 * Writes a HTML table.
	 * @param width
	 * @param border
	 * @param cellpadding
	 * @param cellspacing
	 * @param start
	 * @throws Exception
	 */
	public void table(int width, int border, int cellpadding, int cellspacing,
			boolean start) throws Exception
	{
		// Attribute values are written unquoted, giving width=700 border=1 cellpadding=0
		// cellspacing=0 for renderHtmlTable.
		if (start)
		{
			content.append("<table");
			content.append(" width=" + width);
			content.append(" border=" + border);
			content.append(" cellpadding=" + cellpadding);
			content.append(" cellspacing=" + cellspacing);
			content.append(">\n");
		}
		else
		{
			content.append("</table>\n");
		}
	}

	/**
	 * Writes a HTML row.
	 * @param start
	 * @throws Exception
	 */
	public void tr(boolean start) throws Exception
	{
		if (start)
		{
			// No newline after the opening tag, so a row's cells stay on one line until the
			// closing tag.
			content.append("<tr>");
		}
		else
		{
			content.append("</tr>\n");
		}
	}

	/**
	 * Writes a HTML cell, given the data and a style class.
	 * @param data
	 * @param clazz
	 * @throws Exception
	 */
	public void td(String data, String clazz) throws Exception
	{
		// Data is written as given, so callers escape it themselves or pass markup such as
		// "&nbsp;".
		td(data, clazz, true);
		// The closing tag follows the opening one at once, giving one complete cell.
		td(data, clazz, false);
	}

	/**
	 * Writes a HTML cell without a style class.
	 * @param data
	 * @throws Exception
	 */
	public void td(String data) throws Exception
	{
		td(data, null);
	}

	/**
	 * Write the begin or end of a HTML cell. 
	 * @param data
	 * @param clazz
	 * @param start
	 * @throws Exception
	 */
	public void td(String data, String clazz, boolean start) throws Exception
	{
		// A null class leaves out the attribute, and null data writes an empty cell.
		if (start)
		{
			content.append("<td");
			content.append(clazz != null ? (" class=\"" + clazz + "\"")
					: "");
			content.append(">");
			content.append(data != null ? data : "");
		}
		else
		{
			content.append("</td>");
		}
	}

	/**
	 * Write the HTML content of the file.
	 * @param content
	 * @throws Exception
	 */
	public void content(String content) throws Exception
	{
		// Appends the text as is, so any markup can be placed between generated tags.
		this.content.append(content);
	};
}
