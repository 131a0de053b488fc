package com.sap.ip.bi.bics.dataaccess.consumer.designtime.model;

import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;

import java.util.List;

/**
 * Capabilities of a selection state.
 */
public interface IDtSelectionCapabilities
{
  /**
   * Queries whether this selection state supports selections for single members.
   * 
   * @return <code>true</code> if single members are supported, <code>false</code> if not.
   */
  public boolean supportsSingleMember();

  /**
   * Queries whether this selection state supports selections for intervals.
   * 
   * @return <code>true</code> if intervals are supported, <code>false</code> if not.
   */
  public boolean supportsInterval();

  /**
   * Queries whether this selection state supports selections for ranges.
   * 
   * @return <code>true</code> if ranges are supported, <code>false</code> if not.
   */
  public boolean supportsRange();

  /**
   * Queries whether this selection state supports selections for patterns.
   * 
   * @return <code>true</code> if patterns are supported, <code>false</code> if not.
   */
  public boolean supportsPattern();

  /**
   * Queries whether this selection state supports selections for excluding.
   * 
   * @return <code>true</code> if excluding is supported, <code>false</code> if not.
   */
  public boolean supportsExcluding();

  /**
   * Queries whether this selection state supports selections for node selection.
   * 
   * @return <code>true</code> if node selection is supported, <code>false</code> if not.
   */
  public boolean supportsNodeSelection();

  /**
   * Queries whether this selection state supports selections for excluding nodes.
   * 
   * @return <code>true</code> if excluding nodes is supported, <code>false</code> if not.
   */
  public boolean supportsExcludingOfNodes();

  /**
   * Queries whether this selection state supports exits.
   * 
   * @return <code>true</code> if exits are supported, <code>false</code> if not.
   */
  public boolean supportsExits();

  /**
   * Queries whether this selection state supports multiple components.
   * 
   * @return <code>true</code> if multiple components are supported, <code>false</code> if not.
   */
  public boolean supportsMultipleComponents();

  /**
   * Queries whether this selection state supports multiple hierarchies.
   * 
   * @return <code>true</code> if multiple hierarchies are supported, <code>false</code> if not.
   */
  public boolean supportsMultipleHierarchies();

  /**
   * Asks for the supported literal presentations.
   * 
   * @return - the list of supported presentations.
   */
  public List<Presentation> getSupportedLiteralPresentations();

  /**
   * Queries whether this selection state supports selections for attributes.
   *
   * @return <code>true</code> if selection for an attribute is supported, <code>false</code> if not.
   */
  public boolean supportsAttributeSelections();
}
