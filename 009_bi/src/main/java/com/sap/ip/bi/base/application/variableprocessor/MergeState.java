package com.sap.ip.bi.base.application.variableprocessor;

/**
 * UNKNOWN has no boolean form, and valueOf(boolean) never returns it.
 */
public enum MergeState
{
  MERGED,
  NOT_MERGED,
  UNKNOWN;

  // maps a boolean merge state to MERGED or NOT_MERGED
  public static MergeState valueOf(boolean booleanMergeState)
  {
    if (booleanMergeState)
    {
      return MERGED;
    }
    else
    {
      return NOT_MERGED;
    }
  }
}
