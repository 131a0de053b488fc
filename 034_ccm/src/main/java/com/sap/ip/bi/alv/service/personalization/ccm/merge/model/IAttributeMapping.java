/*
 * One attribute pair, passed to ICcmItemMerge.merge to copy a single settings attribute into a
 * personalization item.
 */
package com.sap.ip.bi.alv.service.personalization.ccm.merge.model;

/**
 * Maps an attribute of the list viewer's settings (source) to an attribute of the
 * personalization data (target). A forced mapping writes the source value even where it is the
 * default.
 */
public interface IAttributeMapping {

  public String getSource();

  public String getTarget();

  public boolean isForceWrite();
}
