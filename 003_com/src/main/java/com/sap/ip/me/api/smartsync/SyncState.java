package com.sap.ip.me.api.smartsync;

/**
 * The SyncState is used to define the state of a SyncBo. Note that SyncState is not related to ProcessingStatus
 *
 */
public final class SyncState{

    private final String name;

    /**
     * The constructor is private, so the four constants below are the only instances and can be
     * compared with ==.
     */
    private SyncState(String name) {
        this.name = name;
    }

    /**
     * Returns the upper-case name, which equals the field name, e.g. "QUARANTINED".
     */
    public String toString() {
        return name;
    }

    /**
     * The <code>NEW</code> state is assigned to a SyncBo that was recently obtained and not yet sent
     * to the server.
     */
    public static final SyncState NEW = new SyncState("NEW");

    /**
     * A syncBo is set to <code>CONSISTENT</code> when it has been sent to the server and is in
     * the correct state.
     */
    public static final SyncState CONSISTENT = new SyncState("CONSISTENT");

    /**
     * If the local status is different from the repository status than this state is used.
     */
    public static final SyncState INCONSISTENT = new SyncState("INCONSISTENT");

    /**
     * The <code>QUARANTINED</code> state of a SyncBo.
     */
    public static final SyncState QUARANTINED = new SyncState("QUARANTINED");
}
