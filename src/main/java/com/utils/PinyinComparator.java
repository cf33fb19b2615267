/*
 * Sorts Vals for a letter-indexed list. Entries without a letter go to the end, and the full
 * spelling breaks ties.
 */
package com.utils;

import com.view.screenlay.model.Vals;

import java.util.Comparator;

/**
 * Orders entries by their sort letter (A to Z), with "#" (no letter) last; entries with the same
 * letter keep the order of their names' spelling.
 */
public class PinyinComparator implements Comparator<Vals> {

    @Override
    public int compare(Vals o1, Vals o2) {
        String l1 = o1.sortLetters == null ? "#" : o1.sortLetters;
        String l2 = o2.sortLetters == null ? "#" : o2.sortLetters;
        boolean none1 = "#".equals(l1);
        boolean none2 = "#".equals(l2);
        // Handled before compareTo because "#" sorts before "A" as a string. For example, "B"
        // against "#" returns -1, so "B" comes first.
        if (none1 != none2) {
            return none1 ? 1 : -1;
        }
        int byLetter = l1.compareTo(l2);
        if (byLetter != 0) {
            return byLetter;
        }
        // A missing token counts as an empty spelling, so that entry sorts first within its
        // letter.
        String s1 = o1.sortToken == null ? "" : o1.sortToken.wholeSpell;
        String s2 = o2.sortToken == null ? "" : o2.sortToken.wholeSpell;
        return s1.compareToIgnoreCase(s2);
    }
}
