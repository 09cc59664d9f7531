package com.daldara.android.widget;

import com.daldara.android.source.SourceType;

// Maps SourceType constants to switch case labels; entries missing at runtime are skipped.
class SourceTypeSwitchMap {
    /**
     * Sized from values() so every ordinal is a valid index; unlisted constants stay 0, matching
     * no case label.
     */
    static final int[] $SwitchMap$com$daldara$android$source$SourceType = new int[SourceType.values().length];

    static {
        // One try per constant, so a missing one leaves later entries set.
        try {
            $SwitchMap$com$daldara$android$source$SourceType[SourceType.Bitmap.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$daldara$android$source$SourceType[SourceType.Color.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$daldara$android$source$SourceType[SourceType.Resource.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
