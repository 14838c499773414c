/*
 * Converts the app's EventCategory into mParticle's EventType, so callers can name categories
 * without using the mParticle enum directly.
 */
package com.lorvidex.confirmed.data.service.thirdPartyIntegrations;

import com.mparticle.MParticle;

public class EventCategoryMapper {

    /**
     * Each constant maps to the mParticle type of the same name. A null category throws
     * NullPointerException at the switch, because switching on a null enum does.
     */
    public static MParticle.EventType toEventType(EventCategory category) {

        MParticle.EventType eventType;
        switch (category) {
            case Unknown:
                eventType = MParticle.EventType.Unknown;
                break;
            case Navigation:
                eventType = MParticle.EventType.Navigation;
                break;
            case Location:
                eventType = MParticle.EventType.Location;
                break;
            case Search:
                eventType = MParticle.EventType.Search;
                break;
            case Transaction:
                eventType = MParticle.EventType.Transaction;
                break;
            case UserContent:
                eventType = MParticle.EventType.UserContent;
                break;
            case UserPreference:
                eventType = MParticle.EventType.UserPreference;
                break;
            case Social:
                eventType = MParticle.EventType.Social;
                break;
            case Other:
                eventType = MParticle.EventType.Other;
                break;
            // Reached only by a constant added to EventCategory without a matching case here; such
            // a constant maps to Other.
            default:
                eventType = MParticle.EventType.Other;
                break;
        }

        return eventType;
    }
}
