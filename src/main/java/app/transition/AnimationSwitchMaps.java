/*
 * Static tables that turn a TransactionType or AnimationType constant into a small case number,
 * using the constant's ordinal as the index. Each table is sized to its enum's constant count and
 * filled once in the static initializer. The three TransactionType tables hold identical contents,
 * and so do the two AnimationType tables. The number is keyed by constant rather than by position,
 * so reordering an enum keeps each constant's case number.
 */
package app.transition;

import animation.AnimationType;

import navigation.TransactionType;

/**
 * Ordinal lookup tables for switches over {@link TransactionType} and {@link AnimationType}.
 */
public abstract class AnimationSwitchMaps {
  /**
   * Initialized at its declaration, which runs before the static block, so the block can fill it
   * directly.
   */
  public static final int[] $SwitchMap$navigation$TransactionType = new int[TransactionType.values().length];
  public static final int[] $SwitchMap$navigation$TransactionType$;
  public static final int[] $SwitchMap$animation$AnimationType;
  public static final int[] $SwitchMap$animation$AnimationType$;
  public static final int[] $SwitchMap$navigation$TransactionType$$;

  static {
    TransactionType showHide = TransactionType.SHOW_HIDE;
    // SHOW_HIDE maps to 1 and ATTACH_DETACH to 2; any other constant stays 0, which no listed case
    // uses.
    $SwitchMap$navigation$TransactionType[showHide.ordinal()] = 1;
    TransactionType attachDetach = TransactionType.ATTACH_DETACH;
    $SwitchMap$navigation$TransactionType[attachDetach.ordinal()] = 2;
    $SwitchMap$navigation$TransactionType$ = new int[TransactionType.values().length];
    $SwitchMap$navigation$TransactionType$[showHide.ordinal()] = 1;
    $SwitchMap$navigation$TransactionType$[attachDetach.ordinal()] = 2;
    $SwitchMap$animation$AnimationType = new int[AnimationType.values().length];
    AnimationType leftToRight = AnimationType.LEFT_TO_RIGHT;
    // For example, FADE_IN_OUT yields 5 whatever its ordinal; constants not listed here yield 0.
    $SwitchMap$animation$AnimationType[leftToRight.ordinal()] = 1;
    AnimationType rightToLeft = AnimationType.RIGHT_TO_LEFT;
    $SwitchMap$animation$AnimationType[rightToLeft.ordinal()] = 2;
    AnimationType bottomToTop = AnimationType.BOTTOM_TO_TOP;
    $SwitchMap$animation$AnimationType[bottomToTop.ordinal()] = 3;
    AnimationType topToBottom = AnimationType.TOP_TO_BOTTOM;
    $SwitchMap$animation$AnimationType[topToBottom.ordinal()] = 4;
    AnimationType fadeInOut = AnimationType.FADE_IN_OUT;
    $SwitchMap$animation$AnimationType[fadeInOut.ordinal()] = 5;
    $SwitchMap$animation$AnimationType$ = new int[AnimationType.values().length];
    $SwitchMap$animation$AnimationType$[leftToRight.ordinal()] = 1;
    $SwitchMap$animation$AnimationType$[rightToLeft.ordinal()] = 2;
    $SwitchMap$animation$AnimationType$[bottomToTop.ordinal()] = 3;
    $SwitchMap$animation$AnimationType$[topToBottom.ordinal()] = 4;
    $SwitchMap$animation$AnimationType$[fadeInOut.ordinal()] = 5;
    $SwitchMap$navigation$TransactionType$$ = new int[TransactionType.values().length];
    $SwitchMap$navigation$TransactionType$$[showHide.ordinal()] = 1;
    $SwitchMap$navigation$TransactionType$$[attachDetach.ordinal()] = 2;
  }
}
