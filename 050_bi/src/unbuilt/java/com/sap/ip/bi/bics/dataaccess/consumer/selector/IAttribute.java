package com.sap.ip.bi.bics.dataaccess.consumer.selector;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdAttribute;

/**
 * An attribute is itself an IAttributeContainer, so attributes can nest. getAttributePath lists
 * the attributes between the owning container and this one.
 */
public interface IAttribute extends IInfoObject, IMdAttribute, IAttributeContainer
{
  /**
   * The attribute container this attribute belongs to. Indicates the navigation level of the attribute.
   *    For base characteristic attributes this function returns the characteristic, too. 
   *    For non-base characteristics or compounded base characteristics it returns the starting attribute. 
   *    For navigational attributes it returns the navigational attribute which was navigated to.
   * @return the attribute container that is attached to this attribute
   */
  IAttributeContainer getAttributeContainer();

  /**
   * Returns the segment characteristics, which must be on the same level as the
   * current attribute. These segment characteristic must be selected in addition to
   * this attribute.
   * They are the result of a semantical partitioning operation on the parent attribute
   * of this node.
   * @return list of segment characteristics
   */
  IUnmodifiableList<ICharacteristic> getSegmentCharacteristics();

  /**
   * See getAttributeContainer for how the owning container depends on the navigation level.
   */
  IAttributeContainer getBaseContainer();

  /**
   * Segment characteristics from getSegmentCharacteristics must be selected together with this
   * attribute.
   */
  boolean isSegmentAttribute();

  /**
   * Returns the parent path between the attribute container, to which this attribute belongs to,
   * and this attribute. The path does neither contain the attribute container of this attribute
   * nor this attributes itself.
   * @return the attribute path
   */
  IUnmodifiableList<IAttribute> getAttributePath();
}
