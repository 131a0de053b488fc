/*
 * An agent passes only if both isActive and reportOnSecondCycle return true.
 */
package com.sap.ip.me.services.os;

/**
 * Selects the active agents that report in the second cycle of a
 * synchronization.
 */
public class FilterSecondCycle implements AgentFilter {

    public boolean agentReports(AbstractAgent agent) {
        return agent.isActive() && agent.reportOnSecondCycle();
    }
}
