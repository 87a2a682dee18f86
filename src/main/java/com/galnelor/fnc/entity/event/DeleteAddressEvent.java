/*
 * Event payload about a delivery address, carrying the address, a Boolean isDelete flag, or both,
 * depending on the constructor used. Fields a constructor does not set stay null, and getIsDelete
 * returns a boxed Boolean that throws if unboxed while null.
 */
package com.galnelor.fnc.entity.event;

import com.galnelor.fnc.entity.response.DeliveryAddr;

public class DeleteAddressEvent {
    private Boolean isDelete;
    private DeliveryAddr addr;

    public DeleteAddressEvent(Boolean isDelete) {
        this.isDelete = isDelete;
    }

    public DeleteAddressEvent(DeliveryAddr addr) {
        this.addr = addr;
    }

    public DeleteAddressEvent(DeliveryAddr addr, Boolean isDelete) {
        this.addr = addr;
        this.isDelete = isDelete;
    }

    public Boolean getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(Boolean delete) {
        isDelete = delete;
    }

    public DeliveryAddr getAddr() {
        return addr;
    }

    public void setAddr(DeliveryAddr addr) {
        this.addr = addr;
    }
}
