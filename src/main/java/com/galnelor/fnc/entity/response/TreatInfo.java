/*
 * Declares an empty type with no fields, methods or declared supertype.
 */
package com.galnelor.fnc.entity.response;

public class TreatInfo {
}
