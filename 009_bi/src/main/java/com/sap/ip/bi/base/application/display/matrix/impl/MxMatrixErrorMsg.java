/*
 * Holds an error message for a matrix display; the constructor decides whether the error is shown,
 * and the title and text are read back through getters.
 */
package com.sap.ip.bi.base.application.display.matrix.impl;

import com.sap.ip.bi.base.application.display.matrix.IMxMatrixErrorMsg;

public class MxMatrixErrorMsg implements IMxMatrixErrorMsg
{
  /**
   * Fixed by the constructor that runs: false with null title and text for the no-argument form,
   * true for the two-argument form.
   */
  private final boolean m_displayError;
  private       String  m_errorTitle;
  private       String  m_errorText;

  public MxMatrixErrorMsg()
  {
    m_displayError = false;
  }

  public MxMatrixErrorMsg( String errorTitle, final String errorText )
  {
    m_displayError = true;
    m_errorTitle   = errorTitle;
    m_errorText    = errorText;
  }

  @Override
  public boolean displayError()
  {
    return m_displayError;
  }

  @Override
  public String getErrorText()
  {
    return m_errorText;
  }

  @Override
  public String getErrorTitle()
  {
    return m_errorTitle;
  }
}
