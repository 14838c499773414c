/*
 * Updates the UAirship push tag set by reading the current tags, optionally removing a prefixed
 * tag, normalizing the new tag and saving the whole set back.
 */
package com.lorvidex.confirmed.data.service.thirdPartyIntegrations.pushNotifications;

import com.urbanairship.UAirship;

import java.util.Set;

public class PushTagUtils {
    private static final String TAG = PushTagUtils.class.getSimpleName();

    public static void addTag(String tag, String prefixToRemove) {
        Set<String> tags = UAirship.shared().getPushManager().getTags();

        if (prefixToRemove != null) {
            removeTagsWithPrefix(prefixToRemove, tags);
        }

        // Each run of dots and spaces becomes one underscore before lowercasing, so "New
        // York.Store" gives "new_york_store".
        tag = tag.replaceAll("[. ]+", "_").toLowerCase();

        tags.add(tag);
        UAirship.shared().getPushManager().setTags(tags);
    }

    public static void removeTagsWithPrefix(String prefix, Set<String> tags) {
        for (String tag : tags) {
            if (tag.startsWith(prefix)) {
                tags.remove(tag);
                // Stops after the first match, so the loop never continues over a set it has just
                // modified.
                break;
            }
        }
    }
}
