package app.navigation;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.navigation.state.StateViewBuilder;

/**
 * The status view in place of a list: shown in the nearest FrameLayout that holds the list, which
 * is hidden meanwhile, one at a time.
 */
public class ResourceLookup {
    private final RecyclerView list;
    private final ViewGroup container;
    private View current;

    public ResourceLookup(RecyclerView list) {
        this.list = list;
        ViewParent parent = list.getParent();
        // Climbs past every ancestor that is not a FrameLayout; with none, container stays null
        // and showView only hides the current view.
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
            // A view can have only one parent, and addView throws IllegalStateException for a view
            // that still has one, so it is detached first.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
            current = view;
            // INVISIBLE rather than GONE keeps the list's space in the layout while the status
            // view covers it.
            list.setVisibility(View.INVISIBLE);
        }
    }

    public void hide() {
        if (current != null && container != null) {
            container.removeView(current);
        }
        current = null;
        list.setVisibility(View.VISIBLE);
    }
}
