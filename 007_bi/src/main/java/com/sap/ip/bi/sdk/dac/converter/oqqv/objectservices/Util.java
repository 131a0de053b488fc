package com.sap.ip.bi.sdk.dac.converter.oqqv.objectservices;

import com.sap.ip.bi.bics.persistence.external.objectservice.ILookupRecord;

final class Util
{

  /**
   * Whitespace-only strings count as non-empty.
   */
  static boolean isEmptyString(final String str)
  {
    /* pre:  None
     * post: True if str is null or equals ""
     */

    return ((str == null) || (str.length() == 0));
  }

  static final String NODE_BAD    = "Bad";
  static final String NODE_EMPTY  = "Empty";
  static final String NODE_ALIAS  = "Alias";
  static final String NODE_SCHEMA = "Schema";
  static final String NODE_CUBE   = "Cube";

  /**
   * Fields must be filled in order: alias, then schema, then cube. For example, alias plus
   * INFO_PROVIDER without SCHEMA gives "Bad".
   */
  static final String getType(final ILookupRecord node)
  {
    /* pre:  None
     * post: Returns the node's type, which will be one of the
     *       following string constants:
     *
     *       "Empty"     :  An empty node
     *       "Alias"     :  A node with only the system alias set
     *       "Schema"    :  A node with system alias and schema set
     *       "Cube"      :  A node with all three fields set
     *       "Bad"       :  A node with some field set but not in the sequence mentioned above
     */

    if (node == null)
    {return NODE_EMPTY;}

    /*
     * Check which properties are set in this lookup record
     */
    final boolean hasAlias  = !isEmptyString(node.getSystemAlias());
    // Only the key's presence counts, not its value. getProperties() must be non-null.
    final boolean hasSchema = node.getProperties().containsKey("SCHEMA");
    final boolean hasCube   = node.getProperties().containsKey("INFO_PROVIDER");

    if (hasAlias && hasSchema && hasCube)
    {return NODE_CUBE;}
    else if ( hasAlias &&  hasSchema && !hasCube)
    {return NODE_SCHEMA;}
    else if (hasAlias && !hasSchema && !hasCube)
    {return NODE_ALIAS;}
    else if (!hasAlias && !hasSchema && !hasCube)
    {return NODE_EMPTY;}
    else
    {return NODE_BAD;}
  }
}
