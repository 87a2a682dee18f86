/*
 * Response wrapper carrying one HealthRecord in hrInfo, which is null until set.
 */
package com.galnelor.fnc.entity.response;

/**
 * 描述：健康档案的返回实体类
 */
public class HealthRecordEntity extends BaseResponseEntity {

    private HealthRecord hrInfo;

    public HealthRecord getHrInfo() {
        return hrInfo;
    }

    public void setHrInfo(HealthRecord hrInfo) {
        this.hrInfo = hrInfo;
    }
}
