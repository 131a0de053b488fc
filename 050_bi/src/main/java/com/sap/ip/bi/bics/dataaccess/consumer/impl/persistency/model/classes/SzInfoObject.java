package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes;

import com.sap.ip.bi.bics.dataaccess.base.constants.QvFormula;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.annotations.NoContent;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzFormulaElement;

import java.util.ArrayList;
import java.util.List;

/** Abstract Java base class for InfoObject ({@link SzCharacteristic},{@link SzKeyFigure}). */
public abstract class SzInfoObject extends QueryModelObject implements ISzFormulaElement {
  private String name;

  SzInfoObject(String name) {
    this.name = name;
  }

  SzInfoObject() {}

  /** Sets the name of the info object. */
  public void setName(String name) {
    this.name = name;
  }

  public String getName() {
    return this.name;
  }

  @Override
  public String toString() {
    return this.name;
  }

  /**
   * Static registry shared across all instances within a class loader. Entries are never removed,
   * and lookup is a linear scan by exact, case-sensitive name.
   */
  @NoContent private static List<SzCharacteristic> characteristics = new ArrayList<>();

  /** @return The characteristic with the given name. If it does not exist it will be created. */
  public static SzCharacteristic getCharacteristic(String name) {
    // Returns the existing instance for a name, so all callers share one object. A miss creates
    // and registers a new one.
    for (int i = 0; i < characteristics.size(); i++) {
      if (characteristics.get(i).getName().equals(name)) {
        return characteristics.get(i);
      }
    }
    SzCharacteristic characteristic = new SzCharacteristic(name);
    characteristics.add(characteristic);
    return characteristic;
  }

  @NoContent private static List<SzKeyFigure> keyFigures = new ArrayList<>();

  /** @return The key figure with the given name. If it does not exist it will be created. */
  public static SzKeyFigure getKeyFigure(String name) {
    for (int i = 0; i < keyFigures.size(); i++) {
      if (keyFigures.get(i).getName().equals(name)) {
        return keyFigures.get(i);
      }
    }
    SzKeyFigure keyFigure = new SzKeyFigure(name);
    keyFigures.add(keyFigure);
    return keyFigure;
  }
  /**
   * @return The info object with the given name.
   * @throws IllegalArgumentException if no key figure or characteristic with the name exists.
   */
  public static SzInfoObject getInfoObject(String name) {
    // Key figures are searched first, so if a key figure and a characteristic share a name, the
    // key figure is returned. Only objects obtained through the two factory methods are found;
    // instances built with a constructor are not registered.
    for (int i = 0; i < keyFigures.size(); i++) {
      if (keyFigures.get(i).getName().equals(name)) {
        return keyFigures.get(i);
      }
    }
    for (int i = 0; i < characteristics.size(); i++) {
      if (characteristics.get(i).getName().equals(name)) {
        return characteristics.get(i);
      }
    }
    throw new IllegalArgumentException("InfoObject " + name + " does not exist.");
  }

  /**
   * Returned for every info object, key figures included, unless a subclass overrides it.
   */
  public QvFormula.FormulaElementType getFormulaElementType() {
    return QvFormula.FormulaElementType.CHARACTERISTIC_MEMBER;
  }

  /** @return The readable string of the object. */
  public String getReadableString() {
    return this.name;
  }
}
