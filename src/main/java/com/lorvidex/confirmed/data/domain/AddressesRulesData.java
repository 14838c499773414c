package com.lorvidex.confirmed.data.domain;

/**
 * The address rules of a country (getAddressesRules). Nothing reads their fields yet.
 */
public class AddressesRulesData
{
}
