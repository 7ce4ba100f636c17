/*
 * Gives the code's own names to the generated resource ids, grouped as ids, layouts, drawables and
 * strings; several names differ from the R field they point to.
 */
package app.device;

import com.quaderio.suqu.R;

/** The code's names for the resources, given R's fields. */
public class ResourceIds {
    /**
     * View ids; e.g. swipe_refresh_layout points to layout_refresh and iv_back to
     * btn_titlebar_back, so search by R name when renaming a resource.
     */
    public static class Id {
        public static final int recycler_view = R.id.recycler_view;
        public static final int swipe_refresh_layout = R.id.layout_refresh;
        public static final int myIcon = R.id.ppx_user_center;
        public static final int settingsIcon = R.id.ppx_iv_kefu_center;
        public static final int et_phone = R.id.ppx_et_phone;
        public static final int et_code = R.id.ppx_et_code;
        public static final int et_password = R.id.ppx_et_pwd;
        public static final int tv_get_code = R.id.ppx_tv_get_code;
        public static final int btn_submit = R.id.ppx_btn_submit;
        public static final int iv_back = R.id.btn_titlebar_back;
        public static final int iv_service = R.id.ppx_btn_contact_service;
        public static final int layout_tip = R.id.layout_tip;
        public static final int tv_tip = R.id.tv_tip;
    }

    /**
     * Layout ids; fragment_coupon_share points to the gray-background list layout, not a layout of
     * its own.
     */
    public static class LayoutIds {
        public static final int floatIcon = R.layout.ppx_view_float_item;
        public static final int floatExpanded = R.layout.ppx_view_float_menu;
        public static final int listLayout = R.layout.ppx_fragment_common_list;
        public static final int fragment_coupon_share = R.layout.ppx_fragment_list_gray_bg;
        public static final int fragment_register = R.layout.ppx_fragment_register;
        public static final int fragment_tip = R.layout.ppx_item_rebate_tips;
    }

    /**
     * The drawable for the floating icon.
     */
    public static class DrawableRes {
        public static final int floatIcon = R.drawable.ppx_float_menu;
    }

    /**
     * Lowercase like R.string, so references read ResourceIds.string.brand_name.
     */
    public static class string {
        public static final int default_brand_type = R.string.ppx_brand_type;
        public static final int brand_name = R.string.ppx_sdk_name;
    }
}
