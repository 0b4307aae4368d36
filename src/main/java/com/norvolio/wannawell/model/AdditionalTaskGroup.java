package com.norvolio.wannawell.model;

import androidx.annotation.Keep;

import java.util.List;

import qb.a_2;
import qb.c_2;

@Keep
public class AdditionalTaskGroup {

    @a_2
    @c_2("id")
    private String id;

    @a_2
    @c_2("name")
    private String name;

    /**
     * hasMandatoryTask is a Boolean wrapper and may be null, and unboxing a null throws
     * NullPointerException.
     */
    @a_2
    @c_2("hasMandatoryTask")
    private Boolean hasMandatoryTask;

    /**
     * The field is named tasks while its annotation holds "children"; keep that string if the
     * field is renamed.
     */
    @a_2
    @c_2("children")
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
