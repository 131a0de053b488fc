package com.sap.ip.bi.sdk.dac.converter.oqqv.util;

/**
 * Extension point for classes that want to be notified when a change occurs.
 * To be used as follows:
 * 1. Implement this interface.
 * 2. Add to some change notifier.
 * 3. Implement the changed() method which is called every time the notifying class changed.
 */
public interface IBIChangeNotifyee {
    /**
     * The notified object changed. Do whatever is needed.
     */
    void changed();
}
