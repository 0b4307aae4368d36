/*
 * Stores a named group of tasks read from JSON with @SerializedName keys and @Expose, and only
 * sets and returns these values.
 */
package com.norvolio.wannawell.model;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class AdditionalTaskGroup {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * Boxed Boolean, so it is null when the key is missing, and unboxing it straight into a
     * boolean would throw NullPointerException.
     */
    @Expose
    @SerializedName("hasMandatoryTask")
    private Boolean hasMandatoryTask;

    /**
     * Filled from the JSON key "children", not "tasks".
     */
    @Expose
    @SerializedName("children")
    private List<Tasks> tasks;

    public Boolean getHasMandatoryTask() {
        return hasMandatoryTask;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<Tasks> getTasks() {
        return tasks;
    }

    public void setHasMandatoryTask(Boolean hasMandatoryTask) {
        this.hasMandatoryTask = hasMandatoryTask;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTasks(List<Tasks> tasks) {
        this.tasks = tasks;
    }
}
