package com.norvolio.wannawell.model;

import androidx.annotation.Keep;

import qb.a_2;
import qb.c_2;

/**
 * status, startDate and finishDate are raw strings with no parsing or checks here, and any of them
 * may be null.
 */
@Keep
public class ProgressValsaRio {

    @a_2
    @c_2("valsaRioId")
    private String valsaRioId;

    @a_2
    @c_2("status")
    private String status;

    @a_2
    @c_2("startDate")
    private String startDate;

    @a_2
    @c_2("finishDate")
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
