package com.galnelor.fnc.entity.response;

/**
 * Answer of the older API with dictionary entries (dictInfo); nothing reads more than the envelope.
 */
public class DictInfoEntity extends BaseResponseEntity {
}
