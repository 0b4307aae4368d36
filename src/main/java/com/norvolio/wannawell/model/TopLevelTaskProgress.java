/*
 * Holds a task's top-level progress as Gson reads it from five JSON keys. Every value is stored as
 * given, with no date parsing or range check on the percentage, and a getter returns null for any
 * key the JSON leaves out. toString lays the fields out over several lines for logging.
 */
package com.norvolio.wannawell.model;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class TopLevelTaskProgress {

    @Expose
    @SerializedName("activeTimeFrameStatus")
    private String activeTimeFrameStatus;

    @Expose
    @SerializedName("startDate")
    private String startDate;

    @Expose
    @SerializedName("status")
    private String status;

    /**
     * Boxed Integer, so a missing key reads as null rather than 0; unboxing it in a caller without
     * a check throws NullPointerException.
     */
    @Expose
    @SerializedName("progressPercentage")
    private Integer progressPercentage;

    @Expose
    @SerializedName("taskId")
    private String taskId;

    public TopLevelTaskProgress() {
    }

    public String getActiveTimeFrameStatus() {
        return activeTimeFrameStatus;
    }

    public Integer getProgressPercentage() {
        return progressPercentage;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStatus() {
        return status;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setActiveTimeFrameStatus(String activeTimeFrameStatus) {
        this.activeTimeFrameStatus = activeTimeFrameStatus;
    }

    public void setProgressPercentage(Integer progressPercentage) {
        this.progressPercentage = progressPercentage;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    /**
     * Each field goes on its own line, with its separating comma at the start of that line. String
     * values sit inside single quotes, so an absent status prints as status='null'.
     */
    @NonNull
    @Override
    public String toString() {
        return "TopLevelTaskProgress{\n" +
                "activeTimeFrameStatus='" + activeTimeFrameStatus + "'\n" +
                ", startDate='" + startDate + "'\n" +
                ", status='" + status + "'\n" +
                ", progressPercentage=" + progressPercentage + "\n" +
                ", taskId='" + taskId + "'\n" +
                '}';
    }
}
