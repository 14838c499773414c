package com.lorvidex.confirmed.data.api.services;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.data.api.RestApiHelper;
import com.lorvidex.confirmed.data.vo.event.EventList;
import com.lorvidex.confirmed.data.vo.ResultVO;
import com.lorvidex.confirmed.data.vo.event.ClaimVO;
import com.lorvidex.confirmed.data.vo.event.EventVO;
import com.lorvidex.confirmed.data.vo.event.JoinedEventRequestVO;
import com.lorvidex.confirmed.data.vo.event.JoinedEventVO;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import o.Prefs;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Events services handler
 */
public class EventService extends GatewayService {
    //=============================================================================
    //      Constants
    //=============================================================================
    //region Constants
    private static final Class CLASS = EventService.class;
    private static final String TAG = EventService.class.getSimpleName();
    private static final String NAME = CLASS.getName();

    /**
     * Each action string is also the action of the result broadcast sent on success, and is passed
     * as Broadcast.EXTRA_ACTION on errors, so receivers match on these values.
     */
    public static final String ACTION_LOAD_EVENTS = "event_action_loadEvents";
    public static final String ACTION_LOAD_EVENT_DETAILS = "action_loadEventDetails";
    public static final String ACTION_JOIN_EVENT = "action_joinEvent";
    public static final String ACTION_UPDATE_EVENT = "action_updateEvent";
    public static final String ACTION_LEAVE_EVENT = "action_leaveEvent";
    public static final String ACTION_START_PICKUP = "action_startPickup";
    private static final String KEY_JOINED_EVENT_VO = "key_joinedEventVO";
    private static final String KEY_EVENT_ID = "key_eventId";
    private static final String KEY_LOCATION_ID = "key_locationId";
    private static final String KEY_LOCALE = "key_locale";
    private static final String KEY_COUNTRY = "key_country";
    private static final String KEY_USER_ACCESS_TOKEN = "key_accessToken";
    private static final String KEY_APPEND_EVENTS = "key_appendEvents";
    private static final String KEY_UUID = "key_uuid";

    /**
     * Number of events requested per page, for both the first page and every appended page.
     */
    private static final Integer EVENT_PAGE_SIZE = 10;
    //endregion


    //=============================================================================
    //      Static Methods
    //=============================================================================
    //region Static Methods

    /**
     * Method to load the list of events on the server
     *
     * @param locale The user language
     * @param country THe user country
     * @param token The user Access Token. If null, events will be fetched without user joined events
     */
    public static void loadEvents(Context context, String locale, String country, String token) {
        // A fresh load always starts a new list: append is false and no offset is stored.
        Bundle extras = new Bundle();
        extras.putString(KEY_COUNTRY, country);
        extras.putString(KEY_LOCALE, locale);
        extras.putBoolean(KEY_APPEND_EVENTS, false);

        // Leaving the token out makes the handler use the anonymous events endpoint instead of the
        // user one.
        if (token != null) {
            extras.putString(KEY_USER_ACCESS_TOKEN, token);
        }

        startService(context, CLASS, ACTION_LOAD_EVENTS, extras);
    }

    /**
     * Method to load more events in the existing list
     *
     * @param locale The user language
     * @param country The user country
     * @param eventId The event object id of the last event received, will be used as offset for the next pagination
     * @param token The user Access Token. If null, events will be fetched without user joined events
     */
    public static void loadMoreEvents(Context context, String locale, String country, int eventId, String token) {
        Bundle extras = new Bundle();
        extras.putString(KEY_COUNTRY, country);
        extras.putString(KEY_LOCALE, locale);
        // The last event id received becomes the offset for the next page.
        extras.putInt(KEY_EVENT_ID, eventId);
        extras.putBoolean(KEY_APPEND_EVENTS, true);

        if (token != null) {
            extras.putString(KEY_USER_ACCESS_TOKEN, token);
        }

        startService(context, CLASS, ACTION_LOAD_EVENTS, extras);
    }

    /**
     * Method to load the event details on the server.
     *
     * @param context The application context
     * @param eventId The event id
     * @param locationId The Location id in which the event will take place
     * @param locale The user language
     * @param country The user country
     * @param secondaryId The Claim id, or null to load only the event details.
     */
    public static void loadEventDetails(Context context, int eventId, int locationId, String locale, String country, String secondaryId) {
        Bundle extras = new Bundle();
        extras.putInt(KEY_EVENT_ID, eventId);
        extras.putInt(KEY_LOCATION_ID, locationId);
        extras.putString(KEY_COUNTRY, country);
        extras.putString(KEY_LOCALE, locale);

        // The claim id is stored only when present; the handler checks hasExtra, and only then
        // fetches the claim.
        if (secondaryId != null) {
            extras.putString(KEY_UUID, secondaryId);
        }

        startService(context, CLASS, ACTION_LOAD_EVENT_DETAILS, extras);
    }

    /**
     * Method to send an event join request on the server.
     *
     * @param context The application context
     * @param eventId The event id
     * @param locationId The location id in which the event will take place
     * @param sizeId The size id selected
     * @param giictagId the player giictagId
     * @param locale The user language
     * @param country The user country
     */
    public static void joinEvent(Context context, int eventId, int locationId, int sizeId, String giictagId, String locale, String country) {
        Bundle extras = new Bundle();
        extras.putInt(KEY_EVENT_ID, eventId);
        // The handler reads locationId and sizeId back from this object, both for the request and
        // for the local model update.
        extras.putParcelable(KEY_JOINED_EVENT_VO, new JoinedEventRequestVO(locationId, sizeId, giictagId));
        extras.putString(KEY_COUNTRY, country);
        extras.putString(KEY_LOCALE, locale);

        startService(context, CLASS, ACTION_JOIN_EVENT, extras);
    }

    /**
     * Method to send an event update request on the server.
     *
     * @param context The application context
     * @param eventId The event id
     * @param locationId The location id in which the event will take place
     * @param sizeId The size id selected
     * @param giictagId the player giictagId
     * @param locale The user language
     * @param country The user country
     */
    public static void updateEvent(Context context, int eventId, int locationId, int sizeId, String giictagId, String locale, String country) {
        Bundle extras = new Bundle();
        extras.putInt(KEY_EVENT_ID, eventId);
        extras.putParcelable(KEY_JOINED_EVENT_VO, new JoinedEventRequestVO(locationId, sizeId, giictagId));
        extras.putString(KEY_COUNTRY, country);
        extras.putString(KEY_LOCALE, locale);

        startService(context, CLASS, ACTION_UPDATE_EVENT, extras);
    }

    /**
     * Method to send an event leave request on the server
     *
     * @param context The application context
     * @param eventId The event id
     */
    public static void leaveEvent(Context context, int eventId) {
        Bundle extras = new Bundle();
        extras.putInt(KEY_EVENT_ID, eventId);

        startService(context, CLASS, ACTION_LEAVE_EVENT, extras);
    }

    /**
     * Method to send the 'Pickup Started' event to the server.
     *
     * @param context The application context
     * @param locale The user language
     * @param uuid The claim id
     */
    public static void startPickup(Context context, String locale, String uuid) {
        Bundle extras = new Bundle();
        extras.putString(KEY_UUID, uuid);
        extras.putString(KEY_LOCALE, locale);

        startService(context, CLASS, ACTION_START_PICKUP, extras);
    }
    //endregion


    //=============================================================================
    //      Class Methods
    //=============================================================================
    //region Class Methods

    public EventService() {
        super(NAME);
    }

    /**
     * Intents with any other action are ignored.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        switch (intent.getAction()) {
            case ACTION_LOAD_EVENTS:
                loadEvents(intent);
                break;
            case ACTION_LOAD_EVENT_DETAILS:
                loadEventDetails(intent);
                break;
            case ACTION_JOIN_EVENT:
                joinEvent(intent);
                break;
            case ACTION_UPDATE_EVENT:
                updateEvent(intent);
                break;
            case ACTION_LEAVE_EVENT:
                leaveEvent(intent);
                break;
            case ACTION_START_PICKUP:
                startPickup(intent);
                break;
        }
    }

    private void loadEvents(Intent flags) {
        final String locale = flags.getStringExtra(KEY_LOCALE);
        final String country = flags.getStringExtra(KEY_COUNTRY);
        final boolean append = flags.getBooleanExtra(KEY_APPEND_EVENTS, false);
        // -1 is only a default; the id is sent only when append is true.
        final int eventId = flags.getIntExtra(KEY_EVENT_ID, -1);
        final String userAccessToken = flags.getStringExtra(KEY_USER_ACCESS_TOKEN);

        final Call<ResultVO<EventVO[]>> call;

        if (userAccessToken == null) {
            // A first page passes null instead of an offset. Only the anonymous call sends the
            // country.
            call = RestApiHelper.getRestApiService(this).getEvents(locale, country, EVENT_PAGE_SIZE, append ? eventId : null);
        } else {
            call = RestApiHelper.getRestApiService(this).getUserEvents(userAccessToken, locale, EVENT_PAGE_SIZE, append ? eventId : null);
        }

        try {
            final Response<ResultVO<EventVO[]>> response = call.execute();
            if (response.isSuccessful()) {
                // Copied into an ArrayList because Arrays.asList is fixed-size and backed by the
                // response array.
                final List<EventVO> eventList = new ArrayList<>(Arrays.asList(response.body().data));

                // Build the thumbnail URLs before the events are stored
                createThumbs(eventList);

                // Every change to the shared event list is made under EVENT_LIST_LOCK; other code
                // touching the list must hold the same lock.
                synchronized (EventList.EVENT_LIST_LOCK) {
                    if (append) {
                        AdidasApplication.getEventModel().appendEvents(eventList, response.body().paginationVO);
                    } else {
                        AdidasApplication.getEventModel().setEvents(eventList, response.body().paginationVO);
                    }
                }

                sendBroadcast(new Intent(flags.getAction()));
            } else {
                handleError(flags.getAction(), response);
            }
        } catch (final IOException e) {
            // The whole intent is handed over, not just the action.
            handleNetworkError(flags);
        } catch (final JsonSyntaxException e) {
            // catch Gson parsing error
            handleError(flags.getAction(), null);
        }
    }

    /**
     * Rewrites each product image into a thumbnail URL, keeping only the image path. For a path
     * "/img/a.jpg" and width 720 the result is base_url + base_thumb_path + "/img/a.jpg" +
     * base_thumb_path_query + "720". The image's own host and query are dropped. thumbs is rebuilt
     * from scratch and keeps the order of images. Events without a product or images are left
     * untouched.
     */
    private void createThumbs(final List<EventVO> events) {
        final String baseUrl = getBaseContext().getString(R.string.base_url);
        final String basePath = getBaseContext().getString(R.string.base_thumb_path);
        final String pathQuery = getBaseContext().getString(R.string.base_thumb_path_query);

        for (final EventVO event : events) {
            if (event.product != null && event.product.images != null) {
                event.product.thumbs = new ArrayList<>();

                for (final String url : event.product.images) {
                    final Uri u = Uri.parse(url);
                    final String sb = String.valueOf(new StringBuilder()
                        .append(baseUrl)
                        .append(basePath)
                        .append(u.getPath())
                        .append(pathQuery)
                        .append(Prefs.getInt("thumbWidth", 720))
                    );
                    event.product.thumbs.add(sb);
                }
            }
        }
    }


    private void loadEventDetails(Intent flags) {
        final int eventId = flags.getIntExtra(KEY_EVENT_ID, 0);
        final int locationId = flags.getIntExtra(KEY_LOCATION_ID, 0);
        final String locale = flags.getStringExtra(KEY_LOCALE);
        final String country = flags.getStringExtra(KEY_COUNTRY);
        String uuid = null;

        if (flags.hasExtra(KEY_UUID)) {
            uuid = flags.getStringExtra(KEY_UUID);
        }

        try {
            Response<ResultVO<EventVO>> response = getEventDetails(flags, eventId, locationId, locale, country);
            // A null response means the error broadcast was already sent, so the success broadcast
            // must not follow.
            if (response == null) {
                return;
            }

            if (uuid != null) {
                final Response<ResultVO<ClaimVO>> claimEventResponse = RestApiHelper.getRestApiService(this).getClaim(getUserToken(), uuid, locale, country).execute();

                if (claimEventResponse.isSuccessful()) {
                    final EventVO event = AdidasApplication.getEventModel().getEventById(eventId);

                    // The claim is stored only for an event already in the model that the user has
                    // joined; otherwise it is dropped.
                    if (event != null && event.hasJoined()) {
                        AdidasApplication.getEventModel().updateClaim(uuid, claimEventResponse.body().data);
                    }
                } else if (claimEventResponse.code() != HttpURLConnection.HTTP_NOT_FOUND) {
                    handleError(flags.getAction(), claimEventResponse);
                    return;
                }
            }

            sendBroadcast(new Intent(flags.getAction()));
        } catch (final IOException e) {
            handleNetworkError(flags);
        } catch (final JsonSyntaxException e) {
            // catch Gson parsing error
            handleError(flags.getAction(), null);
        }
    }

    /**
     * Joins on the server, reloads the event details, then records the join locally. If the reload
     * fails, only its error is broadcast and the local model gets no join entry.
     */
    private void joinEvent(Intent flags) {
        final JoinedEventRequestVO joinedEventVO = flags.getParcelableExtra(KEY_JOINED_EVENT_VO);
        final String locale = flags.getStringExtra(KEY_LOCALE);
        final String country = flags.getStringExtra(KEY_COUNTRY);
        final int eventId = flags.getIntExtra(KEY_EVENT_ID, 0);
        final Call<ResultVO<Object>> call = RestApiHelper.getRestApiService(this).joinEvent(getUserToken(), getScvToken(), eventId, joinedEventVO);

        try {
            final Response<ResultVO<Object>> response = call.execute();
            if (response.isSuccessful()) {
                // Refresh the event details after joining
                final Response<ResultVO<EventVO>> eventDetailsResponse = getEventDetails(flags, eventId, joinedEventVO.locationId, locale, country);
                if (eventDetailsResponse == null) {
                    return;
                }

                // Built from the request values rather than from the join response, which is read
                // only for success.
                final JoinedEventVO joinedEvent = new JoinedEventVO();
                joinedEvent.id = eventId;
                joinedEvent.locationId = joinedEventVO.locationId;
                joinedEvent.sizeId = joinedEventVO.sizeId;

                AdidasApplication.getEventModel().joinEvent(joinedEvent);

                sendBroadcast(new Intent(flags.getAction()));
            } else {
                handleError(flags.getAction(), response);
            }
        } catch (final IOException e) {
            handleNetworkError(flags);
        } catch (final JsonSyntaxException e) {
            // catch Gson parsing error
            handleError(flags.getAction(), null);
        }
    }

    private void updateEvent(Intent flags) {
        final JoinedEventRequestVO joinedEventVO = flags.getParcelableExtra(KEY_JOINED_EVENT_VO);
        final String locale = flags.getStringExtra(KEY_LOCALE);
        final String country = flags.getStringExtra(KEY_COUNTRY);
        final int eventId = flags.getIntExtra(KEY_EVENT_ID, 0);
        final Call<ResultVO<Object>> call = RestApiHelper.getRestApiService(this).updateEvent(getUserToken(), getScvToken(), eventId, joinedEventVO);

        try {
            final Response<ResultVO<Object>> response = call.execute();
            if (response.isSuccessful()) {
                // Refresh the event details after the update
                final Response<ResultVO<EventVO>> eventDetailsResponse = getEventDetails(flags, eventId, joinedEventVO.locationId, locale, country);
                if (eventDetailsResponse == null) {
                    return;
                }

                // Runs only after the details reload succeeded, with the location and size that
                // were sent.
                AdidasApplication.getEventModel().updateJoinedEvent(eventId, joinedEventVO.locationId, joinedEventVO.sizeId);

                sendBroadcast(new Intent(flags.getAction()));
            } else {
                handleError(flags.getAction(), response);
            }
        } catch (final IOException e) {
            handleNetworkError(flags);
        } catch (final JsonSyntaxException e) {
            // catch Gson parsing error
            handleError(flags.getAction(), null);
        }
    }

    /**
     * On success the details are stored in the event model before returning. On an HTTP failure
     * the error is broadcast under the caller's action and null is returned. IOException is left
     * to the caller.
     */
    private Response<ResultVO<EventVO>> getEventDetails(Intent flags, int eventId, int locationId, String locale, String country) throws IOException {
        final Call<ResultVO<EventVO>> call = RestApiHelper.getRestApiService(this).getEventDetails(eventId, locale, country, locationId);
        final Response<ResultVO<EventVO>> response = call.execute();
        if (response.isSuccessful()) {
            AdidasApplication.getEventModel().updateEventDetails(response.body().data);
        } else {
            handleError(flags.getAction(), response);
            return null;
        }
        return response;
    }

    private void leaveEvent(Intent flags) {
        final int eventId = flags.getIntExtra(KEY_EVENT_ID, 0);
        final Call<ResultVO<Object>> call = RestApiHelper.getRestApiService(this).leaveEvent(getUserToken(), getScvToken(), eventId);

        try {
            final Response<ResultVO<Object>> response = call.execute();
            if (response.isSuccessful()) {
                // The local model is updated only after the server accepted the leave.
                AdidasApplication.getEventModel().leaveEvent(eventId);

                sendBroadcast(new Intent(flags.getAction()));
            } else {
                handleError(flags.getAction(), response);
            }
        } catch (final IOException e) {
            handleNetworkError(flags);
        } catch (final JsonSyntaxException e) {
            // catch Gson parsing error
            handleError(flags.getAction(), null);
        }
    }

    /**
     * Only IOException is caught here.
     */
    private void startPickup(Intent flags) {
        final String uuid = flags.getStringExtra(KEY_UUID);
        final String locale = flags.getStringExtra(KEY_LOCALE);
        // Like join, update and leave, this call sends both the user access token and the token
        // from getScvToken.
        final Call<ResultVO<ClaimVO>> call = RestApiHelper.getRestApiService(this).startPickup(getUserToken(), getScvToken(), locale, uuid);

        try {
            final Response<ResultVO<ClaimVO>> response = call.execute();
            if (response.isSuccessful()) {
                AdidasApplication.getEventModel().updateClaim(uuid, response.body().data);
                sendBroadcast(new Intent(flags.getAction()));
            } else {
                handleError(flags.getAction(), response);
            }
        } catch (final IOException e) {
            handleNetworkError(flags);
        }
    }

    private String getUserToken() {
        return AdidasApplication.getUserModel().getUserAccessToken();
    }
    private String getScvToken() {
        return AdidasApplication.getUserModel().getAdidasAccessToken();
    }
    //endregion
}
