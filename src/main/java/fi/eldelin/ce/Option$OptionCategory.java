/*
 * Maps native option-category integers to named Java constants. noCategory takes its number from
 * the native side, and each later constant counts up by one from it, in declaration order.
 * swigToEnum turns an integer back into its constant. language, television and listSize are
 * private, so outside code reaches them only through swigToEnum.
 */
package fi.eldelin.ce;

public final class Option$OptionCategory {
  public final static Option$OptionCategory noCategory = new Option$OptionCategory("OPTION_CATEGORY_NOCATEGORY", SwigContentEngineJNI.Option_OPTION_CATEGORY_NOCATEGORY_get());
  public final static Option$OptionCategory general = new Option$OptionCategory("OPTION_CATEGORY_GENERAL");
  private static Option$OptionCategory language = new Option$OptionCategory("OPTION_CATEGORY_LANGUAGE");
  private static Option$OptionCategory television = new Option$OptionCategory("OPTION_CATEGORY_TELEVISION");
  private static Option$OptionCategory listSize = new Option$OptionCategory("OPTION_CATEGORY_LIST_SIZE");

  public final int swigValue() {
    return swigValue;
  }

  public final String toString() {
    return swigName;
  }

  public static Option$OptionCategory swigToEnum(int swigValue) {
    // When the values run from 0 without gaps, the integer is also the array index: 3 returns
    // swigValues[3] at once. Any other value falls through to the linear scan, and a value that no
    // constant matches throws.
    if(swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for(int i = 0; i < swigValues.length; i++)
      if(swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + Option$OptionCategory.class + " with value " + swigValue);
  }

  private Option$OptionCategory(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private Option$OptionCategory(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    // Numbering after this point continues from the explicit value. If it were 0, general would be
    // 1 and listSize 4.
    swigNext = swigValue+1;
  }

  private Option$OptionCategory(String swigName, Option$OptionCategory swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Static fields initialize in textual order. swigValues is therefore built after all five
   * constants exist. Setting swigNext to 0 here leaves the numbers already assigned unchanged.
   */
  private static Option$OptionCategory[] swigValues = { noCategory, general, language, television, listSize };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
