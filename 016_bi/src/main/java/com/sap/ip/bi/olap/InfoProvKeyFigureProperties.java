package com.sap.ip.bi.olap;

import com.sap.ip.bi.core.NavigationKind;

import java.util.Collection;

import javax.jmi.reflect.RefObject;

public interface InfoProvKeyFigureProperties extends RefObject {
    static final String[] QUALIFIED_NAME_MOF = {"bi", "olap", "InfoProvKeyFigureProperties"};
    static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.olap.InfoProvKeyFigureProperties";

    /**
     * Integer wrapper, so it can be null and must be checked before unboxing.
     */
    Integer getDecimals();

    void setDecimals(Integer decimals);

    /** Controls the presentation format of a key figure of an InfoProvider.
     * Possible values are:0..... Unit + format
     * 2..... Compounded amount/number format
     * 3..... Curr./unit + full number.
     * 4..... Exponential representation. */
    Integer getPresentationKind();

    /**
     * A plain Integer rather than an enum, so nothing here rejects codes outside those listed
     * above.
     */
    void setPresentationKind(Integer presentationKind);

    NavigationKind getNavigationKind();

    void setNavigationKind(NavigationKind navigationKind);

    Collection getKeyFigure();

}
