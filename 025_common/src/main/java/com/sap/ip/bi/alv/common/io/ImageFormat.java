/*
 * Lists the image formats that can be told apart, each carrying the mime type to report, with
 * UNKNOWN falling back to a generic binary type.
 */
package com.sap.ip.bi.alv.common.io;

/**
 * The image formats {@link ImageUtils} tells apart by the leading bytes of image data, with
 * their mime types.
 */
public enum ImageFormat {
  GIF("image/gif"), PNG("image/png"), BMP("image/bmp"), JPG("image/jpeg"), UNKNOWN("application/octet-stream");

  private final String mMimeType;

  private ImageFormat(final String mimeType) {
    mMimeType = mimeType;
  }

  public String getMimeType() {
    return mMimeType;
  }
}
