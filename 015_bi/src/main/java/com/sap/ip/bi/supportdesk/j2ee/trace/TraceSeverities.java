/*
 * The constructor and both trace-severity methods have empty bodies, so calling them changes
 * nothing.
 */
package com.sap.ip.bi.supportdesk.j2ee.trace;

import javax.naming.InitialContext;

public class TraceSeverities {

    public TraceSeverities(InitialContext ctx) {
    }

    public void increaseTraceSeverities() {
    }

    public void restoreTraceSeverities() {
    }

}
