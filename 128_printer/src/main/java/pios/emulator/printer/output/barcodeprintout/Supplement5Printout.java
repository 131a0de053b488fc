/*
 * Supplies the 5-digit supplement: its name, its base length and the parity pattern chosen by a
 * weighted checksum of the digits.
 */
package pios.emulator.printer.output.barcodeprintout;

final class Supplement5Printout extends SupplementPrintout{
	private static final String symbologyName = "Supplement 5"; //$NON-NLS-1$
	/**
	 * Indexed by the checksum; per digit 0 is the odd and 1 the even parity set.
	 */
	private static final int[][] parityEncoding = {{1, 1, 0, 0, 0},
								       {1, 0, 1, 0, 0},
								       {1, 0, 0, 1, 0},
								       {1, 0, 0, 0, 1},
								       {0, 1, 1, 0, 0},
								       {0, 0, 1, 1, 0},
								       {0, 0, 0, 1, 1},
								       {0, 1, 0, 1, 0},
								       {0, 1, 0, 0, 1},
								       {0, 0, 1, 0, 1}};

    @Override public String getSymbology() {
		return symbologyName;
		}

	/**
	 * The checksum weighs the first, third and fifth digit by 3 and the others by 9: "52495" gives
	 * 3*(5+4+5) + 9*(2+9) = 141, so parity row 1.
	 */
    @Override protected int[] getParity(String data){
		int sum = 0;
		for(int i = 0; i < 5; i++)
			sum += (data.charAt(i) - '0') * ((i % 2 == 0) ? 3 : 9);
		// Only the last decimal digit of the sum selects the row, so every sum lands in rows 0 to
		// 9.
		return parityEncoding[sum % 10];
		}

    @Override protected int getBaseLength(){
		return 5;
		}
	}
