/*
 * Runs the developer main methods of XlsInputFormatter and ThreadIdProvider with standard output
 * captured in memory, then checks that together they print four lines and that the last one is the
 * thread id read on the calling thread.
 */
package com.sap.ip.bi.bics.remote;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.ip.bi.bics.remote.dbgmessage.ThreadIdProvider;
import com.sap.ip.bi.bics.remote.impl.inputformatting.xls.XlsInputFormatter;
import com.sap.ip.bi.util.BiConsole;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

/** The consumer services core: the dev mains of the remote API parts (043_bi, 055_bi) run. */
class RemoteDevMainsTest {

    @Test
    void inputFormatterAndThreadIdMainsRun() throws Exception {
        PrintStream old = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out));
        try {
            BiConsole.setOn();
            XlsInputFormatter.main(new String[0]);
            ThreadIdProvider.main(new String[0]);
        } finally {
            // Restored in finally so a failing main does not leave later tests writing into this
            // buffer.
            System.setOut(old);
        }
        // Trim drops the final line break so no empty element follows, and the regex \R splits on
        // a lone newline or a CRLF pair alike.
        String[] lines = out.toString().trim().split("\\R");
        assertEquals(4, lines.length, out.toString());
        assertEquals(ThreadIdProvider.getThreadId(), lines[3]);
    }
}
