/*
 * Ties a presenter's lifetime to the dialog being shown. show creates a fresh presenter after
 * super.show and calls its onCreate, and dismiss calls onDestroy before super.dismiss. After
 * dismiss, the field still holds the destroyed presenter until the next show replaces it.
 */
package app.list.paged;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

import com.brivivia.framework.base.BasePresenter;

// Dialog that creates its presenter when shown and destroys it when dismissed.
public abstract class PresenterDialog<P extends BasePresenter> extends Dialog {
    public P presenter;

    public PresenterDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Returns null by default, so the dialog runs without a presenter.
     */
    public P createPresenter() {
        return null;
    }

    @Override
    public void dismiss() {
        P p = this.presenter;
        if (p != null) {
            p.onDestroy();
        }
        super.dismiss();
    }

    @Override
    public void show() {
        super.show();
        this.presenter = createPresenter();
        P p = this.presenter;
        if (p != null) {
            p.onCreate();
        }
    }
}
