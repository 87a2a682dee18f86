package com.galnelor.fnc.entity.response;

/**
 * Answer to whether a registration was rated (searchEval); only the envelope is read.
 */
public class SearchEvalRespEntity extends BaseResponseEntity {
}
