/*
 * One table row whose cells are reached by column key or by index, either raw or converted to a
 * string, string array, int or boolean; rows are Comparable so they can be sorted.
 */
package com.sap.ip.bi.supportdesk.model;

import java.util.List;

public interface ITableRow extends Comparable
{
    public List<Object> getRow();
    public Object getCell(String columnKey);
    public Object getCell(int cellIndex);
    public String getCellString(String columnKey);
    public String getCellString(int cellIndex);
    public String[] getCellStringArray(String columnKey);
    public String[] getCellStringArray(int cellIndex);
    public int getCellInt(String columnKey);
    public int getCellInt(int cellIndex);
    public boolean getCellBoolean(String columnKey);
    public boolean getCellBoolean(int cellIndex);
}
