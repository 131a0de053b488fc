/*
 * Read-only view of two logon attributes of a connection, both strings.
 */
package com.sap.mdi.jco;

/**
 * Attributes of the connection to a backend system.
 */
public interface JcoAttributes
{
  String getLanguage();

  String getPartnerRelease();
}
