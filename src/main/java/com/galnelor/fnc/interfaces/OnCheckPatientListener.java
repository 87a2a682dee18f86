/*
 * Callback that reports whether a PatientLink is now checked, passing the flag together with that
 * patient.
 */
package com.galnelor.fnc.interfaces;

import com.galnelor.fnc.entity.response.PatientLink;

public interface OnCheckPatientListener {

    void check(boolean isCheck, PatientLink patient);
}
