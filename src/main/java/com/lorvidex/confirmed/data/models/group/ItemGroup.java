/*
 * Plain holder for a group's title and its list of string tags, set and read through accessors
 * with no checks or copying.
 */
package com.lorvidex.confirmed.data.models.group;

import java.util.List;

public class ItemGroup {
    private List<String> tags;
    private String title;

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
