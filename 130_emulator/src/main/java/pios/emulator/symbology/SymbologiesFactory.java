/*
 * Keeps one shared list of symbology instances, built in the constructor and reached through
 * getInstance. Lookups walk the list in insertion order and return the first match by name or by
 * type code, or null if none matches.
 */
package pios.emulator.symbology;

import java.util.ArrayList;
import java.util.Iterator;

public class SymbologiesFactory {

  private static SymbologiesFactory instance = null;

  private ArrayList symbologiesList = null;

  private SymbologiesFactory() {

    // Insertion order sets which entry wins a lookup and the order in which getSymbologies
    // iterates.
    symbologiesList = new ArrayList();
    symbologiesList.add(new Codabar());
    symbologiesList.add(new Code128());
    symbologiesList.add(new Code39());
    symbologiesList.add(new EAN13());
    symbologiesList.add(new EAN8());
    symbologiesList.add(new Interleaved2Of5());
    symbologiesList.add(new PDF417());
    symbologiesList.add(new UCCEAN128());
    symbologiesList.add(new UPC_A());

    registerSymbologyCapability();

  }

  private void registerSymbologyCapability() {

  }

  public Iterator getSymbologies() {

    return symbologiesList.iterator();

  }

  public Symbology getSymbology(String name) {

    Symbology symbology = null;

    for (int i = 0; i < symbologiesList.size(); i++) {
      // Names come from getAttributeName(0). A null name argument matches nothing, so the method
      // returns null.
      if (((Symbology) symbologiesList.get(i)).getName().equals(name)) {
        symbology = (Symbology) symbologiesList.get(i);
        break;
      }
    }

    return symbology;

  }

  public Symbology getSymbology(int type) {

    Symbology symbology = null;

    for (int i = 0; i < symbologiesList.size(); i++) {
      if (((Symbology) symbologiesList.get(i)).getType() == type) {
        symbology = (Symbology) symbologiesList.get(i);
        break;
      }
    }

    return symbology;

  }

  public static SymbologiesFactory getInstance() {

    // The first call builds the instance and later calls reuse it, so every caller shares the same
    // Symbology objects and their selected state.
    if (instance == null) {
      instance = new SymbologiesFactory();
    }

    return instance;

  }

}
