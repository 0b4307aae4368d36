/*
 * Carries progress in one challenge: its id, a percentage, the day count and active day, finished
 * and total task counts, a start date, per-task top-level progress entries and a status. Accessors
 * just store and return values, except that getChallengeId never returns null. The counters are
 * boxed Integers, so any key missing from the JSON leaves them null rather than zero, and unboxing
 * one then throws NullPointerException.
 */
package com.norvolio.wannawell.model;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class ProgressModel {

    @Expose
    @SerializedName("challengeId")
    private String challengeId;

    /**
     * Nothing ties this to finishedTaskCount and totalTaskCount: with 3 of 4 tasks done it holds
     * whatever percentage the JSON sent, not a computed 75.
     */
    @Expose
    @SerializedName("progressPercentage")
    private Integer progressPercentage;

    @Expose
    @SerializedName("challengeDays")
    private Integer challengeDays;

    @Expose
    @SerializedName("activeDay")
    private Integer activeDay;

    @Expose
    @SerializedName("finishedTaskCount")
    private Integer finishedTaskCount;

    @Expose
    @SerializedName("totalTaskCount")
    private Integer totalTaskCount;

    @Expose
    @SerializedName("startDate")
    private String startDate;

    @Expose
    @SerializedName("topLevel")
    private List<TopLevelTaskProgress> topLevel;

    @Expose
    @SerializedName("status")
    private String status;

    public Integer getActiveDay() {
        return activeDay;
    }

    public Integer getChallengeDays() {
        return challengeDays;
    }

    @NonNull
    public String getChallengeId() {
        return challengeId == null ? "" : challengeId;
    }

    public Integer getFinishedTaskCount() {
        return finishedTaskCount;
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

    public List<TopLevelTaskProgress> getTopLevel() {
        return topLevel;
    }

    public Integer getTotalTaskCount() {
        return totalTaskCount;
    }

    public void setActiveDay(Integer activeDay) {
        this.activeDay = activeDay;
    }

    public void setChallengeDays(Integer challengeDays) {
        this.challengeDays = challengeDays;
    }

    public void setChallengeId(String challengeId) {
        this.challengeId = challengeId;
    }

    public void setFinishedTaskCount(Integer finishedTaskCount) {
        this.finishedTaskCount = finishedTaskCount;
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

    public void setTopLevel(List<TopLevelTaskProgress> topLevel) {
        this.topLevel = topLevel;
    }

    public void setTotalTaskCount(Integer totalTaskCount) {
        this.totalTaskCount = totalTaskCount;
    }

    /**
     * Uses the raw field, not getChallengeId, so an unset id prints as challengeId='null'; each
     * field goes on its own line to keep long logs readable.
     */
    @NonNull
    @Override
    public String toString() {
        return "ProgressModel{" + "\nchallengeId='" + challengeId + '\'' + "\n, progressPercentage=" + progressPercentage + "\n, challengeDays=" + challengeDays + "\n, activeDay=" + activeDay + "\n, finishedTaskCount=" + finishedTaskCount + "\n, totalTaskCount=" + totalTaskCount + "\n, startDate='" + startDate + '\'' + "\n, topLevel=" + topLevel + "\n, status='" + status + '\'' + "\n}";
    }
}
