/*
 * Gson wrapper that serializes its list of Category objects under the JSON key Category; add
 * appends, keeping order and duplicates.
 */
package com.lorvidex.connect.model;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Categories {

    @SerializedName("Category")
    public List<Category> consents = new ArrayList<>();

    public void add(Category category) {
        consents.add(category);
    }
}
