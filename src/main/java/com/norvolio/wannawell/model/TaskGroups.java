/*
 * Holds an id, a name and an isGroup flag read from JSON by Gson.
 */
package com.norvolio.wannawell.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class TaskGroups {

    @Expose
    @SerializedName("isGroup")
    private Boolean isGroup;

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    public Boolean getGroup() {
        return isGroup;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setGroup(Boolean group) {
        isGroup = group;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
