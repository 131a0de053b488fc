/*
 * Describes one characteristic placed on a query axis: the characteristic, its attributes, an
 * optional hierarchy and geo data, runtime filter-value and variable-refresh modes, and two
 * selection sets. Selections are created lazily by addSelections and reported through
 * hasSelections; visual selections are kept separately and are not counted there. compareTo orders
 * instances by uid, ignoring case.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzFilterValueSelectionType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzRefreshVariablesType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzAxisContent;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzMember;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQueryModelVisitor;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzSelection;

import java.text.Collator;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SzDrillDown extends SzAttributeAndPresentationContainer implements ISzAxisContent {

    /**
     * Package-private, so instances are built only within this package; the uid is passed up to
     * the parent.
     */
    SzDrillDown(final String uid) {
        super(uid);
    }

    /**
     * Shared instance with a null uid, Default modes and no selections.
     */
    public static final SzDrillDown DEFAULT = new SzDrillDown(null);

    private SzCharacteristic characteristic;
    /**
     * Grows only through addAttribute or through the live list from getAttributes; duplicates are
     * not checked.
     */
    private final List<SzAttribute> attributes = new ArrayList<>();
    private SzHierarchy hierarchy;
    private SzGis gis;
    private SzFilterValueSelectionType filterValueSelectionAtQueryRuntime = SzFilterValueSelectionType.Default;
    private SzRefreshVariablesType refreshVariables = SzRefreshVariablesType.Default;
    /**
     * Null until the first non-empty addSelections call or a setSelections call, so callers of
     * getSelections must expect null.
     */
    private SzSelections<ISzCharacteristicMember> selections;
    private SzSelections<ISzCharacteristicMember> visualSelections;

    public SzCharacteristic getCharacteristic() {
        return this.characteristic;
    }

    public void setCharacteristic(final SzCharacteristic characteristic) {
        this.characteristic = characteristic;
    }

    public void setHierarchy(final SzHierarchy hierarchy) {
        this.hierarchy = hierarchy;
    }

    public void addAttribute(final SzAttribute attribute) {
        this.attributes.add(attribute);
    }

    public SzHierarchy getHierarchy() {
        return this.hierarchy;
    }

    public List<SzAttribute> getAttributes() {
        return this.attributes;
    }

    public void setFilterValueSelectionAtQueryRuntime(final SzFilterValueSelectionType filterValueSelection) {
        this.filterValueSelectionAtQueryRuntime = filterValueSelection;
    }

    public SzFilterValueSelectionType getFilterValueSelectionAtQueryRuntime() {
        return this.filterValueSelectionAtQueryRuntime;
    }

    public void setRefreshVariables(final SzRefreshVariablesType refreshVariables) {
        this.refreshVariables = refreshVariables;
    }

    public SzRefreshVariablesType getRefreshVariables() {
        return this.refreshVariables;
    }

    public void addSelections(final List<ISzSelection<? extends ISzMember>> selections) {
        // An empty list returns early, so if nothing was added before, selections stays null and
        // hasSelections stays false.
        if (selections.isEmpty()) {
            return;
        }

        if (this.selections == null) {
            this.selections = new SzSelections<>();
        }

        for (final ISzSelection<? extends ISzMember> selection : selections) {
            // Unchecked cast: generics are erased, so the member type is not checked at this
            // point.
            this.selections.add((ISzSelection<ISzCharacteristicMember>) selection);
        }
    }

    /**
     * Single-selection variant. Unlike the list version, it creates the container whenever it is
     * missing, even for one selection.
     */
    public void addSelections(final ISzSelection<? extends ISzMember> selection) {
        if (this.selections == null) {
            this.selections = new SzSelections<>();
        }

        this.selections.add((ISzSelection<ISzCharacteristicMember>) selection);
    }

    public void setSelections(final SzSelections<ISzCharacteristicMember> selections) {
        this.selections = selections;
    }

    public SzSelections<ISzCharacteristicMember> getVisualSelections() {
        return this.visualSelections;
    }

    public SzSelections<? extends ISzMember> getSelections() {
        return this.selections;
    }

    public void setVisualSelections(final SzSelections<ISzCharacteristicMember> visualSelections) {
        this.visualSelections = visualSelections;
    }

    public void setGis(final SzGis gis) {
        this.gis = gis;
    }

    public SzGis getGis() {
        return this.gis;
    }

    @Override
    public boolean hasSelections() {
        return this.selections != null && this.selections.hasSelections();
    }

    @Override
    public void accept(final ISzQueryModelVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public int compareTo(final ISzAxisContent compareObject) {
        // An English collator at SECONDARY strength ignores case but not accents, so "Abc" and
        // "abc" compare as 0 while "abc" and "abç" do not. A new collator is created on every
        // call.
        final Collator collator = Collator.getInstance(Locale.ENGLISH);
        collator.setStrength(Collator.SECONDARY);

        return collator.compare(getUid(), compareObject.getUid());
    }
}
