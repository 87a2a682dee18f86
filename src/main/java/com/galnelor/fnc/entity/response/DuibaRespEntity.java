package com.galnelor.fnc.entity.response;

/**
 * Answer of the older API's credits-shop link (dui8); no built caller reads more than the envelope.
 */
public class DuibaRespEntity extends BaseResponseEntity {
}
