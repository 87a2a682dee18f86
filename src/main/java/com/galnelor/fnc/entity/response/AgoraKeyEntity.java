/*
 * Holds one dynamic key string; it stays null until setDynamicKey stores it, and getDynamicKey
 * returns it unchanged.
 */
package com.galnelor.fnc.entity.response;

public class AgoraKeyEntity extends BaseResponseEntity {

    /**
     * dynamicKey : <AGORA_DYNAMIC_KEY>
     */

    private String dynamicKey;

    public String getDynamicKey() {
        return dynamicKey;
    }

    public void setDynamicKey(String dynamicKey) {
        this.dynamicKey = dynamicKey;
    }
}
