/*
 * Holds a plain list of Dict entries with no result envelope.
 */
package com.galnelor.fnc.entity.response;

import java.util.List;

public class DictInfoRespEntity {
    private List<Dict> dictList;

    public List<Dict> getDictList() {
        return dictList;
    }
}
