/*
 * One axis of the query model: its name, drill-down sorting, axis hierarchy, symmetric drill flag,
 * result position, zero suppression settings, custom parameters and an ordered list of axis
 * content. Content enters only through addContent, which skips entries already present, and leaves
 * through removeContent or clearAxis; getContent hands out a read-only view. Visitors reach the
 * axis through accept.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.annotations.ContentProperty;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.annotations.NoContent;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzAlignment;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzAxisName;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzDrillDownSortingType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzZeroSuppressionMode;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzAxisContent;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzDrillDownSorting;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzHasCustomParameters;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQueryModelVisitor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@ContentProperty(content="content")
public class SzAxis extends QueryModelObject implements ISzHasCustomParameters {
    /**
     * Shared instance built by the no-argument constructor, so its name is null; any setter called
     * on it changes it for every holder.
     */
    @NoContent
    public static final SzAxis DEFAULT = new SzAxis();

    private SzAxisName name;

    /**
     * Enum-typed settings start at their Default or None constants rather than null, so getters
     * return a value even before any setter runs.
     */
    private ISzDrillDownSorting sorting = SzDrillDownSortingType.Default;
    private SzAxisHierarchy hierarchy;
    private boolean symmetricDrill;
    private SzAlignment resultPosition = SzAlignment.Default;
    private SzZeroSuppressionMode ZeroSuppressionMode = SzZeroSuppressionMode.None;
    /**
     * Starts true, unlike symmetricDrill, which starts false.
     */
    private boolean zeroTupleSuppressionOnDataEntryEnabledDataCells = true;
    /**
     * Keeps insertion order; addContent is the only way in and refuses entries already present, so
     * no entry appears twice by equals.
     */
    private final List<ISzAxisContent> content = new ArrayList<ISzAxisContent>();
    private SzCustomParameters customParameters;

    public SzAxis () {
        super();
    }

    public SzAxis (SzAxisName n) {
        super();
        this.name = n;
    }
    /*-------------public ------------*/

    public SzAlignment getResultPosition() {
        return this.resultPosition;
    }
    public void setResultPosition(SzAlignment resultPosition) {
        this.resultPosition = resultPosition;
    }
    public SzZeroSuppressionMode getZeroSuppressionMode() {
        return this.ZeroSuppressionMode;
    }

    public void setZeroSuppressionMode(SzZeroSuppressionMode m) {
        this.ZeroSuppressionMode = m;
    }

    public SzAxisName getName() {
        return this.name;
    }

    public void setName(SzAxisName name) {
        this.name = name;
    }
    /**
     * contains compares by equals, so adding A, B, then A again leaves the list as [A, B] with A
     * still first.
     */
    public void addContent(ISzAxisContent content) {
        // an element is added only once
        if (this.content.contains(content)) {
            return;
        }
        this.content.add(content);
    }
    /**
     * Removes the first entry equal to the argument; an absent entry leaves the list unchanged.
     */
    public void removeContent(ISzAxisContent content) {
        this.content.remove(content);
    }
    public void setHierarchy(SzAxisHierarchy oHierarchy) {
        this.hierarchy = oHierarchy;
    }

    public SzAxisHierarchy getHierarchy() {
        return this.hierarchy;
    }

    public void setZeroTupleSuppressionOnDataEntryEnabledDataCells(boolean zeroTupleSuppressionOnDataEntryEnabledDataCells) {
        this.zeroTupleSuppressionOnDataEntryEnabledDataCells = zeroTupleSuppressionOnDataEntryEnabledDataCells;
    }

    public boolean isZeroTupleSuppressionOnDataEntryEnabledDataCells() {
        return this.zeroTupleSuppressionOnDataEntryEnabledDataCells;
    }

    public void setSymmetricDrill(boolean symmetricDrill) {
        this.symmetricDrill = symmetricDrill;
    }

    public boolean isSymmetricDrill() {
        return this.symmetricDrill;
    }
    /**
     * The view reflects later addContent, removeContent and clearAxis calls, and any attempt to
     * change it throws UnsupportedOperationException.
     */
    public List<ISzAxisContent> getContent(){
        return Collections.unmodifiableList(content);
    }

    /**
     * Empties only the content; name, sorting, hierarchy and the other settings stay as they were.
     */
    public void clearAxis(){
        this.content.clear();
    }

    public SzCustomParameters getCustomParameters() {
        return this.customParameters;
    }

    public void setCustomParameters(SzCustomParameters customParameters) {
        this.customParameters = customParameters;
    }

    public void accept(ISzQueryModelVisitor visitor) {
        visitor.visit(this);
    }

    public ISzDrillDownSorting getSorting() {
        return sorting;
    }

    public void setSorting(ISzDrillDownSorting sorting) {
        this.sorting = sorting;
    }
}
