/*
 * Holds app-wide settings: app version, locale and date patterns, the country list and terms
 * acceptance, FAQ and legal content, and an estimate of server time. Server time is an offset
 * added to the monotonic elapsed-realtime clock; applyAppInit and updateServerTime reset it, post
 * an event and write it back to the cached app-init response through ServerOffsetMapper.
 * hasLatestTermsAccepted must run before acceptRequiredTerms, since it sets the version that is
 * stored. The second half keeps state for the older screens and reuses the same locale, formatters
 * and version.
 */
package com.lorvidex.confirmed.data.models;

import android.os.SystemClock;
import android.text.TextUtils;

import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.Logger;
import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.events2.EventMarker;
import com.lorvidex.confirmed.data.cache2.AppInitCache;
import com.lorvidex.confirmed.data.domain.AddressesRulesData;
import com.lorvidex.confirmed.data.domain.AppInit;
import com.lorvidex.confirmed.data.domain.ContentInfo;
import com.lorvidex.confirmed.data.domain.Country;
import com.lorvidex.confirmed.data.models.group.ItemGroup;
import com.lorvidex.confirmed.data.models.faq_help.FaqContent;
import com.lorvidex.confirmed.data.models.faq_help.FaqHelpData;
import com.lorvidex.confirmed.data.repository.cache.ResourceCache;
import com.lorvidex.confirmed.utils.InfoException;
import com.lorvidex.confirmed.utils.Reporter;
import com.lorvidex.confirmed.utils.prefs.KeyValueStore;
import com.lorvidex.confirmed.utils.xml.XmlLoader;

import org.greenrobot.eventbus.EventBus;

import si.garratia.inuit.android.io.StreamUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;

public class AppModel {
    private static final int LEGACY_APP_VERSION = 35;

    /**
     * Set by the members injector after construction; syncServerTime hands it to AppInitCache, so
     * it must be present before any time sync.
     */
    @Inject ResourceCache apiService;

    private final KeyValueStore preferences;
    private final LocalStrings localizer;

    private int appVersion;
    private int requiredTermsVersion;
    private Locale locale;

    /**
     * Added to elapsed realtime to give the estimated server time in epoch milliseconds.
     */
    private long serverTimeOffset;

    private List<Country> countries;
    private HashMap<String, AddressesRulesData> addressRules;
    private HashMap<String, String> formatters;
    /**
     * Null until the first sync, which lets REST init or socket init set the offset only while
     * nothing is recorded.
     */
    private TimeSource timeSource;

    private FaqHelpData faqHelpContent;
    private FaqContent faqHelpSearch;
    private ItemGroup legalContent;

    public AppModel(KeyValueStore preferences, LocalStrings localizer) {
        this.preferences = preferences;
        this.localizer = localizer;

        addressRules = new HashMap<>();
        formatters = new HashMap<>();

        // Starts with zero drift: server time equals the device wall clock at construction, then
        // advances with elapsed realtime.
        serverTimeOffset = new Date().getTime() - elapsedRealtime();
    }

    public void setAppVersion(int version) {
        appVersion = version;
    }

    /**
     * appVersion is 0 until set, so this is true before any init data arrives.
     */
    public boolean isLegacyAppVersion() {
        return appVersion <= LEGACY_APP_VERSION;
    }

    public long getServerTimeDrift() {
        // Device time minus estimated server time; right after a sync with an offset of 500 ms
        // this is about 500.
        return new Date().getTime() - getServerDate().getTime();
    }

    /**
     * newSocketOffset is how far the device clock runs ahead of the server. With 500 ms, a device
     * reading of 10,000 ms later maps to a server time of 9,500 ms, and both advance together.
     */
    private void syncServerTime(long newSocketOffset) {
        // resynchronise the remaining mechanics with this new server offset
        serverTimeOffset = new Date().getTime() - newSocketOffset - elapsedRealtime();
        // Posted after the offset field has changed, so a subscriber reading server time gets the
        // new value.
        EventBus.getDefault().post(new EventMarker());

        // synchronise the server time offset that is persisted in the app-init cache
        AppInitCache appInitCache = new AppInitCache(apiService);
        // Rewrites the cached offset only when it differs; the subscription is not kept or
        // observed.
        appInitCache.load()
                .toObservable()
                .flatMapCompletable(ServerOffsetMapper.create(newSocketOffset, appInitCache))
                .subscribe();
    }

    public void updateServerTime(long socketTime, TimeSource timeSource) {
        // A ping always replaces the offset; REST init and socket init apply only while no source
        // is recorded, so the first of them wins and later ones are ignored.
        if (timeSource == TimeSource.WEB_SOCKET_PING || this.timeSource == null) {
            // Server 1,000,000 ms with device 1,000,500 ms gives an offset of 500.
            long socketOffset = new Date().getTime() - socketTime;
            syncServerTime(socketOffset);

            this.timeSource = timeSource;
            Logger.logDebug("AppModel setSocketServerTime: " + socketTime + ", source: " + timeSource);
        }
    }

    public Country findCountry(String countryCode) {
        // Matching is exact and case-sensitive; a missing list, an empty code or no match gives
        // null.
        if (countries == null || TextUtils.isEmpty(countryCode)) {
            return null;
        }

        for (Country country : countries) {
            if (countryCode.equals(country.getCode())) {
                return country;
            }
        }

        return null;
    }

    public void setCountries(List<Country> countries) {
        this.countries = countries;
    }

    public void localizeCountryNames(LocalStrings strings) {
        for (Country country : countries) {
            String countryCode = country.getCode();

            // Code "US" looks up country_us; a missing string leaves the current name.
            String localizedName = strings.getString("country_" + countryCode.toLowerCase(Locale.ROOT));
            if (localizedName != null) {
                country.setName(localizedName);
            }
        }
    }

    public void addOrMergeCountry(Country country) {
        // Merges into the first entry with the same code, otherwise appends; a null list becomes a
        // new list holding only this country.
        if (countries != null) {
            boolean refound = false;

            for (Country c : countries) {
                if (c.getCode().equals(country.getCode())) {
                    c.mergeFrom(country);
                    refound = true;
                    break;
                }
            }

            if (!refound) {
                countries.add(country);
            }
        } else {
            countries = new ArrayList<>();
            countries.add(country);
        }
    }

    /**
     * True, meaning no prompt, when the country is unknown (and reported), its terms version is 0,
     * or the stored value isn't a number. Otherwise required 3 with stored "2" gives false, and
     * with nothing stored the old version counts as 0.
     */
    public boolean hasLatestTermsAccepted(String countryCode) {
        boolean result = true;
        int oldTermsVersionCode = 0;

        Country country = findCountry(countryCode);
        if (country == null) {
            Reporter.reportException(new InfoException("AppModel::hasLatestTermsVersion Country was not found for code: " + countryCode));
        } else {
            // Kept in a field because acceptRequiredTerms stores exactly this; called before any
            // check, it stores 0.
            requiredTermsVersion = country.getTermsVersion();
            if (requiredTermsVersion != 0) {
                if (preferences.contains("appTermsVersion")) {
                    try {
                        String versionStr = preferences.getString("appTermsVersion");
                        oldTermsVersionCode = Integer.parseInt(versionStr);
                    } catch (NumberFormatException e) {
                        return true;
                    }
                }

                Logger.logDebug("prefs: AppModel old terms: " + oldTermsVersionCode + ", requiredTermsVersionCode: " + requiredTermsVersion);
                result = requiredTermsVersion <= oldTermsVersionCode;
            }
        }

        return result;
    }

    public void acceptRequiredTerms() {
        storeTermsVersion(requiredTermsVersion);
    }

    public void storeTermsVersion(int versionCode) {
        Logger.logDebug("prefs: AppModel setTermsVersionCode: " + versionCode);
        preferences.putString("appTermsVersion", String.valueOf(versionCode));
    }

    // Locale

    public Locale getLocale() {
        // The device default is used until setLocale, applyContentInfo or setContentData sets one.
        return locale == null ? Locale.getDefault() : locale;
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    public String getLocaleCode() {
        // Joins with a hyphen, as in en-US, while getLocaleString gives en_US.
        return formatLocaleTag(getLocale());
    }

    public String getSystemLocaleCode() {
        return formatLocaleTag(Locale.getDefault());
    }

    private String formatLocaleTag(Locale locale) {
        return locale.getLanguage() + "-" + locale.getCountry();
    }

    public void applyContentInfo(ContentInfo contentInfo) {
        // Replaces the whole map, so a pattern missing from contentInfo stays null and that
        // formatter falls back to the system default.
        formatters = buildFormatters(contentInfo);

        // Expects language-COUNTRY: en-US gives language en and country US.
        String[] localeTokens = contentInfo.getLocale().split("-");
        Locale locale = new Locale(localeTokens[0], localeTokens[1]);
        setLocale(locale);
    }

    private HashMap<String, String> buildFormatters(ContentInfo contentInfo) {
        HashMap<String, String> formatters = new HashMap<>();
        formatters.put("format_date_full_written", contentInfo.getFormatDateFullWritten());
        formatters.put("format_date_short_written", contentInfo.getFormatDateShortWritten());
        formatters.put("format_date_full_numeral", contentInfo.getFormatDateFullNumeral());
        formatters.put("format_date_short_numeral", contentInfo.getFormatDateShortNumeral());
        formatters.put("format_time_full", contentInfo.getFormatTimeFull());
        formatters.put("format_time_hours", contentInfo.getFormatTimeHours());
        formatters.put("format_date_medium_written", contentInfo.getFormatDateMediumWritten());
        formatters.put("format_date_day_short_written", contentInfo.getFormatDateDayShortWritten());

        return formatters;
    }

    // faq & help content

    public FaqHelpData getFaqHelpContent() {
        return faqHelpContent;
    }

    public void setFaqHelpContent(FaqHelpData data) {
        this.faqHelpContent = data;
    }

    public FaqContent getFaqHelpSearch() {
        return faqHelpSearch;
    }

    public void setFaqHelpSearch(FaqContent data) {
        this.faqHelpSearch = data;
    }

    public ItemGroup getLegalContent() {
        return legalContent;
    }

    public void setLegalContent(ItemGroup data) {
        this.legalContent = data;
    }

    // Time formatters

    public DateFormat getTimeFormatter(Date date) {
        DateFormat formatter = null;

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        if (formatters != null) {
            // 14:00 picks the hours pattern and 14:30 the full one; a missing pattern falls back
            // to the default time instance.
            int minutes = calendar.get(Calendar.MINUTE);
            if (minutes != 0) {
                if (formatters.get("format_time_full") != null) {
                    formatter = new SimpleDateFormat(formatters.get("format_time_full"), getLocale());
                }
            } else {
                if (formatters.get("format_time_hours") != null) {
                    formatter = new SimpleDateFormat(formatters.get("format_time_hours"), getLocale());
                }
            }
        }

        if (formatter == null) {
            formatter = SimpleDateFormat.getTimeInstance();
        }

        return formatter;
    }

    /**
     * Builds a new SimpleDateFormat from the stored pattern for id in the current locale, or the
     * default date-time instance when none is stored.
     */
    public DateFormat getDateFormatter(String id) {
        Logger.logDebug("getDateFormatterById: " + locale);

        String pattern = null;
        if (formatters != null) {
            pattern = formatters.get(id);
        }
        DateFormat dateFormatter;
        if (pattern != null) {
            dateFormatter = new SimpleDateFormat(pattern, getLocale());
        } else {
            Logger.logInfo("getDateFormatterById: formatter not found for id: " + id);
            dateFormatter = SimpleDateFormat.getDateTimeInstance();
        }

        return dateFormatter;
    }

    public DateFormat getUtcDateFormatter(String id) {
        DateFormat formatter = getDateFormatter(id);
        // Only the time zone changes; pattern and locale come from getDateFormatter.
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));

        return formatter;
    }

    // Time sync

    private Date getServerDate() {
        // Elapsed realtime does not jump when the wall clock is changed, so the estimate holds
        // steady between syncs.
        long serverTime = elapsedRealtime() + serverTimeOffset;
        return new Date(serverTime);
    }

    public Calendar getServerCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(getServerDate());

        return calendar;
    }

    public void applyAppInit(AppInit data) {
        // Init data sets the offset only when no source has yet, but the version and country
        // strings are applied on every call.
        if (timeSource == null) {
            syncServerTime(data.getServerOffset());

            timeSource = TimeSource.REST_INIT;
            Logger.logDebug("AppModel data.getServerTime(): " + data.getServerTime() + ", offset: " + data.getServerOffset());
        }

        setAppVersion(data.getVersion().getAndroidAppVersion());

        cacheCountryStrings(localizer);
    }

    public void cacheCountryStrings(LocalStrings localizer) {
        File cacheFile = localizer.getFile();

        // The bundled asset seeds the cache file the first time; later calls parse the file
        // already there.
        if (!localizer.hasCachedFile()) {
            copyAssetToFile(cacheFile);
        }

        // Parsing reads the localizer's file through a supplier that opens a new stream each time.
        XmlLoader.loadLanguage(this, PreferencesStreamSupplier.create(localizer));
    }

    private void copyAssetToFile(File cacheFile) {
        InputStream in = null;
        FileOutputStream out = null;
        try {
            in = AdidasApplication.getInstance().getAssets().open("country/country_strings.xml");
            out = new FileOutputStream(cacheFile);
            byte[] buffer = new byte[1024];
            int read;
            // Copies in 1024-byte chunks until the stream ends; a failure is reported and both
            // streams are closed in finally.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            Reporter.reportException(e);
        } finally {
            StreamUtils.closeQuietly(in);
            StreamUtils.closeQuietly(out);
        }
    }

    private long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    /**
     * WEB_SOCKET_PING overrides any source; the others only set the first value.
     */
    // ---------------------------------------------------------------------------------------------
    // State of the older screens (root MainActivity and its pages)
    // ---------------------------------------------------------------------------------------------

    private Locale deviceLocale;
    private boolean appActive;
    private int locationPermissionStatus = -1;
    private android.os.Bundle mostRecentPushBundle;
    private List<com.lorvidex.confirmed.data.vo.CountryVO> countryVOs;
    private int toolBarMaxScroll;

    public void setDeviceLocale(Locale deviceLocale) {
        this.deviceLocale = deviceLocale;
    }

    public Locale getDeviceLocale() {
        return deviceLocale;
    }

    public void setAppActive(boolean appActive) {
        this.appActive = appActive;
    }

    public boolean isAppActive() {
        return appActive;
    }

    // A PermissionManager status: 0 granted, 1 denied, 2 denied for good; -1 until first set.
    public void setLocationPermissionStatus(int status) {
        locationPermissionStatus = status;
    }

    public void setLocationPermissionStatus(boolean granted) {
        // The boolean form records only granted or denied, never denied for good.
        locationPermissionStatus = granted ? 0 : 1;
    }

    public int getLocationPermissionStatus() {
        return locationPermissionStatus;
    }

    public boolean hasLocationPermission() {
        return locationPermissionStatus == 0;
    }

    public void setMostRecentPushBundle(android.os.Bundle bundle) {
        mostRecentPushBundle = bundle;
    }

    public boolean hasRecentPushBundle() {
        return mostRecentPushBundle != null;
    }

    public android.os.Bundle getMostRecentPushBundle() {
        return mostRecentPushBundle;
    }

    public void clearMostRecentPushBundle() {
        mostRecentPushBundle = null;
    }

    public void setCountryVOs(List<com.lorvidex.confirmed.data.vo.CountryVO> countries) {
        countryVOs = countries;
    }

    public List<com.lorvidex.confirmed.data.vo.CountryVO> getCountries() {
        return countryVOs;
    }

    public com.lorvidex.confirmed.data.vo.CountryVO getCountryByCode(String code) {
        // Matches ignoring case, unlike findCountry; a null list or code gives null.
        if (countryVOs == null || code == null) return null;
        for (com.lorvidex.confirmed.data.vo.CountryVO country : countryVOs) {
            if (code.equalsIgnoreCase(country.code)) return country;
        }
        return null;
    }

    public com.lorvidex.confirmed.data.vo.CountryVO getCountryByIsdCode(String isdCode) {
        if (countryVOs == null || isdCode == null) return null;
        for (com.lorvidex.confirmed.data.vo.CountryVO country : countryVOs) {
            // ISD codes must match exactly.
            if (isdCode.equals(country.isdCode)) return country;
        }
        return null;
    }

    public void setToolBarMaxScroll(int maxScroll) {
        toolBarMaxScroll = maxScroll;
    }

    public int getToolBarMaxScroll() {
        return toolBarMaxScroll;
    }

    // The locale as the older REST calls send it, e.g. "en_US".
    public String getLocaleString() {
        // Locale.toString joins with an underscore.
        return getLocale().toString();
    }

    public DateFormat getDateFormatterById(String id) {
        return getDateFormatter(id);
    }

    /**
     * The FAQ groups of the loaded language content (its faq_categories_android element); empty
     * when no content is loaded or it holds none.
     */
    public List<com.lorvidex.confirmed.data.vo.app.FaqGroupVO> getFaqs(android.content.Context context) {
        // Collects each category element inside the category root and stops at the root's end tag,
        // so later elements are skipped; tag names match ignoring case.
        List<com.lorvidex.confirmed.data.vo.app.FaqGroupVO> groups = new ArrayList<>();
        File file = com.lorvidex.confirmed.utils.managers.LanguageManager.getLanguageFile(context);
        if (!file.exists()) return groups;
        InputStream in = null;
        try {
            in = new java.io.FileInputStream(file);
            org.xmlpull.v1.XmlPullParser xml = android.util.Xml.newPullParser();
            xml.setInput(in, null);
            boolean inRoot = false;
            for (int type = xml.getEventType(); type != org.xmlpull.v1.XmlPullParser.END_DOCUMENT; type = xml.next()) {
                if (inRoot && type == org.xmlpull.v1.XmlPullParser.END_TAG
                        && com.lorvidex.confirmed.data.constants.FaqXmlConstants.CATEGORY_ROOT_TAG.equalsIgnoreCase(xml.getName())) {
                    break;
                }
                if (type == org.xmlpull.v1.XmlPullParser.START_TAG) {
                    String tag = xml.getName();
                    if (com.lorvidex.confirmed.data.constants.FaqXmlConstants.CATEGORY_ROOT_TAG.equalsIgnoreCase(tag)) {
                        inRoot = true;
                    } else if (inRoot && com.lorvidex.confirmed.data.constants.FaqXmlConstants.CATEGORY_TAG.equalsIgnoreCase(tag)) {
                        com.lorvidex.confirmed.data.vo.app.FaqGroupVO group = new com.lorvidex.confirmed.data.vo.app.FaqGroupVO();
                        // The group reads its children from the shared parser, so the loop resumes
                        // wherever parseXml leaves it.
                        group.parseXml(xml);
                        groups.add(group);
                    }
                }
            }
        } catch (Exception e) {
            // A read or parse error is logged and the groups read so far are returned.
            Logger.logInfo("getFaqs: " + e);
        } finally {
            if (in != null) try { in.close(); } catch (IOException ignored) { }
        }
        return groups;
    }

    // The older screens' app init and language content (data/api/services/AppService).
    private com.lorvidex.confirmed.data.vo.app.AppInitVO initData;
    private com.lorvidex.confirmed.data.vo.app.ContentInfoVO contentData;

    /** Keeps the init data and takes its Android app version when it is a number. */
    public void setInitData(com.lorvidex.confirmed.data.vo.app.AppInitVO data) {
        initData = data;
        if (data != null && data.versionVO != null && data.versionVO.androidAppVersion != null) {
            try {
                // Trimmed first, so " 42 " becomes 42; "4.2" throws and is ignored.
                setAppVersion(Integer.parseInt(data.versionVO.androidAppVersion.trim()));
            } catch (NumberFormatException ignored) {
                // a version that is no number leaves the stored one
            }
        }
    }

    public com.lorvidex.confirmed.data.vo.app.AppInitVO getInitData() {
        return initData;
    }

    /** Takes the content's date formats, and its locale when it has the form "language-COUNTRY". */
    public void setContentData(com.lorvidex.confirmed.data.vo.app.ContentInfoVO info) {
        contentData = info;
        // The formats replace the old map even when the locale is not applied.
        formatters = info.getFormatters();
        // A null locale or one without a hyphen leaves the current locale: "en" alone changes
        // nothing.
        String[] localeTokens = info.locale != null ? info.locale.split("-") : new String[0];
        if (localeTokens.length >= 2) {
            setLocale(new Locale(localeTokens[0], localeTokens[1]));
        }
    }

    public com.lorvidex.confirmed.data.vo.app.ContentInfoVO getContentData() {
        return contentData;
    }

    /**
     * Recorded in timeSource by updateServerTime and applyAppInit.
     */
    public enum TimeSource {
        REST_INIT,
        WEB_SOCKET_INIT,
        WEB_SOCKET_PING
    }
}
