/*
 * A single predicate, called once per agent, that returns true when the agent should report.
 */
package com.sap.ip.me.services.os;

/**
 * Decides which agents report their values in a report of the agent
 * manager.
 */
public interface AgentFilter {

    public boolean agentReports(AbstractAgent agent);
}
