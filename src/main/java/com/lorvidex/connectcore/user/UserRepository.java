package com.lorvidex.connectcore.user;

import java.util.List;

/**
 * Defines contract for a {@link User} storage mechanism.
 */
public interface UserRepository {

    /**
     * Save provided user.
     *
     * @param user {@link User} which is being saved for later retrieval
     */
    void save(User user);

    /**
     * Retrieve all the {@link User} instances currently managed by this repository.
     *
     * @return {@link List} containing all the {@link User} instances stored within.
     */
    List<User> all();

    /**
     * Retrieve the {@link User} instances stored under the obsolete account type.
     *
     * @return {@link List} containing the obsolete {@link User} instances.
     */
    List<User> obsolete();

    /**
     * Sets the active user to the one provided.
     *
     * @param user {@link User} which is being set active.
     */
    void setActiveUser(User user);

    /**
     * Returns currently active user.
     *
     * @return {@link User} set active or <code>null</code> if no user is set to active.
     */
    User getActiveUser();

    /**
     * Clears the currently active user.
     */
    void clearActiveUser();

    /**
     * Put additional data for a user
     *
     * @param user  Current user
     * @param key   Data key
     * @param value Data value
     */
    void putExtraDataForUser(final User user, final String key, final String value);

    /**
     * Get additional data for a user
     *
     * @param user Current user
     * @param key  Data key
     */
    String getExtraDataForUser(final User user, final String key);

    /**
     * Removes all {@link User} instances stored within repository.
     */
    void clean();

    /**
     * Removes target {@link User} from repository.
     *
     * @param user {@link User} to forget.
     */
    boolean delete(User user);

    /**
     * Removes obsolete target {@link User} from repository.
     *
     * @param user the obsolete user to forget.
     */
    boolean deleteObsolete(final User user);
}
