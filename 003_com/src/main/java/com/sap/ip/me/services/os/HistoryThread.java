/*
 * Takes a history snapshot of an agent, waits the agent's history interval and repeats. The loop
 * has no exit condition of its own. It ends only when the agent throws an AgentException or the
 * sleep is interrupted, and either exception is logged. update lets the owner stop the thread and
 * clear the stored history once the agent no longer has history enabled.
 */
package com.sap.ip.me.services.os;

import com.sap.ip.me.api.logging.Trace;

/**
 * Thread that periodically creates history snapshots of a history enabled agent.
 */
public class HistoryThread extends Thread {

    /**
     * The agent that runs in this thread
     */
    AbstractAgent agent;
	
    /**
     * Constructor
     * 
     * @param anAgent the agent that runs in this thread
     */
    protected HistoryThread(AbstractAgent anAgent) {
        agent = anAgent;
    }

    /**
     * Runs the thread 
     */
    public void run() {
        try {
            while (true) {
                // The snapshot comes before the first sleep, so one is taken as soon as the thread
                // starts. The interval is read again on every pass.
                agent.createHistorySnapshot();
                Thread.sleep(agent.getHistoryInterval());
            }
        }
        catch (AgentException ae) {
            Trace.getInstance("MI/Services/Os").logException(ae);
        }
        catch (InterruptedException ie) {
            Trace.getInstance("MI/Services/Os").logException(ie);
        }
    }

    /**
     * Stops the thread and clears the history if history is no longer enabled
     * for the agent.
     * 
     * @throws AgentException thrown if the history could not be cleared
     */
    protected void update() throws AgentException {
        // While history is still enabled this does nothing, and the thread keeps running.
        if (!agent.isHistoryEnabled()) {
            stop();
            agent.clearHistory();
        }
    }
}
