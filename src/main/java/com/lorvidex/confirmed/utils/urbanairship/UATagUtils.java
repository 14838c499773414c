package com.lorvidex.confirmed.utils.urbanairship;

import java.util.HashSet;
import java.util.Set;

import o.Airship;
import o.ChannelUpdate;
import o.JobDispatcher;
import o.TagManager;

public class UATagUtils {

    private static final String TAG = UATagUtils.class.getSimpleName();

    /**
     * Replaces the first tag starting with previousTag, if any, with the normalized tag. Runs of
     * dots and spaces become one underscore, then the tag is lower-cased: "Size 10.5" becomes
     * "size_10_5".
     */
    public static void setTag(String tag, String previousTag) {

        HashSet<String> tags = Airship.getInstance().tagManager.getTags();

        // remove the old tag if found
        if (previousTag != null)
            removeTag(previousTag, tags);

        // replace dots and spaces by `_`
        tag = tag.replaceAll("[. ]+", "_");

        // add tag
        tag = tag.toLowerCase();
        tags.add(tag);

        TagManager tagManager = Airship.getInstance().tagManager;
        if (tags == null) {
            throw new IllegalArgumentException("Tags must be non-null.");
        }

        // when the stored tags changed, schedule a channel registration update
        if (tagManager.setTags(tags)) {
            ChannelUpdate.Builder builder = new ChannelUpdate.Builder(
                    "com.urbanairship.push.ACTION_UPDATE_CHANNEL_REGISTRATION", (byte) 0);
            builder.componentName = TagManager.class.getName();
            ChannelUpdate update = new ChannelUpdate(builder, (byte) 0);
            JobDispatcher dispatcher = tagManager.jobDispatcher;
            dispatcher.cancel(update.action);
            dispatcher.context.startService(dispatcher.createIntent(update, 0L));
        }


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
