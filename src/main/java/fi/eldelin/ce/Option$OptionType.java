/*
 * Maps native option-type integers to twelve named Java constants. noType takes its number from
 * the native side, and every later constant is numbered one above the previous one. swigToEnum
 * maps a native integer back to its constant, and swigValue and toString read a constant out. Only
 * noType, bool and string are public; the others are reached through swigToEnum, for example when
 * Option.getType reads a native type.
 */
package fi.eldelin.ce;

public final class Option$OptionType {
  public final static Option$OptionType noType = new Option$OptionType("OPTION_TYPE_NOTYPE", SwigContentEngineJNI.Option_OPTION_TYPE_NOTYPE_get());
  private static Option$OptionType optionGroup = new Option$OptionType("OPTION_TYPE_OPTIONGROUP");
  private static Option$OptionType language = new Option$OptionType("OPTION_TYPE_LANGUAGE");
  public final static Option$OptionType bool = new Option$OptionType("OPTION_TYPE_BOOLEAN");
  private static Option$OptionType integer = new Option$OptionType("OPTION_TYPE_INTEGER");
  public final static Option$OptionType string = new Option$OptionType("OPTION_TYPE_STRING");
  private static Option$OptionType color = new Option$OptionType("OPTION_TYPE_COLOR");
  private static Option$OptionType scanConfiguration = new Option$OptionType("OPTION_TYPE_SCAN_CONFIGURATION");
  private static Option$OptionType compositeLanguage = new Option$OptionType("OPTION_TYPE_COMPOSITE_LANGUAGE");
  private static Option$OptionType parentalControl = new Option$OptionType("OPTION_TYPE_PARENTAL_CONTROL");
  private static Option$OptionType numericValueWithMinMaxStep = new Option$OptionType("OPTION_TYPE_NUMERIC_VALUE_WITH_MIN_MAX_STEP");
  private static Option$OptionType listSize = new Option$OptionType("OPTION_TYPE_LIST_SIZE");

  public final int swigValue() {
    return swigValue;
  }

  public final String toString() {
    return swigName;
  }

  public static Option$OptionType swigToEnum(int swigValue) {
    // Fast path for values numbered from 0. If noType were 5, bool would be 8. swigValues[8] is
    // then compositeLanguage, which holds 13, so the check fails. The scan below then finds bool
    // at index 3.
    if(swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for(int i = 0; i < swigValues.length; i++)
      if(swigValues[i].swigValue == swigValue)
        return swigValues[i];
    // Any integer that matches no constant, including a negative one, ends here.
    throw new IllegalArgumentException("No enum " + Option$OptionType.class + " with value " + swigValue);
  }

  private Option$OptionType(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private Option$OptionType(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  /**
   * Copies another constant's number and makes numbering continue after it, so two names can share
   * one value.
   */
  private Option$OptionType(String swigName, Option$OptionType swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Built after the constants, because static initializers run in textual order. Its order must
   * match the declaration order for the index fast path to hit.
   */
  private static Option$OptionType[] swigValues = { noType, optionGroup, language, bool, integer, string, color, scanConfiguration, compositeLanguage, parentalControl, numericValueWithMinMaxStep, listSize };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
