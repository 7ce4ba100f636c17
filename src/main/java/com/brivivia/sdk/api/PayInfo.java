/*
 * A plain bean for one order: amount, role and server details and a free ext text, set by the game
 * and read back through getters. It checks nothing, so unset strings stay null apart from the four
 * that default to empty.
 */
package com.brivivia.sdk.api;

/**
 * The game's order as SuQuSDK.pay takes it. Money is in fen. Coupon, goods and sub-account ids
 * stay empty unless set.
 */
public class PayInfo {
    /**
     * Whole fen, so 1 yuan is 100.
     */
    private int money;
    private int buyNum;
    private String orderId;
    private String roleId;
    private String roleName;
    private String roleLevel;
    private String serverId;
    private String serverName;
    private String ext;
    private String coupon = "";
    private String goodsId = "";
    private String altId = "";
    private String altAppId = "";

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    /** The platform coins the money is worth: one coin a yuan. */
    public float getCoinOfMoney() {
        // Float division keeps the fen: 650 gives 6.5 coins, 1 gives 0.01.
        return money / 100f;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getCoupon() {
        return coupon;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getAltId() {
        return altId;
    }

    public String getAltAppId() {
        return altAppId;
    }
}
