/*
 * Wheel adapter that shows an array of items as text, using a fixed item layout and text view id
 * from the app resources.
 */
package com.galnelor.fnc.ui.adapter;

import android.content.Context;

import com.galnelor.fnc.R;
import com.galnelor.fnc.interfaces.adapter.AbstractWheelTextAdapter;

public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {
    // items
    private T items[];

    /**
     * Constructor
     * @param context the current context
     * @param items the items
     */
    public ArrayWheelAdapter(Context context, T items[]) {
        super(context);

        // Cache items
        this.items = items;

        setItemResource(R.layout.wheel_item_text);
        setItemTextResource(R.id.item_name_tv);
    }

    @Override
    protected CharSequence getItemText(int index) {
        // Out-of-range indexes return null; items that are not text use toString, so Integer 7
        // shows as "7".
        if (index >= 0 && index < items.length) {
            T item = items[index];
            if (item instanceof CharSequence) {
                return (CharSequence) item;
            }
            return item.toString();
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }
}
