package com.sap.ip.bi.km.base;

/**
 * Exception representing a missing customization of integration service
 * retrievers.
 */
public class RetrievalNotCustomizedException extends BIKmBaseException {

    private static final long serialVersionUID = 3397075091725850715L;

    /**
     * Default constructor.
     */
    public RetrievalNotCustomizedException() {
      // Passes an empty text rather than a bundle key, so there is no localized message.
      super("");
    }
}
