package com.dorberen.goalreplay.model;

/**
 * One entry of CountryActivity's country list; Gson fills the fields from its JSON.
 */
public class Country {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
