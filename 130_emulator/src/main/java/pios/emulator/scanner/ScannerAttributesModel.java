/*
 * Holds the scanner's attribute Properties in a lazily created singleton; resetAttributes empties
 * them and then has the general and symbology capability models write their values back in.
 */
package pios.emulator.scanner;

import java.util.Properties;

import pios.emulator.attributes.PeripheralAttributes;

public class ScannerAttributesModel extends PeripheralAttributes
                                    implements ScannerAttribute
{

    private static ScannerAttributesModel instance = null;

    private ScannerAttributesModel()
    {
        setAttributes(new Properties());
    }

    public static ScannerAttributesModel getInstance()
    {
        if(instance == null)
        {
            instance = new ScannerAttributesModel();
        }
        return instance;
    }

    public String getAttributeName(int index)
    {
        return null;
    }

    public void resetByRequirement() {
    }

    /**
     * Clearing first drops keys left over from an earlier state, so afterwards only what the two
     * capability models write back remains.
     */
    public void resetAttributes()
    {
        // clean
        attributes.clear();

        // apply
        GeneralCapabilityModel.getInstance().resetAttributes();
        SymbologyCapabilityModel.getInstance().resetAttributes();
    }
}
