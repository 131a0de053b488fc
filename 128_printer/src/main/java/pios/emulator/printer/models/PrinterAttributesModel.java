package pios.emulator.printer.models;

import java.util.Properties;

import pios.emulator.attributes.PeripheralAttributes;

/**
 * Model for printer {@link PrinterCapability}.
 * Manages the printer attributes and resets all contributing models.
 *
 */
public final class PrinterAttributesModel extends PeripheralAttributes implements PrinterAttribute 
{
  public static PrinterAttributesModel instance = null;
  
  private PrinterAttributesModel()
  {
    super();
    // Starts with no attributes set.
    setAttributes(new Properties());
  }
  /**
   * get instance of this singleton
   * @return single instance of the printer attributes model
   */
  public static PrinterAttributesModel getInstance()
  {
    if (instance == null)
      instance = new PrinterAttributesModel();
    return instance;
  }
  
  
  public String getAttributeName(int i)
  {
    // Returns null for every index.
    return null;
  }

  /**
   * Reset all attributes as needed 
   */
  public void resetByRequirement()
  {
    // FontModel is not part of this partial reset, unlike resetAttributes.
    GeneralCapabilityModel.getInstance().resetByRequirement();
    BarcodeCapabilityModel.getInstance().resetByRequirement();
    ResolutionModel.resetByRequirement();
    MediaModel.resetByRequirement();
  }
  
  /**
   * fully reset all attributes
   */
  public void resetAttributes()
  {
    // The model's own attributes are cleared first, then each contributing model resets its own.
    attributes.clear();
    // Reset all contributing models
    GeneralCapabilityModel.getInstance().resetAttributes();
    BarcodeCapabilityModel.getInstance().resetAttributes();
    FontModel.resetAttributes();
    ResolutionModel.resetAttribute();
    MediaModel.resetAttribute();
  }
}
