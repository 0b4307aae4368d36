/*
 * Describes when a task may be completed: an id, a TaskCompletionTimeType, after and until strings
 * and a UserInput, each bound to its JSON key for Gson. It only stores values; nothing here
 * compares after with until or checks that either is present for a given type. Both remain
 * unparsed strings.
 */
package com.norvolio.wannawell.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class TaskCompletionTime {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("after")
    private String after;

    @Expose
    @SerializedName("type")
    private TaskCompletionTimeType type;

    @Expose
    @SerializedName("userInput")
    private UserInput userInput;

    @Expose
    @SerializedName("until")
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

    /**
     * Prints all five fields, showing null for any the JSON left out.
     */
    @Override
    public String toString() {
        return "TaskCompletionTime{" + "id='" + id + '\'' +", after='" + after + '\'' +", type=" + type + ", userInput=" + userInput + ", until='" + until + '\'' +'}';
    }
}
