/*
 * Abstract base for model elements that carry presentation settings, passing its uid up to
 * Element. It holds a live list of presentations plus single references to member access,
 * selection presentation and result set presentations, each null until set, and a visualization
 * level that starts at Default. Subclasses such as SzAttribute add their own fields and visitor
 * dispatch on top.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzVisualizationLevel;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzAttributeAndPresentationContainer;

import java.util.ArrayList;
import java.util.List;

public abstract class SzAttributeAndPresentationContainer extends Element implements ISzAttributeAndPresentationContainer {

    /**
     * Final and created with the object, so getPresentations never returns null; the list itself
     * is handed out, so callers add and remove presentations on it directly.
     */
    private final List<SzPresentation> presentations = new ArrayList<SzPresentation>();

    private SzMemberAccess memberAccess;
    private SzSelectionPresentation selectionPresentation;
    private SzResultSetPresentations resultSet;
    private SzVisualizationLevel visualizationLevel = SzVisualizationLevel.Default;

    /**
     * Package-private, so only classes in this package can subclass this container.
     */
    SzAttributeAndPresentationContainer(String uid) {
        super(uid);
    }

    public void setMemberAccess(SzMemberAccess memberAccess) {
        this.memberAccess = memberAccess;
    }

    public SzMemberAccess getMemberAccess() {
        return this.memberAccess;
    }

    public List<SzPresentation> getPresentations() {
        return this.presentations;
    }

    public SzResultSetPresentations getResultSet() {
        return this.resultSet;
    }

    public void setResultSet(SzResultSetPresentations resultSet) {
        this.resultSet = resultSet;
    }

    public void setSelectionPresentation(SzSelectionPresentation selectionPresentation) {
        this.selectionPresentation = selectionPresentation;
    }

    public SzSelectionPresentation getSelectionPresentation(){
        return this.selectionPresentation;
    }

    /**
     * @param visualizationLevel the visualizationLevel to set
     */
    public void setVisualizationLevel(SzVisualizationLevel visualizationLevel) {
        this.visualizationLevel = visualizationLevel;
    }

    /**
     * @return the visualizationLevel
     */
    public SzVisualizationLevel getVisualizationLevel() {
        return this.visualizationLevel;
    }
}
