package com.sap.ip.bi.bics.remote.impl.rmi;

import com.sap.ip.bi.bics.remote.Localization;

/**
 * Class which informs that the referenced query could not be instantiated.
 * 
 * 
 */
public class QueryInstantiationException extends BicsRemoteNoBugException {

  public QueryInstantiationException(String technicalName, Throwable throwable) {
    // The second message argument is always the literal "url", and the throwable is passed on with
    // the last flag set to true.
    super(Localization._QUERY_INSTANTIATION_ERR, new String[] { technicalName, "url" }, throwable, true);
  }

  @Override
  public String getErrorType() {
    return "CONTEXT_DISRUPTED";
  }
}
