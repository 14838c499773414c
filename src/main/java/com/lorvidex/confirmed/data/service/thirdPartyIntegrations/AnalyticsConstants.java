/*
 * String constants for analytics: event names, category labels and the keys of the info map
 * attached to each event. PushIntentReceiver reads the push-related ones and passes a name from
 * EventNames, a label from EventCategories and a map keyed by PushKeys to
 * Reporter.logEventWithInfo.
 */
package com.lorvidex.confirmed.data.service.thirdPartyIntegrations;

public class AnalyticsConstants {

    public static class EventNames {
        /**
         * Received and opened pushes log these two names, both under pnCategory.
         */
        public static String pnReceivedEvent = "PN - Received";
        public static String pnOpenedEvent = "PN - Opened";

        public static String confirmationChangeZoneEvent = "Event - Confirmation Change Zone";
        public static String feedOpenEvent = "Feed - Open";
        public static String eventOpenEvent = "Event - Open";

        public static String visitWebsiteEvent = "Visit Website";

        public static String signupEvent = "Event - Signup";
        public static String leaveEvent = "Event - Leave";
        public static String selectSizeEvent = "Event - Select Size";
    }

    public static class EventCategories {
        public static String pnCategory = "PN";
        public static String zoneCategory = "Zone";
        public static String feedCategory = "Feed";
        /**
         * An action label kept among the categories, with the same text as visitWebsiteEvent.
         */
        public static String visitWebsiteAction = "Visit Website";
        public static String eventCategory = "Event";

        public static String sizeCategory = "Size";
    }

    public static class PushKeys {
        public static String pnNameKey = "pn_name";
        public static String timeReceivedKey = "time_received";
        public static String timeOpenedKey = "time_opened";
        public static String timeSpentKey = "time_spent";

        public static String releaseEventNameKey = "release_event_name";
        public static String productNameKey = "product_name";
        public static String productIdKey = "product_id";
        public static String productPriceKey = "product_price";
        public static String selectedZoneKey = "selected_zone";

        public static String confirmationKey = "confirmation";

        /**
         * Unlike the other keys, this one uses a space and a capital letter rather than
         * snake_case.
         */
        public static String sizeSelectedKey = "Size selected";
    }
}
