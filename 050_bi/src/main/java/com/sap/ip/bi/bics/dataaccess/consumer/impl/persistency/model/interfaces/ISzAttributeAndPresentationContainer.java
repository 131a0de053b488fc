/*
 * Declares the accessors through which a model object carries member access, presentations,
 * result-set presentations, selection presentation and visualization level. It adds these to the
 * texts, alternative name and custom parameters that come from its super-interfaces.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzMemberAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzPresentation;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzResultSetPresentations;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzSelectionPresentation;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzVisualizationLevel;

import java.util.List;

public interface ISzAttributeAndPresentationContainer extends ISzHasTexts, ISzHasAlternativeName, ISzHasCustomParameters {

    void setMemberAccess(SzMemberAccess memberAccess);

    SzMemberAccess getMemberAccess();

    /**
     * No setter is declared for presentations; this list is the only access to them that this
     * interface gives.
     */
    List<SzPresentation> getPresentations();

    SzResultSetPresentations getResultSet();

    void setResultSet(SzResultSetPresentations resultSet);

    void setSelectionPresentation(SzSelectionPresentation selectionPresentation);

    SzSelectionPresentation getSelectionPresentation();

    void setVisualizationLevel(SzVisualizationLevel visualizationLevel);

    SzVisualizationLevel getVisualizationLevel();

}
