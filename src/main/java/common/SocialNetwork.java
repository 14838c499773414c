package common;

import com.gpshopper.adidas.R;

/**
 * Social networks a row of social buttons can offer, each with its icon and title.
 */
public enum SocialNetwork {
    FACEBOOK(R.drawable.ic_share_black_facebook, "Facebook"),
    TWITTER(R.drawable.ic_share_black_twitter, "Twitter"),
    GOOGLE_PLUS(R.drawable.ic_share_black_g_plus, "Google+"),
    INSTAGRAM(R.drawable.ic_share_black_instagram, "Instagram"),
    PINTEREST(R.drawable.ic_share_black_pinterest, "Pinterest"),
    MAIL(R.drawable.ic_share_black_mail, "Mail");

    public final int iconResId;
    public final String title;

    SocialNetwork(int iconResId, String title) {
        this.iconResId = iconResId;
        this.title = title;
    }

    /** The network of that name, in any case; an unknown name throws IllegalArgumentException. */
    public static SocialNetwork fromName(String name) {
        return valueOf(name.trim().toUpperCase(java.util.Locale.US));
    }
}
