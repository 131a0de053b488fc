package com.sap.ip.bi.base.application.display.attributes;

import com.sap.ip.bi.base.constants.Constant;

/**
 * A GenericPosition is a typed constant that allows to choose between different position types.<br>
 * <b></b>
 * TOP: the component is placed above its parent component
 * BOTTOM: the component is placed below its parent component
 * LEAD: the component is placed to the left of its parent component
 * TRAIL: the component is placed to the right of its parent component
 */
public class GenericPosition  extends Constant {
    public static final GenericPosition TOP = new GenericPosition("Top");
    public static final GenericPosition BOTTOM = new GenericPosition("Bottom");
    public static final GenericPosition LEAD = new GenericPosition("Lead");
    public static final GenericPosition TRAIL = new GenericPosition("Trail");
    
    /**
     * Private, so only the four constants exist. Their names are mixed case, for example "Top" for
     * TOP.
     */
    private GenericPosition(String name) {
        super(name);
      }
}
