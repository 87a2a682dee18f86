package com.galnelor.fnc.entity.response;

/**
 * The charge of a payment (RegisterPayInfoEntity); the presenters pass it on, nothing reads its fields.
 */
public class PxxCharge {
}
