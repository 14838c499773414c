package com.lorvidex.connect.model;

import o.lD;

/**
 * Public fields with no constructor, so both stay null until assigned.
 */
@SuppressWarnings({"SameParameterValue", "MismatchedReadAndWriteOfArray"})
public class ConditionCodeParameter {

    @lD(a = "name")
    public String name;

    @lD(a = "value")
    public String value;
}
