/*
 * Holds string items plus a current index that is not checked against them; getItem and getCount
 * need setItems to be called first.
 */
package com.lorvidex.confirmed.data.models;

import java.util.List;

/**
 * Data model for paged content.
 */
public class PageSequence {
    private List<String> items;
    private int index;

    public void setIndex(int index) {
        this.index = index;
    }

    public void setItems(List<String> items) {
        this.items = items;
    }

    public String getItem(int i) {
        return items.get(i);
    }

    public int getCount() {
        return items.size();
    }

    public int getIndex() {
        return index;
    }

}
