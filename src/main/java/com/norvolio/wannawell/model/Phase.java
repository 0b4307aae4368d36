package com.norvolio.wannawell.model;

import androidx.annotation.Keep;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One phase of a countdown timeframe; startsAfter stays an unparsed string of hours. Each field is null when its key is absent from the JSON.
 */
@Keep
public class Phase implements Serializable {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("startsAfter")
    private String startsAfter;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getStartsAfter() {
        return startsAfter;
    }
}
