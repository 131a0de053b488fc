package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQueryModelVisitor;

/**
 * An attribute with a name, hidden flag and display position; the presentations and member access
 * come from the inherited container.
 */
public class SzAttribute extends SzAttributeAndPresentationContainer {

    public static SzAttribute DEFAULT = new SzAttribute("");

    private String name;

    private boolean hidden;

    private int displayPosition;

    SzAttribute(String uid) {
        super(uid);
    }

    /**
     * @param hidden the hidden to set
     */
    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    /**
     * @return the hidden
     */
    public boolean isHidden() {
        return this.hidden;
    }

    /**
     * @param displayPosition the displayPosition to set
     */
    public void setDisplayPosition(int displayPosition) {
        this.displayPosition = displayPosition;
    }

    /**
     * @return the displayPosition
     */
    public int getDisplayPosition() {
        return this.displayPosition;
    }

    /**
     * @param name the name to set
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return the name
     */
    public String getName() {
        return this.name;
    }

    /**
     * Double dispatch: the visitor overload taking SzAttribute is chosen at compile time from the
     * static type of this.
     */
    public void accept(ISzQueryModelVisitor visitor) {
        visitor.visit(this);
    }
}
