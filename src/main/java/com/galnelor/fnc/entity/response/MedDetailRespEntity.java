/*
 * Holds a medicine's detail with related articles; the detail sits one level down in MedDetail,
 * which pairs the Goods item with a hint and a list of PrivilegeInfo entries.
 */
package com.galnelor.fnc.entity.response;

import java.io.Serializable;
import java.util.List;

public class MedDetailRespEntity implements Serializable {
    private List<Article> articleList;
    private MedDetail medDetail;

    public List<Article> getArticleList() {
        return articleList;
    }

    public MedDetail getMedDetail() {
        return medDetail;
    }

    /**
     * Implements Serializable itself because a static nested class is not covered by its outer
     * class's marker; each class needs its own.
     */
    public static class MedDetail implements Serializable {
        private String hint;
        private Goods item;
        private List<PrivilegeInfo> privilegeInfos;

        public String getHint() {
            return hint;
        }

        public Goods getItem() {
            return item;
        }

        public List<PrivilegeInfo> getPrivilegeInfos() {
            return privilegeInfos;
        }
    }
}
