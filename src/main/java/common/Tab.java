package common;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One tab of the tab bar: its view (background) holds the title, or the icon, over an underline
 * that marks the selected tab. A tap tells the listener.
 */
public class Tab {
    public TextView text;
    public ImageView icon;
    public View background;
    public TabListener listener;
    public int textColor;
    public int accentColor;
    public int primaryColor;
    public int position;
    public final View underline;

    public Tab(Context context, boolean hasIcons) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        View content = hasIcons ? (icon = new ImageView(context)) : (text = new TextView(context));
        if (text != null) text.setGravity(Gravity.CENTER);
        layout.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        underline = new View(context);
        int height = (int) (3 * context.getResources().getDisplayMetrics().density);
        layout.addView(underline, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        layout.setOnClickListener(v -> listener.selectTab(this));
        background = layout;
    }

    /** Underlines the tab in the accent colour when selected, in the primary colour otherwise. */
    public void setSelected(boolean selected) {
        underline.setBackgroundColor(selected ? accentColor : primaryColor);
    }
}
