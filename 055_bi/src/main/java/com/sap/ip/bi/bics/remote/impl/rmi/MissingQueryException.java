package com.sap.ip.bi.bics.remote.impl.rmi;

import com.sap.ip.bi.bics.remote.Localization;

/**
 * Class which informs that the referenced query doesn't exist in the backend.
 * 
 * 
 */
public class MissingQueryException extends BicsRemoteNoBugException {

  public MissingQueryException(String technicalName, String systemAlias) {
    // The message arguments are, in order, the query's technical name and then the system alias.
    super(Localization._MISSING_QUERY, new String[] { technicalName, systemAlias }, false);
  }

  @Override
  public String getErrorType() {
    return "CONTEXT_DISRUPTED";
  }
}
