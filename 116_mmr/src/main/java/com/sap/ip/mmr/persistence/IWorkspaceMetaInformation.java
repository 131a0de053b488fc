/*
 * Declares four getters: type, prefix and description strings, plus attribute-description
 * properties.
 */
package com.sap.ip.mmr.persistence;

import java.util.Properties;

public interface IWorkspaceMetaInformation
{
  String getType();
  String getPrefix();
  String getDescription();
  Properties getAttributesAndDescriptions();
}
