/*
 * Immutable carrier for one order, built by the game and handed to SingleSDK.buy; each field is
 * set once and read through a getter.
 */
package prj.chameleon.entity;

/** What the game pays for; realPayMoney is in the smallest money unit. */
public class PayParam {
    private final String orderId;
    private final String productName;
    private final String payInfo;
    private final int realPayMoney;
    private final String notifyUrl;

    /**
     * Nothing is checked: null strings and zero or negative amounts are stored as given, so 600
     * stays 600 all the way to the channel.
     */
    public PayParam(String orderId, String productName, String payInfo, int realPayMoney, String notifyUrl) {
        this.orderId = orderId;
        this.productName = productName;
        this.payInfo = payInfo;
        this.realPayMoney = realPayMoney;
        this.notifyUrl = notifyUrl;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getProductName() {
        return productName;
    }

    public String getPayInfo() {
        return payInfo;
    }

    public int getRealPayMoney() {
        return realPayMoney;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }
}
