package com.lorvidex.confirmed.utils.urbanairship;

import java.util.HashSet;
import java.util.Set;

import com.urbanairship.UAirship;
import com.urbanairship.push.PushManager;

public class UATagUtils {

    private static final String TAG = UATagUtils.class.getSimpleName();

    /**
     * Replaces the first tag starting with previousTag, if any, with the normalized tag. Runs of
     * dots and spaces become one underscore, then the tag is lower-cased: "Size 10.5" becomes
     * "size_10_5".
     */
    public static void setTag(String tag, String previousTag) {

        Set<String> tags = UAirship.shared().getPushManager().getTags();

        // remove the old tag if found
        if (previousTag != null)
            removeTag(previousTag, tags);

        // replace dots and spaces by `_`
        tag = tag.replaceAll("[. ]+", "_");

        // add tag
        tag = tag.toLowerCase();
        tags.add(tag);

        PushManager tagManager = UAirship.shared().getPushManager();
        if (tags == null) {
            throw new IllegalArgumentException("Tags must be non-null.");
        }
        // stores the tags; the push library schedules the channel registration update
        tagManager.setTags(tags);


    }


    public static void setTag(String tag){
        setTag(tag, null);
    }

    public static void removeTag(String prefix, Set<String> tags) {
        for (String tag : tags) {
            // Prefix match, so "42" also matches "420". Returning right after the removal keeps
            // the loop from going on over the changed set.
            if (tag.startsWith(prefix)) {
                tags.remove(tag);
                return;
            }
        }
    }
}
