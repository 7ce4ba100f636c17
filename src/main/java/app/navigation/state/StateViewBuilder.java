/*
 * Builds one state view per call as a vertical, centered LinearLayout, with a spinner on top only
 * for type 0 and a label below. The label text is the caller's text or the type's default. Setters
 * only store values, so they may be called in any order before build().
 */
package app.navigation.state;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.config.AppConfig;

/**
 * Builds a list's state view: 0 loading (a spinner and its text), 1 empty, 2 error (tap to retry).
 * A view given as target lends the state view its context.
 */
public class StateViewBuilder {
    /**
     * Indexed by type, so with no text set the type must be 0, 1 or 2 or build() throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final String[] DEFAULT_TEXTS = {"加载中...", "暂无数据", "加载失败，点击重试"};
    private final int type;
    private View target;
    private String text;
    private View.OnClickListener clickListener;

    private StateViewBuilder(int type) {
        this.type = type;
    }

    public static StateViewBuilder create(int type) {
        return new StateViewBuilder(type);
    }

    public StateViewBuilder setTarget(View target) {
        this.target = target;
        return this;
    }

    /** A null text keeps the type's default. */
    public StateViewBuilder setText(String text) {
        this.text = text;
        return this;
    }

    public StateViewBuilder setOnClickListener(View.OnClickListener listener) {
        clickListener = listener;
        return this;
    }

    public View build() {
        // With no target the context comes from AppConfig, so a state view can be built before any
        // view exists.
        Context context = target != null ? target.getContext() : AppConfig.getContext();
        LinearLayout view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setGravity(Gravity.CENTER);
        // These padding values are pixels, since setPadding takes pixels.
        view.setPadding(24, 48, 24, 48);
        // Full width, height of its content: the spinner (if any) plus the label.
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        if (type == 0) {
            view.addView(new ProgressBar(context));
        }
        TextView label = new TextView(context);
        label.setText(text != null ? text : DEFAULT_TEXTS[type]);
        view.addView(label);
        // A click listener is attached only when one was given; without it, type 2's view does not
        // react to taps.
        if (clickListener != null) {
            view.setOnClickListener(clickListener);
        }
        return view;
    }
}
