package com.sap.ip.bi.base.application.service.rfcproxy;

/**
 * Provides access to directly accessible field of an {@link IRfcStructure}.
 * Direct access means, it is possible to access the field without further need
 * to do an extra getField call or something alike. The time for the search of
 * the real field is already spent during the creation of the
 * IRfcFieldAccessor.
 */
public interface IRfcFieldAccessor
{

  /**
   * @return the structure DDic Name.
   */
  public String getStructureDDicName();

  /**
   * @return the name of the field
   */
  public String getStructureFieldDDicName();
}
