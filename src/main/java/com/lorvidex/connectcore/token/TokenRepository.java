package com.lorvidex.connectcore.token;

import com.lorvidex.connectcore.user.User;

/**
 * Per-user token storage. removeToken drops only an access token and removeRefreshTokenForUser
 * drops only the refresh token, so each can be cleared while the other stays usable.
 */
public interface TokenRepository {

    /**
     * Save the token for the provided user
     *
     * @param token token which is being saved
     * @param user  user owning the token
     */
    void saveTokenForUser(Token token, User user);

    /**
     * Removes the provided token from the token repo
     *
     * @param token token to be removed
     */
    void removeToken(Token token);

    /**
     * Removes the refresh token from the storage leaving only the access token in place. That would invalidate the
     * possibility to use that user to refresh tokens but still allows him to communicate with the
     * services without interruption
     *
     * @param user user for which the refresh token will be deleted.
     */
    void removeRefreshTokenForUser(User user);

    /**
     * Get the token for the provided user
     *
     * @param user user for which the token is intended
     * @return {@link Token}
     */
    Token getTokenForUser(User user);

    /**
     * Get the token for a user who is using a token repository that became OBSOLETE.
     * Any migration of this data should occur in the persistence layer.
     *
     * @param user user for which the token is needed.
     * @return {@link Token}
     */
    Token getTokenForObsoleteUser(User user);
}
