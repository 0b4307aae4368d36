/*
 * Carries a question together with its list of time frames and an id, which Gson fills from the
 * matching JSON keys. The getters and setters pass references through unchanged, so the list is
 * null when its key is absent, and any edit to it is shared.
 */
package com.norvolio.wannawell.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class TimeFrameRecommendation {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("timeFrames")
    private List<TimeFrame> timeFrames;

    @Expose
    @SerializedName("question")
    private String question;

    public String getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public List<TimeFrame> getTimeFrames() {
        return timeFrames;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setTimeFrames(List<TimeFrame> timeFrames) {
        this.timeFrames = timeFrames;
    }
}
