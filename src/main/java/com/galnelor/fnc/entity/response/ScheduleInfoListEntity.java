package com.galnelor.fnc.entity.response;

import java.util.List;

/**
 * A doctor's schedules between two dates (scheduleList).
 */
public class ScheduleInfoListEntity extends BaseResponseEntity {

    private List<ScheduleInfo> scheduleList;

    public List<ScheduleInfo> getScheduleList() {
        return scheduleList;
    }
}
