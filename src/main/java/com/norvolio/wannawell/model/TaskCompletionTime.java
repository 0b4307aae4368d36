package com.norvolio.wannawell.model;

import androidx.annotation.Keep;

import qb.a_2;
import qb.c_2;

/**
 * after and until stay unparsed strings, and type may be null. Nothing here checks that after
 * comes before until or that the filled fields suit the chosen type.
 */
@Keep
public class TaskCompletionTime {

    @a_2
    @c_2("id")
    private String id;

    @a_2
    @c_2("after")
    private String after;

    @a_2
    @c_2("type")
    private TaskCompletionTimeType type;

    @a_2
    @c_2("userInput")
    private UserInput userInput;

    @a_2
    @c_2("until")
    private String until;

    public String getAfter() {
        return after;
    }

    public String getId() {
        return id;
    }

    public TaskCompletionTimeType getType() {
        return type;
    }

    public String getUntil() {
        return until;
    }

    public UserInput getUserInput() {
        return userInput;
    }

    public void setAfter(String after) {
        this.after = after;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(TaskCompletionTimeType type) {
        this.type = type;
    }

    public void setUntil(String until) {
        this.until = until;
    }

    public void setUserInput(UserInput userInput) {
        this.userInput = userInput;
    }

    @Override
    public String toString() {
        return "TaskCompletionTime{" + "id='" + id + '\'' +", after='" + after + '\'' +", type=" + type + ", userInput=" + userInput + ", until='" + until + '\'' +'}';
    }
}
