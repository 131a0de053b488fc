package pios.emulator.scanner;

import pios.emulator.api.IPData;
import pios.emulator.api.IPDataSet;

/**
 * Manages scan data information for a scanner within a project
 */
public class PScannerDataSet extends IPDataSet {
  
  public PScannerDataSet(String n) {
    super(n);
  }
  
  /**
   * Creates scanner specific data, adds it to the data set and returns it.
   */ 
  public IPData createNewData(String n) {
    PScannerData d = new PScannerData(n);
    // The new data joins the set before it is returned.
    add(d);
    return d;
  }

  /*
   * Generates the xml of the peripheral data.
   * The overall structure will look like:
   *  <peripheral>
   *    <data name='..'>...</data>
   *    <data name='..'>...</data>
   *    :
   *  </peripheral>
   */
  public String save() {
    String prj="<"+peripheralName+">";
    for (int i=0; i<dataSet.size();i++) {
      IPData d = (IPData) dataSet.get(i);
      // Null entries are skipped. The other entries are written in set order.
      if (d != null) prj+=d.save();
    }
    prj+="</"+peripheralName+">";
    return prj;
  }


}
