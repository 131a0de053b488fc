package com.sap.ip.bi.base.application.display.attributes;

import com.sap.ip.bi.base.constants.Constant;

/**
 * 
 * <p>Defines the line type of a given element.<br>
 * <b>PREDEFINED</b> means to take the values from the
 * {@link com.sap.ip.bi.base.display.core.DVLinePrototypeBorder}.
 * <b>NONE</b> means that no line is drawn at all.
 * <b>SOLID</b> means the same as <b>PREDEFINED</b> but the line type is set to <b>SOLID</b>.
 * In case <b>SOLID</b> is chosen the width of the line will not be changed.
 * The line width can be set by setting the size of the 
 * {@link com.sap.ip.bi.base.display.core.DVLinePrototypeBorder}</p>
 *
 *  
 *
 */
public class GenericLineType extends Constant {
    /**
     * <p>Defines the line type of a given element.<br>
     * <b>PREDEFINED</b> means to take the values from the
     * {@link com.sap.ip.bi.base.display.core.DVLinePrototypeBorder}.</p>
     */
    public final static GenericLineType PREDEFINED = new GenericLineType("Predefined");

    /**
     * <b>SOLID</b> means the same as <b>PREDEFINED</b> but the line type is set to <b><code>SOLID</code></b>.<br>
     * In case <b>SOLID</b> is chosen the width of the line will not be changed.<br>
     * The line width can be set by setting the size of the<br>
     * {@link com.sap.ip.bi.base.display.core.DVLinePrototypeBorder}
     */
    public final static GenericLineType SOLID = new GenericLineType("Solid");


    /**
     * <b>NONE</b> means that no line is drawn at all.
     */
    public final static GenericLineType NONE = new GenericLineType("None");

    /**
     * <p>Private constructor.</p>
     *
     * @param name  name of the line type
     */
    private GenericLineType(String name) {
        // The name passed on is the mixed-case text, for example "Solid" rather than the field
        // name SOLID. Code that maps names back to line types must use that text.
        super(name);
    }
}
