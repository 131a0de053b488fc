/*
 * Two-digit add-on symbol whose parity pair is chosen by the value modulo 4.
 */
package pios.emulator.printer.output.barcodeprintout;

final class Supplement2Printout extends SupplementPrintout{
	private static final String symbologyName = "Supplement 2"; //$NON-NLS-1$

	private static final int[][] parityEncoding = {{0, 0},  // x % 4 == 0
								       {0, 1},  // x % 4 == 1
								       {1, 0},  // x % 4 == 2
								       {1, 1}}; // x % 4 == 3

    @Override public String getSymbology() {
		return symbologyName;
		}

    @Override protected int[] getParity(String data){
		// Example: "37" gives 37 % 4 = 1, so parities {0, 1}; non-digit data makes parseInt throw
		// NumberFormatException.
		final int x = Integer.parseInt(data) % 4;
		return parityEncoding[x];
		}

    @Override protected int getBaseLength(){
		return 2;
		}
	}
