package com.sap.ip.bi.web.metadata.definition;

import com.sap.ip.bi.metadata.IMdGroup;
import com.sap.ip.bi.metadata.IMdItem;
import com.sap.ip.bi.metadata.IMdParameter;
import com.sap.ip.bi.metadata.MdItemClass;

/**
 * provides predefined metadata model
 */
public interface IMetadataProvider
{

  /**
   * Get items
   *
   * @return items
   */
  public IMdItem[] getItems();

  /**
   * Get parameters
   *
   * @return parameters
   */
  public IMdParameter[] getParameters();

  /**
   * Get groups
   *
   * @return groups
   */
  public IMdGroup[] getGroups();

  /**
   * Get container storage class for design-time translation
   *
   * @param mdItemClass the class the container is associated with
   * @return containerStorage class
   */
  public Class getStorageClassDesignTimeTrans(MdItemClass mdItemClass);

  /**
   * Get container storage class for run-time
   *
   * @param mdItemClass the class the container is associated with
   * @return containerStorage class
   */
  public Class getStorageClassData(MdItemClass mdItemClass);

  /**
   * Get container validation class
   *
   * @param mdItemClass the class the container is associated with
   * @return containerStorage class
   */
  public Class getStorageClassValidation(MdItemClass mdItemClass);

  /**
   * Get the container storage class for initials
   *
   * @param mdItemClass the class the container is associated with
   * @return containerStorage class
   */
  public Class getStorageClassInitials(MdItemClass mdItemClass);

  /**
   * get container storage class for defaults
   *
   * @param mdItemClass the class the container is associated with
   * @return return container storage class
   */
  public Class getStorageClassDefaults(MdItemClass mdItemClass);

  /**
   * Get the localization class for the given nodetype
   *
   * @param mdItemClass the class the container is associated with
   * @return Localisation class
   */
  public Class getLocalizationClass(MdItemClass mdItemClass);

  /**
   * Get the localization class for the global caption and description of a genul
   *
   * @return Localisation class
   */
  public Class getLocalizationClass();
  
  /**
   * Get the container storage class for images
   *
   * @param mdItemClass the class the container is associated with
   * @return Image class
   */
  public Class getStorageClassImages(MdItemClass mdItemClass);

  /**
   * Release hook for the provider. AbstractMetadataProvider implements it as an empty, overridable
   * method, so implementations without resources need no code here.
   */
  public void destroy();

}
