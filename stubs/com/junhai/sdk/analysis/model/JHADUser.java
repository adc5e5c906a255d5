// Stand-in for the maker's analytics library: the user an event is about.
package com.junhai.sdk.analysis.model;

public class JHADUser {
    private String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
