/*
 * Wraps a single PreInfosItem that holds the patient's earlier pre-visit answers as lists. Allergy
 * entries are objects with content and time, while past history and duration are plain strings.
 * Getters hand back the stored ArrayList objects, so callers share them and do not get copies.
 */
package com.galnelor.fnc.entity.response;

import java.io.Serializable;
import java.util.ArrayList;

public class QuestionPreInfoRespEntity {


    /**
     * preInfos : {"allergicHistory":[{"infoContent":"花生","time":"2017-09-18 16:39:55"}],"pastMedicalHistory":["感冒","感冒"],"duration":["半年","半年"]}
     */

    private PreInfosItem preInfos;

    /**
     * Null until set, so check it before reading any of the lists.
     */
    public PreInfosItem getPreInfos() {
        return preInfos;
    }

    public void setPreInfos(PreInfosItem preInfos) {
        this.preInfos = preInfos;
    }

    /**
     * Each list may be null on its own when that item was not supplied.
     */
    public static class PreInfosItem {
        private ArrayList<AllergicHistoryItem> allergicHistory;
        /**
         * ArrayList keeps repeated entries, so the same text can appear more than once and is not
         * merged.
         */
        private ArrayList<String> pastMedicalHistory;
        private ArrayList<String> duration;

        /**
         * Returns the stored ArrayList itself, so changes made through it alter this object.
         */
        public ArrayList<String> getDuration() {
            return duration;
        }

        public void setDuration(ArrayList<String> duration) {
            this.duration = duration;
        }

        public ArrayList<String> getPastMedicalHistory() {
            return pastMedicalHistory;
        }

        public void setPastMedicalHistory(ArrayList<String> pastMedicalHistory) {
            this.pastMedicalHistory = pastMedicalHistory;
        }

        public ArrayList<AllergicHistoryItem> getAllergicHistory() {
            return allergicHistory;
        }

        public void setAllergicHistory(ArrayList<AllergicHistoryItem> allergicHistory) {
            this.allergicHistory = allergicHistory;
        }

        /**
         * Implements Serializable, so a single allergy entry can go through Java serialization.
         */
        public static class AllergicHistoryItem implements Serializable {
            /**
             * infoContent : 花生
             * time : 2017-09-18 16:39:55
             */

            private String infoContent;
            /**
             * The time is kept as text and is never parsed or checked.
             */
            private String time;

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getInfoContent() {
                return infoContent;
            }

            public void setInfoContent(String infoContent) {
                this.infoContent = infoContent;
            }
        }
    }
}
