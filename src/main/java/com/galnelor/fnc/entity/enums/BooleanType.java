/*
 * Gson reads and writes these constants as the strings "0" and "1".
 */
package com.galnelor.fnc.entity.enums;

import com.google.gson.annotations.SerializedName;

/**
 * 接口用的 bool 值，0:false 。 1.true
 */

public enum BooleanType {
    @SerializedName("0")
    FALSE,
    @SerializedName("1")
    TRUE
}
