/*
 * A medicine's flow, name, code, maker and spec, filled through setters. Only flow and name have
 * getters, so code, factoryName and spec leave the object only when its private fields are read
 * directly, such as by a field-based serializer.
 */
package com.galnelor.fnc.entity.response;

public class MedicineEntity {
    private String flow;
    private String name;
    private String code;
    private String factoryName;
    private String spec;

    public String getFlow() {
        return flow;
    }

    public void setFlow(String flow) {
        this.flow = flow;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setFactoryName(String factoryName) {
        this.factoryName = factoryName;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }
}
