package com.sap.ip.bi.olap;

import com.sap.ip.bi.core.CharacteristicSelectionKind;
import com.sap.ip.bi.core.NavigationKind;
import com.sap.ip.bi.core.PresentationKind;
import com.sap.ip.bi.core.ValueHelpQueryRuntimeKind;

import java.util.Collection;

import javax.jmi.reflect.RefObject;

/**
 * Per-characteristic settings of an InfoProvider. Presentation is typed as PresentationKind here,
 * unlike the raw Integer used in InfoProvKeyFigureProperties.
 */
public interface InfoProvCharacteristicProperties extends RefObject {
    static final String[] QUALIFIED_NAME_MOF = {"bi", "olap", "InfoProvCharacteristicProperties"};
    static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.olap.InfoProvCharacteristicProperties";

    String getConstant();

    void setConstant(String constant);

    /** Determines the presentation format for the characteristic of an InfoProvider.
     * The following values are possible:
     * 0..... Key (tech. technical name+id.)
     * 1..... Text (tech. Technical Name +desc.)
     * 2..... Key and text (tech. name + id. + desc.) */
    PresentationKind getPresentationKind();

    void setPresentationKind(PresentationKind presentationKind);

    /** Permits navigation attributes of the characteristic to be included in the InfoProvider. */
    NavigationKind getNavigationKind();

    void setNavigationKind(NavigationKind navigationKind);

    ValueHelpQueryRuntimeKind getValueHelpKind();

    void setValueHelpKind(ValueHelpQueryRuntimeKind valueHelpKind);

    /** Sets the driver for the characteristic variants in different objects. */
    CharacteristicSelectionKind getSelectionKind();

    void setSelectionKind(CharacteristicSelectionKind selectionKind);

    /**
     * No setter is declared, so this collection is the only route from here to the
     * characteristics.
     */
    Collection getCharacteristic();

}
