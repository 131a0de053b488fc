package com.sap.ip.mmr.xmi20;

/**
 * Counter for unresolved references.
 */
public interface IReferencesCounter
{
  void increaseUnresolvedRefs();
  void decreaseUnresolvedRefs();
}
