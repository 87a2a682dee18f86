/*
 * Groups three parts read together: a department, a medical record and a linked patient, each a
 * nested static class. Every nested class implements Serializable on its own, since the outer
 * class's marker does not cover them, so the whole object can be serialized.
 */
package com.galnelor.fnc.entity.response;

import java.io.Serializable;

public class OrderReviewInfoRespEntity implements Serializable {
    private DepInfo depInfo;
    private MrInfo mrInfo;
    private PatientLinkInfo patientLinkInfo;

    public DepInfo getDepInfo() {
        return depInfo;
    }

    public MrInfo getMrInfo() {
        return mrInfo;
    }

    public PatientLinkInfo getPatientLinkInfo() {
        return patientLinkInfo;
    }

    /**
     * The department's id and name.
     */
    public static class DepInfo implements Serializable {
        private String deptFlow;
        private String deptName;

        public String getDeptFlow() {
            return deptFlow;
        }

        public String getDeptName() {
            return deptName;
        }
    }

    /**
     * A medical record's id with its diagnosis and hospital name, all strings.
     */
    public static class MrInfo implements Serializable {
        private String diagnosis;
        private String hospital;
        private String mrFlow;

        public String getDiagnosis() {
            return diagnosis;
        }

        public String getHospital() {
            return hospital;
        }

        public String getMrFlow() {
            return mrFlow;
        }
    }

    public static class PatientLinkInfo implements Serializable {
        /**
         * age is a string, not a number, so it arrives and stays as text.
         */
        private String age;
        private String name;
        private String patientLinkFlow;
        private String sexName;

        public String getAge() {
            return age;
        }

        public String getName() {
            return name;
        }

        public String getPatientLinkFlow() {
            return patientLinkFlow;
        }

        public String getSexName() {
            return sexName;
        }
    }
}
