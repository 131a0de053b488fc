/*
 * Holds the printer's requirement Properties as a lazily created singleton and answers whether a
 * named requirement is selected. applyRequirements stores the set and fills in the image-format
 * and font keys from current state. It then resets each capability model from the requirements,
 * stores them all and revalidates setups in StateView.
 */
package pios.emulator.printer.models;

import java.util.Enumeration;
import java.util.Properties;

import pios.emulator.printer.output.StateView;

public class PrinterRequirementModel implements PrinterRequirement {

    /**
     * Stays null until applyRequirements runs, so isRequirementSelected or getRequirementKeys
     * called earlier throws NullPointerException.
     */
    private Properties requirements = null;

    private static PrinterRequirementModel instance = null;

    public boolean isRequirementSelected(String requirementName) {
        String value = (String) requirements.get(requirementName);
        if (null == value)
            return false;

        // For example "YES" and "True" are selected, while "0", "no" and "on" are not.
        if (value.equalsIgnoreCase("1") ||
            value.equalsIgnoreCase("yes") ||
            value.equalsIgnoreCase("enabled") ||
            value.equalsIgnoreCase("true")) {
            return true;
        }

        return false;
    }

    public void applyRequirements (Properties requirements) {
        // The caller's Properties object is kept by reference, so the keys that
        // validateRequirements adds are written into it.
        this.requirements = requirements;

        // Runs before the resets so the models read the filled-in image and font keys.
        validateRequirements();

	// Update these models based on given requirements.
	GeneralCapabilityModel.getInstance().resetByRequirement();
	// All resets finish before any store, so each model stores its state derived from these
	// requirements.
	BarcodeCapabilityModel.getInstance().resetByRequirement();
        ResolutionModel.resetByRequirement();
        FontModel.resetByRequirement();
        MediaModel.resetByRequirement();

	GeneralCapabilityModel.getInstance().store();
	BarcodeCapabilityModel.getInstance().store();
        ResolutionModel.store();
        FontModel.store();
        MediaModel.store();
        StateView.getInstance().validateSetups();
    }

    public Enumeration getRequirementKeys() {
        return requirements.keys();
    }

    public static PrinterRequirementModel getInstance() {
	// Created on the first call and reused afterwards.
	if (instance == null)
	  instance = new PrinterRequirementModel();

        return instance;
    }

    private void validateRequirements() {
        /* If image printing is required but neither PCX nor BMP is selected,
         * keep the current enablement of the PCX and BMP capabilities.
         */
        if ((isRequirementSelected(PrinterRequirement.IMAGE_PRINT)) &&
            !(isRequirementSelected(PrinterRequirement.IMAGE_PCX)) && !(isRequirementSelected(PrinterRequirement.IMAGE_BMP))) {
            // String.valueOf yields "true" or "false", which isRequirementSelected reads back; for
            // example, with PCX enabled and BMP disabled, PCX becomes selected and BMP does not.
            requirements.setProperty(PrinterRequirement.IMAGE_PCX, String.valueOf(PrinterCapability.formatPCX.getEnabled()));
            requirements.setProperty(PrinterRequirement.IMAGE_BMP, String.valueOf(PrinterCapability.formatBMP.getEnabled()));
        }

	/* If neither bitmapped nor scalable fonts are selected,
	 * keep the current enablement of both font types.
         */
        if (!(isRequirementSelected(FONT_BITMAPPED)) && 
	    !(isRequirementSelected(FONT_SCALABLE))) {
	    // Same pattern for fonts: each key takes "true" or "false" from the current font
	    // enablement.
	    requirements.setProperty(FONT_BITMAPPED, String.valueOf(FontModel.bitmappedFont.getEnabled()));
	    requirements.setProperty(FONT_SCALABLE, String.valueOf(FontModel.scalableFont.getEnabled()));
	}
    }
}
