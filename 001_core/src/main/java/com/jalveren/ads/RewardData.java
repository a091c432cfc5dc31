package com.jalveren.ads;

// The reward of a rewarded ad, which an ad request config carries: the user to reward and the currency.
public class RewardData {
    private final String userID;
    private final String currency;

    public RewardData(String userID, String currency) {
        this.userID = userID;
        this.currency = currency;
    }

    public String getUserID() {
        return userID;
    }

    public String getCurrency() {
        return currency;
    }
}
