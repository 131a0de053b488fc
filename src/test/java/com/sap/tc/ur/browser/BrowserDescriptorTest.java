/*
 * Checks that BrowserDescriptor.parse maps user-agent strings to the shared descriptor constants,
 * compared by identity, taking the first set that matches and giving null when none with a
 * descriptor does.
 */
package com.sap.tc.ur.browser;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

class BrowserDescriptorTest {

    @Test
    void parseMapsUserAgentsToTheFirstMatchingSet() {
        assertSame(BrowserDescriptor.IE6,
                BrowserDescriptor.parse("Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1; SV1)"));
        // excluded from ie5 only from version 6 on
        assertSame(BrowserDescriptor.IE5,
                BrowserDescriptor.parse("Mozilla/4.0 (compatible; MSIE 5.5; Windows 98)"));
        // An agent with the Opera token maps to OP6 even though its version numbers are far above
        // 6.
        assertSame(BrowserDescriptor.OP6,
                BrowserDescriptor.parse("Opera/9.80 (Windows NT 6.1; U; en) Presto/2.12.388 Version/12.16"));
        // The agent starts like the IE ones with Mozilla/4.0, yet its Netscape6 token gives NN6.
        assertSame(BrowserDescriptor.NN6,
                BrowserDescriptor.parse("Mozilla/4.0 (Windows; U; Windows NT 5.0) Netscape6/6.2 Netscape/6.2"));
        // falls into "default", which has no descriptor
        assertNull(BrowserDescriptor.parse("Wget/1.21.3"));
    }

    @Test
    void typeFieldOfAPatternNarrowsTheSet() {
        // "(Nokia,*,WAP)" of op6: a Nokia agent counts only with the WAP token
        assertSame(BrowserDescriptor.OP6, BrowserDescriptor.parse("Nokia6230/2.0 (04.44) Profile/MIDP-2.0 WAP"));
        // The same Nokia agent without the WAP token matches no set with a descriptor, so parse
        // gives null.
        assertNull(BrowserDescriptor.parse("Nokia6230/2.0 (04.44) Profile/MIDP-2.0"));
    }
}
