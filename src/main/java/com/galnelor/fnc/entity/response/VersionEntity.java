package com.galnelor.fnc.entity.response;

/**
 * Answer of the older API with the app version (version); nothing reads more than the envelope.
 */
public class VersionEntity extends BaseResponseEntity {
}
