/*
 * Stand-in for the portal runtime's user-agent service (not served by any registry).
 * Only the members the project calls.
 */
package com.torberel.portal.useragent;

/**
 * Keeps named user-agent sets, each an include and an exclude pattern list,
 * and parses user-agent strings.
 */
public interface IUserAgentService {

    /** A new service with no sets of its own. */
    IUserAgentService getNewInstance();

    /**
     * Registers a set. The patterns are lists of <code>(name, version, type)</code>
     * tuples; the version is <code>*</code> or a number with an optional
     * comparison (<code>&gt;=5</code>, <code>&lt; 6</code>, <code>=4.0</code>).
     */
    void createUserAgentSet(String name, String includePattern, String excludePattern)
            throws UserAgentPatternParserException, UserAgentSetException;

    /** The registered sets, in the order they were created. */
    IUserAgentFamily getUserAgentFamily();

    IUserAgent getUserAgent(String userAgentString);
}
