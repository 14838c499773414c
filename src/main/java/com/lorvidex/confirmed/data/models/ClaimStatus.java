/*
 * Lists the claim states, each tied to a lowercase label, and turns label text back into a state.
 */
package com.lorvidex.confirmed.data.models;

public enum ClaimStatus {
    UNDEFINED("undefined"),
    CLAIMED("claimed"),
    CONFIRMED("confirmed");

    private final String label;

    private ClaimStatus(String s) {
        label = s;
    }

    /**
     * Exact, case-sensitive scan: "Claimed", null or any unknown text yields UNDEFINED.
     */
    public static ClaimStatus fromLabel(String text) {
        ClaimStatus result = ClaimStatus.UNDEFINED;
        for (ClaimStatus el: ClaimStatus.values()) {
            if (el.label.equals(text)) {
                result = el;
                break;
            }
        }
        return result;
    }
}
