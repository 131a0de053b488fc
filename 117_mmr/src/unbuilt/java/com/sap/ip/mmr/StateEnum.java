/*
 * Defines six object states as fixed instances identified by an int code from 0 to 5, together
 * with a transition table that changeState uses to combine a current state with a requested one.
 * The table is a 6x6 array indexed [old][new]; it is built on the first changeState call and
 * reused afterwards. equals, hashCode and compareTo all go by the code, so they agree with each
 * other.
 */
package com.sap.ip.mmr;

public class StateEnum implements Comparable {

    public static final StateEnum  STATE_UNDEFINED     = new StateEnum(0);
    public static final StateEnum  STATE_NEW           = new StateEnum(1);
    public static final StateEnum  STATE_UNCHANGED     = new StateEnum(2);
    public static final StateEnum  STATE_CHANGED       = new StateEnum(3);
    public static final StateEnum  STATE_READ_ONLY     = new StateEnum(4);
    public static final StateEnum  STATE_DELETED       = new StateEnum(5);

    /**
     * Must equal the number of constants, since codes 0 to 5 index both table dimensions; a new
     * constant needs a larger value plus a new row and column.
     */
    private static final int       NUM_STATES          = 6;
    private static StateEnum[][]   stateMachine        = null;

    /**
     * Serves both as the table index and as the sort key.
     */
    private final int              state;

    /**
     * Private, so the six constants are the only instances.
     */
    private StateEnum(int state) {
        this.state = state;
    }

    private static void initStateMachine() {
        // Builds the table only while it is still null; later calls return at once.
        if (stateMachine == null) {
            stateMachine = new StateEnum[NUM_STATES][NUM_STATES];
            // From UNDEFINED, the requested state is taken as is.
            stateMachine[STATE_UNDEFINED.state][STATE_UNDEFINED.state] = STATE_UNDEFINED;
            stateMachine[STATE_UNDEFINED.state][STATE_NEW.state] = STATE_NEW;
            stateMachine[STATE_UNDEFINED.state][STATE_UNCHANGED.state] = STATE_UNCHANGED;
            stateMachine[STATE_UNDEFINED.state][STATE_CHANGED.state] = STATE_CHANGED;
            stateMachine[STATE_UNDEFINED.state][STATE_READ_ONLY.state] = STATE_READ_ONLY;
            stateMachine[STATE_UNDEFINED.state][STATE_DELETED.state] = STATE_DELETED;

            // From NEW, a change request keeps NEW, e.g. changeState(STATE_NEW, STATE_CHANGED)
            // returns STATE_NEW.
            stateMachine[STATE_NEW.state][STATE_UNDEFINED.state] = STATE_UNDEFINED;
            stateMachine[STATE_NEW.state][STATE_NEW.state] = STATE_NEW;
            stateMachine[STATE_NEW.state][STATE_UNCHANGED.state] = STATE_UNCHANGED;
            stateMachine[STATE_NEW.state][STATE_CHANGED.state] = STATE_NEW;
            stateMachine[STATE_NEW.state][STATE_READ_ONLY.state] = STATE_READ_ONLY;
            stateMachine[STATE_NEW.state][STATE_DELETED.state] = STATE_DELETED;

            stateMachine[STATE_UNCHANGED.state][STATE_UNDEFINED.state] = STATE_UNDEFINED;
            // From UNCHANGED, a NEW request yields CHANGED.
            stateMachine[STATE_UNCHANGED.state][STATE_NEW.state] = STATE_CHANGED;
            stateMachine[STATE_UNCHANGED.state][STATE_UNCHANGED.state] = STATE_UNCHANGED;
            stateMachine[STATE_UNCHANGED.state][STATE_CHANGED.state] = STATE_CHANGED;
            stateMachine[STATE_UNCHANGED.state][STATE_READ_ONLY.state] = STATE_READ_ONLY;
            stateMachine[STATE_UNCHANGED.state][STATE_DELETED.state] = STATE_DELETED;

            stateMachine[STATE_CHANGED.state][STATE_UNDEFINED.state] = STATE_UNDEFINED;
            stateMachine[STATE_CHANGED.state][STATE_NEW.state] = STATE_CHANGED;
            stateMachine[STATE_CHANGED.state][STATE_UNCHANGED.state] = STATE_UNCHANGED;
            stateMachine[STATE_CHANGED.state][STATE_CHANGED.state] = STATE_CHANGED;
            stateMachine[STATE_CHANGED.state][STATE_READ_ONLY.state] = STATE_READ_ONLY;
            stateMachine[STATE_CHANGED.state][STATE_DELETED.state] = STATE_DELETED;

            // READ_ONLY absorbs every request, including UNDEFINED and DELETED.
            stateMachine[STATE_READ_ONLY.state][STATE_UNDEFINED.state] = STATE_READ_ONLY;
            stateMachine[STATE_READ_ONLY.state][STATE_NEW.state] = STATE_READ_ONLY;
            stateMachine[STATE_READ_ONLY.state][STATE_UNCHANGED.state] = STATE_READ_ONLY;
            stateMachine[STATE_READ_ONLY.state][STATE_CHANGED.state] = STATE_READ_ONLY;
            stateMachine[STATE_READ_ONLY.state][STATE_READ_ONLY.state] = STATE_READ_ONLY;
            stateMachine[STATE_READ_ONLY.state][STATE_DELETED.state] = STATE_READ_ONLY;

            // DELETED stays DELETED for every request except UNDEFINED, which resets it.
            stateMachine[STATE_DELETED.state][STATE_UNDEFINED.state] = STATE_UNDEFINED;
            stateMachine[STATE_DELETED.state][STATE_NEW.state] = STATE_DELETED;
            stateMachine[STATE_DELETED.state][STATE_UNCHANGED.state] = STATE_DELETED;
            stateMachine[STATE_DELETED.state][STATE_CHANGED.state] = STATE_DELETED;
            stateMachine[STATE_DELETED.state][STATE_READ_ONLY.state] = STATE_DELETED;
            stateMachine[STATE_DELETED.state][STATE_DELETED.state] = STATE_DELETED;
        }
    }

    /**
     * An argument that is not a StateEnum compares as 0 instead of raising ClassCastException;
     * e.g. STATE_NEW against STATE_DELETED gives -1, since 1 < 5.
     */
    public int compareTo(Object other) {
        int res = 0;
        if (other instanceof StateEnum) {
            if (this.state < ((StateEnum) other).state) {
                res = -1;
            }
            else if (this.state > ((StateEnum) other).state) {
                res = 1;
            }
        }
        return res;
    }

    public boolean equals(Object other) {
        boolean res = false;
        if (other != null && other instanceof StateEnum) {
            res = ((StateEnum) other).state == this.state;
        }
        return res;
    }

    /**
     * Equals the code itself, since Integer.hashCode returns its value, which keeps it consistent
     * with equals.
     */
    public int hashCode() {
        Integer i = new Integer(state);
        return i.hashCode();
    }

    /**
     * A null on either side skips the table and returns STATE_NEW; otherwise the result is
     * table[old][new], e.g. (STATE_CHANGED, STATE_UNCHANGED) gives STATE_UNCHANGED.
     */
    public static StateEnum changeState(StateEnum stateOld, StateEnum stateNew) {
        initStateMachine();
        StateEnum s = STATE_NEW;
        if (stateOld != null && stateNew != null) {
            s = stateMachine[stateOld.state][stateNew.state];
        }
        return s;
    }

    /**
     * Matches the instance by code; because the constructor is private, every instance is one of
     * the six.
     */
    public String toString() {
        String s = "?";
        if (this.equals(STATE_UNDEFINED)) {
            s = "STATE_UNDEFINED";
        }
        else if (this.equals(STATE_NEW)) {
            s = "STATE_NEW";
        }
        else if (this.equals(STATE_UNCHANGED)) {
            s = "STATE_UNCHANGED";
        }
        else if (this.equals(STATE_CHANGED)) {
            s = "STATE_CHANGED";
        }
        else if (this.equals(STATE_READ_ONLY)) {
            s = "STATE_READ_ONLY";
        }
        else if (this.equals(STATE_DELETED)) {
            s = "STATE_DELETED";
        }
        return s;
    }
}
