/*
 * Decides per report whether a wrapped agent contributes values: getPropertyValues compares the
 * wrapped agent's sync interval with the agent manager's global sync count. Name, property setting
 * and history are forwarded to the wrapped agent, and updateHistory does nothing here.
 */
package com.sap.ip.me.services.os;

/**
 * Wraps an agent for a report: its current values are given only when the
 * agent is due, i.e. when the number of synchronizations is a multiple of
 * its synchronization interval (an interval of 0 or less: every time).
 * Name, parameters and history are those of the wrapped agent.
 */
public class ScheduledAgent extends AbstractAgent {

    private final AbstractAgent agent;

    public ScheduledAgent(AbstractAgent agent) {
        super();
        this.agent = agent;
    }

    public String getName() {
        return agent.getName();
    }

    public AgentPropertyValue[] getPropertyValues() {
        long interval = agent.getSyncInterval();
        // Example: with interval 3, values are given at sync counts 0, 3 and 6; at count 4 the
        // remainder is 1, so the shared null array is returned.
        if (interval > 0 && AgentManager.getInstance().getSyncCount().toLong() % interval != 0) {
            return AgentPropertyValue.nullArray;
        }
        return agent.getPropertyValues();
    }

    void doSetProperty(String propertyName, String value) throws Throwable {
        agent.doSetProperty(propertyName, value);
    }

    public AgentHistory getHistory() {
        return agent.getHistory();
    }

    /**
     * The history belongs to the wrapped agent.
     */
    public void updateHistory() {
    }
}
