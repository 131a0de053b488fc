/*
 * Lays out and draws a UPC-E symbol from a 7-digit main value whose first digit is read as the
 * number system. createLayout appends a check digit and builds three text layouts: the leading
 * digit, six middle digits and the check digit. It then emits bars through the parent's
 * createBarSpace. The six middle digits take their parities from the check digit's row in
 * parityEncoding0, inverted when the number system is not 0. render draws the parent's bars and
 * add-on, then the digits when text is shown; createLayout must run first.
 */
package pios.emulator.printer.output.barcodeprintout;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.font.FontRenderContext;
import java.awt.font.TextLayout;
import java.awt.geom.AffineTransform;
import java.util.Vector;

import pios.emulator.printer.PrinterPerf;
import pios.emulator.printer.Units;
import pios.emulator.printer.models.PrinterCapability;
import pios.emulator.printer.output.Printout;

public final class UPCEPrintout extends UPCPrintout {
  
  private static final String DISPLAY_NAME = PrinterPerf.getResourceString("UPCEPrintout_UPCE");
  /**
   * capability.
   */
  private static final PrinterCapability capability = new PrinterCapability(
    UPCEPrintout.getName(),
    UPCEPrintout.DISPLAY_NAME,
    "UPC_E",
    null);
  private static final PrinterCapability scalable = new PrinterCapability(
    "Scalable",
    BarcodePrintout.SCALABLE,
    "Scalable",
    UPCEPrintout.capability);

  /**
   * 追加两位、五位。
   */
  private static final OptionCapability[] options = {
    new OptionCapability(
    TWO_DIGIT_ADDON,
    "TwoDigitAddon",
    STR_TWODIGITADDON,
    UPCEPrintout.capability,
    "UPC_E_TWO_DIGIT_ADDON"),
    new OptionCapability(
    FIVE_DIGIT_ADDON,
    "FiveDigitAddon",
    STR_FIVEDIGITADDON,
    UPCEPrintout.capability,
    "UPC_E_FIVE_DIGIT_ADDON")
  };

  private static final OptionCapability[] barcodeOptions = {
    new OptionCapability(1L,
    "TextBelow",
    STR_TEXTSHOW,
    UPCEPrintout.capability,
    "UPC_E_SHOW_HUMAN_READABLE")
  };
  /**
   * チェックデジットごとのパリティ(0:ODD、1:EVEN)の並びです。
   */
  private static final int[][] parityEncoding0 = {
    {1,1,1,0,0,0},
    {1,1,0,1,0,0},
    {1,1,0,0,1,0},
    {1,1,0,0,0,1},
    {1,0,1,1,0,0},
    {1,0,0,1,1,0},
    {1,0,0,0,1,1},
    {1,0,1,0,1,0},
    {1,0,1,0,0,1},
    {1,0,0,1,0,1},
  };
  /**
   * 右側のガードバー。
   */
  protected static final String RIGHT_GUARD = "1";
  /**
   * 下の先頭の数字です。
   */
  private TextLayout frontDigit;
  /**
   * 下の中央の数字です。
   */
  private TextLayout middleDigits;
  /**
   * 下の末尾(チェックデジット)の数字です。
   */
  private TextLayout backDigit;
  /**
   * 中央下の数字の基本点。
   */
  private Point middleTextBase = new Point();
  /**
   * 末尾の数字のX座標。
   */
  private double backTextX;
  /**
   * Main data length; with the check digit appended, fullData has 8 characters.
   */
  private static final int BASE_LEN = 7;

  /**
   * 機能を有効にするかどうか。
   * @return 機能が有効になっているかどうか。
   */
  protected boolean isEnabled() {
    return UPCEPrintout.capability.getEnabled();
  }

  /**
   * 拡大縮小がサポートされているかどうかを確認します。
   * @return サポートされているかどうか。
   */
  public boolean isScalable() {
    return UPCEPrintout.scalable.getEnabled();
  }

  /**
   * 追加オプションの機能を取得します。
   * @return 追加オプションの機能。
   */
  protected OptionCapability[] getOptionCapabilities() {
    return UPCEPrintout.options;
  }

  /**
   * 下の数字表示オプションの機能を取得します。
   * @return 下の数字表示オプションの機能。
   */
  protected OptionCapability[] getBarcodeOptionCapabilities() {
    return UPCEPrintout.barcodeOptions;
  }

  public static void registerCapability(Vector capabilities) {
    capabilities.addElement(UPCEPrintout.capability);
    capabilities.addElement(UPCEPrintout.scalable);
    for (int i = 0;i<UPCEPrintout.barcodeOptions.length;i++) {
      capabilities.addElement(UPCEPrintout.barcodeOptions[i]);
    }
    for (int i = 0;i<UPCEPrintout.options.length;i++) {
      capabilities.addElement(UPCEPrintout.options[i]);
    }
  }

  public String getSymbology() {
    return UPCEPrintout.getName();
  }

  public static String getName() {
    return "UPC_E";
  }

  protected int getBaseLength() {
    return UPCEPrintout.BASE_LEN;
  }

  public void render(Graphics2D g2d,AffineTransform affineTransform) {
    super.render(g2d,affineTransform);
    AffineTransform back =  g2d.getTransform();
    AffineTransform af = new AffineTransform(affineTransform);
    af.concatenate(getTransform());
    g2d.transform(af);
    if (getHumanreadableOptions().isShow()) {
      this.frontDigit.draw(g2d,0,
        (float)getHeightPixel());
      this.middleDigits.draw(g2d,(float)this.middleTextBase.getX(),
        (float)this.middleTextBase.getY());
      // The check digit starts at backTextX, just past the end guard, on the same baseline as the
      // leading digit.
      this.backDigit.draw(g2d,(float)this.backTextX,
        (float)getHeightPixel());
    }
    g2d.setTransform(back);
  }

  public void createLayout() {
    super.createLayout();
    // The 8 characters are split below as 1 + 6 + 1.
    String fullData = addCheckDigit(getUserBaseData());
    this.frontDigit = new TextLayout(fullData.substring(0,1),
      barcodeFont,
      new FontRenderContext(null,false,false));
    this.middleDigits = new TextLayout(fullData.substring(1,7),
      barcodeFont,
      new FontRenderContext(null,false,false));
    this.backDigit = new TextLayout(fullData.substring(7,8),
      barcodeFont,
      new FontRenderContext(null,false,false));
    double textLayoutHeight = Printout.getTextLayoutHeight(middleDigits);
    BarParameters barParameters = getBarParameters();
    /**
     * 数字部分のバーはテキスト高さの半分だけ短くします。
     */
    BarParameters param =  BarParameters.createUniwidth(barParameters.getHeight() -
      Units.pixelToPoint(textLayoutHeight)/2,barParameters.getNarrowElementWidth());
    double base_x=0.0;
    // Same geometry as UPC-A: the digit bars are about T/2 shorter than the guards, and the text
    // baseline falls about T/2 below the guards' bottom.
    double base_y=param.getHeightPixel() + textLayoutHeight;/* 短いバーの高さ+テキスト高さ
     */
    setHumanreadableHeight(textLayoutHeight);
    boolean showHumanreadable = getHumanreadableOptions().isShow();
    /**
     * 左ガードバー。先頭の数字を表示する場合はその幅だけずらします。
     */
    base_x += showHumanreadable ? Printout.getTextLayoutWidth(this.frontDigit):0.0;
    base_x = createBarSpace(layoutShapes,LEFT_GUARD,base_x,barParameters);
    /**
     * 中央の数字。
     */
    double start_x = base_x;
    StringBuffer buf = new StringBuffer();
    // encode gets the whole 8-character string because it reads the number system from the first
    // character and the parity row from the last.
    UPCEPrintout.encode(fullData,buf);
    base_x = createBarSpace(layoutShapes,buf.toString(),base_x,param);
    /**
     * 下の数字はバーの中央に置きます。
     */
    this.middleTextBase.setLocation(start_x + (base_x-start_x)/2 -
      Printout.getTextLayoutWidth(this.middleDigits) / 2,
      base_y);
    /**
     * 右側の終了ガードバー(CENTER_GUARD+RIGHT_GUARD)。
     */
    base_x = createBarSpace(layoutShapes,CENTER_GUARD,base_x,barParameters);
    // Inside this class RIGHT_GUARD is the "1" declared here, which hides the parent's "101", so
    // the closing pattern is "01010" then "1".
    base_x = createBarSpace(layoutShapes,RIGHT_GUARD,base_x,barParameters);
    // Recorded before the text width is added, so render can put the check digit right after the
    // guards.
    this.backTextX = base_x;
    // Must be set before createSupplement, which reads this width to place the add-on.
    setWidthPixel(base_x + (showHumanreadable ? Printout.getTextLayoutWidth(
      this.backDigit):0.0));
    /**
     * 追加が必要な場合。
     */
    createSupplement(getHeight(),barParameters.getNarrowElementWidth());
  }

  /**
   * 先頭と末尾を除いた数字を、チェックデジットとナンバーシステムで決まる
   * パリティのパターンに変換します。
   * 生成されたコードはbufに格納されます。
   * @param data チェックデジット付きのデータ。
   * @param buf 生成されたコードが格納されます。
   */
  static void encode(String data,StringBuffer buf) {
    // Worked: for "01234565", nsys is 0 and nflg is 5. Row {1,0,0,1,1,0} then gives digits 1 to 6
    // the parities EVEN, ODD, ODD, EVEN, EVEN, ODD; with nsys 1 every one would flip.
    int nsys = data.charAt(0) - '0';
    int nflg = data.charAt(data.length()-1) - '0';
    int pcode[] = UPCEPrintout.parityEncoding0[nflg];
    int pidx;
    // Only positions 1 to length-2 are encoded, six digits for an 8-character input, matching the
    // six entries in each row.
    for (int i = 1; i<data.length()-1;i++) {
      pidx = pcode[i - 1];
      /**
       * ナンバーシステムが0以外ならパリティを反転します。
       */
      if (0 != nsys) {
        // Swaps 0 and 1; any number system other than 0 flips the row, not only 1.
        pidx = (pidx+1)%2;
      }
      // The parity is the second index, so only the ODD and EVEN columns are used here, never
      // RIGHT.
      buf.append(UPCPrintout.charPattern[data.charAt(i) - '0'][pidx]);
    }
  }
}
