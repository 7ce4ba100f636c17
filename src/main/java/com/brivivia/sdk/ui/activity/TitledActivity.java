package com.brivivia.sdk.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brivivia.framework.base.BaseActivity;
import com.quaderio.suqu.R;

/** An SDK screen: a title bar with its title and a back control, above the screen's content. */
public abstract class TitledActivity extends BaseActivity {
    /**
     * Both fields are null until showTitled runs. Subclasses must call it before addLine, addEntry
     * or adding a fragment to content.
     */
    protected FrameLayout content;
    protected LinearLayout lines;

    /** Shows the title bar and an empty content area below it. */
    protected void showTitled(String title) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // attachToRoot is false so the bar's layout params are read from root's type but the bar
        // is added by addView below.
        View bar = getLayoutInflater().inflate(R.layout.ppx_view_title_bar, root, false);
        ((TextView) bar.findViewById(R.id.tv_titlebar_name)).setText(title);
        bar.findViewById(R.id.btn_titlebar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        root.addView(bar);
        content = new FrameLayout(this);
        // Height 0 with weight 1 gives content all the height left below the bar.
        root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        ScrollView scroll = new ScrollView(this);
        lines = new LinearLayout(this);
        lines.setOrientation(LinearLayout.VERTICAL);
        // Padding is in pixels, not dp.
        lines.setPadding(32, 32, 32, 32);
        scroll.addView(lines);
        // content is a FrameLayout, so a fragment added to it later is drawn on top of this scroll
        // view.
        content.addView(scroll);
        setContentView(root);
    }

    /** Adds a line of text to the content. */
    protected TextView addLine(String text) {
        TextView line = new TextView(this);
        line.setText(text);
        // The single-argument setTextSize uses scaled pixels.
        line.setTextSize(16);
        line.setPadding(0, 12, 0, 12);
        lines.addView(line);
        return line;
    }

    /** A screen that shows only its title. */
    public abstract static class Simple extends TitledActivity {
        protected abstract String title();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Simple screens stop here, so their content stays empty unless a subclass adds lines
            // after super.onCreate.
            showTitled(title());
        }
    }
}
