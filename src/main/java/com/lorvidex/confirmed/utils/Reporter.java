/*
 * Sends exceptions and messages to the error reporter held by the application singleton's
 * component, and builds mParticle events for that component's analytics tracker. reportException
 * drops a few expected failures before reporting, while reportMessage always forwards. Every
 * method is static and holds no state, and each call fetches the reporter or tracker afresh.
 */
package com.lorvidex.confirmed.utils;

import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.Logger;
import com.lorvidex.confirmed.data.constants.ScvError;
import com.lorvidex.confirmed.data.exceptions.ScvException;
import com.lorvidex.confirmed.data.service.thirdPartyIntegrations.AnalyticsTracker;
import com.lorvidex.confirmed.data.service.thirdPartyIntegrations.EventCategory;
import com.lorvidex.confirmed.data.service.thirdPartyIntegrations.EventCategoryMapper;
import com.mparticle.MPEvent;
import com.mparticle.MParticle;

import java.net.ConnectException;
import java.util.Map;

/**
 * Analytics class to report exceptions and messages.
 *
 */
public class Reporter {

    /**
     * Reports an exception to analytics platform.
     *
     * @param t Exception to be reported
     */
    public static void reportException(Throwable t){
        // Reporting is the default and only the two cases below turn it off, so a null t is also
        // reported.
        boolean report = true;
        if (t instanceof ScvException) {
            ScvError scvError = ((ScvException) t).getScvError();
            // These two ScvError values are skipped, and every other ScvError is reported.
            if (scvError == ScvError.INVALID_PASSWORD || scvError == ScvError.ACTIVE_SESSION) {
                report = false;
            }
        } else if (isConnectionError(t)) {
            report = false;
        }

        if (report) {
            // Logs locally before forwarding, so a reported exception shows up in both places.
            Logger.logError("tracked exception", t);
            AdidasApplication.getInstance().getAppComponent().errorReporter().logException(t);
        }
    }

    /**
     * Reports a message to analytics platform.
     *
     * @param msg Message to be reported
     */
    public static void reportMessage(String msg){
        Logger.logDebug(msg);
        AdidasApplication.getInstance().getAppComponent().errorReporter().logMessage(msg);
    }

    /**
     * Looks only one level deep. An IOException whose cause is a ConnectException matches, but a
     * ConnectException wrapped twice does not. Null yields false.
     */
    private static boolean isConnectionError(Throwable throwable) {
        return throwable instanceof ConnectException
                || (throwable != null && throwable.getCause() instanceof ConnectException);
    }

    /**
     * Builds an mParticle event with the given name and the type that EventCategoryMapper derives
     * from category. A null subcategory or duration leaves that field unset on the builder.
     */
    public static void logEvent(String name, EventCategory category, String subcategory,
            Double duration) {
        AnalyticsTracker tracker = AdidasApplication.getInstance().getAppComponent().analyticsTracker();
        MParticle.EventType eventType = EventCategoryMapper.toEventType(category);
        MPEvent.Builder builder = new MPEvent.Builder(name, eventType);
        if (subcategory != null) {
            builder.category(subcategory);
        }
        if (duration != null) {
            builder.duration(duration);
        }
        tracker.logEvent(builder.build());
    }

    /**
     * Works like logEvent, except that the info map goes to the builder's info() before the
     * optional fields are set.
     */
    public static void logEventWithInfo(String name, EventCategory category, Map<String, String> info,
            String subcategory, Double duration) {
        AnalyticsTracker tracker = AdidasApplication.getInstance().getAppComponent().analyticsTracker();
        MParticle.EventType eventType = EventCategoryMapper.toEventType(category);
        MPEvent.Builder builder = new MPEvent.Builder(name, eventType).info(info);
        if (subcategory != null) {
            builder.category(subcategory);
        }
        if (duration != null) {
            builder.duration(duration);
        }
        tracker.logEvent(builder.build());
    }
}
