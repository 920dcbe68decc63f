/*
 * Holds shared defaults and validators for text-related fields. Fixed defaults are wrapped with
 * ValueSources.constant. Each TypeCheck pairs an instanceof predicate with a fallback enum value.
 * Each ValueCheck lambda unboxes its argument as a Long and accepts only zero or greater. All
 * members are static finals, so the class holds no mutable state.
 */
package yads;

public abstract class TextDefaults {

    public static final ValueSource DEFAULT_OFFSET = ValueSources.constant(-9120);
    public static final ValueSource DEFAULT_COLOR = ValueSources.constant(-872415232);
    public static final ValueSource DEFAULT_DURATION = ValueSources.constant(300L);
    public static final ValueSource DEFAULT_TRANSITION = ValueSources.constant(TransitionType.SLIDE);
    public static final ValueSource DEFAULT_DELAY = ValueSources.constant(12L);
    public static final ValueSource DEFAULT_SPACING = ValueSources.constant(SizeUnit.SP);
    public static final ValueSource DEFAULT_WEIGHT = ValueSources.constant(FontWeight.REGULAR);
    public static final ValueSource DEFAULT_MIN_VALUE = ValueSources.constant(Integer.MIN_VALUE);
    public static final ValueSource DEFAULT_START = ValueSources.constant(0L);
    public static final ValueSource DEFAULT_SCALE = ValueSources.constant(0.0);
    public static final EdgeValues DEFAULT_SHADOW = new EdgeValues(ValueSources.constant(6L), null, ValueSources.constant(8L), ValueSources.constant(8L), null, ValueSources.constant(6L), EdgeValues.DEFAULT_UNIT);

    // Type checks for enum-valued fields, each with its default value
    public static final TypeCheck TRANSITION_CODEC = new TypeCheck(TextDefaults::checkTransitionCodec, kotlin.collections.ArraysKt.first(FontWeight.values()));
    public static final TypeCheck TRANSITION_TYPE_CODEC = new TypeCheck(TextDefaults::checkTransitionTypeCodec, TransitionType.SLIDE);
    public static final TypeCheck SPACING_CODEC = new TypeCheck(TextDefaults::checkSpacingCodec, SizeUnit.SP);
    public static final TypeCheck WEIGHT_CODEC = new TypeCheck(TextDefaults::checkWeightCodec, FontWeight.REGULAR);
    /**
     * The fallback is the first constant declared in FontWeight, because values() follows
     * declaration order, so reordering that enum changes this default.
     */
    public static final TypeCheck WEIGHT_LIST_CODEC = new TypeCheck(TextDefaults::checkWeightListCodec, kotlin.collections.ArraysKt.first(FontWeight.values()));

    /**
     * The cast means that a value of any other type throws ClassCastException and a null throws
     * NullPointerException on unboxing, rather than the check returning false; for example, -1L
     * fails and 0L passes.
     */
    public static final ValueCheck OFFSET_CODEC = value -> isNonNegative((Long) value);
    public static final ValueCheck COLOR_CODEC = value -> isNonNegativeB((Long) value);
    public static final ValueCheck DURATION_CODEC = value -> isNonNegativeC((Long) value);
    public static final ValueCheck DELAY_CODEC = value -> isNonNegativeD((Long) value);
    public static final ValueCheck SCALE_CODEC = value -> isNonNegativeE((Long) value);

    /**
     * All five isNonNegative variants apply the same rule, so 0 and Long.MAX_VALUE pass while -1
     * and Long.MIN_VALUE fail.
     */
    public static final boolean isNonNegative(long j) {
        return j >= 0L;
    }

    public static final boolean isNonNegativeB(long j) {
        return j >= 0L;
    }

    public static final boolean isNonNegativeC(long j) {
        return j >= 0L;
    }

    public static final boolean isNonNegativeD(long j) {
        return j >= 0L;
    }

    public static final boolean isNonNegativeE(long j) {
        return j >= 0L;
    }

    /**
     * Like the other check methods, this returns false for null, because instanceof is false for a
     * null reference.
     */
    public static final boolean checkTransitionCodec(Object value) {
        return value instanceof FontWeight;
    }

    public static final boolean checkTransitionTypeCodec(Object value) {
        return value instanceof TransitionType;
    }

    public static final boolean checkSpacingCodec(Object value) {
        return value instanceof SizeUnit;
    }

    public static final boolean checkWeightCodec(Object value) {
        return value instanceof FontWeight;
    }

    public static final boolean checkWeightListCodec(Object value) {
        return value instanceof FontWeight;
    }
}
