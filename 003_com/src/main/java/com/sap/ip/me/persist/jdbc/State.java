/*
 * Lifecycle states of a persisted value, kept as immutable singletons whose transition methods
 * return the next state. The base class makes every transition throw IllegalStateException naming
 * the current state, and each constant overrides only the transitions it allows. A caller replaces
 * its state with the returned one, e.g. INIT.insert() gives NEW, NEW.commit() gives CLEAN and
 * CLEAN.update() gives DIRTY. allowsSet and allowsGet tell whether values may be written or read
 * in that state.
 */
package com.sap.ip.me.persist.jdbc;

abstract class State {

    /**
     * Name of the state, returned by toString and placed in the transition error messages.
     */
    private final String str;

    State(String str) {
        this.str = str;
    }

    public final String toString() {
        return str;
    }

    /**
     * Insert a value
     */
    public State insert() {
      throw new IllegalStateException(new StringBuffer().append(
          "Cannot <insert> based on state ").append(str).toString());
    }

    /**
     * Update a value
     */
    public State update() {
      throw new IllegalStateException(new StringBuffer().append(
          "Cannot <update> based on state ").append(str).toString());
    }

    /**
     * Delete a value.
     */
    public State delete() {
      throw new IllegalStateException(new StringBuffer().append(
          "Cannot <delete> based on state ").append(str).toString());
    }

    /**
     * Commit change
     */
    public State commit() {
      throw new IllegalStateException(new StringBuffer().append(
          "Cannot <commit> based on state ").append(str).toString());
    }

    /**
     * Rollback changes
     */
    public State rollback() {
      throw new IllegalStateException(new StringBuffer().append(
          "Cannot <rollback> based on state ").append(str).toString());
    }

    public abstract boolean allowsSet();

    public abstract boolean allowsGet();

    /**
     * Initial State (setXXX allowed)
     */
    public static final State INIT = new State("INIT") {

      // From INIT, insert leads to NEW, update to DIRTY and delete to DELETED; commit and rollback
      // throw because nothing has changed yet.
      public final State insert() {
        return NEW;
      }

      public final State update() {
        return DIRTY;
      }

      public final State delete() {
        return DELETED;
      }

      public final boolean allowsSet() {
        return true;
      }

      public final boolean allowsGet() {
        return true;
      }
    };

    /**
     * State new inserted
     */
    public static final State NEW = new State("NEW") {

      // Update stays NEW instead of moving to DIRTY; commit yields CLEAN and rollback INVALID, and
      // insert throws.
      public final State update() {
        return NEW;
      }

      public final State commit() {
        return CLEAN;
      }

      public final State delete() {
        return DELETED;
      }

      public final State rollback() {
        return INVALID;
      }

      public final boolean allowsSet() {
        return true;
      }

      public final boolean allowsGet() {
        return true;
      }
    };

    /**
     * State clean, no changes
     */
    public static final State CLEAN = new State("CLEAN") {

      // CLEAN has no commit or rollback, so calling either throws; only update and delete move on.
      public final State update() {
        return DIRTY;
      }

      public final State delete() {
        return DELETED;
      }

      public final boolean allowsSet() {
        return true;
      }

      public final boolean allowsGet() {
        return true;
      }
    };

    /**
     * State dirty, beware attribute is modified
     */
    public static final State DIRTY = new State("DIRTY") {

      // Repeated updates stay DIRTY; commit returns to CLEAN, while rollback yields INVALID rather
      // than CLEAN.
      public final State update() {
        return DIRTY;
      }

      public final State delete() {
        return DELETED;
      }

      public final State commit() {
        return CLEAN;
      }

      public final State rollback() {
        return INVALID;
      }

      public final boolean allowsSet() {
        return true;
      }

      public final boolean allowsGet() {
        return true;
      }
    };

    /**
     * State deleted, attribute(s) deleted
     */
    public static final State DELETED = new State("DELETED") {

      // After delete, both commit and rollback end in INVALID; values can still be read but not
      // set, and insert, update or delete throw.
      public final State commit() {
          return INVALID;
      }

      public final State rollback() {
          return INVALID;
      }

      public final boolean allowsSet() {
        return false;
      }

      public final boolean allowsGet() {
        return true;
      }
    };

    /**
     * State invalid
     */
    public static final State INVALID = new State("INVALID") {

      // Final state: every transition throws, and neither get nor set is allowed.
      public final boolean allowsSet() {
        return false;
      }

      public final boolean allowsGet() {
        return false;
      }
    };

}
