/*
 * Stand-in for the portal runtime's user-agent service (not served by any registry).
 * Only the members the project calls.
 */
package com.torberel.portal.useragent;

/**
 * The user-agent sets of a service, in the order they were created.
 */
public interface IUserAgentFamily {

    /** The name of the first set that includes the agent and does not exclude it, or null. */
    String findFirstUserAgentSetName(IUserAgent userAgent);
}
