/*
 * Display settings for a model element: a highlighting flag, a constant-selection flag and a
 * visibility mode. A shared DEFAULT instance carries the initial values: both flags false and
 * visibility AlwaysShown.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.annotations.NoContent;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzDisplayVisibility;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQueryModelVisitor;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzSettings;

public class SzDisplay extends QueryModelObject implements ISzSettings {

    /**
     * A single shared mutable instance; calling its setters changes it for every holder of the
     * reference.
     */
    @NoContent
    public static final SzDisplay DEFAULT = new SzDisplay();

    private boolean highlighting;
    /**
     * Defaults to AlwaysShown rather than null, so getVisibility returns a value even when it was
     * never set.
     */
    private SzDisplayVisibility visibility = SzDisplayVisibility.AlwaysShown;
    private boolean constantSelection;

    public void setHighlighting(final boolean highlighting) {
        this.highlighting = highlighting;
    }

    public boolean isHighlighting() {
        return this.highlighting;
    }

    public void setVisibility(final SzDisplayVisibility visibility) {
        this.visibility = visibility;
    }

    public SzDisplayVisibility getVisibility() {
        return this.visibility;
    }

    public boolean isConstantSelection() {
        return this.constantSelection;
    }

    public void setConstantSelection(final boolean constantSelection) {
        this.constantSelection = constantSelection;
    }

    @Override
    public void accept(final ISzQueryModelVisitor visitor) {
        visitor.visit(this);
    }
}
