/*
 * Pairs an id with a status and start and finish dates, bound to JSON keys by @SerializedName and
 * @Expose. The dates and status are raw strings with no parsing or checks, and finishDate is null
 * whenever the JSON omits it. It has no toString override, so logging it shows only the default
 * class name and hash code.
 */
package com.norvolio.wannawell.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class ProgressValsaRio {

    @Expose
    @SerializedName("valsaRioId")
    private String valsaRioId;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("startDate")
    private String startDate;

    @Expose
    @SerializedName("finishDate")
    private String finishDate;

    public String getFinishDate() {
        return finishDate;
    }

    public String getValsaRioId() {
        return valsaRioId;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStatus() {
        return status;
    }

    public void setFinishDate(String finishDate) {
        this.finishDate = finishDate;
    }

    public void setValsaRioId(String valsaRioId) {
        this.valsaRioId = valsaRioId;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
