/*
 * An agent passes only if both isActive and reportOnFirstCycle return true.
 */
package com.sap.ip.me.services.os;

/**
 * Selects the active agents that report in the first cycle of a
 * synchronization.
 */
public class FilterFirstCycle implements AgentFilter {

    public boolean agentReports(AbstractAgent agent) {
        return agent.isActive() && agent.reportOnFirstCycle();
    }
}
