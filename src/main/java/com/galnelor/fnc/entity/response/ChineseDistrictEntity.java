package com.galnelor.fnc.entity.response;

/**
 * Answer of the older API with the districts (chineseDistrict); nothing reads more than the envelope.
 */
public class ChineseDistrictEntity extends BaseResponseEntity {
}
