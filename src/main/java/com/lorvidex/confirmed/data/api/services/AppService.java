/*
 * Static entry points package an action and optional extras and start the service. onHandleIntent
 * then dispatches on the action to a private handler. Each handler makes a blocking Retrofit call
 * and stores the result in the application model or SecurePrefs. On success it broadcasts an
 * Intent carrying the same action; on failure it calls handleError or handleNetworkError.
 * Initialization obtains and stores an install token once, then fetches init data. Language
 * loading first fetches content info and downloads the copy file only when
 * LanguageManager.needsUpdate asks for it.
 */
package com.lorvidex.confirmed.data.api.services;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.data.api.RestApiHelper;
import com.lorvidex.confirmed.data.vo.CountryVO;
import com.lorvidex.confirmed.data.vo.ResultVO;
import com.lorvidex.confirmed.data.vo.app.AppInitVO;
import com.lorvidex.confirmed.data.vo.app.AppInstallVO;
import com.lorvidex.confirmed.data.vo.app.ContentInfoVO;
import com.lorvidex.confirmed.utils.PatternedImageGenerator;
import com.lorvidex.confirmed.utils.managers.LanguageManager;
import com.lorvidex.confirmed.utils.security.SecurePrefs;
import com.google.gson.JsonSyntaxException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import o.Prefs;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class AppService extends GatewayService
{
    public static final String ACTION_INITIALIZE_APP = "app_action_initializeApp";
    public static final String ACTION_LOAD_COUNTRIES = "app_action_loadCountries";
    public static final String ACTION_LOAD_LANGUAGE_CONTENT = "app_action_loadLanguageContent";
    public static final String ACTION_LOAD_TEXTURE_IMAGE = "app_action_loadTextureImage";

    /**
     * Extra keys for the request intent. loadLanguageContent writes version, file and locale back
     * into the same intent so loadLanguageContentFromServer can read them.
     */
    private static final String KEY_LOCALE = "key_locale";
    private static final String KEY_VERSION = "key_version";
    private static final String KEY_FILE = "key_file";
    private static final String KEY_URL = "key_url";

    private static final String TAG = AppService.class.getSimpleName();
    private static final Class CLASS = AppService.class;
    private static final String NAME = AppService.class.getName();

    public static void initializeApp(Context context)
    {
        startService(context, CLASS, ACTION_INITIALIZE_APP);
    }

    public static void loadCountries(Context context)
    {
        startService(context, CLASS, ACTION_LOAD_COUNTRIES);
    }

    public static void getLanguageContent(Context context, String locale)
    {
        Bundle data = new Bundle();
        data.putString(KEY_LOCALE, locale);
        startService(context, CLASS, ACTION_LOAD_LANGUAGE_CONTENT, data);
    }

    public static void loadTextureImage(Context context, String url)
    {
        Bundle data = new Bundle();
        data.putString(KEY_URL, url);
        startService(context, CLASS, ACTION_LOAD_TEXTURE_IMAGE, data);
    }

    /**
     * When true, loadLanguageContent first clears the stored copy version, and the copy file comes
     * from LanguageManager.getMockCopyResult instead of the network.
     */
    private static boolean sUseLocalContent = false;

    public AppService()
    {
        super(NAME);
    }

    @Override
    protected void onHandleIntent(Intent intent)
    {
        String action = intent.getAction();
        // Actions not listed here fall through, so nothing is done or broadcast.
        switch (action)
        {
            case ACTION_INITIALIZE_APP:
                initializeApp(intent);
                break;
            case ACTION_LOAD_LANGUAGE_CONTENT:
                loadLanguageContent(intent);
                break;
            case ACTION_LOAD_COUNTRIES:
                loadCountries(intent);
                break;
            case ACTION_LOAD_TEXTURE_IMAGE:
                loadTextureImage(intent);
                break;
        }
    }

    private void loadTextureImage(Intent intent)
    {
        // The path is fixed, so each download overwrites the previous texture in the cache
        // directory.
        String filepath = getCacheDir().getPath() + "/texture.png";
        File file = new File(filepath);
        String url = intent.getStringExtra(KEY_URL);
        // The URL of the last texture written successfully. If it equals the requested URL, the
        // download is skipped, but the pattern flag is still set and the success broadcast still
        // sent.
        String mUrl = SecurePrefs.getString("textureImageUrl");

        // if these urls are not equal then download the file
        if (!url.equals(mUrl))
        {
            // Call.execute blocks the current thread until the response arrives.
            Call<ResponseBody> call = RestApiHelper.getRestApiService(this).loadTextureImage(url);
            try
            {
                Response<ResponseBody> response = call.execute();
                // Retrofit returns a null body for unsuccessful responses, so an HTTP error
                // surfaces here as a NullPointerException and goes to the catch below.
                saveTextureImage(file, response.body().byteStream());

                // Stored only after the file is fully written, so a failed download leaves the old
                // URL and the next request retries.
                SecurePrefs.putString("textureImageUrl", url);
            }
            catch (IOException|NullPointerException e)
            {
                e.getMessage();
                handleError(intent.getAction(), null);
                return;
            }
        }
        PatternedImageGenerator.setIsPatternChecked(true);

        Intent resultIntent = new Intent(intent.getAction());
        sendBroadcast(resultIntent);
    }

    private void saveTextureImage(File file, InputStream isBody) throws IOException
    {
        try
        {
            // The nested finally blocks close the output file and then the response stream, even
            // if a read or write throws.
            FileOutputStream fos = new FileOutputStream(file);
            try
            {
                byte[] buff = new byte[1024];
                int bytes;
                // read returns -1 at end of stream, which ends the loop.
                while ((bytes = isBody.read(buff, 0, buff.length)) >= 0)
                {
                    fos.write(buff, 0, bytes);
                }
                fos.flush();
            }
            finally
            {
                fos.close();
            }
        }
        finally
        {
            isBody.close();
        }
        // Runs only after a complete write, since exceptions propagate before this point. It
        // clears cached pattern images and resets both prerender flags so patterns are rebuilt
        // from the new texture.
        PatternedImageGenerator.clearCache(this);
        Prefs.putBoolean("patterns_prerendered", false);
        Prefs.putBoolean("fullscreenPatternImageRendered", false);

    }

    private void loadCountries(Intent intent)
    {
        // A Gson conversion failure surfaces from execute as JsonSyntaxException, handled
        // separately from network IOException.
        Call<ResultVO<CountryVO[]>> countriesCall = RestApiHelper.getRestApiService(this).getCountries();
        try
        {
            Response<ResultVO<CountryVO[]>> response = countriesCall.execute();
            if (response.isSuccessful())
            {
                // Arrays.asList returns a fixed-size list backed by the array. Sorting works
                // because it only sets elements, never adds or removes them.
                List<CountryVO> countryList = Arrays.asList(response.body().data);
                Collections.sort(countryList, new Comparator<CountryVO>()
                {
                    @Override
                    public int compare(CountryVO countryVO, CountryVO t1)
                    {
                        // Case-insensitive ordering: "austria" sorts before "Belgium", while a
                        // plain compareTo would put the uppercase B first.
                        return countryVO.name.compareToIgnoreCase(t1.name);
                    }
                });
                AdidasApplication.getAppModel().setCountryVOs(countryList);
                Intent resultIntent = new Intent(intent.getAction());
                sendBroadcast(resultIntent);
                return;
            }
            else
            {
                handleError(intent.getAction(), response);
                return;
            }
        }
        catch (IOException e)
        {
            handleNetworkError(intent);
            return;
        }
        catch (JsonSyntaxException e)
        {
            handleError(intent.getAction(), null);
            return;
        }
    }

    private void initializeApp(Intent intent)
    {
        // The token is requested only when none is stored, so later launches go straight to
        // fetching init data.
        boolean hasToken = SecurePrefs.contains("appInstallToken");
        if (!hasToken)
        {
            Call<ResultVO<AppInstallVO>> tokenCall = RestApiHelper.getRestApiService(this).getInstallToken();
            try
            {
                Response<ResultVO<AppInstallVO>> response = tokenCall.execute();
                if (response.isSuccessful())
                {
                    AppInstallVO appInstall = response.body().data;
                    SecurePrefs.putString("appInstallToken", appInstall.installationToken);
                    // hasToken becomes true only on success. A failed token request reports its
                    // error and skips init data, so one launch never yields both an error and a
                    // success broadcast.
                    hasToken = true;
                }
                else
                {
                    handleError(intent.getAction(), response);
                }
            }
            catch (IOException e)
            {
                handleNetworkError(intent);
            }
            catch (JsonSyntaxException e)
            {
                handleError(intent.getAction(), null);
            }
        }
        if (hasToken)
        {
            getAppInitData(intent);
        }

    }

    private void getAppInitData(Intent intent)
    {
        Call<ResultVO<AppInitVO>> initCall = RestApiHelper.getRestApiService(this).getInit();
        try
        {
            Response<ResultVO<AppInitVO>> response = initCall.execute();
            if (response.isSuccessful())
            {
                AppInitVO appInit = response.body().data;
                AdidasApplication.getAppModel().setInitData(appInit);
                // The server time from init data is handed to the event model alongside the app
                // model update.
                AdidasApplication.getEventModel().setServerTime(appInit.serverTime);
                // intent is still the original request, so the success broadcast carries
                // ACTION_INITIALIZE_APP.
                Intent resultIntent = new Intent(intent.getAction());
                sendBroadcast(resultIntent);
            }
            else
            {
                handleError(intent.getAction(), response);
            }
        }
        catch (IOException e)
        {
            handleNetworkError(intent);
            return;
        }
        catch (JsonSyntaxException e)
        {
            handleError(intent.getAction(), null);
            return;
        }
    }

    private void loadLanguageContent(Intent intent)
    {
        String locale = intent.getStringExtra(KEY_LOCALE);

        if (sUseLocalContent)
        {
            // Throws instead of continuing, because clearing the stored version needs the shared
            // preferences instance.
            SharedPreferences prefs = Prefs.prefs;
            if (prefs == null)
            {
                throw new RuntimeException("Prefs class not correctly instantiated please call Prefs.iniPrefs(context) in the Application class onCreate.");
            }
            else
            {
                SharedPreferences.Editor editor = prefs.edit();
                String key = "appCopyVersion";
                // Clears "appCopyVersion" in every stored form: a length key plus indexed entries,
                // then the plain key. For example, a stored length of 3 removes
                // appCopyVersion#LENGTH, appCopyVersion[0], [1] and [2].
                if (prefs.contains(key + "#LENGTH"))
                {
                    int stringSetLength = prefs.getInt(key + "#LENGTH", -1);

                    if (stringSetLength >= 0)
                    {
                        editor.remove(key + "#LENGTH");

                        for (int i = 0; i < stringSetLength; ++i)
                        {
                            editor.remove(key + "[" + i + "]");
                        }
                    }
                }
                editor.remove(key);

                // apply() exists from API level 9. Below that, commit() writes synchronously.
                if (Build.VERSION.SDK_INT < 9)
                {
                    editor.commit();
                }
                else
                {
                    editor.apply();
                }
            }
        }

        Call<ResultVO<ContentInfoVO>> contentLoaderCall = RestApiHelper.getRestApiService(this).getContentInfo(locale);
        try
        {
            Response<ResultVO<ContentInfoVO>> response = contentLoaderCall.execute();
            if (response.isSuccessful())
            {
                ContentInfoVO info = response.body().data;
                intent.putExtra(KEY_VERSION, info.version);
                intent.putExtra(KEY_FILE, info.file);
                intent.putExtra(KEY_LOCALE, info.locale);
                AdidasApplication.getAppModel().setContentData(info);
                // needsUpdate compares the server's version and locale for the copy. When they
                // need no update, the saved XML is loaded and the broadcast is sent without
                // downloading.
                if (LanguageManager.needsUpdate(info.version, info.locale, getApplicationContext()))
                {
                    loadLanguageContentFromServer(intent);
                }
                else
                {
                    LanguageManager.loadLanguageXML(getApplicationContext());
                    // The locale goes out under the literal extra key "IntentKeys.locale", so
                    // receivers must read that exact string.
                    Intent intnt = new Intent(intent.getAction()).putExtra("IntentKeys.locale", info.locale);
                    sendBroadcast(intnt);
                }
            }
            else
            {
                handleError(intent.getAction(), response);
                return;
            }
        }
        catch (IOException e)
        {
            handleNetworkError(intent);
            return;
        }
        catch (JsonSyntaxException e)
        {
            handleError(intent.getAction(), null);
            return;
        }
    }

    private void loadLanguageContentFromServer(Intent intent)
    {
        Call<String> contentLoaderCall = null;
        if (sUseLocalContent)
        {
            contentLoaderCall = LanguageManager.getMockCopyResult(getApplicationContext());
        }
        else
        {
            contentLoaderCall = RestApiHelper.getRestApiService(this).getContentFile(intent.getStringExtra(KEY_FILE));
        }
        try
        {
            Response<String> response = contentLoaderCall.execute();

            // String.valueOf turns a null body into the text "null", which is not empty. A null
            // body therefore passes this check and is caught as a NullPointerException at toString
            // below. An empty string skips the block, with neither a broadcast nor an error call.
            if (!TextUtils.isEmpty(String.valueOf(response.body())))
            {
                try
                {
                    String xml = response.body().toString();
                    String locale = intent.getStringExtra(KEY_LOCALE);

                    // Saves the downloaded XML under the version and locale taken from content
                    // info before loading it, so the load below uses the new copy.
                    LanguageManager.saveLanguageXML(xml, intent.getStringExtra(KEY_VERSION), locale, getApplicationContext());
                    LanguageManager.loadLanguageXML(getApplicationContext());
                    Intent intnt = new Intent(intent.getAction()).putExtra("IntentKeys.locale", locale);
                    sendBroadcast(intnt);
                }
                catch (IOException|NullPointerException e)
                {
                    handleError(intent.getAction(), null);
                }
            }
        }
        catch (IOException e)
        {
            e.getMessage();
            handleError(intent.getAction(), null);
            return;
        }

    }

}
