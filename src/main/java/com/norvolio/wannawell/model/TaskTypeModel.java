/*
 * Reads a task type as an id and a name; getType turns the id into the nested TaskType enum by
 * exact match on each constant's code, while fromCode does a similar lookup that ignores case.
 */
package com.norvolio.wannawell.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class TaskTypeModel {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Case-sensitive: id "Tracker" gives Tracker, but "tracker" or a null id gives null, since
     * String.equals is false for both.
     */
    public TaskType getType() {
        if (TaskType.CountDown.code.equals(id)) {
            return TaskType.CountDown;
        } else if (TaskType.Directive.code.equals(id)) {
            return TaskType.Directive;
        } else if (TaskType.Tracker.code.equals(id)) {
            return TaskType.Tracker;
        } else if (TaskType.CustomCountdown.code.equals(id)) {
            return TaskType.CustomCountdown;
        }
        return null;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "TaskTypeModel{" + "id='" + id + '\'' + ", name='" + name + '\'' +'}';
    }

    public enum TaskType {
        CountDown("Countdown"), CustomCountdown("CustomCountdown"), Directive("Directive"), Tracker("Tracker");

        public final String code;

        TaskType(String action) {
            code = action;
        }

        /**
         * Walks values() in declaration order and returns the first code matching while ignoring
         * case, so "countdown" gives CountDown; no match or a null argument returns null, because
         * equalsIgnoreCase(null) is false.
         */
        public static TaskType fromCode(String code) {
            TaskType[] types = values();
            int count = types.length;

            for (int i = 0; i < count; ++i) {
                TaskType taskType = types[i];

                if (taskType.code.equalsIgnoreCase(code)) {
                    return taskType;
                }
            }
            return null;
        }
    }
}
