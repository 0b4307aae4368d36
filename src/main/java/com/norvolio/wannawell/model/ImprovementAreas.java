package com.norvolio.wannawell.model;

import androidx.annotation.Keep;

import qb.a_2;
import qb.c_2;

@Keep
public class ImprovementAreas {

    @a_2
    @c_2("id")
    private String id;

    @a_2
    @c_2("name")
    private String name;

    /**
     * Here goals is a single Goals object, whereas Article keeps a list of them.
     */
    @a_2
    @c_2("goals")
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
