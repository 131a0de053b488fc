/*
 * Defines the runtime exception thrown to abort processing. Its single message argument is a
 * newline followed by the application's message-manager text.
 */
package com.sap.ip.bi.base.application.exceptions;

import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.exception.BIBaseRuntimeException;
import com.sap.ip.bi.base.service.logging.CategoryName;

public class AbortMessageRuntimeException extends BIBaseRuntimeException
{
  private static final long serialVersionUID = -285798559889817722L;

  public AbortMessageRuntimeException(IApplication application)
  {
    // The application must be non-null, because its message manager is read while the arguments
    // are built. The newline puts the dumped messages on their own line after the text for key
    // "0001".
    super(IApplication.class, "0001", new Object[] {
      "\n" + application.getMessageManager().toString()},
      CATEGORY_APPLICATION_FRAMEWORK);
  } //AbortMessageRuntimeException

  /**
   * Shared with ApplicationProgramErrorException, so both exceptions fall under this
   * Application_Framework category.
   */
  public static final CategoryName CATEGORY_APPLICATION_FRAMEWORK = CategoryName
      .create(BIBaseRuntimeException.CATEGORY_BASE_APPLICATION_BI, "Application_Framework");
}
