package com.lorvidex.confirmed.data.events;

import com.lorvidex.confirmed.data.models.SizeModel;

import java.util.Comparator;

/**
 * Sorts size models by name, then by id.
 */
final class SizeComparator implements Comparator {

    /**
     * The comparator holds no state, so one shared instance serves every sort.
     */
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
        String name = left.getName();
        String name2 = right.getName();
        if (name != null && name2 != null) {
            diff = name.compareToIgnoreCase(name2);
        } else if (name != name2) {
            diff = name == null ? -1 : 1;
        }

        // Names equal ignoring case fall back to id: "M" with id 7 and "m" with id 3 sort id 3
        // first.
        if (diff == 0) {
            int id = left.getId();
            int id2 = right.getId();

            if (id < id2) {
                diff = -1;
            } else if (id != id2) {
                diff = 1;
            }
        }

        return diff;
    }

}
