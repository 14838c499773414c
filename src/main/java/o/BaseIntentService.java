package o;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

/**
 * Base of the older API services (data/api/services): each request is an Intent whose action names
 * the call, run one at a time on the service's worker thread. Results and errors go out as
 * in-process broadcasts (LocalBroadcastManager), where the pages' ActionReceivers listen.
 */
public abstract class BaseIntentService extends IntentService {

    public BaseIntentService(String name) {
        super(name);
    }

    protected static void startService(Context context, Class<?> serviceClass, String action) {
        startService(context, serviceClass, action, null);
    }

    protected static void startService(Context context, Class<?> serviceClass, String action, Bundle extras) {
        Intent intent = new Intent(context, serviceClass);
        intent.setAction(action);
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startService(intent);
    }

    @Override
    public void sendBroadcast(Intent intent) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * The request could not reach the server: an error broadcast for its action, with no HTTP code.
     */
    protected void handleNetworkError(Intent request) {
        Intent intent = new Intent(Broadcast.ACTION_ERROR);
        intent.putExtra(Broadcast.EXTRA_ACTION, request.getAction());
        sendBroadcast(intent);
    }
}
