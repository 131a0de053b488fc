package com.sap.ip.bi.base.application.display.matrix;

/**
 * Access interface for error messages that can belong to a matrix which
 * may e.g. contain information about the fact that a datastore could not be opened,
 * or about the fact that a client does not support something.
 */
public interface IMxMatrixErrorMsg {

  /** True, if an error should, as a rule, be displayed, i.e. the error must be
   *  present and the flag turned on, or if just a warning component must be rendered
   */
  boolean displayError();
  /**
   * A renderer shows title and text. displayError decides whether they appear as an error or only
   * as a warning component.
   */
  String  getErrorTitle();
  String  getErrorText();
}
