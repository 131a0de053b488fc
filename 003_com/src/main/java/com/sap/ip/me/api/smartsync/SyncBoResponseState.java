package com.sap.ip.me.api.smartsync;

/**
 * The state of a SyncBoResponse. The state of the response can be changed if an action is done on the response.
 * The initial state is set during the creation of the SyncBoResponse. When
 * an action is performed on the Response and the action is successfully finished the
 * SyncBoResponseState is set to the most recent state.
 */
public final class SyncBoResponseState{

    private final String name;

    /**
     * The constructor is private, so the five constants below are the only instances and can be
     * compared with ==.
     */
    private SyncBoResponseState(String name) {
        this.name = name;
    }

    /**
     * The text differs from the field name for MERGE_SUCCEEDED, which yields "MERGE_PROCESSED".
     * Code that matches states by string must use that text.
     */
    public String toString() {
        return name;
    }

    /**
     * The INITIAL state is set during the creation of the SyncBoResponse
     */
    public static final SyncBoResponseState INITIAL = new SyncBoResponseState("INITIAL");

    /**
     * The state MERGE_SUCCEEDED is set after SyncBoResponse.merge() was called successfully
     */
    public static final SyncBoResponseState MERGE_SUCCEEDED = new SyncBoResponseState("MERGE_PROCESSED");

    /**
     * The state MERGE_FAILED is set after SyncBoResponse.merge() was called unsuccessfully
     */
    public static final SyncBoResponseState MERGE_FAILED = new SyncBoResponseState("MERGE_FAILED");

    /**
     * The state RESOLVED is set after SyncBoResolver is called successfully
     */
    public static final SyncBoResponseState RESOLVED = new SyncBoResponseState("RESOLVED");

    /**
     * The state DELETED is set after SyncBoResponse.delete() is called
     */
    public static final SyncBoResponseState DELETED = new SyncBoResponseState("DELETED");
}
