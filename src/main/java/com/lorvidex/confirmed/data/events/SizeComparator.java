/*
 * A single stateless comparator is shared through getInstance, and filterUpcomingLocations sorts
 * upcoming locations with it. Names compare without regard to case, so "a" sorts before "B", and
 * "Shop" and "shop" tie and fall back to the id. Ids compare numerically, so ids 3 and 12 keep
 * that order.
 */
package com.lorvidex.confirmed.data.events;

import com.lorvidex.confirmed.data.models.SizeModel;

import java.util.Comparator;

/**
 * Sorts size models by name, then by id.
 */
final class SizeComparator implements Comparator {

    private static final SizeComparator INSTANCE = new SizeComparator();

    private SizeComparator() {
    }

    public static Comparator getInstance() {
        return INSTANCE;
    }

    @Override
    public int compare(Object o1, Object o2) {
        SizeModel left = (SizeModel) o1;
        SizeModel right = (SizeModel) o2;

        int diff = 0;

        // A null name sorts before any name; two null names order by id alone.
        String leftName = left.getName();
        String rightName = right.getName();
        if (leftName != null && rightName != null) {
            diff = leftName.compareToIgnoreCase(rightName);
        } else if (leftName != rightName) {
            diff = leftName == null ? -1 : 1;
        }

        if (diff == 0) {
            int leftId = left.getId();
            int rightId = right.getId();

            // Comparing instead of subtracting keeps the sign correct when the ids are far apart,
            // where leftId - rightId could overflow.
            if (leftId < rightId) {
                diff = -1;
            } else if (leftId != rightId) {
                diff = 1;
            }
        }

        return diff;
    }

}
