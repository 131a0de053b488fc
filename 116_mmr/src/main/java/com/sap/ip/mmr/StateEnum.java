package com.sap.ip.mmr;

import java.io.Serializable;

/**
 * This Enum defines the possible states of the repository objects
 * NEW is the initial state.
 */
public class StateEnum implements Comparable, Serializable {

  private static final long serialVersionUID = 8008291405084829654L;

  //  define the possible states
  public static final StateEnum STATE_UNDEFINED = new StateEnum(0);
  /**
   * The int values double as row and column indexes into stateMachine. They must stay unique and
   * below NUM_STATES. A new state needs a larger NUM_STATES and a filled row and column.
   */
  public static final StateEnum STATE_NEW = new StateEnum(1);
  public static final StateEnum STATE_UNCHANGED = new StateEnum(2);
  public static final StateEnum STATE_CHANGED = new StateEnum(3);
  public static final StateEnum STATE_READ_ONLY = new StateEnum(4);
  public static final StateEnum STATE_DELETED = new StateEnum(5);

  //  number of possible states
  private static final int NUM_STATES = 6;

  // Contains the state machine that decides about the following state
  private static StateEnum[][] stateMachine = (StateEnum[][]) null;

  // helper attributes
  //  actual state
  private final int state;

  /**
   * Private constructor to avoid that other classes can create an object.
   * @param state state as integer
   */
  private StateEnum(int state) {
    // Only the constants above exist apart from deserialized copies, which carry the same int
    // value.
    this.state = state;
  }

  /**
   * Initializes all possible state changes.
   */
  private static void initStateMachine() {
    // Do this only when it is really necessary ...
    if (stateMachine == null) {
      // Rows are indexed by the old state and columns by the requested state. Each cell holds the
      // state that results.
      stateMachine = new StateEnum[NUM_STATES][NUM_STATES];

      // Initialize the one and only state machine ...
      // from UNDEFINED
      stateMachine[STATE_UNDEFINED.state][STATE_UNDEFINED.state] = STATE_UNDEFINED;
      stateMachine[STATE_UNDEFINED.state][STATE_NEW.state] = STATE_NEW;
      stateMachine[STATE_UNDEFINED.state][STATE_UNCHANGED.state] = STATE_UNCHANGED;
      stateMachine[STATE_UNDEFINED.state][STATE_CHANGED.state] = STATE_CHANGED;
      stateMachine[STATE_UNDEFINED.state][STATE_READ_ONLY.state] = STATE_READ_ONLY;
      stateMachine[STATE_UNDEFINED.state][STATE_DELETED.state] = STATE_DELETED;

      // From NEW
      stateMachine[STATE_NEW.state][STATE_UNDEFINED.state] = STATE_UNDEFINED;
      stateMachine[STATE_NEW.state][STATE_NEW.state] = STATE_NEW;
      stateMachine[STATE_NEW.state][STATE_UNCHANGED.state] = STATE_UNCHANGED;
      // A new object that is changed stays NEW, so it is still treated as not yet stored.
      stateMachine[STATE_NEW.state][STATE_CHANGED.state] = STATE_NEW;
      stateMachine[STATE_NEW.state][STATE_READ_ONLY.state] = STATE_READ_ONLY;
      stateMachine[STATE_NEW.state][STATE_DELETED.state] = STATE_DELETED;

      // From UNCHANGED
      stateMachine[STATE_UNCHANGED.state][STATE_UNDEFINED.state] = STATE_UNDEFINED;
      // Requesting NEW for an already stored unchanged object yields CHANGED, not NEW.
      stateMachine[STATE_UNCHANGED.state][STATE_NEW.state] = STATE_CHANGED;
      stateMachine[STATE_UNCHANGED.state][STATE_UNCHANGED.state] = STATE_UNCHANGED;
      stateMachine[STATE_UNCHANGED.state][STATE_CHANGED.state] = STATE_CHANGED;
      stateMachine[STATE_UNCHANGED.state][STATE_READ_ONLY.state] = STATE_READ_ONLY;
      stateMachine[STATE_UNCHANGED.state][STATE_DELETED.state] = STATE_DELETED;

      // From CHANGED
      stateMachine[STATE_CHANGED.state][STATE_UNDEFINED.state] = STATE_UNDEFINED;
      // CHANGED also absorbs a NEW request, for the same reason as the UNCHANGED row.
      stateMachine[STATE_CHANGED.state][STATE_NEW.state] = STATE_CHANGED;
      stateMachine[STATE_CHANGED.state][STATE_UNCHANGED.state] = STATE_UNCHANGED;
      stateMachine[STATE_CHANGED.state][STATE_CHANGED.state] = STATE_CHANGED;
      stateMachine[STATE_CHANGED.state][STATE_READ_ONLY.state] = STATE_READ_ONLY;
      stateMachine[STATE_CHANGED.state][STATE_DELETED.state] = STATE_DELETED;

      // From READ_ONLY
      stateMachine[STATE_READ_ONLY.state][STATE_UNDEFINED.state] = STATE_READ_ONLY;
      stateMachine[STATE_READ_ONLY.state][STATE_NEW.state] = STATE_READ_ONLY;
      stateMachine[STATE_READ_ONLY.state][STATE_UNCHANGED.state] = STATE_READ_ONLY;
      stateMachine[STATE_READ_ONLY.state][STATE_CHANGED.state] = STATE_READ_ONLY;
      stateMachine[STATE_READ_ONLY.state][STATE_READ_ONLY.state] = STATE_READ_ONLY;
      stateMachine[STATE_READ_ONLY.state][STATE_DELETED.state] = STATE_READ_ONLY;

      // From DELETED
      stateMachine[STATE_DELETED.state][STATE_UNDEFINED.state] = STATE_UNDEFINED;
      stateMachine[STATE_DELETED.state][STATE_NEW.state] = STATE_DELETED;
      stateMachine[STATE_DELETED.state][STATE_UNCHANGED.state] = STATE_DELETED;
      stateMachine[STATE_DELETED.state][STATE_CHANGED.state] = STATE_DELETED;
      stateMachine[STATE_DELETED.state][STATE_READ_ONLY.state] = STATE_DELETED;
      stateMachine[STATE_DELETED.state][STATE_DELETED.state] = STATE_DELETED;
    }
  }

  /**
   * Overrides the inherited method. It implements the Interface comparable, which is a
   * prerequisite for sorting and searching. Compare two StateEnum objects.
   *
   * @param object to compare
   * @return 0 if the addressed instance and the parameter obj are identical,
   *            otherwise non-zero.
   */
  public int compareTo(Object object) {
    // Orders by the int value, UNDEFINED lowest and DELETED highest. Any object that is not a
    // StateEnum, including null, compares as 0.
    int result = 0;
    if (object instanceof StateEnum) {
      if (this.state < (((StateEnum) object).state)) {
        result = -1;
      } else if (this.state > (((StateEnum) object).state)) {
        result = 1;
      }
    }
    return result;
  }

  /** Overrides the inherited method.
   * @param object to compare to
   * @return true if the addressed instance and the parameter object are identical
   */
  public boolean equals(Object object) {
    // Compares the int value rather than identity, so a deserialized copy still equals its
    // constant. This matches hashCode, which returns the same value.
    boolean result = false;
    if (null != object) {
      if (object instanceof StateEnum) {
        result = ((StateEnum) object).state == this.state;
      }
    }
    return result;
  }

  /**
   * Overrides the hashCode.
   * @return the hashCode of this instance
   */
  public int hashCode() {
    return state;
  }

  /**
   * returns the new status
   *
   * @param  oldState the old state
   * @param  newState the new state
   * @return the new status
   */
  public static StateEnum changeState(StateEnum oldState, StateEnum newState) {
    // Builds the table on first use, so it exists before the lookup below.
    initStateMachine();
    // If either argument is null, the result is STATE_NEW. Example: (UNCHANGED, CHANGED) gives
    // CHANGED, and (READ_ONLY, DELETED) gives READ_ONLY.
    StateEnum result = STATE_NEW;
    if (null != oldState && null != newState) {
      result = (stateMachine[oldState.state][newState.state]);
    }
    return result;
  }

  /**
   * Returns a text which represents this state.
   * @return a String representing the state
   */
  public String toString() {
    // "?" is only returned for a value that matches none of the six constants.
    String text = "?";

    if (equals(STATE_UNDEFINED)) {
      text = "STATE_UNDEFINED";
    } else if (equals(STATE_NEW)) {
      text = "STATE_NEW";
    } else if (equals(STATE_UNCHANGED)) {
      text = "STATE_UNCHANGED";
    } else if (equals(STATE_CHANGED)) {
      text = "STATE_CHANGED";
    } else if (equals(STATE_READ_ONLY)) {
      text = "STATE_READ_ONLY";
    } else if (equals(STATE_DELETED)) {
      text = "STATE_DELETED";
    }
    return text;
  }  /*toString()*/
}
