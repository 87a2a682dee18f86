package com.galnelor.fnc.entity.request;

/**
 * A medicine search of the older API (medSearch); no built caller fills it.
 */
public class MedSearchParms {
}
