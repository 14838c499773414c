/*
 * Holds the signed-in user's data in memory (account, profile, tokens, inbox) and persists some of
 * it in SecurePrefs: the logged-in flag, user token, country code, claimed item ids and events
 * where app rating is hidden. Claims load in the constructor. The hidden-event list loads lazily
 * on the first showAppRateInEvent call. clear() wipes SecurePrefs except for a fixed set of
 * device-level keys, and resets part of the in-memory state.
 */
package com.lorvidex.confirmed.data.models;

import android.text.TextUtils;

import com.lorvidex.confirmed.data.vo.event.MetricVO;
import com.lorvidex.confirmed.data.vo.user.AccountVO;
import com.lorvidex.confirmed.data.vo.user.AdidasAccountVO;
import com.lorvidex.confirmed.data.vo.user.UserInboxMessageVO;
import com.lorvidex.confirmed.data.vo.user.UserLegalSettingsVO;
import com.lorvidex.confirmed.data.vo.user.UserProfileVO;
import com.lorvidex.confirmed.utils.PushNotificationHelper;
import com.lorvidex.confirmed.utils.security.SecurePrefs;
import com.google.gson.JsonSyntaxException;

import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.JsonNull;
import com.google.gson.reflect.TypeToken;

/**
 * Data layer. All globally stored user data
 */
public class UserModel
{
    private static final String TAG = UserModel.class.getSimpleName();
    private AdidasAccountVO           _adidasAccountVO;
    private AccountVO                 _accountVO;
    private UserProfileVO             _profileVO;
    private String                    _eUCI;
    /**
     * Claimed item ids, persisted as a JSON array under "claims". Starts empty and is replaced by
     * loadClaims when valid stored data exists.
     */
    private ArrayList<Integer>        _claims;
    private ArrayList<UserInboxMessageVO> _inboxMessages;
    private String                    _adidasAccessToken;
    private Gson                        _gson;
    private String                    _uaChannelID;
    /**
     * Null until showAppRateInEvent loads it. hideAppRateInEvent reads it without loading, so it
     * expects showAppRateInEvent to have run first.
     */
    private ArrayList<Integer>        _hideAppRateEvents;

    public UserModel()
    {
        _adidasAccountVO = new AdidasAccountVO();
        _gson = new Gson();
        _claims = new ArrayList<>();
        loadClaims();
    }

    @Override
    public String toString()
    {
        // Only _eUCI appears in the text; tokens and account data are left out.
        return "UserModel{" + ", _eUCI='" + _eUCI + '\'' + '}';
    }

    public void setAccountVO( AccountVO account )
    {
        _accountVO = account;
    }

    public void setProfileVO( UserProfileVO profile )
    {
        _profileVO = profile;
    }

    public UserProfileVO getProfileVO()
    {
        return _profileVO;
    }

    public int getUserId()
    {
        // -1 signals that no account has been set.
        return ( _accountVO == null ? -1 : _accountVO.id );
    }

    public UserLegalSettingsVO getLegalSettings()
    {
        return ( _accountVO != null ? _accountVO.legalSettingsVO : null );
    }

    public String getEmail()
    {
        return ( _profileVO != null ? _profileVO.email : null );
    }

    public AdidasAccountVO getAdidasAccountVO()
    {
        return _adidasAccountVO;
    }

    public void setAdidasAccountVO( AdidasAccountVO adidasAccount )
    {
        _adidasAccountVO = adidasAccount;
    }

    public String geteUCI()
    {
        return _eUCI;
    }

    public void seteUCI( String eUCI )
    {
        _eUCI = eUCI;
    }

    public int getPreferredSize()
    {
        // 0 when no account is set. The matching setter does nothing without an account, so
        // setAccountVO must come first.
        return ( _accountVO == null ? 0 : _accountVO.sizeId );
    }

    public void setPreferredSize( int size )
    {
        if( _accountVO != null ) {
            _accountVO.sizeId = size;
        }
    }

    public MetricVO getPreferredMetric()
    {
        return ( _accountVO != null ? _accountVO.metric : null );
    }

    public void setPreferredMetric( MetricVO metric )
    {
        if( _accountVO != null ) {
            _accountVO.metric = metric;
        }
    }

    public String getAdidasAccessToken()
    {
        return _adidasAccessToken;
    }

    public void setAdidasAccessToken( String _adidasAccessToken )
    {
        this._adidasAccessToken = _adidasAccessToken;
    }

    public void setUserLoggedIn()
    {
        SecurePrefs.putString( "loggedIn", Boolean.TRUE.toString() );
    }

    public boolean isLoggedIn()
    {
        // True only when the stored value is exactly the string "true".
        return SecurePrefs.getString( "loggedIn" ).equals( Boolean.TRUE.toString() );
    }

    public void setUserAccessToken( String accessToken )
    {
        SecurePrefs.putString( "userToken", accessToken );
    }

    public String getUserAccessToken()
    {
        return SecurePrefs.getString( "userToken" );
    }

    public void setInboxMessages( ArrayList<UserInboxMessageVO> messages )
    {
        _inboxMessages = messages;
    }

    public ArrayList<UserInboxMessageVO> getInboxMessages()
    {
        return _inboxMessages;
    }

    /**
     * Resets only the external account object, _eUCI, claims and account. Profile, tokens, inbox,
     * channel id and the hidden-event list keep their in-memory values.
     */
    public void clear()
    {
        clearSecurePrefs();

        _adidasAccountVO = new AdidasAccountVO();
        _eUCI = null;
        _claims = new ArrayList<>();
        _accountVO = null;
    }

    private void clearSecurePrefs()
    {
        // Device-level values that must survive a logout; everything else in SecurePrefs is
        // erased.
        final String[] keysToBeSaved = new String[] {
                "appInstallToken",
                "userCountryCode",
                "appRateVersion",
                "appRateHideAll",
                "appTermsVersion",
                "hiv",
        };

        final Map<String, String> storedPrefs   = saveSecurePrefs( keysToBeSaved );
        // Both values are read before the clear below, because SecurePrefs.clear erases them.
        final String              appRate       = SecurePrefs.getString( "appRateHideAll" );
        final String              appRateEvents = SecurePrefs.getString( "appRateHideEvents" );
        new HashMap<>();

        // The order save, clear, restore is required: restoring before clearing would be wiped
        // out.
        SecurePrefs.clear();
        restoreSecurePrefs( storedPrefs );

        //Keep the rated to false events
        if( Boolean.FALSE.toString().equals( appRate ) )
        {
            SecurePrefs.putString( "appRateHideEvents", appRateEvents );
        }
    }

    private void restoreSecurePrefs( Map<String, String> storedPrefs )
    {
        for( Map.Entry<String, String> entry : storedPrefs.entrySet() ) {
            SecurePrefs.putString( entry.getKey(), entry.getValue() );
        }
    }

    private Map<String, String> saveSecurePrefs( String[] keysToBeSaved )
    {
        Map<String, String> storedPrefs = new HashMap<>();
        for( String key : keysToBeSaved ) {
            // Only keys that are present are captured, so absent keys stay absent after restore
            // rather than being written as empty.
            if( SecurePrefs.contains( key ) ) {
                storedPrefs.put( key, SecurePrefs.getString( key ) );
            }
        }
        return storedPrefs;
    }

    public void addClaim( int itemCLID )
    {
        // Duplicates are skipped. Each new id rewrites the whole list as JSON.
        if( !_claims.contains( itemCLID ) ) {
            _claims.add( itemCLID );
            SecurePrefs.putString( "claims", _claims == null ? _gson.toJson( JsonNull.INSTANCE ) : _gson.toJson( _claims, _claims.getClass() ) );
        }
    }

    public boolean hasClaimed( int itemCLID )
    {
        _claims.contains( itemCLID );
        // The int is boxed to Integer and compared with equals.
        return _claims.contains( itemCLID );
    }

    private void loadClaims()
    {
        String     storedClaims = SecurePrefs.getString( "claims" );
        final Type claimsType   = new TypeToken<ArrayList<Integer>>()
        {
        }.getType();

        if( !TextUtils.isEmpty( storedClaims ) ) {
            try {
                _claims = (ArrayList<Integer>) _gson.fromJson( new StringReader( storedClaims ), claimsType );
            } catch( JsonSyntaxException e ) {
                SecurePrefs.removeString( "claims" );
            }
        }
    }

    public boolean showAppRateInEvent( int eventId )
    {
        SecurePrefs.getString( "appRateHideAll" );
        // The hide-all flag overrides the per-event list. Otherwise the prompt shows unless
        // eventId is in the list.
        if( Boolean.TRUE.toString().equals( SecurePrefs.getString( "appRateHideAll" ) ) ) {
            return false;
        }

        if( _hideAppRateEvents == null ) {
            loadHideAppRateEvents();
        }
        _hideAppRateEvents.contains( eventId );
        return !_hideAppRateEvents.contains( eventId );
    }

    public void hideAppRateInEvent( int eventId )
    {
        if( !_hideAppRateEvents.contains( eventId ) ) {
            _hideAppRateEvents.add( eventId );
            SecurePrefs
                    .putString( "appRateHideEvents", _hideAppRateEvents == null ? _gson.toJson( JsonNull.INSTANCE ) : _gson.toJson( _hideAppRateEvents, _hideAppRateEvents.getClass() ) );
        }
    }

    public void hideAppRateInAllEvents()
    {
        SecurePrefs.putString( "appRateHideAll", Boolean.TRUE.toString() );
    }

    private void loadHideAppRateEvents()
    {
        // Starts from an empty list, so a missing or empty stored value yields no hidden events.
        _hideAppRateEvents = new ArrayList<>();
        String     storedHideRateEvents = SecurePrefs.getString( "appRateHideEvents" );
        final Type hideRateEventsType   = new TypeToken<ArrayList<Integer>>()
        {
        }.getType();

        if( !TextUtils.isEmpty( storedHideRateEvents ) ) {
            _hideAppRateEvents = (ArrayList<Integer>) _gson.fromJson( new StringReader( storedHideRateEvents ), hideRateEventsType );
        }
    }

    public String getUaChannelID()
    {
        if( _uaChannelID == null ) {
            // Fetched once and cached. Later calls return the cached id until setUaChannelID
            // replaces it.
            _uaChannelID = PushNotificationHelper.getChannelId();
        }

        return _uaChannelID;
    }

    public void setUaChannelID( String uaChannelID )
    {
        _uaChannelID = uaChannelID;
    }

    public void setUserCountryCode( String userCountryCode )
    {
        SecurePrefs.putString( "userCountryCode", userCountryCode );
    }

    public String getUserCountryCode()
    {
        // Precedence: account country, then stored country code, then the default locale's
        // country. Example: an account country of "de" returns "DE".
        if( _accountVO != null && !TextUtils.isEmpty( _accountVO.country ) ) {
            return _accountVO.country.toUpperCase( Locale.ROOT );
        } else if( !TextUtils.isEmpty( SecurePrefs.getString( "userCountryCode" ) ) ) {
            return SecurePrefs.getString( "userCountryCode" ).toUpperCase( Locale.ROOT );
        } else {
            // Unlike the branches above, this uppercases using the default locale rather than
            // Locale.ROOT.
            return Locale.getDefault().getCountry().toUpperCase();
        }
    }
}
