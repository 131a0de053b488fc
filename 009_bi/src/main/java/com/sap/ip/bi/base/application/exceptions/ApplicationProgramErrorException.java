/*
 * Defines the runtime exception for an invalid program state. It uses either the plain
 * "InvalidState" message or "InvalidStateHint" with one caller-supplied hint, and always the
 * application-framework category declared on AbortMessageRuntimeException.
 */
package com.sap.ip.bi.base.application.exceptions;

import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.exception.BIBaseRuntimeException;

public class ApplicationProgramErrorException extends BIBaseRuntimeException
{
  private static final long serialVersionUID = -6773578180768249930L;

  public ApplicationProgramErrorException()
  {
    super(IApplication.class, "InvalidState", 
        AbortMessageRuntimeException.CATEGORY_APPLICATION_FRAMEWORK);
  } //ApplicationProgramErrorException

  public ApplicationProgramErrorException(String hint)
  {
    super(IApplication.class, "InvalidStateHint",
        new Object[] { hint },
        AbortMessageRuntimeException.CATEGORY_APPLICATION_FRAMEWORK);
  } 
} // ApplicationProgramErrorException
