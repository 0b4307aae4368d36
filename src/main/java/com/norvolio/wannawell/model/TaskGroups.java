package com.norvolio.wannawell.model;

import androidx.annotation.Keep;

import qb.a_2;
import qb.c_2;

@Keep
public class TaskGroups {

    @a_2
    @c_2("isGroup")
    private Boolean isGroup;

    @a_2
    @c_2("id")
    private String id;

    @a_2
    @c_2("name")
    private String name;

    /**
     * isGroup is read and written through getGroup and setGroup. The Boolean may be null, so
     * unboxing it can throw.
     */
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
