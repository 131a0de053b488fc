/*
 * Writes a validation grid model as an HTML page: paragraphs with the info provider, query, result
 * set state, data column and row counts, format axis and uniform currency unit scaling, followed
 * by a table. setup must supply the model before either getGrid method runs. The table starts with
 * a numbering row and a numbering column. Each model cell takes its text from getStringAt and its
 * td attributes from outputFormat applied to getValueAt. getGrid() collects the same page in a
 * string.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.validation;

import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTupleDataCellDetails;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.validation.IRsValidationGridModel;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.validation.IRsValidationHtmlGrid;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;

public class RsValidationHtmlGrid implements IRsValidationHtmlGrid
{
  /**
   * Attribute fragments placed inside each td tag; data cells align right, headers and captions
   * left, and aggregated members and data cells share one highlight colour.
   */
  private static String colorNumbering = "nowrap bgcolor=\"#FFFFFF\" width=50 align=\"left\" valign=\"top\"";
  private static String colorCaption = "nowrap bgcolor=\"#DCE3EC\" align=\"left\" valign=\"top\"";
  private static String colorScaling = "nowrap bgcolor=\"#DCE3EC\" align=\"left\" valign=\"top\"";
  private static String colorCharMember = "nowrap bgcolor=\"#DCE3EC\" align=\"left\" valign=\"top\"";
  private static String colorAttrMember = "nowrap bgcolor=\"#DCE3EC\" align=\"left\" valign=\"top\"";
  private static String colorMemberAggr = "nowrap bgcolor=\"#F5FF7F\" align=\"left\" valign=\"top\"";
  private static String colorDataOdd = "nowrap bgcolor=\"#E9EEF4\" align=\"right\" valign=\"top\"";
  private static String colorDataEven = "nowrap bgcolor=\"#FFFFFF\" align=\"right\" valign=\"top\"";
  private static String colorDataAggr = "nowrap bgcolor=\"#F5FF7F\" align=\"right\" valign=\"top\"";
  
  private IRsValidationGridModel model;
  
  public void setup(IRsValidationGridModel model)
  {
    this.model = model;
  }
  
  /**
   * Closes the given writer when done, because closing the BufferedWriter closes the writer it
   * wraps.
   */
  public void getGrid(Writer writer) throws IOException
  {
    int columns = model.getColumnCount();
    int rows = model.getRowCount();

    BufferedWriter bufferedWriter = new BufferedWriter(writer);
    
    bufferedWriter.write("<html>");
    bufferedWriter.newLine();
    bufferedWriter.write("<body>");
    bufferedWriter.newLine();

    IResultSet resultSet = model.getResultSet();
    bufferedWriter.write("<p>Info Provider: "
        + resultSet.getQueryView().getInfoProvider().getText() + "("
        + resultSet.getQueryView().getInfoProvider().getName() + ")" + "</p>");
    bufferedWriter.newLine();
    bufferedWriter.write("<p>Query: "
        + resultSet.getQueryView().getText() + " ("
        + resultSet.getQueryView().getName() + ")" + "</p>");
    bufferedWriter.newLine();

    bufferedWriter.newLine();

    bufferedWriter.write("<p>Result set state: " + resultSet.getState().toString() + "</p>");
    bufferedWriter.newLine();
    bufferedWriter.write("<p>Number of data columns: "
        + resultSet.getColumnsAxis().size() + "</p>");
    bufferedWriter.newLine();
    bufferedWriter.write("<p>Number of data rows: " + resultSet.getRowsAxis().size() + "</p>");
    bufferedWriter.newLine();
    
    IQvAxis formatAxis = resultSet.getQueryView().getFormatAxis();
    if (formatAxis != null)
    {
      bufferedWriter.write("<p>Format axis: " + formatAxis.getAxisName().toString() + "</p>");
      bufferedWriter.newLine();
    }
    // Details are validated on demand before the uniform scaling is read; that paragraph is
    // written only when the scaling text is non-empty.
    IRsAxisTupleDataCellDetails details = resultSet.getDataCellDetails();
    if (! details.isValid())
    {
      details.validate();
    }
    String formattedUniqueCurrencyUnitScaling = details.getFormattedUniformCurrencyUnitScaling();
    if (formattedUniqueCurrencyUnitScaling != null && ! formattedUniqueCurrencyUnitScaling.equals(""))
    {
      bufferedWriter.write("<p>Unique currency unit scaling: " + formattedUniqueCurrencyUnitScaling + "</p>");
      bufferedWriter.newLine();
    }
    bufferedWriter.newLine();

    bufferedWriter.write("<table border=\"0\" cellpadding=\"2\" cellspacing=\"1\">");
    bufferedWriter.newLine();
    
    // Numbering row: an empty corner cell, then column numbers starting at 1.
    bufferedWriter.write("<tr>");
    outputCell(bufferedWriter, "", colorNumbering);
    for (int column = 0; column < columns; column++)
    {
      outputCell(bufferedWriter, (column + 1) + "", colorNumbering);
    }
    bufferedWriter.write("</tr>");
    bufferedWriter.newLine();
    
    for (int row = 0; row < rows; row++)
    {
      bufferedWriter.write("<tr>");
      bufferedWriter.newLine();
      
      // Each row starts with its number, also starting at 1.
      outputCell(bufferedWriter, "" + (row + 1), colorNumbering);
      for (int column = 0; column < columns; column++)
      {
        // Text and style come from two separate lookups of the same grid position.
        String cell = model.getStringAt(column, row);
        Object cellObject = model.getValueAt(column, row);
        outputCell(bufferedWriter, cell, outputFormat(cellObject));
      }
      bufferedWriter.write("</tr>");
      bufferedWriter.newLine();
    }
    bufferedWriter.write("</table>");
    bufferedWriter.newLine();
    bufferedWriter.write("</body>");
    bufferedWriter.newLine();
    bufferedWriter.write("</html>");
    bufferedWriter.newLine();
    
    bufferedWriter.flush();
    bufferedWriter.close();
  }
 
  /**
   * Collects the page in memory; getGrid(Writer) has already closed the writer, so the text is
   * read afterwards and any failure from closing again is ignored.
   */
  public String getGrid() throws IOException
  {
    StringWriter writer = new StringWriter();
    getGrid(writer);
    writer.flush();
    String output = writer.toString();
    try
    {
      writer.close();
    }
    catch (Throwable pass)
    {
    }
    return output;
  }
  
  /**
   * Empty text is replaced by a non-breaking space so the cell still renders with its background.
   */
  private void outputCell(BufferedWriter writer, String string, String tdExtend) throws IOException
  {
    if (string.equals(""))
    {
      string = "&nbsp;";
    }
    writer.write("<td " + tdExtend + ">" + string + "</td>");
    writer.newLine();
  }
  
  /**
   * Chooses the td attributes for a grid object; captions and any other object, including null,
   * get the caption style.
   */
  private String outputFormat(Object object)
  {
    if (object instanceof IRsDataCell)
    {
      IRsDataCell dataCell = (IRsDataCell)object;
      // Detail cells are striped by the axis index of their row tuple: odd indices use
      // colorDataOdd, even ones or a missing tuple colorDataEven; cells that are not details get
      // the aggregate colour.
      if (dataCell.isDetail())
      {
        IRsAxisTuple tuple = dataCell.getAxisTuple(Axis.ROWS);
        if (tuple == null)
        {
          return colorDataEven;
        }
        if ((tuple.getAxisIndex() & 1) == 1)
        {
          return colorDataOdd;
        }
        return colorDataEven;
      }
      return colorDataAggr;
    }
    if (object instanceof AxisObjectMember)
    {
      AxisObjectMember member = (AxisObjectMember)object;
      IQvCharacteristic characteristic = null;
      String format = colorCharMember;
      // Scaling factor objects take precedence over any member styling.
      if (((AxisObjectMember)object).getAxisObject().getScalingFactor())
      {
        return colorScaling;
      }
      if (member.getAxisObject().getInfoObject() instanceof IQvCharacteristic)
      {
        characteristic = (IQvCharacteristic)member.getAxisObject().getInfoObject();
        format = colorCharMember;
      }
      else
      {
        // A non-null info object that is not a characteristic is treated as an attribute, and its
        // container characteristic drives the aggregate check.
        Object infoObject = member.getAxisObject().getInfoObject();
        if (infoObject != null)
        {
          IQvAttribute attribute = (IQvAttribute)infoObject;
          characteristic = (IQvCharacteristic)attribute.getAttributeContainer();
          format = colorAttrMember;
        }
      }
      if (characteristic == null)
      {
        return format;
      }
      // Example: for a characteristic at index 1, tuple elements 0 and 1 are checked, and a result
      // member in either marks the header cell as an aggregate.
      int position = characteristic.getIndex();
      for (int i = 0; i <= position; i++)
      {
        IQvCharacteristicMember characteristicMember = member.getTuple().getElement(i).getCharacteristicMember();
        if (characteristicMember.getType() == MemberType.RESULT)
        {
          return colorMemberAggr;
        }
      }
      return format;
    }
    if (object instanceof Caption)
    {
      return colorCaption; 
    }
    return colorCaption; 
  }
  
}
