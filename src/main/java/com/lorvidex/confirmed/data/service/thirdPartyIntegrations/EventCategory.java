/*
 * Event kinds that EventCategoryMapper turns into mParticle event types.
 */
package com.lorvidex.confirmed.data.service.thirdPartyIntegrations;

public enum EventCategory {
    Unknown,
    Navigation,
    Location,
    Search,
    Transaction,
    UserContent,
    UserPreference,
    Social,

    Other;
}
