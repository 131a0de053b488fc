/*
 * Maps a browser user agent string to one of a fixed group of shared descriptor constants. A
 * static user agent service is loaded with named pattern sets, and each constant registers itself
 * by id in a static map when it is built. parse asks the service for the first set name that
 * matches and returns the descriptor registered under that name. Descriptors compare and hash by
 * id only.
 */
package com.sap.tc.ur.browser;

import com.torberel.portal.useragent.IUserAgentService;
import com.torberel.portal.useragent.UserAgentPatternParserException;
import com.torberel.portal.useragent.UserAgentServiceBuilder;
import com.torberel.portal.useragent.UserAgentSetException;

import java.util.HashMap;
import java.util.Map;

public class BrowserDescriptor {

  /**
   * Registry from id to descriptor. It must be declared above the constants, because static
   * initializers run in textual order and the constructor writes into this map.
   */
  private static final Map<String, BrowserDescriptor> browsers = new HashMap<String, BrowserDescriptor>();

  private static final IUserAgentService userAgentService = UserAgentServiceBuilder
      .getUserAgentService().getNewInstance();

  // Registers the user agent sets; parse() maps a user agent to the first
  // matching set name.
  static {
    try {
      userAgentService
          .createUserAgentSet("ie5", "(MSIE, >=5, *)", "(MSIE, >=6, *)");
      userAgentService.createUserAgentSet("ie6", "(MSIE, >=6, *)", "");

      userAgentService.createUserAgentSet("nn6", "(Netscape, >= 6, *)",
          "(Netscape, >= 7, *)");
      userAgentService.createUserAgentSet("nn7",
          "(Netscape, >= 7, *)(Mozilla, >=5, *)", "");

      userAgentService.createUserAgentSet("sf3",
          "(Safari, >= 3, *)(Chrome, >= 4, *)", "");

      userAgentService
          .createUserAgentSet("op6", "(Opera,*,*)(Nokia,*,WAP)", "");

      userAgentService
          .createUserAgentSet("pie", "(MSPIE,*,*)(MSIE, >=4, *)", "(MSIE, >=5, *)");
      // Registered last as a catch-all pattern. It is the only set name here with no descriptor
      // constant.
      userAgentService.createUserAgentSet("default", "(*, *, *)", "");
    } catch (UserAgentPatternParserException ex) {
      // A malformed pattern or set error fails class initialization instead of leaving the service
      // partly configured.
      throw new IllegalStateException(ex);
    } catch (UserAgentSetException ex) {
      throw new IllegalStateException(ex);
    }
  }

  public static final BrowserDescriptor IE5 = new BrowserDescriptor("ie5");

  public static final BrowserDescriptor IE6 = new BrowserDescriptor("ie6");

  public static final BrowserDescriptor NN6 = new BrowserDescriptor("nn6");

  public static final BrowserDescriptor NN7 = new BrowserDescriptor("nn7");

  public static final BrowserDescriptor SF3 = new BrowserDescriptor("sf3");

  public static final BrowserDescriptor OP6 = new BrowserDescriptor("op6");

  public static final BrowserDescriptor PIE = new BrowserDescriptor("pie");

  /**
   * Yields null when the first matching set has no registered descriptor, as with the catch-all
   * set.
   */
  public static final BrowserDescriptor parse(final String userAgentString) {
    return browsers.get(userAgentService.getUserAgentFamily()
        .findFirstUserAgentSetName(
            userAgentService.getUserAgent(userAgentString)));
  }

  private final String id;

  protected BrowserDescriptor(final String id) {
    this.id = id;

    // An id that is already in the map causes an exception, so each id maps to a single instance.
    if (browsers.put(id, this) != null) {
      throw new IllegalStateException("BrowserDescriptor with id \"" + id
          + "\" is already known.");
    }
  }

  public final String getId() {
    return this.id;
  }

  public final String toString() {
    return getId();
  }

  public final boolean equals(final Object anObject) {
    if (anObject == this) {
      return true;
    }

    if (anObject instanceof BrowserDescriptor) {
      if (anObject != null) {
        return getId().equals(((BrowserDescriptor) anObject).getId());
      }
    }

    return false;
  }

  public final int hashCode() {
    return getId().hashCode();
  }

  /**
   * Blocks cloning so that copies cannot get around the one-instance-per-id registration.
   */
  protected final Object clone() throws CloneNotSupportedException {
    throw new CloneNotSupportedException();
  }

}
