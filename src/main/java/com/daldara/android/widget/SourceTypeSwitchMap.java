/*
 * Builds a table, indexed by BackgroundType ordinal, that turns three of its constants into small
 * case numbers so other code can branch on a constant by number.
 */
package com.daldara.android.widget;

import com.daldara.android.background.BackgroundType;

// Maps BackgroundType constants to switch case labels; entries missing at runtime are skipped.
class SourceTypeSwitchMap {
    /**
     * Sized to every BackgroundType constant; any constant not assigned below keeps 0.
     */
    static final int[] $SwitchMap$com$daldara$android$source$SourceType = new int[BackgroundType.values().length];

    static {
        try {
            // Bitmap's slot gets 1, Color's gets 2 and Resource's gets 3, whatever their ordinals
            // are.
            $SwitchMap$com$daldara$android$source$SourceType[BackgroundType.Bitmap.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$daldara$android$source$SourceType[BackgroundType.Color.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$daldara$android$source$SourceType[BackgroundType.Resource.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
