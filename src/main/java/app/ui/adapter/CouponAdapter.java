/*
 * Binds each coupon's title and description into its row and wires the share button. A tap finds
 * the fragment that holds the tapped view. If that fragment is a CouponView, it receives the
 * coupon's url.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.CouponInfo;
import com.quaderio.suqu.R;

import app.presenter.CouponPresenter;

/** Coupon rows; the share button hands the coupon's url to the fragment showing the list. */
public class CouponAdapter extends BaseRecyclerAdapter<CouponInfo> {
    /** Rows look the same for every coupon type. */
    public CouponAdapter(int type) {
    }

    @Override
    public int getItemLayoutId() {
        // Every coupon row uses this one layout.
        return R.layout.ppx_item_coupon;
    }

    @Override
    public void bindItem(View itemView, final CouponInfo coupon, int position) {
        ((TextView) itemView.findViewById(R.id.ppx_tv_title)).setText(coupon.getTitle());
        ((TextView) itemView.findViewById(R.id.tv_content)).setText(coupon.getDescription());
        // A new listener is set on each bind, so a recycled row always reports the coupon it now
        // shows.
        itemView.findViewById(R.id.ppx_btn_go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // findFragment throws IllegalStateException when the view is not inside a
                // fragment, so this list must be shown by a fragment.
                Fragment fragment = FragmentManager.findFragment(v);
                // A fragment that does not implement CouponView ignores the tap.
                if (fragment instanceof CouponPresenter.CouponView) {
                    ((CouponPresenter.CouponView) fragment).onCouponClick(coupon.getUrl());
                }
            }
        });
    }

    @Override
    public String getId(CouponInfo coupon) {
        // The url serves as the coupon's id here and as its key in onCouponClick.
        return coupon.getUrl();
    }
}
