/*
 * Event payload for an address choice: an int type plus a DeliveryAddr or a MedicineShop. The
 * constructor sets only the type, so both objects stay null until assigned through setters or the
 * public fields.
 */
package com.galnelor.fnc.entity.event;

import com.galnelor.fnc.entity.response.DeliveryAddr;
import com.galnelor.fnc.entity.response.MedicineShop;

public class SelectAddressEvent {
    /**
     * 配送
     */
    public static final int TYPE_DELIVERY = 1;

    public static final int TYPE_MEDICINE = 2;

    private int Type;

    public DeliveryAddr deliveryAddr;

    public MedicineShop medicineShop;

    public SelectAddressEvent(int type) {
        this.Type = type;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        this.Type = type;
    }

    public DeliveryAddr getDeliveryAddr() {
        return deliveryAddr;
    }

    public void setDeliveryAddr(DeliveryAddr deliveryAddr) {
        this.deliveryAddr = deliveryAddr;
    }

    public MedicineShop getMedicineShop() {
        return medicineShop;
    }

    public void setMedicineShop(MedicineShop medicineShop) {
        this.medicineShop = medicineShop;
    }

    /**
     * Declares no values and no IntDef, so it constrains nothing where it is applied.
     */
    public @interface Type {
    }
}
