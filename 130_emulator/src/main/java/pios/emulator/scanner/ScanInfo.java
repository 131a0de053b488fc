/*
 * Holds one scan history entry's label and failure flag; toString returns the label, so tree nodes
 * holding it display that text.
 */
package pios.emulator.scanner;

/**
 * Scan history info.
 */
public class ScanInfo {
  String title;
  boolean failed;
  ScanInfo(String title, boolean failed) {
    this.failed = failed;
    this.title = title;
  }
  
  public boolean isFailed() {
    return failed;
  }
  
  public String toString() {
    return title;
  }
}
