/*
 * Keeps an improvement area's id, name and one Goals object, holding values only through getters
 * and setters; being Serializable lets an Article that holds it be serialized.
 */
package com.norvolio.wannawell.model;

import androidx.annotation.Keep;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class ImprovementAreas implements Serializable {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * One Goals object, not a list.
     */
    @Expose
    @SerializedName("goals")
    private Goals goals;

    public Goals getGoals() {
        return goals;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setGoals(Goals goals) {
        this.goals = goals;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
