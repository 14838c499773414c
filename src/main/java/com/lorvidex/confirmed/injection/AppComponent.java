/*
 * Declares the application's dependency graph: provision methods that hand out shared objects such
 * as key-value storage, Gson, the captcha repository, the model store, analytics, error reporting
 * and location tracking, plus members-injection methods for objects built outside the graph. It
 * extends AndroidInjector for the application class, so the component also injects the application
 * itself. Callers get the component from the nested builder. They then either pull objects through
 * the provision methods or pass an existing instance to the matching inject overload to fill its
 * injected fields.
 */
package com.lorvidex.confirmed.injection;

import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.SocketCommandSingle;
import com.lorvidex.confirmed.data.captcha.CaptchaRepository;
import com.lorvidex.confirmed.data.location.LocationTracker;
import com.lorvidex.confirmed.data.models.AccountModel;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.models.EventModel;
import com.lorvidex.confirmed.data.models.EventSession;
import com.lorvidex.confirmed.data.service.thirdPartyIntegrations.AnalyticsTracker;
import com.lorvidex.confirmed.data.service.thirdPartyIntegrations.ErrorReporter;
import com.lorvidex.confirmed.data.service.thirdPartyIntegrations.pushNotifications.PushIntentReceiver;
import com.lorvidex.confirmed.data.socket.ClaimUpdateHandler;
import com.lorvidex.confirmed.data.socket.ClientIdentifyHandler;
import com.lorvidex.confirmed.data.socket.ReleaseOpenHandler;
import com.lorvidex.confirmed.data.socket.SocketEventHandler;
import com.lorvidex.confirmed.data.socket.SocketJsonMessageHandler;
import com.lorvidex.confirmed.data.socket.SocketMessageHandler;
import com.lorvidex.confirmed.data.socket.SocketSyncMessageHandler;
import com.lorvidex.confirmed.data.socket.SyncMessageHandler;
import com.lorvidex.confirmed.ui.common.AdidasButton;
import com.lorvidex.confirmed.ui.common.AdidasCheckBox;
import com.lorvidex.confirmed.ui.common.AdidasEditText;
import com.lorvidex.confirmed.ui.common.AdidasTextView;
import com.lorvidex.confirmed.ui.dialog.rate.RatePresenter;
import com.lorvidex.confirmed.ui.error_screens.ErrorLayout;
import com.lorvidex.confirmed.ui.event_details.EventDetailsPresenter2;
import com.lorvidex.confirmed.ui.events_list.ReleaseEventRecyclerItem;
import com.lorvidex.confirmed.ui.notifications.NoNotificationsRecyclerItem;
import com.lorvidex.confirmed.ui.notifications.NotificationRecyclerItem;
import com.lorvidex.confirmed.utils.prefs.KeyValueStore;
import com.google.gson.Gson;

import dagger.android.AndroidInjector;

public interface AppComponent extends AndroidInjector<AdidasApplication> {

    /**
     * Each provision method returns whatever binding the graph holds for its type. Whether
     * repeated calls return one shared object or a new one depends on how that type is bound, not
     * on this declaration.
     */
    LocalStrings localStrings();

    KeyValueStore keyValueStore();
    Gson gson();
    CaptchaRepository captchaRepository();

    AppModel modelStore();
    AnalyticsTracker analyticsTracker();
    ErrorReporter errorReporter();
    LocationTracker locationTracker();

    // members injection for objects that are created outside of the graph
    void inject(SocketCommandSingle instance);
    /**
     * Dagger picks an inject overload by the argument's static type and fills only the injectable
     * members of that type and its supertypes. Fields declared in a subclass passed through one of
     * these overloads stay unset.
     */
    void inject(ClaimUpdateHandler instance);
    void inject(SocketEventHandler instance);
    void inject(ReleaseOpenHandler instance);
    void inject(SocketJsonMessageHandler instance);
    void inject(SocketMessageHandler instance);
    void inject(SocketSyncMessageHandler instance);
    void inject(ClientIdentifyHandler instance);
    void inject(SyncMessageHandler instance);
    void inject(AccountModel instance);
    void inject(EventModel instance);
    void inject(EventSession instance);
    void inject(PushIntentReceiver instance);
    void inject(AdidasButton instance);
    void inject(AdidasCheckBox instance);
    void inject(AdidasEditText instance);
    void inject(AdidasTextView instance);
    void inject(RatePresenter instance);
    void inject(ErrorLayout instance);
    void inject(EventDetailsPresenter2 instance);
    void inject(ReleaseEventRecyclerItem instance);
    void inject(NoNotificationsRecyclerItem instance);
    void inject(NotificationRecyclerItem instance);

    /**
     * Overriding build() with AppComponent as the return type gives the caller the provision and
     * inject methods above without a cast. The application instance is supplied through the
     * inherited seedInstance before build() runs.
     */
    abstract class AppComponentBuilder extends AndroidInjector.Builder<AdidasApplication> {
        @Override
        public abstract AppComponent build();
    }
}
