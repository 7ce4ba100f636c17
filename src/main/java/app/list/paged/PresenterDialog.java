package app.list.paged;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

import com.brivivia.framework.base.BasePresenter;

// Dialog that creates its presenter when shown and destroys it when dismissed.
public abstract class PresenterDialog<p extends BasePresenter> extends Dialog {
    public p presenter;

    public PresenterDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public p createPresenter() {
        return null;
    }

    @Override
    public void dismiss() {
        // The presenter is destroyed before the dialog closes; dismissing without a prior show
        // does nothing extra.
        p p = this.presenter;
        if (p != null) {
            p.onDestroy();
        }
        super.dismiss();
    }

    @Override
    public void show() {
        super.show();
        // A fresh presenter is created on every show, after the dialog is shown.
        this.presenter = createPresenter();
        p p = this.presenter;
        if (p != null) {
            p.onCreate();
        }
    }
}
