/*
 * Package proxy for the bex area. It hands out fifteen class proxies that create report elements,
 * plus four getters without a Class suffix; one of those, QueryElementCharacteristic, is an
 * association proxy. Query objects are built by taking the class proxy from here, creating the
 * object, then linking it through such proxies.
 */
package com.sap.ip.bi.bex;

public interface BexPackage extends javax.jmi.reflect.RefPackage {
    String[] QUALIFIED_NAME_MOF = { "bi", "bex" };
    String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.bex.BexPackage";

    com.sap.ip.bi.bex.ElementClass getElement();

    com.sap.ip.bi.bex.WorkbookClass getWorkbook();

    com.sap.ip.bi.bex.WebItemClass getWebItem();

    com.sap.ip.bi.bex.QueryViewClass getQueryView();

    com.sap.ip.bi.bex.WebTemplateClass getWebTemplate();

    com.sap.ip.bi.bex.CrystalReportClass getCrystalReport();

    com.sap.ip.bi.bex.QueryElementLayoutClass getQueryElementLayout();

    com.sap.ip.bi.bex.QueryClass getQuery();

    com.sap.ip.bi.bex.SelectionObjectClass getSelectionObject();

    com.sap.ip.bi.bex.VariableClass getVariable();

    com.sap.ip.bi.bex.StructureClass getStructure();

    com.sap.ip.bi.bex.RestrictedKeyFigureClass getRestrictedKeyFigure();

    com.sap.ip.bi.bex.CalculatedKeyFigureClass getCalculatedKeyFigure();

    com.sap.ip.bi.bex.FormulaClass getFormula();

    com.sap.ip.bi.bex.ThemeClass getTheme();

    /**
     * From here on the getters return link proxies instead of factories;
     * QueryElementCharacteristic joins layout entries to characteristics.
     */
    com.sap.ip.bi.bex.QueryElementCharacteristic getQueryElementCharacteristic();

    com.sap.ip.bi.bex.QueryLayout getQueryLayout();

    com.sap.ip.bi.bex.QueryInfoProvider getQueryInfoProvider();

    com.sap.ip.bi.bex.QueryKeyFigures getQueryKeyFigures();
}
