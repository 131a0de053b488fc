/*
 * Provides the shared behaviour of file and class-path resources on top of two subclass hooks:
 * getContentAsRaw for bytes and getFileName for the name. Decoded content and the type are cached
 * per instance, and guessEncoding chooses a charset from the first bytes.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.file.connection;

import com.sap.ip.bi.base.application.service.connection.file.IResource;
import com.sap.ip.bi.base.application.service.connection.file.ResourceConnectionException;

import java.io.UnsupportedEncodingException;

abstract class ResourceBase implements IResource {

  private final String m_name;
  private String type;
  /**
   * The first decoded string is cached regardless of encoding, so a later call with a different
   * encoding returns the earlier result.
   */
  private String stringContent;

  public ResourceBase(final String name) {
    m_name = name;
  }

  public final String getResourceName() {
    return m_name;
  }

  public String getContentAsString(final String encoding) throws ResourceConnectionException,
      UnsupportedEncodingException {
    if (stringContent == null) {
      final byte[] content = getContentAsRaw();
      // A byte order mark is decoded along with the rest, so UTF-8 content that starts with a BOM
      // keeps U+FEFF as its first character.
      stringContent = new String(content, encoding);
    }

    return stringContent;
  }

  public String getContentAsString() throws ResourceConnectionException,
      UnsupportedEncodingException {
    return getContentAsString(guessEncoding());
  }

  public String getType() {
    // The type is the text after the last dot. For example, "report.v2.xml" gives "xml". A name
    // without a dot returns null and is not cached, so it is recomputed on every call.
    if (type == null) {
      final String name = getFileName();

      if (name == null) {
        return null;
      }

      final int index = name.lastIndexOf('.');

      if (index == -1) {
        return null;
      }

      type = name.substring(index + 1);
    }

    return type;
  }

  protected abstract String getFileName();

  public String guessEncoding() throws ResourceConnectionException {
    final byte[] content = getContentAsRaw();

    // The bytes EF BB BF are the UTF-8 byte order mark. Content shorter than three bytes, or
    // content without this mark, is treated as ISO-8859-1.
    if (content.length >= 3 && (0xff & content[0]) == 0xef && (0xff & content[1]) == 0xbb &&
        (0xff & content[2]) == 0xbf) {
      return "UTF-8";
    }

    return "ISO-8859-1";
  }
}
