/*
 * Describes one schedule slot as text: a date, a time-type id and name, and a status. equals and
 * hashCode use only the date and time-type id, so sets and maps keep just one slot per date and
 * time type, whatever its status.
 */
package com.galnelor.fnc.entity.response;

public class ScheduleInfo {

    private String schDate ;    //日期
    private String schTimeTypeId ;  // 	0785 上午 0786 下午
    private String schTimeType ;    // 上下午
    private String scheduleStatus ; // 0 可预约 1 停诊,号源不足

    public String getSchDate() {
        return schDate;
    }

    public void setSchDate(String schDate) {
        this.schDate = schDate;
    }

    public String getSchTimeTypeId() {
        return schTimeTypeId;
    }

    public void setSchTimeTypeId(String schTimeTypeId) {
        this.schTimeTypeId = schTimeTypeId;
    }

    public String getSchTimeType() {
        return schTimeType;
    }

    public void setSchTimeType(String schTimeType) {
        this.schTimeType = schTimeType;
    }

    public String getScheduleStatus() {
        return scheduleStatus;
    }

    public void setScheduleStatus(String scheduleStatus) {
        this.scheduleStatus = scheduleStatus;
    }

    @Override
    public boolean equals(Object obj) {
        // 判断对象是否为空 是否所属同一对象
        if(null == obj || getClass() != obj.getClass()){
            return false;
        }
        ScheduleInfo meeting = (ScheduleInfo)obj;
        // This line calls equals on this object's own date and time-type id, so both must be
        // non-null on this side. Two slots with the same date and id are equal even if one status
        // is "0" and the other "1".
        return this.getSchDate().equals(meeting.getSchDate()) && this.getSchTimeTypeId().equals(meeting.getSchTimeTypeId());
    }

    @Override
    public int hashCode() {
        // This hashes the same two fields that equals compares, so equal slots always get equal
        // hashes. Objects.hash accepts null fields without throwing.
        return java.util.Objects.hash(schDate, schTimeTypeId);
    }

}
