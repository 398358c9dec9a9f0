/*
 * Stand-in for LinkagePicker (cn.qqtheme.framework.picker.LinkagePicker): a dialog with an optional
 * header view over two or three linked wheels (Android NumberPickers); each column's values come from
 * the DataProvider for the columns to its left, with the column's label appended.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public class LinkagePicker<T extends LinkagePicker.Item> {
    private final Dialog dialog;
    private final LinearLayout root;
    private final LinearLayout columns;
    private final DataProvider provider;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private final String[] labels = {"", "", ""};
    private final List<List<String>> data = new ArrayList<>();

    public interface DataProvider {
        boolean isOnlyTwo();

        List<String> provideFirstData();

        List<String> provideSecondData(int firstIndex);

        List<String> provideThirdData(int firstIndex, int secondIndex);
    }

    public static class Item {
        private final String name;

        Item(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    public LinkagePicker(Activity activity, DataProvider provider) {
        this.provider = provider;
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        columns = new LinearLayout(activity);
        columns.setGravity(Gravity.CENTER);
        for (int i = 0; i < wheels.length; i++) {
            final int column = i;
            wheels[i] = new NumberPicker(activity);
            wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    refresh(column + 1);
                }
            });
            columns.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            data.add(new ArrayList<String>());
        }
        root.addView(columns);
        dialog.setContentView(root);
    }

    private void refresh(int fromColumn) {
        for (int i = fromColumn; i < wheels.length; i++) {
            List<String> values;
            if (i == 0) {
                values = provider.provideFirstData();
            } else if (i == 1) {
                values = provider.provideSecondData(wheels[0].getValue());
            } else {
                values = provider.isOnlyTwo() ? new ArrayList<String>() : provider.provideThirdData(wheels[0].getValue(), wheels[1].getValue());
            }
            data.set(i, values);
            wheels[i].setVisibility(values.isEmpty() ? View.GONE : View.VISIBLE);
            wheels[i].setDisplayedValues(null);
            wheels[i].setMinValue(0);
            wheels[i].setMaxValue(Math.max(0, values.size() - 1));
            if (!values.isEmpty()) {
                String[] shown = new String[values.size()];
                for (int j = 0; j < shown.length; j++) {
                    shown[j] = values.get(j) + labels[i].trim();
                }
                wheels[i].setDisplayedValues(shown);
            }
        }
    }

    public ViewGroup getRootView() {
        return root;
    }

    public void setHeaderView(View header) {
        root.addView(header, 0);
    }

    public void setLabel(String first, String second, String third) {
        labels[0] = first;
        labels[1] = second;
        labels[2] = third;
    }

    public void setSelectedIndex(int first, int second, int third) {
        refresh(0);
        wheels[0].setValue(first);
        refresh(1);
        wheels[1].setValue(second);
        refresh(2);
        wheels[2].setValue(third);
    }

    public int getSelectedFirstIndex() {
        return wheels[0].getValue();
    }

    public int getSelectedSecondIndex() {
        return wheels[1].getValue();
    }

    public int getSelectedThirdIndex() {
        return wheels[2].getValue();
    }

    public Item getSelectedFirstItem() {
        return new Item(data.get(0).get(getSelectedFirstIndex()));
    }

    public Item getSelectedSecondItem() {
        return new Item(data.get(1).get(getSelectedSecondIndex()));
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void setContentPadding(int horizontal, int vertical) {
        columns.setPadding(horizontal, vertical, horizontal, vertical);
    }

    public void setColumnWeight(float first, float second, float third) {
        float[] weights = {first, second, third};
        for (int i = 0; i < wheels.length; i++) {
            ((LinearLayout.LayoutParams) wheels[i].getLayoutParams()).weight = weights[i];
        }
    }

    /**
     * Text padding, text size, colours, the top line colour and the divider are ignored by this
     * stub and change nothing on screen, unlike the library's picker, which applies them to its
     * wheels.
     */
    public void setTextPadding(int padding) {
    }

    public void setTextSize(int size) {
    }

    public void setTextColor(int color) {
    }

    public void setLabelTextColor(int color) {
    }

    public void setTopLineColor(int color) {
    }

    public void setDividerVisible(boolean visible) {
    }

    public void show() {
        if (data.get(0).isEmpty()) {
            refresh(0);
        }
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
