package com.sap.ip.bi.bics.dataaccess.provider.relational.optional.rolesupport;

import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IField;

import java.util.List;

/**
 * Interface for attributes.
 */
public interface IAttribute {

  /**
   * Every Attribute is identified by a string presentation that uniquely represents it.
   *
   * @return the representing IField
   */
  IField getKeyField();

  /**
   * Presentations this attribute offers; each maps to its own field through getPresentationField.
   */
  List<Presentation> getPresentations();

  /**
   * Attributes may also have Attributes themselves. if hasAttributes returns false, an empty List is returned
   * from getAttributes.
   * If so only the Attribute itself can be used for comparison.
   *
   * @return boolean informing if this Attribute has sub-Attributes
   */
  boolean hasAttributes();

  IField getPresentationField(Presentation presentation);

  /**
   * Raw list of sub-attributes; it is empty, not null, when hasAttributes is false.
   */
  List getAttributes();
}
