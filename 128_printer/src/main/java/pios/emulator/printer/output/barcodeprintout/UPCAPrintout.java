/*
 * Lays out and draws a UPC-A symbol from an 11-digit main value. createLayout appends a check
 * digit and builds text layouts for four digit groups. It then emits bar and space shapes from
 * left to right through the parent's createBarSpace, and records where the two middle text groups
 * sit. render lets the parent draw the bars and any add-on, then draws the digits under the
 * combined transform when the text option is on. createLayout must run before render, because
 * render reads the layouts and base points it fills.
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

public final class UPCAPrintout extends UPCPrintout {
  
  private static final String DISPLAY_NAME = PrinterPerf.getResourceString("UPCAPrintout_UPCA");
  /**
   * capability.
   */
  private static final PrinterCapability capability = new PrinterCapability(
    UPCAPrintout.getName(),
    UPCAPrintout.DISPLAY_NAME,
    "UPC_A",
    null);
  private static final PrinterCapability scalable = new PrinterCapability(
    "Scalable",
    BarcodePrintout.SCALABLE,
    "UPC_A_SCALABLE",
    UPCAPrintout.capability);

  /**
   * 追加两位、五位。
   */
  private static final OptionCapability[] options = {
    new OptionCapability(
    TWO_DIGIT_ADDON,
    "TwoDigitAddon",
    STR_TWODIGITADDON,
    UPCAPrintout.capability,
    "UPC_A_TWO_DIGIT_ADDON"),
    new OptionCapability(
    FIVE_DIGIT_ADDON,
    "FiveDigitAddon",
    STR_FIVEDIGITADDON,
    UPCAPrintout.capability,
    "UPC_A_FIVE_DIGIT_ADDON")
  };
  private static final OptionCapability[] barcodeOptions = {
    new OptionCapability(1L,
    "TextBelow",
    STR_TEXTSHOW,
    UPCAPrintout.capability,
    "UPC_A_SHOW_HUMAN_READABLE")
  };
  /**
   * 下の先頭の数字です。
   */
  private TextLayout frontDigit;
  /**
   * 下の左側の数字です。
   */
  private TextLayout leftDigits;
  /**
   * 下の右側の数字です。
   */
  private TextLayout rightDigits;
  /**
   * 下の末尾(チェックデジット)の数字です。
   */
  private TextLayout backDigit;
  /**
   * 左下の数字の基本点。
   */
  private Point leftTextBase = new Point();
  /**
   * 右下の数字の基本点。
   */
  private Point rightTextBase = new Point();
  /**
   * Main data length without any add-on; with the check digit appended, fullData has 12
   * characters.
   */
  private static final int BASE_LEN = 11;

  /**
   * 機能を有効にするかどうか。
   * @return 機能が有効になっているかどうか。
   */
  protected boolean isEnabled() {
    return UPCAPrintout.capability.getEnabled();
  }

  /**
   * 拡大縮小がサポートされているかどうかを確認します。
   * @return サポートされているかどうか。
   */
  public boolean isScalable() {
    return UPCAPrintout.scalable.getEnabled();
  }

  /**
   * 追加オプションの機能を取得します。
   * @return 追加オプションの機能。
   */
  protected OptionCapability[] getOptionCapabilities() {
    return UPCAPrintout.options;
  }

  /**
   * 下の数字表示オプションの機能を取得します。
   * @return 下の数字表示オプションの機能。
   */
  protected OptionCapability[] getBarcodeOptionCapabilities() {
    return UPCAPrintout.barcodeOptions;
  }

  /**
   * Adds the base capability, then the scalable one, then the text option, then both add-on
   * options, in that order.
   */
  public static void registerCapability(Vector capabilities) {
    capabilities.addElement(UPCAPrintout.capability);
    capabilities.addElement(UPCAPrintout.scalable);
    for (int i = 0;i<UPCAPrintout.barcodeOptions.length;i++) {
      capabilities.addElement(UPCAPrintout.barcodeOptions[i]);
    }
    for (int i = 0;i<UPCAPrintout.options.length;i++) {
      capabilities.addElement(UPCAPrintout.options[i]);
    }
  }

  public String getSymbology() {
    return UPCAPrintout.getName();
  }

  public static String getName() {
    return "UPC_A";
  }

  protected int getBaseLength() {
    return UPCAPrintout.BASE_LEN;
  }

  public void render(Graphics2D g2d,AffineTransform affineTransform) {
    super.render(g2d,affineTransform);
    AffineTransform back =  g2d.getTransform();
    AffineTransform af = new AffineTransform(affineTransform);
    af.concatenate(getTransform());
    // The incoming transform comes before this printout's own transform, so the digits share the
    // bars' frame; the saved transform is restored after drawing.
    g2d.transform(af);
    if (getHumanreadableOptions().isShow()) {
      // The leading digit sits left of the left guard at x 0, with its baseline at the full
      // printout height, the same line as the check digit.
      this.frontDigit.draw(g2d,0,
        (float)getHeightPixel());
      this.leftDigits.draw(g2d,(float)this.leftTextBase.getX(),
        (float)this.leftTextBase.getY());
      this.rightDigits.draw(g2d,(float)this.rightTextBase.getX(),
        (float)this.rightTextBase.getY());
      // Right-aligned: x is the total width minus the check digit's own width, which is exactly
      // the space createLayout reserved after the right guard.
      this.backDigit.draw(g2d,(float)(getWidthPixel() -
        Printout.getTextLayoutWidth(this.backDigit)),
        (float)getHeightPixel());
    }
    g2d.setTransform(back);
  }

  public void createLayout() {
    super.createLayout();
    // The 12 characters are split below as 1 + 5 + 5 + 1 for the text groups.
    String fullData = addCheckDigit(getUserBaseData());
    this.frontDigit = new TextLayout(fullData.substring(0,1),
      barcodeFont,
      new FontRenderContext(null,false,false));
    this.leftDigits = new TextLayout(fullData.substring(1,6),
      barcodeFont,
      new FontRenderContext(null,false,false));
    this.rightDigits = new TextLayout(fullData.substring(6,11),
      barcodeFont,
      new FontRenderContext(null,false,false));
    this.backDigit = new TextLayout(fullData.substring(11,12),
      barcodeFont,
      new FontRenderContext(null,false,false));
    double textLayoutHeight = Printout.getTextLayoutHeight(leftDigits);
    BarParameters barParameters = getBarParameters();
    /**
     * 数字部分のバーはテキスト高さの半分だけ短くします。
     */
    BarParameters param =  BarParameters.createUniwidth(barParameters.getHeight() -
      Units.pixelToPoint(textLayoutHeight)/2,barParameters.getNarrowElementWidth());
    double base_x=0.0;
    // Worked: with full bars H px and text T px, the digit bars are about H - T/2 tall and the
    // text baseline lands near H + T/2, half a text height below the guards' bottom.
    double base_y=param.getHeightPixel() + textLayoutHeight;/* 短いバーの高さ+テキスト高さ
     */
    setHumanreadableHeight(textLayoutHeight);
    boolean showHumanreadable = getHumanreadableOptions().isShow();
    /**
     * 左ガードバー。先頭の数字を表示する場合はその幅だけずらします。
     */
    base_x += showHumanreadable ? Printout.getTextLayoutWidth(this.frontDigit):0.0;
    // Guards use the full-height parameters, so they extend below the shortened digit bars.
    base_x = createBarSpace(layoutShapes,LEFT_GUARD,base_x,barParameters);
    /**
     * 左側の数字。
     */
    double start_x = base_x;
    StringBuffer buf = new StringBuffer();
    // The left half is encoded from the first six characters, leading digit included, although
    // only characters 1 to 5 are drawn as text under it.
    EAN13Printout.encodeLeft(0,fullData.substring(0,6),buf);
    base_x = createBarSpace(layoutShapes,buf.toString(),base_x,param);
    /**
     * 下の数字はバーの中央に置きます。
     */
    this.leftTextBase.setLocation(start_x + (base_x-start_x)/2 -
      Printout.getTextLayoutWidth(this.leftDigits) / 2,
      base_y);
    /**
     * 中央ガードバー。
     */
    base_x = createBarSpace(layoutShapes,CENTER_GUARD,base_x,barParameters);
    /**
     * 右側の数字。
     */
    start_x = base_x;
    buf.setLength(0);
    // Characters 6 to 11 are encoded here, so the check digit appears in the bars as well as in
    // the text at the right edge.
    EAN13Printout.encodeRight(fullData.substring(6,12),buf);
    base_x = createBarSpace(layoutShapes,buf.toString(),base_x,param);
    this.rightTextBase.setLocation(start_x + (base_x-start_x)/2 -
      Printout.getTextLayoutWidth(this.rightDigits) / 2,
      base_y);
    /**
     * 右ガードバー。
     */
    base_x = createBarSpace(layoutShapes,RIGHT_GUARD,base_x,barParameters);
    // The check digit's width is added only when text is shown; the width must be set before
    // createSupplement, which places the add-on from it.
    setWidthPixel(base_x + (showHumanreadable ? Printout.getTextLayoutWidth(
      this.backDigit):0.0));
    /**
     * 追加が必要な場合。
     */
    createSupplement(getHeight(),barParameters.getNarrowElementWidth());
  }
}
