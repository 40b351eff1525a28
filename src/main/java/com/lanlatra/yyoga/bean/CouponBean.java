/*
 * Holds one coupon's data in private fields behind plain getters and setters, with no checks or
 * derived values. Status, type and transfer state are int codes whose meanings the doc comment
 * lists. The validity window is two longs. Use and transfer dates are typed Object, so they hold
 * whatever value is set, null included.
 */
package com.lanlatra.yyoga.bean;

public class CouponBean {

    /**
     * customerId : 用户id
     * couponId : 优惠券id
     * couponTitle : 优惠券标题
     * couponContent : 优惠券内容
     * couponStatus : 优惠券状态 -1数据异常 0可分享 1可使用 2已使用 3已过期 4已转赠
     * couponRule : 优惠券规则
     * couponPrice : 优惠券价格 元
     * couponDiscount : 优惠券折扣
     * couponType : 优惠券类型 1共享券 2私有券
     * expireStart : 优惠券开始时间
     * expireEnd : 优惠券结束时间
     * useDate : 优惠券使用时间
     * transferDate : 优惠券转赠时间
     * isTransfer : 0不可转赠 1转赠中 2被领取
     * transferCount : 优惠券转赠次数
     */

    private String customerId;
    private String couponId;
    private String couponTitle;
    private String couponContent;
    /**
     * Defaults to 0 when never set, which is the code listed for a shareable coupon, so an
     * unfilled object reads as shareable.
     */
    private int couponStatus;
    private String couponRule;
    /**
     * Kept as a string, as is the discount, so any arithmetic on it needs parsing first.
     */
    private String couponPrice;
    private String couponDiscount;
    /**
     * Defaults to 0, which matches neither listed type code, so an unset value can be told apart
     * from both.
     */
    private int couponType;
    /**
     * The window is two raw longs; nothing here checks that start is at or before end, and both
     * default to 0.
     */
    private long expireStart;
    private long expireEnd;
    /**
     * Typed Object, so the getter returns whatever was stored, or null when unset; callers must
     * check the runtime type before use.
     */
    private Object useDate;
    private Object transferDate;
    /**
     * Defaults to 0, the code for a coupon that cannot be transferred; transferCount likewise
     * starts at 0.
     */
    private int isTransfer;
    private int transferCount;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getCouponTitle() {
        return couponTitle;
    }

    public void setCouponTitle(String couponTitle) {
        this.couponTitle = couponTitle;
    }

    public String getCouponContent() {
        return couponContent;
    }

    public void setCouponContent(String couponContent) {
        this.couponContent = couponContent;
    }

    public int getCouponStatus() {
        return couponStatus;
    }

    public void setCouponStatus(int couponStatus) {
        this.couponStatus = couponStatus;
    }

    public String getCouponRule() {
        return couponRule;
    }

    public void setCouponRule(String couponRule) {
        this.couponRule = couponRule;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
    }

    public String getCouponDiscount() {
        return couponDiscount;
    }

    public void setCouponDiscount(String couponDiscount) {
        this.couponDiscount = couponDiscount;
    }

    public int getCouponType() {
        return couponType;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public long getExpireStart() {
        return expireStart;
    }

    public void setExpireStart(long expireStart) {
        this.expireStart = expireStart;
    }

    public long getExpireEnd() {
        return expireEnd;
    }

    public void setExpireEnd(long expireEnd) {
        this.expireEnd = expireEnd;
    }

    public Object getUseDate() {
        return useDate;
    }

    public void setUseDate(Object useDate) {
        this.useDate = useDate;
    }

    public Object getTransferDate() {
        return transferDate;
    }

    public void setTransferDate(Object transferDate) {
        this.transferDate = transferDate;
    }

    public int getIsTransfer() {
        return isTransfer;
    }

    public void setIsTransfer(int isTransfer) {
        this.isTransfer = isTransfer;
    }

    public int getTransferCount() {
        return transferCount;
    }

    public void setTransferCount(int transferCount) {
        this.transferCount = transferCount;
    }
}
