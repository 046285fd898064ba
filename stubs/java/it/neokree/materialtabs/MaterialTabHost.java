// Stand-in for it.neokree's MaterialTabHost: a bar showing the tabs added to f, one marked selected.
package it.neokree.materialtabs;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import common.Tab;

public class MaterialTabHost extends LinearLayout {
    /** Primary (tab background), accent (selection mark), text and icon colours. */
    public int b = 0xFF3F51B5;
    public int c_3 = 0xFFFF4081;
    public int d = Color.WHITE;
    public int e = Color.WHITE;
    /** hasIcons: tabs show icons instead of text. */
    public boolean g;
    /** scrollable: set by the caller for many tabs; this bar gives every tab an equal width. */
    public boolean j;
    /** The tabs; adding one shows its view in the bar, and the first added starts selected. */
    public final List<Tab> f = new ArrayList<Tab>() {
        @Override
        public boolean add(Tab tab) {
            tab.setSelected(isEmpty());
            addView(tab.background, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            return super.add(tab);
        }
    };

    public MaterialTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSelectedNavigationItem(int position) {
        for (Tab tab : f) tab.setSelected(tab == f.get(position));
    }
}
