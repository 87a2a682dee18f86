package com.galnelor.fnc.entity.response;

/**
 * One slide of the older banner (SlideInfoEntity); nothing reads its fields.
 */
public class SlideInfo {
}
