package com.galnelor.fnc.entity.response;

/**
 * An error body of the older API: the same two envelope fields, resultId and resultType.
 */
public class HttpExceptionEntity extends BaseResponseEntity {
}
