package app.navigation;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.navigation.state.StateViewBuilder;

/**
 * The status view over a list: shown on top of the list in the nearest FrameLayout that holds it,
 * one at a time.
 */
public class ResourceLookup {
    private final ViewGroup container;
    private View current;

    public ResourceLookup(RecyclerView list) {
        ViewParent parent = list.getParent();
        while (parent != null && !(parent instanceof FrameLayout)) {
            parent = parent.getParent();
        }
        container = (ViewGroup) parent;
    }

    public void showLoading() {
        showView(StateViewBuilder.create(0).build());
    }

    public void showErrorView(View view) {
        showView(view);
    }

    /** Shows the view over the list; null shows none. */
    public void showView(View view) {
        hide();
        if (view != null && container != null) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
            current = view;
        }
    }

    public void hide() {
        if (current != null && container != null) {
            container.removeView(current);
        }
        current = null;
    }
}
