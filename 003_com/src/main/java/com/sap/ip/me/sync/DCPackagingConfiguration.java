/*
 * Reads and writes the packaging settings through the shared Configuration singleton: an
 * activation flag, the index of the selected size option and a maximum size per option that is
 * looked up by that index. The optional resource bundle only supplies display texts. The two key
 * arrays are parallel, so index i of SIZE_KEYS and OPTION_TEXT_KEYS describe the same option.
 */
package com.sap.ip.me.sync;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.services.MEResourceBundle;
import com.sap.ip.me.core.ConfigKeys;
import com.sap.ip.me.services.MEResourceBundleHelper;

/**
 * The packaging of the data container synchronization: whether it is on
 * and which of the four package sizes (very small, small, normal, large) is
 * selected. The sizes are configured under their own keys; the selected
 * option is stored as its index (default: normal).
 */
public class DCPackagingConfiguration {

    /**
     * Indexed by the stored option; its order and length must match OPTION_TEXT_KEYS and the range
     * check in getSelectedOption.
     */
    private static final String[] SIZE_KEYS = new String[] {
        ConfigKeys.SYNC_DCPACKAGING_SIZE_VERYSMALL,
        ConfigKeys.SYNC_DCPACKAGING_SIZE_SMALL,
        ConfigKeys.SYNC_DCPACKAGING_SIZE_DEFAULT,
        ConfigKeys.SYNC_DCPACKAGING_SIZE_LARGE};

    private static final String[] OPTION_TEXT_KEYS = new String[] {
        "xlst_Packaging_VerySmall", "xlst_Packaging_Small", "xlst_Packaging_Normal", "xlst_Packaging_Large"};

    /**
     * Index 2 in both arrays, which is the normal size.
     */
    private static final int DEFAULT_OPTION = 2;

    private final Configuration config = Configuration.getInstance();

    private final MEResourceBundle resLang;

    /**
     * Creates the configuration for the settings dialogs, with the texts of
     * the options.
     */
    public DCPackagingConfiguration() {
        this(true);
    }

    /**
     * @param withTexts whether the texts of the options are loaded
     */
    public DCPackagingConfiguration(boolean withTexts) {
        // Without a bundle, getLocalizedOptions returns the raw text keys in place of translated
        // texts.
        resLang = withTexts ? MEResourceBundleHelper.getResourceBundle() : null;
    }

    public boolean isActivated() {
        return config.getBoolean(ConfigKeys.SYNC_DCPACKAGING_ACTIVATED, false);
    }

    public void setActivated(boolean activated) {
        config.setBoolean(ConfigKeys.SYNC_DCPACKAGING_ACTIVATED, activated);
    }

    /**
     * Returns the index of the selected package size; an index out of range
     * gives the normal size.
     */
    public int getSelectedOption() {
        int option = config.getInt(ConfigKeys.SYNC_DCPACKAGING_CURRENTMAXSIZE, DEFAULT_OPTION);
        // Example: a stored 7 or -1 lies outside 0..3, so 2 is returned.
        return (option < 0 || option >= SIZE_KEYS.length) ? DEFAULT_OPTION : option;
    }

    public void setSelectedOption(int option) {
        // The value is not range checked here; an out-of-range value is corrected only when it is
        // read.
        config.setInt(ConfigKeys.SYNC_DCPACKAGING_CURRENTMAXSIZE, option);
    }

    /**
     * Returns the configured size of the selected option (0 if none is
     * configured).
     */
    public long getMaximumPackageSize() {
        // The array access stays in bounds because getSelectedOption clamps the index.
        return config.getLong(SIZE_KEYS[getSelectedOption()], 0);
    }

    /**
     * Returns the texts of the options, in index order.
     */
    public String[] getLocalizedOptions() {
        String[] texts = new String[OPTION_TEXT_KEYS.length];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = (resLang == null) ? OPTION_TEXT_KEYS[i] : resLang.getString(OPTION_TEXT_KEYS[i]);
        }
        return texts;
    }
}
