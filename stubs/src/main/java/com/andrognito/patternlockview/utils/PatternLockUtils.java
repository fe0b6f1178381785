// Stand-in for PatternLockView (com.andrognito.patternlockview, not served): turns a drawn pattern into a string,
// one character a dot (the dot's id, 0-8 on the 3x3 grid, read left to right and top to bottom).
package com.andrognito.patternlockview.utils;

import com.andrognito.patternlockview.PatternLockView;

import java.util.List;

public final class PatternLockUtils {
    private PatternLockUtils() {
    }

    public static String patternToString(PatternLockView view, List<PatternLockView.Dot> pattern) {
        StringBuilder text = new StringBuilder();
        if (pattern != null) {
            for (PatternLockView.Dot dot : pattern) {
                // The view is ignored here; the library computes ids from its dot count.
                text.append(Character.forDigit(dot.getId(), Character.MAX_RADIX));
            }
        }
        return text.toString();
    }
}
