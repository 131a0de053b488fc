package com.sap.ip.bi.base.application.display.attributes;

/**
 * Attribute interface - navigation mode 
 *
 * Currently prepared for Presentation Table.
 *
 * !!! Attributes must not be implemented without a good reason. !!!
 */
public interface IAttributePageNavigation {

    /**
     * Enumeration for valid values
     */
    public static class PageNavigationMode {
        /**
         * Typesafe enum. Identity comparison with == is enough, since these two constants are the
         * only instances.
         */
        public static final PageNavigationMode SCROLLBARS = new PageNavigationMode("ScrollBars");
        public static final PageNavigationMode PAGINATORS = new PageNavigationMode("Paginators");
        private final String m_name;

        /**
         * Private, so no further modes can be created.
         */
        private PageNavigationMode(final String mode) {
            m_name = mode;
        }

        /**
         * Returns the mode name, e.g. "Paginators" for PAGINATORS.
         */
        public String toString() {
            return m_name;
        }
    }

    /**
     * Get navigation mode.
     * 
     * @return navigation mode 
     */
    public PageNavigationMode getPageNavigationMode();

    /**
     * Set navigation mode. 
     * 
     * @param mode navigation mode
     */
    public void setPageNavigationMode(final PageNavigationMode mode);
}
