/*
 * Builds a JCO table of trace-log rows. create defines six named columns, and append adds one row
 * per BwafinslogType entry, copying its fields into those columns. create must run first, because
 * append writes by column name and returns the same table so calls can be chained.
 */
package com.sap.ip.me.webconsole.tables;

import com.sap.ip.me.webconsole.proxy.logs.BwafinslogType;
import com.sap.mw.jco.JCO;

public class TraceLogTable {

    public JCO.Table create() {
        JCO.Table resultTable = new JCO.Table("resultTable");
        
        resultTable.addInfo("DEPLID", 29, 0);
        resultTable.addInfo("USERNAME", 29, 0);
        resultTable.addInfo("APPLTEXT", 29, 0);
        resultTable.addInfo("INDEX", 29, 0);
        resultTable.addInfo("CHANGEDATE", 1, 0);
        resultTable.addInfo("CHANGETIME", 3, 0);
        
        return resultTable;
    }

    public JCO.Table append(JCO.Table resultTable, BwafinslogType typeElement) {
        // appendRow makes the new last row current, so the setValue calls below fill it rather
        // than an earlier row.
        resultTable.appendRow();

        resultTable.setValue(typeElement.getDeplid(), "DEPLID");
        resultTable.setValue(typeElement.getUsername(), "USERNAME");
        resultTable.setValue(typeElement.getText(), "APPLTEXT");
        resultTable.setValue(typeElement.getLine(), "INDEX");
        resultTable.setValue(typeElement.getSenddate(), "CHANGEDATE");
        resultTable.setValue(typeElement.getSendtime(), "CHANGETIME");
        
        return resultTable;
    }
}
