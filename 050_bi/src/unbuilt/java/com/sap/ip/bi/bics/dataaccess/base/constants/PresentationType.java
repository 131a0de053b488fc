package com.sap.ip.bi.bics.dataaccess.base.constants;

import com.sap.ip.bi.base.constants.Constant;

import java.util.Map;
import java.util.TreeMap;

/**
 * Presentation type, for example for result sets.
 */
public final class PresentationType extends Constant  {

    /**
     * Member access presentation type.
     */
    public static final PresentationType MEMBER_ACCESS = new PresentationType("MEMBER_ACCESS");

    /**
     * Result set presentation type.
     */
    public static final PresentationType RESULT_SET = new PresentationType("RESULT_SET");

    /**
     * Selection presentation type.
     */
    public static final PresentationType SELECTION = new PresentationType("SELECTION");

    /**
     * No initializer, so the entries added by the constants above are kept. The constructor
     * creates the map on first use.
     */
    private static Map instances;

    /**
     * Creates a new instance of this class for the given name.
     * 
     * @param name Name of the <code>PresentationType</code>
     */
    private PresentationType(String name) {
        super(name);
        if (instances == null) {
            instances = new TreeMap();
        }

        instances.put(name, this);
    }

    /**
     * Returns null for an unknown name. No alternative names are accepted.
     */
    public static PresentationType get(String name) {
        PresentationType pt = (PresentationType) instances.get(name);

        return pt;
    }

    /**
     * Returns all of the <code>PresentationType</code>s in an array.
     * @return the <code>PresentationType</code>s.
     */
    public static PresentationType[] getAllConstants() {
        // The array is in alphabetical order of the names.
        return (PresentationType[]) instances.values().toArray(new PresentationType[0]);
    }
}
