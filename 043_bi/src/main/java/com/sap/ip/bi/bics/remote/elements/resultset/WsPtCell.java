/*
 * Plain pivot-table cell holding a value and an xNum string, plus transient links to its left and
 * upper neighbours. WsPivotTable.initialize sets the links through package-private setters, and
 * WsPtCellFull reads them to merge neighbours with equal element hash codes into spans. Being
 * transient, the links are not written by Java serialization.
 */
package com.sap.ip.bi.bics.remote.elements.resultset;

import com.sap.ip.bi.bics.remote.bridges.IBicsRemoteXlsBridge;

import java.io.Serializable;

public class WsPtCell implements Serializable, IBicsRemoteXlsBridge.IXlsOutput {

    protected String value;
    protected String xNum;
    
    protected transient WsPtCell leftCell;
    protected transient WsPtCell upperCell;    
    
    void setLeftCell(WsPtCell leftCell) {
        this.leftCell = leftCell;
    }

    void setUpperCell(WsPtCell upperCell) {
        this.upperCell = upperCell;
    }

    /**
     * @return the xNum
     */
    public String getXNum() {
        return xNum;
    }

    /**
     * @param num the xNum to set
     */
    public void setXNum(String num) {
        xNum = num;
    }

    /**
     * @return the value
     */
    public String getValue() {
        return value;
    }

    /**
     * @param value the value to set
     */
    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // May return null; WsPivotTable then counts the width as 0.
        return value;
    }

    /**
     * 
     * @see com.sap.ip.bi.bics.remote.bridges.IBicsRemoteXlsBridge.IXlsOutput#setMsoNumberFormatString(java.lang.String)
     */
    public void setMsoNumberFormatString(String msoNumberFormatString) {
    }
    
}
