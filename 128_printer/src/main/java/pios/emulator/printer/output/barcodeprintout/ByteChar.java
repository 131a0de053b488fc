/*
 * Compares character codes against fixed ranges with no locale involved, as the barcode data
 * checks need.
 */
package pios.emulator.printer.output.barcodeprintout;

/**
 * Character classes of barcode data.
 */
final class ByteChar {
    private ByteChar() {
    }

    /** 7-bit ASCII, 0 to 127. */
    static boolean isAscii(char c) {
        // A char is unsigned, so no code below zero can pass.
        return c <= 127;
    }

    static boolean isDigital(char c) {
        return (c >= '0') && (c <= '9');
    }

    static boolean isLowerCase(char c) {
        return (c >= 'a') && (c <= 'z');
    }

    static boolean isUpperCase(char c) {
        return (c >= 'A') && (c <= 'Z');
    }

    static boolean isSpace(char c) {
        return c == ' ';
    }
}
