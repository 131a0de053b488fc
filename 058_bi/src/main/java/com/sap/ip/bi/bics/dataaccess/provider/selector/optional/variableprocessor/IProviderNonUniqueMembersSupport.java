/*
 * Declares a single yes-or-no query for whether the selection holds non-unique members.
 */
package com.sap.ip.bi.bics.dataaccess.provider.selector.optional.variableprocessor;

public interface IProviderNonUniqueMembersSupport
{
  public boolean containsNonUniqueMembers();
}
